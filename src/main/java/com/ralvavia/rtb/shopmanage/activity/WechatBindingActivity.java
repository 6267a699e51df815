/*
 * Binds or unbinds WeChat on the account after an SMS check. The screen builds its content through
 * data binding and gives WechatBindingCallbacks to the layout, with the two intent flags setting
 * its starting state. Asking for a code stores the returned token and starts a 60-second
 * countdown. Confirming sends phone, code, token and the bind direction, and on success finishes
 * with RESULT_OK. Network start and end events open and close the loading dialog.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.RtbRequests;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.WechatBindingBinding;
import com.ralvavia.rtb.registerlogin.model.SMSCode;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;

/**
 * 绑定微信：用手机号和短信验证码把微信与账号绑定或解绑（auths/v2/wxBindRelation）。Opened with
 * "is_binded_wx" (already bound) and "is_SOURCE_RTS" (opened from the RTS wallet before a
 * withdrawal); a successful change returns RESULT_OK.
 */
public class WechatBindingActivity extends BaseActivity {

    private WechatBindingBinding binding;
    private WechatBindingCallbacks callbacks;

    @Override
    protected int initLayout() {
        // No layout id is used: isUseDataBinding returns true and initViews sets the content
        // itself through DataBindingUtil.
        return 0;
    }

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wechat_binding);
        // Both flags default to false, so without extras the screen starts unbound and the confirm
        // request sends "1".
        callbacks = new WechatBindingCallbacks(this,
                getIntent().getBooleanExtra("is_binded_wx", false),
                getIntent().getBooleanExtra("is_SOURCE_RTS", false));
        callbacks.setListener(new BaseViewModel.Listener() {
            @Override
            public void onStart() {
                showOrdinaryDialog();
            }

            @Override
            public void onEnd() {
                dismissOrdinaryDialog();
            }
        });
        binding.setHandler(callbacks);
    }

    /**
     * Holds the inputs the layout writes to, the two mode flags and the SMS token, and answers the
     * layout's clicks.
     */
    public static class WechatBindingCallbacks extends BaseViewModel {
        /**
         * 手机号
         */
        public final ObservableField<String> first = new ObservableField<>("");
        /**
         * 短信验证码
         */
        public final ObservableField<String> second = new ObservableField<>("");
        /**
         * 微信已绑定：按钮为解绑
         */
        public final ObservableBoolean bound = new ObservableBoolean(false);
        /**
         * 从展业钱包（提现前）打开
         */
        public final ObservableBoolean enabled = new ObservableBoolean(false);

        private final WechatBindingActivity activity;
        /**
         * Token of the last SMS code sent, sent back with the code.
         */
        private String codeToken;

        public WechatBindingCallbacks(WechatBindingActivity activity, boolean isBound, boolean fromRts) {
            this.activity = activity;
            bound.set(isBound);
            enabled.set(fromRts);
        }

        public void onBackClick(View v) {
            activity.finish();
        }

        /**
         * 获取验证码
         */
        public void onPrimaryClick(View v) {
            String phone = first.get();
            if (!StringValidator.isMobilePhone(phone)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            notifyStart();
            Map<String, String> map = new HashMap<>();
            map.put("CellPhone", phone);
            RxHttpRequests.sendSmsCodeByMap(map, new ResponseObserver<SMSCode>() {
                @Override
                protected void onSuccess(SMSCode data) {
                    ToastUtils.showShort(data.getMsg());
                    // A reply without val still starts the countdown but leaves codeToken as it
                    // was, so the confirm step keeps asking for a code if none was ever stored.
                    if (data.getVal() != null) {
                        codeToken = data.getVal().getCodeToken();
                    }
                    // The countdown runs 60000 ms, that is 60 seconds, and the view is set
                    // unusable as it starts.
                    activity.binding.countDownView.setCountDownMillis(60000L);
                    activity.binding.countDownView.setUsable(false);
                    activity.binding.countDownView.start();
                }

                @Override
                protected void onCodeErr(String msg) {
                    super.onCodeErr(msg);
                    ToastUtils.showShort(msg);
                }

                @Override
                protected void complete() {
                    super.complete();
                    notifyEnd();
                }
            }, activity);
        }

        /**
         * 立即绑定 / 立即解绑
         */
        public void onSecondaryClick(View v) {
            String phone = first.get();
            String code = second.get();
            // Checks run in order phone, code, token, so one tap shows at most one message, and no
            // request goes out until all three pass.
            if (!StringValidator.isMobilePhone(phone)) {
                ToastUtils.showShort("请输入正确的手机号");
                return;
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }
            // A token exists only after a successful code request on this screen, since nothing
            // else sets codeToken.
            if (TextUtils.isEmpty(codeToken)) {
                ToastUtils.showShort("请先获取验证码");
                return;
            }
            notifyStart();
            Map<String, String> map = new HashMap<>();
            map.put("CellPhone", phone);
            map.put("SmsCode", code);
            map.put("codeToken", codeToken);
            // "1" binds, "0" unbinds.
            map.put("bind", bound.get() ? "0" : "1");
            // This request goes through RtbRequests with an ApiCallback, unlike the code request,
            // so here onEnd rather than complete() closes the loading dialog.
            RtbRequests.requestWxBindRelation(map, new ApiCallback<BaseRes>() {
                @Override
                protected void onSuccess(Call<BaseRes> call, BaseRes response) {
                    ToastUtils.showShort(response.getMsg());
                    // bound flips to the new state before the screen closes; the caller only
                    // learns from RESULT_OK that a change was made.
                    bound.set(!bound.get());
                    activity.setResult(android.app.Activity.RESULT_OK, new Intent());
                    activity.finish();
                }

                @Override
                protected void onBusinessError(Call<BaseRes> call, String code, String message) {
                    super.onBusinessError(call, code, message);
                    ToastUtils.showShort(message);
                }

                @Override
                protected void onEnd() {
                    super.onEnd();
                    notifyEnd();
                }
            });
        }
    }
}
