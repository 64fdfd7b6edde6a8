/*
 * Holder for a reply whose status is a number, with a message. The payload is kept as raw JSON
 * text in data rather than as a parsed object.
 */
package com.zx.taokesdk.core.bean;

/*
 * 功能描述：code 为数字(1 成功)的请求返回, data 为 JSON 文本
 */
public class TKResultBean {
    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(String data) {
        this.data = data;
    }
}
