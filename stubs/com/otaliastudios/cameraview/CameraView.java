// Stand-in for the camera library (a device): pictures come from the image file that the app's
// setting "camera_picture" names.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stark.common.basic.utils.SPUtil;

public class CameraView extends FrameLayout {

    /** The listeners told of each picture. */
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    public void setMode(Mode mode) {
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
    }

    /**
     * Ignored here, so the picture keeps the file's own size.
     */
    public void setPictureSize(SizeSelector selector) {
    }

    /** The current frame, read from the picture file; null when there is none. */
    public Bitmap grabFrame() {
        // Ignored here, unlike the library, which opens and closes the camera with the owner's
        // lifecycle.
        String path = SPUtil.getString(getContext(), "camera_picture", null);
        if (path == null) return null;
        try (FileInputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    /** Takes a picture: each listener gets it, or a camera error when there is no picture. */
    public void takePicture() {
        Bitmap frame = grabFrame();
        main.post(() -> {
            for (CameraListener listener : listeners) {
                if (frame == null) {
                    listener.onCameraError(new CameraException("no picture"));
                } else {
                    listener.onPictureTaken(new PictureResult(new Size(frame.getWidth(), frame.getHeight()), frame));
                }
            }
        });
    }
}
