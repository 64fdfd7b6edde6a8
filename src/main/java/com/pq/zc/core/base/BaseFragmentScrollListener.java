/*
 * Passes MoveTopScrollListener's visibility decision to the fragment's own show and hide methods
 * for its move-to-top button.
 */
package com.pq.zc.core.base;

/** Move-to-top button of a BaseFragment list. */
class BaseFragmentScrollListener extends MoveTopScrollListener {
    final BaseFragment fragment;

    BaseFragmentScrollListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void setMoveTopVisible(boolean visible) {
        if (visible) {
            fragment.showMoveTopView();
        } else {
            fragment.hideMoveTopView();
        }
    }
}
