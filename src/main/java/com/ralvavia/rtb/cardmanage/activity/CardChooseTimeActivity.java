/*
 * Lets the user choose how long a new card stays valid, from five preset periods or a custom date
 * range, and hands the choice back to the activity that started it. initViews binds the views,
 * collects the five preset options and preselects three months. Each preset click stores its month
 * count in selectedMonths and restyles the options through selectTimeOption. The custom range goes
 * to startDate and endDate and is shown in tvUseTime, but it leaves selectedMonths alone. Save
 * returns only selectedMonths, with RESULT_OK.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.binny.lib.DatePickerDialog2;
import com.binny.lib.listener.DatePickListener;
import com.binny.lib.bean.DateBean;
import com.binny.lib.bean.DateRange;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.DateUtils;

import java.util.ArrayList;

public class CardChooseTimeActivity extends BaseWithTitleBarActivity implements DatePickListener {


    @BindView(R.id.tv_setting_one_month)
    TextView tvSettingOneMonth;
    @BindView(R.id.tv_setting_three_month)
    TextView tvSettingThreeMonth;
    @BindView(R.id.tv_setting_six_month)
    TextView tvSettingSixMonth;
    @BindView(R.id.tv_setting_one_year)
    TextView tvSettingOneYear;
    @BindView(R.id.tv_setting_infinite)
    TextView tvSettingInfinite;
    @BindView(R.id.rl_card_custom_time)
    RelativeLayout rlCardCustomTime;
    @BindView(R.id.tv_use_time)
    TextView tvUseTime;
    @BindView(R.id.tv_time_save)
    TextView tvTimeSave;
    /**
     * Holds the five preset option views in the order initTimeOptionViews adds them.
     * selectTimeOption walks this list to restyle every option, and onDestroy sets it to null.
     */
    private ArrayList<TextView> timeOptionViews = new ArrayList<TextView>();
    /**
     * startDate and endDate are written only by onDateSelected, as strings from
     * DateUtils.formatDate, and neither is put into the result intent.
     */
    private String startDate;
    private String endDate;
    /**
     * Month count kept as a string, with "0" for the infinite option. Save returns it under
     * "AvailableMonth", and selectTimeOption copies it into tvUseTime.
     */
    private String selectedMonths = "3";

    @Override

    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void loadData() {

    }


    @Override
    protected int initLayout() {
        return R.layout.activity_card_choose_time;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding has to come before initTimeOptionViews, or the option list would be filled with
        // unbound null fields and the loop in selectTimeOption would fail on them.
        ButterKnife.bind(this);
        initTimeOptionViews();
        // Set before selectTimeOption because that method displays the current selectedMonths in
        // tvUseTime.
        selectedMonths = "3";
        selectTimeOption(tvSettingThreeMonth);
    }

    private void initTimeOptionViews() {
        timeOptionViews.add(tvSettingOneMonth);
        timeOptionViews.add(tvSettingThreeMonth);
        timeOptionViews.add(tvSettingSixMonth);
        timeOptionViews.add(tvSettingOneYear);
        timeOptionViews.add(tvSettingInfinite);
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.new_card_choose_time);
    }

    @Override
    protected String getSubTitleName() {

        return RtbApplication.getInstance().getSharedPreUtils().getCompanyName().toString();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The activity also removes itself from ActivityNavigator here, as the save branch does
        // before finish.
        timeOptionViews = null;
        ActivityNavigator.getInstance().remove(this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }


    @OnClick({R.id.tv_setting_one_month, R.id.tv_setting_three_month, R.id.tv_setting_six_month, R.id.tv_setting_one_year, R.id.tv_setting_infinite, R.id.rl_card_custom_time, R.id.tv_time_save})
    public void onViewClicked(View view) {
        // Each preset branch sets selectedMonths first and then calls selectTimeOption, which
        // reads it. For example, one year stores "12", so tvUseTime shows 12 and only the one-year
        // option gets the orange style.
        switch (view.getId()) {
            case R.id.tv_setting_one_month:
                selectedMonths = "1";
                selectTimeOption(tvSettingOneMonth);
                break;
            case R.id.tv_setting_three_month:
                selectedMonths = "3";
                selectTimeOption(tvSettingThreeMonth);
                break;
            case R.id.tv_setting_six_month:
                selectedMonths = "6";
                selectTimeOption(tvSettingSixMonth);
                break;
            case R.id.tv_setting_one_year:
                selectedMonths = "12";
                selectTimeOption(tvSettingOneYear);
                break;
            case R.id.tv_setting_infinite:
                selectedMonths = "0";
                selectTimeOption(tvSettingInfinite);

                break;
            case R.id.rl_card_custom_time:
                // Opens a range picker limited to the fixed year range given here. The chosen
                // range comes back through onDateSelected, because this activity is the
                // DatePickListener.
                new DatePickerDialog2(mBaseActivity)
                        .setDatePickListener(this)
                        .setYearRange(2018, 2019)
                        .show();
                break;

            case R.id.tv_time_save:
                // The result carries only the preset month count. A custom range picked earlier is
                // shown on screen but not returned.
                Intent intent = new Intent();
                intent.putExtra("AvailableMonth", selectedMonths);
                setResult(RESULT_OK, intent);
                ActivityNavigator.getInstance().remove(this);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Writes selectedMonths into tvUseTime, then gives the passed view white text on the orange
     * shape and resets every other option to the gray shape and level-one text colour.
     */
    private void selectTimeOption(TextView selectedTv) {
        tvUseTime.setText(selectedMonths);
        for (TextView timeTv : timeOptionViews) {
            if (timeTv.equals(selectedTv)) {
                timeTv.setTextColor(getResources().getColor(R.color.white));
                timeTv.setBackgroundResource(R.drawable.shape_card_radius_orange_btn);
            } else {
                timeTv.setTextColor(getResources().getColor(R.color.coloroneleveltext));
                timeTv.setBackgroundResource(R.drawable.shape_card_radius_gray_btn);
            }
        }
    }

    @Override
    public void onDateSelected(DateRange dateRange) {
        // A null range is ignored, and tvUseTime keeps its previous text. day is the start of the
        // range and day1 the end. Each end is formatted into its field and formatted again for the
        // combined display string.
        if (dateRange != null) {
            DateBean.Day day = dateRange.getStartDay();
            DateBean.Day day1 = dateRange.getEndDay();
            startDate = DateUtils.formatDate(day.getYear(), day.getMonth(), day.getDay());
            endDate = DateUtils.formatDate(day1.getYear(), day1.getMonth(), day1.getDay());
            String date = DateUtils.formatRange(DateUtils.formatDate(day.getYear(), day.getMonth(), day.getDay()), DateUtils.formatDate(day1.getYear(), day1.getMonth(), day1.getDay()));
            tvUseTime.setText(date);
        }
    }
}
