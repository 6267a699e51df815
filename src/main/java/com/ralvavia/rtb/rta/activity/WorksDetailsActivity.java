package com.ralvavia.rtb.rta.activity;

import android.content.Intent;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.rta.fragment.ShopDetailWorksFragment;
import com.ralvavia.rtb.shopmanage.model.EmployeesWorksRes;

/**
 * 员工作品: one employee's works, read only. Extra "intent_emp_id" is the employee id.
 */
public class WorksDetailsActivity extends BaseWithTitleBarActivity {

    private String employeeId;

    @Override
    protected int initLayout() {
        return R.layout.activity_works_details;
    }

    @Override
    protected void handleIntent(Intent intent) {
        employeeId = intent.getStringExtra("intent_emp_id");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Only the id is known here; the works page loads the employee's name, picture and works
        // for it.
        EmployeesWorksRes.EmployeeList employee = new EmployeesWorksRes.EmployeeList();
        employee.id = employeeId;
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, ShopDetailWorksFragment.newInstance(
                            ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_SEE_ONLY, employee))
                    .commit();
        }
    }

    @Override
    protected String getTitleName() {
        return "员工作品";
    }

    @Override
    protected String getSubTitleName() {
        return null;
    }
}
