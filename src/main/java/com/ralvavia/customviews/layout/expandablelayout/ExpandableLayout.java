/*
 * Expansion is a fraction that setExpanded animates toward 1 or 0; every animator frame stores it
 * and requests a layout, and onMeasure scales FrameLayout's measured height by it.
 */
package com.ralvavia.customviews.layout.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout that shows its content expanded or collapsed to zero height, animating the height
 * between the two. It starts expanded.
 */
public class ExpandableLayout extends FrameLayout {

    private static final long DURATION = 300;

    /** 1 fully expanded, 0 fully collapsed. */
    private float expansion = 1f;
    private boolean expanded = true;
    private ValueAnimator animator;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        // A repeated call for the current target returns here, so an animation under way is not
        // restarted; expanded already holds the new target while the animation is still running.
        if (expanded == this.expanded) {
            return;
        }
        this.expanded = expanded;
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the current fraction lets a reversal continue smoothly: a collapse stopped
        // at 0.4 and then expanded runs from 0.4 to 1 over the full 300 ms.
        animator = ValueAnimator.ofFloat(expansion, expanded ? 1f : 0f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setExpansion((float) animation.getAnimatedValue()));
        animator.start();
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    private void setExpansion(float expansion) {
        this.expansion = expansion;
        // Fully collapsed content neither shows nor takes touches.
        setVisibility(expansion == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // E.g. content measuring 200 px at expansion 0.25 gives a height of 50 px.
        int height = Math.round(getMeasuredHeight() * expansion);
        setMeasuredDimension(getMeasuredWidth(), height);
    }
}
