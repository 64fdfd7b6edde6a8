package com.pq.zc.core.bean;

/**
 * A bottom tab that shows a web page: its url and the query parameters appended to it.
 */
public class BottomButtonBean {
    private String pageUrl;
    private String requestParams;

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
