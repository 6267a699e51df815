/*
 * Shows the project item groups for one employee as a selectable list, together with a
 * ProjectItemListFragment for the chosen group. onCreateView takes the host activity as
 * CommissionSetCallback, builds the list and calls loadGroups. loadGroups shows a progress dialog,
 * requests the groups for callback.getEmployeeId(), builds one list fragment per group and shows a
 * selection. It also tells EmpCommissionSetTwoActivtiy whether any group has a positive count, and
 * onEnd dismisses the dialog. A click replaces the shown fragment with the clicked group's
 * fragment, so clicks depend on groups and fragments from a completed load.
 */
package com.ralvavia.rtb.initialproject.setempcommission.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.initialproject.model.SetBonusItemGroupResponse;
import com.ralvavia.rtb.initialproject.setempcommission.CommissionSetCallback;
import com.ralvavia.rtb.initialproject.setempcommission.adapter.GroupAdapter;
import com.ralvavia.rtb.initialproject.setempcommission.activity.EmpCommissionSetTwoActivtiy;
import com.ralvavia.rtb.util.NumberUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 项目页面
 */

public class ProjectCommissionFragment extends Fragment {

    private View                            rootView;
    private RecyclerView                    groupRecyclerView;
    /**
     * The host activity, seen through CommissionSetCallback. It is set in initRecyclerView, which
     * has to run before loadGroups and showFragment read the employee id from it.
     */
    private CommissionSetCallback           callback;
    private GroupAdapter groupAdapter;
    private List<SetBonusItemGroupResponse> groups;
    private List<Fragment>                  fragments;
    /**
     * Stays -1 until a group is clicked; loadGroups uses it to restore the selection after a
     * reload.
     */
    private int                             selectedIndex = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_project_commission, null);
        initRecyclerView();
        setupListeners();
        loadGroups();
        return rootView;
    }

    private void initRecyclerView() {
        // Assigned first because loadGroups, called next from onCreateView, needs the employee id
        // from this callback.
        callback = (CommissionSetCallback) getActivity();
        groupRecyclerView = (RecyclerView) rootView.findViewById(R.id.rc_group);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        groupRecyclerView.setLayoutManager(layoutManager);
        // This fragment passes 0 to GroupAdapter, while CardCommissionFragment passes 1.
        groupAdapter = new GroupAdapter(getActivity(), 0);
        groupRecyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Resets every flag so that only the clicked group stays checked, then rebinds the
                // whole list.
                for (int i = 0; i < groups.size(); i++) {
                    groups.get(i).isCheck = false;
                }
                selectedIndex = position;
                groups.get(position).isCheck = true;
                groupAdapter.notifyDataSetChanged();

                // Groups are told apart here by id, and that id becomes the itemGroupId argument
                // of the list fragment.
                showFragment(fragments.get(position), groups.get(position).id);
            }
        });
    }

    /**
     * Requires the host activity to be a BaseActivity; the dialog opened here is closed in onEnd.
     */
    public void loadGroups() {
        ((BaseActivity) getActivity()).showOrdinaryDialog();
        Map<String, String> m = new HashMap<>();
        m.put("employeeId", callback.getEmployeeId());
        RtbRequests.getInstance().requestSetBonusItemGroups(m, new ApiCallback<BaseRes<List<SetBonusItemGroupResponse>>>() {

            @Override
            protected void onSuccess(Call<BaseRes<List<SetBonusItemGroupResponse>>> call, BaseRes<List<SetBonusItemGroupResponse>> res) {
                // A null data list is replaced by an empty one, so the code below only has to
                // handle a list.
                groups = res.getData() != null ? res.getData() : new ArrayList<SetBonusItemGroupResponse>();
                if (groups.size() > 0) {
                    fragments = new ArrayList<>();
                    for (int i = 0; i < groups.size(); i++) {
                        ProjectItemListFragment fragment = new ProjectItemListFragment();
                        fragments.add(fragment);
                    }
                    // The first load selects group 0. Later loads keep the previous index while it
                    // is still in range of the new list, and otherwise select group 0.
                    if (selectedIndex == -1 || selectedIndex >= groups.size()) {
                        groups.get(0).isCheck = true;
                        showFragment(fragments.get(0), groups.get(0).id);
                    } else {
                        for (int i = 0; i < groups.size(); i++) {
                            groups.get(i).isCheck = false;
                        }
                        groups.get(selectedIndex).isCheck = true;
                        showFragment(fragments.get(selectedIndex), groups.get(selectedIndex).id);
                    }

                    boolean haveData = false;
                    for (int i = 0; i < groups.size(); i++) {
                        // A null, empty or unparsable count reads as 0. One group with a count
                        // above 0 marks the tab as having data.
                        if (NumberUtils.toInt(groups.get(i).count) > 0) {
                            haveData = true;
                            break;
                        }
                    }

                    // This check comes after the selection and showFragment calls, which do their
                    // own check, so it guards only the cast and the setCheckedState call.
                    if (getActivity() == null) {
                        return;
                    }
                    ((EmpCommissionSetTwoActivtiy) getActivity()).setCheckedState(1, haveData);
                }
                // Runs whatever the size, so an empty response still replaces the adapter's
                // groups.
                groupAdapter.setGroups(groups);

            }

            @Override
            protected void onBusinessError(Call<BaseRes<List<SetBonusItemGroupResponse>>> call, String errCode, String errMsg) {
                super.onBusinessError(call, errCode, errMsg);
            }

            @Override
            protected void onEnd() {
                super.onEnd();
                // The dialog opened by loadGroups is dismissed only while the fragment still has
                // an activity to cast.
                if (getActivity() != null) {
                    ((BaseActivity) getActivity()).dismissOrdinaryDialog();
                }
            }
        });
    }

    /**
     * Sets employeeId and itemGroupId, the two keys ProjectItemListFragment reads. It then
     * replaces the content of fragment_container if the fragment is still attached; if not, the
     * arguments are set but nothing is shown.
     */
    private void showFragment(Fragment f, String itemGroupId) {
        Bundle bundle = new Bundle();
        bundle.putString("employeeId", callback.getEmployeeId());
        bundle.putString("itemGroupId", itemGroupId);
        f.setArguments(bundle);

        if (getActivity() != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager == null) {
                return;
            }
            manager.beginTransaction().replace(R.id.fragment_container, f).commit();
        }
    }

    private void setupListeners() {


    }
}
