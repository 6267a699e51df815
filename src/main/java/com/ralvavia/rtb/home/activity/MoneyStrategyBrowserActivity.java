package com.ralvavia.rtb.home.activity;

import android.content.Intent;

import com.ralvavia.rtb.home.BrowserActivity;

/**
 * 赚钱攻略: the browser page opened from the service desk with the "url" and "title" extras. The
 * boolean extra "shopLevel" decides whether the title bar shows the shop level (help) icon.
 */
public class MoneyStrategyBrowserActivity extends BrowserActivity {

    private boolean showShopLevel;

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        showShopLevel = intent.getBooleanExtra("shopLevel", false);
    }

    @Override
    protected boolean isShouldShowShopLevel() {
        return showShopLevel;
    }
}
