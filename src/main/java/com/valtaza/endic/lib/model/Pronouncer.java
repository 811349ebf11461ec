/*
 * Speaks text through one shared TextToSpeech engine, made on the first call. Until the engine
 * reports success, each call only stores its text as pending, so only the latest text is spoken
 * once the engine is ready; after that, calls speak at once.
 */
package com.valtaza.endic.lib.model;

import android.speech.tts.TextToSpeech;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

/** Reads English text aloud through the device's text-to-speech engine. */
public class Pronouncer {

    private static final Pronouncer INSTANCE = new Pronouncer();
    private TextToSpeech tts;
    private boolean ready;
    private String pending;

    public static Pronouncer getInstance() {
        return INSTANCE;
    }

    public void playByEn(String text) {
        if (ready) {
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "en");
            return;
        }
        pending = text;
        if (tts == null) {
            tts = new TextToSpeech(Utils.getApp(), status -> {
                // A failed start leaves ready false and tts set, so later calls only replace
                // pending and no new engine is made.
                if (status != TextToSpeech.SUCCESS) return;
                tts.setLanguage(Locale.US);
                ready = true;
                if (pending != null) tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, "en");
                pending = null;
            });
        }
    }
}
