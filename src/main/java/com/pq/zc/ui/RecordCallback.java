package com.pq.zc.ui;

import com.pq.zc.core.net.SimpleObserver;

/**
 * Ends the share wait: five seconds after it started the loading dialog goes, whether or not the
 * link conversion has answered.
 */
class RecordCallback extends SimpleObserver<Long> {
    final CollectActivity activity;

    RecordCallback(CollectActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses whether or not the conversion has already closed the dialog.
     */
    @Override
    public void onFinish() {
        activity.dismissLoading();
    }
}
