/*
 * Holds the beat settings (bpm, beats, notes, flash, vibrate, spoken sound and sound type) in a
 * lazily built singleton backed by the "beatSet" SPUtils store. The constructor reads each value
 * once from storage, with defaults. After that, the in-memory fields are what the getters return.
 * Each setter clamps or filters its input, returns early when nothing changes and writes the new
 * value to storage. For bpm, beats, notes, sound type and spoken sound, the setter also calls
 * every registered ABeatSetListener in the order the listeners were added.
 */
package com.valtaza.beat.lib.core;

import androidx.annotation.Keep;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

@Keep
public class BeatSettingManager {
    public static final int MIN_BPM = 20;
    public static final int MAX_BPM = 400;

    public static final int MAX_BEATS = 16;
    public static final int MAX_NOTES = 16;

    /**
     * These are the in-memory copies of the stored values. Each setter updates the field and the
     * store together.
     */
    private int bpm;
    private int beats;
    private int notes;

    private boolean isOpenFlash = false;
    private boolean isOpenVibrate = false;
    private boolean isSoundByHuman = false;

    private BeatSoundType beatSoundType = BeatSoundType.YUAN_YIN;

    /**
     * spUtils is assigned first because every read that follows goes through it.
     */
    private BeatSettingManager() {
        spUtils = SPUtils.getInstance("beatSet");
        bpm = spUtils.getInt("key_bpm", 100);  // 默认速度：每分钟100拍
        beats = spUtils.getInt("key_beats", 4);  // 默认拍数：4拍
        notes = spUtils.getInt("key_notes", 1);  // 默认节拍：1拍

        isOpenFlash = spUtils.getBoolean("key_open_flash", false);
        isOpenVibrate = spUtils.getBoolean("key_open_vibrate", false);
        isSoundByHuman = spUtils.getBoolean("key_sound_by_human", false);

        // The field initializer supplies the default name used when nothing is stored yet.
        // getByName turns the stored name back into a constant.
        String defString = beatSoundType.name();
        beatSoundType =
            BeatSoundType.getByName(spUtils.getString("key_beat_sound_type", defString));
    }

    private static BeatSettingManager sInstance;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized BeatSettingManager getInstance() {
        if (sInstance == null) {
            sInstance = new BeatSettingManager();
        }
        return sInstance;
    }

    private SPUtils spUtils;

    /**
     * The list is created on the first addListener call. The notify methods do nothing while it is
     * null.
     */
    private List<ABeatSetListener> listeners;

    /**
     * Listeners are called synchronously on the setter's thread. Each notify method follows the
     * same pattern.
     */
    private void notifyBeatsChanged(int newBeats) {
        if (listeners != null) {
            for (ABeatSetListener listener : listeners) {
                listener.onBeatsChanged(newBeats);
            }
        }
    }

    private void notifyNotesChanged(int newNotes) {
        if (listeners != null) {
            for (ABeatSetListener listener : listeners) {
                listener.onNotesChanged(newNotes);
            }
        }
    }

    private void notifyBpmChanged(int newBpm) {
        if (listeners != null) {
            for (ABeatSetListener listener : listeners) {
                listener.onBpmChanged(newBpm);
            }
        }
    }

    private void notifyBeatSoundTypeChanged(BeatSoundType newType) {
        if (listeners != null) {
            for (ABeatSetListener listener : listeners) {
                listener.onBeatSoundTypeChanged(newType);
            }
        }
    }

    private void notifySoundByHumanChanged(boolean isSoundByHuman) {
        if (listeners != null) {
            for (ABeatSetListener listener : listeners) {
                listener.onSoundByHumanChanged(isSoundByHuman);
            }
        }
    }

    public int getBpm() {
        return bpm;
    }

    public int getBeats() {
        return beats;
    }

    public int getNotes() {
        return notes;
    }

    public boolean isOpenFlash() {
        return isOpenFlash;
    }

    public boolean isOpenVibrate() {
        return isOpenVibrate;
    }

    public boolean isSoundByHuman() {
        return isSoundByHuman;
    }

    public BeatSoundType getBeatSoundType() {
        return beatSoundType;
    }

    /**
     * Out-of-range values are clamped before the comparison. For example, 500 becomes 400, and if
     * 400 is already set, nothing is stored or notified.
     */
    public void setBpm(int bpm) {
        if (bpm < MIN_BPM) {
            bpm = MIN_BPM;
        } else if (bpm > MAX_BPM) {
            bpm = MAX_BPM;
        }

        if (this.bpm == bpm) {
            return;
        }
        this.bpm = bpm;
        spUtils.put("key_bpm", this.bpm);

        notifyBpmChanged(this.bpm);
    }

    /**
     * The value is clamped to 1..16. For example, 0 or a negative count becomes 1, and 20 becomes
     * 16.
     */
    public void setBeats(int beats) {
        if (beats > MAX_BEATS) {
            beats = MAX_BEATS;
        } else if (beats < 1) {
            beats = 1;
        }

        if (this.beats == beats) {
            return;
        }
        this.beats = beats;
        spUtils.put("key_beats", this.beats);

        notifyBeatsChanged(this.beats);
    }

    /**
     * The value is clamped to 1..MAX_NOTES in the same way as beats, so a change is stored and
     * notified only when the clamped value differs.
     */
    public void setNotes(int notes) {
        if (notes > MAX_NOTES) {
            notes = MAX_NOTES;
        } else if (notes < 1) {
            notes = 1;
        }

        if (this.notes == notes) {
            return;
        }

        this.notes = notes;
        spUtils.put("key_notes", this.notes);

        notifyNotesChanged(this.notes);
    }

    /**
     * Flash and vibrate changes are saved but are not sent to listeners.
     */
    public void setOpenFlash(boolean openFlash) {
        if (isOpenFlash == openFlash) {
            return;
        }
        isOpenFlash = openFlash;
        spUtils.put("key_open_flash", isOpenFlash);
    }

    public void setOpenVibrate(boolean openVibrate) {
        if (isOpenVibrate == openVibrate) {
            return;
        }
        isOpenVibrate = openVibrate;
        spUtils.put("key_open_vibrate", isOpenVibrate);
    }

    public void setSoundByHuman(boolean soundByHuman) {
        if (isSoundByHuman == soundByHuman) {
            return;
        }
        isSoundByHuman = soundByHuman;
        spUtils.put("key_sound_by_human", isSoundByHuman);
        notifySoundByHumanChanged(isSoundByHuman);
    }

    /**
     * A null type is ignored, so the stored type is never cleared. The enum name is what gets
     * stored, which matches the getByName read in the constructor.
     */
    public void setBeatSoundType(BeatSoundType beatSoundType) {
        if (beatSoundType == null) {
            return;
        }
        if (this.beatSoundType == beatSoundType) {
            return;
        }
        this.beatSoundType = beatSoundType;
        spUtils.put("key_beat_sound_type", this.beatSoundType.name());

        notifyBeatSoundTypeChanged(beatSoundType);
    }

    public void addListener(ABeatSetListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // Duplicate registrations are ignored, so each listener hears about a change once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Removal matches by equals, the same test that the contains check in addListener uses.
     */
    public void delListener(ABeatSetListener listener) {
        if (listener == null) {
            return;
        }
        if (listeners != null) {
            if (listeners.contains(listener)) {
                listeners.remove(listener);
            }
        }
    }
}
