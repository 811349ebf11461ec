/*
 * Binds a list row by id: a name text and an image. mapBindings fills a three-place array from the
 * row's root using the two-entry table, and the constructor casts slots 1 and 2 into fields.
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

/** Binding for a row of the language picker: the name and the selected mark. */
public class ItemTrlSelLanguageBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvName, 1);
        sViewsWithIds.put(R.id.ivSelected, 2);
    }
    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivSelected;

    public ItemTrlSelLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each inflated row gets its own binding instance, so these fields point at that row's
        // views only.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tvName = (TextView) bindings[1];
        this.ivSelected = (ImageView) bindings[2];
    }
}
