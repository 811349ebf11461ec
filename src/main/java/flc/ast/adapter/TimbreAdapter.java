/*
 * Lists BeatSoundType values by name in item_timbre and highlights the row whose binding position
 * equals selectedPosition. The adapter owns that index, and the provider reads it on each bind to
 * choose between the selected and unselected text colour and drawable. A change in selection
 * therefore needs a rebind before it shows.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;
import com.valtaza.beat.lib.core.BeatSoundType;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class TimbreAdapter extends StkProviderMultiAdapter<BeatSoundType> {

    /**
     * Index of the chosen sound type in the adapter; it starts at 0, so the first entry appears
     * chosen until a caller sets another.
     */
    public int selectedPosition;

    public TimbreAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new TimbreItemProvider());
    }

    public class TimbreItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_timbre;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            BeatSoundType beatSoundType = (BeatSoundType) item;
            helper.setText(R.id.tvTimbreItemText, beatSoundType.getName());
            // Both branches set colour and drawable, so a recycled row that was once selected is
            // reset.
            if (selectedPosition == helper.getBindingAdapterPosition()) {
                helper.setTextColor(R.id.tvTimbreItemText, Color.parseColor("#FFFFFF"));
                helper.setImageResource(R.id.ivTimbreItemSel, R.drawable.shape_note_sel);
            } else {
                helper.setTextColor(R.id.tvTimbreItemText, Color.parseColor("#313131"));
                helper.setImageResource(R.id.ivTimbreItemSel, R.drawable.shape_note_not_sel);
            }
        }
    }
}
