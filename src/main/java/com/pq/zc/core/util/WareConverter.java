/*
 * Turns goods records from several sources into the app's common beans. Haodanku and Pinduoduo
 * detail records become WareBean, and a WareBean becomes the DtkDetailBean the detail screen
 * stores. Haodanku rank, Taobao material and Dataoke rank lists become SearchBean rows, and
 * Pinduoduo search results become GuessLikeBean rows. The three SearchBean list converters share
 * searchBean, so each only picks which source field fills which slot. After-coupon prices go
 * through PriceUtil.subtract, and Taobao item links and haodanku shop types each come from one
 * helper.
 */
package com.pq.zc.core.util;

import android.text.TextUtils;

import com.pq.zc.core.bean.GuessLikeBean;
import com.pq.zc.core.bean.HdkBean;
import com.pq.zc.core.bean.HdkRankBean;
import com.pq.zc.core.bean.MaterialBean;
import com.pq.zc.core.bean.PinduoduoBean;
import com.pq.zc.core.bean.RankBean;
import com.pq.zc.core.bean.SearchBean;
import com.pq.zc.core.bean.WareBean;
import com.pq.zc.core.bean.convert.DtkDetailBean;
import com.pq.zc.core.bean.user.PddDetailBean;
import com.pq.zc.core.constant.Platform;

import java.util.ArrayList;
import java.util.List;

import io.realm.RealmList;

/** Maps the list and detail formats of the goods sources onto WareBean, SearchBean and friends. */
public class WareConverter {

    /** A haodanku item; shoptype "B" is Tmall, anything else Taobao. */
    public static WareBean toWareBean(HdkBean bean) {
        // sprice and syprice both take itemprice, so toDtkDetail later shows itemprice as the
        // original price and itemprice minus couponmoney as the actual one: 39.9 and 10 give 39.9
        // and 29.9. Sales is kept both as a number and as text.
        WareBean ware = new WareBean();
        ware.setSid(bean.getItemid());
        ware.setSname(bean.getItemtitle());
        ware.setSicon(bean.getItempic());
        ware.setSprice(bean.getItemprice());
        ware.setSyprice(bean.getItemprice());
        ware.setCoupon(bean.getCouponmoney());
        ware.setCouponStartTime(bean.getCouponstarttime());
        ware.setCouponEndTime(bean.getCouponendtime());
        ware.setSales(bean.getItemsale());
        ware.setSsales(String.valueOf(bean.getItemsale()));
        ware.setCllink(bean.getCouponurl());
        ware.setSllink(itemUrl(bean.getItemid()));
        ware.setMtype(hdkShopType(bean));
        ware.setFcode(bean.getFcode());
        return ware;
    }

    /**
     * sprice is the lowest group price and syprice the lowest single-buy price, so in toDtkDetail
     * group 20, single 25 and coupon 5 become original 25 and actual 15.
     */
    public static WareBean toWareBean(PddDetailBean bean) {
        WareBean ware = new WareBean();
        ware.setSid(bean.getGoodsId());
        ware.setSname(bean.getGoodsName());
        ware.setSicon(bean.getGoodsThumbnailUrl());
        ware.setSmallImages(bean.getGoodsGalleryUrls());
        if (bean.getGoodsGalleryUrls() != null) {
            // simgs is the gallery joined by commas, [a, b] giving "a,b"; with no gallery it stays
            // unset.
            ware.setSimgs(TextUtils.join(",", bean.getGoodsGalleryUrls()));
        }
        ware.setSprice(bean.getMinGroupPrice());
        ware.setSyprice(bean.getMinNormalPrice());
        ware.setCoupon(bean.getCouponDiscount());
        ware.setSsales(bean.getSalesTip());
        ware.setMtype(Platform.PDD.getType());
        ware.setOptId(bean.getOptId());
        ware.setOptName(bean.getOptName());
        return ware;
    }

    /** Details of a ware for the detail screen's store; the gallery serves as the detail pictures. */
    public static DtkDetailBean toDtkDetail(WareBean ware) {
        DtkDetailBean detail = new DtkDetailBean();
        detail.setGoodsId(ware.getSid());
        detail.setTitle(ware.getSname());
        detail.setMainPic(ware.getSicon());
        detail.setImgs(ware.getSimgs());
        // Without smallImages both picture lists stay unset; with them each field gets its own
        // RealmList rather than one shared list.
        if (ware.getSmallImages() != null) {
            RealmList<String> images = new RealmList<>();
            images.addAll(ware.getSmallImages());
            detail.setImgList(images);
            RealmList<String> pictures = new RealmList<>();
            pictures.addAll(ware.getSmallImages());
            detail.setDetailPicList(pictures);
        }
        detail.setOriginalPrice(ware.getSyprice());
        // The actual price is derived rather than copied: sprice minus coupon in decimal
        // arithmetic.
        detail.setActualPrice(PriceUtil.subtract(ware.getSprice(), ware.getCoupon()));
        detail.setCouponPrice(ware.getCoupon());
        detail.setCouponStartTime(ware.getCouponStartTime());
        detail.setCouponEndTime(ware.getCouponEndTime());
        detail.setCouponLink(ware.getCllink());
        detail.setItemLink(ware.getSllink());
        detail.setMonthSales(ware.getSales());
        detail.setShopType(ware.getMtype());
        detail.setFcode(ware.getFcode());
        return detail;
    }

    /**
     * beans must not be null, as the loop walks it directly. HdkRankBean is passed to hdkShopType,
     * so it is an HdkBean.
     */
    public static List<SearchBean> convertHdkRank(List<HdkRankBean> beans) {
        List<SearchBean> list = new ArrayList<>();
        for (HdkRankBean bean : beans) {
            // Unlike convertList, the after-coupon price comes ready from itemendprice instead of
            // being computed.
            list.add(searchBean(bean.getItemid(), bean.getItemtitle(), bean.getItempic(), bean.getItemprice(), bean.getItemendprice(),
                    bean.getCouponmoney(), bean.getItemsale(), hdkShopType(bean), bean.getFcode(), bean.getCouponurl(), itemUrl(bean.getItemid())));
        }
        return list;
    }

    /** Taobao material results; zkFinalPrice is the price before the coupon. */
    public static List<SearchBean> convertList(List<MaterialBean> beans) {
        List<SearchBean> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (MaterialBean bean : beans) {
            // An empty zkFinalPrice counts as 0; otherwise it is parsed, so "39.9" with a 10
            // coupon gives an actual price of 29.9.
            float price = TextUtils.isEmpty(bean.getZkFinalPrice()) ? 0 : Float.parseFloat(bean.getZkFinalPrice());
            list.add(searchBean(bean.getItemId(), bean.getTitle(), bean.getPictUrl(), price, PriceUtil.subtract(price, bean.getCouponAmount()),
                    bean.getCouponAmount(), bean.getVolume(), bean.getUserType(), bean.getFcode(), bean.getCouponShareUrl(), bean.getItemUrl()));
        }
        return list;
    }

    /** Dataoke rank items. */
    public static List<SearchBean> convertRank(List<RankBean> beans) {
        List<SearchBean> list = new ArrayList<>();
        // beans must not be null here either. A non-empty dtitle is used instead of title.
        for (RankBean bean : beans) {
            String title = TextUtils.isEmpty(bean.getDtitle()) ? bean.getTitle() : bean.getDtitle();
            list.add(searchBean(bean.getGoodsId(), title, bean.getMainPic(), bean.getOriginalPrice(), bean.getActualPrice(),
                    bean.getCouponPrice(), bean.getMonthSales(), bean.getShopType(), bean.getFcode(), bean.getCouponLink(), bean.getMaterialUrl()));
        }
        return list;
    }

    /** Pinduoduo search items as same-goods rows: size is the single-buy price, user_type 2. */
    public static List<GuessLikeBean> toGuessLikeList(List<PinduoduoBean> beans) {
        List<GuessLikeBean> list = new ArrayList<>();
        if (beans == null) {
            return list;
        }
        for (PinduoduoBean bean : beans) {
            GuessLikeBean like = new GuessLikeBean();
            like.setTao_id(bean.getGoodsId());
            like.setTao_title(bean.getGoodsName());
            like.setPict_url(bean.getGoodsThumbnailUrl());
            like.setCoupon_info_money(bean.getCouponDiscount());
            // The price after the coupon is the group price minus the discount, 20 and 5 giving
            // 15; the single-buy price goes into size.
            like.setQuanhou_jiage(PriceUtil.subtract(bean.getMinGroupPrice(), bean.getCouponDiscount()));
            like.setSize(bean.getMinNormalPrice());
            like.setSalesTip(bean.getSalesTip());
            like.setUser_type(Platform.PDD.getType());
            list.add(like);
        }
        return list;
    }

    /**
     * Arguments are positional and several are floats, so swapped prices would still compile;
     * callers must keep this order.
     */
    private static SearchBean searchBean(String goodsId, String title, String mainPic, float originalPrice, float actualPrice,
                                         float couponPrice, int sales, int shopType, float fcode, String couponLink, String itemLink) {
        SearchBean bean = new SearchBean();
        bean.setGoodsId(goodsId);
        bean.setTitle(title);
        bean.setMainPic(mainPic);
        bean.setOriginalPrice(originalPrice);
        bean.setActualPrice(actualPrice);
        bean.setCouponPrice(couponPrice);
        bean.setSales(sales);
        bean.setShopType(shopType);
        bean.setFcode(fcode);
        bean.setCouponLink(couponLink);
        bean.setItemLink(itemLink);
        return bean;
    }

    private static int hdkShopType(HdkBean bean) {
        // Calling equals on the constant makes a null shoptype count as Taobao, like any value
        // other than "B".
        return "B".equals(bean.getShoptype()) ? Platform.TM.getType() : Platform.TB.getType();
    }

    private static String itemUrl(String itemId) {
        // The id is appended as is; a null id gives a link ending in "id=null".
        return "https://item.taobao.com/item.htm?id=" + itemId;
    }
}
