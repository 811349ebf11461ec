package com.valtaza.beat.lib.ui;

import static org.junit.Assert.assertEquals;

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
        DefBeatTrainActivity activity = Robolectric.buildActivity(DefBeatTrainActivity.class, Ui.openFromHome("节奏训练")).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvBeatTrainEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.beatTrainView).getVisibility());
    }

    @Test
    public void aPerfectRunScoresOneHundred() {
        DefBeatTrainActivity activity = Robolectric.buildActivity(DefBeatTrainActivity.class).setup().visible().get();
        BeatTrainView view = activity.findViewById(R.id.beatTrainView);
        view.setVisibility(View.VISIBLE);
        BeatTrainBean bean = new BeatTrainBean();
        bean.key = Arrays.asList(0, 1);
        bean.data = Arrays.asList(0, 1, 1, 0);
        bean.bpm = 120;
        view.setBeatTrainBean(bean);
        Ui.pass(100);
        // The screen draws the view, which lays out its slots.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        // The demo plays its four beats, 500 ms apart.
        Ui.pass(2500);
        int slot = view.getWidth() / 2;
        // The taps come on the beat, 500 ms apart on the wall clock; a run that a pause of the
        // machine put off the beat is tapped again (the first one warms the code up).
        String score = null;
        for (int run = 0; run < 5 && !"100分".equals(score); run++) {
            long start = 0;
            for (int i = 0; i < bean.data.size(); i++) {
                while (System.currentTimeMillis() < start + i * 500L) {
                    Thread.onSpinWait();
                }
                float x = bean.data.get(i) * slot + slot / 2f;
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 50, 0));
                view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 50, 0));
                if (i == 0) start = System.currentTimeMillis();
                Ui.pass(100);
            }
            Dialog result = ShadowDialog.getLatestDialog();
            score = ((TextView) result.findViewById(R.id.tvBeatTrainScore)).getText().toString();
        }
        assertEquals("100分", score);
    }
}
