/*
 * Shows the stored collection list in a two-column grid and lets each item be removed. getData
 * reloads the list from FileRecordStore and switches between the grid and an empty-state label. A
 * tap on an item's collect icon removes that item, saves the shorter list back and reloads.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.adapter.CollectAdapter;
import flc.ast.databinding.ActivityCollectBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.bean.StkResBean;

public class CollectActivity extends BaseAc<ActivityCollectBinding> {

    /**
     * Working copy of the stored list; this is the list that gets saved after a removal.
     */
    private List<StkResBean> listShow = new ArrayList<>();
    private CollectAdapter collectAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_collect;
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Uses collectAdapter, so it depends on initView having created the adapter first. When the
     * stored list is empty, the adapter keeps its old items but the grid is hidden.
     */
    private void getData() {
        listShow.clear();
        List<StkResBean> list = FileRecordStore.getCollectList();
        if(list != null && list.size() > 0){
            listShow.addAll(list);
            collectAdapter.setList(listShow);
            mDataBinding.rvCollectList.setVisibility(View.VISIBLE);
            mDataBinding.tvCollectNoData.setVisibility(View.GONE);
        }else{
            mDataBinding.rvCollectList.setVisibility(View.GONE);
            mDataBinding.tvCollectNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        mDataBinding.ivCollectBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvCollectList.setLayoutManager(new GridLayoutManager(mContext,2));
        collectAdapter = new CollectAdapter();
        mDataBinding.rvCollectList.setAdapter(collectAdapter);
        collectAdapter.addChildClickViewIds(R.id.ivUpdateItemCollect);
        collectAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.ivUpdateItemCollect) {
            // remove(Object) drops the first element equal to the tapped item. The save then
            // stores the list without it, and getData rebuilds from the store.
            listShow.remove(collectAdapter.getItem(position));
            FileRecordStore.saveCollectList(listShow);
            getData();
        }
    }


}
