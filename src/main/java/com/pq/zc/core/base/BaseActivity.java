/*
 * Abstract base activity that sets up each screen and gives subclasses shared helpers for images,
 * empty and loading states, and a scroll-to-top button. onCreate locks portrait, calls the
 * full-screen hook, inflates getLayoutId, styles the status bar, binds ButterKnife, then runs
 * initData, initView and initAdapter in that order. initData copies the screen sizes and unitSize,
 * which the empty view and the move-top button are sized from. createEmptyView stores the three
 * views that showEmptyView and showLoading switch between. loadImage builds Fresco controllers,
 * and resume and pause are reported to MobclickAgent.
 */
package com.pq.zc.core.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.imagepipeline.request.ImageRequest;

import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.ybq.android.spinkit.SpinKitView;
import com.pq.zc.core.R;
import com.pq.zc.core.statusbar.ActivityHelper;
import com.pq.zc.core.statusbar.StatusBarHelper;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.ImageUrlUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

public abstract class BaseActivity extends RxAppCompatActivity {
    /**
     * Screen sizes and the sizing unit stay zero until initData runs in onCreate; the icon, button
     * and footer sizes below all scale from unitSize.
     */
    public int statusBarHeight;
    public int screenWidth;
    public int screenHeight;
    public int unitSize;
    /**
     * Set only by createEmptyView; while emptyText is null, showEmptyView and showLoading return
     * without doing anything.
     */
    protected LinearLayout emptyLayout;
    protected TextView emptyText;

    protected SpinKitView emptyLoading;
    protected RecyclerView.OnScrollListener scrollListener = new BaseActivityScrollListener(this);
    int placeholderFlag;

    protected abstract int getLayoutId();

    // Keeps text size independent of the system font scale setting.
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        // When the font scale is not 1, the shared Resources are updated in place with a fresh
        // default Configuration, so later lookups see a scale of 1; the check keeps this from
        // running on every call.
        if (configuration.fontScale != 1.0f) {
            configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    /**
     * Shortcut that uses type 4, so resizeUrl is given 500.
     */
    protected void loadImage(final SimpleDraweeView draweeView, final String url, final boolean isDynamic, final int width, final int height) {
        this.loadImage(draweeView, url, isDynamic, width, height, 4);
    }

    /**
     * type picks the number passed to ImageUrlUtil.resizeUrl: 1 gives 200, 2 gives 300, 3 gives
     * 400 and 4 gives 500; any other value keeps the URL unchanged. The listener gets the original
     * URL and type, not the resized URL.
     */
    final void loadImage(final SimpleDraweeView draweeView, String url, final boolean isDynamic, final int width, final int height, final int type) {
        String resizedUrl = url;
        switch (type) {
            case 1:
                resizedUrl = ImageUrlUtil.resizeUrl(url, 200);
                break;
            case 2:
                resizedUrl = ImageUrlUtil.resizeUrl(url, 300);
                break;
            case 3:
                resizedUrl = ImageUrlUtil.resizeUrl(url, 400);
                break;
            case 4:
                resizedUrl = ImageUrlUtil.resizeUrl(url, 500);
                break;
        }
        DraweeLoadListener draweeLoadListener = new DraweeLoadListener(this, type, draweeView, url, isDynamic, width, height);
        PipelineDraweeControllerBuilder controllerBuilder;
        // Static images with both dimensions positive get Fresco ResizeOptions, so the bitmap is
        // decoded near width by height; downsampling is enabled in BaseApplication.initFresco.
        // Animated images, or a zero or negative size, use the plain URI with autoplay off.
        if (!isDynamic && width > 0 && height > 0) {
            com.facebook.imagepipeline.request.ImageRequestBuilder imageRequestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(Uri.parse(resizedUrl));
            imageRequestBuilder.setResizeOptions(new com.facebook.imagepipeline.common.ResizeOptions(width, height));
            ImageRequest imageRequest = imageRequestBuilder.build();
            controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setImageRequest(imageRequest);
        } else {
            controllerBuilder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setUri(Uri.parse(resizedUrl)).setAutoPlayAnimations(false);
        }
        // Passing the view's current controller lets Fresco reuse it instead of building a new one
        // for each load.
        draweeView.setController(controllerBuilder.setOldController(draweeView.getController()).setControllerListener(draweeLoadListener).build());
    }

    /**
     * Empty hook for subclasses to override.
     */
    public void onLoadStatus(final int n) {
    }

    /**
     * type 0 means no data and any other value means a network error; the default text and the
     * icon both follow it. flag 11 re-centres the empty layout. Any exception is printed and
     * swallowed, so a failure part way through leaves the view partly updated.
     */
    public void showEmptyView(final int type, final int flag, String msg) {
        try {
            if (this.emptyText == null) {
                return;
            }
            // A non-empty msg from the caller takes the place of the default text.
            if (TextUtils.isEmpty(msg)) {
                if (type == 0) {
                    msg = "暂无数据";
                } else {
                    msg = "网络出错了";
                }
            }
            if (flag == 11 && this.emptyLayout != null) {
                // This only works if the empty layout's parent is a RelativeLayout.
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.emptyLayout.setLayoutParams(layoutParams);
            }
            this.emptyText.setText(msg);
            this.emptyText.setTextColor(Color.parseColor("#c8c8c8"));
            // Hides the spinner that showLoading made visible.
            if (this.emptyLoading != null) {
                this.emptyLoading.setVisibility(View.GONE);
            }
            final Drawable drawable = this.getResources().getDrawable((type == 0) ? R.mipmap.empty_no_data : R.mipmap.empty_net_error);
            // The icon is drawn as a square with side unitSize, which initData sets to a ninth of
            // the screen width.
            drawable.setBounds(0, 0, this.unitSize, this.unitSize);
            this.emptyText.setCompoundDrawables(null, drawable, null, null);
            this.emptyText.setCompoundDrawablePadding(10);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs both the spinner and the text. It clears any icon that showEmptyView set, so the two
     * states can be switched in either order.
     */
    protected void showLoading(final int flag, String msg) {
        try {
            if (this.emptyLoading == null || this.emptyText == null) {
                return;
            }
            if (TextUtils.isEmpty(msg)) {
                msg = "数据加载中...";
            }
            if (flag == 11 && this.emptyLayout != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.emptyLayout.setLayoutParams(layoutParams);
            }
            this.emptyLoading.setVisibility(View.VISIBLE);
            this.emptyText.setCompoundDrawables(null, null, null, null);
            this.emptyText.setTextColor(Color.parseColor("#c8c8c8"));
            this.emptyText.setText(msg);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Hook that returns the scroll-to-top view. With this default null, hide and show do nothing
     * and the two layout methods fail inside their catch.
     */
    protected View getMoveTopView() {
        return null;
    }

    /**
     * The button side is four fifths of unitSize, for example 120 gives 96, set bottom-right
     * with right margin 48 and bottom margin 144. Subclasses must override
     * getMoveTopView; with the default null the exception is caught and the button stays unset.
     */
    protected void setupMoveTopButton(final RecyclerView rv) {
        try {
            int n = this.unitSize * 4 / 5;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n, n);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.setMargins(0, 0, n / 2, n * 3 / 2);
            getMoveTopView().setLayoutParams(layoutParams);
            // The listener holds rv; if rv is null, clicks do nothing.
            getMoveTopView().setOnClickListener((view) -> {
                if (rv != null) {
                    rv.smoothScrollToPosition(0);
                }
            });
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void hideMoveTopView() {
        if (this.getMoveTopView() != null) {
            this.getMoveTopView().setVisibility(View.GONE);
        }
    }

    public void showMoveTopView() {
        if (this.getMoveTopView() != null) {
            this.getMoveTopView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies the size and margins that setupMoveTopButton uses, taken from the current
     * unitSize, and leaves the click listener alone.
     */
    protected void updateMoveTopLayout() {
        try {
            int n = this.unitSize * 4 / 5;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n, n);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.setMargins(0, 0, n / 2, n * 3 / 2);
           getMoveTopView().setLayoutParams(layoutParams);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The footer image is a third of unitSize square, for example 40 for a 1080 screen,
     * centred above a small grey caption.
     */
    protected View createFooterView() {
        // Built in code: a full-width RelativeLayout holds a vertical LinearLayout with the image
        // and a horizontal row for the caption.
        RelativeLayout layout = new RelativeLayout(this);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final LinearLayout linearLayout;
        linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);
        layout.addView(linearLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Reads unitSize from AppUtils rather than from the field, so this also works before
        // initData has run.
        int unitSize = AppUtils.getUnitSize(this);
        int unitHeight = unitSize / 3;
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(unitHeight, unitHeight);
        // These margins are in pixels; the caption size of 12 set below is in sp.
        layoutParams.setMargins(0, 20, 0, 5);
        final ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.ic_footer_img);
        linearLayout.addView(imageView, layoutParams);
        final LinearLayout captionRow = new LinearLayout(this);
        captionRow.setOrientation(LinearLayout.HORIZONTAL);
        captionRow.setGravity(Gravity.CENTER);
        linearLayout.addView(captionRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        final LinearLayout.LayoutParams captionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        captionParams.setMargins(0, 5, 0, 10);
        final TextView textView = new TextView(this);
        textView.setText("我是有底线的 ");
        textView.setTextColor(Color.LTGRAY);
        textView.setTextSize(12.0f);
        captionRow.addView(textView, captionParams);
        return layout;
    }

    /**
     * Inflated without attaching to viewGroup, so the caller must add the returned view itself. It
     * must be called before showEmptyView or showLoading, because those work on the three views
     * stored here.
     */
    protected View createEmptyView(final ViewGroup viewGroup) {
        final View inflate = this.getLayoutInflater().inflate(R.layout.layout_refresh_empty, viewGroup, false);
        this.emptyLayout = this.find(inflate,R.id.recyc_list_empty_layout);
        this.emptyText = this.find(inflate,R.id.recyc_list_empty_text);
        this.emptyLoading = this.find(inflate,R.id.recyc_list_empty_loading);
        return inflate;
    }

    /**
     * Unchecked cast: a wrong T fails with ClassCastException where the result is assigned, not
     * here.
     */
    protected <T extends View> T find(final View view, final int id) {
        return (T)view.findViewById(id);
    }

    protected void initData() {
        // Reads the static sizes that BaseApplication.onCreate stored; they are zero if that has
        // not run.
        this.screenWidth = BaseApplication.getScreenWidth();
        this.screenHeight = BaseApplication.getScreenHeight();
        this.unitSize = AppUtils.getUnitSize(this);
        this.statusBarHeight = AppUtils.getStatusBarHeight(this);
    }

    protected void initView() {
    }

    protected void initAdapter() {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        // A changed font scale triggers getResources, which resets the scale before super handles
        // the new configuration.
        if (configuration.fontScale != 1.0f) {
            this.getResources();
        }
        super.onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // Order matters: orientation and full screen are set before inflating, setContentView must
        // come before ButterKnife.bind so the bound views exist, and initData must run before
        // initView so the sizes are ready.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        this.setFullScreen();
        this.setContentView(this.getLayoutId());
        this.setStatusBar();
        ButterKnife.bind(this);
        this.initData();
        this.initView();
        this.initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call below so the analytics SDK can track how long each
        // activity is in the foreground.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Empty hook, called in onCreate before setContentView.
     */
    protected void setFullScreen() {
    }

    protected void setStatusBar() {
        // Runs just after setContentView; subclasses override it to change how the window and
        // status bar are set up.
        ActivityHelper.setupWindow(this);
        StatusBarHelper.setTranslucent(this, true);
    }
}
