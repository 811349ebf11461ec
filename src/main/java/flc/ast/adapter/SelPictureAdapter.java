/*
 * Shows the device's pictures as a grid made of two item providers; SelPictureItemProvider draws
 * each picture from its entity's uri with Glide and shows both selection marks only while the
 * entity is checked.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;
import com.valtaza.picselect.entity.SelectMediaEntity;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Adapter for a grid of the device's pictures to pick from, each showing a mark when it is picked.
 */
public class SelPictureAdapter extends StkProviderMultiAdapter<SelectMediaEntity> {

    public SelPictureAdapter() {
        addItemProvider(new StkSingleSpanProvider(126));
        addItemProvider(new SelPictureItemProvider());
    }

    public class SelPictureItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Rows of view type 1 are drawn by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sel_pic;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectMediaEntity entity = (SelectMediaEntity) item;
            // The picture is loaded from the entity's uri, not from a file path.
            Glide.with(getContext()).load(entity.getUri()).into((ImageView) helper.getView(R.id.ivSelPicItemImg));
            // GONE rather than INVISIBLE, so hidden marks take no space; the mark and its text
            // always share one visibility.
            int visibility = entity.isChecked() ? View.VISIBLE : View.GONE;
            SelectViewHelper.setSelectView(helper, R.id.ivSelPicItemSel, visibility, R.id.tvSelPicItemSel, visibility);
        }
    }
}
