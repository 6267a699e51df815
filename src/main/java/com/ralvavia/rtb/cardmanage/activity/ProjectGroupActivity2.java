/*
 * Fetches the item groups, with the last filter or a filter that matches everything, and flattens
 * every group's items into one list. It then shows that list, or the placeholder view when the
 * list is empty. selectedItemId links the pick across reloads: it starts from "ITEM_ID", is
 * updated on each tap, and after each reply is used to find the chosen item again. The search taps
 * open FilterProjectActivity with the previous filter input. A filter that comes back reloads the
 * list and is kept so that refreshNet can repeat it.
 */
package com.ralvavia.rtb.cardmanage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.billing.activity.FilterProjectActivity;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.cardmanage.model.ProjectDataRequest;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 计次卡选择适用项目：all items of every group in one list, one of which can be picked. "ITEM_ID"
 * marks the current item. 确定 returns the pick as EXTRA_PROJECT (a ProjectDataRequest holding the
 * group id and the one item's id and name).
 */
public class ProjectGroupActivity2 extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rc_list)
    RecyclerView rc_list;
    @BindView(R.id.iv_default_image)
    ImageView iv_default_image;
    @BindView(R.id.inclued_default)
    View inclued_default;
    @BindView(R.id.tv_default_text)
    TextView tv_default_text;

    /**
     * 默认的过滤条件，全部
     */
    private static final String DEFAULT_FILTER_JSON = "{\"LowPrice\":\"\",\"HighPrice\":\"\",\"BsmTag\":[{\"id\":\"\"}]}";

    /**
     * Refilled on each successful reply; the adapter reads it directly.
     */
    private final ArrayList<ProjectChildData.ProjectParent.ProjectChild> items = new ArrayList<>();
    private ItemAdapter adapter;
    /**
     * Id of the pick. It is kept so that a reload can find the matching item in the new list.
     */
    private String selectedItemId;
    /**
     * Points into items. The adapter compares rows to it by reference, so it must be reset
     * whenever items is refilled.
     */
    private ProjectChildData.ProjectParent.ProjectChild selectedItem;
    /**
     * Null until a filter has been applied; sent back to the filter page so that page can show the
     * earlier input.
     */
    private FilterInputModel filterInput;
    /**
     * Last filter JSON returned by the filter page; refreshNet reloads with it.
     */
    private String filterJson;

    @Override
    protected void handleIntent(Intent intent) {
        selectedItemId = intent.getStringExtra("ITEM_ID");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_project_group2;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        adapter = new ItemAdapter();
        rc_list.setLayoutManager(new LinearLayoutManager(this));
        rc_list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // A null filter makes loadItems fall back to DEFAULT_FILTER_JSON.
        loadItems(null);
    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadItems(filterJson);
    }

    /**
     * @param filterJson filter from FilterProjectActivity; null loads every item
     */
    private void loadItems(String filterJson) {
        dialogAppLoading.show();
        // Both null and an empty filter are replaced by the default filter JSON.
        ApiClient.getInstance().getProjectChildData(TextUtils.isEmpty(filterJson) ? DEFAULT_FILTER_JSON : filterJson, new Callback<ProjectChildData>() {
            @Override
            public void onResponse(Call<ProjectChildData> call, Response<ProjectChildData> response) {
                // Dismissed before the isFinishing check, so the dialog is closed even when the
                // screen is going away.
                dialogAppLoading.dismiss();
                if (isFinishing()) {
                    return;
                }
                // Items and pick are cleared before the refill, so the pick can only point into
                // the new list.
                items.clear();
                selectedItem = null;
                // A null body, or a null val, leaves the list empty, and the placeholder is shown.
                ProjectChildData data = response.body();
                if (data != null && data.getVal() != null) {
                    for (ProjectChildData.ProjectParent parent : data.getVal()) {
                        // A group without an item list adds nothing.
                        if (parent.getItem() == null) {
                            continue;
                        }
                        for (ProjectChildData.ProjectParent.ProjectChild child : parent.getItem()) {
                            items.add(child);
                            // The item chosen before stays chosen when it is still listed.
                            if (child.getId() != null && child.getId().equals(selectedItemId)) {
                                selectedItem = child;
                            }
                        }
                    }
                }
                showItems();
            }

            @Override
            public void onFailure(Call<ProjectChildData> call, Throwable t) {
                // On failure the previous items and pick are kept; the list is only redrawn.
                dialogAppLoading.dismiss();
                if (!isFinishing()) {
                    showItems();
                }
            }
        });
    }

    private void showItems() {
        // An empty list shows the placeholder and hides the list; otherwise it is the other way
        // round.
        inclued_default.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        rc_list.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_sure, R.id.tv_search, R.id.base_customer_search_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                Intent result = new Intent();
                // Nothing picked leaves the extra out, so the caller keeps its item.
                if (selectedItem != null) {
                    // The request holds one group id, plus one-element lists of item ids and names
                    // for the single pick.
                    ProjectDataRequest request = new ProjectDataRequest();
                    request.setGroupId(selectedItem.getGroupId());
                    ArrayList<String> ids = new ArrayList<>();
                    ids.add(selectedItem.getId());
                    request.setChildList(ids);
                    ArrayList<String> names = new ArrayList<>();
                    names.add(selectedItem.getName());
                    request.setChildNameList(names);
                    result.putExtra("EXTRA_PROJECT", request);
                }
                // RESULT_OK is set even when nothing is picked; only the extra is missing then.
                setResult(RESULT_OK, result);
                finish();
                break;
            case R.id.tv_search:
            case R.id.base_customer_search_text:
                Intent filter = new Intent(this, FilterProjectActivity.class);
                // The last filter input is sent so the filter page shows what was entered before.
                filter.putExtra("EXTRA_FILTER_INPUT_MODEL", filterInput);
                // Request code 100 is the one onActivityResult checks.
                startActivityForResult(filter, 100);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result keeps the current filter and list.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            filterJson = data.getStringExtra("filterValue");
            filterInput = JsonUtils.fromJson(filterJson, FilterInputModel.class);
            // The list is reloaded with the new filter. On success the pick is searched for by its
            // id again.
            loadItems(filterJson);
        }
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.cardmanage_select_project);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle();
    }

    /**
     * Single choice: a tap makes that item the pick.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_manage_select, parent, false));
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            ProjectChildData.ProjectParent.ProjectChild item = items.get(position);
            holder.nameText.setText(item.getName());
            // The price is shown with a "¥" prefix after DecimalUtils formats it to two decimals.
            holder.priceText.setText("¥" + DecimalUtils.toTwoDecimalString(item.getCurrentPrice()));
            // Compared by reference, so only the object currently held in selectedItem shows as
            // checked.
            holder.checkBox.setChecked(item == selectedItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // The holder's current position is read at tap time, because the bound
                    // position can be stale after the list changes. NO_POSITION during removal
                    // ignores the tap.
                    int current = holder.getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) {
                        selectedItem = items.get(current);
                        // The id is stored as well, so the pick survives a later reload.
                        selectedItemId = selectedItem.getId();
                        // Every row is redrawn, which unchecks the row picked before.
                        notifyDataSetChanged();
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView priceText;
        CheckBox checkBox;

        ItemViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_card_name);
            priceText = itemView.findViewById(R.id.tv_project_price);
            checkBox = itemView.findViewById(R.id.ck_select);
        }
    }
}
