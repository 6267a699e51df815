// Stand-in for XRefreshView (com.andview.refreshview, huxq17/XRefreshView): a container that hosts its
// content child (the first child, e.g. a RecyclerView or ListView from XML), refreshes on a pull down at
// the top and loads more on a pull up at the bottom. Only the members the app calls are here.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class XRefreshView extends FrameLayout {

    /** Callbacks of a refresh view. onRefresh() and onRefresh(boolean) are both called on a refresh. */
    public interface XRefreshViewListener {
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onHeaderMove(double headerMovePercent, int offsetY);

        default void onRelease(float direction) {
        }
    }

    /** A listener that does nothing; override the callbacks you need. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override public void onRefresh() {
        }

        @Override public void onRefresh(boolean isPullDown) {
        }

        @Override public void onLoadMore(boolean isSilence) {
        }

        @Override public void onHeaderMove(double headerMovePercent, int offsetY) {
        }

        @Override public void onRelease(float direction) {
        }
    }

    private static final float DRAG_RATE = 0.5f; // content moves half as far as the finger
    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2;

    private final int touchSlop;
    private final int threshold; // content offset in px a pull has to reach
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true, pullLoadEnable, autoLoadMore, autoRefreshPending;
    private boolean moveForHorizontal, moveHeadWhenDisablePullRefresh = true, pinnedContent;
    private boolean releaseToLoadMore, recyclerViewPullUp = true, pullUpWhenLoadCompleted;
    private boolean refreshing, loadingMore, loadComplete;
    private long lastRefreshTime = -1;
    private float downX, downY;
    private int drag = NONE;

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setXRefreshViewListener(XRefreshViewListener l) {
        listener = l;
        if (autoRefreshPending) setAutoRefresh(true);
    }

    public void setPullRefreshEnable(boolean enable) { pullRefreshEnable = enable; }

    public void setPullLoadEnable(boolean enable) { pullLoadEnable = enable; }

    /** true: a pull up at the bottom loads at once (onLoadMore(true)), without reaching the threshold. */
    public void setAutoLoadMore(boolean auto) { autoLoadMore = auto; }

    /** true: refresh now, or as soon as a listener is set. */
    public void setAutoRefresh(boolean auto) {
        autoRefreshPending = auto && listener == null;
        if (auto && listener != null) startRefresh(false);
    }

    /** true: mostly horizontal moves are left to the content (e.g. a horizontal pager inside). */
    public void setMoveForHorizontal(boolean b) { moveForHorizontal = b; }

    /** true: with pull refresh disabled, a pull down still moves the content (no refresh). */
    public void setMoveHeadWhenDisablePullRefresh(boolean b) { moveHeadWhenDisablePullRefresh = b; }

    /** true: the content does not follow the finger. */
    public void setPinnedContent(boolean b) { pinnedContent = b; }

    public void enableReleaseToLoadMore(boolean b) { releaseToLoadMore = b; }

    public void enableRecyclerViewPullUp(boolean b) { recyclerViewPullUp = b; }

    public void enablePullUpWhenLoadCompleted(boolean b) { pullUpWhenLoadCompleted = b; }

    /** true: everything is loaded, no more onLoadMore calls until set back to false. */
    public void setLoadComplete(boolean complete) {
        loadComplete = complete;
        if (complete) stopLoadMore();
    }

    public long getLastRefreshTime() { return lastRefreshTime; }

    public void restoreLastRefreshTime(long time) { lastRefreshTime = time; }

    public void stopRefresh() {
        if (refreshing) lastRefreshTime = System.currentTimeMillis();
        refreshing = false;
    }

    public void stopLoadMore() { stopLoadMore(true); }

    /** hideFooter has nothing to hide here: this stand-in draws no footer. */
    public void stopLoadMore(boolean hideFooter) { loadingMore = false; }

    private void startRefresh(boolean isPullDown) {
        if (refreshing) return;
        refreshing = true;
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(isPullDown);
        }
    }

    private void startLoadMore(boolean isSilence) {
        if (loadingMore || refreshing || loadComplete || !pullLoadEnable) return;
        loadingMore = true;
        if (listener != null) listener.onLoadMore(isSilence);
    }

    private View content() { return getChildCount() > 0 ? getChildAt(0) : null; }

    private boolean beginDrag(MotionEvent ev) {
        float dy = ev.getY() - downY, dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || refreshing || loadingMore) return false;
        if (moveForHorizontal && Math.abs(dx) > Math.abs(dy)) return false;
        View c = content();
        if (dy > 0 && (pullRefreshEnable || moveHeadWhenDisablePullRefresh)
                && (c == null || !c.canScrollVertically(-1))) {
            drag = PULL_DOWN;
        } else if (dy < 0 && pullLoadEnable && (!loadComplete || pullUpWhenLoadCompleted)
                && (c == null || !c.canScrollVertically(1))) {
            drag = PULL_UP;
        }
        return drag != NONE;
    }

    private void move(float dy) {
        float offset = dy * DRAG_RATE;
        if (drag == PULL_DOWN) {
            offset = Math.max(0, offset);
            setContentOffset(offset);
            if (listener != null && pullRefreshEnable) listener.onHeaderMove(offset / threshold, (int) offset);
        } else {
            offset = Math.min(0, offset);
            if (recyclerViewPullUp) setContentOffset(offset);
            if (!releaseToLoadMore && (autoLoadMore || -offset >= threshold)) startLoadMore(autoLoadMore);
        }
    }

    private void release(float dy) {
        float offset = dy * DRAG_RATE;
        if (listener != null) listener.onRelease(offset);
        if (drag == PULL_DOWN && pullRefreshEnable && offset >= threshold) startRefresh(true);
        else if (drag == PULL_UP && (autoLoadMore || -offset >= threshold)) startLoadMore(autoLoadMore);
        drag = NONE;
        setContentOffset(0);
    }

    private void setContentOffset(float offset) {
        View c = content();
        if (c != null && !pinnedContent) c.setTranslationY(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                return drag != NONE || beginDrag(ev);
            default:
                return drag != NONE;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                drag = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (drag != NONE || beginDrag(ev)) move(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_UP:
                if (drag != NONE || beginDrag(ev)) release(ev.getY() - downY);
                break;
            case MotionEvent.ACTION_CANCEL:
                drag = NONE;
                setContentOffset(0);
                break;
        }
        return true;
    }
}
