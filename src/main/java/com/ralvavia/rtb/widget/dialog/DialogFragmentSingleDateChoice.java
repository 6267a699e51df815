/*
 * Bottom-sheet dialog that wraps a SingleDateAndTimePicker set up for year and month, with day of
 * month optional, and hands the picked Date to OnDialogFragmentToActivity on save. The bounds,
 * default date and day flag are stored by setters and applied only when findViewIDToOnClick
 * configures the picker, so they must be set before then. Hours, minutes and day names are turned
 * off, and months show as numbers.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.Date;

/**
 * 用于从底部弹出选择的日期dialog
 */
public class DialogFragmentSingleDateChoice extends BaseDialogFragment2 {

    private TextView mSave;
    private SingleDateAndTimePicker picker;
    private Date minDate;//最小日期
    private Date maxDate;//最大日期
    private Date defaultDate;//我们可以指定展示出来的日期
    /**
     * When false, the day-of-month column is hidden, leaving a year and month picker.
     */
    private boolean has_day = false;//是否展示日

    //注意：接口方法的非空情况
    public  interface OnDialogFragmentToActivity {
        void onData(Date date);
    }

    /**
     * This and Listener match the shapes of the library dialog's callbacks, but the fields below
     * use the library's own types, not these.
     */
    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    public interface Listener {
        void onDateSelected(Date date);
    }

    private OnDialogFragmentToActivity mOnDialogFragmentToActivity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //设置弹出和消失动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return dialog;
    }

    public void setMinDate(Date minDate){
        this.minDate = minDate;
    }
    public void setMaxDate(Date maxDate){
        this.maxDate = maxDate;
    }
    public void setDefaultDate(Date date){
        this.defaultDate = date;
    }
    public void enableDayShow(boolean has_day){
        this.has_day = has_day;
    }
    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_single_date_choice;
    }

    @Override
    public void findViewIDToOnClick() {
        picker = (SingleDateAndTimePicker) getBaseDialog().findViewById(R.id.single_date_picker);
        picker.setCurved(false);
        picker.setVisibleItemCount(5);
        picker.setMustBeOnFuture(true);
        picker.setDisplayDays(false);
        picker.setDisplayYears(true);
        picker.setDisplayMonths(true);
        picker.setDisplayDaysOfMonth(has_day);
        picker.setDisplayMinutes(false);
        picker.setDisplayHours(false);
        picker.setDisplayMonthNumbers(true);
        // Default, max and min dates are each applied only when set; a null leaves the picker's
        // own value in place.
        if(defaultDate != null){
            picker.setDefaultDate(defaultDate);
        }
        if(maxDate != null){
            picker.setMaxDate(maxDate);
        }
        if(minDate != null){
            picker.setMinDate(minDate);
        }

        picker.setCyclic(false);
        // 22sp is turned into pixels with the screen's scaled density and truncated by the cast.
        // At a scale of 2.75 that is 60.5, stored as 60.
        int SELECTED_TEXT_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22, getBaseDialog().getContext().getResources().getDisplayMetrics());
        picker.setTextSize(SELECTED_TEXT_SIZE);
        picker.setSelectedTextColor(getBaseDialog().getContext().getResources().getColor(R.color.coloroneleveltext));
        mSave = (TextView) getBaseDialog().findViewById(R.id.tv_save);
        // Reports the picker's current date when a receiver is set, then dismisses whether or not
        // one is.
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(null != mOnDialogFragmentToActivity) {
                    if(null != mOnDialogFragmentToActivity){
                        mOnDialogFragmentToActivity.onData(picker.getDate());
                    }
                }
                DialogFragmentSingleDateChoice.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public void setOnDialogFragmentToActivity(OnDialogFragmentToActivity mOnDialogFragmentToActivity) {
        this.mOnDialogFragmentToActivity = mOnDialogFragmentToActivity;
    }

    /**
     * Only setShow sets this flag and onDismiss clears it.
     */
    private boolean is_show = false;
    public boolean isShow(){
        return is_show;
    }

    public void setShow(boolean is_show){
        this.is_show = is_show;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        is_show = false;
    }


    /**
     * These hold SingleDateAndTimePickerDialog listener types; the setters below only store them.
     */
    private SingleDateAndTimePickerDialog.DisplayListener displayListener;
    private SingleDateAndTimePickerDialog.Listener listener;
    public void setDisplayListener(SingleDateAndTimePickerDialog.DisplayListener displayListener) {
        this.displayListener = displayListener;
    }
    public void setLisener(SingleDateAndTimePickerDialog.Listener listener){
        this.listener = listener;
    }

}
