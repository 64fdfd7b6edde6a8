/*
 * Stores the logged-in user as a Realm object keyed by pid. It holds the session token, two WeChat
 * account fields, the point balances, the money earned and the login time. Nothing is derived, so
 * keeping points, wpoints and amount consistent is left to the code that writes them.
 */
package com.pq.zc.core.bean.user;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The logged-in user, stored locally: pid is the user id, utoken the session token, points the
 * points balance, wpoints the points still pending, amount the money earned, loginTime epoch
 * millis.
 */
public class UserBean extends RealmObject {
    /**
     * With pid as the primary key, Realm keeps at most one stored record per user id.
     */
    @PrimaryKey
    private String pid;
    private String phone;
    private String utoken;
    private String wechat;
    private String zwechat;
    private int points;
    /**
     * wpoints is kept apart from points, and nothing in this class adds it to the balance.
     */
    private int wpoints;
    private float amount;
    /**
     * Epoch millis need a long. A value such as System.currentTimeMillis() would overflow an int.
     */
    private long loginTime;

    public UserBean() {
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getZwechat() {
        return zwechat;
    }

    public void setZwechat(String zwechat) {
        this.zwechat = zwechat;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getWpoints() {
        return wpoints;
    }

    public void setWpoints(int wpoints) {
        this.wpoints = wpoints;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
