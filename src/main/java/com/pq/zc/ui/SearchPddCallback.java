/*
 * Turns one page of Pinduoduo goods into SearchBean rows. SearchTaobaoCallback.onSuccess calls
 * convert on each reply's list, so replacing and appending pages, the empty view and load-more all
 * work as in the Taobao search. Sales come from the free-text salesTip, parsed by parseSales.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.pq.zc.core.bean.PinduoduoBean;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.constant.Platform;
import com.pq.zc.core.util.PriceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a Pinduoduo search, {list:[PinduoduoBean], total}, paged like the Taobao search;
 * minGroupPrice is the group price before the coupon.
 */
class SearchPddCallback extends SearchTaobaoCallback {

    SearchPddCallback(SearchListFragment fragment) {
        super(fragment);
    }

    @Override
    List<SearchBean> convert(String list) {
        List<SearchBean> beans = new ArrayList<>();
        // A list that parses to null yields an empty page, which on page 1 makes the parent show
        // its empty view.
        List<PinduoduoBean> goods = JSON.parseArray(list, PinduoduoBean.class);
        if (goods == null) {
            return beans;
        }
        for (PinduoduoBean item : goods) {
            SearchBean bean = new SearchBean();
            bean.setGoodsId(item.getGoodsId());
            bean.setTitle(item.getGoodsName());
            bean.setMainPic(item.getGoodsThumbnailUrl());
            bean.setOriginalPrice(item.getMinGroupPrice());
            // The actual price is the group price less the coupon discount, and the same discount
            // is kept as couponPrice.
            bean.setActualPrice(PriceUtil.subtract(item.getMinGroupPrice(), item.getCouponDiscount()));
            bean.setCouponPrice(item.getCouponDiscount());
            bean.setSales(parseSales(item.getSalesTip()));
            bean.setShopType(Platform.PDD.getType());
            beans.add(bean);
        }
        return beans;
    }

    /** "1.2万+" gives 12000, "860" gives 860; anything else 0. */
    private static int parseSales(String tip) {
        if (TextUtils.isEmpty(tip)) {
            return 0;
        }
        String num = tip.replace("+", "");
        // Only a trailing 万 scales by 10000, so "3万" becomes 30000 and "860" stays 860.
        int scale = num.endsWith("万") ? 10000 : 1;
        try {
            return (int) (Float.parseFloat(num.replace("万", "")) * scale);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
