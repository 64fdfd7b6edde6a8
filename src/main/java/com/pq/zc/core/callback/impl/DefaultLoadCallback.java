package com.pq.zc.core.callback.impl;

import com.pq.zc.core.callback.LoadCallback;

/**
 * A LoadCallback that only needs onStart.
 */
public abstract class DefaultLoadCallback<T> extends LoadCallback<T> {

    /**
     * Ticks and errors are ignored; a failed wait never calls onStart.
     */
    @Override
    public void onData(T t) {
    }

    @Override
    public void onFinish() {
    }
}
