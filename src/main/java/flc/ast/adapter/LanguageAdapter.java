/*
 * Data-binding list of LanCode entries that marks one chosen language with a visible tick and an
 * accent text colour. selectLanguage stores the choice and refreshes every row, and convert
 * compares each item to that stored choice with equals.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.jjzsbk.fulls.R;

import flc.ast.databinding.ItemTrlSelLanguageBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.other.LanCode;

public class LanguageAdapter extends BaseDBRVAdapter<LanCode, ItemTrlSelLanguageBinding> {

    /**
     * Null means no row is highlighted; convert checks for null before calling equals.
     */
    public LanCode selectedLanguage;

    public LanguageAdapter() {
        super(R.layout.item_trl_sel_language, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemTrlSelLanguageBinding> helper, LanCode item) {
        super.convert(helper, item);
        ItemTrlSelLanguageBinding dataBinding = helper.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        if (selectedLanguage != null && selectedLanguage.equals(item)) {
            dataBinding.ivSelected.setVisibility(View.VISIBLE);
            dataBinding.tvName.setTextColor(Color.parseColor("#7B6FEE"));
        } else {
            // INVISIBLE keeps the tick's space, so names stay aligned whether or not a row is
            // selected.
            dataBinding.ivSelected.setVisibility(View.INVISIBLE);
            dataBinding.tvName.setTextColor(Color.parseColor("#313131"));
        }
    }

    public void selectLanguage(LanCode language) {
        // The check is by reference: passing the same instance again skips the full refresh, while
        // an equal but different instance still triggers one.
        if (language != selectedLanguage) {
            selectedLanguage = language;
            notifyDataSetChanged();
        }
    }
}
