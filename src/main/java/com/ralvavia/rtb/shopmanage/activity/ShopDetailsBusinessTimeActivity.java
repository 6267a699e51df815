/*
 * Lets the user pick opening and closing times on two wheels and edit the weekly rest days, then
 * returns all three to the caller. handleIntent reads the current values first; initViews then
 * fills both wheels and centers each on its current value. The rest-day row opens
 * ShopDetailsDayOffActivity for a result, and the list that comes back replaces dayOffList and its
 * summary text. Saving finishes only when the closing time is later than the opening time.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.shopmanage.model.DayOffBean;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.WheelView;

import java.util.ArrayList;

import butterknife.ButterKnife;

/**
 * 营业时间：开门、关门时间（半小时一档）和定休日。Opened with "workDay" (the working-day values, as the
 * shop detail keeps them), "workStartTime" and "workEndTime"; saving returns the chosen rest days
 * under ShopDetailsDayOffActivity.EXTRA_DAY_OFF and the two times under "workStartTime" and
 * "workEndTime", with RESULT_OK.
 */
public class ShopDetailsBusinessTimeActivity extends BaseWithTitleBarActivity {

    /**
     * Ties onActivityResult back to the rest-day screen started from the rest-day row.
     */
    private static final int REQUEST_DAY_OFF = 1001;

    WheelView wvChooseOpenTime;
    WheelView wvChooseCloseTime;
    TextView tvDayOffContext;
    RelativeLayout rlDayOff;
    TextView tvSave;

    private String workStartTime;
    private String workEndTime;
    /**
     * 定休日
     */
    private ArrayList<DayOffBean> dayOffList;

    @Override
    protected int initLayout() {
        return R.layout.activity_shop_details_business_time;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.shop_business_time_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        workStartTime = intent.getStringExtra("workStartTime");
        workEndTime = intent.getStringExtra("workEndTime");
        // The working days come in; their complement is the rest-day list.
        dayOffList = DateUtils.parseDayOffList(intent.getStringExtra("workDay"));
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Each hour gets two half-hour steps: "0:00", "0:30" … "23:30", as in the register dialog.
        for (int i = 0; i < 24; i++) {
            wvChooseOpenTime.addData(i + ":00");
            wvChooseOpenTime.addData(i + ":30");
            wvChooseCloseTime.addData(i + ":00");
            wvChooseCloseTime.addData(i + ":30");
        }
        // indexOf needs the exact label: "9:00" is found at index 18 (hour 9 times two steps),
        // while a form such as "09:00" gives -1 and that wheel keeps its default center.
        int open = wvChooseOpenTime.getData().indexOf(workStartTime);
        int close = wvChooseCloseTime.getData().indexOf(workEndTime);
        if (open >= 0) {
            wvChooseOpenTime.setCenterItem(open);
        }
        if (close >= 0) {
            wvChooseCloseTime.setCenterItem(close);
        }
        showDayOff();
    }

    private void showDayOff() {
        tvDayOffContext.setText(DateUtils.getDayOffDesc(dayOffList));
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_day_off:
                Intent intent = new Intent(this, ShopDetailsDayOffActivity.class);
                // The current list, either as parsed from the intent or as last returned, becomes
                // the rest-day screen's starting selection.
                intent.putParcelableArrayListExtra(ShopDetailsDayOffActivity.EXTRA_DAY_OFF, dayOffList);
                startActivityForResult(intent, REQUEST_DAY_OFF);
                break;
            case R.id.tv_save:
                save();
                break;
        }
    }

    private void save() {
        // Concatenating with "" turns the centered item into its label, such as "8:30", which is
        // also what gets returned.
        String openTime = "" + wvChooseOpenTime.getCenterItem();
        String closeTime = "" + wvChooseCloseTime.getCenterItem();
        // The check uses >=, so equal opening and closing times are refused as well.
        if (DateUtils.parseTime(openTime) >= DateUtils.parseTime(closeTime)) {
            ToastUtils.showShort("关门时间需晚于开门时间");
            return;
        }
        Intent data = new Intent();
        data.putParcelableArrayListExtra(ShopDetailsDayOffActivity.EXTRA_DAY_OFF, dayOffList);
        data.putExtra("workStartTime", openTime);
        data.putExtra("workEndTime", closeTime);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled screen or a result without data leaves the previous rest days as they were.
        if (requestCode == REQUEST_DAY_OFF && resultCode == RESULT_OK && data != null) {
            ArrayList<DayOffBean> checked = data.getParcelableArrayListExtra(ShopDetailsDayOffActivity.EXTRA_DAY_OFF);
            // A missing list counts as no rest days, so dayOffList is never null after a result,
            // and the summary is redrawn from it.
            dayOffList = checked == null ? new ArrayList<DayOffBean>() : checked;
            showDayOff();
        }
    }
}
