package com.valtaza.riddle.lib.model.bean;

/** One riddle of the bundled collection: the question and its answer. */
public class Riddle {
    /**
     * Filled from the des and answer columns, in that order.
     */
    private final String des;
    private final String key;

    public Riddle(String des, String key) {
        this.des = des;
        this.key = key;
    }

    public String getRiddleDes() {
        return des;
    }

    public String getRiddleKey() {
        return key;
    }
}
