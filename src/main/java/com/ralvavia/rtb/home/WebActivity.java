/*
 * Hosts a FileUpWebView that loads a URL stored in shared preferences, shows the stored shop name
 * as the subtitle, and relays file-picker and permission results back into the web view. initViews
 * reads the URL and loadData loads it, so initViews must run first. onActivityResult turns picker
 * results into one Uri, an array of Uris, or a cancel. onRequestPermissionsResult resumes video or
 * image capture. When the page is destroyed, it deletes the video and image folders under the
 * app's storage root.
 */
package com.ralvavia.rtb.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;
import android.view.KeyEvent;

import com.ralvavia.common.file.StoragePaths;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.FileUpWebView;

import java.io.File;


public class WebActivity extends BaseWithTitleBarActivity {

    private FileUpWebView webView;
    /**
     * Read once in initViews; later changes to the stored value do not affect this page.
     */
    private String url;

    @Override
    protected void handleIntent(Intent getIntent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_web;
    }

    @Override
    protected void initViews() {
        super.initViews();

        webView = (FileUpWebView) findViewById(R.id.fup_web);

        url = RtbApplication.getInstance().getSharedPreUtils().getWebUrl();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }

    @Override
    protected void loadData() {
        webView.loadUrl(url);
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onDestroy() {
        // Both directories under the storage root are deleted before super.onDestroy, so their
        // contents are removed each time this page closes.
        StoragePaths.deleteDir(new File(StoragePaths.getStorageRoot(this) + "/video/"));
        StoragePaths.deleteDir(new File(StoragePaths.getStorageRoot(this) + "/image/"));
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web view's history; with no history left, the activity finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Codes 1 and 4 carry at most one Uri. It is taken only when the result is OK and the
        // intent is non-null; otherwise it is null.
        if (requestCode == 1
                || requestCode == 4) {
            Uri uri = resultCode == Activity.RESULT_OK ? (intent != null ? intent.getData() : null) : null;

            // -1 is the value of Activity.RESULT_OK, so an OK result with no data still calls
            // onActivityCallBack, passing a null uri rather than cancelling.
            if (resultCode == -1) {
                webView.onActivityCallBack(requestCode, uri, null);
            } else {
                webView.onActivityCancelResult();
            }
        } else if (requestCode == 1001) {
            // For 1001, a single getData Uri takes priority over ClipData. With only ClipData,
            // every item's Uri is collected, so three picked items give a three-element array
            // passed as the third argument. An OK result with no data shows a toast and cancels; a
            // non-OK result cancels without a toast.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    Uri singleUri = intent.getData();
                    ClipData clipData = intent.getClipData();

                    if (singleUri != null) {
                        webView.onActivityCallBack(requestCode, singleUri, null);
                    } else if (clipData != null) {
                        Uri[] uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris[i] = clipData.getItemAt(i).getUri();
                        }
                        webView.onActivityCallBack(requestCode, null, uris);
                    } else {
                        ToastUtils.show("获取数据为空");
                        webView.onActivityCancelResult();
                    }
                } else {
                    ToastUtils.show("获取数据为空");
                    webView.onActivityCancelResult();
                }
            } else {
                webView.onActivityCancelResult();
            }
        } else if (requestCode == 1002) {
            // Follows the same steps as 1001, passing 1002 as the request code to the web view.
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    Uri singleUri = intent.getData();
                    ClipData clipData = intent.getClipData();

                    if (singleUri != null) {
                        webView.onActivityCallBack(requestCode, singleUri, null);
                    } else if (clipData != null) {
                        Uri[] uris = new Uri[clipData.getItemCount()];
                        for (int i = 0; i < clipData.getItemCount(); i++) {
                            uris[i] = clipData.getItemAt(i).getUri();
                        }
                        webView.onActivityCallBack(requestCode, null, uris);
                    } else {
                        ToastUtils.show("获取数据为空");
                        webView.onActivityCancelResult();
                    }
                } else {
                    ToastUtils.show("获取数据为空");
                    webView.onActivityCancelResult();
                }
            } else {
                webView.onActivityCancelResult();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 3 leads to toTakeVideo and code 5 to toTakeImage; the call is made without reading
        // grantResults.
        if (requestCode == 3) {
            webView.toTakeVideo();
        } else if (requestCode == 5) {
            webView.toTakeImage();
        }
    }
}
