package com.ralvavia.rtb.util;

import android.annotation.SuppressLint;
import android.app.Activity;

import java.lang.reflect.Method;

/**
 * 刘海屏检测（Android 9 以前各厂商的私有接口）
 * Each check asks one vendor's API through reflection and returns false on any other device.
 */
public class NotchScreenUtils {

    /** Huawei: HwNotchSizeUtil.hasNotchInScreen(). */
    public static boolean hasNotchInScreen(Activity activity) {
        try {
            Class<?> util = activity.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method method = util.getMethod("hasNotchInScreen");
            return (Boolean) method.invoke(util);
        } catch (Exception e) {
            return false;
        }
    }

    /** OPPO: the system feature com.oppo.feature.screen.heteromorphism. */
    public static boolean hasNotchFeature(Activity activity) {
        return activity.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
    }

    /** vivo: FtFeature.isFeatureSupport(0x20), 0x20 being the notch flag. */
    public static boolean hasDisplayNotch(Activity activity) {
        try {
            Class<?> feature = activity.getClassLoader().loadClass("android.util.FtFeature");
            Method method = feature.getMethod("isFeatureSupport", int.class);
            return (Boolean) method.invoke(feature, 0x20);
        } catch (Exception e) {
            return false;
        }
    }

    /** Xiaomi: the system property ro.miui.notch is 1. */
    @SuppressLint("PrivateApi")
    public static boolean isNotchDevice() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method getInt = properties.getMethod("getInt", String.class, int.class);
            return (Integer) getInt.invoke(null, "ro.miui.notch", 0) == 1;
        } catch (Exception e) {
            return false;
        }
    }

    /** The notch sits inside the status bar, so its height is the status bar height in px. */
    public static int getNotchHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
