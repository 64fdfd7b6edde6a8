/*
 * Shows a product image, an optional ad and two buttons for the WareBean passed in. The sure
 * button calls onSureClick, which shows a LoadingDialog and then either opens the stored short
 * link or asks ConvertApi to convert the ware's id. In that second case GoTaobaoConvertCallback
 * takes the reply, writes back into ware, and calls openLink or openFallbackLink and then
 * dismissAll here. The close button dismisses through GoTaobaoCancelListener. The buttons use
 * their own listeners, so the DialogCallback gets only show and close events, not clicks.
 */
package com.pq.zc.core.agreement;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.R;
import com.pq.zc.core.api.convert.ConvertApi;
import com.pq.zc.core.base.BaseApplication;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.glide.CornerRadiiTransform;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.ImageUrlUtil;

public class GoTaobaoDialog extends BaseDialog {

    private Activity activity;
    private FrameLayout adContainer;
    /**
     * Package-private so that GoTaobaoConvertCallback can write the converted links into it.
     */
    WareBean ware;
    /**
     * A new LoadingDialog is created on every sure click. dismissAll reads this field, so
     * dismissAll must only run after showLoading.
     */
    private LoadingDialog loadingDialog;

    public GoTaobaoDialog(Activity activity, WareBean ware) {
        super(activity, ware);
        // ware is also set in initArgs, because initView needs it during super(); this line stores
        // the same object again.
        this.ware = ware;
        this.activity = activity;
    }

    void openLink(String url) {
        AppUtils.openLink(this.getContext(), url);
    }

    /**
     * With a stored short link, the link opens right away; otherwise it is converted first. Both
     * paths close this dialog and the loading dialog through dismissAll.
     */
    void onSureClick() {
        showLoading();
        String crslink = ware.getCrslink();
        if (!TextUtils.isEmpty(crslink)) {
            openLink(crslink);
            dismissAll();
        } else {
            ConvertApi.convertLink(ware.getSid(), new GoTaobaoConvertCallback(GoTaobaoDialog.this));
        }
    }

    private void showLoading() {
        loadingDialog = new LoadingDialog(getContext());
        loadingDialog.show();
    }

    void openFallbackLink() {
        // A ware with a positive coupon value falls back to getCllink, otherwise to getSllink; a
        // coupon of 5.0 picks cllink and 0.0 picks sllink.
        String fallbackLink = ware.getCoupon() > 0.0F ? ware.getCllink() : ware.getSllink();
        openLink(fallbackLink);
    }

    public void loadImage(ImageView view, String img, float[] corners) {
        if (!TextUtils.isEmpty(img)) {
            // Asks for a 500 px sized image URL, then applies the rounded-corner transform given
            // by corners.
            String resizedUrl = ImageUrlUtil.resizeUrl(img, 500);
            RequestOptions options = ((RequestOptions) BaseApplication.getLoadingOptions()
                    .override(-1, -2)
                    .centerCrop())
                    .transform(new CornerRadiiTransform(this.getContext(), corners));
            com.bumptech.glide.Glide.with(getContext())
                    .asBitmap()
                    .load(resizedUrl).apply(options)
                    .into(view);
        }
    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
        // args[0] must be the WareBean. It is read here so that initView can load its image.
        this.ware = (WareBean) args[0];
    }

    @Override
    protected int getDialogHeight() {
        return screenHeight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_go_taobao;
    }

    @Override
    protected int getDialogWidth() {
        return screenWidth;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayout layout = (LinearLayout) findView(R.id.d_go_tb_layout);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                (int) (screenWidth * 0.8),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.setLayoutParams(llp);

        GradientDrawable sureBg = new GradientDrawable();
        sureBg.setColor(getResources().getColor(R.color.yellow));
        sureBg.setCornerRadius(dpUnit / 2);
        // With a 1000 px screen and dpUnit 120: the margin is 20, the panel 800, and each button
        // (800 − 80) / 2 = 360 wide. With 20 px on each side, the two buttons fill 2 × 400 = 800,
        // and each is 96 tall.
        int margin = dpUnit / 6;
        int layoutWidth = (int) (screenWidth * 0.8);
        int buttonsWidth = layoutWidth - (4 * margin);
        int buttonWidth = buttonsWidth / 2;

        TextView sure = (TextView) findView(R.id.d_go_tb_sure);
        int buttonHeight = dpUnit * 8 / 10;
        LinearLayout.LayoutParams slp = new LinearLayout.LayoutParams(buttonWidth, buttonHeight);
        slp.setMargins(margin, 0, margin, margin);
        sure.setLayoutParams(slp);
        sure.setBackground(sureBg);
        sure.setOnClickListener(new GoTaobaoSureListener(this));

        GradientDrawable closeBg = new GradientDrawable();
        closeBg.setColor(Color.WHITE);
        closeBg.setCornerRadius(dpUnit / 2);
        closeBg.setStroke(4, getResources().getColor(R.color.yellow));

        TextView close = (TextView) findView(R.id.d_go_tb_close);
        // The close button reuses the same slp object, so both buttons share size and margins, and
        // any change to slp affects both.
        close.setLayoutParams(slp);
        close.setBackground(closeBg);
        close.setTextColor(getResources().getColor(R.color.yellow));
        close.setOnClickListener(new GoTaobaoCancelListener(this));


        FrameLayout imgLayout = (FrameLayout) findView(R.id.d_go_tb_img_layout);
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin is half the image's side (5 dpUnit / 2), which pulls the image
        // frame upward; with dpUnit 120 the image is 300 px and the margin is −150.
        rlp.setMargins(0, -(5 * dpUnit / 2) / 2, 0, 0);
        rlp.gravity = Gravity.CENTER_HORIZONTAL;
        imgLayout.setPadding(2, 2, 2, 2);

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(20);
        bg.setStroke(2, getContext().getResources().getColor(R.color.red));
        imgLayout.setBackground(bg);
        imgLayout.setLayoutParams(rlp);

        ImageView mImage = (ImageView) findView(R.id.d_go_tb_img);
        mImage.setLayoutParams(new FrameLayout.LayoutParams(5 * dpUnit / 2, 5 * dpUnit / 2));
        loadImage(mImage, ware.getSicon(), new float[]{20.0F, 20.0F, 20.0F, 20.0F});

        adContainer = (FrameLayout) findView(R.id.d_go_tb_adv_content);
        // When the ad switch reads 0, no ad is loaded and the container stays empty. This is the
        // last step, so the early return skips nothing else.
        if (AppUtils.getAdSwitch(getContext()) == 0) {
            return;
        }
        AdHelper adHelper = AdHelper.getInstance();
        adHelper.loadAd((Activity) getContext(), adContainer, AppUtils.dp2px(getContext(), (float) (screenWidth * 0.1)));
    }


    @Override
    protected boolean isOutsideCancelable() {
        return true;
    }

    public void dismissAll() {
        this.dismiss();
        // The loading dialog is closed only if it is still showing.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
