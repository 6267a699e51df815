/*
 * Runs the screen for creating a project item or editing an existing one: category, name, price,
 * tags and up to three pictures, which are then saved to the server. handleIntent stores the
 * project id and class type, which initViews and loadData then read, so it must run before them.
 * In edit mode the item is fetched and its fields, tag chips and pictures are filled in. Tags come
 * back from the label screen. Newly picked pictures are shown at once and uploaded, and the
 * returned URLs go into three URL slots. Those slots and localFiles hold the same order, with
 * index 0 as the main picture. A full-screen pager previews the pictures and can delete one or
 * make it the main picture.
 */
package com.ralvavia.rtb.project.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.activity.CreateProjectListActivity;
import com.ralvavia.rtb.project.model.AddPicResultModel;
import com.ralvavia.rtb.project.model.AddTagsResultModel;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.project.model.ProjectItemModel;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;
import com.ralvavia.rtb.widget.dialog.chooseprojecttype.DialogChooseProjectType;
import com.ralvavia.rtb.widget.localalbum.AlbumViewPager;
import com.ralvavia.rtb.widget.localalbum.LocalAlbumDetail;
import com.ralvavia.rtb.widget.localalbum.LocalImageHelper;
import com.ralvavia.rtb.widget.localalbum.MatrixImageView;
import com.lzy.okgo.model.HttpParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑项目或新增项目
 */
public class EditProjectActivity extends BaseWithTitleBarActivity
        implements MatrixImageView.OnSingleTapListener, View.OnClickListener {

    /**
     * Header of the full-screen picture preview, holding the counter, back, delete and set-main
     * controls.
     */
    private RelativeLayout headerBar;
    /**
     * Scrollable form; it swaps visibility with pagerView whenever the preview opens or closes.
     */
    private ScrollView fieldsScrollView;
    /**
     * Category row; it opens the category dialog and is disabled in edit mode, so an existing
     * item's category cannot change here.
     */
    private NewAddTextView2 projectTypeView;
    private NewAddTextView2 projectNameView;
    /**
     * Price row whose text carries a "¥ " prefix; every reader strips the yen sign and whitespace
     * before using the number.
     */
    private NewAddTextView2 projectPriceView;
    /**
     * Row that opens the label screen to pick tags.
     */
    private RelativeLayout tagsLayout;

    /**
     * Add-picture button; refreshPicList re-adds its layout as the last child of picContent and
     * hides it once three pictures exist.
     */
    private ImageView addPicImage;
    private LinearLayout addPicLayout;
    /**
     * picContent holds one container per picture in localFiles order, followed by the add button,
     * so child i matches localFiles.get(i).
     */
    private LinearLayout tagContainer, picContent;// 标签的容器
    private TextView saveText;//保存信息

    /**
     * Hint shown instead of chips whenever the project has no tags.
     */
    private TextView hintText;
    /**
     * deleteImage and backImage sit in the preview header; deleting is based on the position shown
     * in the counter text.
     */
    private ImageView deleteImage, backImage;
    /**
     * photoCountText shows "current/total"; the delete and set-main handlers parse their position
     * back out of this text.
     */
    private TextView photoCountText, setMainPicText;
    private View pagerView;
    /**
     * Pager that shows localFiles full screen; a single tap on it closes the preview through
     * onSingleTap.
     */
    private AlbumViewPager albumPager;
    /**
     * Tags chosen for the project; sent to the label screen as an extra and replaced by the list
     * it returns.
     */
    private ArrayList<AddTagsResultModel.TagItem> tagItems = new ArrayList<AddTagsResultModel.TagItem>();
    /**
     * Array of {"id": "<tag id>"} objects sent as BsmTag on save; rebuilt whenever the tag list
     * changes.
     */
    private JSONArray tagsJson = new JSONArray();
    /**
     * Pictures in display order. Pictures loaded from the server carry only a web URL, while
     * picked pictures carry local URIs and a main-picture flag.
     */
    private List<LocalImageHelper.LocalFile> localFiles = new ArrayList<>();// 项目的图片

    /**
     * Pictures returned by the album picker for the current pick only; cleared once they are moved
     * into localFiles.
     */
    private ArrayList<LocalImageHelper.LocalFile> selectedFiles; //从手机中选择的相册的信息
    /**
     * Display options for local thumbnails through Universal Image Loader; built in loadData.
     */
    private DisplayImageOptions imageOptions;
    /**
     * Server URLs for the main, second and third picture slots, sent as IconUrl, IconUrl2 and
     * IconUrl3; null or empty marks a free slot.
     */
    private String mainIconUrl, secondIconUrl, thirdIconUrl;
    //用来标识项目item
    private String projectId;
    //用来获取项目的名称、价格等信息
    private ProjectChildData.ProjectParent.ProjectChild itemProject;
    /**
     * Formatted current price of the loaded item, set only by loadProjectDetail.
     */
    private String priceText;
    /**
     * "1" changes the title to the create wording and, after a create, opens the project list
     * instead of returning a result.
     */
    private String classType = "";//用来标识是从新增项目进入的，还是从保存之后的返回，跳转到新增页面

    /**
     * Index last chosen in the category dialog, passed back so the dialog opens on it again.
     */
    private int selectedTypeIndex;// 保存用户选择项目类目时位置，以便保存最后一次选择的item
    /**
     * Category group id from the dialog, sent as ItemGroupID when creating; nothing else in this
     * class sets it.
     */
    private String groupId;
    /**
     * Category label; validation needs it non-empty, and it is filled either by the dialog or from
     * the loaded item.
     */
    private String categoryName = "";//项目类型Item

    /**
     * Supplies the layout resource the base activity inflates.
     */
    @Override
    protected int initLayout() {
        return R.layout.activity_edit_project;
    }

    /**
     * Builds the thumbnail options and, only when an id came with the intent, fetches the item to
     * fill the form.
     */
    @Override
    protected void loadData() {
        // Memory cache only with RGB_565, which stores 2 bytes per pixel instead of 4 for
        // ARGB_8888; the launcher icon covers the loading, empty and failed states.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(false)
                .showImageOnLoading(R.mipmap.ic_launcher).showImageForEmptyUri(R.mipmap.ic_launcher).showImageOnFail(R.mipmap.ic_launcher)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new SimpleBitmapDisplayer())
                .build();
        //修改项目
        if (!ObjectUtils.isEmpty(projectId)) {
            loadProjectDetail();
        }
    }

    /**
     * Sets the guide flag from the intent before super.initViews() runs, so anything that method
     * reads from isShowGuide sees this intent's value; then looks up views and wires listeners.
     */
    @Override
    protected void initViews() {
        if (getIntent().getBooleanExtra("extraShowGuide", false)) {
            isShowGuide = true;
        } else {
            isShowGuide = false;
        }
        super.initViews();
        fieldsScrollView = (ScrollView) findViewById(R.id.sv_fields);
        projectTypeView = (NewAddTextView2) findViewById(R.id.tv_projecttype);
        projectNameView = (NewAddTextView2) findViewById(R.id.tv_projectname);
        projectPriceView = (NewAddTextView2) findViewById(R.id.tv_projectprice);
        tagsLayout = (RelativeLayout) findViewById(R.id.tv_projecttags);
        tagContainer = (LinearLayout) findViewById(R.id.ll_tag_container);

        picContent = (LinearLayout) findViewById(R.id.ll_pic_content);
        addPicLayout = (LinearLayout) findViewById(R.id.ll_add_pic);
        addPicImage = (ImageView) findViewById(R.id.iv_add_pic);
        albumPager = (AlbumViewPager) findViewById(R.id.albumviewpager);
        // The pager reports page changes to the counter listener, single taps to close the
        // preview, and clicks to onClick.
        albumPager.setOnPageChangeListener(pageChangeListener);
        albumPager.setOnSingleTapListener(this);
        albumPager.setOnClickListener(this);
        photoCountText = (TextView) findViewById(R.id.header_bar_photo_count);

        pagerView = findViewById(R.id.pagerview);
        deleteImage = (ImageView) findViewById(R.id.iv_delete);
        backImage = (ImageView) findViewById(R.id.header_bar_photo_back);
        setMainPicText = (TextView) findViewById(R.id.btn_set_main_pic);
        hintText = (TextView) findViewById(R.id.tv_hint);
        saveText = (TextView) findViewById(R.id.new_add_save);
        headerBar = (RelativeLayout) findViewById(R.id.album_item_header_bar);

        //价格输入框的监听
        projectPriceView.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Each edit is passed to ObjectUtils.formatPriceText together with the edit field, so
            // the text is reformatted as it is typed.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ObjectUtils.formatPriceText(s, projectPriceView.getEditText());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //价格输入框的外部操作
        projectPriceView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // When the keyboard's go, search, send, next or done key is pressed, the price is
            // completed to a decimal form.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        // Example: "¥ 25" becomes "25", which has no dot and at most 6 characters,
                        // so the field is set to "¥ 25.0". "¥ 25." ends with a dot and has at most
                        // 7 characters, so it becomes "¥ 25.0". "25.5" is left as is.
                        String price = projectPriceView.getTextValue().replaceAll("[¥\\s]", "");
                        if (!price.contains(".") && price.length() <= 6) {
                            //如果用户输入的字符串不规范，需要通过这一步修改完成
                            projectPriceView.setValue("¥ " + price + ".0");
                        } else if (price.endsWith(".") && price.length() <= 7) {
                            projectPriceView.setValue("¥ " + price + "0");
                        }
                        // Rewriting the value moves the cursor, so it is put back at the end of
                        // the text.
                        projectPriceView.getEditText().setSelection(projectPriceView.getTextValue().length());
                        break;
                }
                // Returning false leaves the action unconsumed, so the default keyboard behavior
                // for that key still runs.
                return false;
            }
        });
        saveText.setOnClickListener(this);
        setMainPicText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        //选择项目分类
        projectTypeView.setOnClickListener(new View.OnClickListener() {
            // Opens the category dialog on the previous choice; the callback stores the label, the
            // index and the group id.
            @Override
            public void onClick(View v) {
                DialogChooseProjectType dialogChooseProjectType = new DialogChooseProjectType(EditProjectActivity.this);
                dialogChooseProjectType.setSelectItem(selectedTypeIndex);
                dialogChooseProjectType.setChooseProjectType(new DialogChooseProjectType.OnDialogChooseProjectTypeListener() {

                    @Override
                    public void onDialogChooseProjectSelect(String selectedItem, int selItem, String groupId) {
                        projectTypeView.setValue(selectedItem);
                        selectedTypeIndex = selItem;
                        EditProjectActivity.this.groupId = groupId;
                        // categoryName is read back from the view after setValue, so it holds
                        // exactly what the row displays.
                        categoryName = projectTypeView.getTextValue();
                    }
                });
                dialogChooseProjectType.show();
            }
        });
        //点击添加标签跳转到添加标签的界面
        tagsLayout.setOnClickListener(new View.OnClickListener() {
            // Launches the label screen with request code 10. onActivityResult recognises its
            // reply by result code 10, not by this request code.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditProjectActivity.this, AddLabelActivity.class);
                intent.putExtra("tags", tagItems);
                startActivityForResult(intent, 10);
            }
        });
        //添加图片
        addPicLayout.setOnClickListener(new View.OnClickListener() {
            // Launches the album picker with request code 0 and passes the current picture count
            // as picNum.
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(EditProjectActivity.this, LocalAlbumDetail.class);
                //用来标识已添加的图片数
                intent.putExtra("picNum", localFiles.size());
                startActivityForResult(intent, 0);
            }
        });
        deleteImage.setOnClickListener(this);

        //防止穿透显示底层页面
        headerBar.setOnClickListener(new View.OnClickListener() {
            // Empty listener that consumes taps on the preview header so they do not reach the
            // form underneath.
            @Override
            public void onClick(View v) {

            }
        });
        // An id means edit mode: the category is locked and the title bar shows the edit wording.
        if (!TextUtils.isEmpty(projectId)) {
            projectTypeView.setEnabled(false);
            mTitleBar.setTitleName("修改项目");
        }
    }

    /**
     * Reads the project id (absent when creating) and the class type from the launching intent.
     */
    @Override
    protected void handleIntent(Intent intent) {
        //传递项目item的id
        projectId = intent.getStringExtra("projectitemId");
        classType = intent.getStringExtra("classType");
    }

    /**
     * Title for the create flow: classType "1" gets one wording and any other value, including
     * null, gets the other.
     */
    @Override
    protected String getTitleName() {
        if ("1".equals(classType)) {
            return "创建项目";
        } else {
            return "新增项目";
        }
    }

    //通过项目的id来获取项目的详细信息
    private void loadProjectDetail() {
        // Posts the id as a form to the item-by-id endpoint. onError does nothing, so a failed
        // request leaves the form blank.
        HttpParams params = new HttpParams();
        params.put("id", projectId);
        HttpHelper.postForm(RtbApplication.getInstance().getHostUrl() + "/sales/v2/ItembyId", this, params,
                new ResponseCallback() {
                    @Override
                    public void onError(String msg) {

                    }

                    @Override
                    public void onSuccess(String response) {
                        ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                        // A ret other than "0" only shows the server message; "0" means the body
                        // can be parsed again as ProjectItemModel.
                        if (!"0".equals(responseModel.getRet())) {
                            ToastUtils.showToast(EditProjectActivity.this, responseModel.getMsg());
                        } else {
                            ProjectItemModel projectItemModel = JsonUtils.fromJson(response, ProjectItemModel.class);
                            // The first group's first item is the project; the group's own name is
                            // shown as its category.
                            itemProject = projectItemModel.getVal().get(0).getItem().get(0);
                            projectNameView.setValue(itemProject.getName());
                            projectTypeView.setValue(projectItemModel.getVal().get(0).getName());
                            categoryName = projectTypeView.getTextValue();
                            projectPriceView.setValue("¥ " + ObjectUtils
                                    .formatPrice(itemProject.getCurrentPrice()));
                            // The price is shown with a "¥ " prefix, but the stored copy keeps
                            // only the formatted number.
                            priceText = ObjectUtils.formatPrice(itemProject.getCurrentPrice());
                            // Each existing tag becomes a 165x80 px chip and also goes into
                            // tagItems and tagsJson, so unchanged tags are sent again on save.
                            if (itemProject.getItemTaglist().size() > 0) {
                                try {
                                    hintText.setVisibility(View.GONE);
                                    for (ProjectChildData.ProjectParent.ProjectChild.ProjectChildTag tag : itemProject.getItemTaglist()) {
                                        TextView textView = new TextView(EditProjectActivity.this);
                                        LinearLayout.LayoutParams layoutParams =
                                                new LinearLayout.LayoutParams(165, 80);
                                        layoutParams.setMarginEnd(25);
                                        textView.setLayoutParams(layoutParams);
                                        textView.setGravity(Gravity.CENTER);
                                        textView.setBackgroundResource(R.drawable.project_set_type_shape);
                                        textView.setTextColor(getResources().getColor(R.color.btn_message));
                                        textView.setPadding(10, 10, 10, 10);
                                        textView.setTag(false);
                                        textView.setText(tag.getName());
                                        textView.setSingleLine(true);
                                        textView.setEllipsize(TextUtils.TruncateAt.END);
                                        tagContainer.addView(textView);

                                        AddTagsResultModel.TagItem tagItem = new AddTagsResultModel.TagItem();
                                        // The tag id is parsed into the TagItem and then written
                                        // into the JSON as a string, the same form the tag-result
                                        // path uses.
                                        tagItem.setId(ObjectUtils.parseId(tag.getId()));
                                        tagItem.setName(tag.getName());
                                        JSONObject object = new JSONObject();
                                        object.put("id", tagItem.getId() + "");
                                        tagItems.add(tagItem);
                                        tagsJson.put(object);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                hintText.setVisibility(View.VISIBLE);
                            }
                            // Each non-empty icon URL is stored in its slot and appended to
                            // localFiles as a web-only entry, keeping the list in slot order.
                            if (!ObjectUtils.isEmpty(itemProject.getIconUrl())) {
                                LocalImageHelper.LocalFile localFile = new LocalImageHelper.LocalFile();
                                localFile.setWebUrl(itemProject.getIconUrl());
                                mainIconUrl = itemProject.getIconUrl();
                                localFiles.add(localFile);
                            }
                            if (!ObjectUtils.isEmpty(itemProject.getIconUrl2())) {
                                LocalImageHelper.LocalFile localFile = new LocalImageHelper.LocalFile();
                                localFile.setWebUrl(itemProject.getIconUrl2());
                                secondIconUrl = itemProject.getIconUrl2();
                                localFiles.add(localFile);
                            }
                            if (!ObjectUtils.isEmpty(itemProject.getIconUrl3())) {
                                LocalImageHelper.LocalFile localFile = new LocalImageHelper.LocalFile();
                                localFile.setWebUrl(itemProject.getIconUrl3());
                                thirdIconUrl = itemProject.getIconUrl3();
                                localFiles.add(localFile);
                            }
                            // Rebuilds the thumbnail row from the entries just loaded.
                            refreshPicList();
                        }
                    }
                });
    }

    @Override
    protected void lastActivity() {

    }

    /**
     * Subtitle is the account name kept in shared preferences.
     */
    @Override
    protected String getSubTitleName() {
        String accountName = RtbApplication.getInstance().getSharedPreUtils().getAccountName().toString();
        return accountName;
    }

    @Override
    protected void nextActivity() {

    }

    /**
     * Dispatches on the result code: 10 is the label screen's reply and -1, Activity.RESULT_OK, is
     * handled only for the album picker's request code 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 10:
                // Old chips and JSON are discarded first, so the returned list fully replaces the
                // previous tags.
                tagContainer.removeAllViews();
                tagItems.clear();
                tagsJson = new JSONArray();
                tagItems = (ArrayList<AddTagsResultModel.TagItem>)
                        data.getSerializableExtra("tags");
                // A missing or empty list shows the hint and returns, leaving tagsJson empty so no
                // BsmTag is sent.
                if (ObjectUtils.isEmpty(tagItems) || tagItems.size() <= 0) {
                    hintText.setVisibility(View.VISIBLE);
                    return;
                }
                hintText.setVisibility(View.GONE);
                // Walks the list backwards, so chips and JSON entries appear in reverse order: a
                // returned list A, B, C shows chips C, B, A, while tagItems keeps A, B, C.
                for (int i = tagItems.size() - 1; i >= 0; i--) {
                    AddTagsResultModel.TagItem addTagsResultModel
                            = tagItems.get(i);
                    TextView textView = new TextView(this);
                    LinearLayout.LayoutParams layoutParams =
                            new LinearLayout.LayoutParams(165, 80);
                    layoutParams.setMarginEnd(25);
                    textView.setLayoutParams(layoutParams);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundResource(R.drawable.project_set_type_shape);
                    textView.setTextColor(getResources().getColor(R.color.btn_message));
                    textView.setPadding(10, 10, 10, 10);
                    textView.setTag(false);
                    textView.setText(addTagsResultModel.getName());
                    textView.setSingleLine(true);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", addTagsResultModel.getId() + "");
                        tagsJson.put(jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    tagContainer.addView(textView);
                }
                break;
            case -1:
                // The picker reports whether one of the picked images was marked as the new main
                // picture.
                final boolean containMainPic = data.getBooleanExtra("isContainMainPic",
                        false);
                if (requestCode == 0) {//图片选择器
                    // The helper's result flag is reset as soon as it is seen, so a later return
                    // without a new pick is not processed again.
                    if (LocalImageHelper.getInstance().isResultOk()) {
                        //表示完成图片的选择
                        LocalImageHelper.getInstance().setResultOk(false);
                        selectedFiles = (ArrayList<LocalImageHelper.LocalFile>) data.getSerializableExtra("photoList");
                        // Upload files are built from each picture's original URI; the main
                        // picture goes first so that upload result 0 is its URL, which
                        // applyUploadedUrls treats as the main slot.
                        List<File> files = new ArrayList<>();
                        for (LocalImageHelper.LocalFile file : selectedFiles) {
                            if (containMainPic && file.isMainPic()) {
                                files.add(0, uriToFile(Uri.parse(file.getOriginalUri()), this));
                            } else {
                                files.add(uriToFile(Uri.parse(file.getOriginalUri()), this));
                            }
                        }
                        //添加图片
                        addPictures(selectedFiles, containMainPic);
                        // localFiles already shows the picked images from their local URIs; the
                        // dialog then covers the upload until either callback dismisses it.
                        dialogAppLoading.show();
                        HttpHelper.uploadFiles(RtbApplication.getInstance().getHostUrl() + "/sales/v2/upLoad",
                                files, this, new ResponseCallback() {
                                    @Override
                                    public void onError(String msg) {
                                        dialogAppLoading.dismiss();
                                        ToastUtils.showToast("图片上传失败");
                                    }

                                    @Override
                                    public void onSuccess(String response) {
                                        dialogAppLoading.dismiss();
                                        ResponseModel model =
                                                JsonUtils.fromJson(response, ResponseModel.class);
                                        if ("0".equals(model.getRet())) {
                                            AddPicResultModel addPicResultModel
                                                    = JsonUtils.fromJson(response, AddPicResultModel.class);
                                            // Slots are filled only when ret is "0"; otherwise the
                                            // thumbnails stay but their slots keep their old URLs.
                                            applyUploadedUrls(containMainPic, addPicResultModel);
                                        } else {
                                            ToastUtils.showToast("图片上传失败");
                                        }
                                    }
                                });
                        // Clearing the pick list leaves its entries in localFiles; the helper is
                        // told the new picture count.
                        selectedFiles.clear();
                        LocalImageHelper.getInstance().setCurrentSize(localFiles.size());
                    }
                    // The picker's checked items are cleared whether or not a result was
                    // delivered.
                    LocalImageHelper.getInstance().getCheckedItems().clear();
                }
                break;
        }
    }

    /**
     * Merges a pick into localFiles. Example: localFiles [X] and pick [A, B(main)] give [B, X, A],
     * with X losing its main flag; without a main picture the result is [X, A, B].
     */
    private void addPictures(ArrayList<LocalImageHelper.LocalFile> selectedFiles, boolean containMainPic) {
        // 是否要设置主图
        if (containMainPic) {
            for (LocalImageHelper.LocalFile file : localFiles) {
                file.setMainPic(false);
            }
            for (LocalImageHelper.LocalFile file : selectedFiles) {
                if (file.isMainPic()) {
                    localFiles.add(0, file);
                } else {
                    localFiles.add(file);
                }
            }
        } else {
            for (LocalImageHelper.LocalFile file : selectedFiles) {
                localFiles.add(file);
            }
        }
        refreshPicList();
    }

    /**
     * Maps uploaded URLs into the three slots by how many came back; any count other than 1, 2 or
     * 3 leaves the slots unchanged.
     */
    private void applyUploadedUrls(boolean containMainPic, AddPicResultModel addPicResultModel) {
        switch (addPicResultModel.getVal().size()) {
            // Three uploads fill every slot in upload order, replacing whatever was there.
            case 3:
                mainIconUrl = addPicResultModel.getVal().get(0).getUrl();
                secondIconUrl = addPicResultModel.getVal().get(1).getUrl();
                thirdIconUrl = addPicResultModel.getVal().get(2).getUrl();
                break;
            case 2:
                // With no main URL yet, the two uploads take the main and second slots.
                if (ObjectUtils.isEmpty(mainIconUrl)) {
                    mainIconUrl = addPicResultModel.getVal().get(0).getUrl();
                    secondIconUrl = addPicResultModel.getVal().get(1).getUrl();
                } else {
                    // A new main picture pushes the old main URL into the first free slot after
                    // it; without one, the uploads fill second and third.
                    if (containMainPic) {
                        String tempImg = mainIconUrl;
                        if (ObjectUtils.isEmpty(secondIconUrl)) {
                            secondIconUrl = tempImg;
                            mainIconUrl = addPicResultModel.getVal().get(0).getUrl();
                            thirdIconUrl = addPicResultModel.getVal().get(1).getUrl();
                        } else {
                            thirdIconUrl = tempImg;
                            mainIconUrl = addPicResultModel.getVal().get(0).getUrl();
                        }
                    } else {
                        secondIconUrl = addPicResultModel.getVal().get(0).getUrl();
                        thirdIconUrl = addPicResultModel.getVal().get(1).getUrl();
                    }
                }
                break;
            case 1:
                // Example: main set, second empty, one upload U marked main: second becomes the
                // old main and main becomes U. Without the main mark, U takes second, or third if
                // second is taken.
                if (ObjectUtils.isEmpty(mainIconUrl)) {
                    mainIconUrl = addPicResultModel.getVal().get(0).getUrl();
                } else {
                    if (containMainPic) {
                        String tempImg = mainIconUrl;
                        if (ObjectUtils.isEmpty(secondIconUrl)) {
                            secondIconUrl = tempImg;
                        } else {
                            thirdIconUrl = tempImg;
                        }
                        mainIconUrl = addPicResultModel.getVal().get(0).getUrl();
                    } else {
                        if (TextUtils.isEmpty(secondIconUrl)) {
                            secondIconUrl = addPicResultModel.getVal().get(0).getUrl();
                        } else {
                            thirdIconUrl = addPicResultModel.getVal().get(0).getUrl();
                        }
                    }
                }
                break;
        }
    }

    /**
     * 选择图片结束并返回之后，需要重新刷新所有的图片UI
     */
    private void refreshPicList() {
        // Rebuilds every thumbnail from localFiles; the add button is put back first and each
        // picture is inserted just before it, so the button stays last.
        picContent.removeAllViews();
        picContent.addView(addPicLayout);// 把添加按钮放到列表末尾.
        int picWidth = (int) getResources().getDimension(R.dimen.pic_width_98dp);
        // The 114dp container is larger than the 98dp image aligned to its bottom-right, so the
        // 32dp delete icon at top-left overlaps the image corner by 16dp.
        int rightPicWidth = ConvertUtils.dp2px(114f);
        int padding20 = (int) getResources().getDimension(R.dimen.pic_width_98dp);
        for (int i = 0; i < localFiles.size(); i++) {
            LocalImageHelper.LocalFile localFile = localFiles.get(i);
            // 这是图片按钮的布局
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(picWidth, picWidth);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(layoutParams);

            //这是点击预览和删除图标的项目
            RelativeLayout.LayoutParams layoutParams1 =
                    new RelativeLayout.LayoutParams(rightPicWidth, rightPicWidth);
            layoutParams1.leftMargin = ConvertUtils.dp2px(4);
            RelativeLayout relativeLayout1 = new RelativeLayout(this);
            relativeLayout1.setLayoutParams(layoutParams1);

            // 这是图片
            RelativeLayout.LayoutParams imageParams =
                    new RelativeLayout.LayoutParams(picWidth, picWidth);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            ZQImageViewRoundOval imageView = new ZQImageViewRoundOval(this);
            imageView.setLayoutParams(imageParams);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setType(1);
            imageView.setRoundRadius(ConvertUtils.dp2px(5f));
            // Entries with a web URL load through Glide; picked entries show their local thumbnail
            // through Universal Image Loader.
            if (!ObjectUtils.isEmpty(localFile.getWebUrl())) {
                Glide.with(this).load(localFile.getWebUrl()).into(imageView);
            } else {
                ImageLoader.getInstance().displayImage(localFile.getThumbnailUri(),
                        new ImageViewAware(imageView), imageOptions, null, null, null);
            }
            //这是主图蒙板
            TextView textView = new TextView(this);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(picWidth,
                    getResources().getDimensionPixelOffset(R.dimen.padding_20dp));
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams2.leftMargin = 0;
            layoutParams2.rightMargin = 0;
            textView.setLayoutParams(layoutParams2);
            textView.setBackgroundColor(getResources().getColor(R.color.common_color));
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText("主图");
            textView.setTextSize(12f);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(getResources().getDrawable(R.drawable.shape_edit_project_radius));
            //这是删除图片
            ImageView ivDel = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(32f),
                    ConvertUtils.dp2px(32f));
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_TOP);
            layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            ivDel.setLayoutParams(layoutParams3);
            ivDel.setScaleType(ImageView.ScaleType.FIT_XY);
            ivDel.setImageResource(R.drawable.delete_pic);

            // Child order matters: the image is child 0 and the delete icon child 1, which is how
            // onClick tells a preview tap from a delete tap.
            relativeLayout1.addView(imageView);
            relativeLayout1.addView(ivDel);
            // Only the first picture gets the main-picture badge, since index 0 is always the main
            // slot.
            if (i == 0) {
                relativeLayout1.addView(textView);
            }
            // Inserting at childCount - 1 puts each picture before the add button, keeping
            // picContent positions equal to localFiles indexes.
            picContent.addView(relativeLayout1, picContent.getChildCount() - 1);
            // 点击大图查看
            imageView.setOnClickListener(this);
            //给删除按钮添加监听
            ivDel.setOnClickListener(this);
        }
        // The add button is hidden at three pictures; the delete paths in onClick are what make it
        // visible again.
        if (localFiles.size() >= 3) {
            addPicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 界面上的图片布局所有监听
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Buttons are matched by id; in the default branch, generated thumbnails and delete icons
        // are matched by type.
        switch (view.getId()) {
            case R.id.new_add_save://保存项目信息
                validateAndSave();
                break;
            case R.id.header_bar_photo_back://返回
                hidePreview();
                break;
            case R.id.iv_delete://删除图片
                // The delete button is disabled while it works and re-enabled on both the normal
                // path and the exception path.
                deleteImage.setClickable(false);
                try {
                    // The position comes from the counter text: "2/3" gives index 2 and size 3.
                    // Only the first and last characters are read, one digit each.
                    String thumb = ((TextView) ((View) view.getParent()).findViewById(R.id.header_bar_photo_count))
                            .getText().toString();
                    int index = Integer.parseInt(thumb.substring(0, 1));
                    int size = Integer.parseInt(thumb.substring(thumb.length() - 1, thumb.length()));
                    // The same position minus one indexes both localFiles and picContent, because
                    // picture containers come first in picContent.
                    localFiles.remove(Integer.parseInt(thumb.substring(0, 1)) - 1);

                    if (LocalImageHelper.getInstance() != null && LocalImageHelper.getInstance().
                            isInited()) {
                        LocalImageHelper.getInstance().setCurrentSize(localFiles.size());
                    }
                    picContent.removeViewAt(Integer.parseInt(thumb.substring(0, 1)) - 1);
                    // Later URL slots move up to fill the gap. Example: slots [a, b, c] with
                    // picture 1 deleted become main b, second c, third empty.
                    switch (index - 1) {
                        case 0://当删除的图片为第1张的时候
                            mainIconUrl = "";
                            if (!ObjectUtils.isEmpty(secondIconUrl)) {
                                mainIconUrl = secondIconUrl;
                                secondIconUrl = "";
                            }
                            if (!ObjectUtils.isEmpty(thirdIconUrl)) {
                                secondIconUrl = thirdIconUrl;
                                thirdIconUrl = "";
                            }
                            break;
                        case 1://当删除的图片为第2张的时候
                            secondIconUrl = "";
                            if (!ObjectUtils.isEmpty(thirdIconUrl)) {
                                secondIconUrl = thirdIconUrl;
                                thirdIconUrl = "";
                            }
                            break;
                        case 2://当删除的图片为第3张的时候
                            thirdIconUrl = "";
                            break;
                    }
                    // Whatever is now first becomes the main picture, matching the slot shift.
                    for (int j = 0; j < localFiles.size(); j++) {
                        localFiles.get(j).setMainPic(j == 0);
                    }
                    refreshPicList();
                    // size is the count before the delete, so 1 means the last picture is gone and
                    // the preview closes.
                    if (size == 1) {
                        hidePreview();
                    }
                    // After a delete the counter shows position 1 when the first picture was
                    // removed, otherwise position 2, or 1 when only one picture remains.
                    if (index == 1) {
                        photoCountText.setText("1/" + localFiles.size());
                    } else {
                        photoCountText.setText(Math.min(2, localFiles.size()) + "/" + localFiles.size());
                    }
                    // Fewer than three pictures remain after a delete, so the add button is shown
                    // again.
                    addPicLayout.setVisibility(View.VISIBLE);
                    // Tells the pager its data changed so it drops the deleted page.
                    this.albumPager.getAdapter().notifyDataSetChanged();
                    deleteImage.setClickable(true);
                } catch (Exception e) {
                    deleteImage.setClickable(true);
                }
                break;
            case R.id.btn_set_main_pic://设置主图
                // Example: counter "3/3" gives currentIndex 2, so the main and third URL slots
                // swap and that picture is flagged main.
                int currentIndex = Integer.parseInt(
                        ((TextView) ((View) view.getParent())
                                .findViewById(R.id.header_bar_photo_count))
                                .getText().toString().substring(0, 1)) - 1;
                for (int i = 0; i < localFiles.size(); i++) {
                    LocalImageHelper.LocalFile localFile = localFiles.get(i);
                    if (currentIndex == i) {
                        localFile.setMainPic(true);
                        if (i == 1) {
                            String tempImg = mainIconUrl;
                            mainIconUrl = secondIconUrl;
                            secondIconUrl = tempImg;
                        }
                        if (i == 2) {
                            String tempImg = mainIconUrl;
                            mainIconUrl = thirdIconUrl;
                            thirdIconUrl = tempImg;
                        }
                    } else {
                        localFile.setMainPic(false);
                    }
                }
                // Moves the flagged picture to index 0, so list order matches the swapped URL
                // slots before the row is rebuilt.
                for (int i = 0; i < localFiles.size(); i++) {
                    LocalImageHelper.LocalFile localFile = localFiles.get(i);
                    if (i == 0) {
                        continue;
                    }
                    if (localFile.isMainPic()) {
                        Collections.swap(localFiles, i, 0);
                    }
                }
                hidePreview();
                refreshPicList();
                break;
            default:
                // Thumbnail type is tested first, so a thumbnail click opens the preview at its
                // container's position and never reaches the delete branch.
                if (view instanceof ZQImageViewRoundOval) {
                    for (int i = 0; i < picContent.getChildCount(); i++) {
                        if (picContent.getChildAt(i) instanceof RelativeLayout) {
                            if (view == (((RelativeLayout) picContent.getChildAt(i)).getChildAt(0))) {
                                showPreview(i);
                            }
                        }
                    }
                } else if (view instanceof ImageView) {
                    // Any other ImageView here is a delete icon, matched against child 1 of each
                    // picture container.
                    for (int i = 0; i < picContent.getChildCount(); i++) {
                        if (picContent.getChildAt(i) instanceof RelativeLayout) {
                            if (view == (((RelativeLayout) picContent.getChildAt(i)).getChildAt(1))) {
                                picContent.removeViewAt(i);
                                localFiles.remove(i);
                                if (LocalImageHelper.getInstance() != null
                                        && LocalImageHelper.getInstance().isInited()) {
                                    LocalImageHelper.getInstance().setCurrentSize(localFiles.size());
                                }
                                // Same slot shifting as the preview delete: removing position i
                                // moves the later URLs up by one.
                                switch (i) {
                                    case 0:
                                        mainIconUrl = "";
                                        if (!ObjectUtils.isEmpty(secondIconUrl)) {
                                            mainIconUrl = secondIconUrl;
                                            secondIconUrl = "";
                                        }
                                        if (!ObjectUtils.isEmpty(thirdIconUrl)) {
                                            secondIconUrl = thirdIconUrl;
                                            thirdIconUrl = "";
                                        }
                                        break;
                                    case 1:
                                        secondIconUrl = "";
                                        if (!ObjectUtils.isEmpty(thirdIconUrl)) {
                                            secondIconUrl = thirdIconUrl;
                                            thirdIconUrl = "";
                                        }
                                        break;
                                    case 2:
                                        thirdIconUrl = "";
                                        break;
                                }
                                // 设置第一个为主图
                                for (int j = 0; j < localFiles.size(); j++) {
                                    if (j == 0) {
                                        localFiles.get(j).setMainPic(true);
                                    } else {
                                        localFiles.get(j).setMainPic(false);
                                    }
                                }
                                refreshPicList();
                            }
                        }
                    }
                    // Shown again because a delete leaves fewer than three pictures.
                    addPicLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void showPreview(int lastPosition) {
        pagerView.setVisibility(View.VISIBLE);
        fieldsScrollView.setVisibility(View.GONE);
        // A new adapter over localFiles is set on every open, so the pager reflects the current
        // list and order.
        albumPager.setAdapter(albumPager.new LocalViewPagerAdapter(localFiles, this));
        albumPager.setCurrentItem(lastPosition);
        // Counter is one-based: position 0 of 3 shows "1/3".
        photoCountText.setText(lastPosition + 1 + "/" + localFiles.size());
        Display currentDisplay = getWindowManager().getDefaultDisplay();
        Point dict = new Point();
        currentDisplay.getSize(dict);
        int screenWidth = dict.x;
        int screenHeigh = dict.y;
        // Scales from 0.9 to full size over 300 ms and fades from 0.1 to opaque over 200 ms, both
        // pivoting on the pager's center in pixels.
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f,
                pagerView.getWidth() / 2, pagerView.getHeight() / 2);
        scaleAnimation.setDuration(300);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerView.startAnimation(animationSet);
    }

    /**
     * A single tap on a full-screen picture closes the preview.
     */
    @Override
    public void onSingleTap() {
        hidePreview();
    }

    /**
     * 根据uri获得对应的文件
     *
     * @param uri
     * @param context
     * @return
     */
    public static File uriToFile(Uri uri, Context context) {
        // Turns a picture URI into a File. A file URI gives its decoded path, a content URI gives
        // the media DATA column of its first row, and anything else uses the whole URI string as a
        // path.
        File file;
        if ("file".equals(uri.getScheme())) {
            String fromFile = uri.getEncodedPath();
            if (fromFile != null) {
                fromFile = Uri.decode(fromFile);
                ContentResolver cr = context.getContentResolver();
                StringBuffer buff = new StringBuffer();
                // The selection is "(_data=?)" with the decoded path as its argument, so the path
                // is bound rather than pasted into the query.
                buff.append("(").append(MediaStore.Images.ImageColumns.DATA).append("=")
                        .append("?").append(")");
                Cursor cur = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.ImageColumns._ID,
                                MediaStore.Images.ImageColumns.DATA},
                        buff.toString(), new String[]{fromFile}, null);
                int index = 0;
                int dataIdx = 0;
                // If several rows match, the last row's id and path win; no rows leave the decoded
                // path unchanged.
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getInt(cur.getColumnIndex(MediaStore.Images.ImageColumns._ID));
                    dataIdx = cur.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    fromFile = cur.getString(dataIdx);
                }
                cur.close();
                // The content URI built from the id is only printed; the returned File still comes
                // from the path.
                if (index != 0) {
                    Uri u = Uri.parse("content://media/external/images/media/" + index);
                    System.out.println("temp uri is :" + u);
                }
            }
            if (fromFile != null) {
                file = new File(fromFile);
            } else {
                file = null;
            }

        } else if ("content".equals(uri.getScheme())) {
            // Only the DATA column is requested, and the cursor is read only if it has a first
            // row.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor actualimagecursor = context.getContentResolver().query(uri, proj, null, null, null);
            String actualimagecursorpath = null;
            if (actualimagecursor.moveToFirst()) {
                int actual_image_column_index = actualimagecursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                actualimagecursorpath = actualimagecursor.getString(actual_image_column_index);
            }
            actualimagecursor.close();
            file = new File(actualimagecursorpath);
        } else {
            // Any other scheme uses the whole URI string as the file path.
            file = new File(uri.toString());
        }
        return file;
    }

    /**
     * 校验信息，并做保存操作（创建，更新项目）
     */
    private void validateAndSave() {
        // Checks run in order and stop at the first failure with a toast: category, non-empty
        // name, name length, name characters, then price.
        if (ObjectUtils.isEmpty(categoryName)) {
            ToastUtils.showToast("请选择项目分类");
            return;
        }
        if (ObjectUtils.isEmpty(projectNameView.getTextValue())) {
            ToastUtils.showToast("项目名称不能为空");
            return;
        }
        // Length is measured by ObjectUtils.getCharLength, not String.length, with a limit of 20.
        if (ObjectUtils.getCharLength(projectNameView.getTextValue()) > 20) {
            ToastUtils.showToast("项目名最多10个汉字或20个英文、数字");
            return;
        }
        if (ObjectUtils.hasIllegalChars(projectNameView.getTextValue())) {
            ToastUtils.showToast(getResources().getString(R.string.hint_project_name));
            return;
        }
        // Price is validated on its digits alone: "¥ 1234.50" becomes "1234.50", 7 characters,
        // which passes, while "123456.00" has 9 and is rejected.
        String price = projectPriceView.getTextValue()
                .replaceAll("[¥\\s]", "");
        if (ObjectUtils.isEmpty(price)) {
            ToastUtils.showToast("项目价格不能为空");
            return;
        }
        // Passing all checks, an empty projectId means a create and anything else means an update.
        if (price.length() > 8) {
            ToastUtils.showToast("最多8个数字");
            return;
        }
        if (ObjectUtils.isEmpty(projectId)) {
            // 新建项目接口
            createProject();
        } else {
            // 编辑项目接口
            updateProject();
        }
    }

    /**
     * 更新项目
     */
    private void updateProject() {
        // Sends the edited item as JSON with PUT to the item endpoint. On success it sets result
        // 105 and closes the screen.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("ID", projectId);
            jsonObject.put("Name", projectNameView.getTextValue());
            jsonObject.put("DeleteYn", "0");
            // IconUrl is always written; JSONObject.put with a null value removes the key, so a
            // null main URL leaves it out.
            jsonObject.put("IconUrl", mainIconUrl);
            if (!ObjectUtils.isEmpty(secondIconUrl)) {
                jsonObject.put("IconUrl2", secondIconUrl);
            }
            if (!ObjectUtils.isEmpty(thirdIconUrl)) {
                jsonObject.put("IconUrl3", thirdIconUrl);
            }
            jsonObject.put("CurrentPrice", projectPriceView.getTextValue().replaceAll("[¥\\s]", ""));
            // BsmTag is sent only when at least one tag id exists.
            if (tagsJson.length() > 0) {
                jsonObject.put("BsmTag", tagsJson);
            }
            HttpHelper.putJson(RtbApplication.getInstance().getHostUrl() + "/sales/v2/Item",
                    jsonObject.toString(), this, new ResponseCallback() {
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onSuccess(String response) {
                            // A non-"0" ret shows an error toast and keeps the screen open for
                            // another try.
                            ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                            if (!"0".equals(responseModel.getRet())) {
                                ToastUtils.showErrorToast(EditProjectActivity.this, responseModel.getMsg());
                                return;
                            }
                            //当前标识是修改项目
                            setResult(105);
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建项目
     */
    private void createProject() {
        // Creates the item with POST: group id, name, any filled icon slots, stripped price and
        // tags.
        try {
            JSONObject jsonObject = new JSONObject();
            // groupId comes only from the category dialog; since validation needs a category, it
            // is set whenever a create gets this far.
            jsonObject.put("ItemGroupID", groupId);
            jsonObject.put("Name", projectNameView.getTextValue());
            if (!ObjectUtils.isEmpty(mainIconUrl)) {
                jsonObject.put("IconUrl", mainIconUrl);
            }
            if (!ObjectUtils.isEmpty(secondIconUrl)) {
                jsonObject.put("IconUrl2", secondIconUrl);
            }
            if (!ObjectUtils.isEmpty(thirdIconUrl)) {
                jsonObject.put("IconUrl3", thirdIconUrl);
            }
            jsonObject.put("CurrentPrice", projectPriceView.getTextValue()
                    .replaceAll("[¥\\s]", ""));
            if (tagsJson.length() > 0) {
                jsonObject.put("BsmTag", tagsJson);
            }
            HttpHelper.postJson(RtbApplication.getInstance().getHostUrl() + "/sales/v2/Item",
                    jsonObject.toString(), this, new ResponseCallback() {
                        @Override
                        public void onError(String msg) {

                        }

                        @Override
                        public void onSuccess(String response) {
                            ResponseModel responseModel = JsonUtils.fromJson(response, ResponseModel.class);
                            if (!"0".equals(responseModel.getRet())) {
                                ToastUtils.showToast(EditProjectActivity.this, responseModel.getMsg());
                                return;
                            }
                            // From the create flow ("1") the project list screen is opened;
                            // otherwise result 102 goes back to the caller. Both paths then
                            // finish.
                            if ("1".equals(classType)) {
                                startActivity(new Intent(EditProjectActivity.this, CreateProjectListActivity.class));
                            } else {
                                setResult(102);
                            }
                            finish();
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open preview first and is consumed; otherwise it goes to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && pagerView.getVisibility() == View.VISIBLE) {
            // 是预览模式
            hidePreview();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Hides the pager and shows the form, then scales it down to 0.9 and fades it out over 200 ms.
     */
    private void hidePreview() {
        for (LocalImageHelper.LocalFile localFile : localFiles) {

        }
        // Visibility is switched before the animation starts.
        pagerView.setVisibility(View.GONE);
        fieldsScrollView.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(true);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                pagerView.getWidth() / 2, pagerView.getHeight() / 2);
        scaleAnimation.setDuration(200);
        animationSet.addAnimation(scaleAnimation);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        animationSet.addAnimation(alphaAnimation);
        pagerView.startAnimation(animationSet);
    }

    /**
     * Keeps the counter in step with the pager as the user swipes.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new
            ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int index) {
                    // Counter shows the one-based page over the adapter's count, or "0/0" while no
                    // adapter is set.
                    if (albumPager.getAdapter() != null) {
                        int num = index + 1;
                        String text = num + "/" + albumPager.getAdapter().getCount();
                        photoCountText.setText(text);
                    } else {
                        photoCountText.setText("0/0");
                    }
                }

                @Override
                public void onPageScrolled(int arg0, float arg1, int arg2) {

                }

                @Override
                public void onPageScrollStateChanged(int arg0) {
                }
            };


}
