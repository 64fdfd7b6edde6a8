package com.pq.zc.core.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A haodanku main category (a home tab) with its sub categories. Passed to SubFragment as a
 * Serializable argument.
 */
public class HdkCat implements Serializable {
    private int cid;
    private String mainName;
    /**
     * The elements must be Serializable too for the category to pass as an argument, and HdkSubCat
     * is. The list is null until set.
     */
    private List<HdkSubCat> list;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public List<HdkSubCat> getList() {
        return list;
    }

    public void setList(List<HdkSubCat> list) {
        this.list = list;
    }
}
