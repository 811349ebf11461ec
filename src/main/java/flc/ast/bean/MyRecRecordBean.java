package flc.ast.bean;

/** A plant recognition record: the picture, the plant's name, when, and its description. */
public class MyRecRecordBean {
    private final String imgPath;
    private final String name;
    private final String time;
    private final String desc;

    /**
     * All four values are set once and never change. The time is kept as the text given, never
     * parsed.
     */
    public MyRecRecordBean(String imgPath, String name, String time, String desc) {
        this.imgPath = imgPath;
        this.name = name;
        this.time = time;
        this.desc = desc;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }
}
