/*
 * Floating container that starts near the bottom-right corner and follows the finger when dragged.
 * onSizeChanged records the view and screen sizes, which onTouchEvent uses to clamp the view on
 * screen after every touch event. A release more than 20 pixels from the press point is consumed
 * so it does not count as a click; shorter taps go through normal handling.
 */
package com.ralvavia.rtb.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.ralvavia.rtb.R;

/**
 * 悬浮view;
 *
 */

public class DragView extends FrameLayout {

    /**
     * Raw screen coordinates at press and release, compared to tell a drag from a tap.
     */
    private float upRawX;
    private float upRawY;
    private float downRawX;
    private float downRawY;
    /**
     * Touch point inside the view at press; move events shift the view by the finger's distance
     * from this point.
     */
    float touchOffsetX;
    float touchOffsetY;
    int screenWidth;
    int screenHeight;
    int viewWidth;
    int viewHeight;

    public DragView(Context context) {
        super(context);
    }

    public DragView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        viewWidth = xNew;
        viewHeight = yNew;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Places the view 10 pixels from the right edge and one title-bar height above the bottom;
        // this runs on every size change, so a resize moves the view back to that corner.
        setX(screenWidth - viewWidth - 10);
        setY(screenHeight - viewHeight - getResources().getDimensionPixelOffset(R.dimen.title_bar_height_60dp));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // Dragging needs super to return true for ACTION_DOWN, which a clickable view does;
            // otherwise the move events that follow are not delivered here.
            case MotionEvent.ACTION_DOWN: {
                touchOffsetX = event.getX();
                touchOffsetY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                break;
            }
            case MotionEvent.ACTION_UP:
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                // Returning before super keeps the release from the base class, so a drag of over
                // 20 pixels on either axis fires no click.
                if (Math.abs(upRawX - downRawX)>20 || Math.abs(upRawY - downRawY)>20 ) {
                    return true;
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                float rX = getX();
                float rY = getY();
                // Moves only while the view lies within the horizontal bounds and its top is
                // between 0 and screenHeight + viewHeight; the clamps below pull it back inside
                // after each event.
                if (0 <= rX && rX + viewWidth <= screenWidth && 0 <= rY && rY <= viewHeight + screenHeight) {
                    // The position is written from getX(), which includes the layout left, so the
                    // view follows the finger whatever its left and top are.
                    setX(rX + (event.getX() - touchOffsetX));
                    setY(rY + (event.getY() - touchOffsetY));
                }
                break;
            }
        }
        // setX and setY are in parent coordinates, so these limits match the screen when the
        // parent spans it.
        if (0 > getX()) {
            setX(0);
        }
        if (getX() + viewWidth > screenWidth) {
            setX(screenWidth - viewWidth);
        }
        if (0 > getY()) {
            setY(0);
        }
        if (getY() + viewHeight > screenHeight) {
            setY(screenHeight - viewHeight);
        }
        return super.onTouchEvent(event);
    }
}
