/*
 * Runs a product detail screen that renders a goods bean passed in the intent, or fetches the
 * detail by goods id, into a header view of a two-column grid whose rows are paged similar goods.
 * initData must run before initAdapter because it creates mHolder, and initView must too because
 * it builds the header views and computes bheight; initAdapter then calls loadData. Once detail
 * data is in mBean, refreshUI fills the banner, prices, coupon and shop views, unlocks scrolling
 * and requests the first similar-goods page. The purchase buttons and the coupon block call
 * checkOauth, which shows the loading overlay and requests a converted link that Util.openTb
 * opens. Scroll events add up into mScrollY, which fades the floating back button against the head
 * bar, picks a title tab and toggles the move-to-top button.
 */
package com.zx.taokesdk.core.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.bumptech.glide.Glide;
import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.AdHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zx.taokesdk.HeadConfig;
import com.zx.taokesdk.core.adapter.TKDetailSameAdapter;
import com.zx.taokesdk.core.base.TKBaseActivity;
import com.zx.taokesdk.core.bean.TKConvertBean;
import com.zx.taokesdk.core.bean.TKDetailBean;
import com.zx.taokesdk.core.bean.TKHdkGoodsItem;
import com.zx.taokesdk.core.bean.TKSameBean;
import com.zx.taokesdk.core.cb.TKGenericDataCallback;
import com.zx.taokesdk.core.cb.TKGenericListCallback;
import com.zx.taokesdk.core.http.TkReqHelper;
import com.zx.taokesdk.core.other.banner.Banner;
import com.zx.taokesdk.core.other.banner.Transformer;
import com.zx.taokesdk.core.other.banner.loader.ImageLoader;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.other.spinkit.SpinKitView;
import com.zx.taokesdk.core.util.Arith;
import com.zx.taokesdk.core.util.BeanUtil;
import com.zx.taokesdk.core.util.CornerTransform;
import com.zx.taokesdk.core.util.PreviewHolder;
import com.zx.taokesdk.core.util.TextViewHelper;
import com.zx.taokesdk.core.util.Util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class TKDetailActivity extends TKBaseActivity implements View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, ViewPager.OnPageChangeListener, OnLoadMoreListener {
    /**
     * Goods id sent with every request. It stays empty unless the intent carries "sid" or a "bean"
     * whose goods id replaces it; loadData shows a toast and convert returns early while it is
     * empty.
     */
    private String sid = "";
    /**
     * Intent value passed through Util.convertMoney to get butie. At the default 0, refreshUI
     * switches the bottom bar to its single-button layout.
     */
    private int fcode = 0;
    private HeadConfig mHeadConfig;
    /**
     * Detail data, set from the "bean" extra or by a successful getDetail. refreshUI reads it
     * without a null check, so it must be set before refreshUI runs.
     */
    private TKDetailBean mBean;
    /**
     * Collects placeholder views. It is shown in initAdapter and cleared in refreshUI and
     * onDestroy.
     */
    private PreviewHolder mHolder;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    ImageView mBack;
    LinearLayout mHeadLayout;
    View phView;
    ImageView mBackb;
    RadioButton mTitlea;
    RadioButton mTitleb;
    RadioButton mTitlec;
    FrameLayout moveTop;

    FrameLayout mBottomLayout;
    TextView mCollect;
    LinearLayout spLayout;
    LinearLayout pLayout;
    TextView mShare;
    TextView mShHint;
    TextView mPrice;
    TextView mPHint;
    LinearLayout btmBtnLayout;
    TextView btmBtmCop;
    TextView mPriceWithoutCop;

    FrameLayout mLoadingLayout;
    SpinKitView mLoadingView;

    /**
     * Running sum of every dy passed to onScrolled, starting at 0. It is never reset, and it
     * drives the header fade, the tab choice and the move-to-top button.
     */
    private int mScrollY;
    /**
     * Bottom bar height, set in initView to icsize * 1.1. It is also used as the list's bottom
     * margin, as the bar's corner radii and, divided by 3, as the collect icon size.
     */
    private int bheight;
    /**
     * Banner image urls, replaced in refreshUI. onPageScrolled reads their count for the indicator
     * text.
     */
    private List<String> loopImgs = new ArrayList<>();
    private Banner loopBanner;
    private TextView loopInds;
    private RelativeLayout loopLayout;
    private TextView infoFcode;
    private RelativeLayout infoFcodeLayout;
    private TextView infoOriginalPrice;
    private TextView infoSpecialText;
    private TextView infoReservePrice;
    private TextView infoTitle;
    private TextView infoExpress;
    private TextView infoAddress;
    private LinearLayout infoCouponLayout;
    private TextView infoCoupon;
    private TextView infoCouponTime;
    private TextView infoCouponBtn;
    private TextView infoPrice;
    private TextView infoDiscount;
    private TextView infoSales;
    private RelativeLayout infoShopLayout;
    private ImageView infoShopIcon;
    private TextView infoShopTitle;
    private TextView infoShopLevel;
    private TextView infoShopDescScore;
    private TextView infoShopSellerScore;
    private TextView infoShopLogisticsScore;
    private RelativeLayout infoCopLayout;
    private View baseinfo;
    private FrameLayout adContainer;
    private View empty;
    private RelativeLayout sameTitleLayout;
    private LinearLayout titleLayout;
    private LinearLayout infoShopScoreLayout;
    private TextView imgEmptyView;


    /**
     * 1-based page index for the similar-goods request. onLoadMore increments it before
     * requesting; page 1 replaces the list and later pages append to it.
     */
    private int page = 1;
    private int psize = 30;
    /**
     * Similar-goods rows. This is null until the first page arrives, and the adapter is created
     * with that value.
     */
    private List<TKSameBean> mData;
    private TKDetailSameAdapter mAdapter;

    /**
     * Set to false when the detail request fails. toTaobao then finishes the activity after
     * opening the link, because no detail UI was built.
     */
    private boolean isLoadDataSuccess = true;

    /**
     * Requests a converted link for sid and opens the first non-empty of coupon click url, coupon
     * short url, sclick url and item url. For example, an empty click url and a non-empty short
     * url open the short url. The error path hides the overlay and falls back to the bean's coupon
     * link when one exists.
     */
    private void convert() {
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        TkReqHelper.convert(sid, new TKGenericDataCallback() {
            @Override
            public void onError(String code, Exception err) {
                super.onError(code, err);
                Util.loge("高佣转链onError:" + code + "/" + (err == null ? "未知错误" : err.getMessage()));
                onLoading(false);
                if (mBean != null && mBean.getCouponLink() != null){
                    toTaobao(mBean.getCouponLink());
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Util.loge("convert() data:" + data);
                try {
                    // InitStringFieldAsEmpty turns absent string fields into empty strings.
                    // TextUtils.isEmpty treats both empty and null as missing, so the fallback
                    // chain works either way.
                    TKConvertBean convertBean = JSON.parseObject(data, TKConvertBean.class, Feature.InitStringFieldAsEmpty);
                    Util.loge("convert() TKConvertBean:" + data);
                    if (convertBean != null) {
                        String link = convertBean.getCoupon_click_url();
                        if (TextUtils.isEmpty(link)) {
                            link = convertBean.getCoupon_short_url();
                        }
                        if (TextUtils.isEmpty(link)) {
                            link = convertBean.getSclick_url();
                        }
                        if (TextUtils.isEmpty(link)) {
                            link = convertBean.getItem_url();
                        }
                        toTaobao(link);
                        onLoading(false);
                    } else {
                        // Calls this callback's own onError, so a null result still gets the
                        // overlay hidden and the coupon-link fallback.
                        onError("-1", null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure takes the same fallback path, with code "0".
                    onError("0", e);
                }
            }
        });
    }

    /**
     * Shows the overlay before the request starts; each convert callback path hides it again.
     */
    private void checkOauth() {
        onLoading(true);
        convert();
    }

    /**
     * The icon is sized from bheight, so this must run after initView. The tag stores 1 or 0 to
     * record the collected state.
     */
    private void setCollectBtn(boolean isCollected) {
        // Picks the red or gray collect icon to match the state.
        Drawable draw = getResources().getDrawable(isCollected ? R.drawable.tk_ic_collect_red : R.drawable.tk_ic_collect_gray);
        draw.setBounds(0, 0, bheight / 3, bheight / 3);
        mCollect.setCompoundDrawables(null, draw, null, null);
        mCollect.setCompoundDrawablePadding(10);//给图标增加边距
        mCollect.setTag(isCollected ? 1 : 0);
    }

    /**
     * Fetches the detail for sid. A parsed bean is stored and rendered through refreshUI. Empty
     * data, a null bean or a parse exception go to onError, which marks the load as failed and
     * goes straight to checkOauth. That sends the user to the converted link instead of leaving an
     * empty screen.
     */
    private void getTaoBaoGoodsDetail() {
        TkReqHelper.getDetail(sid, new TKGenericDataCallback() {
            @Override
            public void onError(String code, Exception err) {
                super.onError(code, err);
                Util.loge("getTaoBaoGoodsDetail() 详情onError:" + (err == null ? "" : err.getMessage()));
                // The overlay is hidden here and then shown again by checkOauth for the link
                // request.
                onLoading(false);
                isLoadDataSuccess = false;
                checkOauth();
            }

            @Override
            public void onSuccess(String data) {
                try {
                    Util.loge("getTaoBaoGoodsDetail() 商品详情:" + data);
                    if (!TextUtils.isEmpty(data)) {
                        TKDetailBean bean = JSON.parseObject(data, TKDetailBean.class, Feature.InitStringFieldAsEmpty);
                        if (bean != null) {
                            mBean = bean;
                            Util.loge("详情:" + data);
                            Util.loge("优惠券开始时间:" + mBean.getCouponStartTime());
                            Util.loge("优惠券结束时间:" + mBean.getCouponEndTime());
                            refreshUI();
                            // Returns so that the onError call below runs only for empty or
                            // unparseable data.
                            return;
                        }
                    }
                    onError("-1", null);
                } catch (Exception e) {
                    e.printStackTrace();
                    onError("-1", e);
                }
            }
        });
    }

    /**
     * Requests page `page` of psize (30) similar goods for sid and converts the TKHdkGoodsItem
     * array into TKSameBean rows. An empty list and a parse exception both go to onError.
     */
    private void loadSameData() {
        TkReqHelper.samelist(page, psize, sid, new TKGenericListCallback() {
            @Override
            public void onError(String code, Exception err) {
                super.onError(code, err);
                Util.loge("loadSameData() onError:" + code + " " + (err == null ? "" : err.getMessage()));
                // With rows already shown, a failure or an empty page ends load-more with
                // no-more-data. For example, an empty page 3 after 60 rows does this. With no
                // rows, the error state is shown and load-more is turned off.
                if (mData != null && mData.size() > 0) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    onDataError("", 0, 1);
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                    mRefreshLayout.finishLoadMore(1500);
                }
            }

            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                Util.loge("loadSameData() onSuccess:" + data);
                try {
                    List<TKSameBean> list = BeanUtil.hdkGoodsItems2SameBeans((JSON.parseArray(data, TKHdkGoodsItem.class)));
                    if (list != null && list.size() > 0) {
                        // Page 1 hands a new list to the adapter. Later pages append to mData and
                        // refresh the adapter with notifyDataSetChanged.
                        if (page == 1) {
                            mData = list;
                            mAdapter.setNewData(mData);
                        } else {
                            mData.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        }
                        // Load-more is turned back on after each good page, because initAdapter
                        // and the error path turn it off.
                        mRefreshLayout.setEnableLoadMore(true);
                        mRefreshLayout.finishLoadMore(1500);
                    } else {
                        onError("-1", null);
                    }
                } catch (Exception err) {
                    err.printStackTrace();
                    onError("-1", err);
                }
            }
        });
    }

    /**
     * Renders mBean into the bottom bar and the header views, then starts the first similar-goods
     * load. Prices come straight from the bean, and rate is actualPrice divided by originalPrice
     * through Arith.div.
     */
    private void refreshUI() {
        // Removes the placeholder state now that real data is being drawn.
        mHolder.clear();
        onLoading(false);
        // canScroll is read by MyGridManager, so the grid only scrolls vertically from this point
        // on.
        mRecyclerView.setNestedScrollingEnabled(true);
        canScroll = true;
        float originalPrice = mBean.getOriginalPrice();//原价
        float actualPrice = mBean.getActualPrice();//实际价(劵后)
        float rate = Arith.div(actualPrice, originalPrice);
        float couponPrice = mBean.getCouponPrice();//优惠卷面额
        String couponStartTime = mBean.getCouponStartTime();//优惠券开始时间
        String couponEndTime = mBean.getCouponEndTime();//优惠券结束时间
        float butie = Util.convertMoney(fcode);
        float afterCouponPrice = Arith.sub(actualPrice);
        // With a positive butie, the two-part bottom bar shows the amount on both halves.
        // Otherwise both halves are hidden and the single button shows the after-coupon price,
        // printed as "0" when it is ≤ 0.
        if (butie > 0) {
            mPHint.setText("￥" + butie);
            mShare.setText(R.string.tk_dtl_btm_share1);
            mShHint.setText("￥" + butie);
            mPrice.setText(R.string.tk_dtl_btm_order_return);
        } else {
            spLayout.setVisibility(View.GONE);
            pLayout.setVisibility(View.GONE);
            btmBtnLayout.setVisibility(View.VISIBLE);
            btmBtmCop.setText(R.string.tk_dtl_btm_without_cop);
            mPriceWithoutCop.setText("券后价￥" + (afterCouponPrice <= 0 ? "0" : Arith.toString(afterCouponPrice)));
        }
        //banner 轮播图
        loopImgs = mBean.getImages();
        // A null or empty image list falls back to the main picture, so the banner always gets at
        // least one url.
        if (loopImgs == null) loopImgs = new ArrayList<>();
        if (loopImgs.size() <= 0) {
            loopImgs.add(mBean.getMainPic());
        }
        loopBanner.setImages(loopImgs);
        loopBanner.start();
        //价格
        SpannableString ps = new SpannableString("￥" + Arith.toString(actualPrice));
        AbsoluteSizeSpan assp = new AbsoluteSizeSpan(20, true);
        // The span starts at index 1, so the currency sign keeps its default size and only the
        // digits become 20dp (true means the size is in dip).
        ps.setSpan(assp, 1, ps.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoOriginalPrice.setText(ps);
        //sp text me
        if (mBean.getSpecialText() != null && !mBean.getSpecialText().isEmpty()) {
            infoSpecialText.setVisibility(View.VISIBLE);
            infoSpecialText.setText(mBean.getSpecialText().get(0));
        } else {
            infoSpecialText.setVisibility(View.GONE);
        }
        //原价
        String reservePrice = mBean.getReservePrice();
        if (TextUtils.isEmpty(reservePrice)) {
            reservePrice = Arith.toString(originalPrice);
        }
        SpannableString ps2 = new SpannableString("价格:￥" + reservePrice);
        StrikethroughSpan strikeSpan = new StrikethroughSpan();
        // The strike starts at index 3, after the 3-character label, so only the currency sign and
        // the amount are struck through.
        ps2.setSpan(strikeSpan, 3, ps2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        infoReservePrice.setText(ps2);
        //商品名
        CharSequence title = TextViewHelper.setLeftImage(this, "" + mBean.getShopType(), mBean.getTitle());
        infoTitle.setText(title);
        //快递/地址
        infoExpress.setText("快递: " + mBean.getFreeShipmentText());
        infoAddress.setText(mBean.getProvcity());
        //销量
        String sales = "月销量" + mBean.getMonthSales() + "件";
        infoSales.setText(sales);
        //券后价/折扣
        SpannableString ps3 = new SpannableString("￥" + (afterCouponPrice <= 0 ? "0" : Arith.toString(afterCouponPrice)));
        AbsoluteSizeSpan assp3 = new AbsoluteSizeSpan(22, true);
        StyleSpan bss3 = new StyleSpan(Typeface.BOLD);
        ps3.setSpan(assp3, 1, ps3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ps3.setSpan(bss3, 1, ps3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        infoPrice.setText(ps3);
        // Discount is rate × 10, rounded half-up to one decimal. If rate is about 0.5996, 5.996
        // rounds to 6.0 and shows as that value followed by the discount suffix.
        BigDecimal bd = new BigDecimal(rate * 10);
        bd = bd.setScale(1, BigDecimal.ROUND_HALF_UP);
        infoDiscount.setText(Arith.toString(bd.floatValue()) + "折");
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColors(new int[]{
                getResources().getColor(R.color.tk_theme_start), getResources().getColor(R.color.tk_theme)
        });//设置渐变色的两个颜色值
        gd.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//设置渐变色的渐变方向
        // icsize / 3 is integer division, so the radius is a whole number of pixels.
        gd.setCornerRadius((icsize / 3));//设置四个角的值
        infoDiscount.setBackground(gd);
        //返利
        if (butie > 0) {
            infoFcodeLayout.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(Arith.toString(butie));
            AbsoluteSizeSpan sp = new AbsoluteSizeSpan(20, true);
            StyleSpan sp1 = new StyleSpan(Typeface.BOLD);
            ss.setSpan(sp, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(sp1, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            infoFcode.setText("下单后约返\n￥");
            infoFcode.append(ss);
        } else {
            infoFcodeLayout.setVisibility(View.GONE);
        }
        //优惠券
        if (butie > 0 || couponPrice > 0) {
            infoCopLayout.setOnClickListener(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            infoCoupon.setLayoutParams(params);
            String s1 = "￥" + Arith.toString(couponPrice);
            String s2 = "-";
            if (couponStartTime != null) {
                if (couponStartTime.length() > 11) {
                    couponStartTime = Util.formatDT("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", couponStartTime).replace('-', '.');
                    couponEndTime = Util.formatDT("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", couponEndTime).replace('-', '.');
                }
                s2 = couponStartTime + "-" + couponEndTime;
            } else {
                s2 = "---";
            }
            SpannableStringBuilder ssb = new SpannableStringBuilder(s1);
            AbsoluteSizeSpan sp = new AbsoluteSizeSpan(30, true);
            // Only the digits after the currency sign are enlarged to 30dp.
            ssb.setSpan(sp, 1, s1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            infoCouponTime.setText(s2);
            infoCoupon.setText(ssb);
            // Covers the rebate-only case, where couponPrice ≤ 0 and butie > 0. It changes the
            // button text and overwrites the time range with the placeholder.
            if (couponPrice <= 0) {
                infoCouponBtn.setText("返利购买");
                infoCouponTime.setText("---");
            }
        } else {
            infoCopLayout.setVisibility(View.GONE);
        }

        //商家信息
        if (!TextUtils.isEmpty(mBean.getShopName())) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(this.icsize, this.icsize);
            params.setMargins(5, 5, 10, 5);
            infoShopIcon.setLayoutParams(params);
            if (!TextUtils.isEmpty(mBean.getShopLogo())) {
                CornerTransform transform = new CornerTransform(this, Util.dip2px(this, 10));
                // The logo is drawn with rounded 10dp corners and skips Glide's memory cache.
                // Without a logo, a built-in icon is chosen by shop type, 1 or any other value.
                Glide.with(this).load(mBean.getShopLogo()).skipMemoryCache(true).transform(transform).into(infoShopIcon);
            } else {
                infoShopIcon.setImageResource(mBean.getShopType() == 1 ? R.drawable.tk_ic_tmall : R.drawable.tk_ic_tb);
            }
            infoShopTitle.setText(mBean.getShopName());
            String scstr = "等级: ";
            String levelStr = "";
            levelStr += "" + scstr;
            levelStr += mBean.getShopLevel().startsWith("-") ? "- - -" : mBean.getShopLevel();
            levelStr += "    ";
            infoShopLevel.setText(levelStr);
            infoShopDescScore.setText("宝贝描述: " + (mBean.getDsrScore().startsWith("-") ? "-" : mBean.getDsrScore()));
            infoShopSellerScore.setText("卖家服务: " + (mBean.getShipScore().startsWith("-") ? "-" : mBean.getShipScore()));
            infoShopLogisticsScore.setText("物流服务: " + (mBean.getServiceScore().startsWith("-") ? "-" : mBean.getServiceScore()));
        }
        // Puts the list into its loading state before the first page request.
        onDataLoading("", 1);
        loadSameData();
    }

    /**
     * Opens the link through Util.openTb. After a failed detail load, the activity is finished
     * because it has no rendered content.
     */
    private void toTaobao(String link) {
        Util.openTb(this, link);
        if (!isLoadDataSuccess) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tk_activity_detail;
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    /**
     * Uses mHolder, bheight and the views built in initData and initView. The bottom margin equal
     * to bheight keeps the list above the bottom bar. The info view and the "recommended" title
     * become the two adapter headers, in that order, and setHeaderAndEmpty keeps them visible
     * beside the empty view.
     */
    @Override
    protected void initAdapter() {
        super.initAdapter();
        mHolder.show();
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.bottomMargin = bheight;
        mRefreshLayout.setLayoutParams(params);
        // The grid has two columns, and it refuses vertical scrolling until refreshUI sets
        // canScroll.
        mRecyclerView.setLayoutManager(new MyGridManager(this, 2));
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling stays off until refreshUI turns it on.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(scroll);
        mAdapter = new TKDetailSameAdapter(R.layout.tk_detail_same_item, mData);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setEnableLoadMore(false);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.addHeaderView(baseinfo);
        mAdapter.addHeaderView(sameTitleLayout);
        mAdapter.setEmptyView(empty);
        mRecyclerView.setAdapter(mAdapter);
        loadData();
    }

    /**
     * Reads the intent. A "bean" extra overrides any "sid" with that bean's goods id, and fcode
     * defaults to 0.
     */
    @Override
    protected void initData() {
        super.initData();
        mHolder = new PreviewHolder(this);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("sid")) {
                sid = intent.getStringExtra("sid");
            }
            fcode = intent.getIntExtra("fcode", 0);
            if (intent.hasExtra("bean")) {
                mBean = JSON.parseObject(intent.getStringExtra("bean"), TKDetailBean.class, Feature.InitStringFieldAsEmpty);
                sid = mBean.getGoodsId();
            }
            if (intent.hasExtra("head")) {
                mHeadConfig = (HeadConfig) intent.getSerializableExtra("head");
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        mRefreshLayout = findViewById(R.id.tk_detail_smart_refresh);
        mRecyclerView = findViewById(R.id.tk_detail_recycler);
        mBack = findViewById(R.id.tk_detail_back);
        mHeadLayout = findViewById(R.id.tk_detail_head_layout);
        phView = findViewById(R.id.tk_detail_head_pholder);
        mBackb = findViewById(R.id.tk_detail_backb);
        mTitlea = findViewById(R.id.tk_detail_head_titlea);
        mTitleb = findViewById(R.id.tk_detail_head_titleb);
        mTitlec = findViewById(R.id.tk_detail_head_titlec);
        moveTop = findViewById(R.id.tk_detail_move_top);
        mBottomLayout = findViewById(R.id.tk_detail_bottom_layout);
        mCollect = findViewById(R.id.tk_detail_collect);
        spLayout = findViewById(R.id.tk_detail_btm_shlayout);
        pLayout = findViewById(R.id.tk_detail_btm_playout);
        mShare = findViewById(R.id.tk_detail_share);
        mShHint = findViewById(R.id.tk_detail_share_hint);
        mPrice = findViewById(R.id.tk_detail_price);
        mPHint = findViewById(R.id.tk_detail_price_hint);
        btmBtnLayout = findViewById(R.id.tk_detail_btm_btn_layout);
        btmBtmCop = findViewById(R.id.tk_detail_btm_btncop);
        mPriceWithoutCop = findViewById(R.id.tk_detail_btm_price);
        mLoadingLayout = findViewById(R.id.tk_detail_loading_view);
        mLoadingView = findViewById(R.id.tk_detail_spinkit);

        // Both back buttons, the floating one and the one in the head bar, close the screen.
        mBack.setOnClickListener(v -> finish());
        mBackb.setOnClickListener(v -> finish());
        moveTop.setOnClickListener(v -> {
            mRecyclerView.smoothScrollToPosition(0);
        });
        // Both bottom-bar variants go to the same converted-link flow.
        pLayout.setOnClickListener(v -> {
            checkOauth();
        });
        btmBtnLayout.setOnClickListener(v -> {
            checkOauth();
        });

        // The overlay is shown at startup and hidden by refreshUI or by a failure path.
        onLoading(true);
        mHolder.add(mBack, mCollect, spLayout, pLayout);

        // Sizes derive from icsize. For example, icsize 120 gives dp6 = 20, a 72px back button, a
        // 40px left margin and a top margin of statusbar + 20. The back button inside the head bar
        // has no statusbar offset, because phView already takes that height.
        int dp6 = icsize / 6;
        int size = icsize * 3 / 5;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.setMargins(dp6 * 2, statusbar + dp6, 0, dp6);
        mBack.setLayoutParams(params);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusbar);
        phView.setLayoutParams(params2);

        RelativeLayout.LayoutParams params_b = new RelativeLayout.LayoutParams(size, size);
        params_b.setMargins(dp6 * 2, dp6, 0, dp6);
        mBackb.setLayoutParams(params_b);

        setMoveTopView();
        bheight = (int) (icsize * 1.1);
        FrameLayout.LayoutParams bparams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bheight);
        bparams.gravity = Gravity.BOTTOM;
        mBottomLayout.setLayoutParams(bparams);
        mCollect.setText("收藏");
        mCollect.setTag(0);

        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(getResources().getColor(R.color.tk_yellow));
        // Radii come in (x, y) pairs for top-left, top-right, bottom-right and bottom-left.
        // spLayout rounds its left side and pLayout its right side, so together they form one
        // pill.
        gd.setCornerRadii(new float[]{bheight, bheight, 0, 0, 0, 0, bheight, bheight});
        spLayout.setBackground(gd);

        GradientDrawable gd2 = new GradientDrawable();//创建drawable
        gd2.setColor(getResources().getColor(R.color.tk_theme));
        gd2.setCornerRadii(new float[]{0, 0, bheight, bheight, bheight, bheight, 0, 0});
        pLayout.setBackground(gd2);
        GradientDrawable gd3 = new GradientDrawable();//创建drawable
        gd3.setCornerRadius(bheight);//设置四个角的值
        gd3.setColors(new int[]{
                getResources().getColor(R.color.tk_orange),
                getResources().getColor(R.color.tk_red)
        });//设置渐变色的两个颜色值
        gd3.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);//设置渐变色的渐变方向
        btmBtnLayout.setBackground(gd3);

        // The spinner is 0.8 × icsize with half that size as margin on each side. For example,
        // icsize 120 gives a 96px spinner with 48px margins.
        int smsize = (int) (icsize * 0.8);
        int mpad = smsize / 2;
        FrameLayout.LayoutParams spParams = new FrameLayout.LayoutParams(smsize, smsize);
        spParams.gravity = Gravity.CENTER;
        spParams.setMargins(mpad, mpad, mpad, mpad);
        mLoadingView.setLayoutParams(spParams);

        GradientDrawable gd4 = new GradientDrawable();//创建drawable
        gd4.setCornerRadius(15);//设置四个角的值
        gd4.setColor(getResources().getColor(R.color.tk_dark_p70));
        mLoadingLayout.setBackground(gd4);

        initInfoView();
        initSameView();

        // adContainer lives inside baseinfo, so this call must follow initInfoView.
        AdHelper.getInstance().showBannerAd(this, adContainer, 8);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        loadSameData();
    }

    /**
     * A bean with a goods id is rendered at once. Otherwise sid is required, and the detail is
     * fetched for it.
     */
    private void loadData() {
        if (mBean != null && !TextUtils.isEmpty(mBean.getGoodsId())) {
            refreshUI();
        } else {
            if (TextUtils.isEmpty(sid)) {
                Util.toast("数据加载失败");
                onLoading(false);
                return;
            }
            Util.loge("goodsId=" + sid);
            getTaoBaoGoodsDetail();
        }
    }

    /**
     * Opens another detail screen for the tapped row's id with fcode 0, so that screen uses the
     * single-button bottom bar.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        TKSameBean bean = mData.get(position);
        if (bean != null) {
            Intent intent = new Intent(this, TKDetailActivity.class);
            intent.putExtra("sid", bean.getTao_id());
            intent.putExtra("fcode", 0);
            intent.putExtra("butie", 0);
            startActivity(intent);
        }
    }

    /**
     * Only the coupon layout registers this listener, in refreshUI.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tk_detail_info_coplayout) {
            //领券链接
            checkOauth();
        } else if (v.getId() == R.id.tk_detail_info_flsm) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHolder != null) {
            mHolder.clear();
        }
    }

    /**
     * The last clamped alpha. The next fade starts from this value.
     */
    private int lastAlpha = 0;

    /**
     * Clamps alpha so that values ≥ 245 become 255 and values ≤ 10 become 0. The head bar fades to
     * alpha and the floating back button to 255 − alpha. For example, mScrollY 400 gives alpha
     * 100: the head goes from lastAlpha to 100 and the back button to 155.
     */
    private void onAppear(int alpha) {
        alpha = (alpha >= 245 ? 255 : (alpha <= 10 ? 0 : alpha));
        if (!(alpha == 0 || alpha == 255)) {
            mBack.startAnimation(getAnimation(255 - lastAlpha, 255 - alpha));
            mHeadLayout.startAnimation(getAnimation(lastAlpha, alpha));
        } else if (alpha == 0) {
            mBack.startAnimation(getAnimation(255 - lastAlpha, 255 - alpha));
            mHeadLayout.startAnimation(getAnimation(lastAlpha, alpha));
        } else if (alpha == 255) {
            mBack.startAnimation(getAnimation(255 - lastAlpha, 255 - alpha));
            mHeadLayout.startAnimation(getAnimation(lastAlpha, alpha));
        }
        lastAlpha = alpha;
    }

    /**
     * @param from 开始透明度 0-255
     * @param to   结束透明度 0-255
     */
    private AlphaAnimation getAnimation(int from, int to) {
        AlphaAnimation alphaAnimation = new AlphaAnimation(Util.formatAlpha(from), Util.formatAlpha(to));//初始化渐变动画
        alphaAnimation.setDuration(0);//设置动画时长
        alphaAnimation.setFillAfter(true);//动画执行后是否保存结果
        return alphaAnimation;
    }

    /**
     * Keeps mScrollY current and updates the header and the move-to-top button as the list
     * scrolls.
     */
    private RecyclerView.OnScrollListener scroll = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The move-to-top button appears only after the list has scrolled at least twice the
            // height value. The check runs when the scroll state changes, not on every scroll
            // step.
            moveTop.setVisibility(mScrollY < height * 2 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            mScrollY += dy;
            // The alpha is a quarter of the scroll offset. The first tab is checked while the
            // offset is below the info header's height minus 2 × icsize. Each branch returns early
            // if its button is already checked, so setChecked is not repeated on every scroll
            // step.
            onAppear(mScrollY / 4);
            if (mScrollY < baseinfo.getMeasuredHeight() - icsize * 2) {
                if (mTitlea.isChecked()) return;
                mTitlea.setChecked(true);
            } else if (mScrollY < baseinfo.getMeasuredHeight() - icsize * 2) {
                if (mTitleb.isChecked()) return;
                mTitleb.setChecked(true);
            } else {
                if (mTitlec.isChecked()) return;
                mTitlec.setChecked(true);
            }
        }
    };

    /**
     * The null check covers calls made before initView assigns the overlay.
     */
    private void onLoading(boolean isLoading) {
        if (mLoadingLayout != null) {
            mLoadingLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads each banner url by its toString form, with default and error drawables.
     */
    private class LoopBannerLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object url, ImageView imageView) {
            Glide.with(context).load(url.toString()).placeholder(R.drawable.tk_ic_img_def).error(R.drawable.tk_ic_img_err).into(imageView);
        }
    }

    /**
     * The info layout is inflated with mRefreshLayout only for layout params and is not attached,
     * because initAdapter adds it as an adapter header. Its views are registered with mHolder as
     * placeholders.
     */
    private void initInfoView() {
        baseinfo = getLayoutInflater().inflate(R.layout.tk_detail_info, mRefreshLayout, false);
        loopLayout = find(baseinfo, R.id.tk_detail_loop_layout);
        loopBanner = find(baseinfo, R.id.tk_detail_loop_banner);
        loopInds = find(baseinfo, R.id.tk_detail_loop_inds);
        titleLayout = find(baseinfo, R.id.tk_detail_info_title_layout);
        infoOriginalPrice = find(baseinfo, R.id.tk_detail_info_original_price);
        infoSpecialText = find(baseinfo, R.id.tk_detail_info_special_text);
        infoReservePrice = find(baseinfo, R.id.tk_detail_info_reserve_price);
        infoTitle = find(baseinfo, R.id.tk_detail_info_title);
        infoExpress = find(baseinfo, R.id.tk_detail_info_express);
        infoAddress = find(baseinfo, R.id.tk_detail_info_address);
        infoCouponLayout = find(baseinfo, R.id.tk_detail_info_coupon_layout);
        infoPrice = find(baseinfo, R.id.tk_detail_info_price);
        infoDiscount = find(baseinfo, R.id.tk_detail_info_discount);
        infoSales = find(baseinfo, R.id.tk_detail_info_sales);
        infoFcodeLayout = find(baseinfo, R.id.tk_detail_info_fcode_layout);
        infoFcode = find(baseinfo, R.id.tk_detail_info_fcode);
        infoCopLayout = find(baseinfo, R.id.tk_detail_info_coplayout);
        infoCoupon = find(baseinfo, R.id.tk_detail_info_coupon);
        infoCouponTime = find(baseinfo, R.id.detail_info_coupon_time);
        infoCouponBtn = find(baseinfo, R.id.tk_detail_info_coupon_btn);
        infoShopLayout = find(baseinfo, R.id.tk_detail_info_shop_layout);
        infoShopIcon = find(baseinfo, R.id.tk_detail_info_shop_logo);
        infoShopTitle = find(baseinfo, R.id.tk_detail_info_shop_title);
        infoShopLevel = find(baseinfo, R.id.tk_detail_info_shop_level);
        infoShopScoreLayout = find(baseinfo, R.id.tk_detail_info_shop_score_layout);
        infoShopDescScore = find(baseinfo, R.id.tk_detail_info_shop_score_desc);
        infoShopSellerScore = find(baseinfo, R.id.tk_detail_info_shop_score_seller);
        infoShopLogisticsScore = find(baseinfo, R.id.tk_detail_info_shop_score_logistics);
        adContainer = find(baseinfo, R.id.tt_ad_container);

        mHolder.add(loopInds, titleLayout, infoReservePrice, infoExpress, infoSales);
        mHolder.add(infoCouponLayout, infoPrice, infoDiscount, infoFcodeLayout, infoFcode, infoCopLayout,
                infoShopLayout, infoShopIcon, infoShopTitle, infoShopLevel, infoShopScoreLayout,
                infoShopDescScore, infoShopSellerScore, infoShopLogisticsScore);

        // The banner area is width × width, a square as wide as the screen width value.
        loopLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width));
        //指示器样式
        loopBanner.setBannerStyle(0);
        loopBanner.setImageLoader(new LoopBannerLoader());
        loopBanner.setBannerAnimation(Transformer.Default);
        loopBanner.setOnPageChangeListener(this);
        // The page indicator is an icsize × icsize/2 pill in the bottom-right corner, inset by
        // icsize/2.
        RelativeLayout.LayoutParams loopIndParams = new RelativeLayout.LayoutParams(icsize, icsize / 2);
        loopIndParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        loopIndParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        loopIndParams.setMargins(0, 0, icsize / 2, icsize / 2);
        loopInds.setLayoutParams(loopIndParams);
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setColor(Color.parseColor("#50000000"));
        gd.setCornerRadius((icsize / 2));//设置四个角的值
        loopInds.setBackground(gd);

        GradientDrawable gd2 = new GradientDrawable();//创建drawable
        gd2.setColor(Color.WHITE);
        gd2.setCornerRadius(15);//设置四个角的值
        titleLayout.setBackground(gd2);

        GradientDrawable gd3 = new GradientDrawable();//创建drawable
        gd3.setColor(Color.WHITE);
        gd3.setCornerRadius(15);//设置四个角的值
        infoCouponLayout.setBackground(gd3);

        LinearLayout.LayoutParams fpParams = new LinearLayout.LayoutParams(icsize * 2, (int) (icsize * 1.5));
        infoFcodeLayout.setLayoutParams(fpParams);

        GradientDrawable gd4 = new GradientDrawable();//创建drawable
        gd4.setColor(Color.parseColor("#FF7701"));
        gd4.setCornerRadius((float) (icsize / 2.5));//设置四个角的值
        infoFcodeLayout.setBackground(gd4);

        GradientDrawable gd5 = new GradientDrawable();//创建drawable
        gd5.setColor(Color.WHITE);
        gd5.setCornerRadius(15);//设置四个角的值
        infoShopLayout.setBackground(gd5);
    }

    /**
     * position is 0-based, so the first of 3 images shows "1/3".
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (loopInds != null)
            loopInds.setText((position + 1) + "/" + (loopImgs == null ? 0 : loopImgs.size()));
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Builds the empty view and the centered "recommended" title row. The title's icon is sized
     * statusbar × statusbar, and the row is registered with mHolder.
     */
    private void initSameView() {
        empty = getEmptyView(mRefreshLayout);
        sameTitleLayout = new RelativeLayout(this);
        sameTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv = new TextView(this);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(getResources().getColor(R.color.tk_gray));
        tv.setTextSize(14);
        tv.setText("为您推荐");
        Drawable draw = getResources().getDrawable(R.drawable.tk_ic_tj);
        draw.setBounds(0, 0, statusbar, statusbar);
        tv.setCompoundDrawablePadding(20);
        tv.setCompoundDrawables(draw, null, null, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 30, 0, 30);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        sameTitleLayout.addView(tv, params);

        mHolder.add(tv);
    }

    // 数据加载完成前禁止纵向滚动
    private class MyGridManager extends GridLayoutManager {
        public MyGridManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        @Override
        public boolean canScrollVertically() {
            // Reads the outer canScroll on every call, so the change in refreshUI takes effect
            // without rebuilding the manager.
            if (canScroll)
                return super.canScrollVertically();
            return false;
        }
    }

    /**
     * False until refreshUI renders the detail.
     */
    private boolean canScroll = false;


}
