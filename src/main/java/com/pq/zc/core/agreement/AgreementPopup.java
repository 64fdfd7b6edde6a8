/*
 * Sets up a white dialog with rounded corners, 80% of the screen wide and as tall as its content.
 * initView finds the picture, title, message and button views and keeps them in protected fields.
 * Subclasses call super.initView first and then set their own images and texts on those fields.
 * initDialog wires the button to the shared click handler and the close mark to dismiss.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pq.zc.core.R;

/**
 * Base of the lucky-draw popups (login prompt, won prize): a picture, a title, a message and one
 * button. The button reaches the callback's onClick; the close mark and the back key close the
 * popup, which reaches onClose.
 */
public abstract class AgreementPopup extends BaseDialog {

    /**
     * Null until initView runs, so a subclass may touch these only after its super.initView call.
     */
    protected ImageView image;
    protected TextView title;
    protected TextView message;
    protected TextView button;

    public AgreementPopup(Context context, Object... args) {
        super(context, args);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogWidth() {
        // For example, a screenWidth of 1080 px gives 864 px.
        return (int) (0.8 * screenWidth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_popup;
    }

    @Override
    protected void initView() {
        super.initView();
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(20);
        setContentBackground(bg);

        image = (ImageView) findView(R.id.d_popup_img);
        title = (TextView) findView(R.id.d_popup_title);
        message = (TextView) findView(R.id.d_popup_content);
        button = (TextView) findView(R.id.d_popup_sure);
        GradientDrawable btn = new GradientDrawable();
        btn.setColor(getResources().getColor(R.color.red));
        btn.setCornerRadius(dpUnit / 2);
        button.setBackground(btn);
        // The single button carries tag 1, the same way BottomDialog tags its channel views with
        // their indexes.
        button.setTag(1);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        setClickListener(R.id.d_popup_sure);
        // The close mark calls dismiss directly, not the click handler, so it never reaches
        // onClick.
        findView(R.id.d_popup_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected boolean isKeyCancelable() {
        // Only the back key is enabled here, because isOutsideCancelable is not overridden, unlike
        // in BottomDialog.
        return true;
    }
}
