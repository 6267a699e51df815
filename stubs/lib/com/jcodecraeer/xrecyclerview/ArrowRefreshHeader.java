// Stand-in for XRecyclerView's default refresh header (com.jcodecraeer.xrecyclerview): holds the arrow
// image and the last-refresh-time text that XRecyclerView's setters configure. XRecyclerView here does
// not insert it into the list; it only keeps it up to date.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.text.format.DateFormat;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ArrowRefreshHeader extends LinearLayout {
    final ImageView arrow;
    final TextView time;

    ArrowRefreshHeader(Context context) {
        super(context);
        arrow = new ImageView(context);
        time = new TextView(context);
        addView(arrow);
        addView(time);
    }

    public void setRefreshTimeVisible(boolean show) {
        time.setVisibility(show ? VISIBLE : GONE);
    }

    void refreshed(long when) {
        time.setText(DateFormat.format("yyyy-MM-dd HH:mm", when));
    }
}
