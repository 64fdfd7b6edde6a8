/*
 * Reply envelope that carries one object as unparsed JSON text in data, alongside the inherited
 * text code and message.
 */
package com.zx.taokesdk.core.bean;

/*
 * 功能描述：单个对象的请求返回, data 为对象的 JSON 文本
 */
public class TKGenericDataResultBean extends TKGenericResultBean {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
