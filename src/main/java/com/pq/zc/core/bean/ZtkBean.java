package com.pq.zc.core.bean;

import android.text.TextUtils;

import com.zx.taokesdk.core.bean.TKSameBean;

/**
 * A goods item in the zhetaoke list format (9.9 list, guess-like and same-goods lists): the
 * taoke SDK's TKSameBean plus the rebate code.
 */
public class ZtkBean extends TKSameBean {
    /**
     * Rebate code copied as-is into WareBean.fcode by parse.
     */
    private float fcode;

    public ZtkBean() {
    }

    /**
     * Maps the item to the WareBean the detail screen reads; null when it has no goods id.
     * size is the price before the coupon, quanhou_jiage the price after it.
     */
    public static WareBean parse(ZtkBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.getTao_id())) {
            return null;
        }
        WareBean ware = new WareBean();
        ware.setSid(bean.getTao_id());
        ware.setSname(bean.getTao_title());
        // TextUtils.isEmpty is true for null and for "", so either falls back to the
        // white-background image.
        ware.setSicon(TextUtils.isEmpty(bean.getPict_url()) ? bean.getWhite_image() : bean.getPict_url());
        ware.setSmallImages(bean.getSmallImages());
        ware.setCoupon(bean.getCoupon_info_money());
        // sprice adds the coupon back onto the after-coupon price: 19.9 after a 10 coupon gives
        // 29.9.
        ware.setSprice(bean.getQuanhou_jiage() + bean.getCoupon_info_money());
        ware.setSyprice(bean.getSize());
        ware.setCouponStartTime(bean.getCoupon_start_time());
        ware.setCouponEndTime(bean.getCoupon_end_time());
        ware.setSales(bean.getVolume());
        ware.setSsales(bean.getSellCount());
        ware.setCllink(bean.getCoupon_info_link());
        ware.setSllink(bean.getItem_url());
        ware.setMtype(bean.getUser_type());
        ware.setFcode(bean.getFcode());
        return ware;
    }

    public float getFcode() {
        return fcode;
    }

    public void setFcode(float fcode) {
        this.fcode = fcode;
    }
}
