/*
 * Draws one indicator dot per integer in the list. The dot at selectedPosition uses the selected
 * drawable and every other dot uses the unselected one. The item values do not affect what is
 * drawn; only the row position does.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class IndicatorAdapter extends StkProviderMultiAdapter<Integer> {

    /**
     * Position of the highlighted dot; it defaults to 0 and is read only during binding, so a
     * change shows once the affected rows are rebound.
     */
    public int selectedPosition;

    public IndicatorAdapter() {
        addItemProvider(new StkSingleSpanProvider(40));
        addItemProvider(new IndicatorItemProvider());
    }

    public class IndicatorItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_indicator;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            Integer count = (Integer) item;
            if (helper.getBindingAdapterPosition() == selectedPosition) {
                helper.setImageResource(R.id.ivIndicatorItemImg, R.drawable.shape_indic_sel);
            } else {
                helper.setImageResource(R.id.ivIndicatorItemImg, R.drawable.shape_indic_not_sel);
            }
        }
    }
}
