/*
 * Stand-in for the Tingyun/NetworkBench APM agent, written for this project: the agent is not
 * served by any reachable registry. A plain stand-in that only lets the code run: nothing is
 * measured or reported.
 * Installs the client on the WebView and does nothing else.
 */
package com.networkbench.agent.impl.instrumentation;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class NBSWebLoadInstrument {

    private NBSWebLoadInstrument() {
    }

    public static void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }
}
