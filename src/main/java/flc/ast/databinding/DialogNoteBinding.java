/*
 * Declares typed, final references to a StkRecycleView list and two text views of one layout,
 * filled once by a subclass through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNoteBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNoteCancel;
    @NonNull
    public final TextView tvNoteConfirm;
    @NonNull
    public final stark.common.basic.view.container.StkRecycleView rvNoteList;
    /**
     * Fields are assigned by name, so declaring them in a different order from this parameter
     * order (list, cancel, confirm) changes nothing.
     */
    public DialogNoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkRecycleView rvNoteList
        , TextView tvNoteCancel
        , TextView tvNoteConfirm
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNoteList = rvNoteList;
        this.tvNoteCancel = tvNoteCancel;
        this.tvNoteConfirm = tvNoteConfirm;
    }
}
