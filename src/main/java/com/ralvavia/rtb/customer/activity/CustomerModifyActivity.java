/*
 * handleIntent keeps the customer id and star flag. initViews fills the view model from the same
 * intent's other extras before giving it to the binding, so the layout shows the stored values
 * from its first pass. The sex row opens a chooser and the birthday row opens a date picker; each
 * writes its result straight into the view model. onSaveClick checks the fields and builds the
 * request map from the view model plus the two values kept from the intent. It sends the map with
 * an observer built on the view model's getDisposables(), and that view model is disposed in
 * onDestroy.
 */
package com.ralvavia.rtb.customer.activity;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseActivity;
import com.ralvavia.rtb.base.BaseViewModel;
import com.ralvavia.rtb.base.rxhttp.BaseResRx;
import com.ralvavia.rtb.base.rxhttp.ResponseObserver;
import com.ralvavia.rtb.base.rxhttp.RxHttpRequests;
import com.ralvavia.rtb.customer.bean.ModifyStarReturnBean;
import com.ralvavia.rtb.databinding.CustomerModifyBindingBase;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.dateselect.DatePickerDialog;
import com.ralvavia.rtb.widget.dialog.sexdialog.DialogSexChoose;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Data-binding form that changes a customer's name, phone, sex and birthday. It takes the same
 * "customer_*" extras as CustomerAddOrModifyActivity in modify mode and saves with a PUT on
 * crm/v2/customer.
 */
public class CustomerModifyActivity extends BaseActivity {

    private CustomerModifyBindingBase binding;
    private CustomerModifyViewModel viewModel;

    /**
     * Set only in handleIntent and sent back unchanged as ID and StarYn on save; a missing extra
     * stays null and goes into the map as null.
     */
    private String customerId;
    private String starYn;

    @Override
    protected boolean isUseDataBinding() {
        return true;
    }

    @Override
    protected int initLayout() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {
        customerId = intent.getStringExtra("customer_id");
        starYn = intent.getStringExtra("customer_staryn");
    }

    @Override
    protected void initViews() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_modify);
        viewModel = new CustomerModifyViewModel();
        Intent intent = getIntent();
        viewModel.name.set(intent.getStringExtra("customer_name"));
        viewModel.input.set(intent.getStringExtra("customer_phone"));
        String gender = intent.getStringExtra("customer_gener");
        if (!TextUtils.isEmpty(gender)) {
            // "0" is 女, any other value 男, the encoding sent back on save.
            viewModel.sex.set("0".equals(gender) ? "女" : "男");
        }
        String year = intent.getStringExtra("customer_year");
        String month = intent.getStringExtra("customer_month");
        String day = intent.getStringExtra("customer_birthday");
        // All three parts are needed. If any part is missing, the birthday stays empty, so the
        // picker opens at 1980-01-01 and save sends empty BirthYear, BirthMonth and BirthDay.
        // Example: extras 1990, 5 and 12 give 1990-5-12.
        if (!TextUtils.isEmpty(year) && !TextUtils.isEmpty(month) && !TextUtils.isEmpty(day)) {
            viewModel.birthday.set(year + "-" + month + "-" + day);
        }
        binding.setViewModel(viewModel);
        binding.sexLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSexChoose dialog = new DialogSexChoose(CustomerModifyActivity.this)
                        .setSexChoseListener(new DialogSexChoose.OnDialogSexChoseListener() {
                            @Override
                            public void onDialogSexChose(String sex) {
                                viewModel.sex.set(sex);
                            }
                        });
                // The chooser starts at the value shown now, which is empty when no gender extra
                // came in.
                dialog.setCurrentSex(viewModel.sex.get());
                dialog.show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The save request's observer is created with this view model's getDisposables(), and
        // dispose is called on the same view model here.
        viewModel.dispose();
    }

    /**
     * The form's state. name and input (the phone) are two-way bound to their edit fields.
     */
    public class CustomerModifyViewModel extends BaseViewModel {
        public final ObservableField<String> name = new ObservableField<>("");
        public final ObservableField<String> input = new ObservableField<>("");
        public final ObservableField<String> sex = new ObservableField<>("");
        public final ObservableField<String> birthday = new ObservableField<>("");
        public final ObservableField<String> info = new ObservableField<>("");
        /** True locks the name field. */
        public final ObservableBoolean enabled = new ObservableBoolean(false);

        /**
         * Holds the picker from the last tap; each tap builds and shows a new one in its place.
         */
        private Dialog dateDialog;

        /**
         * Picks the birthday, starting at the current one or 1980-01-01, never after today.
         */
        public void onBirthdayClick(View view) {
            // Each parsed part goes to the picker one lower, so 1980-01-01 sets year 1979, month 0
            // and day 0. The upper limit is today's year, month and day.
            String current = TextUtils.isEmpty(birthday.get()) ? "1980-01-01" : birthday.get();
            List<Integer> date = DateUtils.parseDate(current);
            DatePickerDialog.Builder builder = new DatePickerDialog.Builder(CustomerModifyActivity.this);
            builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                @Override
                public void onDateSelected(String date) {
                    birthday.set(date);
                }

                @Override
                public void onCancel() {
                }
            }).setSelectYear(date.get(0) - 1).setSelectMonth(date.get(1) - 1).setSelectDay(date.get(2) - 1);
            builder.setMaxYear(DateUtils.getCurrentYear());
            builder.setMaxMonth(DateUtils.parseDate(DateUtils.getCurrentDate()).get(1));
            builder.setMaxDay(DateUtils.parseDate(DateUtils.getCurrentDate()).get(2));
            dateDialog = builder.create();
            dateDialog.show();
        }

        /**
         * The info line has no action of its own: nothing in the app opens this screen with info.
         */
        public void onInfoClick(View view) {
        }

        /**
         * Checks the fields like the add/modify form does, then saves; a reply with ret "0" closes
         * the screen.
         */
        public void onSaveClick() {
            // The checks run in this order and stop at the first failure, which shows a toast and
            // sends nothing: name present, name Chinese or English only, name within 8 by
            // isLengthWithin; phone present, phone a mobile number; sex chosen. The birthday may
            // be empty.
            String nameText = name.get();
            String phone = input.get();
            if (TextUtils.isEmpty(nameText)) {
                ToastUtils.showShort("姓名不能为空");
            } else if (!RoleUtils.isChineseOrEnglish(nameText)) {
                ToastUtils.showShort("姓名只能是中文或者英文，最多8个字符");
            } else if (!RoleUtils.isLengthWithin(nameText, 8)) {
                ToastUtils.showShort("姓名最多4个汉字或8个英文");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort("手机号不能为空");
            } else if (!RoleUtils.isMobileNumber(phone)) {
                ToastUtils.showShort("错误的手机号，请确认手机号信息");
            } else if (TextUtils.isEmpty(sex.get())) {
                ToastUtils.showShort("请选择性别");
            } else {
                String year = "";
                String month = "";
                String day = "";
                if (!TextUtils.isEmpty(birthday.get())) {
                    // Expects year-month-day text with three dash-separated parts, as built in
                    // initViews; the parts are sent as text, so 1990-5-12 gives 1990, 5 and 12.
                    String[] split = birthday.get().split("-");
                    year = split[0];
                    month = split[1];
                    day = split[2];
                }
                Map<String, Object> params = new HashMap<>();
                params.put("ID", customerId);
                params.put("Name", nameText);
                // 0 女, 1 男
                params.put("Gener", "女".equals(sex.get()) ? 0 : 1);
                params.put("BirthYear", year);
                params.put("BirthMonth", month);
                params.put("BirthDay", day);
                params.put("CellPhone", phone);
                params.put("StarYn", starYn);
                // On a code error the message is shown after the observer's own handling, and the
                // screen stays open so the user can correct the fields and save again.
                RxHttpRequests.modifyStar(params, new ResponseObserver<BaseResRx<List<ModifyStarReturnBean>>>(getDisposables()) {
                    @Override
                    protected void onSuccess(BaseResRx<List<ModifyStarReturnBean>> model) {
                        ToastUtils.showShort(model.getMsg());
                        finish();
                    }

                    @Override
                    protected void onCodeErr(String msg) {
                        super.onCodeErr(msg);
                        ToastUtils.showShort(msg);
                    }
                });
            }
        }
    }
}
