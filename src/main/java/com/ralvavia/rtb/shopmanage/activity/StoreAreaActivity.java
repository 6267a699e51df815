/*
 * Edits a shop's city, district and street address and returns them to the caller. handleIntent
 * keeps the incoming values in five fields, and initViews shows the area line and the address.
 * Tapping the area line loads the city list from the server and opens DialogFragmentShopAddress,
 * whose save callback overwrites the city and district fields. The complete button checks area and
 * address and returns all five values; the finish button closes without a result.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.registerlogin.model.DistrictsResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopAreaResponse;
import com.ralvavia.rtb.util.NotchUtils;
import com.ralvavia.rtb.util.SharedPreferencesHelper;
import com.ralvavia.rtb.util.StringValidator;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentShopAddress;

import butterknife.ButterKnife;

/**
 * 门店地址：选择城市、区县并填写详细地址，地图显示门店位置。The chosen location goes back to the caller
 * under the same extras it was opened with (City_bsm_dictdata_ID, CityName, districtID,
 * districtName, ShopAddress).
 */
public class StoreAreaActivity extends BaseActivity {

    MapView mMapView;
    TextView mTvArea;
    EditText mEdtAddress;
    TextView mTvFinish;
    TextView mTvShopName;
    TextView mTvComplete;
    LinearLayout mVTitle;

    /**
     * The screen's working copy: the dialog changes the first four, and complete() reads them all
     * together with the typed address.
     */
    private String cityId;
    private String cityName;
    private String districtId;
    private String districtName;
    private String address;

    @Override
    protected int initLayout() {
        return R.layout.activity_store_area;
    }

    @Override
    protected void handleIntent(Intent intent) {
        cityId = intent.getStringExtra("City_bsm_dictdata_ID");
        cityName = intent.getStringExtra("CityName");
        districtId = intent.getStringExtra("districtID");
        districtName = intent.getStringExtra("districtName");
        address = intent.getStringExtra("ShopAddress");
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        NotchUtils.applyNotchPadding(this, mVTitle);
        mTvShopName.setText(SharedPreferencesHelper.getInstance().getShopName());
        showArea();
        if (!TextUtils.isEmpty(address)) {
            mEdtAddress.setText(address);
            // The cursor goes after the existing address so typing continues it.
            mEdtAddress.setSelection(address.length());
        }
    }

    private void showArea() {
        if (TextUtils.isEmpty(cityName)) {
            mTvArea.setText("");
        } else {
            // E.g. city "A" with district "B" shows "A B"; with no district only "A" appears, and
            // with no city the line stays blank even when a district is set.
            mTvArea.setText(cityName + (TextUtils.isEmpty(districtName) ? "" : " " + districtName));
        }
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_area:
                chooseArea();
                break;
            case R.id.tv_finish:
                // Closes without setResult, so the caller gets no result data.
                finish();
                break;
            case R.id.tv_complete:
                complete();
                break;
        }
    }

    /**
     * Loads the cities, then lets the user pick city and district; the current choice is
     * preselected.
     */
    private void chooseArea() {
        // The loading dialog shown here is closed in the observer's complete().
        showOrdinaryDialog();
        RxHttpRequests.loadLoginShopAreas(new ResponseObserver<LoginShopAreaResponse>() {
            @Override
            protected void onSuccess(LoginShopAreaResponse response) {
                DialogFragmentShopAddress dialog = new DialogFragmentShopAddress();
                dialog.setCitys(response.getVal());
                // A previous choice is preselected only when both ids are present; new ValBean
                // objects are built because the screen keeps only the ids and names.
                if (!TextUtils.isEmpty(cityId) && !TextUtils.isEmpty(districtId)) {
                    LoginShopAreaResponse.ValBean city = new LoginShopAreaResponse.ValBean();
                    city.setId(cityId);
                    city.setName(cityName);
                    DistrictsResponse.ValBean district = new DistrictsResponse.ValBean();
                    district.id = districtId;
                    district.name = districtName;
                    dialog.setCity(city);
                    dialog.setDistrict(district);
                }
                dialog.setSaveOnClickListener(new DialogFragmentShopAddress.OnSaveClickListener() {
                    @Override
                    public void save(LoginShopAreaResponse.ValBean shopArea, DistrictsResponse.ValBean bean) {
                        // Only the area fields change; the typed address is left alone and nothing
                        // reaches the caller until complete().
                        cityId = shopArea.getId();
                        cityName = shopArea.getName();
                        districtId = bean.id;
                        districtName = bean.name;
                        showArea();
                    }
                });
                dialog.show(getSupportFragmentManager(), "DialogFragmentShopAddress");
            }

            @Override
            protected void onCodeErr(String msg) {
                super.onCodeErr(msg);
                // A server error message is shown as it comes, and no dialog opens.
                ToastUtils.showShort(msg);
            }

            @Override
            protected void complete() {
                super.complete();
                dismissOrdinaryDialog();
            }
        }, this);
    }

    private void complete() {
        String addr = mEdtAddress.getText().toString().trim();
        // The area is checked first, so with neither area nor address only the area message
        // appears.
        if (TextUtils.isEmpty(cityId) || TextUtils.isEmpty(districtId)) {
            ToastUtils.showShort("请选择店铺地区");
            return;
        }
        if (TextUtils.isEmpty(addr)) {
            ToastUtils.showShort("请填写店铺地址");
            return;
        }
        // Runs on the trimmed text, which is also the value returned under "ShopAddress".
        if (!StringValidator.isValidText(addr)) {
            ToastUtils.showShort("输入的店铺地址存在非法字符");
            return;
        }
        Intent data = new Intent();
        data.putExtra("City_bsm_dictdata_ID", cityId);
        data.putExtra("CityName", cityName);
        data.putExtra("districtID", districtId);
        data.putExtra("districtName", districtName);
        data.putExtra("ShopAddress", addr);
        setResult(RESULT_OK, data);
        finish();
    }
}
