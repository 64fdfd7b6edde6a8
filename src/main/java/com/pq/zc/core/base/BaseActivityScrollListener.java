/*
 * Passes MoveTopScrollListener's visibility decision to the activity's own show and hide methods
 * for its move-to-top button.
 */
package com.pq.zc.core.base;

/** Move-to-top button of a BaseActivity list. */
class BaseActivityScrollListener extends MoveTopScrollListener {
    final BaseActivity activity;

    BaseActivityScrollListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void setMoveTopVisible(boolean visible) {
        if (visible) {
            activity.showMoveTopView();
        } else {
            activity.hideMoveTopView();
        }
    }
}
