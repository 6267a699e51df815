/*
 * Drives a screen that creates a new employee or shows and edits an existing one, depending on
 * whether the starting intent carries an employee id. In detail mode, loadData fetches the record
 * and copies gender, position, status, salary and birth date into fields. The views are then
 * filled as editable or read-only, depending on the edit permission flag. Picker dialogs write
 * their choices into both a view and the matching field, and checkInput reads the free-text views
 * back into fields. submitEmployee then sends all fields as JSON, by POST for a new employee and
 * by PUT for an existing one. Both flows can go on to the commission screen, and the isSubmitting
 * flag keeps the save button from sending twice at once.
 */
package com.ralvavia.rtb.employee.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.PositionData;
import com.ralvavia.rtb.employee.model.ResponseModel;
import com.ralvavia.rtb.employee.model.ResultData;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.employee.activity.EmployeePermissionActivity;
import com.ralvavia.rtb.initialproject.employee.model.EmployeeEvent;
import com.ralvavia.rtb.util.ClickHelper;
import com.ralvavia.rtb.util.DateUtils;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.JsonUtils;
import com.ralvavia.rtb.util.KeyboardUtils;
import com.ralvavia.rtb.util.ObjectUtils;
import com.ralvavia.rtb.util.RoleUtils;
import com.ralvavia.rtb.util.ScreenUtils;
import com.ralvavia.rtb.util.ToastUtils;
import com.ralvavia.rtb.widget.NewAddTextView2;
import com.ralvavia.rtb.widget.dialog.DialogFragmentGeneralShow;
import com.ralvavia.rtb.widget.dialog.DialogFragmentSingleChoice;
import com.ralvavia.rtb.widget.dialog.DialogFragmentSingleChoiceStatus;
import com.ralvavia.rtb.widget.dialog.dateselect.DatePickerDialog;
import com.lzy.okgo.model.HttpParams;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeDetailActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_nickname)
    NewAddTextView2 tvNickname;
    @BindView(R.id.tv_cellphone)
    NewAddTextView2 tvCellphone;
    @BindView(R.id.tv_name)
    NewAddTextView2 tvName;
    @BindView(R.id.tv_gender)
    NewAddTextView2 tvGender;
    @BindView(R.id.tv_birth)
    NewAddTextView2 tvBirth;
    @BindView(R.id.tv_id_card)
    NewAddTextView2 tvIdCard;
    @BindView(R.id.tv_initial_password)
    NewAddTextView2 tvInitialPassword;
    @BindView(R.id.tv_position)
    NewAddTextView2 tvPosition;
    @BindView(R.id.tv_status)
    NewAddTextView2 tvStatus;
    @BindView(R.id.tv_base_salary)
    NewAddTextView2 tvBasicSalary;
    @BindView(R.id.tv_permission)
    NewAddTextView2 tvPermission;
    @BindView(R.id.new_add_save)
    TextView newAddSureBtn;
    @BindView(R.id.ll_edit)
    LinearLayout llEditContent;
    @BindView(R.id.ll_employee_content)
    LinearLayout llEmployeeContent;
    @BindView(R.id.ll_initial_password)
    LinearLayout llInitialPassword;
    @BindView(R.id.split_line)
    View split_line;
    @BindView(R.id.ll_next_view)
    LinearLayout llNextView;
    @BindView(R.id.sc_custom_phone)
    SwitchButton sc_custom_phone;
    @BindView(R.id.sc_modify_permission)
    SwitchButton sc_modify_permission;

    /**
     * The text fields below act as the form's working state. Fields set by pickers (gender, birth
     * date, position id, status) are read directly by checkInput. Fields for free text (name,
     * nickname, id number, phone, password, salary) are refreshed from their views inside
     * checkInput just before submitEmployee serialises them.
     */
    private String employeeId = ""; //员工id
    private String empName = ""; //员工姓名
    private String positionName = ""; //职位名称
    private String nickname = ""; //员工昵称
    private String gender = ""; //员工性别
    private String birthDate = ""; //员工生日
    private String idNumber = ""; //员工身份证
    private String cellphone = ""; //员工手机号码
    private String positionId = ""; //员工岗位id
    private String basicSalary = ""; //员工基本工资
    private String password = ""; //员工登录密码
    private String workStatus = "0"; //员工在职状态 0-在职 -1-离职 1-休假 默认在职

    private boolean enableCreate = false; //是否具备编辑权限
    /**
     * Set in nextActivity before a create or update request. It is reset to false in every
     * success, error and JSON-failure path of that request, so a second tap while the request is
     * in flight is ignored.
     */
    private boolean isSubmitting = false; //是否正在提交
    private boolean isDetail = false; //当前是否是员工详情界面,非创建界面
    private boolean toCommission = false; //更新成功后是否前往提成设置

    /**
     * Holds the first record of the last detail response. It is passed whole as the "employee"
     * extra to CommissionActivity, so it must be loaded before the commission screen is opened in
     * detail mode.
     */
    private EmployeeList.Employee employee;
    /**
     * The list position doubles as the gender code sent to the server: the entry at index 0 is
     * code "0" and the entry at index 1 is code "1". getGenderLabel and the gender picker both
     * rely on this order.
     */
    final ArrayList<String> genderList = new ArrayList<>(Arrays.asList("女", "男"));
    /**
     * statusList and statusCodeList are parallel by position: label index 0 goes with code "0",
     * index 1 with "1", and index 2 with "-1". The status picker returns a position, which is
     * turned into a code through statusCodeList, so the two lists must keep the same order.
     */
    final ArrayList<String> statusList = new ArrayList<>(Arrays.asList("在职", "休假", "离职"));
    final ArrayList<String> statusCodeList = new ArrayList<>(Arrays.asList("0", "1", "-1"));
    /**
     * Maps a status code from the server to its label for display when a record is loaded. An
     * unknown code yields null.
     */
    final HashMap<String, String> statusMap = new HashMap<String, String>() {{
        put("0", "在职");
        put("1", "休假");
        put("-1", "离职");
    }};

    @Override
    protected int initLayout() {
        return R.layout.activity_employee_detail;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra leaves employeeId null. ObjectUtils.isEmpty then treats it the same as
        // an empty id, so the screen stays in create mode.
        employeeId = intent.getStringExtra("id");
        enableCreate = intent.getBooleanExtra("enable_create", false);
        // isDetail is fixed here for the life of the screen. A successful create later sets
        // employeeId but does not set isDetail, which is why checkAndOpenCommission re-fetches the
        // record for a newly created employee.
        if (!ObjectUtils.isEmpty((Object) employeeId)) {
            isDetail = true;
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        ButterKnife.bind(this);

        // Without edit permission, the whole form stays hidden (though it still takes up space)
        // until loadData has filled it with read-only values and made it visible.
        if (!enableCreate) {
            llEmployeeContent.setVisibility(View.INVISIBLE);
        }

        tvPermission.updateImage(R.drawable.btn_memo_view);

        // Each keystroke in the salary field is passed to ObjectUtils.limitAmountInput together
        // with the field's EditText, so any trimming of the amount happens while the user types.
        tvBasicSalary.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                ObjectUtils.limitAmountInput(charSequence, tvBasicSalary.getEditText());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        tvBasicSalary.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                        // An empty salary is left untouched, so no "¥ .0" is produced from a blank
                        // field.
                        if (ObjectUtils.isEmpty(tvBasicSalary.getTextValue().trim())) {
                            return false;
                        }
                        // The currency sign and whitespace are stripped before the digits are
                        // inspected. For example, "¥ 1234" becomes "1234", which has no dot and at
                        // most 6 characters, so it is shown as "¥ 1234.0". "¥ 12." becomes "12.",
                        // which ends with a dot and has at most 7 characters, so it is shown as "¥
                        // 12.0". Any other value, such as "1234567" or "12.5", is left as typed.
                        String temp = tvBasicSalary.getTextValue().replaceAll("[¥\\s]", "");
                        if (!temp.contains(".") && temp.length() <= 6) {
                            tvBasicSalary.setValue("¥ " + temp + ".0");
                        } else if (temp.endsWith(".") && temp.length() <= 7) {
                            tvBasicSalary.setValue("¥ " + temp + "0");
                        }
                        // Rewriting the value resets the cursor, so it is moved back to the end of
                        // the new text.
                        tvBasicSalary.getEditText().setSelection(tvBasicSalary.getTextValue().length());
                        break;
                    default:
                        break;
                }
                // Returning false lets the default editor action (moving focus or closing the
                // keyboard) still happen after the value is reformatted.
                return false;
            }
        });

        KeyboardUtils.addOnSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A reported soft-keyboard height below a third of the screen height is treated as
                // the keyboard being closed, e.g. below 640 px on a 1920 px tall screen. The same
                // salary formatting used for editor actions is then applied, so the amount is also
                // normalised when the user simply closes the keyboard.
                if (height < (ScreenUtils.getScreenHeight(EmployeeDetailActivity.this) / 3)) {
                    if (ObjectUtils.isEmpty(tvBasicSalary.getTextValue().trim())) {
                        return;
                    }
                    String temp = tvBasicSalary.getTextValue().replaceAll("[¥\\s]", "");
                    if (!temp.contains(".") && temp.length() <= 6) {
                        tvBasicSalary.setValue("¥ " + temp + ".0");
                    } else if (temp.endsWith(".") && temp.length() <= 7) {
                        tvBasicSalary.setValue("¥ " + temp + "0");
                    }
                    tvBasicSalary.getEditText().setSelection(tvBasicSalary.getTextValue().length());
                }
            }
        });

        // In create mode, only the single save button is shown. In detail mode, that button is
        // hidden; with permission the edit bar (save and commission buttons) is shown, and without
        // it the next-step area is removed.
        if (ObjectUtils.isEmpty((Object) employeeId)) {
            llEditContent.setVisibility(View.GONE);
            newAddSureBtn.setVisibility(View.VISIBLE);
        } else {
            newAddSureBtn.setVisibility(View.GONE);
            if (enableCreate) {
                llEditContent.setVisibility(View.VISIBLE);
            } else {
                llNextView.setVisibility(View.GONE);
            }
        }

        //延迟设置初始焦点
        tvNickname.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 100 ms after layout. In detail mode, focus is moved onto the divider view
                // instead of an input field. In create mode, focus goes to the nickname field so
                // the user can start typing there.
                if (isDetail) {
                    split_line.setFocusable(true);
                    split_line.setFocusableInTouchMode(true);
                    split_line.requestFocus();
                } else {
                    tvNickname.setFocuse();
                }
            }
        }, 100);
    }

    @Override
    protected void loadData() {
        // Only the detail mode loads anything; a create screen starts from the default field
        // values, with status "0".
        if (isDetail) {
            dialogAppLoading.show();
            HttpParams httpParams = new HttpParams();
            httpParams.put("EmployeeId", employeeId);

            HttpHelper.getWithParams(RtbApplication.getInstance().getHostUrl() + "/hr/v2/EmployeeDetail", this, httpParams, new ResponseCallback() {
                @Override
                public void onSuccess(String responseBody) {
                    dialogAppLoading.dismiss();
                    // The body is parsed twice: first as a ResponseModel to read the ret code and
                    // message, and only when ret is "0" as an EmployeeList to reach the record
                    // itself.
                    ResponseModel responseModel = JsonUtils.fromJson(responseBody, ResponseModel.class);
                    if (!"0".equals(responseModel.getRet())) {
                        ToastUtils.showMessage(EmployeeDetailActivity.this, responseModel.getMsg());
                    } else {
                        EmployeeList employeeDetail = JsonUtils.fromJson(responseBody, EmployeeList.class);
                        // Only the first entry of the returned list is used.
                        employee = employeeDetail.getVal().get(0);

                        try {
                            if (employee != null) {
                                // The initial password row is hidden for an existing employee;
                                // submitEmployee sends a password only for a new one.
                                llInitialPassword.setVisibility(View.GONE);

                                employeeId = employee.getEmployeeId();
                                gender = employee.getGender();
                                positionName = employee.getPositionName();
                                positionId = employee.getPositionId();
                                workStatus = employee.getWorkStatus();
                                // The salary is kept as a one-decimal string without the currency
                                // sign. The view receives it with "¥ " prepended, and checkInput
                                // strips that sign again before validation.
                                basicSalary = DecimalUtils.toOneDecimalString(employee.getBasicSalary());
                                // The server sends the birth date as yyyyMMdd. It is shown as
                                // yyyy-MM-dd, e.g. "19900315" becomes "1990-03-15". submitEmployee
                                // strips the dashes again before sending. A shorter value is kept
                                // as it is.
                                String rawBirthDate = employee.getBirthDate() == null ? "" : employee.getBirthDate();
                                birthDate = rawBirthDate.length() < 6 ? rawBirthDate :
                                        rawBirthDate.substring(0, 4) +
                                        "-" +
                                        rawBirthDate.substring(4, 6) +
                                        "-" +
                                        rawBirthDate.substring(6);

                                // The same values go either into editable views or into views
                                // locked with disableEditEx/disableEdit, depending on the edit
                                // permission. Only the read-only branch reveals llEmployeeContent,
                                // because initViews hid it only when permission is missing.
                                if (enableCreate) {
                                    tvNickname.setValue(employee.getEmpEnName());
                                    tvCellphone.setValue(employee.getCellPhone());
                                    tvName.setValue(employee.getEmpName());
                                    tvIdCard.setValue(employee.getIdNumber());
                                    tvPosition.setValue(employee.getPositionName());
                                    // The permission text is derived from the position name
                                    // through RoleUtils, not read from the response, and is
                                    // refreshed the same way when the position picker changes.
                                    tvPermission.setValue(RoleUtils.getPermissionByPosition(positionName));
                                    tvGender.setValue(getGenderLabel(gender));
                                    tvStatus.setValue(statusMap.get(workStatus));
                                    tvBasicSalary.setValue("¥ " + basicSalary);
                                    tvBirth.setValue(birthDate);
                                } else {
                                    tvNickname.disableEditEx(employee.getEmpEnName());
                                    tvCellphone.disableEditEx(employee.getCellPhone());
                                    tvName.disableEditEx(employee.getEmpName());
                                    tvIdCard.disableEditEx(employee.getIdNumber());
                                    tvPosition.disableEditEx(employee.getPositionName());
                                    tvPermission.disableEdit(RoleUtils.getPermissionByPosition(positionName));
                                    tvGender.disableEditEx(getGenderLabel(gender));
                                    tvStatus.disableEditEx(statusMap.get(workStatus));
                                    tvBasicSalary.disableEditEx("¥ " + basicSalary);
                                    tvBirth.disableEditEx(birthDate);

                                    llEmployeeContent.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                }

                @Override
                public void onError(String exception) {
                    // The loading dialog is closed on both success and error, so a failed fetch
                    // leaves an empty form rather than a stuck spinner.
                    dialogAppLoading.dismiss();
                    ToastUtils.showTip(EmployeeDetailActivity.this, exception);
                }
            });
        }
    }

    /**
     * Turns a gender code into its label by using it as an index into genderList. For example, "1"
     * gives the second entry, while "2", "abc" or null all give an empty string, since a
     * NumberFormatException is caught and out-of-range indexes are skipped.
     */
    private String getGenderLabel(String code) {
        try {
            int index = Integer.parseInt(code);
            if (index >= 0 && index < genderList.size()) {
                return genderList.get(index);
            }
        } catch (NumberFormatException e) {
        }
        return "";
    }

    @Override
    protected String getTitleName() {
        // The title follows the same rule as isDetail: an empty id means create mode.
        return ObjectUtils.isEmpty((Object) employeeId) ? "创建员工" : "员工详情";
    }

    @Override
    protected String getSubTitleName() {
        // The subtitle shows the shop name kept in the application's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected void lastActivity() {

    }

    /**
     * Called after checkInput has passed. The isSubmitting guard drops further taps until the
     * request ends. toCommission is cleared so that a plain save finishes the screen instead of
     * opening the commission settings.
     */
    @Override
    protected void nextActivity() {
        if (!isSubmitting) {
            isSubmitting = true;
            dialogAppLoading.show();
            if (isDetail) {
                toCommission = false;
                submitEmployee(2); //修改
            } else {
                toCommission = false;
                submitEmployee(1); //创建
            }
        }
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    /**
     * 创建员工/编辑员工
     *
     * @param route 1-创建 其他-修改
     */

    private void submitEmployee(int route) {
        // All fields are sent as strings exactly as they are held, including the gender index and
        // the status code. Only the birth date is reshaped: dashes are removed, so "1990-03-15"
        // becomes "19900315", the form the detail response delivers.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("EmpName", empName);
            jsonObject.put("EmpEnName", nickname);
            jsonObject.put("Gender", gender);
            jsonObject.put("BirthDate", birthDate.replaceAll("-", ""));
            jsonObject.put("IDNumber", idNumber);
            jsonObject.put("CellPhone", cellphone);
            jsonObject.put("hr_position_ID", positionId);
            jsonObject.put("BasicSalary", basicSalary);
            jsonObject.put("WorkStatus", workStatus);

            // Route 1 adds the initial password and POSTs to create. Any other route adds the
            // employee id and PUTs to the same endpoint to update.
            switch (route) {
                case 1:
                    jsonObject.put("Password", password);
                    createEmployee(jsonObject);
                    break;
                default:
                    jsonObject.put("ID", employeeId);
                    updateEmployee(jsonObject);
                    break;
            }
        } catch (JSONException e) {
            // A JSON failure ends the submission here, because neither request was started and no
            // callback will reset the loading dialog or the flag.
            dialogAppLoading.dismiss();
            isSubmitting = false;
        }
    }


    /**
     * POSTs the new employee. On ret "0", it stores the id the server assigned, announces the
     * change on EventBus as a "create" event, and shows the initial password in a one-button
     * dialog before offering the commission step.
     */
    private void createEmployee(JSONObject jsonObject) {
        HttpHelper.postJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.EMPLOYEE, jsonObject.toString(), this, new ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
                dialogAppLoading.dismiss();
                isSubmitting = false;
                ResultData model = JsonUtils.fromJson(responseBody, ResultData.class);
                if (!"0".equals(model.getRet())) {
                    ToastUtils.showMessage(EmployeeDetailActivity.this, model.getMsg());
                } else {
                    // Only the first entry of the result list is read. This id is what the later
                    // commission lookup in checkAndOpenCommission uses, because isDetail is still
                    // false on this screen.
                    employeeId = model.getVal().get(0).getEmployeeId();
                    EventBus.getDefault().post(new EmployeeEvent("create"));

                    final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
                    dialogFragmentGeneralShow.setViewType(1);
                    dialogFragmentGeneralShow.setTvMessageMsg("员工的初始登录密码为" + password + "，此密码设置完将无法进行修改！");
                    dialogFragmentGeneralShow.setSureMsg("我知道了");
                    dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogFragmentGeneralShow.dismiss();

                            // The success dialog is shown only after the password notice is
                            // acknowledged, so the two dialogs appear one after the other and
                            // never together.
                            showCreateSuccessDialog();
                        }
                    });
                    dialogFragmentGeneralShow.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                }
            }

            @Override
            public void onError(String exception) {
                dialogAppLoading.dismiss();
                isSubmitting = false;
                ToastUtils.showTip(EmployeeDetailActivity.this, exception);
            }
        });
    }

    /**
     * 更新员工数据
     *
     * @param jsonObject 员工数据
     */

    private void updateEmployee(JSONObject jsonObject) {
        // PUTs the edited employee. On ret "0", it posts an "update" EmployeeEvent carrying the
        // employee id. It then either opens the commission flow, when the save was triggered by
        // the commission button, or closes the screen.
        HttpHelper.putJson(RtbApplication.getInstance().getHostUrl() + ApiUrls.EMPLOYEE, jsonObject.toString(), this, new ResponseCallback() {
            @Override
            public void onSuccess(String responseBody) {
                dialogAppLoading.dismiss();
                isSubmitting = false;
                ResponseModel responseModel = JsonUtils.fromJson(responseBody, ResponseModel.class);
                if (!"0".equals(responseModel.getRet())) {
                    ToastUtils.showMessage(EmployeeDetailActivity.this, responseModel.getMsg());
                } else {
                    EmployeeEvent employeeEvent = new EmployeeEvent("update");
                    employeeEvent.setID(employeeId);
                    EventBus.getDefault().post(employeeEvent);

                    // toCommission is true only on the path where the commission button saved the
                    // edits first. In that case the screen stays open behind the commission
                    // settings.
                    if (toCommission) {
                        checkAndOpenCommission();
                    } else {
                        finish();
                    }
                }
            }

            @Override
            public void onError(String exception) {
                dialogAppLoading.dismiss();
                isSubmitting = false;
                ToastUtils.showTip(EmployeeDetailActivity.this, exception);
            }
        });
    }

    /**
     * 成功创建提示,是否前往设置提成
     */
    private void showCreateSuccessDialog() {
        // View type 2 is used here with both a confirm and a cancel label. Confirm starts the
        // commission flow and then calls finish; cancel only closes the dialog and the screen.
        final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
        dialogFragmentGeneralShow.setViewType(2);
        dialogFragmentGeneralShow.setTvMessageMsg("成功创建员工，是否前往设置提成？");
        dialogFragmentGeneralShow.setSureMsg(getResources().getString(R.string.dialog_fragment_sure));
        dialogFragmentGeneralShow.setTvCancelMsg(getResources().getString(R.string.cancel));

        dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAndOpenCommission();
                finish();
            }
        });

        dialogFragmentGeneralShow.setTvCancelOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogFragmentGeneralShow.dismiss();
                finish();
            }
        });

        dialogFragmentGeneralShow.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
    }


    /**
     * 检测员工状态,前往提成设置,离职员工给出提示
     */

    private void checkAndOpenCommission() {
        // In detail mode, the cached workStatus and employee are used without a new request. In
        // create mode, the record is fetched again by the id stored after creation, because no
        // cached copy exists yet.
        if (isDetail) {
            // Code "-1" is the status the code blocks from commission settings. A one-button
            // notice is shown instead, and the screen stays open.
            if ("-1".equalsIgnoreCase(workStatus)) {
                final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
                dialogFragmentGeneralShow.setViewType(1);
                dialogFragmentGeneralShow.setTvMessageMsg("该员工已离职，无法进行提成设置");
                dialogFragmentGeneralShow.setSureMsg("我知道了");

                dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialogFragmentGeneralShow.dismiss();
                    }
                });
                dialogFragmentGeneralShow.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
            } else {
                Intent intent = new Intent(this, CommissionActivity.class);
                intent.putExtra("employee", employee);
                startActivity(intent);
            }
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("EmployeeId", employeeId);

            // This second fetch reads the fresh record so that CommissionActivity receives a
            // complete employee object. Every outcome, success or failure, ends by finishing this
            // screen.
            HttpHelper.getWithParams(RtbApplication.getInstance().getHostUrl() + "/hr/v2/EmployeeDetail", this, httpParams, new ResponseCallback() {
                @Override
                public void onSuccess(String responseBody) {
                    ResponseModel responseModel = JsonUtils.fromJson(responseBody, ResponseModel.class);
                    if (!"0".equals(responseModel.getRet())) {
                        ToastUtils.showMessage(EmployeeDetailActivity.this, responseModel.getMsg());
                        finish();
                    } else {
                        EmployeeList employeeDetail = JsonUtils.fromJson(responseBody, EmployeeList.class);
                        employee = employeeDetail.getVal().get(0);

                        Intent intent = new Intent(EmployeeDetailActivity.this, CommissionActivity.class);
                        intent.putExtra("employee", employee);
                        startActivity(intent);

                        finish();
                    }
                }

                @Override
                public void onError(String exception) {
                    ToastUtils.showTip(EmployeeDetailActivity.this, exception);
                    finish();
                }
            });
        }
    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    /**
     * 提交前进行校验
     *
     * @return 校验是否通过
     */

    private boolean checkInput() {
        // Checks run in form order, and the first failure shows a message and returns false, so
        // only one problem is reported per tap. Each free-text view is copied into its field
        // before it is checked, which makes the fields current for submitEmployee.
        try {
            nickname = tvNickname.getTextValue();
            // Required checks ask each view whether it is marked required. Format checks run
            // whenever a value is present, even in an optional field.
            if (tvNickname.isRequired() && ObjectUtils.isEmpty((Object) nickname)) {//必填检测
                ToastUtils.showTip(this, "昵称不能为空");
                return false;
            }

            if (!ObjectUtils.isEmpty((Object) nickname)) {
                // The limit is measured with RoleUtils.getTextLength rather than String.length,
                // and the pattern rule from RoleUtils.isNickname is applied only when the length
                // passes.
                if (RoleUtils.getTextLength(nickname) > 8) {
                    ToastUtils.showMessage(this, "昵称最多4个汉字或8个英文数字");
                    return false;
                } else if (!RoleUtils.isNickname(nickname)) {
                    ToastUtils.showMessage(this, "昵称只能是中文、英文和数字，最多8个字符");
                    return false;
                }
            }

            cellphone = tvCellphone.getTextValue();
            if (tvCellphone.isRequired() && ObjectUtils.isEmpty((Object) cellphone)) {//必填检测
                ToastUtils.showTip(this, "手机号不能为空");
                return false;
            }

            if (!ObjectUtils.isEmpty((Object) cellphone)) {
                if (!RoleUtils.isPhoneNumber(cellphone)) {
                    ToastUtils.showTip(this, "错误的手机号，请确认手机号信息");
                    return false;
                }
            }

            empName = tvName.getTextValue();
            if (tvName.isRequired() && ObjectUtils.isEmpty((Object) empName)) {//必填检测
                ToastUtils.showTip(this, "姓名不能为空");
                return false;
            }

            if (!ObjectUtils.isEmpty((Object) empName)) {
                if (RoleUtils.getTextLength(empName) > 8) {
                    ToastUtils.showMessage(this, "姓名最多4个汉字或8个英文数字");
                    return false;
                } else if (!RoleUtils.isName(empName)) {
                    ToastUtils.showMessage(this, "姓名只能是中文、英文和数字，最多8个字符");
                    return false;
                }
            }

            // Gender, birth date, position and status are not read from their views. They are
            // checked in the fields set by the pickers or by loadData.
            if (tvGender.isRequired() && ObjectUtils.isEmpty((Object) gender)) {//必填检测
                ToastUtils.showTip(this, "请选择性别");
                return false;
            }

            if (tvBirth.isRequired() && ObjectUtils.isEmpty((Object) birthDate)) {//必填检测
                ToastUtils.showTip(this, "请选择生日");
                return false;
            }

            idNumber = tvIdCard.getTextValue();
            if (tvIdCard.isRequired() && ObjectUtils.isEmpty((Object) idNumber)) {//必填检测
                ToastUtils.showTip(this, "身份证号不能为空");
                return false;
            }

            if (!ObjectUtils.isEmpty((Object) idNumber)) {
                // The id number must be exactly 18 characters before RoleUtils.isIdCard is
                // consulted. Both failures show the same message.
                if (idNumber.length() != 18) {
                    ToastUtils.showTip(this, "无效的身份证号，请确认身份证信息");
                    return false;
                }
                if (!RoleUtils.isIdCard(idNumber)) {
                    ToastUtils.showTip(this, "无效的身份证号，请确认身份证信息");
                    return false;
                }
            }

            // The password is read and checked only when creating, matching the hidden password
            // row in detail mode. The character-set check runs before the length bounds, so a
            // 5-character password with an illegal symbol reports the character rule first.
            if (!isDetail) {
                password = tvInitialPassword.getTextValue();
                if (tvInitialPassword.isRequired() && ObjectUtils.isEmpty((Object) password)) {//必填检测
                    ToastUtils.showTip(this, "登录密码不能为空");
                    return false;
                }

                if (!ObjectUtils.isEmpty((Object) password)) {
                    if (!RoleUtils.isLetterOrDigit(password) || RoleUtils.containsIllegalChar(password)) {
                        ToastUtils.showTip(this, "密码仅支持6-12位英文(区分大小写)和数字");
                        return false;
                    } else if (RoleUtils.getTextLength(password) < 6) {
                        ToastUtils.showTip(this, "密码最少6位");
                        return false;
                    } else if (RoleUtils.getTextLength(password) > 12) {
                        ToastUtils.showTip(this, "密码最多12位");
                        return false;
                    }
                }
            }


            if (tvPosition.isRequired() && ObjectUtils.isEmpty((Object) positionId)) {//必填检测
                ToastUtils.showTip(this, "请选择职位");
                return false;
            }

            if (tvStatus.isRequired() && ObjectUtils.isEmpty((Object) workStatus)) {//必填检测
                ToastUtils.showTip(this, "请选择状态");
                return false;
            }

            // The salary is normalised here the same way as in the editor listeners. For example,
            // "¥ 3500.0" becomes "3500.0", and this stripped string is what submitEmployee sends.
            basicSalary = tvBasicSalary.getTextValue().replaceAll("[¥\\s]", "");
            if (tvBasicSalary.isRequired() && ObjectUtils.isEmpty((Object) basicSalary)) {//必填检测
                ToastUtils.showTip(this, "请输入基本工资");
                return false;
            }

            if (!ObjectUtils.isEmpty((Object) basicSalary)) {
                if (!RoleUtils.isAmount(basicSalary)) {
                    ToastUtils.showTip(this, "基本工资仅支持数字输入最多6位整数，1位小数");
                    return false;
                }
            }
        } catch (Exception e) {
        }

        // An exception thrown inside any check skips the remaining checks and falls through to
        // this return.
        return true;
    }

    /**
     * One handler serves all clickable rows and buttons, branching on the view id.
     */
    @OnClick({R.id.tv_gender, R.id.btn_commission, R.id.tv_birth, R.id.tv_position,
            R.id.tv_status, R.id.btn_edit_save, R.id.tv_permission, R.id.new_add_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_permission:
                // Opens the permission screen with the permission text currently shown and a title
                // matching the current mode.
                Intent intent = new Intent();
                intent.setClass(this, EmployeePermissionActivity.class);
                intent.putExtra("permission", tvPermission.getTextValue());
                if (isDetail) {
                    intent.putExtra("title", "员工详情");
                } else {
                    intent.putExtra("title", "创建员工");
                }
                startActivity(intent);
                break;
            case R.id.new_add_save:
            // Both save buttons share one path: validate first, then submit through nextActivity
            // and its double-submit guard.
            case R.id.btn_edit_save:
                if (checkInput()) {
                    nextActivity();
                }
                break;
            case R.id.btn_commission:
                // Taps on the commission button that come too close together are dropped.
                if (ClickHelper.isFastDoubleClick(R.id.btn_commission, ClickHelper.CLICK_INTERVAL)) {
                    return;
                }
                // In detail mode with valid input, the edits are saved first with toCommission
                // set, and updateEmployee opens the commission flow on success. Otherwise,
                // checkAndOpenCommission is called directly; in create mode this uses whatever
                // employeeId has been stored.
                if (isDetail && checkInput()) {
                    toCommission = true;
                    submitEmployee(2);
                } else {
                    checkAndOpenCommission();
                }
                break;
            case R.id.tv_position:
                // The position list is fetched on each tap, so the picker always reflects the
                // server's current positions.
                HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.POSITION_LIST, new ResponseCallback() {
                    @Override
                    public void onSuccess(String responseBody) {
                        final HashMap<String, String> positionIdMap = new HashMap<>();
                        final ArrayList<String> positionDataList = new ArrayList<>();
                        PositionData positionData = JsonUtils.fromJson(responseBody, PositionData.class);

                        if (positionData != null && "0".equals(positionData.getRet())) {
                            if (positionData.getVal() != null) {
                                for (int i = 0; i < positionData.getVal().size(); i++) {
                                    // Names map to ids for the lookup after a choice. If two
                                    // positions share a name, the later id replaces the earlier
                                    // one in the map, while the list keeps both names.
                                    positionIdMap.put(positionData.getVal().get(i).getName().toString(), positionData.getVal().get(i).getId());
                                    positionDataList.add(positionData.getVal().get(i).getName().toString());
                                }

                                final DialogFragmentSingleChoice dialogFragmentSingleChoice = new DialogFragmentSingleChoice();
                                dialogFragmentSingleChoice.setTitle(getResources().getString(R.string.initial_employee_position_select_title));
                                dialogFragmentSingleChoice.setRecyclerViewData(positionDataList);

                                try {
                                    if (!ObjectUtils.isEmpty((Object) positionName)) {
                                        // The current position is preselected when found. Both
                                        // index 0 and a missing name (index -1) end up selecting
                                        // the first item.
                                        if (positionDataList.indexOf(positionName) > 0) {
                                            dialogFragmentSingleChoice.setCurrentItem(positionDataList.indexOf(positionName));
                                        } else {
                                            dialogFragmentSingleChoice.setCurrentItem(0);
                                        }
                                    } else {
                                        dialogFragmentSingleChoice.setCurrentItem(0);
                                    }
                                } catch (Exception e) {
                                    dialogFragmentSingleChoice.setCurrentItem(0);
                                }

                                dialogFragmentSingleChoice.setOnDialogFragmentToActivity(new DialogFragmentSingleChoice.OnDialogFragmentToActivity() {
                                    @Override
                                    public void onData(int currentPosition) {
                                        // A choice updates the shown name, the positionName and
                                        // positionId fields used by submitEmployee, and the
                                        // derived permission text.
                                        tvPosition.setValue(positionDataList.get(currentPosition));

                                        positionName = positionDataList.get(currentPosition);
                                        positionId = positionIdMap.get(positionName);

                                        tvPermission.setValue(RoleUtils.getPermissionByPosition(positionName));
                                    }
                                });
                                dialogFragmentSingleChoice.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                            }
                        }
                    }

                    @Override
                    public void onError(String exception) {
                        ToastUtils.showTip(EmployeeDetailActivity.this, exception);
                    }
                }, this);
                break;
            case R.id.tv_birth:
                List<Integer> dateList;
                try {
                    // An empty birth date, or one that DateUtils.splitDate cannot handle, opens
                    // the picker at "1980-01-01".
                    if (ObjectUtils.isEmpty((Object) birthDate)) {
                        dateList = DateUtils.splitDate("1980-01-01");
                    } else {
                        dateList = DateUtils.splitDate(birthDate);
                    }
                } catch (Exception e) {
                    dateList = DateUtils.splitDate("1980-01-01");
                }
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
                builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String dateString) {
                        tvBirth.setValue(dateString);
                        // The picker's date string goes into both the view and birthDate.
                        // submitEmployee later removes the dashes from it before sending.
                        birthDate = dateString;
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                        .setSelectYear(dateList.get(0) - 1)
                        .setSelectMonth(dateList.get(1) - 1)
                        .setSelectDay(dateList.get(2) - 1);
                // The picker's upper limit is the current year, month and day, so a future birth
                // date cannot be chosen. Each initial part from splitDate is passed to the builder
                // lowered by one.
                builder.setMaxYear(DateUtils.getCurrentYear());
                builder.setMaxMonth(DateUtils.splitDate(DateUtils.getCurrentDate()).get(1));
                builder.setMaxDay(DateUtils.splitDate(DateUtils.getCurrentDate()).get(2));
                builder.setHideCloseBtn(true);
                DatePickerDialog datePickerDialog = builder.create();
                datePickerDialog.show();


                break;
            case R.id.tv_status:
                //状态选择器
                final DialogFragmentSingleChoiceStatus dialogFragmentSingleChoiceStatus = new DialogFragmentSingleChoiceStatus();
                dialogFragmentSingleChoiceStatus.setTitle(getResources().getString(R.string.initial_employee_status_select_title));
                dialogFragmentSingleChoiceStatus.setRecyclerViewData(statusList);
                try {
                    // Preselection maps the current code through statusCodeList: "1" selects index
                    // 1, "-1" selects index 2, and "0", empty or unknown codes select index 0.
                    if (!ObjectUtils.isEmpty((Object) workStatus) && statusCodeList.indexOf(workStatus) > 0) {
                        dialogFragmentSingleChoiceStatus.setCurrentItem(statusCodeList.indexOf(workStatus));
                    } else {
                        dialogFragmentSingleChoiceStatus.setCurrentItem(0);
                    }
                } catch (Exception e) {
                    dialogFragmentSingleChoiceStatus.setCurrentItem(0);
                }

                dialogFragmentSingleChoiceStatus.setOnDialogFragmentToActivity(new DialogFragmentSingleChoiceStatus.OnDialogFragmentToActivity() {
                    @Override
                    public void onData(int currentPosition) {
                        // Position 2 is the "-1" status. It is applied only after the warning
                        // dialog is confirmed; cancelling keeps the previous status in both the
                        // view and workStatus.
                        if (currentPosition == 2) { //离职提示
                            final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
                            dialogFragmentGeneralShow.setViewType(2);
                            dialogFragmentGeneralShow.setTvMessageMsg("状态设置为“离职”后该员工账户将无法继续登录系统！但该员工相关信息都将会保留！");
                            dialogFragmentGeneralShow.setSureMsg("确认");
                            dialogFragmentGeneralShow.setTvCancelMsg("取消");

                            dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tvStatus.setValue(statusList.get(2));
                                    workStatus = statusCodeList.get(2);
                                    dialogFragmentGeneralShow.dismiss();
                                }
                            });

                            dialogFragmentGeneralShow.setTvCancelOnClick(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogFragmentGeneralShow.dismiss();
                                }
                            });

                            dialogFragmentGeneralShow.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                        } else {
                            // Other positions are applied at once, with the label and code taken
                            // from the two parallel lists at the same index.
                            tvStatus.setValue(statusList.get(currentPosition));
                            workStatus = statusCodeList.get(currentPosition);
                        }
                    }
                });
                dialogFragmentSingleChoiceStatus.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                break;
            case R.id.tv_gender:
                //性别选择器
                final DialogFragmentSingleChoice dialogFragmentSingleChoice = new DialogFragmentSingleChoice();
                dialogFragmentSingleChoice.setTitle(getResources().getString(R.string.initial_employee_gender_select_title));
                dialogFragmentSingleChoice.setRecyclerViewData(genderList);
                try {
                    // Only code "1" preselects the second entry. Any other value, including empty,
                    // starts the picker at index 0.
                    if (!ObjectUtils.isEmpty((Object) gender) && "1".equalsIgnoreCase(gender)) {
                        dialogFragmentSingleChoice.setCurrentItem(1);
                    } else {
                        dialogFragmentSingleChoice.setCurrentItem(0);
                    }
                } catch (Exception e) {
                    dialogFragmentSingleChoice.setCurrentItem(0);
                }

                dialogFragmentSingleChoice.setOnDialogFragmentToActivity(new DialogFragmentSingleChoice.OnDialogFragmentToActivity() {
                    @Override
                    public void onData(int currentPosition) {
                        tvGender.setValue(genderList.get(currentPosition));
                        // The chosen list index becomes the gender code, so choosing index 1
                        // stores "1".
                        gender = Integer.toString(currentPosition);
                    }
                });
                dialogFragmentSingleChoice.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 98 is handled, whatever the request code. It copies the "cellphone"
        // extra into the phone view, where checkInput will read and validate it on the next save.
        switch (resultCode) {
            case 98:
                tvCellphone.setValue(data.getStringExtra("cellphone"));
                break;
        }
    }
}
