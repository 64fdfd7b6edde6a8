/*
 * Shows a web page inside a fragment, with pull-to-refresh and an optional title header. The URL
 * is either given directly or built in initData from a bottom-button definition and the stored
 * user, and both constructors copy their inputs into arguments so that onCreate can restore them.
 * Page script can ask whether a user is present and start login through the active bridge; a login
 * result replaces the user and loads a user-specific URL. Refresh reloads only while the WebView
 * is still on that URL, and the spinner stops when progress reaches 100 or after two seconds.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.BottomButtonBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.utils.AgreementLinks;
import com.pq.zc.core.util.AppUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class H5Fragment extends BaseH5Fragment implements OnRefreshListener {

    RelativeLayout headLayout;
    TextView mTitle;
    SmartRefreshLayout mRefreshLayout;
    WebView mWebView;

    private String url = "";
    private String title = "";
    private BottomButtonBean bottomButton;
    private UserDao userManager;
    private UserBean user;
    /**
     * Set once progress reaches 100, so finishRefresh runs once per load; both refresh paths clear
     * it.
     */
    private boolean pageLoaded = false;

    public H5Fragment() {
    }

    public H5Fragment(String url, String title) {
        this.url = url;
        this.title = title;
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        setArguments(args);
    }

    public H5Fragment(BottomButtonBean buttonBean) {
        this.bottomButton = buttonBean;
        Bundle args = new Bundle();
        args.putString("button", JSON.toJSONString(buttonBean));
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment the system recreates has only its arguments.
        Bundle args = getArguments();
        if (args != null) {
            url = args.getString("url", url);
            title = args.getString("title", title);
            // Only the button constructor stores a button key, so in URL mode this reads a missing
            // key.
            bottomButton = JSON.parseObject(args.getString("button"), BottomButtonBean.class);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_h5;
    }

    /**
     * Page script reaches these methods as active. isLogined answers 1 when a user was loaded in
     * initData or set after login, and otherwise answers 0 and shows a toast.
     */
    private class UserJsBridge {
        @JavascriptInterface
        public int isLogined() {
            if (user == null) {
                AppUtils.showToast("isLogin:false");
                return 0;
            }
            return 1;
        }

        @JavascriptInterface
        public void login() {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            // Request code 3001 ties this launch to the handling in onActivityResult.
            startActivityForResult(intent, 3001);
        }
    }

    /**
     * Returns true and passes goback to callback when the WebView has moved off the starting URL.
     * It returns false on the starting URL, or when getUrl gives null and the resulting exception
     * is caught, which leaves back handling to the host.
     */
    public boolean goBack() {
        try {
            if (!mWebView.getUrl().equals(url)) {
                callback("goback");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onReceivedTitle(String title) {

    }

    @Override
    protected boolean shouldOverrideUri(Uri uri) {
        return false;
    }

    @Override
    protected void onPageFinished(String url) {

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
        AppUtils.log("加载url:" + url);
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        userManager = new UserDao();
        user = userManager.getUser();
        if (bottomButton != null) {
            // Bottom-button mode builds the URL from the page URL, the request params and the
            // current user, replacing any value taken from the arguments.
            url = AgreementLinks.buildPageUrl(getContext(), bottomButton.getPageUrl(), bottomButton.getRequestParams(), user);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        if (title != null && !title.isEmpty()) {
            int padding = dpUnit / 8;
            // The header height is three fifths of dpUnit plus two eighths of padding, so a dpUnit
            // of 120 gives 72 + 30 = 102, and the header is placed below the status bar.
            int height = ((dpUnit * 3) / 5) + padding * 2;
            LinearLayout.LayoutParams headLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
            headLp.setMargins(0, statusBarHeight, 0, 0);
            headLayout.setLayoutParams(headLp);
            headLayout.setVisibility(View.VISIBLE);
            mTitle.setText(title);
        } else {
            headLayout.setVisibility(View.GONE);
        }
        if (url != null && !url.isEmpty()) {
            mWebView.loadUrl(url);
        } else {
            AppUtils.showToast("地址为空无法加载页面");
        }
    }

    @Override
    protected void initWebView() {
        super.initWebView();
        // Adds the login bridge on top of whatever super.initWebView configures.
        mWebView.addJavascriptInterface(new UserJsBridge(), "active");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Missing data, an empty bean extra or a user that does not parse leaves the page
        // unchanged.
        if (requestCode == 3001) {
            if (data == null)
                return;
            String result = data.getStringExtra("bean");
            if (TextUtils.isEmpty(result))
                return;
            UserBean userBean = JSON.parseObject(result, UserBean.class);
            if (userBean == null)
                return;
            user = userBean;
            // After login the page switches to a user URL, which also becomes the reference for
            // goBack and for the refresh checks.
            url = AgreementLinks.buildUserUrl(getContext(), user);
            if (mWebView != null) {
                mWebView.loadUrl(url);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null only if initData never ran.
        if (userManager != null)
            userManager.release();
    }

    @Override
    protected void onPageRefresh() {
        if (mWebView != null) {
            pageLoaded = false;
            // Reloads only while the WebView still shows url, so pages reached by in-page
            // navigation are left alone.
            if (url != null && url.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            // Closes the spinner after 2000 ms at most; onProgress may close it earlier.
            mRefreshLayout.finishRefresh(2000);
        }
    }

    @Override
    protected void onProgress(int progress) {
        // pageLoaded is cleared before each reload, so the first progress of 100 closes the
        // spinner once.
        if (!pageLoaded && progress >= 100) {
            pageLoaded = true;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mWebView != null) {
            pageLoaded = false;
            if (url != null && url.equals(mWebView.getUrl())) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(2000);
        }
    }
}
