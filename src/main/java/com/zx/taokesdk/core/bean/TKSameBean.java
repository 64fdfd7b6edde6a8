/*
 * Holds one goods record as plain fields filled through setters, and turns it into a TKDetailBean
 * with the static parse method. parse copies a chosen subset of fields, sometimes under different
 * names, and rewrites the two image strings from pipe-separated to comma-separated.
 * getDetailImages and getSmallImages read those same raw strings on every call and split them on
 * the pipe, so they reflect the latest setter value. Populate the fields before calling parse or
 * the list getters; unset fields give null or zero.
 */
package com.zx.taokesdk.core.bean;

import android.text.TextUtils;

import com.zx.taokesdk.core.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable bean with no validation; any field may be null or zero, and parse and the list getters
 * accept those values.
 */
public class TKSameBean {

    private String category_id;
    private String category_name;
    private String coupon_end_time;
    private String coupon_id;
    private String coupon_start_time;
    private int coupon_total_count;
    /**
     * Pipe-separated image string; parse and getDetailImages each read it in their own way.
     */
    private String pcDescContent;
    /**
     * Pipe-separated image string; parse and getSmallImages each read it in their own way.
     */
    private String small_images;
    private String tao_id;
    private String tao_title;
    private String title;
    private String favcount;
    private String zhibo_url;
    private String creditLevel;
    private String jinpaimaijia;
    private String salesTip;
    private String coupon_info;
    /**
     * Copied into the detail bean's coupon price by parse.
     */
    private float coupon_info_money;
    private String shopIcon;
    private int user_type;
    /**
     * Copied into the detail bean's original price by parse.
     */
    private float size;
    /**
     * Copied into the detail bean's actual price by parse.
     */
    private float quanhou_jiage;
    private String nick;
    private String sellerId;
    private String item_url;
    private int jiyoujia;
    private String shop_dsr;
    private String shop_title;
    private String code;
    private String commentCount;
    private String level_one_category_id;
    private String level_one_category_name;
    private String pict_url;
    private int haitao;
    private String date_time_yongjin;
    private int pinpai;
    private int volume;
    private String sellCount;
    private String jianjie;
    private String yongjinType;
    private String type_one_id;
    private int taoqianggou;
    /**
     * Kept as a long here but narrowed to int by parse.
     */
    private long tkfee3;
    private String provcity;
    private String score3;
    private String score2;
    private String score1;
    private int yunfeixian;
    private String pinpai_name;
    private int juhuasuan;
    /**
     * Copied into the detail bean's receive count, not a remaining count, by parse.
     */
    private int coupon_remain_count;
    private String coupon_info_link;
    private String white_image;

    /**
     * Builds a fresh TKDetailBean by calling one setter per mapped field, so unmapped fields such
     * as coupon times, category and nick are dropped. The argument must not be null, because the
     * first getter call on it would throw NullPointerException. Each score string feeds two
     * targets, and the image strings and fee are converted rather than copied.
     */
    public static TKDetailBean parse(TKSameBean same) {
        TKDetailBean detail = new TKDetailBean();
        detail.setGoodsId(same.getTao_id());
        detail.setTitle(same.getTao_title());
        detail.setDtitle(same.getTitle());
        detail.setOriginalPrice(same.getSize());
        detail.setActualPrice(same.getQuanhou_jiage());
        detail.setMonthSales(same.getVolume());
        detail.setCouponReceiveNum(same.getCoupon_remain_count());
        detail.setCouponTotalNum(same.getCoupon_total_count());
        detail.setCouponLink(same.getCoupon_info_link());
        detail.setCouponPrice(same.getCoupon_info_money());
        detail.setSellerId(same.getSellerId());
        detail.setShopName(same.getShop_title());
        detail.setShopLevel(same.getCreditLevel());
        detail.setShopType(same.getUser_type());
        detail.setDesc(same.getJianjie());
        detail.setDescScore(same.getShop_dsr());
        // score1, score2 and score3 are each passed unchanged to both the score and the percent
        // setter, so the detail bean receives the same string twice per pair.
        detail.setDsrScore(same.getScore1());
        detail.setDsrPercent(same.getScore1());
        detail.setShipScore(same.getScore2());
        detail.setShipPercent(same.getScore2());
        detail.setServiceScore(same.getScore3());
        detail.setServicePercent(same.getScore3());
        detail.setBrandName(same.getPinpai_name());
        detail.setTbcid(same.getType_one_id());
        detail.setMainPic(same.getPict_url());
        detail.setMaterialUrl(same.getItem_url());
        // Util.isEmpty skips a missing or empty value, leaving the detail bean's image field at
        // its default. Otherwise each pipe becomes a comma, for example "a.jpg|b.jpg" becomes
        // "a.jpg,b.jpg".
        if (!Util.isEmpty(same.getPcDescContent())) {
            detail.setDetailPics(same.getPcDescContent().replace("|", ","));
        }
        // Same guard and pipe-to-comma rewrite as the detail images, applied to the small images.
        if (!Util.isEmpty(same.getSmall_images())) {
            detail.setImgs(same.getSmall_images().replace("|", ","));
        }
        // The long-to-int cast keeps only the low 32 bits. For example 5 stays 5, but 2147483648
        // becomes -2147483648.
        detail.setFcode((int) same.getTkfee3());
        return detail;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCoupon_end_time() {
        return coupon_end_time;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_start_time() {
        return coupon_start_time;
    }

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public String getPcDescContent() {
        return pcDescContent;
    }

    public List<String> getDetailImages() {
        if (!TextUtils.isEmpty(pcDescContent)) {
            // The pipe is escaped because split takes a regex, in which a bare | means
            // alternation. split also drops trailing empty pieces, so "a|" yields just ["a"],
            // while a leading "|" yields an empty first piece that becomes "https:".
            String[] urls = pcDescContent.split("\\|");
            // Input made only of separators, such as "|||", splits to a zero-length array, so this
            // check sends it to the null return.
            if (urls != null && urls.length > 0) {
                List<String> detailImages = new ArrayList<>();
                for (String imageUrl : urls) {
                    detailImages.add("https:" + imageUrl);
                }
                return detailImages;
            }
        }
        return null;
    }

    public String getSmall_images() {
        return small_images;
    }

    /**
     * Same split as getDetailImages but keeps each piece exactly as written, with no scheme added.
     * For example "a.jpg|b.jpg" gives ["a.jpg", "b.jpg"]. Null, empty or separator-only input
     * returns null.
     */
    public List<String> getSmallImages() {
        if (!TextUtils.isEmpty(small_images)) {
            String[] urls = small_images.split("\\|");
            if (urls != null && urls.length > 0) {
                List<String> smallImages = new ArrayList<>();
                for (String imageUrl : urls) {
                    smallImages.add(imageUrl);
                }
                return smallImages;
            }
        }
        return null;
    }

    public String getTao_id() {
        return tao_id;
    }

    public String getTao_title() {
        return tao_title;
    }

    public String getTitle() {
        return title;
    }

    public String getFavcount() {
        return favcount;
    }

    public String getZhibo_url() {
        return zhibo_url;
    }

    public String getCreditLevel() {
        return creditLevel;
    }

    public String getJinpaimaijia() {
        return jinpaimaijia;
    }

    public String getSalesTip() {
        return salesTip;
    }

    public String getCoupon_info() {
        return coupon_info;
    }

    public float getCoupon_info_money() {
        return coupon_info_money;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public int getUser_type() {
        return user_type;
    }

    public float getSize() {
        return size;
    }

    public float getQuanhou_jiage() {
        return quanhou_jiage;
    }

    public String getNick() {
        return nick;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getItem_url() {
        return item_url;
    }

    public int getJiyoujia() {
        return jiyoujia;
    }

    public String getShop_dsr() {
        return shop_dsr;
    }

    public String getShop_title() {
        return shop_title;
    }

    public String getCode() {
        return code;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getLevel_one_category_id() {
        return level_one_category_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name;
    }

    public String getPict_url() {
        return pict_url;
    }

    public int getHaitao() {
        return haitao;
    }

    public String getDate_time_yongjin() {
        return date_time_yongjin;
    }

    public int getPinpai() {
        return pinpai;
    }

    public int getVolume() {
        return volume;
    }

    public String getSellCount() {
        return sellCount;
    }

    public String getJianjie() {
        return jianjie;
    }

    public String getYongjinType() {
        return yongjinType;
    }

    public String getType_one_id() {
        return type_one_id;
    }

    public int getTaoqianggou() {
        return taoqianggou;
    }

    public long getTkfee3() {
        return tkfee3;
    }

    public String getProvcity() {
        return provcity;
    }

    public String getScore3() {
        return score3;
    }

    public String getScore2() {
        return score2;
    }

    public String getScore1() {
        return score1;
    }

    public int getYunfeixian() {
        return yunfeixian;
    }

    public String getPinpai_name() {
        return pinpai_name;
    }

    public int getJuhuasuan() {
        return juhuasuan;
    }

    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public String getCoupon_info_link() {
        return coupon_info_link;
    }

    public String getWhite_image() {
        return white_image;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    /**
     * getDetailImages and parse read this field directly on each call, so a new value shows up at
     * once in their results.
     */
    public void setPcDescContent(String pcDescContent) {
        this.pcDescContent = pcDescContent;
    }

    /**
     * getSmallImages and parse read this field directly on each call, so a new value shows up at
     * once in their results.
     */
    public void setSmall_images(String small_images) {
        this.small_images = small_images;
    }

    public void setTao_id(String tao_id) {
        this.tao_id = tao_id;
    }

    public void setTao_title(String tao_title) {
        this.tao_title = tao_title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFavcount(String favcount) {
        this.favcount = favcount;
    }

    public void setZhibo_url(String zhibo_url) {
        this.zhibo_url = zhibo_url;
    }

    public void setCreditLevel(String creditLevel) {
        this.creditLevel = creditLevel;
    }

    public void setJinpaimaijia(String jinpaimaijia) {
        this.jinpaimaijia = jinpaimaijia;
    }

    public void setSalesTip(String salesTip) {
        this.salesTip = salesTip;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public void setCoupon_info_money(float coupon_info_money) {
        this.coupon_info_money = coupon_info_money;
    }

    public void setShopIcon(String shopIcon) {
        this.shopIcon = shopIcon;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setQuanhou_jiage(float quanhou_jiage) {
        this.quanhou_jiage = quanhou_jiage;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setJiyoujia(int jiyoujia) {
        this.jiyoujia = jiyoujia;
    }

    public void setShop_dsr(String shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public void setHaitao(int haitao) {
        this.haitao = haitao;
    }

    public void setDate_time_yongjin(String date_time_yongjin) {
        this.date_time_yongjin = date_time_yongjin;
    }

    public void setPinpai(int pinpai) {
        this.pinpai = pinpai;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setSellCount(String sellCount) {
        this.sellCount = sellCount;
    }

    public void setJianjie(String jianjie) {
        this.jianjie = jianjie;
    }

    public void setYongjinType(String yongjinType) {
        this.yongjinType = yongjinType;
    }

    public void setType_one_id(String type_one_id) {
        this.type_one_id = type_one_id;
    }

    public void setTaoqianggou(int taoqianggou) {
        this.taoqianggou = taoqianggou;
    }

    public void setTkfee3(long tkfee3) {
        this.tkfee3 = tkfee3;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public void setScore3(String score3) {
        this.score3 = score3;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public void setScore1(String score1) {
        this.score1 = score1;
    }

    public void setYunfeixian(int yunfeixian) {
        this.yunfeixian = yunfeixian;
    }

    public void setPinpai_name(String pinpai_name) {
        this.pinpai_name = pinpai_name;
    }

    public void setJuhuasuan(int juhuasuan) {
        this.juhuasuan = juhuasuan;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public void setCoupon_info_link(String coupon_info_link) {
        this.coupon_info_link = coupon_info_link;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }
}
