/*
 * Shows shops in a RecyclerView: the LoginShopName passed under the "shopId" extra goes to a
 * ShopNameAdapter, and a tapped item's string is only logged. The subtitle shows the shop id
 * stored in shared preferences, and the title is null.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.registerlogin.adapter.ShopNameAdapter;
import com.ralvavia.rtb.registerlogin.model.LoginShopName;
import com.ralvavia.rtb.util.LogUtils;

public class LoginShopNameListActivity extends BaseWithTitleBarActivity implements View.OnClickListener {
    @BindView(R.id.rc_dialog_listview)
    RecyclerView rcDialogListview;
    @BindView(R.id.tv_dialog_save)
    TextView tvDialogSave;
    private LoginShopName shopName;

    @Override
    protected int initLayout() {
        return R.layout.activity_login_shop_name_list;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        ShopNameAdapter adapter = new ShopNameAdapter(this);
        rcDialogListview.setAdapter(adapter);
        // A tap only logs the string it receives; nothing is stored or returned to the caller.
        adapter.setOnItemClickListener(new ShopNameAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String s) {
                LogUtils.log(s);
            }
        });
        // The extra is read after the adapter is attached and then handed to setShops. A missing
        // extra yields null.
        shopName = getIntent().getParcelableExtra("shopId");
        adapter.setShops(shopName);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle reads the shop id that the login flow writes to preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopId().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }
}
