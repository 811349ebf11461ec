// Stand-in for the camera library (a device): pictures come from the image file that the app's
// setting "camera_picture" names.
package com.otaliastudios.cameraview;

public abstract class CameraListener {
    public void a() {
    }

    public void e() {
    }

    public void f() {
    }

    public void onCameraOpened(CameraOptions options) {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onPictureTaken(PictureResult result) {
    }

    public void onVideoTaken(VideoResult result) {
    }
}
