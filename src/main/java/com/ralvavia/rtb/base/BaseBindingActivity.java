/*
 * Adapts the title-bar base for data-binding screens. isUseDataBinding returns true, so
 * BaseActivity skips setContentView and the layout id 0 is ignored. initViews calls
 * initDataBinding before the title-bar setup, so the bound content exists when the title bar is
 * looked up. The title starts as null and the subtitle is the stored shop name; later non-empty
 * title changes are copied into the title bar.
 */
package com.ralvavia.rtb.base;

import android.content.Intent;
import android.text.TextUtils;

import com.ralvavia.rtb.util.SharedPreferencesHelper;

public abstract class BaseBindingActivity extends BaseWithTitleBarActivity {
    /**
     * 初始化数据绑定
     */
    protected abstract void initDataBinding();

    @Override
    protected String getTitleName() {

        return null;
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return 0;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        initDataBinding();
        super.initViews();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (!TextUtils.isEmpty(title)) {
            mTitleBar.setTitleName(title.toString());
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }
}
