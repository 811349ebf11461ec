// Stand-in for the camera library (a device): pictures come from the image file that the app's
// setting "camera_picture" names.
package com.otaliastudios.cameraview.size;

public class Size {
    /** Width. */
    public final int a;
    /** Height. */
    public final int b;

    public Size(int width, int height) {
        a = width;
        b = height;
    }

    public int getWidth() {
        return a;
    }

    public int getHeight() {
        return b;
    }
}
