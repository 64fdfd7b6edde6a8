/*
 * Base RecyclerView holder for typed data. The layout-id constructor inflates into the parent's
 * context without attaching, because RecyclerView attaches item views itself; subclasses fill
 * their views in bindVH.
 */
package com.zx.taokesdk.core.util.widget.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc: 组合数据
 */
public abstract class GroupHolder<T> extends RecyclerView.ViewHolder {
    public GroupHolder(int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId,parent,false));
    }

    public GroupHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bindVH(T data);

}
