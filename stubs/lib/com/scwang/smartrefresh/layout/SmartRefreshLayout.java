// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, scwang90/SmartRefreshLayout):
// hosts its content child (the first child from XML) and refreshes on a pull down at the top, or on
// autoRefresh. Only the members the app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

/**
 * Unlike the library, which draws a refresh header that stays open while a refresh runs, this stub
 * draws no header: the content only follows the finger and springs back on release, even when a
 * refresh starts.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final float DRAG_RATE = 0.5f; // content moves half as far as the finger

    private final int touchSlop;
    private final int headerHeight; // content offset in px a pull has to reach
    private int reboundDuration = 300;
    private SimpleMultiPurposeListener listener;
    private boolean refreshing, dragging;
    private float downY;
    private final Runnable autoRefreshTask = this::startRefresh;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) (100 * getResources().getDisplayMetrics().density);
    }

    public void setOnMultiPurposeListener(SimpleMultiPurposeListener l) { listener = l; }

    /** Duration in ms of the content springing back after a pull. */
    public void setReboundDuration(int duration) { reboundDuration = duration; }

    @Override
    public boolean autoRefresh(int delayed) {
        if (refreshing) return false;
        removeCallbacks(autoRefreshTask);
        if (delayed > 0) postDelayed(autoRefreshTask, delayed);
        else startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        return this;
    }

    private void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
    }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    private boolean beginDrag(float y) {
        View c = content();
        dragging = y - downY > touchSlop && !refreshing && (c == null || !c.canScrollVertically(-1));
        return dragging;
    }

    private void offsetContent(float offset, boolean rebound) {
        View c = content();
        if (c == null) return;
        c.animate().cancel();
        if (rebound) c.animate().translationY(0).setDuration(reboundDuration);
        else c.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging || beginDrag(ev.getY());
            default:
                return dragging;
        }
    }

    @Override
    @SuppressWarnings("fallthrough")
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        float y = ev.getY();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = y;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging || beginDrag(y)) offsetContent(Math.max(0, (y - downY) * DRAG_RATE), false);
                break;
            case MotionEvent.ACTION_UP:
                if ((dragging || beginDrag(y)) && (y - downY) * DRAG_RATE >= headerHeight) startRefresh();
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (dragging) offsetContent(0, true);
                dragging = false;
                break;
        }
        return true;
    }
}
