/*
 * Carries one Pinduoduo search result as plain fields. Unlike SearchBean and TbMaterielBean, it
 * has no parse method of its own into a WareBean.
 */
package com.pq.zc.core.bean;

/**
 * A Pinduoduo goods search item; prices in yuan: minGroupPrice is the group price before the
 * coupon of couponDiscount, minNormalPrice the single-buy price.
 */
public class PinduoduoBean {
    private String goodsId;
    private String goodsName;
    private String goodsThumbnailUrl;
    private float minGroupPrice;
    /**
     * The single-buy price is kept apart from the group price; the coupon is described against the
     * group price.
     */
    private float minNormalPrice;
    /**
     * Taking this from minGroupPrice gives the group price after the coupon: 25.9 - 5 = 20.9.
     */
    private float couponDiscount;
    /**
     * Sales arrive as display text, not a count, so they can't be compared or summed without
     * parsing.
     */
    private String salesTip;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsThumbnailUrl() {
        return goodsThumbnailUrl;
    }

    public void setGoodsThumbnailUrl(String goodsThumbnailUrl) {
        this.goodsThumbnailUrl = goodsThumbnailUrl;
    }

    public float getMinGroupPrice() {
        return minGroupPrice;
    }

    public void setMinGroupPrice(float minGroupPrice) {
        this.minGroupPrice = minGroupPrice;
    }

    public float getMinNormalPrice() {
        return minNormalPrice;
    }

    public void setMinNormalPrice(float minNormalPrice) {
        this.minNormalPrice = minNormalPrice;
    }

    public float getCouponDiscount() {
        return couponDiscount;
    }

    public void setCouponDiscount(float couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }
}
