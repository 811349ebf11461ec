package com.valtaza.beat.lib.core;

import java.util.List;

/**
 * One rhythm exercise: key holds a colour index for each slot, data the slot of each beat of the
 * pattern, bpm its tempo.
 */
public class BeatTrainBean {
    /**
     * Public and mutable: any holder can change the lists and tempo.
     */
    public List<Integer> key;
    public List<Integer> data;
    public int bpm;
}
