/*
 * Holds the views of the new-shop task layout as public final fields for the screen to drive, plus
 * a bindable slot for an event handler. A subclass maps the layout, passes each view to the
 * constructor in a fixed order and implements setEventHandler. This class keeps no dirty flags and
 * runs no binding logic of its own.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvavia.rtb.initialproject.view.TreasureBoxLayout;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;

/**
 * Binding of the new-shop task list (fragment_new_task): the treasure box, the four task rows
 * and the spacers between them.
 *
 * @see TreasureBoxBinding
 */
public abstract class FragmentNewTaskBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flTreasureBox;
    @NonNull
    public final View spaceViewOne;
    @NonNull
    public final View spaceViewThree;
    @NonNull
    public final View spaceViewTwo;
    @NonNull
    public final View spaceViewZero;
    @NonNull
    public final LinearLayout titleLeftContent;
    @NonNull
    public final TextView tvTreasureBoxDeductionOnclick;
    @NonNull
    public final TextView tvTreasureBoxDeductionText;
    @NonNull
    public final TextView tvTreasureBoxEmpOnclick;
    @NonNull
    public final TextView tvTreasureBoxEmpText;
    @NonNull
    public final TextView tvTreasureBoxLoginOnclick;
    @NonNull
    public final TextView tvTreasureBoxLoginText;
    @NonNull
    public final TextView tvTreasureBoxProjectOnclick;
    @NonNull
    public final TextView tvTreasureBoxProjectText;
    @NonNull
    public final TreasureBoxLayout vTreasureBoxLayout;

    @Bindable
    protected RtaServiceDeskEventHandler mEventHandler;

    /**
     * Arguments are positional and sorted by name, not by screen order (One, Three, Two, Zero). A
     * subclass must pass the views in exactly this order, because swapping two View or two
     * TextView arguments still compiles but binds the wrong views.
     */
    protected FragmentNewTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            FrameLayout flTreasureBox, View spaceViewOne, View spaceViewThree, View spaceViewTwo,
            View spaceViewZero, LinearLayout titleLeftContent, TextView tvTreasureBoxDeductionOnclick,
            TextView tvTreasureBoxDeductionText, TextView tvTreasureBoxEmpOnclick,
            TextView tvTreasureBoxEmpText, TextView tvTreasureBoxLoginOnclick,
            TextView tvTreasureBoxLoginText, TextView tvTreasureBoxProjectOnclick,
            TextView tvTreasureBoxProjectText, TreasureBoxLayout vTreasureBoxLayout) {
        // The base class sizes its observer slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.flTreasureBox = flTreasureBox;
        this.spaceViewOne = spaceViewOne;
        this.spaceViewThree = spaceViewThree;
        this.spaceViewTwo = spaceViewTwo;
        this.spaceViewZero = spaceViewZero;
        this.titleLeftContent = titleLeftContent;
        this.tvTreasureBoxDeductionOnclick = tvTreasureBoxDeductionOnclick;
        this.tvTreasureBoxDeductionText = tvTreasureBoxDeductionText;
        this.tvTreasureBoxEmpOnclick = tvTreasureBoxEmpOnclick;
        this.tvTreasureBoxEmpText = tvTreasureBoxEmpText;
        this.tvTreasureBoxLoginOnclick = tvTreasureBoxLoginOnclick;
        this.tvTreasureBoxLoginText = tvTreasureBoxLoginText;
        this.tvTreasureBoxProjectOnclick = tvTreasureBoxProjectOnclick;
        this.tvTreasureBoxProjectText = tvTreasureBoxProjectText;
        // Every field is final and @NonNull, so each view has to exist in the layout when the
        // subclass builds the binding.
        this.vTreasureBoxLayout = vTreasureBoxLayout;
    }

    /**
     * Abstract so the subclass decides how the handler is stored and how views are rebound; a null
     * handler is accepted.
     */
    public abstract void setEventHandler(@Nullable RtaServiceDeskEventHandler eventHandler);
}
