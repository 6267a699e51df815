/*
 * Shows one sale order on the paying-bill screen and lets staff edit its items before payment.
 * handleIntent supplies the order id, initViews wires a BillListPresenter and a BillItemAdapter2,
 * and the presenter's order load comes back through onOrderLoaded, which fills the customer header
 * and the item list. When onItemEdit is called for an item, it opens a quantity and amount panel
 * driven by a number keyboard. The panel's OK button writes the quantity and typed amount into the
 * shared orderDetail item and hands the change to the presenter. Screens started with request code
 * 1 lead back to either a reload of the order or, for a picked customer, presenter.setCustomer.
 */
package com.ralvavia.rtb.payingbill;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.customer.activity.CustomerAddOrModifyActivity;
import com.ralvavia.rtb.customer.activity.CustomerChooseCardListActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.customer.bean.CustomerSearchBean;
import com.ralvavia.rtb.payingbill.activity.adapter.BillItemAdapter2;
import com.ralvavia.rtb.payingbill.model.ResponseOrderDetailModel;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.MoneyUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.MoneyValueFilter;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

public class BillListDetailsNewActivity extends BaseWithTitleBarActivity implements BillListContract.BillListView {

    @BindView(R.id.tv_add_new_card)
    TextView tvAddNewCard;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.rc_bill_list_details_item)
    RecyclerView rcBillListDetailsItem;
    @BindView(R.id.tv_confirm_payment)
    TextView tvConfirmPayment;
    @BindView(R.id.tv_customer_name)
    TextView tvCustomerName;
    @BindView(R.id.tv_customer_code)
    TextView tvCustomerCode;
    @BindView(R.id.tv_customer_gender)
    ImageView tvCustomerGender;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;
    @BindView(R.id.star)
    ImageView star;
    @BindView(R.id.tv_bill_id)
    TextView tvBillId;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.rl_pay_bill_customer_info)
    RelativeLayout rlPayBillCustomerInfo;
    @BindView(R.id.rl_pay_bill_id_info)
    RelativeLayout rlPayBillIdInfo;
    @BindView(R.id.im_customer_arrow)
    ImageView imCustomerArrow;
    @BindView(R.id.v_popup)
    View mVPopup;
    @BindView(R.id.ll_basesalary_select)
    LinearLayout llBasesalarySelect;
    @BindView(R.id.v_window_bg)
    View vWindowBg;

    //选择计价单位相关
    @BindView(R.id.tv_buy_count)
    TextView tvBuyCount;
    @BindView(R.id.ed_salary)
    EditText edSalary;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;

    //数字键盘
    private KeyboardUtil keyboardUtil;
    /**
     * Created in initViews and shared with the adapter; order loads, item updates and removals,
     * customer changes and payment go through it.
     */
    private BillListPresenter presenter;
    /**
     * Starts as the intent value and is replaced by the loaded order's customer id; it is sent as
     * an extra to the card list screen.
     */
    private String customerId;
    private String customerName;
    private String saleOrderId;
    /**
     * The intent value is overwritten by the order's customer number once onOrderLoaded runs.
     */
    private String customerCode;
    private String customerGender;
    private String starYn;
    private BillItemAdapter2 adapter;
    /**
     * The last order delivered by onOrderLoaded. onItemEdit and the keyboard OK handler read and
     * write its item list in place, and the click handlers read its customer id, so an order must
     * be loaded before they run.
     */
    private ResponseOrderDetailModel.ValBean orderDetail;
    /**
     * Sent to ChooseProjectActivity as orderBuyCard; nothing in this class changes it from 1.
     */
    private int orderBuyCard = 1;
    private String constellation = "";//客户星座
    /**
     * Index into orderDetail.getOrderItem() of the item being edited; set by onItemEdit and read
     * by the keyboard OK handler.
     */
    private int position;
    /**
     * Quantity shown in the edit panel: it starts from the item's buyCount, the +/- buttons change
     * it, and the minus button never takes it below 0.
     */
    private int buyCount;
    /**
     * Per-unit price of the edited item after MoneyUtils.formatMoney; multiplied by buyCount it
     * gives the original price shown, e.g. 200 × 3 = 600.
     */
    private double unitPrice;
    /**
     * Recomputed only in onItemEdit, so the +/- buttons price each extra unit at the rate that
     * held when the panel opened.
     */
    private double discountedPrice;//项目折后价（单次项目售价 * 折扣率）
    /**
     * Only seeds salaryText when the panel opens; the amount that is saved is read back from
     * edSalary instead.
     */
    private double payAmount;//应付金额
    /**
     * Text pushed into edSalary by refreshPriceViews: set from payAmount when the panel opens, and
     * to discountedPrice × buyCount by the +/- buttons.
     */
    private String salaryText;//计价
    /**
     * Guards refreshPriceViews so the money-check TextWatcher is added to edSalary once, not on
     * every refresh.
     */
    private boolean salaryWatcherAdded;

    /**
     * Registers the keyboard's OK and cancel actions, and both hide the edit panel. It must run
     * before onItemEdit, which attaches the keyboard to edSalary.
     */
    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                // A quantity of 0, reached with the minus button, means delete: the item at
                // position is removed through the presenter instead of updated.
                if (buyCount <= 0) {
                    presenter.removeItem(position);
                } else {
                    // The new count and amount are written straight into the shared orderDetail
                    // item; presenter.updateItem is then called with the same index.
                    orderDetail.getOrderItem().get(position).setBuyCount(buyCount + "");

                    // An emptied amount box is saved as "0" rather than as an empty string.
                    if (TextUtils.isEmpty(edSalary.getText().toString())) {
                        orderDetail.getOrderItem().get(position).setPayAmount("0");
                    } else {
                        orderDetail.getOrderItem().get(position).setPayAmount(edSalary.getText().toString() + "");
                    }
                    presenter.updateItem(position, 1, -1);
                }
                llBasesalarySelect.setVisibility(View.GONE);
            }
        });
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                // Cancel writes nothing back; the panel values are reloaded from the item by the
                // next onItemEdit.
                llBasesalarySelect.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 计价界面
     *
     * @param position
     */
    @Override
    public void onItemEdit(int position) {
        // Opens the edit panel for one order item and loads its values into the panel fields. The
        // item at position must exist and its buyCount must parse as an int, or parseInt throws.
        llBasesalarySelect.setVisibility(View.VISIBLE);

        keyboardUtil.attachTo(edSalary);

        ResponseOrderDetailModel.ValBean.OrderItemBean orderItemBean = orderDetail.getOrderItem().get(position);
        this.position = position;
        buyCount = Integer.parseInt(orderItemBean.getBuyCount());
        unitPrice = Double.parseDouble(MoneyUtils.formatMoney(orderItemBean.getUnitPrice()));
        // A missing rate or exactly "100" means no discount; any other value goes through
        // ObjectUtils.formatDiscountRate and must then parse as a double.
        String disCountRate = "";
        if (TextUtils.isEmpty(orderItemBean.getDiscountRate())) {
            disCountRate = "100";
        } else if ("100".equals(orderItemBean.getDiscountRate())) {
            disCountRate = "100";
        } else {
            disCountRate = ObjectUtils.formatDiscountRate(orderItemBean.getDiscountRate());
        }
        double discount = 100;
        discount = Double.parseDouble(disCountRate);
        // The rate is a percentage: with unitPrice 200 and a rate of 85, discountedPrice = 0.85 ×
        // 200 = 170, which is then passed through MoneyUtils.formatMoney and parsed back.
        discountedPrice = (discount / 100) * unitPrice;
        discountedPrice = Double.parseDouble(MoneyUtils.formatMoney(discountedPrice + ""));
        payAmount = Double.parseDouble(MoneyUtils.formatMoney(orderItemBean.getPayAmount()));
        // Double-to-string concatenation gives forms like "170.0"; this is the amount shown before
        // any +/- press.
        salaryText = payAmount + "";
        refreshPriceViews();
    }

    @Override
    public void onOrderLoaded(ResponseOrderDetailModel.ValBean model, boolean isFinish) {
        // orderDetail is replaced even when isFinish is true, just before the activity closes.
        this.orderDetail = model;
        if (isFinish) {
            finish();
        } else {
            // These fields feed the extras of the card-list and add-project screens.
            customerId = model.getCustomerId();
            customerName = model.getCustomerName();
            customerCode = model.getCustomerNum();
            customerGender = model.getCustomerGener();//性别
            constellation = model.getConstellation();//客户星座
            starYn = model.getStarYn();

            // An empty customer name marks a walk-in order: placeholder name and number, no
            // gender, star or card button, and the arrow is shown. customerName must not be null
            // here.
            if (customerName.isEmpty()) {
                tvCustomerName.setText("散客");
                tvCustomerCode.setText("无编号");
                tvCustomerGender.setVisibility(View.GONE);
                tvConstellation.setVisibility(View.GONE);
                star.setVisibility(View.GONE);
                tvAddNewCard.setVisibility(View.GONE);
                imCustomerArrow.setVisibility(View.VISIBLE);
            } else {
                tvCustomerName.setText(model.getCustomerName());
                tvCustomerCode.setText(model.getCustomerNum());
                tvAddNewCard.setVisibility(View.VISIBLE);
                imCustomerArrow.setVisibility(View.GONE);
                tvCustomerGender.setVisibility(View.VISIBLE);
                star.setVisibility(View.VISIBLE);
            }
            // Runs after both branches, so a non-empty constellation is shown even for a walk-in
            // order.
            if (TextUtils.isEmpty(model.getConstellation())) {
                tvConstellation.setVisibility(View.GONE);
            } else {
                tvConstellation.setVisibility(View.VISIBLE);
                tvConstellation.setText(model.getConstellation());//客户星座
            }
            // Gender and star icons are set from the model in both cases; for a walk-in they stay
            // hidden.
            CardTypeTabUtil.setGenderIcon(model.getCustomerGener(), tvCustomerGender);
            CardTypeTabUtil.setStarIcon(model.getStarYn(), star);

            tvBillId.setText(model.getOrderNo());
            // The order's item count is filled into the bill_item_count format string.
            tvBillNumber.setText(String.format(getResources().getString(R.string.bill_item_count), model.getItemCount()));

            // The adapter receives the whole order and the full list is redrawn, since items may
            // have been added, removed or changed.
            adapter.setData(model);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(Object message) {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.paying_bill);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleName();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // saleOrderId is what initViews and refreshNet pass to loadOrderDetail. The customer code
        // key read here is "CustomerCode", not the "customer_code" key this screen sends.
        saleOrderId = intent.getStringExtra("saleOrderId");
        customerId = intent.getStringExtra("customerId");
        customerCode = intent.getStringExtra("CustomerCode");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_list_details;
    }

    @Override
    protected void initViews() {
        // Views are bound before the presenter and adapter are built, because the adapter is
        // attached to the bound RecyclerView.
        super.initViews();

        ButterKnife.bind(this);
        // Registered with the application's activity manager here and removed again in onDestroy.
        RtbApplication.getInstance().getActivityManager().addActivity(this);
        presenter = new BillListPresenter(this, this);
        // The adapter shares this same presenter instance with the activity.
        adapter = new BillItemAdapter2(this, presenter);
        rcBillListDetailsItem.setLayoutManager(new LinearLayoutManager(this));
        rcBillListDetailsItem.setAdapter(adapter);
        presenter.loadOrderDetail(saleOrderId, false);
        // The keyboard is set up here, and onItemEdit uses it, so it must exist before any item is
        // edited.
        initKeyboard();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // A network retry reloads the same order with the same false flag as the first load.
        presenter.loadOrderDetail(saleOrderId, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RtbApplication.getInstance().getActivityManager().removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 (card list, add project, customer picker) reloads the order; a customer
        // picked for a walk-in is put on it first. Code 4, from the new-customer screen, does not.
        if (requestCode == 1 && data != null && data.getSerializableExtra("customer") != null) {
            presenter.setCustomer(((CustomerSearchBean) data.getSerializableExtra("customer")).getId());
        } else if (requestCode == 1) {
            presenter.loadOrderDetail(saleOrderId, false);
        }
    }

    @OnClick({R.id.tv_add_new_card, R.id.tv_confirm_payment, R.id.rl_pay_bill_customer_info, R.id.tv_add_project, R.id.ll_basesalary_select, R.id.im_sub, R.id.im_add, R.id.bg_keyboard})
    public void onViewClicked(View view) {
        // Every view listed in @OnClick arrives here. ll_basesalary_select has no case, so a tap
        // on the panel itself is consumed with no action.
        switch (view.getId()) {
            case R.id.tv_add_new_card://领卡
                Intent agreeCy = new Intent();
                // An order without a customer id needs a customer first, so the creation screen
                // opens with request code 4, which onActivityResult does not act on.
                if (orderDetail.getCustomerId().isEmpty()) {
                    agreeCy.setClass(this, CustomerAddOrModifyActivity.class);
                    agreeCy.putExtra("OmSaleID", orderDetail.getSaleOrderId());
                    agreeCy.putExtra("add_or_modify", "add");
                    startActivityForResult(agreeCy, 4);
                } else{
                    // A known customer is sent to the card list with its details; request code 1
                    // makes the order reload on return.
                    agreeCy.setClass(this, CustomerChooseCardListActivity.class);
                    agreeCy.putExtra("customer_id", customerId);
                    agreeCy.putExtra("customer_code", customerCode);
                    agreeCy.putExtra("customer_name", customerName);
                    agreeCy.putExtra("customer_gener", customerGender);
                    agreeCy.putExtra("customer_staryn", starYn);
                    agreeCy.putExtra("customer_constellation", constellation);
                startActivityForResult(agreeCy, 1);}
                break;
            case R.id.tv_add_project://加项目
                Intent intent = new Intent(this, ChooseProjectActivity.class);
                // This uses the same request code 1 as the card list, so adding a project also
                // leads to an order reload.
                intent.putExtra("EXTRA_IS_ADD_RESERVATION", 2);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("customer_code", customerCode);
                intent.putExtra("customer_gener", customerGender);
                intent.putExtra("customer_staryn", starYn);
                intent.putExtra("customer_constellation", constellation);
                intent.putExtra("orderBuyCard", orderBuyCard);
                intent.putExtra("saleOrderId", saleOrderId);//订单号
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_confirm_payment:
                presenter.confirmPayment();
                break;
            case R.id.im_add:
                // Each press prices the new quantity at the discounted rate, e.g. 170 × 3 = 510,
                // and replaces any amount typed by hand.
                buyCount = buyCount + 1;
                salaryText = MoneyUtils.formatMoney(discountedPrice * buyCount + "");//进行小数位处理
                refreshPriceViews();
                break;
            case R.id.bg_keyboard:
                // Tapping the keyboard background closes the panel like cancel and saves nothing.
                llBasesalarySelect.setVisibility(View.GONE);
                break;
            case R.id.im_sub:
                // The quantity stops at 0; pressing OK at 0 then removes the item.
                if (buyCount > 0) {
                    buyCount = buyCount - 1;
                }
                salaryText = MoneyUtils.formatMoney(discountedPrice * buyCount + "");//进行小数位处理
                refreshPriceViews();
                break;
            case R.id.rl_pay_bill_customer_info:
                // Only a walk-in order (empty customer id) opens the customer picker; for a known
                // customer, tapping the header does nothing.
                if (orderDetail.getCustomerId().isEmpty()) {
                    Intent intent1 = new Intent(this, CustomerSystemActivity.class);
                    intent1.putExtra("saleOrderId", saleOrderId);
                    intent1.putExtra("EXTRA_IS_ADD_RESERVATION", 2);
                    startActivityForResult(intent1, 1);
                }
                break;
        }
    }

    /**
     * 刷新页面
     */
    private void refreshPriceViews() {
        // Shows the quantity, the amount and the original price together. The original price is
        // unitPrice × buyCount, e.g. 600, next to an amount of 510 at 85%.
        tvBuyCount.setText(buyCount + "");
        String s = MoneyUtils.formatMoney(unitPrice * buyCount + "");
        edSalary.setText(salaryText);
        tvOriginalPrice.setText(s);//显示折扣前的价格也就是最原始的价格
        // Moves the cursor to the end of the new text, so typing continues after it.
        edSalary.setSelection(salaryText.length());//后移光标
        // Two decimals, as MoneyUtils.formatMoney writes the amount: with one, the +/- amounts were refused and the
        // cursor placed past an empty box.
        edSalary.setFilters(new InputFilter[]{new MoneyValueFilter()
                .setDigits(2)});//设置入金金额小数位为2


        // The filter above is replaced on every call, but the watcher is added only the first
        // time.
        if (!salaryWatcherAdded) {
        salaryWatcherAdded = true;
        edSalary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change to the amount box is checked by ObjectUtils.checkMoneyInput,
                // including the text set by refreshPriceViews itself.
                ObjectUtils.checkMoneyInput(s, edSalary);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        }
    }
}
