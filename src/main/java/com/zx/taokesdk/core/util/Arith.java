package com.zx.taokesdk.core.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额计算: exact decimal arithmetic on prices, and prices as text without trailing zeros.
 */
public class Arith {

    /**
     * The first amount less all the others (the first itself when there are none).
     */
    public static float sub(float value, float... subtrahends) {
        // Going through Float.toString keeps the short decimal form, so 0.3f - 0.1f gives 0.2
        // rather than a binary remainder.
        BigDecimal result = new BigDecimal(Float.toString(value));
        for (float s : subtrahends) {
            result = result.subtract(new BigDecimal(Float.toString(s)));
        }
        return result.floatValue();
    }

    /**
     * v1 / v2 to 2 decimals; 0 when v2 is 0.
     */
    public static float div(float v1, float v2) {
        if (v2 == 0) return 0;
        // HALF_UP to 2 places: 19.9 / 39.8 -> 0.5, 1 / 3 -> 0.33.
        return new BigDecimal(Float.toString(v1)).divide(new BigDecimal(Float.toString(v2)), 2, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * 12.50 -> "12.5", 12.00 -> "12".
     */
    public static String toString(float value) {
        BigDecimal d = new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // After stripping, 100 reads 1E+2 (scale -1); setScale(0) turns it back into "100".
        return d.scale() < 0 ? d.setScale(0).toPlainString() : d.toPlainString();
    }
}
