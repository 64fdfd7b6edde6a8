package com.zx.taokesdk.core.util.widget.group;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合列表: a list of groups, each shown by the holder its view type makes.
 */
public abstract class GroupAdapter<T> extends RecyclerView.Adapter<GroupHolder<T>> {
    /**
     * Subclasses fill this in initGroup; adapter positions index straight into it.
     */
    protected final List<GroupEntity<T>> groups = new ArrayList<>();

    /**
     * Fills the groups, their view types counted from firstViewType.
     */
    public abstract void initGroup(int firstViewType);

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The group's own view type decides which holder onCreateViewHolder builds.
        return groups.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder<T> holder, int position) {
        holder.bindVH(groups.get(position).getData());
    }
}
