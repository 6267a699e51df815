/*
 * Shows one form that either creates or edits a customer, chosen by the add_or_modify extra.
 * handleIntent copies the customer's current values from the Intent into fields. initViews reads
 * those fields, so it needs handleIntent to have run first; it titles the screen, prefills the
 * form in modify mode and wires the sex, birthday and confirm controls. The confirm button checks
 * the inputs in a fixed order and builds a map keyed by server field names. It turns the map into
 * JSON with Gson and sends it to /crm/v2/customer, using POST for add and PUT otherwise. The
 * server reply is shown as a toast and decides whether the screen closes.
 */
package com.ralvavia.rtb.customer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.customer.bean.CustomerAddBean;
import com.ralvavia.rtb.customer.bean.CustomerModify;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.payingbill.activity.BillListActivity;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.dateselect.DatePickerDialog;
import com.ralvavia.rtb.widget.dialog.sexdialog.DialogSexChoose;

import java.util.HashMap;
import java.util.List;

/**
 * 添加或者修改客户
 */
public class CustomerAddOrModifyActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.tv_add_customer_code)
    TextView tvAddCustomerCode;
    @BindView(R.id.ll_add_customer_code)
    LinearLayout llAddCustomerCode;
    @BindView(R.id.ed_add_customer_name)
    EditText edAddCustomerName;
    @BindView(R.id.ll_add_customer_name)
    LinearLayout llAddCustomerName;
    @BindView(R.id.ed_add_customer_phone)
    EditText edAddCustomerPhone;
    @BindView(R.id.ll_add_customer_phone)
    LinearLayout llAddCustomerPhone;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    @BindView(R.id.tv_brithday)
    TextView tv_brithday;
    @BindView(R.id.ll_add_sex)
    ViewGroup ll_add_sex;
    @BindView(R.id.ll_add_birthday)
    ViewGroup ll_add_birthday;

    /**
     * These four default to an empty string when their extra is missing, so they are never null.
     * The gender and birth fields below may be null.
     */
    private String customerId = "";//顾客id
    private String customerCode = "";//顾客编号
    private String customerName = "";//顾客姓名
    private String customerPhone = "";//顾客电话
    private String gender = "";//顾客性别
    private String birthYear = "";//年份
    private String birthMonth = "";//月份
    private String birthDay = "";//日期
    /**
     * On modify, starYn is sent back exactly as it arrived in the Intent. On add, a literal 0 is
     * sent instead.
     */
    private String starYn;
    /**
     * When set, the request carries OmSaleID, and a successful add opens the bill list instead of
     * closing the screen.
     */
    private String omSaleId;
    /**
     * "add" selects create mode with a POST, and any other non-empty value is treated as modify
     * with a PUT. An empty or null value skips all of the setup in initViews.
     */
    private String addOrModify;
    /**
     * Holds the most recent birthday dialog; each call to showBirthdayPicker replaces it with a
     * new one.
     */
    private Dialog dateDialog;

    @Override
    protected int initLayout() {
        return R.layout.activity_new_added_customer_info;
    }

    /**
     * 日期选择器
     */
    private void showBirthdayPicker(List<Integer> data) {
        // Expects data as year, month and day at indexes 0 to 2, the same layout read from
        // DateUtils.parseDate for today's month and day below. Each of the three parts is handed
        // to the builder minus one.
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(String date) {
                // The chosen date string becomes the label text, which the confirm button later
                // splits on "-" into year, month and day.
                tv_brithday.setText(date);
            }

            @Override
            public void onCancel() {
            }
        }).setSelectYear(data.get(0) - 1).setSelectMonth(data.get(1) - 1)
                .setSelectDay(data.get(2) - 1);

        // The builder's maximums are today's year, month and day, with month and day taken from
        // the parsed current date in the same list layout as data.
        builder.setMaxYear(DateUtils.getCurrentYear());
        builder.setMaxMonth(DateUtils.parseDate(DateUtils.getCurrentDate()).get(1));
        builder.setMaxDay(DateUtils.parseDate(DateUtils.getCurrentDate()).get(2));

        dateDialog = builder.create();
        dateDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout so the view fields can be used.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // All title, prefill and listener setup sits inside this check, so with no add_or_modify
        // extra the confirm button gets no listener.
        if (!TextUtils.isEmpty(addOrModify)) {
            if ("add".equals(addOrModify)) {
                mTitleBar.setTitleName("新增顾客");
            } else {
                // Any mode other than "add" is handled as an edit, so the fields received in
                // handleIntent are copied into the inputs.
                mTitleBar.setTitleName("修改顾客");
                edAddCustomerName.setText(customerName);
                edAddCustomerPhone.setText(customerPhone);
                if (!TextUtils.isEmpty(gender)) {
                    // A gender of "0" shows as 女 and any other non-empty value shows as 男. The
                    // confirm handler maps these same labels back to 0 and 1.
                    tv_sex.setText("0".equals(gender) ? "女" : "男");
                }
                // The birthday label is filled only when all three parts are present, which gives
                // the year-month-day form that the confirm handler splits.
                if (!TextUtils.isEmpty(birthYear) && !TextUtils.isEmpty(birthMonth) && !TextUtils.isEmpty(birthDay)) {
                    tv_brithday.setText(birthYear + "-" + birthMonth + "-" + birthDay);
                }
            }
            edAddCustomerName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });
            edAddCustomerPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                }
            });
            ll_add_sex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogSexChoose dialog = new DialogSexChoose(CustomerAddOrModifyActivity.this)
                            .setSexChoseListener(new DialogSexChoose.OnDialogSexChoseListener() {
                                @Override
                                public void onDialogSexChose(String sex) {
                                    tv_sex.setText(sex);
                                }
                            });
                    // The current label is passed in so the dialog can open on the existing
                    // choice. The listener writes the picked label back to tv_sex.
                    String sex = tv_sex.getText().toString();
                    dialog.setCurrentSex(sex);
                    dialog.show();
                }
            });
            ll_add_birthday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //弹出生日时间选择框DatePickerDialog
                    String txtBirth = tv_brithday.getText().toString();
                    // An empty label falls back to 1980-01-01, so the picker always gets three
                    // date parts to start from.
                    if (ObjectUtils.isEmpty((Object) txtBirth)) {
                        txtBirth = "1980-01-01";
                    }
                    showBirthdayPicker(DateUtils.parseDate(txtBirth));
                }
            });
            Button btn_add_customer = findViewById(R.id.new_add_sure_btn);
            btn_add_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String nameText = edAddCustomerName.getText().toString();
                    String edAddCustomerPhoneText = edAddCustomerPhone.getText().toString();
                    String tv_sexText = tv_sex.getText().toString();
                    tv_sex.getText().toString();
                    // The checks run in this order and stop at the first failure with a toast:
                    // empty name, name characters, name length against 8, empty phone, phone
                    // format, then an empty sex label. No request is sent unless every check
                    // passes.
                    if (TextUtils.isEmpty(nameText)) {
                        ToastUtils.show("姓名不能为空");
                    } else {
                        if (!RoleUtils.isChineseOrEnglish(nameText)) {
                            ToastUtils.show("姓名只能是中文或者英文，最多8个字符");
                        } else {
                            //新增顾客字数控制
                            if (!RoleUtils.isLengthWithin(nameText, 8)) {
                                ToastUtils.show("姓名最多4个汉字或8个英文");
                            } else {
                                if (TextUtils.isEmpty(edAddCustomerPhoneText)) {
                                    ToastUtils.show("手机号不能为空");
                                } else {
                                    if (!RoleUtils.isMobileNumber(edAddCustomerPhoneText)) {
                                        ToastUtils.show("错误的手机号，请确认手机号信息");
                                    } else {
                                        if (TextUtils.isEmpty(tv_sexText)) {
                                            ToastUtils.show("请选择性别");
                                        } else {
                                            String birthday = tv_brithday.getText().toString();
                                            String year = "";
                                            String month = "";
                                            String day = "";
                                            // An empty birthday sends empty strings for all three
                                            // parts. Otherwise parts 0, 1 and 2 of the split
                                            // become year, month and day; for example, 1990-05-12
                                            // gives 1990, 05 and 12.
                                            if (!TextUtils.isEmpty(birthday)) {
                                                String[] split = ObjectUtils.split(birthday, "-");
                                                if (split != null) {
                                                    year = split[0];
                                                    month = split[1];
                                                    day = split[2];
                                                }
                                            }
                                            //性别
                                            int sex = 1;
                                            // Sex is sent as a number: 0 only when the label is
                                            // exactly 女, and 1 for any other label.
                                            if (tv_sex.getText().toString().equals("女")) {
                                                // 0代表女  1代表男
                                                sex = 0;
                                            }
                                            // Keys are the server's field names as they stand,
                                            // including Gener. ID is empty unless a customer_id
                                            // extra was passed, and Remark is always sent empty.
                                            HashMap<String, Object> hashMap = new HashMap<>();
                                            hashMap.put("ID", customerId);
                                            hashMap.put("Name", nameText);
                                            hashMap.put("Gener", sex);
                                            hashMap.put("BirthYear", year);
                                            hashMap.put("BirthMonth", month);
                                            hashMap.put("BirthDay", day);
                                            hashMap.put("CellPhone", edAddCustomerPhoneText);
                                            hashMap.put("Remark", "");
                                            // OmSaleID is included only when the caller passed
                                            // one.
                                            if (!TextUtils.isEmpty(omSaleId)) {
                                                hashMap.put("OmSaleID", omSaleId);
                                            }

                                            // A new customer is sent with StarYn as the number 0,
                                            // while modify sends back the starYn string from the
                                            // Intent.
                                            if ("add".equals(addOrModify)) {
                                                hashMap.put("StarYn", 0);
                                            } else {
                                                hashMap.put("StarYn", starYn);
                                                Log.i(TAG, "onClick1: " + starYn);
                                            }
                                            Gson gson = new Gson();
                                            String userModifyInfoRequest = gson.toJson(hashMap);
                                            // With no mode set, nothing is sent, even though the
                                            // map and JSON have already been built.
                                            if (TextUtils.isEmpty(addOrModify)) {
                                            } else if (addOrModify.equals("add")) {
                                                // Create and modify use the same path under the host
                                                // from RtbApplication; only the HTTP method differs.
                                                String url = RtbApplication.getInstance().getHostUrl() + "/crm/v2/customer";
                                                HttpHelper.postJson(url, userModifyInfoRequest, TAG, new ResponseCallback() {
                                                    @Override
                                                    public void onSuccess(String result) {
                                                        CustomerAddBean customerAddBean = JsonUtils.fromJson(result, CustomerAddBean.class);
                                                        if (customerAddBean != null) {
                                                            // The server message is shown whatever the result.
                                                            // Only a ret of "0" counts as success.
                                                            ToastUtils.show("" + customerAddBean.getMsg());
                                                            if ("0".equals(customerAddBean.getRet())) {
                                                                // Without an OmSaleID the screen simply closes. With
                                                                // one, BillListActivity is started and this screen
                                                                // is not finished here.
                                                                if (TextUtils.isEmpty(omSaleId)) {
                                                                    finish();
                                                                } else {
                                                                    Intent intent = new Intent();
                                                                    intent.setClass(CustomerAddOrModifyActivity.this, BillListActivity.class);
                                                                    startActivity(intent);
                                                                }
                                                            }
                                                        }
                                                    }

                                                    @Override
                                                    public void onError(final String msg) {
                                                        ToastUtils.show(msg);
                                                    }
                                                });
                                            } else {
                                                HttpHelper.putJson(RtbApplication.getInstance().getHostUrl() + "/crm/v2/customer", userModifyInfoRequest, TAG,
                                                        new ResponseCallback() {
                                                            @Override
                                                            public void onSuccess(String result) {
                                                                CustomerModify customerModify = JsonUtils.fromJson(result, CustomerModify.class);
                                                                if (customerModify != null) {
                                                                    ToastUtils.show(customerModify.getMsg());
                                                                }
                                                                // On modify, success is judged by a non-empty val
                                                                // list, not by ret. The message toast is shown first
                                                                // either way.
                                                                if (customerModify != null && customerModify.getVal().size() != 0) {
                                                                    finish();
                                                                }
                                                            }

                                                            @Override
                                                            public void onError(String msg) {
                                                                ToastUtils.show(msg);
                                                            }
                                                        });
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

        }
    }

    @Override
    protected void loadData() {
        // When there is no customer code, the whole code row is hidden. Otherwise the code is
        // shown in a TextView rather than an editable field.
        if (TextUtils.isEmpty(customerCode)) {
            llAddCustomerCode.setVisibility(View.GONE);
        } else {
            tvAddCustomerCode.setText(customerCode);
        }
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra becomes an empty string for these four fields. Gender, the birth parts,
        // starYn, OmSaleID and the mode stay null when absent.
        customerId = intent.getStringExtra("customer_id") == null ? "" : intent.getStringExtra("customer_id");
        customerCode = intent.getStringExtra("customer_code") == null ? "" : intent.getStringExtra("customer_code");
        customerName = intent.getStringExtra("customer_name") == null ? "" : intent.getStringExtra("customer_name");
        customerPhone = intent.getStringExtra("customer_phone") == null ? "" : intent.getStringExtra("customer_phone");
        gender = intent.getStringExtra("customer_gener");
        birthYear = intent.getStringExtra("customer_year");
        birthMonth = intent.getStringExtra("customer_month");
        birthDay = intent.getStringExtra("customer_birthday");
        starYn = intent.getStringExtra("customer_staryn");
        omSaleId = intent.getStringExtra("OmSaleID");
        addOrModify = intent.getStringExtra("add_or_modify");
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 returns a name and request code 1 returns a phone number. An empty or
        // missing value restores the one the screen was opened with, and a null data Intent
        // changes nothing.
        switch (requestCode) {
            case 0:
                if (data != null) {
                    String name = data.getStringExtra("name");
                    if (TextUtils.isEmpty(name)) {
                        edAddCustomerName.setText(customerName);
                    } else {
                        edAddCustomerName.setText(name);
                    }
                }
                break;
            case 1:
                if (data != null) {
                    String phone = data.getStringExtra("phone");
                    if (TextUtils.isEmpty(phone)) {
                        edAddCustomerPhone.setText(customerPhone);
                    } else {
                        edAddCustomerPhone.setText(phone);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle text comes from the app's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitleText().toString();
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected String getTitleName() {
        // Returns null; the visible title is set in initViews through mTitleBar instead.
        return null;
    }

    @Override
    protected void lastActivity() {

    }
}
