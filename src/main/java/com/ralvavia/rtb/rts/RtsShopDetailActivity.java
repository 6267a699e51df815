package com.ralvavia.rtb.rts;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rta.activity.ShopSchemeActivity;
import com.ralvavia.rtb.rts.model.RtsShopSchemeModel;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 联盟店铺详情: a partner shop and its alliance offer (GET shop/v2/getShopScheme ?companyId): the
 * shop card, the discount and its rules, hot items, employees and the QR code customers scan.
 * The page can be saved as a picture or shared. Extra "companyId" is the partner shop.
 */
public class RtsShopDetailActivity extends ShopSchemeActivity<RtsShopSchemeModel> {

    ImageView ivTitleLeftBtn;
    NestedScrollView ns_nested_scroll;

    private String companyId;

    public RtsShopDetailActivity() {
        super("rts");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_rts_shop_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        companyId = intent.getStringExtra("companyId");
    }

    @Override
    protected void requestShopScheme(ResponseObserver<RtsShopSchemeModel> observer) {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", companyId);
        RxHttpRequests.loadRtsShopScheme(params, observer, this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.tv_save_photo:
                if (savePagePicture(ns_nested_scroll) != null) {
                    ToastUtils.showShort("图片已保存到相册");
                }
                break;
            case R.id.tv_share:
                Uri picture = savePagePicture(ns_nested_scroll);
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
}
