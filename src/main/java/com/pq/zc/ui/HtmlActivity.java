/*
 * Shows a web page in a WebView under a title bar. initData reads the optional "title" and "link"
 * extras from the starting intent. initView sizes the back icon, sets the title, swaps the zoom
 * controller, applies the WebView settings and loads the link only when it is non-empty. Any click
 * routed to onClick closes the screen.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import com.pq.zc.core.base.BaseActivity;

import java.lang.reflect.Field;

public class HtmlActivity extends BaseActivity {
    ImageView mBack;
    TextView mTitle;
    WebView mWebView;

    private String title;
    private String link;
    /**
     * Created when the activity is constructed and installed on the WebView in initView.
     */
    protected WebViewClient webViewClient = new HtmlWebViewClient(this);

    // Replaces the WebView's zoom controller with one whose controls are removed.
    private void resetZoomControl(View webView) {
        try {
            // Reaches a private WebView field by name through reflection; field.set is the last
            // step, so any exception along the way leaves the field unchanged and is ignored.
            Field field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webView);
            ((ZoomControls) zoomButtonsController.getZoomControls()).removeAllViews();
            field.set(webView, zoomButtonsController);
        }catch (Exception err) {
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html_local;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title"))
                title = intent.getStringExtra("title");
            if (intent.hasExtra("link")) {
                link = intent.getStringExtra("link");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Same sizing as the other screens: unitSize 80 gives a 48 by 48 back icon with 10 of
        // margin and padding.
        int dts = unitSize / 8;
        int dms = unitSize * 3 / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(dms, dms);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(dts, dts, dts, dts);
        mBack.setLayoutParams(params);
        mBack.setPadding(dts, dts, dts, dts);

        mTitle.setText(title);
        resetZoomControl(mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        mWebView.setWebViewClient(webViewClient);
        // Without a link the page stays blank; the title may likewise be null when the extra is
        // absent.
        if (!TextUtils.isEmpty(link)) {
            mWebView.loadUrl(link);
        }
    }

    public void onClick(View view) {
        finish();
    }
}
