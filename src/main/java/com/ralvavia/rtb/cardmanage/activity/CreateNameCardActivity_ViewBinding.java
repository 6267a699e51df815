/*
 * Binds CreateNameCardActivity's name input and OK button by id in the source view, and sends OK
 * clicks to the activity's onViewClicked. unbind nulls both fields and detaches the listener, and
 * throws if it is called a second time.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClearEditText;

public class CreateNameCardActivity_ViewBinding implements Unbinder {
  private CreateNameCardActivity target;

  /**
   * The OK view is kept here so unbind can remove its listener after target.tvOk has been set to
   * null.
   */
  private View tvOkView;

  @UiThread
  public CreateNameCardActivity_ViewBinding(final CreateNameCardActivity target, View source) {
    this.target = target;

    View view;
    target.ctNameCard = Utils.findRequiredViewAsType(source, R.id.ct_name_card, "field 'ctNameCard'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
    target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
    tvOkView = view;
    // The debouncing listener drops a second OK tap that arrives before the first is handled, so
    // the result is not sent twice.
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
    CreateNameCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctNameCard = null;
    target.tvOk = null;

    // The listener has to be detached through the saved view, because the activity's field is
    // already null at this point.
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
