/*
 * Runs a calculator screen. Keypad clicks go to a CalViewModel, and three LiveData streams from it
 * (input, result and expression) are observed and written into matching TextViews, with an
 * optional text size. Each press first plays a click sound and vibrates, depending on two flags
 * that the voice and shock buttons flip and show through their icons. The displayed result can be
 * copied to the clipboard without its equals sign. The three text views get a custom font, either
 * from a shared cache or through a background load task. The click player is created in initData
 * and stopped and released in onDestroy.
 */
package flc.ast.activity;

import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.calculator.general.CalText;
import com.valtaza.calculator.general.CalViewModel;

import flc.ast.databinding.ActivityCalculateBinding;
import flc.ast.utils.FontCache;
import flc.ast.utils.FontLoadTask;

import java.util.Map;

import stark.common.basic.base.BaseActivity;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StatusBarUtils;

public class CalculateActivity extends BaseActivity<CalViewModel, ActivityCalculateBinding> {

    /**
     * Single non-looping player for the click sound, created in initData and released in
     * onDestroy.
     */
    private MediaPlayer mPlayerClick;
    /**
     * Feedback flags flipped by the voice and shock buttons; both start enabled.
     */
    private boolean isOpenEffect = true;
    private boolean isOpenShock = true;

    @Override
    public int onCreate() {
        StatusBarUtils.setStatusBarTranslate(this, 16);
        return R.layout.activity_calculate;
    }

    @Override
    public CalViewModel initViewModel() {
        return new ViewModelProvider(this).get(CalViewModel.class);
    }

    @Override
    public void initData() {
        mPlayerClick = MediaPlayer.create(mContext, R.raw.music_click);
        mPlayerClick.setLooping(false);

        // Each observer pushes the latest CalText into its TextView. LiveData delivers only while
        // this activity is at least started, and it delivers the newest value when the activity
        // becomes active again.
        mViewModel.inputText.observe(this, s -> setInputText(s));
        mViewModel.resultText.observe(this, s -> setResultText(s));
        mViewModel.expressionText.observe(this, s -> setExpressionText(s));

    }

    private void setInputText(CalText s) {
        updateViewText(mDataBinding.tvCalculateInput, s);
    }

    private void setResultText(CalText s) {
        updateViewText(mDataBinding.tvCalculateResult, s);
    }

    private void setExpressionText(CalText s) {
        updateViewText(mDataBinding.tvCalculateExpression, s);
    }

    private void backPressed(View v) {
        onBackPressed();
    }

    @Override
    public void onClickCallback(View v) {
        // Feedback runs before the switch. A tap on the voice button that turns sound off
        // therefore still clicks, while the tap that turns it back on is silent. The shock button
        // behaves the same way for vibration.
        if (isOpenEffect) {
            openClick();
        }
        if (isOpenShock) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                // Vibrates for 200 ms on each press; the service may be unavailable, hence the
                // null check.
                vibrator.vibrate(200);
            }
        }
        switch (v.getId()) {
            // Both clear buttons reset the view model the same way.
            case R.id.ivCalculateClear:
            case R.id.ivCalculateAllClear:
                mViewModel.clear();
                break;
            case R.id.ivCalculateShock:
                isOpenShock = !isOpenShock;
                if (isOpenShock) {
                    mDataBinding.ivCalculateShock.setImageResource(R.drawable.zdong1);
                } else {
                    mDataBinding.ivCalculateShock.setImageResource(R.drawable.zdong2);
                }
                break;
            case R.id.ivCalculateVoice:
                isOpenEffect = !isOpenEffect;
                if (isOpenEffect) {
                    mDataBinding.ivCalculateVoice.setImageResource(R.drawable.syin1);
                } else {
                    mDataBinding.ivCalculateVoice.setImageResource(R.drawable.syin2);
                }
                break;
            case R.id.ivCalculateCopy:
                // The result is read from the TextView rather than from the view model, so exactly
                // what is displayed gets copied.
                String text = mDataBinding.tvCalculateResult.getText().toString().trim();
                // Nothing is copied when the result is empty or only "=". Otherwise every "=" is
                // stripped, so "=42" copies as "42".
                if (!(TextUtils.isEmpty(text) || text.equals("="))) {
                    ClipboardUtils.copyText(text.replace("=", ""));
                    ToastUtils.showShort(R.string.copy_result);
                }
                break;
            case R.id.ivCalculateDelete:
                mViewModel.delete();
                break;
            case R.id.ivCalculateJian:
                mViewModel.inputOperator("-");
                break;
            case R.id.ivCalculateJia:
                mViewModel.inputOperator("+");
                break;
            case R.id.ivCalculateCheng:
                mViewModel.inputOperator("×");
                break;
            case R.id.ivCalculateChu:
                mViewModel.inputOperator("÷");
                break;
            case R.id.ivCalculateNum1:
                mViewModel.inputNumber("1");
                break;
            case R.id.ivCalculateNum2:
                mViewModel.inputNumber("2");
                break;
            case R.id.ivCalculateNum3:
                mViewModel.inputNumber("3");
                break;
            case R.id.ivCalculateNum4:
                mViewModel.inputNumber("4");
                break;
            case R.id.ivCalculateNum5:
                mViewModel.inputNumber("5");
                break;
            case R.id.ivCalculateNum6:
                mViewModel.inputNumber("6");
                break;
            case R.id.ivCalculateNum7:
                mViewModel.inputNumber("7");
                break;
            case R.id.ivCalculateNum8:
                mViewModel.inputNumber("8");
                break;
            case R.id.ivCalculateNum9:
                mViewModel.inputNumber("9");
                break;
            case R.id.ivCalculateNum0:
                mViewModel.inputNumber("0");
                break;
            case R.id.ivCalculateDian:
                mViewModel.inputDot(".");
                break;
            case R.id.ivCalculateDy:
                // The computed output arrives through the observers set up in initData, not as a
                // return value.
                mViewModel.calculate();
                break;
        }
    }

    private void openClick() {
        // A tap while the sound is still playing is skipped rather than restarting it, so rapid
        // taps can be silent.
        if (mPlayerClick.isPlaying()) {
            return;
        }
        mPlayerClick.start();
    }

    /**
     * Null guard for binding views absent from the layout and for null values delivered by the
     * LiveData.
     */
    private void updateViewText(TextView tv, CalText s) {
        if (tv == null || s == null) {
            return;
        }
        tv.setText(s.text);

        // A textSize of zero or less keeps the current size; positive values are applied in the
        // TextView default unit, sp.
        if (s.textSize > 0) {
            tv.setTextSize(s.textSize);
        }
    }



    @Override
    public void initView() {
        // Back goes through the static onBackClick helper into backPressed. Every other button is
        // registered with this activity as its click listener.
        mDataBinding.ivCalculateBack.setOnClickListener(v -> onBackClick(CalculateActivity.this,v));
        mDataBinding.ivCalculateVoice.setOnClickListener(this);
        mDataBinding.ivCalculateShock.setOnClickListener(this);
        mDataBinding.ivCalculateCopy.setOnClickListener(this);
        mDataBinding.ivCalculateDelete.setOnClickListener(this);
        mDataBinding.ivCalculateClear.setOnClickListener(this);
        mDataBinding.ivCalculateAllClear.setOnClickListener(this);
        mDataBinding.ivCalculateChu.setOnClickListener(this);
        mDataBinding.ivCalculateCheng.setOnClickListener(this);
        mDataBinding.ivCalculateNum7.setOnClickListener(this);
        mDataBinding.ivCalculateNum8.setOnClickListener(this);
        mDataBinding.ivCalculateNum9.setOnClickListener(this);
        mDataBinding.ivCalculateJian.setOnClickListener(this);


        mDataBinding.ivCalculateNum4.setOnClickListener(this);
        mDataBinding.ivCalculateNum5.setOnClickListener(this);
        mDataBinding.ivCalculateNum6.setOnClickListener(this);
        mDataBinding.ivCalculateJia.setOnClickListener(this);
        mDataBinding.ivCalculateNum1.setOnClickListener(this);
        mDataBinding.ivCalculateNum2.setOnClickListener(this);
        mDataBinding.ivCalculateNum3.setOnClickListener(this);
        mDataBinding.ivCalculateNum0.setOnClickListener(this);
        mDataBinding.ivCalculateDian.setOnClickListener(this);
        mDataBinding.ivCalculateDy.setOnClickListener(this);


        //替换字体
        TextView[] updTvs = {mDataBinding.tvCalculateExpression, mDataBinding.tvCalculateInput, mDataBinding.tvCalculateResult};
        // Asset path of the font, also used as the key into FontCache.typefaceMap.
        String path = "fonts/hxbnt.otf";
        Map<String, Typeface> fontMap = FontCache.typefaceMap;

        if (!TextUtils.isEmpty(path)) {
            //已缓存则直接使用，否则异步加载
            Typeface typeface = fontMap.get(path);
            // A cached typeface is applied at once. Otherwise FontLoadTask is started through
            // RxUtil with the same views and path.
            if (typeface != null && updTvs != null) {
                for (TextView view : updTvs) {
                    view.setTypeface(typeface);
                }
            } else {
                RxUtil.create(new FontLoadTask(updTvs, path));
            }
        }
    }

    @Override
    public void showError(Object errInfo) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any vibration still running from the last press, then stops and releases the
        // click player. The null check covers the case where the player was never created.
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.cancel();
        }
        if (mPlayerClick != null) {
            mPlayerClick.stop();
            mPlayerClick.release();
        }
    }

    /**
     * Static entry the back button lambda uses to reach the private backPressed.
     */
    public static void onBackClick(CalculateActivity calculateActivity, View v) {
        calculateActivity.backPressed(v);
    }
}
