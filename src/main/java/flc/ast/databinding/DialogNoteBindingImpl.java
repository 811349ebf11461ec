/*
 * Binds the root, a list and two text views of one layout to typed fields, with no data
 * expressions. The public constructor maps views to slots once through mapBindings, and the
 * private one casts them into the parent. Afterwards mDirtyFlags alone tracks, under the instance
 * lock, whether a bind pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkLinearLayout;

public class DialogNoteBindingImpl extends DialogNoteBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvNoteList, 1);
        sViewsWithIds.put(R.id.tvNoteConfirm, 2);
        sViewsWithIds.put(R.id.tvNoteCancel, 3);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public DialogNoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: root at 0, rvNoteList at 1, tvNoteConfirm at 2 and tvNoteCancel at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogNoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is list, cancel, confirm, which reads slots 1, 3, 2.
        super(bindingComponent, root, 0
            , (stark.common.basic.view.container.StkRecycleView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll turns the initial -1 into 0x1 and requests the first pass. So
        // hasPendingBindings stays true until executeBindings runs.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
