/*
 * Offers two phone numbers, taken from the text of two views, plus a cancel button. Tapping a
 * number stores its text and runs callManager, which places the call only if CALL_PHONE is
 * granted. Otherwise it either opens this app's settings page or asks for the permission. The
 * dialog is dismissed right after each tap whatever the permission outcome.
 */
package com.ralvavia.rtb.widget.dialog;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.util.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

public class DialogFragmentCustomerService extends BaseDialogFragment2 {

    /**
     * Request code passed with the permission request so the result can be told apart in the
     * activity's callback.
     */
    private static final int MY_PERMISSIONS_REQUEST_CALL_PHONE = 1;

    private TextView tvPhoneOne;
    private TextView tvPhoneTwo;
    private TextView tvCancel;
    /**
     * Number from the last tapped view, read by callManager when the permission is already held.
     */
    private String callPhoneNumbler;

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_customer_service;
    }


    @Override
    public void findViewIDToOnClick() {
        tvPhoneOne = getBaseDialog().findViewById(R.id.tv_phone_one);
        tvPhoneTwo = getBaseDialog().findViewById(R.id.tv_phone_two);
        tvCancel = getBaseDialog().findViewById(R.id.tv_cancel);

        tvPhoneOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                callPhoneNumbler = tvPhoneOne.getText().toString();
                // Runs before dismiss, while getActivity() is still used for the permission check
                // and intents.
                callManager();
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvPhoneTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                callPhoneNumbler = tvPhoneTwo.getText().toString();
                callManager();
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void callManager() {
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // True when the user has already refused once. A toast and the app details screen are
            // used then, instead of asking again.
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                    Manifest.permission.CALL_PHONE)) {
                ToastUtils.showShort("请授权！");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // A package-scheme URI makes the settings screen open on this app's own details
                // page.
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } else {
                // Only starts the request. No call is placed in this path, so the user must tap a
                // number again after granting.
                ActivityCompat.requestPermissions(getActivity(),
                        new String[]{Manifest.permission.CALL_PHONE},
                        MY_PERMISSIONS_REQUEST_CALL_PHONE);
            }

        } else {
            CallPhone(callPhoneNumbler);
        }
    }

    private void CallPhone(String mPhoneNumbler) {
        // An empty number shows a toast and skips the call.
        if (TextUtils.isEmpty(mPhoneNumbler)) {
            ToastUtils.showShort("号码不能为空！");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        // ACTION_CALL with a tel: URI dials straight away rather than opening the dialer for
        // confirmation.
        Uri uri = Uri.parse("tel:" + mPhoneNumbler);
        intent.setData(uri);
        startActivity(intent);
    }


}
