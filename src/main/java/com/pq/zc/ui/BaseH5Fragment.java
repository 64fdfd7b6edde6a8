/*
 * A base fragment for screens that host a WebView. Subclasses supply the layout, the WebView and
 * the page hooks, and this class configures the view and exposes a JavaScript bridge named "base".
 * onCreateView inflates the layout and binds the views, then runs initData to fill the screen
 * metrics, then initView, which calls initWebView, so getWebView must return a bound view by then.
 * The constructor creates the chrome client and the web view client with a reference to this
 * fragment, and initWebView installs them. Pages call bridge methods to open native screens or
 * request a video ad, and callback sends results back by evaluating a JavaScript function.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.statusbar.StatusBarHelper;
import com.pq.zc.core.util.AppUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.reflect.Field;

public abstract class BaseH5Fragment extends RxFragment {
  private View rootView;
  /**
   * Released in onDestroy.
   */
  public Unbinder unbinder;
  /**
   * Filled by initData before initView runs, so subclasses can size views during initView.
   */
  public int screenWidth;
  public int screenHeight;
  public int statusBarHeight;
  public int dpUnit;
  /**
   * Installed on the WebView in initWebView, so reassigning either after that has no effect on the
   * view.
   */
  protected WebChromeClient webChromeClient;
  protected WebViewClient webViewClient;

  public BaseH5Fragment() {
    webChromeClient = new BaseH5ChromeClient(this);
    webViewClient = new BaseH5WebViewClient(this);
  }

  protected abstract boolean shouldOverrideUrl(String url);

  protected abstract boolean shouldOverrideUri(Uri uri);

  protected void onPageStarted(String url) {
  }

  protected void onHttpError(int code) {
  }

  protected abstract void onPageFinished(String url);

  protected void onReceivedError(int code) {
  }

  protected void onReceivedTitle(String title) {
  }

  protected abstract boolean canGoBack();

  protected abstract void onLoadStatus(int status);

  protected abstract void onProgress(int progress);

  @LayoutRes
  protected abstract int getLayoutId();

  /**
   * Called repeatedly, including from UI-thread runnables in callback, so it must keep returning
   * the same bound view.
   */
  protected abstract WebView getWebView();

  protected abstract void onPageRefresh();

  /**
   * Used as the app cache path only when useCache returns true.
   */
  protected String getCachePath() {
    return this.getActivity().getExternalCacheDir().getAbsolutePath() + "webpage";
  }

  protected void initWebView() {
    WebView webView = this.getWebView();
    resetZoomControl(webView);
    WebSettings webSettings = webView.getSettings();
    boolean useCache = this.useCache();
    // -1 is LOAD_DEFAULT and 2 is LOAD_NO_CACHE, so with caching off every load skips the cache;
    // the database and app cache follow the same flag.
    webSettings.setCacheMode(useCache ? -1 : 2);
    webSettings.setDatabaseEnabled(useCache);
    webSettings.setAppCacheEnabled(useCache);
    if (useCache) {
      webSettings.setAppCachePath(this.getCachePath());
    }

    webSettings.setDomStorageEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setAllowFileAccess(true);
    webSettings.setLoadsImagesAutomatically(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setSavePassword(true);
    webSettings.setLoadWithOverviewMode(true);
    // Zoom support is turned off, so the built-in controls requested below never zoom the page.
    webSettings.setSupportZoom(false);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setDefaultTextEncodingName("utf-8");
    // The ";AndroidFragment" suffix lets the page tell that it is running inside this fragment.
    webSettings.setUserAgentString(webSettings.getUserAgentString() + ";AndroidFragment");
    webView.setHorizontalScrollBarEnabled(false);
    webView.setHorizontalFadingEdgeEnabled(false);
    webView.setVerticalScrollBarEnabled(false);
    webView.setVerticalFadingEdgeEnabled(false);
    webView.setFadingEdgeLength(0);
    // 2 is OVER_SCROLL_NEVER.
    webView.setOverScrollMode(2);
    BaseH5Fragment.JsBridge jsBridge = new BaseH5Fragment.JsBridge();
    // Exposed to page script as the global object "base"; initJsInterface runs afterwards so
    // subclasses can add their own interfaces.
    webView.addJavascriptInterface(jsBridge, "base");
    initJsInterface();

    webView.setWebChromeClient(this.webChromeClient);
    webView.setWebViewClient(this.webViewClient);
    webView.setBackgroundColor(Color.TRANSPARENT);
    webView.setBackgroundResource(com.pq.zc.core.R.color.transparent);
    // Remote debugging of web contents is on only when the app is built debuggable.
    WebView.setWebContentsDebuggingEnabled(
        (this.getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
  }

  protected void initJsInterface() {
  }

  /** The page is laid out under a transparent status bar; the subclass keeps a statusBarHeight spacer on top. */
  protected void initStatusBar() {
    StatusBarHelper.setTranslucent(this.getActivity(), true);
  }

  /**
   * Defaults to false; subclasses return true to enable the cache settings in initWebView.
   */
  protected boolean useCache() {
    return false;
  }

  protected void initData() {
    this.screenWidth = BaseApplication.getScreenWidth();
    this.screenHeight = BaseApplication.getScreenHeight();
    this.dpUnit = AppUtils.getDpUnit(this.getContext());
    this.statusBarHeight = AppUtils.getStatusBarHeight(this.getContext());
  }

  protected void initView() {
    this.initWebView();
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    this.rootView = inflater.inflate(this.getLayoutId(), container, false);
    this.unbinder = ButterKnife.bind(this, this.rootView);
    // initData must come before initView because initView may read the screen metrics.
    this.initData();
    this.initView();
    return this.rootView;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (this.unbinder != null) {
      this.unbinder.unbind();
    }
  }

  /**
   * Calls a JavaScript function with no arguments; for example, funcName "refresh" runs
   * "javascript:refresh()". The call is posted to the UI thread because evaluateJavascript must
   * run there, while bridge methods run on a WebView background thread.
   */
  protected void callback(String funcName) {
    if (this.getWebView() != null) {
      this.getActivity().runOnUiThread(() -> BaseH5Fragment.this.getWebView().evaluateJavascript("javascript:" + funcName + "()", value -> {
      }));
    }

  }

  /**
   * args is inserted as raw script text. For example, funcName "done" with args "1,'a'" runs
   * "javascript:done(1,'a')", and empty args give "done()". An empty funcName sends nothing.
   */
  protected void callback(String funcName, String args) {
    if (!TextUtils.isEmpty(funcName)) {
      if (this.getWebView() != null) {
        this.getActivity().runOnUiThread(() -> BaseH5Fragment.this.getWebView().evaluateJavascript("javascript:" + funcName + "(" + args + ")", value -> {
        }));
      }

    }
  }

  @Override
  public void onResume() {
    super.onResume();
    this.onPageResume();
  }

  /**
   * Hook called from every onResume; does nothing by default.
   */
  protected void onPageResume() {
  }

  protected void resetZoomControl(View webView) {
    // 通过反射替换缩放控制器，移除其中的缩放按钮
    try {
      Field mZoomButtonsController = WebView.class.getDeclaredField("mZoomButtonsController");
      mZoomButtonsController.setAccessible(true);
      ZoomButtonsController zoomButtonsController = new ZoomButtonsController(webView);
      ((ZoomControls) zoomButtonsController.getZoomControls()).removeAllViews();
      mZoomButtonsController.set(webView, zoomButtonsController);
    } catch (Exception ignored) {
    }

  }

  private void showAdThenCallback(String callback, String args) {
    int type = AppUtils.getVideoAdState(this.getContext());
    // With video-ad state 1, the callback name and args go to FragmentCallbackTask along with the
    // ad. Any other state runs the callback at once and then onPageRefresh.
    if (type == 1) {
      AdHelper.getInstance().showVideoAd(this.getActivity(), new FragmentCallbackTask(this, callback, args));
    } else {
      this.callback(callback, args);
      onPageRefresh();
    }

  }

  /**
   * Page script calls these as base.name(...), and WebView picks among same-named overloads by the
   * number of arguments passed. They run on a WebView background thread, which is why search and
   * openTaoBao post their work to the UI thread.
   */
  private class JsBridge {
    private JsBridge() {
    }

    @JavascriptInterface
    public void detail(String sid, int shopType) {
      Intent intent = new Intent(BaseH5Fragment.this.getActivity(), DetailActivity.class);
      intent.putExtra("sid", sid);
      intent.putExtra("shop_type", shopType);
      BaseH5Fragment.this.startActivity(intent);
    }

    @JavascriptInterface
    public void toDetail(String sid) {
      // The one-argument form opens the detail page with shop type 0.
      this.detail(sid, 0);
    }

    @JavascriptInterface
    public void detail(String sid, int fcode, int shopType) {
      Intent intent = new Intent(BaseH5Fragment.this.getContext(), DetailActivity.class);
      intent.putExtra("sid", sid);
      intent.putExtra("fcode", fcode);
      intent.putExtra("shop_type", shopType);
      BaseH5Fragment.this.startActivity(intent);
    }

    @JavascriptInterface
    public int getStatusBarHeight() {
      return AppUtils.getStatusBarHeight(BaseH5Fragment.this.getContext());
    }

    @JavascriptInterface
    public int getVcode() {
      return AppUtils.getVersionCode();
    }

    @JavascriptInterface
    public String getVscode() {
      // Concatenation guarantees a String; a null name comes back as "null".
      return AppUtils.getVersionName() + "";
    }

    @JavascriptInterface
    public String getAppid() {
      return "YOUR_APP_ID";
    }

    @JavascriptInterface
    public void open(String url, String title, int mode) {
      if (!AppUtils.isInvalidUrl(url)) {
        Intent intent = new Intent(BaseH5Fragment.this.getContext(), H5Activity.class);
        intent.putExtra("link", url);
        if (mode == 0) {
          intent.putExtra("title", title);
        } else {
          intent.putExtra("fullScreen", true);
        }

        BaseH5Fragment.this.startActivity(intent);
      }

    }

    @JavascriptInterface
    public void videoAd(String args, String callback) {
      BaseH5Fragment.this.showAdThenCallback(callback, args);
    }

    @JavascriptInterface
    public void videoAd(String callback) {
      // Passing "" as args makes the eventual callback run "callbackName()".
      BaseH5Fragment.this.showAdThenCallback(callback, "");
    }

    @JavascriptInterface
    public void openCategoryItem(int materialId, String title) {
      Intent intent = new Intent(BaseH5Fragment.this.getActivity(), SearchResultActivity.class);
      intent.putExtra("materialId", materialId);
      intent.putExtra("materialName", title);
      BaseH5Fragment.this.startActivity(intent);
    }

    /**
     * Unlike the two-argument form, this form also sets the platformType extra.
     */
    @JavascriptInterface
    public void openCategoryItem(int materialId, String title, int platformType) {
      Intent intent = new Intent(BaseH5Fragment.this.getActivity(), SearchResultActivity.class);
      intent.putExtra("materialId", materialId);
      intent.putExtra("materialName", title);
      intent.putExtra("platformType", platformType);
      BaseH5Fragment.this.startActivity(intent);
    }

    @JavascriptInterface
    public void search(final String keyword, final int platformType) {
      BaseH5Fragment.this.getActivity().runOnUiThread(() -> {
        Intent intent = new Intent(BaseH5Fragment.this.getContext(), SearchActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("platformType", platformType);
        BaseH5Fragment.this.getActivity().startActivity(intent);
      });
    }

    @JavascriptInterface
    public void openTaoBao(final String itemId) {
      BaseH5Fragment.this.getActivity().runOnUiThread(() -> AppUtils.openTaobao(BaseH5Fragment.this.getContext(), itemId));
    }
  }
}
