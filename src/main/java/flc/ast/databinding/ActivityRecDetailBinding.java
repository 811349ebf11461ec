/*
 * Collects eight views of a detail layout, found by id in a single pass over root's tree.
 * mapBindings puts each view whose id is listed in the static table into the slot the table names.
 * The constructor copies slots 1 to 8 into typed fields. With no observable fields counted,
 * content reaches the screen only through calls on these views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

/** Binding for a resource's detail: its page, hot and collect figures, collect and share. */
public class ActivityRecDetailBinding extends ViewDataBinding {

    /**
     * Each id has its own slot. Adding a view means adding a table entry with the next number, a
     * field, a cast below, and raising the array size in step.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivDetailBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivShare, 3);
        sViewsWithIds.put(R.id.webView, 4);
        sViewsWithIds.put(R.id.tvHot, 5);
        sViewsWithIds.put(R.id.ivCollectState, 6);
        sViewsWithIds.put(R.id.tvCollectNum, 7);
        sViewsWithIds.put(R.id.ivCollect, 8);
    }
    @NonNull
    public final ImageView ivDetailBack;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView tvHot;
    @NonNull
    public final ImageView ivCollectState;
    @NonNull
    public final TextView tvCollectNum;
    @NonNull
    public final ImageView ivCollect;

    public ActivityRecDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 9 is the highest slot, 8, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        this.ivDetailBack = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.ivShare = (ImageView) bindings[3];
        // The view with id webView must be a WebView or a subclass, or this cast throws
        // ClassCastException at construction.
        this.webView = (WebView) bindings[4];
        this.tvHot = (TextView) bindings[5];
        this.ivCollectState = (ImageView) bindings[6];
        this.tvCollectNum = (TextView) bindings[7];
        this.ivCollect = (ImageView) bindings[8];
    }
}
