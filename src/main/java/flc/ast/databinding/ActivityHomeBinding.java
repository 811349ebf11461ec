/*
 * Holds typed references to the home screen's column of entries and its two lists, found once
 * through a three-entry id-to-slot table and cast to their fields' types in the constructor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jjzsbk.fulls.R;

/** Binding for the home screen: the column of entries and the two resource lists. */
public class ActivityHomeBinding extends ViewDataBinding {

    /**
     * Slots start at 1, so three entries need an array of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llHomeEntries, 1);
        sViewsWithIds.put(R.id.rvRecommend, 2);
        sViewsWithIds.put(R.id.rvUpdate, 3);
    }
    @NonNull
    public final LinearLayout llHomeEntries;
    @NonNull
    public final RecyclerView rvRecommend;
    @NonNull
    public final RecyclerView rvUpdate;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing is rebound.
        super(bindingComponent, root, 0);
        // No included layouts; each listed id found under root fills its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // Slot 1 must be a LinearLayout and slots 2 and 3 RecyclerViews, or the casts throw.
        this.llHomeEntries = (LinearLayout) bindings[1];
        this.rvRecommend = (RecyclerView) bindings[2];
        this.rvUpdate = (RecyclerView) bindings[3];
    }
}
