/*
 * Gathers five views from an inflated layout: a back image, a clear text, an event container, a
 * list and an empty-state text. The static table assigns slots 1 to 5, and mapBindings fills them
 * from root's tree. The constructor casts the slots in the same order. The eventContainer id also
 * appears in ActivityPlantRecResBinding, but each binding searches only under its own root.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkEvent1Container;

/** Binding for the recognition records: the list, its clear button and the empty text. */
public class ActivityRecRecordBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivRecRecordBack, 1);
        sViewsWithIds.put(R.id.tvRecRecordClear, 2);
        sViewsWithIds.put(R.id.eventContainer, 3);
        sViewsWithIds.put(R.id.rvRecord, 4);
        sViewsWithIds.put(R.id.tvNoRecord, 5);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvRecRecordClear;
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final RecyclerView rvRecord;
    @NonNull
    public final TextView tvNoRecord;

    public ActivityRecRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 6 is the highest slot, 5, plus one. Slot 0 is left unread by the fields.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.tvRecRecordClear = (TextView) bindings[2];
        this.eventContainer = (StkEvent1Container) bindings[3];
        // rvRecord is typed as the base RecyclerView, so any RecyclerView subclass in the layout
        // casts without error.
        this.rvRecord = (RecyclerView) bindings[4];
        this.tvNoRecord = (TextView) bindings[5];
    }
}
