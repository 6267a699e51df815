/*
 * Connects an EmployeePerformanceDetailActivity to its inflated layout. The constructor looks up
 * each required view by id in the source view, casts it to the declared widget type and stores it
 * in the activity's field. Five views also get a click listener: the sales card content, service
 * project and continued card areas, and the last-month and next-month arrows. Every one of these
 * listeners forwards to the activity's single onViewClicked, so that method must tell them apart
 * by the view it receives. unbind() reverses the work by nulling every activity field and
 * detaching the five listeners, and it works only once per binding.
 */
package com.ralvavia.rtb.reports.employee;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.titlebar.BaseTitleBar;

public class EmployeePerformanceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). It doubles as the flag unbind() checks to
     * detect a second call.
     */
    private EmployeePerformanceDetailActivity target;

    // Views with click listeners, kept so unbind() can detach them
    private View salesCardContentView;
    private View lastMonthView;
    private View serviceProjectView;
    private View continuedCardView;
    private View nextMonthView;

    /**
     * Runs on the UI thread. If an id is missing from source, findRequiredView throws. If a view
     * has the wrong widget type, castView throws. The quoted description names the field (and
     * method) in the error message. A layout change that drops or retypes one of these ids
     * therefore fails here, not later at first use.
     */
    @UiThread
    public EmployeePerformanceDetailActivity_ViewBinding(final EmployeePerformanceDetailActivity target, View source) {
        this.target = target;

        // Reused for each clickable lookup. The raw View is fetched first so the same object can
        // be cast into the typed field, remembered in a private field and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_sales_card_content, "field 'llSalesCardContent' and method 'onViewClicked'");
        target.llSalesCardContent = Utils.castView(view, R.id.ll_sales_card_content, "field 'llSalesCardContent'", LinearLayout.class);
        salesCardContentView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession. Rapid repeat
        // taps therefore do not call onViewClicked more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Uses the final constructor parameter, not this.target, so the callback does not
                // depend on the field that unbind() clears. unbind() removes the listener itself.
                target.onViewClicked(v);
            }
        });
        // Views that only display data and take no listener are found and type-checked in one step
        // by findRequiredViewAsType.
        target.titleLeftBtn = Utils.findRequiredViewAsType(source, R.id.title_left_btn, "field 'titleLeftBtn'", ImageButton.class);
        target.titleLeftBtnText = Utils.findRequiredViewAsType(source, R.id.title_left_btn_text, "field 'titleLeftBtnText'", TextView.class);
        target.titleBarBack = Utils.findRequiredViewAsType(source, R.id.title_bar_back, "field 'titleBarBack'", RelativeLayout.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        target.subTitleText = Utils.findRequiredViewAsType(source, R.id.sub_title_text, "field 'subTitleText'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", BaseTitleBar.class);
        target.chooseYearFrom = Utils.findRequiredViewAsType(source, R.id.choose_year_from, "field 'chooseYearFrom'", TextView.class);
        target.chooseMonthFrom = Utils.findRequiredViewAsType(source, R.id.choose_month_from, "field 'chooseMonthFrom'", TextView.class);
        target.chooseWeekFrom = Utils.findRequiredViewAsType(source, R.id.choose_week_from, "field 'chooseWeekFrom'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        target.chooseYearTo = Utils.findRequiredViewAsType(source, R.id.choose_year_to, "field 'chooseYearTo'", TextView.class);
        target.chooseMonthTo = Utils.findRequiredViewAsType(source, R.id.choose_month_to, "field 'chooseMonthTo'", TextView.class);
        target.chooseWeekTo = Utils.findRequiredViewAsType(source, R.id.choose_week_to, "field 'chooseWeekTo'", TextView.class);
        target.chooseDateRl = Utils.findRequiredViewAsType(source, R.id.choose_date_rl, "field 'chooseDateRl'", RelativeLayout.class);
        target.tvAllPerformance = Utils.findRequiredViewAsType(source, R.id.tv_all_performance, "field 'tvAllPerformance'", TextView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tvServiceCommission = Utils.findRequiredViewAsType(source, R.id.tv_service_commission, "field 'tvServiceCommission'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tvServiceItem = Utils.findRequiredViewAsType(source, R.id.tv_service_item, "field 'tvServiceItem'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tvServicePerformance = Utils.findRequiredViewAsType(source, R.id.tv_service_performance, "field 'tvServicePerformance'", TextView.class);
        // Same pattern as the sales card block: typed field, remembered view and forwarding
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_service_project, "field 'llServiceProject' and method 'onViewClicked'");
        target.llServiceProject = Utils.castView(view, R.id.ll_service_project, "field 'llServiceProject'", LinearLayout.class);
        serviceProjectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", TextView.class);
        target.tvSalesCardCommission = Utils.findRequiredViewAsType(source, R.id.tv_sales_card_commission, "field 'tvSalesCardCommission'", TextView.class);
        target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv7'", TextView.class);
        target.tvSalesCardItem = Utils.findRequiredViewAsType(source, R.id.tv_sales_card_item, "field 'tvSalesCardItem'", TextView.class);
        target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv8'", TextView.class);
        target.tvSalesCardPerformance = Utils.findRequiredViewAsType(source, R.id.tv_sales_card_performance, "field 'tvSalesCardPerformance'", TextView.class);
        target.tv9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv9'", TextView.class);
        target.tv10 = Utils.findRequiredViewAsType(source, R.id.tv_10, "field 'tv10'", TextView.class);
        target.tvContinuedCardCommission = Utils.findRequiredViewAsType(source, R.id.tv_continued_card_commission, "field 'tvContinuedCardCommission'", TextView.class);
        target.tv11 = Utils.findRequiredViewAsType(source, R.id.tv_11, "field 'tv11'", TextView.class);
        target.tvContinuedCardItem = Utils.findRequiredViewAsType(source, R.id.tv_continued_card_item, "field 'tvContinuedCardItem'", TextView.class);
        target.tv12 = Utils.findRequiredViewAsType(source, R.id.tv_12, "field 'tv12'", TextView.class);
        target.tvContinuedCardPerformance = Utils.findRequiredViewAsType(source, R.id.tv_continued_card_performance, "field 'tvContinuedCardPerformance'", TextView.class);
        // Same pattern again for the continued card area. Its view is kept in continuedCardView
        // for unbind().
        view = Utils.findRequiredView(source, R.id.ll_continued_card, "field 'llContinuedCard' and method 'onViewClicked'");
        target.llContinuedCard = Utils.castView(view, R.id.ll_continued_card, "field 'llContinuedCard'", LinearLayout.class);
        continuedCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Stored as a plain View, so no widget type is checked for this id.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The last-month arrow: an ImageView that also forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_to_last_month, "field 'ivToLastMonth' and method 'onViewClicked'");
        target.ivToLastMonth = Utils.castView(view, R.id.iv_to_last_month, "field 'ivToLastMonth'", ImageView.class);
        lastMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The id iv_to_next_month fills the field tvToNextMonth. The description string uses the
        // field name, so a failure message points to the Java field.
        view = Utils.findRequiredView(source, R.id.iv_to_next_month, "field 'tvToNextMonth' and method 'onViewClicked'");
        target.tvToNextMonth = Utils.castView(view, R.id.iv_to_next_month, "field 'tvToNextMonth'", ImageView.class);
        nextMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EmployeePerformanceDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference the constructor stored in the activity, including the five
        // clickable ones. After this, the activity no longer refers to views of this layout.
        target.llSalesCardContent = null;
        target.titleLeftBtn = null;
        target.titleLeftBtnText = null;
        target.titleBarBack = null;
        target.titleText = null;
        target.subTitleText = null;
        target.titleBar = null;
        target.chooseYearFrom = null;
        target.chooseMonthFrom = null;
        target.chooseWeekFrom = null;
        target.rl1 = null;
        target.chooseYearTo = null;
        target.chooseMonthTo = null;
        target.chooseWeekTo = null;
        target.chooseDateRl = null;
        target.tvAllPerformance = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tvServiceCommission = null;
        target.tv3 = null;
        target.tvServiceItem = null;
        target.tv4 = null;
        target.tvServicePerformance = null;
        target.llServiceProject = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tvSalesCardCommission = null;
        target.tv7 = null;
        target.tvSalesCardItem = null;
        target.tv8 = null;
        target.tvSalesCardPerformance = null;
        target.tv9 = null;
        target.tv10 = null;
        target.tvContinuedCardCommission = null;
        target.tv11 = null;
        target.tvContinuedCardItem = null;
        target.tv12 = null;
        target.tvContinuedCardPerformance = null;
        target.llContinuedCard = null;
        target.vLine = null;
        target.tvTime = null;
        target.ivToLastMonth = null;
        target.tvToNextMonth = null;

        // Listeners are cleared through the remembered private references, because the matching
        // target fields were already set to null above. That is why the constructor kept separate
        // copies. Each reference is then dropped as well.
        salesCardContentView.setOnClickListener(null);
        salesCardContentView = null;
        serviceProjectView.setOnClickListener(null);
        serviceProjectView = null;
        continuedCardView.setOnClickListener(null);
        continuedCardView = null;
        lastMonthView.setOnClickListener(null);
        lastMonthView = null;
        nextMonthView.setOnClickListener(null);
        nextMonthView = null;
    }
}
