package com.ralvavia.rtb.widget.album.api.widget;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.ralvavia.rtb.R;

/**
 * Look of the album screens: title, bar colours and the colours of an item's check mark.
 */
public class Widget {

    private final String title;
    private final int mode;
    private final int statusBarColor;
    private final int toolBarColor;
    private final int mediaItemNormalColor;
    private final int mediaItemCheckedColor;

    private Widget(Builder builder) {
        title = builder.title;
        mode = builder.mode;
        statusBarColor = builder.statusBarColor;
        toolBarColor = builder.toolBarColor;
        mediaItemNormalColor = builder.mediaItemNormalColor;
        mediaItemCheckedColor = builder.mediaItemCheckedColor;
    }

    /**
     * Builder with the dark album style: both bars start in the album's dark grey, unchecked items
     * in white and checked items in blue.
     */
    public static Builder newBlackBuilder(Context context) {
        return new Builder(ContextCompat.getColor(context, R.color.albumSheetBottom));
    }

    public String getTitle() {
        return title;
    }

    /** The mode number the caller set with Builder.mode, 0 when not set; 1 crops a single pick. */
    public int getMode() {
        return mode;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getToolBarColor() {
        return toolBarColor;
    }

    public int getMediaItemNormalColor() {
        return mediaItemNormalColor;
    }

    public int getMediaItemCheckedColor() {
        return mediaItemCheckedColor;
    }

    public static class Builder {
        private String title;
        private int mode;
        private int statusBarColor;
        private int toolBarColor;
        private int mediaItemNormalColor = Color.WHITE;
        private int mediaItemCheckedColor = Color.BLUE;

        private Builder(int barColor) {
            statusBarColor = barColor;
            toolBarColor = barColor;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder mode(int mode) {
            this.mode = mode;
            return this;
        }

        public Builder statusBarColor(int color) {
            this.statusBarColor = color;
            return this;
        }

        public Builder toolBarColor(int color) {
            this.toolBarColor = color;
            return this;
        }

        /**
         * Colours of an item's check mark when unchecked and when checked.
         */
        public Builder mediaItemCheckSelector(int normalColor, int checkedColor) {
            this.mediaItemNormalColor = normalColor;
            this.mediaItemCheckedColor = checkedColor;
            return this;
        }

        public Widget build() {
            return new Widget(this);
        }
    }
}
