/*
 * Runs a goods search screen. The user types a keyword or taps a hot or history tag, sees
 * suggestion words in an overlay while typing, and gets results page by page in a two-column grid
 * that can be sorted by sales or price. The fields keyword, page and stype feed every loadData
 * request. startSearch and sort touches reset page to 1 and clear the loaded items, while
 * load-more increments page and appends. Search history lives in a local SQLite table "search": it
 * is read when the tags are built, rewritten on each new keyword and wiped by the clean button.
 */
package com.zx.taokesdk.core.activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.by.zhangying.adhelper.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zx.taokesdk.core.adapter.TKShopDataAdapter;
import com.zx.taokesdk.core.adapter.TKSrchAssocAdapter;
import com.zx.taokesdk.core.base.TKBaseActivity;
import com.zx.taokesdk.core.bean.TKHdkGoodsItem;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.cb.TKGenericListCallback;
import com.zx.taokesdk.core.db.DatabaseHelper;
import com.zx.taokesdk.core.http.TkReqHelper;
import com.zx.taokesdk.core.other.brva.BaseQuickAdapter;
import com.zx.taokesdk.core.other.flowlayout.FlowLayout;
import com.zx.taokesdk.core.other.flowlayout.TagAdapter;
import com.zx.taokesdk.core.other.flowlayout.TagFlowLayout;
import com.zx.taokesdk.core.util.BeanUtil;
import com.zx.taokesdk.core.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TKSearchActivity extends TKBaseActivity
        implements View.OnFocusChangeListener, TextView.OnEditorActionListener, TextWatcher
        , OnLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Sort icons indexed by a radio button's tag (0, 1, 2, in the order given by setRadioBtn's
     * comment); the tags only ever hold these three values, so the index stays in range.
     */
    private static final int[] sortres = {R.drawable.tk_ic_sort_none
            , R.drawable.tk_ic_sort_aesc, R.drawable.tk_ic_sort_desc};

    ImageView mBack;
    ImageView mSrchIcon;
    LinearLayout mSrchBarLayout;
    EditText mEditText;
    TextView mBtn;
    ScrollView tagLayout;
    TagFlowLayout hotTagFlowLayout;
    TagFlowLayout hisTagFlowLayout;
    ImageView histClean;
    FrameLayout assoLayout;
    RecyclerView assoRecyclerView;
    FrameLayout dataLayout;
    SmartRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    RadioGroup sortGroup;
    RadioButton sortSales;
    RadioButton sortPrice;
    FrameLayout moveTop;

    /**
     * Fetched lazily on the first changeInputUI call and reused afterwards.
     */
    private InputMethodManager imm;

    private SrchTagAdapter hotAdapter;
    /**
     * hotData, histData and assoData are cleared and refilled in place by their loaders, then
     * redrawn through the adapters built over them in initTags and initAssocations.
     */
    private List<String> hotData = new ArrayList<>();
    private SrchTagAdapter histAdapter;
    private List<String> histData = new ArrayList<>();
    private TKSrchAssocAdapter assoAdapter;
    private List<String> assoData = new ArrayList<>();

    private TKShopDataAdapter mAdapter;
    /**
     * Starts null; a first page of results replaces it with the returned list, later pages append
     * to it, and onItemChildClick reads taps by position from it.
     */
    private List<TKTaokeBean> mData;
    private View empty;

    private DatabaseHelper mDatabaseHelper;
    private SQLiteDatabase mSQLiteDatabase;

    /**
     * Last submitted keyword; startSearch ignores a submission equal to it, and since it starts
     * empty the first non-blank entry always searches.
     */
    private String keyword = "";
    /**
     * page, psize and stype go with every search request; page 1 and stype 4 are also the values
     * startSearch resets to for a new keyword.
     */
    private int page = 1;
    private int psize = 20;
    private int stype = 4;

    @Override
    protected int getLayoutId() {
        return R.layout.tk_activity_search;
    }

    @Override
    protected void initView() {
        super.initView();

        mBack = findViewById(R.id.tk_srch_back);
        mSrchIcon = findViewById(R.id.tk_srch_icon);
        mSrchBarLayout = findViewById(R.id.tk_srch_bar_layout);
        mEditText = findViewById(R.id.tk_srch_edit);
        mBtn = findViewById(R.id.tk_srch_btn);
        tagLayout = findViewById(R.id.tk_srch_tag_layout);
        hotTagFlowLayout = findViewById(R.id.tk_srch_hot_tagflow);
        hisTagFlowLayout = findViewById(R.id.tk_srch_hist_tagflow);
        histClean = findViewById(R.id.tk_srch_hist_clean);
        assoLayout = findViewById(R.id.tk_srch_assoc_layout);
        assoRecyclerView = findViewById(R.id.tk_srch_assoc_recycler);
        dataLayout = findViewById(R.id.tk_srch_data_layout);
        mRefreshLayout = findViewById(R.id.tk_srch_data_smart_layout);
        mRecyclerView = findViewById(R.id.tk_srch_data_recycler);
        sortGroup = findViewById(R.id.tk_srch_sort_group);
        sortSales = findViewById(R.id.tk_srch_sort_sales);
        sortPrice = findViewById(R.id.tk_srch_sort_price);
        moveTop = findViewById(R.id.tk_srch_move_top);

        mBack.setOnClickListener(this);
        mBtn.setOnClickListener(this);
        histClean.setOnClickListener(this);
        assoLayout.setOnClickListener(this);
        moveTop.setOnClickListener(this);
        sortSales.setOnTouchListener(this);
        sortPrice.setOnTouchListener(this);

        initHead();
        initTags();
        initAssocations();
        initDataContent();
    }

    @Override
    protected void initData() {
        super.initData();
        // loadHistData and startSearch both use mSQLiteDatabase, so the database must be opened
        // here before either of them runs.
        mDatabaseHelper = new DatabaseHelper(this, "tksdk_db", null, 1);
        mSQLiteDatabase = mDatabaseHelper.getWritableDatabase();
    }

    @Override
    protected View getMoveTopView() {
        return moveTop;
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
    }

    private void initHead() {
        // Sizes derive from the base class's icsize; for example, icsize 100 gives px 12 and bh
        // 60, so the back button is 60x60 with 24/12 margins, the search button is 120x60 and the
        // field is 80 high.
        int px = icsize / 8;
        int bh = icsize * 3 / 5;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bh, bh);
        lp.setMargins(px * 2, px, px * 2, px);
        mBack.setLayoutParams(lp);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(getResources().getColor(R.color.tk_bgcolor));
        // A corner radius of bh is at least half of the search button's height bh, so its ends are
        // fully rounded.
        gd.setCornerRadius(bh);
        mSrchBarLayout.setBackground(gd);

        lp = new LinearLayout.LayoutParams(icsize / 3, icsize / 3);
        lp.setMargins(0, 5, 15, 5);
        mSrchIcon.setLayoutParams(lp);

        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (icsize * 0.8));
        mEditText.setLayoutParams(lp);
        mEditText.setOnFocusChangeListener(this);
        mEditText.setOnEditorActionListener(this);
        mEditText.addTextChangedListener(this);

        lp = new LinearLayout.LayoutParams(bh * 2, bh);
        lp.setMargins(px * 2, px, px, px);
        mBtn.setLayoutParams(lp);
        gd = new GradientDrawable();
        gd.setCornerRadius(bh);
        gd.setColor(getResources().getColor(R.color.tk_theme));
        mBtn.setBackground(gd);
    }

    private void initTags() {
        // Hot tags arrive asynchronously from the server, while history tags are read
        // synchronously from the database in loadHistData.
        hotAdapter = new SrchTagAdapter(hotData);
        hotTagFlowLayout.setAdapter(hotAdapter);
        hotTagFlowLayout.setOnTagClickListener(hottagclick);
        loadHotData();

        histAdapter = new SrchTagAdapter(histData);
        hisTagFlowLayout.setAdapter(histAdapter);
        hisTagFlowLayout.setOnTagClickListener(histtagclick);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(icsize / 2, icsize / 2);
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        histClean.setLayoutParams(lp);
        loadHistData();
    }

    private void initAssocations() {
        // The translucent overlay covers the content behind the suggestions, and a tap on it
        // outside the list is handled by onClick.
        assoLayout.setBackgroundColor(Color.parseColor("#80000000"));
        assoRecyclerView.setHasFixedSize(true);
        assoRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        assoAdapter = new TKSrchAssocAdapter(R.layout.tk_search_asso_item, assoData);
        assoAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        assoAdapter.isFirstOnly(true);
        assoAdapter.setEnableLoadMore(false);
        assoAdapter.disableLoadMoreIfNotFullPage(assoRecyclerView);
        assoAdapter.setOnItemChildClickListener(assoclick);
        assoAdapter.setHeaderAndEmpty(false);
        assoRecyclerView.setAdapter(assoAdapter);
    }

    private void initDataContent() {
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(this);
        empty = getEmptyView(mRefreshLayout);
        setMoveTopView();

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, icsize * 4 / 5);
        lp.setMargins(icsize / 2, 0, icsize / 2, 0);
        sortSales.setLayoutParams(lp);
        sortSales.setText("销量");
        // The sales button starts on tag 2 and price on tag 0, so the first touch on sales moves
        // it to tag 1 and the first touch on price moves it to tag 2.
        sortSales.setTag(2);
        setRadioBtn(sortSales, 2);
        sortPrice.setLayoutParams(lp);
        sortPrice.setText("价格");
        sortPrice.setTag(0);
        setRadioBtn(sortPrice, 0);

        mAdapter = new TKShopDataAdapter(R.layout.tk_shop_data_item, mData);
        mAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        mAdapter.isFirstOnly(true);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
        mAdapter.setEnableLoadMore(false);
        // The empty view from getEmptyView stays visible together with any header while there are
        // no results.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.setEmptyView(empty);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addOnScrollListener(scrollListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    private TagFlowLayout.OnTagClickListener hottagclick = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            // Puts the tag text in the field, moves the cursor to its end and drops focus before
            // searching, so that the search runs on exactly this text.
            String words = hotData.get(position);
            mEditText.setText(words);
            mEditText.setSelection(mEditText.getText().length());
            mEditText.clearFocus();
            startSearch();
            return false;
        }
    };

    private TagFlowLayout.OnTagClickListener histtagclick = new TagFlowLayout.OnTagClickListener() {
        @Override
        public boolean onTagClick(View view, int position, FlowLayout parent) {
            String words = histData.get(position);
            mEditText.setText(words);
            mEditText.setSelection(mEditText.getText().length());
            mEditText.clearFocus();
            startSearch();
            return false;
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener assoclick = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            // closeAssocUI runs before setText, which also clears the field's focus that
            // afterTextChanged checks before requesting suggestions.
            closeAssocUI();
            String words = assoData.get(position);
            mEditText.setText(words);
            mEditText.setSelection(mEditText.getText().length());
            startSearch();
        }
    };

    /**
     * Forced show and hide both need the edit field: its view for showing and its window token for
     * hiding.
     */
    private void changeInputUI(boolean show) {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (show) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        } else {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    // 防止联想词走两次
    private boolean assocShown = false;

    /**
     * Only acts when the overlay is gone, so repeated suggestion replies do not restart the fade;
     * assocShown then blocks onFocusChange from requesting again.
     */
    private void showAssocUI() {
        if (assoLayout.getVisibility() == View.GONE) {
            assoLayout.animate().alpha(1).setDuration(500);
            assoLayout.setVisibility(View.VISIBLE);
            assocShown = true;
        }
    }

    /**
     * Resetting assocShown and dropping focus lets the next focus gain with text in the field
     * request suggestions again.
     */
    private void closeAssocUI() {
        if (assoLayout.getVisibility() == View.VISIBLE) {
            assoLayout.animate().alpha(0).setDuration(500);
            assoLayout.setVisibility(View.GONE);
        }
        assocShown = false;
        mEditText.clearFocus();
    }

    /**
     * Time of the last suggestion reply or failure, used by afterTextChanged to throttle requests;
     * 0 lets the first edit through.
     */
    private long lastwatchTime = 0;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Requests suggestions for text already in the field when it regains focus, unless the
        // overlay is already up.
        if (hasFocus && !assocShown) {
            String words = mEditText.getText().toString();
            if (!TextUtils.isEmpty(words)) {
                loadAssocData(words);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action submits; returning false leaves the default editor
        // handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            startSearch();
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Needs focus, non-empty text and more than 1500 ms since the last reply; for example,
        // with a reply at 10000 ms an edit at 11000 is skipped and one at 11600 requests.
        if (!TextUtils.isEmpty(s.toString()) && mEditText.hasFocus()
                && (System.currentTimeMillis() - lastwatchTime) > 1500) {
            loadAssocData(s.toString());
        }
    }

    private void startSearch() {
        String newkw = mEditText.getText().toString();
        // Rejects empty text and text made only of spaces, so "  " becomes "" and falls through to
        // the toast; other whitespace such as tabs is not stripped.
        if (!TextUtils.isEmpty(newkw) && !TextUtils.isEmpty(newkw.replace(" ", ""))) {
            // A repeat of the current keyword returns here and neither reloads nor touches
            // history.
            if (keyword.equals(newkw)) return;
            keyword = newkw;
            page = 1;
            stype = 4;
            mEditText.clearFocus();
            changeInputUI(false);
            // Clearing old results and setting page 1 before loadData makes the reply take the
            // page-1 branch and replace the list.
            if (mData != null) mData.clear();
            if (mAdapter != null) mAdapter.setNewData(null);
            dataLayout.setVisibility(View.VISIBLE);
            tagLayout.setVisibility(View.GONE);
            // Starts the request before the history write below; the two do not depend on each
            // other.
            loadData();

            // 添加数据到本地数据库
            // 先删除存在的记录
            int num = mSQLiteDatabase.delete("search", "words=?", new String[]{keyword});
            Util.loge("delete:"+num);
            // 反正每次都要存的
            ContentValues cv = new ContentValues();
            // Since loadHistData orders by _id descending, deleting the old row and inserting a
            // new one brings a repeated keyword to the front when _id grows with each insert.
            cv.put("words", keyword);
            mSQLiteDatabase.insert("search", null, cv);
            return;
        }
        // Reached only for blank input; a repeated keyword returned earlier without a message.
        Util.toast("请输入要搜索的商品名称");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tk_srch_back) {
            finish();
        } else if (id == R.id.tk_srch_btn) {
            // Closes the overlay first so that its focus and visibility are reset whether or not
            // the search goes ahead.
            closeAssocUI();
            startSearch();
        } else if (id == R.id.tk_srch_assoc_layout) {
            closeAssocUI();
            // An empty field just closes the overlay without a toast; a field holding only spaces
            // still reaches startSearch's toast.
            if (mEditText.getText().length() <= 0) return;
            startSearch();
        } else if (id == R.id.tk_srch_hist_clean) {
            if (mSQLiteDatabase != null) {
                // Deletes every history row, then clears the in-memory list so that the tags
                // disappear without a reload.
                mSQLiteDatabase.delete("search", null, null);
            }
            if (histData != null) histData.clear();
            if (histAdapter != null) histAdapter.notifyDataChanged();
        } else if (id == R.id.tk_srch_move_top) {
            // Jumps to position 100 first, so the smooth scroll to 0 then starts from there rather
            // than from further down the list.
            mRecyclerView.scrollToPosition(100);
            mRecyclerView.smoothScrollToPosition(0);
            onMovedTop();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // Touch up resets paging, drops the loaded items and reloads; a cancelled press changes
            // nothing.
            case MotionEvent.ACTION_UP:
                int id = v.getId();
                sortGroup.check(id);
                int tag = (int) v.getTag();
                // Cycles tags: 0 or 1 go to 2 and 2 goes to 1, so a button alternates between tags
                // 2 and 1 after its first touch; the other button is reset to 0.
                int nextTag = tag == 0 || tag == 1 ? 2 : tag == 2 ? 1 : 2;
                if (id == R.id.tk_srch_sort_sales) {
                    sortSales.setTag(nextTag);
                    setRadioBtn(sortSales, nextTag);
                    sortPrice.setTag(0);
                    setRadioBtn(sortPrice, 0);
                    // Sales maps tag 1 to stype 7 and tag 2 to 4; price maps tag 1 to stype 1 and
                    // tag 2 to 2; for example, a first sales touch (tag 2 to 1) sends stype 7.
                    stype = nextTag == 1 ? 7 : 4;
                } else if (id == R.id.tk_srch_sort_price) {
                    sortPrice.setTag(nextTag);
                    setRadioBtn(sortPrice, nextTag);
                    sortSales.setTag(0);
                    setRadioBtn(sortSales, 0);
                    stype = nextTag == 1 ? 1 : 2;
                }
                page = 1;
                if (mData != null) mData.clear();
                if (mAdapter != null) mAdapter.setNewData(null);
                onDataLoading("", 1);
                loadData();
                break;
        }
        return false;
    }

    // rb1:none、升序、降序
    private void setRadioBtn(RadioButton radioButton, int index) {
        // index must be 0 to 2 to stay within sortres; the icon is scaled to a quarter of icsize
        // and placed to the right of the text.
        Drawable drawable = getResources().getDrawable(sortres[index]);
        drawable.setBounds(0, 0, icsize / 4, icsize / 4);
        radioButton.setCompoundDrawablePadding(10);
        radioButton.setCompoundDrawables(null, null, drawable, null);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is incremented before the request, so the reply lands in loadData's append
        // branch.
        page++;
        loadData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mData directly, so the adapter's items and mData must stay in the same
        // order.
        TKTaokeBean taokeBean = mData.get(position);
        if (taokeBean != null) {
            Intent intent = new Intent(this, TKDetailActivity.class);
            intent.putExtra("sid", taokeBean.getGoods_id());
            intent.putExtra("fcode", taokeBean.getFcode());
            startActivity(intent);
        }
    }

    @SuppressLint("NewApi")
    private TextView getTextView(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(12);
        tv.setMaxEms(18);
        tv.setSingleLine(true);
        tv.setSingleLine();
        tv.setMaxLines(1);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setTextColor(getResources().getColor(R.color.tk_grey));
        tv.setBackgroundResource(R.drawable.tk_srch_tag_bg);
        tv.setForeground(getResources().getDrawable(R.drawable.tk_touch_fg_circle));
        return tv;
    }

    /**
     * Renders each string of the list it was built on as a text view from getTextView; both tag
     * rows share this adapter type.
     */
    private class SrchTagAdapter extends TagAdapter<String> {

        public SrchTagAdapter(List<String> datas) {
            super(datas);
        }

        @Override
        public View getView(FlowLayout parent, int position, String data) {
            return getTextView(data);
        }
    }

    private void loadAssocData(String words) {
        Util.loge("输入联想词:" + words);
        TkReqHelper.getAssociationWord(words, new TKGenericListCallback() {
            @Override
            public void onError(String msg, Exception e) {
                super.onError(msg, e);
                Util.loge("加载联想词失败:" + (e == null ? "" : e.getMessage()));
                lastwatchTime = System.currentTimeMillis();
            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                Util.loge("loadAssocData() onSuccess:" + res);
                try {
                    // Expects a JSON array of objects; only entries holding "kw" are kept, and a
                    // parse failure is logged and leaves the old suggestions as they were.
                    JSONArray array = new JSONArray(res);
                    // An empty array keeps the previous suggestions and does not open the overlay.
                    if (array.length() > 0) {
                        assoData.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            if (obj != null && obj.has("kw")) {
                                assoData.add(obj.getString("kw"));
                            }
                        }
                        showAssocUI();
                        assoAdapter.notifyDataSetChanged();
                    }
                    // Set only after parsing completes, so an exception while parsing leaves the
                    // throttle time unchanged.
                    lastwatchTime = System.currentTimeMillis();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData() {
        onDataLoading("", 1);
        TkReqHelper.search(keyword, page, psize, stype, new TKGenericListCallback() {
            @Override
            public void onError(String msg, Exception e) {
                super.onError(msg, e);
                Util.loge("搜索失败:" + (e == null ? "" : e.getMessage()));
                // The error view appears only when nothing is loaded yet; a failing later page
                // keeps the items already shown.
                if (mData == null || mData.size() <= 0) {
                    onDataError("没有查询到相应商品", 0, 1);
                }
                // Any failure or empty page stops further load-more until a successful reply
                // re-enables it.
                mRefreshLayout.setEnableLoadMore(false);
                changeInputUI(false);
            }

            @Override
            public void onSuccess(String res) {
                Util.loge("loadData() onSuccess:" + res);
                List<TKHdkGoodsItem> hdkItems = JSON.parseArray(res, TKHdkGoodsItem.class);
                List<TKTaokeBean> taokeBeans = BeanUtil.hdkGoodsItems2TaoKeBeans(hdkItems);
                if (taokeBeans != null && taokeBeans.size() > 0) {
                    // Page 1 replaces mData with the returned list itself; later pages append and
                    // notify, and finishLoadMore(1000) ends the footer spinner after that delay.
                    if (page == 1) {
                        mData = taokeBeans;
                        mAdapter.setNewData(mData);
                    } else {
                        mData.addAll(taokeBeans);
                        mAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadMore(1000);
                    }
                    mRefreshLayout.setEnableLoadMore(true);
                } else {
                    // An empty or unconvertible page goes through this callback's own onError,
                    // which is how the end of results disables load-more.
                    onError("-1", null);
                }
            }
        });
    }

    private void loadHotData() {
        TkReqHelper.getSearchHotKws(new TKGenericListCallback() {
            @Override
            public void onError(String msg, Exception e) {
                super.onError(msg, e);
                Util.loge("loadHotData() onError:" + msg + " e:" + e.getMessage());
            }

            @Override
            public void onSuccess(String res) {
                super.onSuccess(res);
                Util.loge("loadHotData() onSuccess:" + res);
                // Replaces the hot tags only when the reply parses to a non-empty string list;
                // otherwise the current tags stay.
                List<String> hotKws = JSON.parseArray(res, String.class);
                if (hotKws != null && hotKws.size() > 0) {
                    hotData.clear();
                    for (String hotKw : hotKws) {
                        hotData.add(hotKw);
                    }
                    hotAdapter.notifyDataChanged();
                }
            }
        });
    }

    private void loadHistData() {
        // Reads words newest first by descending _id, so the most recent search shows as the first
        // tag.
        Cursor cursor = mSQLiteDatabase.rawQuery("select * from search order by _id desc", null);
        List<String> history = new ArrayList<>();
        while (cursor.moveToNext()) {
            String words = cursor.getString(cursor.getColumnIndex("words"));
            history.add(words);
        }
        // An empty table leaves histData as it is and does not redraw.
        if (history.size() > 0) {
            histData.clear();
            histData.addAll(history);
            histAdapter.notifyDataChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes both the helper and the database handle it returned when the screen is destroyed.
        if (mDatabaseHelper != null) mDatabaseHelper.close();
        if (mSQLiteDatabase != null) mSQLiteDatabase.close();
    }
}
