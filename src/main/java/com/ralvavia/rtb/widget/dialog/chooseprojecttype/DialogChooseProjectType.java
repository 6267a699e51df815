/*
 * Shows a bottom sheet that fetches the project groups from the server each time the dialog is
 * created, then lists their names as single-choice rows. The names in the adapter and the group
 * objects in mGroups are filled together in the same order, so a row's position indexes straight
 * into mGroups. A tap hands the listener that group's name, position and id, then closes the
 * dialog. A preset position from setSelectItem is marked only after the list has loaded.
 */
package com.ralvavia.rtb.widget.dialog.chooseprojecttype;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Bottom dialog listing the shop's project categories (project groups, loaded from the server
 * when the dialog opens). Tapping one reports its name, position and group id and closes the
 * dialog.
 */
public class DialogChooseProjectType extends Dialog {

    /**
     * Used both as the context of the response observer and as the owner passed to the request.
     */
    private final Activity mActivity;
    /**
     * Kept in step with mAdapter, which holds only the names; a row's position is the index into
     * this list.
     */
    private final List<ProjectGroupResponse.ValBean> mGroups = new ArrayList<>();
    private ArrayAdapter<String> mAdapter;
    private ListView mListView;
    /**
     * -1 means no row is marked.
     */
    private int mSelectItem = -1;
    private OnDialogChooseProjectTypeListener mListener;

    public DialogChooseProjectType(Activity activity) {
        super(activity, R.style.BottomDialog);
        this.mActivity = activity;
    }

    /**
     * Position of the category to mark as chosen when the list shows.
     */
    public void setSelectItem(int selectItem) {
        this.mSelectItem = selectItem;
    }

    public void setChooseProjectType(OnDialogChooseProjectTypeListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Converts dp to pixels for the fixed sizes below; at density 2.0 the 48 dp title is 96 px
        // high and the 300 dp list is 600 px high.
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getContext());
        title.setText("选择项目分类");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (48 * density)));

        mListView = new ListView(getContext());
        // Single-choice mode lets setItemChecked show a mark on the preset row.
        mListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Safe to index by position because onSuccess adds names to the adapter in the
                // same order as mGroups.
                ProjectGroupResponse.ValBean group = mGroups.get(position);
                if (mListener != null) {
                    mListener.onDialogChooseProjectSelect(group.getName(), position, group.getId());
                }
                dismiss();
            }
        });
        root.addView(mListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (300 * density)));
        setContentView(root);

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width fills the screen, and the window sits at the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);

        // The list stays empty until the response arrives; a failed request leaves it empty.
        loadGroups();
    }

    private void loadGroups() {
        // The request is sent with no parameters.
        RxHttpRequests.loadProjectGroups(new HashMap<String, String>(),
                new ResponseObserver<ProjectGroupResponse>(mActivity) {
                    @Override
                    protected void onSuccess(ProjectGroupResponse response) {
                        // Both lists are cleared together so they keep the same order and length
                        // if a response arrives again.
                        mGroups.clear();
                        mAdapter.clear();
                        // A null list in the response leaves the dialog with no rows.
                        if (response.getVal() != null) {
                            mGroups.addAll(response.getVal());
                        }
                        for (ProjectGroupResponse.ValBean group : mGroups) {
                            mAdapter.add(group.getName());
                        }
                        // The preset is applied only after loading, and only when in range:
                        // setSelectItem(5) with three groups marks nothing.
                        if (mSelectItem >= 0 && mSelectItem < mGroups.size()) {
                            mListView.setItemChecked(mSelectItem, true);
                        }
                    }
                }, mActivity);
    }

    public interface OnDialogChooseProjectTypeListener {
        /**
         * @param selectedItem category name
         * @param selItem      its position in the list
         * @param groupId      its group id
         */
        void onDialogChooseProjectSelect(String selectedItem, int selItem, String groupId);
    }
}
