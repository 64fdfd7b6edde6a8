/*
 * Receives the outcome of an authorization flow started from DetailActivity. The type given at
 * construction picks which share action runs once authorization succeeds. A received URL opens the
 * promo dialog, and an error is logged and reported with a toast. Each callback runs the
 * superclass handler first and does nothing more if the activity is finishing.
 */
package com.pq.zc.ui;

import com.pq.zc.core.callback.UrlAuthCallback;
import com.pq.zc.core.util.AppUtils;

class DetailAuthCallback extends UrlAuthCallback {
    final int type;
    final DetailActivity activity;

    DetailAuthCallback(DetailActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onAuthorized() {
        super.onAuthorized();
        AppUtils.log("onAuthorized");
        if (activity.isFinishing()) return;
        // Clearing needAuth before the share call lets the share path run without starting another
        // authorization.
        activity.needAuth = false;
        // Type 0 only records the authorization, 1 and 2 pick a share action, and any other value
        // falls through without a follow-up.
        switch (type) {
            case 0:
                break;
            case 1:
                activity.shareNormalGoods();
                break;
            case 2:
                activity.sharePinDuoDuo();
                break;
        }
    }

    @Override
    public void onUrlReceived(String mUrl, String url) {
        super.onUrlReceived(mUrl, url);
        AppUtils.log("mUrl:" + mUrl + "url:" + url);
        if (activity.isFinishing()) return;
        activity.showPromoDialog(mUrl);
    }

    @Override
    public void onError(int code, Exception e) {
        super.onError(code, e);
        AppUtils.log("获取授权链接onError:" + code + "/" + (e == null ? "未知错误" : e.getMessage()));
        if (activity.isFinishing()) return;
        AppUtils.showToast("获取授权链接失败,请重试");
    }
}
