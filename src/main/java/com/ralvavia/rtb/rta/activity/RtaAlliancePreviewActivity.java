/*
 * Shows the own shop's alliance page as customers would see it, by overriding ShopSchemeActivity's
 * hooks. handleIntent keeps the offer under setup and requestShopScheme sends the shop id.
 * showShop fills the cover, rating, phone and portfolio, and showOffer fills discount, dates and
 * rules. showOffer takes the intent's values over the stored ones field by field.
 */
package com.ralvavia.rtb.rta.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.Glide;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rta.adapter.InstructionAdapter;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.util.CollectionUtils;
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
public class RtaAlliancePreviewActivity extends ShopSchemeActivity<RtaShopSchemeResponse> {

    ArcImageView ivShopDetailImg;
    ImageView titleLeftBtn;
    TextView tvShopTelephone;
    LinearLayout llInstructions;
    NestedScrollView nsNestedScroll;
    LinearLayout llSavePhoto;
    TextView tvShopRating;
    LinearLayout llShopRatingImages;
    TextView tvShopImageCounts;
    LinearLayout llRtaShopPortfolio;

    private String discountRate;
    private String useRuleDescribe;
    private String timeStr;

    public RtaAlliancePreviewActivity() {
        super("preview");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_rta_alliance_preview;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getStringExtra returns null for a missing extra, and showOffer treats null as a signal
        // to use the stored value.
        discountRate = intent.getStringExtra("discountrate");
        useRuleDescribe = intent.getStringExtra("useruledescrib");
        timeStr = intent.getStringExtra("timeStr");
    }

    @Override
    protected void requestShopScheme(ResponseObserver<RtaShopSchemeResponse> observer) {
        Map<String, String> params = new HashMap<>();
        // The shop id comes from the app preferences and is sent as a one-field JSON object.
        params.put("shopId", RtbApplication.getInstance().getPreferences().getShopId());
        RxHttpRequests.loadRtaShopScheme(JsonUtils.toJson(params), observer, this);
    }

    @Override
    protected void showShop(RtaShopSchemeResponse.ValBean shop) {
        // The first gallery image is the cover; with no gallery images, the shop's own image URL
        // is used instead.
        String cover = CollectionUtils.isEmpty(shop.imageList) ? shop.shopImageUrl : shop.imageList.get(0);
        Glide.with(this).load(cover).into(ivShopDetailImg);
        super.showShop(shop);
        tvShopRating.setText(shop.rating);
        // Cleared first so that a second call does not stack another rating number next to the old
        // one.
        llShopRatingImages.removeAllViews();
        View ratingNumber = DeviceUtils.createNumberView(this, shop.rating, 1);
        // DeviceUtils.createNumberView may return null, in which case the rating row stays empty.
        if (ratingNumber != null) {
            llShopRatingImages.addView(ratingNumber);
        }
        tvShopTelephone.setText(shop.tel);

        // A null image list counts as zero images, giving "0张" and hiding the portfolio block; one
        // or more images shows it.
        int imageCount = shop.imageList == null ? 0 : shop.imageList.size();
        tvShopImageCounts.setText(imageCount + "张");
        llRtaShopPortfolio.setVisibility(imageCount > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void showOffer(RtaShopSchemeResponse.ValBean shop) {
        // The offer being set up wins over the stored one.
        String discount = discountRate != null ? discountRate : shop.discountRate;
        String rules = useRuleDescribe != null ? useRuleDescribe : shop.useRuleDescribe;
        tvDiscountRate.setText(textOf(discount) + "折");
        // The ternary binds looser than the concatenation. A non-null timeStr therefore replaces
        // the whole range; otherwise the text reads effect time, " 至 ", expire time.
        tvDate.setText(timeStr != null ? timeStr : textOf(shop.effectTime) + " 至 " + textOf(shop.expireTime));
        InstructionAdapter instructions = new InstructionAdapter(rules);
        rvInstructions.setAdapter(instructions);
        // The instruction block is hidden when the rules produce no items.
        llInstructions.setVisibility(instructions.getItemCount() > 0 ? View.VISIBLE : View.GONE);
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
                // The toast appears only when savePagePicture returns a non-null result; otherwise
                // nothing is shown.
                if (savePagePicture(nsNestedScroll) != null) {
                    ToastUtils.showShort("图片已保存到相册");
                }
                break;
            default:
                break;
        }
    }
}
