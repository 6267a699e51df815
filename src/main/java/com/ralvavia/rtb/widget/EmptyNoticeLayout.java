package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Page area that covers its content with a "no network" notice while the device is offline. A tap
 * on the notice asks the listener to load again and checks the connection anew.
 */
public class EmptyNoticeLayout extends FrameLayout {

    private final TextView mNoticeView;
    private OnEmptyNoticeRefreshListener mRefreshListener;

    public EmptyNoticeLayout(Context context) {
        this(context, null);
    }

    public EmptyNoticeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNoticeView = new TextView(context);
        mNoticeView.setText("网络不给力，点击刷新");
        mNoticeView.setTextColor(Color.parseColor("#999999"));
        mNoticeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNoticeView.setGravity(Gravity.CENTER);
        mNoticeView.setBackgroundColor(Color.parseColor("#F5F5F5"));
        mNoticeView.setVisibility(GONE);
        mNoticeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRefreshListener != null) {
                    mRefreshListener.onRefresh();
                }
                updateNotice();
            }
        });
        addView(mNoticeView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children from the layout were added after the notice; keep the notice on top.
        mNoticeView.bringToFront();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateNotice();
    }

    private void updateNotice() {
        ConnectivityManager cm = (ConnectivityManager) getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        boolean online = info != null && info.isConnected();
        mNoticeView.setVisibility(online ? GONE : VISIBLE);
    }

    public void setRefreshListener(OnEmptyNoticeRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /**
     * 点击空页面刷新的监听
     */
    public interface OnEmptyNoticeRefreshListener {
        void onRefresh();
    }
}
