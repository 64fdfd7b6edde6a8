/*
 * Renders one goods cell on the Tangram template page. The constructor inflates the cell layout
 * into this vertical white container and keeps its picture, title and price views. onMeasure keeps
 * the picture square, and cellInited passes clicks to the cell. postBindView reads the cell's
 * params to fill the three views.
 */
package com.pq.zc.main.view;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.pq.zc.core.util.PriceUtil;
import com.pq.zc.main.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * Template page cell: one goods with picture, title and price paid. Haodanku items (video and
 * coupon cards) carry itempic / itemtitle / itemendprice, dataoke items (the flash-sale card)
 * mainPic / dtitle / actualPrice.
 */
public class HomeGoodsView extends LinearLayout implements ITangramViewLifeCycle {
    private final ImageView pic;
    private final TextView title;
    private final TextView price;

    public HomeGoodsView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        inflate(context, R.layout.home_cell_goods, this);
        pic = findViewById(R.id.home_cell_pic);
        title = findViewById(R.id.home_cell_title);
        price = findViewById(R.id.home_cell_price);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square pictures, whatever the card's column count.
        pic.getLayoutParams().height = MeasureSpec.getSize(widthMeasureSpec);
        // The height is set before super.onMeasure so that the children are measured with it; a
        // cell 360px wide gets a picture 360px tall.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(cell);
    }

    @Override
    public void postBindView(BaseCell cell) {
        // Whether an itemid param is present decides which set of keys the rest of the method
        // reads.
        boolean hdk = cell.hasParam("itemid");
        String name = hdk ? cell.optStringParam("itemtitle") : cell.optStringParam("dtitle");
        // An empty chosen title falls back to the generic title param.
        if (name.isEmpty()) {
            name = cell.optStringParam("title");
        }
        title.setText(name);
        // The double param is narrowed to float for formatPrice.
        price.setText("￥" + PriceUtil.formatPrice((float) cell.optDoubleParam(hdk ? "itemendprice" : "actualPrice")));
        Glide.with(getContext()).load(cell.optStringParam(hdk ? "itempic" : "mainPic")).into(pic);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
