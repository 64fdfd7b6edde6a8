package com.pq.zc.main;

import android.content.Intent;
import android.webkit.WebView;

import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.base.BaseH5Activity;
import com.pq.zc.core.utils.AgreementLinks;

/**
 * Screen that loads the miaosha page into a WebView. Page, error and progress callbacks do nothing
 * here.
 */
public class MiaoshaActivity extends BaseH5Activity {
    WebView webview;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_miaosha;
    }

    @Override
    protected WebView getWebView() {
        return webview;
    }

    @Override
    protected void initWebView() {
        super.initWebView();

        // webview comes from the view binding and must be bound before this runs.
        webview.loadUrl(AgreementLinks.getMiaoshaUrl());
    }

    @Override
    protected void openDetail(String skuId, int savedAmount, int couponCode) {
        // The extra keys differ from the parameter names: savedAmount goes under "fcode" and
        // couponCode under "shop_type". Keep them in step with DetailActivity.
        super.openDetail(skuId, savedAmount, couponCode);

        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("sid", skuId);
        intent.putExtra("fcode", savedAmount);
        intent.putExtra("shop_type", couponCode);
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
    protected boolean isCacheEnabled() {
        // Disables caching for this page.
        return false;
    }

    @Override
    protected void onTitleReceived(String title) {

    }

    @Override
    protected void onPageRefresh() {

    }

    @Override
    protected void onProgress(int progress) {

    }

    @Override
    protected void onReceivedError(int errorCode) {

    }

    @Override
    protected void onHttpError(int errorCode) {

    }

    @Override
    protected void onSslError(int errorCode) {

    }
}
