package com.zx.taokesdk.core.cb.impl;

/**
 * Told when a page has finished reloading, so the pull indicator can end.
 */
public interface TKIRefreshCallback {

    /**
     * Called once the reload has finished. It carries no result.
     */
    void onSuccess();
}
