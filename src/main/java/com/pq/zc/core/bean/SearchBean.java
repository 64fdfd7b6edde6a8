/*
 * Holds one goods row in a shared form, and parse turns it into a WareBean for the detail screen.
 * The price before the coupon is rebuilt from actualPrice plus couponPrice. The sales count is
 * copied both as a number and as text, and the shop codes are copied unchanged.
 */
package com.pq.zc.core.bean;

import android.text.TextUtils;

/**
 * A goods row of the search and rank lists, made from the list formats by WareConverter.
 * originalPrice is the list price, actualPrice the price after the coupon of couponPrice;
 * shopType 0 Taobao, 1 Tmall, 2 Pinduoduo.
 */
public class SearchBean {
    private String goodsId;
    private String title;
    private String mainPic;
    private float originalPrice;
    private float actualPrice;
    private float couponPrice;
    private int sales;
    private int shopType;
    private float fcode;
    private String couponLink;
    private String itemLink;

    /**
     * Maps the row to the WareBean the detail screen reads; null when it has no goods id.
     */
    public static WareBean parse(SearchBean bean) {
        // A WareBean is keyed by sid, so a row without a goods id yields null rather than a
        // half-filled bean; callers must check for null.
        if (bean == null || TextUtils.isEmpty(bean.getGoodsId())) {
            return null;
        }
        WareBean ware = new WareBean();
        ware.setSid(bean.getGoodsId());
        ware.setSname(bean.getTitle());
        ware.setSicon(bean.getMainPic());
        ware.setCoupon(bean.getCouponPrice());
        // WareBean wants the price before the coupon, so it is rebuilt. With actualPrice 19.9 and
        // couponPrice 10, sprice is 29.9, and sprice - coupon gives back 19.9. Float sums may be
        // off in the last digit.
        ware.setSprice(bean.getActualPrice() + bean.getCouponPrice());
        // The list price becomes syprice, the struck-through price.
        ware.setSyprice(bean.getOriginalPrice());
        ware.setSales(bean.getSales());
        // Sales go in twice: sales keeps the count, and ssales its decimal text, so 1200 becomes
        // "1200".
        ware.setSsales(String.valueOf(bean.getSales()));
        ware.setCllink(bean.getCouponLink());
        ware.setSllink(bean.getItemLink());
        // shopType and mtype use the same codes (0 Taobao, 1 Tmall, 2 Pinduoduo), so the value is
        // copied as it is.
        ware.setMtype(bean.getShopType());
        ware.setFcode(bean.getFcode());
        return ware;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public String getItemLink() {
        return itemLink;
    }

    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }
}
