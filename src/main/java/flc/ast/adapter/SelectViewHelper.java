package flc.ast.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/** Shows or hides a row's two selection marks. */
class SelectViewHelper {
    /**
     * Each view takes its own visibility; callers may pass the same value for both.
     */
    static void setSelectView(BaseViewHolder helper, int markId, int markVisibility, int textId, int textVisibility) {
        helper.getView(markId).setVisibility(markVisibility);
        helper.getView(textId).setVisibility(textVisibility);
    }
}
