/*
 * Shows a two-pane project manager: a group menu on the left and the projects of the chosen group
 * on the right, with add, search and filter screens opened for a result. Loading runs as a chain.
 * loadProjects fetches the groups and puts a "全部" entry with an empty id first. loadGroups then
 * fetches every group's items, flattens them into allItems and shows them all. Choosing a group
 * filters allItems at once and also fires a per-group request; its reply replaces the list unless
 * a newer request has started. Applying a filter posts the filter JSON and replaces allItems with
 * the flattened matches, while other result codes reload the chain through loadData.
 */
package com.ralvavia.rtb.project.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.billing.adapter.ProjectAdapter;
import com.ralvavia.rtb.billing.activity.FilterProjectActivity;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.model.ProjectData;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.project.adapter.ProjectChildItemAdapter;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑项目管理（按分组展示项目列表）
 */
public class EditProjectManagerActivity extends BaseWithTitleBarActivity {

    private ListView menuListView;
    /**
     * 项目列表
     */
    private ListView itemListView;
    private TextView addProjectText;
    private ImageView searchIcon;
    private ImageView filterIcon;
    private LinearLayout searchLayout;
    private LinearLayout filterLayout;

    /**
     * Group list from PROJECT_GROUP_LIST with the added "全部" entry at index 0; loadGroups reads
     * it, and runs only after loadProjects has set it.
     */
    private ProjectData projectData;
    private ArrayList<ProjectChildData.ProjectParent> parentList; //存放 分类
    /**
     * Cleared and refilled in place by collectItems, so parentAll's item list and displayedItems,
     * while they point at this list, see the new contents; applyFilter's failure branch swaps in a
     * new list instead.
     */
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> allItems = new ArrayList<>(); //分类下的所有

    // 当前显示的项目列表
    private ArrayList<ProjectChildData.ProjectParent.ProjectChild> displayedItems = new ArrayList<>();

    /**
     * 组别适配器
     */
    private ProjectAdapter menuAdapter;
    /**
     * 项目列表适配器
     */
    private ProjectChildItemAdapter itemAdapter;
    /**
     * Last filter sent by applyFilter. It is handed to the filter screen as its starting input, is
     * null before any filter, and is put back to the prior value when the filter request errors.
     */
    private FilterInputModel filterInputModel;
    /**
     * Menu row last tapped; loadGroups scrolls the menu back to it after a reload.
     */
    private int selectedPosition;
    // 最近一次分组项目请求的序号，用于丢弃过期的响应
    private int itemsRequestSeq;

    private LinearLayout emptyPage;
    private TextView emptyText;
    @Override
    protected int initLayout() {
        return R.layout.activity_project_manager;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        isShowGuide= true;
        super.initViews();
        menuListView = (ListView) findViewById(R.id.lv_menu);
        itemListView = (ListView) findViewById(R.id.lv_menu_item);
        addProjectText = (TextView) findViewById(R.id.tv_billing_add_project);
        searchIcon = (ImageView) findViewById(R.id.iv_billing_search);
        filterIcon = (ImageView) findViewById(R.id.iv_billing_filter);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        filterLayout = (LinearLayout) findViewById(R.id.ll_filter);

        emptyPage = (LinearLayout) findViewById(R.id.empty_page);
        emptyText = (TextView) findViewById(R.id.tv_empty_text);

        // Opens the editor with no project id under request code 102; onActivityResult branches on
        // the result code, not this request code.
        addProjectText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is dropped when isFastDoubleClick returns true for this view id and
                // DEFAULT_INTERVAL.
                if (!ClickHelper.isFastDoubleClick(R.id.tv_billing_add_project, ClickHelper.DEFAULT_INTERVAL)) {
                    //新增项目
                    Intent intent = new Intent(EditProjectManagerActivity.this, EditProjectActivity.class);
                    intent.putExtra("extraShowGuide", true);
                    startActivityForResult(intent, 102);
                }
            }
        });

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickHelper.isFastDoubleClick(R.id.ll_search, ClickHelper.DEFAULT_INTERVAL)) {
                    //搜索
                    Intent intent = new Intent(EditProjectManagerActivity.this, SearchProjectActivity.class);
                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 103);
                }
            }
        });


        filterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ClickHelper.isFastDoubleClick(R.id.ll_filter, ClickHelper.DEFAULT_INTERVAL)) {
                    //筛选
                    Intent intent = new Intent(EditProjectManagerActivity.this, FilterProjectActivity.class);
                    // Passes the current filter so the filter screen starts from it; it is null
                    // before the first applied filter.
                    intent.putExtra("EXTRA_FILTER_INPUT_MODEL", filterInputModel);
                    startActivityForResult(intent, 100);
                }

            }
        });

        // Starts with no groups; loadProjects supplies them later.
        menuAdapter = new ProjectAdapter(this, null);
        menuListView.setAdapter(menuAdapter);
        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Row 0 is the "全部" entry with id "", so tapping it shows every item; other rows
                // pass their own group id.
                selectedPosition = position;
                menuAdapter.setSelectedPosition(position);
                filterItemsByKeyword(menuAdapter.getProject(position).getId());
                menuAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void loadData() {
        loadProjects();
    }

    /**
     * 加载 分类项目 数据
     */
    private void loadProjects() {


        HttpParams params = new HttpParams();
        params.put("p", "", new boolean[0]);
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + ApiUrls.PROJECT_GROUP_LIST, this, params, new ResponseCallback() {


            @Override
            public void onSuccess(String response) {
                ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);

                // ret "0" marks success; any other value only shows the server message and stops
                // the chain, so loadGroups does not run.
                if ("0".equals(responseModel.getRet())) {
                    projectData = JsonUtils.fromJson(response, ProjectData.class);
                    // Prepends a "全部" group with an empty id, which filterItemsByKeyword treats as
                    // show all.
                    ProjectData.Project allGroup = new ProjectData.Project();
                    allGroup.setId("");
                    allGroup.setName("全部");
                    projectData.getVal().add(0, allGroup);
                    menuAdapter.setProjects(projectData.getVal());
                    menuAdapter.notifyDataSetChanged();
                    // Chained here so projectData is set before loadGroups reads it.
                    loadGroups();

                } else {
                    ToastUtils.show(EditProjectManagerActivity.this, responseModel.getMsg());
                }
            }

            @Override
            public void onError(String response) {

            }
        });
    }

    /**
     * 根据项目筛选出所有服务，汇总到“全部”里
     *
     * @param data 从接口获得的数据
     */
    private void collectItems(ProjectChildData data) {
        allItems.clear();
        // Flattens in parent order, and parents with empty item lists add nothing. Example:
        // parents A with a1 and a2, B with none, and C with c1 give allItems a1, a2, c1.
        for (int i = 0; i < data.getVal().size(); i++) {
            if (data.getVal().get(i).getItem().size() > 0) {
                allItems.addAll(data.getVal().get(i).getItem());
            }
        }
    }

    /**
     * 根据组别id过滤出需要显示的项目列表
     *
     * @param keyword 组别id，为空时显示全部
     */
    private void filterItemsByKeyword(String keyword) {
        // Two updates happen: the local filter below shows results at once from allItems, and
        // loadItemsByGroup's reply later replaces displayedItems and the adapter.
        displayedItems = new ArrayList();
        loadItemsByGroup(keyword);
        if (ObjectUtils.isEmpty(keyword)) {
            // Shares the allItems list itself, not a copy, so later collectItems calls change what
            // is displayed.
            displayedItems = allItems;
        } else {
            for (ProjectChildData.ProjectParent.ProjectChild item : allItems) {
                // Keeps items whose group id equals the keyword.
                if (keyword.equals(item.getGroupId())) {
                    displayedItems.add(item);
                }
            }
        }

        if (displayedItems != null && displayedItems.size() > 0) {
            emptyPage.setVisibility(View.GONE);
            itemListView.setVisibility(View.VISIBLE);
        } else {
            emptyPage.setVisibility(View.VISIBLE);
            itemListView.setVisibility(View.GONE);
        }

        // A new adapter is built on each call around the current list.
        itemAdapter = new ProjectChildItemAdapter(this, displayedItems, menuAdapter);
        itemListView.setAdapter(itemAdapter);
        itemAdapter.notifyDataSetChanged();
        itemListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!ClickHelper.isFastClick()) {
                    // Reads the field at tap time, so after loadItemsByGroup's reply the tap
                    // indexes into the list that reply set, which is the one the adapter shows.
                    ProjectChildData.ProjectParent.ProjectChild childProject = displayedItems.get(position);
                    String childId = childProject.getId();
                    openEditProject(childId);

                }
            }
        });
    }

    /**
     * 加载分组数据
     */
    private void loadGroups() {
        HttpParams params = new HttpParams();
        params.put("q", "", new boolean[0]);
        // An empty Groupid is the same request loadItemsByGroup sends for the "全部" entry.
        params.put("Groupid", "", new boolean[0]);
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/sales/v2/ItemGroupOrItem", this, params, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                if ("0".equals(responseModel.getRet())) {
                    ProjectChildData data = JsonUtils.fromJson(response, ProjectChildData.class);
                    parentList = data.getVal();
                    collectItems(data);
                } else {
                    // On a non-zero ret the parent list starts empty, but allItems keeps what it
                    // held before.
                    parentList = new ArrayList<>();
                }
                ProjectChildData.ProjectParent parentAll = new ProjectChildData.ProjectParent();
                parentAll.setId("");
                parentAll.setName("全部");
                // Gets the allItems list itself, so it follows later in-place refills.
                parentAll.setItem(allItems);

                parentList.add(0, parentAll);

                // 补上接口未返回的分组，使其以空列表出现
                for (ProjectData.Project project : projectData.getVal()) {

                    boolean isShouldAdd = true;
                    for (ProjectChildData.ProjectParent parent : parentList) {
                        isShouldAdd = project.getName().equals(parent.getName()) ? false :  isShouldAdd;
                    }

                    if (isShouldAdd) {
                        ProjectChildData.ProjectParent parent = new ProjectChildData.ProjectParent();
                        parent.setId(project.getId());
                        parent.setName(project.getName());
                        parent.setItem(new ArrayList<ProjectChildData.ProjectParent.ProjectChild>());
                     parentList.add(parent);

                    }

                }

                menuListView.setSelection(selectedPosition);
                // Every reload ends by showing all items, whichever menu row the scroll was
                // restored to.
                filterItemsByKeyword("");
            }

            @Override
            public void onError(String response) {
                ToastUtils.show(response);
            }
        });
    }

    /**
     * 从网络加载 指定 组别 的 项目列表
     *
     * @param groupId 组别id
     */
    private void loadItemsByGroup(String groupId) {

        // Each call takes a new sequence number, and the reply is used only if no later call has
        // started. Example: tap group A (seq 1), then B (seq 2); if A's reply comes last, 1 != 2
        // and it is dropped.
        final int requestSeq = ++itemsRequestSeq;
        HttpParams params = new HttpParams();
        params.put("q", "", new boolean[0]);
        params.put("Groupid", groupId, new boolean[0]);
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/sales/v2/ItemGroupOrItem", this, params, new ResponseCallback() {


            @Override
            public void onSuccess(String response) {
                if (requestSeq != itemsRequestSeq) {
                    return;
                }
                ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                if ("0".equals(responseModel.getRet())) {
                    ProjectChildData data = JsonUtils.fromJson(response, ProjectChildData.class);

                    if (!ObjectUtils.isEmpty(groupId)) {
                        // With a group id, only the first parent in the response is read. An empty
                        // val list gives an empty item list.
                        displayedItems = data.getVal().isEmpty()
                                ? new ArrayList<ProjectChildData.ProjectParent.ProjectChild>()
                                : data.getVal().get(0).getItem();
                    } else {
                        // An empty group id rebuilds allItems from the reply and shows it whole.
                        collectItems(data);
                        displayedItems = allItems;
                    }
                    boolean hasItems = displayedItems != null && displayedItems.size() > 0;
                    emptyPage.setVisibility(hasItems ? View.GONE : View.VISIBLE);
                    itemListView.setVisibility(hasItems ? View.VISIBLE : View.GONE);
                    // The menu ListView's adapter is the menuAdapter set in initViews.
                    itemAdapter = new ProjectChildItemAdapter(EditProjectManagerActivity.this, displayedItems, (ProjectAdapter) menuListView.getAdapter());
                    itemListView.setAdapter(itemAdapter);
                    itemAdapter.notifyDataSetChanged();

                } else {
                    // A non-zero ret shows the empty page but leaves the old adapter in place.
                    emptyPage.setVisibility(View.VISIBLE);
                    itemListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String response) {

            }
        });

    }

    /**
     * 打开编辑项目页面
     *
     * @param projectItemId 项目id
     */
    private void openEditProject(String projectItemId) {
        Intent intent = new Intent(this, EditProjectActivity.class);
        intent.putExtra("projectitemId", projectItemId);
        // Request code 105 marks an edit of an existing item.
        startActivityForResult(intent, 105);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Branches on resultCode, not requestCode, so any screen returning RESULT_OK is taken as a
        // filter result and its filterValue extra is read. Example: a back press returns
        // RESULT_CANCELED (0) and falls to default, which reloads.
        switch (resultCode) {
            case Activity.RESULT_OK:
                String filterValue = intent.getStringExtra("filterValue");
                applyFilter(filterValue);
                break;
            // Result codes 102 and 105 reload through loadData. The reload sits inside the try
            // after the JSON puts, so a JSONException there skips it.
            case 102:
            case 105:
                JSONObject filterObject = new JSONObject();
                try {
                    filterObject.put("HighPrice", "");
                    filterObject.put("LowPrice", "");
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("id", "");
                    JSONArray filterArray = new JSONArray();
                    filterArray.put(jsonObject);
                    filterObject.put("BsmTag", filterArray);
                    loadData();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;

            default:
                loadData();
                break;
        }
    }

    private void applyFilter(String filterValue) {

        // Kept so an errored request can put the earlier filter back.
        final FilterInputModel previousFilterInputModel = filterInputModel;
        filterInputModel = JsonUtils.fromJson(filterValue, FilterInputModel.class);

        // The filter JSON string is sent as the request body as is.
        HttpHelper.requestJson(RtbApplication.getInstance().getHostUrl() + "/sales/v2/selectTagItem", filterValue, this, new ResponseCallback() {
            @Override
            public void onSuccess(String response) {
                ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                if ("0".equals(responseModel.getRet())) {
                    ProjectChildData data = JsonUtils.fromJson(response, ProjectChildData.class);

                    // Replaces allItems in place with the matches. The "全部" entry then lists only
                    // filtered items until a group reload runs collectItems again.
                    collectItems(data);

                    if (allItems != null && allItems.size() > 0) {
                        emptyPage.setVisibility(View.GONE);
                        itemListView.setVisibility(View.VISIBLE);
                    } else {
                        emptyPage.setVisibility(View.VISIBLE);
                        // Switches to the no-filter-results message; the other empty-state
                        // branches in this class do not reset this text.
                        emptyText.setText("暂无筛选结果～");
                        itemListView.setVisibility(View.GONE);
                    }
                    displayedItems = allItems;
                    itemAdapter = new ProjectChildItemAdapter(EditProjectManagerActivity.this, allItems, menuAdapter);
                    itemListView.setAdapter(itemAdapter);
                    itemAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showWarning(EditProjectManagerActivity.this, responseModel.getMsg());
                    // A non-zero ret swaps in a new empty list, so the empty page shows, while
                    // parentAll and displayedItems still hold the old list.
                    allItems = new ArrayList<>();
                    if (allItems != null && allItems.size() > 0) {
                        emptyPage.setVisibility(View.GONE);
                        itemListView.setVisibility(View.VISIBLE);
                    } else {
                        emptyPage.setVisibility(View.VISIBLE);
                        emptyText.setText("暂无筛选结果～");
                        itemListView.setVisibility(View.GONE);
                    }
                    itemAdapter = new ProjectChildItemAdapter(EditProjectManagerActivity.this, allItems, menuAdapter);
                    itemListView.setAdapter(itemAdapter);
                    itemAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String response) {
                // Only a network error restores the prior filter; a non-zero ret keeps the new
                // one.
                filterInputModel = previousFilterInputModel;
                ToastUtils.show(response);
            }
        });
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected String getTitleName() {
        return "项目管理";
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void refreshNet() {
        // Retries the whole chain, since loadProjects leads into loadGroups.
        super.refreshNet();
        loadProjects();
    }
}
