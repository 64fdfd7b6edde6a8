/*
 * Shows ranking lists as swipeable pages under a row of rounded tab titles, with a header sized
 * from the screen width. Tab titles are read from RankTabs when the fragment is constructed, and
 * both the page adapter and the title adapter take their count from that list, so tab i and page i
 * match. initData restores hideBack from the arguments before initView runs. initView sizes the
 * header and back button, hides the back button if asked, and binds the indicator to the
 * ViewPager. Each page is a RankListSubFragment for the type of the tab at that position.
 */
package com.pq.zc.main;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pq.zc.core.base.BaseFragment;
import com.pq.zc.core.rank.RankTabs;
import com.pq.zc.core.view.indicator.CommonNavigator;
import com.pq.zc.core.view.indicator.IndicatorBinder;
import com.pq.zc.core.view.indicator.MagicIndicator;
import com.pq.zc.core.view.indicator.base.CommonNavigatorAdapter;
import com.pq.zc.core.view.indicator.base.IPagerIndicator;
import com.pq.zc.core.view.indicator.base.IPagerTitleView;
import com.pq.zc.core.view.indicator.view.CircularTabTitleView;

import java.util.List;

public class RankListFragment extends BaseFragment {

    RelativeLayout mHeadLayout;

    ImageView mHeadBGImage;


    ScrollView mScrollView;

    MagicIndicator mIndicator;

    ViewPager mViewPager;

    /**
     * Shared by both adapters: title i and page i both come from entry i of RankTabs.
     */
    private List<String> tabTitles = RankTabs.getTitles();

    /**
     * Defaults to false, which leaves the back button visible.
     */
    private boolean hideBack;

    /**
     * The system re-creates fragments through this constructor; initData reads hideBack back from
     * the arguments.
     */
    public RankListFragment(){}

    public RankListFragment(boolean hideBack) {
        this.hideBack=hideBack;
        Bundle bundle = new Bundle();
        bundle.putBoolean("hideBack", hideBack);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_rank_list;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            hideBack = getArguments().getBoolean("hideBack");
        }
    }

    @Override
    protected void initView() {
        super.initView();

        // 23/69 of the width plus unitSize: for a width of 1080 that is 360 plus unitSize.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, screenWidth * 23 / 69 + unitSize);
        mHeadLayout.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams bgParams =
                new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT,  RelativeLayout.LayoutParams.MATCH_PARENT);
        // The background ends unitSize/2 above the header's bottom. For example, width 1080 and
        // unitSize 100 give a 460-pixel header and a 410-pixel background.
        bgParams.setMargins(0,0,0,unitSize/2);
        mHeadBGImage.setLayoutParams(bgParams);

        // The back button is a square 4/5 of a unit wide, with margins and padding of 1/8 unit,
        // and its top margin also includes statusBarHeight. For example, unitSize 100 gives an
        // 80-pixel button with 12-pixel gaps.
        int backGap = unitSize / 8;
        int headIconSize = 4 * unitSize / 5;
        RelativeLayout.LayoutParams backParams =
                new RelativeLayout.LayoutParams( headIconSize,  headIconSize);
        backParams.setMargins(backGap, backGap + statusBarHeight, backGap, backGap);
        backBtn.setLayoutParams( backParams);
        backBtn.setPadding(backGap, backGap, backGap, backGap);
        // INVISIBLE rather than GONE keeps the button's space, so the views laid out around it do
        // not shift.
        if(hideBack)
            backBtn.setVisibility(View.INVISIBLE);

        RankPagerAdapter adapter = new RankPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);

        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new TabTitleAdapter());
        mIndicator.setNavigator(commonNavigator);

        IndicatorBinder.bind(mIndicator, mViewPager);

        adapter.notifyDataSetChanged();
    }

    /**
     * Assigned by RankListFragment_ViewBinding, like the other views; initView sizes it, so
     * binding has to happen before initView.
     */
    ImageView backBtn;

    /**
     * Finishes the host activity, which closes the whole screen rather than only this fragment.
     */
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Builds one title view per entry in tabTitles; tapping a title moves the ViewPager to the
     * same index.
     */
    private class TabTitleAdapter extends CommonNavigatorAdapter {

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public IPagerTitleView getTitleView(Context context, final int index) {
            CircularTabTitleView tabTitleView = new CircularTabTitleView(context);
            tabTitleView.setNormalColor(Color.WHITE);
            // Normal and selected text are both white, so a selected tab stands out only through
            // its filled background and the size step from 14 to 15.
            tabTitleView.setSelectedColor(Color.WHITE);
            tabTitleView.setText(tabTitles.get(index));

            tabTitleView.setNormalSize(14);
            tabTitleView.setNormalStyle(Typeface.BOLD);
            tabTitleView.setSelectedSize(15);
            tabTitleView.setSelectedStyle(Typeface.BOLD);
            tabTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));

            tabTitleView.setBackgroundColor(Color.TRANSPARENT);

            GradientDrawable selectedBg = new GradientDrawable();
            selectedBg.setColor( getResources().getColor(R.color.rank_list_magic_txt_bg));
            // The radius is half of one sixth of 96% of the screen width. For example, 1080 gives
            // 1036, then 172, then 86 pixels, after integer truncation at each step.
            selectedBg.setCornerRadius( ((int)(0.96D * screenWidth)) / 6 / 2);
            tabTitleView.setSelectedBg(selectedBg);

            GradientDrawable normalBg = new GradientDrawable();
            normalBg.setColor(Color.TRANSPARENT);
            tabTitleView.setNormalBg(normalBg);
            // For example, unitSize 100 gives 33 pixels of padding on each side and 5 pixels above
            // and below.
            tabTitleView.setPadding(unitSize / 3, unitSize / 20, unitSize / 3, unitSize / 20);
            return tabTitleView;
        }


        @Override
        public IPagerIndicator getIndicator(Context context) {
            return null;
        }
    }

    /**
     * FragmentPagerAdapter keeps created pages in the child fragment manager and reuses them by
     * item id, so getItem runs only for a page not created yet.
     */
    private class RankPagerAdapter extends FragmentPagerAdapter {

        public RankPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Each page gets the type of the RankTabs entry at the same position as its title.
            return RankListSubFragment.newInstance(RankTabs.getTab(position).getType());
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so each page keeps its id as long as the tab order stays the
            // same.
            return position;
        }

    }
}
