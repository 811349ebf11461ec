/*
 * Holds typed references to the calculator layout's views, found once when the binding is created.
 * The static table gives each view id a slot; the constructor has ViewDataBinding.mapBindings walk
 * the root and fill a 27-slot array by that table, then casts each slot to its field's type. No
 * fields are observed, so nothing is rebound later.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

/** Binding for the calculator: its three lines of text, the toggles and the keys. */
public class ActivityCalculateBinding extends ViewDataBinding {

    /**
     * Shared by every instance; no entry uses slot 0, so 26 entries need an array of 27.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 hold the three ImageViews; every later slot holds a TextView, including
        // those whose names begin with iv.
        sViewsWithIds.put(R.id.ivCalculateBack, 1);
        sViewsWithIds.put(R.id.ivCalculateVoice, 2);
        sViewsWithIds.put(R.id.ivCalculateShock, 3);
        // Slots 4 to 6 are the expression, input and result lines.
        sViewsWithIds.put(R.id.tvCalculateExpression, 4);
        sViewsWithIds.put(R.id.tvCalculateInput, 5);
        sViewsWithIds.put(R.id.tvCalculateResult, 6);
        // Slots 7 to 26 are the keys, in the order the constructor reads them.
        sViewsWithIds.put(R.id.ivCalculateAllClear, 7);
        sViewsWithIds.put(R.id.ivCalculateClear, 8);
        sViewsWithIds.put(R.id.ivCalculateDelete, 9);
        sViewsWithIds.put(R.id.ivCalculateChu, 10);
        sViewsWithIds.put(R.id.ivCalculateNum7, 11);
        sViewsWithIds.put(R.id.ivCalculateNum8, 12);
        sViewsWithIds.put(R.id.ivCalculateNum9, 13);
        sViewsWithIds.put(R.id.ivCalculateCheng, 14);
        sViewsWithIds.put(R.id.ivCalculateNum4, 15);
        sViewsWithIds.put(R.id.ivCalculateNum5, 16);
        sViewsWithIds.put(R.id.ivCalculateNum6, 17);
        sViewsWithIds.put(R.id.ivCalculateJian, 18);
        sViewsWithIds.put(R.id.ivCalculateNum1, 19);
        sViewsWithIds.put(R.id.ivCalculateNum2, 20);
        sViewsWithIds.put(R.id.ivCalculateNum3, 21);
        sViewsWithIds.put(R.id.ivCalculateJia, 22);
        sViewsWithIds.put(R.id.ivCalculateCopy, 23);
        sViewsWithIds.put(R.id.ivCalculateNum0, 24);
        sViewsWithIds.put(R.id.ivCalculateDian, 25);
        sViewsWithIds.put(R.id.ivCalculateDy, 26);
    }
    /**
     * Each field is final and set once in the constructor; its declared type must match the view
     * class in the layout, or the cast below fails.
     */
    @NonNull
    public final ImageView ivCalculateBack;
    @NonNull
    public final ImageView ivCalculateVoice;
    @NonNull
    public final ImageView ivCalculateShock;
    @NonNull
    public final TextView tvCalculateExpression;
    @NonNull
    public final TextView tvCalculateInput;
    @NonNull
    public final TextView tvCalculateResult;
    @NonNull
    public final TextView ivCalculateAllClear;
    @NonNull
    public final TextView ivCalculateClear;
    @NonNull
    public final TextView ivCalculateDelete;
    @NonNull
    public final TextView ivCalculateChu;
    @NonNull
    public final TextView ivCalculateNum7;
    @NonNull
    public final TextView ivCalculateNum8;
    @NonNull
    public final TextView ivCalculateNum9;
    @NonNull
    public final TextView ivCalculateCheng;
    @NonNull
    public final TextView ivCalculateNum4;
    @NonNull
    public final TextView ivCalculateNum5;
    @NonNull
    public final TextView ivCalculateNum6;
    @NonNull
    public final TextView ivCalculateJian;
    @NonNull
    public final TextView ivCalculateNum1;
    @NonNull
    public final TextView ivCalculateNum2;
    @NonNull
    public final TextView ivCalculateNum3;
    @NonNull
    public final TextView ivCalculateJia;
    @NonNull
    public final TextView ivCalculateCopy;
    @NonNull
    public final TextView ivCalculateNum0;
    @NonNull
    public final TextView ivCalculateDian;
    @NonNull
    public final TextView ivCalculateDy;

    public ActivityCalculateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observed fields, zero here.
        super(bindingComponent, root, 0);
        // null means no included layouts; each listed id found under root lands at its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 27, null, sViewsWithIds);
        // A view of another class at an id makes its cast throw ClassCastException while the
        // binding is built; slot 7, for example, must be a TextView.
        this.ivCalculateBack = (ImageView) bindings[1];
        this.ivCalculateVoice = (ImageView) bindings[2];
        this.ivCalculateShock = (ImageView) bindings[3];
        this.tvCalculateExpression = (TextView) bindings[4];
        this.tvCalculateInput = (TextView) bindings[5];
        this.tvCalculateResult = (TextView) bindings[6];
        this.ivCalculateAllClear = (TextView) bindings[7];
        this.ivCalculateClear = (TextView) bindings[8];
        this.ivCalculateDelete = (TextView) bindings[9];
        this.ivCalculateChu = (TextView) bindings[10];
        this.ivCalculateNum7 = (TextView) bindings[11];
        this.ivCalculateNum8 = (TextView) bindings[12];
        this.ivCalculateNum9 = (TextView) bindings[13];
        this.ivCalculateCheng = (TextView) bindings[14];
        this.ivCalculateNum4 = (TextView) bindings[15];
        this.ivCalculateNum5 = (TextView) bindings[16];
        this.ivCalculateNum6 = (TextView) bindings[17];
        this.ivCalculateJian = (TextView) bindings[18];
        this.ivCalculateNum1 = (TextView) bindings[19];
        this.ivCalculateNum2 = (TextView) bindings[20];
        this.ivCalculateNum3 = (TextView) bindings[21];
        this.ivCalculateJia = (TextView) bindings[22];
        this.ivCalculateCopy = (TextView) bindings[23];
        this.ivCalculateNum0 = (TextView) bindings[24];
        this.ivCalculateDian = (TextView) bindings[25];
        // Slot 26 is the highest; a new entry above it needs the size passed to mapBindings raised
        // too.
        this.ivCalculateDy = (TextView) bindings[26];
    }
}
