/*
 * Exercises the metronome screen together with the shared beat settings singleton and the Beater
 * engine. Before each test the bpm, beats, notes and sound type are reset and the screen is opened
 * from home; afterwards the screen is destroyed. The tests check clamping and listener calls on
 * the settings, beat timing on the engine's own looper, the choice dialogs, the bound toasts, and
 * the speed ramp and timer from the settings dialog.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.ABeatSetListener;
import com.valtaza.beat.lib.core.BeatSettingManager;
import com.valtaza.beat.lib.core.BeatSoundType;
import com.valtaza.beat.lib.core.BeatView;
import com.valtaza.beat.lib.core.Beater;
import com.contrarywind.view.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.Ui;

@RunWith(RobolectricTestRunner.class)
public class MetronomeActivityTest {

    private ActivityController<MetronomeActivity> controller;
    private MetronomeActivity activity;
    private BeatSettingManager settings;

    @Before
    public void open() {
        // BeatSettingManager is a singleton whose values outlive a test. These values are the
        // baseline the assertions count from, such as bpm 100 for the minus-button checks.
        settings = BeatSettingManager.getInstance();
        settings.setBpm(100);
        settings.setBeats(4);
        settings.setNotes(4);
        settings.setBeatSoundType(BeatSoundType.YUAN_YIN);
        controller = Robolectric.buildActivity(MetronomeActivity.class, Ui.openFromHome("节拍器")).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Runs the screen's teardown after every test, including the tests that start playback.
        controller.destroy();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Opens a dialog from this entry, taps these texts in it, one after another. */
    private Dialog dialog(int entry, String... taps) {
        // Tapping the entry opens the dialog, and getLatestDialog returns the most recently shown
        // one.
        Ui.tap(activity.findViewById(entry));
        Dialog dialog = ShadowDialog.getLatestDialog();
        for (String tap : taps) {
            View view = Ui.findText(dialog.getWindow().getDecorView(), tap);
            // Picks the view to tap. A text whose parent is a RecyclerView is tapped as the item
            // itself. A text inside a FrameLayout that sits in a RecyclerView is tapped through
            // that frame. Any other text, such as a dialog button, is tapped as it is.
            Ui.tap(view.getParent() instanceof RecyclerView ? view : view.getParent() instanceof android.widget.FrameLayout
                    && ((View) view.getParent()).getParent() instanceof RecyclerView ? (View) view.getParent() : view);
        }
        return dialog;
    }

    @Test
    public void settingsClampSaveAndNotify() {
        List<Integer> heard = new ArrayList<>();
        ABeatSetListener listener = new ABeatSetListener() {
            @Override
            public void onBpmChanged(int bpm) {
                heard.add(bpm);
            }
        };
        settings.addListener(listener);
        // The three bpm calls yield only two notifications, 400 and then 20, because 5 is raised
        // to the floor of 20. Beats of 0 become 1, and notes of 99 become MAX_NOTES.
        settings.setBpm(500);
        settings.setBpm(400);
        settings.setBpm(5);
        settings.setBeats(0);
        settings.setNotes(99);
        settings.delListener(listener);
        assertEquals(List.of(400, 20), heard);
        // The clamped bpm is written to the "beatSet" preferences and also reaches the open
        // screen's label.
        assertEquals(20, SPUtils.getInstance("beatSet").getInt("key_bpm"));
        assertEquals(1, settings.getBeats());
        assertEquals(BeatSettingManager.MAX_NOTES, settings.getNotes());
        assertEquals("20", text(R.id.tvBpm));
    }

    @Test
    public void beatsFollowTheBpmAndNoteAndWrapAtTheBeatCount() {
        settings.setBeats(3);
        settings.setBpm(60);
        settings.setNotes(8);
        BeatView beatView = activity.findViewById(R.id.beatView);
        List<Integer> heard = new ArrayList<>();
        Beater.BeatListener listener = heard::add;
        Beater.getInstance().addListener(listener);
        activity.findViewById(R.id.tvPlay).performClick();
        assertEquals("停止", text(R.id.tvPlay));
        // The engine ticks on its own looper thread named "beat", whose clock is advanced
        // separately from the main looper.
        Looper beat = ShadowLooper.getAllLoopers().stream()
                .filter(looper -> looper.getThread().getName().equals("beat")).findFirst().get();
        // 60 bpm in eighth notes: a beat every 500 ms (a quarter note would give 1000).
        for (int i = 1; i <= 4; i++) {
            // Advancing 0 ms then 499 ms, and then 1 ms then 499 ms on each later pass, puts the
            // ticks exactly at 0, 500, 1000 and 1500 ms. Idling the main looper runs whatever a
            // tick posted there, and the count must not grow during the 499 ms gap.
            shadowOf(beat).idleFor(Duration.ofMillis(i == 1 ? 0 : 1));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, heard.size());
            // The beat view highlights the index the listener has just received.
            assertEquals(heard.get(i - 1).intValue(), beatView.getSelBeatIdx());
            shadowOf(beat).idleFor(Duration.ofMillis(499));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, heard.size());
        }
        // With 3 beats the index wraps, so ticks 1 to 4 give 0, 1, 2 and then 0 again.
        assertEquals(List.of(0, 1, 2, 0), heard);
        Ui.tap(activity.findViewById(R.id.tvPlay));
        Beater.getInstance().delListener(listener);
    }

    @Test
    public void dialogsConfirmIntoTheSettingsAndCancelDoesNot() {
        dialog(R.id.tvBeat, "3", "确定");
        assertEquals(3, settings.getBeats());
        assertEquals("3拍", text(R.id.tvBeat));
        dialog(R.id.tvNote, "8", "确定");
        assertEquals(8, settings.getNotes());
        dialog(R.id.tvTimbre, "架子鼓", "确定");
        assertEquals(BeatSoundType.JIA_ZI_GU, settings.getBeatSoundType());
        assertEquals("架子鼓", text(R.id.tvTimbre));
        // Cancel must leave the confirmed 3 beats and the chosen timbre as they were.
        dialog(R.id.tvBeat, "7", "取消");
        dialog(R.id.tvTimbre, "时钟音", "取消");
        assertEquals(3, settings.getBeats());
        assertEquals(BeatSoundType.JIA_ZI_GU, settings.getBeatSoundType());
    }

    @Test
    public void settingBoundsToast() {
        Dialog setting = dialog(R.id.tvSetting);
        View root = setting.getWindow().getDecorView();
        Ui.tap(root.findViewById(R.id.ivMaxSpeedReduce));
        // Each reduce button is already at its lower bound when the dialog opens, so a single tap
        // toasts: max speed may not drop below the start speed, and the interval and step are each
        // at 1.
        assertEquals("最大速度不能低于起始速度", Ui.toast());
        Ui.tap(root.findViewById(R.id.ivMinuteReduce));
        assertEquals("间隔至少1分钟", Ui.toast());
        Ui.tap(root.findViewById(R.id.ivSpeedReduce));
        assertEquals("每次加速至少1", Ui.toast());
        // 81 clicks take the start speed one step past its floor, so the value stops at 20 and the
        // extra click toasts.
        for (int i = 0; i < 81; i++) root.findViewById(R.id.ivStartSpeedReduce).performClick();
        Ui.pass(10);
        assertEquals("20", ((TextView) root.findViewById(R.id.tvStartSpeed)).getText().toString());
        assertEquals("起始速度不能低于20", Ui.toast());
    }

    @Test
    public void speedRampStopsAtTheMaxAndTheTimerStopsTheBeat() {
        Dialog setting = dialog(R.id.tvSetting);
        View root = setting.getWindow().getDecorView();
        // The later checks show where these land: a start speed of 60, a max speed of 70 and a
        // step of 5 per interval.
        for (int i = 0; i < 40; i++) root.findViewById(R.id.ivStartSpeedReduce).performClick();
        for (int i = 0; i < 30; i++) root.findViewById(R.id.ivMaxSpeedReduce).performClick();
        for (int i = 0; i < 4; i++) root.findViewById(R.id.ivSpeedAdd).performClick();
        // Turning timing on brings up the minute and second wheels. Second index 0 gives the one
        // second in 00:01:01, and index 2 in a later test gives 3 s.
        Ui.tap(root.findViewById(R.id.tvSetTime));
        ((WheelView) root.findViewById(R.id.wvSecond)).setCurrentItem(0);
        Ui.tap(root.findViewById(R.id.tvSettingConfirm));
        assertFalse(setting.isShowing());
        assertEquals("60", text(R.id.tvBpm));
        assertEquals("00:01:01", text(R.id.tvTiming));
        Ui.tap(activity.findViewById(R.id.tvPlay));

        // After one 1-minute interval the bpm has risen one step, from 60 to 65, and the beat
        // still runs. One more second ends the 1:01 timer, which stops playback and zeroes the
        // countdown.
        Ui.pass(60_000);
        assertEquals("65", text(R.id.tvBpm));
        assertEquals("停止", text(R.id.tvPlay));
        Ui.pass(1_000);
        assertEquals("开始", text(R.id.tvPlay));
        assertEquals("00:00:00", text(R.id.tvTiming));
        // Another 120 s leaves the bpm at the max of 70, in both the screen field and the
        // settings, and not above it.
        Ui.pass(120_000);
        assertEquals("70", text(R.id.tvBpm));
        assertTrue(activity.mMaxSpeed == 70 && settings.getBpm() == 70);
    }

    @Test
    public void settingConfirmKeepsTheBpmSetWithMinusAndPlus() {
        // Sixteen minus taps from the baseline of 100 give 84.
        for (int i = 0; i < 16; i++) Ui.tap(activity.findViewById(R.id.ivBpmReduce));
        assertEquals("84", text(R.id.tvBpm));
        View root = dialog(R.id.tvSetting).getWindow().getDecorView();
        Ui.tap(root.findViewById(R.id.tvSetVibration));
        // Confirming the dialog must not reset the bpm chosen with the buttons; only the vibration
        // setting changes.
        Ui.tap(root.findViewById(R.id.tvSettingConfirm));
        assertTrue(settings.isOpenVibrate());
        assertEquals("84", text(R.id.tvBpm));
        assertEquals(84, settings.getBpm());
    }

    @Test
    public void timingTurnedOffKeepsTheBeatGoing() {
        View root = dialog(R.id.tvSetting).getWindow().getDecorView();
        Ui.tap(root.findViewById(R.id.tvSetTime));
        ((WheelView) root.findViewById(R.id.wvMinute)).setCurrentItem(0);
        ((WheelView) root.findViewById(R.id.wvSecond)).setCurrentItem(2);
        Ui.tap(root.findViewById(R.id.tvSettingConfirm));
        assertEquals("00:00:03", text(R.id.tvTiming));
        Ui.tap(activity.findViewById(R.id.tvPlay));
        root = dialog(R.id.tvSetting).getWindow().getDecorView();
        // Tapping the timing toggle again turns timing off, so the 3 s timer is not used: after 5
        // s the beat still plays at 100.
        Ui.tap(root.findViewById(R.id.tvSetTime));
        Ui.tap(root.findViewById(R.id.tvSettingConfirm));
        Ui.pass(5_000);
        assertEquals("停止", text(R.id.tvPlay));
        assertEquals("100", text(R.id.tvBpm));
    }
}
