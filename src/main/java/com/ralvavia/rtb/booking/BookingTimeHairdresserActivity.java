/*
 * Lets the user pick a booking date on a week calendar, a time slot from two pages of slots, and
 * either a hairdresser or the on-site rotation placeholder. The chosen date, time, employee and
 * column type live in fields that are shared between the calendar listener, the server dialog
 * callback, the fragment callbacks and the confirm button. initViews fills these fields from the
 * AddBookingBean singleton and calls loadBookingTimes, whose asynchronous response rebuilds both
 * slot pages. Changing the date or the employee clears the chosen time and reloads. Confirming
 * writes the choice back into the same singleton and finishes.
 */
package com.ralvavia.rtb.booking;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.booking.adapter.BookingServerAdapter;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.booking.model.BookingEmployeeResponse;
import com.ralvavia.rtb.booking.model.BookingTimeResponse;
import com.ralvavia.rtb.calendar.CalendarDay;
import com.ralvavia.rtb.reports.adapter.FragmentTabAdapter;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.WeekCalendar;
import com.ralvavia.rtb.widget.dialog.DialogChooseServer;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能: 选择预约时间和理发师
 */

public class BookingTimeHairdresserActivity extends BaseWithTitleBarActivity implements View.OnClickListener, BookingTimeFragment.OnTimeSelectedListener {

    /**
     * Left and right tabs; onClick pairs each one with ViewPager page 0 or 1.
     */
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Never null after initViews, because both of its branches assign it; the dialog callback and
     * a date change replace it.
     */
    private BookingEmployeeResponse.ValBean selectedEmployee;
    private DialogChooseServer serverDialog;
    @BindView(R.id.rl_choose_server)
    RelativeLayout rlChooseServer;
    private List<Fragment> fragments;
    /**
     * Set only by onTimeChosen from a fragment, and reset to null whenever the date or the
     * employee changes, so confirming needs a fresh pick after each reload.
     */
    private BookingTimeResponse.ValBean selectedTime;

    /**
     * Recreated on every successful response, so onColumnsChanged always acts on the pages
     * currently shown.
     */
    private BookingTimeFragment morningFragment;
    private BookingTimeFragment afternoonFragment;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_customer_code)
    TextView tvCustomerCode;
    @BindView(R.id.booking_time_week_calendar)
    WeekCalendar bookingTimeWeekCalendar;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.im_customer_gender)
    ImageView imCustomerGender;
    @BindView(R.id.tv_customer_phone)
    TextView tvCustomerPhone;
    /**
     * Date string sent as BookingDate and prefixed to the slot time on confirm; it starts as today
     * and can be replaced by the date stored in the bean or by a calendar click.
     */
    private String selectedDate;
    private List<BookingTimeResponse.ValBean> morningTimes;
    private List<BookingTimeResponse.ValBean> afternoonTimes;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.ll_booking_designer)
    View llBookingDesigner;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sex)
    ImageView mIvSex;
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    @BindView(R.id.tv_poitiopn_name)
    TextView mTvPoitiopnName;
    /**
     * Written just before each request and read inside its asynchronous response, so a later call
     * changes what an earlier response still in flight sees.
     */
    public boolean initialLoad;
    /**
     * Last column type reported by a fragment, stored into the bean on confirm and read back as
     * getDayAndNight on the next initial load, where 2 opens the second page; it stays 0 if no
     * fragment ever reports.
     */
    private int dayNightType;
    private String titleText;

    @Override
    public void onColumnsChanged(int type) {
        // Only one column keeps a selection: type 1 clears the afternoon page, any other value
        // clears the morning page.
        dayNightType = type;
        if (type == 1) {
            afternoonFragment.clearSelection();
        } else {
            morningFragment.clearSelection();
        }
    }

    @Override
    public void onTimeChosen(BookingTimeResponse.ValBean value) {
        selectedTime = value;
    }

    @Override
    protected void refreshNet() {
        // Reloads with no employee filter and the initial flag, so the date stored in the bean is
        // applied again.
        super.refreshNet();
        //请求可预约时间
        loadBookingTimes("", true);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        titleText = getIntent().getStringExtra("EXTRA_PUT_TITLE");
        LogUtils.log(AddBookingBean.getInstance().getCustomerName());
        selectedDate = DateUtils.getTodayString();
        fragments = new ArrayList<>();
        morningTimes = new ArrayList<>();
        afternoonTimes = new ArrayList<>();
        mTitleBar.setTitleName(titleText);
        DateUtils.getStartHour(19);
        DateUtils.getEndHour(24);

        // Customer details are copied from the singleton once; "0" shows the women icon, and any
        // other value, including null, shows the man icon.
        tvCustomerName.setText(AddBookingBean.getInstance().getCustomerName());
        tvCustomerCode.setText(AddBookingBean.getInstance().getCustomerNumber());
        imCustomerGender.setImageResource("0".equals(AddBookingBean.getInstance().getCustomerSex())
                ? R.drawable.women : R.drawable.man);
        tvCustomerPhone.setText(AddBookingBean.getInstance().getCustomerPhone());

        new BookingServerAdapter(this);

        rlChooseServer.setOnClickListener(this);
        tvLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        //已经预约过这个员工,所以显示员工结果
        AddBookingBean bean = AddBookingBean.getInstance();
        // A stored employee id rebuilds the earlier selection from the bean; the second setEnName
        // call wins, so enName holds the career value, which is the same value confirm writes back
        // through setCustomerCareer.
        if (!TextUtils.isEmpty(bean.getCustomerEmployeeId())) {
            selectedEmployee = new BookingEmployeeResponse.ValBean();
            selectedEmployee.setDefault(true);
            selectedEmployee.setName(bean.getCustomerName());
            selectedEmployee.setEnName(bean.getCustomerName());
            selectedEmployee.setEmployeeId(bean.getCustomerEmployeeId());
            selectedEmployee.setPositionName(bean.getCustomerPositionName());
            selectedEmployee.setEmpCode(bean.getEmpCode());
            selectedEmployee.setGender(bean.getCustomerEmploySex());
            selectedEmployee.setEnName(bean.getCustomerCareer());
            // Swaps the rotation label for the designer card; the date listener and the dialog
            // callback toggle the same two views.
            tvDefault.setVisibility(View.GONE);
            llBookingDesigner.setVisibility(View.VISIBLE);
            //技师
            mTvName.setText(bean.getCustomerCareer());
            //技师编号
            mTvNumber.setText(bean.getEmpCode());
            //性别
            mIvSex.setImageResource("0".equals(bean.getCustomerEmploySex()) ? R.drawable.women : R.drawable.man);
            //职位
            mTvPoitiopnName.setText(bean.getCustomerPositionName());

        } else {
            //没预约过,默认为现场轮排
            selectOnSiteRotation();
        }
        //请求可预约时间
        loadBookingTimes("", true);
        // The listener is attached after the first request starts, so clicks are handled only from
        // then on.
        setupCalendarListener();
    }

    /**
     * Builds the placeholder employee whose empty id makes loadBookingTimes send no employee
     * filter; it leaves the views alone, so callers switch the label and the card themselves.
     */
    private void selectOnSiteRotation() {
        selectedEmployee = new BookingEmployeeResponse.ValBean();
        selectedEmployee.setDefault(true);
        selectedEmployee.setName("现场轮排");
        selectedEmployee.setEnName("现场轮排");
        selectedEmployee.setEmployeeId("");
        selectedEmployee.setPositionName("");
        selectedEmployee.setEmpCode("");
    }

    private void setupCalendarListener() {
        bookingTimeWeekCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String dateTime) {
                // Clicking the date that is already selected keeps the current time and employee
                // and sends no request.
                if (selectedDate.equals(dateTime))
                    return;
                //清空之前的选择
                selectedTime = null;
                selectOnSiteRotation();
                // The dialog is kept across opens, so it is passed 0 here to match the reset to
                // rotation.
                if (serverDialog != null)
                    serverDialog.setCheckType(0);
                selectedDate = dateTime;
                llBookingDesigner.setVisibility(View.GONE);
                tvDefault.setVisibility(View.VISIBLE);
                // This reload is not filtered by employee, as the choice goes back to on-site
                // rotation.
                loadBookingTimes("", false);//请求这天对应的可预约时间
            }
        });
    }

    /**
     * Shows the loading dialog, which complete dismisses; on an initial load a stored bean date
     * overrides selectedDate and moves the calendar, so a call from refreshNet returns to that
     * date.
     */
    private void loadBookingTimes(String employeeId, boolean isInitLoad) {
        dialogAppLoading.show();
        if (isInitLoad) {
            String header = AddBookingBean.getInstance().getCustomerData();
            if (!TextUtils.isEmpty(header)) {
                selectedDate = header;
                // Expects year-month-day split by "-"; a part that is not a number makes
                // Integer.parseInt throw here, before the request is sent.
                String[] split = header.split("-");
                bookingTimeWeekCalendar.setDayOfSelected(new CalendarDay(Integer.parseInt(split[0]), Integer.parseInt(split[1]), Integer.parseInt(split[2])));
            }
        }
        initialLoad = isInitLoad;
        Map<String, String> map = new HashMap<>();
        map.put("BookingDate", selectedDate);
        // An empty string asks for slots that are not tied to any employee.
        map.put("EmployeeId", employeeId);
        ApiClient.getInstance().getBookingTimes(map, new ResponseCallback<BookingTimeResponse>() {
            @Override
            protected void onSuccess(Call<BookingTimeResponse> call, BookingTimeResponse bookingTimeResponse) {
                onResponse(call, bookingTimeResponse);
            }

            @Override
            protected void onCodeErr(Call<BookingTimeResponse> call, BookingTimeResponse bookingTimeResponse) {
                // A reply with an error code clears the pager, so no stale slots stay visible, and
                // shows a toast.
                onFailure(call, bookingTimeResponse);
            }

            private void onFailure(Call<BookingTimeResponse> call, BookingTimeResponse bookingTimeResponse) {
                vpContent.setAdapter(null);
                ToastUtils.show(BookingTimeHairdresserActivity.this, "获取可预约时间失败");
            }

            // Any exception in this body, such as a null list, is caught and dropped, so the toast
            // is not shown and the pages may not be rebuilt.
            private void onResponse(Call<BookingTimeResponse> call, BookingTimeResponse bookingTimeResponse) {
                try {
                    List<BookingTimeResponse.ValBean> val = bookingTimeResponse.getVal();
                    morningTimes.clear();
                    afternoonTimes.clear();
                    //根据时间获取是上午还是下午
                    if (val.size() > 20) {
                        for (int i = 0; i < 20; i++) {
                            morningTimes.add(val.get(i));
                        }
                    }
                    if (val.size() >= 30) {
                        for (int i = 20; i < val.size(); i++) {
                            afternoonTimes.add(val.get(i));
                        }
                    }

                    // New fragments receive the lists and the date as arguments, which drops any
                    // selection made in the old pages.
                    morningFragment = new BookingTimeFragment();
                    afternoonFragment = new BookingTimeFragment();
                    Bundle bundle1 = new Bundle();
                    // The cast is sound because both lists are ArrayLists.
                    bundle1.putSerializable("extra_list_data", (Serializable) morningTimes);
                    bundle1.putString("extra_time", selectedDate);
                    morningFragment.setArguments(bundle1);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("extra_list_data", (Serializable) afternoonTimes);
                    bundle2.putString("extra_time", selectedDate);
                    afternoonFragment.setArguments(bundle2);
                    fragments.clear();
                    fragments.add(morningFragment);
                    fragments.add(afternoonFragment);
                    vpContent.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
                    //第一次显示,根据时间判断是上还是下午
                    if (initialLoad) {
                        int timeNumber = AddBookingBean.getInstance().getDayAndNight();
                        if (timeNumber == 2) {
                            vpContent.setCurrentItem(1);
                            CardTypeTabUtil.selectTab(R.id.tv_right, tvLeft, tvRight);
                        }
                    } else {
                        //非第一次
                        CardTypeTabUtil.selectTab(R.id.tv_left, tvLeft, tvRight);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            protected void complete() {
                super.complete();
                // Closes the dialog shown at the start of loadBookingTimes.
                dialogAppLoading.dismiss();
            }
        });

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getSubTitleName() {
        // Subtitle is the shop name from shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_booking_time_hairdresser;
    }

    @Override
    protected String getTitleName() {
        // Returns null because initViews sets the title from the intent extra.
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_choose_server:
                // The dialog is built once, with the employee id current at that moment; later
                // opens reuse it and only refresh its data for the current date.
                if (serverDialog == null) {
                    serverDialog = new DialogChooseServer(selectedEmployee.getEmployeeId(), this, R.style.BottomDialog);
                    serverDialog.setListener(new DialogChooseServer.OnDialogCallbackListener() {
                        @Override
                        public void resultData(BookingEmployeeResponse.ValBean result) {
                            if (result == null)
                                return;
                            // A default result is turned into the rotation placeholder, so its
                            // empty id removes the employee filter from the reload.
                            if (result.isDefault()) {
                                //选择了轮排，没有选择美发师
                                result.setName("现场轮排");
                                result.setEnName("现场轮排");
                                result.setEmployeeId("");
                                result.setPositionName("");
                                result.setEmpCode("");
                                tvDefault.setVisibility(View.VISIBLE);
                                llBookingDesigner.setVisibility(View.GONE);
                            } else {
                                //选择了美发师
                                llBookingDesigner.setVisibility(View.VISIBLE);
                                tvDefault.setVisibility(View.GONE);
                                mTvName.setText(result.getEnName());
                                mIvSex.setImageResource("0".equals(result.getGender()) ? R.drawable.women : R.drawable.man);
                                mTvNumber.setText(result.getEmpCode());
                                mTvPoitiopnName.setText(result.getPositionName());
                            }
                            // Storing the result and clearing the time forces a new slot pick from
                            // the list filtered for this employee.
                            selectedEmployee = result;
                            selectedTime = null;
                            //请求可预约时间
                            loadBookingTimes(selectedEmployee == null ? "" : selectedEmployee.getEmployeeId(), false);
                        }
                    });
                }
                serverDialog.getBookingTimeResource(selectedDate);
                serverDialog.showDialog();
                break;
            case R.id.tv_left:
                CardTypeTabUtil.selectTab(R.id.tv_left, tvLeft, tvRight);
                vpContent.setCurrentItem(0);
                break;
            case R.id.tv_right:
                CardTypeTabUtil.selectTab(R.id.tv_right, tvLeft, tvRight);
                vpContent.setCurrentItem(1);
                break;
            case R.id.tv_sure:
                // Because initViews always assigns selectedEmployee, this check in practice stops
                // a confirm that has no time chosen.
                if (selectedEmployee == null || selectedTime == null) {
                    Toast.makeText(this, "请选择时间", Toast.LENGTH_SHORT).show();
                    return;
                }
                String time = selectedTime.getTime();
                StringBuffer stringBuffer = new StringBuffer();
                String format = selectedDate + " ";
                // Assumes the slot time is hour:minute; a slot "09:30" becomes "<selectedDate>
                // 09:30:59", so it counts as valid until the end of that minute.
                stringBuffer.append(format).append(time + ":59");
                Date nowTime = new Date();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = null;
                try {
                    date = sdf.parse(stringBuffer.toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long longDateTime;
                // A string that cannot be parsed is reported as expired, the same as a past slot.
                if (date != null) {
                    longDateTime = date.getTime();
                } else {
                    ToastUtils.show(this, "时间已过期");
                    return;
                }
                //判断预约过期时间
                if (longDateTime > nowTime.getTime()) {
                    AddBookingBean bean = AddBookingBean.getInstance();
                    // Result state 2 and the chosen fields stay in the shared singleton for the
                    // screen reached by finish to read.
                    bean.setResultState(2);
                    bean.setCustomerData(selectedDate);
                    bean.setCustomerTime(selectedTime.getTime());
                    bean.setCustomerCareer(selectedEmployee.getEnName());
                    bean.setCustomerPositionName(selectedEmployee.getPositionName());
                    bean.setCustomerEmployeeId(selectedEmployee.getEmployeeId());
                    bean.setEmpCode(selectedEmployee.getEmpCode());
                    bean.setCustomerEmploySex(selectedEmployee.getGender());
                    // Saved so that the next initial load can reopen the same page.
                    bean.setDayAndNight(dayNightType);
                    finish();
                } else {
                    ToastUtils.show(this, "时间已过期");
                }
                break;
        }
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds views again once the base onCreate returns.
        ButterKnife.bind(this);
    }
}
