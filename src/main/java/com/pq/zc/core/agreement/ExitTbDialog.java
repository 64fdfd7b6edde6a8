/*
 * Shows a full-screen dialog with a centered panel at 80% of the screen width, an ad container and
 * two buttons whose clicks go to the callback. The ad is requested in initView as soon as the view
 * is built, before the dialog is shown. Both outside-touch and key cancelling are switched off, so
 * closing is left to the callback's handling of the two buttons.
 */
package com.pq.zc.core.agreement;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.R;
import com.pq.zc.core.util.AppUtils;

public class ExitTbDialog extends BaseDialog {


    private Activity activity;
    private FrameLayout adContainer;

    public ExitTbDialog(Activity activity) {
        super(activity);
        // Assigned after super() returns, after initView has run; the ad load there takes the
        // Activity from the dialog's context.
        this.activity = activity;
    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
    }

    @Override
    protected int getDialogHeight() {
        return screenHeight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_exittb;
    }

    @Override
    protected int getDialogWidth() {
        return screenWidth;
    }

    @Override
    protected void initDialog() {
        super.initDialog();

        setClickListener(R.id.d_exit_tb_close);
        setClickListener(R.id.d_exit_tb_sure);
    }

    @Override
    protected void initView() {
        super.initView();

        LinearLayout linearLayout = (LinearLayout) findView(R.id.d_exit_tb_layout);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(
                (int) (screenWidth * 0.8),
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.CENTER_IN_PARENT);
        linearLayout.setLayoutParams(llp);

        adContainer = (FrameLayout) findView(R.id.d_exit_tb_adv_content);

        // Tag 0 marks the close view and tag 1 the confirm view, so the callback can tell the two
        // clicks apart.
        findView(R.id.d_exit_tb_close).setTag(0);
        findView(R.id.d_exit_tb_sure).setTag(1);

        AdHelper adHelper = AdHelper.getInstance();
        // getContext() is the Activity passed to the constructor, so the cast holds. With a 1080
        // px screen, the last argument is dp2px of 108.
        adHelper.loadAd((Activity) getContext(), adContainer, AppUtils.dp2px(getContext(), (float) (screenWidth * 0.1)));
    }

    @Override
    protected boolean isOutsideCancelable() {
        return false;
    }

}
