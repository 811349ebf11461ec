package stark.common.basic;

/** This library brings no data-bound layouts into the app. */
public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
