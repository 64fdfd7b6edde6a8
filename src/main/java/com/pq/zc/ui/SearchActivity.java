/*
 * Runs the search entry screen. initData reads the starting platform, and initView wires the
 * platform radios, the history tags over historyWords and the hot-word request. onResume reloads
 * the history from SrhTagDao each time the screen shows. Every search path ends in startSearch,
 * which reads the keyword box, stores the keyword and opens the results. platformType is the
 * shared state that the radio listener writes and that startSearch and showStepImage read.
 */
package com.pq.zc.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseActivity;
import com.pq.zc.core.bean.SrhTagBean;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.dao.SrhTagDao;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.view.SwitchButton;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Search entry: keyword box, history tags (SrhTagDao), hot words and the platform choice; a
 * search opens SearchResultActivity with "keyword" and "platformType" (0 Taobao, 1 Pinduoduo).
 * A "keyword" extra (H5 bridges, clipboard dialog) is searched at once.
 */
public class SearchActivity extends BaseActivity {
    /** Hot words shown before "more" is tapped. */
    static final int HOT_WORDS_SHOWN = 4;

    ImageView searchIcon;
    EditText searchEdit;
    TextView searchBtn;
    LinearLayout searchLayout;
    RadioButton srchBtmMenuTb;
    RadioButton srchBtmMenuPdd;
    RadioGroup srchShopTypeGroup;
    ImageView srchStepImg;
    TextView searchGonglueMore;
    LinearLayout searchGonglueLayout;
    TextView searchHistoryText;
    TextView searchHistoryClear;
    TagFlowLayout searchFlowlayout;
    FrameLayout searchDefaultAdvLayout;
    LinearLayout searchHistoryLayout;
    RadioButton searchSortA;
    RadioButton searchSortB;
    RadioButton searchSortC;
    RadioGroup searchSortGroup;
    TextView searchSortCouponText;
    SwitchButton searchSortCouponBtn;
    LinearLayout searchSortLayout;

    private SrhTagDao tagDao;
    /**
     * The same list instance the tag adapter reads, so it is cleared and refilled in place and
     * then notifyDataChanged is called.
     */
    private final List<String> historyWords = new ArrayList<>();
    private TagAdapter<String> historyAdapter;
    /**
     * Package-visible so code outside this class can fill it; showHotWords reads from it.
     */
    List<String> hotWords = new ArrayList<>();
    /**
     * Holds a Platform tab value: TB's tab unless the radio or the intent picked PDD.
     */
    private int platformType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        super.initData();
        tagDao = new SrhTagDao();
        // Without the extra, the search starts on the Taobao tab.
        platformType = getIntent().getIntExtra("platformType", Platform.TB.getTab());
    }

    @Override
    protected void initView() {
        super.initView();
        // The results screen has its own sort header, so the sort bar here stays hidden.
        searchSortLayout.setVisibility(View.GONE);
        // Set before the initial check, so checking a button can run it; any id other than the PDD
        // button maps to the TB tab.
        srchShopTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            platformType = checkedId == R.id.srch_btn_menu_pdd ? Platform.PDD.getTab() : Platform.TB.getTab();
            showStepImage();
        });
        if (platformType == Platform.PDD.getTab()) {
            srchBtmMenuPdd.setChecked(true);
        } else {
            srchBtmMenuTb.setChecked(true);
        }
        // Called again directly in case the chosen button was already checked and no change fired.
        showStepImage();

        historyAdapter = new TagAdapter<String>(historyWords) {
            @Override
            public View getView(FlowLayout parent, int position, String word) {
                TextView tag = (TextView) LayoutInflater.from(SearchActivity.this)
                        .inflate(R.layout.layout_srh_tag, parent, false);
                tag.setText(word);
                return tag;
            }
        };
        searchFlowlayout.setAdapter(historyAdapter);
        // Returning true consumes the tap after it starts the search.
        searchFlowlayout.setOnTagClickListener((view, position, parent) -> {
            searchWord(historyWords.get(position));
            return true;
        });
        // Hot words come back asynchronously through SearchHotWordCallback.
        ShopApi.getResourcesInfo(new SearchHotWordCallback(this));
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        String keyword = getIntent().getStringExtra("keyword");
        // Searching here sends the user straight on to the results with the keyword in place.
        if (!TextUtils.isEmpty(keyword)) {
            searchWord(keyword);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a keyword searched just before opening the results appears
        // on return.
        showHistory();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the DAO created in initData.
        tagDao.release();
    }

    /** Search button. */
    public void onClick(View view) {
        startSearch();
    }

    /** Keyword box, "more" hot words and clearing the history. */
    public void onClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_edit) {
            searchEdit.setCursorVisible(true);
        } else if (id == R.id.search_gonglue_more) {
            searchGonglueMore.setVisibility(View.GONE);
            // Passing the full size shows every word, and because count then equals the size,
            // showHotWords also hides "more".
            showHotWords(hotWords.size());
        } else if (id == R.id.search_history_clear) {
            // The stored tags, the shown list and the whole block are all cleared together.
            tagDao.delete();
            historyWords.clear();
            historyAdapter.notifyDataChanged();
            searchHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The word is written into the box because startSearch reads its keyword from there; the
     * cursor goes to the end.
     */
    final void searchWord(String word) {
        searchEdit.setText(word);
        searchEdit.setSelection(word.length());
        startSearch();
    }

    /**
     * A blank or spaces-only keyword is refused; otherwise it goes into the history and the
     * results open on the chosen platform's tab.
     */
    final void startSearch() {
        // trim turns "  phone case " into "phone case", so a spaces-only entry becomes empty.
        String keyword = searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            AppUtils.showToast("请输入要搜索的商品名称");
            return;
        }
        AppUtils.hideKeyboard(this);
        SrhTagBean tag = new SrhTagBean();
        tag.setKeyword(keyword);
        // Stored before the results open; each search inserts one tag.
        tagDao.insert(tag);

        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("platformType", platformType);
        startActivity(intent);
    }

    /** Newest keywords first; the history block hides when there are none. */
    private void showHistory() {
        // Rebuilt from the DAO each time rather than appended to.
        historyWords.clear();
        for (SrhTagBean tag : tagDao.listTags()) {
            historyWords.add(tag.getKeyword());
        }
        historyAdapter.notifyDataChanged();
        searchHistoryLayout.setVisibility(historyWords.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** One numbered row per hot word, at most count of them; a tap searches the word. */
    void showHotWords(int count) {
        // Removed first so repeated calls do not stack rows.
        searchGonglueLayout.removeAllViews();
        // With 10 hot words and a count of 4, rows 1 to 4 are shown; a count above the size stops
        // at the last word.
        for (int i = 0; i < hotWords.size() && i < count; i++) {
            final String word = hotWords.get(i);
            TextView row = (TextView) LayoutInflater.from(this)
                    .inflate(R.layout.layout_srh_hot_item, searchGonglueLayout, false);
            // Rows are numbered from 1, followed by two spaces and the word.
            row.setText((i + 1) + "  " + word);
            row.setOnClickListener(v -> searchWord(word));
            searchGonglueLayout.addView(row);
        }
        // "More" stays visible only while some words are hidden: it shows for 4 of 10 and hides
        // for 10 of 10.
        searchGonglueMore.setVisibility(count < hotWords.size() ? View.VISIBLE : View.GONE);
    }

    private void showStepImage() {
        // The step image follows the current platformType and changes with each radio change.
        srchStepImg.setImageResource(platformType == Platform.PDD.getTab()
                ? R.mipmap.ic_ser_step_pdd : R.mipmap.ic_ser_step_tb);
    }
}
