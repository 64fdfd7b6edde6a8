/*
 * Turns a fixed list of views into RecyclerView items. initGroup gives view i the view type
 * firstViewType + i, and each holder is a wrap-content FrameLayout that adopts its view on bind.
 * Because every view type is unique, a holder is only ever reused for the same view.
 */
package com.zx.taokesdk.core.util.widget.magic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.taokesdk.core.util.widget.group.GroupAdapter;
import com.zx.taokesdk.core.util.widget.group.GroupEntity;
import com.zx.taokesdk.core.util.widget.group.GroupHolder;

import java.util.List;

/**
 * Given views as the items of a list, in order; each has a view type of its own, so a view only
 * ever sits in one holder.
 */
public class BaseRecyclerAdapter extends GroupAdapter<View> {
    private final List<View> views;

    public BaseRecyclerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public void initGroup(int firstViewType) {
        groups.clear();
        for (int i = 0; i < views.size(); i++) {
            groups.add(new GroupEntity<>(firstViewType + i, views.get(i)));
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder<View> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout item = new FrameLayout(parent.getContext());
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GroupHolder<View>(item) {
            @Override
            public void bindVH(View view) {
                // Rebinding the view already held does nothing; otherwise the view is detached
                // from any old parent first, since a view that has a parent cannot be added again.
                if (view.getParent() == itemView) return;
                if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
                ((ViewGroup) itemView).addView(view);
            }
        };
    }
}
