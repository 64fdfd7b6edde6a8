/*
 * Shows a web page in a WebView under a search bar. initView sizes the status-bar spacer, the
 * search bar, its edit field and its icon from the screen and status-bar measurements the base
 * fragment supplies. It then sets the base fragment's chrome and page clients on the WebView and
 * loads the address from getUrl. Both onPageRefresh and onRefresh reload that same address. The
 * bound view fields must already be filled by CategoryFragment_ViewBinding, because initView
 * dereferences every one of them.
 */
package com.pq.zc.other;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.pq.zc.ui.BaseH5Fragment;
import com.pq.zc.ui.SearchActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.utils.AgreementLinks;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class CategoryFragment extends BaseH5Fragment implements OnRefreshListener {

    /**
     * Package-private so the binding class can assign these views directly; it sets them to null
     * again in unbind.
     */
    LinearLayout mSrchBarLayout;
    EditText mEditText;
    WebView webview;
    ImageView mSrchIcon;
    View holderView;

    private UserBean user;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_category;
    }

    @Override
    protected WebView getWebView() {
        return webview;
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
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // Multiplication runs before the integer division, so a screen width of 1080 px gives 1080
        // * 3 / 5 = 648 px.
        final int cornerRadius = screenWidth * 3/5;
        // The holder view takes the status bar's height so the content starts below it.
        final LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        holderView.setLayoutParams(viewParams);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.custom_bgcolor));
        gradientDrawable.setCornerRadius(cornerRadius);
        mSrchBarLayout.setBackground(gradientDrawable);

        // The edit field's height is 90% of the 40dp unit, so it fits the bar.
        final int height = (int) (dpUnit * 0.9);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        mEditText.setLayoutParams(params);

        // Square icon two fifths of the 40dp unit; the margins are in raw pixels.
        final int iconSize = dpUnit * 2 / 5;
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(0, 5, 15, 5);
        mSrchIcon.setLayoutParams(iconParams);

        // Both clients are set before loadUrl, so the first load's events already reach the base
        // fragment's callbacks.
        initStatusBar();
        webview.requestFocus();
        webview.setWebChromeClient(webChromeClient);
        webview.setWebViewClient(webViewClient);
        webview.loadUrl(getUrl());
        
    }

    @Override
    protected void onPageRefresh() {
        // The guard covers the time after unbind, when the binding has set webview to null.
        if (webview != null) webview.loadUrl(getUrl());
    }

    @Override
    protected void onProgress(int progress) {

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        webview.loadUrl(getUrl());
        // The refresh animation ends 2000 ms after the reload request, whether or not the page has
        // finished loading.
        refreshLayout.finishRefresh(2000);
    }

    /**
     * The binding's description strings tie both the search bar and its edit field to this method,
     * so a tap on either opens SearchActivity.
     */
    public void onViewClicked() {
        startActivity(new Intent(this.getContext(), SearchActivity.class));
    }
    
    /**
     * The result is the address from AgreementLinks.getDefaultUrl(). initView, onPageRefresh and
     * onRefresh all load this address.
     */
    private String getUrl() {
        String u = AgreementLinks.getDefaultUrl();
        if (user != null) {
            user.getPid();
        }
        return u;
    }
}
