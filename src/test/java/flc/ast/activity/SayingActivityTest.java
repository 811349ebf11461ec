/*
 * Opens the saying quiz from home, waits for the level label to fill, and taps the tip button.
 * That tap must answer correctly, so the level moves to 2/80 and 2 is saved under "Level_Saying".
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.jjzsbk.fulls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import flc.ast.Ui;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class SayingActivityTest {
    @Test
    public void tipPicksTheRightAnswerAndAdvances() {
        SayingActivity activity = Robolectric.buildActivity(SayingActivity.class,
                Ui.openFromHome("俗语")).setup().get();
        TextView level = activity.findViewById(R.id.tvSayingLevel);
        Ui.until(() -> level.length() > 0);
        Ui.tap(activity.findViewById(R.id.ivSayingTip));
        assertEquals("2/80", level.getText().toString());
        assertEquals(2, SPUtil.getInt(activity, "Level_Saying", 1));
    }
}
