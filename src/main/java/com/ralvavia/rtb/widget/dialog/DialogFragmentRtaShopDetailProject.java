/*
 * Shows a project's name, code, price and image banner in a bottom dialog that closes on an
 * outside touch. The project response comes from setProject, or is restored from JSON in the saved
 * state. createBanner reads it once in onCreateDialog, builds up to three image pages or one
 * placeholder, and hands them to a ViewPager. addDot adds a matching row of dots, and a
 * page-scroll listener slides a separate indicator view along that row using the measured spacing
 * between dots.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.home.adapter.ViewPagerAdapter;
import com.ralvavia.rtb.rta.model.RtaItemProjectResponse;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.StringUtils;
import com.ralvavia.rtb.widget.BaseDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情，增加rta项目弹出页面
 */
@NBSInstrumented
public class DialogFragmentRtaShopDetailProject extends BaseDialogFragment implements View.OnClickListener {
    private Dialog mDialog;   // Dialog
    private RtaItemProjectResponse rtaItemProjectResponse;
    private ViewPager viewPager;
    private LinearLayout rlDotContent;
    private View vScrollDot;
    private int mPointSpacing;
    private List<View> mBannerViewList;
    private RelativeLayout rlImageContent;
    private TextView tvName, tvCode;
    private LinearLayout llTags;
    private TextView tvPrice;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        mDialog = new Dialog(getActivity(), R.style.BottomDialog);
        // 去除标题通用可用
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(R.layout.dialog_fragment_rta_shop_detail_project);
        viewPager = mDialog.findViewById(R.id.view_pager);
        rlDotContent = mDialog.findViewById(R.id.rl_dot_content);
        vScrollDot = mDialog.findViewById(R.id.v_scroll_dot);
        rlImageContent = mDialog.findViewById(R.id.rl_image_content);
        tvName = mDialog.findViewById(R.id.tv_name);
        tvCode = mDialog.findViewById(R.id.tv_code);
        llTags = mDialog.findViewById(R.id.ll_tags);
        tvPrice = mDialog.findViewById(R.id.tv_price);
        tvPrice.setOnClickListener(this);
        // setProject must be called before the dialog is created; createBanner reads the response
        // and its value without null checks. A recreated dialog takes it back from its saved state.
        if (rtaItemProjectResponse == null && savedInstanceState != null) {
            rtaItemProjectResponse = JsonUtils.fromJson(savedInstanceState.getString("project"), RtaItemProjectResponse.class);
        }
        createBanner();
        return mDialog;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Serialises the response to JSON under the same key that onCreateDialog reads back, so a
        // recreated dialog rebuilds the same pages.
        outState.putString("project", JsonUtils.toJson(rtaItemProjectResponse));
    }

    /**
     * Stored, and kept in the saved state; the views are filled once when the dialog is created.
     */
    public void setProject(RtaItemProjectResponse project) {
        this.rtaItemProjectResponse = project;
    }

    private void createBanner() {
        tvName.setText(rtaItemProjectResponse.getVal().getItemName());
        tvCode.setText(rtaItemProjectResponse.getVal().getCompanyUniqueCode());

        tvPrice.setText("¥" + DecimalUtils.toTwoDecimalString(rtaItemProjectResponse.getVal().getCurrentPrice()));
        mBannerViewList = new ArrayList<>();
        // Each non-empty icon URL adds a centre-cropped page loaded with Glide, in the order
        // first, second, third. The add at index 0 works as an append because the list was just
        // created.
        if (!StringUtils.isEmptyObject((Object) rtaItemProjectResponse.getVal().getIconUrl())) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity())
                    .load(rtaItemProjectResponse.getVal().getIconUrl())
                    .into(imageView);
            mBannerViewList.add(0, imageView);
        }
        if (!StringUtils.isEmptyObject((Object) rtaItemProjectResponse.getVal().getIconUrl2())) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity())
                    .load(rtaItemProjectResponse.getVal().getIconUrl2())
                    .into(imageView);
            mBannerViewList.add(imageView);
        }
        if (!StringUtils.isEmptyObject((Object) rtaItemProjectResponse.getVal().getIconUrl3())) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(getActivity())
                    .load(rtaItemProjectResponse.getVal().getIconUrl3())
                    .into(imageView);
            mBannerViewList.add(imageView);
        }
        // With no usable URL, a single placeholder page is added. Its drawable depends on whether
        // the stored industry type equals a fixed value, and it sits on the blue_E3F2FD background
        // colour, so the pager and dot row always have at least one page.
        if (mBannerViewList.size() <= 0) {
            ImageView imageView = new ImageView(getActivity());
            if ("美发".equals(RtbApplication.getInstance().getPreferences().getIndustryType())) {
                imageView.setImageResource(R.drawable.im_default);
            } else {
                imageView.setImageResource(R.drawable.im_facialplace);
            }
            imageView.setBackgroundColor(getContext().getResources().getColor(R.color.blue_E3F2FD));
            mBannerViewList.add(imageView);
        }
        // Dots are added before the adapter is set, so the dot row already holds one child per
        // page.
        addDot();
        // The adapter receives the same list the dots were counted from, which keeps page count
        // and dot count equal.
        viewPager.setAdapter(new ViewPagerAdapter(mBannerViewList));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            boolean needSet = false;
            int setIndex = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the indicator to the current dot's left edge plus the scrolled fraction of
                // one dot spacing. For example, with dots at 0 and 30 px, position 0 and offset
                // 0.5 give a left margin of 15 px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) vScrollDot.getLayoutParams();
                layoutParams.leftMargin = (int) (rlDotContent.getChildAt(position).getLeft() + mPointSpacing * positionOffset);
                vScrollDot.setLayoutParams(layoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void addDot() {
        // One dot per page, which keeps getChildAt(position) within range.
        for (int i = 0; i < mBannerViewList.size(); i++) {
            View dot = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getActivity().getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8),
                    getActivity().getResources().getDimensionPixelOffset(R.dimen.bottom_back_spacing_8));
            if (i != 0) {
                // Every dot after the first gets a left margin, so the distance between
                // neighbouring dots' left edges is the dot width plus this margin.
                params.setMargins(getActivity().getResources().getDimensionPixelOffset(R.dimen.padding_10dp), 0, 0, 0);
            }
            dot.setBackgroundResource(R.drawable.home_banner_dot_shape);
            dot.setLayoutParams(params);
            rlDotContent.addView(dot);
        }

        // Child positions are known only after layout, so the spacing is measured from the first
        // two dots in a posted runnable. With a single dot it stays 0, and the indicator stays on
        // that dot.
        if (rlDotContent.getChildCount() > 1) {
            rlDotContent.post(new Runnable() {
                @Override
                public void run() {
                    mPointSpacing = rlDotContent.getChildAt(1).getLeft() - rlDotContent.getChildAt(0).getLeft();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.tv_price:

                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
