/*
 * Lets a signed-in user submit an order number for one of two order kinds picked with a radio
 * group. initData reads the stored user's pid and token; initView sizes the input box, submit
 * button, notice line and radio group from unitSize and screenWidth. Tapping submit checks that an
 * order number and both credentials are present before calling ShopApi.addOrder with an
 * OrderCommitCallback, then hides the keyboard. The radio group sets payType, and the help link
 * opens a web page in H5Activity.
 */
package com.pq.zc.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.CenterImageSpan;

public class OrderCommitActivity extends BaseActivity implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    RadioButton orderCommitBtb;
    RadioButton orderCommitBpdd;
    ImageView mBack;
    RelativeLayout oidLayout;
    EditText oidEdtxt;
    TextView alt;
    Button subBtn;
    TextView expa, expd;
    RadioGroup comitGroup;

    private InputMethodManager inputMethodManager;// keyboard manager

    private UserDao userStore;

    /**
     * Sent to addOrder as the string "0" or "1"; it stays 0 until the second radio button is
     * checked.
     */
    private int payType;// 0:淘宝 1:拼多多
    /**
     * Stay null when no user is stored, which makes submitOrder show the expired-login toast
     * instead of calling the API.
     */
    private String userPid, userToken;

    /**
     * 显示/隐藏键盘
     *
     * @param show true 显示, false 隐藏
     */
    private void toggleKeyboard(boolean show) {
        // Created on demand in case initData has not set it yet.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (show) {//显示keyboard
            inputMethodManager.showSoftInput(oidEdtxt, InputMethodManager.SHOW_FORCED);
        } else {
            inputMethodManager.hideSoftInputFromWindow(oidEdtxt.getWindowToken(), 0);
        }
    }

    private void submitOrder() {
        String orderID = oidEdtxt.getText().toString();
        // A blank order number is rejected first, then missing credentials; only when both pass is
        // the request sent, with its reply going to OrderCommitCallback.
        if (TextUtils.isEmpty(orderID)) {
            AppUtils.showToast("请填写订单号");
        } else {
            if (TextUtils.isEmpty(userPid) || TextUtils.isEmpty(userToken)) {
                AppUtils.showToast("登录已失效,请重新登录");
            } else {
                ShopApi.addOrder(orderID, userPid, userToken, "" + payType, new OrderCommitCallback(this));
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_commit;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

    }

    @Override
    protected void initData() {
        super.initData();

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        userStore = new UserDao();

        UserBean user = userStore.getUser();
        if (user != null) {
            userPid = user.getPid();
            userToken = user.getUtoken();
        }
    }

    @Override
    protected void initView() {
        super.initView();

        int padding = unitSize / 8;
        int imgLength = unitSize * 3 / 5;
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(imgLength, imgLength);
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.setMargins(padding, padding, padding, padding);
        mBack.setLayoutParams(backParams);
        mBack.setPadding(padding, padding, padding, padding);

        // The input box is 70% of the screen wide and one unit tall, centered with a one-unit top
        // margin; for a 1080 px screen that is 756 px wide.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (screenWidth * 0.7), unitSize);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, unitSize, 0, 0);

        oidLayout.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(20);
        gradientDrawable.setStroke(3, getResources().getColor(R.color.red));
        oidLayout.setBackground(gradientDrawable);
        oidEdtxt.setOnFocusChangeListener(this);

        // The button is a third of the screen wide and 0.8 unit tall, e.g. 360 by 128 px for a
        // 1080 px screen and unitSize 160.
        layoutParams = new LinearLayout.LayoutParams(screenWidth / 3, (int) (unitSize * 0.8));
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams.setMargins(0, unitSize, 0, unitSize);
        subBtn.setLayoutParams(layoutParams);
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((float) (unitSize * 0.8));
        gradientDrawable.setColor(getResources().getColor(R.color.red));
        subBtn.setBackground(gradientDrawable);


        // The four characters "icon" are a placeholder that the image span over 0 to 4 draws the
        // notice icon on; the space keeps the icon apart from the text.
        String text = "icon " + getString(R.string.order_comit_expa);
        SpannableString mString = new SpannableString(text);
        Drawable d = getResources().getDrawable(R.mipmap.ic_notice);
        // A drawable's bounds start empty, so without this the span would draw nothing; here it is
        // a third of a unit square.
        d.setBounds(0, 0, unitSize / 3, unitSize / 3);
        CenterImageSpan span = new CenterImageSpan(d);
        mString.setSpan(span, 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        expa.setText(mString);


        expd.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // -1 is MATCH_PARENT and the height is four fifths of a unit; margins are unitSize*4/20 on
        // left and bottom and unitSize*4/25 on top and right, e.g. 32 and 25 px for unitSize 160
        // after integer division.
        layoutParams = new LinearLayout.LayoutParams(-1, unitSize * 4 / 5);
        layoutParams.setMargins(unitSize * 4 / 20, unitSize * 4 / 25, unitSize * 4 / 25, unitSize * 4 / 20);
        comitGroup.setLayoutParams(layoutParams);
        comitGroup.setOnCheckedChangeListener(this);


    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves payType as it was.
        if (checkedId == R.id.order_comit_menu_tb) {
            AppUtils.log("淘宝");
            payType = 0;
        } else if (checkedId == R.id.order_comit_menu_pdd) {
            payType = 1;
            AppUtils.log("拼多多");
        }

    }

    /**
     * Submit hides the keyboard whether or not the order passed its checks; the checks' toasts
     * show first.
     */
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.order_com_back) {//返回
            finish();
        } else if (vid == R.id.order_comit_sub) {//提交
            submitOrder();
            toggleKeyboard(false);
        } else if (vid == R.id.order_comit_expd) {
            AppUtils.startWebPage(this, H5Activity.class, "获取订单号", AppUtils.getOrderHelpUrl(), true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Released only if initData created the store.
        if (userStore != null) userStore.release();
    }

    /**
     * @param v        edittext
     * @param hasFocus focused
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The hint is cleared while the field has focus and restored from resources when focus
        // leaves.
        oidEdtxt.setHint(hasFocus ? "" : getString(R.string.order_comit_hint));
    }
}
