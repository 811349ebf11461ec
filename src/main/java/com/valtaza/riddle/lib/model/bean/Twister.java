package com.valtaza.riddle.lib.model.bean;

/** One twister of the bundled collection: the question and its answer. */
public class Twister {
    /**
     * Filled from the des and answer columns, in that order.
     */
    private final String des;
    private final String key;

    public Twister(String des, String key) {
        this.des = des;
        this.key = key;
    }

    public String getTwisterDes() {
        return des;
    }

    public String getTwisterKey() {
        return key;
    }
}
