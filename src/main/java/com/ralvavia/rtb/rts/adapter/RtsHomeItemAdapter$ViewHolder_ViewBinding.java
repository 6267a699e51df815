/*
 * Fills and clears the view fields of RtsHomeItemAdapter.ViewHolder in ButterKnife's binder form.
 * The constructor looks up each bound id in the item view, checks it against the field's declared
 * type and assigns it. unbind nulls the same fields. ButterKnife.bind, called in the ViewHolder
 * constructor, locates this class by its name, so the class name and constructor signature must
 * keep that form. The field lists in the constructor and in unbind must stay in step with the
 * @BindView fields of ViewHolder.
 */
package com.ralvavia.rtb.rts.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvavia.rtb.R;

/**
 * RtsHomeItemAdapter.ViewHolder的ViewBinding类，ButterKnife按类名查找
 */
public class RtsHomeItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The bound holder; null once unbind has run, which is what the guard in unbind checks.
     */
    private RtsHomeItemAdapter.ViewHolder target;

    @UiThread
    public RtsHomeItemAdapter$ViewHolder_ViewBinding(RtsHomeItemAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent from source or
        // the view has another type; the quoted field description is used in that message.
        target.iv_shop_img = Utils.findRequiredViewAsType(source, R.id.iv_shop_img, "field 'iv_shop_img'", ImageView.class);
        target.tv_shop_district = Utils.findRequiredViewAsType(source, R.id.tv_shop_district, "field 'tv_shop_district'", TextView.class);
        target.tv_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tv_shop_name'", TextView.class);
        target.tv_shop_discount = Utils.findRequiredViewAsType(source, R.id.tv_shop_discount, "field 'tv_shop_discount'", TextView.class);
        target.tv_shop_address = Utils.findRequiredViewAsType(source, R.id.tv_shop_address, "field 'tv_shop_address'", TextView.class);
        target.tv_shop_followers = Utils.findRequiredViewAsType(source, R.id.tv_shop_followers, "field 'tv_shop_followers'", TextView.class);

        target.ll_shop_hot_project_1 = Utils.findRequiredViewAsType(source, R.id.ll_shop_hot_project_1, "field 'll_shop_hot_project_1'", LinearLayout.class);
        target.tv_shop_hot_project_1_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_hot_project_1_name, "field 'tv_shop_hot_project_1_name'", TextView.class);
        target.tv_shop_hot_project_1_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_hot_project_1_price, "field 'tv_shop_hot_project_1_price'", TextView.class);

        target.ll_shop_hot_project_2 = Utils.findRequiredViewAsType(source, R.id.ll_shop_hot_project_2, "field 'll_shop_hot_project_2'", LinearLayout.class);
        target.tv_shop_hot_project_2_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_hot_project_2_name, "field 'tv_shop_hot_project_2_name'", TextView.class);
        target.tv_shop_hot_project_2_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_hot_project_2_price, "field 'tv_shop_hot_project_2_price'", TextView.class);

        target.ll_shop_hot_project_3 = Utils.findRequiredViewAsType(source, R.id.ll_shop_hot_project_3, "field 'll_shop_hot_project_3'", LinearLayout.class);
        target.tv_shop_hot_project_3_name = Utils.findRequiredViewAsType(source, R.id.tv_shop_hot_project_3_name, "field 'tv_shop_hot_project_3_name'", TextView.class);
        target.tv_shop_hot_project_3_price = Utils.findRequiredViewAsType(source, R.id.tv_shop_hot_project_3_price, "field 'tv_shop_hot_project_3_price'", TextView.class);

        // The card container whose click listener is attached in ViewHolder.bind.
        target.rl_rts_home_item_container = Utils.findRequiredViewAsType(source, R.id.rl_rts_home_item_container, "field 'rl_rts_home_item_container'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local so the binding can drop its own reference first and
        // still clear the holder's fields; a second call finds null and throws.
        RtsHomeItemAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Cleared before the fields, so any later unbind hits the guard above.
        this.target = null;

        // Nulling each view lets the views be collected even if the holder object lives on.
        target.iv_shop_img = null;
        target.tv_shop_district = null;
        target.tv_shop_name = null;
        target.tv_shop_discount = null;
        target.tv_shop_address = null;
        target.tv_shop_followers = null;

        target.ll_shop_hot_project_1 = null;
        target.tv_shop_hot_project_1_name = null;
        target.tv_shop_hot_project_1_price = null;

        target.ll_shop_hot_project_2 = null;
        target.tv_shop_hot_project_2_name = null;
        target.tv_shop_hot_project_2_price = null;

        target.ll_shop_hot_project_3 = null;
        target.tv_shop_hot_project_3_name = null;
        target.tv_shop_hot_project_3_price = null;

        target.rl_rts_home_item_container = null;
    }
}
