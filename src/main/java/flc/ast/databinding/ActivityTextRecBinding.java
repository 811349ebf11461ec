package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the text-recognition screen. It holds the camera preview, the capture and tip
 * icons, the back button, and the in-progress row and tip text.
 */
public abstract class ActivityTextRecBinding extends ViewDataBinding {
    @NonNull
    public final com.otaliastudios.cameraview.CameraView cameraView;
    @NonNull
    public final android.widget.ImageView ivRecTip;
    @NonNull
    public final android.widget.ImageView ivTakePhoto;
    @NonNull
    public final android.widget.ImageView ivTextRecBack;
    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout llRecIng;
    @NonNull
    public final stark.common.basic.view.StkTextView tvRecTip;
    /**
     * The parent receives _localFieldCount. The subclass passes 0 because no observable fields are
     * watched.
     */
    public ActivityTextRecBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.otaliastudios.cameraview.CameraView cameraView
        , android.widget.ImageView ivRecTip
        , android.widget.ImageView ivTakePhoto
        , android.widget.ImageView ivTextRecBack
        , stark.common.basic.view.container.StkLinearLayout llRecIng
        , stark.common.basic.view.StkTextView tvRecTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivRecTip = ivRecTip;
        this.ivTakePhoto = ivTakePhoto;
        this.ivTextRecBack = ivTextRecBack;
        this.llRecIng = llRecIng;
        this.tvRecTip = tvRecTip;
    }
}
