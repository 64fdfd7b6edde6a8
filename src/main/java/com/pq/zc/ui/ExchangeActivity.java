/*
 * Runs the points-exchange screen. initData loads the stored user, and initView builds the three
 * pages of the outer list and fills the points and WeChat id from that user. initAdapter then asks
 * the server for the gifts and the first page of records. A gift tap records the chosen index,
 * which submit checks together with the agreement box and the WeChat field before sending the
 * exchange. Callback classes receive this activity, and showKefuDialog refreshes records and
 * points and offers the customer-service id. With no stored user, nothing is requested and the
 * dialog does nothing.
 */
package com.pq.zc.ui;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pq.zc.cmp.adapter.ExchargeAdapter;
import com.pq.zc.cmp.adapter.GiftAdapter;
import com.pq.zc.core.agreement.ConfirmDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.user.ExchargeBean;
import com.pq.zc.core.bean.user.GiftBean;
import com.pq.zc.core.bean.user.UserBean;
import com.pq.zc.core.clipboard.ClipboardUtils;
import com.pq.zc.core.dao.UserDao;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.dialog.DialogCallback;

import java.util.List;

/**
 * Points exchange: the user's points and the gifts (pick one, give the WeChat id the reward is
 * paid to, agree to the rules, submit), then the exchange records. The page is one list of three
 * parts: gifts, the "records" bar (it sticks under the top bar once scrolled to) and the records,
 * which fill the screen between the top bar with the stuck bar and the bottom bar.
 */
public class ExchangeActivity extends BaseActivity {
    ImageView mBack;
    TextView kefuView;
    View topBar;
    View bottomBar;
    RecyclerView mRecyclerView;
    ViewGroup pinContainer;
    CheckBox agreeCheckBox;

    /**
     * The records bar, added to a FrameLayout holder that is the second page of the list.
     */
    View pinView;
    int pinWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    /**
     * Three units and one unit of unitSize, set in initView.
     */
    int headerHeight;
    int footerHeight;
    View listContainer;
    View emptyContainer;
    private TextView pointsView;
    private EditText wechatEdit;

    GiftAdapter giftAdapter;
    ExchargeAdapter exchangeAdapter;
    List<GiftBean> giftList;
    List<ExchargeBean> exchangeList;
    /**
     * Index of the tapped gift in giftList; it stays -1 until a gift is tapped, and submit rejects
     * that value.
     */
    private int selectedGift = -1;

    private UserDao userStore;
    private UserBean user;

    /** Fixed pages of the screen's list, one view each. */
    private static class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final View[] pages;

        PageAdapter(View... pages) {
            this.pages = pages;
        }

        /**
         * Each position is its own view type, so onCreateViewHolder can use the type as an index
         * into pages.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(pages[viewType]) {
            };
        }

        /**
         * The activity fills the page views itself, so there is nothing to bind here.
         */
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return pages.length;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange;
    }

    @Override
    protected void initData() {
        super.initData();
        userStore = new UserDao();
        // A null user makes initView, initAdapter and showKefuDialog skip their user-dependent
        // work.
        user = userStore.getUser();
    }

    @Override
    protected void initView() {
        super.initView();
        // The top and bottom bars are one unitSize tall each; with a unitSize of 150, the header
        // height becomes 450 and the footer 150.
        topBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize));
        bottomBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize));
        headerHeight = unitSize * 3;
        footerHeight = unitSize;

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        View gifts = getLayoutInflater().inflate(R.layout.exchange_page_gifts, mRecyclerView, false);
        pointsView = find(gifts, R.id.exchange_points);
        wechatEdit = find(gifts, R.id.exchange_wechat);
        RecyclerView giftRecycler = find(gifts, R.id.exchange_gift_recycler);
        // The gifts sit in a nested two-column grid inside the first page.
        giftRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        giftAdapter = new GiftAdapter(R.layout.exchange_gift_item, giftList);
        // A tap stores the index for submit and lets the adapter mark the selection.
        giftAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectedGift = position;
            giftAdapter.setSelected(position);
        });
        giftRecycler.setAdapter(giftAdapter);

        FrameLayout pinHolder = new FrameLayout(this);
        // The holder keeps the bar's two-unit height as its place in the list.
        pinHolder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, unitSize * 2));
        pinView = getLayoutInflater().inflate(R.layout.exchange_pin, pinHolder, false);
        pinHolder.addView(pinView, new FrameLayout.LayoutParams(pinWidth, unitSize * 2));

        listContainer = getLayoutInflater().inflate(R.layout.exchange_page_records, mRecyclerView, false);
        emptyContainer = find(listContainer, R.id.exchange_empty);
        RecyclerView recordRecycler = find(listContainer, R.id.exchange_record_recycler);
        recordRecycler.setLayoutManager(new LinearLayoutManager(this));
        exchangeAdapter = new ExchargeAdapter(R.layout.exchange_record_item, exchangeList);
        recordRecycler.setAdapter(exchangeAdapter);

        // Positions follow this order, gifts 0, bar holder 1 and records 2, and the view types
        // equal these positions.
        mRecyclerView.setAdapter(new PageAdapter(gifts, pinHolder, listContainer));
        mRecyclerView.addOnScrollListener(new ExchangePinListener(this));

        if (user != null) {
            pointsView.setText(String.valueOf(user.getPoints()));
            wechatEdit.setText(user.getWechat());
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        if (user != null) {
            // Both requests go out together, and each callback receives this activity.
            ShopApi.getOrderDList(user.getPid(), user.getUtoken(), new ExchangeGiftCallback(this));
            loadRecords();
        }
    }

    private void loadRecords() {
        // Always asks for page 1 with 20 rows.
        ShopApi.getUserOrderRList(1, 20, user.getPid(), user.getUtoken(), new ExchangeListCallback(this));
    }

    /** The points left, read again from the server and kept in the store. */
    private void loadPoints() {
        ShopApi.getUserInfo(user.getPid(), user.getUtoken(), "", new JsonCallback() {
            @Override
            public void onSuccess(String data) {
                UserBean bean = JSON.parseObject(data, UserBean.class);
                // The view and the store change only when the answer parses to a bean, and the
                // store then takes the whole new bean.
                if (bean != null && pointsView != null) {
                    pointsView.setText(String.valueOf(bean.getPoints()));
                    userStore.update(bean);
                }
            }
        });
    }

    private void submit() {
        // The checks run in this order and only the first failure is toasted: agreement, then a
        // gift index inside giftList, then a non-blank WeChat id.
        if (!agreeCheckBox.isChecked()) {
            AppUtils.showToast("请先阅读并同意兑换规则");
        } else if (giftList == null || selectedGift < 0 || selectedGift >= giftList.size()) {
            AppUtils.showToast("请选择要兑换的礼品");
        } else if (TextUtils.isEmpty(wechatEdit.getText().toString().trim())) {
            AppUtils.showToast("请填写收款微信号");
        } else {
            // The WeChat id is sent trimmed, the same value that was checked above.
            ShopApi.remitOrder(user.getPid(), user.getUtoken(), giftList.get(selectedGift).getGid(),
                    wechatEdit.getText().toString().trim(), new ExchangeSubmitCallback(this));
        }
    }

    /**
     * Shown after an exchange went through (the records and points are read again behind it):
     * the customer-service WeChat id, copied on confirm.
     */
    final void showKefuDialog() {
        // Without a user there is no id to show and nothing to reload.
        if (user == null) {
            return;
        }
        loadRecords();
        loadPoints();
        final String kefu = user.getZwechat();
        final ConfirmDialog dialog = new ConfirmDialog(this, "添加客服微信 " + kefu + " 领取兑换奖励");
        dialog.setCallback(new DialogCallback() {
            @Override
            public void onClick(View view) {
                // Copying happens only on the confirm click; closing the dialog copies nothing.
                ClipboardUtils.copyText(getApplicationContext(), kefu);
                AppUtils.showToast("客服微信已复制");
                dialog.dismiss();
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }
        });
        dialog.show();
    }

    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.exchange_back) {
            finish();
        } else if (id == R.id.exchange_kefu) {
            // Opening the dialog here also reloads records and points, since showKefuDialog does
            // that first.
            showKefuDialog();
        } else if (id == R.id.exchange_submit) {
            submit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The store exists only once initData has run.
        if (userStore != null) {
            userStore.release();
        }
    }
}
