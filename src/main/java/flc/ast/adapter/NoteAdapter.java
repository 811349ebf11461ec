/*
 * Shows a list of integers as note cells in item_note, each rendering its value as text and
 * highlighting the row whose position equals selectedPosition. Callers update selectedPosition and
 * request a rebind; convert reads the field each time a row is bound to pick the text colour and
 * background drawable.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class NoteAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Adapter position of the highlighted note; an int field starts at 0, so row 0 is highlighted
     * before any selection is made.
     */
    public int selectedPosition;

    public NoteAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new NoteItemProvider());
    }

    public class NoteItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_note;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // Concatenating with "" turns the Integer into its decimal text, so 4 becomes "4".
            helper.setText(R.id.tvNoteItemText, item + "");
            if (selectedPosition == helper.getBindingAdapterPosition()) {
                helper.setTextColor(R.id.tvNoteItemText, Color.parseColor("#FFFFFF"));
                helper.setImageResource(R.id.ivNoteItemSel, R.drawable.shape_note_sel);
            } else {
                helper.setTextColor(R.id.tvNoteItemText, Color.parseColor("#313131"));
                helper.setImageResource(R.id.ivNoteItemSel, R.drawable.shape_note_not_sel);
            }
        }
    }
}
