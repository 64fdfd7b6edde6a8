package com.pq.zc.main;

import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.adapter.AdapterClickListener;
import com.pq.zc.core.agreement.GoTaobaoDialog;
import com.pq.zc.core.api.ShopApi;
import com.pq.zc.core.base.BaseLazyLoadFragment;
import com.pq.zc.core.bean.BannerBean;
import com.pq.zc.core.bean.HdkRankBean;
import com.pq.zc.core.bean.RankBean;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.tk.HdkGoodsListDataBean;
import com.pq.zc.core.listener.ItemClickListener;
import com.pq.zc.core.util.AppUtils;
import com.pq.zc.core.util.PreferenceUtils;
import com.pq.zc.core.util.WareConverter;
import com.pq.zc.main.view.HomeBannerView;
import com.pq.zc.main.view.HomeGoodsView;
import com.pq.zc.main.view.HomeTitleView;
import com.pq.zc.ui.BannerListActivity;
import com.pq.zc.ui.DetailActivity;
import com.pq.zc.ui.VideoDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tmall.wireless.tangram.TangramBuilder;
import com.tmall.wireless.tangram.TangramEngine;
import com.tmall.wireless.tangram.dataparser.concrete.Card;
import com.tmall.wireless.tangram.structure.BaseCell;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the template home pages. The page is a Tangram template: the holiday one while a holiday
 * runs, else the remote one, else the local one (res/raw/local_home.json). Its data comes in a
 * chain, banners, then video goods, then flash-sale goods (BannerLoadCallback, VideoLoadCallback,
 * RobLoadCallback); each card naming a page data entry in "data" is filled with it, shown by the
 * card's "itemType". The card with id "coupon" then takes the goods list page by page on
 * load-more. The last page built is kept under getCacheKey() and shown at once next time.
 */
public abstract class TjBaseFragment extends BaseLazyLoadFragment implements ItemClickListener {
    /** Remote template, filled as page name then device id. */
    private static final String TEMPLATE_URL = "https://cdn.shop-portal.example/app/template/net_%s_%s.json";

    TangramEngine engine;
    SmartRefreshLayout refreshLayout;

    JSONObject mTemplate;
    JSONObject mPageData;
    List<BannerBean> bannerList;
    JSONArray videoArray;
    List<HdkGoodsListDataBean.GoodsData> videoList = new ArrayList<>();
    JSONArray robArray;
    List<HdkRankBean> rankList;
    /**
     * This is the goods list page, starting at 1 and reset to 1 on each rebuild.
     */
    int page = 1;

    private GoTaobaoDialog buyDialog;

    protected abstract String getCacheKey();

    protected abstract RecyclerView getRecycler();

    protected boolean isMoveTopEnabled() {
        return false;
    }

    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * A page that does not wait to be shown counts as visible, so it loads once it is resumed.
     */
    @Override
    public boolean getUserVisibleHint() {
        // With lazy load off this is always true, so the base class treats the page as visible.
        return !isLazyLoadEnabled() || super.getUserVisibleHint();
    }

    @Override
    protected void initView() {
        super.initView();
        TangramBuilder.InnerBuilder builder = TangramBuilder.newInnerBuilder(getContext());
        // The template's "type" names are the cells' simple class names.
        builder.registerCell(HomeBannerView.class.getSimpleName(), HomeBannerView.class);
        builder.registerCell(HomeGoodsView.class.getSimpleName(), HomeGoodsView.class);
        builder.registerCell(HomeTitleView.class.getSimpleName(), HomeTitleView.class);
        engine = builder.build();
        engine.bindView(getRecycler());
        // Cell clicks come back to onItemClick through this fragment.
        engine.addSimpleClickSupport(new AdapterClickListener(this));

        // The list sits right in a SmartRefreshLayout: pulling down rebuilds the page, pulling up
        // loads the next goods page.
        refreshLayout = (SmartRefreshLayout) getRecycler().getParent();
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> loadPage());
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) layout -> loadListData());
        if (isMoveTopEnabled()) {
            getRecycler().addOnScrollListener(scrollListener);
        }
    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        // The cached template is shown before anything loads. A broken cache is only logged, and
        // the page still loads.
        String cached = PreferenceUtils.getString(getContext(), getCacheKey(), "");
        if (!TextUtils.isEmpty(cached)) {
            try {
                engine.setData(new JSONArray(cached));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        loadPage();
    }

    /**
     * A holiday template stays in use until its deadline; the holiday check runs once a day, and
     * on the other days of no holiday the remote template is taken at once.
     */
    private void loadPage() {
        setLoading(true);
        long now = System.currentTimeMillis();
        // While holiday_deadline is ahead, the holiday template is used without asking the server
        // again.
        if (PreferenceUtils.getLong(getContext(), "holiday_deadline", 0) > now) {
            loadHolidayTemplate();
        } else if (DateUtils.isToday(PreferenceUtils.getLong(getContext(), "holiday_today", 0))) {
            loadRemoteTemplate();
        } else {
            // Otherwise the server is asked, and the callback gets now to record when the check
            // ran.
            ShopApi.getHolidayInfo(1, new HolidayCheckCallback(this, now));
        }
    }

    void loadHolidayTemplate() {
        ShopApi.getHolidayInfo(0, new HolidayTemplateCallback(this));
    }

    void loadRemoteTemplate() {
        ShopApi.getRequest(String.format(TEMPLATE_URL, "home", AppUtils.getImei(getContext())), new RemoteTemplateCallback(this));
    }

    void loadLocalTemplate() {
        // A reply after the page has gone finds no context.
        if (getContext() == null) {
            return;
        }
        // \A matches only at the start of input, so next() returns the whole resource as one
        // token.
        try (Scanner in = new Scanner(getResources().openRawResource(R.raw.local_home), "UTF-8")) {
            mTemplate = new JSONObject(in.useDelimiter("\\A").next());
            AppUtils.log("使用本地模板");
            applyTemplate();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The template is kept in mTemplate; the page shows it once its data chain has run.
     */
    void applyTemplate() {
        ShopApi.getBanners(new BannerLoadCallback(this));
    }

    void loadVideoData() {
        // This fetches the first page of video goods, 20 per page.
        ShopApi.getHdkList(1, 20, new VideoLoadCallback(this));
    }

    void loadRobData() {
        ShopApi.getDdqList(0, new RobLoadCallback(this));
    }

    /**
     * Fills each card naming a page data entry ("data") with one item per entry of it, of the
     * card's "itemType"; an entry that is missing leaves the card as the template has it.
     */
    void checkTemplateGridRob(JSONObject pageData, JSONArray template) throws JSONException {
        for (int i = 0; i < template.length(); i++) {
            JSONObject card = template.getJSONObject(i);
            String key = card.optString("data");
            // A card with no matching entry in pageData, or a null pageData, is left as the
            // template has it.
            if (pageData == null || !pageData.has(key)) {
                continue;
            }
            JSONArray data = pageData.getJSONArray(key);
            JSONArray items = new JSONArray();
            for (int j = 0; j < data.length(); j++) {
                JSONObject item = data.getJSONObject(j);
                // Tangram picks the cell by this "type". The data items are changed in place. A
                // card with "data" but no "itemType" throws JSONException out of the method.
                item.put("type", card.getString("itemType"));
                items.put(item);
            }
            // This replaces any items the template gave the card.
            card.put("items", items);
        }
    }

    /**
     * Appends one page of goods to the coupon card.
     */
    void checkTemplateCoupon(List<HdkRankBean> beans, Card card) {
        JSONArray items = new JSONArray();
        try {
            for (HdkRankBean bean : beans) {
                // The bean goes through fastjson into org.json, so the cell's extras carry its
                // fields by their JSON names.
                JSONObject item = new JSONObject(JSON.toJSONString(bean));
                item.put("type", HomeGoodsView.class.getSimpleName());
                items.put(item);
            }
        } catch (JSONException e) {
            // A bean that fails to convert ends the loop, but the items built so far are still
            // added.
            e.printStackTrace();
        }
        // Parsing against the card adds the new cells to it.
        engine.parseComponent(card, items);
        card.notifyDataChange();
        // The load-more spinner is ended even for an empty page.
        refreshLayout.finishLoadMore();
    }

    /**
     * The page is built (true while its template and data load): it is kept for the next start,
     * and the goods list starts again from its first page.
     */
    void setLoading(boolean loading) {
        if (loading) {
            // This plays only the animation, with no refresh callback, so loadPage is not
            // re-entered.
            refreshLayout.autoRefreshAnimationOnly();
            return;
        }
        refreshLayout.finishRefresh();
        if (mTemplate != null) {
            try {
                // Only the "template" array is cached, since initAdapter passes exactly that to
                // engine.setData.
                PreferenceUtils.put(getContext(), getCacheKey(), mTemplate.getJSONArray("template").toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        page = 1;
        loadListData();
    }

    private void loadListData() {
        Card card = engine.getCardById("coupon");
        // A template without a coupon card has no goods list, so load-more just stops.
        if (card == null) {
            refreshLayout.finishLoadMore();
            return;
        }
        ShopApi.getHdkRankList(0, page, new RankListCallback(this, card));
    }

    void errorShowView(String msg, int code, Exception e) {
        AppUtils.log(msg + " " + code);
        refreshLayout.finishLoadMore();
        AppUtils.showToast(msg);
    }

    /**
     * Cells are told apart by their card: a banner acts on its btype, a video opens the video
     * screen, flash-sale and list goods open their detail.
     */
    @Override
    public void onItemClick(View view, BaseCell cell, int position) {
        // extras hold the cell's JSON, which is parsed back into the bean its card was built from.
        String item = cell.extras.toString();
        // parentId is the card id from the template. Cards with any other id ignore clicks.
        switch (cell.parentId) {
            case "banner":
                openBanner(JSON.parseObject(item, BannerBean.class));
                break;
            case "video": {
                Intent intent = new Intent(getContext(), VideoDetailActivity.class);
                intent.putExtra("data", item);
                startActivity(intent);
                break;
            }
            case "rob": {
                List<SearchBean> beans = WareConverter.convertRank(Collections.singletonList(JSON.parseObject(item, RankBean.class)));
                // The rank bean goes through the list conversion as a list of one.
                openWare(SearchBean.parse(beans.get(0)));
                break;
            }
            case "coupon":
                openWare(WareConverter.toWareBean(JSON.parseObject(item, HdkRankBean.class)));
                break;
        }
    }

    /**
     * btype 1 opens the goods in shops, 2 the banner list of the section in links, any other its
     * link (Pinduoduo links go to the app that takes them).
     */
    private void openBanner(BannerBean bean) {
        switch (bean.getBtype()) {
            case 1:
                if (!TextUtils.isEmpty(bean.getShops())) {
                    openWare(JSON.parseObject(bean.getShops(), WareBean.class));
                }
                break;
            case 2: {
                Intent it = new Intent(getContext(), BannerListActivity.class);
                // For btype 2, links must be a decimal integer, or parseInt throws
                // NumberFormatException.
                it.putExtra("section", Integer.parseInt(bean.getLinks()));
                it.putExtra("title", bean.getBname());
                startActivity(it);
                break;
            }
            default:
                AppUtils.openLink(getContext(), bean.getLinks());
                break;
        }
    }

    /**
     * Open mode 1 shows GoTaobaoDialog, else the detail screen.
     */
    private void openWare(WareBean ware) {
        if (AppUtils.getOpenMode(getContext()) == 1) {
            buyDialog = new GoTaobaoDialog(getActivity(), ware);
            buyDialog.show();
        } else {
            Intent intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("data", JSON.toJSONString(ware));
            intent.putExtra("shop_type", ware.getMtype());
            startActivityForResult(intent, 2019);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // engine is null if the view was never built.
        if (engine != null) {
            engine.destroy();
        }
    }
}
