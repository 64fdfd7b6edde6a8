/*
 * Shows a fixed help page in a WebView. initView sets up the view through H5Helper, installs
 * HtmlWebViewClient and loads SCHOOL_URL. The back icon closes the screen at once, while the back
 * key first walks back through the page history.
 */
package com.pq.zc.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.base.H5Helper;

/**
 * 学习中心: the app's how-to page (finding coupons, ordering, points) in a WebView.
 */
public class SchoolActivity extends BaseActivity {
    private static final String SCHOOL_URL = "https://h5.coupon-backend.example/school/index.html";

    ImageView mBack;
    WebView mWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_school;
    }

    @Override
    protected void initView() {
        super.initView();
        H5Helper.setup(mWebView, false, "AndroidActivity");
        // Set before loadUrl, so the client already handles links from the first page.
        mWebView.setWebViewClient(new HtmlWebViewClient(this));
        mWebView.loadUrl(SCHOOL_URL);
    }

    /**
     * Closes the screen whichever view is passed; the binding wires only the back icon to it.
     */
    public void onClicked(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the page history first.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
