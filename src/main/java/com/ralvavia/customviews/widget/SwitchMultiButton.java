/*
 * The tab count and selectedTab are shared by measuring, drawing and touch handling. onMeasure
 * asks for equal tabs sized to the widest text, while onDraw and onTouchEvent both divide the
 * width the view actually got evenly among the tabs, so taps map onto the drawn columns.
 */
package com.ralvavia.customviews.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvavia.rtb.R;

/**
 * Row of equal tabs in a rounded frame, one of them selected (filled). Tapping another tab
 * selects it and reports it to the OnSwitchListener. The tab texts come from
 * R.array.switch_multi_button_tabs; the first tab starts selected.
 */
public class SwitchMultiButton extends View {

    private final String[] tabTexts;
    private final int selectedColor;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float strokeWidth;
    private final float cornerRadius;
    private final float tabPadding;
    private int selectedTab;
    private OnSwitchListener onSwitchListener;

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The texts are read once here; their count fixes how many tabs are measured, drawn and
        // hit-tested.
        tabTexts = getResources().getStringArray(R.array.switch_multi_button_tabs);
        selectedColor = ContextCompat.getColor(context, R.color.colorDarkOrange);
        strokeWidth = dp(1);
        cornerRadius = dp(4);
        tabPadding = dp(12);

        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(strokeWidth);
        framePaint.setColor(selectedColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(selectedColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (String text : tabTexts) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(text));
        }
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Every tab gets the widest text plus padding on both sides: a widest text of 40 px,
        // padding of 36 px and three tabs ask for (40 + 72) * 3 = 336 px.
        int wantedWidth = (int) Math.ceil((maxTextWidth + 2 * tabPadding) * tabTexts.length);
        // The height is the text's ascent-to-descent span plus a single padding.
        int wantedHeight = (int) Math.ceil(metrics.descent - metrics.ascent + tabPadding);
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabTexts.length == 0) {
            return;
        }
        float half = strokeWidth / 2;
        // Insetting by half the stroke keeps the whole frame line inside the view bounds.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        float tabWidth = rect.width() / tabTexts.length;

        // The selected tab is filled; the outer corners of the first and last tab stay rounded.
        canvas.save();
        // Only the selected column of a fill drawn across the whole frame survives this clip, so
        // the inner edges of the tab come out square.
        canvas.clipRect(rect.left + tabWidth * selectedTab, 0,
                rect.left + tabWidth * (selectedTab + 1), getHeight());
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
        canvas.restore();

        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, framePaint);
        for (int i = 1; i < tabTexts.length; i++) {
            float x = rect.left + tabWidth * i;
            canvas.drawLine(x, rect.top, x, rect.bottom, framePaint);
        }

        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Ascent is negative, so this centres the text box on the frame: an ascent of -30 and a
        // descent of 8 put the baseline 11 px below the centre.
        float baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2;
        for (int i = 0; i < tabTexts.length; i++) {
            textPaint.setColor(i == selectedTab ? Color.WHITE : selectedColor);
            canvas.drawText(tabTexts[i], rect.left + tabWidth * (i + 0.5f), baseline, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event of an enabled view claims the gesture from ACTION_DOWN
        // on, which is what lets the ACTION_UP below reach this view.
        if (!isEnabled() || tabTexts.length == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // The tab is picked by x alone: a width of 300 with three tabs and x = 250 gives 250 /
            // 100 = tab 2.
            int tab = (int) (event.getX() / (getWidth() / (float) tabTexts.length));
            // A release dragged past either edge can yield an index outside 0 to count - 1, which
            // is clamped to the nearest tab.
            tab = Math.max(0, Math.min(tabTexts.length - 1, tab));
            // The click is performed for every release, but selection, redraw and the listener
            // follow only a change of tab.
            performClick();
            if (tab != selectedTab) {
                selectedTab = tab;
                invalidate();
                if (onSwitchListener != null) {
                    onSwitchListener.onSwitch(tab, tabTexts[tab]);
                }
            }
        }
        return true;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * Receives the newly selected tab.
     */
    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }
}
