/*
 * Runs a prize-wheel screen that on start reads the stored user and either shows a login dialog or
 * asks ShopApi.getActBag for the prize set with first argument 0. Pressing the spin button starts
 * the wheel and requests a draw with first argument 1. The result callbacks get this activity and
 * can reach its package-visible state: prizeIcons, prizeNames, targetIndex, spinsLeft and
 * prizeBean. startSpin then stops the wheel at targetIndex no sooner than five seconds after the
 * spin began. The three DAOs are created in initData and released in onDestroy.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.agreement.CouponDialog;
import com.pq.zc.core.agreement.LoginDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.bean.rotary.PrizeBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.CopPrizeDao;
import com.pq.zc.core.dao.PrizeDao;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.rotary.LuckyRotaryView;

import java.util.List;

public class LuckyRotaryActivity extends BaseActivity {
    ImageView mBack;
    TextView mRecord;
    RelativeLayout mLayout;
    LuckyRotaryView mRotaryView;
    ImageView mBtn;
    RelativeLayout btmLayout;
    TextView msgView;

    private UserDao userStore;
    PrizeDao drawRecorder;
    CopPrizeDao prizeStore;
    PrizeBean prizeBean;
    UserBean user;

    /**
     * Wall-clock milliseconds when the latest spin started; the button's five-second throttle and
     * startSpin's delay both measure from it.
     */
    private long lastSpinTime;
    /**
     * Remaining draws; the spin button refuses when this is zero or below, and updateRemainingText
     * shows it.
     */
    int spinsLeft = 0;
    /**
     * Slot that startSpin tells the wheel to stop on.
     */
    int targetIndex = 0;
    /**
     * Eight slots, one icon and one name per wheel segment, pushed to the view by setupRotaryView.
     */
    String[] prizeIcons = new String[8];
    String[] prizeNames = new String[8];
    /**
     * Static, so every instance shares it; it is bound to the looper of the thread that
     * initializes the class.
     */
    static Handler mainHandler = new Handler();

    /**
     * Stamps the state and the current time in yyyy-MM-dd HH:mm:ss form on the prize, then inserts
     * it; prizeStore must already exist from initData.
     */
    final void savePrize(int state, CopPrize entity) {
        entity.setState(state);
        String time = AppUtils.getDate("yyyy-MM-dd HH:mm:ss");
        entity.setDtime(time);
        prizeStore.insert(entity);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_rotary;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    @Override
    protected void initData() {
        super.initData();
        // The DAOs are created before checkLogin, which reads userStore at once.
        userStore = new UserDao();
        drawRecorder = new PrizeDao();
        prizeStore = new CopPrizeDao();
        checkLogin();
    }

    @Override
    protected void initView() {
        super.initView();

        // Sizes scale with unitSize; for example unitSize 120 gives padding 15 and a 72-pixel
        // square back button.
        int padding = unitSize / 8;
        int backSize = unitSize * 3 / 5;
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(backSize, backSize);
        lp1.addRule(RelativeLayout.CENTER_VERTICAL);
        lp1.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(lp1);
        mBack.setPadding(padding, padding, padding, padding);

        mRecord.setText(" 抽奖记录");
        int radius = unitSize / 3;
        GradientDrawable gd = new GradientDrawable();
        // Radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the left corners round, giving a tab that sits on the right edge.
        gd.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        gd.setColor(Color.parseColor("#50000000"));
        mRecord.setBackground(gd);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(unitSize * 3 / 2, unitSize / 2);
        lp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp2.setMargins(0, radius, 0, 0);
        mRecord.setLayoutParams(lp2);

        // The wheel container is a square four fifths of the screen width.
        int rWidth = screenWidth * 4 / 5;
        int rHeight = rWidth;
        int rpadding = unitSize / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rWidth, rHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        mLayout.setLayoutParams(params);

        btmLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , screenHeight / 7));
        // Shows the count once at layout time, while spinsLeft is still 0.
        updateRemainingText();

        //立即抽奖
        int btnSize = (rWidth - (rpadding * 2)) / 3;
        RelativeLayout.LayoutParams lp4 = new RelativeLayout.LayoutParams(btnSize, btnSize);
        lp4.addRule(RelativeLayout.CENTER_IN_PARENT);
        mBtn.setLayoutParams(lp4);
    }

    /**
     * Sends the icon and name arrays to the wheel; each is skipped when the view is not bound or
     * the array is empty.
     */
    final void setupRotaryView() {
        if (prizeIcons != null && prizeIcons.length > 0) {
            if (mRotaryView != null) {
                mRotaryView.setImages(prizeIcons);
            }
        }
        if (prizeNames != null && prizeNames.length > 0) {
            if (mRotaryView != null) {
                mRotaryView.setNames(prizeNames);
            }
        }
    }

    /**
     * A login counts only when a user exists and both pid and token are non-empty; otherwise the
     * login dialog opens instead of loading prizes.
     */
    private void checkLogin() {
        user = userStore.getUser();
        if (user == null) {
            showLoginDialog();
        } else {
            String spid = user.getPid();
            String utoken = user.getUtoken();
            if (TextUtils.isEmpty(spid) || TextUtils.isEmpty(utoken)) {
                showLoginDialog();
            } else {
                loadPrizes();
            }
        }
    }

    /**
     * Requires user to be non-null, which checkLogin and onActivityResult ensure before calling.
     */
    private void loadPrizes() {
        ShopApi.getActBag(0, user.getPid(), user.getUtoken(), new LuckyRotaryPrizeCallback(LuckyRotaryActivity.this));
    }

    private void requestDraw() {
        // Called right after the wheel started spinning; with no user it re-runs the login check,
        // while empty credentials only show the toast.
        if (user == null) {
            AppUtils.showToast("登录失效,请重新登录");
            checkLogin();
        } else {
            String pid = user.getPid();
            String utoken = user.getUtoken();
            if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(utoken)) {
                AppUtils.showToast("登录失效,请重新登录");
            } else {
                ShopApi.getActBag(1, pid, utoken, new LuckyRotaryDrawCallback(LuckyRotaryActivity.this));
            }
        }
    }

    /**
     * If the spin began 1800 ms ago the stop is posted 3200 ms later, and after 5000 ms or more it
     * runs at once. The posted task does nothing once the activity is finishing. An exception from
     * stopAt is printed and the listener is still attached, carrying useGap and index.
     */
    final void startSpin(boolean useGap, int index) {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastSpinTime;
        long delay = timeDiff < 5000 ? 5000 - timeDiff : 0; // 计算延时时间
        mainHandler.postDelayed(() -> {
            if (isFinishing()) {
                return;
            }
            try {
                mRotaryView.stopAt(targetIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mRotaryView.setGameListener(new LuckyRotaryAnimationListener(LuckyRotaryActivity.this, useGap, index)); // 动画完成监听器
        }, delay);
    }

    //显示奖品弹窗
    final void openCoupon(int index) {
        if (prizeBean != null) {
            List<CopPrize> coupons = prizeBean.getCouponData();
            if (coupons != null && coupons.size() > 0) {
                CopPrize entity = coupons.get(index);
                if (entity != null) {
                    CouponDialog dialog = new CouponDialog(LuckyRotaryActivity.this, entity);
                    dialog.setCallback(new RotaryPrizeDialogListener(LuckyRotaryActivity.this, entity, dialog));
                    dialog.show();
                }
            }
        }
    }

    /**
     * Assumes prizeBean was already loaded; it is not null-checked here.
     */
    final void saveDrawRecord() {
        // Stores the phone, spinsLeft as it stands at call time and three prizeBean values;
        // nothing is written when no user is loaded.
        if (user != null) {
            String phone = user.getPhone();
            drawRecorder.insert(phone, spinsLeft, prizeBean.getCtype(), prizeBean.getLtype(),
                    prizeBean.getZmoney());
        }
    }

    // 更新剩余次数文本
    final void updateRemainingText() {
        if (msgView != null) {
            // Characters 6 to 8 are the count and the following 次, so a count of 3 colours "3次",
            // while a two-digit count like 10 colours only "10".
            String text = "您今日剩余 " + spinsLeft + "次 抽奖机会";
            SpannableString spanStr = new SpannableString(text);
            spanStr.setSpan(new ForegroundColorSpan(Color.YELLOW), 6, 8,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // 设置字体颜色
            msgView.setText(spanStr);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only request 3006 is handled. A true "state" extra with a non-empty "bean" JSON replaces
        // user and reloads prizes. Every other outcome, including a JSON that parses to null,
        // shows the login-failed toast, and parse exceptions are printed.
        if (requestCode == 3006) {
            try {
                boolean state = data.getBooleanExtra("state", false);
                if (state) {
                    String jsStr = data.getStringExtra("bean");
                    if (!TextUtils.isEmpty(jsStr)) {
                        user = JSON.parseObject(jsStr, UserBean.class);
                        if (user != null) {
                            loadPrizes();
                            return;
                        }
                    }
                }
                Toast.makeText(getApplicationContext(), "登录失败", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.rotary_back) {
            finish();
        } else if (view.getId() == R.id.rotary_record) {
            Intent intent = new Intent(this, LuckyRotaryRecordActivity.class);
            // The record screen receives an empty phone when no user is loaded.
            intent.putExtra("phone", user == null ? "" : user.getPhone());
            startActivity(intent);
        } else if (view.getId() == R.id.rotary_btn) {
            if (user == null) {
                checkLogin();
            } else if (spinsLeft <= 0) { // 今日次数已用完
                Toast.makeText(getApplicationContext(), "今日机会已用完", Toast.LENGTH_SHORT).show();
            } else {
                long currentTime = System.currentTimeMillis();
                // The throttle and the isRotating check together prevent a second draw request
                // while a spin is in progress.
                if (currentTime - lastSpinTime >= 5000) { // 距上次开始抽奖已过至少5秒
                    if (mRotaryView.isRotating()) {
                        return;
                    }
                    // Set before starting so startSpin's five-second delay counts from this press.
                    lastSpinTime = System.currentTimeMillis(); // 记录本次开始抽奖的时间
                    mRotaryView.startRotate();
                    // 请求抽奖结果
                    requestDraw();
                } else {
                    Toast.makeText(LuckyRotaryActivity.this, "请稍等,正在抽奖", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void showLoginDialog() {
        LoginDialog dialog = new LoginDialog(this);
        // The listener keeps the dialog so it can act on it after the user responds.
        dialog.setCallback(new RotaryLoginDialogListener(LuckyRotaryActivity.this, dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each DAO is released only if initData created it.
        if (userStore != null) {
            userStore.release();
        }
        if (drawRecorder != null) {
            drawRecorder.release();
        }
        if (prizeStore != null) {
            prizeStore.release();
        }
    }
}
