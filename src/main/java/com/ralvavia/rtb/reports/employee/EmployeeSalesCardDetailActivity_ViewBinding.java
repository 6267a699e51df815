/*
 * Binds the nine views that EmployeeSalesCardDetailActivity marks with @BindView. The constructor
 * looks up each id in source, checks its widget type and stores it in the activity field, and
 * unbind() clears them again. No listener is attached here, because the activity sets the date
 * area's click handler itself.
 */
package com.ralvavia.rtb.reports.employee;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class EmployeeSalesCardDetailActivity_ViewBinding implements Unbinder {
    private EmployeeSalesCardDetailActivity target;

    @UiThread
    public EmployeeSalesCardDetailActivity_ViewBinding(EmployeeSalesCardDetailActivity target, View source) {
        this.target = target;

        target.rcyList = Utils.findRequiredViewAsType(source, R.id.rcy_list, "field 'rcyList'", RecyclerView.class);
        target.chooseYearFrom = Utils.findRequiredViewAsType(source, R.id.choose_year_from, "field 'chooseYearFrom'", TextView.class);
        target.chooseMonthFrom = Utils.findRequiredViewAsType(source, R.id.choose_month_from, "field 'chooseMonthFrom'", TextView.class);
        target.chooseWeekFrom = Utils.findRequiredViewAsType(source, R.id.choose_week_from, "field 'chooseWeekFrom'", TextView.class);
        target.chooseYearTo = Utils.findRequiredViewAsType(source, R.id.choose_year_to, "field 'chooseYearTo'", TextView.class);
        target.chooseMonthTo = Utils.findRequiredViewAsType(source, R.id.choose_month_to, "field 'chooseMonthTo'", TextView.class);
        target.chooseWeekTo = Utils.findRequiredViewAsType(source, R.id.choose_week_to, "field 'chooseWeekTo'", TextView.class);
        target.chooseDateRl = Utils.findRequiredViewAsType(source, R.id.choose_date_rl, "field 'chooseDateRl'", RelativeLayout.class);
        target.tvAllPerformance = Utils.findRequiredViewAsType(source, R.id.tv_all_performance, "field 'tvAllPerformance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeeSalesCardDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcyList = null;
        target.chooseYearFrom = null;
        target.chooseMonthFrom = null;
        target.chooseWeekFrom = null;
        target.chooseYearTo = null;
        target.chooseMonthTo = null;
        target.chooseWeekTo = null;
        target.chooseDateRl = null;
        target.tvAllPerformance = null;
    }
}
