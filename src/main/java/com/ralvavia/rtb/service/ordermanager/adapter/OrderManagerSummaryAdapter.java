/*
 * Shows a fixed two-row summary: the first row is a money amount and the second is a customer
 * count, for either a day or a month. The titles come from four fixed lists, chosen by the period
 * type and by whether the logged-in role counts as store owner, which is decided once in the
 * constructor. setData supplies the two values and the period type before binding. values is read
 * by index, so it needs at least two entries.
 */
package com.ralvavia.rtb.service.ordermanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringValidator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderManagerSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;
    /**
     * 0: 日
     * 其他: 月
     */
    private int type;
    /**
     * 是否是店主
     */
    private boolean isStoreOwner = false;
    /**
     * 当日是店主时显示的标题集合
     */
    final List<String> dayRevenueTitles = new ArrayList<String>(
            Arrays.asList("\u5f53\u65e5\u603b\u8425\u4e1a\u989d  (\u5143)", "\u5f53\u65e5\u603b\u987e\u5ba2\u6570  (\u4eba)"));
    /**
     * 当月是店主时显示的标题集合
     */
    final List<String> monthRevenueTitles = new ArrayList<String>(
            Arrays.asList("\u5f53\u6708\u603b\u8425\u4e1a\u989d  (\u5143)", "\u5f53\u6708\u603b\u987e\u5ba2\u6570  (\u4eba)"));
    /**
     * 当日是员工时显示的标题集合
     */
    final List<String> dayCommissionTitles = new ArrayList<String>(
            Arrays.asList("\u5f53\u65e5\u603b\u63d0\u6210  (\u5143)", "\u5f53\u65e5\u603b\u987e\u5ba2\u6570  (\u4eba)"));
    /**
     * 当月是员工时显示的标题集合
     */
    final List<String> monthCommissionTitles = new ArrayList<String>(
            Arrays.asList("\u5f53\u6708\u603b\u63d0\u6210  (\u5143)", "\u5f53\u6708\u603b\u987e\u5ba2\u6570  (\u4eba)"));
    /**
     * 当日或当月的两个数据值
     */
    private List<String> values;

    /**
     * The role is read from preferences only here, so a role change after construction does not
     * change the titles. It is normalized and then compared case-insensitively with a fixed
     * string.
     */
    public OrderManagerSummaryAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        final String role = StringValidator
                .normalizeRole(RtbApplication.getInstance().getPreferences().getUserRole());
        if ("\u5e97\u4e3b".equalsIgnoreCase(role))
            isStoreOwner = true;
    }

    /**
     * 设置当前的数据值
     * @param values 当日或当月数据值列表
     * @param type 0：当日，其他：当月
     */
    public void setData(List<String> values, int type) {
        // Nothing is refreshed here; the caller has to notify the adapter for the new values to
        // show.
        this.values = values;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_order_summary, null), context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder thisHolder = (ViewHolder) holder;
        // Example: with type 0 and a store owner, position 0 binds the first day-revenue title
        // with values.get(0) passed through DecimalUtils.toTwoDecimalString, and position 1 binds
        // the second title with values.get(1) unchanged. Any type other than 0 takes the month
        // lists instead.
        if (type == 0) {
            if (position == 0) {//第一个item展示金额数据，
                if (isStoreOwner) {//如果是店主
                    thisHolder.bind(dayRevenueTitles.get(position),
                            DecimalUtils.toTwoDecimalString(values.get(position)));
                } else {//员工
                    thisHolder.bind(dayCommissionTitles.get(position),
                            DecimalUtils.toTwoDecimalString(values.get(position)));
                }
            } else {//第二个item展示当日顾客数量数据，
                if (isStoreOwner) {//如果是店主
                    thisHolder.bind(dayRevenueTitles.get(position), values.get(position));
                } else {//员工
                    thisHolder.bind(dayCommissionTitles.get(position), values.get(position));
                }
            }
        } else {
            if (position == 0) {//第一个item展示金额数据，
                if (isStoreOwner) {//如果是店主
                    thisHolder.bind(monthRevenueTitles.get(position),
                            DecimalUtils.toTwoDecimalString(values.get(position)));
                } else {//员工
                    thisHolder.bind(monthCommissionTitles.get(position),
                            DecimalUtils.toTwoDecimalString(values.get(position)));
                }
            } else {//第二个item展示当月顾客数量数据，
                if (isStoreOwner) {//如果是店主
                    thisHolder.bind(monthRevenueTitles.get(position), values.get(position));
                } else {//员工
                    thisHolder.bind(monthCommissionTitles.get(position), values.get(position));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count is always two, whatever values holds, so binding before setData, or with
        // fewer than two values, fails on the list access.
        return 2;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView mTitle;
        @BindView(R.id.tv_value)
        TextView mValue;

        public Context context;

        public ViewHolder(View view, Context context) {
            super(view);
            ButterKnife.bind(this, view);
            this.context = context;
        }

        /**
         * Both texts are set on every bind, so a recycled row keeps no old title or value.
         */
        public void bind(String title, String value) {
            mTitle.setText(title);
            mValue.setText(value);
        }
    }
}
