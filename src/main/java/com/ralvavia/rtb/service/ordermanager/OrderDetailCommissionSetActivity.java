/*
 * Lets the user edit per-employee bonus amounts, which arrive as a serializable list extra.
 * initViews reads the extras, then builds the row adapter and the number keyboard. Tapping a row
 * opens the input panel with that employee's current amount. The keyboard's OK button writes the
 * typed text into the selected bean and refreshes the rows. Cancel, or a tap on the dimmed
 * background, only hides the panel. selectedEmployee is the state shared between the row click and
 * the OK handler.
 */
package com.ralvavia.rtb.service.ordermanager;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderEmployeeAdapter;
import com.ralvavia.rtb.service.ordermanager.adapter.OrderListAdapter;
import com.ralvavia.rtb.service.ordermanager.modle.OrderDetailResponse;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.dialog.numberkeyboard.KeyboardUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Edits the bonus amount of each employee passed in "extra_dataList". Changes are written into
 * those list objects in place, and the activity keeps no separate copy. Save hands the list back
 * as the result.
 */
public class OrderDetailCommissionSetActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_save_tags)
    TextView tvSaveTags;
    @BindView(R.id.ll_basesalary_select)
    LinearLayout llBasesalarySelect;
    @BindView(R.id.ed_salary)
    EditText edSalary;
    @BindView(R.id.bg_keyboard)
    View bgKeyboard;
    @BindView(R.id.rcy_list)
    RecyclerView rcyList;

    private String saleOrderId;

    private List<OrderDetailResponse.ValBean.OrderEmployeeListBean> employeeList;
    private KeyboardUtil keyboardUtil;
    private OrderEmployeeAdapter employeeAdapter;
    /**
     * Set by a row tap and read by the OK handler. It stays null until the first tap, so OK
     * pressed before any tap only hides the panel.
     */
    private OrderDetailResponse.ValBean.OrderEmployeeListBean selectedEmployee;

    @Override
    protected String getTitleName() {
        return getString(R.string.btn_commission);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the store name read from the application's shared-preference helper.
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_order_detail_commission_set;
    }

    @Override
    protected void handleIntent(Intent data) {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Binding here, before initEmployeeList and initKeyboard, makes sure the @BindView fields
        // they use are already filled.
        ButterKnife.bind(this);
        saleOrderId = getIntent().getStringExtra("mSaleOrderId");
        // This is an unchecked cast. If the extra is missing, the list stays null and
        // initEmployeeList sets up nothing.
        employeeList = (List<OrderDetailResponse.ValBean.OrderEmployeeListBean>)
                getIntent().getSerializableExtra("extra_dataList");
        initEmployeeList();
        initKeyboard();
    }

    private void initEmployeeList() {
        // With a null or empty list, no adapter is attached and this code never makes the save tag
        // visible.
        if (employeeList != null && employeeList.size() > 0) {
            tvSaveTags.setVisibility(View.VISIBLE);
            Log.i(TAG, "initData: " + employeeList.get(0).getHrEmployeeEmpname());
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rcyList.setLayoutManager(manager);
            employeeAdapter = new OrderEmployeeAdapter(this);
            employeeAdapter.setData(employeeList);
            rcyList.setAdapter(employeeAdapter);
            // Tapping an employee opens the number keyboard to edit that employee's bonus
            employeeAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    llBasesalarySelect.setVisibility(View.VISIBLE);
                    keyboardUtil.attachTo(edSalary);
                    // The position indexes employeeList directly because the adapter was given
                    // this same list object.
                    selectedEmployee = employeeList.get(position);
                    edSalary.setText(ObjectUtils.formatAmount(selectedEmployee.getBonusAmount()));
                    // Moving the cursor to the end makes typed digits append to the shown amount.
                    edSalary.setSelection(edSalary.getText().length());
                }
            });
        }
    }

    @OnClick({R.id.bg_keyboard, R.id.tv_save_tags})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg_keyboard:
                // Hides the panel without writing the typed value, the same as cancel.
                llBasesalarySelect.setVisibility(View.GONE);
                break;
            case R.id.tv_save_tags:
                // The edited list goes back to the caller under the key it came in.
                Intent data = new Intent();
                data.putExtra("extra_dataList", (Serializable) employeeList);
                setResult(RESULT_OK, data);
                finish();
                break;
        }
    }

    private void initKeyboard() {
        keyboardUtil = new KeyboardUtil(this);
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                llBasesalarySelect.setVisibility(View.GONE);
                if (selectedEmployee != null) {
                    // Stores the raw typed text, not a formatted amount. The bean is the one
                    // inside employeeList, so the refreshed rows show the new value and Save
                    // returns it.
                    selectedEmployee.setBonusAmount(edSalary.getText().toString());
                    employeeAdapter.notifyDataSetChanged();
                }
            }
        });
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                // The typed text is dropped, and the bean keeps its previous amount.
                llBasesalarySelect.setVisibility(View.GONE);
            }
        });
    }
}
