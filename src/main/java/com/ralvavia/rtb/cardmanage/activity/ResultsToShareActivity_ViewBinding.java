/*
 * Finds each bound view of the activity by id inside a source view, stores it in the activity's
 * field, and routes clicks on the confirm text and on the keyboard panel to onViewClicked. unbind
 * undoes this once: it nulls the fields and removes both listeners.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.MyKeyBoardView;

public class ResultsToShareActivity_ViewBinding implements Unbinder {
  private ResultsToShareActivity target;

  /**
   * The clicked views are also kept here so unbind can detach their listeners after the activity's
   * fields are nulled.
   */
  private View viewResultsToShareOk;

  private View viewResutlsKeyboard;

  @UiThread
  public ResultsToShareActivity_ViewBinding(final ResultsToShareActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at once, with the quoted description naming
    // the field.
    target.rcShareList = Utils.findRequiredViewAsType(source, R.id.rc_share_list, "field 'rcShareList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_results_to_share_ok, "field 'tvResultsToShareOk' and method 'onViewClicked'");
    target.tvResultsToShareOk = Utils.castView(view, R.id.tv_results_to_share_ok, "field 'tvResultsToShareOk'", TextView.class);
    viewResultsToShareOk = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap on confirm does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edResultsText = Utils.findRequiredViewAsType(source, R.id.ed_results_text, "field 'edResultsText'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    view = Utils.findRequiredView(source, R.id.ll_resutls_keyboard, "field 'llResutlsKeyboard' and method 'onViewClicked'");
    target.llResutlsKeyboard = Utils.castView(view, R.id.ll_resutls_keyboard, "field 'llResutlsKeyboard'", LinearLayout.class);
    viewResutlsKeyboard = view;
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
    ResultsToShareActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcShareList = null;
    target.tvResultsToShareOk = null;
    target.edResultsText = null;
    target.keyboardView = null;
    target.llResutlsKeyboard = null;

    viewResultsToShareOk.setOnClickListener(null);
    viewResultsToShareOk = null;
    viewResutlsKeyboard.setOnClickListener(null);
    viewResutlsKeyboard = null;
  }
}
