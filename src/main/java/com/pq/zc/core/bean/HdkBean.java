/*
 * Holds one goods item as a haodanku list returns it. The fields are set and read through plain
 * getters and setters with no checks, and the bean converts nothing on its own. HdkRankBean reuses
 * the whole layout.
 */
package com.pq.zc.core.bean;

/**
 * A goods item in the haodanku format. itemprice is the price before the coupon, itemendprice
 * the price after it; shoptype "B" is Tmall, "C" Taobao; tkmoney is the commission text and
 * fcode the rebate code worked out from it.
 */
public class HdkBean {
    private String itemid;
    private String itemtitle;
    private String itempic;
    /**
     * A float, so a price such as 19.9 is held only approximately, and sums of prices can differ
     * in the last digit.
     */
    private float itemprice;
    private float itemendprice;
    /**
     * The coupon's value is stored as given beside the two prices; this bean never derives it from
     * them or checks it against them.
     */
    private float couponmoney;
    private String couponurl;
    /**
     * The coupon's start and end are kept as the raw text the list sends; nothing here parses or
     * compares them.
     */
    private String couponstarttime;
    private String couponendtime;
    /**
     * The sales count as an int; if the data leaves it unset, it stays at Java's default of 0, as
     * the float fields do.
     */
    private int itemsale;
    /**
     * Kept as text, so checks against "B" or "C" need equals rather than ==, and must allow for
     * null.
     */
    private String shoptype;
    /**
     * The commission stays text; fcode below is stored as given, and this bean never computes it
     * from tkmoney.
     */
    private String tkmoney;
    private float fcode;

    public String getItemid() {
        return itemid;
    }

    public void setItemid(String itemid) {
        this.itemid = itemid;
    }

    public String getItemtitle() {
        return itemtitle;
    }

    public void setItemtitle(String itemtitle) {
        this.itemtitle = itemtitle;
    }

    public String getItempic() {
        return itempic;
    }

    public void setItempic(String itempic) {
        this.itempic = itempic;
    }

    public float getItemprice() {
        return itemprice;
    }

    public void setItemprice(float itemprice) {
        this.itemprice = itemprice;
    }

    public float getItemendprice() {
        return itemendprice;
    }

    public void setItemendprice(float itemendprice) {
        this.itemendprice = itemendprice;
    }

    public float getCouponmoney() {
        return couponmoney;
    }

    public void setCouponmoney(float couponmoney) {
        this.couponmoney = couponmoney;
    }

    public String getCouponurl() {
        return couponurl;
    }

    public void setCouponurl(String couponurl) {
        this.couponurl = couponurl;
    }

    public String getCouponstarttime() {
        return couponstarttime;
    }

    public void setCouponstarttime(String couponstarttime) {
        this.couponstarttime = couponstarttime;
    }

    public String getCouponendtime() {
        return couponendtime;
    }

    public void setCouponendtime(String couponendtime) {
        this.couponendtime = couponendtime;
    }

    public int getItemsale() {
        return itemsale;
    }

    public void setItemsale(int itemsale) {
        this.itemsale = itemsale;
    }

    public String getShoptype() {
        return shoptype;
    }

    public void setShoptype(String shoptype) {
        this.shoptype = shoptype;
    }

    public String getTkmoney() {
        return tkmoney;
    }

    public void setTkmoney(String tkmoney) {
        this.tkmoney = tkmoney;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
