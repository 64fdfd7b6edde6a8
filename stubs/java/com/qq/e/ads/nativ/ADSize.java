// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): the asked ad
// size in dp; a width or height of 0 or less leaves the placeholder to its layout.
package com.qq.e.ads.nativ;

public final class ADSize {
    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
