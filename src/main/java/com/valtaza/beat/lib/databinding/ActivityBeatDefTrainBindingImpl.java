/*
 * Binds the rhythm training layout by looking up three views by id and exposing them as typed
 * fields; the 0 passed to super means the layout observes no fields.
 */
package com.valtaza.beat.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.BeatTrainView;

/** Binding for the rhythm training screen: the pattern view and the text shown when there is no exercise. */
public class ActivityBeatDefTrainBindingImpl extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is not in the
     * table and is never read here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivBeatTrainBack, 1);
        sViewsWithIds.put(R.id.beatTrainView, 2);
        sViewsWithIds.put(R.id.tvBeatTrainEmpty, 3);
    }
    @NonNull
    public final ImageView ivBeatTrainBack;
    @NonNull
    public final BeatTrainView beatTrainView;
    @NonNull
    public final TextView tvBeatTrainEmpty;

    public ActivityBeatDefTrainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots cover indices 0 to 3, so every index in sViewsWithIds must stay below this
        // count; a cast below throws if the view at that id has another type.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        this.ivBeatTrainBack = (ImageView) bindings[1];
        this.beatTrainView = (BeatTrainView) bindings[2];
        this.tvBeatTrainEmpty = (TextView) bindings[3];
    }
}
