/*
 * Shows a price list of project groups beside the items of the selected group. loadData calls
 * loadGroups, whose success handler prepends a 全部 entry, selects it and calls loadItems for it.
 * Tapping another group reloads the items with that group's id. loadItems flattens the response's
 * per-group item lists into the items field, rebuilds the item adapter and switches between the
 * item list and the empty page. Both requests share the loading dialog, so dismissing it passes to
 * the items request once that request has started.
 */
package com.ralvavia.rtb.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.fastbilling.model.ProjectItemResponse;
import com.ralvavia.rtb.initialproject.adapter.ProjectGroupAdapter;
import com.ralvavia.rtb.initialproject.adapter.ProjectItemAdapter;
import com.ralvavia.rtb.util.ToastUtils;

import retrofit2.Call;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 价目表
 */

public class PriceListActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.lv_menu)
    ListView lvMenu;
    @BindView(R.id.lv_menu_item)
    ListView lvMenuItem;
    @BindView(R.id.empty_page)
    LinearLayout emptyPage;
    @BindView(R.id.ll_first)
    LinearLayout llFirst;
    private ProjectGroupAdapter groupAdapter;
    private ProjectItemAdapter itemAdapter;
    /**
     * Holds the flattened items of the last items response, or an empty list after an error code;
     * updateEmptyState reads its size, so it must be assigned before that runs.
     */
    List<ProjectItemResponse.ValBean.ItemBean> items;

    @Override
    protected int initLayout() {
        return R.layout.activity_price_list;
    }

    @Override
    protected void loadData() {
        loadGroups();
    }

    private void loadGroups() {

        ApiClient.getInstance().getProjectGroups(new ResponseCallback<ProjectGroupResponse>() {
            // Set just before loadItems is called, so complete can tell that the items request now
            // owns the loading dialog.
            private boolean itemsRequested;

            @Override
            protected void onSuccess(Call<ProjectGroupResponse> call, ProjectGroupResponse projectGroupResponse) {
                final List<ProjectGroupResponse.ValBean> groups = projectGroupResponse.getVal();
                ProjectGroupResponse.ValBean all = new ProjectGroupResponse.ValBean();
                all.setName("全部");
                // Inserting at index 0 shifts the response's groups down by one, so list positions
                // and groups indexes still match; loadItems sends this entry's empty id as
                // Groupid.
                all.setId("");
                groups.add(0, all);
                groupAdapter = new ProjectGroupAdapter(PriceListActivity.this, groups);
                lvMenu.setAdapter(groupAdapter);
                groupAdapter.setSelectedPosition(0);

                itemsRequested = true;
                loadItems("");

                // The listener captures the same groups list that the adapter shows, so a tapped
                // position indexes the same entry, including the added one at 0; each tap starts a
                // new items request.
                lvMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        groupAdapter.setSelectedPosition(position);
                        groupAdapter.notifyDataSetChanged();
                        loadItems(groups.get(position).getId());
                    }
                });
            }

            @Override
            protected void onCodeErr(Call<ProjectGroupResponse> call, ProjectGroupResponse e) {
                ToastUtils.showToast(PriceListActivity.this, e.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                // Once loadItems has run, its own complete dismisses the dialog; dismissing here
                // too would hide the dialog while items are still loading.
                if (!itemsRequested) {
                    dialogAppLoading.dismiss();
                }
            }
        });
    }

    private void loadItems(String id) {
        // Shown for every items request, including the first one made from the groups callback.
        dialogAppLoading.show();
        Map<String, String> params = new HashMap<>();
        params.put("Groupid", id);
        ApiClient.getInstance().getProjectItems(params, new ResponseCallback<ProjectItemResponse>() {


            @Override
            protected void onSuccess(Call<ProjectItemResponse> call, ProjectItemResponse moudle) {
                List<ProjectItemResponse.ValBean> items2 = moudle.getVal();
                items = new ArrayList<>();
                // Example: group A with two items and group B with none give a two-item list in
                // response order; empty per-group lists add nothing.
                for (int i = 0; i < items2.size(); i++) {
                    if (items2.get(i).getItem().size() > 0) {
                        items.addAll(items2.get(i).getItem());
                    }
                }
                itemAdapter = new ProjectItemAdapter(PriceListActivity.this, items);
                lvMenuItem.setAdapter(itemAdapter);
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            protected void onCodeErr(Call<ProjectItemResponse> call, ProjectItemResponse e) {
                // Resetting to an empty list makes updateEmptyState show the empty page instead of
                // the previous items.
                items = new ArrayList<>();
                ToastUtils.showToast(PriceListActivity.this, e.getMsg());
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
                updateEmptyState();
            }

        });

    }

    private void updateEmptyState() {
        // Exactly one of emptyPage and lvMenuItem is visible: one or more items show the list, and
        // zero items show the empty page.
        if (items.size() > 0) {
            emptyPage.setVisibility(View.GONE);
            lvMenuItem.setVisibility(View.VISIBLE);
        } else {
            emptyPage.setVisibility(View.VISIBLE);
            lvMenuItem.setVisibility(View.GONE);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.price_list);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }


    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }
}
