/*
 * The last step of the home load chain. It keeps up to the first four flash-sale items, skipping
 * those marked "repeat", stores them under "rob" in the page data, then hands the template array
 * to checkTemplateGridRob and to the engine and ends loading. An empty or failed reply puts an
 * empty "rob" array in place and still renders and ends loading, so the page never waits on this
 * data.
 */
package com.pq.zc.main;

import com.pq.zc.core.net.callback.JsonCallback;
import com.pq.zc.core.util.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class RobLoadCallback extends JsonCallback {
  final TjBaseFragment fragment;

  RobLoadCallback(TjBaseFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onComplete(String response) {
    super.onComplete(response);
    AppUtils.log("loadRobData() onSuccess:" + response);
    // A reply after the page has gone finds no context.
    if (fragment.getContext() == null) {
      return;
    }
    try {
      JSONArray robArray = new JSONArray(response);
      if (robArray.length() > 0) {
        fragment.robArray = new JSONArray();
        // Reads at most indices 0 to 3; a shorter list is taken whole.
        for (int i = 0; i < 4 && i < robArray.length(); i++) {
          JSONObject goods = robArray.getJSONObject(i);
          // A missing "repeat" key counts as not repeated. Example: six items where index 1 has
          // repeat true keep indices 0, 2 and 3, three items.
          if (!goods.has("repeat") || !goods.getBoolean("repeat")) {
            fragment.robArray.put(goods);
          }
        }
        fragment.mPageData.put("rob", fragment.robArray);
        if (fragment.mTemplate == null) {
          AppUtils.log("mTemplate is null");
        }
        // checkTemplateGridRob runs on the template array before the engine receives it, using the
        // page data just updated with "rob".
        fragment.checkTemplateGridRob(fragment.mPageData, fragment.mTemplate.getJSONArray("template"));
        fragment.engine.setData(fragment.mTemplate.getJSONArray("template"));
      } else {
        onError(-1, new Exception("data is null"));
        return;
      }
    } catch (JSONException e) {
      e.printStackTrace();
      // A malformed reply takes the placeholder path, which also ends loading.
      onError(-1, e);
      return;
    }
    // Reached only after a non-empty reply is handled; the error path ends loading itself.
    fragment.setLoading(false);
  }

  @Override
  public void onError(int code, Exception e) {
    super.onError(code, e);
    AppUtils.log("loadRobData onError:限时抢购数据加载错误 跳过 " + code + " " + e.getMessage());
    if (fragment.getContext() == null) {
      return;
    }
    try {
      //限时抢购占位
      fragment.robArray = new JSONArray();
      // Writes the placeholder only if page data exists.
      if (fragment.mPageData != null) {
        fragment.mPageData.put("rob", fragment.robArray);
      }
      if (fragment.mTemplate == null) {
        AppUtils.log("mTemplate is null");
      } else {
        fragment.checkTemplateGridRob(fragment.mPageData, fragment.mTemplate.getJSONArray("template"));
        fragment.engine.setData(fragment.mTemplate.getJSONArray("template"));
      }
      fragment.setLoading(false);
    } catch (JSONException e2) {
      e2.printStackTrace();
    }
  }
}
