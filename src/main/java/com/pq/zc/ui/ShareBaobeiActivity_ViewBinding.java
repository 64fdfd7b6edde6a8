/*
 * Connects ShareBaobeiActivity's view fields to the views in its layout, wires their listeners,
 * and undoes both on unbind. The constructor looks up each required view by id and casts it into
 * the matching target field. It gives the back, copy, save and share views a
 * ShareBaobeiClickListener and the share text a ShareTouchListener. Views that carry a listener
 * are also kept in fields of this binding, so unbind can detach the listeners after it has cleared
 * the target's fields. unbind works once, after construction.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the share-goods screen's views; the back, copy, save and share views go to onClick, the
 * share text's touches to onTouch.
 */
public class ShareBaobeiActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind, which is how a second unbind call is
   * detected.
   */
  private ShareBaobeiActivity target;

  /**
   * The listener-bearing views are held here as well as in the target, because unbind nulls the
   * target's fields before it removes the listeners.
   */
  private View backView;

  private View textView;

  private View copyView;

  private View saveView;

  private View shareView;

  @UiThread
  public ShareBaobeiActivity_ViewBinding(ShareBaobeiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when source has no view with this id; the description string names
    // the field and method in that failure's message.
    view = Utils.findRequiredView(source, R.id.share_baobei_back, "field 'mBack' and method 'onClick'");
    // castView fails if the view found under this id is not an ImageView.
    target.mBack = Utils.castView(view, R.id.share_baobei_back, "field 'mBack'", ImageView.class);
    backView = view;
    // Each listener is built with both this binding and the target, so all four click views share
    // one onClick entry point on the activity.
    view.setOnClickListener(new ShareBaobeiClickListener(this, target));
    target.posterLayout = Utils.findRequiredViewAsType(source, R.id.share_baobei_poster, "field 'posterLayout'", LinearLayout.class);
    target.posterPic = Utils.findRequiredViewAsType(source, R.id.share_baobei_pic, "field 'posterPic'", ImageView.class);
    target.posterTitle = Utils.findRequiredViewAsType(source, R.id.share_baobei_title, "field 'posterTitle'", TextView.class);
    target.posterPrice = Utils.findRequiredViewAsType(source, R.id.share_baobei_price, "field 'posterPrice'", TextView.class);
    target.posterSprice = Utils.findRequiredViewAsType(source, R.id.share_baobei_sprice, "field 'posterSprice'", TextView.class);
    target.posterLink = Utils.findRequiredViewAsType(source, R.id.share_baobei_link, "field 'posterLink'", TextView.class);
    // The share text is the one view bound for touches rather than clicks.
    view = Utils.findRequiredView(source, R.id.share_baobei_text, "field 'shareText' and method 'onTouch'");
    target.shareText = Utils.castView(view, R.id.share_baobei_text, "field 'shareText'", EditText.class);
    textView = view;
    view.setOnTouchListener(new ShareTouchListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_baobei_copy, "field 'mCopy' and method 'onClick'");
    target.mCopy = Utils.castView(view, R.id.share_baobei_copy, "field 'mCopy'", TextView.class);
    copyView = view;
    view.setOnClickListener(new ShareBaobeiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_baobei_save, "field 'mSave' and method 'onClick'");
    target.mSave = Utils.castView(view, R.id.share_baobei_save, "field 'mSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new ShareBaobeiClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.share_baobei_share, "field 'mShare' and method 'onClick'");
    target.mShare = Utils.castView(view, R.id.share_baobei_share, "field 'mShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new ShareBaobeiClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBaobeiActivity target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBack = null;
    target.posterLayout = null;
    target.posterPic = null;
    target.posterTitle = null;
    target.posterPrice = null;
    target.posterSprice = null;
    target.posterLink = null;
    target.shareText = null;
    target.mCopy = null;
    target.mSave = null;
    target.mShare = null;

    // The listeners were created with the target, so detaching them leaves the views holding no
    // listener that references the activity.
    backView.setOnClickListener(null);
    backView = null;
    textView.setOnTouchListener(null);
    textView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
