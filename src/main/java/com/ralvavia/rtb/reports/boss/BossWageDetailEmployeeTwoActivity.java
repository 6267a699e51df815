/*
 * Shows one employee's wage detail for a month and lets the boss change that employee's basic
 * salary. initViews shows the loading dialog, reads the "EmployeeID", "DateStr" and "Date" extras,
 * and then calls setupViews and initKeyboard. setupViews triggers loadEmployeeDetail, which fills
 * the header labels and the order list from the first element of the response. Tapping the basic
 * salary opens the llBasesalarySelect panel with the custom keyboard attached to etFixedAmount.
 * Pressing OK hides the panel and calls submitBasicSalary, which writes the typed text into both
 * salary labels on success. dialogAppLoading is shown by initViews and by submitBasicSalary and
 * dismissed in their request callbacks.
 */
package com.ralvavia.rtb.reports.boss;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.reports.adapter.WageDetailAdapter;
import com.ralvavia.rtb.reports.model.EmployeeWageDetailListResponse;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老板端-工资明细
 */
public class BossWageDetailEmployeeTwoActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_mouth_detail)
    TextView tvMouthDetail;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_all_performance)
    TextView tvAllPerformance;
    @BindView(R.id.tv_basic_salary)
    TextView tvBasicSalary;
    @BindView(R.id.tv_all_commission)
    TextView tvAllCommission;
    @BindView(R.id.tv_all_real_wages)
    TextView tvAllRealWages;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;
    @BindView(R.id.xv_refresh)
    XRefreshView xvRefresh;
    @BindView(R.id.et_fixed_amount)
    EditText etFixedAmount;
    @BindView(R.id.bg_keyboard)
    View bgKeyboard;
    @BindView(R.id.tv_set_salary)
    TextView tvSetSalary;
    @BindView(R.id.ll_basesalary_select)
    LinearLayout llBasesalarySelect;
    @BindView(R.id.tv_reduction)
    TextView tvReduction;
    @BindView(R.id.icd_default)
    View icdDefault;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;
    @BindView(R.id.tv_default_text)
    TextView tvDefaultText;

    /**
     * dateStr is display-only; date and employeeId form the request passed on from the list
     * screen.
     */
    private String dateStr;//时间显示
    private String date;//时间
    private String employeeId;//员工id


    private WageDetailAdapter detailAdapter;
    /**
     * Order rows of the first response element; it is the same list instance that is handed to
     * detailAdapter.
     */
    private List<EmployeeWageDetailListResponse.ValBean.OrderListBean> orderList;

    /**
     * Created in initKeyboard; onViewClicked uses it when the salary label is tapped, so
     * initKeyboard must have run first.
     */
    private KeyboardUtil keyboardUtil;

    private void setupViews() {

        RtbApplication.setXRefreshView(xvRefresh);
        tvMouthDetail.setText(dateStr);
        ivDefaultImage.setImageResource(R.drawable.default_booking_image);
        tvDefaultText.setText("亲，暂无任何数据信息哦~");
        LinearLayoutManager mMyOrderLayoutManager = new LinearLayoutManager(this);
        rcyList.setLayoutManager(mMyOrderLayoutManager);
        detailAdapter = new WageDetailAdapter(this);
        rcyList.setAdapter(detailAdapter);

        // The anonymous listener overrides no methods.
        detailAdapter.setOnItemClickListener(new WageDetailAdapter.OnItemClickListener() {
        });



        //设置刷新
        xvRefresh.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener()  {

            @Override
            public void onRefresh(boolean isPullDown) {

                // Reloads the whole detail, both the header and the list.
                loadEmployeeDetail();
            }

            @Override
            public void onLoadMore(boolean isPullDown) {
                // There is no paging, so load-more stops immediately.
                xvRefresh.stopLoadMore();
            }


        });

        loadEmployeeDetail();

    }

    private void loadEmployeeDetail() {
        // Without a date no request is sent, so complete never runs to dismiss the dialog or stop
        // the refresh.
        if (TextUtils.isEmpty(ObjectUtils.toSafeString(date)))
            return;
        Map<String, String> params = new HashMap();
        params.put("Date",date);
        // EmployeeId is put even when the extra is null; HashMap accepts null values.
        params.put("EmployeeId",employeeId);
        ApiClient.getInstance().getEmployeeWageDetail(params, new ResponseCallback<EmployeeWageDetailListResponse>() {
            @Override
            protected void complete() {
                super.complete();
                // Closes the dialog that initViews showed before the first load.
                dialogAppLoading.dismiss();
                xvRefresh.stopRefresh();
            }

            @Override
            protected void onCodeErr(Call<EmployeeWageDetailListResponse> call, EmployeeWageDetailListResponse response) {
                icdDefault.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onSuccess(Call<EmployeeWageDetailListResponse> call, EmployeeWageDetailListResponse response) {
                // A null or empty list shows the placeholder and returns early, leaving earlier
                // header text and rows unchanged.
                if (response.getVal() == null || response.getVal().size() <= 0) {
                    icdDefault.setVisibility(View.VISIBLE);
                    return;
                }
                icdDefault.setVisibility(View.GONE);
                // Only element 0 is used; any further elements are ignored.
                EmployeeWageDetailListResponse.ValBean val = response.getVal().get(0);
                orderList = response.getVal().get(0).getOrderList();
                detailAdapter.setData(orderList);
                detailAdapter.notifyDataSetChanged();

                tvName.setText(val.getEmpName());
                // Only the string "1" selects the man icon; any other value, including null,
                // selects the women icon.
                ivSex.setImageResource("1".equals(val.getGender()) ? R.drawable.man : R.drawable.women);
                tvPosition.setText(val.getPositionName());
                // Each amount goes through ObjectUtils.formatMoney and gets a "¥ " prefix.
                tvAllPerformance.setText("¥ " + ObjectUtils.formatMoney(val.getCommisionAmount()));
                tvAllCommission.setText("¥ " + ObjectUtils.formatMoney(val.getBonusAmount()));
                tvBasicSalary.setText("¥ " + ObjectUtils.formatMoney(val.getBasicSalary()));
                // Same basic salary as the line above but without the prefix, because tv_reduction
                // copies this text into the input field.
                tvSetSalary.setText(ObjectUtils.formatMoney(val.getBasicSalary()));
                tvAllRealWages.setText("¥ " + ObjectUtils.formatMoney(val.getSalary()));
                tvNameType.setText(val.getEmpCode());
                // The header stays filled, but the placeholder appears when there are no order
                // rows.
                if(val == null || orderList == null || orderList.size() <=0){
                    icdDefault.setVisibility(View.VISIBLE);
                }

            }
        });

    }

    /**
     * Sends the entered basic salary as a JSON body, built from a raw Map of "EmployeeId" and
     * "BasicSalary", both as strings.
     */
    private void submitBasicSalary(){
        dialogAppLoading.show();
        Map map = new HashMap();
        map.put("EmployeeId",employeeId);
        // The text is sent as typed, with no format check in this method.
        map.put("BasicSalary",etFixedAmount.getText().toString());
        String json = new Gson().toJson(map);
        ApiClient.getInstance().setBasicSalary(json, new ResponseCallback<BaseResponse>() {
            @Override
            protected void complete() {
                super.complete();
                dialogAppLoading.dismiss();
            }

            @Override
            protected void onCodeErr(Call<BaseResponse> call, BaseResponse response) {

            }

            @Override
            protected void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // On success both labels show the raw typed text, for example "3000", without the
                // "¥ " prefix or formatMoney that loadEmployeeDetail applies.
                tvBasicSalary.setText(etFixedAmount.getText().toString());
                tvSetSalary.setText(etFixedAmount.getText().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    protected int initLayout() {
        return R.layout.activity_boss_wage_detail_employee_two;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Shown before the first load and dismissed in loadEmployeeDetail's complete.
        dialogAppLoading.show();
        // These keys match the extras that the wage list screen puts on its intent.
        employeeId = getIntent().getStringExtra("EmployeeID");//员工id
        dateStr = getIntent().getStringExtra("DateStr");
        date = getIntent().getStringExtra("Date");

        setupViews();

        // Runs after setupViews, but before any tap can reach onViewClicked, which needs
        // keyboardUtil.
        initKeyboard();

    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadEmployeeDetail();
    }

    @Override
    protected void loadData() {

    }


    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }


    @Override
    protected String getTitleName() {
        return getString(R.string.wage_detail_employee_title);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle().toString();
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    /**
     * OK hides the panel and submits the field text; cancel only hides the panel, so the typed
     * text stays in etFixedAmount for the next time it opens.
     */
    private void initKeyboard(){
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {

                llBasesalarySelect.setVisibility(View.GONE);
                submitBasicSalary();
            }
        });
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                llBasesalarySelect.setVisibility(View.GONE);
            }
        });


    }

    /**
     * All three ids reach this method through the generated binding's click listeners; dispatch is
     * by view id.
     */
    @OnClick({R.id.bg_keyboard, R.id.tv_basic_salary, R.id.tv_reduction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg_keyboard:
                // Tapping the backdrop closes the panel without submitting.
                llBasesalarySelect.setVisibility(View.GONE);
                break;
            case R.id.tv_basic_salary:
                llBasesalarySelect.setVisibility(View.VISIBLE);
                // The keyboard is attached again each time the panel opens.
                keyboardUtil.attachTo(etFixedAmount);
                break;
            case R.id.tv_reduction:
                // Copies the basic salary shown in the edit panel, which has no prefix, back
                // into the input.
                etFixedAmount.setText(tvSetSalary.getText().toString());
                break;
        }
    }
}
