/*
 * Converts parsed server beans into the beans the SDK's screens use. Categories are flattened so
 * that each main category carries one list of all its sub categories, with generated ids. Goods
 * items are copied field by field into either list beans or same-goods beans. The copy derives the
 * discount ratio and maps the shop type letter to a number. A null goods list gives an empty list.
 */
package com.zx.taokesdk.core.util;

import com.zx.taokesdk.core.bean.TKHdkGoodsItem;
import com.zx.taokesdk.core.bean.TKHdkSuperCategory;
import com.zx.taokesdk.core.bean.TKSameBean;
import com.zx.taokesdk.core.bean.TKTaokeBean;
import com.zx.taokesdk.core.bean.TkCatBean;
import com.zx.taokesdk.core.bean.TkSubCatBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 好单库数据转换: haodanku goods and categories into the beans the SDK's lists show.
 */
public class BeanUtil {

    /**
     * Each main category with all its sub categories (of every group); a sub category's id is
     * "cid-n" (n from 1), so it never reads as the "0"/"1" expand and fold items.
     */
    public static List<TkCatBean> hdkCategoryToTkCatList(List<TKHdkSuperCategory> cats) {
        List<TkCatBean> out = new ArrayList<>();
        for (TKHdkSuperCategory cat : cats) {
            ArrayList<TkSubCatBean> subs = new ArrayList<>();
            if (cat.getData() != null) {
                for (TKHdkSuperCategory.NextBean next : cat.getData()) {
                    if (next.getInfo() == null) continue;
                    for (TKHdkSuperCategory.InfoBean info : next.getInfo()) {
                        // subs.size() + 1 counts across all groups of the category. With cid 3 and
                        // groups of two and one sub categories, the ids are 3-1, 3-2 and 3-3.
                        subs.add(new TkSubCatBean(cat.getCid() + "-" + (subs.size() + 1), info.getSon_name(), info.getImgurl()));
                    }
                }
            }
            // A category with no groups still appears, with an empty sub list.
            out.add(new TkCatBean(String.valueOf(cat.getCid()), cat.getMain_name(), subs));
        }
        return out;
    }

    public static List<TKTaokeBean> hdkGoodsItems2TaoKeBeans(List<TKHdkGoodsItem> items) {
        List<TKTaokeBean> out = new ArrayList<>();
        if (items == null) return out;
        for (TKHdkGoodsItem item : items) {
            TKTaokeBean bean = new TKTaokeBean();
            bean.setGoods_id(item.getItemid());
            bean.setTitle(item.getItemtitle());
            bean.setDtitle(item.getItemshorttitle());
            bean.setDesc(item.getItemdesc());
            bean.setMain_pic(item.getItempic());
            bean.setOriginal_price(item.getItemprice());
            bean.setActual_price(item.getItemendprice());
            bean.setCoupon_price(item.getCouponmoney());
            // Ratio of final price to original price, to 2 decimals: 29.9 / 59.8 gives 0.5. It is
            // 0 when the original price is 0.
            bean.setDiscounts(Arith.div(item.getItemendprice(), item.getItemprice()));
            bean.setMonth_sales(item.getItemsale());
            bean.setShop_type(shopType(item));
            bean.setShopName(item.getShopname());
            bean.setFcode(item.getFcode());
            out.add(bean);
        }
        return out;
    }

    public static List<TKSameBean> hdkGoodsItems2SameBeans(List<TKHdkGoodsItem> items) {
        List<TKSameBean> out = new ArrayList<>();
        if (items == null) return out;
        for (TKHdkGoodsItem item : items) {
            TKSameBean bean = new TKSameBean();
            bean.setTao_id(item.getItemid());
            bean.setTao_title(item.getItemtitle());
            bean.setTitle(item.getItemshorttitle());
            bean.setPict_url(item.getItempic());
            // The original price is stored in size; the after-coupon price goes to quanhou_jiage.
            bean.setSize(item.getItemprice());
            bean.setQuanhou_jiage(item.getItemendprice());
            bean.setCoupon_info_money(item.getCouponmoney());
            bean.setVolume(item.getItemsale());
            bean.setUser_type(shopType(item));
            bean.setShop_title(item.getShopname());
            bean.setTkfee3(item.getFcode());
            out.add(bean);
        }
        return out;
    }

    // B 天猫 = 1, C 淘宝 = 0
    private static int shopType(TKHdkGoodsItem item) {
        // equals is called on the literal, so a null shop type gives 0 without a separate null
        // check.
        return "B".equals(item.getShoptype()) ? 1 : 0;
    }
}
