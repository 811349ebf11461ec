package stark.common.basic.utils;

import android.text.TextUtils;

public class AssertUtil {

    /** @throws IllegalArgumentException with msg when value is empty */
    public static void assertForEmpty(String value, String msg) {
        // TextUtils.isEmpty treats null as empty, so null also throws.
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(msg);
    }
}
