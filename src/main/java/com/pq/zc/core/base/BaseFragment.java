/*
 * Fragment counterpart of BaseActivity with the same empty, loading and scroll-to-top helpers,
 * sized from unitSize. onCreateView inflates getLayoutId, binds ButterKnife and keeps the
 * Unbinder, then runs initData, initView and initAdapter in that order. onDestroy releases the
 * bindings, and onResume calls the onResumeRefresh hook. showEmptyView also checks for a usable
 * context before setting its icon.
 */
package com.pq.zc.core.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.ybq.android.spinkit.SpinKitView;
import com.pq.zc.core.R;
import com.pq.zc.core.util.AppUtils;
import com.trello.rxlifecycle2.components.support.RxFragment;

public abstract class BaseFragment extends RxFragment {
    public int screenWidth;
    public int screenHeight;
    public int unitSize;
    public int statusBarHeight;
    /**
     * Set by createEmptyView; while emptyText is null, both show methods return at once.
     */
    private LinearLayout emptyLayout;
    public TextView emptyText;
    public SpinKitView emptyLoading;

    protected RecyclerView.OnScrollListener scrollListener = new BaseFragmentScrollListener(this);
    /**
     * The inflated layout, which onCreateView returns to the fragment manager.
     */
    public View rootView;
    public Unbinder unbinder;

    int placeholderFlag;

    protected abstract int getLayoutId();

    /**
     * Inflated without attaching; the caller adds the returned view, and this must run before the
     * show methods, which change the views it stores.
     */
    protected View createEmptyView(final ViewGroup viewGroup) {
        final View inflate = this.getLayoutInflater().inflate(R.layout.layout_refresh_empty, viewGroup, false);
        this.emptyLayout = find(inflate,R.id.recyc_list_empty_layout);
        this.emptyText = find(inflate,R.id.recyc_list_empty_text);
        this.emptyLoading = find(inflate,R.id.recyc_list_empty_loading);
        return inflate;
    }

    protected View getMoveTopView() {
        return null;
    }

    protected void hideMoveTopView() {
        if (this.getMoveTopView() != null) {
            this.getMoveTopView().setVisibility(View.GONE);
        }
    }

    /**
     * type 0 means no data and any other value means a network error, for both the default text
     * and the icon. flag 11 re-centres the layout. Exceptions are printed and swallowed.
     */
    public void showEmptyView(final int type, final int flag, String msg) {
        try {
            if (this.emptyText == null) {
                return;
            }
            if (TextUtils.isEmpty(msg)) {
                if (type == 0) {
                    msg = "暂无数据";
                } else {
                    msg = "网络出错了";
                }
            }
            if (flag == 11 && this.emptyLayout != null) {
                final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.emptyLayout.setLayoutParams(layoutParams);
            }
            this.emptyText.setText(msg);
            this.emptyText.setTextColor(Color.parseColor("#c8c8c8"));
            // Falls back to the activity's application context. If getActivity is null, the
            // resulting exception is caught. With no context the text is already updated but the
            // spinner and icon are not.
            Context context = this.getContext();
            if (context == null) {
                context = this.getActivity().getApplicationContext();
            }
            if (context == null) {
                return;
            }
            if (this.emptyLoading != null) {
                this.emptyLoading.setVisibility(View.GONE);
            }
            // Fragment getResources throws when the fragment is detached; the catch swallows that
            // as well.
            final Drawable drawable = this.getResources().getDrawable((type == 0) ? R.mipmap.empty_no_data : R.mipmap.empty_net_error);
            drawable.setBounds(0, 0, this.unitSize, this.unitSize);
            this.emptyText.setCompoundDrawables(null, drawable, null, null);
            this.emptyText.setCompoundDrawablePadding(10);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs both the spinner and the text, and clears any icon from showEmptyView so the states
     * can be switched in either order.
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
     * Empty hook, called on every onResume.
     */
    protected void onResumeRefresh() {
    }

    /**
     * The button side is four fifths of unitSize, the right margin is half the side and the bottom
     * margin one and a half sides; for example, unitSize 100 gives 80, 40 and 120. With the
     * default null view the exception is caught.
     */
    protected void setupMoveTopButton(final RecyclerView rv) {
        try {
            int n = this.unitSize * 4 / 5;
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(n, n);
            layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
            layoutParams.setMargins(0, 0, n / 2, n * 3 / 2);
            getMoveTopView().setLayoutParams(layoutParams);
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

    protected void showMoveTopView() {
        if (this.getMoveTopView() != null) {
            this.getMoveTopView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reapplies the size and margins from the current unitSize without touching the click
     * listener.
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

    protected <T extends View> T find(final View view, final int id) {
        return (T)view.findViewById(id);
    }

    /**
     * Called from onCreateView while the fragment is attached, so getContext is available here.
     */
    protected void initData() {
        this.screenWidth = BaseApplication.getScreenWidth();
        this.screenHeight = BaseApplication.getScreenHeight();
        this.unitSize = AppUtils.getUnitSize(this.getContext());
        this.statusBarHeight = AppUtils.getStatusBarHeight(this.getContext());
    }

    protected void initView() {
    }

    protected void initAdapter() {
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        this.rootView = layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
        // The Unbinder is kept so onDestroy can release these bindings.
        this.unbinder = ButterKnife.bind(this, this.rootView);
        this.initData();
        this.initView();
        this.initAdapter();
        return this.rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreateView never ran.
        if (this.unbinder != null) {
            this.unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.onResumeRefresh();
    }
}
