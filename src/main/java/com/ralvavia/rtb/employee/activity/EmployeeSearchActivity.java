/*
 * Search screen for employees that keeps a recent-keyword history. The history is stored by
 * SearchHistoryStore under the name and key "employee_search_tag" and shown in a grid above a
 * result fragment. loadData loads the stored list and builds the grid adapter over that same list.
 * Later changes mutate the list in place and call notifyDataSetChanged. A keyword is added when
 * the IME search action fires or a history item is tapped through ApiCall's click callback. onStop
 * writes the list back, and the clear button empties both the list and the store.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.base.adapter.CommonAdapter;
import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;
import com.ralvavia.rtb.customer.fragment.CustomerSearchResultFragment;
import com.ralvavia.rtb.customer.converter.search.ApiCall;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarEditText;

import java.util.ArrayList;
import java.util.List;

public class EmployeeSearchActivity extends BaseWithTitleBarActivity implements ApiCall.ItemClickListener {

    CustomerSearchResultFragment searchResultFragment;
    FrameLayout searchResultContainer;
    RelativeLayout lastSearchLayout;
    private BaseSearchBarEditText searchBar;
    /**
     * Shared by the grid adapter and the store. addLastSearchKeyWord and the clear button need
     * loadLastSearchKeyWords to have created it and the adapter first.
     */
    private List<LastSearchKeyWordBean> lastSearchKeyWords;
    private CommonAdapter<LastSearchKeyWordBean> lastSearchAdapter;
    private GridView lastSearchList;

    /**
     * A fresh CustomerSearchResultFragment replaces whatever is in the result container, so
     * calling this again discards the previous fragment.
     */
    private void showSearchResult() {
        searchResultFragment = new CustomerSearchResultFragment();
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.container_search_result_customer, searchResultFragment);
        t.commit();
    }

    /**
     * Empty keywords are ignored. An existing equal entry is removed before the new one is
     * inserted at index 0. For example, searching "abc" when it sits at index 2 moves it to the
     * front, so the history holds no duplicates and is ordered newest first.
     */
    private void addLastSearchKeyWord(String addKeyWord) {
        if (!TextUtils.isEmpty(addKeyWord)) {
            LastSearchKeyWordBean newKeyWord = new LastSearchKeyWordBean();
            int size = lastSearchKeyWords.size();
            for (int i = 0; i < size; i++) {
                if (lastSearchKeyWords.get(i).getKeyWord().equals(addKeyWord)) {
                    lastSearchKeyWords.remove(i);
                    break;
                }
            }
            newKeyWord.setKeyWord(addKeyWord);
            lastSearchKeyWords.add(0, newKeyWord);
            int sizeAdd = lastSearchKeyWords.size();
            for (int i = 0; i < sizeAdd; i++) {
                LogUtils.d(lastSearchKeyWords.get(i).getKeyWord() + "   " + i);
                // Entries at index 4 or higher are removed during this pass, which is meant to
                // keep the grid to the four newest keywords.
                if (i >= 4) {
                    lastSearchKeyWords.remove(i);
                }
            }
            lastSearchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Tapping a history item re-adds its text, which moves that keyword to the front of the list.
     */
    @Override
    public void onItemClick(TextView view) {
        addLastSearchKeyWord(view.getText().toString());
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected String getTitleName() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_customer_search;
    }

    @Override
    protected void initViews() {
        super.initViews();
        showSearchResult();
        mTitleBar.setTitleName(getString(R.string.employee_search));
        Button clearLastSearchBtn = (Button) findViewById(R.id.clear_last_search);
        searchBar = (BaseSearchBarEditText) findViewById(R.id.base_search_bar_edit);
        searchResultContainer = (FrameLayout) findViewById(R.id.container_search_result_customer);
        lastSearchLayout = (RelativeLayout) findViewById(R.id.last_search_result_list_ll);
        lastSearchList = (GridView) findViewById(R.id.last_search_list);
        clearLastSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastSearchKeyWords.clear();
                lastSearchAdapter.notifyDataSetChanged();
                // Clearing also commits an empty store, so the history does not come back when the
                // screen is reopened.
                SearchHistoryStore.getInstance(EmployeeSearchActivity.this)
                        .setName("employee_search_tag")
                        .clear()
                        .commit();
            }
        });
        // The clear icon and a tap on the field both empty the text and swap the result container
        // for the history panel.
        searchBar.getClearTextImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBar.getEditTextSearch().setText("");
                lastSearchLayout.setVisibility(View.VISIBLE);
                searchResultContainer.setVisibility(View.GONE);
            }
        });
        searchBar.getEditTextSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBar.getEditTextSearch().setText("");
                lastSearchLayout.setVisibility(View.VISIBLE);
                searchResultContainer.setVisibility(View.GONE);
            }
        });
        searchBar.getEditTextSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean handled = false;
                // Only the search action is consumed (true). An empty keyword shows a toast and
                // nothing is stored.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWordAdd = searchBar.getSearchFlagText();
                    if (TextUtils.isEmpty(keyWordAdd)) {
                        Toast.makeText(EmployeeSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    } else {
                        addLastSearchKeyWord(keyWordAdd);
                    }
                    handled = true;
                }
                return handled;
            }
        });
        searchBar.setOnSearchBtnCancelClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadLastSearchKeyWords() {
        lastSearchKeyWords = SearchHistoryStore.getInstance(this)
                .setName("employee_search_tag")
                .getDataList("employee_search_tag", lastSearchKeyWords);
        // A null result from the store means no history has been saved, so an empty list is used
        // and the adapter always gets a non-null list.
        if (null == lastSearchKeyWords) {
            lastSearchKeyWords = new ArrayList<LastSearchKeyWordBean>();
        } else {

            int size = lastSearchKeyWords.size();
            if (size > 4) {
                for (int i = 0; i < size; i++) {
                    if (i >= 4) {
                        lastSearchKeyWords.remove(i);
                    }
                }
            }

        }
        // The adapter holds this same list object, which is why adding or clearing items only
        // needs notifyDataSetChanged afterwards.
        lastSearchAdapter = new CommonAdapter<LastSearchKeyWordBean>(this, lastSearchKeyWords, R.layout.layout_last_search_item, new ApiCall(this));
        lastSearchList.setAdapter(lastSearchAdapter);
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {
        loadLastSearchKeyWords();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * The history is saved each time the screen leaves the foreground, so keywords added during
     * this visit persist even without an explicit save.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SearchHistoryStore.getInstance(this).setName("employee_search_tag").setDataList("employee_search_tag", lastSearchKeyWords).commit();
    }
}
