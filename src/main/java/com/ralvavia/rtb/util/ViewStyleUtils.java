/*
 * Applies fixed drawable and colour resources to views to show a selected tab in a two-part
 * segmented control, a gender picture and a level star. Each method picks its resources from an
 * integer or string code. When the code matches none of its cases it changes nothing, so a reused
 * view keeps what it showed before.
 */
package com.ralvavia.rtb.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.tools.image.ResourceUtils;

public class ViewStyleUtils {

    /**
     * Segment 1 marks the left tab as selected (blue background, white text) and segment 2 the
     * right tab; the other tab gets a white background with blue text. Any other value leaves both
     * views unchanged.
     */
    public static void setSegmentTabStyle(int segment, TextView leftTextView, TextView rightTextView){

        if(segment ==2){
            leftTextView.setBackgroundResource(R.drawable.shape_day_night_corner_left_white_bg);
            leftTextView.setTextColor(ResourceUtils.getColor(R.color.blueDesigner));
            rightTextView.setBackgroundResource(R.drawable.shape_day_night_corner_right_blue_bg);
            rightTextView.setTextColor(ResourceUtils.getColor(R.color.white));
        }else if(segment ==1 ){
            leftTextView.setBackgroundResource(R.drawable.shape_day_night_corner_left_blue_bg);
            leftTextView.setTextColor(ResourceUtils.getColor(R.color.white));
            rightTextView.setBackgroundResource(R.drawable.shape_day_night_corner_right_white_bg);
            rightTextView.setTextColor(ResourceUtils.getColor(R.color.blueDesigner));
        }
    }



    /**
     * The tab whose view id is passed gets the white background and the other gets grey. Text
     * colours are not touched, and any other id changes nothing.
     */
    public static void setSegmentTabStyleById(int id, TextView leftTextView, TextView rightTextView) {
        switch (id) {
            case R.id.tv_left:
                leftTextView.setBackgroundResource(R.drawable.shape_day_night_corner_left_white_bg);
                rightTextView.setBackgroundResource(R.drawable.shape_day_night_corner_right_grey_bg);
                break;
            case R.id.tv_right:
                rightTextView.setBackgroundResource(R.drawable.shape_day_night_corner_right_white_bg);
                leftTextView.setBackgroundResource(R.drawable.shape_day_night_corner_left_grey_bg);
                break;
            default:
                break;
        }
    }

    /**
     * sex must be non-null because equals is called on it. "0" selects the women drawable and "1"
     * the man drawable.
     */
    public static void setGenderBackground(String sex, View view) {
        if (sex.equals("0")) {
            view.setBackgroundResource(R.drawable.women);
        } else if (sex.equals("1")) {
            view.setBackgroundResource(R.drawable.man);
        }
    }

    /**
     * Uses the same codes as setGenderBackground but sets the image content instead of the
     * background.
     */
    public static void setGenderImage(String sex, ImageView imageView) {
        if (sex.equals("0")) {
            imageView.setImageResource(R.drawable.women);
        } else if (sex.equals("1")) {
            imageView.setImageResource(R.drawable.man);
        }
    }

    /**
     * level must be non-null. "0" hides the view and "1" shows it with the star background; other
     * levels leave visibility and background as they were.
     */
    public static void setLevelStarImage(String level, ImageView imageView) {
        if (level.equals("0")) {
            imageView.setVisibility(View.GONE);
        } else if (level.equals("1")) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setBackgroundResource(R.drawable.level_star_customer);
        }
    }
}
