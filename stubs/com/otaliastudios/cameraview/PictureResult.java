// Stand-in for the camera library (a device): pictures come from the image file that the app's
// setting "camera_picture" names.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.size.Size;

public class PictureResult {

    /** The picture's size. */
    public final Size b_3;
    private final Bitmap picture;

    PictureResult(Size size, Bitmap picture) {
        this.b_3 = size;
        this.picture = picture;
    }

    public Size getSize() {
        return b_3;
    }

    /** Hands on the picture, scaled down to fit maxWidth x maxHeight. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        float scale = Math.min(1f, Math.min((float) maxWidth / b_3.a, (float) maxHeight / b_3.b));
        Bitmap bitmap = scale < 1f ? Bitmap.createScaledBitmap(picture, Math.max(1, (int) (b_3.a * scale)),
                Math.max(1, (int) (b_3.b * scale)), true) : picture;
        new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
    }
}
