/*
 * Lets the user pick pictures, videos and contacts to send, keeping one running selection across
 * three tabs, and then hands that selection to the transfer sender. initData starts three loads
 * that fill the adapters. The tab buttons set type and show one list. Item clicks and the
 * select-all button add or remove SelectFileBean entries in listSel, tagged 1 for picture, 2 for
 * video and 3 for contact. After each change, the count-and-size label and the start icon are
 * refreshed from listSel. The start button turns listSel into Transferable items for
 * TransferableSendManager and opens FileSendShowQrActivity with the same list.
 */
package flc.ast.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jjzsbk.fulls.R;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableSendManager;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.MediaLoadUtil;

import flc.ast.BaseAc;
import flc.ast.adapter.ContactsAdapter;
import flc.ast.adapter.SelPictureAdapter;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.ActivitySelFileBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.ContactUtil;
import stark.common.basic.utils.RxUtil;

public class SelFileActivity extends BaseAc<ActivitySelFileBinding> {

    /**
     * Active tab: 0 is pictures, 1 is videos, 2 is contacts. Only the select-all button reads it.
     * It starts at 0 to match initData, which shows the picture list first.
     */
    private int type = 0;
    private SelPictureAdapter pictureAdapter;
    private SelVideoAdapter videoAdapter;
    private ContactsAdapter contactsAdapter;
    /**
     * Per-tab select-all state. Each flag sets that tab's select-all label when the tab is shown,
     * and decides whether the next select-all press selects every row or clears the tab's picks.
     */
    private boolean isPicAll = false;
    private boolean isVideoAll = false;
    private boolean isContacts = false;
    /**
     * Selection shared by all three tabs. Each entry carries type 1, 2 or 3, so one category can
     * be cleared without touching the others. The start button hands this same list object to
     * FileSendShowQrActivity.
     */
    private List<SelectFileBean> listSel = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_file;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new SelPictureAdapter();
        mDataBinding.rvPicture.setAdapter(pictureAdapter);
        // Item clicks from all three adapters arrive in onItemClickCallback, which tells them
        // apart by comparing the adapter reference.
        pictureAdapter.setOnItemClickListener(this);

        mDataBinding.rvVideo.setLayoutManager(new GridLayoutManager(mContext, 3));
        videoAdapter = new SelVideoAdapter();
        mDataBinding.rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener(this);

        mDataBinding.rvContacts.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        contactsAdapter = new ContactsAdapter();
        mDataBinding.rvContacts.setAdapter(contactsAdapter);
        contactsAdapter.setOnItemClickListener(this);

        // Tabs, select-all and start all go to onClickCallback, which switches on the view id.
        mDataBinding.tvPicture.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvContacts.setOnClickListener(this);
        mDataBinding.tvAllSel.setOnClickListener(this);
        mDataBinding.ivStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loads for all three tabs start here, and switching tabs never reloads. Each result
        // replaces its adapter's rows only when it is non-empty.
        getPicData();
        getVideoData();
        getContactsData();
        // Shows the picture list, the tab selected at start, or the rlIsNet placeholder when the
        // adapter reports null data.
        if (pictureAdapter.getValidData() != null) {
            mDataBinding.rvPicture.setVisibility(View.VISIBLE);
        } else {
            mDataBinding.rlIsNet.setVisibility(View.VISIBLE);
        }
        // The label starts at zero items and a literal size, so it reads correctly before any
        // pick.
        mDataBinding.tvSelNum.setText(getString(R.string.sel_num, 0, "0M"));
    }

    private void getPicData() {
        // Media kind 1 is requested here and kind 2 for videos. The returned entities become the
        // adapter rows and later the source of type-1 SelectFileBean entries.
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoadUtil.loadMedia(mContext, 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> data) {
                // An empty result leaves the current rows in place. A repeat call replaces the
                // rows with newly loaded entities, which the cancel path of select-all relies on
                // to replace the entities whose checked flags addAllPic set.
                if (data.size() > 0) {
                    pictureAdapter.setList(data);
                }
            }
        });
    }

    private void getVideoData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {

            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                emitter.onNext(MediaLoadUtil.loadMedia(mContext, 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> data) {
                // Same rule as pictures: an empty result keeps the old rows, and the cancel path
                // of select-all reloads through here.
                if (data.size() > 0) {
                    videoAdapter.setList(data);
                }
            }
        });
    }

    private void getContactsData() {
        RxUtil.create(new RxUtil.Callback<List<ContactInfo>>() {

            // SuppressLint only silences the lint check; reading contacts still needs the
            // permission to be granted at run time.
            @SuppressLint("MissingPermission")
            @Override
            public void doBackground(ObservableEmitter<List<ContactInfo>> emitter) {
                emitter.onNext(ContactUtil.getAllContact());
            }

            @Override
            public void accept(List<ContactInfo> contactInfo) {
                // A null or empty result leaves the adapter as it is.
                if (contactInfo == null || contactInfo.size() == 0) {
                    return;
                }
                contactsAdapter.setList(contactInfo);
            }
        });
    }

    @Override
    public void onClickCallback(View view) {
        // Each tab case follows one pattern. clearSelection resets all three tabs and hides every
        // list, then the chosen tab is highlighted, type is set, its list or the placeholder is
        // shown, and the select-all label is synced to that tab's flag.
        switch (view.getId()) {
            case R.id.tvPicture:
                clearSelection();
                mDataBinding.tvPicture.setTextColor(Color.parseColor("#FFFFFF"));
                mDataBinding.tvPicture.setBackgroundResource(R.drawable.shape_language_sel);
                type = 0;
                if (pictureAdapter.getValidData() != null) {
                    mDataBinding.rvPicture.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.rlIsNet.setVisibility(View.VISIBLE);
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
                    mDataBinding.rlIsNet.setVisibility(View.VISIBLE);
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
                    mDataBinding.rlIsNet.setVisibility(View.VISIBLE);
                }

                if (isContacts) {
                    mDataBinding.tvAllSel.setText(getString(R.string.cancel_all_sel));
                } else {
                    mDataBinding.tvAllSel.setText(getString(R.string.all_sel));
                }
                break;

            case R.id.tvAllSel:
                // Each branch first drops the active tab's own entries from listSel. Select-all
                // therefore never adds a second copy of rows picked one by one, and cancel leaves
                // the other tabs' picks intact.
                switch (type) {
                    case 0://照片
                        clearPicData();
                        // If every row is already selected, reload the rows to drop the checked
                        // marks and offer select-all again. Otherwise, add every row and offer
                        // cancel.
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

                    case 1://视频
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

                    case 2://联系人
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

                // The total is recomputed from listSel after the change. For example, picks of
                // 1,048,576 and 524,288 bytes sum to 1,572,864, which byte2FitMemorySize formats
                // with precision 0 beside a count of 2.
                long fileSize = 0;
                for (SelectFileBean bean : listSel) {
                    fileSize += bean.getSize();
                }
                mDataBinding.tvSelNum.setText(getString(R.string.sel_num, listSel.size(), ConvertUtils.byte2FitMemorySize(fileSize, 0)));
                // Switches the start icon between its drawables for an empty and a non-empty
                // selection.
                isNotSel();
                break;

            case R.id.ivStart:
                // With nothing picked, show a hint and stay on this screen.
                if (listSel.size() == 0) {
                    ToastUtils.showShort(R.string.no_choose_file_transfer_tips);
                    return;
                }
                List<Transferable> list = new ArrayList<>();
                List<ContactInfo> listInfo = new ArrayList<>();
                // Type 1 and 2 entries become FileInfo, with the bean's path as the URI string and
                // IMAGE or VIDEO as the file type. Type 3 entries become ContactInfo, with the
                // path field read back as the phone number.
                for (SelectFileBean bean : listSel) {
                    switch (bean.getType()) {
                        case 1:
                            FileInfo info = new FileInfo();
                            info.setFileName(bean.getName());
                            info.setUriStr(bean.getPath());
                            info.setFileType(FileType.IMAGE);
                            info.setSize(bean.getSize());
                            list.add(info);
                            break;

                        case 2:
                            FileInfo info1 = new FileInfo();
                            info1.setFileName(bean.getName());
                            info1.setUriStr(bean.getPath());
                            info1.setFileType(FileType.VIDEO);
                            info1.setSize(bean.getSize());
                            list.add(info1);
                            break;

                        case 3:
                            ContactInfo contactInfo = new ContactInfo();
                            contactInfo.setName(bean.getName());
                            contactInfo.setPhone(bean.getPath());
                            listInfo.add(contactInfo);
                            break;
                    }
                }
                // All picked contacts go as one item.
                if (!listInfo.isEmpty()) {
                    list.add(new TfContactInfo(listInfo));
                }
                // Hands the built list to the shared send manager before the next screen opens.
                TransferableSendManager.getInstance().setTransferables(list);
                // This static assignment gives the next activity this same list object, not a
                // copy, so later changes here are visible there.
                FileSendShowQrActivity.listSend = listSel;
                startActivity(FileSendShowQrActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == pictureAdapter) {
            SelectFileBean bean = new SelectFileBean();
            bean.setType(1);
            bean.setName(pictureAdapter.getItem(position).getMediaName());
            bean.setPath(pictureAdapter.getItem(position).getUri());
            bean.setSize(pictureAdapter.getItem(position).getSize());
            if (pictureAdapter.getItem(position).isChecked()) {
                pictureAdapter.getItem(position).setChecked(false);
                // remove(Object) matches by SelectFileBean.equals, so this freshly built bean
                // removes a stored entry only when equals counts beans with the same fields as
                // equal.
                listSel.remove(bean);
            } else {
                pictureAdapter.getItem(position).setChecked(true);
                listSel.add(bean);
            }
        } else if (adapter == videoAdapter) {
            SelectFileBean bean = new SelectFileBean();
            bean.setType(2);
            bean.setName(videoAdapter.getItem(position).getMediaName());
            bean.setPath(videoAdapter.getItem(position).getUri());
            bean.setSize(videoAdapter.getItem(position).getSize());
            if (videoAdapter.getItem(position).isChecked()) {
                videoAdapter.getItem(position).setChecked(false);
                listSel.remove(bean);
            } else {
                videoAdapter.getItem(position).setChecked(true);
                listSel.add(bean);
            }
        } else if (adapter == contactsAdapter) {
            SelectFileBean bean = new SelectFileBean();
            bean.setType(3);
            bean.setName(contactsAdapter.getItem(position).getName());
            bean.setPath(contactsAdapter.getItem(position).getPhone());
            // A contact's size counts the characters of its phone number, or 0 when the number is
            // null. A 10-character number adds 10 to the total shown.
            bean.setSize(contactsAdapter.getItem(position).getPhone() == null ? 0 : contactsAdapter.getItem(position).getPhone().length());
            if (contactsAdapter.getItem(position).isSelected()) {
                contactsAdapter.getItem(position).setSelected(false);
                listSel.remove(bean);
            } else {
                contactsAdapter.getItem(position).setSelected(true);
                listSel.add(bean);
            }
        }
        // Redraws the whole clicked list so the toggled mark shows, then updates the start icon
        // and the count-and-size label.
        adapter.notifyDataSetChanged();
        isNotSel();
        long fileSize = 0;
        for (SelectFileBean bean : listSel) {
            fileSize += bean.getSize();
        }
        mDataBinding.tvSelNum.setText(getString(R.string.sel_num, listSel.size(), ConvertUtils.byte2FitMemorySize(fileSize, 0)));
    }

    /**
     * Resets all three tab buttons to the unselected look: the 0x80 alpha makes #80313131 half
     * transparent, and resource 0 removes the background. It also hides every list and the
     * placeholder, so callers must show one view afterwards.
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
        mDataBinding.rlIsNet.setVisibility(View.GONE);
    }

    private void clearPicData() {
        // Removing through the iterator lets entries be dropped during the walk without a
        // ConcurrentModificationException. Type 1 marks pictures.
        Iterator iterator = listSel.iterator();
        while (iterator.hasNext()) {
            SelectFileBean bean = (SelectFileBean) iterator.next();
            if (bean.getType() == 1) {
                iterator.remove();
            }
        }
    }

    private void clearVideoData() {
        // Same iterator removal, for type-2 video entries.
        Iterator iterator = listSel.iterator();
        while (iterator.hasNext()) {
            SelectFileBean bean = (SelectFileBean) iterator.next();
            if (bean.getType() == 2) {
                iterator.remove();
            }
        }
    }

    private void clearContactsData() {
        // Same iterator removal, for type-3 contact entries.
        Iterator iterator = listSel.iterator();
        while (iterator.hasNext()) {
            SelectFileBean bean = (SelectFileBean) iterator.next();
            if (bean.getType() == 3) {
                iterator.remove();
            }
        }
    }

    /**
     * Appends one type-1 bean for each row and marks the row checked. Select-all calls
     * clearPicData first, so rows already picked are not entered twice.
     */
    private void addAllPic() {
        for (SelectMediaEntity entity : pictureAdapter.getValidData()) {
            SelectFileBean bean = new SelectFileBean();
            bean.setType(1);
            bean.setName(entity.getMediaName());
            bean.setPath(entity.getUri());
            bean.setSize(entity.getSize());
            listSel.add(bean);
            entity.setChecked(true);
        }
        pictureAdapter.notifyDataSetChanged();
    }

    private void addAllVideo() {
        for (SelectMediaEntity entity : videoAdapter.getValidData()) {
            SelectFileBean bean = new SelectFileBean();
            bean.setType(2);
            bean.setName(entity.getMediaName());
            bean.setPath(entity.getUri());
            bean.setSize(entity.getSize());
            listSel.add(bean);
            entity.setChecked(true);
        }
        videoAdapter.notifyDataSetChanged();
    }

    private void addAllContacts() {
        for (ContactInfo info : contactsAdapter.getValidData()) {
            SelectFileBean bean = new SelectFileBean();
            bean.setType(3);
            bean.setName(info.getName());
            bean.setPath(info.getPhone());
            // Same size rule as a single contact click: the phone's character count, or 0 for a
            // null number.
            bean.setSize(info.getPhone() == null ? 0 : info.getPhone().length());
            listSel.add(bean);
            info.setSelected(true);
        }
        contactsAdapter.notifyDataSetChanged();
    }

    /**
     * Chooses the start icon by whether listSel is empty. It is called after every change to the
     * selection.
     */
    private void isNotSel() {
        if (listSel.size() != 0) {
            mDataBinding.ivStart.setImageResource(R.drawable.kaishichuanshu22);
        } else {
            mDataBinding.ivStart.setImageResource(R.drawable.kaishichuanshu11);
        }
    }
}
