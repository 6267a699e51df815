/*
 * Lists payment channels with an icon and a name, and keeps a single selection marked by a check
 * mark on the chosen row. The constructor preselects the first item whose check flag is set. A tap
 * moves the selection and redraws every row. It then reports the tapped item, but only when
 * callbacks were enabled at construction and a listener is set.
 */
package com.ralvavia.rtb.cardmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.model.ResponseCardPayModel;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * Description :　用于支付时显示的支付渠道选项的Adapter
 */


public class PayChannelAdapter extends RecyclerView.Adapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ResponseCardPayModel.ValBean> payItems;
    private PayIdListener listener;
    /**
     * Index into payItems of the selected row. -1 means nothing is selected, and
     * getSelectedPosition returns it when no item was flagged as checked.
     */
    private int selectedPosition = -1;
    /**
     * Fixed at construction. When false, taps still change the selection but never reach the
     * listener.
     */
    private boolean callbackEnabled;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PayChannelViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public PayChannelAdapter(Context context, ArrayList<ResponseCardPayModel.ValBean> payItems, boolean callbackEnabled){
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.payItems = payItems;
        this.callbackEnabled = callbackEnabled;
        // Preselect the first item marked as checked
        if (this.payItems != null) {
            // Only the first flagged item counts. With flags false, true, true the selection
            // becomes 1, and the constructor returns before looking at index 2.
            for (int i=0;i<this.payItems.size();i++) {
                if (this.payItems.get(i).isCheck()) {
                    this.selectedPosition = i;
                    return;
                }
            }
        }
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    public PayChannelViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new PayChannelViewHolder(inflater.inflate(R.layout.item_dialog_fragment_buy_card_payment, parent, false));
    }

    public void bindItem(PayChannelViewHolder holder, final int position) {
        holder.name.setText(this.payItems.get(position).getName());
        // The icon is loaded from the item's URL through Glide, using this adapter's context.
        Glide.with(this.context).load(this.payItems.get(position).getIconurl()).into(holder.icon);

        // Both branches are needed because a recycled holder may still show the mark from another
        // row.
        if (this.selectedPosition == position) {
            holder.checkMark.setVisibility(View.VISIBLE);
        } else {
            holder.checkMark.setVisibility(View.INVISIBLE);
        }

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // position is the final parameter captured at bind time. It stays valid because
                // this adapter never reorders payItems, and every tap rebinds all rows.
                selectedPosition = position;
                // Redrawing all rows clears the mark on the previously selected row and sets it on
                // this one.
                notifyDataSetChanged();
                if (callbackEnabled && listener != null) {
                    listener.onPayID(payItems.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return this.payItems == null ? 0 : this.payItems.size();
    }

    public void setListener(PayIdListener listener) {
        this.listener = listener;
    }

    public interface PayIdListener {
        void onPayID(ResponseCardPayModel.ValBean payBean);
    }

    class PayChannelViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;
        ImageView checkMark;
        RelativeLayout container;

        public PayChannelViewHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.tv_pay_icon);
            this.name = (TextView) itemView.findViewById(R.id.tv_pay_name);
            this.checkMark = (ImageView) itemView.findViewById(R.id.ck_select);
            this.container = (RelativeLayout) itemView.findViewById(R.id.rl_payment_info);
        }
    }
}
