/*
 * Shows one resource held in the static detail field, which must be set before launch. The screen
 * loads the resource URL in a web view, shows random popularity figures, lets the user toggle the
 * resource in the persisted collect list, and shares the URL as text. The collect state is worked
 * out once in getData by matching detail with equals against the stored list, and each click keeps
 * the icons, counter and store in step.
 */
package flc.ast.activity;

import android.view.View;

import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityRecDetailBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class RecDetailActivity extends BaseAc<ActivityRecDetailBinding> {

    public static StkResBean detail;
    private List<StkResBean> listSp;
    private boolean isCollect;
    private int num;

    @Override
    public int onCreate() {
        return R.layout.activity_rec_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivDetailBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivCollect.setOnClickListener(this);
        mDataBinding.ivShare.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        mDataBinding.tvTitle.setText(detail.getName());
        mDataBinding.webView.loadUrl(detail.getUrl());

        Random random = new Random();
        // The displayed collect count is random, from 1000 to 1999, and is never persisted;
        // toggling only moves it by one for this visit.
        num = random.nextInt(1000) + 1000;
        // look and popular are each from 0 to 8, filling the two placeholders of the hot_text
        // string.
        int look = random.nextInt(9);
        int popular = random.nextInt(9);
        mDataBinding.tvHot.setText(getString(R.string.hot_text, look, popular));
        mDataBinding.tvCollectNum.setText(getString(R.string.collect_num, num));

        listSp = FileRecordStore.getCollectList();
        // Starts in the uncollected state; the loop returns on the first entry equal to detail
        // after switching both icons to the collected pair.
        isCollect = false;
        mDataBinding.ivCollect.setImageResource(R.drawable.shoucang1);
        mDataBinding.ivCollectState.setImageResource(R.drawable.sc1);
        if (listSp != null && listSp.size() != 0) {
            for (StkResBean bean : listSp) {
                if (bean.equals(detail)) {
                    isCollect = true;
                    mDataBinding.ivCollect.setImageResource(R.drawable.shoucang2);
                    mDataBinding.ivCollectState.setImageResource(R.drawable.sc2);
                    return;
                }
            }
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.ivCollect) {
            if (isCollect) {
                // isCollect is true only after a match was found in listSp, so listSp is non-null
                // here; remove drops the first element equal to detail.
                listSp.remove(detail);
                FileRecordStore.saveCollectList(listSp);
                isCollect = false;
                num--;
                mDataBinding.tvCollectNum.setText(getString(R.string.collect_num, num));
                mDataBinding.ivCollect.setImageResource(R.drawable.shoucang1);
                mDataBinding.ivCollectState.setImageResource(R.drawable.sc1);
            } else {
                List<StkResBean> listAdd = new ArrayList<>();
                listAdd.add(detail);
                // When the store is empty, listSp is replaced by the new one-element list, so a
                // later un-collect on this screen removes from the list that was saved.
                if (listSp != null && listSp.size() != 0) {
                    listSp.addAll(listAdd);
                    FileRecordStore.saveCollectList(listSp);
                } else {
                    listSp = listAdd;
                    FileRecordStore.saveCollectList(listSp);
                }

                isCollect = true;
                num++;
                mDataBinding.tvCollectNum.setText(getString(R.string.collect_num, num));
                mDataBinding.ivCollect.setImageResource(R.drawable.shoucang2);
                mDataBinding.ivCollectState.setImageResource(R.drawable.sc2);
            }
        } else if (id == R.id.ivShare) {
            IntentUtil.shareText(mContext, detail.getUrl());
        }
    }
}
