package com.ralvavia.rtb.rta.activity;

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
import com.ralvavia.rtb.widget.ArcImageView;

public class RtaAlliancePreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private RtaAlliancePreviewActivity target;

  /**
   * Kept only so unbind can remove this view's click listener. The activity field it also fills is
   * cleared separately.
   */
  private View shopDetailImgView;

  private View titleLeftBtnView;

  private View savePhotoView;

  @UiThread
  public RtaAlliancePreviewActivity_ViewBinding(RtaAlliancePreviewActivity target, View source) {
    this.target = target;

    View view;
    // Found untyped first because the same view both fills a field and gets a listener. castView
    // then checks that it is an ArcImageView. The description string names both uses for the
    // exception message.
    view = Utils.findRequiredView(source, R.id.iv_shop_detail_img, "field 'ivShopDetailImg' and method 'onViewClicked'");
    target.ivShopDetailImg = Utils.castView(view, R.id.iv_shop_detail_img, "field 'ivShopDetailImg'", ArcImageView.class);
    shopDetailImgView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier one is
    // still pending in the same frame. It forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this one method, so the activity must tell them apart by
        // the id of v.
        target.onViewClicked(v);
      }
    });
    target.ivShopImg = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'ivShopImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_left_btn, "field 'titleLeftBtn' and method 'onViewClicked'");
    target.titleLeftBtn = Utils.castView(view, R.id.title_left_btn, "field 'titleLeftBtn'", ImageView.class);
    titleLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvWorkday = Utils.findRequiredViewAsType(source, R.id.tv_workday, "field 'tvWorkday'", TextView.class);
    target.tvShopTelephone = Utils.findRequiredViewAsType(source, R.id.tv_shop_telephone, "field 'tvShopTelephone'", TextView.class);
    target.tvShopRemark = Utils.findRequiredViewAsType(source, R.id.tv_shop_remark, "field 'tvShopRemark'", TextView.class);
    target.llShopRemark = Utils.findRequiredViewAsType(source, R.id.ll_shop_remark, "field 'llShopRemark'", LinearLayout.class);
    target.rcHotProject = Utils.findRequiredViewAsType(source, R.id.rc_hot_project, "field 'rcHotProject'", RecyclerView.class);
    target.llHotProject = Utils.findRequiredViewAsType(source, R.id.ll_hot_project, "field 'llHotProject'", LinearLayout.class);
    target.rcEmpInfo = Utils.findRequiredViewAsType(source, R.id.rc_emp_info, "field 'rcEmpInfo'", RecyclerView.class);
    target.llEmpContent = Utils.findRequiredViewAsType(source, R.id.ll_emp_content, "field 'llEmpContent'", LinearLayout.class);
    target.tvDiscountRate = Utils.findRequiredViewAsType(source, R.id.tv_discount_rate, "field 'tvDiscountRate'", TextView.class);
    target.ivQrImg = Utils.findRequiredViewAsType(source, R.id.iv_qr_img, "field 'ivQrImg'", ImageView.class);
    target.tvQrCode = Utils.findRequiredViewAsType(source, R.id.tv_qr_code, "field 'tvQrCode'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.rvInstructions = Utils.findRequiredViewAsType(source, R.id.rv_instructions, "field 'rvInstructions'", RecyclerView.class);
    target.llInstructions = Utils.findRequiredViewAsType(source, R.id.ll_instructions, "field 'llInstructions'", LinearLayout.class);
    target.llEmpInfo = Utils.findRequiredViewAsType(source, R.id.ll_emp_info, "field 'llEmpInfo'", LinearLayout.class);
    target.nsNestedScroll = Utils.findRequiredViewAsType(source, R.id.ns_nested_scroll, "field 'nsNestedScroll'", NestedScrollView.class);
    target.tvSavePhoto = Utils.findRequiredViewAsType(source, R.id.tv_save_photo, "field 'tvSavePhoto'", TextView.class);
    // The clicks go to the LinearLayout row, not to the tvSavePhoto label bound just above it.
    view = Utils.findRequiredView(source, R.id.ll_save_photo, "field 'llSavePhoto' and method 'onViewClicked'");
    target.llSavePhoto = Utils.castView(view, R.id.ll_save_photo, "field 'llSavePhoto'", LinearLayout.class);
    savePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivScreenshot = Utils.findRequiredViewAsType(source, R.id.iv_screenshot, "field 'ivScreenshot'", ImageView.class);
    // Untyped lookups: these divider views are stored as plain View, so no type check is made
    // beyond presence.
    target.vwRtsShopRemarkLine = Utils.findRequiredView(source, R.id.vw_rts_shop_remark_line, "field 'vwRtsShopRemarkLine'");
    target.vwHotProjectLine = Utils.findRequiredView(source, R.id.vw_hot_project_line, "field 'vwHotProjectLine'");
    target.tvEmpInfoTag = Utils.findRequiredViewAsType(source, R.id.tv_emp_info_tag, "field 'tvEmpInfoTag'", TextView.class);
    target.vwEmpInfoLine = Utils.findRequiredView(source, R.id.vw_emp_info_line, "field 'vwEmpInfoLine'");
    target.tvShopRating = Utils.findRequiredViewAsType(source, R.id.tv_shop_rating, "field 'tvShopRating'", TextView.class);
    target.llShopRatingImages = Utils.findRequiredViewAsType(source, R.id.ll_shop_rating_images, "field 'llShopRatingImages'", LinearLayout.class);
    target.tvShopImageCounts = Utils.findRequiredViewAsType(source, R.id.tv_shop_image_counts, "field 'tvShopImageCounts'", TextView.class);
    target.llRtaShopPortfolio = Utils.findRequiredViewAsType(source, R.id.ll_rta_shop_portfolio, "field 'llRtaShopPortfolio'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and nulls the field before clearing. A repeated unbind then hits
    // the guard and throws.
    RtaAlliancePreviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopDetailImg = null;
    target.ivShopImg = null;
    target.titleLeftBtn = null;
    target.tvShopName = null;
    target.tvAddress = null;
    target.tvWorkday = null;
    target.tvShopTelephone = null;
    target.tvShopRemark = null;
    target.llShopRemark = null;
    target.rcHotProject = null;
    target.llHotProject = null;
    target.rcEmpInfo = null;
    target.llEmpContent = null;
    target.tvDiscountRate = null;
    target.ivQrImg = null;
    target.tvQrCode = null;
    target.tvDate = null;
    target.rvInstructions = null;
    target.llInstructions = null;
    target.llEmpInfo = null;
    target.nsNestedScroll = null;
    target.tvSavePhoto = null;
    target.llSavePhoto = null;
    target.ivScreenshot = null;
    target.vwRtsShopRemarkLine = null;
    target.vwHotProjectLine = null;
    target.tvEmpInfoTag = null;
    target.vwEmpInfoLine = null;
    target.tvShopRating = null;
    target.llShopRatingImages = null;
    target.tvShopImageCounts = null;
    target.llRtaShopPortfolio = null;

    // Listeners are removed as well as references dropped. Each anonymous listener captures target
    // and would otherwise keep the activity reachable from these views.
    shopDetailImgView.setOnClickListener(null);
    shopDetailImgView = null;
    titleLeftBtnView.setOnClickListener(null);
    titleLeftBtnView = null;
    savePhotoView.setOnClickListener(null);
    savePhotoView = null;
  }
}
