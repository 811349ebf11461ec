/*
 * Finds five views of a language picker by id: a back image, two texts and two lists. The static
 * table gives them slots 1 to 5, mapBindings fills a six-place array from root, and the
 * constructor casts each slot into its field in order.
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

/** Binding for the language picker: the two sides and the common and full lists. */
public class ActivitySelLanguageBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSelLanguageBack, 1);
        sViewsWithIds.put(R.id.tvFrom, 2);
        sViewsWithIds.put(R.id.tvTo, 3);
        sViewsWithIds.put(R.id.rvGeneralLanguage, 4);
        sViewsWithIds.put(R.id.rvAllLanguage, 5);
    }
    /**
     * Some fields differ from their ids: backImage comes from ivSelLanguageBack,
     * generalLanguageList from rvGeneralLanguage and allLanguageList from rvAllLanguage.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvTo;
    @NonNull
    public final RecyclerView generalLanguageList;
    @NonNull
    public final RecyclerView allLanguageList;

    public ActivitySelLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 6 is the highest slot, 5, plus one. If an id is absent from the layout, its
        // slot stays null and so does its field.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        this.backImage = (ImageView) bindings[1];
        this.tvFrom = (TextView) bindings[2];
        this.tvTo = (TextView) bindings[3];
        this.generalLanguageList = (RecyclerView) bindings[4];
        this.allLanguageList = (RecyclerView) bindings[5];
    }
}
