/*
 * Shows customers on four swipeable pages under a search bar, and acts on a tapped customer
 * according to how the screen was opened. handleIntent copies the caller's code, sale order id and
 * booking flag into public fields. initViews builds the search bar, tabs and pager. Page switches
 * and any result from a launched screen call refreshData on the visible page. Taps on a page come
 * back through onCustomerSelected, which fills the shared AddBookingBean, returns the customer
 * with result code 2, or opens a detail screen.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Intent;
import android.text.TextUtils;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.booking.model.AddBookingBean;
import com.ralvavia.rtb.customer.adapter.CustomerPagerAdapter;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.bean.CustomerSearchBean;
import com.ralvavia.rtb.customer.fragment.CustomerListFragment;
import com.ralvavia.rtb.customer.fragment.AllCustomersFragment;
import com.ralvavia.rtb.customer.fragment.RefreshableTabFragment;
import com.ralvavia.rtb.customer.fragment.DormantCustomersFragment;
import com.ralvavia.rtb.customer.fragment.QualityCustomersFragment;
import com.ralvavia.rtb.customer.fragment.StarCustomersFragment;
import com.ralvavia.rtb.util.CollectionUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarTextView;

import java.util.ArrayList;
import java.util.List;

public class CustomerSystemActivity extends BaseWithTitleBarActivity implements CustomerListFragment.CustomerSelectListener {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Filled from the "code" extra. When it is non-empty, the search screen receives it under
     * request 101, and a tapped customer is returned to the caller instead of opening details.
     */
    public String searchCode;
    public String companyUniqueCode;
    /**
     * Forwarded to the search screen. When it is non-empty, a tapped customer is returned with
     * result code 2, just as with searchCode.
     */
    public String saleOrderId;
    private BaseSearchBarTextView searchBar;
    //判断是否是添加预约单跳转过来的
    public int addReservationFlag = 0;
    /**
     * Page fragments in pager order. onPageSelected and onActivityResult index this list by pager
     * position, so its order must stay aligned with tabTitles.
     */
    private List<Fragment> fragments;
    private List<String> tabTitles;

    /**
     * The order here is page order: index 0 all, 1 star, 2 quality, 3 dormant, matching the four
     * titles built in initTabs.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new AllCustomersFragment());
        fragments.add(new StarCustomersFragment());
        fragments.add(new QualityCustomersFragment());
        fragments.add(new DormantCustomersFragment());
    }

    /**
     * Must run after bindTabViews, because tabLayout is null until then. setupWithViewPager later
     * repopulates the tabs from the pager adapter and replaces the tabs added here.
     */
    private void initTabs() {
        tabTitles = new ArrayList<>();
        tabTitles.add("全部");
        tabTitles.add("星级客");
        tabTitles.add("优质客");
        tabTitles.add("静止客");
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles.get(2)));
    }

    private void bindTabViews() {
        tabLayout = (TabLayout) findViewById(R.id.mTb);
        viewPager = (ViewPager) findViewById(R.id.mVp);
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_system;
    }

    @Override
    protected void initViews() {
        // isShowGuide is assigned before super.initViews() runs. A missing extra counts as false.
        boolean extraShowGuide = getIntent().getBooleanExtra("extraShowGuide", false);
        if (extraShowGuide) {
            isShowGuide = true;
        } else {
            isShowGuide = false;
        }
        super.initViews();
        //设置标题
        mTitleBar.setTitleName(getString(R.string.customer_title));
        initSearchBar();
        bindTabViews();
        initTabs();
        initFragments();
        // The adapter gets the same fragments and tabTitles lists built just above, so pager
        // position i corresponds to fragments.get(i).
        viewPager.setAdapter(new CustomerPagerAdapter(getSupportFragmentManager(), fragments, tabTitles));
        // Links the tab strip and the pager, so tapping a tab changes the page and swiping moves
        // the tab selection.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.log("onPageSelected", "" + position, 12);
                // Reloads the page each time the user switches to it. Every fragment in the list
                // must be a RefreshableTabFragment for this cast to succeed.
                if (!CollectionUtils.isEmpty(fragments)) {
                    ((RefreshableTabFragment) fragments.get(position)).refreshData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initSearchBar() {
        searchBar = (BaseSearchBarTextView) findViewById(R.id.base_search_bar_text_gp);
        searchBar.setButtonText("顾客");
        searchBar.setEidtTextHintText(getString(R.string.search_hint_text));
        searchBar.setHintTextColor(R.color.common_color);
        searchBar.setOnBaseSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a code, the search screen opens under request 1001. With a code, the
                // code is forwarded and request 101 is used. Both branches pass the booking flag
                // and the sale order id.
                if (ObjectUtils.isEmpty((Object) searchCode)) {
                    Intent intent = new Intent(CustomerSystemActivity.this, CustomerSearchActivity.class);
                    intent.putExtra("EXTRA_IS_ADD_RESERVATION", addReservationFlag);
                    intent.putExtra("saleOrderId", saleOrderId);
                    startActivityForResult(intent, 1001);
                } else {
                    Intent intent = new Intent(CustomerSystemActivity.this, CustomerSearchActivity.class);
                    intent.putExtra("code", searchCode);
                    intent.putExtra("EXTRA_IS_ADD_RESERVATION", addReservationFlag);
                    intent.putExtra("saleOrderId", saleOrderId);
                    startActivityForResult(intent, 101);
                }
            }
        }, new View.OnClickListener() {
            // Second listener, for the add button: opens the customer form in "add" mode under
            // request 109.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustomerSystemActivity.this, CustomerAddOrModifyActivity.class);
                intent.putExtra("add_or_modify", "add");
                startActivityForResult(intent, 109);
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the toString() of the current store held in the application's shared
        // preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getCurrentStore().toString();
    }

    @Override
    protected void handleIntent(Intent intent) {
        // Missing string extras become null, and a missing flag becomes 0. With all of them
        // absent, onCustomerSelected takes the detail-screen branch.
        searchCode = intent.getStringExtra("code");
        companyUniqueCode = intent.getStringExtra("companyuniquecode");
        addReservationFlag = intent.getIntExtra("EXTRA_IS_ADD_RESERVATION", 0);
        saleOrderId = intent.getStringExtra("saleOrderId");
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {
        Toast.makeText(this, "左侧按钮", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onRightBtnClickedListener() {
        Toast.makeText(this, "右侧按钮", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 passes the returned "customer" extra up to this screen's caller on the
        // launching intent, and result 1 passes 1 up. Both finish this screen, while any other
        // code leaves it open.
        if (resultCode == 2) {
            Intent intent = getIntent();
            intent.putExtra("customer", data.getSerializableExtra("customer"));
            setResult(2, intent);
            finish();
        } else if (resultCode == 1) {
            setResult(1);
            finish();
        }
        // Runs after every result, including those that just called finish(), and reloads the page
        // currently shown.
        if (viewPager != null) {
            int currentItem = viewPager.getCurrentItem();
            if (currentItem >= 0) {
                RefreshableTabFragment f = (RefreshableTabFragment) fragments.get(viewPager.getCurrentItem());
                if (f != null) {
                    f.refreshData();
                }
            }
        }
    }

    @Override
    protected void refreshNet() {
        // Rebuilds the screen by running initViews again. That creates new fragments and a new
        // adapter and registers one more page-change listener.
        super.refreshNet();
        initViews();
    }

    /**
     * A customer tapped in a tab. Opened for a booking (flag 1) the customer goes into the shared
     * AddBookingBean, which AddBookingActivity reads on resume. Opened to choose the customer of a
     * bill (a code or a sale order) it goes back with result code 2. Otherwise the customer's
     * detail screen opens.
     */
    @Override
    public void onCustomerSelected(CustomerNewResponse.CustomerBean bean) {
        // Booking mode is checked first. With flag 1 and a code both present, the customer still
        // goes into AddBookingBean and no result is set.
        if (addReservationFlag == 1) {
            putBookingCustomer(bean);
            finish();
        } else if (!TextUtils.isEmpty(searchCode) || !TextUtils.isEmpty(saleOrderId)) {
            Intent intent = getIntent();
            // Uses the same "customer" key and result code 2 as results forwarded in
            // onActivityResult, so the caller receives both cases in one shape.
            intent.putExtra("customer", new CustomerSearchBean(bean));
            setResult(2, intent);
            finish();
        } else {
            startActivity(CustomerDetailInfoActivity.newIntent(this, bean));
        }
    }

    /**
     * Stores the customer picked for a new booking and marks the customer step as done.
     */
    static void putBookingCustomer(CustomerNewResponse.CustomerBean bean) {
        // Writes into the instance returned by getInstance, so the values outlive this screen.
        // Bean fields are copied as they are, with no null checks.
        AddBookingBean booking = AddBookingBean.getInstance();
        booking.setCustomerId(bean.id);
        booking.setCustomerName(bean.name);
        booking.setCustomerSex(bean.gener);
        booking.setCustomerNumber(bean.companyuniquecode);
        booking.setCustomerPhone(bean.cellphone);
        booking.setStaryn(bean.staryn);
        booking.setConstellation(bean.constellation);
        booking.setResultState(AddBookingBean.CUSTOMER_RESULT);
    }
}
