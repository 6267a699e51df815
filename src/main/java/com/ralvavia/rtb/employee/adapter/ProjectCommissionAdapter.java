/*
 * Supplies rows of project commission data to a list view. Each ProjectChild is drawn as its item
 * name, code and current price, plus either a commission rate, a fixed amount or neither.
 * getCount, getItem and getView all read the adapter's own items list rather than ArrayAdapter's
 * storage, so setItems replaces the data and refreshes the list. Rows reuse recycled views through
 * a ViewHolder stored as the view's tag. The isSalesCommission flag given to the constructor picks
 * the status label for every row.
 */
package com.ralvavia.rtb.employee.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.employee.model.ProjectChildData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;

import java.util.List;

public class ProjectCommissionAdapter extends ArrayAdapter {

    Context context;
    List<ProjectChildData.ProjectChild> items;
    /**
     * Set by the constructor and not changed by any method here. It chooses one of two fixed
     * status labels in getView.
     */
    boolean isSalesCommission;

    @Nullable
    @Override
    public Object getItem(int position) {
        // Goes through getProjectAt so lookups use items, which keeps getItem consistent with
        // getCount.
        return getProjectAt(position);
    }

    public ProjectCommissionAdapter(@NonNull Context context, int resource, @NonNull List objects, boolean isSalesCommission) {
        super(context, resource, objects);
        this.context = context;
        // The same list is handed to ArrayAdapter and kept as items. The raw List is stored
        // unchecked, so its elements must be ProjectChild objects or getView fails with a
        // ClassCastException.
        items = objects;
        this.isSalesCommission = isSalesCommission;
    }

    public void setItems(List<ProjectChildData.ProjectChild> items) {
        // Only the reference changes. notifyDataSetChanged makes the list re-query getCount and
        // redraw its rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        return items == null ? 0 : items.size();
    }

    @Nullable
    public ProjectChildData.ProjectChild getProjectAt(int position) {
        // Throws IndexOutOfBoundsException for a position outside 0..getCount()-1.
        return items.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;
        View view;
        // With no recycled view, the row layout is inflated, its seven TextViews are looked up
        // once and cached in a holder set as the tag. A recycled view carries that holder, so its
        // lookups are skipped.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_commission_project_item, null);
            holder.projectName = view.findViewById(R.id.tv_projectname);
            holder.projectCode = view.findViewById(R.id.tv_projectcode);
            holder.originalPrice = view.findViewById(R.id.tv_orginal_price);
            holder.commissionPrice = view.findViewById(R.id.tv_commission_price);
            holder.commissionPercent = view.findViewById(R.id.tv_commission_percent);
            holder.sumType = view.findViewById(R.id.tv_sum_type);
            holder.commissionState = view.findViewById(R.id.tv_commission_state);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        holder.projectName.setText(getProjectAt(position).getItemName());
        holder.projectCode.setText(getProjectAt(position).getCompanyUniqueCode());
        holder.originalPrice.setText(DecimalUtils.toTwoDecimalString(getProjectAt(position).getCurrentprice()));
        // A commission rate takes precedence over a fixed amount
        if (!StringUtils.isEmptyObject(getProjectAt(position).getCommissionRate())) {
            holder.sumType.setVisibility(View.GONE);
            holder.commissionPercent.setVisibility(View.VISIBLE);
            holder.commissionPrice.setVisibility(View.GONE);
            // The rate string is parsed to a float with 0f passed as the default, then printed
            // with one decimal in the default locale. For example, "12.5" shows as "12.5%" and "8"
            // as "8.0%".
            holder.commissionPercent.setText(String.format("%.1f", StringUtils.parseFloatOrDefault(getProjectAt(position).getCommissionRate(), 0f)) + "%");
        } else if (!StringUtils.isEmptyObject(getProjectAt(position).getFixAmount())) {
            holder.sumType.setVisibility(View.VISIBLE);
            holder.commissionPrice.setVisibility(View.VISIBLE);
            holder.commissionPercent.setVisibility(View.GONE);
            holder.commissionPrice.setText(DecimalUtils.toTwoDecimalString(getProjectAt(position).getFixAmount()));
        } else {
            // With neither value, all three commission views are hidden. Each branch sets all
            // three visibilities because a recycled row may carry visibilities left over from
            // another item.
            holder.sumType.setVisibility(View.GONE);
            holder.commissionPercent.setVisibility(View.GONE);
            holder.commissionPrice.setVisibility(View.GONE);
        }
        // Every row of one adapter gets the same label, chosen by the constructor flag.
        if (isSalesCommission) {
            holder.commissionState.setText("销售提成");
        } else {
            holder.commissionState.setText("劳动提成");
        }
        return view;
    }

    /**
     * Caches the row's seven TextViews so getView on a recycled row skips findViewById.
     */
    public class ViewHolder {
        TextView projectName, projectCode, originalPrice, commissionState, sumType, commissionPrice, commissionPercent;
    }
}
