package stark.common.basic.utils;

import android.os.SystemClock;

public class FastClickUtil {

    private static final long MIN_INTERVAL = 500;
    /**
     * Starts at -500 so the first click is never fast.
     */
    private static long sLastClick = -MIN_INTERVAL;

    /** @return whether this click follows the last one too closely to count */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        // A fast click does not move sLastClick, so the gap counts from the last accepted click.
        boolean fast = now >= sLastClick && now - sLastClick < MIN_INTERVAL;
        if (!fast) sLastClick = now;
        return fast;
    }
}
