// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): ad pattern
// types; the placeholder ads are of the image-and-text kind.
package com.qq.e.comm.constants;

public final class AdPatternType {
    public static final int NATIVE_2IMAGE_2TEXT = 1;
    public static final int NATIVE_VIDEO = 2;

    private AdPatternType() {
    }
}
