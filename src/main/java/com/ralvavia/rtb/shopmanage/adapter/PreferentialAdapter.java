/*
 * Lists discount schemes in a RecyclerView, followed by one trailing footer row. getItemCount
 * gives the scheme count plus one, or 0 for a null or empty list. getItemViewType marks the last
 * position as FOOTER, and onCreateViewHolder inflates either layout into the same holder type.
 * onBindViewHolder skips the footer. Scheme rows show the discount, the number of customers who
 * joined, an off-shelf icon for status "2" and the validity range. setSchemes does not notify the
 * adapter, so the caller has to do that.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.model.PreferentialRes;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.List;

public class PreferentialAdapter extends RecyclerView.Adapter<PreferentialAdapter.SchemeViewHolder> {
    private static final int SCHEME = 0;
    private static final int FOOTER = 1;
    private LayoutInflater inflater;

    private List<PreferentialRes.SchemeList> schemes;

    public PreferentialAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    public void setSchemes(List<PreferentialRes.SchemeList> schemes) {
        this.schemes = schemes;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 schemes the count is 4, and position 3 is the footer. An empty list has no
        // footer, because the count is 0.
        if (position + 1 == getItemCount()) {
            return FOOTER;
        } else {
            return SCHEME;   //条目
        }
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(schemes) ? 0 : (schemes.size() + 1);
    }

    /* 创建ViewHolder */
    @Override
    public SchemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHEME) {
            return new SchemeViewHolder(inflater.inflate(R.layout.item_handle_preferential, parent, false));
        } else {
            // The footer also gets a SchemeViewHolder. Any view missing from the footer layout
            // leaves its field null, which is harmless because footer rows are never bound.
            return new SchemeViewHolder(inflater.inflate(R.layout.recycle_item_single_foot, parent, false));
        }
    }

    /* 绑定View */
    @Override
    public void onBindViewHolder(SchemeViewHolder holder, final int position) {
        if (FOOTER == getItemViewType(position)) {
            return;
        }
        // position is below schemes.size() here, because the one position past the schemes was
        // handled as the footer.
        PreferentialRes.SchemeList schemeList = schemes.get(position);
        // discountrate is divided by 10 and truncated. "85" gives 8.5 and shows "8", while "90"
        // shows "9". Dividing by 10 always terminates, so divide without a MathContext cannot
        // throw here.
        holder.discount.setText(DecimalUtils.toBigDecimal(schemeList.discountrate).divide(DecimalUtils.toBigDecimal("10")).setScale(0, RoundingMode.DOWN).toString());

        // The count is joined with 人, so 12 shows as "12人".
        holder.addedCustomers.setText("" + schemeList.count + "人");

        //状态为2的时候下架。
        if ("2".equals(schemes.get(position).status)) {
            // Both branches set visibility, so a recycled row does not keep the icon from another
            // scheme.
            holder.offShelfIcon.setVisibility(View.VISIBLE);
        } else {
            holder.offShelfIcon.setVisibility(View.GONE);
        }


        // A formatter for the yyyy.MM.dd pattern comes from DateUtils on every bind. effecttime
        // and expiretime are formatted with it and joined by "-" after the 使用时间 label.
        String DATE_FORMAT = "yyyy.MM.dd";
        SimpleDateFormat dateFormat = DateUtils.getFormat(DATE_FORMAT);
        String timeLimit = "使用时间  " + DateUtils.formatTimestamp(schemeList.effecttime, dateFormat) + "-" + DateUtils.formatTimestamp(schemeList.expiretime, dateFormat);
        holder.timeLimit.setText(timeLimit);

    }

    /**
     * Static holder shared by scheme rows and footer rows. It looks up its views once per inflated
     * layout.
     */
    public static class SchemeViewHolder extends RecyclerView.ViewHolder {

        TextView discount;
        ImageView offShelfIcon; //下架 小图标
        TextView discountType;
        TextView addedCustomers;//加入顾客
        TextView timeLimit;

        public SchemeViewHolder(View itemView) {
            super(itemView);
            discount = (TextView) itemView.findViewById(R.id.tv_discount);  //折扣
            offShelfIcon = (ImageView) itemView.findViewById(R.id.iv_xiajia);
            discountType = (TextView) itemView.findViewById(R.id.tv_discount_type); //类型
            addedCustomers = (TextView) itemView.findViewById(R.id.tv_added_customers);  //加入顾客
            timeLimit = (TextView) itemView.findViewById(R.id.tv_time_limit);
        }

    }


}
