package com.pq.zc.core.bean.user;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderListBean {
    /**
     * Null until setList is called.
     */
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public void setList(List<OrderBean> list) {
        this.list = list;
    }
}
