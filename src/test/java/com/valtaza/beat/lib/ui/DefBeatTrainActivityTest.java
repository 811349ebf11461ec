package com.valtaza.beat.lib.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.BeatTrainBean;
import com.valtaza.beat.lib.core.BeatTrainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import flc.ast.Ui;

@RunWith(RobolectricTestRunner.class)
public class DefBeatTrainActivityTest {

    @Test
    public void withoutExerciseDataTheScreenSaysSo() {
        // Opened from its home entry, the screen starts without a pattern to practise.
        DefBeatTrainActivity activity = Robolectric.buildActivity(DefBeatTrainActivity.class, Ui.openFromHome("节奏训练")).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBeatTrainEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.beatTrainView).getVisibility());
    }

    /**
     * Two key slots and four beats in slots 0, 1, 1, 0. At 120 bpm a beat comes every 60000 / 120
     * = 500 ms.
     */
    private static final BeatTrainBean BEAN = new BeatTrainBean();
    static {
        BEAN.key = Arrays.asList(0, 1);
        BEAN.data = Arrays.asList(0, 1, 1, 0);
        BEAN.bpm = 120;
    }

    /** Gives the view the pattern and draws it, which lays out its slots and starts the demo. */
    private static void demo(BeatTrainView view) {
        view.setBeatTrainBean(BEAN);
        // Lets the main looper run what setting the pattern posted before the view is drawn.
        Ui.pass(100);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    private static BeatTrainView trainView() {
        // visible() attaches and lays out the screen, so the view has a size; a zero-sized Bitmap
        // cannot be created.
        DefBeatTrainActivity activity = Robolectric.buildActivity(DefBeatTrainActivity.class).setup().visible().get();
        BeatTrainView view = activity.findViewById(R.id.beatTrainView);
        // The screen hides the view when it has no exercise data, as the first test checks.
        view.setVisibility(View.VISIBLE);
        return view;
    }

    /** Whether the view takes a touch, which it refuses while the demo plays. */
    private static boolean takesTouch(BeatTrainView view) {
        // A down near the left edge, in slot 0. The result is whether the view handled it.
        return view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 50, 0));
    }

    @Test
    public void replayingDuringTheDemoPlaysTheWholePatternOnce() {
        BeatTrainView view = trainView();
        demo(view);
        // The second demo starts 700 ms into the first one, while it is still playing.
        Ui.pass(700);
        demo(view);
        // The new demo's four beats come 0.5 s to 2 s after it is drawn: it still plays 1.05 s
        // in, and is done 2.15 s in.
        Ui.pass(1050);
        assertFalse(takesTouch(view));
        Ui.pass(1100);
        assertTrue(takesTouch(view));
    }

    @Test
    public void aPerfectRunScoresOneHundred() {
        BeatTrainView view = trainView();
        demo(view);
        // The demo plays its four beats, 500 ms apart.
        Ui.pass(2500);
        // Two key slots, so each is half the width. With a width of 1000, a beat in slot 1 is
        // tapped at 1 × 500 + 250 = 750.
        int slot = view.getWidth() / 2;
        // The taps come on the beat, 500 ms apart on the wall clock; a run that a pause of the
        // machine put off the beat is tapped again (the first one warms the code up).
        String score = null;
        // Up to five runs, stopping at the first full score.
        for (int run = 0; run < 5 && !"100分".equals(score); run++) {
            // start is 0 so the first tap goes at once; the later taps wait until start + 500 ms ×
            // i.
            long start = 0;
            for (int i = 0; i < BEAN.data.size(); i++) {
                // Busy-waits instead of sleeping, for a closer hit on the wall clock.
                while (System.currentTimeMillis() < start + i * 500L) {
                    Thread.onSpinWait();
                }
                float x = BEAN.data.get(i) * slot + slot / 2f;
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
                if (i == 0) start = System.currentTimeMillis();
                // Moves the looper clock on, so the work a tap posts gets run.
                Ui.pass(100);
            }
            // The score dialog of this run is the latest one shown.
            Dialog result = ShadowDialog.getLatestDialog();
            score = ((TextView) result.findViewById(R.id.tvBeatTrainScore)).getText().toString();
        }
        assertEquals("100分", score);
    }
}
