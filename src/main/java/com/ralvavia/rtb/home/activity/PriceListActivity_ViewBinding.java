/*
 * Binds PriceListActivity's two list views and two linear layouts from a root view. Neither gets a
 * click listener, so unbind only nulls fields. A missing id or wrong widget type throws while
 * binding; a second unbind throws IllegalStateException.
 */
package com.ralvavia.rtb.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class PriceListActivity_ViewBinding implements Unbinder {
  private PriceListActivity target;

  @UiThread
  public PriceListActivity_ViewBinding(PriceListActivity target, View source) {
    this.target = target;

    // lvMenu and lvMenuItem must both be ListView instances; another AdapterView subclass at
    // either id makes the cast throw.
    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvMenuItem = Utils.findRequiredViewAsType(source, R.id.lv_menu_item, "field 'lvMenuItem'", ListView.class);
    // emptyPage and llFirst must be LinearLayouts, and the activity can use them only after this
    // constructor has run.
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'emptyPage'", LinearLayout.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;
    target.lvMenuItem = null;
    target.emptyPage = null;
    target.llFirst = null;
  }
}
