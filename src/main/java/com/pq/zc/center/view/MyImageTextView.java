package com.pq.zc.center.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pq.zc.center.R;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;

/**
 * One entry of the me tab: an icon ("icon": a picture address, or the name of one of the app's
 * mipmaps), its "title", and a badge with the "unread" count when it is above 0.
 */
public class MyImageTextView extends LinearLayout implements ITangramViewLifeCycle {
    private final ImageView icon;
    private final TextView title;
    private final TextView badge;

    public MyImageTextView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.my_image_text_view, this);
        icon = findViewById(R.id.my_image_text_icon);
        title = findViewById(R.id.my_image_text_title);
        badge = findViewById(R.id.my_image_text_badge);
    }

    @Override
    public void cellInited(BaseCell cell) {
        cell.setOnClickListener(this, 0);
    }

    @Override
    public void postBindView(BaseCell cell) {
        String url = cell.optStringParam("icon");
        // Any value starting with "http" is loaded as a picture address. Any other non-empty value
        // is looked up as a mipmap name.
        if (url.startsWith("http")) {
            cell.doLoadImageUrl(icon, url);
        } else if (!TextUtils.isEmpty(url)) {
            // getIdentifier returns 0 for a name that does not exist. An empty value leaves
            // whatever icon the recycled view showed before.
            icon.setImageResource(getResources().getIdentifier(url, "mipmap", getContext().getPackageName()));
        }
        title.setText(cell.optStringParam("title"));
        int unread = cell.optIntParam("unread");
        // The text is set even when the badge is hidden; a count of 0 or below hides it.
        badge.setText(String.valueOf(unread));
        badge.setVisibility(unread > 0 ? VISIBLE : GONE);
    }

    @Override
    public void postUnBindView(BaseCell cell) {
    }
}
