/*
 * Collects a shop's registration details (name, area, address, phone, type and business hours),
 * checks them in screen order and copies each accepted value into the shared RegisterData
 * singleton. It then asks the server whether the shop name is acceptable before opening
 * RegisterSecondActivity. Area and type are picked from single-choice dialogs built from server
 * lists, and each pick stores both the shown name and its id. Hours come from a bottom dialog. One
 * requesting flag, guarded by dialogLock in the click handler, keeps the name check and the two
 * list fetches from running at the same time, and RegisterData.resetInstance() runs when the
 * activity is destroyed.
 */
package com.ralvavia.rtb.registerlogin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.callback.ResultCallback;
import com.ralvavia.rtb.registerlogin.model.LoginShopArea;
import com.ralvavia.rtb.registerlogin.model.LoginShopType;
import com.ralvavia.rtb.registerlogin.model.RegisterData;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.NumberUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.ralvavia.rtb.widget.dialog.DialogFragmentLoginShopType;
import com.ralvavia.rtb.widget.dialog.DialogFragmentSingleChoice;
import com.ralvavia.rtb.widget.dialog.DialogRegisterBusinessTime;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;

public class RegisterActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_register_shop_name)
    NewAddTextView2 tvRegisterShopName;
    @BindView(R.id.tv_register_shop_area)
    NewAddTextView2 tvRegisterShopArea;
    @BindView(R.id.tv_register_shop_address)
    NewAddTextView2 tvRegisterShopAddress;
    @BindView(R.id.tv_register_shop_telephone)
    NewAddTextView2 tvRegisterShopTelephone;
    @BindView(R.id.tv_register_shop_type)
    NewAddTextView2 tvRegisterShopType;
    @BindView(R.id.tv_register_shop_time)
    NewAddTextView2 tvRegisterShopTime;
    @BindView(R.id.v_new_register_shop_address)
    LinearLayout mVNewRegisterShopAddress;
    @BindView(R.id.tv_new_shop_address)
    TextView mTvNewShopAddress;

    /**
     * Rebuilt on every successful area-list fetch; its isShow flag is read under dialogLock so a
     * second click cannot open another copy while one is showing.
     */
    private DialogFragmentSingleChoice areaDialog;
    private DialogFragmentLoginShopType typeDialog;

    private String shopName = "";//门店名称
    /**
     * Unlike name, address and phone, area and type are never read from their text views; only the
     * dialog callbacks set them, which is why nextActivity validates these fields instead of the
     * views.
     */
    private String shopArea = "";//门店地区
    /**
     * Set only together with shopArea, from the dialog's name-to-id map, so the name and id always
     * come from the same list entry.
     */
    private String provinceId = "";//地区的ID
    private String shopAddress = "";//门店地址
    private String shopTelephone = "";//门店电话
    private String shopType = "";//门店类型
    private String businessType = "";//门店类型的ID
    private String openTime = "";//营业开始时间
    private String closeTime = "";//营业结束时间
    private boolean pendingFlag = false;
    /**
     * Set to true before any of the three network calls and reset in every shown callback path, so
     * at most one of the name check, area fetch or type fetch is in flight; clicks that arrive
     * meanwhile are dropped.
     */
    private boolean requesting = false;

    /**
     * A zero-length array used only as a monitor around the check-and-claim of requesting and
     * around dialog creation in the fetch callbacks.
     */
    private byte[] dialogLock = new byte[0];

    @Override
    protected int initLayout() {
        return R.layout.activity_register_first;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        super.initViews();
        // Fills the @BindView fields; they stay null until this runs, so no view may be touched
        // before it.
        ButterKnife.bind(this);
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {
        // Validation stops at the first failing field with an error toast, but each field that
        // passed before it has already been written to RegisterData, so a failed attempt can leave
        // earlier values stored.
        try {
            //加入空指针异常防护
            shopName = tvRegisterShopName.getTextValue();
            if (tvRegisterShopName.isRequired() && ObjectUtils.isEmpty((Object) shopName)) {
                ToastUtils.showError(this, "店铺名称不能为空");
                return;
            } else if (!RoleUtils.isChineseEnglishOrDigit(shopName)) {
                ToastUtils.showError(this, "店铺名称只能是中文、英文、数字");
                return;
            } else if (!RoleUtils.isWithinLength(shopName, 24)) {
                ToastUtils.showError(this, "店铺名称最多12个汉字或24个英文、数字");
                return;
            } else {
                RegisterData.getInstance().setShopName(shopName);
                RegisterData.getInstance().setCompanyName(shopName); //企业名称直接采用门店名称
            }

            // Checks the shopArea field, which only the area dialog sets, rather than text typed
            // into the view.
            if (tvRegisterShopArea.isRequired() && ObjectUtils.isEmpty((Object) shopArea)) {
                ToastUtils.showError(this, "请选择店铺地区");
                return;
            } else {
                RegisterData.getInstance().setShopArea(shopArea);
                RegisterData.getInstance().setProvince_bsm_dictdata_ID(provinceId);
            }

            shopAddress = tvRegisterShopAddress.getTextValue();
            if (tvRegisterShopAddress.isRequired() && ObjectUtils.isEmpty((Object) shopAddress)) {
                ToastUtils.showError(this, "请填写店铺地址");
                return;
            } else if (!RoleUtils.isChineseEnglishDigitOrDash(shopAddress)) {
                ToastUtils.showError(this, "店铺地址只能是中文、英文、数字和\"-\"");
                return;
            } else if (!RoleUtils.isWithinLength(shopAddress, 70)) {
                ToastUtils.showError(this, "店铺地址最多35个汉字或70个英文、数字");
                return;
            } else {
                RegisterData.getInstance().setShopAddress(shopAddress);
            }

            // Trimmed before the checks, so a value padded with spaces is measured without them.
            shopTelephone = tvRegisterShopTelephone.getTextValue().trim();
            if (tvRegisterShopTelephone.isRequired() && ObjectUtils.isEmpty((Object) shopTelephone)) {
                ToastUtils.showError(this, "联系电话不能为空");
                return;
            } else if (!ObjectUtils.isEmpty((Object) shopTelephone)) {
                // Accepted forms: any 7- or 8-character value, or an 11-character value that
                // RoleUtils.isMobileNumber accepts. For example "12345678" passes on length alone,
                // while a 10-character value is always rejected.
                if (!(shopTelephone.length() == 7 || shopTelephone.length() == 8 || (shopTelephone.length() == 11 && RoleUtils.isMobileNumber(shopTelephone)))) {
                    ToastUtils.showError(this, "输入的联系电话无效");
                    return;
                } else {
                    RegisterData.getInstance().setShopTel(shopTelephone);
                }
            } else {
                // An empty optional phone is written as "", which overwrites any phone stored by
                // an earlier attempt.
                RegisterData.getInstance().setShopTel("");
            }

            if (tvRegisterShopType.isRequired() && ObjectUtils.isEmpty((Object) shopType)) {
                ToastUtils.showError(this, "请选择店铺类型");
                return;
            } else {
                RegisterData.getInstance().setShopType(shopType);
                RegisterData.getInstance().setBusinessType(businessType);
            }
            // When required, both ends must be set; a start time without an end time still fails.
            if (tvRegisterShopTime.isRequired() && (ObjectUtils.isEmpty((Object) openTime) || ObjectUtils.isEmpty((Object) closeTime))) {
                ToastUtils.showError(this, "请设置营业时间");
                return;
            } else {
                RegisterData.getInstance().setOpenTime(openTime);
                RegisterData.getInstance().setCloseTime(closeTime);
            }
        } catch (Exception e) {
            // Any exception from the reads or checks aborts silently, with no toast and no name
            // check.
            return;

        }

        // The name check starts only when no list fetch is pending; otherwise the click does
        // nothing and must be repeated.
        if(!requesting){
            requesting = true;
            checkShopName();
        }
    }

    /**
     * 在进入下一步前，先进行门店名称的检查
     */
    private void checkShopName() {
        // Sends the validated shopName as the ShopName form parameter to the host URL plus
        // CHECK_SHOP_NAME. A ret of "0" opens RegisterSecondActivity, any other ret shows the
        // server's msg, and a body that does not parse does nothing.
        HttpParams params = new HttpParams();
        params.put("ShopName",shopName,new boolean[0]);
        HttpHelper.requestWithParams(RtbApplication.getInstance()
                .getHostUrl() + ApiUrls.CHECK_SHOP_NAME, this, params, new ResponseCallback() {
            @Override
            public void onError(String msg) {
                ToastUtils.showError(RegisterActivity.this,msg);
                requesting = false;
            }

            @Override
            public void onSuccess(String body) {
                // Cleared before parsing, so a bad body cannot leave further requests blocked.
                requesting = false;
                BaseResponse response = JsonUtils.fromJson(body, BaseResponse.class);
                if(response != null){
                    if(!response.getRet().equals("0")){
                        ToastUtils.showMessage(RegisterActivity.this,response.getMsg().toString());
                    }else{
                        startActivity(new Intent(RegisterActivity.this,RegisterSecondActivity.class));
                    }
                }
            }
        });
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected String getTitleName() {
        return "店铺信息";
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The RegisterData singleton is reset when this first step is destroyed.
        RegisterData.resetInstance();
    }

    @OnClick({R.id.tv_next_view, R.id.tv_register_shop_area, R.id.tv_register_shop_type, R.id.tv_register_shop_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next_view:
                nextActivity();
                break;
            case R.id.tv_register_shop_area:
                // Check-and-claim under the lock: leave if the area dialog is already showing or
                // any request is pending, otherwise take requesting for this fetch.
                synchronized (dialogLock){
                    if(areaDialog != null && areaDialog.isShow()){
                        return;
                    }
                    if(requesting){
                        return;
                    }else {
                        requesting = true;
                    }
                }
                HttpHelper.request(RtbApplication.getInstance()
                        .getHostUrl() + ApiUrls.SHOP_AREA_LIST, new ResponseCallback() {
                    @Override
                    public void onError(String msg) {
                        requesting = false;
                        ToastUtils.showError(RegisterActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(String body) {

                        // Maps each shown name to its id. Duplicate names keep the last id in the
                        // map, but both entries still appear in names.
                        final HashMap<String, String> valueMap = new HashMap<>();
                        final ArrayList<String> names = new ArrayList<>();
                        try {
                            LoginShopArea shopArea = JsonUtils.fromJson(body, LoginShopArea.class);
                            // ret is parsed as a number and must be 0. A null or empty val list
                            // opens no dialog, and the click only clears requesting.
                            if (shopArea != null && NumberUtils.toInt(shopArea.getRet()) == 0) {
                                if (shopArea.getVal() != null && shopArea.getVal().size() > 0) {
                                    for (int i = 0; i < shopArea.getVal().size(); i++) {
                                        valueMap.put(shopArea.getVal().get(i).getName().toString(), shopArea.getVal().get(i).getId());
                                        names.add(shopArea.getVal().get(i).getName().toString());
                                    }
                                    //弹出对话框
                                    synchronized (dialogLock){
                                        areaDialog = new DialogFragmentSingleChoice();
                                        areaDialog.setTitle(getResources().getString(R.string.register_third_shop_area_dialog_title));
                                        areaDialog.setRecyclerViewData(names);
                                        try {
                                            // Preselects the earlier choice only when its index is
                                            // above 0. A missing name (-1) and a choice at index 0
                                            // both land on 0, which gives the same result. For
                                            // example, a previous area at index 2 preselects row
                                            // 2.
                                            if (!ObjectUtils.isEmpty((Object) RegisterActivity.this.shopArea) && names.indexOf(RegisterActivity.this.shopArea) > 0) {
                                                areaDialog.setCurrentItem(names.indexOf(RegisterActivity.this.shopArea));
                                            } else {
                                                areaDialog.setCurrentItem(0);
                                            }
                                        } catch (Exception ex) {
                                            areaDialog.setCurrentItem(0);
                                        }
                                        areaDialog.setOnDialogFragmentToActivity(new DialogFragmentSingleChoice.OnDialogFragmentToActivity() {
                                            @Override
                                            public void onData(int index) {
                                                // Stores the chosen name in the view and the field,
                                                // then looks up its id in valueMap.
                                                tvRegisterShopArea.setValue(names.get(index));
                                                RegisterActivity.this.shopArea = names.get(index);
                                                //并将省的ID也一起存储好
                                                provinceId = valueMap.get(RegisterActivity.this.shopArea).toString();
                                            }
                                        });
                                        areaDialog.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                                        // Marks the dialog as shown so the guard at the start of
                                        // this case can refuse a second open.
                                        areaDialog.setShow(true);
                                    }
                                }
                            }
                        } catch (Exception ex) {

                        }finally {
                            // Runs after any outcome, including a swallowed parse or display
                            // exception, so the area and type buttons stay usable.
                            requesting = false;
                        }
                    }
                }, this);
                break;
            case R.id.tv_register_shop_type:
                // Same check-and-claim as for the area dialog, but keyed on typeDialog.
                synchronized (dialogLock){
                    if(typeDialog != null && typeDialog.isShow()){
                        return;
                    }
                    if(requesting){
                        return;
                    }else {
                        requesting = true;
                    }
                }
                HttpHelper.request(RtbApplication.getInstance()
                        .getHostUrl() + ApiUrls.SHOP_TYPE_LIST, new ResponseCallback() {
                    @Override
                    public void onError(String msg) {
                        requesting = false;
                        ToastUtils.showError(RegisterActivity.this, msg);
                    }

                    @Override
                    public void onSuccess(String body) {
                        final HashMap<String, String> valueMap = new HashMap<>();
                        final ArrayList<String> names = new ArrayList<>();
                        try {
                            LoginShopType shopType = JsonUtils.fromJson(body, LoginShopType.class);
                            // Needs ret 0 and a non-null tbl list. An empty tbl still opens a
                            // dialog, with no rows.
                            if (shopType != null && NumberUtils.toInt(shopType.getRet()) == 0 && shopType.getVal().getTbl() != null) {
                                for (int i = 0; i < shopType.getVal().getTbl().size(); i++) {
                                    valueMap.put(shopType.getVal().getTbl().get(i).getName().toString(), shopType.getVal().getTbl().get(i).getId());
                                    names.add(shopType.getVal().getTbl().get(i).getName().toString());
                                }
                                //弹出对话框
                                synchronized (dialogLock){
                                    typeDialog = new DialogFragmentLoginShopType();
                                    typeDialog.setRecyclerViewData(names);
                                    try {
                                        // Same preselection rule as the area dialog: only an index
                                        // above 0 is applied, otherwise row 0.
                                        if (!ObjectUtils.isEmpty((Object) RegisterActivity.this.shopType) && names.indexOf(RegisterActivity.this.shopType) > 0) {
                                            typeDialog.setCurrentItem(names.indexOf(RegisterActivity.this.shopType));
                                        } else {
                                            typeDialog.setCurrentItem(0);
                                        }
                                    } catch (Exception ex) {
                                        typeDialog.setCurrentItem(0);
                                    }
                                    typeDialog.setOnDialogFragmentLoginShopTypeToActivity(new DialogFragmentLoginShopType.OnDialogFragmentLoginShopTypeToActivity() {
                                        @Override
                                        public void onData(int index) {
                                            // Stores the shown type name, then the matching id as
                                            // businessType.
                                            tvRegisterShopType.setValue(names.get(index));
                                            RegisterActivity.this.shopType = names.get(index);
                                            //并将类型的ID也一起存储好
                                            businessType = valueMap.get(RegisterActivity.this.shopType).toString();
                                        }
                                    });
                                    typeDialog.show(getSupportFragmentManager(), "DialogFragmentLoginShopType");
                                    typeDialog.setShow(true);
                                }
                            }
                        } catch (Exception ex) {

                        }finally {
                            requesting = false;
                        }
                    }
                }, this);
                break;
            case R.id.tv_register_shop_time:
                // Not guarded by requesting or dialogLock, so it can open while a fetch is
                // running. The callback writes "start-end" to the view and keeps both ends
                // separately for validation.
                DialogRegisterBusinessTime dia = new DialogRegisterBusinessTime(RegisterActivity.this, R.style.BottomDialog,
                        new ResultCallback() {

                            @Override
                            public void onResult(String start, String end) {
                                tvRegisterShopTime.setValue(start + "-" + end);
                                openTime = start;
                                closeTime = end;
                            }
                        });
                try {
                    // Reopens on the earlier hours when both are set, otherwise on the default
                    // 9:00 to 22:00.
                    if (!ObjectUtils.isEmpty((Object) RegisterActivity.this.openTime) && !ObjectUtils.isEmpty((Object) RegisterActivity.this.closeTime)) {
                        dia.setData(openTime, closeTime);
                    } else {
                        dia.setData("9:00", "22:00");
                    }
                } catch (Exception ex) {
                    dia.setData("9:00", "22:00");
                }
                dia.show();
                break;
            default:
                break;
        }
    }
}
