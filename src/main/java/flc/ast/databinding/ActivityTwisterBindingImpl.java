/*
 * Locates eleven id-marked views of one layout, plus its root, and passes them, cast to their
 * types, to the parent constructor. The layout has no variables or expressions. After construction
 * the only moving part is mDirtyFlags, which invalidateAll sets to 0x1 and executeBindings clears
 * under the instance lock, and which hasPendingBindings reads.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityTwisterBindingImpl extends ActivityTwisterBinding {

    /**
     * Ids get slots 1 to 11. Slot 0 is the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTwisterBack, 1);
        sViewsWithIds.put(R.id.tvTwisterLevel, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.tvTwisterProblem, 4);
        sViewsWithIds.put(R.id.llTwisterAnswer, 5);
        sViewsWithIds.put(R.id.tvTwisterAnswer, 6);
        sViewsWithIds.put(R.id.rlTwisterLast, 7);
        sViewsWithIds.put(R.id.tvTwisterLast, 8);
        sViewsWithIds.put(R.id.ivTwisterTip, 9);
        sViewsWithIds.put(R.id.rlTwisterNext, 10);
        sViewsWithIds.put(R.id.tvTwisterNext, 11);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityTwisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private ActivityTwisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's parameter order with slots from the table. They read
        // event1Container 3, ivTwisterBack 1, ivTwisterTip 9, llTwisterAnswer 5, rlTwisterLast 7
        // and rlTwisterNext 10. The five text views follow: tvTwisterAnswer 6, tvTwisterLast 8,
        // tvTwisterLevel 2, tvTwisterNext 11 and tvTwisterProblem 4.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[7]
            , (stark.common.basic.view.container.StkRelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, so the first pass is requested only once every field is set.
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
            // With nothing to evaluate, clearing the flag is all a pass does.
            mDirtyFlags = 0;
        }
    }
}
