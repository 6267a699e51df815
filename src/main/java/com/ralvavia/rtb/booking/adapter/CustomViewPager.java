/*
 * A ViewPager that ignores swipe gestures until setScanScroll(true) is called. While swiping is
 * off, it neither intercepts nor handles touches, so the events reach the page content and pages
 * change only from code.
 */
package com.ralvavia.rtb.booking.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 禁止左右滑动
 */

public class CustomViewPager extends ViewPager {

    private boolean scanScroll = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean value){
        scanScroll= value;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // && short-circuits, so while swiping is off the parent class never sees the event and no
        // drag can begin.
        return scanScroll&&super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scanScroll&&super.onTouchEvent(ev);
    }
}
