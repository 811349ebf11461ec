package stark.common.basic.utils;

import java.util.Locale;

public class TimeUtil {

    /** @return the duration in milliseconds as "HH:mm:ss" */
    public static String getHHmmss(long millis) {
        // Milliseconds are cut and hours do not wrap: 90061000 ms gives "25:01:01".
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
