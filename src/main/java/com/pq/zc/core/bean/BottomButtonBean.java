package com.pq.zc.core.bean;

/**
 * A bottom tab that shows a web page: its title, its url and the query parameters appended to it.
 */
public class BottomButtonBean {
    private String title;
    private String pageUrl;
    /**
     * Kept as one piece of text, not a map, and appended to pageUrl as it is.
     */
    private String requestParams;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public String getRequestParams() {
        return requestParams;
    }

    public void setRequestParams(String requestParams) {
        this.requestParams = requestParams;
    }
}
