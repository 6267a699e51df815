/*
 * Lists the per-customer detail lines of a charge in a RecyclerView. setData stores the rows
 * together with one pay-state string that applies to all of them. The RecyclerView callbacks
 * forward to createItemHolder and bindItem. Each row shows the customer's name, code, account
 * date, service fee, consumption amount and gender icon. The fee is struck through on free rows
 * and colored by the shared pay state.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.modeel.PaymentOfChargesTwoResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class PaymentOfChargesTwoAdapter extends RecyclerView.Adapter<PaymentOfChargesTwoAdapter.DetailViewHolder> {

    private List<PaymentOfChargesTwoResponse.ValBean.DetailBean> items;

    /**
     * One value for the whole list. "0" selects the explanation-text color for every row, and any
     * other value, null included, selects red.
     */
    private String payState;
    private Context context;


    public PaymentOfChargesTwoAdapter(Context c) {
        this.context = c;
    }

    public void setData(List<PaymentOfChargesTwoResponse.ValBean.DetailBean> detailList,String payState) {
        this.items = detailList;
        // This does not notify the adapter, so an attached RecyclerView shows the new rows only
        // after the caller notifies it.
        this.payState = payState;
    }




    //创建正常项布局
    public DetailViewHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_charges_state_two, parent, false);
        DetailViewHolder holder = new DetailViewHolder(view);
        return holder;
    }

    //绑定正常项数据
    public void bindItem(DetailViewHolder holder, final int position) {
        PaymentOfChargesTwoResponse.ValBean.DetailBean item;
        // items is non-null here because getItemCount returns 0 for a null list. A null or empty
        // customer code shows 无编号. accountDate is passed to java.util.Date as epoch milliseconds.
        // Both amounts are shown by plain string concatenation of parseDoubleOrZero's result,
        // without two-decimal formatting.
        item = items.get(position);

        //客户姓名
        holder.name.setText(item.getCustomerName());
        //客户编号
        holder.number.setText(TextUtils.isEmpty(item.getCustomerCode())?"无编号":item.getCustomerCode());
        //帐目日期
        holder.date.setText(DateUtils.formatDotDate(new java.util.Date(item.getAccountDate())));
        //服务费
        holder.paymentAmount.setText(""+StringUtils.parseDoubleOrZero(item.getSumServiceFee()));
        //免单状态
        String freeFeeYn = item.getFreeFeeYn();
        // setFlags replaces every paint flag. A free row ("0") gets strike-through plus
        // anti-alias. Any other row gets 0, which removes a strike-through left by a recycled free
        // row but also turns off anti-aliasing.
        holder.paymentAmount.getPaint().setFlags("0".equals(freeFeeYn)?(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG):0);
        // Only "0" marks the row as free. Other values, including null, leave the label blank.
        holder.payState.setText("0".equals(freeFeeYn)?"免单":"");
        //消耗金额
        holder.consumptionAmount.setText(""+StringUtils.parseDoubleOrZero(item.getSumConsumeAmount()));
        //性别
        holder.sexIcon.setImageResource("0".equals(item.getCustomerGener())?R.drawable.women:R.drawable.man);


        //按支付状态设置颜色
        if("0".equals(payState)){
            // The color comes from the adapter-wide payState and not from the row, so every row
            // gets the same pair of colors.
            holder.extraText.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
            holder.paymentAmount.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
        }else{
            holder.extraText.setTextColor(context.getResources().getColor(R.color.red));
            holder.paymentAmount.setTextColor(context.getResources().getColor(R.color.red));
        }

        
    }


    /**
     * Holds the views looked up once per inflated row for bindItem to fill.
     */
    class DetailViewHolder extends RecyclerView.ViewHolder {

        TextView name;     //客户姓名
        TextView number;     //客户编号
        TextView date;      //帐目日期
        TextView paymentAmount;
        TextView payState;       //免单状态
        TextView consumptionAmount;         //消耗金额
        ImageView sexIcon;
        TextView extraText;


        public DetailViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.tv_name);
            number = (TextView) itemView.findViewById(R.id.tv_number);
            date = (TextView) itemView.findViewById(R.id.tv_date);
            paymentAmount = (TextView) itemView.findViewById(R.id.tv_payment_amount);
            payState = (TextView) itemView.findViewById(R.id.tv_pay_state);
            consumptionAmount = (TextView) itemView.findViewById(R.id.tv_consumption_amount);
            sexIcon = (ImageView) itemView.findViewById(R.id.iv_sex);
            extraText = (TextView) itemView.findViewById(R.id.tv_1);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindItem is never called before setData.
        return items == null ? 0 : items.size();
    }

    

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
      
            bindItem(holder, position);
        
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      
            return createItemHolder(parent, viewType);
      
    }
}
