/*
 * Bottom-anchored dialog that edits the metronome's speed-training and timer options. It covers
 * flash, vibration and timer toggles, a minute interval, a speed step, start and maximum speeds,
 * and two wheels for a minute-and-second timing. The setters load current values, and initView
 * copies them into the views once. Each plus, minus or toggle tap changes only the dialog's own
 * field and its label, so nothing reaches the activity until confirm. Confirm dismisses, then,
 * when a listener is set, casts it to the activity's setting listener, writes every value into the
 * activity and its beat setting manager, and restarts its timers. Cancel discards the edits.
 */
package flc.ast.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.blankj.utilcode.util.ToastUtils;
import com.contrarywind.view.WheelView;
import com.jjzsbk.fulls.R;

import flc.ast.activity.MetronomeActivity;
import flc.ast.databinding.DialogSettingBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;
import stark.common.basic.utils.TimeUtil;

public class SettingDialog extends BaseSmartDialog<DialogSettingBinding> implements View.OnClickListener {

    /**
     * startSpeed is passed to setBpm on confirm, so the speeds share its unit. timeInterval counts
     * minutes, since its display multiplies it by 60 * 1000 to get milliseconds.
     */
    private int addSpeed, startSpeed, maxSpeed, timeInterval;
    private boolean hasOpenFlash, hasOpenVibrate, hasSetTime;
    private SettingListener listener;
    /**
     * The lists run in parallel: the string lists feed the wheels, and the integer lists turn a
     * selected wheel index back into a number.
     */
    private List<Integer> minuteList, secondList;
    private List<String> minuteStrList, secondStrList;

    public interface SettingListener {

    }

    public SettingDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        WheelView.DividerType gravity = WheelView.DividerType.FILL;
        mDataBinding.tvSetFlashLamp.setSelected(hasOpenFlash);
        mDataBinding.tvSetVibration.setSelected(hasOpenVibrate);
        mDataBinding.tvSetTime.setSelected(hasSetTime);
        // The interval is kept in minutes and converted to milliseconds for formatting, so 5
        // becomes 300000.
        mDataBinding.tvTimeInterval.setText(TimeUtil.getHHmmss(timeInterval * 60 * 1000));
        mDataBinding.tvAddSpeed.setText("" + addSpeed);
        mDataBinding.tvStartSpeed.setText("" + startSpeed);
        mDataBinding.tvMaxSpeed.setText("" + maxSpeed);
        mDataBinding.tvSettingCancel.setOnClickListener(this);
        mDataBinding.tvSettingConfirm.setOnClickListener(this);
        mDataBinding.tvSetFlashLamp.setOnClickListener(this);
        mDataBinding.tvSetVibration.setOnClickListener(this);
        mDataBinding.tvSetTime.setOnClickListener(this);
        mDataBinding.ivMinuteReduce.setOnClickListener(this);
        mDataBinding.ivMinuteAdd.setOnClickListener(this);
        mDataBinding.ivSpeedReduce.setOnClickListener(this);
        mDataBinding.ivSpeedAdd.setOnClickListener(this);
        mDataBinding.ivStartSpeedReduce.setOnClickListener(this);
        mDataBinding.ivStartSpeedAdd.setOnClickListener(this);
        mDataBinding.ivMaxSpeedReduce.setOnClickListener(this);
        mDataBinding.ivMaxSpeedAdd.setOnClickListener(this);
        minuteList = new ArrayList<>();
        minuteStrList = new ArrayList<>();
        // The minute wheel holds 0 to 59, so its index equals its value.
        for (int i = 0; i < 60; i++) {
            minuteList.add(i);
            minuteStrList.add(i + "");
        }
        mDataBinding.wvMinute.setAdapter(new ArrayWheelAdapter<>(minuteStrList, 0));
        mDataBinding.wvMinute.setTextColorCenter(Color.parseColor("#7B6FEE"));
        mDataBinding.wvMinute.setTextSize(24);
        mDataBinding.wvMinute.setDividerColor(Color.parseColor("#F1F0FF"));
        mDataBinding.wvMinute.setDividerType(gravity);
        mDataBinding.wvMinute.setItemsVisibleCount(3);
        // Opens on index 1, which is 1 minute.
        mDataBinding.wvMinute.setCurrentItem(1);
        mDataBinding.wvMinute.setCyclic(false);
        secondList = new ArrayList<>();
        secondStrList = new ArrayList<>();
        // The second wheel starts at 1, so index i means i + 1 seconds and no zero-second entry is
        // offered. Its initial index 1 shows 2 seconds.
        for (int i = 1; i < 60; i++) {
            secondList.add(i);
            secondStrList.add(i + "");
        }
        mDataBinding.wvSecond.setAdapter(new ArrayWheelAdapter<>(secondStrList, 0));
        mDataBinding.wvSecond.setTextColorCenter(Color.parseColor("#7B6FEE"));
        mDataBinding.wvSecond.setTextSize(24);
        mDataBinding.wvSecond.setDividerColor(Color.parseColor("#F1F0FF"));
        mDataBinding.wvSecond.setDividerType(gravity);
        mDataBinding.wvSecond.setItemsVisibleCount(3);
        mDataBinding.wvSecond.setCurrentItem(1);
        mDataBinding.wvSecond.setCyclic(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivMaxSpeedAdd:
                // Both speeds share the upper limit of 400. These checks compare for equality, so
                // the setters must pass values inside the range for the limits to hold.
                if (maxSpeed == 400) {
                    ToastUtils.showShort(R.string.max_speed_tip2);
                    return;
                }
                maxSpeed++;
                mDataBinding.tvMaxSpeed.setText("" + maxSpeed);
                break;
            case R.id.ivMaxSpeedReduce:
                // Max speed cannot go below start speed. Raising start speed does not push max up,
                // so start can end up above max; max then goes no lower.
                if (maxSpeed <= startSpeed) {
                    ToastUtils.showShort(R.string.max_speed_tip1);
                    return;
                }
                maxSpeed--;
                mDataBinding.tvMaxSpeed.setText("" + maxSpeed);
                break;
            case R.id.ivMinuteAdd:
                timeInterval++;
                mDataBinding.tvTimeInterval.setText(TimeUtil.getHHmmss(timeInterval * 60 * 1000));
                break;
            case R.id.ivMinuteReduce:
                // The interval cannot drop below 1 minute, and adding has no upper cap.
                if (timeInterval == 1) {
                    ToastUtils.showShort(R.string.no_zero_minute);
                    return;
                }
                timeInterval--;
                mDataBinding.tvTimeInterval.setText(TimeUtil.getHHmmss(timeInterval * 60 * 1000));
                break;
            case R.id.ivSpeedAdd:
                addSpeed++;
                mDataBinding.tvAddSpeed.setText("" + addSpeed);
                break;
            case R.id.ivSpeedReduce:
                // The speed step has a floor of 1, and adding has no cap.
                if (addSpeed == 1) {
                    ToastUtils.showShort(R.string.speed_tips);
                    return;
                }
                addSpeed--;
                mDataBinding.tvAddSpeed.setText("" + addSpeed);
                break;
            case R.id.ivStartSpeedAdd:
                if (startSpeed == 400) {
                    ToastUtils.showShort(R.string.max_speed_tip2);
                    return;
                }
                startSpeed++;
                mDataBinding.tvStartSpeed.setText("" + startSpeed);
                break;
            case R.id.ivStartSpeedReduce:
                // Start speed has a floor of 20, and its ceiling shares the 400 limit and tip with
                // max speed.
                if (startSpeed == 20) {
                    ToastUtils.showShort(R.string.start_speed_tips);
                    return;
                }
                startSpeed--;
                mDataBinding.tvStartSpeed.setText("" + startSpeed);
                break;
            case R.id.tvSetFlashLamp:
                // Each toggle flips its field and mirrors it in the view's selected state, which
                // initView set from the same field.
                hasOpenFlash = !hasOpenFlash;
                mDataBinding.tvSetFlashLamp.setSelected(hasOpenFlash);
                break;
            case R.id.tvSetTime:
                hasSetTime = !hasSetTime;
                mDataBinding.tvSetTime.setSelected(hasSetTime);
                break;
            case R.id.tvSetVibration:
                hasOpenVibrate = !hasOpenVibrate;
                mDataBinding.tvSetVibration.setSelected(hasOpenVibrate);
                break;
            case R.id.tvSettingCancel:
                dismiss();
                break;
            case R.id.tvSettingConfirm:
                dismiss();
                if (listener != null) {
                    // Timing is in seconds: minute index 1 and second index 1 give 1 * 60 + 2 =
                    // 62.
                    int setTiming = minuteList.get(mDataBinding.wvMinute.getCurrentItem()) * 60 + secondList.get(mDataBinding.wvSecond.getCurrentItem());
                    MetronomeActivity activity = ((MetronomeActivity.MetronomeSettingListener)listener).activity;
                    activity.mBeatSettingManager.setOpenFlash(hasOpenFlash);
                    activity.mBeatSettingManager.setOpenVibrate(hasOpenVibrate);
                    activity.hasSetTiming = hasSetTime;
                    // The timing is stored and started only when the timer toggle is on; otherwise
                    // the activity keeps its previous setTiming.
                    if (activity.hasSetTiming) {
                        activity.setTiming = setTiming;
                        activity.startSetTime();
                    }
                    activity.mTimeInterval = timeInterval;
                    // Both interval fields get the new value, so currentDuration restarts from the
                    // full interval instead of keeping its earlier value.
                    activity.currentDuration = activity.mTimeInterval;
                    activity.mAddSpeed = addSpeed;
                    activity.mStartSpeed = startSpeed;
                    activity.mMaxSpeed = maxSpeed;
                    // The tempo resets to the start speed rather than the previous tempo. The
                    // speed fields are stored above, before setBpmControl and startTime run.
                    activity.mBeatSettingManager.setBpm(activity.mStartSpeed);
                    activity.setBpmControl();
                    activity.startTime();
                }
                break;
        }
    }

    public void setAddSpeed(int addSpeed) {
        this.addSpeed = addSpeed;
    }

    public void setFlashLamp(boolean hasOpenFlash) {
        this.hasOpenFlash = hasOpenFlash;
    }

    public void setListener(SettingListener listener) {
        this.listener = listener;
    }

    public void setMaxSpeed(int maxSpeed) {
        this.maxSpeed = maxSpeed;
    }

    public void setStartSpeed(int startSpeed) {
        this.startSpeed = startSpeed;
    }

    public void setTime(boolean hasSetTime) {
        this.hasSetTime = hasSetTime;
    }

    public void setTimeInterval(int timeInterval) {
        this.timeInterval = timeInterval;
    }

    public void setVibration(boolean hasOpenVibrate) {
        this.hasOpenVibrate = hasOpenVibrate;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_setting;
    }
}
