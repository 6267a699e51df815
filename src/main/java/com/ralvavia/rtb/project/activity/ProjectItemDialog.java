/*
 * Shows one project item, fetched by id, in a dialog: name, code, price, tag chips and an image
 * carousel with a sliding dot indicator, plus an image that hands the item's ids to a listener and
 * closes. The constructor only stores the context and id. onCreate inflates the layout, binds the
 * views and then starts the request, so the network callback finds the views bound. On success the
 * callback fills the text views, builds the carousel pages, then one dot per page, then sets the
 * pager adapter and a scroll listener that slides the indicator between dots.
 */
package com.ralvavia.rtb.project.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.home.adapter.ViewPagerAdapter;
import com.ralvavia.rtb.billing.model.ProjectChildData;
import com.ralvavia.rtb.project.model.ProjectItemModel;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 项目单品组内项额外介绍
 */
public class ProjectItemDialog extends Dialog implements View.OnClickListener {

    private OnDialogClickListener clickListener;

    private OnDialogAddListener addListener;

    List<View> pages;

    ViewPager viewPager;

    private TextView nameText;

    private TextView codeText;

    private LinearLayout tagContainer;

    private TextView priceText;

    private ImageView childImage;

    /**
     * Drawable for the add image; 0 means none was set, and bindViews only applies values above 0.
     */
    @DrawableRes
    private int imageResId;

    LinearLayout dotContainer;

    View dotIndicator;

    /**
     * Pixel distance between the left edges of the first two dots, measured after layout in
     * buildDots; it stays 0 when there is only one dot.
     */
    private int dotSpacing;

    /**
     * Handler bound to the looper of the thread that builds the dialog; autoScrollTask re-posts
     * itself through it.
     */
    private Handler handler = new Handler();

    private String projectId;

    /**
     * First item of the first group in the response; null until a non-empty response arrives.
     */
    ProjectChildData.ProjectParent.ProjectChild project;

    private Context context;

    /**
     * When posted, moves the pager one page forward with animation and re-posts itself after 3000
     * ms. It stops on the last page, or when the pager holds fewer than two child views. Example:
     * with three pages it shows page 1 after 3 s, page 2 after 6 s, then stops.
     */
    private Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (viewPager == null || viewPager.getChildCount() < 2) {
                return;
            }
            int currentPage = viewPager.getCurrentItem();
            if (pages != null && currentPage < pages.size() - 1) {
                viewPager.setCurrentItem(currentPage + 1, true);
                handler.postDelayed(this, 3000);

            }

        }
    };

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ProjectItemDialog setAddListener(OnDialogAddListener addListener) {
        this.addListener = addListener;
        return this;
    }

    public ProjectItemDialog(Context context, String projectId) {
        super(context, R.style.dialog);
        this.context = context;
        this.projectId = projectId;
    }

    /**
     * Sends the id as the only request parameter; the response is cast to ProjectItemModel, and an
     * error code's message is shown as a short toast.
     */
    private void loadProject() {
        Map<String, String> reqMap = new HashMap<>();
        reqMap.put("id", projectId);
        RxHttpRequests.loadProjectItem(reqMap, new ResponseObserver() {
            @Override
            protected void onSuccess(BaseResponse response) {
                onProjectLoaded((ProjectItemModel) response);
            }

            protected void onProjectLoaded(ProjectItemModel mItemModel) {
                // An empty result, a null first group or a first group with no items ends here with
                // project still null, so the add image does nothing.
                if (mItemModel.getVal().size() <= 0 || mItemModel.getVal().get(0) == null
                        || mItemModel.getVal().get(0).getItem().size() <= 0) {
                    return;
                }
                // Only the first item of the first group is shown; further items in the response
                // are ignored.
                project = mItemModel.getVal().get(0).getItem().get(0);
                nameText.setText(project.getName());
                codeText.setText(project.getCompanyUniqueCode());
                priceText.setText("¥" + DecimalUtils.toTwoDecimalString(project.getCurrentPrice()));
                // Chips are appended without clearing tagContainer. Each has a fixed width, 12sp
                // text, a 10px right margin, and a single line ending in an ellipsis when the name
                // is too long.
                if (project.getItemTaglist().size() > 0) {
                    for (ProjectChildData.ProjectParent.ProjectChild.ProjectChildTag tagBean : project.getItemTaglist()) {
                        TextView textView = new TextView(context);
                        textView.setText(tagBean.getName());
                        textView.setBackgroundResource(R.drawable.project_set_type_shape);
                        textView.setPadding(12, 2, 12, 2);
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView.setTextColor(context.getResources().getColor(R.color.btn_message));
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setSingleLine(true);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.DIMEN_46DP), LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.rightMargin = 10;
                        textView.setLayoutParams(params);
                        textView.setGravity(Gravity.CENTER);
                        tagContainer.addView(textView);
                    }
                }
                // Pages follow the order icon, second icon, third icon, skipping empty URLs; Glide
                // loads each image into its view asynchronously.
                pages = new ArrayList<View>();
                if (!StringUtils.isEmptyObject(project.getIconUrl())) {
                    ImageView image1 = new ImageView(context);
                    image1.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(context).load(project.getIconUrl()).into(image1);
                    pages.add(0, image1);
                }

                if (!StringUtils.isEmptyObject(project.getIconUrl2())) {
                    ImageView image2 = new ImageView(context);
                    image2.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(context).load(project.getIconUrl2()).into(image2);
                    pages.add(image2);
                }

                if (!StringUtils.isEmptyObject(project.getIconUrl3())) {
                    ImageView image3 = new ImageView(context);
                    image3.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with(context).load(project.getIconUrl3()).into(image3);
                    pages.add(image3);
                }

                // With no image URL at all, one placeholder page is added, chosen by the stored
                // industry name. So there is at least one page and one dot, and
                // getChildAt(position) in the scroll listener has a view to read.
                if (pages.size() <= 0) {
                    ImageView image = new ImageView(context);
                    if ("美发".equals(RtbApplication.getInstance().getPreferences().getIndustryName())) {
                        image.setImageResource(R.drawable.im_default);
                    } else {
                        image.setImageResource(R.drawable.im_facialplace);
                    }
                    image.setBackgroundColor(getContext().getResources().getColor(R.color.blue_E3F2FD));
                    pages.add(image);
                }
                // Dots are built before the scroll listener is added, so the dot views exist by
                // the first scroll callback.
                buildDots();

                viewPager.setAdapter(new ViewPagerAdapter(pages));
                viewPager.setCurrentItem(0);
                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    boolean scrolling = false;
                    int lastPosition = 0;

                    @Override
                    public void onPageScrolled(
                            int position, float positionOffset, int positionOffsetPixels) {
                        // The indicator's layout params are cast to RelativeLayout.LayoutParams,
                        // so the indicator must sit directly in a RelativeLayout.
                        RelativeLayout.LayoutParams rlp =
                                (RelativeLayout.LayoutParams) dotIndicator.getLayoutParams();
                        rlp.leftMargin = dotContainer.getChildAt(position).getLeft();
                        // The indicator moves from the current dot's left edge by the scroll
                        // fraction of dotSpacing. The compound assignment truncates the float
                        // result to int. Example: dot 0 at left 0, dotSpacing 18 and offset 0.5
                        // give a margin of 9.
                        rlp.leftMargin += (dotSpacing * positionOffset);
                        dotIndicator.setLayoutParams(rlp);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
            }

            @Override
            protected void onCodeErr(String s) {
                super.onCodeErr(s);
                ToastUtils.showShort(s);
            }
        }, context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_project_item);
        bindViews();
        // Without an id no request is made, and the views keep their layout defaults.
        if (!StringUtils.isEmptyObject(projectId)) {
            loadProject();
        }
    }

    private void bindViews() {
        viewPager = findViewById(R.id.view_pager);
        nameText = findViewById(R.id.tv_name);
        codeText = findViewById(R.id.tv_code);

        priceText = findViewById(R.id.tv_price);

        tagContainer = findViewById(R.id.ll_tags);
        childImage = findViewById(R.id.iv_project_child);
        dotContainer = findViewById(R.id.rl_dot_content);
        dotIndicator = findViewById(R.id.v_scroll_dot);

        // Applies a drawable set through setImageResId before onCreate; one set afterwards is
        // applied by setImageResId itself.
        if (imageResId > 0) {
            childImage.setImageResource(imageResId);
        }
        childImage.setOnClickListener(this::onAddClick);
    }

    /**
     * Does nothing until an item has loaded. Otherwise passes the item id and group id to
     * addListener and closes the dialog.
     */
    private void onAddClick(View view) {
        if (project == null) return;
        addListener.onDialogAdd(project.getId(), project.getGroupId());
        dismiss();
    }

    /**
     * Can be called before or after the views exist; the value is stored either way.
     */
    public void setImageResId(@DrawableRes int imageResId) {
        this.imageResId = imageResId;
        if (childImage != null) {
            childImage.setImageResource(this.imageResId);
        }
    }

    /**
     * Notifies clickListener, if one is set, with a false confirm flag, then closes the dialog.
     */
    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(this, false);
        }
        dismiss();
    }

    /**
     * Adds pages.size() dots. Every dot after the first gets a left margin, so the distance
     * between dot edges is dot width plus margin.
     */
    private void buildDots() {
        for (int i = 0; i < pages.size(); i++) {
            View dot = new View(context);
            LinearLayout.LayoutParams dotParam = new LinearLayout.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8), context.getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8));
            if (i != 0) {
                dotParam.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.padding_10dp), 0, 0, 0);
            }
            dot.setBackgroundResource(R.drawable.home_banner_dot_shape);
            dot.setLayoutParams(dotParam);
            dotContainer.addView(dot);
        }
        // The new dots have no position until layout, so the spacing is measured in a runnable
        // posted to the container instead of right away.
        if (dotContainer.getChildCount() > 1) {
            dotContainer.post(new Runnable() {
                @Override
                public void run() {
                    // Example: dots 8px wide with a 10px margin put the second dot at left 18, so
                    // dotSpacing is 18.
                    dotSpacing =
                            dotContainer.getChildAt(1).getLeft()
                                    - dotContainer.getChildAt(0).getLeft();
                }
            });
        }
    }

    /**
     * 点击监听器
     */
    public interface OnDialogClickListener {
        /**
         * 点击事件
         *
         * @param dialog 当前dialog
         */
        void onClick(Dialog dialog, boolean confim);
    }

    /**
     * Receives the id and group id of the loaded item when the add image is tapped.
     */
    public interface OnDialogAddListener {
        void onDialogAdd(String projectId, String groupId);
    }
}
