/*
 * Drives the project-management screen. It fetches the project groups, then runs a filter request
 * built from a JSON string, and reshapes the server's nested ItemGroupList into one wrapper per
 * group. Results go to the model, the view or the activity. loadGroups starts the chain: its
 * success calls loadFilterData, which either merges a next page into one flat list for the
 * activity or calls loadGroupItems, whose per-group wrappers reach model.showProjectGroups.
 * Selection state lives behind the model; the presenter forwards to it and later posts the chosen
 * ids through submitProjectSet. The activity's loading dialog is opened in loadGroups and
 * loadGroupItems and closed from later complete or error callbacks.
 */
package com.ralvavia.rtb.fastbilling;

import android.util.Log;

import com.google.gson.Gson;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.billing.model.ItemGroupList;
import com.ralvavia.rtb.fastbilling.model.HomeProjectSetResponse;
import com.ralvavia.rtb.fastbilling.model.ProjectGroupResponse;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectManagerPresenter implements ProjectContract.Presenter {
    private ProjectManagerActivity activity;
    private ProjectContract.ItemGroupView view;
    /**
     * Although typed as ProjectSetView, model is the object whose group list, selection, checked
     * state and current group this presenter reads and forwards to.
     */
    private ProjectContract.ProjectSetView model;

    public ProjectManagerPresenter(ProjectManagerActivity activity,
                                   ProjectContract.ItemGroupView view,
                                   ProjectContract.ProjectSetView model) {
        this.activity = activity;
        this.view = view;
        this.model = model;

        // Hands this presenter to the view so it can call back into it; with a null view the
        // registration is skipped.
        if (this.view != null) {
            this.view.onResult(this);
        }
    }

    /**
     * 加载分组
     */
    public void loadGroups(final String groupName, final boolean pCheckItemId) {
        activity.showOrdinaryDialog();

        // The group list is fetched with no parameters.
        Map<String, String> params = new HashMap<>();
        RxHttpRequests.loadProjectGroups(params, new ResponseObserver<ProjectGroupResponse>() {
            @Override
            protected void onSuccess(ProjectGroupResponse groupResponse) {
                handleGroups(groupResponse);
            }

            protected void handleGroups(final ProjectGroupResponse groupResponse) {
                // groupName becomes loadFilterData's first argument, which that method parses as
                // filter JSON, and pCheckItemId becomes its TipPrice flag, so true here means
                // next-page merging.
                loadFilterData(groupName, pCheckItemId, groupResponse);
            }

            @Override
            protected void onCodeErr(String err) {
                super.onCodeErr(err);
                ToastUtils.showShort(err);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On a transport error the dialog is closed here; on success it stays open until
                // loadFilterData's request completes.
                activity.dismissOrdinaryDialog();
            }
        }, activity);
    }

    /**
     * 加载分组下的项目
     */
    public void loadGroupItems(String groupName, final ProjectGroupResponse groupList,
                               List<ItemGroupList> allList, final boolean pCheckItemId) {
        activity.showOrdinaryDialog();

        Map<String, String> params = new HashMap<>();
        // The group id goes under the Groupid key; loadFilterData calls this with an empty string.
        params.put("Groupid", groupName);
        RxHttpRequests.loadItemGroups(params, new ResponseObserver<ItemGroupList>() {
            @Override
            protected void onSuccess(ItemGroupList itemGroupList) {
                handleItemGroup(itemGroupList);
            }

            protected void handleItemGroup(ItemGroupList itemGroupList) {
                // 每个分组的项目单独包装成一个ItemGroupList
                List<ItemGroupList> itemGroupLists = new ArrayList<>();
                // Only the first ValBean of the response is read, so the response must hold at
                // least one.
                List<ItemGroupList.ItemGroupListBean> itemGroupListBeans =
                        itemGroupList.val.get(0).itemGroupList;
                for (int i = 0; i < itemGroupListBeans.size(); i++) {
                    List<ItemGroupList.ItemBean> itemBeans = itemGroupListBeans.get(i).item;
                    // Each wrapper repeats the shape val[0].itemGroupList[0].item so loadProjects
                    // and the adapters can read it with the same get(0) chain. Only the items are
                    // copied; the wrapper's group name and id stay unset. Example: groups A with 3
                    // items and B with 2 give two wrappers holding 3 and 2 items.
                    ItemGroupList itemGroupz = new ItemGroupList();
                    itemGroupz.val = new ArrayList<>();
                    itemGroupz.val.add(new ItemGroupList.ValBean());
                    itemGroupz.val.get(0).itemGroupList = new ArrayList<>();
                    itemGroupz.val.get(0).itemGroupList.add(new ItemGroupList.ItemGroupListBean());
                    itemGroupz.val.get(0).itemGroupList.get(0).item = new ArrayList<>();
                    itemGroupz.val.get(0).itemGroupList.get(0).item.addAll(itemBeans);

                    itemGroupLists.add(itemGroupz);
                }

                // The caller's group list, the new wrappers, the flag and the server's completion
                // status from the first ValBean go to the model in one call.
                model.showProjectGroups(groupList, itemGroupLists, pCheckItemId,
                        itemGroupList.val.get(0).currentCompleteStatus);
            }

            @Override
            protected void complete() {
                super.complete();
                // complete closes the dialog that was opened at the start of this method.
                activity.dismissOrdinaryDialog();
            }
        }, activity);
    }

    /**
     * 显示特定的项目
     */
    @Override
    public void loadProjects(String groupName, final boolean pCheckItemId) {
        // Reads the model's per-group wrappers, as built in loadGroupItems.
        List<ItemGroupList> groupList = model.getGroupList();
        if (!pCheckItemId) {
            for (int i = 0; i < groupList.size(); i++) {
                // A group is matched by the groupId of its first item, so every wrapper must hold
                // at least one item; the first match is shown and the search stops.
                String id = groupList.get(i).val.get(0).itemGroupList.get(0).item.get(0).groupId;
                if (groupName.equals(id)) {
                    view.showItemGroup(groupList.get(i));
                    break;
                }
            }
        } else {
            // In this mode all groups are flattened into one wrapper with empty name and id.
            // Example: groups of 3 and 2 items give a single list of 5, in group order.
            ItemGroupList item = new ItemGroupList();
            item.val = new ArrayList<>();
            item.val.add(new ItemGroupList.ValBean());
            item.val.get(0).itemGroupList = new ArrayList<>();
            item.val.get(0).itemGroupList.add(new ItemGroupList.ItemGroupListBean());
            item.val.get(0).itemGroupList.get(0).name = "";
            item.val.get(0).itemGroupList.get(0).id = "";
            item.val.get(0).itemGroupList.get(0).item = new ArrayList<>();

            for (int i = 0; i < groupList.size(); i++) {
                List<ItemGroupList.ItemBean> itemList = groupList.get(i).val.get(0).itemGroupList.get(0).item;
                for (int m = 0; m < itemList.size(); m++) {
                    item.val.get(0).itemGroupList.get(0).item.add(itemList.get(m));
                }
            }
            // The activity stores the flattened list before the view shows it.
            activity.setAllItems(item);
            view.showItemGroup(item);
        }
    }

    /**
     * 设置项目选中状态
     */
    @Override
    public void setItemSelected(boolean pCheckItemId, String position) {
        // Selection state is kept only by the model; this call just forwards.
        model.setItemSelected(pCheckItemId, position);
    }

    /**
     * 获取已经选中项目
     */
    @Override
    public List<String> getSelectedIds() {
        return model.getSelectedIds();
    }

    /**
     * 提交选中项目
     */
    public void submitProjectSet(List<String> selectedIds) {
        // Each selected id becomes a map with a 1-based seq. For ids [x, y] the entries get seq
        // "1" and "2" in list order, because i + 1 is added as an int before it is joined to the
        // string.
        final List<Map<String, String>> lists = new ArrayList<>();
        for (int i = 0; i < selectedIds.size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("seq", i + 1 + "");
            map.put("", selectedIds.get(i));
            lists.add(map);
        }
        Gson gson = new Gson();
        // The whole list is serialised by Gson and sent as one JSON string.
        RxHttpRequests.loadHomeProjectSet(gson.toJson(lists), new ResponseObserver<HomeProjectSetResponse>() {
            @Override
            protected void onSuccess(HomeProjectSetResponse response) {
                handleSubmit(response);
            }

            @Override
            protected void complete() {
                super.complete();
                // The screen is closed from complete rather than onSuccess, so closing does not
                // depend on the response body.
                activity.finish();
            }

            protected void handleSubmit(HomeProjectSetResponse response) {
            }
        }, activity);
    }

    /**
     * 设置项目选中状态
     */
    @Override
    public void setItemChecked(String position, String pItemId, int pChildPosition, boolean pCheckItemId) {
        model.setItemChecked(position, pItemId, pChildPosition, pCheckItemId);
    }

    /**
     * 加载筛选数据
     */
    public void loadFilterData(String pCheckItemId, final boolean TipPrice,
                               final ProjectGroupResponse groupList) {
        // Here pCheckItemId is the filter JSON string. It is logged, parsed into a
        // FilterInputModel for the activity and also sent unchanged as the request body.
        LogUtils.log(pCheckItemId);
        FilterInputModel filterInputModel = JsonUtils.fromJson(pCheckItemId, FilterInputModel.class);
        activity.setFilterInputModel(filterInputModel);

        RxHttpRequests.loadItemGroupsJson(pCheckItemId, new ResponseObserver<ItemGroupList>() {
            @Override
            protected void onSuccess(ItemGroupList itemSearch) {
                handleItemGroupList(itemSearch);
            }

            protected void handleItemGroupList(ItemGroupList itemSearch) {
                // items is a new response whose val list holds the same elements as groupList.
                // Adding to or clearing this list leaves the caller's list alone, but the elements
                // are shared.
                ProjectGroupResponse items = new ProjectGroupResponse();
                items.setVal(new ArrayList<>());

                List<ItemGroupList> itemSearchBeans = new ArrayList<>();
                items.getVal().clear();
                items.getVal().addAll(groupList.getVal());

                // A missing or empty val leaves itemSearchBeans empty instead of failing.
                if (itemSearch.val != null && itemSearch.val.size() > 0) {
                    List<ItemGroupList.ItemGroupListBean> itemList = itemSearch.val.get(0).itemGroupList;
                    for (int i = 0; i < itemList.size(); i++) {
                        // One wrapper per returned group, carrying that group's name and id.
                        ItemGroupList itemSearchBean = new ItemGroupList();
                        itemSearchBean.val = new ArrayList<>();
                        ItemGroupList.ValBean itemBean = new ItemGroupList.ValBean();
                        ItemGroupList.ItemGroupListBean itemGroupBean = new ItemGroupList.ItemGroupListBean();
                        itemGroupBean.item = new ArrayList<>();

                        itemSearchBean.val.add(itemBean);
                        itemSearchBean.val.get(0).itemGroupList = new ArrayList<>();
                        itemSearchBean.val.get(0).itemGroupList.add(itemGroupBean);
                        itemSearchBean.val.get(0).itemGroupList.get(0).name = itemList.get(i).name;
                        itemSearchBean.val.get(0).itemGroupList.get(0).id = itemList.get(i).id;

                        List<ItemGroupList.ItemBean> item = itemList.get(i).item;
                        for (int j = 0; j < item.size(); j++) {
                            ItemGroupList.ItemBean searchBean = item.get(j);
                            // Items and their tags are copied field by field into new beans, so
                            // wrappers share no item objects with the response. Fields not
                            // assigned here, such as checked, are not carried over. Each item's
                            // ItemTaglist must be non-null.
                            ItemGroupList.ItemBean iBean = new ItemGroupList.ItemBean();
                            iBean.groupId = searchBean.groupId;
                            iBean.companyUniqueCode = searchBean.companyUniqueCode;
                            iBean.currentPrice = searchBean.currentPrice;
                            iBean.iconUrl = searchBean.iconUrl;
                            iBean.iconUrl2 = searchBean.iconUrl2;
                            iBean.iconUrl3 = searchBean.iconUrl3;
                            iBean.name = searchBean.name;
                            iBean.id = searchBean.id;
                            iBean.ItemTaglist = new ArrayList<>();
                            for (int k = 0; k < searchBean.ItemTaglist.size(); k++) {
                                ItemGroupList.ItemTaglistBean tagBean = searchBean.ItemTaglist.get(k);
                                ItemGroupList.ItemTaglistBean bean = new ItemGroupList.ItemTaglistBean();
                                bean.id = tagBean.id;
                                bean.name = tagBean.name;

                                iBean.ItemTaglist.add(bean);
                            }
                            itemSearchBean.val.get(0).itemGroupList.get(0).item.add(iBean);
                        }
                        itemSearchBean.val.add(itemBean);
                        itemSearchBeans.add(itemSearchBean);
                    }
                }
                // When TipPrice is true the results are merged into the activity's flat list. When
                // it is false, loadGroupItems is called with an empty group id, the group copy and
                // false as its flag.
                if (TipPrice) {//TipPrice表示加载下一页商品
                    mergeFilterData(itemSearchBeans);
                } else {
                    loadGroupItems("", items, itemSearchBeans, TipPrice);
                }
            }

            @Override
            protected void onCodeErr(String err) {
                super.onCodeErr(err);
                ToastUtils.showShort(err);

                // On a server error code the same copy of the groups is built, so the screen can
                // still show groups with no items, or an empty filter result in next-page mode.
                ProjectGroupResponse items = new ProjectGroupResponse();
                items.setVal(new ArrayList<>());
                items.getVal().clear();
                items.getVal().addAll(groupList.getVal());

                if (!TipPrice) {
                    model.showProjectGroups(items, new ArrayList<ItemGroupList>(),
                            TipPrice, "");
                } else {
                    activity.showFilterResult(new ItemGroupList());
                }
            }

            @Override
            protected void complete() {
                super.complete();
                // Closes the dialog that loadGroups opened before this request.
                activity.dismissOrdinaryDialog();
            }
        }, activity);
    }

    /**
     * 当搜索返回空数据时
     */
    @Override
    public void onEmptyFilter() {
        // An empty search falls back to the model's current group.
        view.showItemGroup(model.getCurrentGroup());
    }

    /**
     * 列表分组
     */
    @Override
    public List<ItemGroupList> getGroupList() {
        // Reads the activity's list, while loadProjects reads the model's.
        return activity.getGroupList();
    }

    /**
     * 合并下一页数据
     */
    private void mergeFilterData(List<ItemGroupList> itemGroupList) {
        // current is read only for the log lines below.
        List<ItemGroupList> current = activity.getGroupList();
        Log.i("ProjectManagerPresenter", "setFilterData111: " + itemGroupList);
        Log.i("ProjectManagerPresenter", "setFilterData222: " + current);

        // A flat wrapper with empty name and id, shaped like the one loadProjects builds.
        ItemGroupList newGroup = new ItemGroupList();
        newGroup.val = new ArrayList<>();
        newGroup.val.add(new ItemGroupList.ValBean());
        newGroup.val.get(0).itemGroupList = new ArrayList<>();
        newGroup.val.get(0).itemGroupList.add(new ItemGroupList.ItemGroupListBean());
        newGroup.val.get(0).itemGroupList.get(0).name = "";
        newGroup.val.get(0).itemGroupList.get(0).id = "";
        newGroup.val.get(0).itemGroupList.get(0).item = new ArrayList<>();

        for (int i = 0; i < itemGroupList.size(); i++) {
            ItemGroupList itemGroup = itemGroupList.get(i);
            // Wrappers from loadFilterData each hold one ItemGroupListBean, so this loop runs once
            // per wrapper and appends that bean's items. Example: page wrappers of 4 and 1 items
            // give a flat list of 5.
            for (int n = 0; n < itemGroup.val.get(0).itemGroupList.size(); n++) {
                List<ItemGroupList.ItemBean> item = itemGroup.val.get(0).itemGroupList.get(0).item;
                newGroup.val.get(0).itemGroupList.get(0).item.addAll(item);
            }
        }

        // The merged list goes straight to the activity, not through the model.
        activity.showFilterResult(newGroup);

        Log.i("ProjectManagerPresenter", "setFilterData333: " + newGroup);
    }
}
