/*
 * Renders CardData.CardItem entries as layout_card_item rows showing card name, company code and
 * "VIP" plus seq. Each row also shows the opening commission, either as a fixed amount or as a
 * rate. type chooses the label format: 1 fills renewal price and renewal commission texts, while
 * any other value appends the card count to the opening price. Rows are recycled through a
 * CardViewHolder kept in the view's tag.
 */
package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.CardData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class CardAdapter extends ArrayAdapter {

    /**
     * The same list reference handed to ArrayAdapter. getCount, getItem and getView all read from
     * it, so edits to it show after notifyDataSetChanged.
     */
    List<CardData.CardItem> items;
    Context context;
    int type;

    @Nullable
    @Override
    public Object getItem(int i) {
        return getCardItem(i);
    }

    public CardAdapter(@NonNull Context context, int resource, @NonNull List items, int type) {
        super(context, resource, items);
        this.context = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for one.
        return items == null ? 0 : items.size();
    }

    @Nullable
    public CardData.CardItem getCardItem(int position) {
        // Throws IndexOutOfBoundsException for a position outside the list.
        return items.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        CardViewHolder holder = null;
        if (convertView == null) {
            holder = new CardViewHolder();
            // Inflated with a null parent, so the row root's layout parameters are not resolved
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_card_item, null);
            convertView.setTag(holder);
        } else {
            holder = (CardViewHolder) convertView.getTag();
        }

        // Views are looked up on every call, for new and recycled rows alike, so the holder only
        // carries references from here to the setText calls below.
        holder.commissionContainer = convertView.findViewById(R.id.rl_commission_container);
        holder.cardName = convertView.findViewById(R.id.tv_cardname);
        holder.cardCode = convertView.findViewById(R.id.tv_cardcode);
        holder.vipLevel = convertView.findViewById(R.id.tv_VIP_level);
        // 办卡
        holder.commissionLabel = convertView.findViewById(R.id.tv_commission_lable);
        holder.commissionValue = convertView.findViewById(R.id.tv_commission_value);
        holder.commissionOneLayout = convertView.findViewById(R.id.rl_commission_one);
        // 续卡
        holder.continueLabel = convertView.findViewById(R.id.tv_continue_card_label);
        holder.continueValue = convertView.findViewById(R.id.tv_continue_card_value);
        holder.continueCardLayout = convertView.findViewById(R.id.rl_continue_card);

        holder.sumType = convertView.findViewById(R.id.tv_sum_type);
        holder.sumType2 = convertView.findViewById(R.id.tv_sum_type2);
        // display data
        holder.cardName.setText(getCardItem(position).getCardName());
        holder.cardCode.setText(getCardItem(position).getCompanyUniqueCode());
        holder.vipLevel.setText("VIP" + getCardItem(position).getSeq());
        // 0固额1提点
        if ("0".equals(getCardItem(position).getOpenBonusType())) {
            holder.sumType.setVisibility(View.VISIBLE);
            holder.commissionValue.setText(DecimalUtils.toTwoDecimalString(getCardItem(position).getFixOpenAmount()));
        } else {
            holder.sumType.setVisibility(View.GONE);
            holder.commissionValue.setText(String.format("%.1f", StringUtils.parseFloatOrDefault(getCardItem(position).getOpenCommissionRate(), 0)) + "%");
        }

        // Both branches hide continueCardLayout. Type 1 still fills its texts: for example, a
        // recharge amount of "300" gives the label "续卡¥300.0".
        if (type == 1) {
            holder.continueCardLayout.setVisibility(View.GONE);
            holder.commissionLabel.setText("办卡¥" + DecimalUtils.toTwoDecimalString(getCardItem(position).getVipPrice()));
            holder.continueLabel.setText("续卡¥" + String.format("%.1f", StringUtils.parseFloatOrDefault(getCardItem(position).getVipRechargeamount(), 0)));
            // 0固额1提点
            if ("0".equals(getCardItem(position).getRechargeBonusType())) {
                holder.sumType2.setVisibility(View.VISIBLE);
                holder.continueValue.setText(String.format("%.1f", StringUtils.parseFloatOrDefault(getCardItem(position).getFixRechargeAmount(), 0)));
            } else if ("1".equals(getCardItem(position).getRechargeBonusType())) {
                holder.sumType2.setVisibility(View.GONE);
                holder.continueValue.setText(String.format("%.1f", StringUtils.parseFloatOrDefault(getCardItem(position).getRechargeCommissionRate(), 0)) + "%");
            }
        } else {
            holder.continueCardLayout.setVisibility(View.GONE);
            // The label is the DecimalUtils price text, two spaces, then the count and 次. For
            // example, a count of 10 ends the label with "  10次".
            holder.commissionLabel.setText("办卡¥" + DecimalUtils.toTwoDecimalString(getCardItem(position).getVipPrice()) + "  " + getCardItem(position).getCardCount() + "次");
        }
        return convertView;
    }

    public class CardViewHolder {
        RelativeLayout commissionContainer;
        TextView cardName;
        TextView cardCode;
        TextView vipLevel;

        TextView commissionLabel;
        TextView commissionValue;
        RelativeLayout commissionOneLayout;

        TextView continueLabel;
        TextView continueValue;
        RelativeLayout continueCardLayout;

        TextView sumType;
        TextView sumType2;
    }
}
