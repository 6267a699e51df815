/*
 * Connects BillListActivity's annotated fields to the views in the given layout by id, and sends
 * clicks on the search field through a debounced listener to onViewClicked. The search view is
 * also kept in its own field so that unbind can remove that listener. unbind nulls every bound
 * field and the target, so a second call throws instead of clearing twice.
 */
package com.ralvavia.rtb.payingbill.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.ClearEditText;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View searchCustomerView;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target, View view) {
    this.target = target;

    // Looked up once for both the field and the click handler, then cast to ClearEditText.
    View searchView = Utils.findRequiredView(view, R.id.tv_search_customer, "field 'tvSearchCustomer' and method 'onViewClicked'");
    target.tvSearchCustomer = Utils.castView(searchView, R.id.tv_search_customer, "field 'tvSearchCustomer'", ClearEditText.class);
    searchCustomerView = searchView;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it calls doClick.
    searchView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcBillList = Utils.findRequiredViewAsType(view, R.id.rc_bill_list, "field 'rcBillList'", RecyclerView.class);
    target.llPayingBillView = Utils.findRequiredViewAsType(view, R.id.ll_paying_bill_view, "field 'llPayingBillView'", LinearLayout.class);
    target.ivDefaultImage = Utils.findRequiredViewAsType(view, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
    target.tvDefaultText = Utils.findRequiredViewAsType(view, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
    target.llEmptyPage = Utils.findRequiredView(view, R.id.paying_bill_list_empty, "field 'llEmptyPage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchCustomer = null;
    target.rcBillList = null;
    target.llPayingBillView = null;
    target.ivDefaultImage = null;
    target.tvDefaultText = null;
    target.llEmptyPage = null;

    // Removing the listener drops the reference to the activity that it captured.
    searchCustomerView.setOnClickListener(null);
    searchCustomerView = null;
  }
}
