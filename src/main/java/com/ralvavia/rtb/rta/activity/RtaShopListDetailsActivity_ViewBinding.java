/*
 * Copies views out of a source view into the activity's fields by resource id, and routes clicks
 * on four of them to the activity's onViewClicked. The constructor does all lookups at once. Four
 * clickable views also get their own private references, because unbind clears the activity's
 * fields before it removes the click listeners. A binding is used once: construct it, then call
 * unbind one time. A second unbind throws IllegalStateException.
 */
package com.ralvavia.rtb.rta.activity;

import android.view.View;
import android.view.ViewGroup;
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
import com.ralvavia.rtb.widget.ArcImageView;

public class RtaShopListDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind. Null here is the marker that the bindings were
   * already cleared.
   */
  private RtaShopListDetailsActivity activity;

  /**
   * Raw reference to a clickable view. It is kept apart from the activity's field so unbind can
   * still reach the view to remove its listener after that field is nulled.
   */
  private View shopDetailImgView;

  private View shopImgView;

  private View titleLeftBtnView;

  private View savePhotoView;

  /**
   * Every lookup is required, so the source layout must contain each id listed. The quoted
   * description names the field in the error raised when a view is missing or has the wrong type.
   */
  @UiThread
  public RtaShopListDetailsActivity_ViewBinding(final RtaShopListDetailsActivity activity,
      View source) {
    this.activity = activity;

    // Reused for the four clickable views. Each one needs both the raw View, which gets the
    // listener and is saved, and the typed field on the activity.
    View view;
    activity.llRtaShopPortfolio = Utils.findRequiredViewAsType(source, R.id.ll_rta_shop_portfolio, "field 'llRtaShopPortfolio'", LinearLayout.class);
    // Looked up and cast in two steps rather than with findRequiredViewAsType, because the uncast
    // View is also stored in shopDetailImgView below.
    view = Utils.findRequiredView(source, R.id.iv_shop_detail_img, "field 'ivShopDetailImg' and method 'onViewClicked'");
    activity.ivShopDetailImg = Utils.castView(view, R.id.iv_shop_detail_img, "field 'ivShopDetailImg'", ArcImageView.class);
    shopDetailImgView = view;
    // The listener is an anonymous class that captures the activity. The view therefore holds a
    // path to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views forward to this same method with the tapped view. The activity
        // has to tell them apart, for example by the view's id.
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_img, "field 'ivShopImg' and method 'onViewClicked'");
    activity.ivShopImg = Utils.castView(view, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    shopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_left_btn, "field 'titleLeftBtn' and method 'onViewClicked'");
    activity.titleLeftBtn = Utils.castView(view, R.id.title_left_btn, "field 'titleLeftBtn'", ImageView.class);
    titleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    activity.tvWorkday = Utils.findRequiredViewAsType(source, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
    activity.tvShopTelephone = Utils.findRequiredViewAsType(source, R.id.tv_shop_telephone, "field 'tvShopTelephone'", TextView.class);
    activity.tvShopRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark, "field 'tvShopRemark'", TextView.class);
    activity.llShopRemark = Utils.findRequiredViewAsType(source, R.id.ll_shop_remark, "field 'llShopRemark'", LinearLayout.class);
    activity.rcHotProject = Utils.findRequiredViewAsType(source, R.id.rc_hot_project, "field 'rcHotProject'", RecyclerView.class);
    activity.llHotProject = Utils.findRequiredViewAsType(source, R.id.ll_hot_project, "field 'llHotProject'", LinearLayout.class);
    activity.rcEmpInfo = Utils.findRequiredViewAsType(source, R.id.rc_emp_info, "field 'rcEmpInfo'", RecyclerView.class);
    activity.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    activity.ivQrImg = Utils.findRequiredViewAsType(source, R.id.iv_qr_img, "field 'ivQrImg'", ImageView.class);
    activity.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    activity.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    activity.rvInstructions = Utils.findRequiredViewAsType(source, R.id.rv_instructions, "field 'rvInstructions'", RecyclerView.class);
    activity.llInstructions = Utils.findRequiredViewAsType(source, R.id.ll_instructions, "field 'llInstructions'", LinearLayout.class);
    activity.nsNestedScroll = Utils.findRequiredViewAsType(source, R.id.ns_nested_scroll, "field 'nsNestedScroll'", NestedScrollView.class);
    // Bound late in the sequence but treated like the first three clickable views: it is stored in
    // savePhotoView and wired to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_save_photo, "field 'tvSavePhoto' and method 'onViewClicked'");
    activity.tvSavePhoto = Utils.castView(view, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    savePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.llSavePhoto = Utils.findRequiredViewAsType(source, R.id.ll_save_photo, "field 'llSavePhoto'", LinearLayout.class);
    activity.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    // Bound as a plain View with no type cast, so any view class at this id is accepted. The same
    // holds for vwHotProjectLine, vwEmpInfoLine and tv_logo.
    activity.vwRtsShopRemarkLine = Utils.findRequiredView(source, R.id.vw_rts_shop_remark_line, "field 'vwRtsShopRemarkLine'");
    activity.vwHotProjectLine = Utils.findRequiredView(source, R.id.vw_hot_project_line, "field 'vwHotProjectLine'");
    activity.tvEmpInfoTag = Utils.findRequiredViewAsType(source, R.id.tv_emp_info_tag, "field 'tvEmpInfoTag'", TextView.class);
    activity.vwEmpInfoLine = Utils.findRequiredView(source, R.id.vw_emp_info_line, "field 'vwEmpInfoLine'");
    activity.tv_logo = Utils.findRequiredView(source, R.id.tv_logo, "field 'tv_logo'");
    activity.tvShopRating = Utils.findRequiredViewAsType(source, R.id.tv_shop_rating, "field 'tvShopRating'", TextView.class);
    activity.tvShopImageCounts = Utils.findRequiredViewAsType(source, R.id.tv_shop_image_counts, "field 'tvShopImageCounts'", TextView.class);
    activity.llShopRatingImages = Utils.findRequiredViewAsType(source, R.id.ll_shop_rating_images, "field 'llShopRatingImages'", LinearLayout.class);
    // These containers are typed only as ViewGroup, so the layout may use any ViewGroup subclass
    // for them.
    activity.group1 = Utils.findRequiredViewAsType(source, R.id.group_1, "field 'group1'", ViewGroup.class);
    activity.group2 = Utils.findRequiredViewAsType(source, R.id.group_2, "field 'group2'", ViewGroup.class);
    activity.group3 = Utils.findRequiredViewAsType(source, R.id.group_3, "field 'group3'", ViewGroup.class);
    activity.group4_1 = Utils.findRequiredViewAsType(source, R.id.group_4_1, "field 'group4_1'", ViewGroup.class);
    activity.group4_2 = Utils.findRequiredViewAsType(source, R.id.group_4_2, "field 'group4_2'", ViewGroup.class);
    activity.group4_3 = Utils.findRequiredViewAsType(source, R.id.group_4_3, "field 'group4_3'", ViewGroup.class);
    activity.group4_4 = Utils.findRequiredViewAsType(source, R.id.group_4_4, "field 'group4_4'", ViewGroup.class);
    activity.group5 = Utils.findRequiredViewAsType(source, R.id.group_5, "field 'group5'", ViewGroup.class);
    activity.group6 = Utils.findRequiredViewAsType(source, R.id.group_6, "field 'group6'", ViewGroup.class);
    activity.group7 = Utils.findRequiredViewAsType(source, R.id.group_7, "field 'group7'", ViewGroup.class);
  }

  /**
   * Overrides must call super. A second call fails because this.activity is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    RtaShopListDetailsActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so any later unbind call reaches the check above and throws
    // instead of clearing twice.
    this.activity = null;

    // Every field the constructor set on the activity is nulled, so the activity keeps no view
    // references after unbind.
    activity.llRtaShopPortfolio = null;
    activity.ivShopDetailImg = null;
    activity.ivShopImg = null;
    activity.titleLeftBtn = null;
    activity.tvShopName = null;
    activity.tvAddress = null;
    activity.tvWorkday = null;
    activity.tvShopTelephone = null;
    activity.tvShopRemark = null;
    activity.llShopRemark = null;
    activity.rcHotProject = null;
    activity.llHotProject = null;
    activity.rcEmpInfo = null;
    activity.tvDiscountRate = null;
    activity.ivQrImg = null;
    activity.tvQrCode = null;
    activity.tvDate = null;
    activity.rvInstructions = null;
    activity.llInstructions = null;
    activity.nsNestedScroll = null;
    activity.tvSavePhoto = null;
    activity.llSavePhoto = null;
    activity.ivScreenshot = null;
    activity.vwRtsShopRemarkLine = null;
    activity.vwHotProjectLine = null;
    activity.tvEmpInfoTag = null;
    activity.vwEmpInfoLine = null;
    activity.tv_logo = null;
    activity.tvShopRating = null;
    activity.tvShopImageCounts = null;
    activity.llShopRatingImages = null;
    activity.group1 = null;
    activity.group2 = null;
    activity.group3 = null;
    activity.group4_1 = null;
    activity.group4_2 = null;
    activity.group4_3 = null;
    activity.group4_4 = null;
    activity.group5 = null;
    activity.group6 = null;
    activity.group7 = null;

    // Listeners are removed through the saved references, because the activity's matching fields
    // are already null at this point. Removing them drops the views' captured reference to the
    // activity.
    shopDetailImgView.setOnClickListener(null);
    shopDetailImgView = null;
    shopImgView.setOnClickListener(null);
    shopImgView = null;
    titleLeftBtnView.setOnClickListener(null);
    titleLeftBtnView = null;
    savePhotoView.setOnClickListener(null);
    savePhotoView = null;
  }
}
