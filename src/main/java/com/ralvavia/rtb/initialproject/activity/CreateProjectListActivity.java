/*
 * Shows a two-pane picker for project items and a way to finish the project step. Each resume
 * fetches project groups into the left list, puts an "all" entry with an empty id at its front,
 * selects it, and fetches that group's items into the right list. Tapping a group reloads the
 * right list for that group's id. Tapping an item opens EditProjectActivity with the item's id,
 * and the add button opens the same screen with classType "1". The complete button posts
 * completeStatus "2" and, on success, moves to InitialProjectActivity. itemList is shared by the
 * item handlers, the item click listener and updateEmptyView.
 */
package com.ralvavia.rtb.initialproject.activity;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.fastbilling.model.ProjectItemResponse;
import com.ralvavia.rtb.initialproject.adapter.ProjectGroupAdapter;
import com.ralvavia.rtb.initialproject.adapter.ProjectItemAdapter;
import com.ralvavia.rtb.project.activity.EditProjectActivity;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class CreateProjectListActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.lv_menu_item)
    ListView lvMenuItem;
    /**
     * 右侧子菜单集合
     */
    private List<ProjectItemResponse.ValBean.ItemBean> itemList;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;

    @BindView(R.id.empty_page)
    LinearLayout emptyPage;
    /**
     * 提交完成
     */
    @BindView(R.id.complete)
    Button btnComplete;
    @BindView(R.id.btnAdd)
    Button btnAdd;

    /**
     * Replaced with a new instance on every successful group load; its selected position decides
     * which row is drawn as chosen.
     */
    private ProjectGroupAdapter groupAdapter;
    /**
     * Replaced on every successful item load rather than refilled, so each load rebinds the right
     * list from scratch.
     */
    private ProjectItemAdapter itemAdapter;


    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.create_project);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle comes from the application's shared preferences on every call, not from
        // this screen's state.
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleText().toString();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_create_project_list;
    }


    @Override
    protected void initViews() {
        super.initViews();
        // Must run before the listeners below, because btnAdd and btnComplete stay null until
        // binding fills them.
        ButterKnife.bind(this);
        mTitleBar.hindBackIcon();

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CreateProjectListActivity.this, EditProjectActivity.class);
                // classType "1" marks this entry as the add path; the item-click path sends
                // projectitemId instead.
                intent.putExtra("classType", "1");
                startActivity(intent);
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //调用接口
                submitProjectCompletion();
            }
        });
    }

    /**
     * Sends completeStatus "2" via updateCompleteStatus while the loading dialog is up; the dialog
     * is hidden in complete(), not in the success or error handlers.
     */
    private void submitProjectCompletion() {
        dialogAppLoading.show();
        Map<String, String> params = new ArrayMap<>();
        params.put("completeStatus", "2");
        ApiClient.getInstance().updateCompleteStatus(params, new ResponseCallback<BaseRes<List<String>>>() {
            @Override
            protected void onSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> listBaseRes) {
                handleSuccess(call, listBaseRes);
            }

            @Override
            protected void onCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> listBaseRes) {
                handleCodeErr(call, listBaseRes);
            }

            // Ignores the response body: any success opens InitialProjectActivity and finishes
            // this activity, so it is removed from the back stack.
            protected void handleSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> listBaseRes) {
                Intent intent = new Intent(CreateProjectListActivity.this, InitialProjectActivity.class);
                startActivity(intent);
                finish();
            }

            protected void handleCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> response) {
                // An error code keeps the user on this screen and only shows the server's message.
                ToastUtils.showToast(response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });


    }

    /**
     * Left empty because loading is driven by onResume, which calls loadProjectGroups.
     */
    @Override
    protected void loadData() {

    }

    //加载开单分类
    private void loadProjectGroups() {
        ApiClient.getInstance().getProjectGroups(new ResponseCallback<ProjectGroupResponse>() {
            @Override
            protected void onSuccess(Call<ProjectGroupResponse> call, ProjectGroupResponse response) {
                handleSuccess(call, response);
            }

            @Override
            protected void onCodeErr(Call<ProjectGroupResponse> call, ProjectGroupResponse response) {
                handleCodeErr(call, response);
            }

            protected void handleSuccess(Call<ProjectGroupResponse> call, ProjectGroupResponse response) {
                // groups is the response's own list, changed in place by the insert below and
                // captured by the click listener, so row i and groups.get(i) always match.
                // Example: the server returns [A, B]; after the insert the list is [all, A, B],
                // and tapping row 1 loads A's items.
                final List<ProjectGroupResponse.ValBean> groups = response.getVal();
                //实体类
                ProjectGroupResponse.ValBean entity = new ProjectGroupResponse.ValBean();
                entity.setName("全部");
                // The empty id is what row 0 passes to loadProjectItems, the same value as the
                // first load below.
                entity.setId("");
                //在链表的起始出添加一个全部对象
                groups.add(0, entity);
                groupAdapter = new ProjectGroupAdapter(CreateProjectListActivity.this, groups);
                lvMenu.setAdapter(groupAdapter);
                //初始化默认选择第一项
                groupAdapter.setSelectedPosition(0);
                //加载右侧项目子项列表
                loadProjectItems("");
                // Each tap moves the selection, redraws the rows and starts a new item request;
                // there is no check against tapping the already selected row.
                lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int i, long id) {
                        //刷新适配器分类默认展示UI
                        groupAdapter.setSelectedPosition(i);
                        // Needed so existing rows redraw with the new selection; the first
                        // setSelectedPosition(0) needs none because setAdapter lays the list out
                        // fresh.
                        groupAdapter.notifyDataSetChanged();
                        //加载右侧项目子项列表
                        loadProjectItems(groups.get(i).getId());
                    }
                });
            }

            protected void handleCodeErr(Call<ProjectGroupResponse> call, ProjectGroupResponse response) {
                ToastUtils.showToast(CreateProjectListActivity.this, response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    //加载右侧项目子项列表
    private void loadProjectItems(String groupId) {
        // Shown once per item request, including every group tap; complete() of this callback
        // hides it.
        dialogAppLoading.show();
        Map<String, String> params = new HashMap<>();
        // The "Groupid" key carries an empty string for the "all" entry.
        params.put("Groupid", groupId);
        ApiClient.getInstance().getProjectItems(params, new ResponseCallback<ProjectItemResponse>() {
            @Override
            protected void onSuccess(Call<ProjectItemResponse> call, ProjectItemResponse response) {
                handleSuccess(call, response);
            }

            @Override
            protected void onCodeErr(Call<ProjectItemResponse> call, ProjectItemResponse response) {
                handleCodeErr(call, response);
            }

            protected void handleSuccess(Call<ProjectItemResponse> call, ProjectItemResponse response) {
                // The response comes grouped; the loop below flattens every group's items into one
                // list for the right pane.
                final List<ProjectItemResponse.ValBean> valBeanList = response.getVal();
                //右侧listview数据源
                itemList = new ArrayList<>();
                //将表格中的数据放到一个链表中用于列表展示
                for (int i = 0; i < valBeanList.size(); i++) {
                    // Groups with no items add nothing. Example: groups holding [x, y], [] and [z]
                    // give itemList [x, y, z], and that flat order is what click positions index.
                    if (valBeanList.get(i).getItem().size() > 0) {
                        itemList.addAll((valBeanList.get(i)).getItem());
                    }
                }

                itemAdapter = new ProjectItemAdapter(CreateProjectListActivity.this, itemList);
                lvMenuItem.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
                //子表单击事件
                lvMenuItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                        Intent intent = new Intent(CreateProjectListActivity.this, EditProjectActivity.class);
                        // Reads itemList when the click happens, so it uses the list from the
                        // latest successful load.
                        intent.putExtra("projectitemId", itemList.get(i).getId());
                        // Request code 105; when that screen returns, onResume reloads the groups
                        // and with them the items.
                        startActivityForResult(intent, 105);
                    }
                });

            }

            protected void handleCodeErr(Call<ProjectItemResponse> call, ProjectItemResponse response) {
                // Resetting to an empty list makes updateEmptyView in complete() show the empty
                // page.
                itemList = new ArrayList<>();
                ToastUtils.showToast(CreateProjectListActivity.this, response.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                // updateEmptyView runs after either handler, so the empty page and the right list
                // follow the final itemList.
                dialogAppLoading.dismiss();
                //更新项目显示
                updateEmptyView();
            }
        });
    }


    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from EditProjectActivity, so both lists are
        // rebuilt and the selection goes back to "all".
        loadProjectGroups();
    }

    private void updateEmptyView() {
        // itemList is assigned only in the loadProjectItems handlers and is null before either
        // has run. Null or zero items shows the empty page and hides the right list.
        if (itemList == null || itemList.size() <= 0) {
            emptyPage.setVisibility(View.VISIBLE);
            lvMenuItem.setVisibility(View.GONE);
        } else {
            emptyPage.setVisibility(View.GONE);
            lvMenuItem.setVisibility(View.VISIBLE);
        }
    }
}
