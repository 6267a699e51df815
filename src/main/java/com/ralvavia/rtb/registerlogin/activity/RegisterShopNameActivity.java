/*
 * Lets the user edit either a shop name or a shop address on one screen and returns the text to
 * the calling activity through setResult. The mode comes from the "ShopNameAddress" int extra: 0
 * sets name labels and a 24-character limit, and any other value sets address labels and a
 * 70-character limit. The save view checks that the text is not empty, then its characters, then
 * its length. It returns result code 1 with "ShopName" or 2 with "ShopAddress", and finishes.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ObjectUtils;

/**
 * 编辑店铺名称
 */

public class RegisterShopNameActivity extends BaseWithTitleBarActivity {

    // 用来判断是输入的店铺名称还是店铺地址，0为店铺名称，1为店铺地址
    private int shopType;
    /**
     * Holds the result extras; it is created in initViews and only used as the data passed to
     * setResult.
     */
    private Intent resultIntent;
    @BindView(R.id.ed_register_shop_name)
    EditText edRegisterShopName;
    // 标题（店铺名称或店铺地址）
    @BindView(R.id.tv_register_shop_name)
    TextView tvRegisterShopName;
    @BindView(R.id.tv_register_shop_name_description)
    TextView tvRegisterShopNameDescription;
    @BindView(R.id.tv_register_shop_name_save)
    TextView tvRegisterShopNameSave;

    // 获取传递过来的参数
    private String shopName = "";

    /**
     * The stored subtitle is returned here, but initViews later sets the title bar subtitle to an
     * empty string.
     */
    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubtitleText().toString();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    /**
     * Stores the incoming "ShopName" extra; the save handler overwrites it with the edited text.
     */
    @Override
    protected void handleIntent(Intent intent) {
        shopName = intent.getStringExtra("ShopName");
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_register_shop_name;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // 获取传递过来的参数数据
        shopType = getIntent().getIntExtra("ShopNameAddress", 0);
        // When present, the existing text is placed in the box with the cursor at its end.
        String shopNameAddressText = getIntent().getStringExtra("ShopNameAddressText");
        if (!TextUtils.isEmpty(shopNameAddressText)) {
            edRegisterShopName.setText(shopNameAddressText);
            edRegisterShopName.setSelection(edRegisterShopName.getText().toString().length());
        }
        // Name mode: the title, label, description, hint and input filter are all set for a name
        // of up to 24 characters.
        if (shopType == 0) {//输入店铺名称
            tvRegisterShopName.setText(getResources().getString(R.string.register_third_shop_name));
            mTitleBar.setTitleName(getResources().getString(R.string.register_third_shop_name));
            tvRegisterShopNameDescription.setText("1-24位中英文和数字");
            // The LengthFilter stops typing past 24 characters. It is installed after the
            // prefilled text is set, and the save handler still calls isWithinLength.
            InputFilter[] filters = {new InputFilter.LengthFilter(24)};
            edRegisterShopName.setFilters(filters);
            edRegisterShopName.setHint("1-24位中英文和数字");
        } else {//输入店铺地址
            // Address mode uses the same steps with a 70-character limit.
            tvRegisterShopName.setText(getResources().getString(R.string.register_third_shop_address));
            mTitleBar.setTitleName(getResources().getString(R.string.register_third_shop_address));
            tvRegisterShopNameDescription.setText("1-70位中英文和数字");
            InputFilter[] filters={new InputFilter.LengthFilter(70)};
            edRegisterShopName.setFilters(filters);
            edRegisterShopName.setHint("1-70位中英文和数字");
        }

        resultIntent = new Intent(this, RegisterActivity.class);
        mTitleBar.setSubtitleName("");
        tvRegisterShopNameSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is checked first for emptiness, then with the validity check for the
                // current mode, then with isWithinLength; each failure shows its own long toast
                // and keeps the screen open.
                shopName = edRegisterShopName.getText().toString();
                if (shopType == 0) {//处理店铺名称
                    if (!ObjectUtils.isEmpty((Object) shopName)) {
                        if (RoleUtils.isValidShopName(shopName)) {
                            if (RoleUtils.isWithinLength(shopName, 24)) {
                                resultIntent.putExtra("ShopName", shopName);
                                // Result code 1 tells the caller the extra is "ShopName".
                                setResult(1,resultIntent);
                                finish();
                            } else {
                                Toast.makeText(RegisterShopNameActivity.this, "最多12个汉字或24个英文、数字", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(RegisterShopNameActivity.this, "店铺名只能是中文、英文、数字", Toast.LENGTH_LONG).show();
                        }
                    } else {//店铺名称为空
                        Toast.makeText(RegisterShopNameActivity.this, R.string.register_third_shop_name_empty, Toast.LENGTH_LONG).show();
                    }
                } else if (shopType == 1) {//处理店铺地址
                    if (!ObjectUtils.isEmpty((Object) shopName)) {
                        if (RoleUtils.isValidShopAddress(shopName)) {
                            if (RoleUtils.isWithinLength(shopName,70)) {
                                resultIntent.putExtra("ShopAddress", shopName);
                                // Result code 2 tells the caller the extra is "ShopAddress".
                                setResult(2,resultIntent);
                                finish();
                            } else {
                                //长度超出后提示
                                Toast.makeText(RegisterShopNameActivity.this, R.string.register_third_shop_address_len, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(RegisterShopNameActivity.this, R.string.register_third_shop_address_wrong, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(RegisterShopNameActivity.this, R.string.register_third_shop_address_empty, Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

}
