package com.pq.zc.core.bean;

import java.io.Serializable;

/**
 * A haodanku sub category: its name is searched as a keyword.
 */
public class HdkSubCat implements Serializable {
    /**
     * The name is sent as the search keyword as it is.
     */
    private String sonName;

    public String getSonName() {
        return sonName;
    }

    public void setSonName(String sonName) {
        this.sonName = sonName;
    }
}
