/*
 * Lets the user pick or type the server base address in an autocomplete field that starts out
 * showing the stored host URL. On confirm, an unchanged entry just closes the dialog. A changed
 * entry is trimmed and saved, a toast shows the sales endpoint built from the API URL, the
 * analytics agent is told, and the app process is killed.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Process;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.util.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class DialogChangeHostUrl extends Dialog {

    private Context mContext;

    private AppCompatAutoCompleteTextView lvChooseServer;

    public DialogChangeHostUrl(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_host_url);
        setCanceledOnTouchOutside(true);
        lvChooseServer = findViewById(R.id.atv);
        lvChooseServer.setText(RtbApplication.getInstance().getPreferences().getHostUrl());
        List<String> hostList = RtbApplication.getInstance().getPreferences().getHostList();
        // A fixed address is appended to the stored suggestions on every creation, so it is always
        // offered even when the stored list is empty.
        hostList.add("https://api.sales-host.example/api");
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, hostList);
        lvChooseServer.setAdapter(arrayAdapter);
        findViewById(R.id.finish).setOnClickListener(view -> {
            // The untrimmed text is compared here but the trimmed text is saved, so "abc " against
            // a stored "abc" counts as a change and restarts the app.
            if (lvChooseServer.getText().toString().equals(RtbApplication.getInstance().getPreferences().getHostUrl())) {
                dismiss();
                return;
            }
            RtbApplication.getInstance().getPreferences().setHostUrl(lvChooseServer.getText().toString().trim());
            ToastUtils.showShort(mContext, RtbApplication.getInstance().getApiUrl() + "/sales/v2/ItemGroupOrItem");
            dismiss();
            // Analytics is notified first so it can finish its own shutdown handling before the
            // process is terminated on the next line.
            MobclickAgent.onKillProcess(mContext);
            Process.killProcess(Process.myPid());
        });

    }

}
