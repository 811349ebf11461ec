/*
 * Gives typed references to ten id-marked views of one layout: an image view, three StkRecycleView
 * lists and six text views. mapBindings fills an 11-slot array once, and the private constructor
 * casts the slots into the parent's fields. From then on the class only tracks whether a bind pass
 * is pending, since the layout has no variables or observable fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityTransferRecordBindingImpl extends ActivityTransferRecordBinding {

    /**
     * Ids take slots 1 to 10 in the order they are put here. Slot 0 is reserved for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTransferRecordBack, 1);
        sViewsWithIds.put(R.id.tvPicture, 2);
        sViewsWithIds.put(R.id.tvVideo, 3);
        sViewsWithIds.put(R.id.tvContacts, 4);
        sViewsWithIds.put(R.id.rvPictureList, 5);
        sViewsWithIds.put(R.id.rvVideoList, 6);
        sViewsWithIds.put(R.id.rvContactsList, 7);
        sViewsWithIds.put(R.id.tvFileNoData, 8);
        sViewsWithIds.put(R.id.tvAllSel, 9);
        sViewsWithIds.put(R.id.tvDelete, 10);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityTransferRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityTransferRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast indices are the slots above, not parameter positions. The second argument is
        // R.id.rvContactsList's slot 7, and the last is R.id.tvVideo's slot 3. Reordering the puts
        // without the casts hands the parent the wrong views, or throws ClassCastException where a
        // text view meets a list cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkRecycleView) bindings[7]
            , (stark.common.basic.view.container.StkRecycleView) bindings[5]
            , (stark.common.basic.view.container.StkRecycleView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were passed to super, so no change can ever arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
