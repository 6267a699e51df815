/*
 * Bottom-sheet dialog that lists strings for a single choice and reports the chosen index through
 * OnDialogFragmentToActivity when save is tapped. setRecyclerViewData, setCurrentItem and setTitle
 * only store values, which findViewIDToOnClick reads when it builds the list, so they take effect
 * only if called first. The adapter holds the live selection; mLastSelectedPosition is only its
 * starting value and then its last saved copy.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.initialproject.employee.adapter.StatusAdapter;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 用于从底部弹出选择的dialog
 *
 * 最多显示5个，多了可以滑动
 */
public class DialogFragmentSingleChoiceStatus extends BaseDialogFragment2{

    private ArrayList<String> mSelects;//数据
    /**
     * -1 unless setCurrentItem gives a position; it is passed to the adapter as the starting
     * selection and updated on save.
     */
    private int mLastSelectedPosition = -1;//当前记录选中的position

    private String title;
    private TextView mSave,mTitle;
    private RecyclerView recyclerView;

    //注意：接口方法的非空情况
    public  interface OnDialogFragmentToActivity {
        void onData(int position);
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
        return R.layout.dialog_fragment_single_choice_status;
    }

    @Override
    public void findViewIDToOnClick() {
        // The title view is looked up only when there is a title, so mTitle stays null otherwise
        // and the layout's own text shows.
        if(!StringUtils.isEmptyObject(title)) {
            mTitle = (TextView) getBaseDialog().findViewById(R.id.tv_title);
            mTitle.setText(title);
        }
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_list);
        mSave = (TextView) getBaseDialog().findViewById(R.id.tv_save);
        // The adapter is kept only in a local; the save handler gets it back from the RecyclerView
        // by cast.
        StatusAdapter singleChoiceAdapter = new StatusAdapter(getActivity(),mSelects);
        singleChoiceAdapter.setSelectedPosition(mLastSelectedPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(singleChoiceAdapter);
        ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
        // More than 5 entries fixes the height to SizeUtils.dp2px(300) so the list scrolls. With 5 or fewer,
        // the height wraps the content.
        if(null != mSelects && mSelects.size() > 5){
            layoutParams.height = SizeUtils.dp2px(300);
            recyclerView.setLayoutParams(layoutParams);
        }

        // Reads and reports the selection only when a receiver is set; the dialog is dismissed in
        // both cases.
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                NBSActionInstrumentation.onClickEventEnter(arg0, this);
                if(null != mOnDialogFragmentToActivity) {
                    StatusAdapter adapter = (StatusAdapter) recyclerView.getAdapter();
                    mLastSelectedPosition = adapter.getSelectedPosition();
                    mOnDialogFragmentToActivity.onData(mLastSelectedPosition);
                }
                DialogFragmentSingleChoiceStatus.this.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    public void setCurrentItem(int mLastSelectedPosition){
        this.mLastSelectedPosition = mLastSelectedPosition;
    }

    public void setRecyclerViewData(ArrayList<String> mSelects){
        this.mSelects = mSelects;
    }

    public void setTitle(String title){
        this.title = title;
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

}
