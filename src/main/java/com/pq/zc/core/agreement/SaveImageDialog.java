/*
 * Shows a menu at the bottom of the screen, 90% of the screen width and 3 dpUnit tall, that slides
 * in from the bottom with duration 100 and closes on outside touch or key. The cancel button is
 * styled but hidden in initDialog, so the only click sent to the callback comes from the save
 * button.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.pq.zc.core.R;
import com.pq.zc.core.view.dialog.anim.AnimStyle;

public class SaveImageDialog extends BaseDialog {

    private Button sureButton;
    private Button cancelButton;

    public SaveImageDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogHeight() {
        return 3 * dpUnit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_bmenu;
    }

    @Override
    protected int getDialogWidth() {
        return 9 * screenWidth / 10;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        hideView(R.id.d_bmenu_btn_cancel);
        // Registered after super.initDialog, once the wrapper exists; an earlier call would be
        // ignored.
        setClickListener(R.id.d_bmenu_btn_sure);
    }

    @Override
    protected void initView() {
        super.initView();

        // Both buttons share this one LayoutParams and one GradientDrawable, so changing either
        // restyles both. The shared style is full width, dpUnit tall, 10 px margins, white fill, a
        // 2 px border and corner radius 15.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpUnit);
        llp.setMargins(10, 10, 10, 10);

        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setColor(Color.WHITE);
        buttonBg.setCornerRadius(15);
        buttonBg.setStroke(2, getContext().getResources().getColor(R.color.custom_bgcolor));

        sureButton = (Button) findView(R.id.d_bmenu_btn_sure);
        sureButton.setText("保存图片");
        sureButton.setLayoutParams(llp);
        sureButton.setBackground(buttonBg);

        cancelButton = (Button) findView(R.id.d_bmenu_btn_cancel);
        cancelButton.setText("取消");
        cancelButton.setLayoutParams(llp);
        cancelButton.setBackground(buttonBg);
    }

    @Override
    protected boolean isOutsideCancelable() {
        return true;
    }

    @Override
    protected boolean isKeyCancelable() {
        return true;
    }

    @Override
    protected int getAnimDuration() {
        return 100;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected AnimStyle getAnimStyle() {
        return AnimStyle.SlideBottom;
    }
}
