/*
 * Plain holder for one material goods item as the server sends it. Its fields are named after the
 * reply's keys, and it has only getters and setters.
 */
package com.zx.taokesdk.core.bean;

/*
 * 淘宝客物料商品. zk_final_price is the price before the coupon; user_type 0 Taobao, 1 Tmall;
 * fcode is the rebate in fen.
 */
public class TKMaterialBean {
    private String item_id;
    private String title;
    private String pict_url;
    private float zk_final_price;
    /**
     * Coupon value, held as a float like the price.
     */
    private float coupon_amount;
    private int volume;
    /**
     * Read as a number here, unlike the goods item type, where the shop kind is a text letter.
     */
    private int user_type;
    private int fcode;

    public String getItem_id() { return item_id; }

    public void setItem_id(String item_id) { this.item_id = item_id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getPict_url() { return pict_url; }

    public void setPict_url(String pict_url) { this.pict_url = pict_url; }

    public float getZk_final_price() { return zk_final_price; }

    public void setZk_final_price(float zk_final_price) { this.zk_final_price = zk_final_price; }

    public float getCoupon_amount() { return coupon_amount; }

    public void setCoupon_amount(float coupon_amount) { this.coupon_amount = coupon_amount; }

    public int getVolume() { return volume; }

    public void setVolume(int volume) { this.volume = volume; }

    public int getUser_type() { return user_type; }

    public void setUser_type(int user_type) { this.user_type = user_type; }

    public int getFcode() { return fcode; }

    public void setFcode(int fcode) { this.fcode = fcode; }
}
