/*
 * Binds the views of a bill-opening screen to fields of an OpenBillActivity and later releases
 * them. The constructor finds each view by id under the root. Display-only views just get stored.
 * Eight interactive views, including the customer panel, designer row, search, filter,
 * add-project, save, bottom bar and the no-touch layer, also get a debouncing listener that calls
 * the activity's single onViewClicked. unbind nulls every field and detaches those eight
 * listeners, and it may run only once.
 */
package com.ralvavia.rtb.billing.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.EmptyNoticeLayout;

public class OpenBillActivity_ViewBinding implements Unbinder {
  /**
   * Nulled as the first step of unbind; a null here means the bindings were already cleared.
   */
  private OpenBillActivity target;

  /**
   * Each of these eight references pairs with one listener installed below, so unbind can detach
   * exactly those listeners after the activity fields are gone.
   */
  private View customerInfoView;
  private View designerView;
  private View searchView;
  private View filterView;
  private View addProjectView;
  private View saveView;
  private View bottomView;
  private View noTouchView;

  @UiThread
  public OpenBillActivity_ViewBinding(final OpenBillActivity target, View source) {
    this.target = target;

    View view;
    // Display-only lookups like these get a field but no listener, so unbind only needs to null
    // them.
    target.ivCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_customer_icon, "field 'ivCustomerIcon'", ImageView.class);
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_customer_name, "field 'tvCustomerName'", TextView.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.ivStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'ivStar'", ImageView.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // The whole customer-info panel is the tap target, not the icon or name views inside it, which
    // are bound above only for display.
    view = Utils.findRequiredView(source, R.id.rl_customer_info, "field 'rlCustomerInfo' and method 'onViewClicked'");
    target.rlCustomerInfo = Utils.castView(view, R.id.rl_customer_info, "field 'rlCustomerInfo'", RelativeLayout.class);
    customerInfoView = view;
    // The listener reads the captured activity, not the binder's field, so it keeps calling it
    // until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvPoitiopnName = Utils.findRequiredViewAsType(source, R.id.tv_poitiopn_name, "field 'tvPoitiopnName'", TextView.class);
    target.tvXianChang = Utils.findRequiredViewAsType(source, R.id.tv_xian_chang, "field 'tvXianChang'", TextView.class);
    target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tvBookingDate'", TextView.class);
    // Lookup, cast, saved reference and listener repeat in this same order for every clickable
    // view; a new clickable view needs all four plus matching lines in unbind.
    view = Utils.findRequiredView(source, R.id.ll_booking_designer, "field 'llBookingDesigner' and method 'onViewClicked'");
    target.llBookingDesigner = Utils.castView(view, R.id.ll_booking_designer, "field 'llBookingDesigner'", LinearLayout.class);
    designerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    target.tvBillingAddProject = Utils.findRequiredViewAsType(source, R.id.tv_billing_add_project, "field 'tvBillingAddProject'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'onViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_addProject, "field 'rlAddProject' and method 'onViewClicked'");
    target.rlAddProject = Utils.castView(view, R.id.rl_addProject, "field 'rlAddProject'", RelativeLayout.class);
    addProjectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two list views and the empty-page layout are only stored; any adapters or click handling
    // for them are set elsewhere.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvMenuItem = Utils.findRequiredViewAsType(source, R.id.lv_menu_item, "field 'lvMenuItem'", ListView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'emptyPage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bottom bar is clickable as a whole, separate from the save text inside it that has its
    // own listener. Both call the same onViewClicked, which receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onViewClicked'");
    target.rlBottom = Utils.castView(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    bottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup casts to the project's own EmptyNoticeLayout type, so the layout must declare
    // that class for this id or the cast fails here.
    target.emltyNoticeLayOut = Utils.findRequiredViewAsType(source, R.id.emlty_notice_lay_out, "field 'emltyNoticeLayOut'", EmptyNoticeLayout.class);
    // The no-touch layer gets a click listener like the buttons, so taps on it also reach
    // onViewClicked rather than passing through to views beneath it.
    view = Utils.findRequiredView(source, R.id.ll_no_touch, "field 'llNoTouch' and method 'onViewClicked'");
    target.llNoTouch = Utils.castView(view, R.id.ll_no_touch, "field 'llNoTouch'", LinearLayout.class);
    noTouchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenBillActivity target = this.target;
    // A repeated call fails here before the listener references below, already nulled by the first
    // call, can be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding views after the binding ends; any code
    // reading them afterward sees null.
    target.ivCustomerIcon = null;
    target.tvCustomerName = null;
    target.ivGender = null;
    target.tvConstellation = null;
    target.ivStar = null;
    target.ivNext = null;
    target.rlCustomerInfo = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvPoitiopnName = null;
    target.tvXianChang = null;
    target.tvBookingDate = null;
    target.llBookingDesigner = null;
    target.llUser = null;
    target.tvBillingAddProject = null;
    target.llSearch = null;
    target.llFilter = null;
    target.rlAddProject = null;
    target.lvMenu = null;
    target.lvMenuItem = null;
    target.emptyPage = null;
    target.tvSave = null;
    target.rlBottom = null;
    target.emltyNoticeLayOut = null;
    target.llNoTouch = null;

    // Listeners are removed from the saved references because the activity fields were just
    // cleared; each listener captured the activity, so leaving it attached would keep that
    // activity reachable from the view.
    customerInfoView.setOnClickListener(null);
    customerInfoView = null;
    designerView.setOnClickListener(null);
    designerView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    addProjectView.setOnClickListener(null);
    addProjectView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    bottomView.setOnClickListener(null);
    bottomView = null;
    noTouchView.setOnClickListener(null);
    noTouchView = null;
  }
}
