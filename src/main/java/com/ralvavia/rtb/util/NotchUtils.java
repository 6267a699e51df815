/*
 * Pushes a view's content below a screen notch by setting its top padding. applyNotchPadding tries
 * four NotchScreenUtils checks in order and uses getNotchHeight for the first that is true.
 * Otherwise, on API 28 and later, it reads the display cutout's safe inset once work posted to the
 * decor view runs.
 */
package com.ralvavia.rtb.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;

import com.ralvavia.rtb.application.RtbApplication;

public class NotchUtils {

    @TargetApi(Build.VERSION_CODES.P)
    public static void applyNotchPadding(Activity context, View mView) {

        if (NotchScreenUtils.hasNotchInScreen(context)) {
            // setTopPadding uses half this height, e.g. 80 gives 40 pixels, and sets the left,
            // right and bottom padding to 0.
            setTopPadding(mView, NotchScreenUtils.getNotchHeight(context));
        } else if (NotchScreenUtils.hasNotchFeature(context)) {
            setTopPadding(mView, NotchScreenUtils.getNotchHeight(context));
        } else if (NotchScreenUtils.hasDisplayNotch(context)) {
            setTopPadding(mView, NotchScreenUtils.getNotchHeight(context));
        } else if (NotchScreenUtils.isNotchDevice()) {
            setTopPadding(mView, NotchScreenUtils.getNotchHeight(context));
        } else {
            if (Build.VERSION.SDK_INT >= 28) {
                try {
                    View decorView = context.getWindow().getDecorView();
                    // Posting defers the inset read until the decor view runs its queued work, by
                    // which point root window insets can be read.
                    decorView.post(() -> applyCutoutInsets(decorView, mView));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    @TargetApi(Build.VERSION_CODES.P)
    private static void applyCutoutInsets(View v, View mView) {
        DisplayCutout cutout = v.getRootWindowInsets().getDisplayCutout();
        if (cutout != null) {
            int topPadding = cutout.getSafeInsetTop();
            if (topPadding > 0) {
                // Only a positive safe inset changes the padding.
                RtbApplication.getInstance().postOnMain(() -> setTopPadding(mView, topPadding));
            }
        }
    }

    /**
     * 设置头部padding
     *
     * @param topPadding
     */
    private static void setTopPadding(View mView, int topPadding) {
        //setPadding()设置此视图的填充。这种方法适用于明确表示的所有内容
        //边缘，比如左，上，右或下
        mView.setPadding(0, topPadding / 2, 0, 0);
    }
}
