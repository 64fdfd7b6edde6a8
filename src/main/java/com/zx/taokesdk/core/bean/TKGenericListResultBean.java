/*
 * Extends TKGenericResultBean with a list payload kept as an unparsed String and a long total
 * count.
 */
package com.zx.taokesdk.core.bean;

/*
 * 功能描述：请求数据返回实体
 */
public class TKGenericListResultBean extends TKGenericResultBean {
    private String list;
    private long total;

    public String getList() {
        return list;
    }

    public long getTotal() {
        return total;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
