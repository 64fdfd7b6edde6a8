/*
 * Shows a web page in a WebView inside a pull-to-refresh layout and lets that page start a login.
 * initData reads the stored user through UserDao and, if there is one, replaces homeUrl with a
 * per-user address from AgreementLinks. initView then loads homeUrl, so the per-user address is
 * used only when initData has already run. The page reaches the JsLoginBridge registered as
 * "active": login opens LoginActivity with request code 3001. onActivityResult then parses the
 * returned user, rebuilds homeUrl and loads it.
 */
package com.pq.zc.other;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pq.zc.ui.BaseH5Fragment;
import com.pq.zc.ui.LoginActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.utils.AgreementLinks;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class FreeChouFragment extends BaseH5Fragment implements OnRefreshListener {

    SmartRefreshLayout mRefreshLayout;
    WebView mWebView;

    /**
     * Per instance: initData rebuilds it for a logged-in user, so a logged-out fragment keeps the
     * default page.
     */
    private String homeUrl = "https://h5.freedraw.example/mfc/#/";

    private UserDao userHelper;
    private UserBean user;

    /**
     * Reset to false by onRefresh and onPageRefresh, and set to true by onProgress at 100, so the
     * refresh ends at most once per load.
     */
    private boolean loadFinished = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_free_chou;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void onLoadStatus(int status) {

    }

    @Override
    protected boolean canGoBack() {
        return false;
    }

    @Override
    protected boolean shouldOverrideUrl(String url) {
        return false;
    }

    @Override
    protected boolean shouldOverrideUri(Uri uri) {
        return false;
    }

    /**
     * Returns true, after passing "returnUn" to the base fragment's callback, when the WebView
     * shows any page other than homeUrl. A null current URL, or a WebView already unbound, throws
     * inside the try and ends in false.
     */
    public boolean handleBack() {
        try {
            if (!mWebView.getUrl().equals(homeUrl)) {
                callback("returnUn");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onPageStarted(String url) {

    }

    @Override
    protected void onPageFinished(String url) {
    }

    @Override
    protected void onReceivedError(int errorCode) {

    }

    @Override
    protected void onHttpError(int code) {

    }

    @Override
    protected void onProgress(int progress) {
        // Progress can report 100 more than once for a load; the flag makes the first report the
        // only one that calls finishRefresh.
        if (!loadFinished && progress >= 100) {
            loadFinished = true;
            if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mWebView != null) {
            loadFinished = false;
            // Calling equals on homeUrl tolerates a null current URL. On any other page nothing
            // reloads, yet the refresh still ends after 2000 ms.
            if (homeUrl.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(2000);
    }

    @Override
    protected void onPageRefresh() {
        if (mWebView != null) {
            loadFinished = false;
            if (homeUrl.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh(2000);
    }

    @Override
    protected void initJsInterface() {
        super.initJsInterface();
        // The page calls the bridge under the JavaScript name "active"; WebView exposes only the
        // methods annotated with @JavascriptInterface.
        mWebView.addJavascriptInterface(new JsLoginBridge(), "active");
    }

    @Override
    protected void initData() {
        super.initData();
        // Kept in a field so onDestroy can release it.
        userHelper = new UserDao();
        user = userHelper.getUser();
        // Without a stored user the default URL stays, and isLogined reports 0.
        if (user != null) {
            homeUrl = AgreementLinks.buildUserUrl(getContext(), user);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mWebView.loadUrl(homeUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code that login() passes. A missing intent, an empty "bean" extra or
        // a null parse result leaves the current user and page in place.
        if (requestCode == 3001) {
            if (data == null) return;
            final String json = data.getStringExtra("bean");
            if (TextUtils.isEmpty(json)) return;
            UserBean newUser = JSON.parseObject(json, UserBean.class);
            if (newUser == null) return;
            this.user = newUser;
            homeUrl = AgreementLinks.buildUserUrl(getContext(), user);
            if (mWebView != null) mWebView.loadUrl(homeUrl);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (userHelper != null) {
            userHelper.release();
        }
    }

    private class JsLoginBridge {
        @JavascriptInterface
        public void login() {
            // WebView runs bridge methods on its own background thread, not on the UI thread.
            FreeChouFragment.this.startActivityForResult(new Intent(getActivity(), LoginActivity.class), 3001);
        }

        @JavascriptInterface
        public int isLogined() {
            return user == null ? 0 : 1;
        }
    }
}
