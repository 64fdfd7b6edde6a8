package com.pq.zc.main;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.BannerBean;
import com.pq.zc.core.net.callback.JsonCallback;

import java.util.List;

/**
 * Fills TjFragment's banner: the banners are kept for clicks (same order as their pictures), the
 * pictures go into the list the banner shows, and the banner starts. An empty reply keeps what
 * is shown.
 */
class TjBannerCallback extends JsonCallback {
    final TjFragment fragment;

    TjBannerCallback(TjFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String data) {
        List<BannerBean> list = JSON.parseArray(data, BannerBean.class);
        // An unbound banner or an empty reply returns before anything changes, so bannerList and
        // bannerImages stay in step.
        if (fragment.banner == null || list == null || list.isEmpty()) {
            return;
        }
        fragment.bannerList = list;
        // bannerImages is refilled in place, keeping the same list object that setImages receives.
        fragment.bannerImages.clear();
        for (BannerBean bean : list) {
            fragment.bannerImages.add(bean.getBimg());
        }
        fragment.banner.setImages(fragment.bannerImages);
        fragment.banner.start();
    }
}
