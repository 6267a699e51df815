/*
 * Lists one customer's sales orders for a chosen date range and opens an order's detail when it is
 * tapped. Both ends of the range start as today. initDefaultDates, onResume and onDateSelected
 * each send customerId, startDate and endDate to the same order endpoint through loadOrders, which
 * replaces the list and its adapter. Pull-to-refresh in onRefresh asks for the same range but
 * refills the existing list in place. The date fields and orderList are shared by all these paths,
 * so the last response to arrive is the one shown.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andview.refreshview.XRefreshView;
import com.binny.lib.DatePickerDialog2;
import com.binny.lib.bean.DateBean;
import com.binny.lib.bean.DateRange;
import com.binny.lib.listener.DatePickListener;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.base.adapter.CommonAdapter;
import com.ralvavia.rtb.customer.bean.CustomerOrderDetailBean;
import com.ralvavia.rtb.customer.converter.order.OrderDetailItemConverter;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The activity is its own listener for the refresh view's pull and load-more events and for the
 * range picked in DatePickerDialog2.
 */
public class CustomerOrderDetailActivity extends BaseWithTitleBarActivity implements XRefreshView.XRefreshViewListener, DatePickListener{

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected String getTitleName() {
        return getString(R.string.customer_order_detail);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    private RelativeLayout dateChooseLayout;
    private TextView yearFromView;
    private TextView monthFromView;
    private TextView weekFromView;
    private TextView yearToView;
    private TextView monthToView;
    private TextView weekToView;
    private ListView orderListView;
    protected XRefreshView refreshView;
    private CommonAdapter adapter;

    /**
     * Filled from the "customer_id" extra in handleIntent and sent as customerId on every order
     * request.
     */
    private String customerId = "";
    /**
     * startDate and endDate are produced by DateUtils.formatDate and sent as saleDateO and
     * saleDateC. They are first set to today and later replaced by the picked range. onResume and
     * onRefresh reuse whatever they hold.
     */
    private String startDate;
    private String endDate;

    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * loadOrders replaces this reference with the parsed response list, while onRefresh keeps the
     * object and refills it. The item click handler indexes it by list position.
     */
    private List<CustomerOrderDetailBean.ValBean> orderList = new ArrayList<CustomerOrderDetailBean.ValBean>();


    @Override
    protected int initLayout() {
        return R.layout.activity_customer_consumption_list;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra gives null when the extra is absent, which replaces the initial value.
        customerId = intent.getStringExtra("customer_id");
    }

    @Override
    protected void loadData() {

    }

    /**
     * Shows the loading dialog and posts params to the order endpoint. On success it builds a
     * fresh adapter over the parsed list and registers the item click handler again. On error it
     * shows a toast and the empty view, and the rows already in the ListView stay in place. The
     * dialog is dismissed on both paths.
     */
    private void loadOrders(HttpParams params) {
        dialogAppLoading.show();
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/crm/v2/selectSaleOrderCustomerById", this, params, new ResponseCallback() {
            @Override
            public void onError(String error) {
                Toast.makeText(mBaseActivity, error, Toast.LENGTH_SHORT).show();
                dialogAppLoading.dismiss();
                emptyView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.log("data", data);
                CustomerOrderDetailBean bean = JsonUtils.fromJson(data, CustomerOrderDetailBean.class);
                orderList = bean.getVal();
                // A new adapter is made on every load so that it wraps the list object just
                // assigned. onRefresh only builds one when adapter is null.
                adapter = new CommonAdapter<CustomerOrderDetailBean.ValBean>(mBaseActivity, orderList, R.layout.layout_consumption_order_detail_list_item, new OrderDetailItemConverter());
                orderListView.setAdapter(adapter);
                orderListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent=new Intent();
                        intent.setClass(CustomerOrderDetailActivity.this, OrderDetailActivity.class);
                        // The adapter wraps orderList itself, so the tapped position is also the
                        // index of the tapped order here.
                        intent.putExtra("SaleOrderId",orderList.get(position).getSaleOrderId());
                        startActivity(intent);
                    }
                });
                dialogAppLoading.dismiss();
                // getVal() may return null or an empty list, and both cases show the empty
                // placeholder.
                if (orderList != null && orderList.size() > 0) {
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViews();
        // This must run after findViews, because it writes the date labels. It also issues the
        // first load for today.
        initDefaultDates();
        initRefreshView(refreshView, this);
        dateChooseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked range comes back through onDateSelected; the years run from 2017 to this year.
                new DatePickerDialog2(mBaseActivity).setOnDatePickListener(CustomerOrderDetailActivity.this).setYearRange(2017, Calendar.getInstance().get(Calendar.YEAR)).show();
            }
        });
    }

    /**
     * Turns on both pull-to-refresh and pull-to-load. Nothing refreshes on attach because auto
     * refresh is off. Pull events reach listener as onRefresh and onLoadMore.
     */
    public void initRefreshView(XRefreshView view, XRefreshView.XRefreshViewListener listener) {
        refreshView.setPullRefreshEnable(true);
        view.setPullLoadEnable(true);
        view.setMoveHeadWhenDisablePullRefresh(true);
        view.setMoveForHorizontal(true);
        view.setAutoRefresh(false);
        view.setXRefreshViewListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes to the front, including on return from
        // OrderDetailActivity, so the list is reloaded for the current range.
        HttpParams params = new HttpParams();
        params.put("customerId", customerId);
        params.put("saleDateO", startDate);
        params.put("saleDateC", endDate);
        loadOrders(params);
    }

    /**
     * week runs from 0 for Sunday to 6 for Saturday. For example, 3 sets 周三. A value outside 0–6
     * leaves the previous weekday label untouched.
     */
    private void setFromDate(String year, String month, String day, int week) {
        yearFromView.setText(year + "年");
        monthFromView.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                weekFromView.setText("周日");
                break;
            case 1:
                weekFromView.setText("周一");
                break;
            case 2:
                weekFromView.setText("周二");
                break;
            case 3:
                weekFromView.setText("周三");
                break;
            case 4:
                weekFromView.setText("周四");
                break;
            case 5:
                weekFromView.setText("周五");
                break;
            case 6:
                weekFromView.setText("周六");
                break;
        }
    }

    private void findViews() {
        dateChooseLayout = (RelativeLayout) findViewById(R.id.choose_date_rl);
        yearFromView = (TextView) findViewById(R.id.choose_year_from);
        monthFromView = (TextView) findViewById(R.id.choose_month_from);
        weekFromView = (TextView) findViewById(R.id.choose_week_from);
        yearToView = (TextView) findViewById(R.id.choose_year_to);
        monthToView = (TextView) findViewById(R.id.choose_month_to);
        weekToView = (TextView) findViewById(R.id.choose_week_to);
        orderListView = (ListView) findViewById(R.id.consumption_detail_list);
        refreshView = (XRefreshView) findViewById(R.id.consumption_detail_list_refresh);
        emptyView = findViewById(R.id.icd_default);
        emptyImage = (ImageView) findViewById(R.id.iv_default_image);
        emptyText = (TextView) findViewById(R.id.tv_default_text);
        // The image and text of the empty placeholder are fixed here, once, for every empty or
        // failed load.
        emptyImage.setImageResource(R.drawable.default_booking_image);
        emptyText.setText("暂无数据");
    }

    /**
     * Same mapping as setFromDate, applied to the end-of-range labels.
     */
    private void setToDate(String year, String month, String day, int week) {
        yearToView.setText(year + "年");
        monthToView.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                weekToView.setText("周日");
                break;
            case 1:
                weekToView.setText("周一");
                break;
            case 2:
                weekToView.setText("周二");
                break;
            case 3:
                weekToView.setText("周三");
                break;
            case 4:
                weekToView.setText("周四");
                break;
            case 5:
                weekToView.setText("周五");
                break;
            case 6:
                weekToView.setText("周六");
                break;
        }
    }

    /**
     * Sets both ends of the range to the current day. Calendar.MONTH is zero-based, so it is
     * raised by one; March gives 2, then 3, which shows as "3月". DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, and subtracting one matches the 0–6 switch. A Wednesday gives 4,
     * then 3, which shows as 周三.
     */
    private void initDefaultDates() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DATE);
        int week = c.get(Calendar.DAY_OF_WEEK) - 1;

        yearFromView.setText(year + "年");
        yearToView.setText(year + "年");
        monthFromView.setText(month + "月" + day + "日");
        monthToView.setText(month + "月" + day + "日");
        switch (week) {
            case 0:
                weekToView.setText("周日");
                weekFromView.setText("周日");
                break;
            case 1:
                weekToView.setText("周一");
                weekFromView.setText("周一");
                break;
            case 2:
                weekToView.setText("周二");
                weekFromView.setText("周二");
                break;
            case 3:
                weekToView.setText("周三");
                weekFromView.setText("周三");
                break;
            case 4:
                weekToView.setText("周四");
                weekFromView.setText("周四");
                break;
            case 5:
                weekToView.setText("周五");
                weekFromView.setText("周五");
                break;
            case 6:
                weekToView.setText("周六");
                weekFromView.setText("周六");
                break;
        }
        // Start and end are the same day, so the first request covers only today.
        startDate = DateUtils.formatDate(year, month, day);
        endDate = DateUtils.formatDate(year, month, day);

        HttpParams params = new HttpParams();
        params.put("customerId", customerId);
        params.put("saleDateO", startDate);
        params.put("saleDateC", endDate);
        // This load and the one in onResume both use the same params, so the screen can request
        // today's orders twice while opening.
        loadOrders(params);
    }

    @Override
    public void onRefresh(boolean isSilence) {

    }

    @Override
    public void onHeaderMove(double moveFraction, int whichDirection) {

    }

    @Override
    public void onLoadMore(boolean isSilence) {
        // Posted to the handler with a 1 ms delay rather than run inline, so stopLoadMore() runs only after
        // this callback has returned.
        new Handler().postDelayed(new Runnable() {
            public void run() {

                refreshView.stopLoadMore();

            }
        }, 1);
    }

    /**
     * Refreshes the current range without the loading dialog. Unlike loadOrders, it keeps the
     * ListView's adapter where possible and changes only the list contents. The header is stopped
     * on both success and error, so the spinner does not stay visible.
     */
    @Override
    public void onRefresh() {
        final HttpParams params = new HttpParams();
        params.put("customerId", customerId);
        params.put("saleDateO", startDate);
        params.put("saleDateC", endDate);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/crm/v2/selectSaleOrderCustomerById", this, params, new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        refreshView.stopRefresh();
                        refreshView.restoreLastRefreshTime(refreshView.getLastRefreshTime());
                    }

                    @Override
                    public void onSuccess(String data) {
                        LogUtils.log("data", data);
                        CustomerOrderDetailBean bean = JsonUtils.fromJson(data, CustomerOrderDetailBean.class);
                        // When the response has no bean or no val, the shown rows are left as they
                        // were and only the header is stopped.
                        if (bean != null && bean.getVal() != null) {
                            // loadOrders can leave orderList null when a response lacks val. A new
                            // list is created here, and the old adapter is dropped because it
                            // wraps the old reference.
                            if (orderList == null) {
                                orderList = new ArrayList<CustomerOrderDetailBean.ValBean>();
                                adapter = null;
                            }
                            // Clearing and refilling keep the same list object, so the adapter and
                            // the click handler see the new rows without being replaced.
                            orderList.clear();
                            orderList.addAll(bean.getVal());
                            if (adapter == null) {
                                adapter = new CommonAdapter<CustomerOrderDetailBean.ValBean>(mBaseActivity, orderList, R.layout.layout_consumption_order_detail_list_item, new OrderDetailItemConverter());
                                orderListView.setAdapter(adapter);
                            }
                            adapter.notifyDataSetChanged();
                            // For example, a refresh that returns zero orders hides the rows and
                            // shows the placeholder.
                            emptyView.setVisibility(orderList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                        refreshView.stopRefresh();
                        refreshView.restoreLastRefreshTime(refreshView.getLastRefreshTime());
                    }
                });
            }
        }, 1);
    }

    /**
     * The picker returns year, month, day and weekday for each end of the range. The labels use
     * the picker's own weekday, and the request dates are built from the numeric fields.
     */
    @Override
    public void onDateSelected(DateRange date) {
        DateBean.Day start = date.getStartDay();
        DateBean.Day end = date.getEndDay();
        setFromDate(start.getYear(), start.getMonth(), start.getDay(), start.getWeek());
        setToDate(end.getYear(), end.getMonth(), end.getDay(), end.getWeek());
        // The picker's fields are strings and are parsed to int for formatDate. A field that is
        // not a number would throw NumberFormatException here.
        startDate = DateUtils.formatDate(Integer.parseInt(start.getYear()), Integer.parseInt(start.getMonth()),
                Integer.parseInt(start.getDay()));
        endDate = DateUtils.formatDate(Integer.parseInt(end.getYear()), Integer.parseInt(end.getMonth()),
                Integer.parseInt(end.getDay()));
        HttpParams params = new HttpParams();
        params.put("customerId", customerId);
        params.put("saleDateO", startDate);
        params.put("saleDateC", endDate);
        loadOrders(params);
    }
}
