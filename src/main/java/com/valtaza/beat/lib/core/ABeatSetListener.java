package com.valtaza.beat.lib.core;

/** Told of each change of the metronome settings; each method does nothing unless overridden. */
public abstract class ABeatSetListener {
    /**
     * Subclasses override only the methods they need. None of these needs a call to super.
     */
    public void onBpmChanged(int bpm) {
    }

    public void onBeatsChanged(int beats) {
    }

    public void onNotesChanged(int notes) {
    }

    public void onBeatSoundTypeChanged(BeatSoundType beatSoundType) {
    }

    public void onSoundByHumanChanged(boolean isSoundByHuman) {
    }
}
