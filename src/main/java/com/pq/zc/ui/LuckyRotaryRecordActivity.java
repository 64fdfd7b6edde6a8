/*
 * Lists the won prizes for the phone number passed in the intent. initAdapter builds the adapter
 * with an empty view and starts loadRecords, which asks CopPrizeDao.findEarliestPrize with a
 * callback holding this activity. A tap on an item child opens the service screen for the cash
 * red-envelope prize, or the prize's link otherwise. The prizes field is read by position in
 * onItemChildClick, so it must hold the same list the adapter shows.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.pq.zc.cmp.adapter.PrizeRecordAdapter;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.dao.CopPrizeDao;
import com.pq.zc.core.util.AppUtils;

import java.util.List;

public class LuckyRotaryRecordActivity extends BaseActivity implements OnItemChildClickListener {
    ImageView mBack;
    LinearLayout mainLayout;
    RelativeLayout listLayout;
    RecyclerView mRecyclerView;

    private View emptyView;
    /**
     * Null when the intent lacks the extra, and empty when the wheel screen had no user.
     */
    private String userPhone;
    private CopPrizeDao prizeStore;
    PrizeRecordAdapter prizeAdapter;
    List<CopPrize> prizes;

    private void loadRecords() {
        // prizeStore must already exist from initData.
        prizeStore.findEarliestPrize(userPhone, new LuckyRotaryRecordCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lucky_rotary_record;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // prizes may still be null here, so the adapter starts without data until the record
        // callback fills it.
        prizeAdapter = new PrizeRecordAdapter(R.layout.prize_record_list_item, prizes);
        prizeAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Only the first appearance of each row fades in.
        prizeAdapter.setAnimationFirstOnly(true);
        // Item child taps are routed to onItemChildClick below.
        prizeAdapter.setOnItemChildClickListener(this);
        prizeAdapter.setEmptyView(emptyView);
        mRecyclerView.setAdapter(prizeAdapter);
        loadRecords();
    }

    @Override
    protected void initData() {
        super.initData();
        prizeStore = new CopPrizeDao();
        if (getIntent() != null) {
            userPhone = getIntent().getStringExtra("phone");
        }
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
        //主体
        int mainWidth = (int) (screenWidth * 0.8);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(mainWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        int margin = screenHeight / 7;
        lp2.setMargins(0, margin, 0, 0);
        mainLayout.setLayoutParams(lp2);
        //列表
        int listHeight = screenHeight/2;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                listHeight);
        listLayout.setLayoutParams(params);
        //List
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The empty view is built against the RecyclerView, and initAdapter hands it to the
        // adapter.
        emptyView = createEmptyView((ViewGroup) mRecyclerView);
        showEmptyView(0, 11, "没有中奖记录");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the record listener, which otherwise outlives this screen.
        if (prizeStore != null) {
            prizeStore.release();
        }
    }

    public void onClicked(View view) {
        if (view.getId() == R.id.rotary_record_back) {
            finish();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (prizes != null && prizes.size() > 0) {
            // position is read against the prizes field, not the adapter, so the two lists must
            // match.
            CopPrize entity = prizes.get(position);
            if (entity != null) {
                // getSname must be non-null for this equals call; matching entries open the
                // service screen instead of a link.
                if (entity.getSname().equals("现金红包")) {
                    startActivity(new Intent(getApplicationContext(), LuckyRotaryKefuActivity.class));
                } else {
                    String curl = entity.getCurl();
                    // Entries with an empty link do nothing on tap.
                    if (!TextUtils.isEmpty(curl)) {
                        AppUtils.openUrl(getApplicationContext(), curl);
                    }
                }
            }
        }
    }
}
