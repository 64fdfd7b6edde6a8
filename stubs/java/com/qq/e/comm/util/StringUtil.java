// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): its string
// helper, which the app also uses.
package com.qq.e.comm.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
