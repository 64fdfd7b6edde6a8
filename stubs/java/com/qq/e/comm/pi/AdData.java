// Stand-in for the Tencent GDT ad SDK (com.qq.e; not served by any registry here): the data bound
// to an express ad view.
package com.qq.e.comm.pi;

public final class AdData {
    private final int adPatternType;

    public AdData(int adPatternType) {
        this.adPatternType = adPatternType;
    }

    public int getAdPatternType() {
        return adPatternType;
    }
}
