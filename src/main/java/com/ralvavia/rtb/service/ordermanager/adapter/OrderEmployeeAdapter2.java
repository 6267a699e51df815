/*
 * Shows one row per order employee with a name, a position and two amounts, commisionAmount and
 * bonusAmount, either as editable fields or as read-only text. Edits are written straight into the
 * beans of the caller's list test1 by text watchers. spec2Item holds per-row copies of the
 * starting amounts, which are used to put a field back when an edit is refused or cancelled.
 * Confirming a commission edit sends updateCommission for that row, while confirming a bonus edit
 * hands the whole list to the listener through commitChanges. Tapping the clerk area checks a time
 * window, loads the valid employees, shows a multi-choice dialog and sends the chosen ids with
 * putUpdateWaiter. The context is cast to BaseActivity, FragmentActivity, OrderDetailActivity and
 * Activity, so it must be all of these, and setListener should be called before the user edits.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.RtbPermissionEnum;
import com.ralvavia.rtb.base.RtbPermissionManager;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;
import com.ralvavia.rtb.service.ordermanager.OrderDetailActivity;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailEvent;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.service.ordermanager.modle.OrderManagerEvent;
import com.ralvavia.rtb.service.ordermanager.modle.RequestUpdateWaiter;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ScreenUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentMultiChoiceEmployeeEx;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * There is only one view type. Each row reads test1 and spec2Item at the same adapter position, so
 * the two lists must stay the same length and in the same order.
 */
public class OrderEmployeeAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Receives onUpdated after a successful server update (a staff change or a commission update)
     * and onChanged from commitChanges. When it is null, both are skipped.
     */
    private OnDataChangeListener listener;
    private LayoutInflater inflater;
    /**
     * Holds copies that carry only the two amounts, in the same order as test1 at construction.
     * Only the bonus copy is ever refreshed, after a permitted bonus commit on the keyboard path.
     */
    private List<OrderDetailResponse.ValBean.OrderEmployeeListBean> spec2Item;
    private Context context;
    /**
     * This is the caller's own list, kept by reference. The watchers write unsaved edits into its
     * beans, and getOrderEmployees and commitChanges hand the same list back out.
     */
    private List<OrderDetailResponse.ValBean.OrderEmployeeListBean> test1;
    /**
     * Epoch milliseconds held as text. The clerk click parses it with Long.parseLong, so a
     * non-numeric value throws NumberFormatException there.
     */
    private String orderDate;
    /**
     * Sent as the type field of RequestUpdateWaiter when the staff for the order detail is
     * changed.
     */
    private String updateType;
    /**
     * Set from the latest loadValidEmployees response. The dialog reports the selected rows as
     * indexes into this list.
     */
    private List<ValidEmployeeResponse.EmployeeBean> employeesBeans;
    /**
     * When this is "2", every commit path shows a toast and sends nothing.
     */
    private String orderType;
    private String saleOrderDetailId;

    /**
     * When true, rows show EditTexts filled from spec2Item. When false, they show TextViews whose
     * source depends on showAll.
     */
    private boolean useDimmed = true;
    /**
     * Read only in read-only mode. True shows the live test1 amounts and false shows the spec2Item
     * copies.
     */
    private boolean showAll = false;
    /**
     * Set to true by the commission watcher when the formatted live value differs from the
     * formatted copy. Nothing shown here sets it back to false.
     */
    private boolean amountChanged = false;
    /**
     * Each new commission send overwrites this reference. It is kept so that
     * onDetachedFromRecyclerView can cancel the most recent send.
     */
    private Call<BaseRes> commissionCall;
    /**
     * Holds the pending staff update. Its onEnd sets it back to null, so a detach only cancels a
     * request that is still running.
     */
    private Call<BaseRes> call;

    /**
     * The list must not be null. getItemCount allows null, but the copy loop below iterates the
     * list and would throw on null.
     */
    public OrderEmployeeAdapter2(Context context, List<OrderDetailResponse.ValBean.OrderEmployeeListBean> orderEmployeeListBeans, String orderType, String updateType, String saleOrderDetailId, String orderDate) {
        this.context = context;
        this.test1 = orderEmployeeListBeans;
        this.orderType = orderType;
        this.updateType = updateType;
        this.saleOrderDetailId = saleOrderDetailId;
        this.orderDate = orderDate;

        // copy of the original amounts, used to restore the inputs
        spec2Item = new ArrayList<>();
        // Example: two employees with amounts ("100", "5") and ("80", "3") give two copy beans
        // holding exactly those strings. Their other fields are left at their defaults.
        for (OrderDetailResponse.ValBean.OrderEmployeeListBean orderEmployeeListBean : orderEmployeeListBeans) {

            OrderDetailResponse.ValBean.OrderEmployeeListBean orderEmployeeListBean1 = new OrderDetailResponse.ValBean.OrderEmployeeListBean();
            orderEmployeeListBean1.setCommisionAmount(orderEmployeeListBean.getCommisionAmount());
            orderEmployeeListBean1.setBonusAmount(orderEmployeeListBean.getBonusAmount());
            spec2Item.add(orderEmployeeListBean1);
        }
        // Taken from the given context, so row inflation uses that context's theme.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never reached with it.
        return test1 == null ? 0 : test1.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout_ attributes are not applied. bindData
        // sets the inner container's width and margin itself.
        View itemView = inflater.inflate(R.layout.order_details_person_in_charge_item, null);
        return new RecyclerViewHolder(itemView, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
        // If test1 grows after construction, spec2Item.get throws IndexOutOfBoundsException for
        // the new positions, because spec2Item is filled only in the constructor.
        recyclerViewHolder.bindData(test1.get(position), spec2Item.get(position), position);
    }

    /**
     * This only stores the flags and does not call any notify method. Rows change mode the next
     * time they are bound.
     */
    public void setDisplayFlags(boolean useDimmed, boolean isShowAll) {
        this.useDimmed = useDimmed;
        this.showAll = isShowAll;

    }


    /**
     * Returns the live list, so it includes any amounts typed but not yet sent or committed.
     */
    public List<OrderDetailResponse.ValBean.OrderEmployeeListBean> getOrderEmployees() {
        return test1;
    }

    /**
     * Both pending requests are cancelled here because their callbacks use the listener, the
     * context and the loading dialog after a response arrives.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // The isCanceled check avoids cancelling the same call twice. A call that has already
        // finished can still be cancelled without effect.
        if (commissionCall != null) {
            if (!commissionCall.isCanceled()) {
                commissionCall.cancel();
            }
        }
        if (call != null) {
            if (!call.isCanceled()) {
                call.cancel();
            }
        }
    }


    /**
     * Replaces any earlier listener. Callbacks read the field when they fire, so a late response
     * reaches whichever listener is set at that time.
     */
    public void setListener(OnDataChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Every listener is created once, in the constructor. Each one reads the position field when
     * it fires, so it acts on whichever row the holder is bound to at that moment.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, positionText, rightCashText;
        TextView leftCashText;
        EditText etOrderPB, etOrderCM;
        ImageView ivPullDown;
        /**
         * Set to true by the commission watcher when the value differs from the copy, and set to
         * false by every bonus watcher pass.
         */
        boolean isEdit = false;
        /**
         * Written by bindData before any setText call, so the watchers fired by binding update the
         * right bean.
         */
        int position = 0;
        Context context;
        LinearLayout ll_item, llClerk;

        /**
         * Looks up every view and wires the clerk, keyboard, watcher and editor-action listeners
         * for this holder.
         */
        public RecyclerViewHolder(View inflate, Context context) {
            super(inflate);
            this.context = context;
            nameText = inflate.findViewById(R.id.tv_name);
            ivPullDown = inflate.findViewById(R.id.iv_pull_down);
            positionText = inflate.findViewById(R.id.tv_position);
            leftCashText = inflate.findViewById(R.id.tv_order_performance);
            rightCashText = inflate.findViewById(R.id.tv_order_commission);
            // Despite the view id, etOrderCM edits commisionAmount and etOrderPB edits
            // bonusAmount, as the watchers below show.
            etOrderCM = inflate.findViewById(R.id.ed_order_performance);
            etOrderPB = inflate.findViewById(R.id.ed_order_commission);
            ll_item = inflate.findViewById(R.id.ll_order_details_person_container);
            llClerk = inflate.findViewById(R.id.ll_order_details_clerk);

            // The flow is: debounce, check the deadline, load employees, show the dialog, then
            // send the selected ids.
            llClerk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A second tap within ClickHelper.tinyInterval of the last one on this id is
                    // ignored, so the dialog is not opened twice.
                    if (ClickHelper.isFastClickWithin(R.id.ll_order_details_clerk, ClickHelper.tinyInterval)) {
                        return;
                    }

                    // staff can only be changed until 12:00 of the day after the order
                    Calendar calendarFormatOrderTime = Calendar.getInstance();
                    // The parse is done on every tap and is not cached.
                    Date date = new Date(Long.parseLong(orderDate));
                    calendarFormatOrderTime.setTime(date);
                    // Example: an order at day D 18:30 gives a deadline of D+1 12:00:00. Calendar
                    // is lenient by default, so day 31 + 1 rolls over to the 1st of the next
                    // month. Milliseconds are not cleared, so the deadline keeps the order time's
                    // milliseconds.
                    int day = calendarFormatOrderTime.get(Calendar.DATE);
                    calendarFormatOrderTime.set(Calendar.DATE, day + 1);
                    calendarFormatOrderTime.set(Calendar.HOUR_OF_DAY, 12);
                    calendarFormatOrderTime.set(Calendar.MINUTE, 0);
                    calendarFormatOrderTime.set(Calendar.SECOND, 0);
                    // A tap at exactly the deadline still passes, because only a strictly later
                    // time is refused.
                    if (new Date(System.currentTimeMillis()).getTime() > calendarFormatOrderTime.getTime().getTime()) {
                        ToastUtils.showLong("次日中午12:00前才可修改服务人员");
                        return;
                    }

                    ((BaseActivity) context).showOrdinaryDialog();
                    // The loading dialog shown just before is dismissed in complete(), which runs
                    // after success or an error code.
                    RxHttpRequests.loadValidEmployees(new ResponseObserver() {
                        @Override
                        protected void onSuccess(BaseResponse response) {
                            // The cast assumes loadValidEmployees delivers a
                            // ValidEmployeeResponse.
                            valididateEmployee((ValidEmployeeResponse) response);
                        }

                        protected void valididateEmployee(ValidEmployeeResponse response) {
                            // The field is replaced on every load, so the indexes returned by the
                            // dialog refer to this response.
                            employeesBeans = response.getVal().getEmployees();
                            DialogFragmentMultiChoiceEmployeeEx dialogFragmentSingleChoicePosition = new DialogFragmentMultiChoiceEmployeeEx();
                            dialogFragmentSingleChoicePosition.setTitle("选择服务人员");
                            dialogFragmentSingleChoicePosition.setRecyclerViewData(employeesBeans);
                            // Starts with an empty selection, so employees already assigned are
                            // not pre-ticked.
                            dialogFragmentSingleChoicePosition.setCurrentItems(new ArrayList<>());
                            dialogFragmentSingleChoicePosition.setOnDialogFragmentToActivity(new DialogFragmentMultiChoiceEmployeeEx.OnDialogFragmentToActivity() {
                                @Override
                                public void onData(ArrayList<Integer> indexList) {
                                    // A null or empty selection sends nothing, and no loading
                                    // dialog is shown.
                                    if (indexList != null && indexList.size() != 0) {
                                        ArrayList<String> ids = new ArrayList<>();
                                        for (Integer index : indexList) {
                                            // Example: indexList [0, 2] sends the empIds of the
                                            // first and third loaded employees, in that order.
                                            ValidEmployeeResponse.EmployeeBean orderDetailPersonInCharge = employeesBeans.get(index);
                                            ids.add(orderDetailPersonInCharge.getEmpId());
                                        }
                                        // The body carries updateType, the selected ids and
                                        // saleOrderDetailId, serialised with Gson as JSON.
                                        RequestUpdateWaiter requestUpdateWaiter = new RequestUpdateWaiter();
                                        requestUpdateWaiter.setType(updateType);
                                        requestUpdateWaiter.setHrEmployeeIdList(ids);
                                        requestUpdateWaiter.setSaleOrderDetailId(saleOrderDetailId);
                                        Gson gson = new Gson();
                                        String s = gson.toJson(requestUpdateWaiter);
                                        ((BaseActivity) context).showOrdinaryDialog();
                                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                                        RequestBody requestBody = RequestBody.create(JSON, s);
                                        // The return value is discarded. Only getApiService is
                                        // used to build the call.
                                        ApiClient.getInstance();
                                        // Stored in the field so that a detach during the request
                                        // can cancel it.
                                        call = ApiClient.getApiService().putUpdateWaiter(requestBody);
                                        call.enqueue(new ApiCallback<BaseRes>() {
                                            @Override
                                            protected void onSuccess(Call<BaseRes> call, BaseRes responseObj) {
                                                // On success the listener is notified first, then a
                                                // "refresh_all" OrderManagerEvent is posted on the
                                                // default EventBus.
                                                if (listener != null) {
                                                    listener.onUpdated();
                                                }
                                                OrderManagerEvent orderManagerEvent = new OrderManagerEvent("refresh_all");
                                                EventBus.getDefault().post(orderManagerEvent);
                                            }

                                            @Override
                                            protected void onBusinessError(Call<BaseRes> call, String code, String message) {
                                                super.onBusinessError(call, code, message);
                                                // The server's business message is shown as a long
                                                // toast after the base handling.
                                                ToastUtils.showLong(message);
                                            }

                                            @Override
                                            protected void onEnd() {
                                                super.onEnd();
                                                // Written with the outer-class qualifier so it
                                                // clearly clears the adapter's field. This stops a
                                                // later detach from cancelling a finished call.
                                                OrderEmployeeAdapter2.this.call = null;
                                                ((BaseActivity) context).dismissOrdinaryDialog();
                                            }
                                        });
                                    }
                                }
                            });
                            // Shown on the activity's support fragment manager, which requires the
                            // context to be a FragmentActivity.
                            dialogFragmentSingleChoicePosition.show(((FragmentActivity) context).getSupportFragmentManager(), "dialogFragmentSingleChoicePosition");
                            dialogFragmentSingleChoicePosition.setShow(true);
                        }


                        @Override
                        protected void onCodeErr(String message) {
                            super.onCodeErr(message);
                            // Shows the error text as a short toast. complete() then dismisses the
                            // loading dialog.
                            ToastUtils.showShort(message);
                        }

                        @Override
                        protected void complete() {
                            super.complete();
                            ((BaseActivity) context).dismissOrdinaryDialog();
                        }
                    }, context);
                }
            });

            // The field cannot take focus from a touch until its click listener turns that back
            // on. A tap therefore reaches onClick, which attaches KeyboardUtil to the field.
            etOrderCM.setFocusableInTouchMode(false);
            // The cursor stays hidden until a tap starts editing, and is hidden again on OK or
            // cancel.
            etOrderCM.setCursorVisible(false);
            etOrderCM.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    etOrderCM.setFocusableInTouchMode(true);
                    // Moves the caret to the end before focus so that typed keys are added after
                    // the current amount.
                    etOrderCM.setSelection(etOrderCM.getText().length());
                    etOrderCM.requestFocus();
                    etOrderCM.setCursorVisible(true);
                    // Created now but posted only after the keyboard is attached, once the
                    // vertical offset is known.
                    OrderDetailEvent event = new OrderDetailEvent("show_keyboard");
                    ((OrderDetailActivity) context).keyboardUtil = new KeyboardUtil((Activity) context);

                    // Example: field bottom 1500px on a 2000px screen gives h = 1400, so the
                    // offset is 100. A field above 70% of the screen gives a negative offset.
                    Rect rect = new Rect();
                    etOrderCM.getGlobalVisibleRect(rect);
                    int screenHeight = ScreenUtils.getScreenHeight(context);
                    double h = screenHeight * 0.7;
                    ((OrderDetailActivity) context).keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
                        @Override
                        public void onOkClick() {
                            // Editing is closed and the keyboard hide event is posted before
                            // validation, so the keyboard goes away whether or not the value is
                            // accepted.
                            etOrderCM.setCursorVisible(false);
                            etOrderCM.setSelection(etOrderCM.getText().length());
                            etOrderCM.setFocusableInTouchMode(false);
                            OrderDetailEvent event = new OrderDetailEvent("hide_keyboard");
                            EventBus.getDefault().post(event);
                            // An order type of "2" rejects the edit and puts this row's field back
                            // to the copied amount.
                            if ("2".equalsIgnoreCase(orderType)) {
                                ToastUtils.showLong(context, "作废订单不能修改业绩和提成");
                                etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount()));
                                return;
                            } else {
                                // Every row is checked, not just this one. An empty or badly
                                // formatted commission in any row puts back only this row's field
                                // and sends nothing.
                                for (int i = 0; i < test1.size(); i++) {
                                    OrderDetailResponse.ValBean.OrderEmployeeListBean orderDetailPersonInCharge = test1.get(i);
                                    if (StringUtils.isEmptyObject(orderDetailPersonInCharge.getCommisionAmount())) {
                                        ToastUtils.showLong(context, "业绩不能为空");
                                        etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount()));
                                        return;
                                    }

                                    // Uses StringValidator.isAmountFormat on the raw stripped text
                                    // held in the bean.
                                    if (!StringValidator.isAmountFormat(orderDetailPersonInCharge.getCommisionAmount())) {
                                        ToastUtils.showLong(context, "业绩6位整数，保留两位小数");
                                        etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount()));
                                        return;
                                    }
                                }
                                // Without PM_B_UPDATE_YJTC the field is reset from the copy.
                                // Through the watcher this also resets the live bean.
                                boolean hasPermission12 = RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPDATE_YJTC);
                                if (hasPermission12) {
                                    // Rewrites the field from the live value. The watcher runs
                                    // again and stores the stripped text back into test1.
                                    etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(test1.get(position).getCommisionAmount()));
                                } else {
                                    etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount()));
                                    ToastUtils.showShort("没有操作权限");
                                    return;
                                }

                                // The body is {"id": orderEmployeeId, "commisionAmount": live
                                // value}, built through JsonUtils.
                                Map<String, String> map = new HashMap<>();
                                map.put("id", test1.get(position).getOrderEmployeeId());
                                map.put("commisionAmount", test1.get(position).getCommisionAmount());
                                String json = JsonUtils.toJson(map);
                                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                                RequestBody requestBody = RequestBody.create(JSON, json);
                                ApiClient.getInstance();
                                Call<BaseRes> response = ApiClient.getApiService().updateCommission(requestBody);
                                // Kept in the field so that a detach can cancel this request.
                                commissionCall = response;
                                response.enqueue(new ApiCallback<BaseRes>() {
                                    @Override
                                    protected void onSuccess(Call<BaseRes> call, BaseRes responseObj) {
                                        // Only the listener is notified. The commission copy in
                                        // spec2Item is left as it was.
                                        if (listener != null) {
                                            listener.onUpdated();
                                        }
                                    }

                                    @Override
                                    protected void onBusinessError(Call<BaseRes> call, String code, String message) {
                                        super.onBusinessError(call, code, message);
                                        ToastUtils.showShort(message);
                                    }

                                    @Override
                                    protected void onEnd() {
                                        // No extra end handling beyond the base callback.
                                        super.onEnd();
                                    }
                                });
                            }

                        }
                    });
                    ((OrderDetailActivity) context).keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
                        @Override
                        public void onCancellClick() {
                            // Cancel restores the copied commission, and the watcher resets the
                            // live bean to match, then the field closes as it does on OK.
                            etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount()));
                            etOrderCM.setCursorVisible(false);
                            etOrderCM.setSelection(etOrderCM.getText().length());
                            etOrderCM.setFocusableInTouchMode(false);
                            OrderDetailEvent event = new OrderDetailEvent("hide_keyboard");
                            EventBus.getDefault().post(event);
                        }
                    });
                    ((OrderDetailActivity) context).keyboardUtil.attachTo(etOrderCM);

                    // The cast to int drops the fraction of the double. Example: 1500 - 1400.0
                    // gives 100.
                    event.setOffsetH((int) (rect.bottom - h));
                    EventBus.getDefault().post(event);
                }
            });

            // Same tap-to-edit setup as the commission field, but for bonusAmount.
            etOrderPB.setFocusableInTouchMode(false);
            etOrderPB.setCursorVisible(false);
            etOrderPB.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etOrderPB.setFocusableInTouchMode(true);
                    etOrderPB.setCursorVisible(true);
                    etOrderPB.setSelection(etOrderPB.getText().length());
                    etOrderPB.requestFocus();
                    OrderDetailEvent event = new OrderDetailEvent("show_keyboard");
                    ((OrderDetailActivity) context).keyboardUtil = new KeyboardUtil((Activity) context);

                    Rect rect = new Rect();
                    etOrderPB.getGlobalVisibleRect(rect);
                    int screenHeight = ScreenUtils.getScreenHeight(context);
                    double h = screenHeight * 0.7;
                    ((OrderDetailActivity) context).keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
                        @Override
                        public void onOkClick() {
                            // Closes editing and posts the hide event before validating, as the
                            // commission OK handler does.
                            etOrderPB.setCursorVisible(false);
                            etOrderPB.setSelection(etOrderPB.getText().length());
                            etOrderPB.setFocusableInTouchMode(false);

                            OrderDetailEvent event = new OrderDetailEvent("hide_keyboard");
                            EventBus.getDefault().post(event);
                            if ("2".equalsIgnoreCase(orderType)) {
                                ToastUtils.showLong(context, "作废订单不能修改业绩和提成");
                                etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getBonusAmount()));
                                return;
                            } else {
                                // Only the bonus amounts of all rows are checked here. Commission
                                // values are not validated on this path.
                                for (int i = 0; i < test1.size(); i++) {
                                    OrderDetailResponse.ValBean.OrderEmployeeListBean orderDetailPersonInCharge = test1.get(i);
                                    if (StringUtils.isEmptyObject(orderDetailPersonInCharge.getBonusAmount())) {
                                        ToastUtils.showLong(context, "提成不能为空");
                                        etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getBonusAmount()));
                                        return;
                                    }

                                    if (!StringValidator.isAmountFormat(orderDetailPersonInCharge.getBonusAmount())) {
                                        ToastUtils.showLong(context, "提成6位整数，保留两位小数");
                                        etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getBonusAmount()));
                                        return;
                                    }
                                }

                                // With the permission, commitChanges runs first. It switches the
                                // adapter to read-only flags without rebinding and gives test1 to
                                // the listener.
                                boolean hasPermission = RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPDATE_YJTC);
                                if (hasPermission) {
                                    commitChanges(true);
                                    // Rewrites the field from the live bonus value. It then copies
                                    // that value into spec2Item, so a later cancel restores the
                                    // committed amount.
                                    etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(test1.get(position).getBonusAmount()));
                                    spec2Item.get(position).setBonusAmount(test1.get(position).getBonusAmount());
                                } else {
                                    etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getBonusAmount()));
                                    ToastUtils.showShort("没有操作权限");
                                    return;
                                }

                            }

                        }
                    });
                    ((OrderDetailActivity) context).keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
                        @Override
                        public void onCancellClick() {
                            // Restores the copied bonus. After a permitted commit, this is the
                            // last committed value.
                            etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getBonusAmount()));
                            etOrderPB.setCursorVisible(false);
                            etOrderPB.setSelection(etOrderPB.getText().length());
                            etOrderPB.setFocusableInTouchMode(false);
                            OrderDetailEvent event = new OrderDetailEvent("hide_keyboard");
                            EventBus.getDefault().post(event);
                        }
                    });
                    ((OrderDetailActivity) context).keyboardUtil.attachTo(etOrderPB);

                    event.setOffsetH((int) (rect.bottom - h));
                    EventBus.getDefault().post(event);
                }
            });


            // The watchers keep the live beans in step with whatever text the field holds,
            // including text set by code during binding or a restore.
            etOrderCM.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Applied on every change to limit the input to a yuan amount. The rule itself
                    // is in StringUtils.
                    StringUtils.limitYuanPriceInput(s, etOrderCM);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = etOrderCM.getText().toString();
                    // Strips the yuan sign and all whitespace. Example: "¥ 12.50" is stored as
                    // "12.50".
                    String valueCognyPriceDou = s1.replaceAll("[¥\\s]", "");
                    // Every text change writes into the live bean, so restoring a field from the
                    // copy also resets test1 for that row.
                    test1.get(position).setCommisionAmount(valueCognyPriceDou);
                    String format1 = DecimalUtils.toTwoDecimalString(test1.get(position).getCommisionAmount());
                    String format = DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount());
                    // Both values are formatted before the comparison. The flags are only ever set
                    // to true here, never back to false.
                    if (!format1.equalsIgnoreCase(format)) {
                        isEdit = true;
                        amountChanged = true;
                    }
                }
            });

            etOrderPB.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    StringUtils.limitYuanPriceInput(s, etOrderPB);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String s1 = etOrderPB.getText().toString();
                    String valueCognyPriceDou = s1.replaceAll("[¥\\s]", "");
                    // Stores the stripped bonus text in the live bean the same way the commission
                    // watcher does.
                    test1.get(position).setBonusAmount(valueCognyPriceDou);
                    // Resets the edit flag on every bonus change.
                    isEdit = false;
                }
            });

            // Handles the soft keyboard's action keys. Each branch returns false, so the
            // keyboard's default handling of the action still runs.
            etOrderCM.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_GO:
                        case EditorInfo.IME_ACTION_SEARCH:
                        case EditorInfo.IME_ACTION_SEND:
                        case EditorInfo.IME_ACTION_NEXT:
                        case EditorInfo.IME_ACTION_DONE:
                            if ("2".equalsIgnoreCase(orderType)) {
                                ToastUtils.showLong(context, "作废订单不能修改业绩和提成");
                                return false;
                            } else {
                                // Checks both amounts for every row. The first empty or badly
                                // formatted value shows its toast and stops the send.
                                for (int i = 0; i < test1.size(); i++) {
                                    OrderDetailResponse.ValBean.OrderEmployeeListBean orderDetailPersonInCharge = test1.get(i);
                                    if (StringUtils.isEmptyObject(orderDetailPersonInCharge.getCommisionAmount())) {
                                        ToastUtils.showLong(context, "业绩不能为空");
                                        return false;
                                    }
                                    if (!StringValidator.isAmountFormat(orderDetailPersonInCharge.getCommisionAmount())) {
                                        ToastUtils.showLong(context, "业绩6位整数，保留两位小数");
                                        return false;
                                    }
                                    if (StringUtils.isEmptyObject(orderDetailPersonInCharge.getBonusAmount())) {
                                        ToastUtils.showLong(context, "提成不能为空");
                                        return false;
                                    }
                                    if (!StringValidator.isAmountFormat(orderDetailPersonInCharge.getBonusAmount())) {
                                        ToastUtils.showLong(context, "提成6位整数，保留两位小数");
                                        return false;
                                    }
                                }


                                // The field is rewritten from the live value before the permission
                                // check. With no permission, it is overwritten again from the copy
                                // just below.
                                etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(test1.get(position).getCommisionAmount()));
                                // This path checks PM_B_UPDATE_YJTC. Without it the saved value is
                                // put back and nothing is sent.
                                boolean commissionRequired = RtbPermissionManager.hasPermission(RtbPermissionEnum.PM_B_UPDATE_YJTC);
                                if (commissionRequired) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("id", test1.get(position).getOrderEmployeeId());
                                    map.put("commisionAmount", test1.get(position).getCommisionAmount());
                                    String json = JsonUtils.toJson(map);
                                    MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                                    RequestBody requestBody = RequestBody.create(JSON, json);
                                    ApiClient.getInstance();
                                    Call<BaseRes> response = ApiClient.getApiService().updateCommission(requestBody);
                                    // Kept in the field so that a detach can cancel it. It
                                    // replaces any earlier commission call reference.
                                    commissionCall = response;
                                    response.enqueue(new ApiCallback<BaseRes>() {
                                        @Override
                                        protected void onSuccess(Call<BaseRes> call, BaseRes responseObj) {
                                            if (listener != null) {
                                                listener.onUpdated();
                                            }
                                        }

                                        @Override
                                        protected void onBusinessError(Call<BaseRes> call, String code, String message) {
                                            super.onBusinessError(call, code, message);
                                            ToastUtils.showShort(message);
                                        }

                                        @Override
                                        protected void onEnd() {
                                            super.onEnd();
                                        }
                                    });
                                } else {
                                    // The watcher also writes this restored value back into the
                                    // live bean.
                                    etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(spec2Item.get(position).getCommisionAmount()));
                                    ToastUtils.showShort("没有操作权限");
                                }

                            }

                            break;
                    }
                    return false;
                }
            });

            // Same checks as the commission action. On success, the list is handed over through
            // commitChanges instead of sending a request.
            etOrderPB.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_GO:
                        case EditorInfo.IME_ACTION_SEARCH:
                        case EditorInfo.IME_ACTION_SEND:
                        case EditorInfo.IME_ACTION_NEXT:
                        case EditorInfo.IME_ACTION_DONE:
                            if ("2".equalsIgnoreCase(orderType)) {
                                ToastUtils.showLong(context, "作废订单不能修改业绩和提成");
                                return false;
                            } else {
                                for (int i = 0; i < test1.size(); i++) {
                                    OrderDetailResponse.ValBean.OrderEmployeeListBean orderDetailPersonInCharge = test1.get(i);
                                    if (StringUtils.isEmptyObject(orderDetailPersonInCharge.getCommisionAmount())) {
                                        ToastUtils.showLong(context, "业绩不能为空");
                                        return false;
                                    }
                                    if (!StringValidator.isAmountFormat(orderDetailPersonInCharge.getCommisionAmount())) {
                                        ToastUtils.showLong(context, "业绩6位整数，保留两位小数");
                                        return false;
                                    }
                                    if (StringUtils.isEmptyObject(orderDetailPersonInCharge.getBonusAmount())) {
                                        ToastUtils.showLong(context, "提成不能为空");
                                        return false;
                                    }
                                    if (!StringValidator.isAmountFormat(orderDetailPersonInCharge.getBonusAmount())) {
                                        ToastUtils.showLong(context, "提成6位整数，保留两位小数");
                                        return false;
                                    }
                                }

                                // This path calls commitChanges straight away, with no permission
                                // check, and spec2Item is not changed.
                                commitChanges(true);

                                // Sets the field after the commit, so the watcher stores the
                                // stripped live value once more.
                                etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(test1.get(position).getBonusAmount()));

                            }

                            break;
                    }
                    return false;
                }
            });

        }

        /**
         * The first bean is the live one and the second is its spec2Item copy. Which one is shown
         * depends on the display flags.
         */
        public void bindData(OrderDetailResponse.ValBean.OrderEmployeeListBean orderEmployeeListBean, OrderDetailResponse.ValBean.OrderEmployeeListBean orderEmployeeListBean1, int position) {
            ViewGroup.LayoutParams layoutParams = ll_item.getLayoutParams();
            // Example: a 1080px-wide screen at density 3 gives 1080 - 108 = 972px for the
            // container.
            layoutParams.width = ScreenUtils.getScreenWidth((Activity) context) - com.blankj.utilcode.util.SizeUtils.dp2px(36);
            ll_item.setLayoutParams(layoutParams);


            // The cast assumes the container's parent gives it margin-capable layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) ll_item.getLayoutParams();
            params.leftMargin = com.blankj.utilcode.util.SizeUtils.dp2px(6);
            ll_item.setLayoutParams(params);

            nameText.setText(orderEmployeeListBean.getHrEmployeeEmpname());
            positionText.setText(orderEmployeeListBean.getHrPositionName());
            // This must be set before any setText below, because the watchers read it to choose
            // which bean to write.
            this.position = position;
            // In edit mode both fields are filled from the copy. The watchers then overwrite the
            // live bean with it, which discards unsaved edits for this row.
            if (useDimmed) {
                etOrderCM.setVisibility(View.VISIBLE);
                etOrderPB.setVisibility(View.VISIBLE);
                leftCashText.setVisibility(View.GONE);
                rightCashText.setVisibility(View.GONE);
                ivPullDown.setVisibility(View.VISIBLE);
                etOrderCM.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(orderEmployeeListBean1.getCommisionAmount()));
                etOrderPB.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(orderEmployeeListBean1.getBonusAmount()));
                //默认获取焦点的位置
                if (position == 0) {
                    // Only the first row's clerk area requests focus, so binding later rows does
                    // not move focus.
                    llClerk.requestFocus();
                }

            } else {
                // Read-only mode hides the fields. No setText reaches the watchers, so the live
                // beans are left untouched.
                etOrderCM.setVisibility(View.GONE);
                etOrderPB.setVisibility(View.GONE);
                leftCashText.setVisibility(View.VISIBLE);
                rightCashText.setVisibility(View.VISIBLE);
                ivPullDown.setVisibility(View.GONE);
                // showAll reads the live beans, for example after commitChanges. Otherwise the
                // copies are shown.
                if (showAll) {
                    //业绩
                    leftCashText.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(orderEmployeeListBean.getCommisionAmount()));
                    //提成
                    rightCashText.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(orderEmployeeListBean.getBonusAmount()));
                } else {
                    //业绩
                    leftCashText.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(orderEmployeeListBean1.getCommisionAmount()));
                    //提成
                    rightCashText.setText("\u00A5 " + DecimalUtils.toTwoDecimalString(orderEmployeeListBean1.getBonusAmount()));
                }

            }
        }
    }

    /**
     * Holds the last value passed to commitChanges. A delivered change clears it again.
     */
    private boolean dataChanged = false;

    /**
     * With no listener the flag is left true and nothing else happens. With one, the adapter is
     * put in read-only display mode showing test1, and the live list is handed over. setDisplayFlags does
     * not rebind, so rows switch mode only once they are bound again.
     */
    public void commitChanges(boolean dataChanged) {
        this.dataChanged = dataChanged;
        if (dataChanged && listener != null) {
            OrderEmployeeAdapter2.this.setDisplayFlags(false, true);
            this.dataChanged = false;
            // The listener receives the live list itself, with all edits already written into its
            // beans.
            listener.onChanged(this.test1);
        }
    }

    /**
     * A host implements this to refresh after server updates (onUpdated) and to receive the edited
     * list (onChanged).
     */
    public interface OnDataChangeListener {
        void onUpdated();

        void onChanged(List<OrderDetailResponse.ValBean.OrderEmployeeListBean> orignSpecs);
    }
}
