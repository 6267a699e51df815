/*
 * Shows the card commission groups as a selectable list, together with a CardListFragment for the
 * chosen group. onCreateView builds the list and starts loadGroups. Its success callback builds
 * one list fragment per group, marks and shows a selection, and tells EmpCommissionSetTwoActivtiy
 * whether any group has a positive count. A click on the list replaces the shown fragment with the
 * clicked group's fragment and passes its cardType. groups, fragments and selectedIndex are shared
 * by the load callback and the click handler, so clicks depend on a load having filled both lists.
 */
package com.ralvavia.rtb.initialproject.setempcommission.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.OnItemClickListener2;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.initialproject.model.SetBonusItemGroupResponse;
import com.ralvavia.rtb.initialproject.setempcommission.adapter.GroupAdapter;
import com.ralvavia.rtb.initialproject.setempcommission.activity.EmpCommissionSetTwoActivtiy;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 卡项页面
 */

public class CardCommissionFragment extends Fragment {

    private View                            rootView;
    private RecyclerView                    groupRecyclerView;
    private GroupAdapter groupAdapter;
    private List<SetBonusItemGroupResponse> groups;
    private List<Fragment> fragments;
    /**
     * Stays -1 until a group is clicked; loadGroups reads it to decide which group to reselect
     * after a reload.
     */
    private int selectedIndex = -1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view is rebuilt on every onCreateView call, so each new view fetches the groups
        // again.
        rootView = inflater.inflate(R.layout.fragment_project_commission_1, null);
        initRecyclerView();
        logCreated();

        loadGroups();

        return rootView;
    }

    private void initRecyclerView() {
        groupRecyclerView = (RecyclerView) rootView.findViewById(R.id.rc_group);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        groupRecyclerView.setLayoutManager(layoutManager);
        // This fragment passes 1 to GroupAdapter, while ProjectCommissionFragment passes 0.
        groupAdapter = new GroupAdapter(getActivity(), 1);
        groupRecyclerView.setAdapter(groupAdapter);
        groupAdapter.setOnItemClickListener(new OnItemClickListener2() {
            @Override
            public void onItemClick(View view, int position) {
                // Clearing every flag before setting the clicked one leaves exactly one group
                // checked. notifyDataSetChanged then rebinds all rows so the adapter shows the new
                // flags.
                for (int i = 0; i < groups.size(); i++) {
                    groups.get(i).isCheck = false;
                }
                selectedIndex = position;
                groups.get(position).isCheck = true;
                groupAdapter.notifyDataSetChanged();
                // Reuses the fragment built for this position in loadGroups. fragments and groups
                // have the same size, so one index addresses both.
                showFragment(fragments.get(position), groups.get(position).cardType);
            }
        });
    }

    private void logCreated() {
        LogUtils.logWarn("TZLTZL", "CardCommissionFragment");
    }

    /**
     * Sets new arguments on each call, replacing any earlier bundle, so the list fragment reads
     * the cardType of the group shown last. commit schedules the replace instead of running it
     * immediately.
     */
    private void showFragment(Fragment f, String cardType) {
        Bundle bundle = new Bundle();
        bundle.putString("cardType", cardType);
        f.setArguments(bundle);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container1, f).commit();
    }

    public void loadGroups() {
        RtbRequests.getInstance().requestSetBonusCard(new ApiCallback<BaseRes<List<SetBonusItemGroupResponse>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<List<SetBonusItemGroupResponse>>> call, BaseRes<List<SetBonusItemGroupResponse>> res) {
                // The response can arrive after the fragment has left its activity.
                if (getActivity() == null) {
                    return;
                }
                // A null data list becomes an empty list, so the size check and setGroups below
                // always work on a non-null list.
                groups = res.getData() != null ? res.getData() : new ArrayList<SetBonusItemGroupResponse>();
                if (groups.size() > 0) {
                    // Each successful load makes a fresh set of fragments, one per group, and
                    // later clicks index into this new list.
                    fragments = new ArrayList<>();
                    for (int i = 0; i < groups.size(); i++) {
                        CardListFragment fragment = new CardListFragment();
                        fragments.add(fragment);
                    }
                    // The first load selects group 0. Later loads keep the previous index while it
                    // is still in range of the new list, and otherwise select group 0.
                    if (selectedIndex == -1 || selectedIndex >= groups.size()) {
                        groups.get(0).isCheck = true;
                        showFragment(fragments.get(0), groups.get(0).cardType);

                    } else {
                        // fragments has the same size as groups, so this loop clears every group's
                        // flag before the kept index is marked.
                        for (int i = 0; i < fragments.size(); i++) {
                            groups.get(i).isCheck = false;
                        }
                        groups.get(selectedIndex).isCheck = true;
                        showFragment(fragments.get(selectedIndex), groups.get(selectedIndex).cardType);
                    }
                    boolean haveData = false;
                    for (int i = 0; i < groups.size(); i++) {
                        // count arrives as a string; a null, empty or unparsable one reads as 0.
                        // One group with a count above 0 is enough for the tab to count as having
                        // data.
                        if (NumberUtils.toInt(groups.get(i).count) > 0) {
                            haveData = true;
                            break;
                        }
                    }
                    ((EmpCommissionSetTwoActivtiy) getActivity()).setCheckedState(2, haveData);
                }
                // Runs for empty lists too, so an empty response still replaces the adapter's
                // groups. The fragments, the selection and the activity's checked state keep their
                // previous values in that case.
                groupAdapter.setGroups(groups);
            }

            @Override
            protected void onBusinessError(Call<BaseRes<List<SetBonusItemGroupResponse>>> call, String errCode, String errMsg) {
                super.onBusinessError(call, errCode, errMsg);
            }
        });
    }
}
