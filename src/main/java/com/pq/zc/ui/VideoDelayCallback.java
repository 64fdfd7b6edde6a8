/*
 * Reacts to a delay in VideoDetailActivity: onStart always calls onDelayFinished and also calls
 * onFirstDelayFinished only when reload is 0; onFinish and onData do nothing.
 */
package com.pq.zc.ui;

import com.pq.zc.core.callback.LoadCallback;

class VideoDelayCallback extends LoadCallback<Long> {

    final VideoDetailActivity activity;
    final int reload;

    VideoDelayCallback(VideoDetailActivity activity, int reload) {
        this.activity = activity;
        this.reload = reload;
    }

    @Override
    public void onStart() {
        activity.onDelayFinished();
        if (reload == 0) {
            activity.onFirstDelayFinished();
        }
    }

    @Override
    public void onFinish() {

    }

    @Override
    public void onData(Long aLong) {

    }

}
