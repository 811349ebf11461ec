/*
 * Covers the translate screen opened from home. The tests check text translation, the stored
 * record list with its copy and delete buttons, choosing a target language on SelLanguageActivity,
 * reading aloud, and hold-to-talk speech input fed by a fake microphone. Results land both on
 * screen and in the translation list of FileRecordStore, which RecTransActivity also writes to.
 * Ui.cloud() runs before each screen is built, and the audio source is cleared after each test.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.jjzsbk.fulls.R;
import com.valtaza.speechrec.lib.ShortSpeechRecognizer;
import com.valtaza.translator.util.LanCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Arrays;

import flc.ast.Ui;
import flc.ast.utils.FileRecordStore;
import stark.common.other.LanCode;

@RunWith(RobolectricTestRunner.class)
public class TranslateActivityTest {

    private TranslateActivity activity;

    @Before
    public void open() {
        Ui.cloud();
        activity = Robolectric.buildActivity(TranslateActivity.class, Ui.openFromHome("翻译")).setup().get();
    }

    @After
    public void quiet() {
        // The ShadowAudioRecord source is static, so clearing it keeps one test's sample out of
        // the next test.
        ShadowAudioRecord.clearSource();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView records() {
        return activity.findViewById(R.id.rvRecordList);
    }

    private void translate(String input) {
        ((EditText) activity.findViewById(R.id.etInput)).setText(input);
        activity.findViewById(R.id.tvStart).performClick();
        // && binds tighter than ||, so the wait ends on a toast while the screen is alive or on
        // any result text, which covers both failure and success.
        Ui.until(() -> !activity.isDestroyed() && Ui.toast() != null || text(R.id.tvRes).length() > 0);
    }

    @Test
    public void translationIsShownSavedAndListed() {
        translate("你好世界");
        assertEquals("hello world", text(R.id.tvRes));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llRes).getVisibility());
        // The record stores the source text, while the list row shows the translated side.
        assertEquals("你好世界", FileRecordStore.getTransRecordList().get(0).getFrom());
        Ui.until(() -> records().getChildCount() == 1);
        assertEquals("hello world", ((TextView) records().getChildAt(0).findViewById(R.id.tvTranslateRecordItemTo)).getText().toString());
    }

    @Test
    public void serviceErrorIsToasted() {
        translate("   ");
        assertEquals("翻译内容不能为空", Ui.toast());
        // Nothing was stored, and the store reports that as null rather than as an empty list.
        assertEquals(null, FileRecordStore.getTransRecordList());
    }

    @Test
    public void pickedTargetLanguageComesBackAndJoinsTheCommonList() {
        activity.findViewById(R.id.tvTo).performClick();
        // The language picker is started for a result; the same intent builds the picker and later
        // carries its answer back.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        SelLanguageActivity sel = Robolectric.buildActivity(SelLanguageActivity.class, pick).setup().get();
        RecyclerView all = sel.findViewById(R.id.rvAllLanguage);
        Ui.until(() -> all.getChildCount() > 0);
        ((View) Ui.findText(all, "日语").getParent()).performClick();
        assertTrue(sel.isFinishing());
        // receiveResult hands the picker's result intent to the translate screen, as
        // onActivityResult would on a real return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(sel).getResultIntent());
        assertEquals("日语", text(R.id.tvTo));
        // The picked language is appended to the common list after Chinese and English.
        assertEquals(Arrays.asList(LanCode.ZH, LanCode.EN, LanCode.JP), LanCodeUtil.getGeneralLanCodes());

        translate("你好");
        assertEquals("こんにちは", text(R.id.tvRes));
    }

    @Test
    public void readAloudSpeaksEnglishAndRefusesChinese() {
        translate("谢谢");
        // The input side holds Chinese, so that read button only toasts; the result side is
        // English and can be read.
        Ui.tap(activity.findViewById(R.id.ivRead));
        assertEquals("只支持朗读英文", Ui.toast());
        Ui.tap(activity.findViewById(R.id.ivResRead));
        // The device's speech engine comes up.
        ShadowTextToSpeech engine = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine does not report readiness by itself, so onInit is called by hand, and
        // the last spoken text is then the English result.
        engine.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("thank you", engine.getLastSpokenText());
    }

    /**
     * Holds the talk button while the microphone hears this sample value, then ends the touch
     * with this action: a release, or a cancel.
     */
    private void holdToTalk(short sample, float slideUp, int end) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                // Each read takes 5 ms and fills the buffer with 16-bit little-endian samples. For
                // example, 4000 is 0x0FA0, written as the low byte 0xA0 followed by the high byte
                // 0x0F. The i + 1 bound leaves any trailing odd byte untouched.
                SystemClock.sleep(5);
                for (int i = offsetInBytes; i + 1 < offsetInBytes + sizeInBytes; i += 2) {
                    audioData[i] = (byte) sample;
                    audioData[i + 1] = (byte) (sample >> 8);
                }
                return sizeInBytes;
            }
        });
        View talk = activity.findViewById(R.id.ivSpeechTrans);
        // Pressing at y = 100 starts the recording and shows the recording image.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 100, 0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ivImage).getVisibility());
        try {
            // This sleep is in real time, so the recorder can read up to about 40 chunks of 5 ms
            // before the touch ends.
            Thread.sleep(200);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Moves up by slideUp pixels before the touch ends: 0 keeps the press in place, while 60
        // in the slide test cancels the recording.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 100 - slideUp, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, end, 10, 100 - slideUp, 0));
        assertEquals(View.GONE, activity.findViewById(R.id.ivImage).getVisibility());
    }

    @Test
    public void recognisedSpeechFillsTheInputAndTranslates() {
        // A steady amplitude of 4000 is recognised, and the recognised text fills the input and is
        // translated.
        holdToTalk((short) 4000, 0, MotionEvent.ACTION_UP);
        Ui.until(() -> text(R.id.tvRes).length() > 0);
        assertEquals("你好世界", text(R.id.etInput));
        assertEquals("hello world", text(R.id.tvRes));
    }

    @Test
    public void silentRecordingToastsTheFailure() {
        // Samples of 0 are silence, so recognition fails and a toast reports it.
        holdToTalk((short) 0, 0, MotionEvent.ACTION_UP);
        Ui.until(() -> Ui.toast() != null);
        assertEquals("语音识别失败", Ui.toast());
        assertEquals("", text(R.id.etInput));
    }

    @Test
    public void slidingUpCancelsTheRecording() {
        holdToTalk((short) 4000, 60, MotionEvent.ACTION_UP);
        Ui.pass(1000);
        assertEquals("", text(R.id.etInput));
        assertEquals(null, FileRecordStore.getTransRecordList());
    }

    @Test
    public void cancelledTouchStopsTheRecording() {
        holdToTalk((short) 4000, 0, MotionEvent.ACTION_CANCEL);
        // Once the cancel has stopped the recording, the file must not grow during 100 ms of real
        // time.
        File recording = new File(ShortSpeechRecognizer.getInstance().getRecFilePath());
        long length = recording.length();
        SystemClock.sleep(100);
        assertEquals(length, recording.length());
        Ui.pass(1000);
        assertEquals("", text(R.id.etInput));
    }

    @Test
    public void recordsCopyAndDelete() {
        translate("你好");
        translate("世界");
        Ui.until(() -> records().getChildCount() == 2);
        Ui.tap(records().getChildAt(1).findViewById(R.id.ivTranslateRecordItemCopy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Rows run oldest first, so row 1 is the second translation, and its copy button puts that
        // result on the clipboard.
        assertEquals("world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        Ui.tap(records().getChildAt(0).findViewById(R.id.ivTranslateRecordItemDelete));
        Ui.until(() -> records().getChildCount() == 1);
        assertEquals(1, FileRecordStore.getTransRecordList().size());
        // Deleting row 0 removes the first translation from the store and leaves the second.
        assertEquals("世界", FileRecordStore.getTransRecordList().get(0).getFrom());
    }

    @Test
    public void recognisedTextTranslatesIntoTheSameRecords() {
        translate("你好");
        // The static result must be set before the screen is built.
        RecTransActivity.sResult = "苹果";
        RecTransActivity rec = Robolectric.buildActivity(RecTransActivity.class).setup().get();
        rec.findViewById(R.id.tvStart).performClick();
        TextView result = rec.findViewById(R.id.tvResult);
        Ui.until(() -> result.length() > 0);
        assertEquals("apple", result.getText().toString());
        assertEquals(2, FileRecordStore.getTransRecordList().size());
        // The translate screen picks up the record added from the other screen only when it
        // resumes, so onResume is called by hand.
        activity.onResume();
        Ui.until(() -> records().getChildCount() == 2);
    }
}
