/*
 * Builds a dialog that spans the full screen width and a third of its height, with a centered
 * background image and two text buttons. BaseDialog's constructor runs initArgs, initView and
 * initDialog in that order. That order fills the screen sizes before the layout code here uses
 * them, and creates the wrapped dialog before the click wiring runs. Clicks on either button reach
 * the callback's onClick, which can tell the buttons apart by their tags.
 */
package com.pq.zc.core.agreement;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pq.zc.core.R;

public class AuthDialog extends BaseDialog {

    ImageView bgImage;
    TextView authButton;
    TextView cancelButton;


    public AuthDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
    }

    @Override
    protected int getDialogHeight() {
        return screenHeight / 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.d_detail_auth;
    }

    @Override
    protected int getDialogWidth() {
        return screenWidth;
    }

    @Override
    protected void initDialog() {
        super.initDialog();

        // These calls must come after super.initDialog, because setClickListener does nothing
        // while the wrapped dialog is still null.
        setClickListener(R.id.d_detail_auth_btn);
        setClickListener(R.id.d_detail_auth_cancel);
    }

    @Override
    protected void initView() {
        super.initView();

        bgImage = (ImageView) findView(R.id.d_detail_auth_bg);
        authButton = (TextView) findView(R.id.d_detail_auth_btn);
        cancelButton = (TextView) findView(R.id.d_detail_auth_cancel);

        // The image is 80% of the screen width, centered in its parent; a 1080 px screen gives 864
        // px.
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams((int) (0.8 * screenWidth), RelativeLayout.LayoutParams.WRAP_CONTENT);
        llp.addRule(RelativeLayout.CENTER_IN_PARENT);
        bgImage.setLayoutParams(llp);

        GradientDrawable authBg = new GradientDrawable();
        authBg.setColor(Color.YELLOW);
        // With dpUnit 100, the corner radius is 50, the bottom margin is 50 and the padding is
        // 100, 25, 100, 33 (left, top, right, bottom).
        authBg.setCornerRadius(dpUnit / 2);

        RelativeLayout.LayoutParams authParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        authParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        authParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.d_detail_auth_bg);
        authParams.setMargins(0, 0, 0, dpUnit / 2);
        authButton.setPadding(dpUnit, dpUnit / 4, dpUnit, dpUnit / 3);
        authButton.setLayoutParams(authParams);
        authButton.setBackground(authBg);

        // Tag 1 marks the d_detail_auth_btn view and tag 2 the cancel view, so the callback's
        // onClick can tell which one was pressed.
        authButton.setTag(1);
        cancelButton.setTag(2);
    }

    @Override
    protected boolean isOutsideCancelable() {
        return true;
    }

    @Override
    protected float getDimAmount() {
        return 0.8f;
    }
}
