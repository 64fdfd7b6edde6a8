/*
 * Plain holder for one order row. Each field is a getter and setter pair, and nothing is computed
 * here.
 */
package com.pq.zc.core.bean.user;

/**
 * A user's order: order id, goods title and picture, amount paid, rebate, dstatus (the state the
 * list is filtered by) and creation time.
 */
public class OrderBean {
    private String oid;
    private String sname;
    private String sicon;
    private float amount;
    /**
     * fanli is stored on its own field and is not derived from amount in this class.
     */
    private float fanli;
    /**
     * dstatus is an int code, and order lists are filtered by its value.
     */
    private int dstatus;
    private String ctime;

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getFanli() {
        return fanli;
    }

    public void setFanli(float fanli) {
        this.fanli = fanli;
    }

    public int getDstatus() {
        return dstatus;
    }

    public void setDstatus(int dstatus) {
        this.dstatus = dstatus;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }
}
