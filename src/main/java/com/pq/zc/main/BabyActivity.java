/*
 * Shows a back button and a tabbed pager with one MaterialFragment per stage, sizing the back
 * button and the scroll strip from the base activity's unitSize. The pager adapter and the tab
 * navigator share one ViewPager, joined by IndicatorBinder, so swiping a page and tapping a tab
 * stay in step. Views are assigned into the package-private fields by BabyActivity_ViewBinding.
 */
package com.pq.zc.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;

public class BabyActivity extends BaseActivity {
    ImageView mBack;
    ScrollView mScroll;
    MagicIndicator mIndicator;
    ViewPager mViewPager;
    /**
     * Parallel to stageIds: getCount takes its length from this array, but getItem indexes
     * stageIds, so both arrays must keep the same length and order.
     */
    int[] stageTitleIds = {
            R.string.muy_stage_a, R.string.muy_stage_b, R.string.muy_stage_c, R.string.muy_stage_d,
            R.string.muy_stage_e, R.string.muy_stage_f
    };

    /**
     * Stage ids passed to MaterialFragment.newInstance, one per pager position.
     */
    private String[] stageIds = {
            "4040","4041","4042","4043","4044","4045"
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Sizes scale with unitSize. For example, a unitSize of 120 gives a margin of 15, a back
        // button 72 pixels square and a scroll strip 96 pixels high.
        int margin = unitSize / 8;
        int backSize = unitSize * 3 / 5;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(backSize, backSize);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.setMargins(margin, margin, margin, margin);
        mBack.setLayoutParams(backParams);
        mBack.setPadding(margin, margin, margin, margin);
        // The button only closes this screen.
        mBack.setOnClickListener(v -> finish());

        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (unitSize * 0.8));
        mScroll.setLayoutParams(scrollParams);

        FragmentManager fmg = getSupportFragmentManager();
        PagerAdapter adapter = new BabyPagerAdapter(fmg);
        mViewPager.setAdapter(adapter);
        // Page 0 is the first stage.
        mViewPager.setCurrentItem(0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // navigatorAdapter is set by a field initializer during construction, so it already exists
        // when initData runs.
        commonNavigator.setAdapter(navigatorAdapter);
        mIndicator.setNavigator(commonNavigator);
        IndicatorBinder.bind(mIndicator, mViewPager);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        super.initView();
    }


    private class BabyPagerAdapter extends FragmentPagerAdapter {
        public BabyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return stageTitleIds.length;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // position runs from 0 to getCount() - 1, which indexes stageIds as long as it matches
            // stageTitleIds in length.
            return MaterialFragment.newInstance(stageIds[position]);
        }

        @Override
        public long getItemId(int position) {
            // Returns the position as the item id, so each page keeps a stable identity from its
            // index.
            return position;
        }
    }

    private CommonNavigatorAdapter navigatorAdapter = new BabyTabIndicatorAdapter(this);
}
