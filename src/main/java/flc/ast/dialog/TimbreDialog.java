/*
 * Centered dialog that lists every BeatSoundType constant in a three-column grid for choosing the
 * click sound. setTimbre gives the current type, and initView preselects it. Taps move the
 * adapter's selected position. Confirm dismisses and, with a listener set, casts it to the
 * activity's timbre listener and hands the chosen type to the activity's beat setting manager.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.BeatSoundType;

import flc.ast.activity.MetronomeActivity;
import flc.ast.adapter.TimbreAdapter;
import flc.ast.databinding.DialogTimbreBinding;

import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class TimbreDialog extends BaseSmartDialog<DialogTimbreBinding> implements View.OnClickListener {

    /**
     * A null value, the default, matches no constant and leaves the first cell selected.
     */
    private BeatSoundType currentBeatSoundType;
    private TimbreListener listener;
    private List<BeatSoundType> beatSoundTypes;
    private TimbreAdapter timbreAdapter;

    public interface TimbreListener {

    }

    public TimbreDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView(View v) {
        mDataBinding.cancelText.setOnClickListener(this);
        mDataBinding.confirmText.setOnClickListener(this);
        // The list follows the enum's declaration order, so positions line up with values().
        beatSoundTypes = CollectionUtils.newArrayList(BeatSoundType.values());
        int index = 0;
        // The loop has no break, but enum constants are distinct, so at most one index matches.
        for (int i = 0; i < beatSoundTypes.size(); i++) {
            if (beatSoundTypes.get(i) == currentBeatSoundType) {
                index = i;
            }
        }
        mDataBinding.timbreList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        timbreAdapter = new TimbreAdapter();
        // The selection is an index into beatSoundTypes, not the type itself.
        timbreAdapter.selectedPosition = index;
        timbreAdapter.setList(beatSoundTypes);
        mDataBinding.timbreList.setAdapter(timbreAdapter);
        timbreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                timbreAdapter.selectedPosition = i;
                // Refreshes all cells so only the tapped one shows as selected.
                timbreAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvTimbreCancel:
                dismiss();
                break;
            case R.id.tvTimbreConfirm:
                dismiss();
                if (listener != null) {
                    // Looks the type up by the stored index in the same list that initView built.
                    BeatSoundType beatSoundType = beatSoundTypes.get(timbreAdapter.selectedPosition);
                    ((MetronomeActivity.MetronomeTimbreListener)listener).activity.mBeatSettingManager.setBeatSoundType(beatSoundType);
                }
                break;
        }
    }

    public void setListener(TimbreListener listener) {
        this.listener = listener;
    }

    public void setTimbre(BeatSoundType currentBeatSoundType) {
        this.currentBeatSoundType = currentBeatSoundType;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timbre;
    }
}
