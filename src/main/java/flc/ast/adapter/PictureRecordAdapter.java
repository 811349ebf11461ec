/*
 * Grid of SelectFileBean images: each cell loads the bean's path through Glide into item_sel_pic
 * and overlays a selection marker when the bean is selected. The selection state lives in the
 * beans, so the overlay changes only when a bean's flag is toggled and its row is rebound.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import flc.ast.bean.SelectFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class PictureRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {

    public PictureRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new PictureRecordItemProvider());
    }

    public class PictureRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectFileBean selectFileBean = (SelectFileBean) item;
            // Glide is tied to the adapter's context here, whereas the resource adapters tie it to
            // the item view.
            Glide.with(getContext()).load(selectFileBean.getPath()).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            // Both visibilities are set on every bind, so a recycled cell does not keep the
            // previous image's overlay.
            if (selectFileBean.isSelected()) {
                SelectViewHelper.setSelectView(helper, R.id.ivSelPicItemSel, View.VISIBLE, R.id.tvSelPicItemSel, View.VISIBLE);
            } else {
                SelectViewHelper.setSelectView(helper, R.id.ivSelPicItemSel, View.GONE, R.id.tvSelPicItemSel, View.GONE);
            }

        }
    }
}
