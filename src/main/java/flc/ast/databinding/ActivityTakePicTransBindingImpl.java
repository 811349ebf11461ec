/*
 * Gives typed references to the views of one inflated layout (a camera view, three image views, a
 * linear layout and a text view) and has no data expressions. The public constructor collects the
 * views into an array indexed by sViewsWithIds. The private constructor casts those slots into the
 * parent's fields. After that, the dirty flag only records whether a bind pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityTakePicTransBindingImpl extends ActivityTakePicTransBinding {

    /**
     * Slot 0 of the mapBindings array is the root, so the six ids take slots 1 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTakePicTransBack, 1);
        sViewsWithIds.put(R.id.cameraView, 2);
        sViewsWithIds.put(R.id.tvRecTip, 3);
        sViewsWithIds.put(R.id.llRecIng, 4);
        sViewsWithIds.put(R.id.ivRecTip, 5);
        sViewsWithIds.put(R.id.ivTakePhoto, 6);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityTakePicTransBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 is the root slot plus the six ids. Null means there are no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ActivityTakePicTransBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot its id was given above. For example, R.id.cameraView is put at
        // 2 and read from bindings[2]. If a slot changes on one side only, the parent gets the
        // wrong view, or a ClassCastException is thrown when the types differ.
        super(bindingComponent, root, 0
            , (com.otaliastudios.cameraview.CameraView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[4]
            , (stark.common.basic.view.StkTextView) bindings[3]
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
        // The layout declares no variables, so any id is accepted and its value is dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so clearing the flags under the lock is the whole
            // pass.
            mDirtyFlags = 0;
        }
    }
}
