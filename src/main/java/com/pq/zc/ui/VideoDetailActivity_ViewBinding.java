/*
 * Binds the video detail screen's views to the activity's fields and routes clicks on five of them
 * to VideoDetailClickListener. The constructor looks up each required view by id, and the lookup
 * throws if a view is missing or has the wrong type. The five clickable views are also kept here
 * so unbind can detach their listeners. unbind runs once after binding: it nulls the target and
 * every bound field, then clears the listeners, and a second call throws.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private VideoDetailActivity target;

  /**
   * This and the next four fields hold the clickable views, so unbind can still reach them to
   * remove listeners after the target's fields are nulled.
   */
  private View backView;

  private View spLayoutView;

  private View pLayoutView;

  private View shareView;

  private View btmBtnLayoutView;

  @UiThread
  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the view is missing or
    // cannot be cast.
    view = Utils.findRequiredView(source, R.id.video_detail_back, "field 'mBack' and method 'onClicked'");
    target.mBack = Utils.castView(view, R.id.video_detail_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Each clickable view gets its own VideoDetailClickListener instance, which holds this binding
    // and the target.
    view.setOnClickListener(new VideoDetailClickListener(this, target));
    // Views that are only shown, not clicked, are found and cast in a single call and not kept
    // here.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_detail_view, "field 'mVideoPlayer'", StandardGSYVideoPlayer.class);
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.video_detail_title, "field 'infoTitle'", TextView.class);
    target.infoPlaybackVolume = Utils.findRequiredViewAsType(source, R.id.video_detail_playback_volume, "field 'infoPlaybackVolume'", TextView.class);
    target.chatListView = Utils.findRequiredViewAsType(source, R.id.chat_view, "field 'chatListView'", RecyclerView.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.video_detail_bottom_layout, "field 'mBottomLayout'", FrameLayout.class);
    // Same find, cast, keep and listen order as for mBack; the kept reference is what unbind later
    // clears.
    view = Utils.findRequiredView(source, R.id.video_detail_btm_shlayout, "field 'spLayout' and method 'onClicked'");
    target.spLayout = Utils.castView(view, R.id.video_detail_btm_shlayout, "field 'spLayout'", LinearLayout.class);
    spLayoutView = view;
    view.setOnClickListener(new VideoDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_detail_btm_playout, "field 'pLayout' and method 'onClicked'");
    target.pLayout = Utils.castView(view, R.id.video_detail_btm_playout, "field 'pLayout'", LinearLayout.class);
    pLayoutView = view;
    view.setOnClickListener(new VideoDetailClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.video_detail_share, "field 'mShare' and method 'onClicked'");
    target.mShare = Utils.castView(view, R.id.video_detail_share, "field 'mShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new VideoDetailClickListener(this,target));
    target.mShHint = Utils.findRequiredViewAsType(source, R.id.video_detail_share_hint, "field 'mShHint'", TextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.video_detail_price, "field 'mPrice'", TextView.class);
    target.mPHint = Utils.findRequiredViewAsType(source, R.id.video_detail_price_hint, "field 'mPHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.video_detail_btm_btn_layout, "field 'btmBtnLayout' and method 'onClicked'");
    target.btmBtnLayout = Utils.castView(view, R.id.video_detail_btm_btn_layout, "field 'btmBtnLayout'", LinearLayout.class);
    btmBtnLayoutView = view;
    view.setOnClickListener(new VideoDetailClickListener(this,target));
    target.btmBtmCop = Utils.findRequiredViewAsType(source, R.id.video_detail_btm_btncop, "field 'btmBtmCop'", TextView.class);
    target.mPriceWithoutCop = Utils.findRequiredViewAsType(source, R.id.video_detail_btm_price, "field 'mPriceWithoutCop'", TextView.class);
    target.mBottomPic = Utils.findRequiredViewAsType(source, R.id.ivd_bottom_pic, "field 'mBottomPic'", SimpleDraweeView.class);
    target.mBottomPrice = Utils.findRequiredViewAsType(source, R.id.ivd_bottom_price, "field 'mBottomPrice'", TextView.class);
    target.mBottomSprice = Utils.findRequiredViewAsType(source, R.id.ivd_bottom_sprice, "field 'mBottomSprice'", TextView.class);
    target.mBottomCouponLayout = Utils.findRequiredViewAsType(source, R.id.ivd_bottom_coupon_layout, "field 'mBottomCouponLayout'", LinearLayout.class);
    target.mBottomCoupon = Utils.findRequiredViewAsType(source, R.id.ivd_bottom_coupon, "field 'mBottomCoupon'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoDetailActivity target = this.target;
    // Target is read into a local and the field is nulled before the views are cleared, so a
    // second call fails at once instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor set is nulled, so the activity keeps no views from this binding
    // after unbind.
    target.mBack = null;
    target.mVideoPlayer = null;
    target.infoTitle = null;
    target.infoPlaybackVolume = null;
    target.chatListView = null;
    target.mBottomLayout = null;
    target.spLayout = null;
    target.pLayout = null;
    target.mShare = null;
    target.mShHint = null;
    target.mPrice = null;
    target.mPHint = null;
    target.btmBtnLayout = null;
    target.btmBtmCop = null;
    target.mPriceWithoutCop = null;
    target.mBottomPic = null;
    target.mBottomPrice = null;
    target.mBottomSprice = null;
    target.mBottomCouponLayout = null;
    target.mBottomCoupon = null;

    // Listeners are cleared through the kept views, since the target's fields no longer point at
    // them; each kept view is then dropped.
    backView.setOnClickListener(null);
    backView = null;
    spLayoutView.setOnClickListener(null);
    spLayoutView = null;
    pLayoutView.setOnClickListener(null);
    pLayoutView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    btmBtnLayoutView.setOnClickListener(null);
    btmBtnLayoutView = null;
  }
}
