package com.pq.zc.core.bean.rotary;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A user's lucky-wheel state: draws left (times), the coupons and cash amounts (bagData) on the
 * wheel, ctype 1 when a cash packet is due, ltype 1 once it is taken, zmoney its amount.
 */
public class PrizeBean extends RealmObject {
    /**
     * Realm primary key: one wheel state per user id.
     */
    @PrimaryKey
    private String uid;
    private int times;
    /**
     * ctype and ltype both start at 0, so a new state has no cash packet due and none taken.
     */
    private int ctype;
    private int ltype;
    private float zmoney;
    /**
     * Prizes are stored as linked CopPrize records, each kept under its own sid.
     */
    private RealmList<CopPrize> couponData;
    /**
     * The wheel slots as plain strings, coupons and cash amounts together.
     */
    private RealmList<String> bagData;

    public PrizeBean() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getCtype() {
        return ctype;
    }

    public void setCtype(int ctype) {
        this.ctype = ctype;
    }

    public int getLtype() {
        return ltype;
    }

    public void setLtype(int ltype) {
        this.ltype = ltype;
    }

    public float getZmoney() {
        return zmoney;
    }

    public void setZmoney(float zmoney) {
        this.zmoney = zmoney;
    }

    public RealmList<CopPrize> getCouponData() {
        return couponData;
    }

    public void setCouponData(RealmList<CopPrize> couponData) {
        this.couponData = couponData;
    }

    public RealmList<String> getBagData() {
        return bagData;
    }

    public void setBagData(RealmList<String> bagData) {
        this.bagData = bagData;
    }
}
