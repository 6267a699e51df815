/*
 * Shows the shop's employee list as a setup step and lets the user open an employee, add one, or
 * finish the step. loadData fetches the list, and onResume fetches it again only when an
 * EmployeeEvent posted through EventBus has set needRefresh. The same event decides which row the
 * reloaded list scrolls to. Tapping a non-owner row fetches that employee's detail and opens
 * EmployeeEditActivity with it. The finish button posts a completion status and moves on to
 * InitialProjectActivity.
 */
package com.ralvavia.rtb.initialproject.employee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import retrofit2.Call;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.base.http.ApiClient;
import com.ralvavia.rtb.base.http.BaseRes;
import com.ralvavia.rtb.base.http.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.employee.adapter.EmployeeAdapter;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.initialproject.employee.model.DetailEmployee;
import com.ralvavia.rtb.initialproject.employee.model.EmployeeEvent;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The title-bar base class drives the lifecycle hooks overridden here, and the screen's state
 * lives in the four fields below, which the callbacks share.
 */
public class EmployeeListActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.lv_employ_list)
    ListView lvEmployList;

    /**
     * Replaced wholesale on every successful load; the row click handler indexes it by list
     * position, so it must be the same list the adapter was built from.
     */
    private ArrayList<EmployeeList.Employee> employees;
    /**
     * Set by onEvent, read by onResume and the load callback, and cleared after every load outcome
     * so a later resume does not fetch again.
     */
    private boolean needRefresh = false;
    /**
     * An empty value means "scroll to the last row" once the reload finishes; a non-empty id means
     * scroll to that employee.
     */
    private String selectedEmployeeId = "";

    /**
     * Blocks a second completion request while one is in flight; onCodeErr and complete clear it
     * again.
     */
    private boolean submitting = false;

    @Override
    protected int initLayout() {
        return R.layout.activity_initial_employee_list;
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so EventBus drops its reference to this
        // activity when it is destroyed.
        EventBus.getDefault().register(this);

        //去掉返回键
        mTitleBar.hindBackIcon();


        lvEmployList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Ignores rapid repeat taps so a double tap does not start two detail requests or
                // stack two dialogs.
                if (ClickHelper.isFastClick()) {
                    return;
                }
                // A row whose position name matches the owner literal is not editable here, so it
                // gets an info dialog instead of a detail request.
                if ("店主".equalsIgnoreCase(employees.get(position).getPositionName())) {
                    DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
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
                } else {
                    HttpParams httpParams = new HttpParams();
                    // The detail request is keyed by the tapped row's employee id.
                    httpParams.put("EmployeeId", employees.get(position).getEmployeeId());
                    HttpHelper.request(RtbApplication.getInstance().getHostUrl() + "/hr/v2/EmployeeDetail", this, httpParams, new com.ralvavia.rtb.callback.ResponseCallback() {
                        @Override
                        public void onSuccess(String string) {
                            DetailEmployee detailEmployee = JsonUtils.fromJson(string, DetailEmployee.class);
                            if (detailEmployee != null) {
                                // Any ret other than "0" shows the server message and opens
                                // nothing; a body that parses to null is ignored without any
                                // message.
                                if (!detailEmployee.getRet().equals("0")) {
                                    ToastUtils.showToast(EmployeeListActivity.this, detailEmployee.getMsg().toString());
                                    return;
                                }
                                try {
                                    Intent intent = new Intent();
                                    intent.setClass(EmployeeListActivity.this, EmployeeEditActivity.class);
                                    Bundle bundle = new Bundle();
                                    // Only the first entry of val is passed on, cast to
                                    // Serializable for the Bundle. An empty or null val throws,
                                    // the catch swallows it, and no screen opens.
                                    bundle.putSerializable("Employee", (Serializable) detailEmployee.getVal().get(0));
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                        }

                        @Override
                        public void onError(String string) {
                            ToastUtils.showLongToast(EmployeeListActivity.this, string);

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void loadData() {
        // First load of the list; later reloads happen only from onResume when needRefresh is set.
        loadEmployeeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, the editor posts "update" with an id, and when this screen resumes it
        // refetches the list and scrolls to that employee.
        if (needRefresh) {
            loadEmployeeList();
        }
    }

    private void loadEmployeeList() {
        // Both callbacks dismiss this dialog, so it never stays up after a reply or an error.
        dialogAppLoading.show();
        HttpParams httpParams = new HttpParams();
        HttpHelper.request(RtbApplication.getInstance().getHostUrl() + ApiUrls.EMPLOYEE_LIST, this, httpParams, new com.ralvavia.rtb.callback.ResponseCallback() {
            @Override
            public void onSuccess(String string) {
                dialogAppLoading.dismiss();
                ResponseModel resToken = JsonUtils.fromJson(string, ResponseModel.class);
                // The reply is first read as the generic ResponseModel to check ret, and only then
                // is the same string parsed again as EmployeeList.
                if (!"0".equals(resToken.getRet())) {
                    Toast.makeText(EmployeeListActivity.this, resToken.getMsg(), Toast.LENGTH_LONG).show();
                    needRefresh = false;
                } else {
                    EmployeeList employeeList = JsonUtils.fromJson(string, EmployeeList.class);
                    employees = employeeList.getVal();
                    // A new adapter is built on every load instead of updating the old one, so the
                    // list always shows the freshly parsed employees.
                    EmployeeAdapter employeeListAdapter = new EmployeeAdapter(EmployeeListActivity.this, 0, 0, employees);
                    lvEmployList.setAdapter(employeeListAdapter);
                    try {
                        // Scrolling happens only for event-triggered reloads; a plain load leaves
                        // the list where setAdapter puts it.
                        if (needRefresh) {
                            if (!ObjectUtils.isEmpty((Object) selectedEmployeeId)) {
                                // Linear, case-insensitive search on the id; if no row matches,
                                // setSelection is not called.
                                for (int i = 0; i < employees.size(); i++) {
                                    if (selectedEmployeeId.equalsIgnoreCase(employees.get(i).getEmployeeId())) {
                                        lvEmployList.setSelection(i);
                                        break;
                                    }
                                }
                            } else {
                                // After a create the id is empty, so with 5 employees this selects
                                // index 4, the last row.
                                lvEmployList.setSelection(employees.size() - 1);
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Cleared after success too, so returning from an unrelated screen does not
                    // trigger another fetch.
                    needRefresh = false;
                }
            }

            @Override
            public void onError(String string) {
                dialogAppLoading.dismiss();
                needRefresh = false;
            }
        });
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {
        // A second tap while a request is pending finds submitting true and does nothing.
        if (!submitting) {
            submitting = true;
            dialogAppLoading.show();
            Map<String, String> params = new ArrayMap<>();
            params.put("completeStatus", "4");
            ApiClient.getInstance().updateCompleteStatus(params, new ResponseCallback<BaseRes<List<String>>>() {

                @Override
                protected void onSuccess(Call<BaseRes<List<String>>> call, BaseRes<List<String>> response) {
                    // On success the screen finishes, so it is not left in the back stack behind
                    // InitialProjectActivity.
                    Intent intent = new Intent(EmployeeListActivity.this, InitialProjectActivity.class);
                    startActivity(intent);
                    finish();
                }

                @Override
                protected void onCodeErr(Call<BaseRes<List<String>>> call, BaseRes<List<String>> response) {
                    // A rejected request shows the server message and re-enables the finish
                    // button.
                    ToastUtils.showToast(response.getMsg());
                    submitting = false;
                }

                @Override
                protected void complete() {
                    super.complete();
                    // complete also dismisses the loading dialog and clears the flag, so the
                    // dialog is closed on the success path as well.
                    dialogAppLoading.dismiss();
                    submitting = false;
                }
            });
        }
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.initial_employee_title_create);
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle is the shop name stored in shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected boolean isShouldHideKeyboard() {
        return true;
    }

    @Override
    protected boolean isShouldDisableBackKey() {
        // Together with the hidden back icon, the user cannot step back out of this screen.
        return true;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * Delivered on the main thread, so these field writes happen on the same thread as onResume
     * and the load callbacks that read them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmployeeEvent event) {
        // "update" also remembers which employee to scroll to, while "create" clears it so the
        // reload scrolls to the last row. Other messages are ignored.
        if ("update".equalsIgnoreCase(event.getMessage())) {
            needRefresh = true;
            selectedEmployeeId = event.getID();
        } else if ("create".equalsIgnoreCase(event.getMessage())) {
            needRefresh = true;
            selectedEmployeeId = "";
        }
    }

    @OnClick({R.id.btn_finish, R.id.btn_add})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_finish:
                nextActivity();
                break;
            case R.id.btn_add:
                // Starts the editor without any extras, unlike a row tap, which passes the fetched
                // employee under "Employee".
                intent = new Intent(this, EmployeeEditActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
