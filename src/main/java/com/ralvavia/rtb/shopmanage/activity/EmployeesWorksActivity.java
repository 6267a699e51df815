/*
 * Hosts ShopDetailWorksFragment, which shows the works, built from the works type and employee
 * taken from the intent. handleIntent fills both fields, and initViews passes them to the
 * fragment. A missing type falls back to the user's own works.
 */
package com.ralvavia.rtb.shopmanage.activity;

import android.content.Intent;
import android.os.Parcelable;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.rta.fragment.ShopDetailWorksFragment;
import com.ralvavia.rtb.util.SharedPreferencesHelper;

/**
 * 员工作品：一名员工的作品图。Opened with "source_type" (a ShopDetailWorksFragment.WorksType; whether
 * the works can be edited) and, except for one's own works, the employee under "intent_imgs" (an
 * EmployeesWorksRes.EmployeeList). The works page itself is ShopDetailWorksFragment.
 */
public class EmployeesWorksActivity extends BaseWithTitleBarActivity {

    private ShopDetailWorksFragment.WorksType worksType;
    private Parcelable employee;

    @Override
    protected int initLayout() {
        return R.layout.activity_works_container;
    }

    @Override
    protected String getTitleName() {
        return getString(R.string.employee_works_title);
    }

    @Override
    protected String getSubTitleName() {
        return SharedPreferencesHelper.getInstance().getShopName();
    }

    @Override
    protected void handleIntent(Intent intent) {
        worksType = (ShopDetailWorksFragment.WorksType) intent.getSerializableExtra("source_type");
        if (worksType == null) {
            worksType = ShopDetailWorksFragment.WorksType.EMPLOYEES_WORKS_SELF;
        }
        // Can be null, for instance when opening one's own works. It is passed to the fragment as
        // is.
        employee = intent.getParcelableExtra("intent_imgs");
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fragment fills fl_works_content; replace swaps out any fragment already in that
        // container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_works_content, ShopDetailWorksFragment.newInstance(worksType, employee))
                .commit();
    }
}
