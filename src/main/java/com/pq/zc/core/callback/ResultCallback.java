package com.pq.zc.core.callback;

import java.util.List;

/**
 * Result of a local store call. The stores report through onSuccess / onError / onResult /
 * onResults; the hooks below are what screens override.
 */
public class ResultCallback<T> {

    public void onSuccess() {
        onComplete();
    }

    public void onError(Throwable error) {
        onFailure(error);
    }

    /**
     * No hook follows a single result; override onResult itself.
     */
    public void onResult(T result) {
    }

    /**
     * Each list goes to onListResult and then to onData, the same list both times.
     */
    public void onResults(List<T> results) {
        onListResult(results);
        onData(results);
    }

    public void onComplete() {
    }

    public void onFailure(Throwable error) {
    }

    public void onListResult(List<T> results) {
    }

    public void onData(List<T> results) {
    }
}
