/*
 * Shows one employee's salary detail for whichever date is picked in a month calendar. Each date
 * change posts a CalendarEvent on EventBus, then requests PersonSalaryDetail for that date and the
 * stored employeeId. The response fills a SalaryAdapter, which is attached to the list on the
 * first success. The loading flag and the request field link onCalendarChanged to the callback's
 * onEnd, so only the latest call can end the loading state. setInitialTime must be called before
 * initView for its date to be applied.
 */
package com.ralvavia.rtb.salary.calendar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.salary.adapter.SalaryAdapter;
import com.ralvavia.rtb.salary.model.CalendarEvent;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;
import com.ralvavia.rtb.util.ToastUtils;
import com.necer.ncalendar.calendar.NCalendar;
import com.necer.ncalendar.listener.OnCalendarChangedListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.LocalDate;

import retrofit2.Call;

/**
 * 日历工资明细fragment
 */

public class SalaryCalendarFragment extends BaseFragment implements OnCalendarChangedListener {

    /**
     * Date of the most recent load. The whole date is compared, so the same day in another month
     * does not count as a match.
     */
    private LocalDate selectedDate;
    /**
     * True from the first load until the latest request's onEnd; it decides whether a new load
     * shows the dialog or replaces the running call.
     */
    private boolean loading = false;


    private RecyclerView recyclerView;
    private NCalendar calendarView;
    private SalaryAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_salary;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        calendarView = rootView.findViewById(R.id.calendar);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new SalaryAdapter(getActivity());

        calendarView.setOnCalendarChangedListener(this);

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // initialTime is read as epoch milliseconds and formatted as yyyy-MM-dd. A null or
            // non-numeric value throws, and the exception is swallowed, so the calendar keeps its
            // own default date.
            calendarView.setInitialDate(dateFormat.format(Long.parseLong(initialTime)));
        } catch (Exception e) {
        }

        Calendar calendar = Calendar.getInstance();   //获取当前月最后一天
        // Moves today to the last day of this month; in a 30-day month the day becomes 30.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The selectable range runs from a fixed start up to the end of the current month.
        calendarView.setDateInterval("2018-06-01", dateFormat.format(calendar.getTime()));
    }

    private String employeeId;
    private String initialTime;
    /**
     * Latest in-flight call: onEnd compares against it to ignore stale callbacks, and onDestroy
     * cancels it.
     */
    private Call<PersonSalaryDetail> request;
    /**
     * Zero-length array used only as a monitor.
     */
    private byte[] lock = new byte[0];

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setInitialTime(String initialTime) {
        this.initialTime = initialTime;
    }

    /**
     * Broadcasts the change first, then loads. While a load is pending, the same date returns
     * early. Any other date cancels the pending call and starts a new one. The
     * loading dialog is shown only when no load is running.
     */
    @Override
    public void onCalendarChanged(LocalDate date) {
        CalendarEvent event = new CalendarEvent("update");
        event.setLocalDate(date);
        EventBus.getDefault().post(event);

        synchronized (lock) {
            if (loading) {
                if (selectedDate != null) {
                    if (selectedDate.equals(date)) {
                        return;
                    }
                }
                if (request != null) {
                    if (!request.isCanceled()) {
                        // The cancelled call's onEnd still runs, but loadDetail replaces request
                        // first, so that onEnd returns early and leaves loading and the dialog
                        // alone.
                        request.cancel();
                    }
                }
            } else {
                loading = true;
                loadingDialog.show();
            }
            selectedDate = date;
            loadDetail(date);
        }
    }

    private void loadDetail(LocalDate date) {
        Map<String, String> map = new HashMap<>();
        try {
            // Joda's toDate gives midnight of that day in the default time zone, which is sent as
            // milliseconds.
            map.put("settleTime", String.valueOf(date.toDate().getTime()));
            map.put("employeeId", employeeId);
        } catch (Exception e) {
            loading = false;
            hideLoading();
        }

        // Captured locally so the callback can tell whether it still belongs to the current
        // request.
        final Call<PersonSalaryDetail> thisRequest = ApiClient.getInstance().getApiService().getPersonSalaryDetail(map);
        request = thisRequest;
        request.enqueue(new ApiCallback<PersonSalaryDetail>() {
            @Override
            protected void onSuccess(Call<PersonSalaryDetail> call, PersonSalaryDetail responseBody) {
                adapter.setSalary(responseBody.getVal());
                // The adapter is attached lazily on the first success; later results just refresh
                // it.
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void onBusinessError(Call<PersonSalaryDetail> call, String errorCode, String errorMessage) {
                super.onBusinessError(call, errorCode, errorMessage);
                ToastUtils.showShort(errorMessage);
            }

            @Override
            protected void onEnd() {
                super.onEnd();
                // A newer load has replaced this call, so the newer call will finish the loading
                // state.
                if (request != thisRequest) {
                    return;
                }
                request = null;
                loading = false;
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending call so its callback does not touch the views after the fragment is
        // gone.
        if (request != null) {
            if (!request.isCanceled()) {
                request.cancel();
            }
        }
    }
}
