/*
 * Plain data holder whose field names follow the reply's keys. It has no logic of its own, only
 * getters and setters.
 */
package com.zx.taokesdk.core.bean;

/*
 * 好单库商品 (haodanku keys); BeanUtil turns it into the SDK's list and same-goods beans.
 * shoptype "B" is a Tmall shop, "C" a Taobao one; fcode is the rebate in fen.
 */
public class TKHdkGoodsItem {
    private String itemid;
    private String itemtitle;
    private String itemshorttitle;
    private String itemdesc;
    private String itempic;
    /**
     * Price before the coupon. BeanUtil uses it as the original price and as the divisor of the
     * discount ratio.
     */
    private float itemprice;
    /**
     * Price after the coupon. With itemprice 59.8 and itemendprice 29.9, the discount BeanUtil
     * derives is 0.5.
     */
    private float itemendprice;
    /**
     * Coupon value, copied as it is into the coupon price of the converted beans.
     */
    private float couponmoney;
    /**
     * Sales count. It becomes month_sales in list beans and volume in same-goods beans.
     */
    private int itemsale;
    /**
     * In BeanUtil only "B" maps to 1; any other value, null included, maps to 0.
     */
    private String shoptype;
    private String shopname;
    /**
     * Copied unchanged into fcode of list beans and into tkfee3 of same-goods beans.
     */
    private int fcode;

    public String getItemid() { return itemid; }

    public void setItemid(String itemid) { this.itemid = itemid; }

    public String getItemtitle() { return itemtitle; }

    public void setItemtitle(String itemtitle) { this.itemtitle = itemtitle; }

    public String getItemshorttitle() { return itemshorttitle; }

    public void setItemshorttitle(String itemshorttitle) { this.itemshorttitle = itemshorttitle; }

    public String getItemdesc() { return itemdesc; }

    public void setItemdesc(String itemdesc) { this.itemdesc = itemdesc; }

    public String getItempic() { return itempic; }

    public void setItempic(String itempic) { this.itempic = itempic; }

    public float getItemprice() { return itemprice; }

    public void setItemprice(float itemprice) { this.itemprice = itemprice; }

    public float getItemendprice() { return itemendprice; }

    public void setItemendprice(float itemendprice) { this.itemendprice = itemendprice; }

    public float getCouponmoney() { return couponmoney; }

    public void setCouponmoney(float couponmoney) { this.couponmoney = couponmoney; }

    public int getItemsale() { return itemsale; }

    public void setItemsale(int itemsale) { this.itemsale = itemsale; }

    public String getShoptype() { return shoptype; }

    public void setShoptype(String shoptype) { this.shoptype = shoptype; }

    public String getShopname() { return shopname; }

    public void setShopname(String shopname) { this.shopname = shopname; }

    public int getFcode() { return fcode; }

    public void setFcode(int fcode) { this.fcode = fcode; }
}
