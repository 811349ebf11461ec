/*
 * Holds typed references to the send screen's views, found once when the binding is created. The
 * static table gives each id a slot; mapBindings fills a 13-slot array by it and the constructor
 * casts each slot to its field's type. The slots run in screen order: back, the four size lines,
 * the QR area, then the progress area.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

/** Binding for sending: the sizes, the QR code of this device, then the progress. */
public class ActivityFileSendShowQrBinding extends ViewDataBinding {

    /**
     * Slots 1 to 12, so the array passed below needs 13 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id ivSendBack fills the field ivBack.
        sViewsWithIds.put(R.id.ivSendBack, 1);
        // Slots 2 to 5 are the total, picture, video and contacts size lines.
        sViewsWithIds.put(R.id.tvFileSize, 2);
        sViewsWithIds.put(R.id.tvPicSize, 3);
        sViewsWithIds.put(R.id.tvVideoSize, 4);
        sViewsWithIds.put(R.id.tvContactsSize, 5);
        // Slots 6 and 7 are the QR container and the image inside it.
        sViewsWithIds.put(R.id.llQrCode, 6);
        sViewsWithIds.put(R.id.ivQrCode, 7);
        // Slots 8 to 12 are the progress container, its state text, bar, percentage text and
        // confirm button.
        sViewsWithIds.put(R.id.llSendProgress, 8);
        sViewsWithIds.put(R.id.tvSendState, 9);
        sViewsWithIds.put(R.id.pbSend, 10);
        sViewsWithIds.put(R.id.tvProgress, 11);
        sViewsWithIds.put(R.id.tvConfirm, 12);
    }
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView tvFileSize;
    @NonNull
    public final TextView tvPicSize;
    @NonNull
    public final TextView tvVideoSize;
    @NonNull
    public final TextView tvContactsSize;
    @NonNull
    public final LinearLayout llQrCode;
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final LinearLayout llSendProgress;
    @NonNull
    public final TextView tvSendState;
    @NonNull
    public final ProgressBar pbSend;
    @NonNull
    public final TextView tvProgress;
    @NonNull
    public final TextView tvConfirm;

    public ActivityFileSendShowQrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so the binding has nothing to rebind.
        super(bindingComponent, root, 0);
        // No included layouts; each listed id found under root fills its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 13, null, sViewsWithIds);
        // Each cast throws if the view at that id is of another class, e.g. slot 10 must be a
        // ProgressBar.
        this.ivBack = (ImageView) bindings[1];
        this.tvFileSize = (TextView) bindings[2];
        this.tvPicSize = (TextView) bindings[3];
        this.tvVideoSize = (TextView) bindings[4];
        this.tvContactsSize = (TextView) bindings[5];
        this.llQrCode = (LinearLayout) bindings[6];
        this.ivQrCode = (ImageView) bindings[7];
        this.llSendProgress = (LinearLayout) bindings[8];
        this.tvSendState = (TextView) bindings[9];
        this.pbSend = (ProgressBar) bindings[10];
        this.tvProgress = (TextView) bindings[11];
        this.tvConfirm = (TextView) bindings[12];
    }
}
