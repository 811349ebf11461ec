package stark.common.basic.utils;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import com.blankj.utilcode.util.Utils;

public class StkFlashUtil {

    /** Turns the torch of the first camera on or off; a device without one is left as it is. */
    public static void setFlashlightStatus(boolean on) {
        CameraManager manager = (CameraManager) Utils.getApp().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            // The first listed camera only. A camera without a flash throws
            // IllegalArgumentException, which is printed and ignored.
            if (ids.length > 0) manager.setTorchMode(ids[0], on);
        } catch (CameraAccessException | IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
