/*
 * Builds a black vertical bar in code: a top spacer, a rounded white search field with a left
 * icon, and a bottom spacer, all sized from the DeviceScreenData singleton. Each constructor calls
 * init, which also computes the height reported by getSearchBarHeight. Click listeners go to the
 * search field, not to the bar as a whole.
 */
package com.zx.taokesdk.core.util.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.R;
import com.zx.taokesdk.core.util.DeviceScreenData;

/**
 * Desc: 首页搜索栏
 */
public class HomeSearchBarView extends LinearLayout {
    /**
     * 顶部tab下面的搜索框
     */
    private TextView searchBar;
    /**
     * 搜索监听
     */
    private OnClickListener listener;

    /**
     * Set once in init from a formula, not measured from the laid-out children: statusbar + 12 +
     * statusbar*1.2 + icsize*0.6; e.g. statusbar=60, icsize=100 gives 60+12+72+60=204.
     */
    private int allHeight;

    View holderView;
    View  bottomView;

    public HomeSearchBarView(Context context) {
        super(context);
        init();
    }

    public HomeSearchBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HomeSearchBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    private void init() {
        this.setOrientation(VERTICAL);
        this.setBackgroundColor(Color.BLACK);
        DeviceScreenData screenBean = DeviceScreenData.getInstance();
        //设置部分高度(图标尺寸的0.6倍)
        int topH=(int)(screenBean.icsize*0.6);

        holderView =new View(getContext());
        //状态栏
        this.addView(holderView,LayoutParams.MATCH_PARENT,screenBean.statusbar/3);

        searchBar = new TextView(getContext());
        searchBar.setText(R.string.tk_search_text);
        searchBar.setGravity(Gravity.CENTER_VERTICAL);
        // The width passed here is later replaced by the layout params set below.
        this.addView(searchBar,LayoutParams.MATCH_PARENT,(int)(screenBean.statusbar*1.2));

        //设置背景色
        GradientDrawable drawable =new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setCornerRadius(screenBean.icsize);
        drawable.setStroke(1,Color.GRAY);
        searchBar.setBackground(drawable);
        //左侧图标
        Drawable searchIcon = getResources().getDrawable(R.drawable.tk_search_gray);
        int icsize = screenBean.icsize;
        // Bounds must be set here because setCompoundDrawables draws with the drawable's existing
        // bounds; the icon becomes a square a third of icsize.
        searchIcon.setBounds(0,0,icsize/3,icsize/3);
        //设置文本左边
        searchBar.setCompoundDrawables(searchIcon,null,null,null);
        searchBar.setCompoundDrawablePadding(15);
        //设置搜索框尺寸
        LayoutParams layoutParams = new LayoutParams(
                (int)(screenBean.width*0.92),(int)(screenBean.statusbar*1.2));
        //设置搜索框水平居中
        layoutParams.gravity=Gravity.CENTER_HORIZONTAL;
        //上下部分left ,top , right ,bottom
        layoutParams.setMargins(0,screenBean.icsize/8,0,0);
        // Replaces the match-parent params from addView, so the field is 92% of screen width,
        // horizontally centred, with an icsize/8 top margin.
        searchBar.setLayoutParams(layoutParams);
        //设置内边距
        searchBar.setPadding(screenBean.icsize/4,0,0,0);
        searchBar.setTag(2);

        //所有高度 状态栏+上下间距12+搜索框的高度+顶部高度
        this.allHeight=screenBean.statusbar+12+(int)(screenBean.statusbar*1.2)+topH;


        //搜索条下面的View
        bottomView=new View(getContext());
        //底部部分
        this.addView(bottomView,LayoutParams.MATCH_PARENT,screenBean.statusbar/3);

    }


    /**
     * 当前导航条+状态条的总高度
     */
    public int getSearchBarHeight(){
        return this.allHeight;
    }


    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Only the search field gets the listener, so taps on the spacers or the bar's background
        // do nothing.
        this.listener=l;
        searchBar.setOnClickListener(l);
    }
}
