package com.pq.zc.core.bean;

/**
 * A bare result: code 1 is success.
 */
public class ResultBean {
    /**
     * Defaults to 0 when absent, which reads as a failure.
     */
    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
