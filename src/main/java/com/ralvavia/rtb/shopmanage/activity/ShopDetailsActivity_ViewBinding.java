/*
 * Connects the shop details form to the activity by finding each of its views by id and assigning
 * it to the matching activity field, including the introduction input, its counter label, several
 * custom text rows and two lists. Eight of these views forward clicks to the activity's single
 * onViewClicked, and each of those eight is also kept in a field of this binder so unbind can
 * remove its listener. The constructor must run once the layout holding every id exists, since
 * each lookup throws on a missing view or a wrong class. unbind may run only once; a second call
 * throws.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.widget.NewAddTextView2;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  /**
   * Each of the eight view fields mirrors one clickable view, so unbind can detach its listener
   * after the activity's fields are nulled.
   */
  private View viewAddPic;

  private View viewShopHotProject;

  private View viewPicContent;

  private View viewAddHotProject;

  private View viewShopAddress;

  private View viewShopTelephone;

  private View viewShopTime;

  private View viewSave;

  @UiThread
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    // tvConfineCount is the label that ShopDetailsActivity$1 rewrites after each text change, so
    // it must be bound before any text is edited.
    target.edIntroduce = Utils.findRequiredViewAsType(source, R.id.ed_introduce, "field 'edIntroduce'", EditText.class);
    target.tvConfineCount = Utils.findRequiredViewAsType(source, R.id.tv_confine_count, "field 'tvConfineCount'", TextView.class);
    // NewAddTextView2 is a custom widget, and the typed lookup throws if the view under this id is
    // of another class.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", NewAddTextView2.class);
    target.ivAddPic = Utils.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
    // Clickable views are found untyped and then cast, so the untyped reference can carry the
    // listener while the typed one goes into the field.
    view = Utils.findRequiredView(source, R.id.ll_add_pic, "field 'llAddPic' and method 'onViewClicked'");
    target.llAddPic = Utils.castView(view, R.id.ll_add_pic, "field 'llAddPic'", LinearLayout.class);
    viewAddPic = view;
    // The clicked view v is passed on, and it is the only thing that tells the shared handler
    // which of the eight sources fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llAddPic2 gets no listener, so it has no mirror field and unbind only nulls it.
    target.llAddPic2 = Utils.findRequiredViewAsType(source, R.id.ll_add_pic2, "field 'llAddPic2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_pic_content, "field 'llPicContent' and method 'onViewClicked'");
    target.llPicContent = Utils.castView(view, R.id.ll_pic_content, "field 'llPicContent'", LinearLayout.class);
    viewPicContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The time, address, telephone and hot-project rows follow the same find, cast, store and
    // listen steps as the picture containers above.
    view = Utils.findRequiredView(source, R.id.tv_shop_time, "field 'tvShopTime' and method 'onViewClicked'");
    target.tvShopTime = Utils.castView(view, R.id.tv_shop_time, "field 'tvShopTime'", NewAddTextView2.class);
    viewShopTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_address, "field 'tvShopAddress' and method 'onViewClicked'");
    target.tvShopAddress = Utils.castView(view, R.id.tv_shop_address, "field 'tvShopAddress'", NewAddTextView2.class);
    viewShopAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_telephone, "field 'tvShopTelephone' and method 'onViewClicked'");
    target.tvShopTelephone = Utils.castView(view, R.id.tv_shop_telephone, "field 'tvShopTelephone'", NewAddTextView2.class);
    viewShopTelephone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_hot_project, "field 'tvShopHotProject' and method 'onViewClicked'");
    target.tvShopHotProject = Utils.castView(view, R.id.tv_shop_hot_project, "field 'tvShopHotProject'", NewAddTextView2.class);
    viewShopHotProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_hot_project, "field 'llAddHotProject' and method 'onViewClicked'");
    target.llAddHotProject = Utils.castView(view, R.id.ll_add_hot_project, "field 'llAddHotProject'", LinearLayout.class);
    viewAddHotProject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvEmpList is only looked up here, and no adapter or layout manager is set on it.
    target.rvEmpList = Utils.findRequiredViewAsType(source, R.id.rv_emp_list, "field 'rvEmpList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rvItemlist is the last lookup, and like rvEmpList it is bound without a listener or mirror
    // field.
    target.rvItemlist = Utils.findRequiredViewAsType(source, R.id.rv_itemlist, "field 'rvItemlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDetailsActivity target = this.target;
    // A null target means bindings were already cleared; throwing stops the mirror fields below
    // from being used after they were nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared first, then the listeners, and each field is nulled
    // whether or not it was clickable.
    target.edIntroduce = null;
    target.tvConfineCount = null;
    target.tvShopName = null;
    target.ivAddPic = null;
    target.llAddPic = null;
    target.llAddPic2 = null;
    target.llPicContent = null;
    target.tvShopTime = null;
    target.tvShopAddress = null;
    target.tvShopTelephone = null;
    target.tvShopHotProject = null;
    target.llAddHotProject = null;
    target.rvEmpList = null;
    target.tvSave = null;
    target.rvItemlist = null;

    // Each listener is removed through its mirror field, which drops the anonymous listener's
    // reference to the activity.
    viewAddPic.setOnClickListener(null);
    viewAddPic = null;
    viewPicContent.setOnClickListener(null);
    viewPicContent = null;
    viewShopTime.setOnClickListener(null);
    viewShopTime = null;
    viewShopAddress.setOnClickListener(null);
    viewShopAddress = null;
    viewShopTelephone.setOnClickListener(null);
    viewShopTelephone = null;
    viewShopHotProject.setOnClickListener(null);
    viewShopHotProject = null;
    viewAddHotProject.setOnClickListener(null);
    viewAddHotProject = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
