/*
 * Drives the calculator screen, opened through the home entry, by tapping keys found by their
 * labels and reading the input, expression and result texts. Each tap lets 600 ms of looper time
 * pass before the next one. The tests cover operator precedence, chaining from a result, division
 * by zero, input editing, copying, the sound and vibration toggles, and the library layout's data
 * binding.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.jjzsbk.fulls.R;
import com.valtaza.calculator.databinding.FragmentCalGeneralBindingImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import flc.ast.Ui;

@RunWith(RobolectricTestRunner.class)
public class CalculateActivityTest {

    private CalculateActivity activity;

    @Before
    public void open() {
        // Given before the screen is built, so any MediaPlayer the key clicks use finds a 50 ms
        // clip with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        activity = Robolectric.buildActivity(CalculateActivity.class, Ui.openFromHome("计算器")).setup().get();
    }

    /** Presses the keys that show these labels, one after another. */
    private void press(String... keys) {
        for (String key : keys) {
            // Ui.tap asserts that the key exists, so a label missing from the screen fails here.
            Ui.tap(Ui.findText(activity.getWindow().getDecorView(), key));
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void multiplicationGoesBeforeAddition() {
        // Multiplication binds first: 3×4 is 12, plus 12 gives 24; the expression line keeps the
        // typed keys.
        press("1", "2", "+", "3", "×", "4", "=");
        assertEquals("=24", text(R.id.tvCalculateResult));
        assertEquals("12+3×4", text(R.id.tvCalculateExpression));
        // A digit typed after a result starts a new expression, so 9÷2 gives 4.5.
        press("9", "÷", "2", "=");
        assertEquals("=4.5", text(R.id.tvCalculateResult));
        // An operator typed after a result continues from it: 4.5−10 is −5.5, shown with an ASCII
        // hyphen even though the key shows a minus sign.
        press("−", "1", "0", "=");
        assertEquals("=-5.5", text(R.id.tvCalculateResult));
        // The chain goes on again: −5.5+6 is 0.5.
        press("+", "6", "=");
        assertEquals("=0.5", text(R.id.tvCalculateResult));
    }

    @Test
    public void divisionByZeroShowsTheError() {
        // The error text goes where the result would be, and the input keeps "7÷0".
        press("7", "÷", "0", "=");
        assertEquals("=不能除以0", text(R.id.tvCalculateResult));
        assertEquals("7÷0", text(R.id.tvCalculateInput));
    }

    @Test
    public void deleteClearDotAndOperatorRules() {
        // A leading dot gets a 0 in front, and a second dot in the same number is ignored, so
        // ".5.2" becomes "0.52".
        press(".", "5", ".", "2");
        assertEquals("0.52", text(R.id.tvCalculateInput));
        // A second operator replaces the first, and ⌫ removes the "1" typed after it.
        press("+", "×", "1", "⌫");
        assertEquals("0.52×", text(R.id.tvCalculateInput));
        press("AC");
        assertEquals("0", text(R.id.tvCalculateInput));
        // "=" on the bare 0 left by AC gives an empty result.
        press("=");
        assertEquals("", text(R.id.tvCalculateResult));
        // Nine digits make the input shrink its text below the result's size.
        press("1", "2", "3", "4", "5", "6", "7", "8", "9");
        assertTrue(((TextView) activity.findViewById(R.id.tvCalculateInput)).getTextSize()
                < ((TextView) activity.findViewById(R.id.tvCalculateResult)).getTextSize());
    }

    @Test
    public void copyPutsTheResultWithoutEquals() {
        // With no result yet, copy neither writes to the clipboard nor shows a toast.
        press("复制");
        assertEquals(null, Ui.toast());
        press("6", "×", "7", "=", "复制");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("42", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制计算结果", Ui.toast());
    }

    @Test
    public void keysClickAndVibrateWhileTheTogglesAreOn() {
        ImageView voice = activity.findViewById(R.id.ivCalculateVoice);
        ImageView shock = activity.findViewById(R.id.ivCalculateShock);
        Drawable voiceOn = voice.getDrawable();
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        // performClick is called directly, without Ui.tap, so the vibration is checked before any
        // time passes; it lasts 200 ms.
        Ui.findText(activity.getWindow().getDecorView(), "1").performClick();
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        Ui.pass(600);
        // Turning both toggles off swaps their icons to the syin2 and zdong2 drawables.
        Ui.tap(voice);
        Ui.tap(shock);
        assertEquals(R.drawable.syin2, shadowOf(voice.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.zdong2, shadowOf(shock.getDrawable()).getCreatedFromResId());
        // By now the first 200 ms vibration is long over, so a false isVibrating shows that key
        // "2" did not vibrate.
        Ui.pass(1000);
        Ui.findText(activity.getWindow().getDecorView(), "2").performClick();
        assertTrue(!shadowOf(vibrator).isVibrating());
        Ui.pass(600);
        // A second tap turns the sound back on and restores the syin1 icon.
        Ui.tap(voice);
        assertEquals(R.drawable.syin1, shadowOf(voice.getDrawable()).getCreatedFromResId());
        assertTrue(voiceOn != null);
    }

    @Test
    public void calculatorLibraryLayoutBindsThroughTheAppMapper() {
        // Inflating the library's layout through DataBindingUtil returns its generated BindingImpl
        // only if the app's binding mapper knows that layout.
        Object binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.fragment_cal_general, null, false);
        assertTrue(binding instanceof FragmentCalGeneralBindingImpl);
    }
}
