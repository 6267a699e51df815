/*
 * Draws one row per salary detail record, showing the customer name cut to a set width, the item
 * name and two amounts formatted to two decimals. A record whose cancel flag is "0" shows an
 * overlay icon with the content layout raised above it; any other flag hides the icon. The list is
 * set before the adapter is attached and is not refreshed afterwards.
 */
package com.ralvavia.rtb.salary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.salary.model.PersonSalaryDetail;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class SalaryDetailListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<PersonSalaryDetail.ValBean.DetailBean> details;

    public SalaryDetailListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setDetails(List<PersonSalaryDetail.ValBean.DetailBean> details) {
        this.details = details;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, so an unset adapter draws nothing.
        return details == null ? 0 : details.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root's XML layout params are not applied.
        return new DetailItemViewHolder(inflater.inflate(R.layout.item_my_salary_detail_list, null), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DetailItemViewHolder vh = (DetailItemViewHolder) holder;
        // Each row reads its record by position from the shared list.
        vh.bind(details.get(position));
    }

    class DetailItemViewHolder extends RecyclerView.ViewHolder {
        private TextView customerView;
        private TextView allItemsView;
        private TextView achievementView;
        private TextView commissionView;
        private LinearLayout contentLayout;
        private ImageView abandonIcon;
        public Context context;

        public DetailItemViewHolder(View view, Context context) {
            super(view);
            customerView = (TextView) view.findViewById(R.id.tv_customer);
            allItemsView = (TextView) view.findViewById(R.id.tv_all_items);
            achievementView = (TextView) view.findViewById(R.id.tv_achievement);
            commissionView = (TextView) view.findViewById(R.id.tv_commission);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_content);
            abandonIcon = (ImageView) view.findViewById(R.id.iv_abandon);
            this.context = context;
        }

        public void bind(PersonSalaryDetail.ValBean.DetailBean detail) {
            // The customer name is shortened by StringUtils.truncateByWidth with a limit of 8.
            this.customerView.setText(StringUtils.truncateByWidth(detail.getCustomerName(), 8));
            this.allItemsView.setText(detail.getName());
            // achievementView shows commisionAmount and commissionView shows bonusAmount, as the
            // code maps them.
            this.achievementView.setText(DecimalUtils.toTwoDecimalString(detail.getCommisionAmount()));
            this.commissionView.setText(DecimalUtils.toTwoDecimalString(detail.getBonusAmount()));
            try {
                // The literal comes first, so a null flag compares as false and hides the icon
                // without throwing.
                if ("0".equalsIgnoreCase(detail.getIfCancel())) {
                    this.abandonIcon.setVisibility(View.VISIBLE);
                    // Brings the content layout in front of its siblings so it draws over them
                    // once the icon shows.
                    this.contentLayout.bringToFront();
                } else
                    this.abandonIcon.setVisibility(View.GONE);
            } catch (Exception e) {
                // Any failure leaves the icon hidden.
                this.abandonIcon.setVisibility(View.GONE);
            }
        }
    }
}
