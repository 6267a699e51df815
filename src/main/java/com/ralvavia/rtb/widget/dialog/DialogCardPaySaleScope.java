/*
 * Dialog fragment for choosing which projects a card's payment scope covers; it returns the choice
 * as a list of scope beans. Callers set the title and project list first. findViewIDToOnClick then
 * looks up views in the base dialog, binds the list to a ProjectListAdapter and wires three
 * inputs. Single picks arrive through the adapter's callback, which replaces mPrCardPaysCopes,
 * while the select-all box rebuilds that list from mProjects. Save hands the current list to the
 * listener, if one is set, and dismisses in every case.
 */
package com.ralvavia.rtb.widget.dialog;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.cardmanage.adapter.ProjectListAdapter;
import com.ralvavia.rtb.cardmanage.model.RequestBlueCardModel.PrCardPaysCopeBean;
import com.ralvavia.rtb.employee.model.ProjectData.Project;

import java.util.ArrayList;

public class DialogCardPaySaleScope extends BaseDialogFragment2 {

    private TextView tvDialogTitle;
    private RecyclerView rcProjectList;
    private TextView tvPaySaleSave;
    private CheckBox cbAllCheck;
    private RelativeLayout rlPaySaleScope;
    private String mDialgoTitle;
    private ArrayList<Project> mProjects = new ArrayList<>();
    private OnDialogCardPaySaleScopeToActivity mOnDialogCardPaySaleScopeToActivity;
    /**
     * The selection that save reports. It starts empty, is swapped for the adapter's list on
     * single picks and is refilled by select-all.
     */
    private ArrayList<PrCardPaysCopeBean> mPrCardPaysCopes = new ArrayList<>();

    @Override
    public int setContentViewID() {
        return R.layout.dialog_card_pay_sale_scope;
    }

    /**
     * Uses getBaseDialog, so the base class must already have created its dialog with this layout
     * before calling this method.
     */
    @Override
    public void findViewIDToOnClick() {
        tvDialogTitle = (TextView) getBaseDialog().findViewById(R.id.tv_dialog_title);
        rcProjectList = (RecyclerView) getBaseDialog().findViewById(R.id.rc_project_list);
        tvPaySaleSave = (TextView) getBaseDialog().findViewById(R.id.tv_pay_sale_save);
        cbAllCheck = (CheckBox) getBaseDialog().findViewById(R.id.cb_all_check);
        rlPaySaleScope = (RelativeLayout) getBaseDialog().findViewById(R.id.rl_pay_sale_scope);
        tvDialogTitle.setText(mDialgoTitle);
        final ProjectListAdapter adapter = new ProjectListAdapter(getActivity(), mProjects);
        rcProjectList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcProjectList.setAdapter(adapter);
        tvPaySaleSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDialogCardPaySaleScopeToActivity != null) {
                    mOnDialogCardPaySaleScopeToActivity.onData(mPrCardPaysCopes);
                }
                dismiss();
            }
        });

        // Tapping anywhere on the row toggles the box, which in turn fires the select-all logic
        // below.
        rlPaySaleScope.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cbAllCheck.isChecked()) {
                    cbAllCheck.setChecked(false);
                } else {
                    cbAllCheck.setChecked(true);
                }
            }
        });

        cbAllCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The list is cleared first so that repeated toggles leave no duplicates. For
                // example, with 3 projects, checking gives 3 beans and unchecking leaves the list
                // empty.
                if (mPrCardPaysCopes != null && mPrCardPaysCopes.size() > 0) {
                    mPrCardPaysCopes.clear();
                }
                for (Project project : mProjects) {
                    project.setCheck(checked);
                    if (project.isCheck()) {
                        PrCardPaysCopeBean pcbean = new PrCardPaysCopeBean();
                        // Each bean carries only the project id, stored as its item-group id.
                        pcbean.setSrItemgroupId(project.getId());
                        mPrCardPaysCopes.add(pcbean);
                    }
                }

                // Refreshes the adapter so each row shows the new check state.
                adapter.setProjects(mProjects);
            }
        });

        adapter.setOnProjectIdListener(new ProjectListAdapter.OnProjectIdListener() {
            @Override
            public void onProjectID(ArrayList<PrCardPaysCopeBean> mPrCardPaysCopes) {
                // After this, mPrCardPaysCopes refers to the adapter's list, so select-all clears
                // and refills that same object.
                DialogCardPaySaleScope.this.mPrCardPaysCopes = mPrCardPaysCopes;
            }
        });
    }

    public void setDialogTitle(String dialogTitle) {
        mDialgoTitle = dialogTitle;
    }

    /**
     * Every incoming project is unchecked, which changes the caller's objects, and is then
     * appended. mProjects is not cleared first, so a second call adds the projects again.
     */
    public void setProjectListData(ArrayList<Project> projects) {
        for (Project project : projects) {
            project.setCheck(false);
            mProjects.add(project);
        }

    }

    public void setOnDialogCardPaySaleScopeToActivity(OnDialogCardPaySaleScopeToActivity dialogCardPaySaleScopeToActivity) {
        mOnDialogCardPaySaleScopeToActivity = dialogCardPaySaleScopeToActivity;
    }

    public interface OnDialogCardPaySaleScopeToActivity {
        void onData(ArrayList<PrCardPaysCopeBean> mPrCardPaysCopes);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
