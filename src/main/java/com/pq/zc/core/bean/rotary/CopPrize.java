package com.pq.zc.core.bean.rotary;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A lucky-wheel prize won by a phone: a coupon (sname, sicon, curl to open it, etime expiry) or
 * the cash red packet ("现金红包", amount zk). state 1 marks it used; dtime is the draw time.
 */
public class CopPrize extends RealmObject {
    /**
     * Realm primary key: one stored record per prize id.
     */
    @PrimaryKey
    private String sid;
    private String phone;
    private String sname;
    private String sicon;
    private String curl;
    /**
     * etime and dtime are kept as strings and are not parsed here.
     */
    private String etime;
    private String dtime;
    /**
     * A new prize starts at the int default 0, which is not the used mark 1.
     */
    private int state;
    /**
     * Only meaningful for the cash red packet; coupons carry no amount here.
     */
    private float zk;

    /**
     * Realm model classes need a public no-argument constructor.
     */
    public CopPrize() {
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getCurl() {
        return curl;
    }

    public void setCurl(String curl) {
        this.curl = curl;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public String getDtime() {
        return dtime;
    }

    public void setDtime(String dtime) {
        this.dtime = dtime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public float getZk() {
        return zk;
    }

    public void setZk(float zk) {
        this.zk = zk;
    }
}
