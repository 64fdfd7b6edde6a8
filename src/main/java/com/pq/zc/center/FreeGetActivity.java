/*
 * Shows a web page in a WebView with pull-to-refresh, using a URL built from the stored user when
 * one exists and the plain page otherwise. initView loads whatever url holds at that moment, so it
 * depends on initData having chosen the URL first. onWebViewReady exposes a JsBridge under the
 * name "active", which lets the page ask whether a user is held and open the login screen. A login
 * result for request 3001 replaces the user and URL and reloads the page. Back, pull-to-refresh
 * and onPageRefresh all compare the WebView's current URL with url, so that URL acts as the start
 * page.
 */
package com.pq.zc.center;

import android.content.Intent;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.ui.LoginActivity;
import com.pq.zc.core.base.BaseH5Activity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.utils.AgreementLinks;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 免费抽
 */
public class FreeGetActivity extends BaseH5Activity implements OnRefreshListener {

    private UserDao userStore;
    /**
     * Null means no stored or returned login, and JsBridge then reports 0 to the page. It is set
     * from the store in initData and replaced only by a parsed login result.
     */
    private UserBean user;

    /**
     * Per instance: initData builds it for the stored user, so a logged-out screen keeps the plain
     * page.
     */
    private String url = "https://h5.shop-portal.example/mfc";
    /**
     * Makes onProgress close the refresh spinner once per load. Each refresh clears it before
     * reloading, so repeated progress reports of 100 do not call finishRefresh again.
     */
    private boolean pageLoaded = false;

    /**
     * Package-visible so FreeGetActivity_ViewBinding can assign it from the layout.
     */
    SmartRefreshLayout mSmartRefresh;

    /**
     * Bound by FreeGetActivity_ViewBinding to the view with id free_web_view.
     */
    WebView mWebView;

    // js 调用桥
    private class JsBridge {

        /**
         * The annotation lets the page call this method through WebView. Because JsBridge is an
         * inner class, it reads the activity's current user at call time, so it returns 1 after a
         * login result without being registered again.
         */
        @JavascriptInterface
        public int isLogined() {
            if(user == null) {
                AppUtils.log("isLogin:false");
                // 未登录
                return 0;
            }
            return 1;
        }

        /**
         * Uses the same request code 3001 that onActivityResult matches, so a user returned by
         * LoginActivity replaces the page URL.
         */
        @JavascriptInterface
        public void login() {
            startActivityForResult(new Intent(getApplicationContext(), LoginActivity.class), 3001);
        }
    }

    @Override
    protected boolean isCacheEnabled() {
        return false;
    }

    /**
     * Left empty, together with onPageFinished, onTitleReceived, onHttpError and onSslError, so
     * load errors and page events trigger no action on this screen.
     */
    @Override
    protected void onReceivedError(int errorCode) {

    }

    /**
     * Registers the bridge after the base setup under the JavaScript name "active", so the page
     * reaches it as window.active.
     */
    @Override
    protected void onWebViewReady() {
        super.onWebViewReady();
        mWebView.addJavascriptInterface(new JsBridge(), "active");
    }

    /**
     * After the base handling, opens DetailActivity with the product id as the extra "sid", plus
     * "fcode" and "shop_type".
     */
    @Override
    protected void openDetail(String pid, int fcode, int shopType) {
        super.openDetail(pid, fcode, shopType);
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("sid", pid);
        intent.putExtra("fcode", fcode);
        intent.putExtra("shop_type", shopType);
        startActivity(intent);
    }

    @Override
    protected boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    protected void onPageFinished(String url) {

    }

    @Override
    protected void onTitleReceived(String title) {

    }

    @Override
    protected void onHttpError(int errorCode) {

    }

    @Override
    protected void onSslError(int primaryError) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_free_get;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    /**
     * Only a stored user replaces the initial page with AgreementLinks.buildUserUrl; with no user,
     * the field's plain address is the one that initView loads.
     */
    @Override
    protected void initData() {
        super.initData();
        userStore = new UserDao();
        user = userStore.getUser();
        if(user != null) {
            // 构造url
            url = AgreementLinks.buildUserUrl(this, user);
        }
        AppUtils.logDebug("免费抽:" + url);
    }

    @Override
    protected void initView() {
        super.initView();
        mSmartRefresh.setOnRefreshListener(this);
        mWebView.loadUrl(url);
    }

    /**
     * Only request 3001 is handled, and resultCode is not checked, so any result carrying a
     * non-empty "bean" JSON is parsed with fastjson into a UserBean. A missing intent, an empty
     * extra or a null parse leaves the user and the page unchanged. On success the URL is rebuilt
     * and reloaded, which also makes it the start page for the back and refresh checks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3001) {
            if(data == null)
                return;
            String userJson = data.getStringExtra("bean");
            if (TextUtils.isEmpty(userJson)) {
                return;
            }
            UserBean newBean = JSON.parseObject(userJson, UserBean.class);
            if(newBean == null)
                return;
            user = newBean;
            url = AgreementLinks.buildUserUrl(getApplicationContext(), user);
            if(mWebView != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    /**
     * Finishes the screen when the WebView has no URL or shows exactly url. Any other page gets
     * callback("returnUn") so the page handles the back step itself. The comparison is an exact
     * string match, so a redirect or an extra query parameter counts as another page.
     */
    @Override
    public void onBackPressed() {
        AppUtils.logDebug("url=" + url);
        AppUtils.logDebug("getUrl=" + mWebView.getUrl());
        // 如果当前页面为设置的first url，则退出页面;否则，交给网页处理返回
        if(mWebView.getUrl() == null || mWebView.getUrl().equals(url)) {
            AppUtils.logDebug("#############");
            finish();
        } else {
            callback("returnUn");
        }
    }

    /**
     * Reloads only while the WebView shows url; on any other page nothing reloads. In both cases
     * finishRefresh(2000) closes the spinner after 2000 ms unless onProgress closes it sooner.
     */
    @Override
    protected void onPageRefresh() {
        if(mWebView != null) {
            pageLoaded = false;
            if(url.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }
        if(mSmartRefresh != null)
            mSmartRefresh.finishRefresh(2000);
    }

    /**
     * The first report of 100 after pageLoaded is reset closes the spinner at once rather than
     * waiting for the 2000 ms delay. pageLoaded starts as false, so the first load also calls
     * finishRefresh even when no refresh is running.
     */
    @Override
    protected void onProgress(int progress) {
        if(progress >= 100 && !pageLoaded) {
            pageLoaded = true;
            if(mSmartRefresh != null)
                mSmartRefresh.finishRefresh();
        }
    }

    /**
     * Runs the same steps as onPageRefresh, so a pull gesture and a base-class refresh behave
     * alike.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if(mWebView != null) {
            pageLoaded = false;
            if(url.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }
        if(mSmartRefresh != null)
            mSmartRefresh.finishRefresh(2000);
    }
}
