/*
 * Shows a photo under a crop overlay, lets the user pan and zoom it, and cuts out the part under
 * the overlay's clip rectangle. setImageUri waits for the first layout pass. Then calImage decodes
 * the file at a reduced sample size, rotates it by its EXIF orientation, and sets a starting scale
 * and centring offset on the shared imageMatrix. Pinch, double-tap zoom, fling and drag all change
 * that one matrix and then assign it to the ImageView. After pinch, zoom and drag steps,
 * checkBorder shifts the image back over the clip rectangle. clip() crops the ImageView's rendered
 * drawing cache to clipView.clipRect.
 */
package com.ralvavia.rtb.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.media.ExifInterface
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.OverScroller
import com.blankj.utilcode.util.SizeUtils
import com.ralvavia.rtb.R
import com.ralvavia.rtb.util.ToastUtils
import com.ralvavia.rtb.util.LogUtils
import com.ralvavia.rtb.widget.album.util.FileUtil
import java.io.IOException
import kotlin.math.roundToInt
import kotlin.math.sqrt

class ClipLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Placeholder limits; calImage replaces both from the clip rectangle and image size before any
     * gesture can use them.
     */
    private var maxScale: Float = 4f
    private var minScale: Float = 1f
    /**
     * True while a double-tap zoom animation runs, so further double taps are ignored;
     * AnimatedZoomRunnable clears it when its animation ends.
     */
    private var isAuto: Boolean = false
    private lateinit var imageView: ImageView
    private lateinit var clipView: ClipView

    private lateinit var scaleGestureDetector: ScaleGestureDetector
    private lateinit var mGestureDetector: GestureDetector

    private val mScroller: OverScroller by lazy { OverScroller(context) }
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    /**
     * The single transform for the displayed image; every gesture edits it in place and then
     * reassigns it to imageView.imageMatrix.
     */
    private val imageMatrix = Matrix()

    /**
     * Reads MSCALE_X only, which works as the zoom factor because the matrix only gets uniform
     * postScale and translations; rotation is baked into the bitmap instead.
     */
    val scale: Float
        get() {
            imageMatrix.getValues(mMatrixValues)
            return mMatrixValues[Matrix.MSCALE_X]
        }


    private val mMatrixValues = FloatArray(9)
    private val lastPointF = PointF()


    /**
     * Flings slower than the system's scaled minimum velocity are ignored in onFling.
     */
    private val mMinimumVelocity: Int by lazy {
        ViewConfiguration.get(context).scaledMinimumFlingVelocity
    }


    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {

        // Padding defaults to 0, border width to 1dp and clip type to 1 (circle); any value
        // outside 1..4 falls back to a rectangle.
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ClipViewLayout)
        val itemHPadding =
            obtainStyledAttributes.getDimensionPixelSize(R.styleable.ClipViewLayout_itemHPadding, 0)
        val clipBorderWidth = obtainStyledAttributes.getDimensionPixelSize(
            R.styleable.ClipViewLayout_clipBorderWidth,
            SizeUtils.dp2px(1f)
        )
        val clipType = when (obtainStyledAttributes.getInt(R.styleable.ClipViewLayout_clipType, 1)) {
            1 -> ClipView.ClipType.CIRCLE
            2 -> ClipView.ClipType.RECTANGLE
            3 -> ClipView.ClipType.RECTANGLE_16_9
            4 -> ClipView.ClipType.CUSTOM
            else -> ClipView.ClipType.RECTANGLE
        }

        clipView = ClipView(context).apply {
            setClipBorderWidth(clipBorderWidth)
            setHPadding(itemHPadding)
            setClipType(clipType)
        }
        obtainStyledAttributes.recycle()


        imageView = ImageView(context)

        val lp = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

        // Adding the clip overlay after the image places it on top, so the frame is drawn over the
        // picture.
        addView(imageView, lp)
        addView(clipView, lp)


        scaleGestureDetector =
            ScaleGestureDetector(context, object : ScaleGestureDetector.OnScaleGestureListener {

                // Clamps the pinch factor so the result stays within minScale..maxScale, e.g.
                // scale 3.5, max 4, factor 1.2 gives 4.2, so the factor becomes 4/3.5 ≈ 1.143.
                // Returning false leaves the detector's span unaccepted, so the factor keeps
                // building until a scale is applied.
                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    val originScale = scale
                    var scaleFactor = detector.scaleFactor
                    if (imageView.drawable == null) {
                        return false
                    }
                    if (originScale < maxScale && scaleFactor > 1.0f
                        || originScale > minScale && scaleFactor < 1.0f
                    ) {

                        if (scaleFactor * originScale < minScale) {
                            scaleFactor = minScale / originScale
                        }
                        if (scaleFactor * originScale > maxScale) {
                            scaleFactor = maxScale / originScale

                        }
                        imageMatrix.postScale(
                            scaleFactor,
                            scaleFactor,
                            detector.focusX,
                            detector.focusY
                        )
                        // Scaling about the finger focus can pull an edge inside the clip
                        // rectangle, so the border is corrected before the matrix is shown.
                        checkBorder()
                        imageView.imageMatrix = imageMatrix
                        return true
                    }
                    return false
                }


                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    return true
                }


                override fun onScaleEnd(detector: ScaleGestureDetector) {
                }
            })

        mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Cycles the zoom, e.g. with min 1 and max 4 the middle is 2.5: scale 1 goes to 2.5,
            // 2.5 goes to 4, and 4 goes back to 1. Scales within 0.1 of max count as already at
            // max.
            override fun onDoubleTap(e: MotionEvent): Boolean {
                if (isAuto) return true
                val originScale = scale
                val middleScale = (maxScale + minScale) / 2
                if (originScale < middleScale) {
                    autoScaleTask(middleScale, e.x, e.y)
                } else if (originScale >= middleScale && originScale < maxScale - 0.1f) {
                    autoScaleTask(maxScale, e.x, e.y)
                } else {
                    autoScaleTask(minScale, e.x, e.y)
                }
                isAuto = true
                return true
            }


            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // maxX and maxY are the left and top values at which the image's right and bottom
                // edges meet the clip rectangle's right and bottom, e.g. clip left 100, clip width
                // 500, image width 800 gives maxX = -200.
                if (maxOf(Math.abs(velocityX), Math.abs(velocityY)) < mMinimumVelocity)
                    return false
                val mMatrixRectF = matrixRectF
                val clipRectWidth = clipView.clipRect.width()
                val clipRectHeight = clipView.clipRect.height()

                val clipLeft = clipView.clipRect.left
                val clipTop = clipView.clipRect.top
                val minX = mMatrixRectF.left.roundToInt()
                val maxX = (clipLeft - mMatrixRectF.width() + clipRectWidth).roundToInt()
                val minY = mMatrixRectF.top.roundToInt()
                val maxY = (clipTop - mMatrixRectF.height() + clipRectHeight).roundToInt()
                flingTask(
                    velocityX.roundToInt(), velocityY.roundToInt(),
                    minX, minY, maxX, maxY, clipLeft, clipTop
                )
                return true
            }

        })

    }

    /**
     * Pointer count seen on the previous event; a change means the averaged touch point moves
     * suddenly, so the anchor is reset instead of applied as a drag.
     */
    private var touchPointCount: Int = 0

    /**
     * Targets outside the current scale range are dropped; the animation starts from the present
     * scale.
     */
    private fun autoScaleTask(toScale: Float, focalX: Float, focalY: Float) {
        if (toScale < minScale) return
        if (toScale > maxScale) return
        imageView.post(AnimatedZoomRunnable(scale, toScale, focalX, focalY))
    }

    private fun flingTask(
        velocityX: Int, velocityY: Int, startX: Int, startY: Int,
        minX: Int, minY: Int, maxX: Int, maxY: Int
    ) {
        LogUtils.logTagged(
            "flingTask", """startX=$startX startY=$startY
                    |minX=$minX minY=$minY
                    |maxX =$maxX maxY=$maxY
                """.trimMargin()
        )
        // OverScroller.fling takes start, velocity, then minX, maxX, minY, maxY; FlingRunnable
        // then applies the scroller's per-frame position changes to the matrix.
        mScroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY)
        imageView.postOnAnimation(FlingRunnable(startX, startY))
    }

    /**
     * 加载图片
     * 对图片通过均衡内存和屏幕的方法加载出来，所谓的均衡则是使用到图片不要太大或太小
     * 然后对图片进行角度旋转处理。使图片在clip框体的中央位置
     * @param uri
     */
    fun setImageUri(uri: Uri) {

        //要在视图回调初始化完成之后才能对图片经行初始化加载，不然会出现没得宽高导致计算比例的时候分母为0的问题
        //视图回调接口需要移除不然会重复加载
        imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                calImage(uri)
            }
        })

    }


    /** 处理缩放、双击、惯性滑动及拖动图片，多指触摸时以各触点的中心点计算位移
     * @param event
     * @return
     */

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // The GestureDetector receives the event only when the scale detector reports it handled.
        if (scaleGestureDetector.onTouchEvent(event)) {
            mGestureDetector.onTouchEvent(event)
        }

        //多指触摸之间的点的位置
        var x = 0.0f
        var y = 0.0f
        // 当前触摸点的数量
        val pointerCount = event.pointerCount
        // Averages all pointers into one point, e.g. fingers at (100,200) and (300,400) give
        // (200,300), so two-finger drags move by the midpoint.
        for (i in 0 until pointerCount) {
            x += event.getX(i)
            y += event.getY(i)
        }
        //多个点触摸一起
        x /= pointerCount
        y /= pointerCount

        // Stays 0 on the first event after the pointer count changes, so that event only records
        // the new anchor and moves nothing.
        var isSpacing = 0
        //触摸点的数量不一样的时候，重新设置滑动的identity数值
        if (pointerCount != touchPointCount) {
            lastPointF.set(x, y)
            isSpacing = 0
        } else {
            isSpacing = 1
        }
        touchPointCount = pointerCount

        when (event.action and MotionEvent.ACTION_MASK) {

            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running fling so the image stays under the finger.
                if (!mScroller.isFinished) {
                    mScroller.forceFinished(true)
                }
                //请求父布局不拦截触摸事件
                parent.requestDisallowInterceptTouchEvent(true)

            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Clearing the count makes the next gesture's first event reset the anchor.
                touchPointCount = 0
                //移动结束后放开拦截申请
                parent.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                var dx = x - lastPointF.x
                var dy = y - lastPointF.y
                //先判断是否用户想要拖动，当dx  dy>= 0的时候才会开启后续的移动事件操作
                if (!isCanDrag(dx, dy) || isSpacing == 0) {
                    return true
                }
                //判断图片的范围，如果宽高没有超过框体则不能滑动
                val mMatrixRectF = matrixRectF
                val width = mMatrixRectF.width()
                // An axis where the image is no larger than the clip rectangle is locked against
                // dragging.
                if (width <= clipView.clipRect.width()) dx = 0f
                val height = mMatrixRectF.height()
                if (height <= clipView.clipRect.height()) dy = 0f
                //判断图片左右是否已到达裁剪框边界，决定是否允许父布局拦截事件
                if (mMatrixRectF.left >= clipView.clipRect.left || mMatrixRectF.right <= clipView.clipRect.right) {
                    //已到达左右边界，允许父布局拦截事件
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // The drag delta is applied first, and checkBorder then pulls the image back if
                // the move exposed space inside the clip rectangle.
                imageMatrix.postTranslate(dx, dy)
                checkBorder()
                imageView.imageMatrix = imageMatrix
                // The anchor moves with each applied step, so every ACTION_MOVE translates only by
                // its own increment.
                lastPointF.set(x, y)
            }
        }

        return true
    }


    /**
     * 获取当前图片的宽高及坐标，根据当前矩阵坐标去判断
     * @return
     */
    private val matrixRectF: RectF
        get() {
            // Maps the drawable's intrinsic bounds through imageMatrix into view coordinates, e.g.
            // a 1000x800 drawable at scale 0.5 shifted by (50,100) gives (50,100,550,500). With no
            // drawable it returns an empty rect at the origin.
            val drawable = imageView.drawable
            val rect = RectF()
            if (drawable != null) {
                rect.set(
                    0f,
                    0f,
                    drawable.intrinsicWidth.toFloat(),
                    drawable.intrinsicHeight.toFloat()
                )
                imageMatrix.mapRect(rect)
            }
            return rect
        }


    /**
     * 检查边界，平移图片使其始终覆盖裁剪框
     */
    private fun checkBorder() {
        // Computes the shift needed to make the image cover the clip rectangle, e.g. image left
        // 120 against clip left 100 gives deltaX = -20. When both horizontal tests match, the
        // right-edge result wins because it is assigned last; the same holds for bottom over top.
        val matrixRectF = matrixRectF
        val clipLeft = clipView.clipRect.left
        val clipTop = clipView.clipRect.top
        val clipRight = clipView.clipRect.right
        val clipBottom = clipView.clipRect.bottom


        var deltaX = 0f
        var deltaY = 0f
        if (matrixRectF.left > clipLeft) {
            deltaX = clipLeft - matrixRectF.left
        }
        if (matrixRectF.right < clipRight) {
            deltaX = clipRight - matrixRectF.right
        }
        if (matrixRectF.top > clipTop) {
            deltaY = clipTop - matrixRectF.top
        }
        if (matrixRectF.bottom < clipBottom) {
            deltaY = clipBottom - matrixRectF.bottom
        }
        imageMatrix.postTranslate(deltaX, deltaY)
    }


    /**
     * Crops the ImageView as rendered, with the current matrix applied, not the source bitmap. A
     * copy is taken before the intermediate crop is recycled in finally. Any exception leaves the
     * result null.
     */
    fun clip(): Bitmap? {
        imageView.isDrawingCacheEnabled = true
        imageView.buildDrawingCache()
        val rect = clipView.clipRect
        var bitmap: Bitmap? = null
        var bitmapCache: Bitmap? = null
        try {
            bitmapCache = Bitmap.createBitmap(
                imageView.drawingCache,
                rect.left,
                rect.top,
                rect.width(),
                rect.height()
            )
            bitmap = bitmapCache.copy(bitmapCache.config ?: Bitmap.Config.ARGB_8888, false)
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            bitmapCache?.recycle()
        }
        imageView.destroyDrawingCache()
        return bitmap
    }


    /**
     * Drops all scale and translation by setting the matrix back to identity.
     */
    fun clear() {
        imageMatrix.reset()
    }


    /**
     * Remembers the scroller position from the previous frame and translates by the difference
     * each frame. It reposts itself until computeScrollOffset reports the fling done, or stops at
     * once if a touch down has already finished the scroller.
     */
    private inner class FlingRunnable(private var mCurrentX: Int, private var mCurrentY: Int) : Runnable {

        override fun run() {
            if (mScroller.isFinished) {
                return
            }
            if (mScroller.computeScrollOffset()) {
                val newX = mScroller.currX
                val newY = mScroller.currY
                LogUtils.logTagged(
                    "run",
                    """newX=$newX newY=$newY
                    |mCurrentX=$mCurrentX mCurrentY=$mCurrentY
                    |TranslateX =${newX - mCurrentX}
                """.trimMargin()
                )
                imageMatrix.postTranslate((newX - mCurrentX).toFloat(), (newY - mCurrentY).toFloat())
                imageView.imageMatrix = imageMatrix
                mCurrentX = newX
                mCurrentY = newY
                imageView.postOnAnimation(this)
            } else {
                mScroller.forceFinished(true)
            }
        }
    }

    /**
     * Animates over 200 ms from the start scale to the target. Each frame turns the interpolated
     * absolute scale into a factor relative to the current scale, e.g. from 1 to 2.5 at t = 0.5
     * the target is 1.75, and a current scale of 1.6 gives a factor of about 1.094.
     */
    private inner class AnimatedZoomRunnable(
        private val mZoomStart: Float,
        private val mZoomEnd: Float,
        private val mFocalX: Float,
        private val mFocalY: Float
    ) : Runnable {
        private val mStartTime: Long = System.currentTimeMillis()
        override fun run() {
            val t = interpolate()
            val scale = mZoomStart + (mZoomEnd - mZoomStart) * t
            val deltaScale = scale / this@ClipLayout.scale
            if (scale < maxScale && deltaScale > 1.0f
                || scale > minScale && deltaScale < 1.0f
            ) {
                imageMatrix.postScale(deltaScale, deltaScale, mFocalX, mFocalY)
                checkBorder()
                imageView.imageMatrix = imageMatrix
            }
            // We haven't hit our target scale yet, so post ourselves
            // again
            if (t < 1f) {
                imageView.postOnAnimation(this)
            } else {
                isAuto = false
            }
        }

        private fun interpolate(): Float {
            // Elapsed milliseconds over 200, capped at 1, then eased by the accelerate-decelerate
            // curve.
            var t = 1f * (System.currentTimeMillis() - mStartTime) / 200
            t = Math.min(1f, t)
            t = mInterpolator.getInterpolation(t)
            return t
        }
    }

    companion object {

        private fun isCanDrag(dx: Float, dy: Float): Boolean {
            val distance = sqrt((dx * dx + dy * dy).toDouble())
            return distance >= 0
        }

        /**
         * Decodes in two passes: the first reads only the dimensions into options, the second
         * decodes with the computed sample size. A null result becomes an IOException, which
         * calImage turns into a toast.
         */
        private fun decodeSampledBitmap(filePath: String, reqWidth: Int, reqHeight: Int): Bitmap {
            val options = BitmapFactory.Options()
            // 首先将inJustDecodeBounds赋值为true，并且设置decode的编码为RGB_565。因为32位太占内存。
            options.inJustDecodeBounds = true
            options.inPreferredConfig = Bitmap.Config.RGB_565
            BitmapFactory.decodeFile(filePath, options)
            // 调用上面定义的方法计算inSampleSize值
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
            // 使用获取到的inSampleSize值再次解析图片
            options.inJustDecodeBounds = false
            var bitmap: Bitmap? = BitmapFactory.decodeFile(filePath, options)
            return bitmap ?: throw IOException("Unable to decode image")
        }

        /**
         * 得到两指之间的距离
         *
         * @param event
         * @return
         */
        private fun spacing(event: MotionEvent): Double {
            // Euclidean distance between the first two pointers; the event must hold at least two.
            val x = event.getX(0) - event.getX(1)
            val y = event.getY(0) - event.getY(1)
            return sqrt((x * x + y * y).toDouble())
        }

        /**
         * 得到两指之间的中心点
         *
         * @param point
         * @param event
         */
        private fun midPoint(point: PointF, event: MotionEvent) {
            val x = event.getX(0) + event.getX(1)
            val y = event.getY(0) + event.getY(1)
            point.set(x / 2, y / 2)
        }

        /**
         * Uses the smaller rounded ratio, then moves mid values to powers of two. Example:
         * 4000x3000 against 1080x1920 gives height ratio round(1.5625) = 2 and width ratio
         * round(3.70) = 4, so 2. A ratio from 3 up to 6 becomes 4, a ratio of 7 becomes 8, and 8
         * or more is kept.
         */
        private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {

            // 源图片的高度和宽度
            val height = options.outHeight
            val width = options.outWidth
            var inSampleSize = 1
            if (height > reqHeight || width > reqWidth) {
                // 计算出实际宽高和目标宽高的比率
                val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat())
                var widthRatio = Math.round(width.toFloat() / reqWidth.toFloat())
                // 选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
                // 一定都会大于等于目标的宽和高。
                inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
                if (inSampleSize >= 3) {
                    if (inSampleSize < 6.5) {
                        inSampleSize = 4
                    } else if (inSampleSize < 8) {
                        inSampleSize = 8
                    }
                }

            }
            return inSampleSize

        }


        /**
         * Turns the EXIF orientation into clockwise degrees. Returns 0 when the file can't be
         * read, the tag is missing, or the value is not a plain 90, 180 or 270 rotation.
         */
        private fun getExifOrientation(filePath: String): Int {

            var ei: ExifInterface? = null
            try {
                ei = ExifInterface(filePath)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            var orientation = -1
            if (ei != null) {
                orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
                if (orientation != -1) {
                    when (orientation) {
                        ExifInterface.ORIENTATION_ROTATE_90 -> return 90
                        ExifInterface.ORIENTATION_ROTATE_180 -> return 180
                        ExifInterface.ORIENTATION_ROTATE_270 -> return 270
                        else -> {
                        }
                    }
                }
            }
            return 0
        }
    }
    /**
     * 计算出当前viewView的大小中心点
     * 设置图片的初始矩阵旋转角度，缩放大小，位置
     * @param uri
     */
    fun calImage(uri: Uri) {

        // Toasts and returns when the URI has no resolvable file path or the file can't be
        // decoded.
        val filePath = FileUtil.getRealFilePathFromUri(context, uri)
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showShort("无法发现图片")
            return
        }
        val bitmap = try {
            // The layout's own width and height are the decode target, which is why this runs only
            // after layout has given them values.
            decodeSampledBitmap(filePath!!, width, height)
        } catch (e: IOException) {
            ToastUtils.showShort("无法发现图片")
            return
        }
        val degrees = getExifOrientation(filePath!!)
        val matrix = Matrix()
        matrix.setRotate(degrees.toFloat())
        // Creates a rotated, filtered copy of the bitmap so the matrix never holds a rotation and
        // scale stays readable from MSCALE_X.
        val bm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)

        imageView.setImageBitmap(bm)

        val dw = imageView.drawable.intrinsicWidth
        val dh = imageView.drawable.intrinsicHeight

        val clipRect = clipView.clipRect
        val widthScale: Float = clipRect.width().toFloat() / dw
        val heightScale: Float = clipRect.height().toFloat() / dh

        // The larger ratio makes the image cover the clip rectangle on both axes, e.g. clip
        // 600x600 and image 1200x800 give 0.5 and 0.75, so minScale is 0.75.
        minScale = maxOf(widthScale, heightScale)

        // Fits the image's longer side to the matching view dimension, but never below minScale,
        // e.g. view width 1080 and image 1200x800 give 0.9.
        val initScale: Float = if (dw >= dh) { //宽>=高
            var scale = imageView.width / dw.toFloat()
            if (scale < minScale) scale = minScale
            scale
        } else {//宽<高
            var scale = imageView.height / dh.toFloat()
            if (scale < minScale) scale = minScale
            scale
        }

        maxScale = minScale * 4

        imageMatrix.postScale(initScale, initScale)
        // Centres the scaled image in the view, e.g. a 1080x1920 view and a 1200x800 image at 0.9
        // (1080x720) give a translation of (0, 600).
        imageMatrix.postTranslate(
            (imageView.width / 2 - (dw * initScale / 2).toInt()).toFloat(),
            (imageView.height / 2 - (dh * initScale / 2).toInt()).toFloat()
        )
        // MATRIX scale type is required for the ImageView to draw with imageMatrix instead of its
        // own fitting.
        imageView.scaleType = ImageView.ScaleType.MATRIX
        imageView.imageMatrix = imageMatrix
    }

}
