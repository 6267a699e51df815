/*
 * Links two TextViews of a MySalaryActivity layout to the activity's fields, looking each one up
 * by id and checking its type, and clears them again in unbind().
 */
package com.ralvavia.rtb.salary.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class MySalaryActivity_ViewBinding implements Unbinder {
  private MySalaryActivity activity;

  @UiThread
  public MySalaryActivity_ViewBinding(MySalaryActivity activity, View view) {
    this.activity = activity;

    activity.titleLeftBtnText = Utils.findRequiredViewAsType(view, R.id.title_left_btn_text, "field 'titleLeftBtnText'", TextView.class);
    activity.sub_title_text = Utils.findRequiredViewAsType(view, R.id.sub_title_text, "field 'sub_title_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySalaryActivity activity = this.activity;
    // A second unbind() finds the activity already null and throws; no click listeners are
    // installed here, so no views need to be kept.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleLeftBtnText = null;
    activity.sub_title_text = null;
  }
}
