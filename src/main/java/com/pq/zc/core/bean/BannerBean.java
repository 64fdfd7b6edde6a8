package com.pq.zc.core.bean;

/**
 * A home banner. btype: 0 and 3 open links, 1 opens the goods in shops (WareBean JSON),
 * 2 opens the banner goods list of section links, 4 opens a Pinduoduo link. bimg is the picture.
 */
public class BannerBean {
    private String bname;
    /**
     * btype decides whether links or shops is read; see the class comment for the codes.
     */
    private int btype;
    private String bimg;
    private String links;
    /**
     * This is WareBean JSON as text and is read only for btype 1.
     */
    private String shops;

    public String getBname() {
        return bname;
    }

    public void setBname(String bname) {
        this.bname = bname;
    }

    public int getBtype() {
        return btype;
    }

    public void setBtype(int btype) {
        this.btype = btype;
    }

    public String getBimg() {
        return bimg;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public String getLinks() {
        return links;
    }

    public void setLinks(String links) {
        this.links = links;
    }

    public String getShops() {
        return shops;
    }

    public void setShops(String shops) {
        this.shops = shops;
    }
}
