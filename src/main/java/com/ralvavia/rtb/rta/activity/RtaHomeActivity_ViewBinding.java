package com.ralvavia.rtb.rta.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtaHomeActivity_ViewBinding implements Unbinder {
  private RtaHomeActivity target;

  /**
   * The create-activity view has no field on the activity. This reference exists only so unbind
   * can remove its listener.
   */
  private View createActivityView;

  @UiThread
  public RtaHomeActivity_ViewBinding(final RtaHomeActivity target, View source) {
    this.target = target;

    View view;
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'mRadioGroup'", RadioGroup.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'mRb1'", RadioButton.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'mRb2'", RadioButton.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'mRb3'", RadioButton.class);
    target.mRb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'mRb4'", RadioButton.class);
    // The description names only the method because this view fills no field. The lookup still
    // throws if tv_create_activity is missing.
    view = Utils.findRequiredView(source, R.id.tv_create_activity, "method 'onViewClicked'");
    createActivityView = view;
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
    RtaHomeActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadioGroup = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mRb4 = null;

    createActivityView.setOnClickListener(null);
    createActivityView = null;
  }
}
