/*
 * Shows project groups in a left list and the chosen group's project children in a right list for
 * commission editing. setProjects must supply the groups before initData builds the group adapter.
 * showChildren may arrive before or after that: it stores the list and, once the child adapter
 * exists, also pushes the list into it. Tapping a group posts "update_project" with the group id.
 * Tapping a child posts "keyboard_project" with the child's price and bonus data plus the selected
 * group's id and name.
 */
package com.ralvavia.rtb.employee.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.employee.adapter.ProjectAdapter;
import com.ralvavia.rtb.employee.adapter.ProjectCommissionAdapter;
import com.ralvavia.rtb.employee.model.CommissionEvent;
import com.ralvavia.rtb.employee.model.ProjectChildData;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ProjectFragment extends BaseFragment {
    /**
     * Groups supplied by setProjects and read only when initData builds the group adapter, so
     * later calls do not refresh the list on their own.
     */
    List<ProjectData.Project> projects;
    ProjectAdapter projectGroupAdapter;
    ProjectCommissionAdapter projectChildAdapter;
    ListView projectBigList;
    ListView projectSmallList;
    LinearLayout emptyView;
    /**
     * Highlighted group index, applied again on each initData.
     */
    private int selectedIndex = 0;
    /**
     * Last non-empty child list, used to build the child adapter in initData.
     */
    List<ProjectChildData.ProjectChild> projectChildren;

    protected String groupName;

    @Override
    public void initView() {
        projectBigList = rootView.findViewById(R.id.lv_project_big);
        projectSmallList = rootView.findViewById(R.id.lv_project_small);
        emptyView = rootView.findViewById(R.id.empty_page);
    }

    public void setProjects(final List<ProjectData.Project> projects) {
        this.projects = projects;
    }

    /**
     * A non-empty list replaces the adapter items when the adapter exists. An empty or null list
     * only shows the empty page and keeps the previous list and adapter items.
     */
    public void showChildren(List<ProjectChildData.ProjectChild> projectChildren) {
        if (projectChildren!=null && projectChildren.size()>0){
            if (emptyView != null) emptyView.setVisibility(View.GONE);
            if (projectSmallList != null) projectSmallList.setVisibility(View.VISIBLE);


            this.projectChildren = projectChildren;
            // Before initData there is no child adapter, so the stored list is picked up when
            // initData creates it.
            if (isAdded() && projectChildAdapter!=null){
                projectChildAdapter.setItems(projectChildren);
            }

        }else{
            if (emptyView != null) emptyView.setVisibility(View.VISIBLE);
            if (projectSmallList != null) projectSmallList.setVisibility(View.GONE);
        }
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public void initData() {
        projectGroupAdapter = new ProjectAdapter(getActivity(), 0, projects);
        projectBigList.setAdapter(projectGroupAdapter);
        projectBigList.setDivider(null);

        projectGroupAdapter.setSelectedPosition(selectedIndex);
        projectBigList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                // Only the group id is sent; the child list is not changed here, and new children
                // come in through showChildren.
                selectedIndex = position;
                CommissionEvent commissionEvent = new CommissionEvent("update_project");
                commissionEvent.setProjectGroupId(projectGroupAdapter.getProject(position).getId());
                EventBus.getDefault().post(commissionEvent);
                projectGroupAdapter.setSelectedPositionSilently(position);
                projectGroupAdapter.notifyDataSetInvalidated();
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Built even when projectChildren is still null, so showChildren can fill it later with
        // setItems.
        projectChildAdapter = new ProjectCommissionAdapter(getActivity(), 0, projectChildren, false);
        projectSmallList.setAdapter(projectChildAdapter);
        projectSmallList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(view, position, this);
                ProjectChildData.ProjectChild projectChild = projectChildAdapter.getProjectAt(position);
                // Same rule as the card screen: fixed amount first, commission rate second, and
                // the empty string when both are empty.
                String bonusValue = "";
                if (!StringUtils.isEmptyObject(projectChild.getFixAmount())){
                    bonusValue = DecimalUtils.toTwoDecimalString(projectChild.getFixAmount());
                }else if (!StringUtils.isEmptyObject(projectChild.getCommissionRate())){
                    bonusValue = DecimalUtils.toTwoDecimalString(projectChild.getCommissionRate());
                }

                CommissionEvent commissionEvent = new CommissionEvent("keyboard_project");
                // The group id and name come from the adapter's selected project, which the group
                // tap handler updates, not from selectedIndex.
                commissionEvent.setProjectGroupId(projectGroupAdapter.getSelectedProject().getId());
                commissionEvent.setItemId(projectChild.getItemId());
                commissionEvent.setItemName(projectChild.getItemName());
                commissionEvent.setGroupName(projectGroupAdapter.getSelectedProject().getName());
                commissionEvent.setCurrentPrice(DecimalUtils.toTwoDecimalString(projectChild.getCurrentprice()));
                commissionEvent.setBonusType(projectChild.getBonusType());
                commissionEvent.setBonusValue(bonusValue);
                // Flags this event as coming from the project list: lbar is set and product is
                // false, where the card screen sends product true.
                commissionEvent.setLbar(true);
                commissionEvent.setProduct(false);
                EventBus.getDefault().post(commissionEvent);
                NBSActionInstrumentation.onItemClickExit();
            }
        });

        // Visibility here follows the list stored when the view is created.
        if (projectChildren!=null && projectChildren.size()>0){
            emptyView.setVisibility(View.GONE);
            projectSmallList.setVisibility(View.VISIBLE);
        }else{
            emptyView.setVisibility(View.VISIBLE);
            projectSmallList.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_commission;
    }
}
