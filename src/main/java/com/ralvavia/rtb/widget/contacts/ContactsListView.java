package com.ralvavia.rtb.widget.contacts;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;

/**
 * Contact list: a title line over a ListView inside an XRefreshView. Callers set the adapter and
 * listeners on {@link #mContactsList} and configure refreshing through {@link #getXRefreshView()}.
 */
public class ContactsListView extends LinearLayout {

    /** Title line above the list. */
    public final TextView mTitle;
    /** The list itself. */
    public final ListView mContactsList;
    private final XRefreshView mRefreshView;

    public ContactsListView(Context context) {
        this(context, null);
    }

    public ContactsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int padding = (int) (15 * getResources().getDisplayMetrics().density);

        mTitle = new TextView(context);
        mTitle.setTextColor(Color.parseColor("#999999"));
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTitle.setPadding(padding, padding / 2, padding, padding / 2);
        addView(mTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mRefreshView = new XRefreshView(context, null);
        mContactsList = new ListView(context);
        mRefreshView.addView(mContactsList, new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mRefreshView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public XRefreshView getXRefreshView() {
        return mRefreshView;
    }
}
