/*
 * Exposes the leaderboard layout's single web view as a final field that the subclass's
 * constructor sets once.
 */
package com.ralvavia.rtb.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the leaderboard page (fragment_leaderboard_web): one web view.
 *
 * @see FragmentLeaderboardWebBinding2
 */
public abstract class FragmentLeaderboardWebBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    /**
     * The subclass passes 0 for _localFieldCount because it observes nothing.
     */
    protected FragmentLeaderboardWebBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }
}
