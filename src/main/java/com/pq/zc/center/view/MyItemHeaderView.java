/*
 * Fills its two texts from the cell on every bind and hands the whole row to the cell as a single
 * click target.
 */
package com.pq.zc.center.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pq.zc.center.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/** Title row of a group of entries, with an optional "more" link on the right. */
public class MyItemHeaderView extends LinearLayout implements ITangramViewLifeCycle {
    private final TextView title;
    private final TextView more;

    public MyItemHeaderView(Context context) {
        super(context);
        inflate(context, R.layout.my_item_header_view, this);
        title = findViewById(R.id.my_item_header_title);
        more = findViewById(R.id.my_item_header_more);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // One listener covers the whole row, so a tap on the title or on the "more" text reaches
        // the cell in the same way.
        cell.setOnClickListener(this, 0);
    }

    @Override
    public void postBindView(BaseCell cell) {
        title.setText(cell.optStringParam("title"));
        // Visibility is never changed here, so the more view keeps its place in the row even when
        // its text is empty.
        more.setText(cell.optStringParam("more"));
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
