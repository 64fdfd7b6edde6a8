package com.zx.taokesdk.core.bean;

import java.io.Serializable;
import java.util.ArrayList;

/*
 * 一级分类, with its sub categories; travels to its tab page as a fragment argument.
 */
public class TkCatBean implements Serializable {
    private final String cid;
    private final String cname;
    /**
     * ArrayList rather than List so the bean stays Serializable as a fragment argument.
     * TkSubCatBean must be Serializable too.
     */
    private final ArrayList<TkSubCatBean> subcategories;

    public TkCatBean(String cid, String cname, ArrayList<TkSubCatBean> subcategories) {
        this.cid = cid;
        this.cname = cname;
        this.subcategories = subcategories;
    }

    public String getCid() {
        return cid;
    }

    public String getCname() {
        return cname;
    }

    public ArrayList<TkSubCatBean> getSubcategories() {
        return subcategories;
    }
}
