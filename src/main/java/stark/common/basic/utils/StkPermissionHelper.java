/*
 * A Builder collects permissions, an optional reason and an ACallback. request() answers at once
 * with onGranted when every permission is held. Otherwise it shows the reason, keeps the builder
 * in one static slot and asks the top screen. BaseActivity forwards the answer to
 * onRequestPermissionsResult, which empties the slot and calls the callback. Only one request
 * waits at a time, so a second request made before the answer replaces the first.
 */
package stark.common.basic.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Asks for permissions from the screen on top, saying why first. The screen hands the answer on
 * through onRequestPermissionsResult.
 */
public class StkPermissionHelper {

    /**
     * Marks the system's answers as this helper's; answers with other codes are left alone.
     */
    private static final int REQUEST_CODE = 0x5748;
    private static Builder sPending;

    public static abstract class ACallback {
        public void onGranted() {
        }

        public void onDenied(boolean isAllNeverAsk) {
        }
    }

    public static Builder permission(String... permissions) {
        return new Builder(permissions);
    }

    public static class Builder {
        private final String[] permissions;
        private String desc;
        private ACallback callback;

        Builder(String[] permissions) {
            this.permissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            Activity activity = ActivityUtils.getTopActivity();
            boolean granted = true;
            // One permission not held means the system is asked for all of them.
            for (String permission : permissions) {
                granted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                if (callback != null) callback.onGranted();
                return;
            }
            if (desc != null) Toast.makeText(activity, desc, Toast.LENGTH_SHORT).show();
            sPending = this;
            activity.requestPermissions(permissions, REQUEST_CODE);
        }
    }

    /** Hands the answer to the request made last to its callback. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        Builder pending = sPending;
        if (requestCode != REQUEST_CODE || pending == null) return;
        sPending = null;
        // With an empty result array the loop does not run, so the request counts as denied with
        // isAllNeverAsk true.
        boolean granted = grantResults.length > 0;
        boolean neverAsk = true;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                // isAllNeverAsk stays true only if no denied permission still offers a rationale:
                // of two denied permissions, one that still has a rationale makes it false.
                neverAsk &= !activity.shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (pending.callback == null) return;
        if (granted) {
            pending.callback.onGranted();
        } else {
            pending.callback.onDenied(neverAsk);
        }
    }
}
