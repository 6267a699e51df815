/*
 * Renders per-shop earnings as an expandable list: each group row is one shop's ValBean, and its
 * children are that shop's earningsItems. Data arrives through setEarningsList. The list view then
 * asks getGroupCount and getChildrenCount for sizes and calls getGroupView and getChildView to
 * fill recycled rows. The isOwner flag, fixed at construction, decides whether the owner's
 * (master) or the employee's amounts are shown and which header variant the first child of each
 * group carries. Both row types cache their looked-up views in a holder stored as the row's tag.
 */
package com.ralvavia.rtb.rts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rts.model.ListEarningsResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

public class RtsEarningsAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Chosen once in the constructor. True shows the masterEarningsAmount figures and the owner
     * header; false shows employeeEarningsAmount and the employee header.
     */
    private boolean isOwner;
    /**
     * Null until setEarningsList is called; the count methods treat null as zero groups.
     */
    private List<ListEarningsResponse.ValBean> earningsList;

    public RtsEarningsAdapter(Context context, boolean isOwner) {
        this.context = context;
        this.isOwner = isOwner;
    }

    /**
     * Stores the caller's list reference, not a copy, so later edits to that list appear only
     * after another notifyDataSetChanged.
     */
    public void setEarningsList(List<ListEarningsResponse.ValBean> earningsList) {
        this.earningsList = earningsList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return earningsList == null ? 0 : earningsList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, a null group entry or a null earningsItems each give zero children, so such
        // a group expands to nothing.
        return earningsList != null && earningsList.get(groupPosition) != null
                && earningsList.get(groupPosition).earningsItems != null ?
                earningsList.get(groupPosition).earningsItems.size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        EarningsGroupHolder holder;
        // A fresh row is inflated and its views looked up once; a recycled row reuses the holder
        // saved in its tag.
        if (convertView == null) {
            holder = new EarningsGroupHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rts_expected_benefit_breakdown_group, parent, false);
            holder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);
            holder.unfoldState = (ImageView) convertView.findViewById(R.id.iv_unfold_state);
            holder.sum = (TextView) convertView.findViewById(R.id.tv_sum);
            convertView.setTag(holder);
        } else {
            holder = (EarningsGroupHolder) convertView.getTag();
        }


        // Reached only for positions below getGroupCount, which is non-zero only once earningsList
        // has been set.
        ListEarningsResponse.ValBean valBean = earningsList.get(groupPosition);
        holder.groupName.setText(valBean.shopName);
        // The group total follows the viewer role: the owner sees the master amount, anyone else
        // the employee amount, each prefixed with ¥.
        if (isOwner) {
            holder.sum.setText("¥" + DecimalUtils.toTwoDecimalString(valBean.masterEarningsAmount));
        } else {
            holder.sum.setText("¥" + DecimalUtils.toTwoDecimalString(valBean.employeeEarningsAmount));
        }

        // An expanded group shows the off image and a collapsed group the on image. Both branches
        // set it because a recycled row may carry the other state.
        if (isExpanded) {
            holder.unfoldState.setImageResource(R.drawable.rts_list_off_image);
        } else {
            holder.unfoldState.setImageResource(R.drawable.rts_list_on_image);
        }

        return convertView;
    }

    /**
     * Per-row cache of the group row's views, kept in the row tag so findViewById runs only when a
     * row is inflated.
     */
    class EarningsGroupHolder {
        TextView groupName;
        TextView sum;
        ImageView unfoldState;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        EarningsChildHolder holder;
        if (convertView == null) {
            holder = new EarningsChildHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rts_income_breakdown, parent, false);
            holder.timeLeft = (TextView) convertView.findViewById(R.id.tv_time_left);
            holder.timeRight = (TextView) convertView.findViewById(R.id.tv_time_right);
            holder.customerName = (TextView) convertView.findViewById(R.id.tv_customer_name);
            holder.consumptionAmount = (TextView) convertView.findViewById(R.id.tv_amount_of_consumption);
            holder.referrer = (TextView) convertView.findViewById(R.id.tv_referrer);
            holder.clerkIncome = (TextView) convertView.findViewById(R.id.tv_clerk_income);
            holder.ownerIncome = (TextView) convertView.findViewById(R.id.tv_owner_income);
            holder.ownerTitleContent = convertView.findViewById(R.id.v_owner_title_content);
            holder.empTitleContent = convertView.findViewById(R.id.v_emp_title_content);
            holder.titleSum1 = (TextView) convertView.findViewById(R.id.tv_title_sum1);
            holder.titleSum2 = (TextView) convertView.findViewById(R.id.tv_title_sum2);
            holder.titleSum3 = (TextView) convertView.findViewById(R.id.tv_title_sum3);
            holder.referrerContent = convertView.findViewById(R.id.v_referrer_content);
            holder.ownerIncomeType = (TextView) convertView.findViewById(R.id.tv_owner_income_type);
            holder.titleLayout = convertView.findViewById(R.id.fl_title);
            convertView.setTag(holder);
        } else {
            holder = (EarningsChildHolder) convertView.getTag();
        }

        // Unlike getChildrenCount, this does no null checks. It runs only for positions that count
        // allowed, and the count is non-zero only when earningsItems exists.
        ListEarningsResponse.ValBean.EarningsItemsBean itemsBean = earningsList.get(groupPosition).earningsItems.get(childPosition);
        //第一条显示头部
        if (childPosition == 0) {
            // Only the first child of a group carries the header, and every other child hides it,
            // which also clears a header left on a recycled row. The owner sees the owner title
            // block and the referrer column. The employee sees the employee block, with the
            // referrer column made INVISIBLE so it keeps its space.
            holder.titleLayout.setVisibility(View.VISIBLE);
            if (isOwner) {
                holder.ownerTitleContent.setVisibility(View.VISIBLE);
                holder.empTitleContent.setVisibility(View.GONE);
                holder.referrerContent.setVisibility(View.VISIBLE);
            } else {
                holder.ownerTitleContent.setVisibility(View.GONE);
                holder.empTitleContent.setVisibility(View.VISIBLE);
                holder.referrerContent.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // Set on every child: owner rows label the income as the owner's earnings, other rows as
        // the viewer's own earnings.
        if (isOwner) {
            holder.ownerIncomeType.setText("店主收益");
        } else {
            holder.ownerIncomeType.setText("我的收益");
        }
        // The three header sums are the group's shop, master and employee totals. They are filled
        // for every child, even when the header is hidden.
        holder.titleSum1.setText("¥" + DecimalUtils.toTwoDecimalString(earningsList.get(groupPosition).shopEarningsAmount));
        holder.titleSum2.setText("¥" + DecimalUtils.toTwoDecimalString(earningsList.get(groupPosition).masterEarningsAmount));
        holder.titleSum3.setText("¥" + DecimalUtils.toTwoDecimalString(earningsList.get(groupPosition).employeeEarningsAmount));

        // settleTime is in milliseconds and feeds three formats. The left text is a dotted date
        // and the weekday name joined by two spaces; the right text is hour and minute.
        String date = DateUtils.formatMillis(itemsBean.settleTime, "yyyy.MM.dd");
        String hour = DateUtils.formatMillis(itemsBean.settleTime, "HH:mm");
        String weekdayName = DateUtils.getWeekdayName(itemsBean.settleTime);
        holder.timeLeft.setText(date + "  " + weekdayName);
        holder.timeRight.setText(hour);
        holder.customerName.setText(itemsBean.customerName);
        holder.consumptionAmount.setText("¥" + DecimalUtils.toTwoDecimalString(itemsBean.payAmount));
        holder.referrer.setText(itemsBean.referenceName);
        holder.clerkIncome.setText("¥" + DecimalUtils.toTwoDecimalString(itemsBean.employeeEarningsAmount));
        holder.ownerIncome.setText("¥" + DecimalUtils.toTwoDecimalString(itemsBean.masterEarningsAmount));

        return convertView;
    }

    /**
     * Per-row cache of the child row's views. The header views belong to the same row and are
     * toggled in getChildView.
     */
    class EarningsChildHolder {
        TextView timeLeft;  //左时间
        TextView timeRight;  //右时间
        TextView customerName;  //客户姓名
        TextView consumptionAmount;  //消费金额
        TextView referrer;  //推荐人
        TextView clerkIncome;  //营业员收入
        TextView ownerIncome;  //店主收入
        TextView titleSum1;   //头部
        TextView titleSum2;   //头部
        TextView titleSum3;   //头部
        TextView ownerIncomeType;
        View ownerTitleContent;
        View empTitleContent;
        View referrerContent;
        View titleLayout;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
