/*
 * Binds InputVerifyCouponActivity's input field, layout containers, submit text and scan view from
 * a root view. All six are made clickable and send clicks to the activity's onViewClicked.
 * tvInputSubmit bound here is the view CouponTextWatcher restyles, so that watcher needs this
 * binding in place first. unbind nulls the fields, removes the listeners, and works only once.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClearEditText;

public class InputVerifyCouponActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; later calls see null and throw.
   */
  private InputVerifyCouponActivity target;

  /**
   * Each retained view mirrors the activity field of the same widget and exists only so unbind can
   * remove its listener.
   */
  private View viewInputVerifyEdit;

  private View viewInputVerifyLayout;

  private View viewMain;

  private View viewWhite;

  private View viewInputSubmit;

  private View viewScan;

  /**
   * Missing ids or mismatched widget classes throw during construction, with the quoted
   * description naming the field. Every listener shares one handler, so onViewClicked must branch
   * on the clicked view's id.
   */
  @UiThread
  public InputVerifyCouponActivity_ViewBinding(final InputVerifyCouponActivity target,
      View source) {
    this.target = target;

    View view;
    // The edit field itself gets a click listener, so tapping into it also reaches onViewClicked,
    // apart from any text-change handling.
    view = Utils.findRequiredView(source, R.id.et_input_verify, "field 'etInputVerify' and method 'onViewClicked'");
    target.etInputVerify = Utils.castView(view, R.id.et_input_verify, "field 'etInputVerify'", ClearEditText.class);
    viewInputVerifyEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The enclosing layout and the rl containers below are clickable as well, so a tap on their
    // empty area also calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_input_verify, "field 'llInputVerify' and method 'onViewClicked'");
    target.llInputVerify = Utils.castView(view, R.id.ll_input_verify, "field 'llInputVerify'", LinearLayout.class);
    viewInputVerifyLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_main, "field 'rlMain' and method 'onViewClicked'");
    target.rlMain = Utils.castView(view, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
    viewMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_white, "field 'rlWhite' and method 'onViewClicked'");
    target.rlWhite = Utils.castView(view, R.id.rl_white, "field 'rlWhite'", RelativeLayout.class);
    viewWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a TextView because CouponTextWatcher changes its text colour and background
    // resource as the input changes.
    view = Utils.findRequiredView(source, R.id.tv_input_submit, "field 'tvInputSubmit' and method 'onViewClicked'");
    target.tvInputSubmit = Utils.castView(view, R.id.tv_input_submit, "field 'tvInputSubmit'", TextView.class);
    viewInputSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Stored without a cast, so any view class is accepted at this id.
    view = Utils.findRequiredView(source, R.id.vw_scan, "field 'vwScan' and method 'onViewClicked'");
    target.vwScan = view;
    viewScan = view;
    // Debouncing drops rapid repeat taps; the captured target keeps the activity reachable until
    // unbind clears this listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Runs in the order guard, target fields, then listeners, so a repeat call fails before touching
   * any already-null view field.
   */
  @Override
  @CallSuper
  public void unbind() {
    InputVerifyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInputVerify = null;
    target.llInputVerify = null;
    target.rlMain = null;
    target.rlWhite = null;
    target.tvInputSubmit = null;
    target.vwScan = null;

    // Each listener is detached before its field is nulled; nulling first would leave no reference
    // to detach it from.
    viewInputVerifyEdit.setOnClickListener(null);
    viewInputVerifyEdit = null;
    viewInputVerifyLayout.setOnClickListener(null);
    viewInputVerifyLayout = null;
    viewMain.setOnClickListener(null);
    viewMain = null;
    viewWhite.setOnClickListener(null);
    viewWhite = null;
    viewInputSubmit.setOnClickListener(null);
    viewInputSubmit = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
  }
}
