/*
 * Base for the SDK's screens. onCreate sets the layout from getLayoutId and reads the screen
 * width, height, icon size and status bar height into public fields. It then calls initData,
 * initView and initAdapter in that order, so all three hooks can use those sizes and the inflated
 * views. It also provides an empty view whose text, spinner and icon switch between loading and
 * error states. A move-to-top button is shown by scrollListener once mScrollY, the running scroll
 * offset it shares with onMovedTop, reaches two screen heights.
 */
package com.zx.taokesdk.core.base;

import android.graphics.drawable.Drawable;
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

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.by.zhangying.adhelper.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zx.taokesdk.TaoKeUtil;
import com.zx.taokesdk.core.other.spinkit.SpinKitView;
import com.zx.taokesdk.core.util.Util;

/**
 * The SDK's screens: the layout, then initData, initView and initAdapter in that order; sizes
 * from the screen, the shared empty/loading view and the move-to-top button.
 */
public abstract class TKBaseActivity extends RxAppCompatActivity {

    /**
     * Filled in onCreate before any init hook runs; icsize is the base unit for most sizes
     * computed below.
     */
    public int width, height, icsize, statusbar;

    /**
     * The running sum of dy reported by onScrolled; only onMovedTop sets it back to 0.
     */
    private int mScrollY;
    /**
     * These are set by getEmptyView; onDataError and onDataLoading return early until it has been
     * called.
     */
    private LinearLayout mEmptyLayout;
    private TextView mEmptyView;
    private SpinKitView mLoadingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the size fields and the hooks, so initView can look up views
        // straight away.
        setContentView(getLayoutId());
        width = TaoKeUtil.getWidth();
        height = TaoKeUtil.getHeight();
        icsize = Util.getIconSize(this);
        statusbar = Util.getStatusBarHeight(this);
        initData();
        initView();
        initAdapter();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Returning null, the default, turns off every move-to-top behaviour in this class.
     */
    protected View getMoveTopView() {
        return null;
    }

    protected void initData() {
    }

    protected void initView() {
    }

    protected void initAdapter() {
    }

    protected <T extends View> T find(View parent, int id) {
        return parent.findViewById(id);
    }

    /**
     * The move-to-top button: 0.9 icsize square at the bottom right, hidden until the list has
     * scrolled two screens.
     */
    protected void setMoveTopView() {
        View moveView = getMoveTopView();
        if (moveView == null) return;
        // With icsize 100 this gives a 90 px square, a 45 px right margin and a 90 px bottom
        // margin.
        int size = (int) (0.9 * icsize);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size);
        lp.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        lp.setMargins(0, 0, size / 2, size);
        moveView.setLayoutParams(lp);
        // It starts hidden; only a scroll-state change after two screens of scrolling makes it
        // visible.
        moveView.setVisibility(View.GONE);
    }

    /**
     * The list is back at the top.
     */
    protected void onMovedTop() {
        mScrollY = 0;
        // getMoveTopView is called again rather than cached, so a subclass may return a different
        // view each time.
        if (getMoveTopView() != null) getMoveTopView().setVisibility(View.GONE);
    }

    protected void setBackButton(ImageView back) {
        // With icsize 100 the button is 60 px square, with 12 px margins on every side (100 / 8 in
        // integer division).
        int size = icsize * 3 / 5;
        int margin = icsize / 8;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(size, size);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        lp.setMargins(margin, margin, margin, margin);
        back.setLayoutParams(lp);
    }

    protected RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            // Visibility is updated only when the scroll state changes, not on each scrolled
            // pixel. With a height of 2000 the button appears once mScrollY reaches 4000.
            if (getMoveTopView() != null) {
                getMoveTopView().setVisibility(mScrollY < height * 2 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // dy is negative when scrolling up, so the sum falls back toward 0 as the list returns
            // to the top.
            mScrollY += dy;
        }
    };

    // 空view
    protected View getEmptyView(ViewGroup parent) {
        // The parent is used only for layout params and the view is not attached; the caller must
        // add the returned view itself.
        View emptyview = getLayoutInflater().inflate(R.layout.tk_recy_empty, parent, false);
        mEmptyLayout = find(emptyview, R.id.tk_recy_empty_layout);
        mEmptyView = find(emptyview, R.id.tk_recy_empty_text);
        mLoadingView = find(emptyview, R.id.tk_recy_empty_spinkit);
        return emptyview;
    }

    /**
     * errorCode 0 is "no data", any other a network error; center 1 centres the message in the
     * empty view.
     */
    protected void onDataError(String errorTips, int errorCode, int center) {
        if (mEmptyView == null) return;
        // Empty tips fall back to a default text chosen by errorCode.
        if (TextUtils.isEmpty(errorTips)) errorTips = errorCode == 0 ? "暂无数据" : "网络出错了!";
        centerEmptyLayout(center);
        mEmptyView.setText(errorTips);
        mLoadingView.setVisibility(View.GONE);
        Drawable drawable = getResources().getDrawable(errorCode == 0 ? R.drawable.tk_ic_data_err : R.drawable.tk_ic_net_err);
        // With icsize 100 the icon is 150 px for no data and 220 px for a network error.
        int size = errorCode == 0 ? (int) (1.5 * icsize) : (int) (2.2 * icsize);
        // The bounds must be set, because setCompoundDrawables draws the icon at exactly the
        // bounds it already has.
        drawable.setBounds(0, 0, size, size);
        mEmptyView.setCompoundDrawables(null, drawable, null, null);
        mEmptyView.setCompoundDrawablePadding(20);
        // A tap reports the same errorCode back to onEmptyClicked, so a subclass can retry
        // differently per case.
        mEmptyView.setOnClickListener(v -> onEmptyClicked(errorCode));
    }

    // 数据加载中
    protected void onDataLoading(String tips, int center) {
        if (mEmptyView == null) return;
        centerEmptyLayout(center);
        mLoadingView.setVisibility(View.VISIBLE);
        // Clears any error icon left by an earlier onDataError.
        mEmptyView.setCompoundDrawables(null, null, null, null);
        mEmptyView.setText(TextUtils.isEmpty(tips) ? "数据加载中..." : tips);
        // While loading, taps on the message do nothing, so a retry cannot start mid-load.
        mEmptyView.setOnClickListener(null);
    }

    private void centerEmptyLayout(int center) {
        // Any value other than 1 leaves the empty layout's current params as they are.
        if (center == 1) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            mEmptyLayout.setLayoutParams(lp);
        }
    }

    protected void onEmptyClicked(int errorCode) {
    }
}
