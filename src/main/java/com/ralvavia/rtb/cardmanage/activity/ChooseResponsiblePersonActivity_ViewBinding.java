/*
 * Connects ChooseResponsiblePersonActivity to its layout: the constructor looks up the person
 * list, the clear and save buttons and the refresh view by id in the source view and stores them
 * in the activity's fields. Clicks on clear and save both go to the activity's onViewClicked,
 * which tells them apart by the view's id. The lookups come from Butter Knife's Utils, which
 * throws if a view is missing or has the wrong type. unbind reverses every step and may be called
 * only once.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class ChooseResponsiblePersonActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the "still bound" flag: unbind sets it to null, and a second unbind sees that and
   * throws.
   */
  private ChooseResponsiblePersonActivity target;

  /**
   * Only the views that get a listener are kept here, so unbind can detach those listeners after
   * the activity's own fields have been nulled.
   */
  private View tvClearView;
  private View tvSaveView;

  @UiThread
  public ChooseResponsiblePersonActivity_ViewBinding(final ChooseResponsiblePersonActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvResponiblePersonList = Utils.findRequiredViewAsType(source, R.id.rv_responible_person_list, "field 'rvResponiblePersonList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
    tvClearView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap on clear runs onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xRefreshView = Utils.findRequiredViewAsType(source, R.id.xv_refresh, "field 'xRefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseResponsiblePersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails at the guard above
    // instead of touching fields that are already null.
    this.target = null;

    target.rvResponiblePersonList = null;
    target.tvClear = null;
    target.tvSave = null;
    target.xRefreshView = null;

    // The listeners are removed through the saved views, because target.tvClear and target.tvSave
    // are already null at this point.
    tvClearView.setOnClickListener(null);
    tvClearView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
