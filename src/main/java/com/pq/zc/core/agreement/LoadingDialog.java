package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.pq.zc.core.R;

/**
 * Small centred spinner with a line of text, shown while a request runs. Neither the back key nor
 * an outside tap closes it; the caller dismisses it.
 */
public class LoadingDialog extends BaseDialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogHeight() {
        // A fixed square of three dp units on each side.
        return 3 * dpUnit;
    }

    @Override
    protected int getDialogWidth() {
        return 3 * dpUnit;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_loading;
    }

    @Override
    protected void initView() {
        super.initView();
        GradientDrawable bg = new GradientDrawable();
        // Translucent black: the alpha byte CC is 204 of 255, about 80%.
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(20);
        setContentBackground(bg);
        TextView text = (TextView) findView(R.id.d_loading_text);
        text.setText(getMessage());
    }

    /**
     * Subclasses override this to change the text; it is read once, in initView.
     */
    protected String getMessage() {
        return "加载中...";
    }

    @Override
    protected float getDimAmount() {
        // Light dimming behind the spinner, 0.2 of full dark.
        return 0.2f;
    }
}
