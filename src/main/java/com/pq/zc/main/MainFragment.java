/*
 * Sets up a title strip and a pager that share one count, tabTitles.size(), starting with the
 * fixed page's title, then requests the categories. Both adapters read tabTitles, but the pager
 * builds its pages from hdkCats. The two must therefore grow together: title n needs category n -
 * 1. IndicatorBinder ties the strip to the pager's scrolling.
 */
package com.pq.zc.main;

import android.content.Context;
import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.bean.HdkCat;
import com.pq.zc.core.config.AppConfig;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.indicator.LinePagerIndicator;
import com.pq.zc.core.view.indicator.view.TabTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a fixed first page, then one page per haodanku category, which
 * MainHdkCatCallback adds once the categories load. The first page is the recommend page
 * (TjFragment, with its shortcuts and ad slot) on a normal launch, and the template page
 * (HomeTJFragment) on a restricted one (AppConfig.launchMode 5), where ads and promotions are off.
 */
public class MainFragment extends BaseFragment {
    MagicIndicator mIndicator;
    ViewPager mViewPager;

    TabNavigator tabIndicator;
    FragmentPagerAdapter pagerAdapter;
    SparseArray<String> tabTitles = new SparseArray<>();
    List<HdkCat> hdkCats = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main;
    }

    @Override
    protected void initView() {
        super.initView();
        // Key 0 holds the fixed page's title. The adapters read titles by index as key and count
        // them by size, so later titles need keys 1, 2 and onward with no gaps.
        tabTitles.append(0, getString(R.string.home_tab_first));

        // The child fragment manager makes the pages belong to this fragment, not to the activity.
        pagerAdapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);

        tabIndicator = new TabNavigator(getContext());
        tabIndicator.setAdapter(new TabNavigatorAdapter());
        mIndicator.setNavigator(tabIndicator);
        IndicatorBinder.bind(mIndicator, mViewPager);

        ShopApi.getSuperClassify(new MainHdkCatCallback(this));
    }

    /**
     * The title row, built again from tabTitles on refresh().
     */
    static class TabNavigator extends CommonNavigator {
        TabNavigator(Context context) {
            super(context);
        }

        void refresh() {
            // Reuses the attach step as the rebuild, so refresh should run only after tabTitles
            // and hdkCats have their new entries.
            onAttachToMagicIndicator();
        }
    }

    private class TabNavigatorAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            // A new view is made on each call: black at 15sp when not selected, red, bold and 17sp
            // when selected. The normal style stays Typeface.NORMAL.
            TabTitleView titleView = new TabTitleView(context);
            titleView.setNormalColor(getResources().getColor(R.color.black));
            titleView.setSelectedColor(getResources().getColor(R.color.red));
            titleView.setNormalSize(15);
            titleView.setSelectedSize(17);
            titleView.setSelectedStyle(Typeface.BOLD);
            titleView.setText(tabTitles.get(index));
            // The final index is captured, so a click moves the pager to this title's page.
            titleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
            return titleView;
        }

        @Override
        public IPagerIndicator getIndicator(Context context) {
            LinePagerIndicator indicator = new LinePagerIndicator(context);
            indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
            indicator.setColors(getResources().getColor(R.color.red));
            indicator.setLineHeight(6);
            indicator.setRoundRadius(3);
            return indicator;
        }
    }

    /**
     * Page 0 is the fixed page, page n the category hdkCats[n - 1].
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                // Only launchMode 0 gets TjFragment; every other value gets HomeTJFragment.
                return AppConfig.launchMode == 0 ? new TjFragment() : HomeTJFragment.newInstance();
            }
            // Page 1 maps to hdkCats.get(0). A title with no matching category would make this
            // call throw IndexOutOfBoundsException.
            return SubFragment.newInstance(hdkCats.get(position - 1));
        }
    }
}
