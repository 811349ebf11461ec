/*
 * Binds StkResBean items into item_update with a title, a thumbnail Glide loads from the thumb
 * URL, a collect count, a collect icon and a hot label. The icon follows the bean's selected flag.
 * The count and the two hot numbers come from a new Random on each bind, so they do not depend on
 * the bean.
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

public class UpdateAdapter extends StkProviderMultiAdapter<StkResBean> {

    public UpdateAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new UpdateItemProvider());
    }

    public class UpdateItemProvider extends BaseItemProvider {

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
            Random random = new Random();
            // nextInt(5000) returns 0–4999 and 1000 is added, so a draw of 42 shows "1042" and the
            // highest possible value is 5999.
            helper.setText(R.id.tvUpdateItemCollect, random.nextInt(5000) + 1000 + "");
            // Selected beans get sc2 and unselected ones sc1; both branches set the icon, so
            // recycled rows never keep a stale state.
            if (resBean.isSelected()) {
                helper.setImageResource(R.id.ivUpdateItemCollect, R.drawable.sc2);
            } else {
                helper.setImageResource(R.id.ivUpdateItemCollect, R.drawable.sc1);
            }
            // Both numbers are in 0–8 and are substituted into hot_text in this order.
            int firstRange = random.nextInt(9);
            int lastRange = random.nextInt(9);
            helper.setText(R.id.tvUpdateItemHot, getContext().getString(R.string.hot_text, firstRange, lastRange));

        }
    }
}
