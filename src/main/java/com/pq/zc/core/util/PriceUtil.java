package com.pq.zc.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Price sums in decimal (no float drift) and price text. */
public class PriceUtil {

    /** Price after the coupon, e.g. 39.9 - 10 = 29.9. */
    public static float subtract(float price, float coupon) {
        // Float.toString gives the short decimal form, so 39.9f enters as 39.9 rather than
        // 39.900001525878906. A coupon above the price gives a negative result.
        return new BigDecimal(Float.toString(price)).subtract(new BigDecimal(Float.toString(coupon))).floatValue();
    }

    /** Price before the coupon: the price after it plus the coupon. */
    public static float calcOriginalPrice(float coupon, float price) {
        return new BigDecimal(Float.toString(price)).add(new BigDecimal(Float.toString(coupon))).floatValue();
    }

    /** At most two decimals, trailing zeros dropped: 12.5 gives "12.5", 5 gives "5". */
    public static String formatPrice(float price) {
        // toPlainString keeps whole tens readable: 50 gives "50", not "5E+1". 12.345 rounds half
        // up to "12.35".
        return new BigDecimal(Float.toString(price)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
