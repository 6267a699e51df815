/*
 * Filters repeated clicks and enlarges touch areas. Every isFast and isRapid variant ends in
 * isFastClickWithin, which keeps one static record of the last accepted click's id and time for
 * all callers, so a click on one view restarts the window for another. Variants without an id use
 * -1. The interval fields are mutable defaults that are read on each call.
 */
package com.ralvavia.rtb.util;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

public class ClickHelper {
    //默认长间隔，两秒
    public static long longInterval = 2000L;
    //默认短间隔，1秒
    public static long shortInterval = 1000L;
    //宽容间隔，0.5秒
    public static long tinyInterval = 500L;
    public static boolean debugEnabled=false;
    //默认间隔，两秒
    public static final long DEFAULT_INTERVAL = 2000L;
    //按钮点击间隔，1秒
    public static final long CLICK_INTERVAL = 1000L;
    //最小点击间隔，0.5秒
    public static final long MIN_CLICK_INTERVAL = 500L;
    //会员卡列表是否正在加载或显示（支付弹窗用）
    public static boolean isLoadingCards = false;
    //上一次点击的时间
    private static long lastClickTime = 0L;
    //上一次点击的id
    private static int lastClickId = -1;

    /**
     * $作用$ 判断是不是快速点击，如果在2秒内触发了某个view则认定为快速双击
     *
     * @return 是否是快速双击, true.重复false.非重复
     */
    public static boolean isFastClick() {
        return isFastClickWithin(-1, longInterval);
    }

    /**
     * $作用$ 判断是不是快速点击，如果interval毫秒内某个view-id重复点击则认定为快速重复点击
     */
    public static boolean isFastClick(int viewId, long interval) {
        return isFastClickWithin(viewId, interval);
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }

    public static boolean isFastDoubleClick(int viewId, long interval) {
        return isFastClickWithin(viewId, interval);
    }

    /**
     * $作用$ 清除上一次点击的记录，下一次点击不会被当作重复点击
     */
    public static void resetClickTime() {
        // A zero time makes the next check return false for any id, because lastClickTime > 0 then
        // fails.
        lastClickTime = 0L;
        lastClickId = -1;
    }

    /**
     * $作用$ 判断是不是快速点击，如果在1秒内触发了某个view则认定为快速双击
     *
     * @return 是否是快速双击, true.重复false.非重复
     */

    public static boolean isRapidClick() {
        return isFastClickWithin(-1, shortInterval);
    }

    /**
     * $作用$ 判断是不是快速点击，如果1秒内某个view-id重复点击则认定为快速重复点击，内容相似的按钮巨鲸使用
     *
     * @return 是否是快速双击
     */

    public static boolean isFastClickById(int viewId) {
        return isFastClickWithin(viewId, shortInterval);
    }

    /**
     * $作用$ 判断是不是快速点击，如果2秒内某个view-id重复点击则认定为快速重复点击
     *
     * @return 是否是快速双击
     */

    public static boolean isRapidClickById(int viewId) {
        return isFastClickWithin(viewId, longInterval);
    }

    /**
     * $作用$ 判断是不是快速点击，如果interval毫秒内某个view-id重复点击则认定为快速重复点击
     *
     * @return 是否是快速双击
     */
    public static boolean isFastClickWithin(int viewId, long interval) {
        long now = System.currentTimeMillis();
        LogUtils.logTagged("isFastDoubleClick",
                "before\n"+
                        "id:" + viewId+"\n"+
                        "last:" + lastClickTime+"\n"+
                        "new:" + now);
        // A click is blocked only when it has the same id as the record and comes less than
        // interval after the recorded time. A blocked click leaves the record unchanged, so the
        // window counts from the last accepted click. With interval 1000, clicks at T, T+600 and
        // T+1100 return false, true, false; a different id in between returns false and takes over
        // the record.
        boolean result = lastClickId == viewId
                && lastClickTime > 0
                && now - lastClickTime < interval;
        if (result) {
            LogUtils.log("短时间内按钮多次触发");
            LogUtils.logTagged("isFastDoubleClick",
                    "return\n"+
                    "last:" + lastClickTime+"\n"+
                    "new:" + now);
            return true;
        } else {
            lastClickTime = now;
            lastClickId = viewId;
        }
        LogUtils.logTagged("isFastDoubleClick",
                result+"\n"+
                        "last:" + lastClickTime+"\n"+
                        "new:" + now);
        return result;
    }


    /**
     * 扩大View的触摸和点击响应范围,最大不超过其父View范围
     *
     * @param view
     * @param expandTouchWidth
     */
    public static void expandTouchArea(final View view, final int expandTouchWidth) {
        // getHitRect gives bounds in the parent's coordinates, as TouchDelegate expects. For
        // example, a hit rect of (10,10,50,50) grown by 8 becomes (2,2,58,58).
        Rect rect = new Rect();
        view.getHitRect(rect);
        //扩大阴影部分的大小
        rect.top -= expandTouchWidth;
        rect.bottom += expandTouchWidth;
        rect.left -= expandTouchWidth;
        rect.right += expandTouchWidth;
        // A parent holds a single TouchDelegate, so this replaces any delegate set earlier for
        // another child.
        TouchDelegate touchDelegate = new TouchDelegate(rect, view);
        if (View.class.isInstance(view.getParent())) {//保证不超过父View的触摸范围
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }


}
