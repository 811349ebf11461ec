/*
 * Holds typed references to the collection screen's back button, list and empty-state text, found
 * once through a three-entry id-to-slot table and cast to their fields' types in the constructor.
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

/** Binding for the collection: its grid and the text shown when it is empty. */
public class ActivityCollectBinding extends ViewDataBinding {

    /**
     * Slots start at 1, so three entries need an array of 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivCollectBack, 1);
        sViewsWithIds.put(R.id.rvCollectList, 2);
        sViewsWithIds.put(R.id.tvCollectNoData, 3);
    }
    @NonNull
    public final ImageView ivCollectBack;
    @NonNull
    public final RecyclerView rvCollectList;
    @NonNull
    public final TextView tvCollectNoData;

    public ActivityCollectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing is rebound later.
        super(bindingComponent, root, 0);
        // No included layouts; each listed id found under root fills its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        // A view of another class at one of these ids makes its cast throw while the binding is
        // built.
        this.ivCollectBack = (ImageView) bindings[1];
        this.rvCollectList = (RecyclerView) bindings[2];
        this.tvCollectNoData = (TextView) bindings[3];
    }
}
