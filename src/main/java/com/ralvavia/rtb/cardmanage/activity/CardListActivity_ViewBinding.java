/*
 * Wires CardListActivity's view fields to views in an inflated layout and sends clicks on four
 * text views to the activity's single onViewClicked handler. The constructor looks up each
 * required view by id, casts it and stores it on the target. For each clickable view it also keeps
 * the view in a field of this binding, so unbind can later detach its listener. unbind must run at
 * most once after binding; it clears the target's fields and the listeners, which drops the
 * references to the activity that the listeners hold.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.ralvavia.rtb.R;

public class CardListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, so null here means the bindings were already
     * cleared.
     */
    private CardListActivity target;

    /**
     * Clickable views are held here so unbind can remove their click listeners, since each
     * anonymous listener captures the target activity.
     */
    private View valueCardView;
    private View meteringCardView;
    private View createNewCardView;
    private View createCardView;

    @UiThread
    public CardListActivity_ViewBinding(CardListActivity target, View view) {
        this.target = target;

        // findRequiredView throws IllegalStateException, quoting this description, when the id is
        // absent from the view tree, so a layout missing any of these ids fails at bind time
        // rather than later.
        View view1 = Utils.findRequiredView(view, R.id.tv_value_card, "field 'tvValueCard' and method 'onViewClicked'");
        target.tvValueCard = Utils.castView(view1, R.id.tv_value_card, "field 'tvValueCard'", TextView.class);
        valueCardView = view1;
        // Butter Knife's debouncing listener ignores further clicks until a posted re-enable runs
        // on the main thread, so a fast double tap reaches onViewClicked once; the clicked view is
        // passed on so the one handler can serve all four views.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.tv_metering_card, "field 'tvMeteringCard' and method 'onViewClicked'");
        target.tvMeteringCard = Utils.castView(view1, R.id.tv_metering_card, "field 'tvMeteringCard'", TextView.class);
        meteringCardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // findRequiredViewAsType does the lookup and the cast together; a view of another class
        // raises IllegalStateException here rather than a ClassCastException on first use.
        target.xvCardListRefresh = Utils.findRequiredViewAsType(view, R.id.xv_card_list_refresh, "field 'xvCardListRefresh'", XRefreshView.class);
        target.svBookingList = Utils.findRequiredViewAsType(view, R.id.sv_booking_list, "field 'svBookingList'", RecyclerView.class);
        target.xvCardListRefresh2 = Utils.findRequiredViewAsType(view, R.id.xv_card_list_refresh2, "field 'xvCardListRefresh2'", XRefreshView.class);
        target.svBookingList2 = Utils.findRequiredViewAsType(view, R.id.sv_booking_list2, "field 'svBookingList2'", RecyclerView.class);
        view1 = Utils.findRequiredView(view, R.id.tv_create_new_card, "field 'tvCreateNewCard' and method 'onViewClicked'");
        target.tvCreateNewCard = Utils.castView(view1, R.id.tv_create_new_card, "field 'tvCreateNewCard'", TextView.class);
        createNewCardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view1 = Utils.findRequiredView(view, R.id.tv_create_card, "field 'tv_create_card' and method 'onViewClicked'");
        target.tv_create_card = Utils.castView(view1, R.id.tv_create_card, "field 'tv_create_card'", TextView.class);
        createCardView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.group_all_data = Utils.findRequiredViewAsType(view, R.id.group_all_data, "field 'group_all_data'", ViewGroup.class);
        target.group_all_empty = Utils.findRequiredViewAsType(view, R.id.group_all_empty, "field 'group_all_empty'", ViewGroup.class);
        target.group_temp = Utils.findRequiredViewAsType(view, R.id.group_temp, "field 'group_temp'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CardListActivity target = this.target;
        // A second unbind call fails here instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvValueCard = null;
        target.tvMeteringCard = null;
        target.xvCardListRefresh = null;
        target.svBookingList = null;
        target.xvCardListRefresh2 = null;
        target.svBookingList2 = null;
        target.tvCreateNewCard = null;
        target.tv_create_card = null;
        target.group_all_data = null;
        target.group_all_empty = null;
        target.group_temp = null;

        // Removing each listener drops its captured reference to the activity, even if the views
        // themselves outlive this binding.
        valueCardView.setOnClickListener(null);
        valueCardView = null;
        meteringCardView.setOnClickListener(null);
        meteringCardView = null;
        createNewCardView.setOnClickListener(null);
        createNewCardView = null;
        createCardView.setOnClickListener(null);
        createCardView = null;

    }
}
