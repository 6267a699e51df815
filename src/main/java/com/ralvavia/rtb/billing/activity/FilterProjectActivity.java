/*
 * Shows project filter options, a price range and a grid of tags fetched from "/bsm/v2/bsmtag",
 * then returns the chosen filter as a JSON string. Tags load once on creation, and only the first
 * nine are shown until "load more" swaps in the full list. A FilterInputModel from the intent
 * restores the previous prices and marks its tags as selected. Selection lives on the Tag objects
 * through setClick and isClick, and visibleTags holds the same objects as allTags. On confirm, the
 * activity scans allTags and returns "filterValue" with RESULT_OK.
 */
package com.ralvavia.rtb.billing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.billing.adapter.ProjectTagAdapter;
import com.ralvavia.rtb.billing.model.FilterInputModel;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.project.model.ProjectTagsModel;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilterProjectActivity extends Activity {
    GridView tagGridView;
    TextView loadMoreView;
    View hideFilterView;
    Button resetButton;
    Button sureButton;
    EditText lowPriceEdit;
    EditText highPriceEdit;
    private ProjectTagAdapter tagAdapter;

    /**
     * 通过 Intent 传入的筛选参数
     */
    private FilterInputModel filterInput;


    /**
     * Stays null until a successful load; it then holds either the first nine tags or the whole
     * list, always as the same objects found in allTags.
     */
    private ArrayList<ProjectTagsModel.Tag> visibleTags;
    /**
     * Starts empty so the reset and confirm loops work before the tags arrive; a successful load
     * replaces it with the server's list.
     */
    private ArrayList<ProjectTagsModel.Tag> allTags = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_layout_filter_project);
        initViews();
        // Tags load after initViews because the response callback writes into the views and reads
        // filterInput.
        loadTags();
    }

    protected void initViews() {

        filterInput = (FilterInputModel) getIntent().getSerializableExtra
                ("EXTRA_FILTER_INPUT_MODEL");

        tagGridView = (GridView) findViewById(R.id.gv_tags);
        loadMoreView = (TextView) findViewById(R.id.tv_load_more);
        hideFilterView = findViewById(R.id.hide_filter);
        resetButton = (Button) findViewById(R.id.btn_reset);
        sureButton = (Button) findViewById(R.id.btn_sure);
        lowPriceEdit = (EditText) findViewById(R.id.et_low_price);
        highPriceEdit = (EditText) findViewById(R.id.et_high_price);

        loadMoreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadMoreView.setVisibility(View.GONE);
                // Switches the grid to the full list with a fresh adapter and hides the button, so
                // it can be used only once.
                visibleTags = allTags;
                tagAdapter = new ProjectTagAdapter(FilterProjectActivity.this, visibleTags);
                tagGridView.setAdapter(tagAdapter);
            }
        });

        hideFilterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lowPriceEdit.setText("");
                highPriceEdit.setText("");
                // Clears selection on every tag, including those not currently shown.
                for (ProjectTagsModel.Tag tag : allTags) {
                    tag.setClick(false);
                }
                // Before a successful load there is no grid content to refresh, so only the price
                // fields are cleared.
                if (visibleTags == null) {
                    return;
                }
                // A new adapter over the same list makes the grid redraw with every tag
                // unselected.
                tagAdapter = new ProjectTagAdapter(FilterProjectActivity.this, visibleTags);
                tagGridView.setAdapter(tagAdapter);
                tagAdapter.notifyDataSetChanged();
            }
        });
        sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    JSONArray tags = new JSONArray();
                    // Scanning allTags rather than visibleTags counts selected tags that sit
                    // beyond the first nine and are not on screen.
                    for (ProjectTagsModel.Tag tag : allTags) {
                        if (tag.isClick()) {
                            JSONObject jObj = new JSONObject();
                            jObj.put("id", tag.getId());
                            tags.put(jObj);
                        }
                    }
                    // With nothing selected, BsmTag carries one entry with an empty id, e.g.
                    // {"LowPrice":"","HighPrice":"","BsmTag":[{"id":""}]}; prices are sent as the
                    // raw text typed.
                    if (tags.length() == 0) {
                        JSONObject jObj = new JSONObject();
                        jObj.put("id", "");
                        tags.put(jObj);
                    }
                    JSONObject param = new JSONObject();
                    param.put("LowPrice", lowPriceEdit.getText().toString());
                    param.put("HighPrice", highPriceEdit.getText().toString());
                    param.put("BsmTag", tags);

                    Intent intent = new Intent();
                    intent.putExtra("filterValue", param.toString());
                    setResult(RESULT_OK,intent);
                    finish();
                } catch (JSONException e) {
                    // If the JSON cannot be built, no result is set and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }

    protected void loadTags() {
        String api = RtbApplication.getInstance().getHostUrl() + "/bsm/v2/bsmtag";
        HttpHelper.request(api, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                //do nothing
            }

            @Override
            public void onSuccess(String json) {
                ResponseModel response = JsonUtils.fromJson(json, ResponseModel.class);
                // A ret other than "0" hides load-more and shows the server message, leaving the
                // grid empty.
                if (!"0".equals(response.getRet())) {
                    loadMoreView.setVisibility(View.GONE);
                    ToastUtils.showShort(FilterProjectActivity.this, response.getMsg());
                } else {
                    // This local ProjectTagsModel shadows the allTags field, so the next line
                    // assigns the field through the qualified FilterProjectActivity.this.
                    ProjectTagsModel allTags = JsonUtils.fromJson(json, ProjectTagsModel.class);
                    FilterProjectActivity.this.allTags = allTags.getVal();
                    visibleTags = new ArrayList<>();
                    // With more than nine tags, e.g. twelve, the first nine are shown and
                    // load-more appears; nine or fewer share the full list directly.
                    if (allTags.getVal().size() > 9) {
                        loadMoreView.setVisibility(View.VISIBLE);
                        for (int i = 0; i < 9; i++) {
                            visibleTags.add(allTags.getVal().get(i));
                        }
                    } else {
                        loadMoreView.setVisibility(View.GONE);
                        visibleTags = allTags.getVal();
                    }

                    if (filterInput != null) {
                        //为上次的筛选项赋值
                        lowPriceEdit.setText(filterInput.getLowPrice());
                        highPriceEdit.setText(filterInput.getHighPrice());
                        // Each previously chosen tag id is compared against every loaded tag, and
                        // matches are flagged before the adapter is created; ids no longer
                        // returned by the server are ignored.
                        for (int i = 0, x = filterInput.getBsmTag().size(); i < x; i++) {
                            for (int j = 0, y = allTags.getVal().size(); j < y; j++) {
                                if (filterInput.getBsmTag().get(i).getId().equals(allTags.getVal().get(j)
                                        .getId())) {
                                    allTags.getVal().get(j).setClick(true);
                                    LogUtils.log("TZLS", "mFilterInputModel");
                                }
                            }
                        }
                    }
                    tagAdapter = new ProjectTagAdapter(FilterProjectActivity.this, visibleTags);
                    tagGridView.setAdapter(tagAdapter);
                    // An empty tag list leaves nothing to expand, so load-more is hidden.
                    if (allTags.getVal().size() <= 0) {
                        loadMoreView.setVisibility(View.GONE);
                    }
                }
            }
        }, this);

    }
}
