/*
 * Finds five views in an inflated layout by id and keeps them in final fields. The static table
 * gives each id a slot in an array, and mapBindings fills that array in one walk of root's view
 * tree. The constructor then casts each slot to its field's type.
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

import stark.common.basic.view.container.StkEvent1Container;

/** Binding for a plant's result: its picture, name and description. */
public class ActivityPlantRecResBinding extends ViewDataBinding {

    /**
     * Slots run from 1 to 5 without gaps, and slot 0 is never read, which is why the array
     * requested below has six places.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPlantRecResBack, 1);
        sViewsWithIds.put(R.id.eventContainer, 2);
        sViewsWithIds.put(R.id.ivPlantImage, 3);
        sViewsWithIds.put(R.id.tvPlantName, 4);
        sViewsWithIds.put(R.id.tvPlantDesc, 5);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkEvent1Container eventContainer;
    @NonNull
    public final ImageView ivPlantImage;
    @NonNull
    public final TextView tvPlantName;
    @NonNull
    public final TextView tvPlantDesc;

    public ActivityPlantRecResBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A local field count of 0 registers no observable fields, so this binding never rebinds
        // on data changes and only hands out views.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        // If the view found for eventContainer is not a StkEvent1Container or a subclass, this
        // cast throws ClassCastException while the binding is built.
        this.eventContainer = (StkEvent1Container) bindings[2];
        this.ivPlantImage = (ImageView) bindings[3];
        this.tvPlantName = (TextView) bindings[4];
        this.tvPlantDesc = (TextView) bindings[5];
    }
}
