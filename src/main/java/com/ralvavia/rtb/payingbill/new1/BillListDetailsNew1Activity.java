package com.ralvavia.rtb.payingbill.new1;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.activity.ChooseProjectActivity;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;
import com.ralvavia.rtb.payingbill.model.BillListDetailsNew1Response;
import com.ralvavia.rtb.payingbill.model.CustomerCzCardBean;
import com.ralvavia.rtb.payingbill.ui.adapter.BillListDetailsAdapter;
import com.ralvavia.rtb.util.CardTypeTabUtil;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * 结账: settles an open sale order (opened from the order lists with "saleOrderId" and
 * "EXTRA_ACTIVITY_STATE"). The view that PayingBillPresenter drives: the customer, the items with
 * count and staff, the stored-value card and its pay amount, the owner's changed price and the
 * payment method of the rest.
 */
public class BillListDetailsNew1Activity extends BaseWithTitleBarActivity implements PayBillContract.PayBillView {

    /** Request codes: customer or items changed (1), card handling (4), card chosen (5). */
    private static final int REQUEST_RELOAD = 1;
    private static final int REQUEST_HANDLE_CARD = 4;
    private static final int REQUEST_SELECT_CARD = 5;

    View vRootContent;
    TextView tvAddNewCard;
    RecyclerView rcBillListDetailsItem;
    TextView tvConfirmPayment;
    TextView tvCustomerName;
    TextView tvCustomerCode;
    ImageView tvCustomerGender;
    TextView tvConstellation;
    ImageView star;
    TextView tvBillId;
    View vCouponContent;
    View vPopupShowLocation;
    TextView tvCzCardName;
    TextView tvPayState;
    TextView tvReset;
    TextView tvConfirm;
    TextView tvCancel;
    TextView tvUpdate;
    EditText edtCardInput;
    EditText edtCashInput;
    TextView tvOriginalPrice1;
    TextView tvShopOwnerPrice;
    View vCzContent;
    TextView tvCustomerArrow;
    View vShopOwnerPriceContent;
    View vCardInputContent;
    LinearLayout vContent;
    TextView tvCouponDiscount;
    TextView tvCouponDiscountTag;
    TextView tvTotalPriceOfGoods;

    private PayingBillPresenter presenter;
    private BillListDetailsAdapter adapter;
    private String saleOrderId;
    /** Screen that opened this one ("OrderManagerActivity" from the order lists). */
    private String activityState;
    private BillListDetailsNew1Response.ValBean bill;
    /** True while the card and cash amounts are being edited. */
    private boolean editing;

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_list_details_new1;
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.paying_bill);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        saleOrderId = intent.getStringExtra("saleOrderId");
        activityState = intent.getStringExtra("EXTRA_ACTIVITY_STATE");
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // The presenter also registers itself through setPresenter.
        presenter = new PayingBillPresenter(this, this, vRootContent);
        adapter = new BillListDetailsAdapter(this, presenter);
        adapter.setListener(new BillListDetailsAdapter.OnQuantityChangeListener() {
            @Override
            public void onCountIncreased(int position, int newCount) {
                presenter.recalculateAmounts();
            }

            @Override
            public void onCountDecreased(int position, int newCount) {
                // -1: minus was tapped at a count of 1, which removes the item.
                if (newCount < 0) {
                    presenter.confirmDeleteItem(position);
                } else {
                    presenter.recalculateAmounts();
                }
            }
        });
        rcBillListDetailsItem.setLayoutManager(new LinearLayoutManager(this));
        rcBillListDetailsItem.setAdapter(adapter);

        edtCardInput.addTextChangedListener(new AmountWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    presenter.applyCardPayment(getCardInput(), false);
                }
            }
        });
        edtCashInput.addTextChangedListener(new AmountWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (editing) {
                    presenter.applyCardPaymentInput(getCardInput(), getCashInput(), false);
                }
            }
        });
        setEditing(false);
        presenter.loadBill(saleOrderId, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A bill that failed to load is tried again whenever the screen returns.
        if (presenter != null && presenter.isLoadFailed()) {
            presenter.loadBill(saleOrderId, false);
        }
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        presenter.loadBill(saleOrderId, false);
    }

    /**
     * Amount editing: the inputs take typing, confirm, cancel and reset are offered, and the items
     * show their coupon marks.
     */
    private void setEditing(boolean editing) {
        this.editing = editing;
        edtCardInput.setEnabled(editing);
        edtCashInput.setEnabled(editing);
        tvUpdate.setVisibility(editing ? View.GONE : View.VISIBLE);
        tvConfirm.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvCancel.setVisibility(editing ? View.VISIBLE : View.GONE);
        tvReset.setVisibility(editing ? View.VISIBLE : View.GONE);
        adapter.setEditMode(editing);
    }

    private boolean isWalkIn() {
        return bill == null || TextUtils.isEmpty(bill.customerId);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_new_card:
                // 办卡
                presenter.openCardHandling();
                break;
            case R.id.tv_confirm_payment:
                presenter.submitSettlement();
                break;
            case R.id.v_coupon_content:
            case R.id.tv_update:
                setEditing(true);
                break;
            case R.id.tv_confirm:
                setEditing(false);
                presenter.applyCardPaymentInput(getCardInput(), getCashInput(), true);
                break;
            case R.id.tv_cancel:
                setEditing(false);
                presenter.refreshPayAmounts();
                break;
            case R.id.tv_reset:
                presenter.recalculateAmounts();
                resetInputs();
                break;
            case R.id.tv_cz_card_name:
                if (!isWalkIn()) {
                    Intent intent = new Intent(this, CustomerCzCardSelectActivity.class);
                    intent.putExtra("customerId", bill.customerId);
                    intent.putExtra("customerCardId", presenter.getCustomerCard().customerCardId);
                    startActivityForResult(intent, REQUEST_SELECT_CARD);
                }
                break;
            case R.id.tv_pay_state:
                presenter.selectDefaultPayMethod();
                presenter.loadCardPayMethods();
                break;
            case R.id.tv_customer_arrow:
                // Only a walk-in bill picks a customer.
                if (isWalkIn()) {
                    Intent intent = new Intent(this, CustomerSystemActivity.class);
                    intent.putExtra("saleOrderId", saleOrderId);
                    intent.putExtra("EXTRA_IS_ADD_RESERVATION", 2);
                    startActivityForResult(intent, REQUEST_RELOAD);
                }
                break;
            case R.id.tv_add_project:
                Intent intent = new Intent(this, ChooseProjectActivity.class);
                intent.putExtra("EXTRA_IS_ADD_RESERVATION", 2);
                intent.putExtra("saleOrderId", saleOrderId);
                intent.putExtra("orderBuyCard", 1);
                if (bill != null) {
                    intent.putExtra("customer_name", bill.customerName);
                    intent.putExtra("customer_gener", bill.customerGener);
                    intent.putExtra("customer_staryn", bill.starYn);
                    intent.putExtra("customer_constellation", bill.constellation);
                }
                startActivityForResult(intent, REQUEST_RELOAD);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_RELOAD || requestCode == REQUEST_HANDLE_CARD) {
            presenter.loadBill(saleOrderId, false);
        } else if (requestCode == REQUEST_SELECT_CARD && resultCode == Activity.RESULT_OK && data != null) {
            CustomerCzCardBean card = (CustomerCzCardBean) data.getSerializableExtra("card");
            if (card != null) {
                presenter.setCustomerCard(card);
                tvCzCardName.setText(card.cardName);
                vCardInputContent.setVisibility(View.VISIBLE);
                presenter.recalculateAmounts();
            }
        }
    }

    @Override
    public void setPresenter(PayingBillPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Shows the goods total and the scheme (activity) discount rate, a percentage such as "80".
     */
    @Override
    public void showCustomerInfo(String totalPrice, String schemeDiscountRate) {
        tvTotalPriceOfGoods.setText("¥" + DecimalUtils.toTwoDecimalString(totalPrice));
        String discount = StringUtils.formatPrice(schemeDiscountRate);
        if (discount == null || "原价".equals(discount)) {
            tvCouponDiscountTag.setText("扣款");
        } else {
            tvCouponDiscountTag.setText("活动" + discount + "折");
        }
    }

    @Override
    public String getCardInput() {
        return edtCardInput.getText().toString();
    }

    @Override
    public String getCashInput() {
        return edtCashInput.getText().toString();
    }

    @Override
    public String getBillId() {
        return activityState;
    }

    /**
     * Shows the goods' original price (two decimals).
     */
    @Override
    public void showMessage(String msg) {
        tvOriginalPrice1.setText("原价 ¥" + msg);
    }

    @Override
    public void refreshBillList() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCardPayResult(ResponseCardPayModel.ValBean val) {
        tvPayState.setText(val.name);
    }

    @Override
    public void showBillDetails(BillListDetailsNew1Response billListDetailsResponse) {
        bill = billListDetailsResponse.val;
        // An order without a customer is a walk-in ("散客"), who can be given one via the arrow.
        if (isWalkIn()) {
            tvCustomerName.setText("散客");
            tvCustomerCode.setText("无编号");
            tvCustomerGender.setVisibility(View.GONE);
            star.setVisibility(View.GONE);
            tvAddNewCard.setVisibility(View.GONE);
            tvCustomerArrow.setVisibility(View.VISIBLE);
        } else {
            tvCustomerName.setText(bill.customerName);
            tvCustomerCode.setText(bill.customerNum);
            tvCustomerGender.setVisibility(View.VISIBLE);
            CardTypeTabUtil.setGenderIcon(bill.customerGener, tvCustomerGender);
            CardTypeTabUtil.setStarIcon(bill.starYn, star);
            tvAddNewCard.setVisibility(View.VISIBLE);
            tvCustomerArrow.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(bill.constellation)) {
            tvConstellation.setVisibility(View.GONE);
        } else {
            tvConstellation.setVisibility(View.VISIBLE);
            tvConstellation.setText(bill.constellation);
        }
        tvBillId.setText(bill.orderNo);
        adapter.setItems(bill.orderItem);
        // A customer can pay by stored-value card: the card on the bill, or one picked by tapping
        // its name. The card amount is offered once there is a card.
        vCzContent.setVisibility(isWalkIn() ? View.GONE : View.VISIBLE);
        if (bill.customerCard == null) {
            tvCzCardName.setText("选择会员卡");
            vCardInputContent.setVisibility(View.GONE);
        } else {
            tvCzCardName.setText(bill.customerCard.cardName);
            vCardInputContent.setVisibility(View.VISIBLE);
        }
        // The owner may change the price only when the order allows it.
        vShopOwnerPriceContent.setVisibility("1".equals(bill.changePriceYn) ? View.VISIBLE : View.GONE);
        if (bill.sysPayMap != null) {
            tvPayState.setText(bill.sysPayMap.payTypeName);
        }
    }

    /**
     * Clears the owner's price and leaves amount editing.
     */
    @Override
    public void resetInputs() {
        setEditing(false);
        edtCashInput.setText("");
    }

    /**
     * Shows the amount the card payment covers (before the card discount) and the card payment.
     */
    @Override
    public void showPayAmounts(double czCardAmount, double cashAmount) {
        tvShopOwnerPrice.setText("¥" + DecimalUtils.toTwoDecimalHalfUp(czCardAmount + ""));
        edtCardInput.setText(DecimalUtils.toTwoDecimalHalfUp(cashAmount + ""));
    }

    /**
     * Shows what is still to be paid besides the card.
     */
    @Override
    public void showCouponDiscount(double couponDiscount) {
        tvCouponDiscount.setText("¥" + DecimalUtils.toTwoDecimalHalfUp(couponDiscount + ""));
    }

    /**
     * Shows what is left to collect, as the hint of the owner's price.
     */
    @Override
    public void setCardAmount(double czCardAmount) {
        edtCashInput.setHint("¥" + DecimalUtils.toTwoDecimalHalfUp(czCardAmount + ""));
    }

    /**
     * Shows the amount the typed card payment covers.
     */
    @Override
    public void setCashAmount(double cashAmount) {
        tvShopOwnerPrice.setText("¥" + DecimalUtils.toTwoDecimalHalfUp(cashAmount + ""));
    }

    /**
     * A result passed back to the screen; shown as a message.
     */
    @Override
    public void onResult(Object data) {
        if (data != null) {
            ToastUtils.show(this, data.toString());
        }
    }

    /**
     * TextWatcher that only reacts after a change.
     */
    private abstract static class AmountWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int count, int after) {
        }
    }
}
