package com.ralvavia.rtb.rta.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rta.adapter.EmployeeAdapter;
import com.ralvavia.rtb.rta.adapter.HotItemAdapter;
import com.ralvavia.rtb.rta.adapter.InstructionAdapter;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DeviceUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.ArcImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟活动预览: how customers will see the own shop in the alliance (POST
 * rtb/customerScheme/getCustomerSchemeForRtb {shopId}). The offer being set up comes with the
 * extras "discountrate", "useruledescrib" and "timeStr" and replaces the stored one. The page can
 * be saved as a picture.
 */
public class RtaAlliancePreviewActivity extends BaseActivity {

    ArcImageView ivShopDetailImg;
    ImageView ivShopImg;
    ImageView titleLeftBtn;
    TextView tvShopName;
    TextView tvAddress;
    TextView tvWorkday;
    TextView tvShopTelephone;
    TextView tvShopRemark;
    LinearLayout llShopRemark;
    RecyclerView rcHotProject;
    LinearLayout llHotProject;
    RecyclerView rcEmpInfo;
    LinearLayout llEmpContent;
    TextView tvDiscountRate;
    ImageView ivQrImg;
    TextView tvQrCode;
    TextView tvDate;
    RecyclerView rvInstructions;
    LinearLayout llInstructions;
    LinearLayout llEmpInfo;
    NestedScrollView nsNestedScroll;
    TextView tvSavePhoto;
    LinearLayout llSavePhoto;
    ImageView ivScreenshot;
    View vwRtsShopRemarkLine;
    View vwHotProjectLine;
    TextView tvEmpInfoTag;
    View vwEmpInfoLine;
    TextView tvShopRating;
    LinearLayout llShopRatingImages;
    TextView tvShopImageCounts;
    LinearLayout llRtaShopPortfolio;

    private String discountRate;
    private String useRuleDescribe;
    private String timeStr;

    @Override
    protected int initLayout() {
        return R.layout.activity_rta_alliance_preview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        discountRate = intent.getStringExtra("discountrate");
        useRuleDescribe = intent.getStringExtra("useruledescrib");
        timeStr = intent.getStringExtra("timeStr");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        rcHotProject.setLayoutManager(new LinearLayoutManager(this));
        rcEmpInfo.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvInstructions.setLayoutManager(new LinearLayoutManager(this));
        // The lists are part of the scrolling page.
        rcHotProject.setNestedScrollingEnabled(false);
        rcEmpInfo.setNestedScrollingEnabled(false);
        rvInstructions.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("shopId", RtbApplication.getInstance().getPreferences().getShopId());
        showOrdinaryDialog();
        RxHttpRequests.loadRtaShopScheme(JsonUtils.toJson(params), new ResponseObserver<RtaShopSchemeResponse>() {
            @Override
            protected void onSuccess(RtaShopSchemeResponse response) {
                if (response.val != null) {
                    showShop(response.val);
                }
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
            }
        }, this);
    }

    private void showShop(RtaShopSchemeResponse.ValBean shop) {
        String cover = CollectionUtils.isEmpty(shop.imageList) ? shop.shopImageUrl : shop.imageList.get(0);
        Glide.with(this).load(cover).into(ivShopDetailImg);
        Glide.with(this).load(shop.shopImageUrl).into(ivShopImg);
        tvShopName.setText(shop.shopName);
        tvShopRating.setText(shop.rating);
        llShopRatingImages.removeAllViews();
        View ratingNumber = DeviceUtils.createNumberView(this, shop.rating, 1);
        if (ratingNumber != null) {
            llShopRatingImages.addView(ratingNumber);
        }
        tvAddress.setText(textOf(shop.cityName) + textOf(shop.districtName) + textOf(shop.address));
        tvWorkday.setText(workTimeText(shop));
        tvShopTelephone.setText(shop.tel);

        int imageCount = shop.imageList == null ? 0 : shop.imageList.size();
        tvShopImageCounts.setText(imageCount + "张");
        llRtaShopPortfolio.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);

        boolean hasRemark = !TextUtils.isEmpty(shop.remark);
        tvShopRemark.setText(shop.remark);
        llShopRemark.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        vwRtsShopRemarkLine.setVisibility(hasRemark ? View.VISIBLE : View.GONE);

        // The offer being set up wins over the stored one.
        String discount = discountRate != null ? discountRate : shop.discountRate;
        String rules = useRuleDescribe != null ? useRuleDescribe : shop.useRuleDescribe;
        tvDiscountRate.setText(textOf(discount) + "折");
        tvDate.setText(timeStr != null ? timeStr : textOf(shop.effectTime) + " 至 " + textOf(shop.expireTime));
        InstructionAdapter instructions = new InstructionAdapter(rules);
        rvInstructions.setAdapter(instructions);
        llInstructions.setVisibility(instructions.getItemCount() > 0 ? View.VISIBLE : View.GONE);

        boolean hasItems = !CollectionUtils.isEmpty(shop.hotItems);
        rcHotProject.setAdapter(new HotItemAdapter(this, shop.hotItems));
        llHotProject.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        vwHotProjectLine.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        // A non-empty filter key hides the show/hide check boxes: a preview only shows employees.
        boolean hasEmployees = !CollectionUtils.isEmpty(shop.employees);
        rcEmpInfo.setAdapter(new EmployeeAdapter(this, shop.employees, "preview"));
        llEmpInfo.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);
        llEmpContent.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);
        vwEmpInfoLine.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);

        tvQrCode.setText(shop.qrCode);
        Glide.with(this).load(shop.qrCodeUrl).into(ivQrImg);
    }

    /**
     * Working days as text, then the opening hours.
     */
    private static String workTimeText(RtaShopSchemeResponse.ValBean shop) {
        String days = DateUtils.getDayOffDesc(DateUtils.parseDayOffList(shop.workDay));
        if (TextUtils.isEmpty(shop.workStartTime)) {
            return days;
        }
        return days + " " + shop.workStartTime + "-" + textOf(shop.workEndTime);
    }

    private static String textOf(String value) {
        return value == null ? "" : value;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.iv_shop_detail_img:
                // 门店作品及详情
                new RtaServiceDeskEventHandler().onClickShopWorks(view);
                break;
            case R.id.ll_save_photo:
                savePagePicture();
                break;
            default:
                break;
        }
    }

    /**
     * Draws the whole scrolling page into a picture and adds it to the gallery.
     */
    private void savePagePicture() {
        View page = nsNestedScroll.getChildAt(0);
        if (page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            ToastUtils.showShort("图片保存失败");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        page.draw(canvas);
        String url = android.provider.MediaStore.Images.Media.insertImage(getContentResolver(), bitmap,
                tvShopName.getText().toString(), null);
        ToastUtils.showShort(url == null ? "图片保存失败" : "图片已保存到相册");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this);
    }
}
