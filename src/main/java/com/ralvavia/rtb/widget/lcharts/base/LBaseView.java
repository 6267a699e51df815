package com.ralvavia.rtb.widget.lcharts.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Base of the report charts. {@link #animator} runs {@link #scale} from 0 to 1 and redraws on each
 * step, so a chart that multiplies its values by scale grows into place.
 */
public class LBaseView extends View {

    /** Animation progress, 0 to 1; 1 when no animation runs. */
    protected float scale = 1f;
    /** Whether a tap replays the animation. */
    protected boolean canClickAnimation;
    protected ValueAnimator animator;

    public LBaseView(Context context) {
        this(context, null);
    }

    public LBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            scale = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void setCanClickAnimation(boolean canClickAnimation) {
        this.canClickAnimation = canClickAnimation;
    }

    /**
     * Converts dp to whole pixels (rounded down).
     */
    protected int dp2px(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density);
    }
}
