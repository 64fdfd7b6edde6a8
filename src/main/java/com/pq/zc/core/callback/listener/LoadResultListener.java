package com.pq.zc.core.callback.listener;

/**
 * A tab's load result reported to its host.
 */
public interface LoadResultListener {
    /**
     * Exactly one of these per load.
     */
    void onSuccess();

    void onFailed();
}
