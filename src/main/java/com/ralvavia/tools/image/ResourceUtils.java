/*
 * Reads strings and colors from app resources through the static application context, so callers
 * need no Context of their own; ContextCompat resolves the color for the app's theme across
 * platform versions.
 */
package com.ralvavia.tools.image;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.ralvavia.tools.app.AppContextHolder;

/**
 * Reads app resources through the application context.
 */
public class ResourceUtils {

    protected ResourceUtils() {
    }

    public static String getString(@StringRes int resId) {
        return AppContextHolder.getContext().getString(resId);
    }

    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(AppContextHolder.getContext(), resId);
    }
}
