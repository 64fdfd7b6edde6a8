/*
 * Binds TjListFragment's grid, refresh layout and move-top button by id and attaches a click
 * listener to the button, undoing both on unbind.
 */
package com.pq.zc.main;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TjListFragment_ViewBinding implements Unbinder {
    private TjListFragment target;

    /**
     * Kept so unbind can detach the click listener after the target's fields are cleared.
     */
    private View moveTopView;

    @UiThread
    public TjListFragment_ViewBinding(TjListFragment target, View source) {
        this.target = target;

        target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.tj_un_recycler_view, "field 'searchRecyclerView'", RecyclerView.class);
        target.searchSwipLayout = Utils.findRequiredViewAsType(source, R.id.tj_un_swip_layout, "field 'searchSwipLayout'", SmartRefreshLayout.class);
        // Found as a plain View first so the same view both fills the field and receives the click
        // listener; a missing id throws IllegalStateException.
        View view = Utils.findRequiredView(source, R.id.tj_un_fg_move_top, "field 'baseActivityMoveTop' and method 'onClicked'");
        target.baseActivityMoveTop = Utils.castView(view, R.id.tj_un_fg_move_top, "field 'baseActivityMoveTop'", FrameLayout.class);
        moveTopView = view;
        view.setOnClickListener(new TjListFragmentClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        TjListFragment target = this.target;
        // Calling unbind twice throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchRecyclerView = null;
        target.searchSwipLayout = null;
        target.baseActivityMoveTop = null;

        // Detaches the click listener set in the constructor before dropping the view reference.
        moveTopView.setOnClickListener(null);
        moveTopView = null;
    }
}
