/*
 * Shows a consent dialog 80% as wide as the screen, with a height that wraps its content, built on
 * BaseDialog's layout and view lookup. initView styles the white rounded panel and turns the two
 * bracketed titles in the policy sentence into colored links backed by PolicyLinkSpan. It also
 * styles the disagree and agree buttons, and initDialog then registers clicks for both buttons by
 * id.
 */
package com.pq.zc.core.agreement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pq.zc.core.R;

import org.jetbrains.annotations.NotNull;

public class AgreementDialog extends BaseDialog{
    private TextView policyText;
    private TextView contentText;
    private TextView disagreeButton;
    private TextView agreeButton;

    public AgreementDialog(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_d_argu;
    }

    @Override
    protected int getDialogWidth() {
        // The cast truncates toward zero, so a 1080-pixel screen gives 864 and a 1081-pixel screen
        // also gives 864 (from 864.8).
        return (int)((double)screenWidth*0.8);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected void initView() {
        super.initView();
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setCornerRadius(20);
        setContentBackground(gradientDrawable);

        policyText=(TextView) findView(R.id.d_argu_policy);
        SpannableString spannableString=new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        // Color and link the two document titles inside the brackets
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blueb)),8,12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blueb)),15,19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Offsets are end-exclusive character indices: 8 to 12 covers the four characters after
        // the first 《 and 15 to 19 those after the second, so editing the sentence means
        // recomputing all four pairs. Index 0 goes to the first title and 1 to the second.
        spannableString.setSpan(createLinkSpan(0),8,12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(createLinkSpan(1),15,19, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans, so
        // the titles would show in color but do nothing.
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        policyText.setText(spannableString);
        contentText=(TextView) findView(R.id.d_argu_content);

        disagreeButton=(TextView) findView(R.id.d_argu_disagree);
        disagreeButton.setText("不同意");
        GradientDrawable disagreeBg = new GradientDrawable();
        disagreeBg.setCornerRadius(dpUnit / 2);
        disagreeBg.setStroke(3, getResources().getColor(R.color.gray));
        disagreeButton.setBackground(disagreeBg);
        disagreeButton.setTag(2);

        agreeButton=(TextView) findView(R.id.d_argu_agree);
        agreeButton.setText("同意并继续");
        GradientDrawable agreeBg = new GradientDrawable();
        agreeBg.setCornerRadius(dpUnit / 2);
        agreeBg.setColor(getResources().getColor(R.color.green));
        agreeButton.setBackground(agreeBg);
        agreeButton.setTag(3);
    }

    @Override
    protected void initDialog() {
        super.initDialog();
        setClickListener(R.id.d_argu_disagree);
        setClickListener(R.id.d_argu_agree);
    }

    @NotNull
    private ClickableSpan createLinkSpan(final int index) {
        // Each call builds a new span that holds this dialog and the index it was given.
        return new PolicyLinkSpan(this, index);
    }
}
