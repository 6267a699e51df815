/*
 * Shows employees in a multi-choice list, with an optional title text and size, a control that
 * clears the selection, and a save view that returns the selected positions through
 * OnDialogFragmentToActivity. Everything the view needs (the employees, preselected positions,
 * title and size) is read once in findViewIDToOnClick, so the setters must be called before that.
 * mSelectedPositions starts as an empty list, is handed to EmployeeChoiceListAdapter as the
 * initial selection, and is replaced by the adapter's getSelectedIds result on save. is_show is
 * maintained by the caller through setShow and cleared in onDismiss.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.employee.model.ValidEmployeeResponse;
import com.ralvavia.rtb.initialproject.employee.adapter.EmployeeChoiceListAdapter;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentMultiChoiceEmployeeEx extends BaseDialogFragment2 {
    private List<ValidEmployeeResponse.EmployeeBean> employeeList;
    private EmployeeChoiceListAdapter multiChoiceAdapterEmployeeAllEx;
    private TextView mSave;
    private TextView mTitle;
    private String title;
    /**
     * Text size in sp; 0 or any negative value keeps the size from the layout.
     */
    private float title_size = 0;
    private OnDialogFragmentToActivity mOnDialogFragmentToActivity;
    private boolean is_show = false;
    private ArrayList<Integer> mSelectedPositions = new ArrayList<>();
    private RecyclerView recyclerView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //添加动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

        return dialog;
    }


    @Override
    public void findViewIDToOnClick() {
        mTitle = (TextView) getBaseDialog().findViewById(R.id.tv_title);
        // An empty title leaves the layout's own text in place.
        if (!StringUtils.isEmptyObject(title)) {
            mTitle.setText(title);
        }
        if (title_size > 0) {
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, title_size);
        }
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_list);
        mSave = (TextView) getBaseDialog().findViewById(R.id.tv_save);
        multiChoiceAdapterEmployeeAllEx = new EmployeeChoiceListAdapter(getActivity(), employeeList, mSelectedPositions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(multiChoiceAdapterEmployeeAllEx);
        // The height is capped only past five entries: with 6 employees the list becomes 300dp
        // tall and scrolls, while 5 or fewer keep the height set in the layout.
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // 员工超过5人时限制列表高度
        if (employeeList != null && employeeList.size() > 5) {
            layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(300.0F);
            recyclerView.setLayoutParams(layoutParams);
        }
        getBaseDialog().findViewById(R.id.tv_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // Clears the adapter's selection in place; nothing is reported until save is
                // tapped.
                multiChoiceAdapterEmployeeAllEx.clearSelection();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnDialogFragmentToActivity != null) {
                    // Read only when a listener exists, so without one the stored positions stay
                    // as set by setCurrentItems and reach the next adapter if this instance is
                    // shown again.
                    mSelectedPositions = multiChoiceAdapterEmployeeAllEx.getSelectedIds();
                    mOnDialogFragmentToActivity.onData(mSelectedPositions);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_multi_choice_employee;
    }

    public void setCurrentItems(ArrayList<Integer> currentItems) {
        // Keeps the same list reference that is later given to the adapter; nothing is copied
        // here.
        mSelectedPositions = currentItems;
    }

    public void setRecyclerViewData(List<ValidEmployeeResponse.EmployeeBean> recyclerViewData) {
        employeeList = recyclerViewData;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(float size) {
        title_size = size;
    }

    public void setOnDialogFragmentToActivity(OnDialogFragmentToActivity onDialogFragmentToActivity) {
        mOnDialogFragmentToActivity = onDialogFragmentToActivity;
    }

    /**
     * 接口回调
     */
    public interface OnDialogFragmentToActivity {
        /**
         * 员工设置的点击事件
         *
         * @param positions
         */
        void onData(ArrayList<Integer> positions);
    }

    public boolean isShow() {
        return is_show;
    }

    public void setShow(boolean show) {
        is_show = show;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the caller-managed flag whenever the dialog is dismissed.
        is_show = false;
    }


}
