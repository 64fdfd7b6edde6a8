package com.pq.zc.center;

import com.pq.zc.core.util.AppUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote template is plain JSON with a "template" array; a failed request, a body that is not
 * such an object or one without the array falls back to the local template.
 */
class RemoteTemplateCallback extends StringCallback {
    final MyBaseFragment fragment;

    RemoteTemplateCallback(MyBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        AppUtils.log("远程模板加载失败");
        fragment.loadLocalTemplate();
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject json = new JSONObject(response);
            // This only checks that the array exists; a missing or non-array "template" throws and
            // falls back to the local template.
            json.getJSONArray("template");
            fragment.templateJson = json;
            AppUtils.logDebug("使用远程模板");
            fragment.fillHeaderData();
        } catch (JSONException e) {
            // Parse failures go down the error path, which is why the call is null here.
            onError(null, e, id);
        }
    }
}
