/*
 * Collects a new customer's name, phone, gender and optional birthday during billing, then saves
 * the customer against the sale order passed in by the intent. On confirm the fields are validated
 * in a fixed order, packed into a RequestCustomer, sent through ApiClient.addCustomer, and a ret
 * of "0" shows a success dialog. After 1.5 seconds that dialog is closed, BillListActivity opens
 * with the same saleOrderId, and this screen finishes. Cancel takes the same dialog-and-navigate
 * path without saving anything. The back icon is hidden, swipe-back is turned off and onKeyDown
 * skips the default handling, so the two buttons are the intended way out.
 */
package com.ralvavia.rtb.billing.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.CodeException;
import com.ralvavia.rtb.customer.bean.CustomerAddBean;
import com.ralvavia.rtb.customer.bean.RequestCustomer;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogSaveSuccess;
import com.ralvavia.rtb.widget.dialog.dateselect.DatePickerDialog;
import com.ralvavia.rtb.widget.dialog.sexdialog.DialogSexChoose;

import java.util.List;

public class BillNewCustomerActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ed_customer_name)
    EditText edCustomerName;
    @BindView(R.id.ll_customer_name_info)
    LinearLayout llCustomerNameInfo;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ll_phone_info)
    LinearLayout llPhoneInfo;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.ll_gender_info)
    LinearLayout llGenderInfo;
    @BindView(R.id.ll_birthday_info)
    LinearLayout llBirthdayInfo;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;


    /**
     * Read from the "saleOrderId" extra in handleIntent; it is sent with the new customer and
     * forwarded to BillListActivity on both exits, and is null if the extra is absent.
     */
    private String saleOrderId;
    /**
     * Holds the most recently created date picker; each showDatePicker call replaces it with a new
     * one.
     */
    private Dialog dialog; //时间选择的dialog

    @Override
    protected int initLayout() {
        return R.layout.activity_bill_new_customer;
    }

    @Override
    protected String getTitleName() {
        return "新增顾客";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle shows the store name kept in shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Hiding the back icon and disabling swipe-back, together with onKeyDown, leaves confirm
        // and cancel as the ways to leave.
        mTitleBar.hindBackIcon();
        setSwipeBackEnable(false);
        edCustomerName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {

            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {
        saleOrderId = intent.getStringExtra("saleOrderId");
    }

    /**
     * The list is [year, month, day] from DateUtils.parseDate, and each value is passed to the
     * builder minus one: "1980-01-01" gives year 1979, month 0 and day 0. The upper bound is
     * today's year, month and day.
     */
    private void showDatePicker(List<Integer> list) {

        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);

        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDateSelected(String dateTime) {
                // The picked date string goes into tvBirthday, and the confirm step later splits
                // it on "-".
                tvBirthday.setText(dateTime);
            }
        }).setSelectYear(list.get(0) - 1)
                .setSelectMonth(list.get(1) - 1)
                .setSelectDay(list.get(2) - 1);


        builder.setMaxYear(DateUtils.getCurrentYear());
        builder.setMaxMonth(DateUtils.parseDate(DateUtils.getCurrentDate()).get(1));
        builder.setMaxDay(DateUtils.parseDate(DateUtils.getCurrentDate()).get(2));
        dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the superclass, so the Activity's default key handling,
        // including the back key, is skipped.
        return false;
    }

    @Override
    protected void loadData() {
        // Resets ClickHelper's click timing when data loads; the save and cancel paths below both
        // consult ClickHelper.isFastClick.
        ClickHelper.resetClickTime();
    }

    @OnClick({R.id.tv_sure, R.id.tv_cancel, R.id.ll_customer_name_info, R.id.ll_phone_info, R.id.ll_gender_info, R.id.ll_birthday_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                //先把顾客信息保存，然后开单
                String customerNameInfo = edCustomerName.getText().toString();
                String phoneInfo = edPhone.getText().toString();
                String GenderInfo = tvGender.getText().toString();
                String BirthdayInfo = tvBirthday.getText().toString();

                // Checks run in order: name present, name made only of Chinese or English,
                // RoleUtils char length at most 8, phone present, phone format valid, gender
                // chosen. The first failure shows a toast and returns before any request is made;
                // the birthday is optional.
                if (TextUtils.isEmpty(customerNameInfo)) {
                    ToastUtils.show(BillNewCustomerActivity.this, "姓名不能为空");
                    return;
                }
                if (!RoleUtils.isChineseOrEnglish(customerNameInfo)) {
                    ToastUtils.show(BillNewCustomerActivity.this, "姓名只能是中文或者英文，最多8个字符");
                    return;
                }

                if (RoleUtils.getCharLength(customerNameInfo) > 8) {
                    ToastUtils.show(BillNewCustomerActivity.this, "姓名最多4个汉字或8个英文");
                    return;
                }

                if (TextUtils.isEmpty(phoneInfo)) {
                    ToastUtils.show(BillNewCustomerActivity.this, "手机号不能为空");
                    return;
                }

                if (!RoleUtils.isPhoneNumber(phoneInfo)) {
                    ToastUtils.show(BillNewCustomerActivity.this, "错误的手机号，请确认手机号信息");
                    return;
                }

                if (TextUtils.isEmpty(GenderInfo)) {
                    ToastUtils.show(BillNewCustomerActivity.this, "请选择性别");
                    return;
                }

                // A non-empty birthday such as "1990-05-20" splits into "1990", "05" and "20"; an
                // empty one leaves all three parts as "".
                String b = tvBirthday.getText().toString();
                String brithYear = "";
                String brithMonth = "";
                String brithDay = "";
                if (!TextUtils.isEmpty(b)) {
                    String[] s = ObjectUtils.split(b, "-");
                    if (s != null) {
                        brithYear = s[0];
                        brithMonth = s[1];
                        brithDay = s[2];
                    }
                }

                // "女" maps to 0 and any other gender text maps to 1, which is then sent as a
                // string.
                final int genderValue = GenderInfo.equals("女") ? 0 : 1;
                RequestCustomer inputModel = new RequestCustomer();
                inputModel.setOmSaleID(saleOrderId);
                inputModel.setName(customerNameInfo);
                inputModel.setCellPhone(phoneInfo);
                inputModel.setGener(genderValue + "");
                inputModel.setBirthYear(brithYear);
                inputModel.setBirthMonth(brithMonth);
                inputModel.setBirthDay(brithDay);
                // Company code, remark and star flag are always sent as empty strings from this
                // screen.
                inputModel.setCompanyUniqueCode("");
                inputModel.setRemark("");
                inputModel.setStarYn("");

                final String json = JsonUtils.toJson(inputModel);
                // A tap that ClickHelper reports as fast sends no request and shows nothing.
                if (!ClickHelper.isFastClick())
                    ApiClient.getInstance().addCustomer(json, new Callback<CustomerAddBean>() {
                        @Override
                        public void onFailure(Call<CustomerAddBean> call, Throwable t) {
                            // A CodeException carries a message that is shown as is; any other
                            // failure gets a generic network-error toast.
                            ToastUtils.show(BillNewCustomerActivity.this, t instanceof CodeException ? t.getMessage() : "保存失败，请检查网络后重试");

                        }

                        @Override
                        public void onResponse(Call<CustomerAddBean> call, Response<CustomerAddBean> response) {

                                // If response.body() is null, nothing is shown.
                                if (response.body() != null) {
                                    // A ret of "0" means the save succeeded; any other ret shows
                                    // the server's msg instead and the user stays on this screen.
                                    if (response.body().getRet().equals("0")) {
                                        final DialogSaveSuccess dialogPrice = new DialogSaveSuccess(BillNewCustomerActivity.this);

                                        dialogPrice.show();
                                        // The success dialog stays up for 1500 ms before
                                        // navigation; finish() afterwards removes this screen from
                                        // the back stack.
                                        new Handler().postDelayed(new Runnable() {

                                            public void run() {
                                                //跳转到创建开单
                                                dialogPrice.dismiss();
                                                Intent intent = new Intent(BillNewCustomerActivity.this, BillListActivity.class);
                                                intent.putExtra("EXTRA_OPEN_BILL_LIST_COMPILE_DETAILS_NEW_ACTIVITY", true);
                                                intent.putExtra("saleOrderId",saleOrderId);

                                                startActivity(intent);

                                                finish();
                                            }

                                        }, 1500);


                                    } else {
                                        ToastUtils.show(BillNewCustomerActivity.this, response.body().getMsg().toString());
                                    }
                                }

                        }
                    });
                break;
            case R.id.ll_gender_info:

                // The gender dialog writes the chosen value straight into tvGender, which is the
                // text validated and mapped on confirm.
                final DialogSexChoose sexChoose = new DialogSexChoose(this).setSexChoseListener(new DialogSexChoose.OnDialogSexChoseListener() {
                    @Override
                    public void onDialogSexChose(String sex) {
                        tvGender.setText(sex);
                    }
                });
                // The dialog is preselected with the gender already shown, if any.
                sexChoose.setCurrentSex(tvGender.getText().toString());
                sexChoose.show();
                break;
            case R.id.ll_birthday_info:
                List<Integer> ymd;
                String birthdayInfo = tvBirthday.getText().toString();
                // With no birthday chosen yet, the picker opens at "1980-01-01".
                birthdayInfo = ObjectUtils.isEmpty((Object) birthdayInfo) ? "1980-01-01" : birthdayInfo;
                ymd = DateUtils.parseDate(birthdayInfo);

                showDatePicker(ymd);

                break;

            case R.id.tv_cancel:

                // Cancel saves nothing but shows the same success dialog and passes the same
                // saleOrderId and flag to BillListActivity after 1500 ms.
                if (!ClickHelper.isFastClick()) {

                    //跳转到创建开单
                    final DialogSaveSuccess dialogPrice = new DialogSaveSuccess(BillNewCustomerActivity.this);
                    dialogPrice.show();
                    new Handler().postDelayed(new Runnable() {

                        public void run() {
                            //跳转到创建开单
                            dialogPrice.dismiss();
                            Intent intent = new Intent(BillNewCustomerActivity.this, BillListActivity.class);
                            intent.putExtra("EXTRA_OPEN_BILL_LIST_COMPILE_DETAILS_NEW_ACTIVITY", true);
                            intent.putExtra("saleOrderId",saleOrderId);

                            startActivity(intent);

                            finish();
                        }

                    }, 1500);


                }


                break;
        }
    }

}
