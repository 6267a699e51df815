/*
 * Collects an employee's details on one screen and either creates a new employee with a POST or,
 * when an employee arrives in the launch intent, updates that employee with a PUT. The intent
 * handler stores the passed employee, initViews binds views and copies that employee into the
 * fields, and click handlers open pickers for position, gender, birthday and status. Picked values
 * live in string fields rather than in the views. The submit button runs validateInput, which
 * reads the typed fields into the same strings that saveNewEmployee or updateEmployee then send,
 * so validation must run before submission. A shared isSubmitting flag keeps the position request
 * and submission from running twice.
 */
package com.ralvavia.rtb.initialproject.employee.activity;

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
import com.ralvavia.rtb.base.http.BaseResponse;
import com.ralvavia.rtb.constant.ApiUrls;
import com.ralvavia.rtb.callback.ResponseCallback;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.employee.model.PositionData;
import com.ralvavia.rtb.http.HttpHelper;
import com.ralvavia.rtb.initialproject.employee.model.EmployeeEvent;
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
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Activity for both creating and editing an employee; which mode applies is fixed once in
 * initViews, by whether editingEmployee was set.
 */
public class EmployeeEditActivity extends BaseWithTitleBarActivity {

    @BindView(R.id.tv_initial_employee_position)
    NewAddTextView2 tvInitialEmployeePosition;
    @BindView(R.id.tv_initial_employee_gender)
    NewAddTextView2 tvInitialEmployeeGender;
    @BindView(R.id.tv_initial_employee_permission)
    NewAddTextView2 tvInitialEmployeePermission;
    @BindView(R.id.tv_initial_employee_name)
    NewAddTextView2 tvInitialEmployeeName;
    @BindView(R.id.tv_initial_employee_nickname)
    NewAddTextView2 tvInitialEmployeeNickname;
    @BindView(R.id.tv_initial_employee_telephone)
    NewAddTextView2 tvInitialEmployeeTelephone;
    @BindView(R.id.tv_initial_employee_id_card)
    NewAddTextView2 tvInitialEmployeeIdCard;
    @BindView(R.id.tv_initial_employee_birthday)
    NewAddTextView2 tvInitialEmployeeBirthday;
    @BindView(R.id.tv_initial_employee_password)
    NewAddTextView2 tvInitialEmployeePassword;
    @BindView(R.id.tv_initial_employee_status)
    NewAddTextView2 tvInitialEmployeeStatus;
    @BindView(R.id.tv_initial_employee_salary)
    NewAddTextView2 tvInitialEmployeeSalary;
    @BindView(R.id.ll_initial_employee_password)
    LinearLayout llInitialEmployeePassword;
    @BindView(R.id.split_line)
    View split_line;
    @BindView(R.id.sc_custom_phone)
    SwitchButton sc_custom_phone;


    //岗位数据
    private DialogFragmentSingleChoice positionDialog;
    /**
     * Values sent to the server. The picker callbacks and validateInput fill them, and the save
     * and update methods read them as they stand, so each must hold its final value before
     * nextActivity runs.
     */
    private String positionName = "";
    private String employeeName = "";
    private String nickname = "";
    private String gender = "";
    private String birthDate = "";
    private String idNumber = "";
    private String cellPhone = "";
    private String positionId = "";
    private String basicSalary = "";
    private String password = "";

    /**
     * Status code sent as WorkStatus; it is one of the codes in statusCodes, so the default "0" is
     * the first entry.
     */
    private String workStatus = "0";            // 默认为在职
    private String employeeId = "";

    /**
     * Busy flag set before a network call and cleared in its callbacks; nextActivity and the
     * position click both check it, so one request blocks a second of either kind until it
     * finishes.
     */
    private boolean isSubmitting = false;
    /**
     * Empty array used only as a monitor, so the check and set of isSubmitting and the building of
     * positionDialog happen under one lock.
     */
    private byte[] positionLock = new byte[0];
    /**
     * True only when initViews found an employee to restore; it hides the password row, skips
     * password checks and picks update instead of create.
     */
    private boolean isEditMode = false;         // 是否为编辑模式，默认否

    /**
     * Set by handleIntent; initViews reads it, so edit mode takes effect only if the intent was
     * handled before the views were set up.
     */
    private EmployeeList.Employee editingEmployee;   //在编辑模式下，启动前需要填入的数据


    /**
     * Gender labels by index; the index chosen, as a string, is what gender stores and sends, so
     * "0" and "1" map to these two entries in this order.
     */
    final ArrayList<String> genderOptions = new ArrayList<>(Arrays.asList("女", "男"));
    /**
     * Parallel to statusCodes: the label at index i belongs to the code at index i, so the two
     * lists must keep the same order and length.
     */
    final ArrayList<String> statusOptions = new ArrayList<>(Arrays.asList("在职", "休假", "离职"));
    final ArrayList<String> statusCodes = new ArrayList<>(Arrays.asList("0", "1", "-1"));
    /**
     * Reverse lookup from status code to label, used when restoring an employee; a code not in the
     * map gives null.
     */
    final HashMap<String, String> statusLabels = new HashMap<String, String>() {{
        put("0", "在职");
        put("1", "休假");
        put("-1", "离职");
    }};


    @Override
    protected void initViews() {
        super.initViews();
        // Views must be bound before any of the listeners or restore steps below touch them.
        ButterKnife.bind(this);
        tvInitialEmployeePermission.updateImage(R.drawable.btn_memo_view);
        // Only onTextChanged does work; it hands each change and the salary edit text to
        // ObjectUtils.limitDecimal.
        tvInitialEmployeeSalary.setTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ObjectUtils.limitDecimal(s, tvInitialEmployeeSalary.getEditText());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // When the keyboard action key is pressed, the salary is padded to one decimal place.
        // Returning false lets the default action still run.
        tvInitialEmployeeSalary.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_NEXT:
                    case EditorInfo.IME_ACTION_DONE:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                        if (!ObjectUtils.isEmpty(tvInitialEmployeeSalary.getTextValue().trim())) {
                            // Strips the currency sign and spaces, so "¥ 123" becomes "123" before
                            // the checks below.
                            String salary = tvInitialEmployeeSalary.getTextValue().replaceAll("[¥\\s]", "");
                            // "123" (no point, at most 6 chars) becomes "¥ 123.0"; "123." (ends
                            // with a point, at most 7 chars) becomes "¥ 123.0". A value such as
                            // "1234567" or "12.5" is left as typed.
                            if (!salary.contains(".") && salary.length() <= 6) {
                                tvInitialEmployeeSalary.setValue("¥ " + salary + ".0");
                            } else if (salary.endsWith(".") && salary.length() <= 7) {
                                tvInitialEmployeeSalary.setValue("¥ " + salary + "0");
                            }
                            // Moves the cursor to the end, since setValue replaces the text.
                            tvInitialEmployeeSalary.getEditText().setSelection(tvInitialEmployeeSalary.getTextValue().length());
                        }
                        break;
                }
                return false;
            }
        });
        // Gives the same salary padding when the keyboard is closed without an action key. A
        // keyboard height below a third of the screen height counts as closed.
        KeyboardUtils.addOnSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                //判断屏幕高度
                if (keyboardHeight < ScreenUtils.getScreenHeight(EmployeeEditActivity.this) / 3) {
                    if (!ObjectUtils.isEmpty(tvInitialEmployeeSalary.getTextValue().trim())) {
                        String salary = tvInitialEmployeeSalary.getTextValue().replaceAll("[¥\\s]", "");
                        if (!salary.contains(".") && salary.length() <= 6) {
                            tvInitialEmployeeSalary.setValue("¥ " + salary + ".0");
                        } else if (salary.endsWith(".") && salary.length() <= 7) {
                            tvInitialEmployeeSalary.setValue("¥ " + salary + "0");
                        }
                        tvInitialEmployeeSalary.getEditText().setSelection(tvInitialEmployeeSalary.getTextValue().length());
                    }
                }
            }
        });
        //数据还原（编辑）
        try {
            // Restores an existing employee into the form. Everything runs in one try, so an
            // exception stops the remaining steps while fields set earlier keep their values.
            if (editingEmployee != null) {
                isEditMode = true;
                // In edit mode the password row is hidden and no password is read or sent.
                llInitialEmployeePassword.setVisibility(View.GONE);
                employeeId = editingEmployee.getEmployeeId();
                gender = editingEmployee.getGender();
                positionName=editingEmployee.getPositionName();
                positionId = editingEmployee.getPositionId();
                workStatus = editingEmployee.getWorkStatus();
                tvInitialEmployeeNickname.setValue(editingEmployee.getEmpEnName());
                tvInitialEmployeeTelephone.setValue(editingEmployee.getCellPhone());
                tvInitialEmployeeName.setValue(editingEmployee.getEmpName());
                tvInitialEmployeeIdCard.setValue(editingEmployee.getIdNumber());
                tvInitialEmployeePosition.setValue(editingEmployee.getPositionName());
                // The permission text is derived from the position name, as it is after a pick in
                // the position dialog.
                tvInitialEmployeePermission.setValue(RoleUtils.getPermissionByPosition(positionName));
                // Gender is stored as the index into genderOptions, so "0" shows 女 and "1" shows
                // 男. A non-numeric or out-of-range value leaves the gender label blank, while
                // status, salary and birthday are still restored.
                try {
                    tvInitialEmployeeGender.setValue(genderOptions.get(Integer.parseInt(gender)));
                } catch (Exception e) {
                }
                // Shows the label for the stored code, e.g. "-1" shows 离职.
                tvInitialEmployeeStatus.setValue(statusLabels.get(workStatus));
                // The salary is shown with the currency prefix; basicSalary is read again from the
                // view by validateInput before it is sent.
                basicSalary = DecimalUtils.toOneDecimalString(editingEmployee.getBasicSalary());
                tvInitialEmployeeSalary.setValue("¥ " + basicSalary);
                // Turns an eight-digit date into the dashed form the picker and view use, e.g.
                // "19900512" becomes "1990-05-12"; saving strips the dashes back out. A shorter
                // value throws and ends the restore here.
                birthDate = (editingEmployee.getBirthDate().substring(0, 4) + "-"
                        + editingEmployee.getBirthDate().substring(4, 6) + "-"
                        + editingEmployee.getBirthDate().substring(6));
                tvInitialEmployeeBirthday.setValue(birthDate);
            }
        } catch (Exception ex) {

        }
        // 延迟设置焦点
        tvInitialEmployeeNickname.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after a 100 ms delay. In edit mode focus goes to the split line, which is
                // made focusable for this, so no input field is focused; in create mode the
                // nickname field takes focus.
                if (isEditMode) {
                    split_line.setFocusable(true);
                    split_line.setFocusableInTouchMode(true);
                    split_line.requestFocus();
                } else {
                    tvInitialEmployeeNickname.setFocuse();
                }
            }
        }, 100);
    }

    @Override
    protected String getSubTitleName() {
        // Subtitle is the shop name from the app's shared preferences.
        return RtbApplication.getInstance().getSharedPreUtils().getShopName().toString();
    }

    @Override
    protected String getTitleName() {
        return getResources().getString(R.string.initial_employee_title_create);
    }

    @Override
    protected void lastActivity() {

    }

    @Override
    protected void nextActivity() {
        // isSubmitting is cleared only in the request callbacks, so repeated taps while a request
        // is pending do nothing.
        if (!isSubmitting) {
            isSubmitting = true;
            if (isEditMode) {
                updateEmployee();
            } else {
                saveNewEmployee();
            }
        }
    }

    @Override
    protected void onRightBtnClickedListener() {

    }

    @Override
    protected void onLeftBtnClickedListener() {

    }

    @Override
    protected int initLayout() {
        return R.layout.activity_initial_employee_edit;
    }

    @Override
    protected boolean isShouldHideKeyboard() {
        return true;
    }

    @OnClick({R.id.tv_next_view, R.id.tv_initial_employee_position, R.id.tv_initial_employee_gender, R.id.tv_initial_employee_birthday, R.id.tv_initial_employee_status, R.id.tv_initial_employee_permission, 2131755595})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // Submits only when every check in validateInput passes.
            case R.id.tv_next_view:
                if (validateInput()) nextActivity();
                break;
            //岗位
            case R.id.tv_initial_employee_position:
                // Leaves without a request if the dialog is already showing or another request is
                // running; otherwise claims the busy flag under the lock.
                synchronized (positionLock) {
                    if (positionDialog != null && positionDialog.isShow()) {
                        break;
                    } else if (isSubmitting) {
                        break;
                    } else {
                        isSubmitting = true;
                    }
                }
                // Fetches the position list each time the field is tapped and builds a fresh
                // dialog from the result.
                HttpHelper.get(RtbApplication.getInstance().getHostUrl() + ApiUrls.POSITION_LIST, new ResponseCallback() {
                    @Override
                    public void onError(String error) {
                        isSubmitting = false;
                        ToastUtils.showTip(EmployeeEditActivity.this, error);
                    }

                    @Override
                    public void onSuccess(String response) {
                        // Name-to-id map and ordered name list built from the response; if two
                        // positions share a name, the list holds both but the map keeps the id of
                        // the later one.
                        final HashMap<String, String> positionIds = new HashMap<>();
                        final ArrayList<String> positionNames = new ArrayList<String>();
                        try {
                            PositionData positionData = JsonUtils.fromJson(response, PositionData.class);
                            // The dialog is built only when the response parses, its ret is "0"
                            // and its list is present; otherwise nothing is shown and the finally
                            // block just clears the flag.
                            if ((positionData != null) && "0".equals(positionData.getRet()) && (positionData.getVal() != null)) {
                                for (int i = 0; i < positionData.getVal().size(); i++) {
                                    positionIds.put(positionData.getVal().get(i).getName().toString(),
                                            positionData.getVal().get(i).getId());
                                    positionNames.add(positionData.getVal().get(i).getName().toString());
                                }

                                synchronized (positionLock) {
                                    positionDialog = new DialogFragmentSingleChoice();
                                    positionDialog.setTitle(getResources().getString(R.string.initial_employee_position_select_title));
                                    positionDialog.setRecyclerViewData(positionNames);
                                    try {
                                        // Preselects the current position by name; an empty name,
                                        // a name not in the list (-1) or a name at index 0 all
                                        // select item 0.
                                        if (ObjectUtils.isEmpty(positionName)) {
                                            positionDialog.setCurrentItem(0);
                                        } else if (positionNames.indexOf(positionName) > 0) {
                                            positionDialog.setCurrentItem(positionNames.indexOf(positionName));
                                        } else {
                                            positionDialog.setCurrentItem(0);
                                        }
                                    } catch (Exception ex) {
                                        positionDialog.setCurrentItem(0);
                                    }
                                    positionDialog.setOnDialogFragmentToActivity(new DialogFragmentSingleChoice.OnDialogFragmentToActivity() {
                                        @Override
                                        public void onData(int position) {
                                            // A pick updates the shown name, positionName, the id
                                            // looked up by name and the derived permission text.
                                            tvInitialEmployeePosition.setValue(positionNames.get(position));
                                            positionName = positionNames.get(position);
                                            positionId = positionIds.get(positionName);
                                            tvInitialEmployeePermission.setValue(RoleUtils.getPermissionByPosition(positionName));
                                        }
                                    });
                                    positionDialog.show(getSupportFragmentManager(), "dialogFragmentSingleChoicePosition");
                                    // Marks the dialog as showing so the check at the top of this
                                    // case skips a second tap.
                                    positionDialog.setShow(true);
                                }
                            }
                        } catch (Exception ex) {

                        } finally {
                            // Cleared in finally so a parse failure or an empty response does not
                            // leave the position field and submit blocked.
                            isSubmitting = false;
                        }
                    }
                }, EmployeeEditActivity.this);
                break;
            //性别
            case R.id.tv_initial_employee_gender:
                // Gender dialog is built without a network call each time the field is tapped.
                DialogFragmentSingleChoice dialogFragmentSingleChoiceGender = new DialogFragmentSingleChoice();
                dialogFragmentSingleChoiceGender.setTitle(getResources().getString(R.string.initial_employee_gender_select_title));
                dialogFragmentSingleChoiceGender.setRecyclerViewData(genderOptions);
                // Only the string "1" preselects index 1; empty or any other value selects index
                // 0.
                try {
                    if (ObjectUtils.isEmpty(gender)) {
                        dialogFragmentSingleChoiceGender.setCurrentItem(0);
                    } else if ("1".equalsIgnoreCase(gender)) {
                        dialogFragmentSingleChoiceGender.setCurrentItem(1);
                    } else {
                        dialogFragmentSingleChoiceGender.setCurrentItem(0);
                    }
                } catch (Exception ex) {
                    dialogFragmentSingleChoiceGender.setCurrentItem(0);
                }
                dialogFragmentSingleChoiceGender.setOnDialogFragmentToActivity(new DialogFragmentSingleChoice.OnDialogFragmentToActivity() {
                    @Override
                    public void onData(int position) {
                        tvInitialEmployeeGender.setValue(genderOptions.get(position));
                        // Stores the picked index as a string, so this is the value sent as
                        // Gender.
                        gender = Integer.toString(position);
                    }
                });
                dialogFragmentSingleChoiceGender.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                break;
            //生日
            case R.id.tv_initial_employee_birthday:
                List<Integer> intDate;
                try {
                    // With no birthday yet, the picker opens at 1980-01-01; a stored date that
                    // DateUtils.splitDate rejects falls back to the same date.
                    if (ObjectUtils.isEmpty(birthDate)) {
                        intDate = DateUtils.splitDate("1980-01-01");
                    } else {
                        intDate = DateUtils.splitDate(birthDate);
                    }
                } catch (Exception e) {
                    intDate = DateUtils.splitDate("1980-01-01");
                }
                // The picker opens at the split year, month and day, each passed minus one. A
                // chosen date is stored as the picker returns it and saved with dashes removed.
                DatePickerDialog.Builder dateBuilder = new DatePickerDialog.Builder(this);
                dateBuilder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(String selectedDate) {
                        tvInitialEmployeeBirthday.setValue(selectedDate);
                        birthDate = selectedDate;
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                        .setSelectYear(intDate.get(0) - 1)
                        .setSelectMonth(intDate.get(1) - 1)
                        .setSelectDay(intDate.get(2) - 1);
                // Caps the picker at the current year, month and day.
                dateBuilder.setMaxYear(DateUtils.getCurrentYear());
                dateBuilder.setMaxMonth(DateUtils.splitDate(DateUtils.getCurrentDate()).get(1));
                dateBuilder.setMaxDay(DateUtils.splitDate(DateUtils.getCurrentDate()).get(2));
                dateBuilder.setHideCloseBtn(true);
                dateBuilder.create().show();
                break;
            //员工状态
            case R.id.tv_initial_employee_status:
                // Status dialog opens each time with the labels in statusOptions order.
                DialogFragmentSingleChoiceStatus dialogFragmentSingleChoiceStatus = new DialogFragmentSingleChoiceStatus();
                dialogFragmentSingleChoiceStatus.setTitle(getResources().getString(R.string.initial_employee_status_select_title));
                dialogFragmentSingleChoiceStatus.setRecyclerViewData(statusOptions);
                // Preselects by position in statusCodes: "1" selects index 1, "-1" selects index
                // 2, and empty, "0" or an unknown code select index 0.
                try {
                    if (ObjectUtils.isEmpty(workStatus)) {
                        dialogFragmentSingleChoiceStatus.setCurrentItem(0);
                    } else if (statusCodes.indexOf(workStatus) > 0) {
                        dialogFragmentSingleChoiceStatus.setCurrentItem(statusCodes.indexOf(workStatus));
                    } else {
                        dialogFragmentSingleChoiceStatus.setCurrentItem(0);
                    }
                } catch (Exception ex) {
                    dialogFragmentSingleChoiceStatus.setCurrentItem(0);
                }
                dialogFragmentSingleChoiceStatus.setOnDialogFragmentToActivity(new DialogFragmentSingleChoiceStatus.OnDialogFragmentToActivity() {
                    @Override
                    public void onData(int position) {
                        tvInitialEmployeeStatus.setValue(statusOptions.get(position));
                        // Stores the code at the same index as the picked label, e.g. picking 休假
                        // stores "1".
                        workStatus = statusCodes.get(position);
                    }
                });
                dialogFragmentSingleChoiceStatus.show(getSupportFragmentManager(), "DialogFragmentSingleChoice");
                break;
            //岗位权限
            case R.id.tv_initial_employee_permission:
                // Opens the permission screen with the permission text currently shown and a fixed
                // title; nothing is read back from it.
                Intent intent = new Intent();
                intent.setClass(this, EmployeePermissionActivity.class);
                intent.putExtra("permission", tvInitialEmployeePermission.getTextValue());
                intent.putExtra("title", "创建员工");
                startActivity(intent);
                break;
        }
    }


    @Override
    protected void handleIntent(Intent intent) {
        // A missing extra leaves editingEmployee null, which initViews treats as create mode.
        this.editingEmployee = (EmployeeList.Employee) intent.getSerializableExtra("Employee");
    }

    @Override
    protected void loadData() {
    }

    /**
     * Checks the fields in screen order and stops at the first failure with a message. Each text
     * field is read into its member string, which the submit methods then send, so a value typed
     * after the last successful validation is not sent.
     */
    private boolean validateInput() {
        try {
            // A field whose view is not marked required may be empty; a non-empty one is still
            // length and character checked.
            nickname = tvInitialEmployeeNickname.getTextValue();
            if (tvInitialEmployeeNickname.isRequired() && ObjectUtils.isEmpty(nickname)) {
                ToastUtils.showTip(this, "昵称不能为空");
                return false;
            } else if (!ObjectUtils.isEmpty(nickname)) {
                if (RoleUtils.getCharLength(nickname) > 8) {
                    ToastUtils.showToast(this, "昵称最多4个汉字或8个英文数字");
                    return false;
                } else if (!RoleUtils.isValidNickname(nickname)) {
                    ToastUtils.showToast(this, "昵称只能是中文、英文和数字，最多8个字符");
                    return false;
                }
            }

            // A non-empty phone number must pass RoleUtils.isMobile even when the field is
            // optional.
            cellPhone = tvInitialEmployeeTelephone.getTextValue();
            if (tvInitialEmployeeTelephone.isRequired() && ObjectUtils.isEmpty(cellPhone)) {
                ToastUtils.showTip(this, "手机号不能为空");
                return false;
            } else if (!ObjectUtils.isEmpty(cellPhone) && !RoleUtils.isMobile(cellPhone)) {
                ToastUtils.showTip(this, "错误的手机号，请确认手机号信息");
                return false;
            }

            employeeName = tvInitialEmployeeName.getTextValue();
            if (tvInitialEmployeeName.isRequired() && ObjectUtils.isEmpty(employeeName)) {
                ToastUtils.showTip(this, "姓名不能为空");
                return false;
            } else if (!ObjectUtils.isEmpty(employeeName)) {
                if (RoleUtils.getCharLength(employeeName) > 8) {
                    ToastUtils.showToast(this, "姓名最多4个汉字或8个英文数字");
                    return false;
                } else if (!RoleUtils.isValidName(employeeName)) {
                    ToastUtils.showToast(this, "姓名只能是中文、英文和数字，最多8个字符");
                    return false;
                }
            }

            // Gender and birthday come from pickers, so their member strings are checked, not view
            // text.
            if (tvInitialEmployeeGender.isRequired() && ObjectUtils.isEmpty(gender)) {
                ToastUtils.showTip(this, "请选择性别");
                return false;
            }

            if (tvInitialEmployeeBirthday.isRequired() && ObjectUtils.isEmpty(birthDate)) {
                ToastUtils.showTip(this, "请选择生日");
                return false;
            }

            // A non-empty ID number must be exactly 18 characters and then pass
            // RoleUtils.isIdCard; both failures show the same message.
            idNumber = tvInitialEmployeeIdCard.getTextValue();
            if (tvInitialEmployeeIdCard.isRequired() && ObjectUtils.isEmpty(idNumber)) {
                ToastUtils.showTip(this, "身份证号不能为空");
                return false;
            } else if (!ObjectUtils.isEmpty(idNumber)) {
                if (idNumber.length() != 18) {
                    ToastUtils.showTip(this, "无效的身份证号，请确认身份证信息");
                    return false;
                } else if (!RoleUtils.isIdCard(idNumber)) {
                    ToastUtils.showTip(this, "无效的身份证号，请确认身份证信息");
                    return false;
                }
            }

            // Password is read and checked only when creating, matching the row hidden in edit
            // mode.
            if (!isEditMode) {
                password = tvInitialEmployeePassword.getTextValue();
                if (tvInitialEmployeePassword.isRequired() && ObjectUtils.isEmpty(password)) {
                    ToastUtils.showTip(this, "登录密码不能为空");
                    return false;
                } else if (!ObjectUtils.isEmpty(password)) {
                    // Characters are checked first, then the length from RoleUtils.getCharLength,
                    // which must fall between 6 and 12 inclusive.
                    if (!RoleUtils.isAlphanumeric(password) || RoleUtils.hasIllegalChar(password)) {
                        ToastUtils.showTip(this, "密码仅支持6-12位英文(区分大小写)和数字");
                        return false;
                    } else if (RoleUtils.getCharLength(password) < 6) {
                        ToastUtils.showTip(this, "密码最少6位");
                        return false;
                    } else if (RoleUtils.getCharLength(password) > 12) {
                        ToastUtils.showTip(this, "密码最多12位");
                        return false;
                    }
                }
            }

            // The position check is on positionId, which only a pick in the position dialog or a
            // restored employee sets.
            if (tvInitialEmployeePosition.isRequired() && ObjectUtils.isEmpty(positionId)) {
                ToastUtils.showTip(this, "请选择职位");
                return false;
            }

            if (tvInitialEmployeeStatus.isRequired() && ObjectUtils.isEmpty(workStatus)) {
                ToastUtils.showTip(this, "请选择状态");
                return false;
            }

            // Strips the currency prefix and spaces so "¥ 1234.5" is checked and sent as "1234.5".
            basicSalary = tvInitialEmployeeSalary.getTextValue().replaceAll("[¥\\s]", "");
            if (tvInitialEmployeeSalary.isRequired() && ObjectUtils.isEmpty(basicSalary)) {
                ToastUtils.showTip(this, "请输入基本工资");
                return false;
            } else if (!ObjectUtils.isEmpty(basicSalary)) {
                if (!RoleUtils.isValidSalary(basicSalary)) {
                    ToastUtils.showTip(this, "基本工资仅支持数字输入最多6位整数，1位小数");
                    return false;
                }
            }
            // Reached only when every check above passed.
            return true;
        } catch (Exception ex) {

        }
        return true;
    }

    /**
     * Sends all collected fields plus the password as a POST to the employee endpoint; the busy
     * flag is cleared in both callbacks.
     */
    private void saveNewEmployee() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("EmpName", employeeName);
        params.put("EmpEnName", nickname);
        params.put("Gender", gender);
        // Converts the dashed date back to eight digits, e.g. "1990-05-12" becomes "19900512".
        params.put("BirthDate", birthDate.replaceAll("-", ""));
        params.put("IDNumber", idNumber);
        params.put("CellPhone", cellPhone);
        params.put("hr_position_ID", positionId);
        params.put("BasicSalary", basicSalary);
        params.put("Password", password);
        params.put("WorkStatus", workStatus);
        String json = JsonUtils.toJson(params);
        HttpHelper.post(RtbApplication.getInstance().getHostUrl() + ApiUrls.EMPLOYEE, json, EmployeeEditActivity.this, new ResponseCallback() {
            @Override
            public void onError(String error) {
                isSubmitting = false;
                ToastUtils.showTip(EmployeeEditActivity.this, error);
            }

            @Override
            public void onSuccess(String response) {
                // The flag is cleared before parsing, so a failure below still lets the user
                // submit again.
                isSubmitting = false;
                BaseResponse saveEmployee = JsonUtils.fromJson(response, BaseResponse.class);
                if (saveEmployee != null) {
                    if (saveEmployee.getRet().equals("0")) {
                        // On ret "0" an EmployeeEvent "create" is posted on the default EventBus
                        // before the confirmation dialog appears.
                        EventBus.getDefault().post(new EmployeeEvent("create"));
                        final DialogFragmentGeneralShow dialogFragmentGeneralShow = new DialogFragmentGeneralShow();
                        dialogFragmentGeneralShow.setViewType(1);
                        // Shows the password that was just sent, since the dialog text says it
                        // cannot be changed afterwards.
                        dialogFragmentGeneralShow.setTvMessageMsg("员工的初始登录密码为" + password + "，此密码设置完将无法进行修改！");
                        dialogFragmentGeneralShow.setSureMsg("我知道了");
                        // Only confirming the dialog opens the employee list and finishes this
                        // screen.
                        dialogFragmentGeneralShow.setTvSureOnClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogFragmentGeneralShow.dismiss();
                                startActivity(new Intent(EmployeeEditActivity.this, EmployeeListActivity.class));
                                finish();
                            }
                        });
                        dialogFragmentGeneralShow.show(getSupportFragmentManager(), "dialogFragmentGeneralShow");
                    } else {
                        ToastUtils.showToast(EmployeeEditActivity.this, saveEmployee.getMsg().toString());
                    }
                }
            }
        });
    }

    /**
     * Sends the same fields as a create, minus the password and plus the employee id, as a PUT to
     * the employee endpoint.
     */
    private void updateEmployee() {
        HashMap<String, Object> params = new HashMap<>();
        // ID tells the server which employee to change; it is the id restored in initViews.
        params.put("ID", employeeId);
        params.put("EmpName", employeeName);
        params.put("EmpEnName", nickname);
        params.put("Gender", gender);
        params.put("BirthDate", birthDate.replaceAll("-", ""));
        params.put("IDNumber", idNumber);
        params.put("CellPhone", cellPhone);
        params.put("hr_position_ID", positionId);
        params.put("BasicSalary", basicSalary);
        params.put("WorkStatus", workStatus);
        String json = JsonUtils.toJson(params);
        // Both callbacks clear the busy flag; a non-"0" ret shows the server message and keeps the
        // form open.
        HttpHelper.put(RtbApplication.getInstance().getHostUrl() + ApiUrls.EMPLOYEE, json, EmployeeEditActivity.this, new ResponseCallback() {
            @Override
            public void onError(String error) {
                isSubmitting = false;
                ToastUtils.showTip(EmployeeEditActivity.this, error);
            }

            @Override
            public void onSuccess(String response) {
                isSubmitting = false;
                BaseResponse saveEmployee = JsonUtils.fromJson(response, BaseResponse.class);
                if (saveEmployee != null) {
                    if (saveEmployee.getRet().equals("0")) {
                        //发送员工更新事件
                        EmployeeEvent employeeEvent = new EmployeeEvent("update");
                        // The event carries the employee id so receivers can tell which employee
                        // changed.
                        employeeEvent.setID(employeeId);
                        EventBus.getDefault().post(employeeEvent);
                        // Unlike a create, an update goes straight to the employee list without a
                        // confirmation dialog.
                        startActivity(new Intent(EmployeeEditActivity.this, EmployeeListActivity.class));
                        finish();
                    } else {
                        ToastUtils.showToast(EmployeeEditActivity.this, saveEmployee.getMsg().toString());
                    }
                }
            }
        });
    }

}
