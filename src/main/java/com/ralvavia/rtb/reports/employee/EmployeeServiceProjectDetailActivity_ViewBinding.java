/*
 * Wires the activity's view fields to the views of an inflated layout and clears them again. The
 * constructor looks up each of the nine ids under source, checks its type and assigns it to the
 * matching field of target; unbind nulls the same nine fields and drops target, so a second unbind
 * throws IllegalStateException.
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

public class EmployeeServiceProjectDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    private EmployeeServiceProjectDetailActivity target;

    @UiThread
    public EmployeeServiceProjectDetailActivity_ViewBinding(EmployeeServiceProjectDetailActivity target, View source) {
        this.target = target;

        // Each lookup uses Butter Knife's required-view helper, which throws when the id is absent
        // or the view is not of the given class; the quoted field name appears in that error.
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
        // Takes target into a local and clears the field before nulling the views, so the check
        // below rejects any repeat call.
        EmployeeServiceProjectDetailActivity target = this.target;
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
