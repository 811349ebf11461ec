package stark.common.basic.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DistanceUtil {

    /** A distance in metres as "850m", or from 1 km on in km with the given decimals, "1.2km". */
    public static String meter2FitStr(float meters, int decimals) {
        // Rounding comes before the km switch, so 999.6 gives "1000m".
        if (meters < 1000) return Math.round(meters) + "m";
        // 1234 m with 1 decimal gives 1.234, shown as "1.2km".
        return new BigDecimal(meters / 1000).setScale(decimals, RoundingMode.HALF_UP).toPlainString() + "km";
    }
}
