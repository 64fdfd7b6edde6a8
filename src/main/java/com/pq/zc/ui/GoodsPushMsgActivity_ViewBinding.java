/*
 * Assigns GoodsPushMsgActivity's six view fields from a root view by id, and gives only the back
 * view a click listener that forwards to the activity. unbind clears the fields and that listener
 * once; a second call throws.
 */
package com.pq.zc.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsPushMsgActivity_ViewBinding implements Unbinder {

    private GoodsPushMsgActivity target;
    /**
     * Kept so unbind can remove the back listener; no other view here gets one.
     */
    private View backView;

    @UiThread
    public GoodsPushMsgActivity_ViewBinding(GoodsPushMsgActivity goodsPushMsgActivity, View view) {
        this.target = goodsPushMsgActivity;
        // Butter Knife's required lookups throw when an id is absent, so the layout must contain
        // all six views.
        View back = Utils.findRequiredView(view, R.id.hot_mat_back, "field 'mBack' and method 'onClick'");
        goodsPushMsgActivity.mBack = Utils.castView(back, R.id.hot_mat_back, "field 'mBack'", ImageView.class);
        this.backView = back;
        back.setOnClickListener(new GoodsPushMsgClickListener(this, goodsPushMsgActivity));
        goodsPushMsgActivity.mTitle = Utils.findRequiredViewAsType(view, R.id.hot_title, "field 'mTitle'", TextView.class);
        goodsPushMsgActivity.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.hot_smart_refresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
        goodsPushMsgActivity.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.hot_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        goodsPushMsgActivity.moveTop = Utils.findRequiredViewAsType(view, R.id.hot_move_top, "field 'moveTop'", FrameLayout.class);
        goodsPushMsgActivity.headerLayout = Utils.findRequiredViewAsType(view, R.id.hot_header_layout, "field 'headerLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // target doubles as the bound flag: it is null after the first unbind.
        GoodsPushMsgActivity goodsPushMsgActivity = this.target;
        if (goodsPushMsgActivity != null) {
            this.target = null;
            goodsPushMsgActivity.mBack = null;
            goodsPushMsgActivity.mTitle = null;
            goodsPushMsgActivity.mRefreshLayout = null;
            goodsPushMsgActivity.mRecyclerView = null;
            goodsPushMsgActivity.moveTop = null;
            goodsPushMsgActivity.headerLayout = null;
            // backView holds its own reference, so removing the listener still works after the
            // activity's fields are nulled.
            this.backView.setOnClickListener(null);
            this.backView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
