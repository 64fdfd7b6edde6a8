package com.pq.zc.core.bean;

import com.zx.taokesdk.core.bean.TKDetailBean;

/**
 * A dataoke rank list item (the taoke SDK's goods bean) plus the sales column it shows:
 * stype 0 two-hour sales, 1 daily sales.
 */
public class RankListBean extends TKDetailBean {
    /**
     * Defaults to 0, the two-hour column, when it is not set.
     */
    private int stype;

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }
}
