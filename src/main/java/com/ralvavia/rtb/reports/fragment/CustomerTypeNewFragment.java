/*
 * Shows one month of the customer report: all-customer and new-member counts plus a list built by
 * CustomerAllAdapter. initData fixes the month range the arrows may reach and starts at today. The
 * arrows step one month within that range, the date text opens a picker, and every path ends in
 * loadData. loadData turns the shown month into local start and end timestamps and reads the
 * report from the host activity's MemCache when it is there. Otherwise it posts a request and
 * caches and shows the reply. The request field holds only the newest call, so replies to replaced
 * calls are ignored.
 */
package com.ralvavia.rtb.reports.fragment;

import android.util.ArrayMap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.JsonUtils;
import com.ralvavia.rtb.reports.BusinessStateActivity;
import com.ralvavia.rtb.reports.adapter.CustomerAllAdapter;
import com.ralvavia.rtb.service.ordermanager.modle.CustomerReport;
import com.ralvavia.rtb.widget.dialog.DialogFragmentSingleDateChoice;
import com.ralvavia.rtb.widget.memcache.MemCache;

import java.util.Calendar;
import java.util.Date;

import okhttp3.RequestBody;

import org.joda.time.LocalDate;

import retrofit2.Call;

public class CustomerTypeNewFragment extends BaseFragment{
    @BindView(R.id.rv_customer)
    RecyclerView rv_customer;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_customer_all)
    TextView tv_customer_all;
    @BindView(R.id.tv_customer_new)
    TextView tv_customer_new;
    /**
     * After an arrow step this is day 1 of the shown month. It is today right after initData or
     * when stepping back into the current month, and the picked day after a dialog choice.
     * loadData only reads its year and month.
     */
    private LocalDate currentMonth;
    /**
     * Bounds checked only by the arrow buttons. The date dialog builds its own limits.
     */
    private Date minDate, maxDate;
    /**
     * The newest request still in flight, or null after a cache hit or once that call has ended.
     */
    private Call<CustomerReport> request;
    private CustomerAllAdapter customerAdapter;
    private DialogFragmentSingleDateChoice dateDialog;
    /**
     * Zero-length array used only as the monitor object for the dialog block in onViewClicked.
     */
    private byte[] lock = new byte[0];

    @Override
    public void initView() {
        ButterKnife.bind(this,rootView);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_customer_type_new;
    }

    @Override
    public void initData() {
        currentMonth = new LocalDate();
        final Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.DATE, 1);
        tempCalendar.set(Calendar.MONTH, currentMonth.getMonthOfYear() - 1);
        tempCalendar.set(Calendar.YEAR, currentMonth.getYear());
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        // maxDate is local midnight on day 1 of the current month. currentMonth starts at today,
        // which is never earlier, so the right arrow does nothing until the user has gone back at
        // least one month.
        maxDate = tempCalendar.getTime();

        tempCalendar.set(Calendar.DATE, 30);
        // Calendar months are zero-based, so 5 is June. minDate is the last millisecond of that
        // month's day 30 in the fixed year.
        tempCalendar.set(Calendar.MONTH, 5);
        tempCalendar.set(Calendar.YEAR, 2018);
        tempCalendar.set(Calendar.HOUR_OF_DAY, 23);
        tempCalendar.set(Calendar.MINUTE, 59);
        tempCalendar.set(Calendar.SECOND, 59);
        tempCalendar.set(Calendar.MILLISECOND, 999);
        minDate = tempCalendar.getTime();
        loadData();
    }

    /**
     * Skipped while the fragment is not attached, because loadData needs the views and the host
     * activity. Otherwise it resets to today and reloads.
     */
    public void reload() {
        if (!isAdded()) {
            return;
        }
        initData();
    }

    private void moveToPreviousMonth() {
        // toDate gives local midnight of currentMonth's day. Day 1 of the month after minDate's
        // month is later than minDate and may step back, while day 1 of minDate's month is not, so
        // that month is the earliest reachable.
        if (currentMonth.toDate().getTime() <= minDate.getTime()) {
            return;
        }
        currentMonth = currentMonth.plusMonths(-1);
        // Rebuilt through Calendar so the result is day 1 of the new month, whatever day
        // currentMonth held. Today's 15th steps back to the 1st of the previous month.
        final Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.DATE, 1);
        tempCalendar.set(Calendar.MONTH, currentMonth.getMonthOfYear() - 1);
        tempCalendar.set(Calendar.YEAR, currentMonth.getYear());
        tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
        tempCalendar.set(Calendar.MINUTE, 0);
        tempCalendar.set(Calendar.SECOND, 0);
        tempCalendar.set(Calendar.MILLISECOND, 0);
        currentMonth = new LocalDate(tempCalendar.getTime());
        loadData();

    }

    private void moveToNextMonth() {
        // Blocks forward steps once currentMonth is on or after day 1 of the current month, which
        // includes today.
        if (currentMonth.toDate().getTime() >= maxDate.getTime()) {
            return;
        }
        currentMonth = currentMonth.plusMonths(1);
        final Calendar tmpcal = Calendar.getInstance();
        tmpcal.setTime(maxDate);
        // back in the current month: use today's date
        if (currentMonth.getMonthOfYear() == (tmpcal.get(Calendar.MONTH) + 1)
                && currentMonth.getYear() == tmpcal.get(Calendar.YEAR)) {
            // Using today restores the same state initData produces, so the right arrow is blocked
            // again from here.
            currentMonth = new LocalDate();
        } else {
            final Calendar tempCalendar = Calendar.getInstance();
            tempCalendar.set(Calendar.DATE, 1);
            tempCalendar.set(Calendar.MONTH, currentMonth.getMonthOfYear() - 1);
            tempCalendar.set(Calendar.YEAR, currentMonth.getYear());
            tempCalendar.set(Calendar.HOUR_OF_DAY, 0);
            tempCalendar.set(Calendar.MINUTE, 0);
            tempCalendar.set(Calendar.SECOND, 0);
            tempCalendar.set(Calendar.MILLISECOND, 0);
            currentMonth = new LocalDate(tempCalendar.getTime());
        }
        loadData();
    }

    private void loadData() {
        // The label has no zero padding: the third month shows as year.3月.
        tv_date.setText(currentMonth.getYear() + "." + currentMonth.getMonthOfYear() + "月");
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MONTH, currentMonth.getMonthOfYear() - 1);
        cal.set(Calendar.YEAR, currentMonth.getYear());
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        // monthBegin is local midnight on day 1, with milliseconds cleared.
        long monthBegin = cal.getTime().getTime();

        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH)); //设置日历中月份的最大天数
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);
        // monthEnd is the last millisecond of the month's last day in local time. For a 30-day
        // month, that is day 30 at 23:59:59.999.
        long monthEnd = cal.getTime().getTime();
        ArrayMap<String, String> param = new ArrayMap<>();
        // Both bounds are sent as decimal strings of epoch milliseconds inside a JSON body.
        param.put("dateFrom", Long.toString(monthBegin));
        param.put("dateTo", Long.toString(monthEnd));
        RequestBody body = RequestBody.create(JsonUtils.JSON_MEDIA_TYPE,
                JsonUtils.toJson(param));
        // The cache key uses unpadded year-month-day text of the month's first and last day, so
        // month 4 gives keys ending -4-1 and -4-30. Different months therefore never share an
        // entry.
        String dateFrom = currentMonth.getYear() + "-" + currentMonth.getMonthOfYear() + "-1";
        String dateTo = currentMonth.getYear() + "-" + currentMonth.getMonthOfYear() + "-" + cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The host must be a BusinessStateActivity. Any other activity makes this cast throw
        // ClassCastException.
        MemCache memCache = ((BusinessStateActivity) getActivity()).memCache;
        final String key = "report/v2/customerReport" + ":" + dateFrom + ":" + dateTo;
        if (memCache.get(key) != null) {
            // Clearing the field makes a reply still pending for an earlier month fail the request
            // != thisRequest test, so it cannot replace what the cache just showed.
            request = null;
            // The cached value is the fastjson text of a ValBean written by onSuccess below,
            // parsed back into the same type.
            CustomerReport.ValBean val = com.alibaba.fastjson.JSON.parseObject((String) memCache.get(key),CustomerReport.ValBean.class);
            showCustomerData(val);
        } else {
            request = ApiClient.getApiService().postCustomerReport(body);
            // A final local copy lets the callback compare by identity against whatever request
            // the field holds when the reply arrives.
            final Call<CustomerReport> thisRequest = request;
            request.enqueue(new ApiCallback<CustomerReport>() {
                @Override
                protected void onSuccess(Call<CustomerReport> call, CustomerReport customerReport) {
                    // Replies to a request that a later loadData or cache hit has replaced are
                    // dropped here.
                    if (request != thisRequest) return;
                    // An empty statistics list is shown but not cached, so the month is asked
                    // for again next time.
                    if (customerReport.getVal().getCustomerStatisticsList().size() > 0 && memCache != null) {
                        memCache.put(key, com.alibaba.fastjson.JSON.toJSONString(customerReport.getVal()));
                    }
                    showCustomerData(customerReport.getVal());
                }

                @Override
                protected void onBusinessError(Call<CustomerReport> call, String errorCode, String errorMessage) {
                    // Business errors go only to the base callback, so the screen keeps showing
                    // the previously loaded month.
                    super.onBusinessError(call, errorCode, errorMessage);
                }

                @Override
                protected void onEnd() {
                    super.onEnd();
                    // The field only tracks the latest request still in flight and is cleared when
                    // that call ends, whether it succeeded or failed.
                    if (request == thisRequest) request = null;
                }
            });
        }
    }
    private void showCustomerData(CustomerReport.ValBean customerData) {
        tv_customer_all.setText(customerData.getAllCustomer());
        tv_customer_new.setText(customerData.getAllNewMember());
        // The first report creates the adapter, its layout manager and the drag listener once.
        // Later reports only hand over new data and redraw.
        if (customerAdapter == null) {
            customerAdapter = new CustomerAllAdapter(getActivity());
            customerAdapter.setDateAndReport(currentMonth, customerData);
            rv_customer.setLayoutManager(new LinearLayoutManager(getActivity()));
            rv_customer.setAdapter(customerAdapter);
            customerAdapter.setMoveListener(new CustomerAllAdapter.OnDragMoveListener() {
                @Override
                public void onDragMove(boolean isMove) {
                    // While a row is being dragged the list freezes its layout and scrolling, so
                    // it does not move under the finger.
                    rv_customer.setLayoutFrozen(isMove);
                }
            });
        } else {
            customerAdapter.setDateAndReport(currentMonth, customerData);
            customerAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_date_left, R.id.iv_date_right, R.id.tv_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_date_left:
                moveToPreviousMonth();
                break;
            case R.id.iv_date_right:
                moveToNextMonth();
                break;
            case R.id.tv_date:
                // The lock and the isShow check keep a second tap from opening another dialog
                // while one is up. setShow(true) after show records that it is open.
                synchronized (lock) {
                    if (dateDialog != null && dateDialog.isShow()) {
                        return;
                    }
                    // One dialog instance is kept and reused. Its dates and listeners are set
                    // again on every opening.
                    if (dateDialog == null) {
                        dateDialog = new DialogFragmentSingleDateChoice();
                    }
                    final Calendar temCalendar = Calendar.getInstance();
                    // The default keeps currentMonth's day as well as its month and year.
                    temCalendar.set(Calendar.DATE, currentMonth.getDayOfMonth());
                    temCalendar.set(Calendar.MONTH, currentMonth.getMonthOfYear() - 1);
                    temCalendar.set(Calendar.YEAR, currentMonth.getYear());
                    Date defaultDate = temCalendar.getTime();

                    // The picker's own limits run from day 1 of the month the arrows stop at, at
                    // the current time of day, to the last millisecond of December of the current
                    // year. That reaches past maxDate.
                    final Calendar minCalendar = Calendar.getInstance();
                    final Calendar maxCalendar = Calendar.getInstance();
                    minCalendar.set(Calendar.DATE, 1);
                    minCalendar.set(Calendar.MONTH, 5);
                    minCalendar.set(Calendar.YEAR, 2018);
                    maxCalendar.set(Calendar.MONTH, 11);
                    maxCalendar.set(Calendar.DATE, 31);
                    maxCalendar.set(Calendar.HOUR_OF_DAY, 23);
                    maxCalendar.set(Calendar.MINUTE, 59);
                    maxCalendar.set(Calendar.SECOND, 59);
                    maxCalendar.set(Calendar.MILLISECOND, 999);
                    Date minDate = minCalendar.getTime();
                    Date maxDate = maxCalendar.getTime();

                    dateDialog.enableDayShow(false);
                    dateDialog.setDefaultDate(defaultDate);
                    dateDialog.setMinDate(minDate);
                    dateDialog.setMaxDate(maxDate);
                    dateDialog.setLisener(date -> { });
                    dateDialog.setDisplayListener(picker -> { });
                    dateDialog.setOnDialogFragmentToActivity(new DialogFragmentSingleDateChoice.OnDialogFragmentToActivity() {
                        @Override
                        public void onData(Date value) {
                            final Calendar currentCalendar = Calendar.getInstance();
                            currentCalendar.setTime(value);
                            int year = currentCalendar.get(Calendar.YEAR);
                            int month = currentCalendar.get(Calendar.MONTH);
                            // Calendar months are zero-based but LocalDate's are one-based, so 0
                            // becomes 1 here.
                            month = month+1;
                            int day = currentCalendar.get(Calendar.DAY_OF_MONTH);
                            // The picked day is kept as is. loadData still requests the whole
                            // month around it.
                            currentMonth = new LocalDate(year, month, day);
                            loadData();
                        }
                    });
                    // context comes from BaseFragment and must be a FragmentActivity for this cast
                    // to succeed.
                    dateDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "DialogFragmentSingleDateChoice");
                    dateDialog.setShow(true);
                    break;
                }
        }
    }
    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the adapter makes the next showCustomerData after reattaching build a new one
        // and attach it to the current RecyclerView.
        customerAdapter = null;
    }
}
