package com.zx.taokesdk.core.other.flowlayout;

import android.view.View;

import java.util.List;

/**
 * The SDK's tag items: the app's TagAdapter, whose views are made for the SDK's FlowLayout.
 */
public abstract class TagAdapter<T> extends com.zhy.view.flowlayout.TagAdapter<T> {

    public TagAdapter(List<T> datas) {
        super(datas);
    }

    /**
     * SDK adapters implement this one; the library's getView below hands it the parent as the
     * SDK's FlowLayout.
     */
    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * The layout filling itself is always one of the SDK's (a TagFlowLayout here).
     */
    @Override
    public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, T t) {
        // Only the SDK's FlowLayout may use this adapter; any other parent type fails this cast
        // with ClassCastException.
        return getView((FlowLayout) parent, position, t);
    }
}
