package com.ralvavia.rtb.swipebacklib;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity that can be closed by dragging its content from the left edge to the right. The
 * SwipeBackLayout is created in onCreate and wrapped around the window's content once the
 * content view is set (onPostCreate).
 */
public class SwipeBackActivity extends AppCompatActivity {

    private SwipeBackLayout mSwipeBackLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSwipeBackLayout = new SwipeBackLayout(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mSwipeBackLayout.attachToActivity(this);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * false turns the swipe-to-close gesture off for this screen.
     */
    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackLayout.setEnableGesture(enable);
    }
}
