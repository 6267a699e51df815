/*
 * Runs the customer search screen: a grid of recent keywords kept per account, a search bar, and a
 * CustomerSearchResultFragment that runs searches and switches between the result, empty and
 * history views. A search starts from the keyboard's search action or from a tapped history
 * keyword. The name of a customer picked from the results enters the history, newest first, and
 * the history is written back to SearchHistoryStore in onStop. loadData must have created
 * lastSearchList and its adapter before the clear button or addLastSearch use them. What happens
 * to a picked customer depends on the extras this screen was started with.
 */
package com.ralvavia.rtb.customer.activity;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.adapter.QuickListAdapter;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.customer.bean.CustomerNewResponse;
import com.ralvavia.rtb.customer.bean.CustomerSearchBean;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;
import com.ralvavia.rtb.customer.converter.search.ApiCall;
import com.ralvavia.rtb.customer.fragment.CustomerListBaseFragment;
import com.ralvavia.rtb.customer.fragment.CustomerSearchResultFragment;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Taps on history keywords arrive through ApiCall.ItemClickListener, and customer taps in the
 * results arrive through OnItemSelectListener.
 */
public class CustomerSearchActivity extends BaseWithTitleBarActivity implements ApiCall.ItemClickListener,
        CustomerListBaseFragment.OnItemSelectListener {

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected String getTitleName() {
        // No title comes from here; initViews sets it directly on mTitleBar.
        return null;
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getSubTitle();
    }

    /**
     * Newest first. It is read from the store in loadLastSearches, changed by addLastSearch and
     * the clear button, and saved again in onStop.
     */
    private List<LastSearchKeyWordBean> lastSearchList;//上次的历史搜索
    private QuickListAdapter lastSearchAdapter;

    private GridView lastSearchGrid;
    private RelativeLayout resultListLayout;

    private FrameLayout resultContainer;

    private BaseSearchBarEditText searchBar;

    private ViewGroup emptyGroup;

    //search fragment
    private CustomerSearchResultFragment resultFragment;

    private ImageView clearImage;

    /**
     * 1 makes a picked customer go back as the booking customer. The value comes from the
     * "EXTRA_IS_ADD_RESERVATION" extra and defaults to 0.
     */
    public int isAddReservation = 0;

    /**
     * If either saleOrderId or customerCode is non-empty, a picked customer is returned with
     * result code 2.
     */
    public String saleOrderId;

    public String customerCode;

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void handleIntent(Intent intent) {
        customerCode = getIntent().getStringExtra("code");
        isAddReservation = intent.getIntExtra("EXTRA_IS_ADD_RESERVATION", 0);
        saleOrderId = intent.getStringExtra("saleOrderId");
    }

    @Override
    protected void loadData() {
        loadLastSearches();
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The fragment is attached before the listeners below are set, so resultFragment already
        // exists when any search runs.
        showResultFragment();
        mTitleBar.setTitleName(getString(R.string.customer_search));
        lastSearchGrid = (GridView) findViewById(R.id.last_search_list);
        Button clearLastSearchBtn = (Button) findViewById(R.id.clear_last_search);

        searchBar = (BaseSearchBarEditText) findViewById(R.id.base_search_bar_edit);
        resultContainer = (FrameLayout) findViewById(R.id.container_search_result_customer);
        resultListLayout = (RelativeLayout) findViewById(R.id.last_search_result_list_ll);
        clearImage = (ImageView) findViewById(R.id.customer_search_clear_img);
        emptyGroup = (ViewGroup) findViewById(R.id.group_empty);
        // Hidden until text is typed; afterTextChanged shows it while the field is not empty.
        clearImage.setVisibility(View.GONE);

        clearLastSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history is cleared both in memory and in the store. Without the store clear,
                // the old keywords would come back on the next load.
                lastSearchList.clear();
                lastSearchAdapter.notifyDataSetChanged();
                // The key is the account id followed by a fixed suffix, so each account keeps its
                // own history. The same string is used as the store name and as the list key.
                SearchHistoryStore.with(CustomerSearchActivity.this).open(RtbApplication.getInstance().getSharedPreUtils().getAccountId() + "customer_search_tag").clear().commit();
            }
        });

        searchBar.getClearTextImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtils.log("缓存为空");
                // Emptying the field brings back the history grid in place of the results.
                searchBar.getEditTextSearch().setText("");
                resultListLayout.setVisibility(View.VISIBLE);
                resultContainer.setVisibility(View.GONE);
            }
        });

        searchBar.getEditTextSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBar.getEditTextSearch().setText("");
                resultListLayout.setVisibility(View.VISIBLE);
                resultContainer.setVisibility(View.GONE);
                emptyGroup.setVisibility(View.GONE);
            }
        });

        // Only the search action is handled here. For it the method returns true, even when the
        // field is empty; any other action returns false and keeps its default handling.
        searchBar.getEditTextSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean result = false;
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // The text to search comes from the search bar's getSearchFlagText, not
                        // straight from the EditText.
                        String content = searchBar.getSearchFlagText();
                        if (TextUtils.isEmpty(content)) {
                            Toast.makeText(CustomerSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        } else {
                            //先隐藏键盘
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(textView.getWindowToken(), 0);
                            // The fragment receives the three views so it can decide which one is
                            // visible for the result.
                            resultFragment.loadSearchResult(content, resultContainer, emptyGroup, resultListLayout, new CustomerSearchResultFragment.OnNameSelectListener() {
                                @Override
                                public void onNameSelected(String keyword) {
                                    // The name of the customer picked from the results enters the
                                    // history.
                                    addLastSearch(keyword);
                                }
                            });
                        }
                        result = true;
                        break;
                }
                return result;
            }
        });

        searchBar.setOnSearchBtnCancelClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        searchBar.getEditTextSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(searchBar.getEditTextSearch().getText().toString())) {
                    clearImage.setVisibility(View.GONE);
                } else {
                    clearImage.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Written on every stop, so the history lasts between visits.
        SearchHistoryStore.with(this).open(RtbApplication.getInstance().getSharedPreUtils().getAccountId() + "customer_search_tag").putList(RtbApplication.getInstance().getSharedPreUtils().getAccountId() + "customer_search_tag", lastSearchList).commit();
    }

    private void showResultFragment() {
        resultFragment = new CustomerSearchResultFragment();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // replace puts the fragment into the result container. The commit is carried out
        // asynchronously by the fragment manager.
        transaction.replace(R.id.container_search_result_customer, resultFragment);
        //提交修改
        transaction.commit();
    }

    /**
     * An empty keyword is ignored. Any equal keyword already in the list is removed first, so each
     * keyword appears once and the newest sits at index 0. For example, ["a", "b"] plus "b" gives
     * ["b", "a"].
     */
    private void addLastSearch(String keyWord) {
        if (!TextUtils.isEmpty(keyWord)) {
            LastSearchKeyWordBean lastKeyWord = new LastSearchKeyWordBean();

            for (int i = 0, j = lastSearchList.size(); i < j; i++) {
                if (lastSearchList.get(i).getKeyWord().equals(keyWord)) {
                    //数组中删除重复关键词
                    lastSearchList.remove(i);
                    break;
                }
            }

            lastKeyWord.setKeyWord(keyWord);
            lastSearchList.add(0, lastKeyWord);

            for (int i = 0, j = lastSearchList.size(); i < j; i++) {
                LogUtils.log(lastSearchList.get(i).getKeyWord() + "   " + i);
                if (i >= 4) {
                    lastSearchList.remove(i);
                }
            }

            lastSearchAdapter.notifyDataSetChanged();
        }
    }

    private void loadLastSearches() {
        //首先从缓存中获取数据
        lastSearchList = SearchHistoryStore.with(this).open(RtbApplication.getInstance().getSharedPreUtils().getAccountId() + "customer_search_tag").getList(RtbApplication.getInstance().getSharedPreUtils().getAccountId() + "customer_search_tag", lastSearchList);

        if (lastSearchList == null) {
            lastSearchList = new ArrayList<LastSearchKeyWordBean>();
        } else {
            for (int i = 0, j = lastSearchList.size(); i < j; i++) {
                if (i >= 4) {
                    lastSearchList.remove(i);
                }
            }
        }

        // ApiCall(this) sends taps on a keyword back to onItemClick.
        lastSearchAdapter = new QuickListAdapter<LastSearchKeyWordBean>(this, lastSearchList, R.layout.layout_last_search_item, new ApiCall(this));
        lastSearchGrid.setAdapter(lastSearchAdapter);
    }

    /**
     * Puts the tapped keyword into the field with the cursor at its end, then searches for it.
     * Unlike the keyboard path, there is no empty-text check before the search.
     */
    @Override
    public void onItemClick(TextView tv) {
        String input = tv.getText().toString();
        if (!TextUtils.isEmpty(input)) {
            searchBar.getEditTextSearch().setText(input);
            searchBar.getEditTextSearch().setSelection(input.length());
        }
        String content = tv.getText().toString();
        resultFragment.loadSearchResult(content, resultContainer, emptyGroup, resultListLayout, new CustomerSearchResultFragment.OnNameSelectListener() {
            @Override
            public void onNameSelected(String keyword) {
                addLastSearch(keyword);
            }
        });
    }

    /**
     * A customer tapped in the results. CustomerSystemActivity opened this screen for a result: for
     * a booking the customer goes into AddBookingBean and code 1 closes the customer screens, when
     * choosing the customer of a bill it goes back under "customer" with code 2. Without such a
     * purpose the customer's detail screen opens.
     */
    @Override
    public void onItemSelected(CustomerNewResponse.CustomerBean bean) {
        if (isAddReservation == 1) {
            CustomerSystemActivity.putBookingCustomer(bean);
            setResult(1);
            finish();
        } else if (!TextUtils.isEmpty(customerCode) || !TextUtils.isEmpty(saleOrderId)) {
            Intent intent = new Intent();
            intent.putExtra("customer", new CustomerSearchBean(bean));
            setResult(2, intent);
            finish();
        } else {
            // No result is set and this screen stays open under the detail screen.
            startActivity(CustomerDetailInfoActivity.newIntent(this, bean));
        }
    }
}
