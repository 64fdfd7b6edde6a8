/*
 * Holds one goods record for fastjson to deserialize. Each JSON key reaches its field through the
 * setter with the matching snake_case name. The shop name alone has extra accepted keys, so
 * records that name the shop differently can still fill the same field.
 */
package com.zx.taokesdk.core.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class TKTaokeBean {

    private float actual_price;
    private String coupon_conditions;
    private float coupon_price;
    private String desc;
    /**
     * Unlike the float price fields, this one is a double.
     */
    private double discounts;
    private String dtitle;
    private int fcode;
    private String goods_id;
    private String main_pic;
    private int month_sales;
    private float original_price;
    private String salesTip;
    /**
     * Lets fastjson fill this field from a JSON key named shopName, shop_title or nick. All three
     * land in the same value, read back through getShopName.
     */
    @JSONField(alternateNames = {"shopName", "shop_title", "nick"})
    private String shopName;
    private int shop_type;
    private String title;

    public float getActual_price() {
        return actual_price;
    }

    public String getCoupon_conditions() {
        return coupon_conditions;
    }

    public float getCoupon_price() {
        return coupon_price;
    }

    public String getDesc() {
        return desc;
    }

    public double getDiscounts() {
        return discounts;
    }

    public String getDtitle() {
        return dtitle;
    }

    public int getFcode() {
        return fcode;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getMain_pic() {
        return main_pic;
    }

    public int getMonth_sales() {
        return month_sales;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShop_type() {
        return shop_type;
    }

    public String getTitle() {
        return title;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public void setActual_price(float actual_price) {
        this.actual_price = actual_price;
    }

    public void setCoupon_conditions(String coupon_conditions) {
        this.coupon_conditions = coupon_conditions;
    }

    public void setCoupon_price(float coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setMain_pic(String main_pic) {
        this.main_pic = main_pic;
    }

    public void setMonth_sales(int month_sales) {
        this.month_sales = month_sales;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    /**
     * Whichever alias key fastjson matched, the value is stored here.
     */
    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShop_type(int shop_type) {
        this.shop_type = shop_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

}
