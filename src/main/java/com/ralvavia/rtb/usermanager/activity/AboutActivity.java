/*
 * Shows the app name and installed version, with the shop name as subtitle. initViews finds the
 * version label, and loadData relies on that lookup having run before it fills the label from the
 * package's own version name.
 */
package com.ralvavia.rtb.usermanager.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;

/**
 * 关于: the app's icon and name with the installed version.
 */
public class AboutActivity extends BaseWithTitleBarActivity {

    private TextView versionText;

    @Override
    protected int initLayout() {
        return R.layout.activity_about;
    }

    /**
     * The starting intent carries nothing this screen reads.
     */
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        versionText = (TextView) findViewById(R.id.tv_version_name);
    }

    @Override
    protected void loadData() {
        try {
            // Looks up this app's own package. For example, a versionName of 2.1 shows the app
            // name followed by " v2.1".
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            versionText.setText(getString(R.string.app_name) + " v" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            versionText.setText(R.string.app_name);
        }
    }

    @Override
    protected String getTitleName() {
        return "关于";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the shop name kept in the app's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }
}
