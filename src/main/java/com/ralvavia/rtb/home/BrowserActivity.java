/*
 * Shows a web page in a WebView under the shared title bar. handleIntent reads url, title and
 * subTitle from the launching Intent, and initViews sets up the WebView. loadData then shows the
 * loading dialog and loads the URL, and the dialog is dismissed when the page finishes. loadData
 * depends on url and webView, so handleIntent and initViews must have run before it.
 */
package com.ralvavia.rtb.home;

import android.content.Intent;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;

public class BrowserActivity extends BaseWithTitleBarActivity {
    private WebView webView;
    private String url;
    private String title;
    private String subTitle;

    @Override
    protected int initLayout() {
        return R.layout.activity_browser;
    }

    @Override
    protected void initViews() {
        super.initViews();
        webView = (WebView) findViewById(R.id.webView);
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webView.getSettings();
        // Each load is fetched from the network rather than from the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport with overview mode scales pages laid out for wider screens down to fit
        // the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);

        // setDisplayZoomControls exists from API 11; hiding the on-screen buttons leaves pinch
        // zoom working.
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Dismisses the dialog shown in loadData; this runs for every page that finishes,
                // later navigations included.
                dialogAppLoading.dismiss();
            }
        });
    }

    @Override
    protected void loadData() {
        dialogAppLoading.show();
        webView.loadUrl(url);
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        return title;
    }

    @Override
    protected String getSubTitleName() {
        return subTitle;
    }


    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing extras leave these fields null; title and subTitle feed getTitleName and
        // getSubTitleName.
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        subTitle = intent.getStringExtra("subTitle");
    }

    @Override
    protected void lastActivity() {

    }

}
