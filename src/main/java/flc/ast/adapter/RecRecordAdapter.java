/*
 * Lists MyRecRecordBean entries in item_rec_record. Glide loads the image path into the thumbnail,
 * and the name, time and description fill three text views. The adapter keeps no state between
 * binds, so each row is drawn entirely from its bean.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import flc.ast.bean.MyRecRecordBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class RecRecordAdapter extends StkProviderMultiAdapter<MyRecRecordBean> {

    public RecRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new RecRecordItemProvider());
    }

    public class RecRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_rec_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyRecRecordBean recRecordBean = (MyRecRecordBean) item;
            // The image is loaded from getImgPath through the adapter's context, and the new
            // request replaces whatever the recycled ImageView showed before.
            Glide.with(getContext()).load(recRecordBean.getImgPath()).into((ImageView) helper.getView(R.id.ivRecRecordItemImg));
            helper.setText(R.id.tvRecRecordItemName, recRecordBean.getName());
            // The time is shown as the bean returns it; this code applies no formatting.
            helper.setText(R.id.tvRecRecordItemTime, recRecordBean.getTime());
            helper.setText(R.id.tvRecRecordItemDesc, recRecordBean.getDesc());
        }
    }
}
