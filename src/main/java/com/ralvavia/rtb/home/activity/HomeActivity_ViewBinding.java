/*
 * Wires HomeActivity's view fields and click handling to views looked up under a source view, and
 * undoes that wiring in unbind(). The constructor fills 31 fields on the activity. Some are plain
 * lookups, and others come from views that also get a click listener. It attaches a debouncing
 * listener to 20 views, and each one forwards the tapped view to the activity's single
 * onViewClicked(View). The 20 private View fields keep those views so unbind() can detach their
 * listeners after it has nulled the activity's fields. unbind() works once per binding; a second
 * call throws.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields this binding fills. unbind() sets it to null, and that is how a
     * repeated unbind is detected.
     */
    private HomeActivity target;

    /**
     * Each View field below holds one view that got a click listener in the constructor, so
     * unbind() can remove that listener. None of them is read anywhere else.
     */
    private View viewIvDefault;

    private View viewTvTest;

    private View viewTvShopDayType;

    private View viewTvReport;

    private View viewTvPersonDayAmount;

    private View viewTvPersonalAmounts;

    private View viewTvHomeShopName;

    private View viewTvService;

    private View viewTvSet;

    private View viewTvMy;

    private View viewTvCreateActivity;

    private View viewImBannerGo;

    private View viewTvBox;

    private View viewLlShopDayType;

    private View viewIvRtsEntry;

    private View viewTvPersonDayType;

    private View viewTvHelpCenter;

    private View viewIvShopqrCenter;

    private View viewRlPersonalMsgContent;

    private View viewTvCustomer;

    /**
     * Must run on the UI thread, with source already holding the activity's layout. Every lookup
     * is required, so a missing id or a view of the wrong class throws from the constructor.
     * Fields assigned before the failing lookup stay set on the activity.
     */
    @UiThread
    public HomeActivity_ViewBinding(final HomeActivity target, View source) {
        // The anonymous listeners capture the final parameter, not this field. They therefore keep
        // calling the activity even after unbind() clears this field, until their views' listeners
        // are removed.
        this.target = target;

        // The string argument only feeds the error text reported when the id is absent or the view
        // has another class.
        target.mBannerViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mBannerViewPager'", ViewPager.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOn = Utils.findRequiredViewAsType(source, R.id.tv_on, "field 'tvOn'", TextView.class);
        target.rlDotContent = Utils.findRequiredViewAsType(source, R.id.rl_dot_content, "field 'rlDotContent'", LinearLayout.class);
        // Requested as a plain View with no class check, unlike the typed lookups around it.
        target.flScrollDotContent = Utils.findRequiredView(source, R.id.v_scroll_dot, "field 'flScrollDotContent'");
        // Scratch variable reused for every clickable view. Each lookup is copied into its binding
        // field before the next lookup overwrites it.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onViewClicked'");
        // castView checks the view that was already found against ImageView, so the activity field
        // and the listener share one view instance.
        target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
        viewIvDefault = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has processed the click it accepted. A quick double tap therefore reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All 20 listeners call this same method with the tapped view, so onViewClicked
                // has to tell the sources apart, for example by v.getId().
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'onViewClicked'");
        target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
        viewTvTest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Same three steps as above: a required lookup, a typed cast for the activity field, then
        // storing the view and attaching the listener.
        view = Utils.findRequiredView(source, R.id.tv_shop_day_type, "field 'tvShopDayType' and method 'onViewClicked'");
        target.tvShopDayType = Utils.castView(view, R.id.tv_shop_day_type, "field 'tvShopDayType'", TextView.class);
        viewTvShopDayType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and cast in one call. They get no listener and no
        // binding field.
        target.tvShopDayAmount = Utils.findRequiredViewAsType(source, R.id.tv_shop_day_amount, "field 'tvShopDayAmount'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvPositionName = Utils.findRequiredViewAsType(source, R.id.tv_positionName, "field 'tvPositionName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_report, "field 'tvReport' and method 'onViewClicked'");
        target.tvReport = Utils.castView(view, R.id.tv_report, "field 'tvReport'", TextView.class);
        viewTvReport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_day_amount, "field 'tvPersonDayAmount' and method 'onViewClicked'");
        target.tvPersonDayAmount = Utils.castView(view, R.id.tv_person_day_amount, "field 'tvPersonDayAmount'", TextView.class);
        viewTvPersonDayAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_personal_amounts, "field 'tvPersonalAmounts' and method 'onViewClicked'");
        target.tvPersonalAmounts = Utils.castView(view, R.id.tv_personal_amounts, "field 'tvPersonalAmounts'", TextView.class);
        viewTvPersonalAmounts = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_shop_name, "field 'tvHomeShopName' and method 'onViewClicked'");
        target.tvHomeShopName = Utils.castView(view, R.id.tv_home_shop_name, "field 'tvHomeShopName'", TextView.class);
        viewTvHomeShopName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
        target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        viewTvService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Two more display-only containers, bound between the clickable text views with no
        // listener attached.
        target.rlMasterAmount = Utils.findRequiredViewAsType(source, R.id.rl_master_amount, "field 'rlMasterAmount'", RelativeLayout.class);
        target.llPersonalAmount = Utils.findRequiredViewAsType(source, R.id.ll_personal_amount, "field 'llPersonalAmount'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
        target.tvSet = Utils.castView(view, R.id.tv_set, "field 'tvSet'", TextView.class);
        viewTvSet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my, "field 'tvMy' and method 'onViewClicked'");
        target.tvMy = Utils.castView(view, R.id.tv_my, "field 'tvMy'", TextView.class);
        viewTvMy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create_activity, "field 'tvCreateActivity' and method 'onViewClicked'");
        target.tvCreateActivity = Utils.castView(view, R.id.tv_create_activity, "field 'tvCreateActivity'", TextView.class);
        viewTvCreateActivity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.im_banner_go, "field 'imBannerGo' and method 'onViewClicked'");
        target.imBannerGo = Utils.castView(view, R.id.im_banner_go, "field 'imBannerGo'", ImageView.class);
        viewImBannerGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_box, "field 'tvBox' and method 'onViewClicked'");
        target.tvBox = Utils.castView(view, R.id.tv_box, "field 'tvBox'", TextView.class);
        viewTvBox = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A LinearLayout is made clickable the same way as the text views, and its tap arrives
        // with v equal to the container.
        view = Utils.findRequiredView(source, R.id.ll_shop_day_type, "field 'llShopDayType' and method 'onViewClicked'");
        target.llShopDayType = Utils.castView(view, R.id.ll_shop_day_type, "field 'llShopDayType'", LinearLayout.class);
        viewLlShopDayType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPersonDay = Utils.findRequiredViewAsType(source, R.id.ll_person_day, "field 'llPersonDay'", LinearLayout.class);
        // Another untyped View field, like flScrollDotContent.
        target.vwTaskPoint = Utils.findRequiredView(source, R.id.vw_task_point, "field 'vwTaskPoint'");
        target.llRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'llRank'", LinearLayout.class);
        target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
        target.llShop = Utils.findRequiredViewAsType(source, R.id.ll_shop, "field 'llShop'", LinearLayout.class);
        target.llMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'llMy'", LinearLayout.class);
        // From here on the views only take clicks. The activity has no field for them, so the
        // binding field is the only reference unbind() has for detaching the listener.
        view = Utils.findRequiredView(source, R.id.iv_rts_entry, "method 'onViewClicked'");
        viewIvRtsEntry = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_day_type, "method 'onViewClicked'");
        viewTvPersonDayType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onViewClicked'");
        viewTvHelpCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shopqr_center, "method 'onViewClicked'");
        viewIvShopqrCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_personal_msg_content, "method 'onViewClicked'");
        viewRlPersonalMsgContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
        viewTvCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears the activity's 31 view fields and then the 20 listeners, in that order. The listeners
     * can still be removed after the target fields are gone because the binding kept its own
     * references.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is nulled, so the rest of the method can still reach
        // the activity.
        HomeActivity target = this.target;
        // A second call finds target already null and throws, so unbind() is single-use per
        // binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before any other clearing, so if a later line throws, the binding still counts as
        // unbound.
        this.target = null;

        // Releases each view the constructor stored on the activity, so the activity no longer
        // holds the layout's views after unbind.
        target.mBannerViewPager = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvOn = null;
        target.rlDotContent = null;
        target.flScrollDotContent = null;
        target.ivDefault = null;
        target.tvTest = null;
        target.tvShopDayType = null;
        target.tvShopDayAmount = null;
        target.ivSex = null;
        target.tvPositionName = null;
        target.tvReport = null;
        target.tvPersonDayAmount = null;
        target.tvPersonalAmounts = null;
        target.tvHomeShopName = null;
        target.tvService = null;
        target.rlMasterAmount = null;
        target.llPersonalAmount = null;
        target.tvSet = null;
        target.tvMy = null;
        target.tvCreateActivity = null;
        target.imBannerGo = null;
        target.tvBox = null;
        target.llShopDayType = null;
        target.llPersonDay = null;
        target.vwTaskPoint = null;
        target.llRank = null;
        target.llTask = null;
        target.llShop = null;
        target.llMy = null;

        // Setting the listener to null drops the anonymous listener, which holds the activity
        // through the captured target parameter. Nulling the binding field then lets the view
        // itself go.
        viewIvDefault.setOnClickListener(null);
        viewIvDefault = null;
        viewTvTest.setOnClickListener(null);
        viewTvTest = null;
        viewTvShopDayType.setOnClickListener(null);
        viewTvShopDayType = null;
        viewTvReport.setOnClickListener(null);
        viewTvReport = null;
        viewTvPersonDayAmount.setOnClickListener(null);
        viewTvPersonDayAmount = null;
        viewTvPersonalAmounts.setOnClickListener(null);
        viewTvPersonalAmounts = null;
        viewTvHomeShopName.setOnClickListener(null);
        viewTvHomeShopName = null;
        viewTvService.setOnClickListener(null);
        viewTvService = null;
        viewTvSet.setOnClickListener(null);
        viewTvSet = null;
        viewTvMy.setOnClickListener(null);
        viewTvMy = null;
        viewTvCreateActivity.setOnClickListener(null);
        viewTvCreateActivity = null;
        viewImBannerGo.setOnClickListener(null);
        viewImBannerGo = null;
        viewTvBox.setOnClickListener(null);
        viewTvBox = null;
        viewLlShopDayType.setOnClickListener(null);
        viewLlShopDayType = null;
        // These six views have no activity field, so this is the only place their listeners are
        // cleared.
        viewIvRtsEntry.setOnClickListener(null);
        viewIvRtsEntry = null;
        viewTvPersonDayType.setOnClickListener(null);
        viewTvPersonDayType = null;
        viewTvHelpCenter.setOnClickListener(null);
        viewTvHelpCenter = null;
        viewIvShopqrCenter.setOnClickListener(null);
        viewIvShopqrCenter = null;
        viewRlPersonalMsgContent.setOnClickListener(null);
        viewRlPersonalMsgContent = null;
        // Any view given a listener in the constructor needs a matching pair of lines here, or its
        // listener keeps the activity reachable.
        viewTvCustomer.setOnClickListener(null);
        viewTvCustomer = null;
    }
}
