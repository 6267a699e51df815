/*
 * ProgressBar that draws its own track, a gradient arc for progress/max and the progress number,
 * without calling super.onDraw. onMeasure asks for a 160dp square, onSizeChanged fits the arc box
 * and builds the gradient shader from the new size, and onDraw only reads these. The shader holds
 * the size it was made with, so it is rebuilt on each size change.
 */
package com.ralvavia.rtb.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Progress drawn as a 270° arc, open at the bottom, filled with a colour gradient, with the
 * progress value in the middle.
 */
public class ColorArcProgressBar extends ProgressBar {

    /**
     * Canvas angles run clockwise from three o'clock: 135° is lower left, and a 270° sweep ends at
     * 45° lower right, leaving a 90° gap centred straight down.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();

    public ColorArcProgressBar(Context context) {
        this(context, null);
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(false);
        float density = getResources().getDisplayMetrics().density;
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeCap(Paint.Cap.ROUND);
        mTrackPaint.setStrokeWidth(10 * density);
        mTrackPaint.setColor(Color.parseColor("#EEEEEE"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(10 * density);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#333333"));
        mTextPaint.setTextSize(28 * getResources().getDisplayMetrics().scaledDensity);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps an exact spec and caps at an at-most one: at density 2 the 320px wish
        // becomes 300 under an at-most 300 spec.
        int size = (int) (160 * getResources().getDisplayMetrics().density);
        int width = resolveSize(size, widthMeasureSpec);
        int height = resolveSize(size, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The stroke is centred on the oval's edge, so insetting by its full width keeps it inside
        // the view. For 480x400 with a 30px stroke: diameter 340, left 70, top 30.
        float inset = mArcPaint.getStrokeWidth();
        float diameter = Math.min(w, h) - 2 * inset;
        float left = (w - diameter) / 2f;
        float top = (h - diameter) / 2f;
        mArcRect.set(left, top, left + diameter, top + diameter);
        // The gradient is rotated so its seam falls in the open gap at the bottom.
        SweepGradient gradient = new SweepGradient(w / 2f, h / 2f,
                new int[]{Color.parseColor("#FFB74D"), Color.parseColor("#FF8E00"),
                        Color.parseColor("#F44336"), Color.parseColor("#FFB74D")}, null);
        Matrix matrix = new Matrix();
        // SweepGradient starts at three o'clock; turning it 90° puts its start and end, both the
        // same colour, at the bottom gap, where no arc is drawn.
        matrix.setRotate(90, w / 2f, h / 2f);
        gradient.setLocalMatrix(matrix);
        mArcPaint.setShader(gradient);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE, false, mTrackPaint);
        // A max of 0 would divide by zero, so the arc is then left empty. Progress 40 of 100
        // sweeps 108°.
        float fraction = getMax() > 0 ? (float) getProgress() / getMax() : 0f;
        canvas.drawArc(mArcRect, START_ANGLE, SWEEP_ANGLE * fraction, false, mArcPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the digits vertically,
        // because ascent is negative.
        canvas.drawText(String.valueOf(getProgress()), getWidth() / 2f,
                getHeight() / 2f - (fm.ascent + fm.descent) / 2f, mTextPaint);
    }
}
