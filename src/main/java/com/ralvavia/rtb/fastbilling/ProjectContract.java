/*
 * Declares the contract between a project-selection presenter and the two kinds of view it drives:
 * a set view that shows grouped projects with their check state, and a view that shows a single
 * item group. Each view receives its Presenter through ResultCallback. The set view mirrors
 * several presenter calls, so selection changes can be pushed to it.
 */
package com.ralvavia.rtb.fastbilling;

import com.ralvavia.rtb.base.callback.ResultCallback;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;

import java.util.List;

public interface ProjectContract {

    interface Presenter {

        void setItemSelected(boolean isChecked, String itemId);

        void onEmptyFilter();

        List<ItemGroupList> getGroupList();

        void loadProjects(String groupId, boolean all);

        /**
         * ProjectManagerFragment passes checkedCount as its running number of checked items in the
         * group it shows.
         */
        void setItemChecked(String groupId, String itemGroupId, int checkedCount, boolean checked);

        List<String> getSelectedIds();
    }

    interface ProjectSetView extends ResultCallback<Presenter> {

        ItemGroupList getCurrentGroup();

        List<String> getSelectedIds();

        void showProjectGroups(ProjectGroupResponse response, List<ItemGroupList> groups, boolean filterMode, String groupId);

        void setItemChecked(String groupId, String itemGroupId, int checkedCount, boolean checked);

        void setItemSelected(boolean isChecked, String itemId);

        List<ItemGroupList> getGroupList();
    }

    interface ItemGroupView extends ResultCallback<Presenter> {

        void showItemGroup(ItemGroupList groupList);
    }
}
