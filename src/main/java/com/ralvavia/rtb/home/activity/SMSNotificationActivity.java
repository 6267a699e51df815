/*
 * Keeps one switch in step with a server setting. loadData fetches the setting, stores its id and
 * shows its state through showSendSms, which detaches the listener while it sets the switch. Each
 * user toggle then reaches saveSendSms, which posts the id with the new value and puts back the
 * opposite state if the server rejects it. A loading dialog is shown before each request and
 * dismissed in complete.
 */
package com.ralvavia.rtb.home.activity;

import android.content.Intent;

import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.home.model.SMSNotificationResponse;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.suke.widget.SwitchButton;

import java.util.HashMap;
import java.util.Map;

/**
 * 顾客消费短信: one switch that turns the shop's consumption SMS to customers on ("1") or off
 * ("0"). The stored setting is loaded on opening and every toggle is saved at once.
 */
public class SMSNotificationActivity extends BaseWithTitleBarActivity {

    SwitchButton mSwitchButton;

    /** Id of the shop's SMS setting, sent back with every change. */
    private String settingId = "";

    /**
     * Kept in a field so that showSendSms can detach and reattach the very same listener.
     */
    private final SwitchButton.OnCheckedChangeListener switchListener = new SwitchButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(SwitchButton view, boolean isChecked) {
            saveSendSms(isChecked);
        }
    };

    @Override
    protected int initLayout() {
        return R.layout.activity_sms_notification;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        mSwitchButton.setOnCheckedChangeListener(switchListener);
    }

    @Override
    protected void loadData() {
        dialogAppLoading.show();
        RxHttpRequests.loadSmsNotification(new ResponseObserver<SMSNotificationResponse>(this) {
            @Override
            protected void onSuccess(SMSNotificationResponse response) {
                // A reply without val leaves the switch as laid out and settingId at its initial
                // value.
                if (response.val != null) {
                    settingId = response.val.id;
                    // Only the text "1" turns the switch on; any other value, null included, shows
                    // it off.
                    showSendSms("1".equals(response.val.sendSmsYn));
                }
            }

            @Override
            protected void onCodeErr(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                dialogAppLoading.dismiss();
            }
        }, this);
    }

    /**
     * Shows a state without saving it again.
     */
    private void showSendSms(boolean sendSms) {
        // The order matters: with the listener still attached, setChecked would fire
        // onCheckedChanged and post a save for the value just loaded or restored.
        mSwitchButton.setOnCheckedChangeListener(null);
        mSwitchButton.setChecked(sendSms);
        mSwitchButton.setOnCheckedChangeListener(switchListener);
    }

    private void saveSendSms(final boolean sendSms) {
        Map<String, String> params = new HashMap<>();
        params.put("id", settingId);
        // The flag is sent as the text "1" or "0", the same form loadData reads back in sendSmsYn.
        params.put("sendSmsYn", sendSms ? "1" : "0");
        dialogAppLoading.show();
        RxHttpRequests.postJsonB(JsonUtils.toJson(params), new ResponseObserver<BaseResponse>(this) {
            @Override
            protected void onSuccess(BaseResponse response) {
                // The server's message confirms the save; the switch already shows the new state.
                ToastUtils.showShort(response.getMsg());
            }

            @Override
            protected void onCodeErr(String msg) {
                // Not saved: the switch goes back to the stored state.
                ToastUtils.showShort(msg);
                // !sendSms is the state before this toggle, and it is set through showSendSms so
                // that restoring it does not post a second save.
                showSendSms(!sendSms);
            }

            @Override
            protected void complete() {
                dialogAppLoading.dismiss();
            }
        }, this);
    }

    @Override
    protected String getTitleName() {
        return "顾客消费短信";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }
}
