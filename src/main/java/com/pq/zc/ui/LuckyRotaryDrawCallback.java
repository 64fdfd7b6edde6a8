/*
 * Handles one draw of the lucky wheel. It reads the remaining spins, picks the wheel slot for the
 * server's result, saves the won prize for the user and starts the spin toward that slot. Cash
 * wins are matched to a slot by name, coupons by their index in prizeBean's coupon data. Failures
 * only show a failure toast.
 */
package com.pq.zc.ui;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.util.AppUtils;

import java.util.Arrays;
import java.util.List;

class LuckyRotaryDrawCallback extends JsonCallback {
  final LuckyRotaryActivity activity;

  LuckyRotaryDrawCallback(LuckyRotaryActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onComplete(String response) {
    super.onComplete(response);
    // prizeId stays 0 for cash wins and for empty responses, and startSpin receives it together
    // with the slot.
    int prizeId = 0;
    try {
      JSONObject jsonObject = JSON.parseObject(response);
      // An empty or null object skips all prize handling, so the spin uses whatever targetIndex
      // already holds.
      if (jsonObject != null && jsonObject.size() > 0) {
        this.activity.spinsLeft = jsonObject.getIntValue("times");
        this.activity.updateRemainingText();
        int ctype = jsonObject.getIntValue("ctype");
        int ltype = jsonObject.getIntValue("ltype");
        float zmoney = jsonObject.getFloatValue("zmoney");
        // A cash win needs ctype 1 and a positive amount; it targets the slot showing the amount
        // the server drew ("sname", e.g. "5元现金红包").
        if (ctype == 1 && zmoney > 0) {
          AppUtils.logE("抽中红包！");
          // indexOf yields -1 when no slot has that name; the icon lookup before startSpin then
          // throws, and the catch shows the failure toast.
          this.activity.targetIndex = Arrays.asList(this.activity.prizeNames).indexOf(jsonObject.getString("sname"));
          CopPrize copPrize = new CopPrize();
          copPrize.setSid(AppUtils.generateSid());
          copPrize.setPhone(this.activity.user.getPhone());
          copPrize.setSname("现金红包");
          copPrize.setZk(zmoney);
          this.activity.savePrize(ltype, copPrize);

        } else {
          // Otherwise the coupon the server drew, by its index in the prize list's coupons.
          prizeId = jsonObject.getIntValue("prize");
          String name = "";
          CopPrize copPrize = null;
          if (this.activity.prizeBean != null) {
            List<CopPrize> bonusList = this.activity.prizeBean.getCouponData();
            if (bonusList != null) {
              // prizeId indexes couponData directly; a value outside the list throws and reaches
              // the catch.
              copPrize = bonusList.get(prizeId);
              name = bonusList.get(prizeId).getSname();
            }
          }
          AppUtils.logE("抽中优惠券:" + name);
          if (!TextUtils.isEmpty(name)) {
            // Example: a name equal to prizeNames[3] sets targetIndex to 3; with no match,
            // targetIndex keeps its earlier value.
            for (int i = 0; i < this.activity.prizeNames.length; i++) {
              if (this.activity.prizeNames[i].equals(name)) {
                this.activity.targetIndex = i;
                break;
              }
            }
            if (copPrize != null) {
              copPrize.setSid(AppUtils.generateSid());
              copPrize.setPhone(this.activity.user.getPhone());
              this.activity.savePrize(ltype, copPrize);
            }
          }

        }
      }
      // the cash slots carry the "hb" icon
      this.activity.startSpin("hb".equals(this.activity.prizeIcons[this.activity.targetIndex]), prizeId);
    } catch (Exception e) {
      e.printStackTrace();
      // Any parse or index failure only shows the failure toast.
      onError(-1, e);
    }
  }

  @Override
  public void onError(int code, Exception e) {
    AppUtils.showToast("抽奖失败");
  }
}
