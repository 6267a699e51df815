/*
 * Shows the projects of one group as a checkable list, or an empty-state placeholder when there is
 * nothing to show. The presenter arrives through onResult and must be set before the view is first
 * created, otherwise loadData returns without asking for anything. The presenter pushes data back
 * through showItemGroup, which checks the items already selected, counts them, and installs an
 * adapter. The adapter's check listener enforces the activity's maximum, updates the presenter,
 * copies the new state to matching items in every group, and reports the running count. onResume
 * re-shows cached data and recounts.
 */
package com.ralvavia.rtb.fastbilling;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.fastbilling.adapter.ProjectManagerContentAdapter;
import com.ralvavia.rtb.util.LogUtils;

import java.util.List;

public class ProjectManagerFragment extends Fragment implements ProjectContract.ItemGroupView {

    /**
     * Kept across view recreation, so inflating, reading arguments and loading happen only on the
     * first onCreateView.
     */
    private View rootView;
    RecyclerView rcList;
    private String groupId;
    private ProjectContract.Presenter presenter;
    private ImageView defaultImage;
    private TextView defaultText;
    private View defaultView;
    private boolean filterMode;
    private ItemGroupList itemGroup;
    private String showMode;
    private List<String> selectedIds;
    private ProjectManagerContentAdapter adapter;
    /**
     * Number of checked items in the shown group. onResume resets and recounts it, showItemGroup
     * adds to it, and each toggle moves it by one.
     */
    private int selectedCount;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_project_manager, null);
            initViews();
            loadData();
        }

        return rootView;
    }

    private void initViews() {

        rcList = (RecyclerView) rootView.findViewById(R.id.rc_list);
        defaultView = rootView.findViewById(R.id.inclued_default);
        defaultImage = (ImageView) rootView.findViewById(R.id.iv_default_image);
        defaultText = (TextView) rootView.findViewById(R.id.tv_default_text);
        // The fragment must be created with arguments, because they are read here without a null
        // check.
        Bundle arguments = getArguments();
        groupId = arguments.getString("groupid");
        filterMode = arguments.getBoolean("extrAisFilter");
        showMode = arguments.getString("EXTRA_SHOW");
        Log.i("ProjectManagerFragment", "initView: " + groupId);
        defaultImage.setImageResource(R.drawable.project_filter_default_image);
        // In filter mode the placeholder says there are no filter results; otherwise it says no
        // projects have been created.
        if (filterMode) {
            defaultText.setText("暂无筛选结果~");
        } else {
            defaultText.setText("暂未创建任何项目~");
        }

    }

    private void loadData() {

        // onCreateView calls this only once, so a presenter set after that point never starts a
        // load from here.
        if (presenter == null) {
            return;
        }
        // Read before loading so that showItemGroup can mark these ids as checked.
        selectedIds = presenter.getSelectedIds();
        // Filter mode goes to the presenter's empty-filter path. Outside it, a load happens only
        // when a show mode is given; with no show mode nothing is requested.
        if (filterMode) {
            presenter.onEmptyFilter();
        } else if(!TextUtils.isEmpty(showMode)){
            // Any show mode other than EXTRA_SHOW_ITEM loads everything; for example,
            // EXTRA_SHOW_ITEM results in loadProjects(groupId, false).
            boolean isAll=true;
            if("EXTRA_SHOW_ITEM".equals(showMode)){
               isAll=false;
            }
            presenter.loadProjects(groupId,isAll);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.log("onResume"+groupId);
        //adapter不为空,说明之前已经加载过数据了,
        // 则立刻显示,只是切换显示逻辑
        if(adapter!=null && itemGroup!=null && itemGroup.val.size()>0 &&
                itemGroup.val.get(0).itemGroupList!=null && itemGroup.val.get(0).itemGroupList.size()>0
                && itemGroup.val.get(0).itemGroupList.get(0).item != null && itemGroup.val.get(0).itemGroupList.get(0).item.size()>0){
            if (defaultView.getVisibility() != View.GONE) {
                defaultView.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Recounted from the items' checked flags so the count matches the data just
            // refreshed; for example, three checked items out of five gives 3.
            selectedCount = 0;
                List<ItemGroupList.ItemBean> item = itemGroup.val.get(0).itemGroupList.get(0).item;
                for (int i = 0; i < item.size(); i++) {
                    if (item.get(i).checked) {
                        selectedCount++;
                    }
                }
        }else{
            // If any level is missing (no adapter yet, no group, or an empty first list), the
            // placeholder is shown.
            if(defaultView.getVisibility() != View.VISIBLE)
                defaultView.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResult(ProjectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showItemGroup(ItemGroupList groupList) {
        // A null group or payload shows the placeholder and leaves any earlier adapter in place.
        if (groupList == null || groupList.val == null) {
            defaultView.setVisibility(View.VISIBLE);
            return;
        }
        // Only the first val entry and its first itemGroupList are shown. An empty val changes
        // nothing on screen.
        if (groupList.val.size() > 0 && groupList.val.get(0).itemGroupList.size() > 0) {
            defaultView.setVisibility(View.GONE);
            itemGroup = groupList;
            List<ItemGroupList.ItemBean> item = groupList.val.get(0).itemGroupList.get(0).item;
            // Every selected id that matches an item id checks that item and adds one to
            // selectedCount, which is not reset first.
            for (int i = 0; i < selectedIds.size(); i++) {
                for (int j = 0; j < item.size(); j++) {
                    if (item.get(j).id.equals(selectedIds.get(i))) {
                        Log.i("ProjectManagerFragment", "setProjectItem: ");
                        item.get(j).checked = true;
                        selectedCount++;
                    }
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            rcList.setLayoutManager(layoutManager);
            adapter = new ProjectManagerContentAdapter(getActivity(), groupList);
            rcList.setAdapter(adapter);
            adapter.setListener(new ProjectManagerContentAdapter.OnItemCheckListener() {
                @Override
                public void onItemCheck(View view, int position, CheckBox checkBox) {
                    ProjectManagerActivity mActivity = (ProjectManagerActivity) getActivity();
                    // The checkbox still shows its old state here, so !isChecked() means the user
                    // is checking it. With a maximum of 10 and 10 already selected, a toast
                    // appears and nothing changes. Unchecking is always allowed.
                    if (!checkBox.isChecked() && presenter.getSelectedIds().size() >= mActivity.getMaxProjectCount()) {
                        Toast.makeText(getActivity(), "最多添加" + mActivity.getMaxProjectCount() + "个项目", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    ItemGroupList.ItemBean bean = itemGroup.val.get(0).itemGroupList.get(0).item.get(position);
                    // The presenter and the item both get the new state, the inverse of the
                    // checkbox's old one, before the checkbox itself is flipped.
                    presenter.setItemSelected(!checkBox.isChecked(),bean.id);
                    bean. checked = !checkBox.isChecked();

                    List<ItemGroupList> groupList = presenter.getGroupList();
                    // The same id can appear in several groups, so every copy gets the new state
                    // and the other groups agree. Each group must have a first val and a first
                    // itemGroupList.
                    for (int i = 0; i < groupList.size(); i++) {
                        ItemGroupList groupList1 = groupList.get(i);
                        for (int j = 0; j < groupList1.val.get(0).itemGroupList.get(0).item.size(); j++) {
                            ItemGroupList.ItemBean itemBean = groupList1.val.get(0).itemGroupList.get(0).item.get(j);
                            if (bean.id.equals(itemBean.id)) {
                                itemBean.checked = !checkBox.isChecked();
                            }
                        }
                    }
                    // Flipped last; selectedCount then follows the new state by plus or minus one.
                    checkBox.setChecked(!checkBox.isChecked());
                    if (checkBox.isChecked()) {
                        selectedCount++;
                    } else {
                        selectedCount--;
                    }
                    // In filter mode the owning group is reported as 0x01 instead of this
                    // fragment's groupId.
                    if(filterMode){
                        presenter.setItemChecked("0x01", bean.groupId, selectedCount, checkBox.isChecked());
                    }else{
                        presenter.setItemChecked(groupId, bean.groupId, selectedCount, checkBox.isChecked());
                    }

                }
            });
        }
    }
}
