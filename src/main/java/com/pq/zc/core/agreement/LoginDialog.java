package com.pq.zc.core.agreement;

import android.content.Context;

import com.pq.zc.core.R;

/**
 * Asks a visitor of the lucky draw to log in; the button reports the choice to the callback.
 */
public class LoginDialog extends AgreementPopup {

    public LoginDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        // Fills the shared popup layout; the button's tag and the close handling come from
        // AgreementPopup.
        image.setImageResource(R.mipmap.ic_login_icon);
        title.setText("温馨提示");
        message.setText("登录后才能参与抽奖，是否前往登录？");
        button.setText("立即登录");
    }
}
