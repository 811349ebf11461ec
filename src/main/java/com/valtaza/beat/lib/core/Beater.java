/*
 * Runs a metronome shared across the process. start creates a background HandlerThread and posts
 * taskBeat. Each tick, taskBeat reports the beat index to listeners on the UI thread, flashes the
 * torch for 50 ms and vibrates for 100 ms when the settings enable them, then reposts itself after
 * one beat period. bpm, beats and notes start from BeatSettingManager and are updated through the
 * ABeatSetListener callbacks; the next tick uses the new values. stop clears pending ticks, quits
 * the thread and turns the flash off.
 */
package com.valtaza.beat.lib.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Vibrator;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.StkFlashUtil;

@Keep
public class Beater extends ABeatSetListener {
    private static Beater sInstance;
    private HandlerThread handlerThread;
    private Handler workHandler;

    /**
     * Ticks since the last start; reduced modulo beat to get each reported index.
     */
    private int beatCount;
    /**
     * Read once when the singleton is created; later changes arrive through onBpmChanged,
     * onBeatsChanged and onNotesChanged.
     */
    private int bpm = BeatSettingManager.getInstance().getBpm();
    private int beat = BeatSettingManager.getInstance().getBeats();
    private int note = BeatSettingManager.getInstance().getNotes();
    private List<BeatListener> listeners;

    private Runnable taskBeat = new Runnable() {
        @Override
        public void run() {
            // stop() may null workHandler while this tick runs; a stopped beater ticks no more.
            Handler handler = workHandler;
            if (handler == null) {
                return;
            }
            // With beat 4 the reported indexes run 0, 1, 2, 3, 0, …
            int beatIdx = beatCount % beat;
            notifyBeatCome(beatIdx);

            if (BeatSettingManager.getInstance().isOpenFlash()) {
                StkFlashUtil.setFlashlightStatus(true);
                // The flash-off task runs on the same handler, so stop can drop it; stop also
                // turns the flash off itself.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        StkFlashUtil.setFlashlightStatus(false);
                    }
                }, 50);
            }

            if (BeatSettingManager.getInstance().isOpenVibrate()) {
                Vibrator vibrator = (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(100);
                }
            }

            beatCount++;
            // The period is recomputed for every tick, so a tempo or note change applies from the
            // next beat.
            handler.postDelayed(this, getBeatPeriod());
        }
    };

    private Beater() {
    }

    public static synchronized Beater getInstance() {
        if (sInstance == null) {
            sInstance = new Beater();
        }
        return sInstance;
    }

    /**
     * bpm is scaled by note/4. Example: bpm 120 with note 4 → 500 ms; with note 8 → 240 per minute
     * → 250 ms.
     */
    private long getBeatPeriod() {
        float beatsPerMinute = bpm * note / 4.0f;
        return (long) (60000.0f / beatsPerMinute);
    }

    private void notifyListeners(int beatIdx) {
        if (listeners != null) {
            for (BeatListener listener : listeners) {
                listener.onBeat(beatIdx);
            }
        }
    }

    /**
     * Ticks run on the beat thread, so listeners are called on the UI thread instead.
     */
    private void notifyBeatCome(final int beatIdx) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyListeners(beatIdx);
            }
        });
    }

    /**
     * Null and duplicate listeners are ignored, and the list is created on first use.
     */
    public void addListener(BeatListener l) {
        if (l == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        if (!listeners.contains(l)) {
            listeners.add(l);
        }
    }

    public void delListener(BeatListener l) {
        if (l == null) {
            return;
        }
        if (listeners != null && listeners.contains(l)) {
            listeners.remove(l);
        }
    }

    @Override
    public void onBeatsChanged(int beats) {
        beat = beats;
    }

    @Override
    public void onBpmChanged(int bpm) {
        this.bpm = bpm;
    }

    @Override
    public void onNotesChanged(int notes) {
        note = notes;
    }

    /**
     * Does nothing while running. Otherwise it resets the count and posts the first tick at once
     * on a new thread.
     */
    public void start() {
        if (handlerThread != null) {
            return;
        }
        beatCount = 0;
        if (handlerThread == null) {
            handlerThread = new HandlerThread("beat");
            handlerThread.start();
        }
        if (workHandler == null) {
            workHandler = new Handler(handlerThread.getLooper());
        }
        workHandler.post(taskBeat);
    }

    /**
     * Pending ticks are removed before the thread quits, and workHandler is nulled so a tick
     * already running stops rescheduling.
     */
    public void stop() {
        if (handlerThread != null) {
            workHandler.removeCallbacksAndMessages(null);
            workHandler = null;
            handlerThread.quit();
            handlerThread = null;
        }
        StkFlashUtil.setFlashlightStatus(false);
    }

    public interface BeatListener {
        void onBeat(int idx);
    }
}
