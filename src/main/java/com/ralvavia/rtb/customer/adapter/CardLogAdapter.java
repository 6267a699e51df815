/*
 * Shows a customer's card transaction logs, one item_customer_log row per entry. Callers replace
 * the list with setLogs or extend it with appendLogs; neither method notifies the RecyclerView, so
 * the view refreshes only when the caller notifies it. pageIndex and totalCount are only stored
 * and returned here, for callers that load logs page by page. Binding formats each row from its
 * cardType: "1" shows a signed currency amount and a balance, and "2" shows a signed count and the
 * remaining count.
 */
package com.ralvavia.rtb.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.customer.bean.CustomerCardLogRes;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.tools.image.ResourceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class CardLogAdapter extends RecyclerView.Adapter<CardLogAdapter.LogViewHolder> {
    private LayoutInflater inflater;
    private List<CustomerCardLogRes> logs;
    /**
     * Starts at 1; this class never changes it, only setPageIndex does.
     */
    private int pageIndex = 0x1;
    /**
     * Stays at Integer.MAX_VALUE until a caller sets the real total; this class only stores it.
     */
    private int totalCount = Integer.MAX_VALUE;

    public void setLogs(List<CustomerCardLogRes> logs) {
        this.logs = logs;
    }

    public void appendLogs(List<CustomerCardLogRes> logs) {
        // The list is created even when the argument is null, so after any appendLogs call logs is
        // non-null; a null argument leaves the existing entries as they are.
        if (this.logs == null) {
            this.logs = new ArrayList<>();
        }
        if (logs == null) {
            return;
        }
        this.logs.addAll(logs);
    }


    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public CardLogAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);

    }

    @NonNull
    @Override
    public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_customer_log, parent, false);
        return new LogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
        CustomerCardLogRes cardLog = logs.get(position);
        // The date is formatted with a full weekday name, and then the long weekday prefix is
        // replaced with the short one (in a Chinese locale "星期一" becomes "周一").
        String s = new DateTime(cardLog.accountingDate).toString("yyyy.MM.dd EEEE HH:mm").replaceAll("星期", "周");
        // omSaletypeId "2" labels the time as a void time (作废时间); every other value labels it as a
        // checkout time (结账时间). A full-width space separates the label from the date.
        if ("2".equals(cardLog.omSaletypeId)) {
            holder.statusTime.setText(new StringBuilder().append("作废时间").append("　").append(s).toString());
        } else {
            holder.statusTime.setText(new StringBuilder().append("结账时间").append("　").append(s).toString());
        }
        holder.typeText.setText(cardLog.saleTypeDesc);
        StringBuilder value = new StringBuilder();
        //余额卡
        if ("1".equals(cardLog.cardType)) {
            // BigDecimal.compareTo returns only -1, 0 or 1, so one of the three cases always runs
            // and the default branch is never reached.
            switch (DecimalUtils.toBigDecimal(cardLog.transValue).compareTo(BigDecimal.ZERO)) {
                case -1: {
                    //小于0 负值
                    value.append("- ");
                    value.append(ResourceUtils.getString(R.string.sum_type));
                    // The negative branch formats the absolute value, so the minus comes only from
                    // the "- " prefix: for -12.5 the text is "- ", then the currency string, then
                    // 12.5 formatted to two places.
                    value.append(DecimalUtils.truncate(DecimalUtils.toBigDecimal(cardLog.transValue).abs().toString(), 2));
                    break;
                }
                case 0: {
                    //等于0
                    value.append(ResourceUtils.getString(R.string.sum_type));
                    // Zero gets no sign prefix; a positive value gets "+ " in front.
                    value.append(DecimalUtils.truncate(cardLog.transValue, 2));
                    break;
                }
                case 1: {
                    value.append("+ ");
                    //大于0 正值
                    value.append(ResourceUtils.getString(R.string.sum_type));
                    value.append(DecimalUtils.truncate(cardLog.transValue, 2));
                    break;
                }
                default:
                    break;
            }
            holder.typeValue.setText(value.toString());

            //余额卡数额 小数点2位
            String str = ResourceUtils.getString(R.string.sum_type);
            String string = DecimalUtils.truncate(cardLog.balanceValue, 2);
            // The balance line is the label "余额：", the currency string, a space, and the balance
            // formatted to two places.
            holder.balanceText.setText(new StringBuilder().append("余额：").append(str).append(" ").append(string));
        }//项目卡
        else if ("2".equals(cardLog.cardType)) {
            StringBuilder proValue = new StringBuilder();
            // For project cards, sale type "3" shows the absolute transaction value as a currency
            // amount instead of a count.
            if ("3".equals(cardLog.omSaletypeId)) {
                proValue.append(ResourceUtils.getString(R.string.sum_type));
                proValue.append(DecimalUtils.truncate(DecimalUtils.toBigDecimal(cardLog.transValue).abs().toString(), 2));
                holder.typeValue.setText(proValue.toString());

            } else {
                // Other sale types show a whole count with the suffix 次. A negative value keeps
                // its own minus sign, so "-2" shows as -2次, and a positive value gets "+", so "3"
                // shows as +3次.
                switch (DecimalUtils.toBigDecimal(cardLog.transValue).compareTo(BigDecimal.ZERO)) {
                    case -1: {
                        //小于0 负值
                        proValue.append(DecimalUtils.truncate(cardLog.transValue, 0));
                        proValue.append("次");
                        break;
                    }
                    case 0: {
                        //等于0
                        proValue.append(DecimalUtils.truncate(cardLog.transValue, 0));
                        proValue.append("次");
                        break;
                    }
                    case 1: {
                        //大于0 正值
                        proValue.append("+");
                        proValue.append(DecimalUtils.truncate(cardLog.transValue, 0));
                        proValue.append("次");
                        break;
                    }
                    default:
                        break;

                }
                holder.typeValue.setText(proValue.toString());
            }

            // The remaining count is formatted with no decimals. Any cardType other than "1" or
            // "2" sets only the time and type text.
            String proStr = DecimalUtils.truncate(cardLog.balanceValue, 0);
            holder.balanceText.setText(new StringBuilder().append("剩余次数：").append(proStr).append("次"));

        }
    }

    @Override
    public int getItemCount() {
        // A null or empty log list gives zero rows.
        return CollectionUtils.isEmpty(logs) ? 0 : logs.size();
    }


    public static class LogViewHolder extends RecyclerView.ViewHolder {

        public final TextView statusTime;
        public final TextView typeText;
        public final TextView typeValue;
        public final TextView balanceText;

        public LogViewHolder(View itemView) {
            super(itemView);
            statusTime = itemView.findViewById(R.id.tv_status_time);
            typeText = itemView.findViewById(R.id.tv_type);
            typeValue = itemView.findViewById(R.id.tv_type_value);
            balanceText = itemView.findViewById(R.id.tv_balance);
        }
    }

}
