/*
 * Registration screen. Phone number, password and SMS code fields drive the send-code and register
 * buttons. Typing in the phone field enables the send-code button once the text is 11 characters
 * long. The register button checks the fields and the agreement checkbox, hashes the password and
 * hands the request to ThreadUtils.execute with RegisterCnameCallback. Callback classes then call
 * back into callRegisterApi, saveUser and dismissLoading. Leaving the screen returns the login
 * result to the caller through setResult.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.agreement.CancelableLoadingDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.utils.AgreementLinks;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.ThreadUtils;

public class RegisterActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    /**
     * loggedUser and loggedIn are not set in this class; onBackPressed reads them to build the
     * result returned to the caller.
     */
    UserBean loggedUser;
    boolean loggedIn = false;

    boolean smsEnabled;
    boolean pendingRequest;
    /**
     * Set on every phone-field text change to whether the text is exactly 11 characters long.
     */
    private boolean phoneValid;

    private CancelableLoadingDialog loadingDialog;
    private UserDao userStore;

    ImageView mBack;
    EditText phone;
    ImageView phoneClear;
    EditText psw;
    ImageView pswClear;
    EditText smscode;
    TextView sendSmsBtn;
    CheckBox checkBox;
    Button reg;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        super.initData();
        userStore = new UserDao();
    }

    @Override
    protected void initView() {
        super.initView();
        // Sizes derive from unitSize; with unitSize 120 the back icon is 72 pixels square with a
        // 15-pixel margin and padding.
        int gap = unitSize / 8;
        int size = unitSize * 3 / 5;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size, size);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.setMargins(gap, gap, gap, gap);
        mBack.setLayoutParams(rlp);
        mBack.setPadding(gap, gap, gap, gap);

        size = unitSize / 3;
        // One params object is shared by both clear icons; with unitSize 120 each is 40 by 40,
        // aligned right and centered vertically.
        rlp = new RelativeLayout.LayoutParams(size, unitSize / 3);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);

        // The activity itself watches the phone field, while the password and SMS code fields use
        // separate watcher objects.
        phone.requestFocus();
        phone.addTextChangedListener(this);
        phoneClear.setLayoutParams(rlp);
        psw.addTextChangedListener(pswWatcher);
        pswClear.setLayoutParams(rlp);
        smscode.addTextChangedListener(smsCodeWatcher);

        // The send-code button wraps its text width, takes half a unit of height, and starts
        // unclickable until the phone field reaches 11 characters.
        size  = unitSize / 2;
        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                size);
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        sendSmsBtn.setLayoutParams(rlp);
        sendSmsBtn.setOnClickListener(this);
        sendSmsBtn.setClickable(false);

        // With unitSize 120 the register button is 108 high, with 60 side margins and 120 above
        // and below.
        int height = (int) (unitSize * 0.9);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        lp.setMargins(unitSize/2, unitSize, unitSize / 2, unitSize);
        reg.setLayoutParams(lp);
        reg.setOnClickListener(this);


    }

    /**
     * The Intent carries the login state and, only when logged in, the user as a JSON string, so
     * the caller can restore the session without reading storage.
     */
    @Override
    public void onBackPressed() {
        dismissLoading();
        Intent result = new Intent();
        result.putExtra("requestCode", 3002);
        result.putExtra("state", loggedIn);
        if (loggedIn) {
            result.putExtra("bean", JSON.toJSONString(loggedUser));
        }
        setResult(890, result);
        finish();
    }

    /**
     * Handles back, the clear icons, the two agreement pages and the switch to LoginActivity; the
     * send-code and register buttons go through onClick instead.
     */
    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.reg_back) {
            onBackPressed();
        } else if (id == R.id.reg_phone_clear) {
            phone.setText("");
        } else if (id == R.id.reg_psw_clear) {
            psw.setText("");
        } else if (id == R.id.reg_private) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("link", AgreementLinks.privacyPolicyUrl(this));
            startActivity(intent);
        } else if (id == R.id.reg_arguments) {
            Intent intent = new Intent(this, HtmlActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("link", AgreementLinks.userAgreementUrl(this));
            startActivity(intent);
        } else if (id == R.id.reg_login) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Any change to the phone text re-evaluates the length, so deleting one digit of a
        // complete number disables the send-code button again.
        phoneValid = charSequence.length() == 11;
        updateSmsButton(phoneValid, "");
    }

    private TextWatcher smsCodeWatcher = new RegisterTextWatcher(this);

    private TextWatcher pswWatcher = new PswWatcher(this);

    /**
     * An empty text keeps the current label, so only the color and clickability change, as the
     * phone watcher does.
     */
    void updateSmsButton(boolean enabled, String text) {
        if (!TextUtils.isEmpty(text)) {
            sendSmsBtn.setText(text);
        }
        sendSmsBtn.setTextColor(enabled? getResources().getColor(R.color.darkgray): getResources().getColor(R.color.grey));
        sendSmsBtn.setClickable(enabled);
    }

    /**
     * Guards the two action buttons; the register branch checks each field in turn and stops at
     * the first empty one with its own toast.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.reg_smscode_get) {
            if (TextUtils.isEmpty(phone.getText().toString())) {
                AppUtils.showToast("手机号不能为空");
                return;
            }
            smscode.requestFocus();
            requestSmsCode();
        } else if (id == R.id.reg_btn) {
            if (TextUtils.isEmpty(phone.getText().toString())) {
                AppUtils.showToast("手机号不能为空");
                return;
            }

            if (TextUtils.isEmpty(smscode.getText().toString())) {
                AppUtils.showToast("请填写验证码");
                return;
            }

            if (TextUtils.isEmpty(psw.getText().toString())) {
                AppUtils.showToast("请输入密码");
                return;
            }
            phone.clearFocus();
            smscode.clearFocus();
            submitRegistration();
        }
    }

    final void onSmsCodeSent() {
    }

    /**
     * Hashes the password, reverses the hash string, then hashes that; if the first hash were
     * "ab12" the second hash would be taken of "21ba". Only this result, never the typed text, is
     * sent on.
     */
    static String hashPassword(String psw) {
        String temp = AppUtils.hash(psw);
        char[] pswChars = temp.toCharArray();
        String basedPsw = "";
        for (int i = pswChars.length - 1; i >= 0; i--) {
            basedPsw = basedPsw + pswChars[i];
        }
        basedPsw = AppUtils.hash(basedPsw);
        return basedPsw;
    }

    final void callRegisterApi(String pid, String psw, String smscode, String recommenderid) {
        ShopApi.register(pid, psw, smscode, recommenderid, new RegisterUserCallback(this));
    }

    /**
     * The login time is stamped just before the insert, so the stored record reflects when
     * registration finished.
     */
    void saveUser(UserBean ub) {
        ub.setLoginTime(System.currentTimeMillis());
        userStore.insert(ub, new SaveUserCallback(this));
    }

    /**
     * Safe to call when no dialog was ever shown or it was already closed.
     */
    final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * A new dialog is built on each call and replaces the reference to the previous one.
     */
    private void showLoading() {
        loadingDialog = new CancelableLoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Reads and hashes the inputs, repeats the non-empty checks, then requires the agreement
     * checkbox before starting the background registration.
     */
    private void submitRegistration() {
        showLoading();

        String pid = phone.getText().toString();
        String psw = hashPassword(this.psw.getText().toString());
        String smscode = this.smscode.getText().toString();

        if (TextUtils.isEmpty(pid)) {
            AppUtils.showToast("手机号不能为空");
            return;
        }

        if (TextUtils.isEmpty(psw)) {
            AppUtils.showToast("密码不能为空");
            return;
        }

        if (TextUtils.isEmpty(smscode)) {
            AppUtils.showToast("未填写验证码");
            return;
        }

        // The checkbox is checked last, after the other fields pass, so an unticked agreement is
        // reported only for otherwise complete input.
        if (!checkBox.isChecked()) {
            dismissLoading();
            AppUtils.showToast("请阅读底部用户协议并勾选“同意”按钮");
            return;
        }
        // The phone number, hashed password and code are handed off so the follow-up work runs
        // through ThreadUtils rather than on the click handler.
        ThreadUtils.execute(new RegisterCnameCallback(this, pid, psw, smscode));
    }

    private void requestSmsCode() {
        ShopApi.sendSms(phone.getText().toString(),
                getApplicationContext().getString(R.string.my_app_name),
                0,
                new SmsSendCallback(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // userStore is null if the activity is destroyed before initData runs.
        if (userStore != null) {
            userStore.release();
        }
    }
}
