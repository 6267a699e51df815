package com.ralvavia.rtb.rts;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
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
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rta.adapter.EmployeeAdapter;
import com.ralvavia.rtb.rta.adapter.HotItemAdapter;
import com.ralvavia.rtb.rta.adapter.InstructionAdapter;
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.rts.model.RtsShopSchemeModel;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟店铺详情: a partner shop and its alliance offer (GET shop/v2/getShopScheme ?companyId): the
 * shop card, the discount and its rules, hot items, employees and the QR code customers scan.
 * The page can be saved as a picture or shared. Extra "companyId" is the partner shop.
 */
public class RtsShopDetailActivity extends BaseActivity {

    ImageView ivShopImg;
    ImageView ivQrImg;
    TextView tvSavePhoto;
    ImageView ivTitleLeftBtn;
    TextView tvShopName;
    LinearLayout llShopRemark;
    TextView tvShopRemark;
    TextView tvAddress;
    TextView tvWorkday;
    RecyclerView rcHotProject;
    RecyclerView rcEmpInfo;
    TextView tvDiscountRate;
    TextView tvDate;
    RecyclerView rvInstructions;
    TextView tvQrCode;
    LinearLayout llHotProject;
    View vwHotProjectLine;
    LinearLayout llEmpInfo;
    TextView tvEmpInfoTag;
    View vwRtsShopRemarkLine;
    View vwEmpInfoLine;
    ImageView ivScreenshot;
    View llEmpContent;
    NestedScrollView ns_nested_scroll;

    private String companyId;

    @Override
    protected int initLayout() {
        return R.layout.activity_rts_shop_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        companyId = intent.getStringExtra("companyId");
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
        params.put("companyId", companyId);
        showOrdinaryDialog();
        RxHttpRequests.loadRtsShopScheme(params, new ResponseObserver<RtsShopSchemeModel>() {
            @Override
            protected void onSuccess(RtsShopSchemeModel response) {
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
        Glide.with(this).load(shop.shopImageUrl).into(ivShopImg);
        tvShopName.setText(shop.shopName);
        tvAddress.setText(textOf(shop.cityName) + textOf(shop.districtName) + textOf(shop.address));
        tvWorkday.setText(workTimeText(shop));

        boolean hasRemark = !TextUtils.isEmpty(shop.remark);
        tvShopRemark.setText(shop.remark);
        llShopRemark.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        vwRtsShopRemarkLine.setVisibility(hasRemark ? View.VISIBLE : View.GONE);

        tvDiscountRate.setText(textOf(shop.discountRate) + "折");
        tvDate.setText(textOf(shop.effectTime) + " 至 " + textOf(shop.expireTime));
        rvInstructions.setAdapter(new InstructionAdapter(shop.useRuleDescribe));

        boolean hasItems = !CollectionUtils.isEmpty(shop.hotItems);
        rcHotProject.setAdapter(new HotItemAdapter(this, shop.hotItems));
        llHotProject.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        vwHotProjectLine.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        // A non-empty filter key hides the show/hide check boxes: this page only shows employees.
        boolean hasEmployees = !CollectionUtils.isEmpty(shop.employees);
        rcEmpInfo.setAdapter(new EmployeeAdapter(this, shop.employees, "rts"));
        llEmpInfo.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);
        llEmpContent.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);
        vwEmpInfoLine.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);

        tvQrCode.setText(shop.qrCode);
        Glide.with(this).load(shop.qrCodeUrl).into(ivQrImg);
    }

    /**
     * Working days as text, then the opening hours, e.g. "周一至周五 09:00-21:00".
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
            case R.id.tv_save_photo:
                if (savePagePicture() != null) {
                    ToastUtils.showShort("图片已保存到相册");
                }
                break;
            case R.id.tv_share:
                Uri picture = savePagePicture();
                if (picture != null) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, picture);
                    startActivity(Intent.createChooser(share, "分享"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Draws the whole scrolling page into a picture and adds it to the gallery. Returns null, after
     * a toast, when the page has no size yet or the gallery refuses it.
     */
    private Uri savePagePicture() {
        View page = ns_nested_scroll.getChildAt(0);
        if (page == null || page.getWidth() == 0 || page.getHeight() == 0) {
            ToastUtils.showShort("图片保存失败");
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        page.draw(canvas);
        String url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, tvShopName.getText().toString(), null);
        if (url == null) {
            ToastUtils.showShort("图片保存失败");
            return null;
        }
        return Uri.parse(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxHttpRequests.disposeAll(this);
    }
}
