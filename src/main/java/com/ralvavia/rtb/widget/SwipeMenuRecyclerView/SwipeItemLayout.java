/*
 * Lets FrameLayout measure and place the children, then shifts both by one shared offset.
 * setOffset clamps that offset and requests a layout, and animateTo drives it over time.
 * onInterceptTouchEvent decides whether a gesture is a horizontal swipe, and onTouchEvent then
 * follows the finger and calls open or close on release. Listeners hear of a change when the
 * animation starts, not when it ends.
 */
package com.ralvavia.rtb.widget.SwipeMenuRecyclerView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * List row that slides left to reveal a menu. The first child is the row's content, the second
 * the menu, laid out just right of the content. Dragging left opens the menu; on release the row
 * snaps open when more than half the menu shows and closed otherwise.
 */
public class SwipeItemLayout extends FrameLayout {

    private final List<SwipeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    /** Horizontal shift of the children, from 0 (closed) to minus the menu width (open). */
    private int mOffset;
    private boolean mOpen;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeItemLayout(Context context) {
        this(context, null);
    }

    public SwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addSwipeListener(SwipeListener listener) {
        mListeners.add(listener);
    }

    public void open() {
        animateTo(-getMenuWidth());
    }

    public void close() {
        animateTo(0);
    }

    private View getMenu() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenu();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.layout(mOffset, content.getTop(), mOffset + content.getMeasuredWidth(),
                    content.getBottom());
        }
        View menu = getMenu();
        if (menu != null) {
            // The menu's left edge follows the view's right edge. At width 1080 with a 300-pixel
            // menu, offset 0 puts it at 1080, just out of sight, and offset -300 puts it at 780,
            // fully shown.
            int menuLeft = getWidth() + mOffset;
            menu.layout(menuLeft, menu.getTop(), menuLeft + menu.getMeasuredWidth(), menu.getBottom());
        }
    }

    private void setOffset(int offset) {
        // The offset is clamped between minus the menu width and 0: with a 300-pixel menu, 50
        // becomes 0 and -400 becomes -300.
        mOffset = Math.max(-getMenuWidth(), Math.min(0, offset));
        requestLayout();
    }

    private void animateTo(final int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(animation -> setOffset((int) animation.getAnimatedValue()));
        mAnimator.start();
        // mOpen tracks the target, not the current offset, so listeners fire once per change even
        // when an animation is cut short.
        boolean open = target != 0;
        if (open != mOpen) {
            mOpen = open;
            // Iterating over a copy lets a listener add another listener without breaking the
            // loop.
            for (SwipeListener listener : new ArrayList<>(mListeners)) {
                if (open) {
                    listener.onSwipeOpen(this);
                } else {
                    listener.onSwipeClose(this);
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                if (getMenuWidth() > 0 && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                    mDragging = true;
                    // Resetting the last x here makes the first drag step count from the point
                    // where the swipe was recognised, so the row does not jump by the slop.
                    mLastX = ev.getX();
                    // Keeps the parent list from taking the gesture back as a vertical scroll once
                    // this row has claimed it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = event.getX();
                // This case is reached when no child took the down event; returning true keeps the
                // rest of the gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragging || Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    if (mAnimator != null) {
                        mAnimator.cancel();
                    }
                    // Moves by the change since the last event, so the offset follows the finger
                    // and setOffset stops it at either end.
                    setOffset(mOffset + (int) (event.getX() - mLastX));
                    mLastX = event.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Past half the menu the row snaps open: with a 300-pixel menu, an offset of
                    // -160 opens it and -150 closes it.
                    if (-mOffset > getMenuWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Called when the row has been opened or closed.
     */
    public interface SwipeListener {
        void onSwipeOpen(SwipeItemLayout layout);

        void onSwipeClose(SwipeItemLayout layout);
    }
}
