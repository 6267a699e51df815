/*
 * Looks up PriceListActivity's two ListViews and two LinearLayouts in source and assigns them to
 * its fields; a missing id or a wrong view type makes the lookup fail. No click listeners are
 * attached here.
 */
package com.ralvavia.rtb.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

public class PriceListActivity_ViewBinding implements Unbinder {
  private PriceListActivity target;

  @UiThread
  public PriceListActivity_ViewBinding(PriceListActivity target, View source) {
    this.target = target;

    target.lvMenu = Utils.findRequiredViewAsType(source, R.id.lv_menu, "field 'lvMenu'", ListView.class);
    target.lvMenuItem = Utils.findRequiredViewAsType(source, R.id.lv_menu_item, "field 'lvMenuItem'", ListView.class);
    target.emptyPage = Utils.findRequiredViewAsType(source, R.id.empty_page, "field 'emptyPage'", LinearLayout.class);
    target.llFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceListActivity target = this.target;
    // unbind may run once; a second call throws because target was already cleared, and after the
    // first call the four activity fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMenu = null;
    target.lvMenuItem = null;
    target.emptyPage = null;
    target.llFirst = null;
  }
}
