/*
 * Shows the reports menu: a title from resources, a subtitle from shared preferences, and two rows
 * whose clicks open the business-state pages or the wage detail list. Nothing is loaded here;
 * ButterKnife routes both clicks to onViewClicked.
 */
package com.ralvavia.rtb.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.reports.boss.BossWageDetailListActivity;

public class ReportsActivitry extends BaseWithTitleBarActivity {


	@BindView(R.id.rl_business_state_content)
	RelativeLayout rlBusinessStateContent;

	@Override
	protected String getSubTitleName() {
		return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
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

		return R.layout.activity_reports;
	}

	@Override
	protected void initViews() {
		super.initViews();
		ButterKnife.bind(this);
		// Sets the title text directly on the title bar once super.initViews has run.
		mTitleBar.setTitleName(getResources().getString(R.string.reports_title));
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected void onLeftBtnClickedListener() {

	}

	@Override
	protected void onRightBtnClickedListener() {

	}

	@OnClick({R.id.rl_business_state_content, R.id.rl_wage_details_content})
	public void onViewClicked(View view) {
		// A fresh explicit intent per click; the business-state page gets no extras, so it shows
		// all four tabs starting at the first.
		Intent intent = new Intent();
		switch (view.getId()) {
			case R.id.rl_business_state_content: {
				intent.setClass(this, BusinessStateActivity.class);
				startActivity(intent);
				break;
			}
			// Only click handling is bound for this row; the activity keeps no field for it.
			case R.id.rl_wage_details_content: {
				intent.setClass(this, BossWageDetailListActivity.class);
				startActivity(intent);
				break;
			}
		}
	}
}
