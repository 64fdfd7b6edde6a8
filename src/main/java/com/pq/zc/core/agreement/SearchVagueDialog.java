/*
 * Shows a search prompt with a header image, the keyword and a button row, in a dialog 4/5 of the
 * screen width and the full screen height. The keyword arrives through BaseDialog's argument array
 * in initArgs, which runs before initView places it. The cancel button and close image are laid
 * out but hidden in initDialog, so only the search button reports clicks to the callback.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pq.zc.core.R;
import com.pq.zc.core.glide.ResourceImageLoader;

public class SearchVagueDialog extends BaseDialog {

    private String keyword;

    public SearchVagueDialog(Context context, String keyword) {
        super(context, keyword);
    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
        // args[0] must be a String. keyword has no initializer, so the value set here during
        // super() is kept.
        this.keyword = (String) args[0];
    }

    @Override
    protected int getDialogHeight() {
        return screenHeight;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_vague;
    }

    @Override
    protected int getDialogWidth() {
        return 4 * screenWidth / 5;
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        hideView(R.id.search_vague_cancel);
        hideView(R.id.search_vague_close);
        setClickListener(R.id.search_vague_sure);
    }

    @Override
    protected void initView() {
        super.initView();

        int colorStart = getContext().getResources().getColor(R.color.custom_theme);

        ImageView mHead = (ImageView) findView(R.id.search_vague_head);
        // The header fills the dialog width at a third of that width in height; a width of 800
        // gives an 800 × 266 image.
        mHead.setLayoutParams(new LinearLayout.LayoutParams(getDialogWidth(), getDialogWidth() / 3));
        ResourceImageLoader.loadRoundedImage(getContext(), R.mipmap.ic_smart_srch, 20, true, true, false, false, mHead);

        TextView mWord = (TextView) findView(R.id.search_vague_word);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 * dpUnit);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        mWord.setLayoutParams(lp);
        mWord.setText(keyword);

        RelativeLayout mBtnLayout = (RelativeLayout) findView(R.id.search_vague_btn_layout);
        GradientDrawable btnLayoutBg = new GradientDrawable();
        btnLayoutBg.setColor(Color.WHITE);
        // Radii pairs run top-left, top-right, bottom-right, bottom-left, so only the bottom
        // corners are rounded, by 20 px.
        float[] bottomCorners = new float[]{0, 0, 0, 0, 20, 20, 20, 20};
        btnLayoutBg.setCornerRadii(bottomCorners);
        mBtnLayout.setBackground(btnLayoutBg);

        // Two buttons of width / 3 with equal outer margins. A width of 800 gives buttons of 266,
        // margins of (800 − 532) / 3 = 89, and a gap of 90 left between the buttons.
        int btnWidth = getDialogWidth() / 3;
        int btnHeight = (int) (0.8 * dpUnit);
        int margin = (getDialogWidth() - btnWidth * 2) / 3;

        TextView mCancel = (TextView) findView(R.id.search_vague_cancel);
        mCancel.setText("取 消");
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        llp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        llp.addRule(RelativeLayout.CENTER_VERTICAL);
        llp.setMargins(margin, dpUnit / 3, 0, dpUnit / 3);
        mCancel.setLayoutParams(llp);
        GradientDrawable cancelBg = new GradientDrawable();
        // A corner radius equal to the button height is at least half of it, so both buttons are
        // drawn as pills.
        cancelBg.setCornerRadius(btnHeight);
        cancelBg.setStroke(4, getContext().getResources().getColor(R.color.gray));
        mCancel.setBackground(cancelBg);

        TextView mSure = (TextView) findView(R.id.search_vague_sure);
        mSure.setText("立即搜索");
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.setMargins(0, dpUnit / 3, margin, dpUnit / 3);
        mSure.setLayoutParams(rlp);
        int colorEnd = getContext().getResources().getColor(R.color.red);
        // The search button's background is a left-to-right gradient from the theme color to red.
        GradientDrawable sureBg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{colorStart, colorEnd});
        sureBg.setCornerRadius(btnHeight);
        mSure.setBackground(sureBg);

        ImageView mClose = (ImageView) findView(R.id.search_vague_close);
        // The close icon is half a dpUnit square and sits one dpUnit below the element above it.
        LinearLayout.LayoutParams rp = new LinearLayout.LayoutParams(dpUnit / 2, dpUnit / 2);
        rp.gravity = Gravity.CENTER_HORIZONTAL;
        rp.setMargins(0, dpUnit, 0, 0);
        mClose.setLayoutParams(rp);
    }

    @Override
    protected boolean isOutsideCancelable() {
        return true;
    }
}
