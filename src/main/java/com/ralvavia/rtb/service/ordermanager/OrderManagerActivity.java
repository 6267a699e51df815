/*
 * Lists sale orders for a chosen date range and opens an order's detail screen on a tap. initViews
 * shows the loading dialog and finds the views. initDate then sets the range to today and starts
 * the first request, and initList wires the adapter and pull-to-refresh. loadOrders sends dateFrom
 * and dateTo to getSaleOrderList. Its callback fills the adapter and shows or hides the list, then
 * stops the refresh spinner and dismisses the loading dialog. Picking a new range in the date
 * dialog reloads the list. Detail screens are started with request code 0x3e9, and a result code
 * of 0x3ea reloads the list.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import retrofit2.Call;

import com.andview.refreshview.XRefreshView;
import com.binny.lib.DatePickerDialog2;
import com.binny.lib.listener.DatePickListener;
import com.binny.lib.bean.DateBean;
import com.binny.lib.bean.DateRange;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.customer.bean.CustomerOrderDetailBean;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderListAdapter;
import com.ralvavia.rtb.service.ordermanager.modle.SaleOrderListResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderManagerActivity extends BaseWithTitleBarActivity implements View.OnClickListener, DatePickListener {

    /**
     * Range start in DateUtils.formatDate form, sent as "saleDateO". Set by initDate and
     * onDateSelected.
     */
    private String dateFrom;
    /**
     * Range end, sent as "saleDateC". It is set together with dateFrom.
     */
    private String dateTo;
    private String searchKeyword = "";
    /**
     * Replaced by each response. It holds the same list handed to the adapter, so row positions
     * index it directly, and it is null when the response has no val.
     */
    private List<SaleOrderListResponse.ValBean> orders;
    private List<CustomerOrderDetailBean.ValBean> customerOrders = new ArrayList<>();
    private RelativeLayout dateLayout;
    private TextView yearFrom;
    private TextView monthFrom;
    private TextView weekFrom;
    private TextView yearTo;
    private TextView monthTo;
    private TextView weekTo;

    //搜索
    private BaseSearchBarTextView searchBar;

    private XRefreshView refreshView;
    private RecyclerView orderRecycler;
    private OrderListAdapter orderAdapter;
    private ImageView defaultImage;
    private TextView defaultText;

    private String pendingOrderId;

    @Override
    protected String getTitleName() {
        return getString(R.string.order_done_manager_title_text);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();

    }

    @Override
    protected void onLeftBtnClickedListener() {
    }

    @Override
    protected void onRightBtnClickedListener() {
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_manager;
    }

    @Override
    protected void handleIntent(Intent data) {
        // When the caller passes an order id, the detail screen opens at once. It uses the current
        // time in milliseconds as the settleTime string, and the same request code as a row tap,
        // so its result can trigger the same reload.
        pendingOrderId = data.getStringExtra("extra_need_start_orderId");
        if (!TextUtils.isEmpty(pendingOrderId)) {
            Intent intent = new Intent();
            intent.setClass(this, OrderDetailActivity.class);
            intent.putExtra("SaleOrderId", pendingOrderId);
            intent.putExtra("settleTime", String.valueOf(System.currentTimeMillis()));
            startActivityForResult(intent, 0x3e9);

        }
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    private void initSearchBar() {
        searchBar.getSearchButton().setVisibility(View.GONE);
        searchBar.getTextSearch().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        searchBar.setEidtTextHintText(getString(R.string.search_hint_text));
        searchBar.setHintTextColor(R.color.common_color);
        searchBar.setOnBaseSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search bar does not filter this list. It opens the separate search screen.
                startActivity(new Intent(OrderManagerActivity.this, OrderSearchActivity.class));
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i(TAG, "onActivityReenter: ");
        // Only result code 0x3ea triggers a reload; the request code is not checked. Any other
        // result leaves the list unchanged.
        if (resultCode == 0x3ea) {
            loadOrders();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // Dismissed in complete() of the request that initDate starts below.
        dialogAppLoading.show();

        dateLayout = (RelativeLayout) findViewById(R.id.choose_date_rl);
        dateLayout.setOnClickListener(this);
        yearFrom = (TextView) findViewById(R.id.choose_year_from);
        monthFrom = (TextView) findViewById(R.id.choose_month_from);
        weekFrom = (TextView) findViewById(R.id.choose_week_from);
        yearTo = (TextView) findViewById(R.id.choose_year_to);
        monthTo = (TextView) findViewById(R.id.choose_month_to);
        weekTo = (TextView) findViewById(R.id.choose_week_to);

        searchBar = (BaseSearchBarTextView) findViewById(R.id.base_search_bar_text_gp);
        refreshView = (XRefreshView) findViewById(R.id.xv_order_refresh);
        orderRecycler = (RecyclerView) findViewById(R.id.sv_order_list);
        defaultImage = (ImageView) findViewById(R.id.iv_default_image);
        defaultText = (TextView) findViewById(R.id.tv_default_text);
        // Pull-up loading is turned off, and onLoadMore stops at once, so the list never pages.
        refreshView.setPullLoadEnable(false);
        refreshView.setAutoLoadMore(false);
        refreshView.enableReleaseToLoadMore(true);
        refreshView.enableRecyclerViewPullUp(true);
        refreshView.enablePullUpWhenLoadCompleted(true);

        initSearchBar();
        initDate();
        initList();
        RtbApplication.setXRefreshView(refreshView);
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // A network refresh reloads the current range unchanged.
        loadOrders();
    }

    /**
     * week is 0 for Sunday through 6 for Saturday. For example, 3 shows 周三. Any other value leaves
     * the previous weekday label in place.
     */
    private void showFromDate(String year, String month, String day, int week) {
        yearFrom.setText(year + "年");
        monthFrom.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                weekFrom.setText("周日");
                break;
            case 1:
                weekFrom.setText("周一");
                break;
            case 2:
                weekFrom.setText("周二");
                break;
            case 3:
                weekFrom.setText("周三");
                break;
            case 4:
                weekFrom.setText("周四");
                break;
            case 5:
                weekFrom.setText("周五");
                break;
            case 6:
                weekFrom.setText("周六");
                break;
        }
    }

    /**
     * Mirrors showFromDate for the end-of-range labels, with the same 0–6 weekday mapping.
     */
    private void showToDate(String year, String month, String day, int week) {
        yearTo.setText(year + "年");
        monthTo.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                weekTo.setText("周日");
                break;
            case 1:
                weekTo.setText("周一");
                break;
            case 2:
                weekTo.setText("周二");
                break;
            case 3:
                weekTo.setText("周三");
                break;
            case 4:
                weekTo.setText("周四");
                break;
            case 5:
                weekTo.setText("周五");
                break;
            case 6:
                weekTo.setText("周六");
                break;
        }
    }

    private void initList() {
        defaultImage.setImageResource(R.drawable.default_booking_image);
        defaultText.setText("暂未创建任何订单～");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        orderRecycler.setLayoutManager(manager);
        orderAdapter = new OrderListAdapter(this);
        orderRecycler.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                intent.setClass(OrderManagerActivity.this, OrderDetailActivity.class);
                // The position indexes orders, which is the list the adapter was given. settleTime
                // is passed as the server sent it.
                intent.putExtra("SaleOrderId", orders.get(position).getSaleOrderId());
                intent.putExtra("settleTime", orders.get(position).getSettleTime());
                startActivityForResult(intent, 0x3e9);
            }
        });
        // Callback onRefresh reloads the whole range, while callback onLoadMore never requests data.
        refreshView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                loadOrders();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                refreshView.stopLoadMore();
            }
        });
    }

    private void initDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month number that is
        // shown and sent.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DATE);
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives the 0–6 scale used by
        // the switches. For example, Wednesday is 4 and becomes 3, which shows 周三.
        int week = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // Both ends of the range start at today
        dateFrom = DateUtils.formatDate(year, month, day);
        dateTo = DateUtils.formatDate(year, month, day);
        // The request starts before initList creates orderAdapter. The callback's use of the
        // adapter relies on the response arriving after initViews has finished.
        loadOrders();

        yearFrom.setText(year + "年");
        yearTo.setText(year + "年");
        monthFrom.setText(month + "月" + day + "日");
        monthTo.setText(month + "月" + day + "日");

        // Both ends start on the same day, so each case sets the weekday on both labels.
        switch (week) {
            case 0:
                weekFrom.setText("周日");
                weekTo.setText("周日");
                break;
            case 1:
                weekTo.setText("周一");
                weekFrom.setText("周一");
                break;
            case 2:
                weekTo.setText("周二");
                weekFrom.setText("周二");
                break;
            case 3:
                weekTo.setText("周三");
                weekFrom.setText("周三");
                break;
            case 4:
                weekTo.setText("周四");
                weekFrom.setText("周四");
                break;
            case 5:
                weekTo.setText("周五");
                weekFrom.setText("周五");
                break;
            case 6:
                weekTo.setText("周六");
                weekFrom.setText("周六");
                break;
        }
    }

    private void loadOrders() {
        // Only the two range dates are sent. No keyword or paging values go with the request.
        Map<String, String> map = new HashMap<>();
        map.put("saleDateO", dateFrom);
        map.put("saleDateC", dateTo);
        ApiClient.getInstance().getSaleOrderList(map, new ResponseCallback<SaleOrderListResponse>() {
            @Override
            protected void onSuccess(Call<SaleOrderListResponse> call, SaleOrderListResponse data) {
                showOrders(call, data);
            }

            protected void showOrders(Call<SaleOrderListResponse> call, SaleOrderListResponse response) {
                orders = response.getVal();
                // The adapter takes the same list, possibly null, that orders now holds.
                orderAdapter.setData(response.getVal());
                orderAdapter.notifyDataSetChanged();
                // The list view is shown only when at least one order came back. Otherwise it is
                // hidden.
                if (response.getVal() != null && response.getVal().size() > 0) {
                    if (refreshView.getVisibility() != View.VISIBLE) {
                        refreshView.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (refreshView.getVisibility() != View.GONE) {
                        refreshView.setVisibility(View.GONE);
                    }
                }
            }

            protected void showEmpty(Call<SaleOrderListResponse> call, SaleOrderListResponse response) {
                // orders still takes the response's val, while the adapter is cleared and the list
                // view is hidden.
                orders = response.getVal();
                orderAdapter.setData((List<SaleOrderListResponse.ValBean>) null);
                orderAdapter.notifyDataSetChanged();
                if (refreshView.getVisibility() != View.GONE) {
                    refreshView.setVisibility(View.GONE);
                }
            }

            @Override
            protected void onCodeErr(Call<SaleOrderListResponse> call, SaleOrderListResponse response) {
                // A non-success response code is shown as an empty result.
                showEmpty(call, response);
            }

            @Override
            protected void complete() {
                super.complete();
                // Stops the pull-down spinner and dismisses the loading dialog shown by initViews
                // or onDateSelected.
                if (refreshView != null) {
                    refreshView.stopRefresh();
                }
                dialogAppLoading.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_date_rl:
                DatePickerDialog2 dialog;
                dialog = new DatePickerDialog2(mBaseActivity);
                // The picker offers the years from 2017 to this year.
                dialog.setOnDatePickListener(this).setYearRange(2017, Calendar.getInstance().get(Calendar.YEAR)).show();
                break;
        }
    }

    @Override
    public void onDateSelected(DateRange dateRange) {
        // The dialog stays up until complete() of the request started below.
        dialogAppLoading.show();
        DateBean.Day dayStart = dateRange.getStartDay();
        DateBean.Day dayEnd = dateRange.getEndDay();
        showFromDate(dayStart.getYear(), dayStart.getMonth(), dayStart.getDay(), dayStart.getWeek());
        showToDate(dayEnd.getYear(), dayEnd.getMonth(), dayEnd.getDay(), dayEnd.getWeek());

        // The picker's day fields are strings, so they are parsed to ints before formatting. A
        // non-numeric field would throw NumberFormatException.
        dateFrom = DateUtils.formatDate(
                Integer.parseInt(dayStart.getYear()), Integer.parseInt(dayStart.getMonth()), Integer.parseInt(dayStart.getDay()));
        dateTo = DateUtils.formatDate(
                Integer.parseInt(dayEnd.getYear()), Integer.parseInt(dayEnd.getMonth()), Integer.parseInt(dayEnd.getDay()));
        // Both labels and both range strings are updated before the reload, so the request uses
        // the new range.
        loadOrders();
    }
}
