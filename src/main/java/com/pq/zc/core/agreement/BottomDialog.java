/*
 * Builds a full-width white sheet at the bottom of the screen that slides in over 200 ms. initView
 * gives each channel view a tag equal to its index in ITEMS. initDialog registers the same views
 * with the shared click handler, so that tag tells the callback which channel was tapped. An
 * outside tap, the back key or the cancel view closes the sheet.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;

import com.pq.zc.core.R;
import com.pq.zc.core.view.dialog.anim.AnimStyle;

/**
 * Bottom share sheet. A tap on a channel reaches the callback with the channel's Integer tag:
 * 0 copy the token (淘口令), 1 copy the link, 2 WeChat friends, 3 WeChat moments, 4 QQ. The cancel
 * button only closes the sheet.
 */
public class BottomDialog extends BaseDialog {

    /**
     * The order of this array fixes each channel's number, so moving an entry changes what the
     * callback receives for it. The cancel view is not in the array, so it gets neither a tag nor
     * the shared listener.
     */
    private static final int[] ITEMS = {R.id.d_share_token, R.id.d_share_link, R.id.d_share_wechat,
            R.id.d_share_moments, R.id.d_share_qq};

    public BottomDialog(Context context) {
        super(context);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        return screenWidth;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_share;
    }

    @Override
    protected void initView() {
        super.initView();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        // GradientDrawable reads x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so only the two top corners are rounded, by 20 px.
        bg.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
        setContentBackground(bg);
        for (int i = 0; i < ITEMS.length; i++) {
            // For example, d_share_moments is at index 3 and gets the Integer tag 3.
            findView(ITEMS[i]).setTag(i);
        }
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        for (int id : ITEMS) {
            setClickListener(id);
        }
        // Cancel calls dismiss itself, so a tap on it never reaches the callback.
        findView(R.id.d_share_cancel).setOnClickListener(v -> dismiss());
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
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getAnimDuration() {
        return 200;
    }

    @Override
    protected AnimStyle getAnimStyle() {
        return AnimStyle.SlideBottom;
    }
}
