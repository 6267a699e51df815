/*
 * Runs the fast-billing project picker: a list of project groups, with a synthetic "全部" entry put
 * first, decides which ProjectManagerFragment fills the container, while selectedIds holds the
 * chosen project ids across all groups. Group data comes back from
 * ProjectManagerPresenter.loadGroups through showProjectGroups, which rebuilds the adapter and
 * creates one fragment per group. Fragments report picks through setItemSelected and
 * setItemChecked, which keep the count label and the per-group tallies current. Confirming either
 * returns the picked items to the caller (when launched with "TOTAL") or hands the ids to
 * submitProjectSet. Each loadFragment call swaps the presenter, so later loads go through the
 * presenter of the fragment shown last.
 */
package com.ralvavia.rtb.fastbilling;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.activity.FilterProjectActivity;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.fastbilling.adapter.ProjectGroupAdapter;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.project.activity.SearchProjectActivity;
import com.ralvavia.rtb.shopmanage.model.ShopDetailsResponse;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick up to five projects, browsed by group; tapping a group in the list decides
 * which ProjectManagerFragment fills the container.
 */
public class ProjectManagerActivity extends BaseWithTitleBarActivity implements ProjectContract.ProjectSetView {
    @BindView(R.id.rc_group)
    RecyclerView rcGroup;
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_add_project)
    TextView tvAddProject;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Built anew in showProjectGroups over groupResponse; null until the first load that returns a
     * non-empty group list.
     */
    private ProjectGroupAdapter adapter;
    /**
     * Holds one fragment per entry of groupResponse.getVal(), at the same index, so a click at
     * position p shows fragments.get(p).
     */
    private List<ProjectManagerFragment> fragments;
    /**
     * After a non-empty load this is the same object as loadedGroups, with the "全部" entry at index
     * 0; setAllItems and setItemChecked index into its list.
     */
    private ProjectGroupResponse groupResponse;
    /**
     * Set only by showFilterResult and handed out by getCurrentGroup.
     */
    private ItemGroupList itemResponse;
    /**
     * Ids of the picked projects. Never null after initViews, and setItemSelected keeps it at 5 or
     * fewer.
     */
    private List<String> selectedIds; /* 传递的参数 id list */
    /**
     * Starts with no fragment; after the first loadFragment it is the presenter bound to the
     * fragment shown last.
     */
    private ProjectManagerPresenter presenter;
    /**
     * Null until setFilterInputModel is called.
     */
    private FilterInputModel filterModel;
    private ProjectGroupResponse loadedGroups;
    /**
     * Per-group item lists from the last non-null group load; pickedItems reads them and
     * getGroupList returns them.
     */
    private List<ItemGroupList> items;
    /**
     * Sent on each reload that is not driven by a filter result: loadData, refreshNet and the 102
     * and 103 result branches.
     */
    private String defaultFilter = "{\"LowPrice\":\"\",\"HighPrice\":\"\",\"BsmTag\":[{\"id\":\"\"}]}";

    @Override
    protected int initLayout() {
        return R.layout.activity_project_mannager;
    }

    @Override
    protected void loadData() {
        presenter = new ProjectManagerPresenter(this, null, this);
        presenter.loadGroups(defaultFilter, false);
    }

    @Override
    protected void initViews() {
        isShowGuide = true;
        super.initViews();
        // Binding has to happen before mTvSure is used below.
        ButterKnife.bind(this);
        mTitleBar.setTitleName(getResources().getString(R.string.project_manager_title));
        // The caller's list is used as is, so ids passed in already count toward the five-item
        // limit.
        selectedIds = getIntent().getStringArrayListExtra("EXTRA_LIST");
        if (selectedIds == null) {
            selectedIds = new ArrayList<>();
        }
        // With two ids passed in, for example, the label reads 确定2/5.
        mTvSure.setText("确定" + selectedIds.size() + "/5");
    }

    @OnClick({R.id.tv_sure, R.id.tv_add_project, R.id.tv_search, R.id.tv_filter})
    public void onViewClicked(View view) {
        // One Intent serves whichever screen is opened; add, search and filter use request codes
        // 102, 103 and 100.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_add_project://新增项目
                intent.setClass(ProjectManagerActivity.this, EditProjectActivity.class);
                intent.putExtra("extraShowGuide", false);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_search://搜索项目
                intent.setClass(ProjectManagerActivity.this, SearchProjectActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 103);
                break;
            case R.id.tv_filter://筛选项目
                intent.setClass(ProjectManagerActivity.this, FilterProjectActivity.class);
                // Passes the filter last set through setFilterInputModel, or null if none has been set.
                intent.putExtra("EXTRA_FILTER_INPUT_MODEL", filterModel);
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_sure: //确定
                if (selectedIds.size() > 0 && getIntent().hasExtra("TOTAL")) {
                    // Opened for the shop detail page's hot items (with "TOTAL"): the picked items
                    // go back to it, which saves them; the quick-bill items stay as they are.
                    if (items == null) {
                        // items stays null until a non-null group load arrives, so confirming
                        // before then neither returns a result nor closes.
                        break;
                    }
                    setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("itemList", pickedItems()));
                    finish();
                } else if (selectedIds.size() > 0) {
                    // Without "TOTAL", the ids go to the presenter of the fragment shown last.
                    presenter.submitProjectSet(selectedIds);
                } else {
                    ToastUtils.show(this, "请选择项目");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK reloads with the returned filterValue and marks the load as filtered; result
        // code 102 reloads unfiltered; 103 adds the returned id and reloads.
        switch (resultCode) {
            case RESULT_OK:
                presenter.loadGroups(data.getStringExtra("filterValue"), true);
                break;
            case 102:
                presenter.loadGroups(defaultFilter, false);
                break;
            case 103: {
                String id = data.getStringExtra("id");
                String groupId = data.getStringExtra("groupid");
                // Already picked ids skip both steps; when five are already picked,
                // setItemSelected only shows its toast, but the reload still runs.
                if (!selectedIds.contains(id)) {
                    setItemSelected(true, id);
                    presenter.loadGroups(defaultFilter, false);
                }
            }
            break;
        }
    }


    /**
     * The loaded items whose ids are picked, as the shop detail page lists its items.
     */
    private ArrayList<ShopDetailsResponse.ValBean.ItemListBean> pickedItems() {
        // Output order follows the loaded groups and their items, not selectedIds. Each group is
        // read through val.get(0).itemGroupList.get(0), so those lists must be non-empty. An id
        // found in several groups yields one bean for each time it is found.
        ArrayList<ShopDetailsResponse.ValBean.ItemListBean> picked = new ArrayList<>();
        for (ItemGroupList group : items) {
            for (ItemGroupList.ItemBean item : group.val.get(0).itemGroupList.get(0).item) {
                if (selectedIds.contains(item.id)) {
                    ShopDetailsResponse.ValBean.ItemListBean bean = new ShopDetailsResponse.ValBean.ItemListBean();
                    bean.itemId = item.id;
                    bean.itemGroupId = item.groupId;
                    bean.itemName = item.name;
                    bean.currentPrice = item.currentPrice;
                    bean.itemUrl = item.iconUrl;
                    picked.add(bean);
                }
            }
        }
        return picked;
    }

    /**
     * 添加fragment
     */
    private void loadFragment(String groupId, String type, ProjectManagerFragment fragment, boolean isFilter) {
        // Replaces the activity's presenter, so later loadGroups and submitProjectSet calls go
        // through this fragment's presenter.
        presenter = new ProjectManagerPresenter(this, fragment, this);
        // Arguments carry the group id, the filter flag and the show mode for the fragment.
        Bundle bundle = new Bundle();
        bundle.putString("groupid", groupId);
        bundle.putBoolean("extrAisFilter", isFilter);
        bundle.putString("EXTRA_SHOW", type);
        fragment.setArguments(bundle);
        // replace removes whichever fragment was in the container before.
        getSupportFragmentManager().
                beginTransaction().
                replace(R.id.fragment_container, fragment).
                commit();
    }

    /**
     * 实现接口的方法
     */
    @Override
    public void showProjectGroups(ProjectGroupResponse loadedGroups, List<ItemGroupList> items, final boolean isFilter, String groupId) {
        // A null response changes nothing. An empty group list stores loadedGroups and items but
        // leaves the group list and the fragment as they were.
        if (loadedGroups != null) {
            this.loadedGroups = loadedGroups;
            this.items = items;
            if (loadedGroups.getVal().size() > 0) {
                // groupResponse and loadedGroups are the same object, so the entry added below
                // also lands in the list passed in.
                groupResponse = loadedGroups;
                ProjectGroupResponse.ValBean valBean = new ProjectGroupResponse.ValBean();
                // This id marks the synthetic entry; setItemChecked compares groupId against it.
                valBean.setId("0x01");
                valBean.setName("全部");
                groupResponse.getVal().add(0, valBean);
                if (fragments == null)
                    fragments = new ArrayList<>();
                // Cleared on every load so the indexes match the new group list and fragments from
                // an earlier load are dropped.
                fragments.clear();
                for (int i = 0; i < groupResponse.getVal().size(); i++) {
                    ProjectManagerFragment fragment = new ProjectManagerFragment();
                    fragments.add(fragment);
                }
                LinearLayoutManager layoutManager = new LinearLayoutManager(ProjectManagerActivity.this);
                rcGroup.setLayoutManager(layoutManager);
                adapter = new ProjectGroupAdapter(ProjectManagerActivity.this, groupResponse);
                rcGroup.setAdapter(adapter);
                // True here because the "全部" entry was just added; index 0 is marked chosen and
                // its fragment is shown first.
                if (groupResponse != null && groupResponse.getVal() != null && groupResponse.getVal().size() > 0) {
                    groupResponse.getVal().get(0).setChick(true);
                    loadFragment(groupResponse.getVal().get(0).getId(), "EXTRA_SHOW_ALL", fragments.get(0), isFilter);
                    adapter.notifyDataSetChanged();
                }

                // The isFilter of this load is captured, so every later group switch passes the
                // same flag until the next load.
                adapter.setItemClickListener(new ProjectGroupAdapter.OnItemClickListener2() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Every flag is cleared before the clicked one is set, so only one group
                        // shows as chosen.
                        for (int i = 0; i < groupResponse.getVal().size(); i++) {
                            groupResponse.getVal().get(i).setChick(false);
                        }
                        groupResponse.getVal().get(position).setChick(true);
                        adapter.notifyDataSetChanged();
                        // Position 0 is the "全部" entry and is shown with EXTRA_SHOW_ALL; every
                        // other group uses EXTRA_SHOW_ITEM.
                        if (position == 0) {
                            loadFragment(groupResponse.getVal().get(position).getId(), "EXTRA_SHOW_ALL", fragments.get(position), isFilter);
                        } else {
                            loadFragment(groupResponse.getVal().get(position).getId(), "EXTRA_SHOW_ITEM", fragments.get(position), isFilter);
                        }
                    }
                });
            }
        }
    }

    /**
     * 用于修改组选中项目数量
     */
    public void setAllItems(ItemGroupList loadedItems) {
        // Needs an earlier non-empty showProjectGroups, since groupResponse and adapter are used
        // without null checks, and needs loadedItems.val.get(0).itemGroupList.get(0) to exist.
        List<ProjectGroupResponse.ValBean> groups = groupResponse.getVal();
        List<ItemGroupList.ItemBean> items = loadedItems.val.get(0).itemGroupList.get(0).item;
        // Entry 0 counts all picks. Each other group counts loaded items of that group whose id is
        // picked. For example, picks [a, b, c] and group g1 holding items a and d give g1 a count
        // of 1.
        groups.get(0).setSelectAmount(selectedIds.size());
        for (int i = 1; i < groups.size(); i++) {
            String currentId = groups.get(i).getId();
            int selectAmout = 0;
            for (int j = 0; j < items.size(); j++) {
                ItemGroupList.ItemBean bean = items.get(j);
                if (bean.groupId.equals(currentId)) {
                    // Counts each matching place in selectedIds, so an id that is listed twice
                    // counts twice.
                    for (int k = 0; k < selectedIds.size(); k++) {
                        if (bean.id.equals(selectedIds.get(k))) {
                            selectAmout++;
                        }
                    }
                }
            }
            groups.get(i).setSelectAmount(selectAmout);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItemChecked(String groupId, String itemId, int position, boolean isSelected) {
        // Both branches move the group whose id equals itemId by one, and entry 0 moves by one
        // too; nothing bounds the counts. Selecting with that group at 2 and entry 0 at 3 gives 3
        // and 4.
        List<ProjectGroupResponse.ValBean> groups = groupResponse.getVal();
        if ("0x01".equals(groupId)) {
            for (int i = 0; i < groups.size(); i++) {
                if (itemId.equals(groups.get(i).getId())) {
                    groups.get(i).setSelectAmount(isSelected ?
                            (groups.get(i).getSelectAmount() + 1) : (groups.get(i).getSelectAmount() - 1));
                }
            }
        } else {
            for (int i = 0; i < groups.size(); i++) {
                if (itemId.equals(groups.get(i).getId())) {
                    groups.get(i).setSelectAmount(isSelected ?
                            (groups.get(i).getSelectAmount() + 1) : (groups.get(i).getSelectAmount() - 1));
                }
            }
        }
        groups.get(0).setSelectAmount(isSelected ?
                (groups.get(0).getSelectAmount() + 1) : (groups.get(0).getSelectAmount() - 1));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setItemSelected(boolean isSelected, String id) {
        // The limit is checked only when selecting, and a deselect always goes through; no
        // duplicate check is made here.
        if (isSelected && selectedIds.size() >= 5) {//选择项目最多5个
            Toast.makeText(ProjectManagerActivity.this, "最多添加5个项目", Toast.LENGTH_SHORT).show();
        } else {
            if (isSelected) {
                selectedIds.add(id);
            } else {
                // remove(Object) drops the first equal id. An id not in the list leaves the count
                // as it was, but the label is still redrawn.
                selectedIds.remove(id);
            }
            mTvSure.setText("确定" + selectedIds.size() + "/5");
            Log.i(TAG, "settChildId: " + id + " size = " + selectedIds.size());
        }
    }

    @Override
    public ItemGroupList getCurrentGroup() {
        return itemResponse;
    }

    public void showFilterResult(ItemGroupList itemResponse) {
        // getCurrentGroup returns this value to the fragment shown next.
        this.itemResponse = itemResponse;
        // Uses a new fragment rather than one from fragments, with group id 1001, an empty show
        // mode and the filter flag set.
        loadFragment("1001", "", new ProjectManagerFragment(), true);
    }

    @Override
    public List<String> getSelectedIds() {
        // Returns the field itself, so changes made by callers change the activity's picks; the
        // new empty list appears only before initViews has run.
        return selectedIds == null ? new ArrayList<String>() : selectedIds;
    }

    @Override
    public List<ItemGroupList> getGroupList() {
        return items;
    }

    public void setFilterInputModel(FilterInputModel filterModel) {
        this.filterModel = filterModel;
    }

    /**
     * 最多可选的项目数量
     */
    public int getMaxProjectCount() {
        // Matches the limit written into setItemSelected and the 确定n/5 label.
        return 5;
    }

    @Override
    public void onResult(ProjectContract.Presenter presenter) {
        // Each list fragment gets its own presenter in loadFragment; this screen needs none here.
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onRightBtnClickedListener() {
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // Reloads unfiltered through whichever presenter is current.
        presenter.loadGroups(defaultFilter, false);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected String getTitleName() {
        // Returns null; initViews sets the title on mTitleBar directly.
        return null;
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }
}
