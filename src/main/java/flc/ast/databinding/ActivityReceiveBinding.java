/*
 * Finds four views by id, an image, a progress bar and two texts, and keeps them in final fields.
 * The static table sets slots 1 to 4, mapBindings fills a five-place array from root, and the
 * constructor casts each slot in order.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

/** Binding for receiving: the progress and the button that closes the screen. */
public class ActivityReceiveBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivReceiveBack, 1);
        sViewsWithIds.put(R.id.pbReceive, 2);
        sViewsWithIds.put(R.id.tvReceiveProgress, 3);
        sViewsWithIds.put(R.id.tvConfirm, 4);
    }
    /**
     * Field names differ from the ids: backImage comes from ivReceiveBack, progressBar from
     * pbReceive, progressText from tvReceiveProgress and confirmText from tvConfirm.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView progressText;
    @NonNull
    public final TextView confirmText;

    public ActivityReceiveBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.backImage = (ImageView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.progressText = (TextView) bindings[3];
        this.confirmText = (TextView) bindings[4];
    }
}
