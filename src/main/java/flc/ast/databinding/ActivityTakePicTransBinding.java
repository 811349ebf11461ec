/*
 * Holds six views for a camera screen but looks none of them up itself. Being abstract, it relies
 * on a subclass to find the views and pass them to the constructor, which stores each one in a
 * final field. The local field count is handed unchanged to ViewDataBinding.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Base binding for the photo-translate screen, its fields named as the screen reads them: the
 * loading icon (ivRecTip), the loading row (llRecIng) and the back button (ivTakePicTransBack).
 */
public abstract class ActivityTakePicTransBinding extends ViewDataBinding {
    @NonNull
    public final CameraView cameraView;
    @NonNull
    public final ImageView ivLoading;
    @NonNull
    public final ImageView ivTakePhoto;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final StkLinearLayout loadingLayout;
    @NonNull
    public final StkTextView tvRecTip;

    /**
     * Arguments are matched to fields by position only. The three ImageView parameters sit next to
     * each other, so a subclass that passes them in the wrong order still compiles but fills the
     * wrong fields.
     */
    public ActivityTakePicTransBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CameraView cameraView
        , ImageView ivLoading
        , ImageView ivTakePhoto
        , ImageView ivBack
        , StkLinearLayout loadingLayout
        , StkTextView tvRecTip
        ) {
        // The superclass must be constructed first, as Java requires, before any of the final
        // fields below are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivLoading = ivLoading;
        this.ivTakePhoto = ivTakePhoto;
        this.ivBack = ivBack;
        this.loadingLayout = loadingLayout;
        this.tvRecTip = tvRecTip;
    }
}
