/*
 * Shows a web page inside a pull-to-refresh layout. initView finds the WebView and the refresh
 * layout, sets up the WebView through the base class's initWebView with its chrome and client, and
 * loads the stored URL. Pulling down calls onPageRefresh, which clears loaded and may reload the
 * page. When the base class reports progress, onProgress closes the refresh header once progress
 * reaches 100. refreshH5Data calls a script function defined by the page itself.
 */
package com.zx.taokesdk.core.fragment;

import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.base.TKBaseH5Fragment;

public class TKH5Fragment extends TKBaseH5Fragment implements OnRefreshListener {
    private String url;
    SmartRefreshLayout mRefreshLayout;
    WebView mWebView;

    /**
     * Makes finishRefresh run once per load even if progress 100 is reported more than once. Only
     * onPageRefresh sets it back to false.
     */
    private boolean loaded = false;

    public TKH5Fragment() {
    }

    public TKH5Fragment(String url) {
        // Passes a null header config on to the base class.
        this(url, null);
    }

    public TKH5Fragment(String url, HeadConfig headConfig) {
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
        return R.layout.tk_fragment_h5;
    }

    @Override
    protected WebView getWebView() {
        return mWebView;
    }

    @Override
    protected void initData() {
        super.initData();
        // If the arguments carry a "url", it replaces the constructor value, and whatever is in
        // url is what initView loads.
        if (getArguments() != null) url = getArguments().getString("url");
    }

    @Override
    protected void initView() {
        super.initView();
        mWebView = main.findViewById(R.id.tk_h5_web_view);

        mRefreshLayout = main.findViewById(R.id.tk_h5_smart_refresh);


        // Only pull-down refresh is active; the load-more gesture at the bottom is off.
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
    protected void onProgress(int progress) {
        // For example, reports of 40, 100 and 100 close the header once, on the first 100.
        if (!loaded && progress >= 100) {
            loaded = true;

            if (mRefreshLayout != null) {
                mRefreshLayout.finishRefresh();
            }
        }
    }

    /**
     * 重新加载链接
     */
    @Override
    protected void onPageRefresh() {

        if (mWebView != null) {
            loaded = false;

            // Reloads only while the WebView still shows the starting URL; after navigating away,
            // pulling to refresh does not reload. getUrl() on the WebView can be null before
            // anything has loaded, so the two are compared null-safely.
            if (TextUtils.equals(mWebView.getUrl(), getUrl())) {
                mWebView.reload();
            }
        }

        if (mRefreshLayout != null) {
            // The header closes after 2000 ms whether or not a reload was started or has finished.
            mRefreshLayout.finishRefresh(2000);
        }
    }

    /**
     * 刷新监听
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        onPageRefresh();
    }

    /**
     * 刷新h5的数据
     */
    public void refreshH5Data() {
        if(mWebView != null){
            // Calls the page's global postInfo function. The value it returns is received but not
            // used.
            mWebView.evaluateJavascript("javascript:postInfo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    //此处为 js 返回的结果
                }
            });
        }

    }
}
