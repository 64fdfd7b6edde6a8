/*
 * Carries one product's detail data and adds a few derived views that callers read for display.
 * getImages and getDetailImages split comma-separated picture strings into lists on every call.
 * getMainPic rewrites a main picture starting with "//" to https and stores the result back in the
 * field. getFreeShipmentText maps the three-state free-shipment flag to a label. Beside the
 * product fields sit the flags collected, received and browsed, which start false, their time
 * strings, and a list of TKDouYinVideoBean entries; because the class is Serializable, all of
 * these are written along with the rest when an instance is serialized.
 */
package com.zx.taokesdk.core.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
 * 功能描述：商品详情数据
 */
public class TKDetailBean implements Serializable {

    /**
     * id is a primitive long, so an unset id reads as 0 rather than null. goodsId is a separate
     * String and is not derived from it.
     */
    private long id;
    private String title;
    private String dtitle;
    /**
     * Prices use float while discounts uses double. A float keeps about seven significant digits,
     * so a value like 19.9 is stored approximately and should be formatted for display rather than
     * compared with ==.
     */
    private float originalPrice;
    private double discounts;
    private float actualPrice;
    private String sellerId;
    private String shopName;
    private String shopLogo;
    /**
     * shopType also controls getDetailImages: when it is 2, that method keeps no entries and
     * returns an empty list.
     */
    private int shopType;
    private String tbcid;
    private int monthSales;
    /**
     * getImages splits this comma-separated string, while getImgs returns the raw string
     * unchanged.
     */
    private String imgs;//大图地址
    /**
     * getMainPic rewrites this field in place when it starts with "//", so the stored value can
     * change on first read.
     */
    private String mainPic;//主图
    private String provcity;
    private int dailySales;
    private int twoHoursSales;
    /**
     * A boxed Boolean, so null can mean the value was never provided; getFreeShipmentText gives
     * that case its own label instead of treating it as false.
     */
    private Boolean freeShipment;
    private String dsrScore;
    private String descScore;
    private String serviceScore;
    private String shipScore;
    private String dsrPercent;
    private String servicePercent;
    private String shipPercent;
    private String couponStartTime;
    private String couponEndTime;
    /**
     * couponTotalNum and couponReceiveNum are ints that read 0 when unset, so a total of 0 cannot
     * be told apart from missing data.
     */
    private float couponPrice;
    private int couponTotalNum;
    private int couponReceiveNum;
    /**
     * getDetailImages splits this on commas and prefixes every entry it keeps with "https:".
     */
    private String detailPics;//详情大图
    private String materialUrl;
    private String desc;
    private String goodsId;
    private String brandName;
    private String reservePrice;
    private String recceiveTime;
    private String couponLink;
    private String couponConditions;
    private List<String> specialText;
    private String shopLevel;
    private String reimgs;
    private String salesTip;

    /**
     * These three flags start as false and change only through their setters.
     */
    private boolean collected = false;
    private boolean received = false;
    private boolean browsed = false;
    private String collectTime;
    private String browseTime;
    /**
     * Each TKDouYinVideoBean is Serializable, so this list is written with the bean whenever its
     * List implementation, such as ArrayList, is serializable too.
     */
    private List<TKDouYinVideoBean> douYinData;//抖音视频数据

    public String getReimgs() {
        return reimgs;
    }

    public String getShopLevel() {
        return shopLevel;
    }

    public void setShopLevel(String shopLevel) {
        this.shopLevel = shopLevel;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDtitle() {
        return dtitle;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public double getDiscounts() {
        return discounts;
    }

    public float getActualPrice() {
        return actualPrice;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public int getShopType() {
        return shopType;
    }

    public String getTbcid() {
        return tbcid;
    }

    public int getMonthSales() {
        return monthSales;
    }

    public String getImgs() {
        return imgs;
    }

    public List<String> getImages(){
        // Returns null, not an empty list, when imgs is null or empty, so callers must check for
        // null before iterating.
        if(!TextUtils.isEmpty(imgs)){
            // split drops trailing empty strings, so "," yields a zero-length array and the method
            // returns null, while "a,,b" yields three parts.
            String[] imgsArr=imgs.split(",");
            if(imgsArr!=null&&imgsArr.length>0){
                List<String> images=new ArrayList<>();
                for(String img:imgsArr){
                    // Empty parts between consecutive commas are skipped, so "a,,b" becomes [a,
                    // b]. Kept entries are added as given, with no trimming and no scheme added.
                    if(!TextUtils.isEmpty(img)){
                        images.add(img);
                    }
                }
                return images;
            }
        }
        return null;
    }

    public String getMainPic() {
        // mainPic is dereferenced directly, so it must be set to a non-null value before this
        // getter runs.
        if(!mainPic.startsWith("http")){
            if(mainPic.startsWith("//")){
                mainPic = "https:" + mainPic;
            }
        }
        return mainPic;
    }

    public String getProvcity() {
        return provcity;
    }

    public int getDailySales() {
        return dailySales;
    }

    public int getTwoHoursSales() {
        return twoHoursSales;
    }

    public Boolean getFreeShipment() {
        return freeShipment;
    }

    public String getDsrScore() {
        return dsrScore;
    }

    public String getDescScore() {
        return descScore;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public String getShipScore() {
        return shipScore;
    }

    public String getDsrPercent() {
        return dsrPercent;
    }

    public String getServicePercent() {
        return servicePercent;
    }

    public String getShipPercent() {
        return shipPercent;
    }

    public String getCouponStartTime() {
        return couponStartTime;
    }

    public String getCouponEndTime() {
        return couponEndTime;
    }

    public float getCouponPrice() {
        return couponPrice;
    }

    public int getCouponTotalNum() {
        return couponTotalNum;
    }

    public int getCouponReceiveNum() {
        return couponReceiveNum;
    }

    public String getDetailPics() {
        return detailPics;
    }

    public List<String> getDetailImages(){
        // Follows the same null-on-empty rule as getImages: a null or empty detailPics, or one
        // made only of commas, gives null.
        if(!TextUtils.isEmpty(detailPics)){
            String[] detailImgsArr=detailPics.split(",");
            if(detailImgsArr!=null&&detailImgsArr.length>0){
                List<String> detailImages=new ArrayList<>();
                for(String img:detailImgsArr){
                    if(!TextUtils.isEmpty(img.replace(" ",""))&&shopType!=2){
                        detailImages.add("https:" + img);
                    }
                }
                return detailImages;
            }
        }
        return null;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getDesc() {
        return desc;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getReservePrice() {
        return reservePrice;
    }

    public String getRecceiveTime() {
        return recceiveTime;
    }

    public String getCouponLink() {
        return couponLink;
    }

    public String getCouponConditions() {
        return couponConditions;
    }

    public List<String> getSpecialText() {
        return specialText;
    }

    public String getFreeShipmentText() {
        // There are three outcomes: null gives "未知", true gives "免运费", and false gives "不含运费". The
        // null test must come first, because unboxing a null Boolean in the inner ternary would
        // throw NullPointerException.
        return freeShipment == null ? "未知" : (freeShipment ? "免运费" : "不含运费");
    }

    public boolean isBrowsed() {
        return browsed;
    }

    public boolean isCollected() {
        return collected;
    }

    public boolean isReceived() {
        return received;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public String getBrowseTime() {
        return browseTime;
    }

    public List<TKDouYinVideoBean> getDouYinData() {
        return douYinData;
    }

    /**
     * fcode and bcode are plain ints that start at 0, and in this class they are only read and
     * written through their accessors.
     */
    private int fcode = 0;
    private int bcode = 0;

    public void setFcode(int fcode) {
        this.fcode = fcode;
    }

    public void setBcode(int bcode) {
        this.bcode = bcode;
    }

    public int getFcode() {
        return fcode;
    }

    public int getBcode() {
        return bcode;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDtitle(String dtitle) {
        this.dtitle = dtitle;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setDiscounts(double discounts) {
        this.discounts = discounts;
    }

    public void setActualPrice(float actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setTbcid(String tbcid) {
        this.tbcid = tbcid;
    }

    public void setMonthSales(int monthSales) {
        this.monthSales = monthSales;
    }

    /**
     * Stored as one string; getImages splits it again on each call and builds a new list every
     * time.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    /**
     * Stores the value verbatim; any "//" prefix is rewritten later by getMainPic, not here.
     */
    public void setMainPic(String mainPic) {
        this.mainPic = mainPic;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setDailySales(int dailySales) {
        this.dailySales = dailySales;
    }

    public void setTwoHoursSales(int twoHoursSales) {
        this.twoHoursSales = twoHoursSales;
    }

    public void setFreeShipment(Boolean freeShipment) {
        this.freeShipment = freeShipment;
    }

    public void setDsrScore(String dsrScore) {
        this.dsrScore = dsrScore;
    }

    public void setDescScore(String descScore) {
        this.descScore = descScore;
    }

    public void setServiceScore(String serviceScore) {
        this.serviceScore = serviceScore;
    }

    public void setShipScore(String shipScore) {
        this.shipScore = shipScore;
    }

    public void setDsrPercent(String dsrPercent) {
        this.dsrPercent = dsrPercent;
    }

    public void setServicePercent(String servicePercent) {
        this.servicePercent = servicePercent;
    }

    public void setShipPercent(String shipPercent) {
        this.shipPercent = shipPercent;
    }

    public void setCouponStartTime(String couponStartTime) {
        this.couponStartTime = couponStartTime;
    }

    public void setCouponEndTime(String couponEndTime) {
        this.couponEndTime = couponEndTime;
    }

    public void setCouponPrice(float couponPrice) {
        this.couponPrice = couponPrice;
    }

    public void setCouponTotalNum(int couponTotalNum) {
        this.couponTotalNum = couponTotalNum;
    }

    public void setCouponReceiveNum(int couponReceiveNum) {
        this.couponReceiveNum = couponReceiveNum;
    }

    public void setDetailPics(String detailPics) {
        this.detailPics = detailPics;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setReservePrice(String reservePrice) {
        this.reservePrice = reservePrice;
    }

    public void setRecceiveTime(String recceiveTime) {
        this.recceiveTime = recceiveTime;
    }

    public void setCouponLink(String couponLink) {
        this.couponLink = couponLink;
    }

    public void setCouponConditions(String couponConditions) {
        this.couponConditions = couponConditions;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getSpecialText; setDouYinData behaves the same way.
     */
    public void setSpecialText(List<String> specialText) {
        this.specialText = specialText;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public void setBrowsed(boolean browsed) {
        this.browsed = browsed;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setBrowseTime(String browseTime) {
        this.browseTime = browseTime;
    }

    public void setDouYinData(List<TKDouYinVideoBean> douYinData) {
        this.douYinData = douYinData;
    }
}
