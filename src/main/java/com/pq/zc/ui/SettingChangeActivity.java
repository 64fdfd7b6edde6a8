/*
 * Lets the user change the password or WeChat id with a phone number, an SMS code and a new value.
 * initData reads the type, pid and utoken from the intent before initView lays out and labels the
 * form for that type. requestSmsCode asks for a code for the typed number. submitChange checks
 * phone, code and new value, hashes a password, then sends everything with pid and utoken through
 * ShopApi. Replies go to SettingChangeSmsCallback and SettingChangeSaveCallback, which receive
 * this activity, and the result sent on back depends on saved and newValue.
 */
package com.pq.zc.ui;

import android.content.Intent;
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
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;

import io.realm.Realm;

/**
 * Changes the password (extra "type" 0) or the WeChat id (type 1) of the user given by the "pid"
 * and "utoken" extras, confirmed with an SMS code. Back returns result 999 with "state" (saved),
 * "type" and, for the WeChat id, "wechat".
 */
public class SettingChangeActivity extends BaseActivity {

    /** Writes a changed value into the stored user. */
    interface UserUpdater {
        /**
         * Takes the DAO to write through, the new value and a Realm transaction success callback
         * handed on to the write.
         */
        void update(UserDao dao, String value, Realm.Transaction.OnSuccess callback);
    }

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

    /** The change type from the intent (0 password, 1 WeChat id); SettingChangeSaveCallback reads it under this name. */
    int loginStateChanged;
    /**
     * The value last sent by submitChange, already hashed for a password; onBackPressed returns it
     * as "wechat" only after a saved WeChat change.
     */
    String newValue;
    /**
     * Returned as "state" on back; it starts false, so leaving without a save reports no change.
     */
    boolean saved = false;
    /**
     * Created in initData and released in onDestroy, where the null check covers a destroy before
     * initData ran.
     */
    UserDao userDao;
    private String pid;
    private String utoken;

    /** Only the WeChat id is kept locally; the stored user has no password. */
    final UserUpdater updater = (dao, value, callback) -> dao.updateWechat(pid, value, callback);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_change;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // A missing "type" extra falls back to 0, the password form.
        loginStateChanged = intent.getIntExtra("type", 0);
        pid = intent.getStringExtra("pid");
        utoken = intent.getStringExtra("utoken");
        userDao = new UserDao();
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes scale from unitSize: with 120 the back icon is 72 square with a margin and padding
        // of 15.
        int space = unitSize / 8;
        int back = unitSize * 3 / 5;
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(back, back);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setMargins(space, space, space, space);
        mBack.setLayoutParams(rl);
        mBack.setPadding(space, space, space, space);

        String what = loginStateChanged == 0 ? "密码" : "微信号";
        title.setText("修改" + what);

        // A single label params object, a quarter of the screen wide with half a unit of left
        // margin, is shared by the phone, code and new-value labels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 4, unitSize);
        layoutParams.setMargins(unitSize / 2, 0, 0, 0);
        phoneText.setLayoutParams(layoutParams);
        phoneText.setText("手机号");
        phoneEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, unitSize));

        smsText.setLayoutParams(layoutParams);
        smsText.setText("验证码");
        smsEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, unitSize));
        smsSend.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 3, unitSize));
        setSmsButtonState(true, getString(R.string.user_login_sms_get));

        newText.setLayoutParams(layoutParams);
        newText.setText("设置新" + what);
        newEdit.setHint("输入新的" + what);
        newEdit.setLayoutParams(new LinearLayout.LayoutParams(screenWidth / 2, unitSize));

        altText.setText(loginStateChanged == 0 ? "提示:密码" + getString(R.string.reg_psw_hint) : "提示:请填写正确的微信号");
        subtn.setText("确认修改");
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize);
        lp.setMargins(unitSize, unitSize, unitSize, 0);
        subtn.setLayoutParams(lp);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(getResources().getColor(R.color.red));
        gradientDrawable.setCornerRadius(unitSize);
        gradientDrawable.setAlpha(200);
        subtn.setBackground(gradientDrawable);
    }

    final void setSmsButtonState(boolean enable, String text) {
        smsSend.setClickable(enable);
        smsSend.setText(text);
        smsSend.setTextColor(getResources().getColor(enable ? R.color.blueb : R.color.gray));
    }

    private void requestSmsCode() {
        String phoneNum = phoneEdit.getText().toString();
        // Only the length is checked, so any 11 or more characters pass, digits or not.
        if (phoneNum.length() < 11) {
            AppUtils.showToast("请正确填写手机号");
            return;
        }
        // Clicks are blocked before the request, so a second tap cannot send again until the
        // button is enabled through setSmsButtonState.
        smsSend.setClickable(false);
        ShopApi.sendSms3(phoneNum, getApplicationContext().getString(R.string.my_app_name), new SettingChangeSmsCallback(this));
    }

    private void submitChange() {
        String phoneNum = phoneEdit.getText().toString();
        if (phoneNum.length() < 11) {
            AppUtils.showToast("请正确填写手机号");
            return;
        }
        String smsNum = smsEdit.getText().toString();
        // Only a length of at least 4 is checked here.
        if (smsNum.length() < 4) {
            AppUtils.showToast("请正确填写验证码");
            return;
        }
        String value = newEdit.getText().toString().trim();
        if (loginStateChanged == 0) {
            if (TextUtils.isEmpty(value)) {
                AppUtils.showToast("请填写密码");
                return;
            }
            // The lookaheads require 6 to 16 characters with at least one digit and one letter, so
            // "abc123" passes and "abcdefg" fails.
            if (!AppUtils.matches("(?=^.{6,16}$)(?=.*\\d)(?=.*[A-Za-z]).*$", value)) {
                AppUtils.showToast("密码格式不正确");
                return;
            }
            // Sent in the scrambled form the login sends.
            value = RegisterActivity.hashPassword(value);
        } else if (TextUtils.isEmpty(value)) {
            AppUtils.showToast("请填写微信号");
            return;
        }
        // Stored before the request so onBackPressed reports the value that was actually sent.
        newValue = value;
        // loginStateChanged goes to the server as the change type, so the same call serves both
        // forms.
        ShopApi.updatePassword(phoneNum, smsNum, loginStateChanged, newValue, pid, utoken, new SettingChangeSaveCallback(this));
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.set_change_back) {
            onBackPressed();
        } else if (id == R.id.set_change_sms_get) {
            requestSmsCode();
        } else if (id == R.id.set_change_sub) {
            submitChange();
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("state", saved);
        intent.putExtra("type", loginStateChanged);
        // Only a saved WeChat change carries the new id; a password change returns no value.
        if (saved && loginStateChanged == 1) {
            intent.putExtra("wechat", newValue);
        }
        // Result code 999 is set even when nothing was saved, so the caller must check "state".
        setResult(999, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userDao != null) {
            userDao.release();
        }
    }
}
