/*
 * Binds StkResBean recommendations into item_recommend with a title, a thumbnail Glide loads from
 * the thumb URL, a collect count, a collect icon and a hot label. The icon follows the bean's
 * selected flag. The count and the hot numbers are drawn from a new Random on each bind rather
 * than read from the bean.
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
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class RecommendAdapter extends StkProviderMultiAdapter<StkResBean> {

    public RecommendAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new RecommendItemProvider());
    }

    public class RecommendItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_recommend;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResBean resBean = (StkResBean) item;
            helper.setText(R.id.tvRecommendItemTitle, resBean.getName());
            Glide.with(helper.itemView).load(resBean.getThumbUrl()).into((ImageView) helper.getView(R.id.ivRecommendItemImg));
            Random random = new Random();
            // nextInt(5000) gives 0–4999, so the count lies in 1000–5999; a draw of 3210 prints
            // "4210".
            helper.setText(R.id.tvRecommendItemCollect, random.nextInt(5000) + 1000 + "");
            // Selected beans show sc2 and the others sc1; setting the icon in both branches resets
            // recycled rows.
            if (resBean.isSelected()) {
                helper.setImageResource(R.id.ivRecommendItemCollect, R.drawable.sc2);
            } else {
                helper.setImageResource(R.id.ivRecommendItemCollect, R.drawable.sc1);
            }
            // Each value is 0–8, and both fill the placeholders of hot_text.
            int firstRange = random.nextInt(9);
            int lastRange = random.nextInt(9);
            helper.setText(R.id.tvRecommendItemHot, getContext().getString(R.string.hot_text, firstRange, lastRange));
        }
    }
}
