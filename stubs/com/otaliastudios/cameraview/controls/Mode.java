// Stand-in for the camera library (a device): pictures come from the image file that the app's
// setting "camera_picture" names.
package com.otaliastudios.cameraview.controls;

public enum Mode {
    PICTURE, VIDEO
}
