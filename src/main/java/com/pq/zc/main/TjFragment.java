/*
 * Builds the recommendation screen. A header holds a banner carousel, shortcut icons, an optional
 * ad slot and a short video list, and a four-tab pager of ranked goods lists sits below it. Lazy
 * loading runs initData, initView and initAdapter in that order: initView finds the header views
 * and builds the tabs, and initAdapter wires the pull-to-refresh control and starts the video and
 * ad loads. A pull-to-refresh reloads every tab page through TjListFragment.refreshData and then
 * the video list, with each page reporting back through onSuccess or onFailed, and a load-more is
 * forwarded to each page. Taps on icons, banners and videos open other activities, passing data as
 * intent extras.
 */
package com.pq.zc.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.ui.BannerListActivity;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.ui.H5Activity;
import com.pq.zc.ui.VideoDetailActivity;
import com.pq.zc.ui.VideoListActivity;
import com.pq.zc.cmp.adapter.VideoListAdapter;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.BannerBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.callback.listener.LoadResultListener;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PddUtils;
import com.pq.zc.core.view.ArcLayout;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;
import com.pq.zc.core.view.indicator.view.TabTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zx.taokesdk.core.other.banner.Banner;
import com.zx.taokesdk.core.other.banner.Transformer;
import com.zx.taokesdk.core.other.banner.listener.OnBannerListener;
import com.zx.taokesdk.core.other.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class TjFragment extends BaseLazyLoadFragment implements View.OnClickListener, OnBannerListener, OnRefreshListener, ViewPager.OnPageChangeListener, LoadResultListener, OnRefreshLoadMoreListener {

    /**
     * Set by TjFragment_ViewBinding from the layout and set back to null by its unbind, so these
     * views are usable only while the binding is live.
     */
    SmartRefreshLayout mSmartRefresh;
    FrameLayout moveTop;
    MagicIndicator mIndicator;
    ViewPager mViewPager;
    ScrollView scrollView;

    /**
     * Header block; initView looks up the banner, icons, ad container and video views inside it
     * rather than in the whole layout.
     */
    View header;
    /**
     * Container the ad helper fills; loadAdvertisement uses it only when the ad switch reads 1.
     */
    private FrameLayout advContent;

    Banner banner;
    /**
     * OnBannerClick indexes this list by the clicked banner position, so its order must match
     * bannerImages.
     */
    List<BannerBean> bannerList;

    RecyclerView videoRecycler;
    VideoListAdapter videoAdapter;
    LinearLayout videoRecyclerLayout;
    /**
     * Backs videoAdapter and is indexed by videoItemClickListener with the clicked position.
     */
    List<HdkGoodsListDataBean.GoodsData> goodsList;

    /**
     * Keys 0 to 3 are page positions; the navigator and pager adapters both take their count from
     * its size, so each added title adds both a tab and a page.
     */
    private SparseArray<String> tabTitles = new SparseArray<>();
    private ViewPagerAdapter pagerAdapter;
    private TabNavigatorAdapter navigatorAdapter;

    /**
     * Image list handed to banner.setImages in initView.
     */
    List<String> bannerImages = new ArrayList<>();

    /**
     * Sets the icon as a size-by-size top drawable, 10 px above the label, and routes the tap to
     * onClick; setBounds is needed because setCompoundDrawables draws with the bounds exactly as
     * given.
     */
    private void styleIconView(TextView v, int iconRes, int size) {
        Drawable drawable = getResources().getDrawable(iconRes);
        drawable.setBounds(0, 0, size, size);
        v.setCompoundDrawablePadding(10);
        v.setCompoundDrawables(null, drawable, null, null);
        v.setOnClickListener(this);
    }

    /**
     * Opens MaterialActivity with the material id as extra mid and the screen title as extra
     * title.
     */
    private void openMaterial(String mid, String title) {
        Intent it = new Intent(getContext(), MaterialActivity.class);
        it.putExtra("mid", mid);
        it.putExtra("title", title);
        startActivity(it);
    }

    @Override
    public void onClick(View v) {
        // The empty defaults are never sent: every branch that leaves them unset returns before
        // openMaterial.
        String materialId = "";
        String name = "";
        // For example, tapping tj_ic_a opens MaterialActivity with mid 3786 and the title read
        // from R.string.tj_ic_ta.
        if (v.getId() == R.id.tj_ic_a) {
            name = getString(R.string.tj_ic_ta);
            materialId = "3786";
        } else if (v.getId() == R.id.tj_ic_b) {
            name = getString(R.string.tj_ic_tb);
            materialId = "9660";
        } else if (v.getId() == R.id.tj_ic_c) {
            // This icon, tj_ic_d, tj_dy_c and the video-more row open their own screens directly
            // instead of a material list.
            Intent in = new Intent(getContext(), NineActivity.class);
            startActivity(in);
            return;
        } else if (v.getId() == R.id.tj_ic_d) {
            Intent in = new Intent(getContext(), MiaoshaActivity.class);
            startActivity(in);
            return;
        } else if (v.getId() == R.id.tj_dy_a) {
            name = getString(R.string.tj_dy_ta);
            materialId = "4093";
        } else if (v.getId() == R.id.tj_dy_b) {
            name = getString(R.string.tj_dy_tb);
            materialId = "4092";
        } else if (v.getId() == R.id.tj_dy_c) {
            Intent in = new Intent(getContext(), BabyActivity.class);
            startActivity(in);
            return;
        } else if (v.getId() == R.id.tj_dy_d) {
            name = getString(R.string.tj_dy_tc);
            materialId = "4094";
        } else if (v.getId() == R.id.tj_video_more_layout) {
            Intent it = new Intent(getContext(), VideoListActivity.class);
            startActivity(it);
            return;
        } else {
            // Ids not listed here start nothing.
            return;
        }
        // Reached only by tj_ic_a, tj_ic_b, tj_dy_a, tj_dy_b and tj_dy_d.
        openMaterial(materialId, name);
    }

    /**
     * Titles must be appended before the adapters are created and set, since both adapters read
     * their count from tabTitles.
     */
    private void setupTabs() {
        tabTitles.append(0, "好券推荐");
        tabTitles.append(1, "今日热销");
        tabTitles.append(2, "昨日榜单");
        tabTitles.append(3, "实时爆款");
        // Holds the tab strip at one iconSize high, the same height given to the indicator below.
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, iconSize));

        // The strip spans 96% of screenWidth; at a screenWidth of 1080 that is 1036 px, placed
        // bottom-centred with a 5 px bottom margin.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (screenWidth * 0.96), iconSize);
        params.setMargins(0, 0, 0, 5);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        mIndicator.setLayoutParams(params);

        // The child fragment manager ties the tab pages to this fragment's lifecycle rather than
        // the activity's.
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(this);

        mViewPager.setCurrentItem(0);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());

        navigatorAdapter = new TabNavigatorAdapter();

        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);

        // Binding lets pager swipes move the indicator; selectPage(0) matches the earlier
        // setCurrentItem(0) so both start on the first tab.
        IndicatorBinder.bind(mIndicator, mViewPager);

        mIndicator.selectPage(0);

        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Supplies one title view per entry in tabTitles and a red underline that follows the selected
     * tab.
     */
    private class TabNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            TabTitleView titleView = new TabTitleView(context);
            titleView.setNormalColor(getResources().getColor(com.pq.zc.ui.R.color.black));
            titleView.setSelectedColor(Color.RED);
            // Normal and selected sizes are equal, so a selected tab differs only by its red color
            // and bold style.
            titleView.setNormalSize(16);
            titleView.setSelectedSize(16);
            titleView.setSelectedStyle(Typeface.BOLD);
            titleView.setText(tabTitles.get(index));
            // Tapping a title switches the pager to that tab's index.
            titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            titleView.setBackgroundColor(Color.TRANSPARENT);
            // Each title takes a quarter of the strip width: 1036 / 4 = 259 px for a screenWidth
            // of 1080.
            titleView.setWidth((int) (screenWidth * 0.96) / 4);
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            // The underline width follows the title content rather than the full tab cell.
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(Color.RED);
            indicator.setLineHeight(8);
            indicator.setRoundRadius(3);
            return indicator;
        }
    }

    /**
     * Creates one TjListFragment per tab position and caches it by position.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {
        private SparseArray<RxFragment> fragmentCache = new SparseArray<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // With the cache, the getItem calls in loadData and onLoadMore get the instances
            // created earlier rather than fresh ones.
            RxFragment fragment = fragmentCache.get(position);
            if (fragment == null) {
                fragment = new TjListFragment(position);
                fragmentCache.append(position, fragment);
            }
            return fragment;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_tuijian;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    /**
     * Needs the views found in initView: videoRecycler and videoRecyclerLayout are assigned only
     * there, which is why onLazyLoad calls initView first.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();

        //初始化刷新控件
        mSmartRefresh.setEnableRefresh(true);
        // Load-more is forwarded to the tab pages in onLoadMore; pull-to-refresh goes to
        // onRefresh.
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setOnRefreshListener(this);
        mSmartRefresh.setOnLoadMoreListener(this);

        //初始化视频列表
        videoAdapter = new VideoListAdapter(R.layout.tj_main_video_list_item, goodsList);
        // The empty view is built inside videoRecyclerLayout and is shown by the adapter while it
        // has no items.
        videoAdapter.setEmptyView(createEmptyView(videoRecyclerLayout));
        videoAdapter.setOnItemClickListener(videoItemClickListener);
        videoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        videoRecycler.setAdapter(videoAdapter);
        showLoading(11, "");
        //加载视频推荐
        loadRecommendData();
        //加载广告
        loadAdvertisement();
    }

    /**
     * Order matters: initView assigns the views that initAdapter configures, so swapping the two
     * calls would leave those views null.
     */
    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        initData();
        initView();
        initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();

        // The arc header is a seventh of screenHeight high, for example 274 px at a height of
        // 1920.
        ArcLayout layout = find(header, R.id.tj_head_arc_layout);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, screenHeight / 7));

        banner = find(header, R.id.tj_loop_banner);
        // The banner is 95% of screenWidth wide and 2.5 × iconSize high, with a fifth of iconSize
        // above and below; an iconSize of 100 gives 250 px height and 20 px margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (screenWidth * 0.95), (int) (iconSize * 2.5));
        params.setMargins(0, iconSize / 5, 0, iconSize / 5);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        banner.setLayoutParams(params);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setIndicatorGravity(6);
        banner.setBannerAnimation(Transformer.Default);
        banner.setImages(bannerImages);
        banner.setOnBannerListener(this);
        // Starts the request; the results arrive later through TjBannerCallback.
        loadBanners();

        // Icons are drawn at 80% of iconSize, for example 80 px when iconSize is 100.
        int size = (int) (iconSize * 0.8);

        TextView iconA = find(header, R.id.tj_ic_a);
        styleIconView(iconA, R.mipmap.ic_sec_a, size);

        TextView iconB = find(header, R.id.tj_ic_b);
        styleIconView(iconB, R.mipmap.ic_sec_b, size);

        TextView iconC = find(header, R.id.tj_ic_c);
        styleIconView(iconC, R.mipmap.ic_sec_c, size);

        TextView iconD = find(header, R.id.tj_ic_d);
        styleIconView(iconD, R.mipmap.ic_sec_d, size);

        // These four entries get only the click handler and keep the look set in the layout.
        find(header, R.id.tj_dy_a).setOnClickListener(this);
        find(header, R.id.tj_dy_b).setOnClickListener(this);
        find(header, R.id.tj_dy_c).setOnClickListener(this);
        find(header, R.id.tj_dy_d).setOnClickListener(this);

        advContent = find(header, R.id.tj_adv_content);
        ImageView videoLogo = find(header, R.id.tj_video_logo);
        // The logo is 60% of iconSize and the arrow 60% of that; an iconSize of 100 gives 60 px
        // and 36 px.
        int sizeLogo = (int) (iconSize * 0.6);
        videoLogo.setLayoutParams(new RelativeLayout.LayoutParams(sizeLogo, sizeLogo));
        ImageView moreImg = find(header, R.id.tj_video_more_img);
        LinearLayout.LayoutParams moreParams = new LinearLayout.LayoutParams((int) (sizeLogo * 0.6), (int) (sizeLogo * 0.6));
        moreParams.gravity = Gravity.CENTER_VERTICAL;
        moreImg.setLayoutParams(moreParams);
        find(header, R.id.tj_video_more_layout).setOnClickListener(this);

        // initAdapter later attaches the video adapter and the empty view to these two.
        videoRecyclerLayout = find(header, R.id.tj_video_recycler_layout);
        videoRecycler = find(header, R.id.tj_video_recycler);


        setupTabs();
    }

    /**
     * Called by TjListFragment.refreshData; closes the refresh header after a 1000 ms delay.
     */
    @Override
    public void onSuccess() {
        mSmartRefresh.finishRefresh(1000);
    }

    @Override
    public void onFailed() {
        // Closes the refresh header after 1500 ms, marking the refresh as failed without setting
        // the no-more-data state.
        mSmartRefresh.finishRefresh(1500, false, false);
    }

    /**
     * Only an ad switch value of 1 makes the ad helper fill advContent, with a spacing of 2% of
     * screenWidth converted from dp to px; any other value leaves the slot empty.
     */
    private void loadAdvertisement() {
        //判断是否显示广告
        if (AppUtils.getAdSwitch(getContext()) == 1) {
            AdHelper.getInstance().showAd(getActivity(), advContent, AppUtils.dp2px(getContext(), (float) (screenWidth * 0.02)));
        } else {
            return;
        }
    }

    private void loadBanners() {
        // TjBannerCallback is built around this fragment to deliver the result.
        ShopApi.getBanners(new TjBannerCallback(this));
    }

    //加载视频推荐
    private void loadRecommendData() {
        // The result is delivered through HdkGoodsCallback, which is given this fragment.
        ShopApi.getHdkList(1, 2, new HdkGoodsCallback(this));
    }

    /**
     * Refreshes every tab page, not just the visible one; each page reports to this fragment
     * through onSuccess or onFailed.
     */
    private void loadData() {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TjListFragment fragment = (TjListFragment) pagerAdapter.getItem(i);
            fragment.refreshData(this);
        }
    }

    /**
     * Forwards the load-more to every page; TjListFragment.loadMoreData skips hidden pages, and
     * each page that proceeds advances its own pageIndex.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            TjListFragment fragment = (TjListFragment) pagerAdapter.getItem(i);
            fragment.loadMoreData(this, refreshLayout);
        }
    }

    /**
     * Reloads all tab pages and then the video list.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadData();
        loadRecommendData();
    }

    /**
     * Dispatches on the banner's btype: 0 and 3 open links, 1 opens goods detail, 2 opens a banner
     * list, and 4 opens a goods link in an external app or an in-app web page; any other value
     * does nothing.
     */
    @Override
    public void OnBannerClick(int position) {
        BannerBean bean = bannerList.get(position);
        if (bean == null) {
            return;
        }
        switch (bean.getBtype()) {
            case 0: {
                String links = bean.getLinks();
                AppUtils.openLink(getContext(), links);
                break;
            }
            case 1: {
                String shops = bean.getShops();
                if (TextUtils.isEmpty(shops)) {
                    return;
                }
                // shops holds a WareBean as JSON; it is parsed and serialised again so
                // DetailActivity receives it under the extra data.
                WareBean wareBean = JSON.parseObject(shops, WareBean.class);
                if (wareBean == null) {
                    return;
                }
                Intent it = new Intent(getContext(), DetailActivity.class);
                it.putExtra("data", JSON.toJSONString(wareBean));
                startActivity(it);
                break;
            }
            case 2: {
                Intent it = new Intent(getContext(), BannerListActivity.class);
                // links must hold a decimal integer here, passed on as the section number; any
                // other text makes parseInt throw NumberFormatException.
                it.putExtra("section", Integer.parseInt(bean.getLinks()));
                it.putExtra("title", bean.getBname());
                startActivity(it);
                break;
            }
            case 3: {
                String links = bean.getLinks();
                if (TextUtils.isEmpty(links)) {
                    return;
                }
                AppUtils.openLink(getContext(), links);
                break;
            }
            case 4: {
                String url = bean.getLinks();
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Opens the link in the installed app when PddUtils reports it as installed;
                // otherwise it falls back to H5Activity with a fixed title.
                if (PddUtils.isInstalled(getContext())) {
                    PddUtils.open(getActivity(), url);
                } else {
                    Intent intent = new Intent(getContext(), H5Activity.class);
                    intent.putExtra("title", "拼多多");
                    intent.putExtra("link", url);
                    startActivity(intent);
                }
                break;
            }
        }
    }

    /**
     * Loads the string form of each banner entry through Glide with a rounded-corner transform.
     */
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions().transform(new RoundedCornersTransformation(context));
            Glide.with(context).load(path.toString()).apply(options).into(imageView);
        }
    }

    /**
     * Registered in setupTabs; none of the three page callbacks acts on page changes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Serialises the clicked goodsList item to JSON and passes it to VideoDetailActivity as data;
     * position indexes goodsList directly, so the adapter must be showing that same list.
     */
    OnItemClickListener videoItemClickListener = (adapter, view, position) -> {
        Intent intent = new Intent(getContext(), VideoDetailActivity.class);
        intent.putExtra("data", JSON.toJSONString(goodsList.get(position)));
        startActivity(intent);
    };
}
