/*
 * Shows a web page in a WebView under a configurable header bar, and handles back navigation and
 * the activity result for the page that launched it. initData reads url, title, fullScreen and the
 * HeadConfig from the launching Intent, and initView styles the header from those values and loads
 * the url. Base-class hooks feed in page progress, the page title, refresh and close events. Back
 * steps through WebView history before onFinish returns the launching Intent as the result. Page
 * JavaScript can reload the start url through the bridge object named "activity".
 */
package com.zx.taokesdk.core.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.base.TKBaseH5Activity;
import com.zx.taokesdk.core.util.Util;

import org.json.JSONObject;

/*
    通用页面
 */
public class TKH5Activity extends TKBaseH5Activity {

    RelativeLayout mHeadBG;
    LinearLayout titleLayout;
    View holderView;
    ImageView mBack;
    TextView mTitle;
    WebView mWebview;
    ProgressBar mProgress;

    /**
     * These keep their empty or false defaults when the matching extra is absent, so a missing
     * "url" extra loads an empty url.
     */
    private String url = "";
    private String title = "";
    private boolean fullScreen = false;
    private String oid = "";

    @Override
    protected int getLayoutId() {
        return R.layout.tk_activity_h5;
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("url")) {
                url = intent.getStringExtra("url");
            }
            if (intent.hasExtra("title")) {
                // The title goes through Util.subStringCN with 42 before it is stored; later page
                // titles get the same treatment in onRecTitle.
                title = Util.subStringCN(intent.getStringExtra("title"), 42);
            }
            if (intent.hasExtra("fullScreen")) {
                fullScreen = intent.getBooleanExtra("fullScreen", false);
            }
            if (intent.hasExtra("head")) {
                mHeadConfig = (HeadConfig) intent.getSerializableExtra("head");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();

        mHeadBG = findViewById(R.id.tk_h5_head_bg);
        titleLayout = findViewById(R.id.tk_h5_title_layout);
        holderView = findViewById(R.id.tk_h5_holder_view);
        mBack = findViewById(R.id.tk_h5_back);
        mTitle = findViewById(R.id.tk_h5_title);
        mWebview = findViewById(R.id.tk_h5_webview);
        mProgress = findViewById(R.id.tk_h5_progress);

        mBack.setOnClickListener(v -> finish());
        // Only a HeadConfig that reports full screen gives the spacer the status-bar height, so
        // the header is not drawn under the status bar; otherwise the spacer collapses to 0.
        holderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeadConfig != null && mHeadConfig.isFullScreen() ? statusbar : 0));

        // Integer maths on icsize, for example icsize 100 gives margin 12 and iconSize 70, so the
        // back icon is 70x70 with margins 12, 12, 24, 12.
        int margin = icsize / 8;
        int iconSize = icsize * 7 / 10;

        if (mHeadConfig != null) {
            // A colour of 0 is read as unset and leaves the layout's own colours in place.
            if (mHeadConfig.getBgColor() != 0) {
                mHeadBG.setBackgroundColor(mHeadConfig.getBgColor());
            }
            if (mHeadConfig.getTextNormalColor() != 0) {
                mBack.setColorFilter(mHeadConfig.getTextNormalColor());
                mTitle.setTextColor(mHeadConfig.getTextNormalColor());
            }
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        params.setMargins(margin, margin, margin * 2, margin);
        mBack.setLayoutParams(params);

        if (!TextUtils.isEmpty(title)) {
            mTitle.setText(title);
        }
        // The fullScreen extra hides the whole title bar, which is separate from the HeadConfig
        // full-screen flag used for the spacer above.
        if (fullScreen) {
            titleLayout.setVisibility(View.GONE);
        }

        // The WebView is set up and given the base chrome and client callbacks before the first
        // load, so progress and title events reach the overrides below.
        initWebView(true);
        mWebview.requestFocus();
        mWebview.setWebChromeClient(chrome);
        mWebview.setWebViewClient(client);
        mWebview.loadUrl(url);
    }

    @Override
    protected WebView getWebView() {
        return mWebview;
    }



    @Override
    protected void addJavascript() {
        mWebview.addJavascriptInterface(new JsUtils(), "activity");
    }

    private class JsUtils {
        @JavascriptInterface
        public void refresh() {
            if (mWebview != null) {
                // The reload is posted to the UI thread because WebView calls must be made there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebview.loadUrl(url);
                    }
                });
            }
        }
    }

    /**
     * Puts state into the launching Intent and sets that Intent as the result. The code is 424
     * unless the Intent has for_result set to true, in which case it is the "resultCode" extra (-1
     * if that is missing). With no Intent the result is 424 with null data.
     */
    private void onFinish(int state) {
        Intent intent = getIntent();
        int resultCode = 424;
        if (intent != null) {
            intent.putExtra("state", state);
            if (intent.hasExtra("for_result") && intent.getBooleanExtra("for_result", false)) {
                resultCode = intent.getIntExtra("resultCode", -1);
            } else {
                resultCode = 424;
            }
        }
        setResult(resultCode, intent);
        finish();
    }

    /*
        调用页面的 postInfo()
     */
    private void refreshData() {
        if (mWebview != null) {
            // The value returned by the page's postInfo() is ignored.
            mWebview.evaluateJavascript("javascript:postInfo()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    /*
        1.内部搜索
     */
    private void searchShopTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (getWebView() != null) {
            // JSONObject.quote turns the title into a quoted and escaped JavaScript string
            // literal, so quotes or backslashes in the title cannot break the script.
            getWebView().evaluateJavascript("javascript:postSerach(" + JSONObject.quote(title) + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                }
            });
        }
    }

    @Override
    protected void onPageClose() {
        super.onPageClose();
        // Closing goes through onBackPressed, so a page with history steps back before the
        // activity finishes.
        onBackPressed();
    }

    @Override
    protected int errorType() {
        // Returns 0 when the title bar is hidden and 1 otherwise.
        if (fullScreen) {
            return 0;
        }
        return 1;
    }

    @Override
    protected void onPageRefresh() {
        if (mWebview != null) {
            mWebview.loadUrl(url);
        }
    }

    @Override
    protected void onProgress(int newProgress) {
        super.onProgress(newProgress);
        mProgress.setProgress(newProgress);
        // The bar is hidden once loading reaches 100 and is shown again for any lower value.
        mProgress.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onRecTitle(WebView view, String title) {
        super.onRecTitle(view, title);
        // Uses the WebView's current title, not the title argument.
        String pageTitle = Util.subStringCN(view.getTitle(), 42);
        // A new title is shown only for pages whose url does not contain the start url, so the
        // start page keeps the title from the Intent. It must also be non-empty and not one of two
        // fixed titles, the second compared in lower case.
        if (!TextUtils.isEmpty(pageTitle) &&
                !view.getUrl().contains(url) &&
                !pageTitle.equals("月经来了") &&
                !pageTitle.toLowerCase().equals("meetyou")
        ) {
            mTitle.setText(pageTitle);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Util.loge("requestCode=" + requestCode + "/resultCode=" + resultCode);
    }

    @Override
    public void onBackPressed() {
        // Steps back in WebView history first, and finishes with state 0 only when there is no
        // history left.
        if (mWebview != null && mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            onFinish(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
