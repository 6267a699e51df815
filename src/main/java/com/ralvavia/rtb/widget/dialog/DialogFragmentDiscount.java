/*
 * Shows two WheelView pickers side by side for choosing a pair of discount values, and hands both
 * centre items to a DialogDiscountListener when the save view is tapped. Callers set the lists,
 * the default positions or default strings, and the listener before findViewIDToOnClick builds the
 * view, because that method reads them only once; changes made afterwards do not reach the wheels.
 * The save click dismisses the dialog whether or not a listener is set.
 */
package com.ralvavia.rtb.widget.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.widget.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

public class DialogFragmentDiscount extends BaseDialogFragment2 {
    private WheelView wh_one, wh_two;
    private List<String> discountsOne;
    private List<String> discountsTwo;
    private String defautOne;
    private String defautTwo;
    /**
     * Index into discountsOne used as its default. It is 0 unless set, and an index outside the
     * list makes get throw IndexOutOfBoundsException.
     */
    private int defaultPositionOne;
    private int defaultPositionTwo;
    private DialogDiscountListener dialogDiscountListener;

    public void setDiscountDatas(List<String> discountsOne, List<String> discountsTwo) {
        this.discountsOne = discountsOne;
        this.discountsTwo = discountsTwo;
    }

    public void setDefautDiscount(String defaut, String defautTwo) {
        this.defautOne = defaut;
        this.defautTwo = defautTwo;
    }

    public void setDefaultPositionOne(int defaultPositionOne) {
        this.defaultPositionOne = defaultPositionOne;
    }

    public void setDefaultPositionTwo(int defaultPositionTwo) {
        this.defaultPositionTwo = defaultPositionTwo;
    }


    public void setDialogDiscountListener(DialogDiscountListener dialogDiscountListener) {
        this.dialogDiscountListener = dialogDiscountListener;
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_discount;
    }

    @Override
    public void findViewIDToOnClick() {
        wh_one = (WheelView) getBaseDialog().findViewById(R.id.wh_one);
        wh_two = (WheelView) getBaseDialog().findViewById(R.id.wh_two);
        wh_one.addDatas(discountsOne);
        wh_two.addDatas(discountsTwo);
        // The position defaults run first and the string defaults below run after them, so a
        // non-empty defautOne is the last default applied: with discountsOne ["9","8"], position 0
        // and defautOne "8", the final setDefaultItem call passes "8".
        if (!CollectionUtils.isEmpty(discountsOne)) {
            wh_one.setDefaultItem(discountsOne.get(defaultPositionOne));
        }
        if (!CollectionUtils.isEmpty(discountsTwo)) {
            wh_two.setDefaultItem(discountsTwo.get(defaultPositionTwo));
        }
        if (!TextUtils.isEmpty(defautOne)) {
            wh_one.setDefaultItem(defautOne);
        }
        if (!TextUtils.isEmpty(defautTwo)) {
            wh_two.setDefaultItem(defautTwo);
        }
        wh_one.setItemLocation(-1);
        wh_two.setItemLocation(1);
        getBaseDialog().findViewById(R.id.tv_dialog_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // getCenterItem is cast to String, which matches the List<String> data given to
                // the wheel.
                String centerItem1 = (String) wh_one.getCenterItem();
                String centerItem2 = (String) wh_two.getCenterItem();
                if (dialogDiscountListener != null) {
                    dialogDiscountListener.returnDatas(centerItem1, centerItem2);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public interface DialogDiscountListener {
        void returnDatas(String discountOne, String discountTwo);
    }

}
