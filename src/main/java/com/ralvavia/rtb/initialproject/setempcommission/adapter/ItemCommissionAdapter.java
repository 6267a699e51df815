/*
 * Lists service items for commission setup, each showing the name, code, current price and
 * commission under a fixed item commission label. The host supplies rows with setItems, which
 * redraws the list, and registers a listener that receives the tapped row view and its position.
 * The row layout is the one the card list uses. The item's bonusType decides whether a row shows a
 * fixed amount or a rate.
 */
package com.ralvavia.rtb.initialproject.setempcommission.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.initialproject.model.SetBonusItemListResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class ItemCommissionAdapter extends RecyclerView.Adapter<ItemCommissionAdapter.ItemViewHolder> {

    private Context context;
    /**
     * This stays null until setItems is called, and getItemCount reports zero rows while it is
     * null.
     */
    private List<SetBonusItemListResponse> items;
    private OnItemClickListener2 listener;

    public ItemCommissionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list by reference and redraws every row. Passing null empties it.
     */
    public void setItems(List<SetBonusItemListResponse> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_commission_project_item,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        SetBonusItemListResponse item = items.get(position);
        holder.name.setText(item.itemName);
        // The state view carries a constant label here, whereas the card list puts its price in
        // the same view.
        holder.state.setText("项目提成");
        holder.code.setText(item.companyUniqueCode);
        holder.originalPrice.setText(DecimalUtils.toOneDecimalString(item.currentprice));
        // Type "0" shows fixAmount beside its label. Any other value, null included, shows
        // commissionRate with a percent sign. All three visibilities are set in both branches
        // because a recycled row may still hold the other mode.
        if ("0".equals(item.bonusType)) {
            holder.sumType.setVisibility(View.VISIBLE);
            holder.commissionPrice.setVisibility(View.VISIBLE);
            holder.commissionPercent.setVisibility(View.GONE);
            holder.commissionPrice.setText(DecimalUtils.toOneDecimalString(item.fixAmount));
        } else {
            holder.commissionPercent.setVisibility(View.VISIBLE);
            holder.sumType.setVisibility(View.GONE);
            holder.commissionPrice.setVisibility(View.GONE);
            holder.commissionPercent.setText(DecimalUtils.toOneDecimalString(item.commissionRate)
                    + "%");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Taps made before a listener is set are ignored. The position reported is the one
                // given to this bind.
                if (listener != null) listener.onItemClick(holder.itemView, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Unlike the card holder, this one does not look up the sum view, and its state view is the
     * same view the card list uses for the price.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView code;
        TextView originalPrice;
        TextView sumType;
        TextView commissionPrice;
        TextView commissionPercent;
        TextView state;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_projectname);
            originalPrice = itemView.findViewById(R.id.tv_orginal_price);
            code = itemView.findViewById(R.id.tv_projectcode);
            state = itemView.findViewById(R.id.tv_commission_state);
            commissionPrice = itemView.findViewById(R.id.tv_commission_price);
            sumType = itemView.findViewById(R.id.tv_sum_type);
            commissionPercent = itemView.findViewById(R.id.tv_commission_percent);
        }
    }
}
