/*
 * Rebuilds MainFragment's tab titles from a loaded category list, keeping title 0 and replacing
 * the rest with each category's main name in order, then refreshes the pager adapter and the
 * indicator. A null or empty list, or a fragment without mViewPager, leaves the tabs as they were.
 */
package com.pq.zc.main;

import com.pq.zc.core.bean.HdkCat;
import com.pq.zc.core.http.callback.HdkCatCallback;

import java.util.List;

class MainHdkCatCallback extends HdkCatCallback {

    final MainFragment fragment;

    MainHdkCatCallback(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCatsLoaded(List<HdkCat> response) {
        super.onCatsLoaded(response);
        if (fragment.mViewPager == null) {
            return;
        }
        if (response != null && response.size() > 0) {
            fragment.hdkCats = response;
            // removeAtRange(1, size - 1) drops every entry after index 0; e.g. titles at keys 0..3
            // keep only key 0, and three categories are then appended at keys 1, 2, 3.
            fragment.tabTitles.removeAtRange(1, fragment.tabTitles.size() - 1);
            for (HdkCat entity : response) {
                fragment.tabTitles.append(fragment.tabTitles.size(), entity.getMainName());
            }
            fragment.pagerAdapter.notifyDataSetChanged();
            fragment.tabIndicator.refresh();
        }
    }

    @Override
    public void onError(int code, Exception e) {
        super.onError(code, e);
    }
}
