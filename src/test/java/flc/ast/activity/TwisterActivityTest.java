/*
 * Robolectric tests for TwisterActivity that build it, wait with Ui.until until the level label
 * has text (meaning the list has loaded), then tap buttons through Ui.tap and check the "n/80"
 * label, the answer panel's visibility, a toast, and the furthest level stored under the SPUtil
 * key "Level_Twister". Each test starts from fresh preferences, so the activity opens at level 1
 * unless a test stores a level before building it. One test holds back the list load by queuing a
 * blocking task on RiddleDbHelper's static executor, then taps the navigation buttons before the
 * load finishes.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.jjzsbk.fulls.R;
import com.valtaza.riddle.lib.model.db.RiddleDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import flc.ast.Ui;
import stark.common.basic.utils.SPUtil;

@RunWith(RobolectricTestRunner.class)
public class TwisterActivityTest {

    private TwisterActivity activity;

    /**
     * The label stays empty until the list has loaded, so the tests poll on its length rather than
     * reading it at once.
     */
    private String level() {
        return ((TextView) activity.findViewById(R.id.tvTwisterLevel)).getText().toString();
    }

    private void tap(int id) {
        Ui.tap(activity.findViewById(id));
    }

    @Test
    public void stepsThroughLevelsAndSavesOnlyTheFurthest() {
        activity = Robolectric.buildActivity(TwisterActivity.class, Ui.openFromHome("绕口令")).setup().get();
        Ui.until(() -> level().length() > 0);
        // The answer starts hidden; the tip button is what reveals it.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llTwisterAnswer).getVisibility());
        tap(R.id.ivTwisterTip);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llTwisterAnswer).getVisibility());

        // Two steps forward from level 1 give 3/80 and store 3, and moving hides the answer again.
        tap(R.id.rlTwisterNext);
        tap(R.id.rlTwisterNext);
        assertEquals("3/80", level());
        assertEquals(3, SPUtil.getInt(activity, "Level_Twister", 1));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.llTwisterAnswer).getVisibility());

        // Going back to level 1 and forward to 2 leaves the stored value at 3, because only a
        // level further than the saved one is written.
        tap(R.id.rlTwisterLast);
        tap(R.id.rlTwisterLast);
        assertEquals("1/80", level());
        tap(R.id.rlTwisterNext);
        assertEquals("2/80", level());
        assertEquals(3, SPUtil.getInt(activity, "Level_Twister", 1));
    }

    @Test
    public void nextAndPreviousWaitForTheList() throws Exception {
        // Stored before the activity is built, so the loaded list should open at level 3.
        SPUtil.putInt(RuntimeEnvironment.getApplication(), "Level_Twister", 3);
        // The database thread is held, so the list has not loaded while the buttons are tapped.
        Field executor = RiddleDbHelper.class.getDeclaredField("EXECUTOR");
        executor.setAccessible(true);
        CountDownLatch held = new CountDownLatch(1);
        ((ExecutorService) executor.get(null)).execute(() -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        try {
            activity = Robolectric.buildActivity(TwisterActivity.class).setup().get();
            tap(R.id.rlTwisterLast);
            tap(R.id.rlTwisterNext);
            // Taps made before the list exists must neither move nor save, so the stored level is
            // still 3.
            assertEquals(3, SPUtil.getInt(activity, "Level_Twister", 1));
        } finally {
            // Released in finally so the shared static executor is not left blocked for later
            // tests, even when an assertion above fails.
            held.countDown();
        }
        Ui.until(() -> level().length() > 0);
        assertEquals("3/80", level());
    }

    @Test
    public void previousOnTheFirstLevelToasts() {
        // With fresh preferences the activity opens on the first level, where going back keeps
        // 1/80 and only toasts.
        activity = Robolectric.buildActivity(TwisterActivity.class).setup().get();
        Ui.until(() -> level().length() > 0);
        tap(R.id.rlTwisterLast);
        assertEquals("1/80", level());
        assertEquals("已经是第一关了", Ui.toast());
    }
}
