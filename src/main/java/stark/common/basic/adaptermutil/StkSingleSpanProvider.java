package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Provider of the ad slot rows, one span wide and heightDp high. No ad service runs in this build,
 * so no data item takes this type.
 */
public class StkSingleSpanProvider extends BaseItemProvider {

    /**
     * getItemType never returns -1, so these rows are never created in this adapter.
     */
    public static final int TYPE_AD = -1;
    private final int heightDp;

    public StkSingleSpanProvider(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public int getItemViewType() {
        return TYPE_AD;
    }

    @Override
    public int getLayoutId() {
        // No layout: onCreateViewHolder builds the view itself.
        return 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(parent.getContext());
        // dp to px, truncated: 50 dp at density 2.625 is 131.25, so 131 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (heightDp * parent.getResources().getDisplayMetrics().density)));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
    }
}
