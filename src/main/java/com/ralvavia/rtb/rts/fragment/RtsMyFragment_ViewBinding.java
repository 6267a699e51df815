/*
 * Wires RtsMyFragment to its inflated layout. The constructor looks up fifteen views by id, stores
 * twelve of them in the fragment's fields, and attaches a debouncing click listener to six, each
 * forwarding to the fragment's onViewClicked. A view needed both as a field and as a click target
 * is found once, cast to the field's type, and also kept in a private field. unbind is allowed
 * once; it nulls the fragment fields and detaches every listener through those private fields.
 */
package com.ralvavia.rtb.rts.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

public class RtsMyFragment_ViewBinding implements Unbinder {
  private RtsMyFragment target;

  /**
   * Each private View field holds a click target solely so unbind can remove its listener.
   */
  private View viewMyWithdraw;

  private View viewSeeDetails;

  private View viewMark;

  private View viewLeftFinish;

  private View viewMyPurse;

  private View viewCumulativeIncome;

  @UiThread
  public RtsMyFragment_ViewBinding(final RtsMyFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // absent from the layout or the view has a different type.
    target.mIvMyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_my_photo, "field 'mIvMyPhoto'", ZQImageViewRoundOval.class);
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name, "field 'mTvMyName'", TextView.class);
    target.mTvMyPosition = Utils.findRequiredViewAsType(source, R.id.tv_my_position, "field 'mTvMyPosition'", TextView.class);
    target.mTvMyAddress = Utils.findRequiredViewAsType(source, R.id.tv_my_address, "field 'mTvMyAddress'", TextView.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.tv_my_withdraw, "field 'mTvMyWithdraw' and method 'onViewClicked'");
    target.mTvMyWithdraw = Utils.castView(view, R.id.tv_my_withdraw, "field 'mTvMyWithdraw'", Button.class);
    viewMyWithdraw = view;
    // DebouncingOnClickListener drops clicks on debounced views until its posted re-enable runs,
    // so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMyAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_my_all_amount, "field 'mTvMyAllAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_see_details, "field 'mIvSeeDetails' and method 'onViewClicked'");
    target.mIvSeeDetails = Utils.castView(view, R.id.iv_see_details, "field 'mIvSeeDetails'", ImageView.class);
    viewSeeDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMyIncome = Utils.findRequiredViewAsType(source, R.id.tv_my_income, "field 'mIvMyIncome'", TextView.class);
    target.mTvMyPurse = Utils.findRequiredViewAsType(source, R.id.tv_my_purse, "field 'mTvMyPurse'", TextView.class);
    // mTitleBar and mVWindowBg are declared as plain View, so no cast is needed.
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.iv_mark, "field 'mIvMark' and method 'onViewClicked'");
    target.mIvMark = Utils.castView(view, R.id.iv_mark, "field 'mIvMark'", ImageView.class);
    viewMark = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVWindowBg = Utils.findRequiredView(source, R.id.v_window_bg, "field 'mVWindowBg'");
    // The last three click targets have no field in the fragment and are only stored here.
    view = Utils.findRequiredView(source, R.id.rl_left_finish, "method 'onViewClicked'");
    viewLeftFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_my_purse, "method 'onViewClicked'");
    viewMyPurse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_cumulative_income_content, "method 'onViewClicked'");
    viewCumulativeIncome = view;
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
    RtsMyFragment target = this.target;
    // A null target marks a binding that was already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a later exception in this method still leaves the binding
    // marked as released.
    this.target = null;

    target.mIvMyPhoto = null;
    target.mTvMyName = null;
    target.mTvMyPosition = null;
    target.mTvMyAddress = null;
    target.mTvMyWithdraw = null;
    target.mTvMyAllAmount = null;
    target.mIvSeeDetails = null;
    target.mIvMyIncome = null;
    target.mTvMyPurse = null;
    target.mTitleBar = null;
    target.mIvMark = null;
    target.mVWindowBg = null;

    // The anonymous listeners capture the fragment, so they are removed to let it be collected
    // after its view is destroyed.
    viewMyWithdraw.setOnClickListener(null);
    viewMyWithdraw = null;
    viewSeeDetails.setOnClickListener(null);
    viewSeeDetails = null;
    viewMark.setOnClickListener(null);
    viewMark = null;
    viewLeftFinish.setOnClickListener(null);
    viewLeftFinish = null;
    viewMyPurse.setOnClickListener(null);
    viewMyPurse = null;
    viewCumulativeIncome.setOnClickListener(null);
    viewCumulativeIncome = null;
  }
}
