/*
 * Checks the phone number, SMS code and new password typed on the screen, then hands them to
 * ShopApi. Clicks arrive through onClick, which the binding wires to the back, get-code and submit
 * views. The get-code path calls ShopApi.sendSms. The submit path hashes the password twice before
 * ShopApi.forgetPassword, and the ForgetPsd callbacks handle the results. The view fields stay
 * null until the binding fills them.
 */
package com.pq.zc.ui;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.util.AppUtils;

/**
 * Password reset screen that sends the phone number, SMS code and new password to
 * ShopApi.forgetPassword.
 */
public class ForgetPSDActivity extends BaseActivity {

    ImageView mBack;
    TextView title;

    TextView phoneText;
    EditText phoneEdit;
    TextView smsText;
    EditText smsEdit;
    TextView smsSend;

    TextView newText;
    EditText newEdit;

    TextView altText;
    TextView subtn;

    private boolean busy = false;
    /**
     * Holds the typed text only briefly; it is replaced with the scrambled form before
     * forgetPassword is called.
     */
    private String newPassword;

    // encode, reverse the result, then encode again
    private String scramblePassword(String spsw) {
        char[] pw = AppUtils.hash(spsw).toCharArray();
        String sb = "";
        // The loop walks the first hash from its last char to its first, so an output of "a1b"
        // becomes "b1a" before the second hash.
        for (int i = pw.length - 1; i >= 0; i--) {
            sb += pw[i];
        }
        return AppUtils.hash(sb);
    }

    /**
     * Sets both clickability and colour, so a disabled button looks grey and ignores taps; within
     * this class only initView calls it, with true.
     */
    void setSmsButtonState(boolean enable, String text) {
        smsSend.setClickable(enable);
        smsSend.setText(text);
        if (enable) {
            smsSend.setTextColor(getResources().getColor(R.color.blueb));
        } else {
            smsSend.setTextColor(getResources().getColor(R.color.gray));
        }
    }

    private void requestSmsCode() {
        String phoneNum = phoneEdit.getText().toString();
        // Accepts any non-empty number of 11 or more characters; a 10-character entry gets the
        // toast instead, and no request is sent.
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11) {
            ShopApi.sendSms(phoneNum, getApplicationContext().getString(R.string.my_app_name), 1, new ForgetPsdSmsCallback(this));
        } else {
            AppUtils.showToast("请正确填写手机号");
        }
    }

    /**
     * The checks run in the order phone, code, password; the first failure shows its toast and
     * stops, so at most one message appears per tap.
     */
    private void submitChangePassword() {
        String phoneNum = phoneEdit.getText().toString();
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() >= 11) {
            String smsNum = smsEdit.getText().toString();
            // The code needs at least 4 characters; longer codes are sent as typed.
            if (!TextUtils.isEmpty(smsNum) && smsNum.length() >= 4) {
                newPassword = newEdit.getText().toString();
                if (TextUtils.isEmpty(newPassword)) {
                    AppUtils.showToast("请填写密码");
                    return;
                }
                // The pattern requires 6 to 16 characters, at least one digit and at least one
                // Latin letter: "abc123" passes, while "abcdefg" fails for lack of a digit.
                if (!AppUtils.matches("(?=^.{6,16}$)(?=.*\\d)(?=.*[A-Za-z]).*$", newPassword)) {
                    AppUtils.showToast("密码格式不正确");
                    return;
                }
                // Only the scrambled value is passed to ShopApi, not the typed text.
                newPassword = scramblePassword(newPassword);
                ShopApi.forgetPassword(phoneNum, smsNum, 0, newPassword, new ForgetPsdResetCallback(this));
            } else {
                AppUtils.showToast("请正确填写验证码");
            }
        } else {
            AppUtils.showToast("请正确填写手机号");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_change;
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // With unitSize 80, space is 10 and the back icon becomes 48 by 48, with 10 px margins and
        // padding.
        int space = unitSize / 8;
        int banck = unitSize * 3 / 5;
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(banck, banck);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setMargins(space, space, space, space);
        mBack.setLayoutParams(rl);
        mBack.setPadding(space, space, space, space);

        title.setText("修改登录密码");

        // One params object is shared by the three label views, so changing it later changes all
        // their widths and left margins together.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, unitSize);

        layoutParams.setMargins(unitSize / 2, 0, 0, 0);
        phoneText.setLayoutParams(layoutParams);
        phoneText.setText("手机号");
        phoneEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, unitSize));

        smsText.setLayoutParams(layoutParams);
        smsText.setText("验证码");
        // The code field and the get-code button each take a third of the screen width, side by
        // side.
        smsEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, unitSize));
        smsSend.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, unitSize));
        setSmsButtonState(true, "获取验证码");

        newText.setLayoutParams(layoutParams);
        newText.setText("设置新" + "密码");
        newEdit.setHint("输入新的" + "密码");
        newEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, unitSize));

        altText.setText("提示:密码" + getString(R.string.reg_psw_hint));
        subtn.setText("确认修改");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize);
        lp.setMargins(unitSize, unitSize, unitSize, 0);
        subtn.setLayoutParams(lp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.red));
        // A corner radius of unitSize on a button unitSize tall gives fully rounded ends; alpha
        // 200 of 255 makes the red slightly see-through.
        gradientDrawable.setCornerRadius(unitSize);
        gradientDrawable.setAlpha(200);
        subtn.setBackground(gradientDrawable);
    }

    /**
     * The ids here match the three views the binding gives click listeners; any other id is
     * ignored.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set_change_back) {
            finish();
        } else if (id == R.id.set_change_sms_get) {
            requestSmsCode();
        } else if (id == R.id.set_change_sub) {
            submitChangePassword();
        }
    }
}
