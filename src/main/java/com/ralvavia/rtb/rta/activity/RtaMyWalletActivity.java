/*
 * Loads the account when the screen opens, keeps it in the account field and copies its name,
 * position, balance and expected earnings into the WalletHandler fields that the layout shows.
 * Each click in the layout reaches this activity through WalletHandler. A withdrawal click runs
 * three checks in a fixed order. The account must be loaded, WeChat must be bound and the balance
 * must be at least 100, and only then is the request sent. After a WeChat binding returns OK, and
 * one second after a withdrawal succeeds, the account is loaded again. This refreshes both the
 * screen and the account field that later checks read.
 */
package com.ralvavia.rtb.rta.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.adapter.BindingUtils;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.WalletBinding;
import com.ralvavia.rtb.rta.model.RtaServiceDeskEventHandler;
import com.ralvavia.rtb.rts.CashWithdrawalDetailsActivity;
import com.ralvavia.rtb.rts.ExpectedBenefitBreakdownActivity;
import com.ralvavia.rtb.rts.IncomeBreakdownActivity;
import com.ralvavia.rtb.rts.model.RtsMyDataResponse;
import com.ralvavia.rtb.shopmanage.activity.WechatBindingActivity;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.SuccessStatePopupWindow;
import com.ralvavia.rtb.widget.circleimgview.ZQImageViewRoundOval;

import java.math.BigDecimal;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的钱包: the account (POST account/v2/getAccountInfo) with its balance and expected earnings,
 * the ways into the withdrawal, income and expected-earnings details, and the withdrawal itself.
 * A withdrawal needs a bound WeChat account and a balance of at least 100 yuan.
 */
public class RtaMyWalletActivity extends BaseBindingActivity {

    /**
     * Request code for the WeChat binding screen; onActivityResult reloads the account only for
     * this code.
     */
    private static final int REQUEST_BIND_WECHAT = 10012;

    /**
     * Avatar view that loadAccount draws the user picture into.
     */
    ZQImageViewRoundOval mIvMyPhoto;
    /**
     * Anchor view for the popup shown after a withdrawal succeeds.
     */
    Button mTvMyWithdraw;

    /**
     * Built with the activity so the layout's clicks can call its private methods; setting its
     * observable fields updates the bound views.
     */
    private final WalletHandler wallet = new WalletHandler(this);
    /**
     * Last loaded account; null until the first load succeeds.
     */
    private RtsMyDataResponse.ValBean account;

    @Override
    protected void initDataBinding() {
        // The layout is inflated and bound here; ButterKnife.bind runs after it because the views
        // must already exist.
        WalletBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_rta_my_wallet);
        binding.setWallet(wallet);
        ButterKnife.bind(this);
    }

    @Override
    protected String getTitleName() {
        return "我的钱包";
    }

    @Override
    protected void loadData() {
        loadAccount();
    }

    /**
     * Called from loadData, after a WeChat binding and after a withdrawal; a response with a null
     * val keeps the previous account and leaves the views as they were.
     */
    private void loadAccount() {
        RxHttpRequests.loadRtsMyData(new ResponseObserver<RtsMyDataResponse>() {
            @Override
            protected void onSuccess(RtsMyDataResponse response) {
                if (response.val == null) {
                    return;
                }
                account = response.val;
                BindingUtils.loadAvatar(mIvMyPhoto, account.bsmUserUrl);
                wallet.value.set(account.bsmUserName);
                wallet.label.set(account.bsmUserHrPosition);
                wallet.title.set("¥ " + DecimalUtils.toTwoDecimalString(account.accountBalance));
                wallet.subtitle.set("预期收益 ¥ " + DecimalUtils.toTwoDecimalString(account.expectEarnings));
                // The divider shows only for non-empty expected earnings, but the subtitle text is
                // set either way.
                wallet.visible.set(!TextUtils.isEmpty(account.expectEarnings));
            }

            @Override
            protected void onCodeErr(String msg) {
                // The base handling runs first, then the message is shown to the user.
                super.onCodeErr(msg);
                ToastUtils.showShort(msg);
            }
        }, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A newly bound WeChat account changes the bind status the withdrawal checks.
        if (requestCode == REQUEST_BIND_WECHAT && resultCode == Activity.RESULT_OK) {
            loadAccount();
        }
    }

    /**
     * The null check must come first because the later checks read account fields; the bind check
     * comes before the balance so an unbound user is sent to binding whatever the balance.
     * Example: balance "99.99" compares below 100 and shows the toast, while "100.00" compares
     * equal and submits.
     */
    private void withdraw() {
        if (account == null) {
            ToastUtils.showShort("用户信息获取失败请重试");
        } else if (!RtsMyDataResponse.WX_BINDED.equals(account.wxBindStatus)) {
            // 未绑定微信跳转到绑定微信界面
            Intent intent = new Intent(this, WechatBindingActivity.class);
            intent.putExtra("is_binded_wx", false);
            intent.putExtra("is_SOURCE_RTS", true);
            // The answer arrives in onActivityResult under REQUEST_BIND_WECHAT.
            startActivityForResult(intent, REQUEST_BIND_WECHAT);
        } else if (DecimalUtils.toBigDecimal(account.accountBalance).compareTo(new BigDecimal(100)) < 0) {
            ToastUtils.showShort("钱包余额不足100元，无法提现");
        } else {
            submitWithdraw();
        }
    }

    /**
     * The whole balance is withdrawn (POST account/v2/accountWithdraw).
     */
    private void submitWithdraw() {
        // The amount sent is the balance string from the last load, passed unchanged.
        Map<String, String> params = new ArrayMap<>();
        params.put("accountId", account.id);
        params.put("drawWithFee", account.accountBalance);
        params.put("bsmUserId", account.bsmUserId);
        // The dialog opened here is closed in onEnd.
        showOrdinaryDialog();
        RtbRequests.requestAccountWithdraw(params, new ApiCallback<BaseRes>(this) {
            @Override
            protected void onEnd() {
                super.onEnd();
                dismissOrdinaryDialog();
            }

            @Override
            protected void onBusinessError(Call<BaseRes> call, String code, String msg) {
                super.onBusinessError(call, code, msg);
                ToastUtils.showShort(msg);
            }

            @Override
            protected void onSuccess(Call<BaseRes> call, BaseRes res) {
                SuccessStatePopupWindow window = new SuccessStatePopupWindow(RtaMyWalletActivity.this);
                window.setMsgText("提现申请提交成功！");
                window.setBottomContentShow(false);
                window.showAtLocation(mTvMyWithdraw, Gravity.NO_GRAVITY, 0, 0);
                // The no-argument Handler posts to the calling thread's looper; the one-second
                // delay is followed by a reload so the shown balance follows the withdrawal.
                new Handler().postDelayed(RtaMyWalletActivity.this::loadAccount, 1000);
            }
        });
    }

    /**
     * Sends an empty id when no account has loaded or the id is null, so the detail screens still
     * open.
     */
    private void openDetails(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        intent.putExtra("extra_accountId", account == null || account.id == null ? "" : account.id);
        startActivity(intent);
    }

    /**
     * Values and clicks of the wallet layout (WalletBindingImpl): title = balance, subtitle =
     * expected earnings, value = user name, label = position, visible = divider above the expected
     * earnings.
     */
    public static class WalletHandler extends BaseObservable {
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> subtitle = new ObservableField<>();
        public final ObservableField<String> value = new ObservableField<>();
        public final ObservableField<String> label = new ObservableField<>();
        public final ObservableBoolean visible = new ObservableBoolean();
        private final RtaMyWalletActivity activity;

        /**
         * Holding the activity lets the click methods reach its private withdraw and openDetails.
         */
        WalletHandler(RtaMyWalletActivity activity) {
            this.activity = activity;
        }

        /**
         * 提现
         */
        public void onActionButtonClick(View view) {
            activity.withdraw();
        }

        /**
         * 累计收益明细
         */
        public void onActionLabelClick(View view) {
            activity.openDetails(IncomeBreakdownActivity.class);
        }

        /**
         * 提现明细
         */
        public void onCardIconClick(View view) {
            activity.openDetails(CashWithdrawalDetailsActivity.class);
        }

        /**
         * 个人信息
         */
        public void onPhotoClick(View view) {
            // The photo click goes to a new RtaServiceDeskEventHandler instead of through the
            // activity.
            new RtaServiceDeskEventHandler().onClickRtaPersonalMessage(view);
        }

        /**
         * 预期收益明细
         */
        public void onVipBadgeClick(View view) {
            activity.openDetails(ExpectedBenefitBreakdownActivity.class);
        }
    }
}
