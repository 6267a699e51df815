/*
 * Shows a shop's basic information and, for the shop-owner role, lets it be edited and saved.
 * initViews binds the views, starts loadStoreInfo and chooses owner or read-only mode. The query
 * result fills the fields, then a second request for the area list turns the stored area name into
 * cityId. Taps open an area picker or a business-time picker, or run saveStoreInfo, which
 * validates the fields and posts them as JSON. The fields areaName, cityId, workStartTime and
 * workEndTime are shared by the fill step, both pickers and the save, and the submitting flag
 * keeps the save and the area request from running at the same time.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.callback.ResultCallback;
import com.ralvavia.rtb.registerlogin.model.LoginShopArea;
import com.ralvavia.rtb.shopmanage.modeel.StoreInformationResponse;
import com.ralvavia.rtb.util.ActivityNavigator;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.ralvavia.rtb.widget.dialog.DialogFragmentSingleChoice;
import com.ralvavia.rtb.widget.dialog.DialogRegisterBusinessTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 整个管理-基本信息页面
 */
public class StoreManagementBasicInformationActivity extends BaseWithTitleBarActivity {

    /**
     * These rows are bound by ButterKnife from the layout and can only be used after a bind call,
     * which initViews and onCreate both make.
     */
    @BindView(R.id.tv_register_shop_name)
    NewAddTextView2 tvRegisterThirdShopName;
    @BindView(R.id.tv_register_shop_area)
    NewAddTextView2 tvRegisterThirdShopArea;
    @BindView(R.id.tv_register_shop_address)
    NewAddTextView2 tvRegisterThirdShopAddress;
    @BindView(R.id.tv_register_shop_telephone)
    NewAddTextView2 tvRegisterThirdShopTelephone;
    @BindView(R.id.tv_register_shop_type)
    NewAddTextView2 tvRegisterThirdShopType;
    @BindView(R.id.tv_register_shop_time)
    NewAddTextView2 tvRegisterThirdShopTime;
    @BindView(R.id.tv_next_view)
    TextView tvNextView;
    @BindView(R.id.rl_store_management_info)
    RelativeLayout rlStoreManagementInfo;

    /**
     * Holds the last query response; fillStoreInfo reads only the first element of its value list.
     */
    private StoreInformationResponse storeInfo;

    private String shopName = "";
    private String shopAddress = "";
    private String telephone = "";
    /**
     * Sent as city_bsm_dictdata_ID. It is set when a loaded or picked area name is found in the
     * area list; otherwise it keeps its last value, which is empty at first.
     */
    private String cityId = "";
    private String areaName = "";
    /**
     * Business hours are filled from the query and replaced by the time picker. They are saved as
     * workstarttime and workendtime, and both are required when the time row is required.
     */
    private String workStartTime = "";
    private String workEndTime = "";
    private String businessType = "1";
    private String storeCode = "";
    /**
     * Busy flag shared by the save request and the area-list request. Each one refuses to start
     * while the flag is set, sets it before its request, and clears it when that request ends.
     */
    private boolean submitting = false;

    @Override
    protected String getTitleName() {
        return "店铺信息";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle shows the shop name kept in shared preferences, which a successful save
        // overwrites.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected int initLayout() {
        // Reuses the registration form layout, so every id bound above must exist in it.
        return R.layout.activity_register_first;
    }

    @Override
    protected void onRightBtnClickedListener() {
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {
    }

    @Override
    protected void lastActivity() {
    }

    /**
     * 保存店铺信息
     */
    private void saveStoreInfo() {
        // 判断是否为空
        try {
            shopName = tvRegisterThirdShopName.getTextValue(); // 店铺名称
            // Each check shows one error toast and returns, so only the first failing rule is
            // reported and nothing is sent.
            if (tvRegisterThirdShopName.isRequired() && ObjectUtils.isEmpty(shopName)) {
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "店铺名称不能为空");
                return;
            }

            // The character and length rules run even when the name row is not required, so an
            // empty optional name is still passed to RoleUtils.
            if (!RoleUtils.isChineseEnglishOrDigit(shopName)) {
                // 判断中英文、数字
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "店铺名称只能是中文、英文、数字");
                return;
            }
            // The toast describes this limit of 24 as 12 Chinese characters or 24 letters and
            // digits.
            if (!RoleUtils.isLengthWithin(shopName, 24)) {
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "店铺名称最多12个汉字或24个英文、数字");
                return;
            }
            // areaName is not read from the view. It comes only from fillStoreInfo or the area
            // picker.
            if (tvRegisterThirdShopArea.isRequired() && ObjectUtils.isEmpty(areaName)) {
                // 行政区域不能为空
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "请选择店铺地区");
                return;
            }

            // 店铺地址
            shopAddress = tvRegisterThirdShopAddress.getTextValue();
            if (tvRegisterThirdShopAddress.isRequired() && ObjectUtils.isEmpty(shopAddress)) {
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "请填写店铺地址");
                return;
            }
            // The address has its own character rule, which per its toast also allows "-", plus
            // the length limit of 70 below.
            if (!RoleUtils.isValidAddress(shopAddress)) {
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "店铺地址只能是中文、英文、数字和\"-\"");
                return;
            }

            if (!RoleUtils.isLengthWithin(shopAddress, 70)) {
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "店铺地址最多35个汉字或70个英文、数字");
                return;
            }

            // 联系电话
            telephone = tvRegisterThirdShopTelephone.getTextValue();
            if (tvRegisterThirdShopTelephone.isRequired() && ObjectUtils.isEmpty(telephone)) {
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "联系电话不能为空");
                return;
            }

            // An empty optional telephone skips the length check. A non-empty one must be exactly
            // 7, 8 or 11 characters long, so "87654321" (8) passes and "0871234567" (10) is
            // rejected.
            if (!ObjectUtils.isEmpty(telephone)) {
                if (telephone.length() != 7 && telephone.length() != 8 && telephone.length() != 11) {
                    ToastUtils.showError(StoreManagementBasicInformationActivity.this, "输入的联系电话无效");
                    return;
                }
            }

            // 判断经营时间 当营业时间须填但未填时
            if (tvRegisterThirdShopTime.isRequired() && (ObjectUtils.isEmpty(workStartTime) || ObjectUtils.isEmpty(workEndTime))) {
                // Both times must be set. Having only one of them fails this check when the time
                // row is required.
                ToastUtils.showError(StoreManagementBasicInformationActivity.this, "请设置营业时间");
                return;
            }
        } catch (Exception e) {
            // Any exception thrown during validation ends the save silently, with no toast and no
            // request.
            return;
        }

        /**
         * 保存店铺相关信息
         */
        if (!submitting) {
            // Setting the flag before the request makes a second tap on save ignored while the
            // first runs; complete() clears it.
            submitting = true;
            Map<String, String> map = new HashMap<>();
            // The body carries the shop id from shared preferences plus the edited fields. Name,
            // telephone and address are read from the views again, not from the validated copies.
            map.put("id", RtbApplication.getInstance().getSharedPreUtils().getShopId());
            map.put("shopname", tvRegisterThirdShopName.getTextValue());
            // Still empty if no area-list response has matched a name yet.
            map.put("city_bsm_dictdata_ID", cityId); // 店铺城市 ID
            map.put("tel", tvRegisterThirdShopTelephone.getTextValue());
            map.put("address", tvRegisterThirdShopAddress.getTextValue()); // 店铺地址-街道
            map.put("workstarttime", workStartTime);
            map.put("workendtime", workEndTime);

            // Gson turns the map into a flat JSON object with these seven string keys.
            String json = new Gson().toJson(map);
            // onSuccess and onCodeErr only forward to the helper methods below, and each helper
            // shows the server's message.
            ApiClient.getInstance().updateStoreInformation(json, new ResponseCallback<BaseResponse>() {
                @Override
                protected void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                    handleSuccess(call, response);
                }

                @Override
                protected void onCodeErr(Call<BaseResponse> call, BaseResponse response) {
                    handleFailure(call, response);
                }

                protected void handleSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                    ToastUtils.showMessage(StoreManagementBasicInformationActivity.this, baseResponse.getMsg());

                    // The server message is toasted for every successful response. Only a ret of
                    // "0" stores the name, refreshes the subtitles and closes the screen.
                    if ("0".equals(baseResponse.getRet())) {
                        RtbApplication.getInstance().getSharedPreUtils().setShopName(tvRegisterThirdShopName.getTextValue());

                        // 更新所有页面标题栏的副标题
                        final String name = tvRegisterThirdShopName.getTextValue();
                        // Walks the activities held by ActivityNavigator and sets the new name as
                        // the subtitle of each title-bar activity.
                        StoreManagementBasicInformationActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    for (Activity activity : ActivityNavigator.getInstance().getActivities()) {
                                        if (activity instanceof BaseWithTitleBarActivity) {
                                            ((BaseWithTitleBarActivity) activity).mTitleBar.setSubtitleName(name);
                                        }
                                    }
                                } catch (Exception e) {

                                } finally {
                                    // Because this is in finally, the screen closes after a "0"
                                    // result even if updating a subtitle throws.
                                    finish();
                                }
                            }
                        });
                    }
                }

                protected void handleFailure(Call<BaseResponse> call, BaseResponse baseResponse) {
                    ToastUtils.showError(StoreManagementBasicInformationActivity.this, baseResponse.getMsg());
                }

                @Override
                protected void complete() {
                    super.complete();
                    // Clearing the flag here lets the user save again after a code error or a
                    // finished request.
                    submitting = false;
                }
            });
        }
    }

    /**
     * rl_store_management_info is listed here but its case takes no action.
     */
    @OnClick({R.id.tv_register_shop_area, R.id.tv_register_shop_time, R.id.tv_next_view, R.id.rl_store_management_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_shop_area:
                // Checking and setting submitting under areaLock means a second tap starts no new
                // area request while a picker is showing or a request is running.
                synchronized (areaLock) {
                    if (areaDialog != null && areaDialog.isShow()) {
                        return;
                    }
                    if (submitting) {
                        return;
                    }
                    submitting = true;
                }

                // Requests the area list from the configured host, passing this activity as the
                // last argument.
                HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.SHOP_AREA_URL, new com.ralvavia.rtb.callback.ResponseCallback() {
                    @Override
                    public void onError(String msg) {
                        // Clearing the flag on failure lets the user tap the area row again.
                        submitting = false;
                        ToastUtils.showError(StoreManagementBasicInformationActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(String jsonData) {
                        final Map<String, String> mapData = new HashMap<>();
                        final ArrayList<String> data = new ArrayList<>();
                        try {
                            LoginShopArea loginShopArea = JsonUtils.fromJson(jsonData, LoginShopArea.class);
                            // The picker opens only for a ret of 0 with a non-empty list. Any
                            // other response just clears the flag, so the tap has no visible
                            // effect.
                            if (loginShopArea != null && NumberUtils.parseInt(loginShopArea.getRet()) == 0 && loginShopArea.getVal() != null && loginShopArea.getVal().size() > 0) {
                                for (int i = 0; i < loginShopArea.getVal().size(); i++) {
                                    // mapData maps each area name to its id, and data keeps the
                                    // names in server order. If two areas share a name, the map
                                    // keeps the later id while the list shows both.
                                    mapData.put(loginShopArea.getVal().get(i).getName().toString(), loginShopArea.getVal().get(i).getId());
                                    data.add(loginShopArea.getVal().get(i).getName().toString());
                                }
                                // 加载地区列表
                                synchronized (areaLock) {
                                    areaDialog = new DialogFragmentSingleChoice();
                                    areaDialog.setTitle(getResources().getString(R.string.register_third_shop_area_dialog_title));
                                    areaDialog.setRecyclerViewData(data);
                                    // 设置用户编辑选择的默认区域
                                    try {
                                        // Preselects the current area. For "B" in ["A","B","C"]
                                        // the index is 1. A name at index 0 and a name not in the
                                        // list (index -1) both reach the else branch, which
                                        // selects index 0.
                                        if (!ObjectUtils.isEmpty(areaName) && data.indexOf(areaName) > 0) {
                                            areaDialog.setCurrentItem(data.indexOf(areaName));
                                        } else {
                                            areaDialog.setCurrentItem(0);
                                        }
                                    } catch (Exception e) {
                                        areaDialog.setCurrentItem(0);
                                    }

                                    areaDialog.setOnDialogFragmentToActivity(new DialogFragmentSingleChoice.OnDialogFragmentToActivity() {
                                        @Override
                                        public void onData(int index) {
                                            // The chosen index updates the row, areaName and
                                            // cityId together. With names ["A","B"] and index 1,
                                            // areaName becomes "B" and cityId becomes the id
                                            // mapped to "B".
                                            tvRegisterThirdShopArea.setValue(data.get(index));
                                            areaName = data.get(index);
                                            cityId = mapData.get(areaName).toString();
                                        }
                                    });

                                    // setShow(true) marks the dialog as showing, which the isShow
                                    // check above reads to ignore more taps.
                                    areaDialog.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                                    areaDialog.setShow(true);
                                }
                            }
                        } catch (Exception e) {

                        } finally {
                            // Because this is in finally, the flag clears whether the list was
                            // parsed, was empty or threw.
                            submitting = false;
                        }
                    }
                }, this);
                break;

            case R.id.tv_register_shop_time:
                // The picker returns both times at once, and the row shows them joined by "-". For
                // example, "09:00" and "21:00" give "09:00-21:00".
                DialogRegisterBusinessTime dialog = new DialogRegisterBusinessTime(StoreManagementBasicInformationActivity.this, R.style.BottomDialog, new ResultCallback() {
                    @Override
                    public void onResult(String startTime, String endTime) {
                        tvRegisterThirdShopTime.setValue(startTime + "-" + endTime);
                        workStartTime = startTime;
                        workEndTime = endTime;
                    }
                });
                // Hands the current times to the picker. Both are empty strings until the query
                // fills them or a time is picked.
                dialog.setData(workStartTime, workEndTime);
                dialog.show();
                break;

            case R.id.tv_next_view:
                saveStoreInfo();
                break;

            case R.id.rl_store_management_info:
                break;
        }
    }

    /**
     * The area picker. A new one is made for each successful area-list response, and it is read
     * under areaLock.
     */
    private DialogFragmentSingleChoice areaDialog;

    /**
     * A zero-length array used only as the lock for areaDialog and the submitting check.
     */
    private byte[] areaLock = new byte[0];

    /**
     * Nothing loads here; loading starts from initViews through loadStoreInfo.
     */
    @Override
    protected void loadData() {
    }

    private void loadStoreInfo() {
        // The loading dialog shown here is dismissed in complete() and also by the area-list
        // callbacks in fillStoreInfo.
        dialogAppLoading.show();
        Map<String, String> map = new HashMap<>();
        map.put("id", RtbApplication.getInstance().getSharedPreUtils().getShopId());
        ApiClient.getInstance().queryStoreInformation(map, new ResponseCallback<StoreInformationResponse>() {
            @Override
            protected void onSuccess(Call<StoreInformationResponse> call, StoreInformationResponse response) {
                handleSuccess(call, response);
            }

            @Override
            protected void onCodeErr(Call<StoreInformationResponse> call, StoreInformationResponse response) {
                handleFailure(call, response);
            }

            // Stores the response and fills the views. A code error fills nothing and shows no
            // message.
            protected void handleSuccess(Call<StoreInformationResponse> call, StoreInformationResponse baseResponse) {
                storeInfo = baseResponse;
                fillStoreInfo();
            }

            protected void handleFailure(Call<StoreInformationResponse> call, StoreInformationResponse baseResponse) {
            }

            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }
        });
    }

    /**
     * 填充商店信息
     */
    private void fillStoreInfo() {
        // A missing or empty value list skips both the filling and the area lookup, so cityId
        // stays as it was.
        if (storeInfo.getVal() != null && storeInfo.getVal().size() > 0) {
            StoreInformationResponse.ValBean valBean = storeInfo.getVal().get(0);
            areaName = valBean.getName();
            tvRegisterThirdShopName.setValue(valBean.getShopName());
            tvRegisterThirdShopArea.setValue(valBean.getName());
            areaName = valBean.getName();
            tvRegisterThirdShopAddress.setValue(valBean.getAddress());
            tvRegisterThirdShopTelephone.setValue(valBean.getTel());
            // A business type of "1" shows 美发. Any other value, null included, shows 美甲.
            tvRegisterThirdShopType.setValue("1".equals(valBean.getBusinessType()) ? "美发" : "美甲");
            // The time row joins start and end with "-", in the same form the time picker writes.
            tvRegisterThirdShopTime.setValue(valBean.getWorkStartTime() + "-" + valBean.getWorkEndTime());
            workStartTime = valBean.getWorkStartTime();
            workEndTime = valBean.getWorkEndTime();

            // 获取地区数据
            HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.SHOP_AREA_URL, new com.ralvavia.rtb.callback.ResponseCallback() {
                @Override
                public void onError(String msg) {
                    dialogAppLoading.dismiss();
                    ToastUtils.showError(StoreManagementBasicInformationActivity.this, msg);
                }

                @Override
                public void onSuccess(String jsonData) {
                    final Map<String, String> mapData = new HashMap<>();
                    final List<String> data = new ArrayList<>();
                    LoginShopArea loginShopArea = JsonUtils.fromJson(jsonData, LoginShopArea.class);
                    // Unlike the picker's request, this one only looks up the loaded area name to
                    // get cityId and opens no dialog.
                    if (loginShopArea != null && NumberUtils.parseInt(loginShopArea.getRet()) == 0 && loginShopArea.getVal() != null && loginShopArea.getVal().size() > 0) {
                        for (int i = 0; i < loginShopArea.getVal().size(); i++) {
                            mapData.put(loginShopArea.getVal().get(i).getName().toString(), loginShopArea.getVal().get(i).getId());
                            data.add(loginShopArea.getVal().get(i).getName().toString());
                        }
                        // 默认城市
                        if (mapData.get(areaName) != null) {
                            cityId = mapData.get(areaName).toString();
                        }
                    }
                    dialogAppLoading.dismiss();
                }
            }, this);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        loadStoreInfo();
        // Only the role named 店主 gets the save button. Every other role gets the read-only mode,
        // with the edit icons hidden.
        if ("店主".equals(RoleUtils.getRoleName(RtbApplication.getInstance().getSharedPreUtils().getRoleCode().toString()))) {
            tvNextView.setVisibility(View.VISIBLE);
            rlStoreManagementInfo.setVisibility(View.GONE);
        } else {
            tvRegisterThirdShopName.hideIcon();
            tvRegisterThirdShopArea.hideIcon();
            tvRegisterThirdShopAddress.hideIcon();
            tvRegisterThirdShopTelephone.hideIcon();
            tvRegisterThirdShopType.hideIcon();
            tvRegisterThirdShopTime.hideIcon();
            tvNextView.setVisibility(View.GONE);
            rlStoreManagementInfo.setVisibility(View.VISIBLE);
            // Replaces this view's click listener with one that does nothing.
            rlStoreManagementInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }


    /**
     * Binds this activity's views with ButterKnife after the base class onCreate has run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
