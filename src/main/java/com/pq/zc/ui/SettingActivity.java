/*
 * Settings screen that lays out the password, wechat, login and log-off rows and sends the user
 * either to SettingChangeActivity or back to the caller. initData loads the stored user once, and
 * isLoggedIn, the click handler and logout all read that currentUser. Changes made in
 * SettingChangeActivity come back with result code 999 and set loginStateChanged, which
 * onBackPressed reports under result code 900 with reqcode 3003; logout and returnToLogin also
 * finish with 900 but carry different extras.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pq.zc.core.agreement.LogoffDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;

public class SettingActivity extends BaseActivity {

    ImageView mBack;
    RelativeLayout pswLayout;
    TextView pswText;
    ImageView pswArrow;
    RelativeLayout wechatLayout;
    TextView wechatTexta;
    TextView wechatTextb;
    ImageView wechatArrow;
    TextView loginBtn;
    TextView logoffBtn;

    private UserDao userDao;
    private UserBean currentUser;
    private boolean loginStateChanged = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        super.initData();

        userDao = new UserDao();
        currentUser = userDao.getUser();
    }

    @Override
    protected void initView() {
        super.initView();

        // All sizes derive from unitSize; with unitSize 100 the back icon is 60 square with 12
        // padding, row icons are 40 square and rows are 100 high.
        int padding = unitSize / 8;
        int backSize = unitSize * 3 / 5;
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(backSize, backSize);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(lp1);
        mBack.setPadding(padding, padding, padding, padding);

        int height = (int) (unitSize * 0.4);
        // lp1 is reused for both arrows, so each sits right-aligned, vertically centred and half a
        // unit from the right edge.
        lp1 = new RelativeLayout.LayoutParams(height, height);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp1.setMargins(0, 0, unitSize / 2, 0);
        pswText.setText("修改密码");
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, unitSize);
        lp2.setMargins(unitSize / 2, 0, 0, 0);
        pswText.setLayoutParams(lp2);
        Drawable drawable= getResources().getDrawable(R.mipmap.ic_set_psw);
        drawable.setBounds(0, 0, height, height);
        pswText.setCompoundDrawables(drawable, null, null, null);
        pswText.setCompoundDrawablePadding(20);
        pswArrow.setLayoutParams(lp1);

        wechatTexta.setText("修改微信号");
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, unitSize);
        lp3.setMargins(unitSize / 2, 0, 20, 0);
        wechatTexta.setLayoutParams(lp3);
        drawable = getResources().getDrawable(R.mipmap.ic_set_wechat);
        drawable.setBounds(0, 0, height, height);
        wechatTexta.setCompoundDrawables(drawable, null, null, null);
        wechatTexta.setCompoundDrawablePadding(20);
        // The current wechat id is shown only when one is stored; otherwise the layout's own text
        // stays.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getWechat())) {
            wechatTextb.setText(getString(R.string.setting_wechat_my, currentUser.getWechat()));
        }
        wechatArrow.setLayoutParams(lp1);

        //登录按钮
        if (isLoggedIn()) {
            loginBtn.setText(getString(R.string.setting_btn_loginb));
        }
        else {
            loginBtn.setText(getString(R.string.setting_btn_logina));
        }
        lp3 = new LinearLayout.LayoutParams((int) (screenWidth * 0.8), unitSize);
        lp3.setMargins(0, 0, 0, unitSize / 4);
        lp3.gravity = Gravity.CENTER_HORIZONTAL;
        loginBtn.setLayoutParams(lp3);
        GradientDrawable mask = new GradientDrawable();
        mask.setCornerRadius(20);
        mask.setColor(getResources().getColor(R.color.red));
        mask.setAlpha(200);
        loginBtn.setBackground(mask);

        //注销按钮
        logoffBtn.setLayoutParams(lp3);
        mask = new GradientDrawable();
        mask.setCornerRadius(20);
        mask.setColor(getResources().getColor(R.color.white));
        mask.setStroke(2, getResources().getColor(R.color.lightgray));
        logoffBtn.setBackground(mask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 999 carries "state" for success and "type", where 1 means the wechat id changed
        // and its label is refreshed; a failed change returns without a toast and also resets
        // loginStateChanged to false.
        if (resultCode == 999) {
            loginStateChanged = data.getBooleanExtra("state", false);
            if (!loginStateChanged) return;

            int type = data.getIntExtra("type", -1);
            if (type == 1) {
                String wechat = data.getStringExtra("wechat");
                wechatTextb.setText(getString(R.string.setting_wechat_my, wechat));
            }
            AppUtils.showToast("修改成功");
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("reqcode", 3003);
        intent.putExtra("state", loginStateChanged);
        setResult(900, intent);
        finish();
    }

    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.setting_back) {
            finish();
            return;
        }

        // Both change rows need a signed-in user, which also keeps currentUser non-null for the
        // pid and utoken extras below.
        if ((id == R.id.setting_psw_layout || id == R.id.setting_wechat_layout) && !isLoggedIn()) {
            AppUtils.showToast("登录已失效,请重新登录");
            return;
        }

        Intent intent;
        int reqcode;

        // type 0 asks SettingChangeActivity for a password change and type 1 for a wechat change;
        // request codes 3004 and 3005 tell the two apart.
        if (id == R.id.setting_psw_layout) {
            intent = new Intent(SettingActivity.this, SettingChangeActivity.class);
            intent.putExtra("type", 0);
            intent.putExtra("pid", currentUser.getPid());
            intent.putExtra("utoken", currentUser.getUtoken());
            reqcode = 3004;
        }
        else if (id == R.id.setting_wechat_layout) {
            intent = new Intent(SettingActivity.this, SettingChangeActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("pid", currentUser.getPid());
            intent.putExtra("utoken", currentUser.getUtoken());
            reqcode = 3005;
        }
        else {
            // The login button toggles between logout and returning to log in; these branches and
            // the log-off button return early, so no activity is started for them.
            if (id == R.id.setting_login_btn) {
                if (isLoggedIn()) {
                    logout();
                } else {
                    returnToLogin();
                }
            }
            else if (id == R.id.setting_logoff_btn) {
                confirmLogoff();
            }
            return;
        }

        startActivityForResult(intent, reqcode);
    }

    /**
     * Signed in means a stored user with both a non-empty pid and a non-empty utoken.
     */
    private boolean isLoggedIn() {
        if (currentUser == null || TextUtils.isEmpty(currentUser.getPid())) return false;
        return !TextUtils.isEmpty(currentUser.getUtoken());
    }

    final void syncUserInfo() {
        // Passes the user's phone, pid and utoken to ShopApi.logout with a callback holding this
        // activity; currentUser must be non-null here.
        ShopApi.logout(currentUser.getPhone(), currentUser.getPid(), currentUser.getUtoken(),
                new SettingLogoutCallback(this));
    }

    //退出登录
    final void logout() {
        // Deletes the stored user by pid, empties the utoken preference and reports logout=true
        // under result 900; any exception is only printed, and finish runs either way.
        try {
            //删除数据库记录
            if (userDao != null) {
                userDao.delete(currentUser.getPid());
            }
            currentUser = null;
            PreferenceUtils.put(this, "utoken", "");

            loginBtn.setText(getString(R.string.setting_btn_logina));
            Intent intent = new Intent();
            intent.putExtra("reqcode", 3003);
            intent.putExtra("logout", true);
            setResult(900, intent);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        finish(); //退出页面
    }

    //注销界面
    private void confirmLogoff() {
        LogoffDialog dialog = new LogoffDialog(SettingActivity.this);
        dialog.setCallback(new SettingDialogListener(this, dialog));
        dialog.show();
    }

    //登录
    private void returnToLogin() {
        // Tells the caller through result 900 that the user wants to log in, with state false.
        Intent intent = new Intent();
        intent.putExtra("state", false);
        intent.putExtra("login", true);
        setResult(900, intent);
        //结束页面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The DAO created in initData is released when the screen is destroyed.
        if (userDao != null) {
            userDao.release();
        }
    }
}
