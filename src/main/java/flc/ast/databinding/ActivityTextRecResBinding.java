/*
 * Declares typed, final references to four views of one layout (two image views, a rounded image
 * view and a text view), set once by a subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityTextRecResBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivCopy;
    @NonNull
    public final android.widget.ImageView ivTextRecResBack;
    @NonNull
    public final stark.common.basic.view.RoundImageView ivTextRecResImg;
    @NonNull
    public final TextView tvDesc;
    /**
     * Stores the views in the order given. The two ImageView arguments share a type, so passing
     * ivCopy and ivTextRecResBack swapped would compile but bind each field to the other view.
     */
    public ActivityTextRecResBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivCopy
        , android.widget.ImageView ivTextRecResBack
        , stark.common.basic.view.RoundImageView ivTextRecResImg
        , TextView tvDesc
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCopy = ivCopy;
        this.ivTextRecResBack = ivTextRecResBack;
        this.ivTextRecResImg = ivTextRecResImg;
        this.tvDesc = tvDesc;
    }
}
