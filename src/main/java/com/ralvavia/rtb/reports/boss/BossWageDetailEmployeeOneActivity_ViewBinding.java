/*
 * Generated ButterKnife binding for the employee wage list screen. The constructor looks up each
 * bound id in the source view and assigns it to the matching activity field. ButterKnife's
 * findRequiredView throws if an id is missing, so binding fails fast on a layout mismatch. unbind
 * nulls the same six fields and can succeed only once.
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

public class BossWageDetailEmployeeOneActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind sets it to null to mark them as cleared.
   */
  private BossWageDetailEmployeeOneActivity target;

  @UiThread
  public BossWageDetailEmployeeOneActivity_ViewBinding(BossWageDetailEmployeeOneActivity target, View source) {
    this.target = target;

    target.tvMouthDetail = Utils.findRequiredViewAsType(source, R.id.tv_mouth_detail, "field 'tvMouthDetail'", TextView.class);
    target.svWageList = Utils.findRequiredViewAsType(source, R.id.sv_wage_list, "field 'svWageList'", RecyclerView.class);
    target.xvWageRefresh = Utils.findRequiredViewAsType(source, R.id.xv_wage_refresh, "field 'xvWageRefresh'", XRefreshView.class);
    // icdDefault is declared as a plain View, so no type cast is needed.
    target.icdDefault = Utils.findRequiredView(source, R.id.icd_default, "field 'icdDefault'");
    target.ivDefaultImage = Utils.findRequiredViewAsType(source, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
    target.tvDefaultText = Utils.findRequiredViewAsType(source, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BossWageDetailEmployeeOneActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The instance field is cleared first, while the local copy is still used to null the
    // activity's fields.
    this.target = null;

    target.tvMouthDetail = null;
    target.svWageList = null;
    target.xvWageRefresh = null;
    target.icdDefault = null;
    target.ivDefaultImage = null;
    target.tvDefaultText = null;
  }
}
