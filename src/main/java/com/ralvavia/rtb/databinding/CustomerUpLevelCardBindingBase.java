/*
 * Holds twenty-two views of a card-upgrade screen as public final fields set once in parameter
 * order, among them two CardView panels, two CEditText inputs, an ExpandableLayout and the waiter
 * details. A protected viewModel field carries the screen's model, and only the subclass's
 * setViewModel applies it to the views. There is no getter here, so outside code cannot read the
 * model back through this type.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.customviews.layout.expandablelayout.ExpandableLayout;
import com.ralvavia.rtb.customer.activity.CustomerUpLevelCardActivity;
import com.ralvavia.rtb.customview.CEditText;

/**
 * Views of activity_customer_up_level_card and the view model they show.
 * @see CustomerUpLevelCardBinding
 */
public abstract class CustomerUpLevelCardBindingBase extends ViewDataBinding {
    /**
     * cardNew and cardOld share a type and sit next to each other in the constructor, so their
     * order there must match the subclass's call.
     */
    @NonNull
    public final CardView cardNew;
    @NonNull
    public final CardView cardOld;
    /**
     * primaryEditText and secondaryEditText are both CEditText and adjacent in the constructor, so
     * the compiler would not catch them being swapped in a call.
     */
    @NonNull
    public final CEditText primaryEditText;
    @NonNull
    public final CEditText secondaryEditText;
    /**
     * ExpandableLayout comes from the separate customviews package, not from the platform widgets.
     */
    @NonNull
    public final ExpandableLayout elCzCard;
    /** Hidden while the fourth label text is empty. */
    @NonNull
    public final LinearLayout fourthLabelLayout;
    @NonNull
    public final ImageView ivDownArrow;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final LinearLayout llEmployeeName;
    @NonNull
    public final LinearLayout rlCardName;
    @NonNull
    public final LinearLayout rlItemLay;
    @NonNull
    public final LinearLayout rvResponsiblePerson;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView tvCardNameTitle;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView tvNewCard;
    @NonNull
    public final TextView tvPleasePerson;
    @NonNull
    public final TextView tvRrr;
    @NonNull
    public final TextView tvWaiterHair;
    @NonNull
    public final TextView tvWaiterId;
    @NonNull
    public final TextView tvWaiterName;
    @NonNull
    public final View vwGender;

    @Bindable
    protected CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel;

    /**
     * Twenty-two view arguments follow the three base ones. Runs of TextView and LinearLayout mean
     * a reordered call compiles without error, so keep this list aligned with the field list above
     * and the assignments below.
     */
    protected CustomerUpLevelCardBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CardView cardNew
            , CardView cardOld
            , CEditText primaryEditText
            , CEditText secondaryEditText
            , ExpandableLayout elCzCard
            , LinearLayout fourthLabelLayout
            , ImageView ivDownArrow
            , ImageView ivHead
            , LinearLayout llEmployeeName
            , LinearLayout rlCardName
            , LinearLayout rlItemLay
            , LinearLayout rvResponsiblePerson
            , TextView titleTextView
            , TextView tvCardNameTitle
            , Button actionButton
            , TextView tvNewCard
            , TextView tvPleasePerson
            , TextView tvRrr
            , TextView tvWaiterHair
            , TextView tvWaiterId
            , TextView tvWaiterName
            , View vwGender
    ) {
        // The superclass stores the root view and sizes its observable slot table from
        // localFieldCount. The language requires this call before the field assignments.
        super(bindingComponent, root, localFieldCount);
        this.cardNew = cardNew;
        this.cardOld = cardOld;
        this.primaryEditText = primaryEditText;
        this.secondaryEditText = secondaryEditText;
        this.elCzCard = elCzCard;
        this.fourthLabelLayout = fourthLabelLayout;
        this.ivDownArrow = ivDownArrow;
        this.ivHead = ivHead;
        this.llEmployeeName = llEmployeeName;
        this.rlCardName = rlCardName;
        this.rlItemLay = rlItemLay;
        this.rvResponsiblePerson = rvResponsiblePerson;
        this.titleTextView = titleTextView;
        this.tvCardNameTitle = tvCardNameTitle;
        this.actionButton = actionButton;
        this.tvNewCard = tvNewCard;
        this.tvPleasePerson = tvPleasePerson;
        this.tvRrr = tvRrr;
        this.tvWaiterHair = tvWaiterHair;
        this.tvWaiterId = tvWaiterId;
        this.tvWaiterName = tvWaiterName;
        this.vwGender = vwGender;
    }

    /**
     * The implementation registers the model for change notifications and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable CustomerUpLevelCardActivity.CustomerUpLevelCardViewModel viewModel);
}
