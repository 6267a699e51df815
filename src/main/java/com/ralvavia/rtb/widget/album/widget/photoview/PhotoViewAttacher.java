package com.ralvavia.rtb.widget.album.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Makes an AttacherImageView zoomable: pinch to zoom between 1x and 3x, double tap to switch
 * between 1x and 2x, drag to move a zoomed picture. The picture is first fitted to the view as the
 * scale type says; the user's zoom and move are kept in a second matrix applied on top.
 * <p>
 * The attacher handles all touches of the view, so it performs the view's click on a single tap
 * and its long click on a long press. While the picture can still move sideways the parent (a
 * ViewPager) may not take the drag; at the picture's edge it may.
 */
public class PhotoViewAttacher implements View.OnTouchListener, View.OnLayoutChangeListener {

    private static final float MIN_SCALE = 1f;
    private static final float DOUBLE_TAP_SCALE = 2f;
    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    /** Fits the drawable into the view. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and move, in view coordinates. */
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] matrixValues = new float[9];

    private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    private boolean atLeftEdge = true;
    private boolean atRightEdge = true;

    public PhotoViewAttacher(AttacherImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener(this);

        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) {
                            return false;
                        }
                        zoomBy(factor, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });

        gestureDetector = new GestureDetector(imageView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDown(MotionEvent e) {
                        return true;
                    }

                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        return PhotoViewAttacher.this.imageView.performClick();
                    }

                    @Override
                    public void onLongPress(MotionEvent e) {
                        PhotoViewAttacher.this.imageView.performLongClick();
                    }

                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        float target = getScale() < DOUBLE_TAP_SCALE ? DOUBLE_TAP_SCALE : MIN_SCALE;
                        zoomBy(target / getScale(), e.getX(), e.getY());
                        return true;
                    }

                    @Override
                    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                        if (scaleDetector.isInProgress()) {
                            return false;
                        }
                        suppMatrix.postTranslate(-distanceX, -distanceY);
                        checkAndApply();
                        // A finger moving right (distanceX < 0) at the left edge, or left at the
                        // right edge, turns the page instead.
                        boolean toParent = (distanceX < 0 && atLeftEdge) || (distanceX > 0 && atRightEdge);
                        ViewParent parent = PhotoViewAttacher.this.imageView.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(!toParent);
                        }
                        return true;
                    }
                });
    }

    /**
     * How the picture is fitted before zooming: FIT_START, FIT_END and FIT_XY as in ImageView, any
     * other type as FIT_CENTER.
     */
    public void setScaleType(ImageView.ScaleType scaleType) {
        if (scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    /**
     * Fits the current drawable to the view again and drops the user's zoom.
     */
    public void update() {
        suppMatrix.reset();
        Drawable drawable = imageView.getDrawable();
        int viewWidth = imageView.getWidth();
        int viewHeight = imageView.getHeight();
        if (drawable == null || viewWidth == 0 || viewHeight == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            baseMatrix.reset();
        } else {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, toScaleToFit(scaleType));
        }
        checkAndApply();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Keeps the drag until onScroll knows whether the picture or the parent should move.
            ViewParent parent = v.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            update();
        }
    }

    private float getScale() {
        suppMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    /** Zooms about the focus point, keeping the scale within MIN_SCALE and MAX_SCALE. */
    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * factor));
        float applied = target / scale;
        suppMatrix.postScale(applied, applied, focusX, focusY);
        checkAndApply();
    }

    /**
     * Keeps the picture inside the view: a side larger than the view may not show a gap at its
     * edges, a smaller side is placed as the scale type places it. Then applies the matrix.
     */
    private void checkAndApply() {
        Drawable drawable = imageView.getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(displayRect);

            float viewWidth = imageView.getWidth();
            float viewHeight = imageView.getHeight();
            float deltaX;
            float deltaY;

            if (displayRect.height() <= viewHeight) {
                deltaY = alignedStart(viewHeight, displayRect.height()) - displayRect.top;
            } else if (displayRect.top > 0) {
                deltaY = -displayRect.top;
            } else if (displayRect.bottom < viewHeight) {
                deltaY = viewHeight - displayRect.bottom;
            } else {
                deltaY = 0;
            }

            if (displayRect.width() <= viewWidth) {
                deltaX = alignedStart(viewWidth, displayRect.width()) - displayRect.left;
                atLeftEdge = true;
                atRightEdge = true;
            } else if (displayRect.left >= 0) {
                deltaX = -displayRect.left;
                atLeftEdge = true;
                atRightEdge = false;
            } else if (displayRect.right <= viewWidth) {
                deltaX = viewWidth - displayRect.right;
                atLeftEdge = false;
                atRightEdge = true;
            } else {
                deltaX = 0;
                atLeftEdge = false;
                atRightEdge = false;
            }
            suppMatrix.postTranslate(deltaX, deltaY);
        }
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }

    /** Start of a picture side smaller than the view side, as the scale type aligns it. */
    private float alignedStart(float viewSize, float size) {
        switch (scaleType) {
            case FIT_START:
                return 0;
            case FIT_END:
                return viewSize - size;
            default:
                return (viewSize - size) / 2;
        }
    }

    private static Matrix.ScaleToFit toScaleToFit(ImageView.ScaleType scaleType) {
        switch (scaleType) {
            case FIT_START:
                return Matrix.ScaleToFit.START;
            case FIT_END:
                return Matrix.ScaleToFit.END;
            case FIT_XY:
                return Matrix.ScaleToFit.FILL;
            default:
                return Matrix.ScaleToFit.CENTER;
        }
    }
}
