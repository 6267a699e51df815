/*
 * Lets the user pick one project group and some of its child projects, then hands that choice back
 * to the calling page. initViews reads any preselected ids from the intent, wires the group list
 * and the select-all box, and calls loadGroups. loadGroups fetches the group names and then
 * loadProjectData, which fetches the projects (filtered or not), adds missing groups, sorts them,
 * restores checks and builds one ProjectChildFragment per group. The fragments read the shared
 * projectData and report each check through updateProjectRequest, which builds projectRequest. The
 * sure button returns projectRequest with result code 257, and the search button opens
 * FilterProjectActivity, whose JSON result reloads everything filtered.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.listener.ItemClickListener;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.billing.activity.FilterProjectActivity;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.cardmanage.adapter.ProjectGroupAdapter;
import com.ralvavia.rtb.cardmanage.fragment.ProjectChildFragment;
import com.ralvavia.rtb.cardmanage.model.ProjectDataRequest;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * project_group:项目分组页（创建卡选择项目的页面）
 */
public class ProjectGroupActivity extends BaseWithTitleBarActivity implements ProjectChildFragment.ProjectDataProvider {

    /**
     * Selection being built: one group id plus parallel lists of child codes and names. It stays
     * null until the first check or clear, and it is what the sure button returns.
     */
    private ProjectDataRequest projectRequest;
    /**
     * Group/project tree shared with the fragments through getProjectData; it starts empty so the
     * select-all handler finds no groups before the first load.
     */
    private ProjectChildData projectData = new ProjectChildData();
    private List<ProjectChildFragment> fragments;
    /**
     * Indexes both projectData.getVal() and fragments; every load resets it to 0.
     */
    private int currentPosition = 0; // 当前选中项目分组列表的位置
    //搜索使用的输入模型
    private FilterInputModel filterInput;
    /**
     * Last filter JSON from the search page; refreshNet reuses it and treats non-null as a
     * filtered reload.
     */
    private String filterJson;
    //是否是未匹配到的分组
    private boolean unmatchedGroup = false;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rc_group)
    RecyclerView rcGroup;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.cb_all_check)
    CheckBox cbAllCheck;

    private ProjectGroupAdapter adapter;

    //默认的过滤条件，全部
    private String defaultFilterJson = "{\"LowPrice\":\"\",\"HighPrice\":\"\",\"BsmTag\":[{\"id\":\"\"}]}";
    //上个页面传入的已选分组id及项目id
    private String initialGroupId;
    /**
     * Read once in initViews and reapplied on every later load, including filtered ones.
     */
    private ArrayList<String> initialChildIds;

    @Override
    protected void handleIntent(Intent data) {

    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from the app-wide shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_project_group;
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected String getTitleName() {
        return "创建卡";
    }

    @Override
    public ProjectChildData getProjectData() {
        // Returns the current instance. It is replaced on each successful load, so a
        // reference kept from earlier goes stale.
        return projectData;
    }

    @Override
    public void updateProjectRequest(String groupId, String childCode, String childName, boolean isChecked) {
        // Creates the request lazily with empty lists, so the add and remove calls below never see
        // null lists.
        if (projectRequest == null) {
            projectRequest = new ProjectDataRequest();
            projectRequest.setChildList(new ArrayList<String>());
            projectRequest.setChildNameList(new ArrayList<String>());
        }
        // The group id is overwritten on every call, even on uncheck, so the request follows the
        // last group touched.
        projectRequest.setGroupId(groupId);
        // A code is added only when absent, so a repeated check adds nothing twice; unchecking
        // removes the code and the name by value.
        if (isChecked) {
            if (!projectRequest.getChildList().contains(childCode)) {
                projectRequest.getChildList().add(childCode);
                projectRequest.getChildNameList().add(childName);
            }
        } else {
            if (projectRequest.getChildList().contains(childCode)) {
                projectRequest.getChildList().remove(childCode);
                projectRequest.getChildNameList().remove(childName);
            }
        }
        //如果选中的项目数量为0个，则清空项目分组
        if (projectRequest.getChildList().size() <= 0) {
            projectRequest.setGroupId("");
        }
        Log.i("TZL", "setProjectDataRequest: " + projectRequest.getChildList().size());
    }

    /**
     * Empties the selection; select-all calls it before refilling the current group and after
     * unchecking it.
     */
    public void clearProjectRequest() {
        if (projectRequest == null) {
            projectRequest = new ProjectDataRequest();
            projectRequest.setChildList(new ArrayList<String>());
            projectRequest.setChildNameList(new ArrayList<String>());
        }
        projectRequest.setGroupId("");
        projectRequest.getChildList().clear();
        projectRequest.getChildNameList().clear();
        Log.i("TZL", "clearProjectData: 清空");
    }

    @Override
    public boolean isUnmatchedGroup() {
        return unmatchedGroup;
    }

    /**
     * Replaces whatever sits in fragment_container, passing the group id and filter flag as
     * arguments; commitAllowingStateLoss lets this run from a network callback even after state
     * was saved.
     */
    private void showFragment(String groupId, ProjectChildFragment fragment, boolean isFilter) {
        if (isFinishing()) return;
        Bundle bundle = new Bundle();
        bundle.putString("groupid", groupId);
        bundle.putBoolean("isFilter", isFilter);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    /**
     * 加载各分组下的项目数据（数据已按顺序排列存入ProjectChildData内）
     *
     * @param groups   用于储存Api中的分组信息
     * @param isFilter 是否为数据过滤处理
     */
    private void loadProjectData(final String code, final List<ProjectGroupResponse.ValBean> groups, final boolean isFilter) {
        dialogAppLoading.show();
        // A null or empty code falls back to defaultFilterJson, the "all" filter, so loads before
        // any filter are unfiltered.
        ApiClient.getInstance().getProjectChildData(TextUtils.isEmpty(code)?defaultFilterJson:code, new Callback<ProjectChildData>() {
            @Override
            public void onFailure(Call<ProjectChildData> call, Throwable t) {
                dialogAppLoading.dismiss();
                LogUtils.log("onFailure");
            }

            @Override
            public void onResponse(Call<ProjectChildData> call, Response<ProjectChildData> response) {
                LogUtils.log("onResponse");
                if (isFinishing()) return;
                // A null body only dismisses the loader; the previous projectData and list stay as
                // they were.
                if (response.body() == null) {
                    dialogAppLoading.dismiss();
                    return;
                }
                // Replaces the shared tree, so fragments reading getProjectData from now on see
                // the new instance.
                projectData = response.body();
                // An empty list lets the merge and sort below run without null checks.
                if (projectData.getVal() == null) {
                    projectData.setVal(new ArrayList<ProjectChildData.ProjectParent>());
                }
                // 分组接口中存在而项目数据中缺失的分组，按原位置补充进项目数据
                if (groups != null && groups.size() > 0) {
                    // For group gi from the group API, a missing id gets an empty parent inserted
                    // at index gi. Example: groups [A,B,C] and data [A,C] give B inserted at 1, so
                    // [A,B,C].
                    for (int gi = 0; gi < groups.size(); gi++) {
                        ProjectGroupResponse.ValBean projectGroupResponse = groups.get(gi);
                        ProjectChildData.ProjectParent parent = new ProjectChildData.ProjectParent();
                        parent.setId(projectGroupResponse.getId());
                        parent.setName(projectGroupResponse.getName());
                        boolean contains = false;
                        for (ProjectChildData.ProjectParent parent1 : projectData.getVal()) {
                            if (parent1.getId().equals(parent.getId())) {
                                contains = true;
                            }
                        }
                        if (!contains) {
                            projectData.getVal().add(gi, parent);
                        }
                    }
                }

                //对数据进行排序
                Collections.sort(projectData.getVal(), new Comparator() {
                    @Override
                    public int compare(Object left, Object right) {
                        return compareParents((ProjectChildData.ProjectParent) left, (ProjectChildData.ProjectParent) right);
                    }

                    private int compareParents(ProjectChildData.ProjectParent left, ProjectChildData.ProjectParent right) {
                        try {
                            int i1 = Integer.valueOf(left.getPrintSeq());
                            int i2 = Integer.valueOf(right.getPrintSeq());
                            return i1 == i2 ? 0 : (i1 - i2);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        return 0;
                    }
                });

                // The adapter gets the list before the empty check, so an empty result still
                // refreshes the group list.
                adapter.setData(projectData.getVal());

                if (projectData.getVal() == null || projectData.getVal().size() <= 0)
                    return;

                // Fragments are rebuilt on every load: the list is cleared here and refilled below
                // with one per group.
                if (fragments == null) {
                    fragments = new ArrayList<>();
                }
                fragments.clear();
                // Cleared on every load and set again only if the current request's group is
                // missing from this data.
                unmatchedGroup = false;

                // 如果已有选中的请求数据，则恢复对应分组及项目的勾选状态
                if (projectRequest != null && !TextUtils.isEmpty(projectRequest.getGroupId())) {
                    // If the request's group id is absent from the new data, for instance after a
                    // filter removed it, unmatchedGroup is set; fragments read it through
                    // isUnmatchedGroup and select-all refuses to act.
                    boolean groupChecked = false;
                    for (int i = 0; i < projectData.getVal().size(); i++) {
                        ProjectChildData.ProjectParent parent = projectData.getVal().get(i);
                        if (projectRequest.getGroupId().equals(projectData.getVal().get(i).getId())) {
                            // 将已被选中的项目分组勾选
                            parent.setSelect(true);
                            // 将已被选中的项目子项勾选
                            if (projectRequest.getChildList() != null && parent.getItem() != null) {
                                for (int ci = 0; ci < parent.getItem().size(); ci++) {
                                    if (projectRequest.getChildList().contains(parent.getItem().get(ci).getId())) {
                                        parent.getItem().get(ci).setCheck(true);
                                    }
                                }
                            }
                            groupChecked = true;
                            break;
                        }
                    }
                    if (!groupChecked) {
                        unmatchedGroup = true;
                    }
                }
                // 根据传入的分组id和项目id恢复勾选状态
                if (initialGroupId != null && initialChildIds != null) {
                    ArrayList<ProjectChildData.ProjectParent> parents = projectData.getVal();
                    for (int i = 0; i < parents.size(); i++) {
                        ProjectChildData.ProjectParent projectParent = parents.get(i);
                        if (initialGroupId.equals(parents.get(i).getId())) {
                            //筛选项目id
                            if (projectParent.getItem() != null) {
                                for (int i1 = 0; i1 < projectParent.getItem().size(); i1++) {
                                    for (int i2 = 0; i2 < initialChildIds.size(); i2++) {
                                        if (initialChildIds.get(i2).equals(projectParent.getItem().get(i1).getId())) {
                                            projectParent.getItem().get(i1).setCheck(true);
                                            projectParent.setSelect(true);
                                        }
                                    }
                                }
                            }
                            break;

                        }
                    }
                }

                // One fragment per group at the same index as the data and adapter rows, so a row
                // position selects both.
                for (int i = 0; i < projectData.getVal().size(); i++) {
                    ProjectChildFragment fragment = new ProjectChildFragment();
                    fragments.add(fragment);

                }
                // setCheck marks the highlighted row, while setSelect marks a group that has
                // chosen children; after every load the first group is highlighted and shown.
                projectData.getVal().get(0).setCheck(true);
                showFragment(projectData.getVal().get(0).getId(), fragments.get(0), isFilter);
                currentPosition = 0;
                //刷新适配器，并添加点击事件
                adapter.notifyDataSetChanged();
                // The listener is set again on each load, so it uses that load's isFilter; a tap
                // clears every highlight, highlights the tapped group and swaps in its fragment.
                adapter.setItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        for (int i = 0; i < projectData.getVal().size(); i++) {
                            projectData.getVal().get(i).setCheck(false);
                        }
                        projectData.getVal().get(position).setCheck(true);
                        currentPosition = position;
                        adapter.notifyDataSetChanged();
                        showFragment(projectData.getVal().get(position).getId(), fragments.get(position), isFilter);
                    }
                });
                dialogAppLoading.dismiss();
            }
        });
    }

    /**
     * Two-step load: group names first, then, on success, the project data with the filter code.
     * onCodeErr does nothing, so an error code leaves the screen as it was.
     */
    private void loadGroups(final String code, final boolean isFilter) {
        dialogAppLoading.show();

        ApiClient.getInstance().getProjectGroups(new ResponseCallback<ProjectGroupResponse>() {
            @Override
            protected void onSuccess(Call<ProjectGroupResponse> call, ProjectGroupResponse data) {
                List<ProjectGroupResponse.ValBean> groups = data.getVal();
                loadProjectData(code, groups, isFilter);
            }

            @Override
            protected void onCodeErr(Call<ProjectGroupResponse> call, ProjectGroupResponse data) {

            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    /**
     * Must run before any load, since loadProjectData writes into the adapter created here.
     */
    private void setupListeners() {

        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcGroup.setLayoutManager(manager);
        adapter = new ProjectGroupAdapter(this);
        rcGroup.setAdapter(adapter);
        //全选按钮
        cbAllCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ProjectChildData.ProjectParent> parent = projectData.getVal();
                if (parent != null && parent.size() > 0) {
                    //如果是未匹配到的分组则不能被选中
                    if (unmatchedGroup) {
                        // By the time onClick runs, the CheckBox has already toggled itself, so a
                        // refused click toggles it back.
                        cbAllCheck.setChecked(!cbAllCheck.isChecked());
                        return;
                    }
                    //判断其他分组中是否有被选中的
                    for (int i = 0; i < parent.size(); i++) {
                        if (parent.get(i).isSelect()) {
                            //全选如果不是当前分组则不能被选中
                            if (!parent.get(currentPosition).getId().equals(parent.get(i).getId())) {
                                cbAllCheck.setChecked(!cbAllCheck.isChecked());
                                return;
                            }
                            // Only the first selected group is checked. Example: group 2 holds
                            // picks and the current group is 0, so the box reverts; if the current
                            // group is the selected one, the loop stops and select-all proceeds.
                            break;
                        }
                    }

                    // Checking clears the request, then adds every child of the current group with
                    // its code and name, marks each checked and refreshes that group's fragment.
                    if (cbAllCheck.isChecked()) {
                        projectData.getVal().get(currentPosition).setSelect(true);
                        ArrayList<ProjectChildData.ProjectParent.ProjectChild> childs = projectData.getVal().get(currentPosition).getItem();
                        List<String> childList = new ArrayList<>();
                        if (childs != null) {
                            clearProjectRequest();
                            for (int i = 0; i < childs.size(); i++) {
                                childs.get(i).setCheck(true);
                                childList.add(childs.get(i).getId());
                                updateProjectRequest(projectData.getVal().get(currentPosition).getId(), childs.get(i).getId(), childs.get(i).getName(), true);
                            }
                            fragments.get(currentPosition).refresh();
                        }

                    } else {
                        // Unchecking clears the group's flag, every child check and the whole
                        // request, then refreshes the fragment.
                        projectData.getVal().get(currentPosition).setSelect(false);
                        ArrayList<ProjectChildData.ProjectParent.ProjectChild> childs = projectData.getVal().get(currentPosition).getItem();
                        if (childs != null) {
                            for (int i = 0; i < childs.size(); i++) {
                                childs.get(i).setCheck(false);
                            }
                            clearProjectRequest();
                            fragments.get(currentPosition).refresh();
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Preselected group id and child ids from the caller; either may be null, and then no
        // preselection is applied.
        initialGroupId = getIntent().getStringExtra("EXTRA_GROUP_ID");
        initialChildIds = getIntent().getStringArrayListExtra("EXTRA_CHILD_LIST_ID");
        setupListeners();
        // A null code makes loadProjectData use the default filter, and isFilter is false.
        loadGroups(null, false);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @OnClick({R.id.tv_sure, R.id.tv_search})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_sure:
                // projectRequest is null if the user never checked, unchecked or used select-all,
                // even when preselected ids were shown checked.
                intent.putExtra("EXTRA_PROJECT", projectRequest);
                setResult(257, intent);
                finish();
                break;
            case R.id.tv_search:
                intent.setClass(this, FilterProjectActivity.class);
                // The last parsed filter is passed along, and the result comes back under request
                // code 100.
                intent.putExtra("EXTRA_FILTER_INPUT_MODEL", filterInput);
                startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is switched on; RESULT_OK stores the filterValue JSON for refreshNet,
        // reloads filtered, and parses it into filterInput for the next search.
        switch (resultCode) {
            case RESULT_OK:
                String result = data.getStringExtra("filterValue");
                filterJson = result;
                loadGroups(result, true);
                filterInput = JsonUtils.fromJson(result, FilterInputModel.class);
                break;
        }
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        // Reloads with the last filter, marked as filtered exactly when a filter was ever applied.
        loadGroups(filterJson, filterJson != null);
    }
}
