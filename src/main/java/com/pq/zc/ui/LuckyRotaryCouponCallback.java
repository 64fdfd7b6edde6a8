/*
 * Handles the result of the cash-prize check started by LuckyRotaryPrizeCallback. On error it
 * records a fallback cash prize in prizeStore. That prize gets a new sid, the user's phone, and
 * the amount and type from the activity's prizeBean. On completion it only runs the base behavior.
 */
package com.pq.zc.ui;

import com.pq.zc.core.callback.ResultCallback;
import com.pq.zc.core.bean.rotary.CopPrize;
import com.pq.zc.core.util.AppUtils;

class LuckyRotaryCouponCallback extends ResultCallback<CopPrize> {
  final LuckyRotaryPrizeCallback parent;

  LuckyRotaryCouponCallback(LuckyRotaryPrizeCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onComplete() {
    super.onComplete();
  }

  @Override
  public void onError(Throwable throwable) {
    super.onError(throwable);
    CopPrize copPrize = new CopPrize();
    copPrize.setSid(AppUtils.generateSid());
    // This needs the activity's user and prizeBean to be set, since both are dereferenced
    // without checks.
    copPrize.setPhone(this.parent.activity.user.getPhone());
    copPrize.setSname("现金红包");
    copPrize.setZk(this.parent.activity.prizeBean.getZmoney());
    copPrize.setState(this.parent.activity.prizeBean.getLtype());
    this.parent.activity.prizeStore.insert(copPrize);
  }
}
