/*
 * Handles a tap for one position and action code, working directly on the adapter's dataList.
 */
package flc.ast.adapter;

import android.view.View;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jjzsbk.fulls.R;

import flc.ast.utils.FileRecordStore;

/** A tap on a translation record: 0 deletes it and saves the rest, 1 copies its translation, 2 (the row) does nothing. */
class TranslateActionHandler implements View.OnClickListener {

    private final TranslateRecordAdapter adapter;
    private final int position;
    private final int action;

    TranslateActionHandler(TranslateRecordAdapter adapter, int position, int action) {
        this.adapter = adapter;
        this.position = position;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        // The position was fixed when the row was bound; if the list has since shrunk, e.g. to 2
        // items for position 2, the tap is ignored rather than reading past the end.
        if (position >= adapter.dataList.size()) return;
        if (action == 0) {
            adapter.dataList.remove(position);
            // The shorter list is saved before the refresh, so the stored records match what is
            // shown.
            FileRecordStore.saveTransRecordList(adapter.dataList);
            // The whole list is refreshed because every row after the removed one moves up a
            // position.
            adapter.notifyDataSetChanged();
        } else if (action == 1) {
            ClipboardUtils.copyText(adapter.dataList.get(position).getTo());
            ToastUtils.showShort(R.string.copy_success);
        }
    }
}
