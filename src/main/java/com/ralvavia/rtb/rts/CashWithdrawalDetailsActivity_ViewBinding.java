/*
 * Attaches the list and the empty-state text view of a CashWithdrawalDetailsActivity layout to
 * that activity's fields, and detaches them again; unbind may be called only once.
 */
package com.ralvavia.rtb.rts;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralvavia.rtb.R;

public class CashWithdrawalDetailsActivity_ViewBinding implements Unbinder {
  private CashWithdrawalDetailsActivity target;

  @UiThread
  public CashWithdrawalDetailsActivity_ViewBinding(CashWithdrawalDetailsActivity target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field when source has no view with this id or when that
    // view is not of the given class.
    target.mRcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'mRcList'", XRecyclerView.class);
    target.mTvBlankText = Utils.findRequiredViewAsType(source, R.id.tv_blank_text, "field 'mTvBlankText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcList = null;
    target.mTvBlankText = null;
  }
}
