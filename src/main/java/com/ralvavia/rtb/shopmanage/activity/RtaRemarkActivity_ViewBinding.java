/*
 * Binds the remark screen's text input, character-count label and save button to the activity, and
 * routes save-button clicks to the activity's onViewClicked. The save button is also kept in a
 * field of this binder, so unbind can still detach its listener after the activity's fields are
 * cleared.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtaRemarkActivity_ViewBinding implements Unbinder {
  private RtaRemarkActivity target;

  /**
   * Holds the clickable save view apart from the target, so unbind can reach it after target is
   * set to null.
   */
  private View viewSaveRemark;

  @UiThread
  public RtaRemarkActivity_ViewBinding(final RtaRemarkActivity target, View source) {
    this.target = target;

    View view;
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.tvConfineCount = Utils.findRequiredViewAsType(source, R.id.tv_confine_count, "field 'tvConfineCount'", TextView.class);
    // The view is first found untyped, so the same reference serves both the typed field and the
    // listener registration.
    view = Utils.findRequiredView(source, R.id.tv_save_remark, "field 'tvSaveRemark' and method 'onViewClicked'");
    target.tvSaveRemark = Utils.castView(view, R.id.tv_save_remark, "field 'tvSaveRemark'", TextView.class);
    viewSaveRemark = view;
    // The debouncing listener suppresses rapid repeat taps, so a quick double tap on save reaches
    // onViewClicked only once.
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
    RtaRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edIntroduce = null;
    target.tvConfineCount = null;
    target.tvSaveRemark = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewSaveRemark.setOnClickListener(null);
    viewSaveRemark = null;
  }
}
