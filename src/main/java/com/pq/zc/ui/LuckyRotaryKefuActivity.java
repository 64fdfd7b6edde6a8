/*
 * Customer-service screen reached from the prize records. It sizes a back button, a message and a
 * claim button from the screen metrics. Both clicks first show a rewarded video through AdHelper,
 * handing it a callback that closes the screen for back or handles the claim for the copy button.
 * The stored user is read once in initData.
 */
package com.pq.zc.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.AdHelper;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;

public class LuckyRotaryKefuActivity extends BaseActivity {

    ImageView mBack;
    TextView msg;
    TextView copyBtn;

    private UserDao userStore;
    private UserBean user;
    /**
     * Default label kept in a package-visible field.
     */
    String kefuName = "示例客服号";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_rotary_kefu;
    }

    @Override
    protected void initData() {
        super.initData();
        userStore = new UserDao();
        user = userStore.getUser();
    }

    @Override
    protected void initView() {
        super.initView();
        int padding = unitSize / 8;
        int backSize = unitSize * 3 / 5;
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(backSize, backSize);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(lp1);
        mBack.setPadding(padding, padding, padding, padding);

        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp4.addRule(RelativeLayout.CENTER_HORIZONTAL);
        // The message starts halfway down the screen.
        lp4.setMargins(0, screenHeight / 2, 0, 0);
        msg.setLayoutParams(lp4);
        msg.setText(getString(R.string.setting_rotary_alt));

        //拷贝
        int btnWidth = screenWidth / 3;
        int btnHeight = btnWidth / 3;
        RelativeLayout.LayoutParams lp5 = new RelativeLayout.LayoutParams(btnWidth, btnHeight);
        lp5.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int mHeight = screenHeight;
        // The top margin is 67 percent of screen height, truncated; 2340 gives 1567.
        double tdp = mHeight * 0.67;
        int top = (int) tdp;
        lp5.topMargin = top;
        copyBtn.setLayoutParams(lp5);
        copyBtn.setText("立即领取");
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.rotary_kefu_back) {
            // Leaving also goes through the reward ad, and the callback gets this activity.
            AdHelper.getInstance().showRewardVideoAd(this, new KefuFinishCallback(this));
        } else if (view.getId() == R.id.rot_kf_copy) {
            AdHelper.getInstance().showRewardVideoAd(this, new KefuCopyCallback(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if initData created it.
        if (userStore != null) {
            userStore.release();
        }
    }
}
