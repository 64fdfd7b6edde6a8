/*
 * Hosts a web page in a WebView and lets its script drive the app. initData reads title, link and
 * the refresh, redirect and saveimage flags from the launching intent, and initView then sizes the
 * header, configures the WebView, registers JsBridge under the name "base" and loads link. Page
 * script calls bridge methods to open detail, search or nested web screens, or to request a video
 * ad; loadVideoAD and callback then run a named JavaScript function with a data argument. With
 * saveimage set, a long press on an image passes its URL to a save dialog, and downloadImage
 * fetches a bitmap with Glide and writes it as PNG through saveBitmap.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButtonsController;
import android.widget.ZoomControls;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.agreement.SaveImageDialog;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.util.AppUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;

/**
 * h5页面
 */

public class H5Activity extends BaseActivity implements View.OnLongClickListener {

    RelativeLayout headLayout;
    ImageView mBack;
    TextView mTitle;
    ImageView mRefresh;
    ProgressBar mProgressBar;
    WebView mWebView;

    private String title;
    private String link;
    /**
     * Progress bar value; reload resets it to 5 and pushes it to the bar through updateProgress.
     */
    int progress = 5;
    /**
     * Defaults to true, which shows the header refresh button and the progress bar unless the
     * intent sets refresh to false.
     */
    private boolean refresh = true;
    /**
     * When true, initView hides the whole header, so neither the back nor the refresh button is
     * shown.
     */
    private boolean redirect = false;
    /**
     * Gates onLongClick; stays false unless the intent passes saveimage as true.
     */
    private boolean saveImage = false;

    /**
     * Writes the bitmap as PNG under DCIM/Camera on external storage, falling back to an image
     * folder at the storage root when that path is not an existing directory. The quality of 100
     * is ignored for PNG, which is lossless. The file name is used as given, so an existing file
     * with that name is overwritten, and an IOException reaches the caller.
     */
    void saveBitmap(Bitmap bitmap, String filename) throws IOException {
        String absolutePath = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM + File.separator
                + "Camera" + File.separator;
        File file = new File(absolutePath);
        if (!file.exists() || !file.isDirectory()) {
            absolutePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/image";
            file = new File(absolutePath);
            if (!file.exists() || !file.isDirectory()) {
                // If the folder cannot be created, the FileOutputStream constructor below throws
                // FileNotFoundException to the caller.
                file.mkdirs();
            }
        }
        File f = new File(file, filename);
        BufferedOutputStream bos = new BufferedOutputStream(
                new FileOutputStream(f));
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        bos.flush();
        bos.close();
        AppUtils.showToast("保存成功");
    }


    /**
     * Page script reaches these methods as base.<name> because initView registers an instance
     * under that name. Bridge calls arrive on a WebView background thread rather than the UI
     * thread, which is why some methods post their work with runOnUiThread.
     */
    private class JsBridge {
        @JavascriptInterface
        public String getAppid() {
            return "YOUR_APP_ID";
        }

        @JavascriptInterface
        public int getStatusBarHeight() {
            return AppUtils.getStatusBarHeight(H5Activity.this);
        }

        @JavascriptInterface
        public int getVcode() {
            return AppUtils.getVersionCode();
        }

        @JavascriptInterface
        public String getVscode() {
            // Concatenating with an empty string turns the version name into a String, giving the
            // text null when the name is null.
            return "" + AppUtils.getVersionName();
        }

        @JavascriptInterface
        public void toDetail(String id) {
            // Delegates with shop type 0, so the detail screen gets shop_type 0 and no fcode
            // extra.
            detail(id, 0);
        }

        @JavascriptInterface
        public void detail(String id, int shopType) {
            Intent intent = new Intent(H5Activity.this, DetailActivity.class);
            intent.putExtra("sid", id);
            intent.putExtra("shop_type", shopType);
            startActivity(intent);
        }

        @JavascriptInterface
        public void detail(String id, int fcode, int shopType) {
            Intent intent = new Intent(H5Activity.this, DetailActivity.class);
            intent.putExtra("sid", id);
            intent.putExtra("fcode", fcode);
            intent.putExtra("shop_type", shopType);
            startActivity(intent);
        }

        /**
         * 在WebView中打开页面
         *
         * @param url   链接地址
         * @param title 页面标题
         * @param mode  打开模式 0 带标题 其他 全屏
         */
        @JavascriptInterface
        public void open(String url, String title, int mode) {
            // An empty URL is ignored, so no screen opens.
            if (AppUtils.isEmpty(url))
                return;
            Intent intent = new Intent(H5Activity.this, H5Activity.class);
            intent.putExtra("link", url);
            if (mode == 0) {
                intent.putExtra("title", title);
            } else {
                intent.putExtra("fullScreen", true);
            }
            startActivity(intent);
        }

        @JavascriptInterface
        public void openTaoBao(final String url) {
            // Posted to the UI thread because bridge calls do not arrive on it.
            runOnUiThread(() -> AppUtils.openTaobao(H5Activity.this, url));
        }

        @JavascriptInterface
        public void openCategoryItem(int materialId, String materialName) {
            Intent intent = new Intent(H5Activity.this, SearchResultActivity.class);
            intent.putExtra("materialId", materialId);
            intent.putExtra("materialName", materialName);
            startActivity(intent);
        }

        /**
         * 打开分类搜索
         *
         * @param materialId   分类id
         * @param materialName 分类名称
         * @param platformType 平台ID
         */
        @JavascriptInterface
        public void openCategoryItem(int materialId, String materialName, int platformType) {
            Intent intent = new Intent(H5Activity.this, SearchResultActivity.class);
            intent.putExtra("materialId", materialId);
            intent.putExtra("materialName", materialName);
            intent.putExtra("platformType", platformType);
            startActivity(intent);
        }

        /**
         * 关键字搜索
         *
         * @param keyword      关键字
         * @param platformType 平台id
         */
        @JavascriptInterface
        public void search(String keyword, int platformType) {
            runOnUiThread(() -> {
                Intent intent = new Intent(H5Activity.this, SearchActivity.class);
                intent.putExtra("keyword", keyword);
                intent.putExtra("platformType", platformType);
                startActivity(intent);
            });
        }

        @JavascriptInterface
        public void videoAd(String callback) {
            // An empty data string makes callback build name(), a call with no argument.
            loadVideoAD(callback,"");
        }

        @JavascriptInterface
        public void videoAd(String data, String callback) {
            loadVideoAD(callback,data);
        }
    }

    /**
     * The dialog's callback receives this activity, the image URL and the dialog itself.
     */
    private void showSaveImageDialog(final String url) {
        SaveImageDialog saveImageDialog = new SaveImageDialog(this);
        saveImageDialog.setCallback(new SaveImageDialogCallback(this, url, saveImageDialog));
        saveImageDialog.show();
    }

    final void downloadImage(String url) {
        try {
            String[] names = url.split("/");
            String name = names[names.length - 1];
            // Glide loads asynchronously, so the outer try only catches errors raised while
            // starting the request; failures while saving are handled inside onResourceReady.
            Glide.with(this).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    try {
                        saveBitmap(resource, name);
                    } catch (Exception e) {
                        e.printStackTrace();
                        AppUtils.showToast("保存失败");
                    }
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            AppUtils.showToast("保存失败");
        }
    }

    /**
     * Restarts the bar at 5 and shows it before loading again; with an empty link only the bar
     * changes.
     */
    private void reload() {
        progress = 5;
        updateProgress();
        mProgressBar.setVisibility(View.VISIBLE);
        if (mWebView != null) {
            if (!TextUtils.isEmpty(this.link)) {
                // Loads the stored link instead of calling WebView.reload, so the original page
                // returns even after in-page navigation.
                mWebView.loadUrl(link);
            }
        }
    }

    final void updateProgress() {
        // The null check lets this run before views are bound or after they are unbound.
        if (mProgressBar != null)
            mProgressBar.setProgress(progress);
    }

    /**
     * Created during construction, before any view exists; initView attaches it to the WebView.
     */
    protected WebViewClient webViewClient = new H5WebViewClient(this);

    private void loadVideoAD(String callback,String param){
        // 返回1时先展示视频广告，广告结束后再回调h5
        if (AppUtils.getVideoAdState(this) == 1) {
            // Any state other than 1 calls back at once; otherwise H5CallbackTask carries the
            // callback name and param to the ad helper.
            AdHelper.getInstance().showVideoAd(this, new H5CallbackTask(this, callback, param));
        } else {
            callback(callback,param);
        }
    }

    /**
     * 反射 清除h5缩放按钮
     */
    private void resetZoomControl(View webView) {
        try {
            // Replaces the WebView's private mZoomButtonsController with a new controller whose
            // zoom controls have no child views, so no zoom buttons appear even though built-in
            // zoom controls are enabled. Any reflection failure is swallowed and the WebView keeps
            // its own controller.
            Field field = WebView.class.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController zbc = new ZoomButtonsController(webView);
            ZoomControls zoomControls = (ZoomControls) zbc.getZoomControls();
            zoomControls.removeAllViews();
            field.set(webView, zbc);
        } catch (Exception e) {
        }
    }

    /**
     * The view binding routes clicks from the back and refresh buttons here; back finishes the
     * activity and refresh reloads the original link.
     */
    public void onClick(View view) {
        try {
            int id = view.getId();
            if (id == R.id.h5_page_back) {
                finish();
            } else if (id == R.id.h5_page_refresh) {
                reload();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_html;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("title")) {
                title = intent.getStringExtra("title");
            }
            if (intent.hasExtra("link")) {
                link = intent.getStringExtra("link");
            }
            AppUtils.log("link=" + link);
            if (intent.hasExtra("refresh")) {
                refresh = intent.getBooleanExtra("refresh", true);
            }
            if (intent.hasExtra("redirect")) {
                redirect = intent.getBooleanExtra("redirect", false);
            }
            if (intent.hasExtra("saveimage")) {
                saveImage = intent.getBooleanExtra("saveimage", false);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        if (!redirect) {
            headLayout.setVisibility(View.VISIBLE);
            // The back button is three fifths of unitSize square, with an eighth of unitSize as
            // margin and padding; a unitSize of 120 gives 72 px and 15 px.
            int padding = unitSize / 8;
            int size = (unitSize * 3) / 5;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size, size);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            layoutParams.setMargins(padding, padding, padding, padding);
            mBack.setLayoutParams(layoutParams);
            mBack.setPadding(padding, padding, padding, padding);
            mTitle.setText(title);
            if (refresh) {
                // The refresh icon is a third of unitSize square, with fixed 40 px top and bottom
                // margins and a 50 px right margin, pinned to the right edge.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(unitSize / 3, unitSize / 3);
                params.setMargins(0, 40, 50, 40);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                params.addRule(RelativeLayout.CENTER_VERTICAL);
                mRefresh.setLayoutParams(params);
                mRefresh.setVisibility(View.VISIBLE);
            }
        } else {
            headLayout.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(unitSize, unitSize);
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(unitSize / 2, 30, (unitSize / 2), 0);
        if (refresh) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
        resetZoomControl(mWebView);
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        // With neither the HTTP cache nor the app cache in use, each load fetches fresh content.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCacheEnabled(false);
        // A wide viewport with overview mode fits the page to the screen width on load.
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        // Registered before loadUrl, so page script can reach base while the first page loads.
        mWebView.addJavascriptInterface(new JsBridge(), "base");
        mWebView.setOnLongClickListener(this);
        mWebView.loadUrl(link);
        mWebView.setWebViewClient(webViewClient);
    }

    /**
     * Builds a call such as name(data) and runs it on the UI thread, discarding the result. The
     * data is inserted as raw script, so data {a:1} gives name({a:1}), and a string value must
     * already carry its quotes. An empty callback name does nothing.
     */
    protected void callback(String callback, String data) {
        if (TextUtils.isEmpty(callback)) return;
        if (mWebView != null) {
            runOnUiThread(() -> {
                mWebView.evaluateJavascript("javascript:" + callback + "(" + data + ")", value -> {
                });
            });
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false lets the WebView handle the press normally.
        if (!saveImage)
            return false;
        WebView.HitTestResult result = mWebView.getHitTestResult();
        // Only plain images and image links qualify; for these hit types getExtra holds the image
        // source URL, and returning true consumes the press.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            String imageUrl = result.getExtra();
            showSaveImageDialog(imageUrl);
            return true;
        }
        return false;
    }
}
