package androidx.databinding;

/** The app's merged mapper: the app's own layouts and, through it, those of its libraries. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's mapper is added; its collectDependencies brings in the libraries'
        // mappers.
        addMapper(new com.jjzsbk.fulls.DataBinderMapperImpl());
    }
}
