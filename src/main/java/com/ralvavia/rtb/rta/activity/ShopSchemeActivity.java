package com.ralvavia.rtb.rta.activity;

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
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rta.adapter.EmployeeAdapter;
import com.ralvavia.rtb.rta.adapter.HotItemAdapter;
import com.ralvavia.rtb.rta.adapter.InstructionAdapter;
import com.ralvavia.rtb.rta.model.RtaShopSchemeResponse;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.ToastUtils;

/**
 * Shared part of the pages that show a shop with its alliance offer: the shop card, the discount
 * and its rules, hot items, employees and the QR code, on one scrolling page that can be saved as a
 * picture. The view fields are public because the subclasses' ButterKnife bindings, some in other
 * packages, fill them in.
 */
public abstract class ShopSchemeActivity<S extends RtaShopSchemeResponse> extends BaseActivity {

    public ImageView ivShopImg;
    public ImageView ivQrImg;
    public TextView tvSavePhoto;
    public TextView tvShopName;
    public LinearLayout llShopRemark;
    public TextView tvShopRemark;
    public TextView tvAddress;
    public TextView tvWorkday;
    public RecyclerView rcHotProject;
    public RecyclerView rcEmpInfo;
    public TextView tvDiscountRate;
    public TextView tvDate;
    public RecyclerView rvInstructions;
    public TextView tvQrCode;
    public LinearLayout llHotProject;
    public View vwHotProjectLine;
    public LinearLayout llEmpInfo;
    public TextView tvEmpInfoTag;
    public View vwRtsShopRemarkLine;
    public View vwEmpInfoLine;
    public ImageView ivScreenshot;
    public View llEmpContent;

    /**
     * The filter key EmployeeAdapter gets. A non-empty key hides the show/hide check boxes: these
     * pages only show employees.
     */
    private final String employeeKey;

    protected ShopSchemeActivity(String employeeKey) {
        this.employeeKey = employeeKey;
    }

    /**
     * Sends the page's request for the shop scheme, answered to observer.
     */
    protected abstract void requestShopScheme(ResponseObserver<S> observer);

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
        showOrdinaryDialog();
        requestShopScheme(new ResponseObserver<S>() {
            @Override
            protected void onSuccess(S response) {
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
        });
    }

    protected void showShop(RtaShopSchemeResponse.ValBean shop) {
        Glide.with(this).load(shop.shopImageUrl).into(ivShopImg);
        tvShopName.setText(shop.shopName);
        tvAddress.setText(textOf(shop.cityName) + textOf(shop.districtName) + textOf(shop.address));
        tvWorkday.setText(workTimeText(shop));

        boolean hasRemark = !TextUtils.isEmpty(shop.remark);
        tvShopRemark.setText(shop.remark);
        llShopRemark.setVisibility(hasRemark ? View.VISIBLE : View.GONE);
        vwRtsShopRemarkLine.setVisibility(hasRemark ? View.VISIBLE : View.GONE);

        showOffer(shop);

        boolean hasItems = !CollectionUtils.isEmpty(shop.hotItems);
        rcHotProject.setAdapter(new HotItemAdapter(this, shop.hotItems));
        llHotProject.setVisibility(hasItems ? View.VISIBLE : View.GONE);
        vwHotProjectLine.setVisibility(hasItems ? View.VISIBLE : View.GONE);

        boolean hasEmployees = !CollectionUtils.isEmpty(shop.employees);
        rcEmpInfo.setAdapter(new EmployeeAdapter(this, shop.employees, employeeKey));
        llEmpInfo.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);
        llEmpContent.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);
        vwEmpInfoLine.setVisibility(hasEmployees ? View.VISIBLE : View.GONE);

        tvQrCode.setText(shop.qrCode);
        Glide.with(this).load(shop.qrCodeUrl).into(ivQrImg);
    }

    /**
     * The discount, its validity and its rules, as the shop has them stored.
     */
    protected void showOffer(RtaShopSchemeResponse.ValBean shop) {
        tvDiscountRate.setText(textOf(shop.discountRate) + "折");
        tvDate.setText(textOf(shop.effectTime) + " 至 " + textOf(shop.expireTime));
        rvInstructions.setAdapter(new InstructionAdapter(shop.useRuleDescribe));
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

    protected static String textOf(String value) {
        return value == null ? "" : value;
    }

    /**
     * Draws the whole scrolling page into a picture and adds it to the gallery. Returns null, after
     * a toast, when the page has no size yet or the gallery refuses it.
     */
    protected Uri savePagePicture(NestedScrollView scrollView) {
        View page = scrollView.getChildAt(0);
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
