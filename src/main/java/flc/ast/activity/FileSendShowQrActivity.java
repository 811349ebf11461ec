/*
 * Sender side of a transfer. It summarises the selected items by type, shows a QR code of this
 * device's IP for a receiver to scan, and waits for connections. The server socket is created
 * through TransferableSendManager. When the first client arrives, the QR panel is swapped for a
 * progress panel and listeners for overall progress and per-item results are attached. Items sent
 * successfully are gathered in listSave and, when the count completes, appended to the stored send
 * list. A connectivity receiver and a check-port task run meanwhile; both are torn down in
 * onDestroy, which also clears the send manager while hasGoFileSend is false.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.king.zxing.util.CodeUtils;
import com.jjzsbk.fulls.R;
import com.valtaza.file.transfer.core.FileInfo;
import com.valtaza.file.transfer.core.TfContactInfo;
import com.valtaza.file.transfer.core.Transferable;
import com.valtaza.file.transfer.core.TransferableReceiveManager;
import com.valtaza.file.transfer.core.TransferableSendManager;
import com.valtaza.file.transfer.core.TransferableType;

import flc.ast.BaseAc;
import flc.ast.bean.SelectFileBean;
import flc.ast.databinding.ActivityFileSendShowQrBinding;
import flc.ast.utils.FileRecordStore;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;

public class FileSendShowQrActivity extends BaseAc<ActivityFileSendShowQrBinding>
        implements TransferableSendManager.ISendListener {

    /**
     * Selected items, set by the launching screen before this activity starts. initData iterates
     * over this list, so it must be non-null.
     */
    public static List<SelectFileBean> listSend;
    private boolean hasGoFileSend = false;

    private ImageView mQrCodeView;
    private ServerSocket mServerSocket;
    private BroadcastReceiver mNetReceiver;
    /**
     * Items confirmed as sent in this session; they are later appended to the stored send list.
     */
    private List<SelectFileBean> listSave = new ArrayList<>();
    /**
     * Per-type counters, filled once in initData for the three summary lines.
     */
    private int picNum;
    private int videoNum;
    private long picSize;
    private long videoSize;
    private long contactsSize;
    private int contactsNum;

    @Override
    public int onCreate() {
        return R.layout.activity_file_send_show_qr;
    }

    @Override
    public void initData() {
        // Types 1, 2 and 3 count as pictures, videos and contacts. Any other type value is left
        // out of all three totals.
        for (SelectFileBean bean : listSend) {
            if (bean.getType() == 1) {
                picNum++;
                picSize += bean.getSize();
            } else if (bean.getType() == 2) {
                videoNum++;
                videoSize += bean.getSize();
            } else if (bean.getType() == 3) {
                contactsNum++;
                contactsSize += bean.getSize();
            }
        }
        mDataBinding.tvPicSize.setText(getString(R.string.pic_size, picNum, ConvertUtils.byte2FitMemorySize(picSize, 0)));
        mDataBinding.tvVideoSize.setText(getString(R.string.video_size, videoNum, ConvertUtils.byte2FitMemorySize(videoSize, 0)));
        mDataBinding.tvContactsSize.setText(getString(R.string.contacts_size, contactsNum, ConvertUtils.byte2FitMemorySize(contactsSize, 0)));
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> onBackClick(FileSendShowQrActivity.this,v));

        mDataBinding.tvConfirm.setOnClickListener(this);

        mDataBinding.tvFileSize.setText(ConvertUtils.byte2FitMemorySize(TransferableSendManager.getInstance().getTransferableTotalSize(), 0));

        long total=TransferableSendManager.getInstance().getTransferableTotalSize();
        // Total bytes divided by 22.5 MiB and truncated; for example, 50 MiB (52428800 bytes)
        // gives 2. Anything under 22.5 MiB gives 0, which is shown as 1 instead.
        long length = (long) (total / (1024*1024*22.5));
        if(length==0){
            mDataBinding.tvFileSize.setText(getString(R.string.file_size, ConvertUtils.byte2FitMemorySize(total, 2),1));
        }else{
            mDataBinding.tvFileSize.setText(getString(R.string.file_size, ConvertUtils.byte2FitMemorySize(total, 2),length));
        }

        hasGoFileSend = false;
        mQrCodeView = mDataBinding.ivQrCode;
        // The QR is drawn from the current IP at once; the receiver registered next redraws it
        // whenever connectivity changes.
        updateQrView(mQrCodeView);
        registerNetReceiver();
        // The callback switches to the progress panel when the first client connects.
        TransferableSendManager.getInstance().createServerSocket(new TransferableSendManager.IServerCallback() {
            @Override
            public void onFirstClientCome() {
                showSendProgress();
            }
        });
        createCheckConnectTask();
    }

    @Override
    public void onClickCallback(View v) {
        // Confirm closes this screen and also finishes every open SelFileActivity with no exit
        // animation.
        if (v.getId() == R.id.tvConfirm) {
            onBackPressed();
            for (Activity activity : ActivityUtils.getActivityList()) {
                if (activity.getClass().equals(SelFileActivity.class)) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued transferables are kept only while hasGoFileSend is true; otherwise the shared
        // send manager is cleared.
        if (!hasGoFileSend) {
            TransferableSendManager.getInstance().clear();
        }
        unregisterNetReceiver();
        destroyCheckConnectTask();
    }

    private void backPressed(View v) {
        onBackPressed();
    }

    private void registerNetReceiver() {
        // The guard prevents registering the receiver twice. unregisterNetReceiver nulls the field
        // so it can be registered again.
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any connectivity change redraws the QR, since the IP may have changed.
                    updateQrView(mQrCodeView);
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetReceiver, filter);
        }
    }

    private void showSendProgress() {
        mDataBinding.llQrCode.setVisibility(View.GONE);
        mDataBinding.llSendProgress.setVisibility(View.VISIBLE);
        mDataBinding.tvSendState.setText(R.string.transfer_ing);
        TransferableSendManager sendManager = TransferableSendManager.getInstance();
        sendManager.setSendListener(this);
        sendManager.setSendItemListener(new TransferableSendManager.ISendItemListener() {
            @Override
            public void onCompleteItem(Transferable data, boolean isSuccess) {
                // Items that failed to send are not recorded.
                if (isSuccess) {
                    SelectFileBean selectFileBean = new SelectFileBean();
                    TransferableType transferableType = data.getTransferType();
                    if (transferableType == TransferableType.FILE) {
                        FileInfo fileInfo = (FileInfo) data;
                        if (fileInfo.getFileType() == FileType.IMAGE) {
                            selectFileBean.setType(1);
                            // Images and videos are stored as type 1 and 2, with the file path
                            // resolved from the transferable's Uri string. Other file types are
                            // not recorded.
                            selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                            listSave.add(selectFileBean);
                        } else if (fileInfo.getFileType() == FileType.VIDEO) {
                            selectFileBean.setType(2);
                            selectFileBean.setPath(UriUtils.uri2File(Uri.parse(fileInfo.getUriStr())).getAbsolutePath());
                            listSave.add(selectFileBean);

                        }
                    } else if (transferableType == TransferableType.CONTACT) {
                        // One contact transferable expands into one type 3 entry per contact. The
                        // name goes in the name field and the phone number is kept in the path
                        // field.
                        TfContactInfo tfContactInfo = (TfContactInfo) data;
                        Log.e("test", "onReceivedTransferable: " + tfContactInfo.getContactInfoList().size());
                        for (ContactInfo contactInfo : tfContactInfo.getContactInfoList()) {
                            SelectFileBean bean = new SelectFileBean();
                            bean.setType(3);
                            bean.setName(contactInfo.getName());
                            bean.setPath(contactInfo.getPhone());
                            listSave.add(bean);

                        }
                    }
                }
            }
        });
    }

    private void unregisterNetReceiver() {
        if (mNetReceiver != null) {
            unregisterReceiver(mNetReceiver);
            mNetReceiver = null;
        }
    }

    private void createCheckConnectTask() {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    // Blocks on the check port until one connection arrives. That connection is
                    // closed at once, along with the listener.
                    mServerSocket = new ServerSocket(TransferableReceiveManager.CHECK_PORT);
                    mServerSocket.accept().close();
                    mServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // true is emitted even after an IOException, such as the one accept throws when
                // destroyCheckConnectTask closes the socket. The accept callback ignores the
                // value.
                emitter.onNext(true);
            }

            @Override
            public void accept(Boolean connected) {
              }
        });
    }

    private void destroyCheckConnectTask() {
        // Closing the socket here unblocks an accept still pending in the background task.
        IOUtil.close(mServerSocket);
    }

    @Override
    public void onCompleteCount(int progress, int target) {
        // The first argument becomes the bar maximum and the second its position. The text is
        // second over first times 100, truncated: (4, 1) shows 25, and (3, 2) shows 66.
        mDataBinding.pbSend.setMax(progress);
        mDataBinding.pbSend.setProgress(target);
        mDataBinding.tvProgress.setText((int) ((double) target / progress * 100) + getString(R.string.unit_percent));
        // On completion the text is forced to 100. listSave is appended to any stored send list,
        // or saved on its own if none exists, and then the confirm button appears.
        if (progress == target) {
            mDataBinding.tvProgress.setText("100" + getString(R.string.unit_percent));

            List<SelectFileBean> listCache = FileRecordStore.getSendList();
            if (listCache != null && listCache.size() > 0) {
                listCache.addAll(listSave);
                FileRecordStore.saveSendList(listCache);
            } else {
                FileRecordStore.saveSendList(listSave);
            }


            mDataBinding.tvConfirm.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新二维码
     *
     * @param qrIv 二维码
     */
    private void updateQrView(ImageView qrIv) {
        // The QR is a 300 dp square; an empty IP encodes the literal text "invalid_ip".
        int qrWidth = SizeUtils.dp2px(300);
        String ip = getIp();
        qrIv.setImageBitmap(CodeUtils.createQRCode(TextUtils.isEmpty(ip) ? "invalid_ip" : ip, qrWidth));
    }

    /**
     * 根据网段获取 Ip 地址
     *
     * @return String
     */
    private String getIp() {
        String ip = NetworkUtils.getIPAddress(true);
        try {
            String ipByAddress = NetworkUtils.getIpAddressByWifi();
            if (!TextUtils.isEmpty(ipByAddress) && ipByAddress.startsWith("192")) {
                ip = ipByAddress;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ip;
    }

    /**
     * Static entry the back button lambda uses to reach the private backPressed.
     */
    public static void onBackClick(FileSendShowQrActivity fileSendShowQrActivity, View v) {
        fileSendShowQrActivity.backPressed(v);
    }
}
