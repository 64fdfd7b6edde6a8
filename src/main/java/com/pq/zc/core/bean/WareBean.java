/*
 * The app's common goods record. The converters in the bean package fill it from the list formats,
 * and Realm stores it keyed by sid. parse makes a plain copy by a round trip through fastjson.
 * Besides the goods fields, it carries the coupon window, the plain and converted links, and the
 * browsed and collected flags.
 */
package com.pq.zc.core.bean;

import com.alibaba.fastjson.JSON;

import java.util.List;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * One goods item as the app shows, stores (history, collection) and opens it in DetailActivity.
 * sprice is the price before the coupon and sprice - coupon the price paid; syprice is the list
 * price shown struck through when there is no coupon. mtype: 0 Taobao, 1 Tmall, 2 Pinduoduo.
 */
public class WareBean extends RealmObject {
    /**
     * The Realm primary key: one stored row per goods. The parse methods of SearchBean and
     * TbMaterielBean return null rather than build a bean without it.
     */
    @PrimaryKey
    private String sid;
    private String sname;
    private String sicon;
    private String simgs;
    private List<String> smallImages;
    /**
     * For example, sprice 29.9 with coupon 10 means 19.9 paid. With no coupon, the price paid is
     * sprice itself.
     */
    private float sprice;
    private float syprice;
    private float coupon;
    /**
     * The coupon's start and end are plain text as received; nothing in this bean parses them.
     */
    private String couponStartTime;
    private String couponEndTime;
    /**
     * SearchBean.parse fills both sales and ssales from one count; TbMaterielBean.parse sets only
     * this number.
     */
    private int sales;
    private String ssales;
    private float fcode;
    private int mtype;
    private String optId;
    private String optName;
    // plain goods link and coupon link, used when no converted link exists yet
    private String sllink;
    private String cllink;
    // converted (promotion) short link, long link and Taobao password
    private String crslink;
    private String crllink;
    private String crtoken;
    /**
     * Both flags live on the one row keyed by sid, so the same goods can be browsed and collected
     * at once without a second stored copy.
     */
    private boolean browsed;
    private boolean collected;
    private String dtime;

    /**
     * Realm and fastjson both build instances through this public no-argument constructor.
     */
    public WareBean() {
    }

    /**
     * A detached copy of ware (for example of a stored row), or null for null.
     */
    public static WareBean parse(WareBean ware) {
        // Writing the bean to JSON and reading it back gives a new plain object with no tie to
        // Realm, so it can be changed or passed on freely. A managed row is read through its
        // getters, so the Realm must be open on the calling thread.
        return ware == null ? null : JSON.parseObject(JSON.toJSONString(ware), WareBean.class);
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSicon() {
        return sicon;
    }

    public void setSicon(String sicon) {
        this.sicon = sicon;
    }

    public String getSimgs() {
        return simgs;
    }

    public void setSimgs(String simgs) {
        this.simgs = simgs;
    }

    public List<String> getSmallImages() {
        return smallImages;
    }

    public void setSmallImages(List<String> smallImages) {
        this.smallImages = smallImages;
    }

    public float getSprice() {
        return sprice;
    }

    public void setSprice(float sprice) {
        this.sprice = sprice;
    }

    public float getSyprice() {
        return syprice;
    }

    public void setSyprice(float syprice) {
        this.syprice = syprice;
    }

    public float getCoupon() {
        return coupon;
    }

    public void setCoupon(float coupon) {
        this.coupon = coupon;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public int getSales() {
        return sales;
    }

    public void setSales(int sales) {
        this.sales = sales;
    }

    public String getSsales() {
        return ssales;
    }

    public void setSsales(String ssales) {
        this.ssales = ssales;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }

    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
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

    public String getSllink() {
        return sllink;
    }

    public void setSllink(String sllink) {
        this.sllink = sllink;
    }

    public String getCllink() {
        return cllink;
    }

    public void setCllink(String cllink) {
        this.cllink = cllink;
    }

    public String getCrslink() {
        return crslink;
    }

    public void setCrslink(String crslink) {
        this.crslink = crslink;
    }

    public String getCrllink() {
        return crllink;
    }

    public void setCrllink(String crllink) {
        this.crllink = crllink;
    }

    public String getCrtoken() {
        return crtoken;
    }

    public void setCrtoken(String crtoken) {
        this.crtoken = crtoken;
    }

    public boolean isBrowsed() {
        return browsed;
    }

    public void setBrowsed(boolean browsed) {
        this.browsed = browsed;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }
}
