/*
 * Shows the store's employees in a list fetched from the employee-list endpoint and filtered by a
 * search keyword. Taps open the detail, commission or create screen depending on whether the
 * logged-in account's position is store owner. initViews sets isStoreOwner and wires the search
 * bar, list clicks and clear icon. loadData, refreshNet and keyword submission all reload through
 * loadEmployees. Edits made on other screens arrive as EmployeeEvent posts that set needReload and
 * updatedEmployeeId. onResume then reloads, and the success callback scrolls to the changed row
 * before clearing the flag.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.customview.DragView;
import com.ralvavia.rtb.employee.adapter.EmployeeAdapter;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.employee.model.EmployeeEvent;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.searchbar.BaseEmployeeSearchBar;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EmployeeListActivity extends BaseWithTitleBarActivity {
    @BindView(R.id.lv_employ_list)
    ListView lvEmployList;
    @BindView(R.id.tv_next_view)
    TextView tvNextView;
    @BindView(R.id.iv_default_image)
    ImageView ivDefaultImage;
    @BindView(R.id.tv_default_text)
    TextView tvDefaultText;
    @BindView(R.id.include_default_empty)
    View include_default_empty;
    @BindView(R.id.iv_receive_prize)
    ImageView ivReceivePrize;
    @BindView(R.id.drag_view)
    DragView dragView;
    /**
     * Not annotated for ButterKnife, so it stays null until initViews looks it up by id.
     */
    Button searchTextBtn;

    /**
     * Set only by onEvent and cleared after every finished request, successful or not, so onResume
     * reloads at most once per received event.
     */
    private boolean needReload = false;
    /**
     * Id of the employee to scroll to after a reload; the empty string means a create event, which
     * scrolls to the last row instead.
     */
    private String updatedEmployeeId = "";
    private String currentPosition = "";

    // 判断当前账号的权限是否为店主
    private boolean isStoreOwner = false;
    private BaseEmployeeSearchBar employeeSearchBar;
    private String searchKeyword;

    /**
     * Sends searchKeyword as the "q" parameter, so an empty keyword requests the unfiltered list.
     * Each success replaces the list adapter with a new one rather than updating the old one.
     */
    private void loadEmployees() {
        dialogAppLoading.show();
        HttpParams params = new HttpParams();
        params.put("q", searchKeyword);
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + ApiUrls.EMPLOYEE_LIST, EmployeeListActivity.this, params, new ResponseCallback() {
            @Override
            public void onError(String erroStr) {
                dialogAppLoading.dismiss();
                // Clearing the flag on failure means the next onResume does not retry on its own;
                // refreshNet or a new search must trigger it.
                needReload = false;
            }

            @Override
            public void onSuccess(String result) {
                dialogAppLoading.dismiss();
                ArrayList<EmployeeList.Employee> objects = new ArrayList<>();
                ResponseModel rm = JsonUtils.fromJson(result, ResponseModel.class);
                // A ret other than "0" is treated as a server-side failure; its msg is shown and
                // the list keeps its previous adapter.
                if (!"0".equals(rm.getRet())) {
                    Toast.makeText(EmployeeListActivity.this, rm.getMsg(), Toast.LENGTH_LONG).show();
                    needReload = false;
                } else {
                    // The same JSON string is parsed a second time, now as EmployeeList, to get
                    // the employee array under val.
                    EmployeeList rm2 = JsonUtils.fromJson(result, EmployeeList.class);
                    objects = rm2.getVal();

                    // 放置在 adapter 中
                    final EmployeeAdapter adapter = new EmployeeAdapter(EmployeeListActivity.this, 0, 0, objects);
                    lvEmployList.setAdapter(adapter);
                    try {
                        // Scrolling happens only for reloads caused by an EmployeeEvent, not for
                        // searches or the first load.
                        if (needReload) {
                            if (!ObjectUtils.isEmpty((Object) updatedEmployeeId)) {
                                for (int i = 0; i < objects.size(); i++) {
                                    // Ids are compared case-insensitively. For example, if the
                                    // updated id matches the fourth employee, i is 3 and the list
                                    // scrolls to row 3.
                                    if (updatedEmployeeId.equalsIgnoreCase(objects.get(i).getEmployeeId())) {
                                        lvEmployList.setSelection(i);
                                        break;
                                    }
                                }
                            } else {
                                // A create event leaves updatedEmployeeId empty, so the list
                                // scrolls to its last row; with 10 employees that is row 9.
                                lvEmployList.setSelection(objects.size() - 1);
                            }
                        }
                    } catch (Exception e) {
                    }
                    needReload = false;

                }
            }
        });
    }

    /**
     * An empty id is passed when creating a new employee. enable_create carries the owner flag so
     * the detail screen receives this account's permission.
     */
    private void openEmployeeDetail(String employeeId) {
        Intent intent = new Intent(EmployeeListActivity.this, EmployeeDetailActivity.class);
        intent.putExtra("id", employeeId);
        intent.putExtra("enable_create", isStoreOwner);
        startActivity(intent);
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getStoreName().toString();
    }

    @Override
    protected String getTitleName() {
        return "员工列表";
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Registering here pairs with the unregister in onDestroy; onEvent is only called while
        // both are in effect.
        EventBus.getDefault().register(this);
        currentPosition = RoleUtils.getPositionName(RtbApplication.getInstance().getSharedPreUtils().getPositionId());
        // Only the position name "店主" grants owner rights. The three named positions and any
        // unknown name all leave isStoreOwner false.
        switch (currentPosition) {
            case "店主":
                isStoreOwner = true;
                break;
            case "店长":
            case "总监":
            case "店员":
                isStoreOwner = false;
                break;
            default:
                isStoreOwner = false;
                break;
        }

        searchTextBtn = (Button) findViewById(R.id.base_search_text_btn);
        lvEmployList = (ListView) findViewById(R.id.lv_employ_list);
        employeeSearchBar = (BaseEmployeeSearchBar) findViewById(R.id.base_employee_search_bar_text_gp);
        employeeSearchBar.setButtonText("员工");
        employeeSearchBar.setEidtTextHintText("搜索员工昵称、手机号");
        final EditText searchText = (EditText) findViewById(R.id.base_search_text);
        // The search bar's side button, labelled "员工", is the create-employee entry and is allowed
        // only for owner accounts.
        employeeSearchBar.setOnBaseSearchClickedListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isStoreOwner) {
                    openEmployeeDetail("");
                } else {
                    ToastUtils.showToast(EmployeeListActivity.this, "没有权限创建员工");
                }
            }
        });

        // Once the field gains focus its text is left-aligned. The gravity is applied to
        // searchText, found by the same id as the edit text returned by the bar.
        employeeSearchBar.getEditTextSearch().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    searchText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                }

            }
        });
        searchTextBtn.setVisibility(View.VISIBLE);
        lvEmployList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rapid repeated taps are ignored so that one row does not open two screens.
                if (ClickHelper.isFastDoubleClick()) {
                    return;
                }
                EmployeeList.Employee employee = (EmployeeList.Employee) lvEmployList.getAdapter().getItem(position);
                // A row whose position is store owner never opens the detail screen. Owner
                // accounts go to commission settings, and every other account only sees the notice
                // dialog.
                if ("店主".equalsIgnoreCase(employee.getPositionName())) {
                    if (isStoreOwner) {
                        // 店主权限直接跳转到分佣设置页面
                        Intent intent = new Intent(EmployeeListActivity.this, CommissionActivity.class);
                        // The Employee object itself is passed as an extra, not just its id.
                        intent.putExtra("employee", (EmployeeList.Employee) lvEmployList.getAdapter().getItem(position));
                        startActivity(intent);
                    } else {
                        // 弹出一个提示框，说明交由店主权限
                        final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
                        dialogFragmentGeneralShow.setViewType(1);
                        dialogFragmentGeneralShow.setTvMessageMsg("当前页的店主信息无法修改");
                        dialogFragmentGeneralShow.setSureMsg("确认");
                        dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialogFragmentGeneralShow.dismiss();
                            }
                        });
                        dialogFragmentGeneralShow.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                    }
                } else {
                    // 其他权限则直接跳转到员工详情页面
                    EmployeeList.Employee employee1 = (EmployeeList.Employee) lvEmployList.getAdapter().getItem(position);
                    openEmployeeDetail(employee1.getEmployeeId());
                }
            }
        });

        final ImageView clearImg = (ImageView) findViewById(R.id.customer_search_clear_img);
        clearImg.setVisibility(View.GONE);
        clearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text resets searchKeyword to empty before reloading, so the request
                // returns the full unfiltered list.
                searchText.setText("");
                searchKeyword = "";
                loadData();
            }
        });
        TextWatcher mSearchWatcher = new TextWatcher() {
            private CharSequence charSequence;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                this.charSequence = charSequence;
            }

            @Override
            public void onTextChanged(CharSequence text, int i, int i1, int i2) {
                // The clear icon is shown only while the field holds text, and it hides again as
                // soon as the text becomes empty.
                if (ObjectUtils.isEmpty((Object) text.toString())) {
                    clearImg.setVisibility(View.GONE);
                } else {
                    clearImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        // 搜索框逻辑
        EditText searchEditText = (EditText) findViewById(R.id.base_search_text);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Next, done, search and send all submit the current text as the keyword.
                // Returning false leaves the editor's default action handling in place.
                if (i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE
                        || i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND) {
                    searchKeyword = searchText.getText().toString();
                    loadData();
                }
                return false;
            }
        });
        searchEditText.addTextChangedListener(mSearchWatcher);
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void loadData() {
        loadEmployees();
    }

    @Override
    protected void nextActivity() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscriber registered in initViews so this finished activity no longer
        // receives EmployeeEvent posts.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so needReload is only touched on the UI thread. Messages other than
     * "update" or "create" change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmployeeEvent employeeEvent) {
        if ("update".equalsIgnoreCase(employeeEvent.getMessage())) {
            needReload = true;
            updatedEmployeeId = employeeEvent.getID();
        } else if ("create".equalsIgnoreCase(employeeEvent.getMessage())) {
            needReload = true;
            updatedEmployeeId = "";
        }
    }

    @Override
    protected void onLeftBtnClickedListener() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads only when an event arrived while another screen was on top; a plain return to
        // this screen keeps the current list.
        if (needReload) {
            loadEmployees();
        }
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void refreshNet() {
        super.refreshNet();
        loadEmployees();
    }
}
