/*
 * Receives files and contacts pushed by a sender device and records them locally. initView
 * registers this activity as the listener of the shared TransferableReceiveManager and connects to
 * serverIp, so that static field must be set before the screen starts. The manager then reports
 * the total via onGetTotalReceiveCount, hands over each item via onReceivedTransferable, which
 * turns it into SelectFileBean entries in listReceive, and reports progress via onCompleteCount,
 * which saves the collected list once every item has arrived.
 */
package flc.ast.activity;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.UriUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableType;

import flc.ast.BaseAc;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.ActivityReceiveBinding;
import flc.ast.utils.FileRecordStore;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/**
 * 接收页面
 */
public class ReceiveActivity extends BaseAc<ActivityReceiveBinding> implements TransferableReceiveManager.IReceiveListener {

    /**
     * 服务端 ip （即发送端ip）
     */
    public static String serverIp;

    /**
     * Holds only this session's beans; they are written to FileRecordStore in one step when the
     * transfer completes.
     */
    private List<SelectFileBean> listReceive = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_receive;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(view -> onBackPressed());
        mDataBinding.confirmText.setOnClickListener(this);
        TransferableReceiveManager transferableReceiveManager = TransferableReceiveManager.getInstance();
        transferableReceiveManager.setListener(this);
        transferableReceiveManager.connectSender(serverIp);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvConfirm) {
            onBackPressed();
        }
    }

    @Override
    public void onCompleteCount(int total, int count) {
        mDataBinding.progressBar.setProgress(count);
        // The percent is count/total truncated toward zero, e.g. 3 of 4 gives 75 followed by the
        // unit string; with total 0 the double division yields NaN, which casts to 0.
        mDataBinding.progressText.setText(((int) ((double) count / total * 100)) + getString(R.string.unit_percent));
        // On completion the session's beans are appended to any stored list, or saved alone when
        // nothing was stored, so earlier records are kept.
        if (total == count) {
            mDataBinding.confirmText.setVisibility(View.VISIBLE);
            List<SelectFileBean> saveList = FileRecordStore.getList();
            if (saveList != null && saveList.size() > 0) {
                saveList.addAll(listReceive);
                FileRecordStore.saveList(saveList);
            } else {
                FileRecordStore.saveList(listReceive);
            }
        }
    }

    @Override
    public void onGetTotalReceiveCount(int total) {
        // Sets the bar's maximum so the later setProgress(count) calls in onCompleteCount fill it
        // in the same units.
        mDataBinding.progressBar.setMax(total);
    }

    @Override
    public void onReceivedTransferable(@NonNull Transferable transferable) {
        SelectFileBean selectFileBean = new SelectFileBean();
        TransferableType transferableType = transferable.getTransferType();
        // Type codes: 1 image, 2 video, 3 contact; files of any other FileType produce no entry.
        if (transferableType == TransferableType.FILE) {
            FileInfo info = (FileInfo) transferable;
            //照片
            if (info.getFileType() == FileType.IMAGE) {
                selectFileBean.setType(1);
                // The received URI string is resolved to a local file, so the stored path is an
                // absolute file path rather than a URI.
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(info.getUriStr())).getAbsolutePath());
                listReceive.add(selectFileBean);
            } else if (info.getFileType() == FileType.VIDEO) {
                //视频
                selectFileBean.setType(2);
                selectFileBean.setPath(UriUtils.uri2File(Uri.parse(info.getUriStr())).getAbsolutePath());
                listReceive.add(selectFileBean);
            }
        } else if (transferableType == TransferableType.CONTACT) {
            //通讯录
            TfContactInfo tfContactInfo = (TfContactInfo) transferable;
            Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
            List<ContactInfo> list = tfContactInfo.getContactInfoList();
            // One contact transferable yields one bean per contact, with the phone number kept in
            // the path field.
            for (ContactInfo contactInfo : list) {
                SelectFileBean selectFileBean1 = new SelectFileBean();
                selectFileBean1.setType(3);
                selectFileBean1.setName(contactInfo.getName());
                selectFileBean1.setPath(contactInfo.getPhone());
                listReceive.add(selectFileBean1);
            }
        }

    }

}
