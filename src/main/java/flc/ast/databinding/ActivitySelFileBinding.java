/*
 * Binds eleven views of a selection screen: a back image, three tab texts, a select-all text,
 * three StkRecycleView lists, a RelativeLayout, a count text and a start image. The static table
 * maps each id to slots 1 to 11. mapBindings fills a twelve-place array from root's tree, and the
 * constructor casts each slot. No local fields are observed, so the binding only hands out these
 * view references.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

import stark.common.basic.view.container.StkRecycleView;

/** Binding for choosing what to send: the three tabs and lists, select-all, the count and start. */
public class ActivitySelFileBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivSelFileBack, 1);
        // Tabs sit in slots 2 to 4 and their lists in slots 6 to 8, in the same order: picture,
        // video, contacts. A tab's slot plus 4 gives its list's slot; for example, tvVideo is at 3
        // and rvVideo at 7.
        sViewsWithIds.put(R.id.tvPicture, 2);
        sViewsWithIds.put(R.id.tvVideo, 3);
        sViewsWithIds.put(R.id.tvContacts, 4);
        sViewsWithIds.put(R.id.tvAllSel, 5);
        sViewsWithIds.put(R.id.rvPicture, 6);
        sViewsWithIds.put(R.id.rvVideo, 7);
        sViewsWithIds.put(R.id.rvContacts, 8);
        sViewsWithIds.put(R.id.rlIsNet, 9);
        sViewsWithIds.put(R.id.tvSelNum, 10);
        sViewsWithIds.put(R.id.ivStart, 11);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvPicture;
    @NonNull
    public final TextView tvVideo;
    @NonNull
    public final TextView tvContacts;
    @NonNull
    public final TextView tvAllSel;
    @NonNull
    public final StkRecycleView rvPicture;
    @NonNull
    public final StkRecycleView rvVideo;
    @NonNull
    public final StkRecycleView rvContacts;
    @NonNull
    public final RelativeLayout rlIsNet;
    @NonNull
    public final TextView tvSelNum;
    @NonNull
    public final ImageView ivStart;

    public ActivitySelFileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array size 12 is the highest slot, 11, plus one.
        Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.tvPicture = (TextView) bindings[2];
        this.tvVideo = (TextView) bindings[3];
        this.tvContacts = (TextView) bindings[4];
        this.tvAllSel = (TextView) bindings[5];
        // The three lists are cast to StkRecycleView, so each matching id must name that class or
        // a subclass in the layout.
        this.rvPicture = (StkRecycleView) bindings[6];
        this.rvVideo = (StkRecycleView) bindings[7];
        this.rvContacts = (StkRecycleView) bindings[8];
        // rlIsNet is cast to the plain RelativeLayout, so any RelativeLayout subclass under that
        // id is accepted.
        this.rlIsNet = (RelativeLayout) bindings[9];
        this.tvSelNum = (TextView) bindings[10];
        this.ivStart = (ImageView) bindings[11];
    }
}
