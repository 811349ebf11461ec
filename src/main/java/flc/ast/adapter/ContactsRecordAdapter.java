/*
 * Reuses the item_contacts layout for SelectFileBean records, so a stored file entry is laid out
 * like a contact row. The name drives the initial and the title, with resource fallbacks when it
 * is empty. The bean's path fills the field the contacts list uses for the phone number, and the
 * selected flag toggles the marker views through SelectViewHelper.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import flc.ast.bean.SelectFileBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ContactsRecordAdapter extends StkProviderMultiAdapter<SelectFileBean> {

    public ContactsRecordAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new ContactsRecordItemProvider());
    }

    public class ContactsRecordItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_contacts;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            SelectFileBean contactInfo = (SelectFileBean) item;
            // A null or empty name takes the placeholder branch, which keeps substring(0, 1) from
            // running on an empty string; a name like "Work" gives "W".
            if (!TextUtils.isEmpty(contactInfo.getName())) {
                helper.setText(R.id.tvContactsItemFirst, contactInfo.getName().substring(0, 1));
                helper.setText(R.id.tvContactsItemName, contactInfo.getName());
            } else {
                helper.setText(R.id.tvContactsItemFirst, R.string.not_text);
                helper.setText(R.id.tvContactsItemName, R.string.not_have_name_text);
            }
            // The path, not a phone number, goes into tvContactsItemPhone.
            helper.setText(R.id.tvContactsItemPhone, contactInfo.getPath());
            // GONE rather than INVISIBLE removes the marker views from the layout for unselected
            // rows.
            if (contactInfo.isSelected()) {
                SelectViewHelper.setSelectView(helper, R.id.ivContactsItemSel, View.VISIBLE, R.id.tvContactsItemSel, View.VISIBLE);
            } else {
                SelectViewHelper.setSelectView(helper, R.id.ivContactsItemSel, View.GONE, R.id.tvContactsItemSel, View.GONE);
            }
        }
    }
}
