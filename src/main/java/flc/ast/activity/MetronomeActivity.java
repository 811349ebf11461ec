/*
 * Runs the metronome screen around one shared BeatSettingManager: initView registers the beat
 * engine, the sound player, the beat view and settingListener with it, and beatListener with the
 * Beater, so each tick plays a sound and highlights that beat. Buttons and dialogs write new
 * values into the manager, which calls settingListener back to refresh the labels. Two Runnables
 * on one main-thread Handler drive the speed ramp (one run a minute) and the countdown (one run a
 * second). onDestroy clears both Runnables before stopping the beat and dropping this screen's
 * listeners.
 */
package flc.ast.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.ABeatSetListener;
import com.valtaza.beat.lib.core.BeatSettingManager;
import com.valtaza.beat.lib.core.BeatSoundType;
import com.valtaza.beat.lib.core.BeatSounder;
import com.valtaza.beat.lib.core.Beater;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityMetronomeBinding;
import flc.ast.dialog.BeatDialog;
import flc.ast.dialog.NoteDialog;
import flc.ast.dialog.SettingDialog;
import flc.ast.dialog.TimbreDialog;

import stark.common.basic.utils.TimeUtil;

/**
 * The metronome: plays the beats at the set bpm, beats per bar, note and timbre. The settings
 * dialog adds a speed ramp (from mStartSpeed, mAddSpeed more every mTimeInterval minutes, up to
 * mMaxSpeed; it opens at the bpm in force) and a timer of setTiming seconds that stops the beat
 * unless timing is turned off first.
 */
public class MetronomeActivity extends BaseAc<ActivityMetronomeBinding> {

    /**
     * Shared settings singleton; every bpm, beats, notes or sound change goes through it so that
     * all its registered listeners follow.
     */
    public BeatSettingManager mBeatSettingManager;
    /**
     * A pending timingTick that finds this false returns without counting or rescheduling, so
     * clearing it stops the countdown at its next tick.
     */
    public boolean hasSetTiming;
    /**
     * Seconds the countdown starts from; startSetTime copies it into timingLeft.
     */
    public int setTiming;
    /**
     * Minutes between speed steps; speedStep resets currentDuration to this after each step.
     */
    public int mTimeInterval = 1;
    /** Minutes left before the next speed step. */
    public int currentDuration;
    /**
     * Bpm added per step; the sum is capped at mMaxSpeed.
     */
    public int mAddSpeed = 1;
    public int mStartSpeed;
    public int mMaxSpeed;

    /**
     * One main-looper handler runs both Runnables on the UI thread, so they can set view text, and
     * onDestroy can cancel both with one call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Whether the Beater was last started here; each tap on tvPlay flips it.
     */
    private boolean playing;
    /**
     * Seconds still to count down; timingTick takes one off per run.
     */
    private int timingLeft;

    /**
     * The Beater passes the index of the beat now due; the same index picks the sound and the
     * highlighted beat.
     */
    private final Beater.BeatListener beatListener = idx -> {
        BeatSounder.getInstance().playSound(idx);
        mDataBinding.beatView.setSelBeatIdx(idx);
    };

    /**
     * A bpm change refreshes only tvBpm; changes of beats, notes or sound type refresh the other
     * three labels.
     */
    private final ABeatSetListener settingListener = new ABeatSetListener() {
        @Override
        public void onBpmChanged(int bpm) {
            setBpmControl();
        }

        @Override
        public void onBeatsChanged(int beats) {
            showSettings();
        }

        @Override
        public void onNotesChanged(int notes) {
            showSettings();
        }

        @Override
        public void onBeatSoundTypeChanged(BeatSoundType beatSoundType) {
            showSettings();
        }
    };

    /**
     * Example: mTimeInterval 2, mAddSpeed 5, bpm 100, mMaxSpeed 110, currentDuration 2. Minute 1
     * leaves currentDuration 1; minute 2 sets bpm 105; minute 4 sets min(110, 110) = 110 and posts
     * nothing more. With currentDuration still at its default 0, the first run already steps.
     */
    private final Runnable speedStep = new Runnable() {
        @Override
        public void run() {
            currentDuration--;
            if (currentDuration <= 0) {
                mBeatSettingManager.setBpm(Math.min(mBeatSettingManager.getBpm() + mAddSpeed, mMaxSpeed));
                currentDuration = mTimeInterval;
            }
            // Rescheduling stops once bpm reaches mMaxSpeed; only a later startTime call starts
            // the ramp again.
            if (mBeatSettingManager.getBpm() < mMaxSpeed) handler.postDelayed(this, 60_000);
        }
    };

    private final Runnable timingTick = new Runnable() {
        @Override
        public void run() {
            if (!hasSetTiming) return;
            timingLeft--;
            // Seconds are turned into milliseconds for the formatter.
            mDataBinding.tvTiming.setText(TimeUtil.getHHmmss(timingLeft * 1000L));
            // Example: setTiming 3 shows 2, 1, then 0, and the third run, three seconds after the
            // start, stops the beat.
            if (timingLeft > 0) {
                handler.postDelayed(this, 1000);
            } else {
                hasSetTiming = false;
                setPlaying(false);
            }
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_metronome;
    }

    @Override
    public void initView() {
        mBeatSettingManager = BeatSettingManager.getInstance();
        // Start and max both begin at the bpm in force, so until the dialog raises the max,
        // startTime schedules nothing.
        mStartSpeed = mMaxSpeed = mBeatSettingManager.getBpm();
        // The engine and the sound player follow setting changes; the beat view follows the count
        // of beats.
        mBeatSettingManager.addListener(Beater.getInstance());
        mBeatSettingManager.addListener(BeatSounder.getInstance());
        mBeatSettingManager.addListener(mDataBinding.beatView.getBeatSetListener());
        mBeatSettingManager.addListener(settingListener);
        Beater.getInstance().addListener(beatListener);
        // The beat view's listener reports only later changes, so it gets the current count here.
        mDataBinding.beatView.setBeats(mBeatSettingManager.getBeats());
        mDataBinding.ivMetronomeBack.setOnClickListener(v -> onBackPressed());
        // These taps all reach onClickCallback.
        mDataBinding.ivBpmReduce.setOnClickListener(this);
        mDataBinding.ivBpmAdd.setOnClickListener(this);
        mDataBinding.tvPlay.setOnClickListener(this);
        mDataBinding.tvBeat.setOnClickListener(this);
        mDataBinding.tvNote.setOnClickListener(this);
        mDataBinding.tvTimbre.setOnClickListener(this);
        mDataBinding.tvSetting.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // settingListener reports only changes, so the labels are filled once from the manager's
        // current values.
        setBpmControl();
        showSettings();
    }

    private void showSettings() {
        mDataBinding.tvBeat.setText(getString(R.string.beat_text, mBeatSettingManager.getBeats()));
        mDataBinding.tvNote.setText(getString(R.string.note_text, mBeatSettingManager.getNotes()));
        mDataBinding.tvTimbre.setText(mBeatSettingManager.getBeatSoundType().getName());
    }

    /** Shows the bpm in force. */
    public void setBpmControl() {
        mDataBinding.tvBpm.setText(String.valueOf(mBeatSettingManager.getBpm()));
    }

    /** Starts the speed ramp from the bpm in force. */
    public void startTime() {
        // Cancelling first leaves at most one pending step, however often this is called.
        handler.removeCallbacks(speedStep);
        // The first step comes a minute later; nothing is scheduled when bpm is already at or
        // above mMaxSpeed.
        if (mBeatSettingManager.getBpm() < mMaxSpeed) handler.postDelayed(speedStep, 60_000);
    }

    /** Starts the timer that stops the beat after setTiming seconds. */
    public void startSetTime() {
        // Cancelling and resetting first restarts the countdown rather than running two at once.
        handler.removeCallbacks(timingTick);
        timingLeft = setTiming;
        // The full time shows at once; the first tick comes a second later.
        mDataBinding.tvTiming.setText(TimeUtil.getHHmmss(timingLeft * 1000L));
        handler.postDelayed(timingTick, 1000);
    }

    private void setPlaying(boolean play) {
        playing = play;
        if (play) {
            Beater.getInstance().start();
        } else {
            Beater.getInstance().stop();
        }
        // The button shows what the next tap will do.
        mDataBinding.tvPlay.setText(play ? R.string.stop : R.string.start);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivBpmReduce || id == R.id.ivBpmAdd) {
            // Only the manager is changed here; its onBpmChanged callback updates tvBpm.
            mBeatSettingManager.setBpm(mBeatSettingManager.getBpm() + (id == R.id.ivBpmAdd ? 1 : -1));
        } else if (id == R.id.tvPlay) {
            setPlaying(!playing);
        } else if (id == R.id.tvBeat) {
            // Each dialog opens on the current value and gets a listener that holds this activity.
            BeatDialog dialog = new BeatDialog(this);
            dialog.setBeat(mBeatSettingManager.getBeats());
            dialog.setListener(new MetronomeBeatListener(this));
            dialog.show();
        } else if (id == R.id.tvNote) {
            NoteDialog dialog = new NoteDialog(this);
            dialog.setNote(mBeatSettingManager.getNotes());
            dialog.setListener(new MetronomeNoteListener(this));
            dialog.show();
        } else if (id == R.id.tvTimbre) {
            TimbreDialog dialog = new TimbreDialog(this);
            dialog.setTimbre(mBeatSettingManager.getBeatSoundType());
            dialog.setListener(new MetronomeTimbreListener(this));
            dialog.show();
        } else if (id == R.id.tvSetting) {
            SettingDialog dialog = new SettingDialog(this);
            dialog.setFlashLamp(mBeatSettingManager.isOpenFlash());
            dialog.setVibration(mBeatSettingManager.isOpenVibrate());
            dialog.setTime(hasSetTiming);
            dialog.setTimeInterval(mTimeInterval);
            dialog.setAddSpeed(mAddSpeed);
            // The start speed is prefilled with the bpm in force, and the max with no less than
            // it, so the dialog never opens with max below start.
            dialog.setStartSpeed(mBeatSettingManager.getBpm());
            dialog.setMaxSpeed(Math.max(mMaxSpeed, mBeatSettingManager.getBpm()));
            dialog.setListener(new MetronomeSettingListener(this));
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        // The null token removes every pending Runnable, so neither touches views of a destroyed
        // screen.
        handler.removeCallbacksAndMessages(null);
        // The Beater is a singleton and keeps beating unless it is stopped here.
        setPlaying(false);
        // Removing these makes the singletons stop calling into this destroyed screen.
        Beater.getInstance().delListener(beatListener);
        mBeatSettingManager.delListener(settingListener);
        mBeatSettingManager.delListener(mDataBinding.beatView.getBeatSetListener());
        super.onDestroy();
    }

    /**
     * This class and the three below each keep the activity given at construction in a public
     * final field.
     */
    public static class MetronomeBeatListener implements BeatDialog.BeatListener {
        public final MetronomeActivity activity;

        MetronomeBeatListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }

    public static class MetronomeNoteListener implements NoteDialog.NoteListener {
        public final MetronomeActivity activity;

        MetronomeNoteListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }

    public static class MetronomeTimbreListener implements TimbreDialog.TimbreListener {
        public final MetronomeActivity activity;

        MetronomeTimbreListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }

    public static class MetronomeSettingListener implements SettingDialog.SettingListener {
        public final MetronomeActivity activity;

        MetronomeSettingListener(MetronomeActivity activity) {
            this.activity = activity;
        }
    }
}
