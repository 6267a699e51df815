/*
 * Bottom-anchored dialog that lists blue card projects and hands the edited list back to its owner
 * on save. Callers must set the title, project list, clear-button flag and save listener before
 * the dialog is first shown, because onCreate reads those fields once to fill the views and build
 * the adapter. While the dialog is open, the adapter pushes its current list and a position back
 * through onData. The save button forwards exactly those values to
 * OnDialogToActivityCardManageListener and then dismisses.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.cardmanage.adapter.BlueCardProjectAdapter;
import com.ralvavia.rtb.cardmanage.model.ResponseBlueCardListModel.ValBean;
import com.ralvavia.rtb.util.ObjectUtils;

import java.util.ArrayList;

/**
 * 会员卡管理项目
 */

public class DialogBlueCardProjectManage extends Dialog {
    private TextView tvDialogProjectTitle;
    private TextView tvDialogProjectClear;
    private RecyclerView rcCardProjects;
    private Context mContext;
    private String mTitle = "";
    private BlueCardProjectAdapter dialogCardProjectManageListAdapter;
    private ArrayList<ValBean> mValBeans = new ArrayList<>();
    /**
     * True makes the clear button visible in onCreate and false hides it, whatever the setter's
     * name suggests.
     */
    private boolean isClear = false;
    private TextView tvDialogSave;
    private OnDialogToActivityCardManageListener onDialogToActivityCardManageListener;
    /**
     * Last position reported by the adapter. It stays 0 if the adapter never calls back, and that
     * 0 is what save sends.
     */
    private int mIndex;

    public DialogBlueCardProjectManage(@NonNull Context context) {
        super(context, R.style.BottomDialog);
        mContext = context;
    }

    /**
     * Has effect only before onCreate runs, since visibility is applied there once.
     */
    public void hideClear(boolean hideClear) {
        isClear = hideClear;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_card_manage);
        Window window = getWindow();
        // MATCH_PARENT width and BOTTOM gravity make the dialog span the screen width at its lower
        // edge. The attributes must be written back with setAttributes to take effect.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.BottomDialog_Animation);

        setCanceledOnTouchOutside(true);
        tvDialogProjectTitle = (TextView) findViewById(R.id.tv_dialog_project_title);
        tvDialogProjectClear = (TextView) findViewById(R.id.tv_dialog_project_clear);
        tvDialogSave = (TextView) findViewById(R.id.tv_dialog_save);
        rcCardProjects = (RecyclerView) findViewById(R.id.rv_card_manage_content);
        // The adapter receives the list held at this moment, so setCardProjectsData must be called
        // before show.
        dialogCardProjectManageListAdapter = new BlueCardProjectAdapter(mContext, mValBeans);
        dialogCardProjectManageListAdapter.setOnProjectDataListener(new BlueCardProjectAdapter.OnProjectDataListener() {
            @Override
            public void onData(ArrayList<ValBean> mProjectBeans, int pos) {
                // Replaces the dialog's list reference with the adapter's, so save reports
                // whatever list the adapter last pushed.
                mValBeans = mProjectBeans;
                mIndex = pos;
            }
        });
        rcCardProjects.setLayoutManager(new LinearLayoutManager(mContext));
        rcCardProjects.setAdapter(dialogCardProjectManageListAdapter);

        // mTitle starts empty and only a non-empty title is stored, so the layout's own title text
        // stays when none was given.
        if (!ObjectUtils.isEmpty((Object) mTitle)) {
            tvDialogProjectTitle.setText(mTitle);
        }

        if (isClear) {
            tvDialogProjectClear.setVisibility(View.VISIBLE);
        } else {
            tvDialogProjectClear.setVisibility(View.GONE);
        }

        tvDialogProjectTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvDialogProjectClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        tvDialogSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, tapping save neither reports nor dismisses, and the dialog
                // stays open.
                if (onDialogToActivityCardManageListener != null) {
                    onDialogToActivityCardManageListener.OnSaveListener(mValBeans,mIndex);
                    dismiss();
                }
            }
        });

    }


    public void setTvDialogProjectTitleValue(String title) {
        // Titles that ObjectUtils treats as empty are ignored, so any earlier title is kept.
        if (!ObjectUtils.isEmpty((Object) title)) {
            mTitle = title;
        }
    }

    public void setCardProjectsData(ArrayList<ValBean> mCardProjects) {
        this.mValBeans = mCardProjects;
    }

    public void setOnDialogToActivityCardManageListener(OnDialogToActivityCardManageListener onDialogToActivityCardManageListener) {
        this.onDialogToActivityCardManageListener = onDialogToActivityCardManageListener;
    }
    //注册接口

    public interface OnDialogToActivityCardManageListener {
        /**
         * Called on save with the list and position from the adapter's last callback. If the
         * adapter never called back, it receives the initial list and 0.
         */
        void OnSaveListener(ArrayList<ValBean> mValBeans,int pos);
    }
}
