package stark.common.basic.adaptermutil;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Multi-provider adapter whose data items all use the provider of item type 1; the other provider
 * it is given (StkSingleSpanProvider) serves the ad slots, which this build never fills.
 */
public class StkProviderMultiAdapter<T> extends BaseProviderMultiAdapter<T> {

    public static final int TYPE_DATA = 1;

    @Override
    protected int getItemType(@NonNull List<? extends T> data, int position) {
        // Every position maps to type 1, so a provider of that type must be added before data is
        // shown.
        return TYPE_DATA;
    }

    /** @return the data items, or null when there are none */
    public List<T> getValidData() {
        List<T> data = getData();
        // Null rather than an empty list, so callers must check for null.
        return data.isEmpty() ? null : data;
    }
}
