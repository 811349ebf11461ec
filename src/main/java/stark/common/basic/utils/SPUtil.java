/*
 * Reads and writes ints and strings in the private preferences file stk_sp; every call looks the
 * file up again through the given context.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's settings, in one shared-preferences file. */
public class SPUtil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("stk_sp", Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key, int def) {
        return sp(context).getInt(key, def);
    }

    public static void putInt(Context context, String key, int value) {
        // apply writes to disk in the background, but a following get in this process already sees
        // the new value.
        sp(context).edit().putInt(key, value).apply();
    }

    public static String getString(Context context, String key, String def) {
        return sp(context).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }
}
