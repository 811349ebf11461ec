/*
 * Binds a settings dialog layout of nineteen views by id: nine texts, eight step controls and two
 * WheelView wheels. The static table maps the ids to slots 1 to 19. mapBindings fills a
 * twenty-place array from root's tree, and the constructor casts each slot to its field. No
 * observable fields are registered, so values shown in the dialog change only through calls on
 * these views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.contrarywind.view.WheelView;
import com.jjzsbk.fulls.R;

/** Binding for the settings dialog: flash, vibration, the timer wheels and the speed ramp. */
public class DialogSettingBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots are grouped by kind. Slots 1 to 9 hold the label texts together with cancel and
        // confirm. Slots 10 to 17 hold the step controls as reduce-then-add pairs, with reduce at
        // an even slot and add at the next odd one; for example, speed reduce is at 12 and speed
        // add at 13. Slots 18 and 19 hold the wheels.
        sViewsWithIds.put(R.id.tvSetFlashLamp, 1);
        sViewsWithIds.put(R.id.tvSetVibration, 2);
        sViewsWithIds.put(R.id.tvSetTime, 3);
        sViewsWithIds.put(R.id.tvTimeInterval, 4);
        sViewsWithIds.put(R.id.tvAddSpeed, 5);
        sViewsWithIds.put(R.id.tvStartSpeed, 6);
        sViewsWithIds.put(R.id.tvMaxSpeed, 7);
        sViewsWithIds.put(R.id.tvSettingCancel, 8);
        sViewsWithIds.put(R.id.tvSettingConfirm, 9);
        sViewsWithIds.put(R.id.ivMinuteReduce, 10);
        sViewsWithIds.put(R.id.ivMinuteAdd, 11);
        sViewsWithIds.put(R.id.ivSpeedReduce, 12);
        sViewsWithIds.put(R.id.ivSpeedAdd, 13);
        sViewsWithIds.put(R.id.ivStartSpeedReduce, 14);
        sViewsWithIds.put(R.id.ivStartSpeedAdd, 15);
        sViewsWithIds.put(R.id.ivMaxSpeedReduce, 16);
        sViewsWithIds.put(R.id.ivMaxSpeedAdd, 17);
        sViewsWithIds.put(R.id.wvMinute, 18);
        sViewsWithIds.put(R.id.wvSecond, 19);
    }
    @NonNull
    public final TextView tvSetFlashLamp;
    @NonNull
    public final TextView tvSetVibration;
    @NonNull
    public final TextView tvSetTime;
    @NonNull
    public final TextView tvTimeInterval;
    @NonNull
    public final TextView tvAddSpeed;
    @NonNull
    public final TextView tvStartSpeed;
    @NonNull
    public final TextView tvMaxSpeed;
    @NonNull
    public final TextView tvSettingCancel;
    @NonNull
    public final TextView tvSettingConfirm;
    /**
     * These eight fields are typed TextView despite the iv prefix. The casts below need a TextView
     * or subclass under each id, and an ImageView there would throw ClassCastException when the
     * binding is built.
     */
    @NonNull
    public final TextView ivMinuteReduce;
    @NonNull
    public final TextView ivMinuteAdd;
    @NonNull
    public final TextView ivSpeedReduce;
    @NonNull
    public final TextView ivSpeedAdd;
    @NonNull
    public final TextView ivStartSpeedReduce;
    @NonNull
    public final TextView ivStartSpeedAdd;
    @NonNull
    public final TextView ivMaxSpeedReduce;
    @NonNull
    public final TextView ivMaxSpeedAdd;
    @NonNull
    public final WheelView wvMinute;
    @NonNull
    public final WheelView wvSecond;

    public DialogSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 20 is the highest slot, 19, plus one. Adding a view means a new table
        // entry at slot 20, a field, a cast and raising this size to 21.
        Object[] bindings = mapBindings(bindingComponent, root, 20, null, sViewsWithIds);
        this.tvSetFlashLamp = (TextView) bindings[1];
        this.tvSetVibration = (TextView) bindings[2];
        this.tvSetTime = (TextView) bindings[3];
        this.tvTimeInterval = (TextView) bindings[4];
        this.tvAddSpeed = (TextView) bindings[5];
        this.tvStartSpeed = (TextView) bindings[6];
        this.tvMaxSpeed = (TextView) bindings[7];
        this.tvSettingCancel = (TextView) bindings[8];
        this.tvSettingConfirm = (TextView) bindings[9];
        this.ivMinuteReduce = (TextView) bindings[10];
        this.ivMinuteAdd = (TextView) bindings[11];
        this.ivSpeedReduce = (TextView) bindings[12];
        this.ivSpeedAdd = (TextView) bindings[13];
        this.ivStartSpeedReduce = (TextView) bindings[14];
        this.ivStartSpeedAdd = (TextView) bindings[15];
        this.ivMaxSpeedReduce = (TextView) bindings[16];
        this.ivMaxSpeedAdd = (TextView) bindings[17];
        // The two wheels are the only WheelView slots. A different view class under either id
        // fails this cast at construction.
        this.wvMinute = (WheelView) bindings[18];
        this.wvSecond = (WheelView) bindings[19];
    }
}
