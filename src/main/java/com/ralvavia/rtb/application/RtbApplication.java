package com.ralvavia.rtb.application;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.util.ActivityStackManager;
import com.ralvavia.rtb.util.CrashHandler;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Application entry. Holds the app-wide singletons (preferences, activity stack, main-thread
 * handler) and the session values that screens copy into static fields.
 */
public class RtbApplication extends Application {

    /**
     * Tag of the headless fragment that hosts runtime permission requests on the top activity.
     */
    private static final String PERMISSION_HOST_TAG = "RtbApplication.permissionHost";

    private static RtbApplication instance;

    /**
     * Token sent as the "tk" header; BaseActivity copies the stored token here in every onCreate.
     */
    public static String userName;
    public static String sToken;
    public static String sEmployeeId;
    public static String sUserId;
    public static String sShopName;
    public static String sWorkTimeHH;
    public static String sWorkTimeMM;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The app's preferences store, one per application object, so a re-created application (as
     * in tests) never reads values held by an earlier one.
     */
    private SharedPreferencesHelper preferences;

    public static RtbApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new SharedPreferencesHelper(this);
        // The permissions saved at the last log-in, for a start that skips the log-in screen.
        RtbPermissionManager.loadPermissions();
        // Crash logs go to the external cache. The check keeps a re-created application (as in
        // tests) from chaining the handler to itself.
        if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler)) {
            CrashHandler.getInstance().init(this);
        }
    }

    /**
     * The preferences store (file "SharedPreUtils").
     */
    public SharedPreferencesHelper getSharedPreUtils() {
        return preferences;
    }

    /**
     * Same instance as getSharedPreUtils(): SharedPreferencesHelper.clearPreservingLoginState
     * writes the kept values back through it with the editor it has just cleared.
     */
    public SharedPreferencesHelper getPreferences() {
        return getSharedPreUtils();
    }

    /**
     * Shop information (industry type) is kept in the preferences store.
     */
    public SharedPreferencesHelper getShopInfo() {
        return getSharedPreUtils();
    }

    /**
     * Host every full request URL is built from, as set in the preferences.
     */
    public String getHostUrl() {
        return getSharedPreUtils().getHostUrl();
    }

    /**
     * Base address of the API, taken from the same host setting. Callers append the trailing "/"
     * Retrofit needs.
     */
    public String getApiUrl() {
        return getHostUrl();
    }

    /**
     * Activity stack that BaseActivity registers every screen with.
     */
    public ActivityStackManager getAppUtil() {
        return ActivityStackManager.getInstance();
    }

    public ActivityStackManager getActivityManager() {
        return ActivityStackManager.getInstance();
    }

    /**
     * Permission requester bound to the top activity. RxPermissions needs an attached fragment, so
     * a headless one is added to that activity once and reused.
     */
    public RxPermissions getRxPermissions() {
        Activity top = getActivityManager().getTopActivity();
        FragmentManager manager = ((FragmentActivity) top).getSupportFragmentManager();
        Fragment host = manager.findFragmentByTag(PERMISSION_HOST_TAG);
        if (host == null) {
            host = new Fragment();
            manager.beginTransaction().add(host, PERMISSION_HOST_TAG).commitNowAllowingStateLoss();
        }
        return new RxPermissions(host);
    }

    public void postOnMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public void postOnMainDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public void postUIRunnable(Runnable runnable) {
        postOnMain(runnable);
    }

    public void postUIDelayed(Runnable runnable, long delayMillis) {
        postOnMainDelayed(runnable, delayMillis);
    }

    /**
     * Shared behaviour of the list refresh views: pull down refreshes, and mostly horizontal moves
     * are left to the content (and to the edge swipe-back) instead of dragging the list. Paging
     * options stay with each screen.
     */
    public static void setXRefreshView(XRefreshView refreshView) {
        refreshView.setPullRefreshEnable(true);
        refreshView.setMoveForHorizontal(true);
    }
}
