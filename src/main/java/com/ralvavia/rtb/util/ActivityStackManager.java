/*
 * Keeps track of running activities in static stacks behind a lazily created singleton.
 * getInstance creates the main stack, which the add, remove, top and finish-others methods use.
 * The named and pending stacks are each created on their first add and can be finished one
 * activity at a time or all at once. The finish-others methods finish every tracked activity
 * except the caller and then empty the main stack.
 */
package com.ralvavia.rtb.util;

import android.app.Activity;
import android.content.Intent;

import java.util.Stack;

public class ActivityStackManager {

    private static ActivityStackManager instance;
    /**
     * Created only inside getInstance, so reach the main-stack methods through getInstance().
     */
    private static Stack<Activity> activities;
    /**
     * 单独管理的一组Activity
     */
    private static Stack<Activity> namedActivities;

    /**
     * 另一组单独管理的Activity
     */
    private static Stack<Activity> pendingActivities;
    private Stack<Activity> activityStack = new Stack<>();

    /**
     * 当前开单的顾客, kept while the billing screens are open; null when there is none.
     */
    private Object currentCustomer;

    private ActivityStackManager() {
    }

    public void setCurrentCustomer(Object customer) {
        currentCustomer = customer;
    }

    /**
     * Synchronized so two threads cannot each create an instance; later calls return the first
     * one.
     */
    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
            if (activities == null) {
                activities = new Stack<>();
            }
        }
        return instance;
    }

    /*
     * 获取当前堆栈
     */
    public Stack<Activity> getActivityStack() {
        return activities;
    }

    public Activity getTopActivity() {
        // The last element is the most recently added activity still tracked; an empty stack gives
        // null instead of the exception lastElement would throw.
        if (activities.size() == 0) return null;
        return activities.lastElement();
    }

    /**
     * 添加Activity
     *
     * @param activity
     */
    public void addActivity(Activity activity) {
        // Adding an activity that is already present does nothing, so it is not moved to the top.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * 移除Activity
     *
     * @param activity
     */
    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * @param context   用户开启新页面
     * @param cls       待开启的Activity Class
     * @param arguments 待传递的参数,每个字符串同时作为键和值
     * @description 关闭其它所有Activity并开启此Activity
     */
    public void finishOthersAndStartActivity(Activity context, Class cls, String... arguments) {

        // The finally block starts the new screen and finishes the caller even if finishing the
        // others throws. Each argument becomes an extra keyed by itself, so the argument fromLogin
        // is stored as fromLogin=fromLogin.
        try {
            for (Activity activity : activities) {
                if (context != activity) {
                    activity.finish();
                }
            }
            // Clearing drops the caller from the stack too; it is finished right after, in the
            // finally block.
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Intent intent = new Intent();
            intent.setClass(context, cls);
            if (arguments != null) {
                for (int i = 0; i < arguments.length; i++) {
                    intent.putExtra(arguments[i], arguments[i]);
                }
            }
            context.startActivity(intent);
            context.finish();
        }
    }

    //关闭其它所有Activity
    public void finishOthers(Activity context) {

        try {
            for (Activity activity : activities) {
                if (context != activity) {
                    activity.finish();
                }
            }
            // The caller stays running but is no longer tracked here, so getTopActivity will not
            // find it until it is added again.
            activities.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 加入单独管理的Activity堆栈
     */
    public void addNamedActivity(Activity activity) {
        if (namedActivities == null) namedActivities = new Stack<>();
        if (!namedActivities.contains(activity)) {
            namedActivities.add(activity);
        }
    }


    /**
     * 关闭指定的Activity；传入null时关闭该堆栈中的所有Activity
     */
    public void finishNamedActivity(Activity preExceptActivity) {
        if (namedActivities != null) {
            // A non-null argument is finished even if it was never added; removing it is then a
            // no-op, and the other entries stay.
            if (preExceptActivity != null) {
                preExceptActivity.finish();
                namedActivities.remove(preExceptActivity);
            } else {
                for (Activity activity : namedActivities) {
                    activity.finish();
                }
                namedActivities.clear();
            }
        }
    }

    /**
     * @description 加入另一组单独管理的Activity堆栈
     */
    public void addPendingActivity(Activity activity) {
        if (pendingActivities == null) pendingActivities = new Stack<>();
        if (!pendingActivities.contains(activity)) {
            pendingActivities.add(activity);
        }
    }

    /**
     * 关闭指定的Activity；传入null时关闭该堆栈中的所有Activity
     */
    public void finishPendingActivity(Activity preExceptActivity) {
        if (pendingActivities != null) {
            if (preExceptActivity != null) {
                preExceptActivity.finish();
                pendingActivities.remove(preExceptActivity);
            } else {
                for (Activity activity : pendingActivities) {
                    activity.finish();
                }
                pendingActivities.clear();
            }
        }
    }
}
