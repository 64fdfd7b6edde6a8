/*
 * Plain holder for the status of a server reply: a text code and a message, with only getters and
 * setters.
 */
package com.zx.taokesdk.core.bean;

/*
 * 功能描述：请求返回的状态, code "0000" 为成功
 */
public class TKGenericResultBean {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
