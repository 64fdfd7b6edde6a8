/*
 * Pairs an int view type with a data item so one list can mix item kinds; the no-argument
 * constructor leaves the type 0 and the data null until the setters run.
 */
package com.zx.taokesdk.core.util.widget.group;

/**
 * Desc:组合布局
 */
public class GroupEntity<T> {
    //数据类型
    private int viewType;
    //数据
    private T data;

    public GroupEntity(){

    }

    public GroupEntity(int viewType, T data) {
        this.viewType = viewType;
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public int getViewType() {
        return viewType;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
