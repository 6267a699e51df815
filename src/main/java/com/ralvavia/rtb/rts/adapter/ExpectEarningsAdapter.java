/*
 * Feeds an ExpandableListView with expected-earnings data. Each group row is a shop with a summed
 * amount, and each child row is one settled earnings record under that shop. setGroups swaps in
 * the whole list and triggers a refresh. The count methods read that list null-safely, while the
 * two view methods index it directly and recycle rows through holders stored in the view tag. The
 * isMaster flag is fixed at construction and decides which group sum is shown and which child
 * income and referrer views are visible.
 */
package com.ralvavia.rtb.rts.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.rts.model.ListExpectEarningsResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;

import java.util.List;

/**
 * 预期收益的ExpandableListView-adapter
 */
public class ExpectEarningsAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Selects between the master and employee amounts in both row kinds; there is no setter, so
     * switching role means building a new adapter.
     */
    private boolean isMaster;
    /**
     * Null until setGroups is called; getGroupCount and getChildrenCount treat null as an empty
     * list.
     */
    private List<ListExpectEarningsResponse.ValBean> groups;

    public ExpectEarningsAdapter(Context context, boolean isMaster) {
        this.context = context;
        this.isMaster = isMaster;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it appear on the next redraw.
     * notifyDataSetChanged makes the list re-query the counts and rebind the visible rows.
     */
    public void setGroups(List<ListExpectEarningsResponse.ValBean> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each level (the list, the group entry, its earningsItems) is checked so that a missing
        // child list counts as zero; a group whose earningsItems is null still shows its header
        // but expands to nothing.
        if (groups == null) return 0;
        if (groups.get(groupPosition) == null) return 0;
        if (groups.get(groupPosition).earningsItems == null) return 0;
        return groups.get(groupPosition).earningsItems.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Any caller asking for the group or child object gets null; row data is read from groups
        // inside the view methods instead.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // All group and child ids are 0, and hasStableIds returns false, so the list is told not
        // to rely on these ids.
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
        ExpectGroupViewHolder holder;
        View itemView;

        // The parent is passed with attachToRoot false so the row keeps its layout params without
        // being added; the holder saved in the tag lets recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ExpectGroupViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_rts_expected_benefit_breakdown_group, parent, false);

            holder.groupNameText = itemView.findViewById(R.id.tv_group_name);
            holder.expandIcon = itemView.findViewById(R.id.iv_unfold_state);
            holder.sumText = itemView.findViewById(R.id.tv_sum);
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ExpectGroupViewHolder) itemView.getTag();
        }

        // Unlike the count methods this has no null checks, so it relies on being called only for
        // positions below getGroupCount on the same list.
        ListExpectEarningsResponse.ValBean groupData = groups.get(groupPosition);
        holder.groupNameText.setText(groupData.shopName);

        // A master sees masterEarningsAmount and anyone else sees employeeEarningsAmount, each
        // formatted by DecimalUtils.toTwoDecimalString and prefixed with ¥.
        if (isMaster) {
            holder.sumText.setText("¥" + DecimalUtils.toTwoDecimalString(groupData.masterEarningsAmount));
        } else {
            holder.sumText.setText("¥" + DecimalUtils.toTwoDecimalString(groupData.employeeEarningsAmount));
        }

        // Both branches set an icon so that a recycled row never keeps the icon from its previous
        // state: rts_list_off_image when expanded, rts_list_on_image when collapsed.
        if (isExpanded) {
            holder.expandIcon.setImageResource(R.drawable.rts_list_off_image);
        } else {
            holder.expandIcon.setImageResource(R.drawable.rts_list_on_image);
        }

        return itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ExpectChildViewHolder holder;
        View itemView;

        if (convertView == null) {
            holder = new ExpectChildViewHolder();
            itemView = LayoutInflater.from(context).inflate(R.layout.item_rts_expected_benefit_breakdown_child, parent, false);

            holder.timeLeftText = itemView.findViewById(R.id.tv_time_left);
            holder.timeRightText = itemView.findViewById(R.id.tv_time_right);
            holder.customerNameText = itemView.findViewById(R.id.tv_customer_name);
            holder.consumptionText = itemView.findViewById(R.id.tv_amount_of_consumption);
            holder.referrerLayout = itemView.findViewById(R.id.ll_referrer);
            holder.referrerText = itemView.findViewById(R.id.tv_referrer);
            holder.employeeIncomeText = itemView.findViewById(R.id.tv_emp_income);
            holder.ownerIncomeText = itemView.findViewById(R.id.tv_owner_income);
            holder.myIncomeText = itemView.findViewById(R.id.tv_my_income);
            holder.employeeIncomeContent = itemView.findViewById(R.id.v_emp_income_content);
            holder.ownerIncomeContent = itemView.findViewById(R.id.v_owner_income_content);
            holder.myIncomeContent = itemView.findViewById(R.id.v_my_income_content);

            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ExpectChildViewHolder) itemView.getTag();
        }

        // Read without null checks; getChildrenCount reports zero for a null earningsItems, so the
        // list never asks for a child of such a group.
        ListExpectEarningsResponse.ValBean.EarningsItemsBean childData =
                groups.get(groupPosition).earningsItems.get(childPosition);

        // settleTime feeds three formats: the date (yyyy.MM.dd) plus the weekday name go in the
        // left text, and HH:mm goes in the right text.
        String strDate = DateUtils.formatMillis(childData.settleTime, "yyyy.MM.dd");
        String strTime = DateUtils.formatMillis(childData.settleTime, "HH:mm");
        String strWeekDay = DateUtils.getWeekdayName(childData.settleTime);

        holder.timeLeftText.setText(strDate + "  " + strWeekDay);
        holder.timeRightText.setText(strTime);

        // TextUtils.isEmpty is true for null as well as "", so a record without a customer name
        // shows 散客.
        holder.customerNameText.setText(TextUtils.isEmpty(childData.customerName) ? "散客" : childData.customerName);
        holder.consumptionText.setText("¥" + DecimalUtils.toTwoDecimalString(childData.payAmount));
        holder.referrerText.setText(childData.referenceName);
        holder.employeeIncomeText.setText("¥" + DecimalUtils.toTwoDecimalString(childData.employeeEarningsAmount));
        holder.ownerIncomeText.setText("¥" + DecimalUtils.toTwoDecimalString(childData.masterEarningsAmount));
        // The "my income" text repeats employeeEarningsAmount, which is the figure a non-master
        // user sees for themself.
        holder.myIncomeText.setText("¥" + DecimalUtils.toTwoDecimalString(childData.employeeEarningsAmount));

        // Visibility is set in both branches because holders are reused across rows. A master sees
        // the employee and owner income blocks and the referrer. Others see only their own income.
        // GONE removes the hidden blocks from the layout.
        if (isMaster) {
            holder.employeeIncomeContent.setVisibility(View.VISIBLE);
            holder.ownerIncomeContent.setVisibility(View.VISIBLE);
            holder.myIncomeContent.setVisibility(View.GONE);
            holder.referrerLayout.setVisibility(View.VISIBLE);
        } else {
            holder.employeeIncomeContent.setVisibility(View.GONE);
            holder.ownerIncomeContent.setVisibility(View.GONE);
            holder.myIncomeContent.setVisibility(View.VISIBLE);
            holder.referrerLayout.setVisibility(View.GONE);
        }

        return itemView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows report that they are not selectable, so the list treats them as not
        // clickable.
        return false;
    }

    /**
     * Group-row views, looked up once and kept in the row's tag.
     */
    class ExpectGroupViewHolder {
        TextView groupNameText;
        TextView sumText;
        ImageView expandIcon;
    }

    class ExpectChildViewHolder {
        TextView timeLeftText;
        TextView timeRightText;

        TextView customerNameText;
        TextView consumptionText;
        LinearLayout referrerLayout;
        TextView referrerText;
        TextView employeeIncomeText;
        TextView ownerIncomeText;
        TextView myIncomeText;

        /**
         * Containers whose visibility follows isMaster; their text views are filled in every case.
         */
        View employeeIncomeContent;
        View ownerIncomeContent;
        View myIncomeContent;
    }
}
