package com.pq.zc.core.bean;

import android.text.TextUtils;

/**
 * A pushed goods message (xp goods list): Taobao goods id, title, picture and rebate code.
 */
public class GoodsMessageBean {
    private String numIid;
    private String title;
    private String pictUrl;
    private float fcode;

    /**
     * The message when it names a goods that can be opened, otherwise null.
     */
    public static GoodsMessageBean parse(GoodsMessageBean bean) {
        // Only a missing or empty numIid rejects the message; title and picture may still be null.
        // The same instance is returned, not a copy.
        return bean == null || TextUtils.isEmpty(bean.getNumIid()) ? null : bean;
    }

    public String getNumIid() {
        return numIid;
    }

    public void setNumIid(String numIid) {
        this.numIid = numIid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPictUrl() {
        return pictUrl;
    }

    public void setPictUrl(String pictUrl) {
        this.pictUrl = pictUrl;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
