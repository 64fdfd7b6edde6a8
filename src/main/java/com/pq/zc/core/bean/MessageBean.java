/*
 * Stores pushed goods messages with Realm, keyed by goods id. The read state and arrival time sit
 * beside the goods fields, so one row both lists the message and opens the goods.
 */
package com.pq.zc.core.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A stored goods message. Its goods fields carry WareBean's names, so the message opens in
 * DetailActivity as it is. state 0 is unread, 1 read; date is the arrival time in epoch millis.
 */
public class MessageBean extends RealmObject {
    /**
     * Realm keeps one row per sid, so a second message for the same goods meets the stored one
     * instead of adding a new row.
     */
    @PrimaryKey
    private String sid;
    private String sname;
    private String sicon;
    /**
     * As in WareBean, this is the price before the coupon, and sprice - coupon is the price paid:
     * 29.9 - 10 = 19.9.
     */
    private float sprice;
    private float syprice;
    private float coupon;
    private float fcode;
    private int state;
    private long date;

    /**
     * Realm needs a public no-argument constructor to build the objects it manages.
     */
    public MessageBean() {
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

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }
}
