/*
 * Turns a pull on the refresh layout into a template reload of the fragment it was built with.
 */
package com.pq.zc.center;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pull to refresh reloads the template. */
class RefreshListener implements OnRefreshListener {
    final MyBaseFragment fragment;

    RefreshListener(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadTemplate();
        // The spinner is closed as soon as loadTemplate returns, whatever that load goes on to do.
        refreshLayout.finishRefresh();
    }
}
