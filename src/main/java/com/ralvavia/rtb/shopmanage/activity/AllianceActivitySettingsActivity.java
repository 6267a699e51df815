/*
 * Edits the shop's alliance discount scheme. loadData fetches the current scheme; if there is one,
 * its id, discount, usage rule and validity period fill the form. The form stays invisible until
 * that request completes. The four discount buttons act as a single choice through selectDiscount.
 * Preview and release both pass checkInput first. release sends the rate and trimmed rule as JSON,
 * adding the id when editing. It picks postJsonD for a new scheme or postJsonM for an existing
 * one, and closes the screen on success.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.service.ordermanager.modle.SchemeGetResponse;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;

/**
 * 联盟活动设置：选择折扣（5~8折）、填写使用规则，可预览后发布。The shop's current scheme, if any, is
 * loaded first and edited in place.
 */
public class AllianceActivitySettingsActivity extends BaseWithTitleBarActivity {

    TextView mTv5Discount;
    TextView mTv6Discount;
    TextView mTv7Discount;
    TextView mTv8Discount;
    TextView mTvTime;
    LinearLayout mVInputContent;
    TextView mTvPreview;
    TextView mTvRelease;
    View mVContent;
    TextView mTvAlianceHelp;

    private EditText useRuleInput;
    /**
     * Opens the preview screen and the help page.
     */
    private final RtaServiceDeskEventHandler eventHandler = new RtaServiceDeskEventHandler();
    /**
     * Discount rate as the server keeps it, tenths of the price: "50" is 5折. null until chosen.
     */
    private String discountRate;
    /**
     * id of the scheme being edited, null for a new one.
     */
    private String schemeId;

    @Override
    protected int initLayout() {
        return R.layout.activity_alliance_activity_settings;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.alliance_settings_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        useRuleInput = (EditText) mVInputContent.findViewById(R.id.edt_use_rule);
        // INVISIBLE keeps the layout's space while hiding the unfilled form. complete() reveals it
        // once the stored scheme, if any, has been applied.
        mVContent.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        showOrdinaryDialog();
        RxHttpRequests.loadSchemeGet(new HashMap<String, String>(), new ResponseObserver<SchemeGetResponse>() {
            @Override
            protected void onSuccess(SchemeGetResponse response) {
                // A null val means the shop has no scheme yet. schemeId stays null, so release
                // will create one.
                if (response.val != null) {
                    schemeId = response.val.id;
                    // A stored rate outside "50" to "80" selects no button, but discountRate still
                    // holds it. checkInput then passes and the same value is sent back on release.
                    // A null rate leaves discountRate null, so release asks for a choice first.
                    selectDiscount(response.val.discountrate);
                    if (!TextUtils.isEmpty(response.val.useruledescrib)) {
                        useRuleInput.setText(response.val.useruledescrib);
                    }
                    // The period is shown only when both ends are present, each end formatted by
                    // DateUtils and joined with "-". Otherwise the label keeps its layout text.
                    if (!TextUtils.isEmpty(response.val.effecttime) && !TextUtils.isEmpty(response.val.expiretime)) {
                        mTvTime.setText(DateUtils.formatSlashDate(response.val.effecttime) + "-"
                                + DateUtils.formatSlashDate(response.val.expiretime));
                    }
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
                // The form is revealed in complete(), so after a failed load it appears empty and
                // can still be filled in as a new scheme.
                mVContent.setVisibility(View.VISIBLE);
            }
        }, this);
    }

    /**
     * Single choice: each button is selected only if its rate matches. For "70", only mTv7Discount
     * is selected and the other three are cleared.
     */
    private void selectDiscount(String rate) {
        discountRate = rate;
        mTv5Discount.setSelected("50".equals(rate));
        mTv6Discount.setSelected("60".equals(rate));
        mTv7Discount.setSelected("70".equals(rate));
        mTv8Discount.setSelected("80".equals(rate));
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_5_discount:
                selectDiscount("50");
                break;
            case R.id.tv_6_discount:
                selectDiscount("60");
                break;
            case R.id.tv_7_discount:
                selectDiscount("70");
                break;
            case R.id.tv_8_discount:
                selectDiscount("80");
                break;
            // The preview gets the rate, the trimmed rule and the period label's text exactly as
            // it is displayed.
            case R.id.tv_preview:
                if (checkInput()) {
                    eventHandler.onClickRtaAlliancePreviewActivity(v, discountRate,
                            useRuleInput.getText().toString().trim(), mTvTime.getText().toString());
                }
                break;
            case R.id.tv_release:
                if (checkInput()) {
                    release();
                }
                break;
            case R.id.tv_aliance_help:
                eventHandler.onClickBrowserMoneyStrategy(v);
                break;
        }
    }

    /**
     * Checks run in order: a chosen rate, a non-empty trimmed rule, then StringValidator on that
     * rule. The first failure shows its message and returns false, so later checks are skipped.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(discountRate)) {
            ToastUtils.showShort("请选择折扣");
            return false;
        }
        String rule = useRuleInput.getText().toString().trim();
        if (TextUtils.isEmpty(rule)) {
            ToastUtils.showShort("请填写使用规则");
            return false;
        }
        if (!StringValidator.isValidText(rule)) {
            ToastUtils.showShort("输入的内容存在非法字符");
            return false;
        }
        return true;
    }

    /**
     * A new scheme is posted, an existing one updated (PUT with its id).
     */
    private void release() {
        Map<String, String> map = new HashMap<>();
        // The id is sent only when editing; a new scheme carries no id.
        if (!TextUtils.isEmpty(schemeId)) {
            map.put("id", schemeId);
        }
        map.put("discountrate", discountRate);
        map.put("useruledescrib", useRuleInput.getText().toString().trim());
        // One observer serves both the create and the update request.
        ResponseObserver<BaseResponse> observer = new ResponseObserver<BaseResponse>() {
            @Override
            protected void onSuccess(BaseResponse response) {
                // Shows the server's message, or a default success text when it is empty, then
                // closes the screen.
                ToastUtils.showShort(TextUtils.isEmpty(response.getMsg()) ? "发布成功" : response.getMsg());
                finish();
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
        };
        // The loading dialog is shown before either request; complete() dismisses it.
        showOrdinaryDialog();
        if (TextUtils.isEmpty(schemeId)) {
            RxHttpRequests.postJsonD(JsonUtils.toJson(map), observer, this);
        } else {
            RxHttpRequests.postJsonM(JsonUtils.toJson(map), observer, this);
        }
    }
}
