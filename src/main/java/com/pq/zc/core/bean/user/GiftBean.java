/*
 * Plain holder for one gift in the points exchange: its id, name, icon and the points it costs.
 * Every field is a getter and setter pair with nothing derived.
 */
package com.pq.zc.core.bean.user;

/**
 * A gift that points can be exchanged for.
 */
public class GiftBean {
    private String gid;
    private String gname;
    private String gicon;
    private int points;

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getGname() {
        return gname;
    }

    public void setGname(String gname) {
        this.gname = gname;
    }

    public String getGicon() {
        return gicon;
    }

    public void setGicon(String gicon) {
        this.gicon = gicon;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
