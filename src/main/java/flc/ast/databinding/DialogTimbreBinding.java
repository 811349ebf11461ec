/*
 * Finds three views of a dialog by id: a StkRecycleView list and two texts. The static table gives
 * them slots 1 to 3, mapBindings fills a four-place array from root, and the constructor casts
 * each slot into a field named by role.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkRecycleView;

/** Binding for the timbre dialog: the list of timbres, cancel and confirm. */
public class DialogTimbreBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rvTimbreList, 1);
        sViewsWithIds.put(R.id.tvTimbreCancel, 2);
        sViewsWithIds.put(R.id.tvTimbreConfirm, 3);
    }
    /**
     * Field names differ from the ids: timbreList comes from rvTimbreList, cancelText from
     * tvTimbreCancel and confirmText from tvTimbreConfirm.
     */
    @NonNull
    public final StkRecycleView timbreList;
    @NonNull
    public final TextView cancelText;
    @NonNull
    public final TextView confirmText;

    public DialogTimbreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is the highest slot, 3, plus one. Slot 0 is not used by any field.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.timbreList = (StkRecycleView) bindings[1];
        this.cancelText = (TextView) bindings[2];
        this.confirmText = (TextView) bindings[3];
    }
}
