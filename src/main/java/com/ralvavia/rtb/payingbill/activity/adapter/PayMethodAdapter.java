/*
 * Lists payment methods with name and icon and marks some rows as checked. A row is checked when
 * the server flags it or when its id matches the id passed to the constructor. Taps are reported
 * to the OnPayMethodSelectListener with the method and its position. Nothing here changes the
 * current id or the flags, so a tap does not move the check mark; the caller must update the data
 * and refresh for that.
 */
package com.ralvavia.rtb.payingbill.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.payingbill.model.ResponsePayMentModel;

import java.util.ArrayList;

/**
 * The payment methods offered for one order item (DialogFragmentPayment). The item's current
 * method, given by its system payment method id, is checked; a tap reports the chosen method.
 */
public class PayMethodAdapter extends RecyclerView.Adapter<PayMethodAdapter.PayMethodViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> payMethods;
    /** System payment method id of the method in use. */
    private int currentSysPaymentMethodId;
    private OnPayMethodSelectListener onPayMethodSelectListener;

    public PayMethodAdapter(Context context, ArrayList<ResponsePayMentModel.ValBean.PayMethodsBean> payMethods, int currentSysPaymentMethodId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.payMethods = payMethods;
        this.currentSysPaymentMethodId = currentSysPaymentMethodId;
    }

    public void setOnPayMethodSelectListener(OnPayMethodSelectListener onPayMethodSelectListener) {
        this.onPayMethodSelectListener = onPayMethodSelectListener;
    }

    @Override
    public int getItemCount() {
        return payMethods == null ? 0 : payMethods.size();
    }

    @Override
    public PayMethodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayMethodViewHolder(inflater.inflate(R.layout.item_dialog_fragment_buy_card_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(PayMethodViewHolder holder, final int position) {
        // Final so the click listener reports the method of this bind.
        final ResponsePayMentModel.ValBean.PayMethodsBean payMethod = payMethods.get(position);
        holder.name.setText(payMethod.getSystemPaymentMethodName());
        Glide.with(context).load(payMethod.getSystemPaymentMethodUrl()).into(holder.icon);
        // Checked when the server marks it or when it is the method in use.
        boolean checked = payMethod.isCheck()
                || String.valueOf(currentSysPaymentMethodId).equals(payMethod.getSystemPaymentMethodId());
        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is checked.
        holder.checkMark.setVisibility(checked ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPayMethodSelectListener != null) {
                    // The position is the one at bind time.
                    onPayMethodSelectListener.onPayMethodsBean(payMethod, position);
                }
            }
        });
    }

    /**
     * Receives the tapped method and its position in the list.
     */
    public interface OnPayMethodSelectListener {
        void onPayMethodsBean(ResponsePayMentModel.ValBean.PayMethodsBean payMethod, int position);
    }

    /**
     * Static holder that caches the icon, name and check mark views of one row.
     */
    static class PayMethodViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        ImageView checkMark;

        PayMethodViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.tv_pay_icon);
            name = itemView.findViewById(R.id.tv_pay_name);
            checkMark = itemView.findViewById(R.id.ck_select);
        }
    }
}
