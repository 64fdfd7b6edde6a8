package com.zx.taokesdk.core.util;

import java.util.Locale;

/**
 * 统计编号: a page's statistics id, three digits from its index (0 -> "001").
 */
public class StatisCode {

    public static String getMid(int page) {
        // 0 -> "001", 11 -> "012"; from index 999 the code has four digits.
        return String.format(Locale.US, "%03d", page + 1);
    }
}
