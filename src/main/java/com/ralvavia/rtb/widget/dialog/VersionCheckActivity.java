package com.ralvavia.rtb.widget.dialog;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvavia.rtb.base.http.CodeException;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.home.model.CheckVersionResponse;

/**
 * Version notice. Started with MSG (and URL, the new version's download address) when the server
 * answers VERSION_ERROR: shows the message, and the button opens the download in the browser.
 * Started without MSG (the "检查更新" entry), it first asks the server: a plain success means this
 * version is current; an outdated version comes back as VERSION_ERROR, which opens this screen
 * again with MSG and URL. The screen closes with the notice.
 */
public class VersionCheckActivity extends FragmentActivity {
    public static final String INTENT_MSG = "MSG";
    public static final String INTENT_URL = "URL";

    private String noticeMsg;
    private String noticeUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null
                && getSupportFragmentManager().findFragmentByTag("VersionCheckActivity") != null) {
            showNotice(savedInstanceState.getString(INTENT_MSG), savedInstanceState.getString(INTENT_URL));
            return;
        }
        Intent intent = getIntent();
        if (intent.hasExtra(INTENT_MSG)) {
            showNotice(intent.getStringExtra(INTENT_MSG), intent.getStringExtra(INTENT_URL));
            return;
        }
        RxHttpRequests.checkVersion(new ResponseObserver<CheckVersionResponse>(this) {
            @Override
            protected void onSuccess(CheckVersionResponse response) {
                showNotice("当前已是最新版本", null);
            }

            @Override
            protected void onCodeErr(String msg) {
                showNotice(msg, null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Code errors get a notice; for anything else the observer has already told the
                // user (or opened the update notice), so this screen goes.
                if (!(e instanceof CodeException)) {
                    finish();
                }
            }
        }, this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(INTENT_MSG, noticeMsg);
        outState.putString(INTENT_URL, noticeUrl);
    }

    private void showNotice(String msg, final String url) {
        noticeMsg = msg;
        noticeUrl = url;
        Fragment restored = getSupportFragmentManager().findFragmentByTag("VersionCheckActivity");
        final DialogFragmentGeneralShow dialog = restored instanceof DialogFragmentGeneralShow
                ? (DialogFragmentGeneralShow) restored : new DialogFragmentGeneralShow();
        dialog.setViewType(1);
        dialog.setTvMessageMsg(msg);
        dialog.setSureMsg(TextUtils.isEmpty(url) ? "确认" : "去更新");
        dialog.setTvSureOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(url)) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                dialog.dismiss();
            }
        });
        dialog.setDismissListener(new DialogFragmentGeneralShow.DismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        if (dialog != restored) {
            dialog.show(getSupportFragmentManager(), "VersionCheckActivity");
        }
    }
}
