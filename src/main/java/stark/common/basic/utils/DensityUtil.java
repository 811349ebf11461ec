package stark.common.basic.utils;

import android.content.Context;

public class DensityUtil {

    /** @return the screen's width in pixels */
    public static int getWith(Context context) {
        // Follows the current orientation, so width and height swap on rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** @return the screen's height in pixels */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
