/*
 * Supplies the adsorbent scrolling helper with one pinned view on the exchange screen, giving its
 * parent container, the view and its width.
 */
package com.pq.zc.ui;

import android.view.View;
import android.view.ViewGroup;

import com.pq.zc.core.view.adsortbent.SingleAdsorbentListener;

class ExchangePinListener extends SingleAdsorbentListener {
  final ExchangeActivity activity;

  ExchangePinListener(ExchangeActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getPinCount() {
    return 1;
  }

  @Override
  public ViewGroup getPinParent() {
    return activity.pinContainer;
  }

  @Override
  public View getPinView() {
    return activity.pinView;
  }

  @Override
  public int getPinWidth() {
    return activity.pinWidth;
  }

  @Override
  public int getPinHeight() {
    // The height is twice the screen's unit size, e.g. 180 when unitSize is 90.
    return activity.unitSize * 2;
  }
}
