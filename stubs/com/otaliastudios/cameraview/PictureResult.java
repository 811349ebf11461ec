// Stand-in for the camera library (a device): pictures come from the image file that the app's
// setting "camera_picture" names.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {

    private final Size size;
    private final Bitmap picture;

    PictureResult(Size size, Bitmap picture) {
        this.size = size;
        this.picture = picture;
    }

    public Size getSize() {
        return size;
    }

    /** Hands on the picture, scaled down to fit maxWidth x maxHeight. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        // Unlike the library, applies no rotation.
        float scale = Math.min(1f, Math.min((float) maxWidth / size.getWidth(), (float) maxHeight / size.getHeight()));
        Bitmap bitmap = scale < 1f ? Bitmap.createScaledBitmap(picture, Math.max(1, (int) (size.getWidth() * scale)),
                Math.max(1, (int) (size.getHeight() * scale)), true) : picture;
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
    }
}
