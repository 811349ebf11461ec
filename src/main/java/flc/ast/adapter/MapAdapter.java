/*
 * Lists AMap PoiItem results in the item_map layout. Each row shows the point's title, and a
 * second line joins a formatted distance with the POI's snippet.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.DistanceUtil;

public class MapAdapter extends StkProviderMultiAdapter<PoiItem> {

    public MapAdapter() {
        addItemProvider(new StkSingleSpanProvider(40));
        addItemProvider(new MapItemProvider());
    }

    public class MapItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_map;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            PoiItem poiItem = (PoiItem) item;
            helper.setText(R.id.tvMapItemName, poiItem.getTitle());
            // The POI's distance is formatted by DistanceUtil.meter2FitStr with 1 as its second
            // argument, and a middle dot separates the result from the snippet text.
            helper.setText(R.id.tvMapItemAddress, DistanceUtil.meter2FitStr(poiItem.getDistance(), 1) + "·" + poiItem.getSnippet());
        }
    }
}
