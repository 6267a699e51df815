package com.ralvavia.rtb.employee.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.model.CommissionEvent;
import com.ralvavia.rtb.employee.model.ProjectChildData;
import com.ralvavia.rtb.employee.model.ProjectData;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目 tab of CommissionActivity. Loads the project groups, hosts a ProjectFragment with them and
 * feeds it the items of the picked group with this employee's commission. A tapped item opens the
 * activity's commission keyboard; after a save the activity calls refreshItem.
 */
public class ProjectCommissionFragment extends Fragment {

    private static final String ARG_EMPLOYEE_ID = "employeeId";

    private ProjectFragment projectFragment;
    /**
     * Group whose items are shown: the first group after loading, then the last picked one.
     */
    private String itemGroupId;
    private List<ProjectChildData.ProjectChild> items;
    /**
     * Counts item requests so that only the answer to the latest one is shown.
     */
    private int itemRequest;

    /**
     * Used by the fragment manager when it restores the tab; the employee id is kept in the
     * arguments.
     */
    public ProjectCommissionFragment() {
    }

    public ProjectCommissionFragment(String employeeId) {
        Bundle args = new Bundle();
        args.putString(ARG_EMPLOYEE_ID, employeeId);
        setArguments(args);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_commission_tab, container, false);
        loadGroups();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The ProjectFragment is added only once the groups are known, because it builds its group
     * list from them when it is created.
     */
    private void loadGroups() {
        RxHttpRequests.loadProjects(new ResponseObserver<ProjectData>(getActivity()) {
            @Override
            protected void onSuccess(ProjectData model) {
                if (!isAdded()) {
                    return;
                }
                List<ProjectData.Project> groups = model.getVal();
                projectFragment = new ProjectFragment();
                projectFragment.setProjects(groups);
                getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, projectFragment).commit();
                // ProjectFragment highlights the first group, so its items are loaded first.
                if (groups != null && !groups.isEmpty()) {
                    loadItems(groups.get(0).getId(), false);
                }
            }
        }, getActivity());
    }

    /**
     * Loads the items of one group with their commission for this employee. After a save
     * (refreshing true) the activity is told with "refresh_done" once the request has ended,
     * whether or not it succeeded, so a pending save does not wait forever.
     */
    private void loadItems(final String groupId, final boolean refreshing) {
        final int request = ++itemRequest;
        Map<String, String> params = new HashMap<>();
        params.put("ItemGroupId", groupId);
        params.put("EmployeeId", getArguments().getString(ARG_EMPLOYEE_ID));
        RxHttpRequests.loadProjectChildren(params, new ResponseObserver<ProjectChildData>(getActivity()) {
            @Override
            protected void onSuccess(ProjectChildData model) {
                if (request != itemRequest) {
                    return;
                }
                itemGroupId = groupId;
                items = model.getVal().getItemList();
                projectFragment.showChildren(items);
            }

            @Override
            protected void complete() {
                if (refreshing) {
                    EventBus.getDefault().post(new CommissionEvent("refresh_done"));
                }
            }
        }, getActivity());
    }

    /**
     * Reloads the shown group after the item at itemIndex was saved. The whole group is reloaded
     * because a save for 全项目 changes every item of it.
     */
    public void refreshItem(int itemIndex) {
        loadItems(itemGroupId, true);
    }

    private int indexOfItem(String itemId) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getItemId().equals(itemId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Events of the hosted ProjectFragment. Product rows of the card tab send "keyboard_project"
     * too; they are marked as product and are not this tab's.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommissionEvent event) {
        if ("update_project".equals(event.getMessage())) {
            loadItems(event.getProjectGroupId(), false);
        } else if ("keyboard_project".equals(event.getMessage()) && !event.isProduct()) {
            // The item id goes in the activity's itemName slot: that value is what its save
            // request sends to name the item, next to the group id. The item name is what the
            // keyboard shows.
            ((CommissionActivity) getActivity()).openProjectSetting(indexOfItem(event.getItemId()), event.getProjectGroupId(),
                    event.getItemId(), event.getItemName(), event.getCurrentPrice(), event.getBonusType(), event.getBonusValue());
        }
    }
}
