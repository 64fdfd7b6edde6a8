/*
 * Parses a downloaded template and applies it if its versionCode is 6114 to 6116. A template with
 * another version, an HTTP error or JSON that fails to parse falls back to loadLocalTemplate.
 */
package com.pq.zc.main;

import android.text.TextUtils;

import com.zhy.http.okhttp.callback.StringCallback;
import com.pq.zc.core.util.AppUtils;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

class RemoteTemplateCallback extends StringCallback {
  final TjBaseFragment fragment;

  RemoteTemplateCallback(TjBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onError(Call call, Exception e, int id) {
    AppUtils.log("远程模板加载失败");
    fragment.loadLocalTemplate();
  }

  @Override
  public void onResponse(String response, int id) {
    if (!TextUtils.isEmpty(response)) {
      try {
        AppUtils.log("rid:" + AppUtils.getRid());
        // Assigned before the version check, so the fragment holds the parsed object even when it
        // is rejected.
        fragment.mTemplate = new JSONObject(response);
        if (fragment.mTemplate.has("versionCode") && fragment.mTemplate.getInt("versionCode") > 6113&&fragment.mTemplate.getInt("versionCode") <= 6116) {
          AppUtils.log("使用远程模板 = "+fragment.mTemplate.getString("templateName"));
          fragment.applyTemplate();
        } else {
          fragment.loadLocalTemplate();
        }
      } catch (JSONException e) {
        e.printStackTrace();
        // Sends a parse failure down the same local-template path as a network error.
        onError(null, e, -1);
      }
    }
  }
}
