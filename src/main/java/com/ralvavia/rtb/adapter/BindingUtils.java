package com.ralvavia.rtb.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BindingAdapters;
import com.ralvavia.rtb.util.CircleTransform;

/**
 * 数据绑定中加载图片的方法
 * All images go through BindingAdapters.loadImage.
 */
public class BindingUtils {

    /** Round avatar; the default picture stands in while loading fails or the url is empty. */
    public static void loadAvatar(ImageView view, String url) {
        BindingAdapters.loadImage(view, url,
                ContextCompat.getDrawable(view.getContext(), R.drawable.shop_manage_default),
                CircleTransform.getInstance());
    }

    /** The avatar bound from the user form. */
    public static void setAvatarText(ImageView view, String url) {
        loadAvatar(view, url);
    }

    /** @param circle true crops the picture to a circle */
    public static void loadImage(ImageView view, String url, boolean circle) {
        BindingAdapters.loadImage(view, url, null, circle ? CircleTransform.getInstance() : null);
    }

    /** Shop rating: the level selects the frame of the icon's level-list drawable. */
    public static void setShopLevel(ImageView view, int level) {
        view.setImageLevel(level);
    }
}
