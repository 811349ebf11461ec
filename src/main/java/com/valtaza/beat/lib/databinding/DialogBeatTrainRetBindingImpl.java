/*
 * Binds the training result dialog's layout and exposes the score text and the confirm button,
 * both found by id.
 */
package com.valtaza.beat.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;

/** Binding for the training result: the score and the button that closes it. */
public class DialogBeatTrainRetBindingImpl extends ViewDataBinding {

    /**
     * The ids fill slots 1 and 2 of a three-slot array; adding a view means raising the count
     * passed to mapBindings as well.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvBeatTrainScore, 1);
        sViewsWithIds.put(R.id.tvBeatTrainRetConfirm, 2);
    }
    @NonNull
    public final TextView tvBeatTrainScore;
    @NonNull
    public final TextView tvBeatTrainRetConfirm;

    public DialogBeatTrainRetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts throw if either id resolves to a view that is not a TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 3, null, sViewsWithIds);
        this.tvBeatTrainScore = (TextView) bindings[1];
        this.tvBeatTrainRetConfirm = (TextView) bindings[2];
    }
}
