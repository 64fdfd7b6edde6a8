/*
 * Holds one goods item's details as a Realm object keyed by goods id, and turns them into the
 * WareBean the detail screen reads. Only two values are derived in parse: the pre-coupon price and
 * the sales text. The other fields are copied across as they are. The Realm image list is copied
 * into a plain ArrayList, so the WareBean holds its own list.
 */
package com.pq.zc.core.bean.convert;

import com.pq.zc.core.bean.WareBean;

import java.util.ArrayList;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Goods details (dataoke format), cached by goods id. originalPrice is the list price,
 * actualPrice the price after the coupon of couponPrice; imgs is the comma separated gallery,
 * imgList the same as a list, detailPicList the detail pictures; shopType 0 Taobao, 1 Tmall,
 * 2 Pinduoduo.
 */
public class DtkDetailBean extends RealmObject {
    /**
     * As the primary key, goodsId lets Realm keep at most one stored detail per goods id.
     */
    @PrimaryKey
    private String goodsId;
    private String title;
    private String mainPic;
    private String imgs;
    /**
     * Realm stores list fields only as RealmList, which is why both picture lists use RealmList
     * instead of List.
     */
    private RealmList<String> imgList;
    private RealmList<String> detailPicList;
    private float originalPrice;
    private float actualPrice;
    private float couponPrice;
    private String couponStartTime;
    private String couponEndTime;
    private String couponLink;
    private String itemLink;
    private int monthSales;
    private int shopType;
    private float fcode;
    private String shopName;
    private String shopLevel;
    private String dsrScore;
    private String serviceScore;
    private String shipScore;

    public DtkDetailBean() {
    }

    /**
     * Maps the details to the WareBean the detail screen reads; null for null.
     */
    public static WareBean parse(DtkDetailBean detail) {
        // A null detail gives null and not an empty WareBean, so callers must check the result
        // before using it.
        if (detail == null) {
            return null;
        }
        WareBean ware = new WareBean();
        ware.setSid(detail.getGoodsId());
        ware.setSname(detail.getTitle());
        ware.setSicon(detail.getMainPic());
        ware.setSimgs(detail.getImgs());
        // When imgList is null, WareBean's small images are left unset instead of being set to an
        // empty list.
        if (detail.getImgList() != null) {
            // Copying into an ArrayList gives the WareBean a plain list of its own, while the
            // RealmList stays with this object.
            ware.setSmallImages(new ArrayList<>(detail.getImgList()));
        }
        ware.setCoupon(detail.getCouponPrice());
        // Sprice is rebuilt as the price after the coupon plus the coupon, which gives the
        // pre-coupon price. For example, actualPrice 19.9 with couponPrice 10 gives 29.9. Syprice
        // gets originalPrice instead.
        ware.setSprice(detail.getActualPrice() + detail.getCouponPrice());
        ware.setSyprice(detail.getOriginalPrice());
        ware.setCouponStartTime(detail.getCouponStartTime());
        ware.setCouponEndTime(detail.getCouponEndTime());
        ware.setCllink(detail.getCouponLink());
        ware.setSllink(detail.getItemLink());
        // Monthly sales fill both sales fields, once as a number and once as text, so 1520 becomes
        // 1520 and "1520".
        ware.setSales(detail.getMonthSales());
        ware.setSsales(String.valueOf(detail.getMonthSales()));
        // shopType passes through unchanged as mtype, so the 0, 1 and 2 codes keep their meaning.
        ware.setMtype(detail.getShopType());
        ware.setFcode(detail.getFcode());
        return ware;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMainPic() {
        return mainPic;
    }

    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public RealmList<String> getImgList() {
        return imgList;
    }

    public void setImgList(RealmList<String> imgList) {
        this.imgList = imgList;
    }

    public RealmList<String> getDetailPicList() {
        return detailPicList;
    }

    public void setDetailPicList(RealmList<String> detailPicList) {
        this.detailPicList = detailPicList;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public String getItemLink() {
        return itemLink;
    }

    public void setItemLink(String itemLink) {
        this.itemLink = itemLink;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getDsrScore() {
        return dsrScore;
    }

    public void setDsrScore(String dsrScore) {
        this.dsrScore = dsrScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public String getShipScore() {
        return shipScore;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }
}
