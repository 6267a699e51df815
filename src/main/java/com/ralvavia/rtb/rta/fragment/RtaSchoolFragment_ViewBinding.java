/*
 * Finds the school fragment's recycler view by id and stores it in the fragment, throwing if it is
 * missing or not a RecyclerView. Unbind clears that field, and a second call throws.
 */
package com.ralvavia.rtb.rta.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class RtaSchoolFragment_ViewBinding implements Unbinder {
  private RtaSchoolFragment target;

  @UiThread
  public RtaSchoolFragment_ViewBinding(RtaSchoolFragment target, View source) {
    this.target = target;

    target.rvActivityList = Utils.findRequiredViewAsType(source, R.id.rv_activity_list, "field 'rvActivityList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RtaSchoolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the fragment's reference to the list view.
    target.rvActivityList = null;
  }
}
