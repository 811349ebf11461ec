/*
 * Puts one slot of a BeatTrainView back to its resting colour when run.
 */
package com.valtaza.beat.lib.core;

/** Gives a tapped slot its resting colour back. */
class SlotResetTask implements Runnable {

    private final BeatTrainView view;
    private final BeatTrainView.BeatSlot slot;

    SlotResetTask(BeatTrainView view, BeatTrainView.BeatSlot slot) {
        this.view = view;
        this.slot = slot;
    }

    @Override
    public void run() {
        // Only the colour field changes; invalidate() is what makes the view draw it again.
        slot.color = slot.baseColor;
        view.invalidate();
    }
}
