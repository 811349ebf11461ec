/*
 * Declares typed, final references to a StkRecycleView list and two text views of one layout, set
 * once by a subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBeatBinding extends ViewDataBinding {
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvBeatList;
    @NonNull
    public final TextView tvBeatCancel;
    @NonNull
    public final TextView tvBeatConfirm;
    /**
     * The two TextViews are positional, with cancel before confirm. Swapping them compiles but
     * binds each field to the other view.
     */
    public DialogBeatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkRecycleView rvBeatList
        , TextView tvBeatCancel
        , TextView tvBeatConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBeatList = rvBeatList;
        this.tvBeatCancel = tvBeatCancel;
        this.tvBeatConfirm = tvBeatConfirm;
    }
}
