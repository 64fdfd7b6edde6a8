/*
 * Plays a goods video and shows its title, sales count, prices and coupon, with canned chat
 * messages added over the video on a timer. initData parses the goods from the intent and loads
 * the messages, initView starts playback and fills the goods info, and initAdapter binds the chat
 * list and starts the message timer. Buy and share clicks both go through convertWare. It reuses
 * wareBean once that is set; otherwise it shows the loading dialog, requests a link conversion and
 * starts a fallback timer. onWareReady then opens the purchase link or the share menu, depending
 * on buying.
 */
package com.pq.zc.ui;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pq.zc.core.agreement.BottomDialog;
import com.pq.zc.core.agreement.LoadingDialog;
import com.pq.zc.core.api.convert.ConvertApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PddUtils;
import com.pq.zc.core.util.PriceUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 视频商品详情：播放商品视频，底部展示价格与优惠券，聊天消息逐条出现；购买与分享前先转链。
 * The goods arrives as the "data" extra (HdkGoodsListDataBean.GoodsData JSON) from the video list
 * and the home video strip.
 */
public class VideoDetailActivity extends BaseActivity {
    /** Seconds between two chat messages. */
    static final int CHAT_DELAY = 2;

    /**
     * Views of activity_video_detail; bindGoodsInfo fills most of them, and none is touched when
     * the goods failed to parse.
     */
    ImageView mBack;
    StandardGSYVideoPlayer mVideoPlayer;
    TextView infoTitle;
    TextView infoPlaybackVolume;
    RecyclerView chatListView;
    FrameLayout mBottomLayout;
    LinearLayout spLayout;
    LinearLayout pLayout;
    TextView mShare;
    TextView mShHint;
    TextView mPrice;
    TextView mPHint;
    LinearLayout btmBtnLayout;
    TextView btmBtmCop;
    TextView mPriceWithoutCop;
    SimpleDraweeView mBottomPic;
    TextView mBottomPrice;
    TextView mBottomSprice;
    LinearLayout mBottomCouponLayout;
    TextView mBottomCoupon;

    /**
     * Stays null when the "data" extra is missing or empty; initView then finishes the activity
     * and initAdapter skips all chat setup.
     */
    HdkGoodsListDataBean.GoodsData videoDetail;
    // 转链后的商品，转链一次后购买与分享都复用
    WareBean wareBean;
    // 转链完成后执行购买(true)还是分享(false)
    boolean buying;
    /**
     * Replaced on every showLoading, so hideLoading dismisses only the most recently shown dialog.
     */
    private LoadingDialog loadingDialog;

    // 聊天消息：chatMessages 全部消息，shownMessages 已显示的消息
    List<String> chatMessages;
    /**
     * chatAdapter is created over this very list instance, so it starts empty and shows only what
     * is later added to it.
     */
    List<String> shownMessages = new ArrayList<>();
    VideoChatAdapter chatAdapter;
    int chatIndex = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            // Any JSON that does not fit GoodsData surfaces here, during initData, before any view
            // is touched.
            videoDetail = JSON.parseObject(data, HdkGoodsListDataBean.GoodsData.class);
        }
        // Arrays.asList wraps the resource array in a fixed-size list; it is read from, never
        // resized.
        chatMessages = Arrays.asList(getResources().getStringArray(R.array.video_chat_messages));
    }

    @Override
    protected void initView() {
        super.initView();
        // Without goods there is nothing to play or show, so the screen closes before the player
        // or any goods view is used.
        if (videoDetail == null) {
            AppUtils.showToast("商品信息有误");
            finish();
            return;
        }
        // 视频：播放器自带的标题栏不用，返回由页面自己的按钮处理
        mVideoPlayer.getBackButton().setVisibility(View.GONE);
        mVideoPlayer.getFullscreenButton().setVisibility(View.GONE);
        // Playback is started only when the player accepted the video URL in setUp.
        if (mVideoPlayer.setUp(videoDetail.getVideourl(), false, "")) {
            mVideoPlayer.startPlayLogic();
        }
        bindGoodsInfo();
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        if (videoDetail == null) return;
        chatAdapter = new VideoChatAdapter(R.layout.video_chat_item, shownMessages);
        chatListView.setLayoutManager(new LinearLayoutManager(this));
        chatListView.setAdapter(chatAdapter);
        // With an empty message array no timer is ever scheduled.
        if (chatMessages.size() > 0) {
            scheduleNextMessage();
        }
    }

    // 标题、销量、价格、优惠券与底部按钮
    private void bindGoodsInfo() {
        float price = videoDetail.getItemprice();
        float coupon = videoDetail.getCouponmoney();
        // For example, a price of 39.9 with a 10 coupon gives an endPrice of 29.9, shown both as
        // the bottom price and as the 券后价 text.
        float endPrice = PriceUtil.subtract(price, coupon);
        infoTitle.setText(videoDetail.getItemtitle());
        infoPlaybackVolume.setText(videoDetail.getItemsale() + "人已买");
        loadImage(mBottomPic, videoDetail.getItempic(), false, unitSize / 5, unitSize / 5);
        mBottomPrice.setText("￥" + PriceUtil.formatPrice(endPrice));
        mBottomSprice.setText("￥" + PriceUtil.formatPrice(price));
        // setFlags replaces every paint flag, so anti-aliasing has to be set again next to the
        // strike-through.
        mBottomSprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A coupon of zero or less hides the coupon badge entirely instead of showing "0元券".
        if (coupon > 0) {
            mBottomCoupon.setText(PriceUtil.formatPrice(coupon) + "元券");
        } else {
            mBottomCouponLayout.setVisibility(View.GONE);
        }
        // 有返利时分享赚/下单返各带金额；否则只有分享和一个领券购买按钮
        float fanli = videoDetail.getFcode() / 100;
        // Rebate amounts are shown only when the rebate switch is on and the amount is positive;
        // otherwise the single buy button replaces the price block.
        if (AppUtils.isFanliOpen() && fanli > 0) {
            mShare.setText("分享赚");
            mShHint.setText("￥" + PriceUtil.formatPrice(fanli));
            mPrice.setText("下单返");
            mPHint.setText("￥" + PriceUtil.formatPrice(fanli));
            btmBtnLayout.setVisibility(View.GONE);
        } else {
            mShare.setText("分享");
            mShHint.setVisibility(View.GONE);
            pLayout.setVisibility(View.GONE);
            btmBtnLayout.setVisibility(View.VISIBLE);
            // The button reads 领券购买 only when there is a coupon to claim.
            btmBtmCop.setText(coupon > 0 ? "领券购买" : "立即购买");
            mPriceWithoutCop.setText("券后价￥" + PriceUtil.formatPrice(endPrice));
        }
    }

    // 下一条聊天消息在 CHAT_DELAY 秒后出现（ChatAppendCallback）
    final void scheduleNextMessage() {
        // The timer is tied to DESTROY, so no message callback fires after the activity is
        // destroyed.
        AppUtils.timer(CHAT_DELAY, new ChatAppendCallback(this))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe();
    }

    public void onClicked(View view) {
        int id = view.getId();
        // Two ids lead to share and two to buy, so either view of each pair does the same thing.
        if (id == R.id.video_detail_back) {
            finish();
        } else if (id == R.id.video_detail_btm_shlayout || id == R.id.video_detail_share) {
            convertWare(false);
        } else if (id == R.id.video_detail_btm_playout || id == R.id.video_detail_btm_btn_layout) {
            convertWare(true);
        }
    }

    // 先转链，完成后由 onWareReady 购买或分享；转链迟迟没有结果时由 VideoDelayCallback 收尾
    private void convertWare(boolean buy) {
        // buying is recorded before either path, because onWareReady reads it both on the cached
        // path and after an asynchronous conversion.
        buying = buy;
        // Once converted, the ware is reused, so repeat clicks open at once without another
        // request or loading dialog.
        if (wareBean != null) {
            onWareReady(wareBean);
            return;
        }
        showLoading();
        ConvertApi.convertLink(videoDetail.getItemid(), new VideoConvertCallback(this));
        // The fallback waits 10 s for a purchase and 5 s for a share, passing 0 and 1
        // respectively. It is tied to STOP, so leaving the screen cancels it.
        AppUtils.timer(buy ? 10 : 5, new VideoDelayCallback(this, buy ? 0 : 1))
                .compose(bindUntilEvent(ActivityEvent.STOP))
                .subscribe();
    }

    final void onWareReady(WareBean ware) {
        // Caching here makes every later buy or share click take the fast path in convertWare.
        wareBean = ware;
        if (buying) {
            // The short coupon link is preferred; the long click link is used only when the short
            // one is empty.
            String link = TextUtils.isEmpty(ware.getCrslink()) ? ware.getCrllink() : ware.getCrslink();
            // PDD wares open through PddUtils with their sid; every other platform type opens as a
            // Taobao link.
            if (ware.getMtype() == Platform.PDD.getType()) {
                PddUtils.open(this, ware.getSid(), link);
            } else {
                AppUtils.openTaobao(this, link);
            }
        } else {
            BottomDialog dialog = new BottomDialog(this);
            dialog.setCallback(new ShareMenuListener(this, ware, dialog));
            dialog.show();
        }
    }

    final void onDelayFinished() {
        hideLoading();
    }

    // 购买时转链仍无结果：直接打开未转链的领券/商品链接
    final void onFirstDelayFinished() {
        // This runs only if no converted ware has arrived. It then opens the raw coupon URL when
        // there is a coupon, and the item id otherwise.
        if (wareBean == null) {
            AppUtils.openTaobao(this, videoDetail.getCouponmoney() > 0
                    ? videoDetail.getCouponurl() : videoDetail.getItemid());
        }
    }

    private void showLoading() {
        // A new dialog is shown on each call; an earlier one still showing is not dismissed here.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    final void hideLoading() {
        // Guards against hide running before any show, for example from onStop.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoPlayer.onVideoResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The loading dialog is closed on stop, matching the conversion timer, which is also
        // dropped at STOP.
        hideLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player only after the base class's own destroy handling has run.
        mVideoPlayer.release();
    }
}
