/*
 * Holds one link-conversion result as a flat set of String properties. Each property has a plain
 * getter and setter that store and return the value unchanged. Nothing is validated, parsed or
 * defaulted, so every property is null until set, and values that look numeric, such as prices,
 * rates and counts, stay as text. Each accessor pair copies its snake_case field name exactly, for
 * example coupon_click_url with getCoupon_click_url. Unlike the other beans in this package, it
 * does not implement Serializable.
 */
package com.zx.taokesdk.core.bean;

/*
 * 功能描述：转链实体
 */
public class TKConvertBean {

    /**
     * coupon_click_url is one of several URL-valued fields, together with coupon_short_url,
     * item_url, pict_url and sclick_url. None of them is derived from another, so each must be set
     * on its own.
     */
    private String coupon_click_url;
    /**
     * cat_name, cat_leaf_name and category_id are stored independently, and nothing in this class
     * keeps them consistent with each other.
     */
    private String cat_name;
    private String cat_leaf_name;
    private String category_id;
    /**
     * coupon_info is kept as an opaque String; no amount or threshold is extracted from it here.
     */
    private String coupon_info;
    private String coupon_short_url;
    private String tbk_pwd;
    private String item_url;
    private String num_iid;
    /**
     * Coupon start and end times are plain strings with no enforced format, so any ordering or
     * expiry check has to parse them first.
     */
    private String coupon_end_time;
    /**
     * Remaining and total counts are text. Integer.parseInt throws NumberFormatException on null
     * or non-numeric input, so callers must guard before doing arithmetic; for example, parsing
     * "100" and "40" gives 60 for total minus remaining.
     */
    private String coupon_remain_count;
    private String coupon_type;
    private String pict_url;
    private String title;
    private String user_type;
    private String coupon_start_time;
    private String volume;
    private String seller_id;
    /**
     * zk_final_price, reserve_price and commission_rate are decimal text. Parse them with
     * BigDecimal or Double.parseDouble before comparing, because plain string comparison puts
     * "9.9" after "10.0".
     */
    private String zk_final_price;
    private String commission_rate;
    private String coupon_total_count;
    private String reserve_price;
    private String nick;
    private String sclick_url;


    public String getCoupon_click_url() {
        return coupon_click_url;
    }

    /**
     * Setters assign the reference directly with no trimming or null check, so an empty string and
     * null stay distinct.
     */
    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getCat_name() {
        return cat_name;
    }

    public void setCat_name(String cat_name) {
        this.cat_name = cat_name;
    }

    public String getCat_leaf_name() {
        return cat_leaf_name;
    }

    public void setCat_leaf_name(String cat_leaf_name) {
        this.cat_leaf_name = cat_leaf_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getCoupon_short_url() {
        return coupon_short_url;
    }

    public void setCoupon_short_url(String coupon_short_url) {
        this.coupon_short_url = coupon_short_url;
    }

    public String getTbk_pwd() {
        return tbk_pwd;
    }

    public void setTbk_pwd(String tbk_pwd) {
        this.tbk_pwd = tbk_pwd;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_type() {
        return coupon_type;
    }

    public void setCoupon_type(String coupon_type) {
        this.coupon_type = coupon_type;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getSclick_url() {
        return sclick_url;
    }

    public void setSclick_url(String sclick_url) {
        this.sclick_url = sclick_url;
    }
}
