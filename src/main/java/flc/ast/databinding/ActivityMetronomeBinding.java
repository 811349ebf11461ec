/*
 * Holds typed references to the metronome layout's views, found once through an eleven-entry
 * id-to-slot table and cast to their fields' types in the constructor. MetronomeActivity reads
 * these fields to wire its clicks, show the bpm, settings and countdown, and hand beatView's
 * listener to the settings manager.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.BeatView;

/** Binding for the metronome: the bpm and its controls, the beats, play, and the dialogs' entries. */
public class ActivityMetronomeBinding extends ViewDataBinding {

    /**
     * Slots 1 to 11, so the array passed below needs 12 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ivMetronomeBack, 1);
        sViewsWithIds.put(R.id.tvBpm, 2);
        // Slots 3 and 4 are TextViews despite their iv names.
        sViewsWithIds.put(R.id.ivBpmReduce, 3);
        sViewsWithIds.put(R.id.ivBpmAdd, 4);
        // Slot 5 is the beat view from the beat library.
        sViewsWithIds.put(R.id.beatView, 5);
        sViewsWithIds.put(R.id.tvPlay, 6);
        sViewsWithIds.put(R.id.tvBeat, 7);
        sViewsWithIds.put(R.id.tvNote, 8);
        sViewsWithIds.put(R.id.tvTimbre, 9);
        sViewsWithIds.put(R.id.tvSetting, 10);
        // Slot 11 shows the countdown as hours, minutes and seconds.
        sViewsWithIds.put(R.id.tvTiming, 11);
    }
    @NonNull
    public final ImageView ivMetronomeBack;
    @NonNull
    public final TextView tvBpm;
    @NonNull
    public final TextView ivBpmReduce;
    @NonNull
    public final TextView ivBpmAdd;
    @NonNull
    public final BeatView beatView;
    @NonNull
    public final TextView tvPlay;
    @NonNull
    public final TextView tvBeat;
    @NonNull
    public final TextView tvNote;
    @NonNull
    public final TextView tvTimbre;
    @NonNull
    public final TextView tvSetting;
    @NonNull
    public final TextView tvTiming;

    public ActivityMetronomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, so nothing is rebound.
        super(bindingComponent, root, 0);
        // No included layouts; each listed id found under root fills its slot.
        Object[] bindings = mapBindings(bindingComponent, root, 12, null, sViewsWithIds);
        this.ivMetronomeBack = (ImageView) bindings[1];
        this.tvBpm = (TextView) bindings[2];
        this.ivBpmReduce = (TextView) bindings[3];
        this.ivBpmAdd = (TextView) bindings[4];
        // The cast throws if the layout holds another class at this id.
        this.beatView = (BeatView) bindings[5];
        this.tvPlay = (TextView) bindings[6];
        this.tvBeat = (TextView) bindings[7];
        this.tvNote = (TextView) bindings[8];
        this.tvTimbre = (TextView) bindings[9];
        this.tvSetting = (TextView) bindings[10];
        this.tvTiming = (TextView) bindings[11];
    }
}
