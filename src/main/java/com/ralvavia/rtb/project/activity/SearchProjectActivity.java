/*
 * Lets the user search projects by name, showing saved recent keywords until a search runs.
 * loadData fills the history list from SearchHistoryStore under the "project_search_tag" key.
 * Pressing search or tapping a history entry calls searchByName, which posts the name to the
 * queryName endpoint and replaces the history list with either a result list or an empty page.
 * Picking a result puts its name at the front of the history, then acts on the "type" extra read
 * in handleIntent: 1 opens a ProjectItemDialog and returns the chosen ids to the caller, and 2
 * opens the project editor. The lastSearchKeyWords list is passed to the history adapter, emptied
 * by the clear button and written back to the store in onStop.
 */
package com.ralvavia.rtb.project.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.customer.bean.LastSearchKeyWordBean;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.project.adapter.LastSearchAdapter;
import com.ralvavia.rtb.project.adapter.SearchResultAdapter;
import com.ralvavia.rtb.project.model.SearchResultModel;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.rtb.util.SearchHistoryStore;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.searchbar.BaseSearchBarEditText;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class SearchProjectActivity extends BaseWithTitleBarActivity {


    private BaseSearchBarEditText searchBar;
    /**
     * Wraps the history section; it is hidden when results or the empty page show, and shown again
     * when the field is tapped or its text is cleared.
     */
    private RelativeLayout lastSearchResultLayout;
    private ListView searchResultList;
    private SearchResultAdapter searchResultAdapter;

    private ListView lastSearchList;
    private LinearLayout emptyPage;

    /**
     * Recent keywords with the newest at index 0; it is null only until loadData has run.
     */
    private List<LastSearchKeyWordBean> lastSearchKeyWords;

    private LastSearchAdapter lastSearchAdapter;
    private ImageView clearSearchImg;
    /**
     * Copied from the intent's "type" extra; with the default of 0, picking a result only records
     * it in history.
     */
    private int searchType=0;
    /**
     * 加载最近一次搜索的关键字
     */
    private void loadLastSearchKeyWords() {
        // Reads the list saved under the same key that onStop and the clear button use, passing
        // the current field (null on the first load) as getList's second argument.
        lastSearchKeyWords = SearchHistoryStore.getInstance(this).open("project_search_tag").getList("project_search_tag", lastSearchKeyWords);
        // With no saved history an empty list is used, so the later add, clear and notify calls
        // always have a list to work on.
        if (lastSearchKeyWords == null) {
            lastSearchKeyWords = new ArrayList<>();
        } else {
            int dd1 = lastSearchKeyWords.size();
            if (dd1 > 4) {
                for (int i1 = 0; i1 < dd1; i1++) {
                    if (i1 >= 4) {
                        lastSearchKeyWords.remove(i1);
                    }
                }
            }

        }

        // Loading always starts in history mode, with the history list visible and the result list
        // hidden.
        lastSearchList.setVisibility(View.VISIBLE);
        searchResultList.setVisibility(View.GONE);

        lastSearchAdapter = new LastSearchAdapter(SearchProjectActivity.this, 0, lastSearchKeyWords);
        lastSearchList.setAdapter(lastSearchAdapter);
        // Tapping a history entry reruns the search for that keyword; history is only updated once
        // a result is picked.
        lastSearchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                searchByName(lastSearchAdapter.getKeyword(i).getKeyWord());
            }
        });
    }



    /**
     * @param keyWord 关键字
     */
    private void searchByName(String keyWord) {
        // The keyword goes out as the "name" parameter to hostUrl + "/sales/v2/queryName", and
        // every view change happens in the callback.
        final HttpParams params = new HttpParams();
        params.put("name", keyWord);
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/sales/v2/queryName", this, params, new ResponseCallback() {

            @Override
            public void onSuccess(String s) {
                ResponseModel responseModel = JsonUtils.fromJson(s, ResponseModel.class);
                // Any ret other than "0" is treated as no results, e.g. ret "1" leaves only the
                // empty page visible.
                if (!"0".equals(responseModel.getRet())) {
                    emptyPage.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.GONE);
                    lastSearchList.setVisibility(View.GONE);
                    lastSearchResultLayout.setVisibility(View.GONE);


                } else {
                    // On ret "0" the server message is toasted, and the same JSON is parsed again
                    // as SearchResultModel, whose getVal list backs a new adapter on every search.
                    ToastUtils.show(SearchProjectActivity.this, responseModel.getMsg());
                    lastSearchResultLayout.setVisibility(View.GONE);
                    final SearchResultModel searchResultModel = JsonUtils.fromJson(s, SearchResultModel.class);
                    searchResultAdapter = new SearchResultAdapter(SearchProjectActivity.this, 0, searchResultModel.getVal());
                    lastSearchList.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.VISIBLE);
                    emptyPage.setVisibility(View.GONE);
                    searchResultList.setAdapter(searchResultAdapter);
                    searchResultAdapter.notifyDataSetChanged();
                    // The listener is set again after each successful search, so it always reads
                    // from the newest adapter.
                    searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                            // The picked result's name, not the typed text, is what goes into
                            // history.
                            saveSearchKeyWord(searchResultAdapter.getResult(i).getName());
                            if(searchType == 1){
                                ProjectItemDialog itemSpecDialog = new ProjectItemDialog(SearchProjectActivity.this,searchResultAdapter.getResult(i).getId()
                                        );
                                itemSpecDialog.setAddListener(new ProjectItemDialog.OnDialogAddListener() {
                                    @Override
                                    public void onDialogAdd(String itemid,String groupid) {
                                        Intent itemintent = new Intent();
                                        itemintent.putExtra("id",itemid);
                                        itemintent.putExtra("groupid",groupid);
                                        // The caller receives result code 103 with the "id" and
                                        // "groupid" extras chosen in the dialog.
                                        SearchProjectActivity.this.setResult(103, itemintent);
                                        SearchProjectActivity.this.finish();
                                    }
                                });
                                itemSpecDialog.show();
                            }else if(searchType ==2){
                                Intent itemintent = new Intent(SearchProjectActivity.this,EditProjectActivity.class);
                                itemintent.putExtra("projectitemId",searchResultAdapter.getResult(i).getId());
                                startActivityForResult(itemintent, 105);
                                SearchProjectActivity.this.finish();
                            }


                        }
                    });
                }
            }

            @Override
            public void onError(String s) {

            }
        });
    }

    /**
     * @param searchKeyWord 搜索关键字，保存关键字
     */
    private void saveSearchKeyWord(String searchKeyWord) {
        // Empty or null keywords are ignored and leave the history untouched.
        if (!TextUtils.isEmpty(searchKeyWord)) {
            LastSearchKeyWordBean lastSearchKeyWord = new LastSearchKeyWordBean();
            int dsize = lastSearchKeyWords.size();
            // Removes only the first existing copy so the insert below moves it to the front
            // instead of duplicating it, e.g. saving b in [a, b, c] gives [b, a, c].
            for (int k = 0; k < dsize; k++) {
                if (lastSearchKeyWords.get(k).getKeyWord().equals(searchKeyWord)) {
                    lastSearchKeyWords.remove(k);
                    break;
                }
            }
            lastSearchKeyWord.setKeyWord(searchKeyWord);
            lastSearchKeyWords.add(0, lastSearchKeyWord);
            int dd = lastSearchKeyWords.size();
            for (int ii = 0; ii < dd; ii++) {
                LogUtils.log(lastSearchKeyWords.get(ii).getKeyWord() + "   " + ii);
                if (ii >= 4) {
                    lastSearchKeyWords.remove(ii);
                }
            }
            // Redraws the history list after the reorder.
            lastSearchAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void handleIntent(Intent intent) {
        // Falls back to 0 when the launching intent carries no "type" extra.
        searchType=intent.getIntExtra("type", 0);

    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return "项目搜索";
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_search_project;
    }

    @Override
    protected void initViews() {
        super.initViews();
        searchBar = (BaseSearchBarEditText) findViewById(R.id.base_search_bar_edit);
        lastSearchResultLayout=(RelativeLayout)findViewById(R.id.last_search_result_list_ll);
        searchResultList = (ListView) findViewById(R.id.lv_search_result);
        lastSearchList = (ListView) findViewById(R.id.last_search_list);
        emptyPage = (LinearLayout) findViewById(R.id.empty_page);
        clearSearchImg = (ImageView) findViewById(R.id.customer_search_clear_img);
        // The clear icon stays hidden until text is typed or a search is submitted.
        clearSearchImg.setVisibility(View.GONE);
        searchBar.getEditTextSearch().setHint("请输入项目名称");
        // The hint is centered until the field gains focus, when the focus listener below moves it
        // to the left.
        searchBar.getEditTextSearch().setGravity(Gravity.CENTER);
        Button clearLastSearch = (Button) findViewById(R.id.clear_last_search);
        clearLastSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empties memory, the adapter view and the store together, so the next onStop also
                // saves an empty list.
                lastSearchKeyWords.clear();
                lastSearchAdapter.notifyDataSetChanged();
                SearchHistoryStore.getInstance(SearchProjectActivity.this).open("project_search_tag").clear().commit();
            }
        });

        searchBar.getClearTextImg().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text returns the screen to history mode and hides the clear icon.
                searchBar.getEditTextSearch().setText("");
                lastSearchResultLayout.setVisibility(View.VISIBLE);
                searchResultList.setVisibility(View.GONE);
                emptyPage.setVisibility(View.GONE);
                clearSearchImg.setVisibility(View.GONE);
            }
        });
        // Tapping the field shows history again without clearing the current text.
        searchBar.getEditTextSearch().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastSearchResultLayout.setVisibility(View.VISIBLE);
                searchResultList.setVisibility(View.GONE);
                lastSearchList.setVisibility(View.VISIBLE);
                emptyPage.setVisibility(View.GONE);
            }
        });
        searchBar.getEditTextSearch().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handled for the search action, or for IME_NULL when a KeyEvent comes with it.
                // Otherwise false is returned and the default editor handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (actionId == EditorInfo.IME_NULL && event != null)) {
                    // The query comes from getSearchFlagText rather than straight from the
                    // EditText.
                    String searchStr = searchBar.getSearchFlagText();
                    clearSearchImg.setVisibility(View.VISIBLE);
                    // An empty query only shows a toast and consumes the action, so no request is
                    // sent.
                    if (TextUtils.isEmpty(searchStr)) {
                        ToastUtils.show(SearchProjectActivity.this, "输入查询条件");
                        return true;
                    } else {
                        // Hides the keyboard before the request so the results are not covered.
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        searchByName(searchStr);
                    }
                    return true;
                }

                return false;
            }
        });
        // Cancel closes the screen without setting a result.
        searchBar.setOnSearchBtnCancelClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchProjectActivity.this.finish();
            }
        });
        searchBar.getEditTextSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon tracks whether the field currently holds any text.
                if (TextUtils.isEmpty(searchBar.getEditTextSearch().getText().toString())) {
                    clearSearchImg.setVisibility(View.GONE);
                } else {
                    clearSearchImg.setVisibility(View.VISIBLE);
                }
            }
        });

        searchBar.getEditTextSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Left alignment is applied on gaining focus only; losing focus does not restore
                // centering.
                if(b){
                    searchBar.getEditTextSearch().setGravity(Gravity.LEFT|Gravity.CENTER);
                }
            }
        });

    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {
        // The only data loaded up front is the keyword history; no search runs until the user
        // asks.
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

    @Override
    protected void onStop() {
        super.onStop();
        // Saves the history each time the activity stops, after super.onStop, so keywords saved by
        // picking results persist across visits.
        SearchHistoryStore.getInstance(this).open("project_search_tag").putList("project_search_tag", lastSearchKeyWords).commit();
    }
}
