/*
 * Wires RtsShopDetailActivity to its layout: the constructor stores twenty-four required views in
 * activity fields and sends clicks on three views, the save-photo text, the title-bar left button
 * and the share view, to the activity's single onViewClicked. Every lookup must succeed, so the
 * layout needs all these ids or construction throws. The three clicked views are also kept in this
 * binding, which lets unbind detach their listeners after it has nulled the activity fields;
 * unbind may run only once.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtsShopDetailActivity_ViewBinding implements Unbinder {
  private RtsShopDetailActivity target;

  /**
   * Set once in the constructor and read only by unbind to detach the listener.
   */
  private View viewSavePhoto;

  private View viewTitleLeftBtn;

  /**
   * The share view has no activity field, so this is the binding's only handle on it for removing
   * its listener.
   */
  private View viewShare;

  @UiThread
  public RtsShopDetailActivity_ViewBinding(final RtsShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are fetched and cast in one call because no listener needs the raw view.
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    target.ivQrImg = Utils.findRequiredViewAsType(source, R.id.iv_qr_img, "field 'ivQrImg'", ImageView.class);
    // Fetch and cast are split so the same view object goes to the field, to viewSavePhoto and to
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    target.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    viewSavePhoto = view;
    // Each listener forwards to the same onViewClicked with the clicked view; debouncing drops
    // repeat taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_btn, "field 'ivTitleLeftBtn' and method 'onViewClicked'");
    target.ivTitleLeftBtn = Utils.castView(view, R.id.title_left_btn, "field 'ivTitleLeftBtn'", ImageView.class);
    viewTitleLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.llShopRemark = Utils.findRequiredViewAsType(source, R.id.ll_shop_remark, "field 'llShopRemark'", LinearLayout.class);
    target.tvShopRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark, "field 'tvShopRemark'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWorkday = Utils.findRequiredViewAsType(source, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
    target.rcHotProject = Utils.findRequiredViewAsType(source, R.id.rc_hot_project, "field 'rcHotProject'", RecyclerView.class);
    target.rcEmpInfo = Utils.findRequiredViewAsType(source, R.id.rc_emp_info, "field 'rcEmpInfo'", RecyclerView.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvInstructions = Utils.findRequiredViewAsType(source, R.id.rv_instructions, "field 'rvInstructions'", RecyclerView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    target.llHotProject = Utils.findRequiredViewAsType(source, R.id.ll_hot_project, "field 'llHotProject'", LinearLayout.class);
    // The lookup is untyped, so the field takes the View as it is and only a missing id is an
    // error.
    target.vwHotProjectLine = Utils.findRequiredView(source, R.id.vw_hot_project_line, "field 'vwHotProjectLine'");
    target.llEmpInfo = Utils.findRequiredViewAsType(source, R.id.ll_emp_info, "field 'llEmpInfo'", LinearLayout.class);
    target.tvEmpInfoTag = Utils.findRequiredViewAsType(source, R.id.tv_emp_info_tag, "field 'tvEmpInfoTag'", TextView.class);
    target.vwRtsShopRemarkLine = Utils.findRequiredView(source, R.id.vw_rts_shop_remark_line, "field 'vwRtsShopRemarkLine'");
    target.vwEmpInfoLine = Utils.findRequiredView(source, R.id.vw_emp_info_line, "field 'vwEmpInfoLine'");
    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    target.llEmpContent = Utils.findRequiredView(source, R.id.ll_emp_content, "field 'llEmpContent'");
    target.ns_nested_scroll = Utils.findRequiredViewAsType(source, R.id.ns_nested_scroll, "field 'ns_nested_scroll'", NestedScrollView.class);
    // This view is bound for its click only; the lookup message names just the method because no
    // activity field receives it.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    viewShare = view;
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
    RtsShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so a second unbind throws above instead of running again.
    this.target = null;

    // Each activity field set in the constructor is cleared, releasing the views from the
    // activity.
    target.ivShopImg = null;
    target.ivQrImg = null;
    target.tvSavePhoto = null;
    target.ivTitleLeftBtn = null;
    target.tvShopName = null;
    target.llShopRemark = null;
    target.tvShopRemark = null;
    target.tvAddress = null;
    target.tvWorkday = null;
    target.rcHotProject = null;
    target.rcEmpInfo = null;
    target.tvDiscountRate = null;
    target.tvDate = null;
    target.rvInstructions = null;
    target.tvQrCode = null;
    target.llHotProject = null;
    target.vwHotProjectLine = null;
    target.llEmpInfo = null;
    target.tvEmpInfoTag = null;
    target.vwRtsShopRemarkLine = null;
    target.vwEmpInfoLine = null;
    target.ivScreenshot = null;
    target.llEmpContent = null;
    target.ns_nested_scroll = null;

    // The listeners are removed through the binding's own references because the matching activity
    // fields, where they exist, are already null.
    viewSavePhoto.setOnClickListener(null);
    viewSavePhoto = null;
    viewTitleLeftBtn.setOnClickListener(null);
    viewTitleLeftBtn = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
