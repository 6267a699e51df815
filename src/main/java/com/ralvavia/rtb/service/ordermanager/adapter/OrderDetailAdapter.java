/*
 * Shows one sale order item as exactly two rows: position 0 is an overview row with the item's
 * name, quantity and price plus Update, Confirm and Cancel buttons, and position 1 hosts a nested
 * list of the item's order employees driven by OrderEmployeeAdapter2. The employee row creates
 * that nested adapter when it binds and stores it in commissionAdapter, and the overview row's
 * buttons then act on that shared field. Update puts it into edit display, Confirm checks every
 * employee's commission and bonus before committing, and Cancel commits without saving and redraws
 * it. The change listener is handed to the nested adapter only when the employee row binds, so a
 * listener set later reaches it only after a rebind.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class OrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Overwritten by getItemViewType on every call; a position other than 0 or 1 would return
     * whatever value was stored last, but getItemCount limits positions to 0 and 1.
     */
    public int viewType = 0;

    private Context context;

    /**
     * The single item both rows read from: the overview row reads its name, frequency and price,
     * and the employee row reads its employee list and item id.
     */
    private OrderDetailResponse.ValBean.SaleOrderItemListBean saleOrderItem;

    private LayoutInflater inflater;

    private String orderStatus;

    /**
     * Only "1" (compared ignoring case) makes positionText visible, and then only while the outer
     * editing flag is false.
     */
    private String positionFlag;

    /**
     * When true, the overview holder makes the name text focusable in touch mode and requests
     * focus as soon as it is created.
     */
    private boolean focusName;

    /**
     * Null until row 1 has been bound; each bind of that row replaces it with a new adapter, and
     * the overview row's buttons always act on the latest one.
     */
    private OrderEmployeeAdapter2 commissionAdapter;

    private OrderEmployeeAdapter2.OnDataChangeListener listener;

    private boolean editable;

    /**
     * Fixed at construction and read only by OverviewHolder.bind to hide positionText; it is
     * separate from the holder's own editing flag that the buttons toggle.
     */
    private boolean editing;

    private String saleOrderId;


    public OrderDetailAdapter(Context context, OrderDetailResponse.ValBean.SaleOrderItemListBean saleOrderItem,
                              String orderStatus,
                              String positionFlag, boolean focusName,
                              boolean editable, boolean editing, String saleOrderId) {
        this.context = context;
        this.saleOrderItem = saleOrderItem;
        this.orderStatus = orderStatus;
        this.positionFlag = positionFlag;
        this.focusName = focusName;
        this.editable = editable;
        this.editing = editing;
        this.saleOrderId = saleOrderId;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the overview type 0 and position 1 to the employee list type 1.
        switch (position) {
            case 0:
                viewType = 0;
                break;
            case 1:
                viewType = 1;
                break;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Layouts are inflated without a parent, so layout params from the parent are not applied;
        // any type other than 0 or 1 yields null.
        if (viewType == 0) {
            return new OverviewHolder(inflater.inflate(R.layout.order_details_overview_item, null), context);
        } else if (viewType == 1) {
            return new EmployeeListHolder(inflater.inflate(R.layout.order_details_rc_list, null), context);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // getItemViewType is called again here, so the cast always matches the holder created for
        // the same position.
        if (getItemViewType(i) == 0) {
            OverviewHolder holder = (OverviewHolder) viewHolder;
            holder.bind();
        } else if (getItemViewType(i) == 1) {
            EmployeeListHolder holder = (EmployeeListHolder) viewHolder;
            holder.bindEmployees(saleOrderItem.getOrderEmployeeList());
        }
    }

    public void setListener(OrderEmployeeAdapter2.OnDataChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Always two rows, whether or not the item has any employees.
        return 2;
    }


    class EmployeeListHolder extends RecyclerView.ViewHolder {

        private RecyclerView recyclerView;


        public Context context;

        public EmployeeListHolder(View itemView, Context context) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.rc_list);
            this.context = context;
        }

        /**
         * A new layout manager and OrderEmployeeAdapter2 are built on every bind, passing the
         * literal "0" along with the item id and order id, and the current listener is attached
         * before the adapter is set.
         */
        public void bindEmployees(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> orderEmployees) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            commissionAdapter = new OrderEmployeeAdapter2(context, orderEmployees, orderStatus, "0",
                    saleOrderItem.getSaleOrderItemId(), saleOrderId);
            commissionAdapter.setListener(listener);
            recyclerView.setAdapter(commissionAdapter);
        }
    }

    class OverviewHolder extends RecyclerView.ViewHolder {

        TextView nameText;

        TextView positionText;

        TextView numberText;

        TextView cardSumText;

        TextView cardSumBaseText;

        TextView updateButton;

        TextView confirmButton;

        TextView cancelButton;

        TextView paySumText;

        public Context context;

        /**
         * Holder-local edit state toggled by the buttons and passed to the nested adapter's
         * setDisplayFlags; OverviewHolder.bind does not read it.
         */
        boolean editing = false;


        public OverviewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            nameText = itemView.findViewById(R.id.tv_card_name);
            numberText = itemView.findViewById(R.id.tv_number);
            cardSumText = itemView.findViewById(R.id.tv_card_sum);
            cardSumBaseText = itemView.findViewById(R.id.tv_card_sum_base);
            updateButton = itemView.findViewById(R.id.tv_update_set);
            confirmButton = itemView.findViewById(R.id.tv_update_set_confirm);
            cancelButton = itemView.findViewById(R.id.tv_update_set_cancel);
            positionText = itemView.findViewById(R.id.tv_position);
            paySumText = itemView.findViewById(R.id.tv_pay_sum_text);

            // Runs once per holder at creation, not on each bind.
            if (focusName) {
                nameText.setFocusableInTouchMode(true);
                nameText.requestFocus();
            }
            // 如果订单状态为已作废，则不能修改业绩和提成
            if ("2".equalsIgnoreCase(orderStatus)) {
                // INVISIBLE keeps the button's space in the layout; in this branch no click
                // handlers are attached to Update, Confirm or Cancel.
                updateButton.setVisibility(View.INVISIBLE);
            } else {
                updateButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        // 如果订单状态为已作废，则不能修改业绩和提成
                        if ("2".equalsIgnoreCase(orderStatus)) {
                            ToastUtils.showLong(context, "作废订单不能修改业绩和提成");
                            NBSActionInstrumentation.onClickEventExit();
                            return;
                        }
                        // Swaps Update for Confirm and Cancel, then redraws the nested list with
                        // edit display on if it exists and has rows.
                        editing = true;
                        updateButton.setVisibility(View.INVISIBLE);
                        confirmButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                        if (null != commissionAdapter && commissionAdapter.getItemCount() > 0) {
                            commissionAdapter.setDisplayFlags(editing, false);
                            commissionAdapter.commitChanges(false);
                            commissionAdapter.notifyDataSetChanged();
                        }
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });


                confirmButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        List<OrderDetailResponse.ValBean.OrderEmployeeListBean> orderEmployees = commissionAdapter.getOrderEmployees();
                        // Checks every employee in this order: commission empty, commission
                        // format, bonus empty, bonus format. The first failure shows a toast and
                        // returns, so edit mode stays on and nothing is committed. A value passes
                        // the format check if either isPriceFormat or isFiveDigitInteger accepts
                        // it.
                        for (int i = 0; i < orderEmployees.size(); i++) {
                            if (StringUtils.isEmptyObject(orderEmployees.get(i).getCommisionAmount())) {
                                ToastUtils.showLong(context, "业绩不能为空");
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            } else if (!StringValidator.isPriceFormat(orderEmployees.get(i).getCommisionAmount())
                                    && !StringValidator.isFiveDigitInteger(orderEmployees.get(i).getCommisionAmount())) {
                                ToastUtils.showLong(context, "业绩5位整数，保留两位小数");
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            } else if (StringUtils.isEmptyObject(orderEmployees.get(i).getBonusAmount())) {
                                ToastUtils.showLong(context, "提成不能为空");
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            } else if (!StringValidator.isPriceFormat(orderEmployees.get(i).getBonusAmount())
                                    && !StringValidator.isFiveDigitInteger(orderEmployees.get(i).getBonusAmount())) {
                                ToastUtils.showLong(context, "提成5位整数，保留两位小数");
                                NBSActionInstrumentation.onClickEventExit();
                                return;
                            }
                        }
                        // Reached only when every employee passed validation, including when the
                        // list is empty; commitChanges(true) runs before the buttons revert.
                        editing = false;
                        commissionAdapter.commitChanges(true);
                        cancelButton.setVisibility(View.INVISIBLE);
                        confirmButton.setVisibility(View.INVISIBLE);
                        updateButton.setVisibility(View.VISIBLE);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        // Leaves edit mode without validation, committing with false and redrawing
                        // the nested list before restoring the Update button.
                        editing = false;
                        if (null != commissionAdapter && commissionAdapter.getItemCount() > 0) {
                            commissionAdapter.setDisplayFlags(editing, false);
                            commissionAdapter.commitChanges(false);
                            commissionAdapter.notifyDataSetChanged();
                        }
                        cancelButton.setVisibility(View.INVISIBLE);
                        confirmButton.setVisibility(View.INVISIBLE);
                        updateButton.setVisibility(View.VISIBLE);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
            }
        }

        public void bind() {
            nameText.setText(saleOrderItem.getSrItemName());
            // A frequency of 3 is shown as "x3".
            numberText.setText("x" + saleOrderItem.getFrequency());
            paySumText.setText("总价:");
            paySumText.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
            // The same price, formatted to two decimals, fills both cardSumText and
            // cardSumBaseText.
            cardSumText.setText("¥ " + DecimalUtils.toTwoDecimalString(saleOrderItem.getSrItemPrice()));
            cardSumText.setTextColor(context.getResources().getColor(R.color.coloroneleveltext));
            cardSumBaseText.setText("¥ " + DecimalUtils.toTwoDecimalString(saleOrderItem.getSrItemPrice()));

            // Reads the outer adapter's constructor flag through OrderDetailAdapter.this, not the
            // holder's button-driven flag.
            if (OrderDetailAdapter.this.editing) {
                positionText.setVisibility(View.GONE);
            } else {
                if ("1".equalsIgnoreCase(positionFlag)) {
                    positionText.setVisibility(View.VISIBLE);
                } else {
                    positionText.setVisibility(View.GONE);
                }
            }
        }
    }
}
