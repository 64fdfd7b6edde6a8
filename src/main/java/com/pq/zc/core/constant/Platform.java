package com.pq.zc.core.constant;

/**
 * Shopping platforms. type is the goods' shop type (shop_type / mtype: 0 Taobao, 1 Tmall,
 * 2 Pinduoduo); tab is the platform's page on the search screen, which the search screens carry
 * as platformType (0 Taobao, 1 Pinduoduo).
 */
public enum Platform {
    /**
     * TB and TM share tab 0, so Taobao and Tmall goods go to the same search page. type and tab
     * are different codes: PDD is type 2 but tab 1.
     */
    TB(0, 0), TM(1, 0), PDD(2, 1);

    private final int type;
    private final int tab;

    Platform(int type, int tab) {
        this.type = type;
        this.tab = tab;
    }

    public int getType() {
        return type;
    }

    public int getTab() {
        return tab;
    }
}
