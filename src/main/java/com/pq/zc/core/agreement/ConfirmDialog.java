/*
 * Shows a titled dialog, 80% of the screen width and 3 dpUnit tall, in which only the confirm
 * button stays visible and reports clicks to the callback. The title travels through BaseDialog's
 * argument array into initArgs, which runs before initView puts it on the text view.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pq.zc.core.R;

public class ConfirmDialog extends BaseDialog {

    private String title;

    public ConfirmDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
        // args[0] must be a String. title has no initializer, so the value set here during super()
        // is kept.
        this.title = (String) args[0];
    }

    @Override
    protected int getDialogHeight() {
        // The height is the title's 2 dpUnit plus the buttons' 1 dpUnit.
        return 3 * dpUnit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_base;
    }

    @Override
    protected int getDialogWidth() {
        return (int) (0.8 * screenWidth);
    }

    @Override
    protected void initDialog() {
        super.initDialog();

        // The cancel view is laid out in initView but hidden here, and only the confirm view is
        // wired to the callback.
        hideView(R.id.d_base_cancel);
        setClickListener(R.id.d_base_sure);
    }

    @Override
    protected void initView() {
        super.initView();

        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(20);
        setContentBackground(bg);

        TextView mTitle = (TextView) findView(R.id.d_base_title);
        mTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 * dpUnit));
        mTitle.setText(title);

        TextView mCancel = (TextView) findView(R.id.d_base_cancel);
        mCancel.setText("取消");
        // Each button is half the dialog width minus 15 px. With margins of 10 + 4 and 4 + 10, the
        // pair takes the width minus 2 px; a width of 1000 gives 485 + 485 + 28 = 998.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(getDialogWidth() / 2 - 15, dpUnit);
        llp.setMargins(10, 0, 4, 0);
        mCancel.setLayoutParams(llp);

        TextView mSure = (TextView) findView(R.id.d_base_sure);
        mSure.setText("确定");
        LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(getDialogWidth() / 2 - 15, dpUnit);
        rlp.setMargins(4, 0, 10, 0);
        mSure.setLayoutParams(rlp);
    }
}
