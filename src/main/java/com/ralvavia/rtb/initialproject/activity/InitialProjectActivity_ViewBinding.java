/*
 * Wires an InitialProjectActivity to its layout. The constructor finds each required view, casts
 * it into the activity's field, and gives seven of them (six text views and the logout row) a
 * click listener. Each listener forwards to the activity's single onViewClicked, which must tell
 * clicks apart by the view it receives. Each clickable view is also kept in a private field so
 * that unbind can later detach its listener. unbind nulls the activity's view fields, removes the
 * listeners, and throws if it is called a second time.
 */
package com.ralvavia.rtb.initialproject.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class InitialProjectActivity_ViewBinding implements Unbinder {
  private InitialProjectActivity target;

  /**
   * These private views exist only so unbind can reach the clickable views after the activity's
   * own fields have been nulled.
   */
  private View welcomeTitleView;

  private View initialItemView;

  private View initialCardView;

  private View initialEmployeeView;

  private View initialPercentageView;

  private View initialShopView;

  private View logoutView;

  @UiThread
  public InitialProjectActivity_ViewBinding(final InitialProjectActivity target, View source) {
    this.target = target;

    View view;
    // The error description names both the field and the click method because this one view serves
    // both; findRequiredView throws with it if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_welcome_title, "field 'tvWelcomeTitle' and method 'onViewClicked'");
    // The type is checked separately by castView, so a view of the wrong widget class fails with a
    // message naming only the field.
    target.tvWelcomeTitle = Utils.castView(view, R.id.tv_welcome_title, "field 'tvWelcomeTitle'", TextView.class);
    welcomeTitleView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The anonymous listener captures the
    // final target parameter, not this.target, so it keeps calling the activity after unbind has
    // nulled the field; only the setOnClickListener(null) in unbind stops it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_item, "field 'tvInitialItem' and method 'onViewClicked'");
    target.tvInitialItem = Utils.castView(view, R.id.tv_initial_item, "field 'tvInitialItem'", TextView.class);
    initialItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_card, "field 'tvInitialCard' and method 'onViewClicked'");
    target.tvInitialCard = Utils.castView(view, R.id.tv_initial_card, "field 'tvInitialCard'", TextView.class);
    initialCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_employee, "field 'tvInitialEmployee' and method 'onViewClicked'");
    target.tvInitialEmployee = Utils.castView(view, R.id.tv_initial_employee, "field 'tvInitialEmployee'", TextView.class);
    initialEmployeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_percentage, "field 'tvInitialPercentage' and method 'onViewClicked'");
    target.tvInitialPercentage = Utils.castView(view, R.id.tv_initial_percentage, "field 'tvInitialPercentage'", TextView.class);
    initialPercentageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_initial_shop, "field 'tvInitialShop' and method 'onViewClicked'");
    target.tvInitialShop = Utils.castView(view, R.id.tv_initial_shop, "field 'tvInitialShop'", TextView.class);
    initialShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These four rows are bound as fields only; they get no listener and so need no private view
    // field.
    target.llInitialItem = Utils.findRequiredViewAsType(source, R.id.ll_initial_item, "field 'llInitialItem'", LinearLayout.class);
    target.llInitialCard = Utils.findRequiredViewAsType(source, R.id.ll_initial_card, "field 'llInitialCard'", LinearLayout.class);
    target.llInitialEmployee = Utils.findRequiredViewAsType(source, R.id.ll_initial_employee, "field 'llInitialEmployee'", LinearLayout.class);
    target.llInitialPercentage = Utils.findRequiredViewAsType(source, R.id.ll_initial_percentage, "field 'llInitialPercentage'", LinearLayout.class);
    // The logout row is bound as a LinearLayout rather than a TextView, but it is routed to the
    // same onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onViewClicked'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    logoutView = view;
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
    // Copying target into a local lets the method clear this.target before it touches the
    // activity, so any repeated call reaches the check below and throws.
    InitialProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This drops the activity's references to the bound views.
    target.tvWelcomeTitle = null;
    target.tvInitialItem = null;
    target.tvInitialCard = null;
    target.tvInitialEmployee = null;
    target.tvInitialPercentage = null;
    target.tvInitialShop = null;
    target.llInitialItem = null;
    target.llInitialCard = null;
    target.llInitialEmployee = null;
    target.llInitialPercentage = null;
    target.llLogout = null;

    // Listeners are detached through the saved private views, because the activity fields were set
    // to null just above.
    welcomeTitleView.setOnClickListener(null);
    welcomeTitleView = null;
    initialItemView.setOnClickListener(null);
    initialItemView = null;
    initialCardView.setOnClickListener(null);
    initialCardView = null;
    initialEmployeeView.setOnClickListener(null);
    initialEmployeeView = null;
    initialPercentageView.setOnClickListener(null);
    initialPercentageView = null;
    initialShopView.setOnClickListener(null);
    initialShopView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
