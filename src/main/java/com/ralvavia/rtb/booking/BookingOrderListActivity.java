/*
 * Shows a store's bookings for one date under a week calendar, lets the user cancel a booking, and
 * opens AddBookingActivity to add one. Every list load goes through loadBookingList, which posts
 * the date as BookingDate to /booking/v2/ServiceBookingList. On success, bindOrderInfo fills the
 * date header, the people count and the adapter; otherwise the empty-page view is shown. initViews
 * wires calendar clicks, the adapter's cancel menu and the pull-to-refresh listener, and onResume
 * resets to today and reloads. selectedDate is the state shared between a calendar click and the
 * reload that follows a successful cancellation.
 */
package com.ralvavia.rtb.booking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.booking.adapter.BookingRightMenuAdapter;
import com.ralvavia.rtb.booking.order.BookingInfoConverter;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel.ValBean.BookingInfoListBean.BookingInfoBean;
import com.ralvavia.rtb.booking.model.ResponseBookingOrderListModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.WeekCalendar;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.lzy.okgo.model.HttpParams;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 预约订单
 */

public class BookingOrderListActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.rc_booking_order_calendar)
    WeekCalendar rcBookingOrderCalendar;
    @BindView(R.id.tv_booking_order_ok)
    TextView tvBookingOrderOk;
    @BindView(R.id.xv_booking_refresh)
    XRefreshView xvBookingRefresh;
    @BindView(R.id.sv_booking_list)
    RecyclerView svBookingList;
    @BindView(R.id.tv_booking_order_calendar_data)
    TextView tvBookingOrderCalendarData;
    @BindView(R.id.tv_booking_order_calendar_week)
    TextView tvBookingOrderCalendarWeek;
    @BindView(R.id.tv_booking_order_people_number)
    TextView tvBookingOrderPeopleNumber;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;
    @BindView(R.id.tv_default_text)
    TextView tvDefaultText;
    /**
     * Included empty-state view that loadBookingList shows or hides; initViews sets its image and
     * text through ivDefaultImage and tvDefaultText.
     */
    @BindView(R.id.icd_default)
    View icdDefault;
    @BindView(R.id.empty_page)
    LinearLayout mEmptyPage;

    /**
     * Counts load-more attempts only; it is never sent to the server.
     */
    private int pageIndex = 0;
    /**
     * Date whose list is on screen; the cancel flow reloads this date after a successful
     * cancellation.
     */
    private String selectedDate = "";
    /**
     * Replaced wholesale in bindOrderInfo rather than mutated, and the new list is handed to the
     * adapter each time.
     */
    private ArrayList<BookingInfoBean>  bookingInfos = new ArrayList<>();
    private BookingRightMenuAdapter bookingAdapter;

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.booking);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_booking_order_list;
    }

    @Override
    protected void initViews() {
        isShowGuide = true;
        super.initViews();
        ButterKnife.bind(this);
        // Pull-up loading is enabled but only fires on release, not automatically at the end of
        // the list; onLoadMore below decides when it is complete.
        xvBookingRefresh.setPullLoadEnable(true);//可以上拉
        xvBookingRefresh.setAutoLoadMore(false);//滚动到底自动加载更多
        xvBookingRefresh.enableReleaseToLoadMore(true);
        xvBookingRefresh.enableRecyclerViewPullUp(true);
        xvBookingRefresh.enablePullUpWhenLoadCompleted(true);
        RtbApplication.setXRefreshView(xvBookingRefresh);
        ivDefaultImage.setImageResource(R.drawable.booking_default);
        tvDefaultText.setText("暂无任何预约信息～");

        // Starting at today means a cancellation made before any calendar click reloads today's
        // list.
        selectedDate = DateUtils.getTodayString();
        rcBookingOrderCalendar.setOnDateClickListener(new WeekCalendar.OnDateClickListener() {
            @Override
            public void onDateClick(String data) {
                // The request uses the date passed in, so setting selectedDate after the call does
                // not change which date is fetched.
                loadBookingList(data);
                selectedDate = data;
            }
        });

        svBookingList.setLayoutManager(new LinearLayoutManager(this));
        svBookingList.setHasFixedSize(true);
        bookingAdapter = new BookingRightMenuAdapter(this, bookingInfos);
        svBookingList.setAdapter(bookingAdapter);
        bookingAdapter.setListener(new BookingRightMenuAdapter.OnBookingMenuClickListener() {
            @Override
            public void onMenuClick(final String bookingId) {
                // Confirmation dialog: only the sure button sends the cancel request, and the
                // cancel button just closes it.
                final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                dialog.setViewType(2);
                dialog.setTvMessageMsg("是否取消此条预约信息？");
                dialog.setSureMsg(getResources().getString(R.string.dialog_fragment_sure));
                dialog.setTvCancelMsg(getResources().getString(R.string.cancel));
                dialog.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The body is a JSON object built from a one-entry map under the key ID
                        // holding the booking id.
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("ID", bookingId);
                        String json = JsonUtils.toJson(hashMap);
                        dialogAppLoading.show();
                        ApiClient.getInstance().post(json, new ResponseCallback() {
                            protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {
                                // Only ret "0" counts as success and reloads selectedDate; any
                                // other successful response leaves the current list unchanged.
                                if (response != null && "0".equals(response.getRet())) {
                                    loadBookingList(selectedDate);
                                }
                            }

                            protected void handleError(Call<BaseResponse> call, BaseResponse response) {
                                ToastUtils.show(BookingOrderListActivity.this, response.getMsg());
                            }

                            @Override
                            protected void complete() {
                                super.complete();
                                // Dismisses the loading dialog shown just before the post,
                                // whichever way the request ended.
                                dialogAppLoading.dismiss();
                            }

                            // These two overrides cast the untyped response to BaseResponse and
                            // route it to the typed handlers above.
                            @Override
                            protected void onCodeErr(Call call, Object response) {
                                handleError(call, (BaseResponse) response);
                            }

                            @Override
                            protected void onSuccess(Call call, Object response) {
                                handleSuccess(call, (BaseResponse) response);
                            }
                        });
                        // The confirmation closes as soon as the request is sent, without waiting
                        // for the result; the loading dialog covers the wait.
                        dialog.dismiss();

                    }
                });

                dialog.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
            }
        });
        xvBookingRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean b) {
                // Pull-down does not reload anything; it only stops the refresh indicator after
                // 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xvBookingRefresh.stopRefresh();
                    }
                }, 500);
            }
            @Override
            public void onLoadMore(boolean b) {
                // Worked trace: the first release makes pageIndex 1 and the second makes it 2,
                // each calling stopLoadMore(false); the third makes it 3, which reaches the limit
                // and marks loading complete.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // no real paging: loading stops after the third attempt
                        pageIndex++;
                        if (pageIndex >= 3) {
                            xvBookingRefresh.setLoadComplete(true);//true,已经全部加载完成，没有更多数据，false恢复正常。
                        } else {
                            xvBookingRefresh.stopLoadMore(false);
                        }
                    }
                }, 1000);
            }
        });
    }


    /**
     * Left empty because the list is loaded from onResume instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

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
        ButterKnife.bind(this);
    }

    /**
     * The only handled id opens AddBookingActivity; on return, onResume reloads today's bookings.
     */
    @OnClick(R.id.tv_booking_order_ok)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_booking_order_ok:
                startActivity(new Intent(this, AddBookingActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads today's bookings, for example after returning from
        // AddBookingActivity. selectedDate is reset to today as well.
        rcBookingOrderCalendar.invalidate();
        selectedDate = DateUtils.getTodayString();
        loadBookingList(selectedDate);
        rcBookingOrderCalendar.reductionData();
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // Reloads today's bookings without changing selectedDate, so a later cancellation reloads
        // whatever date selectedDate still holds.
        loadBookingList(DateUtils.getTodayString());
    }

    /**
     * Fills the header and list from one response entry. A ParseException from the date helpers
     * skips the remaining steps, so the people count and adapter then keep their previous values.
     */
    private void bindOrderInfo(ResponseBookingOrderListModel.ValBean bean, String date) {
        try {
            tvBookingOrderCalendarData.setText(DateUtils.toChineseMonthDay(date));
            tvBookingOrderCalendarWeek.setText("周" + DateUtils.getWeekDay(date));
            tvBookingOrderPeopleNumber.setText(bean.getNumber().toString());

            // Converts the server's nested booking list into the flat bean list the adapter
            // displays.
            bookingInfos = BookingInfoConverter.convert(bean.getBookingInfoList());
            bookingAdapter.setBookings(bookingInfos);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the loading dialog, requests bookings for the given date and settles the screen in the
     * callbacks. Each path dismisses the dialog and leaves the empty view either shown or hidden.
     */
    private void loadBookingList(final String date) {
        HttpParams params = buildParams(date);

        dialogAppLoading.show();
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/booking/v2/ServiceBookingList",
                BookingOrderListActivity.this, params,
                new com.ralvavia.rtb.callback.ResponseCallback() {
                    @Override
                    public void onError(String msg) {
                        // On failure, any message is toasted and the empty view is shown, while
                        // the previously bound list stays in the adapter.
                        dialogAppLoading.dismiss();
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.show(BookingOrderListActivity.this, msg);
                        }
                        if (icdDefault.getVisibility() != View.VISIBLE) {
                            icdDefault.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onSuccess(String result) {
                        dialogAppLoading.dismiss();
                        // A parse result of null falls through to the empty-view branch at the
                        // end.
                        ResponseBookingOrderListModel resp = JsonUtils.fromJson(result, ResponseBookingOrderListModel.class);
                        if (resp != null) {
                            if ("0".equals(resp.getRet())) {
                                // Only the first ValBean is used; a ret of "0" with a null or
                                // empty val also falls through to the empty view.
                                if (resp.getVal() != null && resp.getVal().size() > 0) {
                                    bindOrderInfo(resp.getVal().get(0), date);
                                    ArrayList<ResponseBookingOrderListModel.ValBean.BookingInfoListBean> bookingInfoList = resp.getVal().get(0).getBookingInfoList();
                                    // The empty view follows the raw server list, checked after
                                    // binding: hidden when there is at least one entry, shown when
                                    // it is null or empty.
                                    if (bookingInfoList == null || bookingInfoList.size() == 0) {
                                        if (icdDefault.getVisibility() != View.VISIBLE) {
                                            icdDefault.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        if (icdDefault.getVisibility() != View.GONE) {
                                            icdDefault.setVisibility(View.GONE);
                                        }
                                    }
                                    // Returning here skips the fallback below, which would
                                    // otherwise show the empty view over a bound list.
                                    return;
                                }
                            } else {
                                // A non-zero ret toasts the server message and then shows the
                                // empty view below.
                                ToastUtils.show(resp.getMsg());
                            }
                        }
                        // Reached when parsing gave null, ret was not "0", or val was null or
                        // empty.
                        if (icdDefault.getVisibility() != View.VISIBLE) {
                            icdDefault.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Builds the form for the list request, whose only parameter is BookingDate; no page index is
     * sent.
     */
    private HttpParams buildParams(String date) {
        HttpParams params = new HttpParams();
        // The date string is sent exactly as received from DateUtils.getTodayString() or the calendar
        // click.
        params.put("BookingDate", date);
        return params;
    }
}
