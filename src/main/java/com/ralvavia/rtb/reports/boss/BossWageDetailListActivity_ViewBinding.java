/*
 * ButterKnife view binding for BossWageDetailListActivity. The constructor looks up each of the
 * five views by id under source and assigns it to the matching field of the target. The quoted
 * field name is the text ButterKnife puts in the error it raises when a required view is missing.
 * unbind nulls those fields and drops the target.
 */
package com.ralvavia.rtb.reports.boss;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class BossWageDetailListActivity_ViewBinding implements Unbinder {
  private BossWageDetailListActivity target;

  @UiThread
  public BossWageDetailListActivity_ViewBinding(BossWageDetailListActivity target, View source) {
    this.target = target;

    target.xvWageRefresh = Utils.findRequiredViewAsType(source, R.id.xv_wage_refresh, "field 'xvWageRefresh'", XRefreshView.class);
    target.svWageList = Utils.findRequiredViewAsType(source, R.id.sv_wage_list, "field 'svWageList'", RecyclerView.class);
    target.icdDefault = Utils.findRequiredView(source, R.id.icd_default, "field 'icdDefault'");
    target.ivDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
    target.tvDefaultText = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossWageDetailListActivity target = this.target;
    // Calling unbind a second time throws, because the line below clears target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xvWageRefresh = null;
    target.svWageList = null;
    target.icdDefault = null;
    target.ivDefaultImage = null;
    target.tvDefaultText = null;
  }
}
