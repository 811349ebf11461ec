/*
 * Shows stored transfer records in picture, video and contact tabs, lets the user pick records one
 * at a time or all at once per tab, and deletes the picked ones from the record store. Each tab's
 * adapter is filled by filtering FileRecordStore.getRecordList() on the bean type code 1, 2 or 3.
 * The tab index kept in type runs 0, 1, 2 in the same order. Item taps and the select-all button
 * both feed one shared list of picked beans, listSel, whose size sets the delete button's tint
 * through isNotSel. Deleting writes the shortened list back to the store, resets all selection
 * state and reloads every tab.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjzsbk.fulls.R;

import flc.ast.BaseAc;
import flc.ast.adapter.ContactsRecordAdapter;
import flc.ast.adapter.PictureRecordAdapter;
import flc.ast.adapter.VideoRecordAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.ActivityTransferRecordBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TransferRecordActivity extends BaseAc<ActivityTransferRecordBinding> {
    // Current tab: 0 pictures, 1 videos, 2 contacts
    private int type = 0;
    /**
     * There is one select-all flag per tab. Each flips only when tvAllSel is pressed while that
     * tab is current. It decides whether the next press selects or clears, and which label the
     * button shows when the user switches to that tab.
     */
    private boolean isPicAll = false;
    private boolean isVideoAll = false;
    private boolean isContacts = false;
    /**
     * Beans picked across all three tabs. These are the same bean objects the adapters hold, and
     * item taps toggle a bean's selected flag and its presence here together.
     */
    private List<SelectFileBean> listSel = new ArrayList<>();
    private PictureRecordAdapter pictureAdapter;
    private VideoRecordAdapter videoAdapter;
    private ContactsRecordAdapter contactsAdapter;
    @Override
    public int onCreate() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(view -> onBackPressed());
        // Pictures and videos use three-column grids and contacts a vertical list. All three
        // adapters report taps to this activity, which tells them apart in onItemClickCallback by
        // comparing adapter references.
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureRecordAdapter();
        mDataBinding.rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new VideoRecordAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);
        mDataBinding.rvContacts.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        contactsAdapter = new ContactsRecordAdapter();
        mDataBinding.rvContacts.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this);
        mDataBinding.tvPicture.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvContacts.setOnClickListener(this);
        mDataBinding.tvAllSel.setOnClickListener(this);
        mDataBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // All three tabs are loaded up front, so switching tabs only changes visibility. The
        // picture tab is shown first, matching the initial type of 0.
        getPicData();
        getVideoData();
        getContactsData();
        if (pictureAdapter.getValidData() != null) {
            mDataBinding.rvPicture.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resets every tab label to the dimmed look and hides all three lists and the empty view. Each
     * tab handler then only has to highlight its own label and show either its list or tvNoData.
     */
    private void clearSelection() {
        mDataBinding.tvPicture.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.tvPicture.setBackgroundResource(0);
        mDataBinding.tvVideo.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.tvVideo.setBackgroundResource(0);
        mDataBinding.tvContacts.setTextColor(Color.parseColor("#80313131"));
        mDataBinding.tvContacts.setBackgroundResource(0);
        mDataBinding.rvPicture.setVisibility(View.GONE);
        mDataBinding.rvVideo.setVisibility(View.GONE);
        mDataBinding.rvContacts.setVisibility(View.GONE);
        mDataBinding.tvNoData.setVisibility(View.GONE);
    }

    /**
     * Fetches the whole record list and keeps only beans of type 1. A null or empty store yields
     * an empty list rather than null, so the adapter is always given a list. getVideoData and
     * getContactsData repeat this for types 2 and 3.
     */
    private void getPicData() {
        List<SelectFileBean> list = FileRecordStore.getRecordList();
        List<SelectFileBean> list1 = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SelectFileBean data : list) {
                if (data.getType() == 1) {
                    list1.add(data);
                }
            }
        }
        pictureAdapter.setList(list1);
    }

    private void getVideoData() {
        List<SelectFileBean> list = FileRecordStore.getRecordList();
        List<SelectFileBean> list1 = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SelectFileBean data : list) {
                if (data.getType() == 2) {
                    list1.add(data);
                }
            }
        }
        videoAdapter.setList(list1);
    }

    private void getContactsData() {
        List<SelectFileBean> list = FileRecordStore.getRecordList();
        List<SelectFileBean> list1 = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (SelectFileBean data : list) {
                if (data.getType() == 3) {
                    list1.add(data);
                }
            }
        }
        contactsAdapter.setList(list1);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == pictureAdapter) {
            if (pictureAdapter.getItem(position).isSelected()) {
                pictureAdapter.getItem(position).setSelected(false);
                listSel.remove(pictureAdapter.getItem(position));
            } else {
                listSel.add(pictureAdapter.getItem(position));
                pictureAdapter.getItem(position).setSelected(true);
            }
        } else if (adapter == videoAdapter) {
            if (videoAdapter.getItem(position).isSelected()) {
                videoAdapter.getItem(position).setSelected(false);
                listSel.remove(videoAdapter.getItem(position));
            } else {
                listSel.add(videoAdapter.getItem(position));
                videoAdapter.getItem(position).setSelected(true);
            }
        } else if (adapter == contactsAdapter) {
            if (contactsAdapter.getItem(position).isSelected()) {
                contactsAdapter.getItem(position).setSelected(false);
                listSel.remove(contactsAdapter.getItem(position));
            } else {
                listSel.add(contactsAdapter.getItem(position));
                contactsAdapter.getItem(position).setSelected(true);
            }
        }
        // Redraws the tapped adapter so the new selected state shows, then updates the delete
        // button tint from the new listSel size.
        adapter.notifyDataSetChanged();
        isNotSel();
    }

    @Override
    public void onClickCallback(View view) {
        // Tab buttons switch the visible list and match the select-all label to that tab's flag.
        // tvAllSel toggles select-all for the current tab only, and tvDelete removes the picked
        // records.
        switch (view.getId()) {
            case R.id.tvPicture:
                clearSelection();
                mDataBinding.tvPicture.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvPicture.setBackgroundResource(R.drawable.shape_language_sel);
                // Tab index 0 here corresponds to bean type 1 in the filters, 1 to type 2 and 2 to
                // type 3.
                type = 0;
                if (pictureAdapter.getValidData() != null) {
                    mDataBinding.rvPicture.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
                if (isPicAll) {
                    mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                } else {
                    mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                }
                break;
            case R.id.tvVideo:
                clearSelection();
                mDataBinding.tvVideo.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvVideo.setBackgroundResource(R.drawable.shape_language_sel);
                type = 1;
                if (videoAdapter.getValidData() != null) {
                    mDataBinding.rvVideo.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
                if (isVideoAll) {
                    mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                } else {
                    mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                }
                break;
            case R.id.tvContacts:
                clearSelection();
                mDataBinding.tvContacts.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvContacts.setBackgroundResource(R.drawable.shape_language_sel);
                type = 2;
                if (contactsAdapter.getValidData() != null) {
                    mDataBinding.rvContacts.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.tvNoData.setVisibility(View.VISIBLE);
                }
                if (isContacts) {
                    mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                } else {
                    mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                }
                break;
            case R.id.tvAllSel:
                switch (type) {
                    case 0:
                        // Both branches first remove this tab's beans from listSel, so selecting
                        // all after some items were tapped does not add those items twice. For
                        // example, with 1 of 4 pictures tapped, listSel goes 1 → 0 → 4. Clearing
                        // instead reloads the adapter from the store.
                        clearPicData();
                        if (isPicAll) {
                            getPicData();
                            isPicAll = false;
                            mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                        } else {
                            addAllPic();
                            isPicAll = true;
                            mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                        }
                        break;
                    case 1:
                        clearVideoData();
                        if (isVideoAll) {
                            getVideoData();
                            isVideoAll = false;
                            mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                        } else {
                            addAllVideo();
                            isVideoAll = true;
                            mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                        }
                        break;
                    case 2:
                        clearContactsData();
                        if (isContacts) {
                            getContactsData();
                            isContacts = false;
                            mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                        } else {
                            addAllContacts();
                            isContacts = true;
                            mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                        }
                        break;
                }
                isNotSel();
                break;
            case R.id.tvDelete:
                // If nothing is picked, only a toast is shown and the store is left untouched.
                if (listSel.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_record);
                } else {
                    List<SelectFileBean> list = FileRecordStore.getRecordList();
                    // Records are matched by path rather than by object, because the store's list
                    // is fetched anew here. Only the first record with a given path is removed per
                    // selected bean. For example, picking 2 of 5 stored records leaves 3 to be
                    // saved.
                    for (SelectFileBean data : listSel) {
                        Iterator<SelectFileBean> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            SelectFileBean itemList = iterator.next();
                            if (itemList.getPath().equals(data.getPath())) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                    FileRecordStore.saveRecordList(list);
                    // The selection and the select-all flags must be reset before the reload, or
                    // they would still refer to beans that are no longer shown.
                    listSel.clear();
                    isPicAll = isVideoAll = isContacts = false;
                    mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                    // Reloading all three tabs refreshes their adapters from the saved list, so
                    // deleted records disappear from every tab, not just the current one.
                    getPicData();
                    getVideoData();
                    getContactsData();
                    isNotSel();
                }
                break;
        }
    }


    /**
     * Drops every type-1 bean from listSel and leaves picks from other tabs in place.
     * clearVideoData and clearContactsData do the same for types 2 and 3.
     */
    private void clearPicData() {
        Iterator<SelectFileBean> iterator = listSel.iterator();
        while (iterator.hasNext()) {
            SelectFileBean data = iterator.next();
            if (data.getType() == 1) {
                iterator.remove();
            }
        }
    }

    private void clearVideoData() {
        Iterator<SelectFileBean> iterator = listSel.iterator();
        while (iterator.hasNext()) {
            SelectFileBean data = iterator.next();
            if (data.getType() == 2) {
                iterator.remove();
            }
        }
    }

    private void clearContactsData() {
        Iterator<SelectFileBean> iterator = listSel.iterator();
        while (iterator.hasNext()) {
            SelectFileBean data = iterator.next();
            if (data.getType() == 3) {
                iterator.remove();
            }
        }
    }

    /**
     * Marks every bean in the picture adapter as selected and appends it to listSel. In the shown
     * code this runs only right after clearPicData, so no bean is added twice. The video and
     * contact versions follow the same pattern.
     */
    private void addAllPic() {
        List<SelectFileBean> list = pictureAdapter.getValidData();
        for (SelectFileBean data : list) {
            listSel.add(data);
            data.setSelected(true);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    private void addAllVideo() {
        List<SelectFileBean> list = videoAdapter.getValidData();
        for (SelectFileBean data : list) {
            listSel.add(data);
            data.setSelected(true);
        }
        videoAdapter.notifyDataSetChanged();
    }

    private void addAllContacts() {
        List<SelectFileBean> list = contactsAdapter.getValidData();
        for (SelectFileBean data : list) {
            listSel.add(data);
            data.setSelected(true);
        }
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * Tints the delete button darker when at least one bean is picked and lighter when none is.
     * This shows whether pressing delete will remove records or only show the toast.
     */
    private void isNotSel() {
        if (listSel.size() != 0) {
            mDataBinding.tvDelete.setTextColor(Color.parseColor("#B3313131"));
        } else {
            mDataBinding.tvDelete.setTextColor(Color.parseColor("#4D313131"));
        }
    }
}
