/*
 * Shows search results either as two platform tabs or, when the intent carries a nonzero
 * materialId, as a single material-lookup tab. initData reads the intent and picks searchMode.
 * initView sizes the bar and calls setupPager, which fills tabTitles and builds a fresh
 * SearchPagerAdapter and indicator that both size themselves from tabTitles. The search button
 * either leaves material mode by rebuilding the pager in search mode or runs startSearch, which
 * pushes the keyword into each cached SearchListFragment. Selecting a tab past the first, or
 * tapping tab 1 again, goes through requireLogin, which either offers login or starts an
 * authorization request.
 */
package com.pq.zc.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pq.zc.core.agreement.AuthDialog;
import com.pq.zc.core.api.convert.ConvertApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.SrhTagBean;
import com.pq.zc.core.dao.SrhTagDao;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;
import com.pq.zc.core.view.indicator.view.TabTitleView;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class SearchResultActivity extends BaseActivity implements TextView.OnEditorActionListener,
TextWatcher, ViewPager.OnPageChangeListener {

    private List<String> keywords;
    private SrhTagDao historyDao;
    private SearchPagerAdapter pagerAdapter;
    private TabIndicatorAdapter indicatorAdapter;
    /**
     * Tab titles keyed by position; the pager adapter and the indicator adapter both return its
     * size as their count, so the two always show the same number of tabs.
     */
    private SparseArray<String> tabTitles = new SparseArray<>();
    /**
     * searchMode is 1 for a material lookup (nonzero materialId in the intent) and 0 for a keyword
     * search; platformType picks the starting tab in search mode and is handed to the single
     * fragment in material mode.
     */
    private int searchMode, platformType, materialId;
    private String materialName;
    /**
     * lastKeyword holds the text of the last search that actually ran; because it starts as an
     * empty string, the first non-blank search always goes through.
     */
    private String lastKeyword = "", keyword = "";

    ImageView searchIcon;
    EditText searchEdit;
    TextView searchBtn;
    LinearLayout searchLayout;
    MagicIndicator mIndicator;
    ViewPager mViewPager;
    ScrollView scrollView;

    /**
     * Index of the selected page, kept by onPageSelected and read by startSearch and the tab click
     * handler.
     */
    int currentPage;
    /**
     * Set when leaving material mode so the next instantiateItem for position 0 swaps out the
     * fragment the FragmentManager still holds; cleared once that swap is committed.
     */
    boolean needRefreshFragment = false;
    boolean returnedFromLogin = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        // A keyword passed in the intent is shown in the box with the cursor placed after its last
        // character.
        if (getIntent().hasExtra("keyword")) {
            String intentKeyword = getIntent().getStringExtra("keyword");
            if (!TextUtils.isEmpty(intentKeyword)) {
                searchEdit.setText(intentKeyword);
                searchEdit.setSelection(intentKeyword.length());
            }
        }

        // Only keyword search takes focus; in material mode initView fills the box with the
        // material name instead.
        if (searchMode == 0) searchEdit.requestFocus();
    }

    @Override
    protected void initData() {
        super.initData();

        historyDao = new SrhTagDao();
        keywords   = new ArrayList<>();

        Intent intent = getIntent();
        keyword       = intent.getStringExtra("keyword");
        materialId    = intent.getIntExtra("materialId", 0);
        materialName  = intent.getStringExtra("materialName");
        platformType  = intent.getIntExtra("platformType", 0);

        // Any nonzero materialId switches to material mode; for example materialId 12 gives
        // searchMode 1 and a single tab.
        searchMode = materialId != 0 ? 1 : 0;
    }

    @Override
    protected void initView() {
        super.initView();

        //布局高度变更
        layoutViews();

        // The height given to setupPager sizes the scroll view and the indicator: material mode
        // passes 0, which collapses both, while search mode uses 1.5 times the status bar, so a
        // 48-pixel status bar gives 72.
        double barHeight = 0;
        if (searchMode != 1) {
            barHeight = statusBarHeight * 1.5;
        }
        setupPager((int) barHeight);

        if (searchMode != 0) {
            restoreSearchText();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 789 and 890 are treated as login results; the boolean extra "state" tells
        // whether login succeeded.
        if (resultCode == 789
                || resultCode == 890) {
            if (data == null) return;
            data.getIntExtra("requestCode", 0);

            boolean authState = data.getBooleanExtra("state", false);
            // On failure the user only gets a toast; on success requireLogin runs again, and if a
            // user is now stored it goes straight to the authorization request instead of the
            // dialog.
            if (!authState) {
                AppUtils.showToast("您未登录，无法查询拼多多商品");
                return;
            }

            returnedFromLogin = true;
            requireLogin();
        }
    }

    public void onClick(View view) {
        AppUtils.log("点击搜索结果界面按钮");
        AppUtils.hideKeyboard(SearchResultActivity.this);

        //返回搜索页面
        if (materialId != 0) {
            materialId = 0;
            searchMode = 0;
            keyword = searchEdit.getText().toString();
            needRefreshFragment = true;

            double barHeight = statusBarHeight * 1.5;
            setupPager((int) barHeight);
        }
        else {
            AppUtils.log("执行搜索");
            startSearch();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Only page 0 is open without login; landing on any later page asks for login or
        // authorization.
        if (position != 0) {
            requireLogin();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sizes the search bar to 96% of the screen width and 0.8 of unitSize with a translucent
     * rounded background (alpha 200 of 255), then sizes the icon to a third of unitSize and the
     * button to 1.5 units.
     */
    public void layoutViews() {
        AppUtils.log("*******************icsize:" + unitSize);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (screenWidth * 0.96),
                (int) (unitSize * 0.8));
        lp.setMargins(20, 20, 20, 20);
        lp.gravity = Gravity.CENTER_VERTICAL;
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setLayoutParams(lp);

        GradientDrawable mask = new GradientDrawable();
        mask.setCornerRadius(20);
        mask.setColor(getResources().getColor(R.color.custom_bgcolor));
        mask.setAlpha(200);
        searchLayout.setBackground(mask);



        int icsize = unitSize / 3;
        lp = new LinearLayout.LayoutParams(icsize, icsize);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.setMargins(20, 0, 10, 0);
        searchIcon.setLayoutParams(lp);

        //设置关键词
        if (!TextUtils.isEmpty(keyword)) {
            searchEdit.setText(keyword);
        }

        lp = new LinearLayout.LayoutParams((int) (1.5 * unitSize), LinearLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.RIGHT;
        searchBtn.setLayoutParams(lp);

        mask = new GradientDrawable();
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the right-hand corners are rounded where the button closes the bar.
        mask.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
        mask.setColor(getResources().getColor(R.color.redb));
        searchBtn.setBackground(mask);
    }

    final void startSearch() {
        String keywords = searchEdit.getText().toString();
        // Text made only of spaces counts as empty, e.g. "  " becomes "" once spaces are removed;
        // the hint is then used as the keyword and copied into the box, and if the hint is blank
        // too the search stops with a toast.
        if (TextUtils.isEmpty(keywords) || TextUtils.isEmpty(keywords.replace(" ", ""))) {
            String hint = searchEdit.getHint().toString();
            if (TextUtils.isEmpty(hint) || TextUtils.isEmpty(hint.replace(" ", ""))) {
                AppUtils.showToast("请输入要搜索的商品名称");
                return;
            }
            keywords = hint;
            searchEdit.setText(keywords);
        }

        SearchListFragment fragment;
        // Repeating the last keyword while the current page already lists items does not search
        // again; on a page past the first it only re-runs the login check. A page with zero items
        // searches again.
        if (lastKeyword.equals(keywords)
                && (fragment = (SearchListFragment) pagerAdapter.getItem(currentPage))
                .getItemCount() > 0) {
            if (currentPage != 0) {
                requireLogin();
            }
            return;
        }

        lastKeyword = keywords;
        searchEdit.clearFocus();
        // The keyword is saved to history first; only fragments already in fragmentCache are then
        // searched, while a fragment the adapter creates later is built from the keyword field,
        // not from lastKeyword.
        saveKeyword(lastKeyword);

        for (int i=0; i<pagerAdapter.fragmentCache.size(); i++) {
            fragment = (SearchListFragment) pagerAdapter.getItem(i);
            fragment.search(lastKeyword);
        }
    }

    //淘宝和拼多多的可选性
    private void setupPager(int height) {
        // SparseArray.append with key 0 already present overwrites that entry, so leaving material
        // mode turns the one-entry array into two entries at keys 0 and 1.
        if (searchMode == 1) {
            tabTitles.append(0, "物料查询");
        }
        else {
            tabTitles.append(0, "淘宝");
            tabTitles.append(1, "拼多多");
        }

        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));


            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int)(screenWidth * 0.96),
                    height);
            lp.setMargins(0, 0, 0, 5);
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            mIndicator.setLayoutParams(lp);

        FragmentManager fm = getSupportFragmentManager();
        // A new adapter starts with an empty fragmentCache, so getItem builds fragments from the
        // current searchMode, keyword and materialId.
        pagerAdapter = new SearchPagerAdapter(fm);

        mViewPager.setAdapter(pagerAdapter);
        // setupPager runs again when material mode is left; the listener is registered once.
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);

        // In search mode platformType chooses the first tab shown, e.g. 1 opens the second tab;
        // since the listener is already registered, that change reaches onPageSelected and its
        // login check. Material mode always starts at 0.
        int position = searchMode == 0 ? platformType : 0;
        //设置当前页面
        mViewPager.setCurrentItem(position);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        indicatorAdapter = new TabIndicatorAdapter();
        commonNavigator.setAdapter(indicatorAdapter);
        mIndicator.setNavigator(commonNavigator);

        //绑定指示器和ViewPager
        IndicatorBinder.bind(mIndicator, mViewPager);
        //设置选中
        mIndicator.onPageSelected(position);

        //刷新页面
        pagerAdapter.notifyDataSetChanged();
    }

    //保存搜索关键词
    private void saveKeyword(String keyword) {
        SrhTagBean srhTagBean = new SrhTagBean();
        srhTagBean.setKeyword(keyword);
        historyDao.insert(srhTagBean);
    }

    /**
     * Builds the tab strip from tabTitles: a black rounded underline under the selected tab and
     * titles that turn black and bold when selected.
     */
    private class TabIndicatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
            linePagerIndicator.setMode(1);
            linePagerIndicator.setColors(Color.BLACK);
            linePagerIndicator.setLineHeight(8);
            linePagerIndicator.setRoundRadius(3);
            return linePagerIndicator;
        }

        @Override
        public IPagerTitleView getTitleView(final Context context, final int index) {
            TabTitleView tabTitleView = new TabTitleView(context);
            tabTitleView.setNormalColor(getResources().getColor(R.color.dark_p40));
            tabTitleView.setSelectedColor(Color.BLACK);
            tabTitleView.setNormalSize(16);
            tabTitleView.setSelectedSize(16);
            tabTitleView.setSelectedStyle(Typeface.BOLD);
            tabTitleView.setText(tabTitles.get(index));
            tabTitleView.setOnClickListener(v -> {
                // Tapping the tab that is already selected fires no onPageSelected, so a repeated
                // tap on tab 1 calls requireLogin here to offer login or authorization again.
                if (index == 1 && currentPage == index) {
                    requireLogin();
                }
                mViewPager.setCurrentItem(index);
            });
            tabTitleView.setBackgroundColor(0);
            // Each title is half of the 96% bar width, sized for two tabs.
            tabTitleView.setWidth((int) (screenWidth * 0.96) / 2);

            return tabTitleView;
        }
    }

    private class SearchPagerAdapter extends FragmentPagerAdapter {

        /**
         * Fragments keyed by position, so getItem gives back the same instance that startSearch
         * later calls; instantiateItem also records the fragments the FragmentManager restored.
         */
        private SparseArray<RxFragment> fragmentCache;

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
            fragmentCache = new SparseArray<>();
        }

        @Override
        public int getCount() {
            return tabTitles.size(); //只有搜索模式才有两个页面
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {

            RxFragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                // In search mode a tab's position is its platform type (0 or 1); in material mode
                // the single fragment takes the platformType from the intent.
                int platformType = searchMode == 0 ? position : SearchResultActivity.this.platformType;
                fragment = SearchListFragment.newInstance(keyword, searchMode, platformType, materialId, materialName);
                fragmentCache.append(position, fragment);
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter reuses a fragment it finds in the FragmentManager under the tag
            // for this position, which right after leaving material mode is still the material
            // fragment.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (needRefreshFragment && position == 0) {
                String tag = fragment.getTag();
                // The stale fragment is removed and a fresh one from getItem is added under the
                // same tag, so later lookups find the new one; clearing the flag limits the swap
                // to one time.
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.remove(fragment);
                fragment = getItem(position);
                ft.add(container.getId(), fragment, tag);
                ft.attach(fragment);
                ft.commit();
                needRefreshFragment = false;
            }
            fragmentCache.put(position, (RxFragment) fragment);
            return fragment;
        }
    }

    private void requireLogin() {
        // Without a stored user a dialog offers login with confirm and cancel listeners; with one,
        // ConvertApi.request runs with a callback holding this activity.
        if (new UserDao().getUser() == null) {
            //弹出登录提示对话框
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("应拼多多官方要求，搜索查询拼多多商品前需先登录并进入拼多多进行授权，请问是否前往登录？");
            builder.setPositiveButton("确认", new SearchResultLoginListener(this));
            builder.setNegativeButton("取消", new SearchResultCancelListener(this));
            builder.show();
        }
        else {
            ConvertApi.request(new SearchResultAuthCallback(this));
        }
    }

     private void restoreSearchText() {

        // Material mode shows the material name in the box without giving it focus.
        searchEdit.clearFocus();
        searchEdit.setText(materialName);
    }

    /**
     * Shows an authorization dialog whose listener holds this activity, the keyword and the dialog
     * itself.
     */
    void openAuthUrl(String keyword) {
        AuthDialog dialog = new AuthDialog(SearchResultActivity.this);
        dialog.setCallback(new SearchResultDialogListener(this, keyword, dialog));
        dialog.show();
    }

    AtomicBoolean authReady = new AtomicBoolean(false);



}
