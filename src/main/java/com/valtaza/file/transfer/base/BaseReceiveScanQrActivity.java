package com.valtaza.file.transfer.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;

import androidx.activity.ComponentActivity;

import com.jjzsbk.fulls.R;
import com.king.zxing.ViewfinderView;
import com.king.zxing.util.CodeUtils;
import com.otaliastudios.cameraview.CameraView;

/**
 * Scans the sender's QR code from the camera (the layout's cameraView) a few times a second. A
 * code holding an IP address opens the receiving; any other code is a failed scan.
 */
public abstract class BaseReceiveScanQrActivity extends ComponentActivity {

    /**
     * Milliseconds between grabbed frames, so about three scans a second.
     */
    private static final long SCAN_INTERVAL = 300;
    protected ViewfinderView mViewfinderView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraView cameraView;

    /**
     * Reposts itself until a frame holds an IP address, then stops for good.
     */
    private final Runnable scan = new Runnable() {
        @Override
        public void run() {
            if (!scanFrame()) handler.postDelayed(this, SCAN_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initUI();
    }

    public abstract int getLayoutId();

    public void initUI() {
        cameraView = findViewById(R.id.cameraView);
    }

    public int getViewfinderViewId() {
        return R.id.viewfinderView;
    }

    public abstract void onScanResultFailure();

    public abstract void goFileReceiveActivity(String serverIp);

    @Override
    protected void onResume() {
        super.onResume();
        // Scanning starts each time the screen shows and stops in onPause, so no frame is grabbed
        // while the screen is paused.
        handler.post(scan);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(scan);
        super.onPause();
    }

    /** @return whether the frame held the sender's address */
    private boolean scanFrame() {
        Bitmap frame = cameraView.grabFrame();
        // A missing frame, or a frame with no code in it, is not a failure. Only a code that is
        // not an IP address counts as one.
        String text = frame == null ? null : CodeUtils.parseCode(frame);
        if (text == null) return false;
        if (Patterns.IP_ADDRESS.matcher(text).matches()) {
            goFileReceiveActivity(text);
            return true;
        }
        // Scanning goes on after a failure, so this may be called again for each frame that still
        // shows the same code.
        onScanResultFailure();
        return false;
    }
}
