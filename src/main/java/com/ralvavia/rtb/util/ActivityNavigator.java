package com.ralvavia.rtb.util;

import android.app.Activity;

import java.util.List;

/**
 * Navigation over the app's activity stack (the one BaseActivity registers every screen with in
 * ActivityStackManager).
 */
public class ActivityNavigator {

    private static ActivityNavigator instance;

    private ActivityNavigator() {
    }

    public static synchronized ActivityNavigator getInstance() {
        if (instance == null) {
            instance = new ActivityNavigator();
        }
        return instance;
    }

    private ActivityStackManager stack() {
        return ActivityStackManager.getInstance();
    }

    /**
     * Closes every other screen, starts cls and finishes from, so cls becomes the only screen.
     */
    public void startActivity(Activity from, Class<?> cls) {
        stack().finishOthersAndStartActivity(from, cls);
    }

    public void openActivity(Activity from, Class<?> cls) {
        startActivity(from, cls);
    }

    public void navigate(Activity from, Class<?> cls) {
        startActivity(from, cls);
    }

    public void navigateTo(Activity from, Class<?> cls) {
        startActivity(from, cls);
    }

    /**
     * Finishes every screen except current and empties the stack.
     */
    public void clearStack(Activity current) {
        stack().finishOthers(current);
    }

    public void remove(Activity activity) {
        stack().removeActivity(activity);
    }

    /**
     * The most recently registered screen, or null when there is none.
     */
    public Activity getTopActivity() {
        return stack().getTopActivity();
    }

    /**
     * The open screens, oldest first; the live list, not a copy.
     */
    public List<Activity> getActivities() {
        return stack().getActivityStack();
    }
}
