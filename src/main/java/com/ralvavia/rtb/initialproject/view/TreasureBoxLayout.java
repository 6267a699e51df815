/*
 * Draws a row of treasure boxes above a progress line with one point per box, and animates boxes
 * open one at a time. Callers set the box count, opened count and progress, then call
 * rebuildLayout, which rebuilds both containers from those values and the width saved in
 * onSizeChanged. openNextBox then animates the next box, but only while opened boxes lag behind
 * the progress. The setters only store values; nothing redraws until rebuildLayout runs again.
 */
package com.ralvavia.rtb.initialproject.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TreasureBoxLayout extends FrameLayout {

    private Context context;
    /**
     * Number of slots the progress has reached; it colours the line, points and boxes, and caps
     * how far openNextBox may go.
     */
    private int currentLineSchedule;
    /**
     * Boxes already opened; also the child index of the next box openNextBox animates.
     */
    private int currentSchedule;

    private int boxWidth;
    private List<AnimationDrawable> animations = new ArrayList<>();
    private int buttonSize;
    private int maxSchedule;
    /**
     * Saved by onSizeChanged; before the first layout it is 0, and rebuildLayout then puts every
     * slot at the same x.
     */
    private int viewWidth;
    private int viewHeight;

    private FrameLayout boxContainer;
    private FrameLayout lineContainer;

    public TreasureBoxLayout(@NonNull Context context) {
        this(context, null);
    }

    public TreasureBoxLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TreasureBoxLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.treasure_box_layout, this);
        boxContainer = findViewById(R.id.v_box_content);
        lineContainer = findViewById(R.id.v_line_content);
    }

    /**
     * Only saves the size; after a size change, rebuildLayout must be called again to move the
     * children.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        LogUtils.logWarn("TZLS","mWidth = "+w+"  mHeight = "+h+" dmHeigth = "+dm.heightPixels+"  dmWidth = "+dm.widthPixels);
    }

    /**
     * 设置宝箱的总数
     */
    public void setmaxSchedule(int maxSchedule) {
        // rebuildLayout divides the width by this, so it must be non-zero before that call.
        this.maxSchedule = maxSchedule;
    }

    /**
     * 设置已打开的宝箱数
     */
    public void setCurrentSchedule(int currentSchedule) {
        this.currentSchedule = currentSchedule;
    }

    /**
     * 设置进度条的进度
     */
    public void setmCurrentLineSchedule(int currentLineSchedule) {
        this.currentLineSchedule = currentLineSchedule;
    }

    /**
     * 打开下一个宝箱
     */
    public void openNextBox() {
        // Stops once every box is open or once the opened count has caught up with the progress.
        if (currentSchedule == maxSchedule || currentSchedule >= currentLineSchedule) {
            return;
        }
        // Needs rebuildLayout to have added the boxes, and needs anim_box_opened to be an
        // AnimationDrawable for the cast below.
        ImageView imageView = (ImageView) boxContainer.getChildAt(currentSchedule);
        imageView.setImageResource(R.drawable.anim_box_opened);
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
        currentSchedule++;
    }

    public void rebuildLayout() {
        boxContainer.removeAllViews();
        lineContainer.removeAllViews();
        boxWidth = context.getResources().getDimensionPixelOffset(R.dimen.dp_120);
        buttonSize = context.getResources().getDimensionPixelOffset(R.dimen.my_calendar_button_size);
        int position = 0;

        // Each box gets an equal slot; e.g. a 600 px width and 3 boxes give 200 px slots.
        int sumWidth = viewWidth / maxSchedule;

        //初始化宝箱
        for (int i = 0; i < maxSchedule; i++) {
            //初始化宝箱的container
            ImageView imageView = new ImageView(context);
            FrameLayout.LayoutParams boxParams = new FrameLayout.LayoutParams(boxWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            boxParams.gravity = Gravity.BOTTOM;
            // Centres the box in its slot: 200 px slots and a 120 px box give left margins of 40,
            // 240 and 440.
            boxParams.setMargins(sumWidth / 2 - boxWidth / 2 + position, 0, 0, 0);
            imageView.setLayoutParams(boxParams);
            imageView.setImageResource(R.drawable.treasure_box_state_1_image);
            if (imageView.getDrawable() instanceof AnimationDrawable) {
                animations.add((AnimationDrawable) imageView.getDrawable());
            }
            boxContainer.addView(imageView);
            position += sumWidth;
        }
        //初始状态进度条
        int oldMargin = sumWidth / 2;
        ImageView oldLine = new ImageView(context);
        oldLine.setScaleType(ImageView.ScaleType.FIT_XY);
        // Grey line runs to the centre of the last slot: after the loop position is 600, so the
        // width is 600 - 200 + 100 = 500 px.
        FrameLayout.LayoutParams oldLineParams = new FrameLayout.LayoutParams(position - sumWidth + oldMargin, context.getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8));
        oldLineParams.setMargins(buttonSize / 2, context.getResources().getDimensionPixelOffset(R.dimen.DIMEN_4DP), 0, 0);
        oldLine.setLayoutParams(oldLineParams);
        oldLine.setImageResource(R.drawable.treasure_box_line_2_image);
        lineContainer.addView(oldLine);
        //新状态进度条
        if (currentLineSchedule > 0) {
            int newMargin = sumWidth / 2;
            // Reaches the centre of the last reached slot, e.g. 200 * 2 - 200 + 100 = 300 px at
            // progress 2; it is added after the grey line, so it is drawn over it.
            int newLineWeight = sumWidth * currentLineSchedule - sumWidth + newMargin;
            ImageView newLine = new ImageView(context);
            newLine.setScaleType(ImageView.ScaleType.FIT_XY);
            FrameLayout.LayoutParams newLineParams = new FrameLayout.LayoutParams(newLineWeight, context.getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8));
            newLineParams.setMargins(buttonSize / 2, context.getResources().getDimensionPixelOffset(R.dimen.DIMEN_4DP), 0, 0);
            newLine.setLayoutParams(newLineParams);
            newLine.setImageResource(R.drawable.treasure_box_line_1_image);
            lineContainer.addView(newLine);
        }
        //进度条上各点的位置
        for (int i = 0; i < maxSchedule; i++) {
            // Centres point i on its slot: slot 0 with 200 px slots and a 40 px point gets a
            // margin of 100 - 20 = 80.
            int margin = sumWidth * (i + 1) - sumWidth + sumWidth / 2 - buttonSize / 2;
            if (currentLineSchedule > i) {
                ImageView pointButton = new ImageView(context);
                pointButton.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams buttonWidth = new FrameLayout.LayoutParams(buttonSize, buttonSize);
                buttonWidth.setMargins(margin, 0, 0, 0);
                pointButton.setLayoutParams(buttonWidth);
                pointButton.setImageResource(R.drawable.treasure_box_point_1_image);
                lineContainer.addView(pointButton);
            } else {
                ImageView pointButton = new ImageView(context);
                pointButton.setScaleType(ImageView.ScaleType.FIT_XY);
                FrameLayout.LayoutParams buttonWidth = new FrameLayout.LayoutParams(buttonSize, buttonSize);
                buttonWidth.setMargins(margin, 0, 0, 0);
                pointButton.setLayoutParams(buttonWidth);
                pointButton.setImageResource(R.drawable.treasure_box_point_2_image);
                lineContainer.addView(pointButton);
            }
        }
        //添加左上角的start
        ImageView startImage = new ImageView(context);
        // Added last, so the start marker sits above the line and points, at the top-left because
        // it has no margins.
        startImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        startImage.setImageResource(R.drawable.treasure_box_starting_point_image);
        lineContainer.addView(startImage);

        //设定宝箱的状态
        for (int i = 0; i < currentLineSchedule; i++) {
            // Opened boxes get the opened image and reached but unopened ones the request image;
            // boxes past the progress keep the closed image from the first loop.
            if (currentSchedule > i) {
                ((ImageView) boxContainer.getChildAt(i)).setImageResource(R.drawable.treasure_box_state_2_image);
            } else {
                ((ImageView) boxContainer.getChildAt(i)).setImageResource(R.drawable.request_box);
            }
        }
    }
}
