package stark.common.apis.base;

/** A plant the identification service names, with its encyclopedia entry. */
public class ImgPlantRet {
    public String name;
    /**
     * Field names are the JSON keys Gson reads, so renaming one leaves it null.
     */
    public BaikeInfo baike_info;

    public static class BaikeInfo {
        public String description;
    }
}
