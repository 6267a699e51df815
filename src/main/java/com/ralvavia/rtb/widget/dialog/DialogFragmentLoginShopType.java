/*
 * Presents shop categories as a single-choice list in a bottom dialog, and reports the chosen
 * position through OnDialogFragmentLoginShopTypeToActivity when the save view is tapped. The list
 * data and the initial position must be set before findViewIDToOnClick builds the
 * ShopCategoryAdapter. The selected position is kept in mLastSelectedPosition, so showing this
 * same instance again starts from the last saved choice. is_show is a flag the caller manages
 * through setShow and isShow, and onDismiss clears it.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.registerlogin.adapter.ShopCategoryAdapter;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

/**
 * 选择登录门店的类型
 */
public class DialogFragmentLoginShopType extends BaseDialogFragment2 {
    private ArrayList<String> mLoginShopTypeSelects;
    private TextView mSave;
    private OnDialogFragmentLoginShopTypeToActivity mOnDialogFragmentLoginShopTypeToActivity;
    private boolean is_show = false;
    /**
     * Stays -1 until setCurrentItem or a save stores a position, and is passed unchanged to the
     * adapter's setSelectedType.
     */
    private int mLastSelectedPosition = -1;
    private RecyclerView recyclerView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        //添加动画
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return dialog;
    }


    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_login_shop_type;
    }

    @Override
    public void findViewIDToOnClick() {
        recyclerView = (RecyclerView) getBaseDialog().findViewById(R.id.rc_login_shop_type_list);
        mSave = (TextView) getBaseDialog().findViewById(R.id.tv_shop_type_save);
        ShopCategoryAdapter multiChoiceAdapter = new ShopCategoryAdapter(getActivity(), mLoginShopTypeSelects);
        multiChoiceAdapter.setSelectedType(mLastSelectedPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(multiChoiceAdapter);
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnDialogFragmentLoginShopTypeToActivity != null) {
                    // The adapter is read back from the RecyclerView. The selection is read and
                    // stored only when a listener exists; without one, the dialog closes and keeps
                    // its previous position.
                    ShopCategoryAdapter multiChoiceAdapter = (ShopCategoryAdapter) recyclerView.getAdapter();
                    mLastSelectedPosition = multiChoiceAdapter.getSelectedType();
                    mOnDialogFragmentLoginShopTypeToActivity.onData(mLastSelectedPosition);
                }
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }


    public void setCurrentItem(int position) {
        mLastSelectedPosition = position;
    }

    public void setRecyclerViewData(ArrayList<String> recyclerViewData) {
        mLoginShopTypeSelects = recyclerViewData;
    }

    public void setOnDialogFragmentLoginShopTypeToActivity(OnDialogFragmentLoginShopTypeToActivity onDialogFragmentLoginShopTypeToActivity) {
        mOnDialogFragmentLoginShopTypeToActivity = onDialogFragmentLoginShopTypeToActivity;
    }

    /**
     * 接口回调
     */
    public interface OnDialogFragmentLoginShopTypeToActivity {
        /**
         * 门店请求类型的点击事件
         *
         * @param position
         */
        void onData(int position);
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
        // Every dismissal that reaches onDismiss resets the flag, so isShow reports false after
        // the dialog closes.
        is_show = false;
    }


}
