package com.ralvavia.rtb.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * Horizontal bar of a report list (0 to 100). Each row picks its colour by position.
 */
public class CustomerProgressBar extends ProgressBar {

    private static final int[] COLORS = {Color.parseColor("#5EB2F5"), Color.parseColor("#AED581"),
            Color.parseColor("#F06292"), Color.parseColor("#FFB74D"), Color.parseColor("#9575CD")};

    public CustomerProgressBar(Context context) {
        this(context, null);
    }

    public CustomerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
        setProgressDrawableColor(0);
    }

    /**
     * Colours the bar with the palette entry for the given position; positions past the palette
     * start over from the first colour.
     */
    public void setProgressDrawableColor(int position) {
        float radius = 3 * getResources().getDisplayMetrics().density;
        GradientDrawable track = new GradientDrawable();
        track.setColor(Color.parseColor("#F5F5F5"));
        track.setCornerRadius(radius);
        GradientDrawable bar = new GradientDrawable();
        bar.setColor(COLORS[Math.abs(position) % COLORS.length]);
        bar.setCornerRadius(radius);
        LayerDrawable layers = new LayerDrawable(new Drawable[]{track,
                new ClipDrawable(bar, Gravity.START, ClipDrawable.HORIZONTAL)});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.progress);
        int progress = getProgress();
        setProgressDrawable(layers);
        setProgress(progress);
    }

    /**
     * Lets the given bar grow from 0 to the progress value.
     */
    public void setAnimation(ProgressBar progressBar, int progress) {
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", 0, progress);
        animator.setDuration(800);
        animator.start();
    }
}
