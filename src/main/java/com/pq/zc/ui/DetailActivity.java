/*
 * Shows the detail screen for one product. The screen has a header with an image carousel, title,
 * price, rebate, coupon and shop data, then an expandable list of detail pictures, a paged list of
 * similar goods, and a bottom bar to share, buy and collect. initData reads the product from
 * intent extras and initView builds the header views. initAdapter then adds those views as headers
 * of the single RecyclerView and calls loadDetailInfo, which fills them from the intent bean, the
 * local detail cache or a network fetch. goodsType steers each branch: values matching Platform.TB
 * or Platform.TM use loadTaobaoDetail, loadSameData and purchaseTaobao, and any other value uses
 * the Pdd calls, which first need a logged-in user and an auth step. Each viewed product is
 * written to WareDao with a browse time, and the same row keeps the collected flag.
 */
package com.pq.zc.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.trello.rxlifecycle2.android.ActivityEvent;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.AdHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.pq.zc.cmp.adapter.DetailSameAdapter;
import com.pq.zc.cmp.adapter.ImageAdapter;
import com.pq.zc.core.agreement.AuthDialog;
import com.pq.zc.core.agreement.BottomDialog;
import com.pq.zc.core.agreement.LoadingDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.api.convert.ConvertApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.convert.ConvertPddBean;
import com.pq.zc.core.bean.convert.DtkDetailBean;
import com.pq.zc.core.dao.DtkDetailDao;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.dao.WareDao;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.glide.ResourceImageLoader;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PddUtils;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.core.view.BannerImageLoader;
import com.pq.zc.core.view.CenterImageSpan;
import com.pq.zc.core.view.IconImageSpan;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.http.okhttp.callback.Callback;
import com.zx.taokesdk.core.other.banner.Banner;
import com.zx.taokesdk.core.other.banner.Transformer;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页：支持淘宝/天猫/拼多多三种商城
 */

public class DetailActivity extends BaseActivity implements
        View.OnClickListener, ViewPager.OnPageChangeListener, CompoundButton.OnCheckedChangeListener, OnItemClickListener, OnLoadMoreListener {
    /**
     * First adapter header, inflated in initHeadView; the carousel, price, coupon and shop views
     * below all live inside it.
     */
    View headView;
    private RelativeLayout loopLayout;
    private Banner loopBanner;
    /**
     * Shows the carousel position as current/total; onPageScrolled rewrites it.
     */
    private TextView loopIndicator;
    TextView titleText;
    private TextView priceText;
    private TextView sPriceText;
    private TextView salesText;
    private TextView fanliText;
    private ImageView shopIcon;
    private TextView shopNameText;
    private TextView shopCityText;
    private TextView descGradeText;
    private TextView servGradeText;
    private TextView postGradeText;
    private LinearLayout couponLayout;
    private TextView couponText;
    private TextView couponTimeText;

    private ImageView advBgView;
    private FrameLayout advContent;

    /**
     * Second adapter header, holding the load toggle and the nested list of detail pictures.
     */
    View wimgView;
    CheckBox loadTagCheckBox;
    private RecyclerView moreRecycler;
    ImageAdapter imageAdapter;
    /**
     * Backing list of imageAdapter; loadDetailInfo replaces it with a subList of the cached
     * pictures.
     */
    List<String> detailPicList;

    private View emptyView;
    private View footerView;
    /**
     * Bottom bar of height unitSize; initAdapter gives mRefreshLayout the same bottom margin so
     * the list ends above it.
     */
    FrameLayout btmLayout;
    TextView mShare, mPurchase, mCollect;
    ImageView mBack;
    FrameLayout moveTop;
    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;

    // 相似商品
    DetailSameAdapter sameAdapter;
    List<GuessLikeBean> guessLikeList;
    /**
     * Page of similar goods to request; starts at 1 and is only incremented in onLoadMore, before
     * each further request.
     */
    int pageNum = 1;
    private int pageSize = 50;

    // 详情数据
    String sid;
    /**
     * Current product; null until parsed from the "data" extra, built from the cache or set by a
     * network callback, which is why most click handlers check it first.
     */
    WareBean wareBean;
    /**
     * Starts as an empty list so initHeadView can start the banner before any data exists;
     * setupBanner later swaps in the product's images.
     */
    List<String> smallImages = new ArrayList<>();

    WareDao wareStore;
    private String optId = "";
    private String optName = "";
    /**
     * Read from the "shop_type" extra and 0 when absent; bindPriceInfo picks the icon and price
     * label from the raw values 0 and 1, while other branches compare with Platform types.
     */
    int goodsType = 0; // 0：淘宝 1：天猫 2：拼多多
    int loadType = 0;

    // 悬浮标题支持
    ImageView backb;
    LinearLayout headLayout;
    View placeholdView;
    RadioButton bbRb, xqRb, tjRb;
    private RecyclerView.OnScrollListener scrollListener2 = new DetailScrollListener(this);
    /**
     * Alpha last applied by onAppear, from 0 to 255; it is the start value of the next fade, so
     * each change continues from the previous one.
     */
    private int alphaValue = 0;
    int extraFlag = 0;
    /**
     * Set on the title text in initHeadView as its selection action-mode callback.
     */
    private ActionMode.Callback actionCallback = new DetailActionModeCallback(this);

    // 支持淘宝详情接口接入
    DtkDetailBean dtkDetail;
    DtkDetailDao dtkDetailStore;

    // 加载进度
    private LoadingDialog loadingDialog;

    /**
     * While true, shareNormalGoods goes through ensurePddLogin(1) instead of sharing.
     */
    boolean needAuth = true;
    /**
     * Rebate value that bindPriceInfo divides by 100 for display; it is taken from the bean's
     * fcode and overridden by the "fcode" extra.
     */
    private float fanliRate;

    /**
     * Schedules DetailDelayCallback with req through AppUtils.timer. The loadType parameter, not
     * the field of the same name, is the timer argument: 10 from purchaseTaobao and 5 from both
     * share paths. Binding until ActivityEvent.STOP drops the pending call once the screen stops.
     */
    private void loadGuessLike(int loadType, int req) {
        AppUtils.timer(loadType, new DetailDelayCallback(this, req))
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe();
    }

    void showShareDialog(WareBean wareBean) {
        // Share sheet for goods outside TB/TM; ShareMenuListener receives this activity, the bean
        // and the dialog.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setCallback(new ShareMenuListener(this, wareBean, dialog));
        dialog.show();
    }

    void showPromoDialog(String authUrl) {
        // AuthDialog whose callback receives authUrl together with the dialog.
        AuthDialog dialog = new AuthDialog(this);
        dialog.setCallback(new PromoDialogListener(this, authUrl, dialog));
        dialog.show();
    }

    // 已安装拼多多则直接进入拼多多APP；否则跳转H5页
    void goPinDuoDuo(String gsign, String authUrl, ConvertPddBean dto) {
        AppUtils.log("goPinDuoDuo: gsign=" + gsign + " url=" + authUrl);
        // With the Pdd app installed, PddUtils opens it with gsign and authUrl; otherwise the same
        // authUrl is loaded in H5Activity through the "title" and "link" extras.
        if (PddUtils.isInstalled(this)) {
            PddUtils.open(this, gsign, authUrl);
        }
        else {
            Intent i = new Intent(this, H5Activity.class);
            i.putExtra("title", "拼多多");
            i.putExtra("link", authUrl);
            startActivity(i);
        }
    }

    // 需要确保拼多多授权；[1] - 转链分享；[2] - 跳转拼多多
    private void ensurePddLogin(int loadType) {
        // A null user from UserDao means not logged in. In that case the dialog's confirm and
        // cancel go to DetailLoginListener and DetailDialogListener and no auth request is made.
        // loadType is forwarded to DetailAuthCallback only on the logged-in path.
        if (new UserDao().getUser() == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.customDialog);
            builder.setTitle("温馨提示");
            builder.setMessage("应拼多多官方要求，购买或分享拼多多商品前需先登录并进入拼多多进行授权，请问是否前往登录？");
            builder.setPositiveButton("确认", new DetailLoginListener(this));
            builder.setNegativeButton("取消", new DetailDialogListener(this));
            builder.show();
        }
        else {
            // 已登录，直接转链授权
            ConvertApi.requestPddAuth(new DetailAuthCallback(this, loadType));
        }
    }

    void showTaobaoShareDialog(WareBean wareBean) {
        // Share sheet for TB/TM goods; DetailShareDialogListener handles the choice.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setCallback(new DetailShareDialogListener(this, wareBean, dialog));
        dialog.show();
    }

    // 淘宝单品详情接口接入
    private void loadTaobaoDetail(String sid) {
        // An empty id sends no request, so no callback fires and the views keep their current
        // content.
        if (!TextUtils.isEmpty(sid)) {
            ConvertApi.getTaobaoDetail(sid, new DetailBeanCallback(this));
        }
    }

    final void dismissLoading() {
        // Does nothing if showLoading never ran; because showLoading replaces the field on each
        // call, only the latest dialog is closed.
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    final void saveBrowseHistory() {
        // Needs non-null wareBean and wareStore. The stored row is looked up by sid so that user
        // state survives when the fresh bean is inserted over it.
        WareBean wareLocal = wareStore.findWare("sid", wareBean.getSid());
        if (wareLocal != null) {
            // 已存在，则进行合并: 新数据为空的话以旧数据填充
            wareBean.setCollected(wareLocal.isCollected());
            if (TextUtils.isEmpty(wareBean.getCrslink())) {
                String crslink = wareLocal.getCrslink();
                // A stored link is reused only when it is non-empty, is not the literal text
                // "null" and has the prefix checked here; any other stored value is dropped and
                // the link stays empty.
                if (!TextUtils.isEmpty(crslink) && !crslink.equals("null")
                        && crslink.startsWith("https://s.click.taobao.com")) {
                    wareBean.setCrslink(crslink);
                }
            }
        }
        // Stamps the visit time and marks the row browsed before insert; refreshCollectState then
        // redraws the button with the merged collected flag.
        wareBean.setDtime(AppUtils.getDate("yyyy_MM_dd HH:mm:ss"));
        wareBean.setBrowsed(true);
        wareStore.insert(wareBean);
        refreshCollectState();
    }

    private void loadDetailInfo() {
        AppUtils.log("checkLocalDetailInfo:" + sid);
        // 检测本地是否有详情缓存
        String id = sid;
        // The intent may carry only the "data" bean, so its sid is the fallback cache key.
        if (TextUtils.isEmpty(id) && wareBean != null) {
            id = wareBean.getSid();
        }
        dtkDetail = dtkDetailStore.findDtkDetail(id);
        // Four cases. No bean and no cache fetches from the network and returns before history,
        // shop data and detail pictures are touched here. No bean but a cache builds the bean from
        // the cache. A bean with a cache only fills its missing images from the cache. A bean
        // without a cache is shown as it is.
        if (wareBean == null) {
            if (dtkDetail == null) {
                // Only TB/TM types use loadTaobaoDetail; any other value, including unknown ones,
                // goes to the Pdd detail call.
                if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                    // 2.1 第一次加载该商品，需要从接口上拉取
                    loadTaobaoDetail(sid);
                } else {
                    // 2.2 拼多多商品详情
                    loadPddGoodsDetail();
                }
                return;
            }

            // 本地有数据，直接显示结果
            wareBean = DtkDetailBean.parse(dtkDetail);
            setupBanner();
            bindPriceInfo();
            // 加载相似商品数据
            if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                loadSameData();
            }
            else {
                loadPddSameData();
            }
        } else {
            // 用本地缓存补全缺失的图片
            if (dtkDetail != null && dtkDetail.getImgList() != null && wareBean.getSmallImages() == null) {
                // Cached images only fill gaps: the list is copied only when the bean's list is
                // null, and the image string only when the bean's string is empty.
                wareBean.setSmallImages(dtkDetail.getImgList());
            }
            if (dtkDetail != null && !TextUtils.isEmpty(dtkDetail.getImgs()) && TextUtils.isEmpty(wareBean.getSimgs())) {
                wareBean.setSimgs(dtkDetail.getImgs());
            }
            setupBanner();
            bindPriceInfo();
            // 加载相似商品数据
            if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                loadSameData();
            }
            else {
                loadPddSameData();
            }
        }

        // 处理其他数据的加载
        saveBrowseHistory();
        bindShopInfo();

        // 页面初始化时就渲染
        if (dtkDetail != null) {
            RealmList<String> list = dtkDetail.getDetailPicList();
            if (list != null && list.size() > 0) {
                // subList over the full range gives imageAdapter a view of the cached list. If the
                // box was unchecked, checking it fires onCheckedChanged, which requests the detail
                // again.
                detailPicList = list.subList(0, list.size());
                imageAdapter.setNewData(detailPicList);
                loadTagCheckBox.setChecked(true);
            }
        }
    }

    // 生成透明度动画，用于顶部视图的渐变
    private AlphaAnimation getAnimation(int fromValue, int toValue) {
        // Duration 0 with fill-after applies the target alpha at once and holds it after the
        // animation ends; the inputs are the 0 to 255 values that onAppear passes.
        AlphaAnimation animation = new AlphaAnimation(AppUtils.toAlpha(fromValue), AppUtils.toAlpha(toValue));
        animation.setDuration(0);
        animation.setFillAfter(true);
        return animation;
    }

    // 分享至拼多多
    final void sharePinDuoDuo() {
        // Ends with a toast when PddUtils finds no installed app; otherwise the loading dialog
        // shows while PddShareCallback receives the link converted from the bean's sid.
        if (!PddUtils.isInstalled(DetailActivity.this)) {
            AppUtils.showToast("请先安装拼多多");
            return;
        }
        showLoading();
        ConvertApi.convertLink(wareBean.getSid(), new PddShareCallback(this));
    }

    // 购买至淘宝
    private void purchaseTaobao() {
        // The package check comes first, so without that app neither a loading dialog nor a
        // request appears.
        if (!AppUtils.isAppInstalled(this, "com.taobao.taobao")) {
            AppUtils.showToast("请先安装手机淘宝");
            return;
        }

        showLoading();
        // The dialog is shown before the null check and dismissed right away when the bean is
        // missing.
        if (wareBean == null) {
            dismissLoading();
            AppUtils.showToast("商品详情未加载完成");
            return;
        }

        // 没有推广链接时先通过接口转链
        String authUrl = wareBean.getCrslink();
        // An existing crslink opens directly. Otherwise the sid is converted, TaobaoLinkCallback
        // also receives the sid, and loadGuessLike(10, 0) starts its delayed callback alongside.
        if (!TextUtils.isEmpty(authUrl)) {
            toTaobao(authUrl);
        }
        else {
            String gsign = wareBean.getSid();
            ConvertApi.convertLink(gsign, new TaobaoLinkCallback(this, gsign));
            loadGuessLike(10, 0);
        }
    }

    private void loadPddGoodsDetail() {
        AppUtils.log("getPinDuoDuoGoodsDetail:" + sid);
        // Uses the sid field, not wareBean's sid, so a product opened only through the "data"
        // extra is requested with whatever sid holds.
        ConvertApi.getPddDetail(sid, new DetailPddCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected View getMoveTopView() {
        // BaseActivity takes the floating back-to-top button from here.
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // Needs headView, wimgView, imageAdapter and both DAOs to exist, so it must run after
        // initView and initData; it ends by loading the detail data and the advert.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addOnScrollListener(scrollListener2);
        DividerItemDecoration did = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = getResources().getDrawable(R.drawable.list_divider);
        did.setDrawable(drawable);
        mRecyclerView.addItemDecoration(did);

        // showLoading(10, "") from BaseActivity sets the empty view's first state. Because
        // setHeaderWithEmptyEnable is on, the headers stay visible above it while guessLikeList is
        // empty.
        emptyView = createEmptyView(mRefreshLayout);
        showLoading(10, "");
        footerView = createFooterView();
        sameAdapter = new DetailSameAdapter(R.layout.detail_same_item, guessLikeList);
        sameAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        sameAdapter.setAnimationFirstOnly(true);
        sameAdapter.setOnItemClickListener(this);
        sameAdapter.setHeaderWithEmptyEnable(true);
        // Header order fixes adapter positions: headView is at 0 and wimgView at 1, ahead of any
        // similar-goods rows.
        sameAdapter.addHeaderView(headView);
        sameAdapter.addHeaderView(wimgView);
        sameAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(sameAdapter);

        // onLoadMore is registered, but refresh and load-more both stay disabled here.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableOverScrollBounce(true);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setOnLoadMoreListener(this);
        FrameLayout.LayoutParams rlp1 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A bottom margin of unitSize equals the bottom bar height set in initBottomLayout, so the
        // last row is not covered by the bar.
        rlp1.setMargins(0, 0, 0, unitSize);
        mRefreshLayout.setLayoutParams(rlp1);

        // 查找首页传递的值
        loadDetailInfo();

        // 加载广告
        loadAdvert();
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        if (intent != null) {
            // The "data" JSON sets both wareBean and fanliRate. A later "fcode" extra overrides
            // the rate, and "shop_type" sets goodsType.
            if (intent.hasExtra("data")) {
                String dataJson = intent.getStringExtra("data");
                if (!TextUtils.isEmpty(dataJson)) {
                    wareBean = JSON.parseObject(dataJson, WareBean.class);
                    fanliRate = wareBean.getFcode();
                }
            }
            if (intent.hasExtra("sid")) {
                sid = intent.getStringExtra("sid");
            }
            if (intent.hasExtra("fcode")) {
                fanliRate = intent.getFloatExtra("fcode", 0);
            }
            if (intent.hasExtra("shop_type")) {
                goodsType = intent.getIntExtra("shop_type", 0);
            }
        }
        // The DAOs are created even when there is no intent; onDestroy releases them.
        wareStore = new WareDao();
        dtkDetailStore = new DtkDetailDao();
    }

    @Override
    protected void initView() {
        super.initView();

        // All sizes derive from unitSize. With unitSize 150, itemSize is 90 and offset is 25, so
        // mBack gets a 50 left margin and sits 25 below the status bar.
        int size = unitSize, itemSize = (int) (size * 0.6);
        int offset = size / 6;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(itemSize, itemSize);
        rlp.setMargins(offset * 2, statusBarHeight + offset, 0, offset);
        mBack.setLayoutParams(rlp);

        // The placeholder in the floating title bar takes the status bar height, so backb needs no
        // status bar offset, unlike mBack.
        placeholdView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
        rlp = new RelativeLayout.LayoutParams(itemSize, itemSize);
        rlp.setMargins(offset * 2, offset, 0, offset);
        backb.setLayoutParams(rlp);
        bbRb.setText("宝贝");
        xqRb.setText("详情");
        tjRb.setText("推荐");
        updateMoveTopLayout();

        // Header views must exist before initAdapter adds them; initMoreImages also creates
        // imageAdapter, which loadDetailInfo fills later.
        initHeadView();
        initMoreImages();
        initBottomLayout();
    }

    @Override
    public void onBackPressed() {
        // Always finishes with result code 123; the reqcode extra is returned as 2019 only when
        // the caller sent one.
        Intent intent = new Intent();
        if (getIntent().hasExtra("reqcode")) {
            intent.putExtra("reqcode", 2019);
        }
        setResult(123, intent);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Checking needs wareBean and fetches the detail again, for TB/TM by the bean's sid and
        // otherwise by the sid field. Unchecking clears the picture list without that check.
        if (checked) {
            if (wareBean == null) {
                AppUtils.showToast("商品详情未加载结束");
                return;
            }
            // 2.1 获取更详细的商品信息
            if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                loadTaobaoDetail(wareBean.getSid());
            }
            else {
                loadPddGoodsDetail();
            }
        } else {
            imageAdapter.setNewData(null);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.detail_info_load) {
            // The whole load row toggles the check box, so the work happens in onCheckedChanged.
            loadTagCheckBox.setChecked(!loadTagCheckBox.isChecked());
        } else if (id == R.id.detail_info_coupon_layout) {
            // The coupon uses the buy path: purchaseTaobao for TB/TM goods and ensurePddLogin(2)
            // for the rest.
            if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                purchaseTaobao();
            }
            else {
                ensurePddLogin(2);
            }
        }
    }

    // 简化点击事件的注册和处理：onClicked(@NonNull View view)
    public void onClicked(View view) {
        // Handles the bottom bar and title bar ids; share, buy and collect each stop with a toast
        // until wareBean exists.
        int id = view.getId();
        if (id == R.id.detail_btm_share) {
            if (wareBean == null) {
                AppUtils.showToast("商品详情未加载结束");
                return;
            }
            if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                shareTaobaoGoods();
            }
            else {
                shareNormalGoods();
            }
        } else if (id == R.id.detail_btm_purchase) {
            if (wareBean == null) {
                AppUtils.showToast("商品详情未加载结束");
                return;
            }
            if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
                purchaseTaobao();
            } else {
                ensurePddLogin(2);
            }
        } else if (id == R.id.detail_back || id == R.id.detail_backb) {
            onBackPressed();
        } else if (id == R.id.detail_btm_collect) {
            // 收藏商品
            if (wareBean == null) {
                AppUtils.showToast("商品详情未加载结束");
                return;
            }
            // Flips the flag in memory, redraws the button, then persists it by sid.
            boolean collected = wareBean.isCollected();
            this.wareBean.setCollected(!collected);
            refreshCollectState();
            wareStore.setCollected(this.wareBean.getSid(), !collected, null);
        } else if (id == R.id.detail_move_top || id == R.id.detail_title_bb) {
            // Back-to-top and the first title tab both check that tab and smooth-scroll to the
            // header at position 0.
            bbRb.setChecked(true);
            mRecyclerView.smoothScrollToPosition(0);
        } else if (id == R.id.detail_title_xq) {
            // The detail tab jumps without animation, while the recommend tab smooth-scrolls.
            mRecyclerView.scrollToPosition(200);
        } else if (id == R.id.detail_title_tj) {
            mRecyclerView.smoothScrollToPosition(300);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each DAO is released only if initData created it.
        if (wareStore != null) {
            wareStore.release();
        }
        if (dtkDetailStore != null) {
            dtkDetailStore.release();
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
        // Each tap opens a new DetailActivity, passing the item's tao_id, fcode and user_type as
        // the sid, fcode and shop_type extras that initData reads. Any exception from the lookup
        // or the launch is printed and swallowed.
        try {
            if (guessLikeList != null && guessLikeList.size() > 0) {
                GuessLikeBean gb = guessLikeList.get(position);
                if (gb != null) {
                    Context cx = getApplicationContext();
                    Intent intent = new Intent(cx, DetailActivity.class);
                    intent.putExtra("sid", gb.getTao_id());
                    intent.putExtra("fcode", gb.getFcode());
                    intent.putExtra("shop_type", gb.getUser_type());
                    startActivity(intent);
                }
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // pageNum advances before the request, so the first load-more asks for page 2 in pages of
        // pageSize 50.
        pageNum++;
        if (goodsType == Platform.TB.getType() || goodsType == Platform.TM.getType()) {
            loadSameData();
        } else {
            loadPddSameData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        try {
            if (loopIndicator != null) {
                // Shows position plus one over the image count: position 0 of 5 images gives
                // "1/5", and a null list gives a total of 0.
                String text = (position+1) + "/" + (smallImages == null ? 0 : smallImages.size());
                loopIndicator.setText(text);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes any loading dialog when the screen stops, in step with loadGuessLike, whose timer
        // is cut at STOP.
        dismissLoading();
    }

    // 加载淘宝/天猫相似商品数据
    final void loadSameData() {
        // Needs a non-null wareBean; pageNum and pageSize choose the slice that
        // DetailGuessLikeCallback receives.
        ShopApi.getHelpsLike(2, wareBean.getSid(), pageNum, pageSize, new DetailGuessLikeCallback(this));
    }

    // 初始化顶部view
    private void initHeadView() {
        headView = getLayoutInflater().inflate(R.layout.layout_detail_head, null);
        loopLayout = find(headView, R.id.detail_loop_layout);
        loopBanner = find(headView, R.id.detail_loop_banner);
        loopIndicator = find(headView, R.id.detail_loop_indicator);
        titleText = find(headView, R.id.detail_info_title);
        priceText = find(headView, R.id.detail_info_price);
        sPriceText = find(headView, R.id.detail_info_sprice);
        salesText = find(headView, R.id.detail_info_sales);
        fanliText = find(headView, R.id.detail_info_fanli);
        shopIcon = find(headView, R.id.detail_info_shop_icon);
        shopNameText = find(headView, R.id.detail_info_shop_name);
        shopCityText = find(headView, R.id.detail_info_shop_city);
        descGradeText = find(headView, R.id.detail_shop_desc_grade);
        servGradeText = find(headView, R.id.detail_shop_serv_grade);
        postGradeText = find(headView, R.id.detail_shop_post_grade);
        couponLayout = find(headView, R.id.detail_info_coupon_layout);
        couponText = find(headView, R.id.detail_info_coupon);
        couponTimeText = find(headView, R.id.detail_info_coupon_time);

        advBgView = find(headView, R.id.detail_adv_bgview);
        advContent = find(headView, R.id.detail_adv_content);

        // 轮播图及其翻页监听
        int width = screenWidth;
        // The carousel is square, with both sides equal to the screen width.
        loopLayout.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        loopBanner.setBannerStyle(0);
        loopBanner.setImageLoader(new BannerImageLoader());
        loopBanner.setBannerAnimation(Transformer.Default);
        loopBanner.setOnPageChangeListener(this);
        // Starts with the initially empty smallImages; setupBanner later calls setImages and start
        // again with the real images.
        loopBanner.setImages(smallImages);
        loopBanner.start();

        // With unitSize 150 the indicator is 150 by 75, inset 75 from the right and bottom. A
        // corner radius of 100 exceeds half its height, which gives fully rounded ends.
        int size = unitSize, spacing = size/2;
        width = size;
        int height = width/2;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(width, height);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlp.setMargins(0, 0, spacing, spacing);
        loopIndicator.setLayoutParams(rlp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor("#50000000"));
        drawable.setCornerRadius(100);
        loopIndicator.setBackground(drawable);

        titleText.setText("");
        // 支持取消标题选中样式
        titleText.setCustomSelectionActionModeCallback(actionCallback);
        int iconSize = size / 3;
        shopIcon.setLayoutParams(new LinearLayout.LayoutParams(iconSize, iconSize));

        // 优惠券布局尺寸
        width = (int) (screenWidth * 0.9);
        // Height keeps a 54:10 ratio: with screenWidth 1080 the layout is 972 wide and 180 high,
        // with unitSize/5 above and below.
        height = width * 10 / 54;
        spacing = size/5;
        rlp = new RelativeLayout.LayoutParams(width, height);
        rlp.setMargins(0, spacing, 0, spacing);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        couponLayout.setLayoutParams(rlp);

        couponText.setText("");
        couponLayout.setPadding(unitSize, 0, 0, 0);
        // Clicks go to onClick, which starts the buy flow.
        couponLayout.setOnClickListener(this);
    }

    // 初始化大图加载view
    private void initMoreImages() {
        wimgView = getLayoutInflater().inflate(R.layout.layout_detail_wimg, null);
        find(wimgView, R.id.detail_info_load).setOnClickListener(this);

        // 更新加载标记大小
        loadTagCheckBox = find(wimgView, R.id.detail_info_load_tag);
        int size = (int) (unitSize * 0.4), offset = unitSize/3;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size, size);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.setMargins(0, 0, offset, 0);
        loadTagCheckBox.setLayoutParams(rlp);

        // The listener is attached before loadDetailInfo runs, so its setChecked(true) reaches
        // onCheckedChanged.
        loadTagCheckBox.setOnCheckedChangeListener(this);

        moreRecycler = find(wimgView, R.id.detail_more_recycler);
        // 新建and配置一个布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        moreRecycler.setLayoutManager(layoutManager);
        moreRecycler.setHasFixedSize(true);
        // With nested scrolling off, scroll gestures stay with the outer mRecyclerView.
        moreRecycler.setNestedScrollingEnabled(false);

        // detailPicList is still null at this point, so the adapter starts empty until setNewData
        // is called.
        imageAdapter = new ImageAdapter(R.layout.detail_more_image_item, detailPicList);
        imageAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        imageAdapter.setAnimationFirstOnly(true);
        moreRecycler.setAdapter(imageAdapter);

        // 2.6 设置居中，相当于android:center_horizontal
        ImageView stv = find(wimgView, R.id.detail_same_title);
        // The similar-goods title image is two fifths of the screen wide, centered, with
        // unitSize/2 above and below.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(screenWidth*2/5, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, unitSize/2, 0, unitSize/2);
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        stv.setLayoutParams(llp);
    }

    private void loadAdvert() {
        // Ads load only when the switch value is exactly 1; both the banner ad and the other ad
        // are placed in advContent.
        if (AppUtils.getAdSwitch((Context) this) != 1) {
            return;
        }
        AdHelper.getInstance().showBannerAd(this, advContent, 0);
        AdHelper.getInstance().showAd(this, advContent, 0);
    }

    // 加载拼多多相似商品数据
    final void loadPddSameData() {
        AppUtils.log("loadPddSameData:" + sid);
        // optId and optName are refreshed from the bean on each call. When either is empty no
        // request is made and no similar goods appear. optId must parse as an int for the search,
        // which takes the bean's sname as its first argument.
        optId = wareBean.getOptId();
        optName = wareBean.getOptName();
        if (!TextUtils.isEmpty(optName) && !TextUtils.isEmpty(optId)) {
            ConvertApi.searchPddGoods(wareBean.getSname(), pageNum, pageSize, 0,
                    Integer.parseInt(optId), false, new DetailSameDataCallback(this));
        }
    }

    final void onAppear(int alpha) {
        // Values near the ends snap: 245 or more becomes 255 and 10 or less becomes 0. mBack gets
        // the inverse alpha, so it fades out as the header fades in; moving from 0 to 128 fades
        // headLayout from 0 to 128 and mBack from 255 to 127.
        if (alpha >= 245) {
            alpha = 255;
        } else if (alpha <= 10) {
            alpha = 0;
        }
        // 同步返回按钮与顶部标题栏的透明度
        if (alpha != 0 || alpha != 255) {
            mBack.startAnimation(getAnimation(255 - alphaValue, 255 - alpha));
            headLayout.startAnimation(getAnimation(alphaValue, alpha));
        }
        alphaValue = alpha;
    }

    private void showLoading() {
        // Each call creates and stores a new dialog, so dismissLoading reaches only the latest
        // one.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    final void openPurchaseLink() {
        // A coupon above 0 selects cllink; otherwise sllink is used.
        String authUrl = wareBean.getCoupon() > 0 ? wareBean.getCllink() : wareBean.getSllink();
        toTaobao(authUrl);
    }

    // 绑定标题、价格、返利与优惠券信息
    final void bindPriceInfo() {
        // Does nothing until wareBean exists.
        if (wareBean == null) return;
        // The icon follows the raw goodsType: 0 and 1 each get their own icon, and any other value
        // gets the Pdd icon.
        Drawable shopDrawable = getResources().getDrawable( goodsType == 0 ? R.mipmap.taobao :
                        goodsType == 1 ? R.mipmap.tmall : R.mipmap.ic_pinduoduo);
        // This local unitSize, a third of the inherited one, sizes the square icon.
        int unitSize = super.unitSize / 3;
        shopDrawable.setBounds(0, 0, unitSize, unitSize);
        CenterImageSpan imageSpan = new CenterImageSpan(shopDrawable, 0);
        // The two leading spaces give the image span a character to replace at index 0 and leave a
        // gap before the name.
        SpannableString span = new SpannableString("  " + wareBean.getSname());
        span.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        titleText.setText(span);

        // 券后价
        float coupon = wareBean.getCoupon();
        // The displayed price is sprice minus the coupon, computed by PriceUtil.subtract.
        float price = PriceUtil.subtract(wareBean.getSprice(), coupon);
        SpannableStringBuilder ssb = new SpannableStringBuilder("券后价￥");
        String priceStr = PriceUtil.formatPrice(price);
        ssb.append(priceStr);
        // 设置指定区间字体加粗
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 3, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//BOLD、BOLD_ITALIC 、ITALIC（斜体）
        // 放大整数部分
        AbsoluteSizeSpan absSizeSpan20 = new AbsoluteSizeSpan(25, true);
        // Bold starts at index 3, the currency sign after the three-character label. The size span
        // covers only the integer part: if priceStr is "19.9", the dot is at 2 and the span runs
        // from 4 to 6 over "19"; with no dot it runs to the end.
        int index = priceStr.indexOf(".");
        ssb.setSpan(absSizeSpan20, 4, index < 0 ? ssb.length() : index + 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceText.setText(ssb);
        String type = goodsType == 0 ? "淘宝" : (goodsType == 1 ? "天猫" : "拼多多");
        // With a coupon, the struck-through label shows sprice, the price before the coupon;
        // without one it shows syprice.
        sPriceText.setText(type + "价:" + PriceUtil.formatPrice(coupon > 0 ? wareBean.getSprice() : wareBean.getSyprice()));
        // setFlags replaces every flag on this paint with these two.
        sPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | //中间划线
                Paint.ANTI_ALIAS_FLAG); //抗锯齿
        // 销量：拼多多使用字符串形式的销量
        String volume = goodsType == 0 || goodsType == 1
                ? String.valueOf(wareBean.getSales()) : wareBean.getSsales();
        salesText.setText(volume + "已购买");

        // With the rebate feature off, the text is hidden. With it on, a rate of 0 or less leaves
        // the text empty but visible, and a rate of 250 becomes 2.5 before being formatted into
        // the fanli_hint string.
        if (AppUtils.isFanliOpen()) {
            if (fanliRate > 0) {
                String text = getResources().
                        getString(R.string.fanli_hint, "￥" + PriceUtil.formatPrice(fanliRate/100));
                fanliText.setText(text);
                GradientDrawable gd = new GradientDrawable();
                gd.setCornerRadius(8);
                gd.setColor(getResources().getColor(R.color.pink));
                gd.setAlpha(30);
                fanliText.setBackground(gd);
            } else {
                fanliText.setText("");
            }
        } else {
            fanliText.setVisibility(View.GONE);
        }

        // 优惠券
        String couponText = PriceUtil.formatPrice(wareBean.getCoupon());
        if (coupon > 0) {
            SpannableStringBuilder ssb1 = new SpannableStringBuilder("￥" + couponText + "元优惠券");
            // The 30sp span covers only the amount: for a coupon formatted as "5" it spans index 1
            // to 2, just after the currency sign.
            ssb1.setSpan(new AbsoluteSizeSpan(30, true), 1, couponText.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            this.couponText.setText(ssb1);
            // The time row joins start and end and is hidden when there is no start time; without
            // a coupon the whole coupon block is hidden.
            if (wareBean.getCouponStartTime() != null && !AppUtils.isBlank(wareBean.getCouponStartTime())) {
                couponText =  wareBean.getCouponStartTime() + "到" + wareBean.getCouponEndTime();
                couponTimeText.setText(couponText);
            } else {
                couponTimeText.setVisibility(View.GONE);
            }
        } else{
            couponLayout.setVisibility(View.GONE);
        }
    }

    private void initBottomLayout() {
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, unitSize);
        // The bar height is unitSize, matching the list's bottom margin.
        flp.gravity = Gravity.BOTTOM;
        btmLayout.setLayoutParams(flp);

        // 实际显示的是7成
        int width = (int) (screenWidth * 0.35);
        // Buttons are 0.8 of unitSize high, and their icons are squares a third of unitSize wide.
        int height = (int) (unitSize * 0.8), size = unitSize/3;
        // Usually runs before wareBean is loaded, so the button first shows the uncollected state.
        refreshCollectState();
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(width, height);
        rlp.gravity = Gravity.CENTER_VERTICAL;
        mShare.setLayoutParams(rlp);
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_d_share);
        drawable.setBounds(0, 0, size, size);
        // The image span replaces the four-character placeholder "icon", which is followed by two
        // spaces and the label.
        String text = "icon" + "  " + getString(R.string.detail_share);
        SpannableString span = new SpannableString(text);
        IconImageSpan spanImage = new IconImageSpan(drawable);
        span.setSpan(spanImage, 0, "icon".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mShare.setText(span);
        int startC = getResources().getColor(R.color.yellow); // yellow
        int endC = getResources().getColor(R.color.yellowb);
        int[] colors = {startC, endC};
        GradientDrawable gd = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        // Radii come in pairs for top-left, top-right, bottom-right and bottom-left. Share rounds
        // only its left corners and buy only its right ones, so the two buttons side by side form
        // one pill.
        gd.setCornerRadii(new float[] {height, height, 0, 0, 0, 0, height, height});
        mShare.setBackground(gd);

        // 购买按钮设置右间距
        rlp = new LinearLayout.LayoutParams(width, height);
        rlp.gravity = Gravity.CENTER_VERTICAL;
        // Only the buy button gets a right margin, unitSize/3.
        rlp.setMargins(0, 0, unitSize/3, 0);
        mPurchase.setLayoutParams(rlp);
        drawable = getResources().getDrawable(R.mipmap.ic_d_coupon);
        drawable.setBounds(0, 0, size, size);
        text = "icon" + "  " + getString(R.string.detail_purchase);
        span = new SpannableString(text);
        spanImage = new IconImageSpan(drawable);
        span.setSpan(spanImage, 0, "icon".length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mPurchase.setText(span);
        startC = getResources().getColor(R.color.orange); // orange
        endC = getResources().getColor(R.color.red);     // red
        int[] colors2 = {startC, endC};
        GradientDrawable gd1 = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors2);
        gd1.setCornerRadii(new float[] {0, 0, height, height, height, height, 0, 0});
        mPurchase.setBackground(gd1);
    }

    private void refreshCollectState() {
        // A missing bean counts as not collected.
        boolean collected = wareBean == null ? false : wareBean.isCollected();
        String text = (collected ? "已" : "") + "收藏";
        int tag = collected ? R.mipmap.ic_d_collect : R.mipmap.ic_d_uncollect;
        int color = collected ? R.color.custom_theme : R.color.gray;
        Drawable drawable = getResources().getDrawable(tag);
        int width = unitSize/3;
        drawable.setBounds(0, 0, width, width);
        mCollect.setCompoundDrawables(null, drawable, null, null);
        mCollect.setCompoundDrawablePadding(10);
        mCollect.setText(text);
        mCollect.setTextColor(getResources().getColor(color));
    }

    final void setupBanner() {
        // 更新轮播图
        if (wareBean != null) {
            // Uses the bean's own list; when it is null or empty, sicon is added as the single
            // image, so the banner is never restarted with an empty list.
            smallImages = wareBean.getSmallImages();
            if (smallImages == null) {
                smallImages = new ArrayList<>();
            }
            if (smallImages.size() <= 0) {
                smallImages.add(wareBean.getSicon());
            }
            // 重置轮播图
            loopBanner.setImages(smallImages);
            loopBanner.start();
        }
    }

    final void toTaobao(String authUrl) {
        AppUtils.openTaobao(DetailActivity.this, authUrl);
    }

    // 绑定店铺数据
    final void bindShopInfo() {
        // Shop data comes only from the cached detail; without a cache the shop views are left
        // untouched.
        if (dtkDetail != null) {
            ResourceImageLoader.load(DetailActivity.this, R.mipmap.ic_shop, shopIcon);
            shopNameText.setText(dtkDetail.getShopName());
            shopCityText.setText("等级: " + dtkDetail.getShopLevel());
            descGradeText.setText(dtkDetail.getDsrScore());
            servGradeText.setText(dtkDetail.getServiceScore());
            postGradeText.setText(dtkDetail.getShipScore());
        }
    }

    final void shareNormalGoods() {
        // While needAuth is set, sharing first goes through ensurePddLogin(1). After that,
        // crslink, or crllink as a fallback, opens the share sheet at once. With neither link, the
        // sid is converted and ConvertLinkCallback takes over while the loading dialog stays up.
        if (needAuth) {
            ensurePddLogin(1);
            return;
        }
        showLoading();
        // The delayed callback from loadGuessLike(5, 1) starts on every pass, even when the sheet
        // opens at once.
        loadGuessLike(5, 1);
        String authUrl = wareBean.getCrslink();
        if (TextUtils.isEmpty(authUrl)) {
            authUrl = wareBean.getCrllink();
        }
        if (!TextUtils.isEmpty(authUrl)) {
            dismissLoading();
            // 直接进入选择分享通道
            showShareDialog(wareBean);
        }
        else {
            // 没有推广链接时先转链
            ConvertApi.convertLink(wareBean.getSid(), (Callback) new ConvertLinkCallback(this));
        }
    }

    private void shareTaobaoGoods() {
        // Unlike the Pdd path, this sheet needs both a link and crtoken; if either is missing, the
        // link is converted through DetailConvertCallback.
        showLoading();
        loadGuessLike(5, 1);
        String ctoken = wareBean.getCrtoken();
        String authUrl = wareBean.getCrslink();
        if (TextUtils.isEmpty(authUrl)) {
            authUrl = wareBean.getCrllink();
        }
        if (!TextUtils.isEmpty(authUrl) && !TextUtils.isEmpty(ctoken)) {
            dismissLoading();
            // 直接进入选择分享通道
            showTaobaoShareDialog(wareBean);
        }
        else {
            // 没有推广链接或口令时先转链
            ConvertApi.convertLink(wareBean.getSid(), new DetailConvertCallback(this));
        }
    }

    // 自定义empty样式
    protected void showEmptyState(int stateType, int loadType, String content){
        // Fills BaseActivity's empty view. An empty content picks its text from stateType, with 0
        // meaning no data and any other value a network error, and the icon below follows the same
        // rule.
        try {
            if (emptyText == null) return;
            String text = content;
            if (TextUtils.isEmpty(content)) {
                if (stateType == 0) {
                    text = "暂无数据";
                } else {
                    text = "网络出错了";
                }
            }
            // 特殊定位
            if (loadType == 11 && emptyLayout != null) {
                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
                emptyLayout.setLayoutParams(rlp);
            }
            // 加载
            emptyText.setText(text);
            emptyText.setTextColor(Color.parseColor("#c8c8c8"));
            // The spinner is hidden, leaving only the text and the state icon.
            if (emptyLoading != null) {
                emptyLoading.setVisibility(View.GONE);
            }

            // 显示图标
            int tag = stateType == 0
                    ? com.pq.zc.core.R.mipmap.empty_no_data :
                    com.pq.zc.core.R.mipmap.empty_net_error;
            Drawable drawable = getResources().getDrawable(tag);
            // The icon is a unitSize square drawn above the text.
            drawable.setBounds(0, 0, unitSize, unitSize);
            emptyText.setCompoundDrawables(null, drawable, null, null);
            emptyText.setCompoundDrawablePadding(10);
        }
        catch (Exception e) {e.printStackTrace();}
    }
}
