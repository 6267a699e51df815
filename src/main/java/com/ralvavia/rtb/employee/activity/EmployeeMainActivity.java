/*
 * Entry menu for employee management with two choices. One opens the employee list, and the other
 * opens the position list with extras marking it as opened from this menu in settings mode.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;

public class EmployeeMainActivity extends BaseWithTitleBarActivity {
    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.layout_employee_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The title is set directly on the title bar here, while getTitleName returns null.
        mTitleBar.setTitleName("员工管理");

        TextView tvEmployInfo = (TextView) findViewById(R.id.tv_employ_info);
        TextView tvEmployPermission = (TextView) findViewById(R.id.tv_employ_permission);
        tvEmployInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeMainActivity.this, EmployeeListActivity.class);
                startActivity(intent);
            }
        });
        tvEmployPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EmployeeMainActivity.this, PositionListActivity.class);
                // Both extras are plain strings: "position_list" set to "setting" and "activity"
                // set to "main".
                intent.putExtra("position_list", "setting");
                intent.putExtra("activity", "main");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {
        // The back button only finishes this activity; the two sub-screens are separate activities
        // started on top of it.
        finish();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }
}
