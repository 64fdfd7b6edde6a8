package com.pq.zc.core.bean;

/**
 * A holiday home template: the template JSON as text and its expiry in epoch milliseconds.
 */
public class HolidayTempBean {
    /**
     * Epoch millis; compare it with System.currentTimeMillis() to tell whether the template has
     * expired.
     */
    private long deadline;
    private String templateData;

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getTemplateData() {
        return templateData;
    }

    public void setTemplateData(String templateData) {
        this.templateData = templateData;
    }
}
