package com.pq.zc.core.bean.user;

/**
 * A points exchange record: what was exchanged, for how many points, when, and its state.
 */
public class ExchargeBean {
    private String sname;
    /**
     * Points the exchange cost.
     */
    private int points;
    /**
     * Exchange time as text, not parsed here.
     */
    private String dtime;
    /**
     * An int code; its values are not interpreted in this class.
     */
    private int state;

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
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
}
