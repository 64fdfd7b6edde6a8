package com.pq.zc.core.agreement;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.pq.zc.core.R;
import com.pq.zc.core.bean.rotary.CopPrize;

/**
 * Shows the coupon or cash prize just won in the lucky draw; the button reports the choice to the
 * callback, which opens the prize's link.
 */
public class CouponDialog extends AgreementPopup {

    private CopPrize prize;

    public CouponDialog(Context context, CopPrize prize) {
        super(context, prize);
    }

    @Override
    protected void initArgs(Object... args) {
        super.initArgs(args);
        // args[0] must be the CopPrize passed to the constructor.
        this.prize = (CopPrize) args[0];
    }

    @Override
    protected void initView() {
        super.initView();
        // With no picture url the built-in prize picture is shown.
        if (TextUtils.isEmpty(prize.getSicon())) {
            image.setImageResource(R.mipmap.prize_cop);
        } else {
            Glide.with(getContext()).load(prize.getSicon()).into(image);
        }
        title.setText("恭喜您抽中");
        String text = prize.getSname();
        // The expiry line is added only when the prize has an end time.
        if (!TextUtils.isEmpty(prize.getEtime())) {
            text += "\n有效期至：" + prize.getEtime();
        }
        message.setText(text);
        // The button text depends on whether the prize has a link to open.
        button.setText(TextUtils.isEmpty(prize.getCurl()) ? "我知道了" : "立即领取");
    }
}
