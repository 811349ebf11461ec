package com.valtaza.calculator.general;

/** A text to show and its size in sp. */
public class CalText {
    public final String text;
    public final float textSize;

    /**
     * Both fields are final, so a change means a new CalText.
     */
    public CalText(String text, float textSize) {
        this.text = text;
        this.textSize = textSize;
    }
}
