/*
 * Shows the shop's works pictures by placing a ShopDetailWorksFragment for SHOP_WORKS into the
 * container view, under a title bar with the page title and the saved shop name.
 */
package com.ralvavia.rtb.shopmanage.activity;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.rta.fragment.ShopDetailWorksFragment;
import com.ralvavia.rtb.util.SharedPreferencesHelper;

/**
 * 门店作品：门店的作品图，店主可以进入编辑。The works page itself is ShopDetailWorksFragment.
 */
public class ShopWorksActivity extends BaseWithTitleBarActivity {

    @Override
    protected int initLayout() {
        return R.layout.activity_works_container;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.shop_works_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // replace rather than add leaves a single fragment in fl_works_content each time initViews
        // runs.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_works_content,
                        ShopDetailWorksFragment.newInstance(ShopDetailWorksFragment.WorksType.SHOP_WORKS, null))
                .commit();
    }
}
