/*
 * Bottom-sheet dialog that lists employees for a single choice, with a select-all toggle, and
 * reports the chosen position and the select-all flag through OnDialogFragmentToActivity when save
 * is tapped. The setters only store values, and findViewIDToOnClick reads them when it builds the
 * views, so they take effect only if called before that. Select-all state lives in
 * is_all_selected, the CheckBox and the adapter at once. The box and its label update all three,
 * while picking a single row clears only the flag and the box.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;
import com.ralvavia.rtb.initialproject.employee.adapter.SingleChoiceAdapterEmployeeEx;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 用于从底部弹出选择的dialog
 * 单选列表，带全选勾选
 *
 * 最多显示5个，多了可以滑动
 */
public class DialogFragmentSingleChoiceEmployeeEx extends BaseDialogFragment2{

    private List<ValidEmployeeResponse.EmployeeBean> employeeList;//数据
    private SingleChoiceAdapterEmployeeEx singleChoiceAdapterEmployee;

    /**
     * The row to pre-select, -1 unless setCurrentItem gives one. It is handed to the adapter when
     * the views are built and overwritten with the adapter's selection on save.
     */
    private int mLastSelectedPosition = -1;//当前记录选中的position
    /**
     * Set by setCurrentItem, flipped by the box and its label, and cleared when the adapter
     * reports a single row pick.
     */
    private boolean is_all_selected = false;//是否全选
    /**
     * Title size in sp; zero or less leaves the layout's own size.
     */
    private float  title_size = 0;
    private String title;
    private TextView mSave,mTitle;
    private RecyclerView recyclerView;
    private CheckBox check_box;
    //注意：接口方法的非空情况
    public  interface OnDialogFragmentToActivity {
        void onData(int position,boolean is_all_selected);
    }

    private OnDialogFragmentToActivity mOnDialogFragmentToActivity;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //设置弹出和消失动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return dialog;
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_single_choice_employee;
    }

    @Override
    public void findViewIDToOnClick() {
        mTitle = (TextView) getBaseDialog().findViewById(R.id.tv_title);
        // The title is applied only when it passes the isEmptyObject check; otherwise the layout's
        // text stays.
        if(!StringUtils.isEmptyObject(title))
            mTitle.setText(title);
        if(title_size > 0){
            mTitle.setTextSize(Dimension.SP,title_size);
        }
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_list);
        mSave = (TextView) getBaseDialog().findViewById(R.id.tv_save);
        singleChoiceAdapterEmployee = new SingleChoiceAdapterEmployeeEx(getActivity(),employeeList);
        // The saved position reaches the adapter before it is attached, and select-all is pushed
        // only when true, so a false flag makes no call.
        singleChoiceAdapterEmployee.setSelectedPosition(mLastSelectedPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(singleChoiceAdapterEmployee);

        if(is_all_selected){//如果是全选
            singleChoiceAdapterEmployee.setAllSelected(is_all_selected);
        }

        // A single row pick cancels select-all by clearing the flag and the box, but the adapter's
        // all-selected state is not changed here.
        singleChoiceAdapterEmployee.setListener(new SingleChoiceAdapterEmployeeEx.DataSelectListener() {
            @Override
            public void onData(int currentSelectedPosition) {
                 is_all_selected = false;
                 check_box.setChecked(false);
            }
        });
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // With more than 5 items, the height is fixed to SizeUtils.dp2px(300) so the list scrolls. With 5 or
        // fewer, or a null list, the layout height is kept.
        if(null != employeeList && employeeList.size() > 5){
            layoutParams.height = SizeUtils.dp2px(300);
            recyclerView.setLayoutParams(layoutParams);
        }
        // The row listener above refers to this field, which holds the box once this line has run.
        check_box = (CheckBox) getBaseDialog().findViewById(R.id.check_box);

        //全选框
        if(is_all_selected){//如果是全选
            check_box.setChecked(true);
        }
        // A CheckBox toggles itself before its click listener runs, so isChecked() is already the
        // new state. Unchecking also moves the single selection to position 0. For example, a
        // dialog opened with all selected and then cleared saves position 0 unless a row is picked
        // afterwards.
        check_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(check_box.isChecked()){
                    singleChoiceAdapterEmployee.setAllSelected(true);
                    is_all_selected = true;
                }else{
                    singleChoiceAdapterEmployee.setAllSelected(false);
                    is_all_selected = false;
                    singleChoiceAdapterEmployee.setSelectedPosition(0);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The label toggles the box in code, and setChecked does not fire the box's click
        // listener, so the flag and the adapter are updated here too. Unlike the box, turning it
        // off here leaves the adapter's position as it was.
        TextView tv_check = (TextView) getBaseDialog().findViewById(R.id.tv_check);
        tv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                check_box.setChecked(!check_box.isChecked());
                is_all_selected = !is_all_selected;
                singleChoiceAdapterEmployee.setAllSelected(is_all_selected);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The selection is read and reported only when a receiver is set, and the dialog closes
        // either way.
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(null != mOnDialogFragmentToActivity) {
                    mLastSelectedPosition = singleChoiceAdapterEmployee.getSelectedPosition();
                    mOnDialogFragmentToActivity.onData(mLastSelectedPosition,is_all_selected);
                }
                DialogFragmentSingleChoiceEmployeeEx.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public void setCurrentItem(int mLastSelectedPosition,boolean is_all_selected){
        this.mLastSelectedPosition = mLastSelectedPosition;
        this.is_all_selected = is_all_selected;
    }

    public void setRecyclerViewData(List<ValidEmployeeResponse.EmployeeBean> employeeList){
        this.employeeList = employeeList;
    }

    public void setTitle(String title){
        this.title = title;
    }
    public void setTitleSize(float title_size){
        this.title_size = title_size;
    }
    public void setOnDialogFragmentToActivity(OnDialogFragmentToActivity mOnDialogFragmentToActivity) {
        this.mOnDialogFragmentToActivity = mOnDialogFragmentToActivity;
    }

    /**
     * Only setShow sets this flag and onDismiss clears it; nothing here sets it when the dialog is
     * shown.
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

}
