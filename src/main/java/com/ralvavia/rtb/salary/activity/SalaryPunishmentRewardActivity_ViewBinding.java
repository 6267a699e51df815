/*
 * Links the title text, an EmptyNoticeLayout, an empty-page view with its image and text, and the
 * RecyclerView of a SalaryPunishmentRewardActivity layout to the activity's fields. unbind()
 * clears them again and throws if it is called twice. No click handlers are bound.
 */
package com.ralvavia.rtb.salary.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.EmptyNoticeLayout;

public class SalaryPunishmentRewardActivity_ViewBinding implements Unbinder {
  private SalaryPunishmentRewardActivity activity;

  @UiThread
  public SalaryPunishmentRewardActivity_ViewBinding(SalaryPunishmentRewardActivity activity, View view) {
    this.activity = activity;

    activity.titleLeftBtnText = Utils.findRequiredViewAsType(view, R.id.title_left_btn_text, "field 'titleLeftBtnText'", TextView.class);
    activity.emltyNoticeLayOut = Utils.findRequiredViewAsType(view, R.id.emlty_notice_lay_out, "field 'emltyNoticeLayOut'", EmptyNoticeLayout.class);
    // llEmptyPage is filled from the view with id paying_bill_list_empty and is kept as a plain
    // View, with no type check.
    activity.llEmptyPage = Utils.findRequiredView(view, R.id.paying_bill_list_empty, "field 'llEmptyPage'");
    activity.ivDefaultImage = Utils.findRequiredViewAsType(view, R.id.iv_default_image, "field 'ivDefaultImage'", ImageView.class);
    activity.tvDefaultText = Utils.findRequiredViewAsType(view, R.id.tv_default_text, "field 'tvDefaultText'", TextView.class);
    activity.rcPunishmentRewardList = Utils.findRequiredViewAsType(view, R.id.rc_punishment_reward_list, "field 'rcPunishmentRewardList'", RecyclerView.class);
  }

  /**
   * Only fields are reset; with no listeners installed there are no stored views to detach.
   */
  @Override
  @CallSuper
  public void unbind() {
    SalaryPunishmentRewardActivity activity = this.activity;
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.activity = null;

    activity.titleLeftBtnText = null;
    activity.emltyNoticeLayOut = null;
    activity.llEmptyPage = null;
    activity.ivDefaultImage = null;
    activity.tvDefaultText = null;
    activity.rcPunishmentRewardList = null;
  }
}
