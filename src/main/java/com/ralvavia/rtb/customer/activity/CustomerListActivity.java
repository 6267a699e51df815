/*
 * handleIntent keeps the optional entry point, and initDataBinding inflates the layout. initViews
 * then sets the title, wires the search bar and builds four list fragments with four tab titles in
 * matching order. A ViewPager holds the fragments, and the TabLayout is bound to it. Each fragment
 * reports a tapped customer through CustomerSelectListener, and onCustomerSelected opens that
 * customer's detail screen.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.base.BaseBindingActivity;
import com.ralvavia.rtb.customer.adapter.CustomerPagerAdapter;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.fragment.CustomerListFragment;
import com.ralvavia.rtb.databinding.TabSearchBindingBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Customer list with the tabs 全部 / 星级客 / 优质客 / 静止客, one CustomerListFragment each. A
 * tapped customer opens the customer's detail; the search bar opens the customer search and the
 * add-customer form.
 */
public class CustomerListActivity extends BaseBindingActivity implements CustomerListFragment.CustomerSelectListener {

    /**
     * Where the list was opened from, passed as the "jump_source" extra.
     */
    public enum JumpSource {
        /** The service desk menu. */
        DESK
    }

    /**
     * Assigned in initDataBinding; initViews reads it, so it must run after that method.
     */
    private TabSearchBindingBase binding;

    /**
     * Entry point from "jump_source"; null when the opener passed none.
     */
    private JumpSource jumpSource;

    @Override
    protected void handleIntent(Intent intent) {
        // getSerializableExtra returns null when the extra is absent, and a null cast leaves
        // jumpSource null.
        jumpSource = (JumpSource) intent.getSerializableExtra("jump_source");
    }

    @Override
    protected void initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_list);
    }

    @Override
    protected void initViews() {
        // Set before super.initViews(), like the other screens opened with "extraShowGuide".
        isShowGuide = getIntent().getBooleanExtra("extraShowGuide", false);
        super.initViews();
        mTitleBar.setTitleName(getString(R.string.customer_title));
        initSearchBar();

        List<Fragment> fragments = new ArrayList<>();
        // Every tab passes null as the second argument; only the list type differs.
        fragments.add(CustomerListFragment.newInstance(CustomerListFragment.CustomerListType.ALL, null));
        fragments.add(CustomerListFragment.newInstance(CustomerListFragment.CustomerListType.STAR, null));
        fragments.add(CustomerListFragment.newInstance(CustomerListFragment.CustomerListType.HIGH, null));
        fragments.add(CustomerListFragment.newInstance(CustomerListFragment.CustomerListType.STILL, null));
        // titles must keep the same index order as fragments, or the tabs get the wrong labels.
        List<String> titles = new ArrayList<>();
        titles.add("全部");
        titles.add("星级客");
        titles.add("优质客");
        titles.add("静止客");
        // Fixed mode splits the width among the four tabs instead of letting them scroll.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.viewPager.setAdapter(new CustomerPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Builds one tab per pager page, labelled by the adapter's page titles, and keeps tab and
        // page selection in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    private void initSearchBar() {
        binding.baseSearchBarTextGp.setButtonText("顾客");
        binding.baseSearchBarTextGp.setEidtTextHintText(getString(R.string.search_hint_text));
        binding.baseSearchBarTextGp.setHintTextColor(R.color.common_color);
        // The first listener opens the customer search; the second opens the form to add a
        // customer.
        binding.baseSearchBarTextGp.setOnBaseSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CustomerListActivity.this, CustomerSearchActivity.class));
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerListActivity.this, CustomerAddOrModifyActivity.class);
                // "add" makes the form create a new customer instead of modifying one.
                intent.putExtra("add_or_modify", "add");
                startActivity(intent);
            }
        });
    }

    @Override
    public void onCustomerSelected(CustomerNewResponse.CustomerBean bean) {
        // Builds the detail intent from the bean the fragment reported.
        startActivity(CustomerDetailInfoActivity.newIntent(this, bean));
    }
}
