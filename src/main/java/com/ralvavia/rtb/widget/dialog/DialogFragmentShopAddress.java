/*
 * Runs a two-step picker: the user picks a city from a supplied list, then a district fetched for
 * that city, and both go to the save listener. One RecyclerView serves both steps, and its adapter
 * is swapped between the city adapter and the district adapter. The district adapter holds the
 * selection that counts: the save check and the same-city check read its selected shop area and
 * district, not mCity or mDistrict. setCitys, setCity and setDistrict are read only inside
 * findViewIDToOnClick, so they must be called before it runs.
 */
package com.ralvavia.rtb.widget.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseDialogFragment2;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.registerlogin.adapter.DistrictAdapter;
import com.ralvavia.rtb.registerlogin.adapter.ShopAreaAdapter;
import com.ralvavia.rtb.registerlogin.model.DistrictsResponse;
import com.ralvavia.rtb.registerlogin.model.LoginShopAreaResponse;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.tools.image.ResourceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * package:com.ralvavia.rtb.widget.dialog
 * describe: 地址选择对话框
 */
public class DialogFragmentShopAddress extends BaseDialogFragment2 {
    private TextView mSave;
    /**
     * Shared by both steps; which list it shows depends only on which adapter was set on it last.
     */
    private RecyclerView mCityRecycle;
    private TextView tv_city;
    private TextView tv_dis;
    private View line_dis;
    private DistrictAdapter mDistrictsAdapter;
    private ShopAreaAdapter mCitysAdpater;
    private View disGroup;
    private OnSaveClickListener mSaveOnClickListener;
    /**
     * Preset city and district, read once when the views are wired. Later picks live in the
     * district adapter, not in these fields.
     */
    private LoginShopAreaResponse.ValBean mCity;
    private DistrictsResponse.ValBean mDistrict;
    private View line_city;
    private List<LoginShopAreaResponse.ValBean> mCityData;


    public DialogFragmentShopAddress() {

    }

    public void setCity(LoginShopAreaResponse.ValBean city) {
        this.mCity = city;
    }

    public void setDistrict(DistrictsResponse.ValBean district) {
        this.mDistrict = district;
    }

    @Override
    public int setContentViewID() {
        return R.layout.dialog_fragment_shop_address;
    }

    @Override
    public void findViewIDToOnClick() {
        LogUtils.log("DialogFragmentShopAddress");
        Dialog dialog = getBaseDialog();
        mCityRecycle = dialog.findViewById(R.id.rv_choose_city);
        mSave = dialog.findViewById(R.id.tv_save);
        tv_city = dialog.findViewById(R.id.tv_city);
        tv_dis = dialog.findViewById(R.id.tv_dis);
        disGroup = dialog.findViewById(R.id.lin_dis);
        line_city = dialog.findViewById(R.id.line_city);
        line_dis = dialog.findViewById(R.id.line_dis);
        // City tab: shows the city underline and the city list. If no district has been picked
        // yet, the district label goes back to the placeholder text.
        dialog.findViewById(R.id.lin_city).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                line_city.setVisibility(View.VISIBLE);
                line_dis.setVisibility(View.INVISIBLE);
                if (mDistrictsAdapter.getSelectedDistrict() == null){
                    line_dis.setVisibility(View.INVISIBLE);
                    tv_dis.setText("请选择");
                }
                tv_city.setTextColor(Color.parseColor("#FF8E00"));
                tv_dis.setTextColor(ResourceUtils.getColor(R.color.coloroneleveltext));
                mCityRecycle.setAdapter(mCitysAdpater);
            }
        });
        // District tab: only re-shows whatever the district adapter already holds. It starts no
        // request, so before any city is picked the list is empty.
        disGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_city.setTextColor(ResourceUtils.getColor(R.color.coloroneleveltext));
                tv_dis.setTextColor(Color.parseColor("#FF8E00"));
                mCityRecycle.setAdapter(mDistrictsAdapter);
            }
        });
        // The tab listeners above refer to these adapters, but they only run on a click, which
        // comes after the adapters exist. mCityData is whatever setCitys supplied, which may be
        // null if it was never called.
        mCitysAdpater = new ShopAreaAdapter(getActivity(), mCityData);
        mDistrictsAdapter = new DistrictAdapter(getActivity());
        mCityRecycle.setAdapter(mCitysAdpater);
        mCitysAdpater.setItemClickListener(new ShopAreaAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(LoginShopAreaResponse.ValBean bean) {

                tv_city.setText(bean.getName());
                tv_city.setTextColor(ResourceUtils.getColor(R.color.coloroneleveltext));
                tv_dis.setTextColor(Color.parseColor("#FF8E00"));
                line_city.setVisibility(View.INVISIBLE);
                // Tapping the city whose districts are already loaded skips the request and keeps
                // the current district pick. For example, with city "A" loaded, tapping A again
                // just shows A's districts; tapping "B" clears them and requests B's.
                if (mDistrictsAdapter.getSelectedShopArea() != null && bean.getId().equals(mDistrictsAdapter.getSelectedShopArea().getId())){
                    mCityRecycle.setAdapter(mDistrictsAdapter);
                    return;
                }
                line_dis.setVisibility(View.VISIBLE);
                disGroup.setVisibility(View.VISIBLE);
                tv_dis.setText("请选择");
                // The old city's districts and district pick are cleared before the request. Until
                // the response arrives and a new district is picked, save therefore refuses.
                mDistrictsAdapter.setData(null, null);
                mDistrictsAdapter.setSelectedDistrict((DistrictsResponse.ValBean) null);
                mDistrictsAdapter.notifyDataSetChanged();
                notifyDiss(bean,null);
            }
        });
        // Highlights the preset city, if any, in the city list.
        mCitysAdpater.setSelected(mCity);
        mCitysAdpater.notifyDataSetChanged();
        mDistrictsAdapter.setListener(new DistrictAdapter.OnDistrictSelectedListener() {
            @Override
            public void district(DistrictsResponse.ValBean bean) {
                // Only the tab label changes here; save reads the district the adapter itself
                // records as selected.
                tv_dis.setText(bean.name);
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both a shop area and a district must be selected in the district adapter;
                // otherwise a toast is shown and the dialog stays open.
                if (mDistrictsAdapter.getSelectedShopArea() == null || mDistrictsAdapter.getSelectedDistrict() == null) {
                    ToastUtils.showShort("请选择正确的地区");
                    return;
                }
                mSaveOnClickListener.save(mDistrictsAdapter.getSelectedShopArea(), mDistrictsAdapter.getSelectedDistrict());
                dismiss();
            }
        });
        // Restores a previous choice only when both city and district were preset. The district
        // list is fetched for mCity, and mDistrict is reselected once the response arrives. A
        // preset city alone is only highlighted in the city list.
        if (mCity != null && mDistrict != null) {
            tv_city.setText(mCity.getName());
            tv_city.setTextColor(ResourceUtils.getColor(R.color.coloroneleveltext));
            tv_dis.setTextColor(Color.parseColor("#FF8E00"));
            getBaseDialog().findViewById(R.id.line_city).setVisibility(View.INVISIBLE);
            getBaseDialog().findViewById(R.id.lin_dis).setVisibility(View.VISIBLE);
            getBaseDialog().findViewById(R.id.line_dis).setVisibility(View.VISIBLE);
            tv_dis.setText(mDistrict.name);
            notifyDiss(mCity,mDistrict);
        }


    }

    /**
     * Requests the districts of bean, using its id as "cityId". On success it switches the
     * recycler to the district list, whichever tab is showing, and hands over both the districts
     * and the city. selectedDis reselects a district, or null clears the pick.
     */
    private void notifyDiss(LoginShopAreaResponse.ValBean bean, DistrictsResponse.ValBean selectedDis) {
        Map<String,String> mMap = new HashMap<>();
        mMap.put("cityId",bean.getId());
        RxHttpRequests.loadDistricts(mMap, new ResponseObserver<DistrictsResponse>() {
            @Override
            protected void onSuccess(DistrictsResponse response) {
                mCityRecycle.setAdapter(mDistrictsAdapter);
                mDistrictsAdapter.setData(response.val,bean);
                if (selectedDis!=null) {
                    mDistrictsAdapter.setSelectedDistrict(selectedDis);
                }else{
                    mDistrictsAdapter.setSelectedDistrict((DistrictsResponse.ValBean) null);
                }
                mDistrictsAdapter.notifyDataSetChanged();
            }

            // On an error code the message is toasted and the district list stays as it was before
            // the call, which after a city tap is empty.
            @Override
            protected void onCodeErr(String message) {
                super.onCodeErr(message);
                ToastUtils.showShort(message);

            }
        },getActivity());
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        setShowsDialog(false);
    }

    /**
     * Receives the city (shop area) and the district from the district adapter at the moment save
     * is tapped.
     */
    public interface OnSaveClickListener {
        void save(LoginShopAreaResponse.ValBean shopArea, DistrictsResponse.ValBean bean);
    }

    public void setCitys(List<LoginShopAreaResponse.ValBean> cityData) {
        this.mCityData = cityData;
    }

    public void setSaveOnClickListener(OnSaveClickListener onSaveClickListener) {
        this.mSaveOnClickListener = onSaveClickListener;
    }

    /**
     * Passes the same activity that each loadDistricts call received.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxHttpRequests.disposeAll(getActivity());
    }
}
