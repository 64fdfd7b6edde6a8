/*
 * Shows the page from AgreementLinks.getMiaoshaUrl in the bound WebView with caching turned off.
 * It starts DetailActivity whenever openDetail is called with an sid, an fcode and a shop type.
 * The other page callbacks are left empty.
 */
package com.pq.zc.main;

import android.content.Intent;
import android.webkit.WebView;

import com.pq.zc.ui.DetailActivity;
import com.pq.zc.core.base.BaseH5Activity;
import com.pq.zc.core.utils.AgreementLinks;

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

        // The page loads only after the base setup in super.initWebView.
        webview.loadUrl(AgreementLinks.getMiaoshaUrl());
    }

    @Override
    protected void openDetail(String sid, int fcode, int shopType) {
        // The extra keys must stay in step with DetailActivity.
        super.openDetail(sid, fcode, shopType);

        // Runs after the base behaviour and passes the three values as the "sid", "fcode" and
        // "shop_type" extras.
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("sid", sid);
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
    protected boolean isCacheEnabled() {
        // Turns caching off for this page.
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
