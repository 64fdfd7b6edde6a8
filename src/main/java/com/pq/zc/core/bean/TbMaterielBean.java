/*
 * Holds one Taobao material item and maps it into a WareBean. parse reads the text price as a
 * float, falling back to 0 when the price is missing or not a number, and copies the other fields
 * across. MaterialBean extends this class, so parse accepts its items too.
 */
package com.pq.zc.core.bean;

import android.text.TextUtils;

/**
 * A Taobao material (goods) item. zkFinalPrice is the price before the coupon, as text;
 * userType 0 is Taobao, 1 Tmall.
 */
public class TbMaterielBean {
    private String itemId;
    private String title;
    private String pictUrl;
    private String zkFinalPrice;
    private float couponAmount;
    private int volume;
    private int userType;
    private float fcode;
    private String couponShareUrl;
    private String itemUrl;

    /**
     * Maps the item to the WareBean the detail screen reads; null when it has no goods id.
     */
    public static WareBean parse(TbMaterielBean bean) {
        // A WareBean is keyed by sid, so an item without an id yields null instead of a bean;
        // callers must check for null.
        if (bean == null || TextUtils.isEmpty(bean.getItemId())) {
            return null;
        }
        // 0 stays when the price can't be read, so such an item shows a price of 0 instead of
        // failing.
        float price = 0;
        try {
            // parseFloat throws NullPointerException for null and NumberFormatException for text
            // such as "abc"; both are caught. "12.50" gives 12.5.
            price = Float.parseFloat(bean.getZkFinalPrice());
        } catch (NullPointerException | NumberFormatException ignored) {
        }
        WareBean ware = new WareBean();
        ware.setSid(bean.getItemId());
        ware.setSname(bean.getTitle());
        ware.setSicon(bean.getPictUrl());
        // This format has no separate list price, so the same parsed value fills both sprice and
        // syprice.
        ware.setSprice(price);
        ware.setSyprice(price);
        // The coupon amount is copied as it is, so the price paid comes out as price - coupon: 39
        // - 5 = 34.
        ware.setCoupon(bean.getCouponAmount());
        ware.setSales(bean.getVolume());
        ware.setCllink(bean.getCouponShareUrl());
        ware.setSllink(bean.getItemUrl());
        // userType uses the same codes as mtype (0 Taobao, 1 Tmall), so it is copied unchanged.
        ware.setMtype(bean.getUserType());
        ware.setFcode(bean.getFcode());
        return ware;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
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

    public String getZkFinalPrice() {
        return zkFinalPrice;
    }

    public void setZkFinalPrice(String zkFinalPrice) {
        this.zkFinalPrice = zkFinalPrice;
    }

    public float getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(float couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }

    public String getCouponShareUrl() {
        return couponShareUrl;
    }

    public void setCouponShareUrl(String couponShareUrl) {
        this.couponShareUrl = couponShareUrl;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }
}
