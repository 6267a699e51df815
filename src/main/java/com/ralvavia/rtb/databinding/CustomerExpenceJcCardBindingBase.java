/*
 * Holds twelve views of a card-consumption screen as public final fields, set once by the
 * constructor in parameter order, plus a protected data field for the screen's view model. A
 * subclass applies that model to the views through setData. There is no getter here, so the model
 * can be read only from subclasses and from within the package.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.customer.activity.CustomerExpenceJcCardActivity;

/**
 * Views of activity_expence_jc_card and the view model they show.
 * @see CustomerExpenceJcCardBindingImpl
 */
public abstract class CustomerExpenceJcCardBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llEmployeeName;
    @NonNull
    public final LinearLayout rlItemLay;
    @NonNull
    public final LinearLayout rvResponsiblePerson;
    /** Shows "确认消费%s次" with the count; a tap confirms. */
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final TextView tvPleasePerson;
    @NonNull
    public final TextView tvRrr;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView tvWaiterHair;
    @NonNull
    public final TextView tvWaiterId;
    @NonNull
    public final TextView tvWaiterName;
    @NonNull
    public final View vwGender;

    @Bindable
    protected CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel data;

    /**
     * Seven TextView parameters come in a row, so a subclass that passes them out of order would
     * still compile but show text in the wrong views.
     */
    protected CustomerExpenceJcCardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivHead
            , LinearLayout llEmployeeName
            , LinearLayout rlItemLay
            , LinearLayout rvResponsiblePerson
            , TextView confirmText
            , TextView tvPleasePerson
            , TextView tvRrr
            , TextView noteText
            , TextView tvWaiterHair
            , TextView tvWaiterId
            , TextView tvWaiterName
            , View vwGender
    ) {
        // The base keeps the root and reserves localFieldCount observable slots before any view
        // field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.llEmployeeName = llEmployeeName;
        this.rlItemLay = rlItemLay;
        this.rvResponsiblePerson = rvResponsiblePerson;
        this.confirmText = confirmText;
        this.tvPleasePerson = tvPleasePerson;
        this.tvRrr = tvRrr;
        this.noteText = noteText;
        this.tvWaiterHair = tvWaiterHair;
        this.tvWaiterId = tvWaiterId;
        this.tvWaiterName = tvWaiterName;
        this.vwGender = vwGender;
    }

    /**
     * The implementation registers the model for change notifications and schedules a rebind.
     */
    public abstract void setData(@Nullable CustomerExpenceJcCardActivity.CustomerExpenceJcCardViewModel data);
}
