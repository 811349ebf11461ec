/*
 * Pulls nine views out of an inflated layout for a translation screen: two language texts, an
 * input field, two images, a start text, a result container with its text, and a second image. The
 * static table numbers the ids from 1 to 9. mapBindings fills a ten-place array in one pass over
 * root, and the constructor casts every slot to its declared type. Nothing is observed, so screen
 * code reads and writes the layout only through these fields.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkLinearLayout;

/** Binding for translating recognised text: languages, input, result and read-aloud. */
public class ActivityRecTransBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivTransBack, 1);
        sViewsWithIds.put(R.id.tvFrom, 2);
        sViewsWithIds.put(R.id.tvTo, 3);
        // etContent is cast to EditText, so a plain TextView under that id would throw
        // ClassCastException when the binding is constructed.
        sViewsWithIds.put(R.id.etContent, 4);
        sViewsWithIds.put(R.id.ivRead, 5);
        sViewsWithIds.put(R.id.tvStart, 6);
        sViewsWithIds.put(R.id.llResult, 7);
        sViewsWithIds.put(R.id.tvResult, 8);
        sViewsWithIds.put(R.id.ivResRead, 9);
    }
    @NonNull
    public final ImageView ivTransBack;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final EditText etContent;
    @NonNull
    public final ImageView ivRead;
    @NonNull
    public final TextView tvStart;
    @NonNull
    public final StkLinearLayout llResult;
    @NonNull
    public final TextView tvResult;
    @NonNull
    public final ImageView ivResRead;

    public ActivityRecTransBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        this.ivTransBack = (ImageView) bindings[1];
        this.tvFrom = (TextView) bindings[2];
        this.tvTo = (TextView) bindings[3];
        this.etContent = (EditText) bindings[4];
        this.ivRead = (ImageView) bindings[5];
        this.tvStart = (TextView) bindings[6];
        // Slots 7 to 9 follow the table entries for llResult, tvResult and ivResRead. Renumbering
        // the table without changing these indices puts views into the wrong fields or fails a
        // cast.
        this.llResult = (StkLinearLayout) bindings[7];
        this.tvResult = (TextView) bindings[8];
        this.ivResRead = (ImageView) bindings[9];
    }
}
