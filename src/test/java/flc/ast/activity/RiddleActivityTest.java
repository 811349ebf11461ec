/*
 * Plays the riddle screen opened from home and checks how answers move the level, which is shown
 * as n/80 and saved under "Level_Riddle". The expected answer is found by loading the same 80
 * riddles from the riddle database helper and matching the shown question text. Every test starts
 * at level 1, because Robolectric gives each test a fresh application and fresh preferences.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.jjzsbk.fulls.R;
import com.valtaza.riddle.lib.model.bean.Riddle;
import com.valtaza.riddle.lib.model.db.RiddleDaoHelperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import flc.ast.Ui;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class RiddleActivityTest {

    private static List<Riddle> riddles() {
        List<Riddle> all = new ArrayList<>();
        // The helper delivers its results through a callback, so the list is polled until it
        // fills. Index i holds the riddle for level i + 1.
        RiddleDaoHelperManager.getRiddleDbHelper().getByKind("经典", 0, 80, all::addAll);
        Ui.until(() -> !all.isEmpty());
        return all;
    }

    private static RiddleActivity open() {
        RiddleActivity activity = Robolectric.buildActivity(RiddleActivity.class, Ui.openFromHome("猜谜语")).setup().get();
        // The question text arrives after setup, so the screen is used only once that text is
        // non-empty.
        Ui.until(() -> text(activity, R.id.tvRiddleQuestion).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static final int[] OPTIONS = {R.id.tvRiddleOptionA, R.id.tvRiddleOptionB, R.id.tvRiddleOptionC, R.id.tvRiddleOptionD};

    /** Clicks the option whose text is (right) or is not (wrong) the answer of the shown riddle. */
    private static void answer(RiddleActivity activity, boolean right) {
        String question = text(activity, R.id.tvRiddleQuestion);
        String key = riddles().stream().filter(r -> r.getRiddleDes().equals(question)).findFirst().get().getRiddleKey();
        for (int id : OPTIONS) {
            // Taps the first option whose match with the key equals the wanted outcome, using the
            // text's parent as the clickable view. If no option qualifies, nothing is tapped.
            if (text(activity, id).equals(key) == right) {
                Ui.tap((View) activity.findViewById(id).getParent());
                return;
            }
        }
    }

    @Test
    public void rightAnswerAdvancesAndSavesTheLevel() {
        RiddleActivity activity = open();
        assertEquals("1/80", text(activity, R.id.tvRiddleLevel));
        answer(activity, true);
        assertEquals("2/80", text(activity, R.id.tvRiddleLevel));
        // The 1 is the default returned when no level has been saved.
        assertEquals(2, SPUtil.getInt(activity, "Level_Riddle", 1));
    }

    @Test
    public void wrongAnswerKeepsTheLevel() {
        RiddleActivity activity = open();
        String question = text(activity, R.id.tvRiddleQuestion);
        answer(activity, false);
        assertEquals("1/80", text(activity, R.id.tvRiddleLevel));
        assertEquals(question, text(activity, R.id.tvRiddleQuestion));
        assertEquals(1, SPUtil.getInt(activity, "Level_Riddle", 1));
    }

    @Test
    public void reopeningResumesAtTheSavedLevel() {
        answer(open(), true);
        RiddleActivity again = open();
        assertEquals("2/80", text(again, R.id.tvRiddleLevel));
        // Level 2 shows the second riddle of the loaded list.
        assertEquals(riddles().get(1).getRiddleDes(), text(again, R.id.tvRiddleQuestion));
    }

    @Test
    public void optionsHoldTheAnswerAndThreeOthers() {
        RiddleActivity activity = open();
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int id : OPTIONS) shown.add(text(activity, id));
        // A set of size four means no option text repeats.
        assertEquals(4, shown.size());
        assertEquals(true, shown.contains(riddles().get(0).getRiddleKey()));
    }
}
