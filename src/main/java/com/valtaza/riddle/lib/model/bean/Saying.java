package com.valtaza.riddle.lib.model.bean;

/** One saying of the bundled collection: the question and its answer. */
public class Saying {
    /**
     * Filled from the des and answer columns, in that order.
     */
    private final String des;
    private final String key;

    public Saying(String des, String key) {
        this.des = des;
        this.key = key;
    }

    public String getSayingDes() {
        return des;
    }

    public String getSayingKey() {
        return key;
    }
}
