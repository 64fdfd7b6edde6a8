/*
 * Shows a web page under a search bar inside a pull-to-refresh layout, with the bar taking its
 * colour from the head config. The URL comes from the constructor, but initData replaces it with
 * the "url" argument whenever arguments exist, and initView then loads it. A pull gesture and
 * onPageRefresh follow the same steps: clear the loaded flag, reload if still on the starting URL,
 * and schedule the header to close after 2000 ms. onProgress can close the header earlier, once
 * per refresh, when loading reaches 100.
 */
package com.zx.taokesdk.core.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.activity.TKSearchActivity;
import com.zx.taokesdk.core.base.TKBaseH5Fragment;
import com.zx.taokesdk.core.util.widget.HomeSearchBarView;

/**
 * 带搜索标题的 H5自定义页面
 * 标题在首部
 */
public class TKSearchBarH5Fragment extends TKBaseH5Fragment implements OnRefreshListener {

    HomeSearchBarView searchLayout;
    SmartRefreshLayout mRefreshLayout;
    WebView mWebView;

    private String url;
    /**
     * Cleared at the start of each refresh and set by onProgress at 100, so the early
     * finishRefresh runs once per refresh cycle.
     */
    private boolean loaded = false;

    public TKSearchBarH5Fragment() {
    }

    public TKSearchBarH5Fragment(String url) {
        this(url, null);
    }

    public TKSearchBarH5Fragment(String url, HeadConfig headConfig) {
        super(url, headConfig);
        this.url = url;
    }

    private String getUrl() {
        return url;
    }

    @Override
    protected void addJavascript() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.tk_fragment_searchbar_h5;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void initData() {
        super.initData();
        // A Bundle without a "url" key gives null here, which replaces the constructor URL.
        if (getArguments() != null) url = getArguments().getString("url");
    }

    @Override
    protected void initView() {
        super.initView();
        searchLayout = main.findViewById(R.id.tk_fg_sh_search_layout);
        mWebView = main.findViewById(R.id.tk_h5_web_view);
        mRefreshLayout = main.findViewById(R.id.tk_h5_smart_refresh);

        // A colour of 0 counts as unset and falls back to red, so a fully transparent black cannot
        // be chosen.
        searchLayout.setBackgroundColor(mHeadConfig != null && mHeadConfig.getBgColor() != 0 ? mHeadConfig.getBgColor() : Color.RED);
        searchLayout.setOnClickListener(v -> getActivity().startActivity(new Intent(getContext(), TKSearchActivity.class)));

        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);

        initWebView(true);
        mWebView.requestFocus();

        mWebView.setWebChromeClient(chrome);
        mWebView.setWebViewClient(client);
        mWebView.loadUrl(getUrl());
    }

    @Override
    protected void onPageRefresh() {
        if (mWebView != null) {
            loaded = false;
            // Reload only happens while the page is still on the starting URL; after the user
            // navigates inside the page, a refresh leaves that page alone. The current URL is null
            // until a page has loaded, so the two are compared null-safely.
            if (TextUtils.equals(mWebView.getUrl(), getUrl())) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            // Closes the header after 2000 ms even if progress never reaches 100.
            mRefreshLayout.finishRefresh(2000);
        }
    }

    @Override
    protected void onProgress(int newProgress) {
        // Further progress callbacks at 100 in the same cycle do nothing.
        if (!loaded && newProgress >= 100) {
            loaded = true;
            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull gesture on the layout; same steps as onPageRefresh.
        if (mWebView != null) {
            loaded = false;
            if (TextUtils.equals(mWebView.getUrl(), getUrl())) {
                mWebView.reload();
            }
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(2000);
        }
    }

    public void refreshH5Data() {
        if (mWebView != null) {
            // Calls the page's postInfo function; the returned value is ignored.
            mWebView.evaluateJavascript("javascript:postInfo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {

                }
            });
        }
    }
}
