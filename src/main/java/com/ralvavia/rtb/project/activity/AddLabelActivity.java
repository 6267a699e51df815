/*
 * Lets the user pick at most three tags for a project and returns them to the caller. Tags come
 * from the starting intent, from text typed into tagInput, or from the server list shown in
 * tagGrid. Each one goes through addTagView, which adds a TextView to tagContainer and a {name,
 * id} entry to selectedTags at the same position. Saving posts the names shown in tagContainer and
 * finishes with result code 10. The result is the server's returned tag list, or an empty list
 * when nothing was chosen.
 */
package com.ralvavia.rtb.project.activity;

import android.content.Intent;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.project.adapter.ProjectTagAdapter;
import com.ralvavia.rtb.project.model.AddTagsResultModel;
import com.ralvavia.rtb.project.model.ProjectTagsModel;
import com.ralvavia.rtb.util.InputFilterFactory;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogMessage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddLabelActivity extends BaseWithTitleBarActivity implements View.OnClickListener {

    private EditText tagInput;
    private Button saveButton;
    /**
     * Mirrors the tag views in tagContainer, so entry i holds the name and id of child i.
     * addTagView caps it at three, and its length decides whether tagInput is shown.
     */
    private JSONArray selectedTags = new JSONArray();
    /**
     * Supplies ids for typed tags; it is pre-incremented, so the first typed tag gets id "1".
     */
    private int tagCounter = 0;
    private GridView tagGrid;
    private LinearLayout tagContainer;
    private LinearLayout focusLayout;
    /**
     * Holds the tags passed in under "tags"; initViews draws each of them, so handleIntent must
     * set this first.
     */
    private ArrayList<AddTagsResultModel.TagItem> tagItems = new ArrayList<>();

    /**
     * 提交标签
     */
    private void submitTags() {
        JSONArray tagArray = new JSONArray();
        try {
            // Stops before the last child, which addTagView keeps at the end and which is not a
            // tag. The "×" that bindTagClick appends to a selected tag is stripped, so only the
            // name is sent.
            for (int i = 0; i < tagContainer.getChildCount() - 1; i++) {
                View childView = tagContainer.getChildAt(i);
                if (childView instanceof TextView) {
                    JSONObject tag = new JSONObject();
                    tag.put("name", ((TextView) childView).getText().toString().replace("×", ""));
                    tagArray.put(tag);
                }
            }
            for (int i = 0; i < selectedTags.length(); i++) {
                JSONObject tag = (JSONObject) selectedTags.get(i);
            }

            // Pending text longer than 6, as ObjectUtils.getCharLength counts it, aborts the save
            // with a dialog, even when the input is hidden.
            if (ObjectUtils.getCharLength(tagInput.getText().toString()) > 6) {
                new DialogMessage(this).setContent(getResources().getString(R.string.tag_invalid)).show();
                return;
            }
            // Uncommitted text still in a visible input is sent as one more tag, unless it is
            // empty or the literal "+标签".
            if (tagInput.getVisibility() == View.VISIBLE && !"+标签".equals(tagInput.getText().toString()) && !ObjectUtils.isEmpty(tagInput.getText().toString())) {
                JSONObject tag = new JSONObject();
                tag.put("name", tagInput.getText().toString());
                tagArray.put(tag);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // With nothing to save, returns an empty list under "tags" with result code 10 and makes
        // no server call.
        if (tagArray.length() <= 0) {
            Intent intent = new Intent();
            intent.putExtra("tags", new ArrayList());
            setResult(10, intent);
            finish();
            return;
        }
        // The body is a JSON array of {"name": ...} objects. Only when ret is "0" does the screen
        // finish, returning the parsed val as the new tag list; any other ret shows the server's
        // msg and keeps the screen open.
        HttpHelper.post(RtbApplication.getInstance().getHostUrl() + "/bsm/v2/bsmtag", tagArray.toString(), this, new ResponseCallback() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String result) {

                ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                if ("0".equals(responseModel.getRet())) {
                    AddTagsResultModel model = JsonUtils.fromJson(result, AddTagsResultModel.class);
                    Intent intent = new Intent();
                    intent.putExtra("tags", model.getVal());
                    setResult(10, intent);
                    finish();
                } else {
                    ToastUtils.showToast(AddLabelActivity.this, responseModel.getMsg());
                }
            }
        });

    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }


    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {

        tagItems = (ArrayList<AddTagsResultModel.TagItem>) intent.getSerializableExtra("tags");
    }

    @Override
    protected void initViews() {
        super.initViews();
        findViewById(R.id.container_label).setOnClickListener(this);
        focusLayout = (LinearLayout) findViewById(R.id.ll_focus);
        tagContainer = (LinearLayout) findViewById(R.id.ll_labels_current_project);
        tagInput = (EditText) findViewById(R.id.et_add_project_label);
        tagGrid = (GridView) findViewById(R.id.all_projectLabel);
        saveButton = (Button) findViewById(R.id.btn_save_tags);
        // Caps typed input at 6 characters and applies the emoji and special-character filters
        // from InputFilterFactory; isValidTag checks the limits again when a tag is committed.
        tagInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6), InputFilterFactory.emojiFilter(), InputFilterFactory.specialCharFilter()});

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitTags();
            }
        });
        tagInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next and Done both commit the typed text as a tag with a new counter id.
                // Returning false leaves the action unconsumed, so the default IME handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                    String tag = tagInput.getText().toString();
                    if (isValidTag(tag)) {
                        addTagView(tag, ++tagCounter + "");
                        tagInput.setText("");
                    }
                }
                return false;
            }
        });

        // Both focus changes clear the text, so text not yet committed is dropped. The "+标签" hint
        // shows only while the field is unfocused.
        tagInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tagInput.setHint("    ");
                    tagInput.setText("");

                    InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    mgr.showSoftInput(tagInput, 0);
                } else {
                    tagInput.setHint("+标签");
                    tagInput.setText("");
                    hideKeyboard();
                }
            }
        });
        // Passed-in tags also go through addTagView, so if more than three arrive only the first
        // three are kept.
        if (tagItems.size() > 0) {
            for (AddTagsResultModel.TagItem item : tagItems) {
                addTagView(item.getName(), item.getId() + "");
            }
        }
    }

    @Override
    protected void loadData() {
        //加载其他的标签
        String url = RtbApplication.getInstance().getHostUrl() + "/bsm/v2/bsmtag";
        // Loads the full tag list with a GET on the same endpoint that saving posts to, and fills
        // tagGrid from it; onError does nothing.
        HttpHelper.get(url, new ResponseCallback() {
            @Override
            public void onError(String msg) {

            }

            @Override
            public void onSuccess(String result) {
                ResponseModel responseModel = JsonUtils.fromJson(result, ResponseModel.class);
                if ("0".equals(responseModel.getRet())) {
                    //标签加载成功，加载到适配器中
                    ProjectTagsModel model = JsonUtils.fromJson(result, ProjectTagsModel.class);
                    final ProjectTagAdapter tagAdapter = new ProjectTagAdapter(AddLabelActivity.this, model.getVal());
                    tagGrid.setAdapter(tagAdapter);
                    tagGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // Grid picks keep their server id; the check matches addTagView's
                            // limit of three.
                            if (selectedTags.length() < 3) {
                                ProjectTagsModel.Tag tag = tagAdapter.getTag(position);
                                addTagView(tag.getName(), tag.getId());
                            }
                        }
                    });
                }
            }
        }, this);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_add_label;
    }

    @Override
    protected String getTitleName() {
        return "添加标签";
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    private void bindTagClick(final TextView tagView) {
        tagView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view's tag holds its selected flag, which addTagView starts as false.
                boolean selected = (boolean) tagView.getTag();
                try {
                    if (selected) {
                        // 从父视图移除this
                        int index = tagContainer.indexOfChild(tagView);
                        tagContainer.removeView(tagView);
                        // Removes the entry at the view's position, since entries and views share
                        // the same order.
                        if (index >= 0 && index < selectedTags.length()) {
                            selectedTags.remove(index);
                        }

                    } else {
                        // A first click marks the tag selected with a "×" suffix and highlight,
                        // then resets every tag with a different name to the plain, unselected
                        // style. Other tags are found by position, which relies on child i
                        // matching entry i.
                        tagView.setTag(true);
                        tagView.setText(tagView.getText().toString() + "×");
                        tagView.setBackgroundResource(R.drawable.project_set_type_shape_click);
                        tagView.setTextColor(getResources().getColor(R.color.white));
                        for (int i = 0; i < selectedTags.length(); i++) {
                            JSONObject j = (JSONObject) selectedTags.get(i);
                            String temp = j.getString("name");
                            if (!temp.equals(tagView.getText().toString().replace("×", "").toString())) {
                                TextView tempTextView = (TextView) tagContainer.getChildAt(i);
                                tempTextView.setBackgroundResource(R.drawable.project_set_type_shape);
                                tempTextView.setText(temp);
                                tempTextView.setTag(false);
                                tempTextView.setTextColor(getResources().getColor(R.color.btn_message));
                            }
                        }
                    }
                    // Shows the input again once fewer than three tags remain.
                    if (selectedTags.length() >= 3) {
                        tagInput.setVisibility(View.GONE);
                    } else {
                        tagInput.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // 添加标签视图
    private void addTagView(String tag, String tagId) {
        try {
            // The call is ignored when three tags are already present; for example, if four tags
            // are passed in, the fourth adds nothing.
            if (selectedTags.length() <= 2) {
                JSONObject t = new JSONObject();
                t.put("name", tag);
                t.put("id", tagId);
                TextView tagView = new TextView(this);
                // getInt parses the id string; a non-numeric id throws JSONException, which is
                // caught below, so that tag is not added.
                tagView.setId(t.getInt("id"));
                tagView.setBackgroundResource(R.drawable.project_set_type_shape);
                tagView.setTextColor(getResources().getColor(R.color.btn_message));
                tagView.setPadding(10, 5, 10, 5);
                tagView.setTag(false);
                tagView.setText(tag);
                // Uses a fixed 170 by 80 pixel box, and long names are cut to one line with an
                // ellipsis.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(170, 80);
                params.rightMargin = getResources().getDimensionPixelOffset(R.dimen.x10);
                tagView.setGravity(Gravity.CENTER);
                tagView.setLayoutParams(params);
                tagView.setSingleLine(true);
                tagView.setEllipsize(TextUtils.TruncateAt.END);
                // Inserts before the container's last child, so that child stays at the end and
                // tags keep their insertion order.
                tagContainer.addView(tagView, tagContainer.getChildCount() - 1);
                bindTagClick(tagView);
                selectedTags.put(t);

                if (selectedTags.length() >= 3) {
                    tagInput.setVisibility(View.GONE);
                } else {
                    tagInput.setVisibility(View.VISIBLE);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {
        // A click on the label container commits the typed text the same way the keyboard action
        // does, then restores the "+标签" hint.
        switch (v.getId()) {
            case R.id.container_label:
                String tag = tagInput.getText().toString();
                if (isValidTag(tag)) {
                    addTagView(tag, ++tagCounter + "");
                    tagInput.setText("");
                    tagInput.setHint("+标签");
                }
                break;
        }
    }

    /**
     * 校验标签是合法
     */
    private boolean isValidTag(String tag) {
        // Returns true for the literal "+标签" and for non-empty text within 6 characters that has
        // no invalid characters. Empty text fails silently; the other failures show a dialog
        // saying why.
        boolean flag = false;
        DialogMessage dialogMessage = new DialogMessage(this);
        if ("+标签".equals(tag)) {
            flag = true;
        } else if (ObjectUtils.isEmpty(tag)) {
            return flag;
        } else if (ObjectUtils.getCharLength(tag) > 6) {
            dialogMessage.setContent(getResources().getString(R.string.tag_invalid)).show();
        } else if (ObjectUtils.containsInvalidChars(tag)) {
            dialogMessage.setContent(getResources().getString(R.string.tag_input_invalid)).show();
        } else {
            flag = true;
        }
        return flag;
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method manager reports that it is active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(tagInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
