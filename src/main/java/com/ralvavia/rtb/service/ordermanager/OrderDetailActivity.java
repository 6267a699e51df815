/*
 * Shows one sale order fetched from the server: a header with customer, time, order number and
 * status, a block of payment summary rows, and a list of either service items or sold cards with
 * their staff. onResume and refreshNet call loadOrderDetail, which stores a successful response in
 * orderDetail and renders it through bindOrderDetail. The adapters built there report edited staff
 * bonus and commission through listeners to submitItemEmployees or submitCardEmployees, which post
 * them to the server. isManager, set in initViews from the stored role, is passed to those
 * adapters and decides whether the void button shows. Voiding goes through a confirm dialog to
 * cancelOrder, which on success returns result 1002 and closes the screen.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.service.ordermanager.adapter.CardAdapterListeners;
import com.ralvavia.rtb.service.ordermanager.adapter.ItemAdapterListeners;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderCardAdapter;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderItemAdapter;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.service.ordermanager.modle.RequestUpdateByBonusAmount;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DimenUtils;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.iv_head_up_gender)
    ImageView ivCustomerGender;
    @BindView(R.id.iv_header_up_star_level)
    ImageView ivCustomerStarLevel;
    //顾客名字
    @BindView(R.id.tv_herder_up_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_header_up_constellation)
    TextView tvCustomerConstellation;
    @BindView(R.id.tv_header_up_time)
    TextView tvTime;
    //订单号
    @BindView(R.id.tv_header_down_order_id)
    TextView tvOrderId;
    //全部项目(共1项)
    @BindView(R.id.tv_header_down_all_items)
    TextView tvOrderAllItems;
    //订单状态
    @BindView(R.id.tv_header_down_order_status)
    TextView tvOrderStatus;
    //货款合计
    @BindView(R.id.ll_total_price_of_goods)
    LinearLayout llTotalPriceOfGoods;
    //货款合计金额
    @BindView(R.id.tv_total_price_of_goods)
    TextView tvTotalPriceOfGoods;
    //会员卡扣款
    @BindView(R.id.ll_savings_card_payment)
    LinearLayout llSavingsCardPayment;
    //会员卡扣款金额
    @BindView(R.id.tv_savings_card_payment)
    TextView tvSavingsCardPayment;
    //卡金额
    @BindView(R.id.ll_card_amount)
    LinearLayout llCardAmount;
    //卡金额
    @BindView(R.id.tv_card_amount)
    TextView tvCardAmount;
    //记次卡扣款
    @BindView(R.id.ll_record_card_payment)
    LinearLayout llRecordCardPayment;
    @BindView(R.id.ll_jing_li_qian_dan)
    LinearLayout llJingLiQianDan;
    @BindView(R.id.tv_record_card_payment)
    TextView tvRecordCardPayment;
    /**
     * 经理签单
     */
    @BindView(R.id.tv_ll_jing_li_qian_dan)
    TextView tvLlJingLiQianDan;
    //现金支付
    @BindView(R.id.ll_cash_payment)
    LinearLayout llCashPayment;
    //现金支付金额
    @BindView(R.id.tv_cash_payment)
    TextView tvCashPayment;
    //总计
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    /**
     * Order id read from the "SaleOrderId" extra; sent as SaleOrderId in the detail query and as
     * ID in the void and bonus update requests.
     */
    private String saleOrderId;
    /**
     * Last detail whose ret was "0"; bindOrderDetail renders only the first entry of its val list.
     */
    private OrderDetailResponse orderDetail;
    /**
     * Count of visible summary rows, reset to zero and rebuilt on each bind; bindOrderDetail sets
     * llOrderSummary's height from it at 33 dp per row.
     */
    private int summaryRowCount = 0;
    /**
     * Parsed with Long.parseLong in bindOrderDetail, so a missing or non-numeric value leaves the
     * header time empty.
     */
    private String settleTime;
    private String roleName = "";
    /**
     * True only when the role name is 店主; both adapters receive it and the void button needs it.
     */
    private boolean isManager = false;
    @BindView(R.id.ll_order_summary)
    LinearLayout llOrderSummary;
    //作废
    @BindView(R.id.tv_order_invalid)
    TextView tvOrderInvalid;
    /**
     * Looked up with findViewById on every bind instead of being bound with the fields above.
     */
    RecyclerView orderItemRecycler;
    /**
     * Views of the detail page that OrderDetailActivity_ViewBinding binds besides the ones above.
     */
    TextView tvBillingTime;
    TextView tvBalanceTime;
    TextView tvAbandonTime;
    TextView tvTotalAmountLabel;
    TextView tvCardUseAmountLabel;
    TextView tvCardUseAmount;
    RecyclerView rvProjectAll;
    TextView tv_header_up_comment;
    View v_window_bg;
    View bg_keyboard;
    /**
     * Number keyboard of the amount field being edited in an employee row; the row's adapter
     * creates it on each tap.
     */
    public KeyboardUtil keyboardUtil;

    /**
     * 加载订单详情
     */
    private void loadOrderDetail() {
        // Called from onResume and refreshNet, so the detail is fetched again each time the screen
        // returns, the network is retried or a line's staff or commission is saved.
        dialogAppLoading.show();
        // The query carries only the order id.
        Map<String, String> params = new HashMap<>();
        params.put("SaleOrderId", saleOrderId);
        ApiClient.getInstance()
                .querySaleOrderDetail(params, new Callback<OrderDetailResponse>() {
                    @Override
                    public void onFailure(Call<OrderDetailResponse> httpCall, Throwable t) {
                        dialogAppLoading.dismiss();
                    }

                    @Override
                    public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                        OrderDetailResponse detailResponse = response.body();
                        // Only a non-null body whose ret is "0" replaces orderDetail; any other
                        // result keeps the previous detail and views as they were.
                        if (detailResponse != null && "0".equals(detailResponse.getRet())) {
                            orderDetail = detailResponse;
                            // An exception while binding stops the remaining view updates but does
                            // not skip the dismiss below.
                            try {
                                bindOrderDetail();
                            } catch (Exception e) {

                            }
                        }
                        // Reached for every response that arrives, whether or not ret was "0";
                        // onFailure dismisses the loading dialog for transport errors.
                        dialogAppLoading.dismiss();
                    }
                });
    }

    /**
     * 修改项目员工奖金金额
     */
    private void submitItemEmployees(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> list) {
        // Each employee of the edited item line becomes one request bean carrying the employee id,
        // bonus, commission and the order-employee row id, with the order id set once on the
        // request; the whole list is sent in one update call.
        try {
            RequestUpdateByBonusAmount request = new RequestUpdateByBonusAmount();
            request.setID(saleOrderId);
            ArrayList<RequestUpdateByBonusAmount.OmSaleorderServiceEmployeeBean> emps = new ArrayList<>();
            RequestUpdateByBonusAmount.OmSaleorderServiceEmployeeBean bean;
            for (OrderDetailResponse.ValBean.OrderEmployeeListBean e : list) {
                bean = new RequestUpdateByBonusAmount.OmSaleorderServiceEmployeeBean();
                bean.setHr_employee_ID(e.getHrEmployeeId());
                bean.setBonusAmount(e.getBonusAmount());
                bean.setCommisionAmount(e.getCommisionAmount());
                bean.setId(e.getOrderEmployeeId());
                emps.add(bean);
            }
            request.setOmSaleorderServiceEmployee(emps);

            ApiClient.getInstance()
                    .updateByBonusAmount(request, new ResponseCallback() {
                        // Nothing happens on success; the rows keep the values as edited until the
                        // next reload.
                        protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {

                        }

                        // A server-side failure shows the message returned in the response.
                        protected void handleError(Call<BaseResponse> call, BaseResponse response) {
                            ToastUtils.show(OrderDetailActivity.this, response.getMsg());
                        }

                        // Code errors are routed to handleError by casting the body to
                        // BaseResponse.
                        @Override
                        protected void onCodeErr(Call call, Object o) {
                            handleError(call, (BaseResponse) o);
                        }

                        @Override
                        protected void onSuccess(Call call, Object o) {
                            handleSuccess(call, (BaseResponse) o);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * Fills header, summary rows and the item or card list from the first val entry; the summary
     * rows are set in two passes, first by amount and then by what the order contains, with
     * summaryRowCount kept in step with visibility.
     */
    private void bindOrderDetail() {
        // An empty or missing val list leaves every view as it was.
        if (orderDetail == null || orderDetail.getVal() == null || orderDetail.getVal().size() <= 0)
            return;
        OrderDetailResponse.ValBean val = orderDetail.getVal().get(0);
        /**
         * header
         */
        //时间
        try {
            settleTime = val.getSettleTime();
            // The text is read as epoch milliseconds and formatted with the weekday, then 星期 is
            // shortened to 周, so a Monday ends as "周一"; any parse or format failure blanks the
            // time.
            tvTime.setText(DateUtils.formatTimestamp(Long.parseLong(settleTime), DateUtils.getFormat("yyyy.MM.dd EEEE HH:mm")).replaceAll("星期", "周"));
        } catch (Exception e) {
            tvTime.setText("");
        }
        //顾客姓名
        tvCustomerName.setText(val.getCustomerName());
        //性别
        if (TextUtils.isEmpty(val.getCustomerGener())) {
            ivCustomerGender.setVisibility(View.INVISIBLE);
        } else {
            ivCustomerGender.setVisibility(View.VISIBLE);
            // "0" picks the women drawable, any other non-empty value the man drawable.
            ivCustomerGender.setImageResource("0".equals(val.getCustomerGener()) ? R.drawable.women : R.drawable.man);
        }
        //星座
        if (TextUtils.isEmpty(val.getConstellation())) {
            tvCustomerConstellation.setVisibility(View.INVISIBLE);
        } else {
            tvCustomerConstellation.setVisibility(View.VISIBLE);
            tvCustomerConstellation.setText(val.getConstellation());
        }
        //星级
        ivCustomerStarLevel.setVisibility("1".equals(val.getCustomerStaryn()) ? View.VISIBLE : View.GONE);
        tvOrderId.setText(val.getSeqcode());
        // Shows the item count from the detail, e.g. size 3 gives "(共3项)".
        tvOrderAllItems.setText("(共" + val.getSize() + "项)");
        //订单状态：2-订单已作废，其余-订单已完成
        tvOrderStatus.setText("2".equals(val.getSettleyn()) ? "订单已作废" : "订单已完成");
        // Colour follows the same "2" test as the status text.
        tvOrderStatus.setTextColor("2".equals(val.getSettleyn()) ? getResources().getColor(R.color.colorexplainleveltext) : getResources().getColor(R.color.position_status_on));

        /**
         * summary info
         */
        summaryRowCount = 0;
        //货款合计
        if (TextUtils.isEmpty(val.getmTotalPriceOfGoods()) || "0".equals(val.getmTotalPriceOfGoods()) || "0.00".equals(val.getmTotalPriceOfGoods()) || "0.0000".equals(val.getmTotalPriceOfGoods())) {
            // Empty text or exactly "0", "0.00" or "0.0000" counts as zero and hides the row;
            // every summary row below uses this test, and only rows made visible add to
            // summaryRowCount.
            llTotalPriceOfGoods.setVisibility(View.GONE);
        } else {
            llTotalPriceOfGoods.setVisibility(View.VISIBLE);
            tvTotalPriceOfGoods.setText("¥" + MoneyUtils.format(val.getmTotalPriceOfGoods()));
            summaryRowCount++;
        }

        //卡综合金额
        if (TextUtils.isEmpty(val.getmCardAmount()) || "0".equals(val.getmCardAmount()) || "0.00".equals(val.getmCardAmount()) || "0.0000".equals(val.getmCardAmount())) {
            llCardAmount.setVisibility(View.GONE);
        } else {
            llCardAmount.setVisibility(View.VISIBLE);
            tvCardAmount.setText("¥" + MoneyUtils.format(val.getmCardAmount()));
            summaryRowCount++;
        }

        //记次卡扣款
        if (TextUtils.isEmpty(val.getmRecordCardPayment()) || "0".equals(val.getmRecordCardPayment()) || "0.00".equals(val.getmRecordCardPayment()) || "0.0000".equals(val.getmRecordCardPayment())) {
            llRecordCardPayment.setVisibility(View.GONE);
        } else {
            llRecordCardPayment.setVisibility(View.VISIBLE);
            // This value is a number of uses, so it is shown with 次 and no money format.
            tvRecordCardPayment.setText(val.getmRecordCardPayment() + "次");
            summaryRowCount++;
        }

        // 经理签单
        if (TextUtils.isEmpty(val.getmAnagerSignature()) || "0".equals(val.getmAnagerSignature()) || "0.00".equals(val.getmAnagerSignature()) || "0.0000".equals(val.getmAnagerSignature())) {
            llJingLiQianDan.setVisibility(View.GONE);
        } else {
            llJingLiQianDan.setVisibility(View.VISIBLE);
            // Shown as a count with 次, like the record card row.
            tvLlJingLiQianDan.setText(val.getmAnagerSignature() + "次");
            summaryRowCount++;
        }


        //会员卡扣款
        if (TextUtils.isEmpty(val.getmSavingsCardPayment()) || "0".equals(val.getmSavingsCardPayment()) || "0.00".equals(val.getmSavingsCardPayment()) || "0.0000".equals(val.getmSavingsCardPayment())) {
            llSavingsCardPayment.setVisibility(View.GONE);
        } else {
            llSavingsCardPayment.setVisibility(View.VISIBLE);
            tvSavingsCardPayment.setText("¥" + MoneyUtils.format(val.getmSavingsCardPayment()));
            summaryRowCount++;
        }
        //现金支付
        if (TextUtils.isEmpty(val.getmCashPayment()) || "0".equals(val.getmCashPayment()) || "0.00".equals(val.getmCashPayment()) || "0.0000".equals(val.getmCashPayment())) {
            llCashPayment.setVisibility(View.GONE);
        } else {
            llCashPayment.setVisibility(View.VISIBLE);
            tvCashPayment.setText("¥" + MoneyUtils.format(val.getmCashPayment()));
            summaryRowCount++;
        }

        //总计
        tvTotalAmount.setText("¥ " + MoneyUtils.format(val.getmRealIncome()));
        //项目、卡
        List<OrderDetailResponse.ValBean.SaleOrderItemListBean> saleOrderItemList = val.getSaleOrderItemList();
        List<OrderDetailResponse.ValBean.SaleOrderCardListBean> saleOrderCardList = val.getSaleOrderCardList();
        orderItemRecycler = (RecyclerView) findViewById(R.id.rv_project);
        // An order with items takes this branch and ignores any card list; the card branch runs
        // only when items are null or empty.
        if (saleOrderItemList != null && saleOrderItemList.size() > 0) {
            OrderItemAdapter adapter = new OrderItemAdapter(this, saleOrderItemList, val.getSettleyn(), isManager);
            orderItemRecycler.setLayoutManager(new LinearLayoutManager(this));
            orderItemRecycler.setAdapter(adapter);
            adapter.setItemEmployeeListener(new ItemAdapterListeners.ItemEmployeeListener() {
                @Override
                public void onItemEmployeesChanged(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> list) {
                    submitItemEmployees(list);
                }
            });

            //同时，显示货款合计
            if (llTotalPriceOfGoods.getVisibility() == View.GONE) {
                // The goods total row always shows for item orders; when the first pass hid it as
                // zero it is counted now and shows the amount, or ¥ with "0" formatted when the
                // amount is empty.
                summaryRowCount++;
                tvTotalPriceOfGoods.setText("¥" + MoneyUtils.format(TextUtils.isEmpty(val.getmTotalPriceOfGoods()) ? "0" : val.getmTotalPriceOfGoods()));
            }
            llTotalPriceOfGoods.setVisibility(View.VISIBLE);
            //按各项目的支付卡类型显示扣款行
            for (int i = 0; i < saleOrderItemList.size(); i++) {
                // Only the first payment of each item decides its row: card type "1" brings up the
                // member card row and "2" the count card row, other types add nothing, and the
                // GONE checks count each row at most once however many items share a type.
                List<OrderDetailResponse.ValBean.SaleOrderItemListBean.SaleOrderPaymentListBean> saleOrderPaymentList = saleOrderItemList.get(i).getSaleOrderPaymentList();
                if (saleOrderPaymentList != null && saleOrderPaymentList.size() > 0) {
                    OrderDetailResponse.ValBean.SaleOrderItemListBean.SaleOrderPaymentListBean cardBen = saleOrderPaymentList.get(0);
                    cardBen.getCardName();
                    //1.会员卡
                    if ("1".equals(cardBen.getCardType())) {
                        if (llSavingsCardPayment.getVisibility() == View.GONE) {
                            summaryRowCount++;
                            tvSavingsCardPayment.setText("¥" + MoneyUtils.format(TextUtils.isEmpty(val.getmSavingsCardPayment()) ? "0" : val.getmSavingsCardPayment()));
                        }
                        llSavingsCardPayment.setVisibility(View.VISIBLE);
                        //2.次数卡
                    } else if ("2".equals(cardBen.getCardType())) {
                        if (llRecordCardPayment.getVisibility() == View.GONE) {
                            summaryRowCount++;
                            tvRecordCardPayment.setText((TextUtils.isEmpty(val.getmRecordCardPayment()) ? "0" : val.getmRecordCardPayment()) + "次");
                        }
                        llRecordCardPayment.setVisibility(View.VISIBLE);
                    }
                }
            }
            //店主可作废尚未作废的订单
            if ((isManager && !"2".equals(val.getSettleyn()))) {
                // Shown only to the 店主 role and only when the order is not voided; initViews hid
                // it, so card orders and other roles never see it.
                tvOrderInvalid.setVisibility(View.VISIBLE);
            }
        } else if (saleOrderCardList != null) {
            OrderCardAdapter adapter = new OrderCardAdapter(this, saleOrderCardList, val.getSettleyn(), isManager);
            orderItemRecycler.setLayoutManager(new LinearLayoutManager(this));
            orderItemRecycler.setAdapter(adapter);

            adapter.setCardEmployeeListener(new CardAdapterListeners.CardEmployeeListener() {
                @Override
                public void onCardEmployeesChanged(List<OrderDetailResponse.ValBean.SaleOrderCardListBean.OrderEmployeeListBeanX> list) {
                    submitCardEmployees(list);
                }
            });

            if (llTotalPriceOfGoods.getVisibility() == View.VISIBLE) {
                // Card orders hide the goods total row, so a count added for it in the first pass
                // is taken back here.
                summaryRowCount--;
            }
            //卡项
            if (llCardAmount.getVisibility() == View.GONE && saleOrderCardList.size() > 0) {
                // With at least one card and a hidden card amount row, the row is counted and
                // filled, "0" standing in for an empty amount.
                summaryRowCount++;
                tvCardAmount.setText("¥" + MoneyUtils.format(TextUtils.isEmpty(val.getmCardAmount()) ? "0" : val.getmCardAmount()));
            }
            llTotalPriceOfGoods.setVisibility(View.GONE);
            for (int i = 0; i < saleOrderCardList.size(); i++) {
                // Makes the card amount row visible when the list has entries; an empty list
                // leaves it as the first pass set it.
                llCardAmount.setVisibility(View.VISIBLE);
            }

        }

        ViewGroup.LayoutParams layoutParams = llOrderSummary.getLayoutParams();
        // Height follows the visible row count; for example goods total, member card and cash rows
        // give 3 × 33 = 99 dp converted to pixels.
        layoutParams.height = DimenUtils.dp2px(this, summaryRowCount * 33);
        llOrderSummary.setLayoutParams(layoutParams);
    }

    /**
     * 提交卡员工信息
     */
    private void submitCardEmployees(List<OrderDetailResponse.ValBean.
            SaleOrderCardListBean.OrderEmployeeListBeanX> list) {
        // Same request shape as submitItemEmployees, built from a card line's employees;
        // commission comes from getCommisionamount on these beans.
        try {
            RequestUpdateByBonusAmount request = new RequestUpdateByBonusAmount();
            request.setID(saleOrderId);
            ArrayList<RequestUpdateByBonusAmount.OmSaleorderServiceEmployeeBean> emps = new ArrayList<>();
            RequestUpdateByBonusAmount.OmSaleorderServiceEmployeeBean bean;
            for (OrderDetailResponse.ValBean.SaleOrderCardListBean.OrderEmployeeListBeanX e : list) {
                bean = new RequestUpdateByBonusAmount.OmSaleorderServiceEmployeeBean();
                bean.setHr_employee_ID(e.getHrEmployeeId());
                bean.setBonusAmount(e.getBonusAmount());
                bean.setCommisionAmount(e.getCommisionamount());
                bean.setId(e.getOrderEmployeeId());
                emps.add(bean);
            }
            request.setOmSaleorderServiceEmployee(emps);

            ApiClient.getInstance()
                    .updateByBonusAmount(request, new ResponseCallback() {
                        protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {

                        }

                        protected void handleError(Call<BaseResponse> call, BaseResponse response) {
                            ToastUtils.show(OrderDetailActivity.this, response.getMsg());
                        }

                        @Override
                        protected void onCodeErr(Call call, Object o) {
                            handleError(call, (BaseResponse) o);
                        }

                        @Override
                        protected void onSuccess(Call call, Object o) {
                            handleSuccess(call, (BaseResponse) o);
                        }
                    });
        } catch (Exception e) {
        }
    }

    /**
     * 作废
     */
    private void cancelOrder() {
        // The loading dialog is dismissed in complete, after the base class's own complete runs.
        dialogAppLoading.show();
        Map<String, String> params = new HashMap<>();
        params.put("ID", saleOrderId);

        // The map is serialized by Gson to a JSON object holding only ID.
        String strJson = new Gson().toJson(params);
        ApiClient.getInstance()
                .invalidSaleOrder(strJson, new ResponseCallback() {
                    protected void handleSuccess(Call<BaseResponse> call, BaseResponse response) {
                        ToastUtils.show(OrderDetailActivity.this, response.getMsg());
                        // Result code 1002 is handed to the caller before the screen closes.
                        setResult(1002);
                        finish();
                    }

                    protected void handleError(Call<BaseResponse> call, BaseResponse response) {
                        ToastUtils.show(OrderDetailActivity.this, response.getMsg());
                    }

                    @Override
                    protected void complete() {
                        super.complete();
                        dialogAppLoading.dismiss();
                    }

                    @Override
                    protected void onCodeErr(Call call, Object o) {
                        handleError(call, (BaseResponse) o);
                    }

                    @Override
                    protected void onSuccess(Call call, Object o) {
                        handleSuccess(call, (BaseResponse) o);
                    }
                });
    }

    /**
     * Settle time of the order shown (epoch milliseconds as text): from the intent until the detail
     * has loaded, then from the detail.
     */
    public String getSettleTime() {
        return settleTime;
    }

    @Override
    protected String getSubTitleName() {
        // Subtitle comes from the stored preferences on each call.
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.order_detail_title);
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra returns null for a missing extra, so both fields may start as null.
        saleOrderId = intent.getStringExtra("SaleOrderId");
        settleTime = intent.getStringExtra("settleTime");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        roleName = RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRole());
        // Every branch hides the void button; only 店主 sets isManager, which bindOrderDetail later
        // needs before it shows the button.
        switch (roleName) {
            case "店主":
                tvOrderInvalid.setVisibility(View.INVISIBLE);

                isManager = true;
                break;
            case "总监":
            case "店长":
            case "店员":
                tvOrderInvalid.setVisibility(View.INVISIBLE);

                isManager = false;
                break;
            default:
                tvOrderInvalid.setVisibility(View.INVISIBLE);

                isManager = false;
                break;
        }
    }

    /**
     * 是否应该隐藏键盘
     *
     * @return 结果
     */
    @Override
    protected boolean isShouldHideKeyboard() {
        return true;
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
    protected void onResume() {
        // Loading here means the detail is fetched again each time the screen comes back to the
        // front.
        super.onResume();
        //从网络拉取订单详情
        loadOrderDetail();
    }

    @Override
    protected void onRightBtnClickedListener() {

    }


    @OnClick({R.id.tv_order_invalid})
    public void onViewClicked(View view) {
        new Intent();
        switch (view.getId()) {
            case R.id.tv_order_invalid:
                //作废当前订单
                final DialogFragmentGeneralShow dialog = new DialogFragmentGeneralShow();
                //设置类型
                dialog.setViewType(2);
                //设置文字
                dialog.setTvMessageMsg("是否作废此条订单信息，作废后此订单的数据不再计入营业统计中！");
                // Dialog type 2 with a warning that a voided order no longer counts in business
                // statistics, plus confirm and cancel labels.
                dialog.setSureMsg("确认");
                dialog.setTvCancelMsg("取消");

                //监听
                dialog.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm closes the dialog and then starts the void request; cancel below
                        // only closes it.
                        dialog.dismiss();
                        cancelOrder();
                    }
                });
                dialog.setTvCancelOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // Shown through the support fragment manager with a fixed tag.
                dialog.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");

                break;
            default:
                break;
        }
    }

    @Override
    public void refreshNet() {
        // A network retry reloads the detail after the base class's refresh handling.
        super.refreshNet();

        //从网络拉取订单详情
        loadOrderDetail();
    }


}
