package stark.common.basic.adapter;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

/**
 * Adapter whose rows are data-bound layouts; each item is set as the variable variableId of its
 * row's binding (0: none).
 */
public class BaseDBRVAdapter<T, DB extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingHolder<DB>> {

    private final int variableId;

    public BaseDBRVAdapter(int layoutResId, int variableId) {
        super(layoutResId);
        this.variableId = variableId;
    }

    @Override
    protected void convert(@NonNull BaseDataBindingHolder<DB> holder, T item) {
        DB binding = holder.getDataBinding();
        // binding is null when the row layout is not a data-binding layout. variableId 0 leaves
        // rows as inflated.
        if (binding != null && variableId > 0) {
            binding.setVariable(variableId, item);
            // Applies the item now rather than on the next frame, so a recycled row never shows
            // its previous item.
            binding.executePendingBindings();
        }
    }
}
