/*
 * Drives an ExpandableListView of charge groups. Each ExpandDataBean carries a name, a sum, a
 * payYn flag and a list of child beans. setGroups stores the list and notifies. getGroupView and
 * getChildView read groups directly, reuse convertView through a holder kept in its tag, and set
 * every styled view in each branch they take. Group rows show a two-decimal sum colored by payYn,
 * plus name color and arrow image by expanded state. Child rows lay out their amounts by the
 * child's type "1", "2" or "3". When an amount is not shown as free, its color comes from the
 * group's payYn.
 */
package com.ralvavia.rtb.shopmanage.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.shopmanage.model.ExpandDataBean;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.ViewStyleUtils;

import java.util.List;

public class PaymentOfChargesTwoExpandAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<ExpandDataBean> groups;

    /**
     * Holds the payYn of the group drawn most recently by getGroupView. Child rows read their own
     * group's payYn from groups instead.
     */
    private String payYn;
   

    public PaymentOfChargesTwoExpandAdapter(Context context){
        this.context = context;
    }



    public void setGroups(List<ExpandDataBean> groups) {
        this.groups = groups;
        // notifyDataSetChanged makes the list re-read the counts and redraw its rows.
        notifyDataSetChanged();
    }

    

    @Override

    public int getGroupCount() {
        return groups == null?0:groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null list, a null group entry or a null child list each give zero children.
        // groupPosition must lie within groups.
        return groups == null || groups.get(groupPosition) == null || groups.get(groupPosition).childBeanList == null?0:groups.get(groupPosition).childBeanList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns null, so callers asking the adapter for a group object get nothing. Both view
        // methods read groups themselves.
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is childPosition alone, so children in different groups share ids. hasStableIds
        // returns false, so these ids are not promised to follow the data.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder groupViewHolder;

        // A new row inflates the layout, looks up its views once and keeps the holder in the tag.
        // The else branch depends on every convertView having come from this method.
        if (convertView == null) {

            groupViewHolder = new GroupViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_charges_state_two_expand_group, parent, false);

            groupViewHolder.groupName = (TextView) convertView.findViewById(R.id.tv_group_name);

            groupViewHolder.sumText = (TextView) convertView.findViewById(R.id.tv_sms_sum);

            groupViewHolder.arrowIcon = (ImageView) convertView.findViewById(R.id.iv_unfold_state);

            convertView.setTag(groupViewHolder);
        } else {

            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

      
        // groups is non-null here because getGroupCount returns 0 otherwise.
        ExpandDataBean expandDataBean = groups.get(groupPosition);

        groupViewHolder.groupName.setText(expandDataBean.groupName);

        //条目金额
        groupViewHolder.sumText.setText("¥ "+ DecimalUtils.toTwoDecimalString(expandDataBean.groupSum));
        payYn = expandDataBean.payYn;

        // "0" means unpaid and shows in color_EF5350. null or any other value shows in
        // position_status_on.
        if ("0".equals(payYn)) {
            groupViewHolder.sumText.setTextColor(context.getResources().getColor(R.color.color_EF5350));
        } else {
            groupViewHolder.sumText.setTextColor(context.getResources().getColor(R.color.position_status_on));
        }

        // Both branches set the name color and the arrow image, so a recycled row never keeps the
        // other state's look.
        if (isExpanded) {
            groupViewHolder.groupName.setTextColor(context.getResources().getColor(R.color.common_color));
            groupViewHolder.arrowIcon.setImageResource(R.drawable.payment_charges_group_check_1_image);
        } else {
            groupViewHolder.groupName.setTextColor(context.getResources().getColor(R.color.calendar_color_black));
            groupViewHolder.arrowIcon.setImageResource(R.drawable.payment_charges_group_check_2_image);
        }

        return convertView;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;

        // Same reuse pattern as the group rows, with the holder kept in the tag.
        if (convertView == null) {

            childViewHolder = new ChildViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.item_payment_charges_state_two_expand_child, parent, false);

            childViewHolder.typeName = (TextView) convertView.findViewById(R.id.tv_name);
            childViewHolder.sexIcon = (ImageView) convertView.findViewById(R.id.iv_sex);
            childViewHolder.date = (TextView) convertView.findViewById(R.id.tv_date);
            childViewHolder.payState = (TextView) convertView.findViewById(R.id.tv_pay_state);
            childViewHolder.paymentAmount = (TextView) convertView.findViewById(R.id.tv_payment_amount);
            childViewHolder.consumptionAmount = (TextView) convertView.findViewById(R.id.tv_consumption_amount);
            childViewHolder.typeName2 = (TextView) convertView.findViewById(R.id.tv_type_name);
            childViewHolder.pushText = (TextView) convertView.findViewById(R.id.tv_push_text);

            convertView.setTag(childViewHolder);
        } else {

            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        // The child list is non-null here, because getChildrenCount returned a count above zero
        // for this group.
        ExpandDataBean.ChildBean bean = groups.get(groupPosition).childBeanList.get(childPosition);
        //顾客姓名
        childViewHolder.typeName.setText(StringUtils.truncateByWidth(bean.customerName,8));
        //短信类型
        childViewHolder.typeName2.setText(bean.smsTypeName+" ");
        //性别
        if(TextUtils.isEmpty(bean.customerGener)){
            // INVISIBLE keeps the icon's layout space, so the name and date stay in place when the
            // gender is missing.
            childViewHolder.sexIcon.setVisibility(View.INVISIBLE);
        }else{
            childViewHolder.sexIcon.setVisibility(View.VISIBLE);
            ViewStyleUtils.setGenderBackground(bean.customerGener,childViewHolder.sexIcon);
        }
        //帐目日期
        childViewHolder.date.setText(DateUtils.formatDashDate(bean.accountDate));//日期


            //按type类型显示金额
          if("1".equals(bean.type)){
              // Type "1" shows SumServiceFee as the payment and sumConsumeAmount as the
              // consumption. Type "2" reads the separate field sumServiceFee. Setting
              // ANTI_ALIAS_FLAG alone clears any strike-through left by a recycled row.
              childViewHolder.pushText.setText("");
            childViewHolder.paymentAmount.setText("¥ "+ DecimalUtils.toTwoDecimalString(bean.SumServiceFee));
            childViewHolder.consumptionAmount.setText("¥ "+ DecimalUtils.toTwoDecimalString(bean.sumConsumeAmount));
            childViewHolder.consumptionAmount.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
            childViewHolder.consumptionAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);

              // A free child ("0") is labeled 免单 and struck through in grey. setFlags with
              // STRIKE_THRU_TEXT_FLAG alone also drops anti-aliasing. Otherwise the payment is
              // colored by the group's payYn: "0" gives color_EF5350, anything else
              // position_status_on.
              if("0".equals(bean.freeFeeYn)){
                  childViewHolder.payState.setText("免单");
                  childViewHolder.paymentAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                  childViewHolder.paymentAmount.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
              }else {
                  childViewHolder.payState.setText("");
                  childViewHolder.paymentAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                  if("0".equals(groups.get(groupPosition).payYn)){
                      childViewHolder.paymentAmount.setTextColor(context.getResources().getColor(R.color.color_EF5350));
                  }else{
                      childViewHolder.paymentAmount.setTextColor(context.getResources().getColor(R.color.position_status_on));
                  }
              }

          }else if("2".equals(bean.type)){
              // Type "2" leaves the payment column blank and shows the fee in the consumption
              // column. The same free and unpaid rules then apply to that column.
              childViewHolder.pushText.setText("");
              childViewHolder.paymentAmount.setText("");
              childViewHolder.consumptionAmount.setText("¥ "+DecimalUtils.toTwoDecimalString(bean.sumServiceFee));

                if("0".equals(bean.freeFeeYn)){
                    childViewHolder.payState.setText("免单");
                    childViewHolder.consumptionAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    childViewHolder.consumptionAmount.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
                }else{
                    childViewHolder.payState.setText("");
                    childViewHolder.consumptionAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    if("0".equals(groups.get(groupPosition).payYn)){
                        childViewHolder.consumptionAmount.setTextColor(context.getResources().getColor(R.color.color_EF5350));
                    }else{
                        childViewHolder.consumptionAmount.setTextColor(context.getResources().getColor(R.color.position_status_on));
                    }
                }

          }else if("3".equals(bean.type)){
              // Type "3" has no free state. The payment column shows earningsAmount, colored by
              // the group's payYn. The consumption column shows payAmount in the explanation
              // color, and the push label reads 推送费.
              childViewHolder.payState.setText("");
              childViewHolder.paymentAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
              childViewHolder.consumptionAmount.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
              childViewHolder.paymentAmount.setText("¥ "+DecimalUtils.toTwoDecimalString(bean.earningsAmount));
              childViewHolder.consumptionAmount.setText("¥ "+DecimalUtils.toTwoDecimalString(bean.payAmount));
              childViewHolder.pushText.setText("推送费");
              childViewHolder.consumptionAmount.setTextColor(context.getResources().getColor(R.color.colorexplainleveltext));
              if("0".equals(groups.get(groupPosition).payYn)){
                  childViewHolder.paymentAmount.setTextColor(context.getResources().getColor(R.color.color_EF5350));
              }else{
                  childViewHolder.paymentAmount.setTextColor(context.getResources().getColor(R.color.position_status_on));
              }
          }

        return convertView;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks every child row as not selectable.
        return false;
    }

    /**
     * Caches a group row's three views so reuse skips findViewById.
     */
    class GroupViewHolder {
        TextView groupName;
        TextView sumText;
        ImageView arrowIcon;
    }

    /**
     * Caches a child row's views. Which ones are filled depends on the child's type.
     */
    class ChildViewHolder {
        TextView typeName;
        ImageView sexIcon;//性别
        TextView date;//日期
        TextView payState;//支付状态
        TextView paymentAmount;//缴纳
        TextView consumptionAmount;//消耗
        TextView typeName2;//短信类型
        TextView pushText;
    }
}
