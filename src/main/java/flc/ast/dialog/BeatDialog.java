/*
 * Bottom-anchored dialog that lets the user pick a beat count from 1 to 16 in a six-column grid.
 * setBeat supplies the current count, and initView uses it to preselect the matching cell. Taps
 * move a single selection that the adapter holds. Confirm dismisses the dialog and, when a
 * listener was set, casts it to the activity's beat listener and writes the chosen count into the
 * activity's beat setting manager. Cancel only dismisses.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jjzsbk.fulls.R;

import flc.ast.activity.MetronomeActivity;
import flc.ast.adapter.BeatAdapter;
import flc.ast.databinding.DialogBeatBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class BeatDialog extends BaseSmartDialog<DialogBeatBinding> implements View.OnClickListener {

    /**
     * Only initView reads this value, so setBeat has to run before the view is built for the
     * preselection to reflect it.
     */
    private int currentBeats;
    private BeatListener listener;
    private List<Integer> beatList;
    private BeatAdapter beatAdapter;

    public interface BeatListener {

    }

    public BeatDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        mDataBinding.tvBeatCancel.setOnClickListener(this);
        mDataBinding.tvBeatConfirm.setOnClickListener(this);
        beatList = new ArrayList<>();
        for (int i = 1; i <= 16; i++) {
            beatList.add(i);
        }
        // Falls back to the first cell when no entry matches, so the default 0 selects beat 1.
        int index = 0;
        for (int i = 0; i < beatList.size(); i++) {
            if (beatList.get(i) == currentBeats) {
                index = i;
                break;
            }
        }
        mDataBinding.rvBeatList.setLayoutManager(new GridLayoutManager(getContext(), 6));
        beatAdapter = new BeatAdapter();
        mDataBinding.rvBeatList.setAdapter(beatAdapter);
        // selectedPosition is an index into beatList, not a beat value: a current count of 4 gives
        // index 3.
        beatAdapter.selectedPosition = index;
        beatAdapter.setList(beatList);
        beatAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                beatAdapter.selectedPosition = i;
                // Redraws every cell so the old highlight clears and the new one shows.
                beatAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBeatCancel:
                dismiss();
                break;
            case R.id.tvBeatConfirm:
                dismiss();
                if (listener != null) {
                    // Maps the chosen cell back to its value, so index 15 sends 16 beats.
                    int beat = beatList.get(beatAdapter.selectedPosition);
                    ((MetronomeActivity.MetronomeBeatListener)listener).activity.mBeatSettingManager.setBeats(beat);
                }
                break;
        }
    }

    public void setBeat(int currentBeats) {
        this.currentBeats = currentBeats;
    }

    public void setListener(BeatListener listener) {
        this.listener = listener;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_beat;
    }
}
