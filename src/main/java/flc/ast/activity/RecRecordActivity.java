/*
 * Lists the stored recognition records in a vertical RecyclerView, or shows a no-record message
 * when there are none. getData reloads from FileRecordStore each time. The clear button saves an
 * empty list and then reloads, which switches the screen to the empty state.
 */
package flc.ast.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.adapter.RecRecordAdapter;
import flc.ast.bean.MyRecRecordBean;
import flc.ast.databinding.ActivityRecRecordBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

public class RecRecordActivity extends BaseAc<ActivityRecRecordBinding> {

    private RecRecordAdapter recordAdapter;
    private List<MyRecRecordBean> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_rec_record;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.eventContainer);
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.tvRecRecordClear.setOnClickListener(this);
        mDataBinding.rvRecord.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recordAdapter = new RecRecordAdapter();
        mDataBinding.rvRecord.setAdapter(recordAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // listShow is refilled from the store on each load; when the store is empty the adapter is
        // left untouched and the list view is simply hidden.
        listShow.clear();
        List<MyRecRecordBean> listSp = FileRecordStore.getRecRecordList();
        if (listSp != null && listSp.size() > 0) {
            listShow.addAll(listSp);
            recordAdapter.setList(listShow);
            mDataBinding.rvRecord.setVisibility(View.VISIBLE);
            mDataBinding.tvNoRecord.setVisibility(View.GONE);
        } else {
            mDataBinding.rvRecord.setVisibility(View.GONE);
            mDataBinding.tvNoRecord.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvRecRecordClear) {
            listShow.clear();
            // Saving the emptied list and then calling getData makes the store read back empty, so
            // the no-record message is shown.
            FileRecordStore.saveRecRecordList(listShow);
            getData();
        }
    }
}
