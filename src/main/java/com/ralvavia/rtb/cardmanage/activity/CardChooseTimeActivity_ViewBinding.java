/*
 * Connects CardChooseTimeActivity to its layout. The constructor looks up each required view under
 * source, casts it, and stores it in the matching field of the activity. Every clickable view gets
 * a debouncing listener that passes the click to onViewClicked, where the view id decides the
 * action. unbind undoes all of this once: it clears the activity's fields and then detaches each
 * listener through the view references kept here.
 */
package com.ralvavia.rtb.cardmanage.activity;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class CardChooseTimeActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind. Null means the bindings were cleared, and unbind checks this to refuse
   * a second call.
   */
  private CardChooseTimeActivity target;

  /**
   * The clickable views are kept apart from the activity's fields so unbind can still reach them
   * to remove listeners after it has nulled those fields.
   */
  private View viewSettingOneMonth;

  private View viewSettingThreeMonth;

  private View viewSettingSixMonth;

  private View viewSettingOneYear;

  private View viewSettingInfinite;

  private View viewCardCustomTime;

  private View viewTimeSave;

  @UiThread
  public CardChooseTimeActivity_ViewBinding(final CardChooseTimeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the error raised when the id is
    // missing from source says which binding failed.
    view = Utils.findRequiredView(source, R.id.tv_setting_one_month, "field 'tvSettingOneMonth' and method 'onViewClicked'");
    // castView checks that the found view really is a TextView before it is stored in the
    // activity.
    target.tvSettingOneMonth = Utils.castView(view, R.id.tv_setting_one_month, "field 'tvSettingOneMonth'", TextView.class);
    viewSettingOneMonth = view;
    // The debouncing listener holds back quick repeat clicks before forwarding to onViewClicked.
    // All seven listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_three_month, "field 'tvSettingThreeMonth' and method 'onViewClicked'");
    target.tvSettingThreeMonth = Utils.castView(view, R.id.tv_setting_three_month, "field 'tvSettingThreeMonth'", TextView.class);
    viewSettingThreeMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_six_month, "field 'tvSettingSixMonth' and method 'onViewClicked'");
    target.tvSettingSixMonth = Utils.castView(view, R.id.tv_setting_six_month, "field 'tvSettingSixMonth'", TextView.class);
    viewSettingSixMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_one_year, "field 'tvSettingOneYear' and method 'onViewClicked'");
    target.tvSettingOneYear = Utils.castView(view, R.id.tv_setting_one_year, "field 'tvSettingOneYear'", TextView.class);
    viewSettingOneYear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_infinite, "field 'tvSettingInfinite' and method 'onViewClicked'");
    target.tvSettingInfinite = Utils.castView(view, R.id.tv_setting_infinite, "field 'tvSettingInfinite'", TextView.class);
    viewSettingInfinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_custom_time, "field 'rlCardCustomTime' and method 'onViewClicked'");
    // The custom-time row is cast to RelativeLayout, not TextView, to match its field type.
    target.rlCardCustomTime = Utils.castView(view, R.id.rl_card_custom_time, "field 'rlCardCustomTime'", RelativeLayout.class);
    viewCardCustomTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvUseTime has no click handler, so it is found and cast in one call and keeps no view
    // reference here.
    target.tvUseTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'tvUseTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_save, "field 'tvTimeSave' and method 'onViewClicked'");
    target.tvTimeSave = Utils.castView(view, R.id.tv_time_save, "field 'tvTimeSave'", TextView.class);
    viewTimeSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardChooseTimeActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already-cleared view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields of every bound view, tvUseTime included, are cleared so the activity no longer
    // refers to them.
    target.tvSettingOneMonth = null;
    target.tvSettingThreeMonth = null;
    target.tvSettingSixMonth = null;
    target.tvSettingOneYear = null;
    target.tvSettingInfinite = null;
    target.rlCardCustomTime = null;
    target.tvUseTime = null;
    target.tvTimeSave = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners hold the
    // activity, so a view that outlives it would otherwise keep it reachable.
    viewSettingOneMonth.setOnClickListener(null);
    viewSettingOneMonth = null;
    viewSettingThreeMonth.setOnClickListener(null);
    viewSettingThreeMonth = null;
    viewSettingSixMonth.setOnClickListener(null);
    viewSettingSixMonth = null;
    viewSettingOneYear.setOnClickListener(null);
    viewSettingOneYear = null;
    viewSettingInfinite.setOnClickListener(null);
    viewSettingInfinite = null;
    viewCardCustomTime.setOnClickListener(null);
    viewCardCustomTime = null;
    viewTimeSave.setOnClickListener(null);
    viewTimeSave = null;
  }
}
