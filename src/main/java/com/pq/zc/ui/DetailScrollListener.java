/*
 * Keeps a running scroll offset in the activity's extraFlag by adding each dy. A quarter of that
 * offset goes to onAppear. When the scroll state changes, the offset decides whether the
 * move-to-top view is shown, which happens from two screen heights down. On each scroll the offset
 * also picks which of three section radio buttons is checked.
 */
package com.pq.zc.ui;

import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class DetailScrollListener extends RecyclerView.OnScrollListener{
    final DetailActivity activity;

    DetailScrollListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (activity.extraFlag < activity.screenHeight * 2) {
            activity.hideMoveTopView();
        } else {
            activity.showMoveTopView();
        }
    }


    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        activity.extraFlag += dy;
        activity.onAppear(activity.extraFlag/4);
        /*
        * 更新 前中后 Button
        * */
        RadioButton target;
        // Section bounds are header plus image height, and header height alone, each less three
        // units; e.g. header 1000, image 2000, unit 100 gives 2700 and 700. Each branch returns
        // early when its button is already checked, so setChecked runs only on a change.
        if (activity.extraFlag >= activity.headView.getMeasuredHeight()+activity.wimgView.getMeasuredHeight()-activity.unitSize*3){
            if (activity.tjRb.isChecked())return;
            target = activity.tjRb;
        } else if (activity.extraFlag >= activity.headView.getMeasuredHeight()-activity.unitSize*3) {
            if (activity.xqRb.isChecked())return;
            target = activity.xqRb;
        } else {
            if (activity.bbRb.isChecked())return;
            target = activity.bbRb;
        }
        target.setChecked(true);
    }
}
