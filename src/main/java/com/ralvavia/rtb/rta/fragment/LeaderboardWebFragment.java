/*
 * Fetches an event configuration and loads its link into a WebView only when the first entry is a
 * leaderboard event that is switched on. The loading indicator is shown for the fetch, stays up
 * while the page loads, and is hidden on a fetch failure, when no entry qualifies, or when the
 * page finishes or errors. Each loadUrl call reapplies the WebView settings, a JSON user-agent
 * string, and a script bridge named nativeMethod. Hiding the fragment blanks the page, and showing
 * it reloads the stored link.
 */
package com.ralvavia.rtb.rta.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseFragment;
import com.ralvavia.rtb.base.http.ApiCallback;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.databinding.FragmentLeaderboardWebBinding;
import com.ralvavia.rtb.home.model.EventConfigResponse;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSWebChromeClient;
import com.networkbench.agent.impl.instrumentation.NBSWebLoadInstrument;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 排行榜
 */
@NBSInstrumented
public class LeaderboardWebFragment extends BaseFragment {

    private FragmentLeaderboardWebBinding binding;
    /**
     * Stays null until a qualifying configuration arrives; onHiddenChanged reuses it.
     */
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_leaderboard_web, container, false);

        // The configuration is fetched again on every view creation.
        loadConfig();

        return binding.getRoot();
    }


    // 排行榜url加载配置
    private void loadConfig() {
        showLoading();

        RxHttpRequests.loadEventConfig(new ResponseObserver<EventConfigResponse>() {
            @Override
            protected void onSuccess(EventConfigResponse data) {
                handleEventConfig(data);
            }

            protected void handleEventConfig(EventConfigResponse data) {
                List<EventConfigResponse.ValBean> val = data.getVal();
                // Only the first entry is examined.
                if (val != null && val.size() > 0) {
                    EventConfigResponse.ValBean valBean = val.get(0);
                    // 1.是否是排行榜活动 2 是否放出口
                    String eventConfigType = valBean.getEventConfigType();
                    String eventShelfFlag = valBean.getEventShelfFlag();
                    // Both flags must equal "1", ignoring case. Example: type "1" with flag "0"
                    // falls through to hideLoading and no page is loaded.
                    if ("1".equalsIgnoreCase(eventConfigType) && "1".equalsIgnoreCase(eventShelfFlag)) {
                        loadUrl(valBean.getEventLink());
                        url = valBean.getEventLink();
                        // Returning skips hideLoading, so the indicator stays up until
                        // onPageFinished or onReceivedError hides it.
                        return;
                    }
                }
                hideLoading();
            }

            @Override
            protected void onCodeErr(String err) {
                super.onCodeErr(err);

                hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

                hideLoading();
            }
        }, getActivity());
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void loadUrl(String url) {

        // Kept invisible until onPageFinished, so a partly rendered page is not shown.
        binding.webView.setVisibility(View.INVISIBLE);

        // Built only to become the user-agent string below, for example
        // {"device":"android","token":...,"platform":"android","OS":...}.
        JSONObject obj = new JSONObject();
        try {
            obj.put("device", "android");
            obj.put("token", RtbApplication.userName);
            obj.put("platform", "android");
            obj.put("OS", Build.VERSION.RELEASE);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        WebSettings webSettings = binding.webView.getSettings();
        // Disables the HTTP cache, so every load, including the one made on re-show, goes to the
        // network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //打开js支持
        webSettings.setJavaScriptEnabled(true);
        //支持DOM缓存
        webSettings.setDomStorageEnabled(true);
        //允许加载图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setLoadsImagesAutomatically(true);
        //页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        //缓存
        webSettings.setAppCacheEnabled(false);
        //设置排列
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        //设置ua字符串，供H5区分安卓还是iOS
        webSettings.setUserAgentString(NBSJSONObjectInstrumentation.toString(obj));

        // Exposes the JsBridge methods annotated with @JavascriptInterface to page script under
        // the name nativeMethod.
        binding.webView.addJavascriptInterface(new JsBridge(), "nativeMethod");
        binding.webView.setVerticalScrollBarEnabled(false);
        // Renders in software while loading; onPageFinished switches to a hardware layer.
        binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (Build.VERSION.SDK_INT >= 11) {
            webSettings.setDisplayZoomControls(false);
        }
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // The instrumentation hook runs before the default progress handling.
                NBSWebChromeClient.initJSMonitor(webView, newProgress);
                super.onProgressChanged(webView, newProgress);
            }
        });

        NBSWebViewClient webViewClient = new NBSWebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);

                binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                binding.webView.setVisibility(View.VISIBLE);
                hideLoading();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

                hideLoading();
            }
        };
        // The client is installed through the instrumentation helper instead of
        // WebView.setWebViewClient.
        NBSWebLoadInstrument.setWebViewClient(binding.webView,webViewClient);

        binding.webView.loadUrl(url);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        if (hidden) {
            // Blanks the page while hidden; url keeps the real link for when the fragment is shown
            // again.
            loadUrl("about:blank");
        } else {

            showLoading();

            loadUrl(url);

            // Hides the indicator 500 ms after the reload starts, whether or not the page has
            // finished.
            RtbApplication.getInstance().postOnMainDelayed(this::reload, 500);
        }
    }

    private void reload() {
        hideLoading();
    }


    /**
     * Methods callable from page script through the nativeMethod bridge registered in loadUrl.
     */
    private final class JsBridge {

        // 显示一个弹框
        @JavascriptInterface
        public void onAlertMsg(String msg) {
            final DialogFragmentGeneralShow dialogFragment = new DialogFragmentGeneralShow();
            dialogFragment.setViewType(1);
            dialogFragment.setTvMessageMsg(msg);
            dialogFragment.setSureMsg("确认");
            // The confirm button only dismisses the dialog.
            dialogFragment.setTvSureOnClick((view_ -> dismissDialog(dialogFragment, view_)));
            // Requires the fragment to be attached, since the dialog is shown on the host
            // activity's fragment manager.
            dialogFragment.show(getActivity().getSupportFragmentManager(), "dialogFragmentGeneralShow");
        }


        private void dismissDialog(DialogFragmentGeneralShow dialogFragment, View view) {
            dialogFragment.dismiss();
        }

        @JavascriptInterface
        public void onAlertCodeMsg(String code, String msg) {
            // Hands the page's result code and message to the app's shared code check.
            ApiCallback.checkCode(code, msg);
        }

        @JavascriptInterface
        public void close() {
        }
    }

}
