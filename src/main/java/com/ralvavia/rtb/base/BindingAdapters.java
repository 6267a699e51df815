/*
 * Static data-binding adapters: one sets a view's top margin from a layout attribute, the other
 * loads an image URL into an ImageView through Glide with optional transform and error drawable.
 */
package com.ralvavia.rtb.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.RequestOptions;

public class BindingAdapters {

    @BindingAdapter("android:layout_marginTop")
    public static void setLayoutMarginTop(View view, float topMargin) {
        // The cast requires the view's layout params to be LinearLayout.LayoutParams, meaning its
        // parent must be a LinearLayout; otherwise it throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The float is truncated toward zero, so 12.7 becomes a 12 pixel margin.
        layoutParams.topMargin = (int) topMargin;
        // Setting the params again makes the view request a new layout with the changed margin.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Data binding applies this adapter only when all three attributes are set. A null transform
     * or error drawable is skipped, and white is always applied through options.placeholder.
     */
    @BindingAdapter({"image_url", "errorDrawable", "glide_transform"})
    public static void loadImage(ImageView imageView, String url, Drawable errorDrawable, Transformation transformation) {
        RequestOptions options = new RequestOptions();
        if (transformation != null) {
            options = options.transform(transformation);
        }
        if (errorDrawable != null) {
            options = options.error(errorDrawable);
        }
        // Glide.with(imageView) ties the request to the view's lifecycle, and into replaces any
        // earlier request on the same view.
        Glide.with(imageView)
                .load(url)
                .apply(options.placeholder(android.R.color.white))
                .into(imageView);
    }
}
