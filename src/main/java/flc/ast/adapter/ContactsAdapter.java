/*
 * Lists ContactInfo entries in the item_contacts layout, showing an initial, the name, the phone
 * number and a selection marker. An empty name falls back to string resources. The marker's image
 * and text views are shown or hidden together through SelectViewHelper, according to the contact's
 * selected flag.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jjzsbk.fulls.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.bean.ContactInfo;

public class ContactsAdapter extends StkProviderMultiAdapter<ContactInfo> {

    public ContactsAdapter() {
        addItemProvider(new StkSingleSpanProvider(82));
        addItemProvider(new ContactsItemProvider());
    }

    public class ContactsItemProvider extends BaseItemProvider {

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
            ContactInfo contactInfo = (ContactInfo) item;
            // TextUtils.isEmpty treats both null and "" as empty, so substring(0, 1) runs only on
            // a name with at least one character; "Lena" shows "L" as the initial.
            if (!TextUtils.isEmpty(contactInfo.getName())) {
                helper.setText(R.id.tvContactsItemFirst, contactInfo.getName().substring(0, 1));
                helper.setText(R.id.tvContactsItemName, contactInfo.getName());
            } else {
                helper.setText(R.id.tvContactsItemFirst, R.string.not_text);
                helper.setText(R.id.tvContactsItemName, R.string.not_have_name_text);
            }
            // The phone line is set whether or not a name exists.
            helper.setText(R.id.tvContactsItemPhone, contactInfo.getPhone());
            // Both branches run on every bind because holders are recycled and would otherwise
            // keep the previous row's marker state.
            if (contactInfo.isSelected()) {
                SelectViewHelper.setSelectView(helper, R.id.ivContactsItemSel, View.VISIBLE, R.id.tvContactsItemSel, View.VISIBLE);
            } else {
                SelectViewHelper.setSelectView(helper, R.id.ivContactsItemSel, View.GONE, R.id.tvContactsItemSel, View.GONE);
            }
        }
    }
}
