/*
 * Connects BusinessStateActivity to its layout. The constructor finds each view in source by id
 * and stores it in the activity field of the same name. unbind later nulls those fields. The
 * constructor must run before the activity reads these fields, and unbind may run only once for
 * each binding.
 */
package com.ralvavia.rtb.reports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class BusinessStateActivity_ViewBinding implements Unbinder {
  private BusinessStateActivity target;

  @UiThread
  public BusinessStateActivity_ViewBinding(BusinessStateActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field name in its message when the id is absent from source or
    // the view has another type, so a layout lacking any of these views cannot be bound.
    target.rgContent = Utils.findRequiredViewAsType(source, R.id.rg_content, "field 'rgContent'", RadioGroup.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
    target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
    target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb_3, "field 'rb3'", RadioButton.class);
    target.rb4 = Utils.findRequiredViewAsType(source, R.id.rb_4, "field 'rb4'", RadioButton.class);
    target.llLine = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'llLine'", LinearLayout.class);
    target.line_dis = Utils.findRequiredViewAsType(source, R.id.line_dis, "field 'line_dis'", LinearLayout.class);
    // base_line is taken as a plain View, so no type check applies to it.
    target.base_line = Utils.findRequiredView(source, R.id.base_line, "field 'base_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessStateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgContent = null;
    target.vpContent = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
    target.llLine = null;
    target.line_dis = null;
    target.base_line = null;
  }
}
