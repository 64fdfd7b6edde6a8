/*
 * A Glide target that receives the loaded bitmap and passes it to H5Activity.saveBitmap under
 * fileName. Any exception from saving is printed and reported to the user with a failure toast.
 */
package com.pq.zc.ui;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pq.zc.core.util.AppUtils;

class SaveBitmapTarget extends SimpleTarget<Bitmap> {
  final H5Activity activity;
  final String fileName;
  SaveBitmapTarget(H5Activity activity, String fileName) {
    this.activity = activity;
    this.fileName = fileName;
  }

  @Override
  public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

    if (resource != null) {
      try {
        activity.saveBitmap(resource, fileName);
      } catch (Exception ex) {
        ex.printStackTrace();
        AppUtils.showToast("保存失败");
      }
    }
  }
}
