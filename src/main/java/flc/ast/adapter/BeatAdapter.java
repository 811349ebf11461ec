/*
 * Shows a list of integers as selectable beat cells in item_beat, one row per value, and styles
 * one row as selected. The adapter holds the selection index in selectedPosition, and
 * BeatItemProvider reads it on each bind to choose the text colour and background drawable.
 * Callers change the field and then request a rebind for the new styling to appear.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class BeatAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Adapter position of the highlighted row; as an int field it starts at 0, so the first row
     * looks selected until a caller sets another value.
     */
    public int selectedPosition;

    public BeatAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new BeatItemProvider());
    }

    public class BeatItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_beat;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            helper.setText(R.id.tvBeatItemText, item + "");
            // Both branches set colour and drawable, so a recycled holder that was once selected
            // is reset when it shows another row.
            if (selectedPosition == helper.getBindingAdapterPosition()) {
                helper.setTextColor(R.id.tvBeatItemText, Color.parseColor("#FFFFFF"));
                helper.setImageResource(R.id.ivBeatItemSel, R.drawable.shape_note_sel);
            } else {
                helper.setTextColor(R.id.tvBeatItemText, Color.parseColor("#313131"));
                helper.setImageResource(R.id.ivBeatItemSel, R.drawable.shape_note_not_sel);
            }
        }
    }
}
