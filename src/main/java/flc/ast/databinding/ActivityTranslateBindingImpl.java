/*
 * Gives typed references to fifteen id-marked views of one layout, plus its root, with no data
 * expressions. The views are an edit text, two event containers, six image views, a linear layout,
 * a SlideRecyclerView and four text views. mapBindings fills a 16-slot array once, and the private
 * constructor casts each slot into the parent's fields. The class then only tracks, under its own
 * lock, whether a bind pass is pending.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkEvent5Container;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityTranslateBindingImpl extends ActivityTranslateBinding {

    /**
     * Each put fixes a slot from 1 to 15, and the constructor's casts must use the same numbers.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTranslateBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.tvFrom, 3);
        sViewsWithIds.put(R.id.tvTo, 4);
        sViewsWithIds.put(R.id.etInput, 5);
        sViewsWithIds.put(R.id.ivRead, 6);
        sViewsWithIds.put(R.id.llRes, 7);
        sViewsWithIds.put(R.id.tvRes, 8);
        sViewsWithIds.put(R.id.ivResRead, 9);
        sViewsWithIds.put(R.id.tvStart, 10);
        sViewsWithIds.put(R.id.ivSpeechTrans, 11);
        sViewsWithIds.put(R.id.ivTakePicTrans, 12);
        sViewsWithIds.put(R.id.ivImage, 13);
        sViewsWithIds.put(R.id.rvRecordList, 14);
        sViewsWithIds.put(R.id.event5Container, 15);
    }
    // non-zero while a rebind is pending
    public long mDirtyFlags = -1L;

    public ActivityTranslateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root's slot 0 plus the 15 mapped ids. Null means there are no included layouts
        // to bind.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    private ActivityTranslateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the parent's order while the indices follow the slot table. The first
        // cast, an EditText, reads R.id.etInput's slot 5, and the second reads
        // R.id.event1Container's slot 2. Swapping two TextView slots here would compile and run,
        // but show text in the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (StkEvent1Container) bindings[2]
            , (StkEvent5Container) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
            , (flc.ast.view.SlideRecyclerView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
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
        // Returns true for any id while storing nothing, since the layout has no variables.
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
