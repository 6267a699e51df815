/*
 * Serves as the common base for screens and runs a fixed setup order in onCreate. It registers the
 * activity with the application's activity list and builds a loading dialog. It sets the layout
 * unless data binding is used, then calls the subclass hooks handleIntent, initViews and loadData
 * in that order, and finally wires the empty-notice refresh. Subclasses change behaviour through
 * overridable flags for data binding, keyboard hiding and back-key blocking. Lifecycle callbacks
 * report page start and end to Umeng analytics, onDestroy disposes the shared RxJava container and
 * unregisters the activity, and getResources pins the font scale to 1.
 */
package com.ralvavia.rtb.base;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.swipebacklib.SwipeBackActivity;
import com.ralvavia.rtb.swipebacklib.SwipeBackLayout;
import com.ralvavia.rtb.util.BroadcastHelper;
import com.ralvavia.rtb.util.DeviceUtils;
import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.widget.EmptyNoticeLayout;
import com.ralvavia.rtb.widget.dialog.DialogAppLoading;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends SwipeBackActivity {

    private Intent mIntent;
    /**
     * Built from the runtime subclass, so each screen logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected final BaseActivity mBaseActivity = this;
    private Context mContext;
    /**
     * Created lazily by getCompositeDisposable and disposed in onDestroy.
     */
    public CompositeDisposable mDisposables;

    /**
     * False from onCreate and true from onDestroy; dismissOrdinaryDialog checks it so a destroyed
     * screen does not touch its dialog.
     */
    protected boolean isDestroy;
    public DialogAppLoading.Builder loadBuilder;
    public DialogAppLoading dialogAppLoading;
    public SwipeBackLayout mSwipeBackLayout;


    /**
     * Lazy creation lets every caller share one container that onDestroy disposes; if it is never
     * requested, onDestroy skips disposal.
     */
    public CompositeDisposable getCompositeDisposable(){
        if (mDisposables == null){
            mDisposables = new CompositeDisposable();
        }
        return mDisposables;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes
        // and returns at once, so no registration, layout or hooks run for that instance.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        isDestroy = false;
        mSwipeBackLayout = getSwipeBackLayout();
        // 左侧边缘滑动返回
        mSwipeBackLayout.setEdgeTrackingEnabled(1);
        // Paired with removeActivity in onDestroy.
        RtbApplication.getInstance().getAppUtil().addActivity(this);
        mContext = getApplicationContext();

        // BroadcastHelper is initialised only when no instance exists yet, using the first
        // activity that gets here.
        if (BroadcastHelper.isInstanceNull()) {
            BroadcastHelper.init(this);
        }
        // The dialog is built before any subclass hook runs, so hooks can call showOrdinaryDialog;
        // the builder makes it cancelable but not cancelled by outside touches.
        loadBuilder = new DialogAppLoading.Builder(this)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false);
        dialogAppLoading = loadBuilder.create();
        // 初始化界面布局
        if (!isUseDataBinding()) {
            // With data binding, setContentView is skipped and the value of initLayout is ignored,
            // so the subclass must attach its own content before views are looked up.
            setContentView(initLayout());
        }
        // 通过intent进行下一步操作
        mIntent = getIntent();
        if (mIntent != null) {
            handleIntent(mIntent);
        }

        // Runs after the content view and handleIntent, so views exist and intent data is already
        // read when the views are initialised.
        initViews();
        //设置数据
        loadData();

        // Must follow initViews, because it searches the finished view hierarchy for the
        // empty-notice layout.
        initNetwork();

        // Copies the stored token into the static RtbApplication.userName each time a screen is
        // created.
        RtbApplication.userName = RtbApplication.getInstance().getPreferences().getToken();
        LogUtils.log(getClass().getSimpleName());
        PushAgent.getInstance(this).onAppStart();
        LogUtils.log(DeviceUtils.getDeviceInfoJson(this));

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font scale other than 1 is reset through getResources before the superclass handles
        // the change.
        if (newConfig.fontScale != 1) getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        // Mutates the resources' configuration on every call, forcing fontScale to 1 so text
        // ignores the system font-size setting.
        Resources res = super.getResources();
        Configuration config = res.getConfiguration();
        config.fontScale = 1;//设置正常字体大小的倍数
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The superclass dispatches first, so views still receive the touch; the keyboard logic
        // runs only on ACTION_UP and only when a subclass opts in.
        boolean ret = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard()) {
                // Hides the soft keyboard of the focused view's window when KeyboardUtils judges
                // that the release fell outside that view.
                if (KeyboardUtils.isTouchOutside(v, ev)) {
                    InputMethodManager manager = (InputMethodManager) getSystemService
                            (INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager
                            .HIDE_NOT_ALWAYS);
                }
            }
        }
        return ret;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the fully qualified class name and is paired with onPageEnd in onPause.
        MobclickAgent.onPageStart(getClass().getName());
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getName());
        MobclickAgent.onPause(this);
    }

    /**
     * Empty hook, called when the empty-notice layout asks for a refresh.
     */
    protected void refreshNet() {
    }

    private void initNetwork() {
        // Layouts without this view simply get no refresh listener.
        EmptyNoticeLayout emptyNoticeLayout = (EmptyNoticeLayout) findViewById(R.id.emlty_notice_lay_out);
        if (emptyNoticeLayout != null) {
            emptyNoticeLayout.setRefreshListener(
                    new EmptyNoticeLayout.OnEmptyNoticeRefreshListener() {

                        @Override
                        public void onRefresh() {
                            refreshNet();
                        }
                    });
        }
    }

    /**
     * 初始化界面布局
     * 返回 0 为数据绑定的初始化
     * @return 返回 0 为数据绑定的初始化
     */
    protected abstract int initLayout();

    /**
     * 返回 true 为数据绑定的写法，反之为不是数据绑定的写法。
     * @return 返回 true 为数据绑定的写法，反之false为不是数据绑定的写法
     */
    protected boolean isUseDataBinding() {
        return false;
    }

    /**
     * 是否隐藏键盘操作
     * @return 返回 true 是隐藏键盘，反之不是隐藏键盘
     */
    protected boolean isShouldHideKeyboard() {
        return false;
    }

    /**
     * 是否禁用返回键 true禁用，反之不禁用
     * @return true禁用，反之不禁用
     */
    protected boolean isShouldDisableBackKey() {
        return false;
    }

    /**
     * 初始化数据 拿到Intent数据
     * @param intent
     */
    protected void handleIntent(Intent intent) {
    }

    /**
     * 初始化控件 例如：findViewById或黄油刀
     */
    protected abstract void initViews();

    /**
     * 加载数据
     */
    protected void loadData() {
    }

    /**
     * 开始Activity操作 或回调操作 startActivity(new Intent(this, next_activity.class)); 或在回调中判断(抽功能出来操作)
     */
    protected void nextActivity() {
    }

    /**
     * 回退Activity操作
     */
    protected void lastActivity() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the superclass never sees it; all other keys
        // pass through.
        if (isShouldDisableBackKey() && (keyCode == KeyEvent.KEYCODE_BACK)) {
            // 禁用退出
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
        if (mDisposables != null) {
            mDisposables.dispose();
        }
        RtbApplication.getInstance().getAppUtil().removeActivity(this);
    }

    public void showOrdinaryDialog(){
        // The dialog is not shown once the activity is finishing.
        if (!BaseActivity.this.isFinishing()){
            dialogAppLoading.show();
        }
    }

    public void dismissOrdinaryDialog(){
        // Skips dismissal once onDestroy has set isDestroy, so late callbacks after destruction do
        // nothing.
        if (dialogAppLoading != null && !isDestroy){
            dialogAppLoading.dismiss();
        }
    }
}
