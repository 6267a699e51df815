/*
 * Shows a list of strings in a dialog that animates in from the bottom and reports the chosen
 * position when save is tapped. Before the dialog is shown, the caller sets the items, an optional
 * title and title size, a starting position and the listener; findViewIDToOnClick reads them while
 * wiring the views. On save, the adapter's selected position is stored as the new default for this
 * instance and sent to the listener. isShow and setShow keep a flag the caller sets, and it is
 * cleared whenever the dialog is dismissed.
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

import com.blankj.utilcode.util.SizeUtils;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.initialproject.employee.adapter.GenderAdapter;
import com.ralvavia.rtb.util.StringUtils;

import java.util.ArrayList;

/**
 * package:com.ralvavia.rtb.widget.dialog
 */
public class DialogFragmentSingleChoice extends BaseDialogFragment2 {
    private TextView mTitle;
    private RecyclerView recyclerView;
    private ArrayList<String> mSelects;
    private String title;
    private TextView mSave;
    private OnDialogFragmentToActivity mOnDialogFragmentToActivity;
    /**
     * Zero means the title keeps the text size from the layout; only values above zero are
     * applied.
     */
    private float title_size = 0;
    private boolean is_show = false;

    public interface OnDialogFragmentToActivity {
        void onData(int position);
    }

    public DialogFragmentSingleChoice() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Keeps the base dialog and only changes its window animation.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        return dialog;
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_single_choice;
    }

    @Override
    public void findViewIDToOnClick() {
        mTitle = ((TextView) getBaseDialog().findViewById(R.id.tv_title));
        // A null or empty title leaves the layout's own title text.
        if (!StringUtils.isEmptyObject(title)) {
            mTitle.setText(title);
        }
        // The value is applied in sp, so 18 gives an 18sp title.
        if (title_size>0){
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,title_size);
        }
        recyclerView = getBaseDialog().findViewById(R.id.rc_list);
        mSave = ((TextView) getBaseDialog().findViewById(R.id.tv_save));
        GenderAdapter adapter = new GenderAdapter(getActivity(), mSelects);
        // Passes -1 through unchanged when setCurrentItem was never called.
        adapter.setSelectedPosition(mLastSelectedPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // A null list, or one with five items or fewer, keeps the height from the layout.
        if (mSelects!=null&&mSelects.size()>5) {
            //TODO 首先写死了300dp,其次规定了超过五个子项目才设置有滚动
            params.height = SizeUtils.dp2px(300.0F);
            recyclerView.setLayoutParams(params);
        }
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, the pick is neither stored nor reported, but the dialog
                // still closes.
                if (mOnDialogFragmentToActivity != null) {
                    GenderAdapter adapter1 = ((GenderAdapter) recyclerView.getAdapter());
                    mLastSelectedPosition = adapter1.getSelectedPosition();
                    mOnDialogFragmentToActivity.onData(mLastSelectedPosition);
                }
                dismiss();
            }
        });

    }

    /**
     * 设定默认选定哪一个
     * @param i
     */
    private int mLastSelectedPosition = -1;
    /**
     * The position passed here is sent to the adapter the next time the views are wired.
     */
    public void setCurrentItem(int i) {
        this.mLastSelectedPosition = i;
    }
    public void setRecyclerViewData(ArrayList<String> size) {
        this.mSelects = size;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public void setTitleSize(float value) {
        this.title_size = value;
    }

    public void setOnDialogFragmentToActivity(OnDialogFragmentToActivity onDialogFragmentToActivity) {
        this.mOnDialogFragmentToActivity = onDialogFragmentToActivity;
    }

    /**
     * Holds only what setShow last stored, or false after a dismiss.
     */
    public boolean isShow() {
        return is_show;
    }

    public void setShow(boolean show) {
        is_show = show;
    }
    /**
     * Clears the flag on every dismiss, including taps outside the dialog and the save button.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        is_show = false;
    }
}
