/*
 * Runs phone login in two modes. setLoginType swaps the second field between a password and an SMS
 * code, and submitLogin checks the input, hashes a password and queues LoginCnameCallback on
 * ThreadUtils. That callback calls loginWithCname, whose LoginUserCallback leads to applyUser,
 * which stores the user through UserDao with LoginFinishCallback. The fields userBean and loggedIn
 * decide what onBackPressed puts in the result. onActivityResult sets both when a registration
 * started here comes back.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.agreement.CancelableLoadingDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;
import com.pq.zc.core.util.ThreadUtils;

/**
 * Login screen: phone with password (dtype 0) or with an SMS code (dtype 1). The user the server
 * answers is stored through UserDao and handed back to the caller (request code 3001) as result
 * 789 with "requestCode", "state" and, after a login, "bean" (the user as JSON).
 */
public class LoginActivity extends BaseActivity {
    /**
     * The user that onBackPressed returns as JSON; it is read only when loggedIn is true.
     */
    UserBean userBean;
    /**
     * onActivityResult sets this to true only when userBean is non-null, so the bean extra is
     * never built from a null user on that path.
     */
    boolean loggedIn = false;

    /** 0: password, 1: SMS code; sent as the login's dtype. */
    private int loginType = 0;
    /**
     * A new dialog is made on each submit; hideLoading checks for null and showing, so it does
     * nothing when no login was started.
     */
    private CancelableLoadingDialog loadingDialog;
    /**
     * Created in initData and released in onDestroy; the null check there covers a screen
     * destroyed before initData ran.
     */
    private UserDao userDao;

    /**
     * Set by LoginActivity_ViewBinding and set back to null by its unbind, so they are only usable
     * between the two.
     */
    ImageView mBack;
    EditText phone;
    EditText psw;
    TextView smsSend;
    TextView typeSwitch;
    Button loginBtn;
    TextView register;
    TextView forget;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        super.initData();
        userDao = new UserDao();
    }

    @Override
    protected void initView() {
        super.initView();
        // Integer division, so with a unitSize of 80 the gap is 10 and the button is 48 square
        // with 10 padding on every side.
        int gap = unitSize / 8;
        int size = unitSize * 3 / 5;
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(size, size);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.setMargins(gap, gap, gap, gap);
        mBack.setLayoutParams(rlp);
        mBack.setPadding(gap, gap, gap, gap);
        phone.requestFocus();
        // Starting in password mode also clears the field and hides the SMS button.
        setLoginType(0);
    }

    public void onClicked(View v) {
        int id = v.getId();
        if (id == R.id.login_back) {
            onBackPressed();
        } else if (id == R.id.login_sms_get) {
            requestSmsCode();
        } else if (id == R.id.login_type) {
            // 1 - loginType turns 0 into 1 and 1 into 0; every switch also clears what was typed.
            setLoginType(1 - loginType);
        } else if (id == R.id.login_btn) {
            submitLogin();
        } else if (id == R.id.login_register) {
            // Request code 3002 is how onActivityResult tells a registration's result apart.
            startActivityForResult(new Intent(this, RegisterActivity.class), 3002);
        } else if (id == R.id.login_forget) {
            startActivity(new Intent(this, ForgetPSDActivity.class));
        }
    }

    /**
     * Any type other than 0 takes the SMS branch.
     */
    private void setLoginType(int type) {
        loginType = type;
        psw.setText("");
        if (type == 0) {
            psw.setHint(getString(R.string.login_psw_hint));
            psw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            smsSend.setVisibility(View.GONE);
            typeSwitch.setText(getString(R.string.login_by_code));
        } else {
            psw.setHint(getString(R.string.login_code_hint));
            psw.setInputType(InputType.TYPE_CLASS_NUMBER);
            smsSend.setVisibility(View.VISIBLE);
            // Each switch into code mode resets the send button to enabled with its default label.
            setSmsButtonState(true, getString(R.string.user_login_sms_get));
            typeSwitch.setText(getString(R.string.login_by_psw));
        }
    }

    /**
     * Shared with LoginSmsCallback and LoginCountdownCallback; a false enable makes the button
     * unclickable and gray.
     */
    final void setSmsButtonState(boolean enable, String text) {
        smsSend.setClickable(enable);
        smsSend.setText(text);
        smsSend.setTextColor(getResources().getColor(enable ? R.color.blueb : R.color.gray));
    }

    private void requestSmsCode() {
        String phoneNum = phone.getText().toString();
        // Only the length is checked: any 11 characters pass, while 10 digits are refused.
        if (phoneNum.length() != 11) {
            AppUtils.showToast("请正确填写手机号");
            return;
        }
        // Disabled before the request so it cannot be sent twice; LoginSmsCallback re-enables it
        // on error, and the countdown re-enables it at its end.
        setSmsButtonState(false, getString(R.string.user_login_sms_get));
        ShopApi.sendSms3(phoneNum, getApplicationContext().getString(R.string.my_app_name), new LoginSmsCallback(this));
    }

    private void submitLogin() {
        String phoneNum = phone.getText().toString();
        if (phoneNum.length() != 11) {
            AppUtils.showToast("请正确填写手机号");
            return;
        }
        String code = psw.getText().toString();
        // isEmpty does not trim, so a field holding only spaces is sent.
        if (TextUtils.isEmpty(code)) {
            AppUtils.showToast(loginType == 0 ? "请输入密码" : "请填写验证码");
            return;
        }
        // A password goes out in the form it was registered with.
        if (loginType == 0) {
            code = RegisterActivity.hashPassword(code);
        }
        // Shown before the background work starts; hideLoading or onBackPressed takes it down.
        showLoading();
        // The city lookup runs first; LoginCnameCallback goes on with loginWithCname either way.
        ThreadUtils.execute(new LoginCnameCallback(this, phoneNum, loginType, code));
    }

    /**
     * dtype is the loginType captured at submit, and code is already hashed in password mode.
     */
    final void loginWithCname(String phoneNum, int dtype, String cname, String code) {
        ShopApi.userLogin(phoneNum, dtype, code, cname, new LoginUserCallback(this));
    }

    /** Keeps the token for the API calls and stores the user as the only logged-in one. */
    final void applyUser(UserBean user) {
        // Stamped before the insert, so the stored row carries the moment of login.
        user.setLoginTime(System.currentTimeMillis());
        PreferenceUtils.put(this, "utoken", user.getUtoken());
        // The old row goes before the insert; LoginFinishCallback receives the outcome of the
        // insert.
        userDao.delete();
        userDao.insert(user, new LoginFinishCallback(this));
    }

    private void showLoading() {
        loadingDialog = new CancelableLoadingDialog(this);
        loadingDialog.show();
    }

    /**
     * Package-visible so the login callbacks can end the wait as well.
     */
    final void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A registration logs the new user in: its result is passed on to this screen's caller.
        if (requestCode == 3002 && data != null && data.getBooleanExtra("state", false)) {
            String json = data.getStringExtra("bean");
            // A missing or empty bean leaves userBean null and loggedIn false, and the screen
            // stays open.
            userBean = TextUtils.isEmpty(json) ? null : JSON.parseObject(json, UserBean.class);
            loggedIn = userBean != null;
            if (loggedIn) {
                onBackPressed();
            }
        }
    }

    /**
     * Every exit comes through here, including the back icon, the system back key and a finished
     * registration, so the caller always gets the result.
     */
    @Override
    public void onBackPressed() {
        // Dismissed before finish so the dialog is not left on a finishing window.
        hideLoading();
        Intent result = new Intent();
        result.putExtra("requestCode", 3001);
        result.putExtra("state", loggedIn);
        if (loggedIn) {
            result.putExtra("bean", JSON.toJSONString(userBean));
        }
        // requestCode and state are always set, and bean only after a login.
        setResult(789, result);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (userDao != null) {
            // The null check covers destruction before initData.
            userDao.release();
        }
    }
}
