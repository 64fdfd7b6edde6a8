/*
 * Extends the Pinduoduo search item with fields that appear only in the details. One object then
 * carries both the inherited list data and the gallery, category and shop rating texts. Nothing is
 * derived: every added field is a plain getter and setter pair.
 */
package com.pq.zc.core.bean.user;

import com.pq.zc.core.bean.PinduoduoBean;

import java.util.List;

/**
 * Pinduoduo goods details: the search item plus its gallery, category (optId, optName, used to
 * find similar goods) and the shop's description, logistics and service ratings.
 */
public class PddDetailBean extends PinduoduoBean {
    /**
     * A plain List, since this class is not a RealmObject and is never stored locally.
     */
    private List<String> goodsGalleryUrls;
    private String optId;
    private String optName;
    /**
     * The three shop ratings are kept as text, not numbers, so they are shown exactly as received.
     */
    private String descTxt;
    private String lgstTxt;
    private String servTxt;

    public List<String> getGoodsGalleryUrls() {
        return goodsGalleryUrls;
    }

    public void setGoodsGalleryUrls(List<String> goodsGalleryUrls) {
        this.goodsGalleryUrls = goodsGalleryUrls;
    }

    public String getOptId() {
        return optId;
    }

    public void setOptId(String optId) {
        this.optId = optId;
    }

    public String getOptName() {
        return optName;
    }

    public void setOptName(String optName) {
        this.optName = optName;
    }

    public String getDescTxt() {
        return descTxt;
    }

    public void setDescTxt(String descTxt) {
        this.descTxt = descTxt;
    }

    public String getLgstTxt() {
        return lgstTxt;
    }

    public void setLgstTxt(String lgstTxt) {
        this.lgstTxt = lgstTxt;
    }

    public String getServTxt() {
        return servTxt;
    }

    public void setServTxt(String servTxt) {
        this.servTxt = servTxt;
    }
}
