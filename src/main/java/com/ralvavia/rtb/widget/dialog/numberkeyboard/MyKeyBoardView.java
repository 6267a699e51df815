/*
 * Draws a fixed 4×4 key grid and turns each finger lift into one listener call. onDraw and
 * onTouchEvent both split the view into quarter-width, quarter-height cells and index the same
 * KEYS table, so the drawn keys and the hit areas match only while both keep that split. Only
 * ACTION_UP triggers a callback, and only when a listener is set.
 */
package com.ralvavia.rtb.widget.dialog.numberkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Number pad drawn as a 4×4 grid:
 * <pre>
 * 1 2 3 取消
 * 4 5 6 取消
 * 7 8 9 确定
 * . 0 ⌫ 确定
 * </pre>
 * The right column's keys span two rows. Taps are reported to an {@link OnKeyPressListener}.
 */
public class MyKeyBoardView extends View {

    private static final String[][] KEYS = {
            {"1", "2", "3"},
            {"4", "5", "6"},
            {"7", "8", "9"},
            {".", "0", "⌫"}};
    private static final String CANCEL = "取消";
    private static final String OK = "确定";

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final Paint mOkPaint = new Paint();
    private OnKeyPressListener mListener;

    public MyKeyBoardView(Context context) {
        this(context, null);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // The size is 20sp converted to pixels, so the labels follow the user's font scale.
        mTextPaint.setTextSize(20 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(1);
        mOkPaint.setColor(Color.parseColor("#FF8E00"));
    }

    public void setOnKeyPressListener(OnKeyPressListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // The preferred height is four rows of 54dp, for example 432 px at density 2. resolveSize
        // caps it under an AT_MOST spec and replaces it under an EXACTLY spec.
        int height = resolveSize((int) (4 * 54 * getResources().getDisplayMetrics().density),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / 4f;
        float cellH = getHeight() / 4f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // This moves each baseline so the text is centred on the given y. Ascent is negative, so
        // ascent -30 and descent 8 give a shift of 11.
        float shift = -(fm.ascent + fm.descent) / 2f;

        // The orange block covers rows 2 and 3 of the right column. It is drawn before the text so
        // the label stays on top.
        canvas.drawRect(cellW * 3, cellH * 2, getWidth(), getHeight(), mOkPaint);
        mTextPaint.setColor(Color.parseColor("#333333"));
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 3; col++) {
                canvas.drawText(KEYS[row][col], cellW * (col + 0.5f), cellH * (row + 0.5f) + shift,
                        mTextPaint);
            }
        }
        canvas.drawText(CANCEL, cellW * 3.5f, cellH + shift, mTextPaint);
        mTextPaint.setColor(Color.WHITE);
        canvas.drawText(OK, cellW * 3.5f, cellH * 3 + shift, mTextPaint);

        // Horizontal lines stop at cellW * 3 so they do not cross the two-row keys on the right.
        for (int i = 0; i <= 4; i++) {
            canvas.drawLine(0, cellH * i, cellW * 3, cellH * i, mLinePaint);
            canvas.drawLine(cellW * i, 0, cellW * i, getHeight(), mLinePaint);
        }
        canvas.drawLine(cellW * 3, 0, getWidth(), 0, mLinePaint);
        // This is the divider between the upper right key (onCancel) and the lower one (onOk).
        canvas.drawLine(cellW * 3, cellH * 2, getWidth(), cellH * 2, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mListener != null) {
            // The clamp keeps a lift at or past the right edge in column 3. With width 400 and x
            // 400, 400 * 4 / 400 = 4, which becomes 3.
            int col = Math.min(3, (int) (event.getX() * 4 / getWidth()));
            int row = Math.min(3, (int) (event.getY() * 4 / getHeight()));
            if (col == 3) {
                if (row < 2) {
                    mListener.onCancel();
                } else {
                    mListener.onOk();
                }
            } else if (row == 3 && col == 2) {
                mListener.onDelete();
            } else {
                mListener.onInput(KEYS[row][col]);
            }
        }
        // Every event is consumed, so the view keeps the gesture and receives the ACTION_UP.
        return true;
    }

    /**
     * Key taps of the pad.
     */
    public interface OnKeyPressListener {
        /** A digit or "." */
        void onInput(String text);

        void onDelete();

        void onCancel();

        void onOk();
    }
}
