package com.pq.zc.core.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the move-to-top button once the list has scrolled more than its own height from the top,
 * and hides it again above that.
 */
abstract class MoveTopScrollListener extends RecyclerView.OnScrollListener {

    protected abstract void setMoveTopVisible(boolean visible);

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Checked on every scroll event. For a list 1000px high, the button shows from an offset
        // of 1001px.
        this.setMoveTopVisible(recyclerView.computeVerticalScrollOffset() > recyclerView.getHeight());
    }
}
