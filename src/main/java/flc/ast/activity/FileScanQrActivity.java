/*
 * Scans a QR code to join a file transfer as the receiver, then opens ReceiveActivity with the
 * scanned server address.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import com.jjzsbk.fulls.R;
import com.valtaza.file.transfer.base.BaseReceiveScanQrActivity;

import stark.common.basic.utils.StatusBarUtils;

public class FileScanQrActivity extends BaseReceiveScanQrActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_scan_qr;
    }

    @Override
    public void initUI() {
        super.initUI();
        StatusBarUtils.with(this).init();
        StatusBarUtils.setSystemStatusTextColor(false, this);
        mViewfinderView = findViewById(getViewfinderViewId());
        if (mViewfinderView != null) {
            // Clears the label drawn on the viewfinder.
            mViewfinderView.setLabelText("");
        }
        findViewById(R.id.ivFileScanBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onScanResultFailure() {
    }

    @Override
    public void goFileReceiveActivity(String serverIp) {
        // The address is handed over through a static field and is set before startActivity, so it
        // is already in place when ReceiveActivity starts.
        ReceiveActivity.serverIp = serverIp;
        startActivity(new Intent(this, ReceiveActivity.class));
    }
}
