/*
 * Holds typed references to the plant recognition layout's views, found once when the binding is
 * created. The static table gives each of its seven ids a slot; mapBindings fills an 8-slot array
 * by it and the constructor casts each slot to its field's type.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;
import com.otaliastudios.cameraview.CameraView;

/** Binding for plant recognition: the camera, the shutter, the records and the loading row. */
public class ActivityPlantRecBinding extends ViewDataBinding {

    /**
     * Slots start at 1, so seven entries need an array of 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivPlantRecBack, 1);
        sViewsWithIds.put(R.id.ivPlantRecRecord, 2);
        // Slot 3 is the camera preview view.
        sViewsWithIds.put(R.id.cameraView, 3);
        sViewsWithIds.put(R.id.tvRecTip, 4);
        // Slot 5 is the loading row and slot 6 the image inside it.
        sViewsWithIds.put(R.id.llRecLoading, 5);
        sViewsWithIds.put(R.id.ivRecLoading, 6);
        sViewsWithIds.put(R.id.ivTakePhoto, 7);
    }
    @NonNull
    public final ImageView ivPlantRecBack;
    @NonNull
    public final ImageView ivPlantRecRecord;
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final TextView tvRecTip;
    @NonNull
    public final LinearLayout llRecLoading;
    @NonNull
    public final ImageView ivRecLoading;
    @NonNull
    public final ImageView ivTakePhoto;

    public ActivityPlantRecBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing is rebound.
        super(bindingComponent, root, 0);
        // No included layouts; each listed id found under root fills its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        this.ivPlantRecBack = (ImageView) bindings[1];
        this.ivPlantRecRecord = (ImageView) bindings[2];
        // The cast throws if the view at this id is not a CameraView.
        this.cameraView = (CameraView) bindings[3];
        this.tvRecTip = (TextView) bindings[4];
        this.llRecLoading = (LinearLayout) bindings[5];
        this.ivRecLoading = (ImageView) bindings[6];
        this.ivTakePhoto = (ImageView) bindings[7];
    }
}
