/*
 * Binds StkResBean items into the item_update layout: the title, a thumbnail that Glide loads from
 * the bean's thumb URL, a collect count, a fixed collect icon and a formatted hot label. The count
 * and the two hot numbers come from a new Random on every bind, not from the bean.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.bean.StkResBean;

public class CollectAdapter extends StkProviderMultiAdapter<StkResBean> {

    public CollectAdapter() {
        addItemProvider(new CollectItemProvider());
    }

    public class CollectItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_update;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResBean resBean = (StkResBean) item;
            helper.setText(R.id.tvUpdateItemTitle, resBean.getName());
            Glide.with(helper.itemView).load(resBean.getThumbUrl()).into((ImageView) helper.getView(R.id.ivUpdateItemImg));
            // nextInt(5000) yields 0–4999, so the shown count falls in 1000–5999; a draw of 250
            // displays "1250".
            Random random = new Random();
            helper.setText(R.id.tvUpdateItemCollect, random.nextInt(5000) + 1000 + "");
            // The icon here is sc2 for every row, whatever the bean's selected flag says.
            helper.setImageResource(R.id.ivUpdateItemCollect, R.drawable.sc2);
            // Each draw is 0–8, and both are passed as format arguments to hot_text.
            int firstRange = random.nextInt(9);
            int lastRange = random.nextInt(9);
            helper.setText(R.id.tvUpdateItemHot, getContext().getString(R.string.hot_text, firstRange, lastRange));
        }
    }
}
