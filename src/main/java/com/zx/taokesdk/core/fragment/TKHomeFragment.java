/*
 * Builds the home screen: a coloured header with a search bar, a tab strip and a ViewPager. The
 * pager's first page is a fixed web page, and each later page shows one category. initData asks
 * TkReqHelper for the category list. On success, the list replaces the shared static cats, is
 * cached through SpUtil, and both adapters are refreshed; on failure, the last cached copy is used
 * instead. The pager adapter and the tab navigator both size themselves as cats plus one, so they
 * stay in step only while both are notified after every change. The request callbacks call
 * magicAdapter, which initView creates.
 */
package com.zx.taokesdk.core.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.R;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.activity.TKH5Activity;
import com.zx.taokesdk.core.activity.TKSearchActivity;
import com.zx.taokesdk.core.base.TKBaseFragment;
import com.zx.taokesdk.core.bean.TKHdkSuperCategory;
import com.zx.taokesdk.core.bean.TkCatBean;
import com.zx.taokesdk.core.cb.TKGenericListCallback;
import com.zx.taokesdk.core.http.TkReqHelper;
import com.zx.taokesdk.core.util.BeanUtil;
import com.zx.taokesdk.core.util.SpUtil;
import com.zx.taokesdk.core.util.Util;
import com.zx.taokesdk.core.util.widget.HomeSearchBarView;
import com.zx.taokesdk.core.util.widget.magic.IPagerIndicator;
import com.zx.taokesdk.core.util.widget.magic.IPagerTitleView;
import com.zx.taokesdk.core.util.widget.magic.LinearIndicator;
import com.zx.taokesdk.core.util.widget.magic.MagicIndicator;
import com.zx.taokesdk.core.util.widget.magic.MagicNavAdapter;
import com.zx.taokesdk.core.util.widget.magic.MagicNavigator;
import com.zx.taokesdk.core.util.widget.magic.TabTitleView;
import com.zx.taokesdk.core.util.widget.magic.ViewPagerBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class TKHomeFragment extends TKBaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener
{

	private static final String PRE_CATS_DATA = "pre_cats_data";//缓存数据tag
	/**
	 * Static, so every instance shares it, and it outlives a re-created fragment. New data
	 * replaces the whole list rather than editing it.
	 */
	private static List<TkCatBean> cats = new ArrayList<>();//所有的分类

	LinearLayout headerLayout;
	HomeSearchBarView searchLayout;
	ImageView scrollMoreBtm;
	ScrollView scrollView;
	MagicIndicator magicIndicator;//指示器
	ViewPager viewPager;

	private MagicAdapter magicAdapter;
	private int head_height=0;
	private HeadConfig mHeadConfig;//颜色配置

	/**
	 * Static as well. Once a fetch succeeds with at least one category, later instances skip the
	 * request. Loading from the cache leaves it false, so the next instance tries the network
	 * again.
	 */
	private static boolean catsLoaded = false;//分类是否加载成功

	public TKHomeFragment()
	{
		this(null);
	}
	
	public TKHomeFragment(HeadConfig headConfig)
	{
		// Without a config this uses red for the background and white for the text; the
		// no-argument constructor, which the system uses to re-create the fragment, takes that
		// default too, as initView and the title views read the config.
		mHeadConfig = headConfig==null?new HeadConfig(Color.RED,Color.WHITE,Color.WHITE):headConfig;
	}

	private void initCatData()
	{
		// For example, after a successful load of 12 categories, a new instance returns here and
		// makes no request.
		if(catsLoaded && cats != null && cats.size()>0){
			return;
		}
		TkReqHelper.getHdkCatList(new TKGenericListCallback()
		{
			@Override
			public void onError(String code, Exception e)
			{
				super.onError(code, e);
				Util.loge("initCatData() onError:" + code + " " + e.getMessage());
				// On any error, including those raised from onSuccess below, the last stored
				// category JSON is parsed and shown instead.
				String localData = SpUtil.getString(getContext(), PRE_CATS_DATA);
				if (!TextUtils.isEmpty(localData)) {
					List<TKHdkSuperCategory> hdkCats = JSON.parseArray(localData, TKHdkSuperCategory.class);
					if (hdkCats != null && hdkCats.size() > 0) {
						cats = BeanUtil.hdkCategoryToTkCatList(hdkCats);

						magicAdapter.notifyDataSetChanged();
						navAdapter.notifyDataSetChanged();
						// Writes the same cached string back unchanged.
						SpUtil.setValue(getContext(), PRE_CATS_DATA, localData);
					}
				}
			}

			@Override
			public void onSuccess(String data) {
				Util.loge("initCatData() onSuccess:" + data);
				super.onSuccess(data);
				try {
					if (!TextUtils.isEmpty(data)) {
						List<TKHdkSuperCategory> hdkCats = JSON.parseArray(data, TKHdkSuperCategory.class);
						if (hdkCats != null && hdkCats.size() > 0) {
							cats = BeanUtil.hdkCategoryToTkCatList(hdkCats);

							magicAdapter.notifyDataSetChanged();
							navAdapter.notifyDataSetChanged();
							SpUtil.setValue(getContext(), PRE_CATS_DATA, data);
							catsLoaded = true;
						}
					} else {
						// This goes to the onError override above, so an empty body also falls
						// back to the cache.
						onError("-1", new Exception("data is null"));
					}
				} catch (Exception e) {
					e.printStackTrace();
					onError("-2", e);
				}
			}
		});
	}
	private void openPage(String url, String title, boolean fullScreen)
	{
		Intent intent = new Intent(getActivity(), TKH5Activity.class);
		Util.loge(title + ":" + url);
		intent.putExtra("url", url);
		intent.putExtra("title", title);
		intent.putExtra("fullScreen", fullScreen);
		intent.putExtra("for_result", true);
		if(mHeadConfig!=null) {
			intent.putExtra("head",mHeadConfig);
		}
		startActivity(intent);
	}


	@Override
	protected int getLayoutId()
	{
		return R.layout.tk_fg_home;
	}
	@Override
	protected View getMoveTopView()
	{
		return null;
	}
	
	@Override
	protected void initData()
	{
		super.initData();
		initCatData();
	}
	
	@Override
	protected void initView()
	{
		super.initView();

		headerLayout = main.findViewById(R.id.tk_main_header);
		searchLayout = main.findViewById(R.id.tk_home_main_search_layout);
		scrollMoreBtm = main.findViewById(R.id.tk_main_scroll_btn);
		scrollView = main.findViewById(R.id.tk_main_scroll_view);
		magicIndicator = main.findViewById(R.id.tk_main_magic_indicator);

		viewPager = main.findViewById(R.id.tk_main_view_pager);

		scrollMoreBtm.setOnClickListener(v -> {
			// Opens the category page in a TKH5Activity, not fullscreen, passing the header
			// colours along.
			openPage("https://mall.example/mall/classify/classify?", "超级分类",false);
		});
		searchLayout.setBackgroundColor(mHeadConfig.getBgColor());
		searchLayout.setOnClickListener(this);

		double barSpace = statusbar * 1.3;
		int search_height_pre = statusbar/4;
		headerLayout.setBackgroundColor(mHeadConfig.getBgColor());
		// For example, with statusbar 60 and a search bar 100 tall, barSpace is 78.0,
		// search_height_pre is 15, and head_height is 100 + 78 + 30 = 208.
		head_height = searchLayout.getSearchBarHeight() + (int) barSpace + search_height_pre * 2;
		headerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// The top padding equals the status bar height only when the config asks for fullscreen;
		// otherwise there is none.
		headerLayout.setPadding(0, (mHeadConfig!=null&&mHeadConfig.isFullScreen()) ? statusbar : 0, 0, 0);

		//设置更多超级分类按钮
		Drawable drawable_more = getResources().getDrawable(R.drawable.tk_ic_load_more);
		// For example, with icsize 100, the icon and its layout box are 40 by 40 pixels.
		drawable_more.setBounds(0, 0, (int) (icsize / 2.5), (int) (icsize / 2.5));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			drawable_more.setTint(mHeadConfig.getTextNormalColor());//设置颜色
		}
		scrollMoreBtm.setImageDrawable(drawable_more);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) (icsize / 2.5), (int) (icsize / 2.5));
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		// setMargins takes pixels, so these margins do not scale with screen density.
		params.setMargins(6, 3, 8, 0);
		scrollMoreBtm.setLayoutParams(params);

		//设置 滚动tab
		scrollView.setHorizontalFadingEdgeEnabled(false);//水平不渐变
		scrollView.setHorizontalScrollBarEnabled(false);//不显示滑动条
		scrollView.setVerticalFadingEdgeEnabled(false);//垂直不渐变
		scrollView.setVerticalScrollBarEnabled(false);//垂直滑动条
		RelativeLayout.LayoutParams params_scroll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		//设置显示在按钮的左边
		params_scroll.addRule(RelativeLayout.LEFT_OF, R.id.tk_main_scroll_btn);
		scrollView.setLayoutParams(params_scroll);

		//设置viewpager
		FragmentManager fm = getChildFragmentManager();
		magicAdapter = new MagicAdapter(fm);
		viewPager.setAdapter(magicAdapter);
		viewPager.addOnPageChangeListener(this);
		viewPager.setCurrentItem(0);

		//设置指示器
		Context context = getContext();
		MagicNavigator magicNavigator = new MagicNavigator(context);
		magicNavigator.setAdapter(navAdapter);
		magicIndicator.setNavigator(magicNavigator);
		// Keeps the tab strip's selection and indicator in step with paging and scrolling of the
		// ViewPager.
		ViewPagerBinder.bind(magicIndicator, viewPager);
		// Refreshes the pager so it picks up any categories already loaded by an earlier instance.
		magicAdapter.notifyDataSetChanged();

	}
	private MagicNavAdapter navAdapter = new MagicNavAdapter() {
		@Override
		public int getCount() {
			return cats.size()+1;
		}//为什么+1 因为加上了精选

		@Override
		public IPagerIndicator getIndicator(Context context) {
			LinearIndicator linearIndicator = new LinearIndicator(context);
			linearIndicator.setMode(LinearIndicator.MODE_WRAP_CONTENT);
			linearIndicator.setColors(mHeadConfig.getTextSelectColor());
			linearIndicator.setLineHeight(8.0F);
			linearIndicator.setRoundRadius(8.0F);
			return linearIndicator;
		}

		@Override
		public IPagerTitleView getTitleView(Context context, final int index) {
			TabTitleView titleView = new TabTitleView(context);
			titleView.setNormalColor(mHeadConfig.getTextNormalColor());
			titleView.setSelectedColor(mHeadConfig.getTextSelectColor());
			titleView.setNormalSize(16);
			titleView.setSelectedSize(16);
			titleView.setSelectedStyle(Typeface.BOLD);
			// Tab 0 has a fixed title, and tab n shows cats.get(n - 1). For example, with 3
			// categories, tab 3 shows the third one.
			titleView.setText(index==0?"精选":cats.get(index-1).getCname());
			// Tapping a tab selects the page with the same index.
			titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
			titleView.setBackgroundColor(Color.TRANSPARENT);
			return titleView;
		}
	};

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}


	@Override
	public void onClick(View v)
	{
		// The view's tag must be an Integer. Only 2 has an action, which opens the search screen.
		int id = (int) v.getTag();
		switch (id)
		{
		case 0:

			break;
		case 1:

			break;
		case 2:
			getActivity().startActivity(new Intent(getContext(),TKSearchActivity.class));
			break;
		case 3:

			break;
		default:
			break;
		}
	}


	private class MagicAdapter extends FragmentPagerAdapter{

		/**
		 * Records each page that getItem creates, keyed by its position.
		 */
		private SparseArray<RxFragment> fragments = new SparseArray<>();
		public MagicAdapter(FragmentManager fm) {
			super(fm);
		}


		@Override
		public int getCount() {
			return cats.size()+1;
		}

		@NonNull
		@Override
		public Fragment getItem(int position)
		{
			RxFragment fragment = null;
			// Position 0 is the fixed web page using the same header config. Position n gets
			// category n - 1 together with its position.
			if (position == 0) {
				fragment=new TKH5Fragment("https://tksdk.example/tkSdk/",mHeadConfig);
			}else {
				fragment = TkTypeFragment.create(position,cats.get(position - 1));
			}

			fragments.append(position,fragment);

			return fragment;
		}

		@Override
		public long getItemId(int position)
		{
			// The pager library tags pages by this id. If the categories change but a position
			// stays the same, the fragment already stored for that position is reused instead of
			// being created again.
			return position;
		}
	}
}
