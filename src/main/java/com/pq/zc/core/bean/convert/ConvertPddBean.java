package com.pq.zc.core.bean.convert;

/**
 * A converted Pinduoduo promotion link: short and long url.
 */
public class ConvertPddBean {
    /**
     * shortUrl and url are the two forms of the same promotion link.
     */
    private String shortUrl;
    private String url;

    public String getShortUrl() {
        return shortUrl;
    }

    public void setShortUrl(String shortUrl) {
        this.shortUrl = shortUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
