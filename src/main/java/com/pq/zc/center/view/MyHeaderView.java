/*
 * Builds the header from one layout, inflated into itself on a background colour that the
 * subclasses choose. Tangram routes taps through the cell and refills the texts on every bind from
 * the cell's params.
 */
package com.pq.zc.center.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pq.zc.center.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Me tab header: the user's phone and points, coming points and total cash, or a login entry when
 * "login" is 0. The three figures are tagged 0 (coming), 1 (total) and 2 (points) for the click
 * handler; the rest of the header has no tag.
 */
public class MyHeaderView extends LinearLayout implements ITangramViewLifeCycle {
    private final TextView name;
    private final TextView points;
    private final TextView soon;
    private final TextView total;
    private final View stats;

    /**
     * The public one-argument constructor keeps the red ground; the package-private one takes any
     * colour resource from subclasses.
     */
    public MyHeaderView(Context context) {
        this(context, R.color.red);
    }

    MyHeaderView(Context context, int background) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(background);
        inflate(context, R.layout.my_header_view, this);
        name = findViewById(R.id.my_header_name);
        stats = findViewById(R.id.my_header_stats);
        soon = findViewById(R.id.my_header_soon);
        total = findViewById(R.id.my_header_total);
        points = findViewById(R.id.my_header_points);
        findViewById(R.id.my_header_soon_box).setTag(0);
        findViewById(R.id.my_header_total_box).setTag(1);
        findViewById(R.id.my_header_points_box).setTag(2);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // The whole header and each figure box are handed to the cell, so a tap on any of them
        // reaches the cell's click support with the tapped view, whose tag (or lack of one) tells
        // them apart.
        cell.setOnClickListener(this, 0);
        cell.setOnClickListener(findViewById(R.id.my_header_soon_box), 0);
        cell.setOnClickListener(findViewById(R.id.my_header_total_box), 0);
        cell.setOnClickListener(findViewById(R.id.my_header_points_box), 0);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Any login value other than 1 shows the login prompt and hides all the figures.
        if (cell.optIntParam("login") == 1) {
            name.setText(cell.optStringParam("phone"));
            points.setText(String.valueOf(cell.optIntParam("points")));
            soon.setText(String.valueOf(cell.optIntParam("soon")));
            // Total gets two decimals, e.g. 12.5 becomes "12.50"; String.format uses the default
            // locale, so the decimal separator can differ.
            total.setText(String.format("%.2f", cell.optDoubleParam("total")));
            stats.setVisibility(VISIBLE);
        } else {
            name.setText(R.string.my_header_login);
            stats.setVisibility(GONE);
        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
