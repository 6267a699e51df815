/*
 * Tests employee management reached from the home page's settings. openList logs in and waits
 * until the app has stored the user's position from the home data. It then walks settings into the
 * employee list and waits until the list holds every backend employee of the user's shop. The
 * tests drive the list's search box and the detail form through StaffDriver's type, pick, confirm
 * and confirmDate helpers, and check results in the backend's employee records. The cases are: an
 * owner creating, editing and setting an employee to 离职; a record with an empty birth date; a
 * manager's limited rights; and the form's checks in firing order, ending with a server refusal.
 */
package com.ralvavia.rtb.employee;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static com.ralvavia.rtb.employee.StaffDriver.confirm;
import static com.ralvavia.rtb.employee.StaffDriver.confirmDate;
import static com.ralvavia.rtb.employee.StaffDriver.pick;
import static com.ralvavia.rtb.employee.StaffDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.employee.activity.CommissionActivity;
import com.ralvavia.rtb.employee.activity.EmployeeDetailActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.initialproject.employee.activity.EmployeePermissionActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.StandInServer;

/** Managing the shop's employees from the home page's settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManageEmployeesTest extends StandInTest {

    /** Home, its settings, 员工: the employee list once it shows every employee of the user's shop. */
    static EmployeeListActivity openList(StandInServer server, String phone) {
        // Every account in these tests logs in with the same password.
        logIn(phone, "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        // The home page's data tells the app the user's position.
        Backend.Employee user = server.backend.employees.stream().filter(e -> e.cellPhone.equals(phone)).findFirst().get();
        // Settings is opened only after the position kept in shared preferences equals the
        // backend's position name.
        waitUntil(() -> user.positionName.equals(RtbApplication.getInstance().getSharedPreUtils().getPositionName()));
        tap(home, R.id.tv_set);
        HomeSetActivity settings = nextScreen(HomeSetActivity.class);
        tap(settings, R.id.rl_employee_content);
        EmployeeListActivity list = nextScreen(EmployeeListActivity.class);
        // Shops are compared by reference, so only employees holding the user's own shop object
        // count. The user is one of them, so the target is at least 1 and count's -1 can never
        // match it.
        waitUntil(() -> count(list) == server.backend.employees.stream().filter(e -> e.shop == user.shop).count());
        return list;
    }

    static int count(EmployeeListActivity list) {
        ListView rows = list.findViewById(R.id.lv_employ_list);
        // Returns -1 before an adapter is set, which keeps "not loaded" apart from an empty list's
        // 0.
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getCount();
    }

    static EmployeeList.Employee row(EmployeeListActivity list, int position) {
        // Items are the adapter's model objects, so a row's fields can be read without building
        // its view.
        return (EmployeeList.Employee) ((ListView) list.findViewById(R.id.lv_employ_list)).getAdapter().getItem(position);
    }

    private static void search(EmployeeListActivity list, String text) {
        EditText box = list.findViewById(R.id.base_search_text);
        box.setText(text);
        // As in the customer search, the list filters on the keyboard's search action rather than
        // on the text change.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String value(EmployeeDetailActivity detail, int row) {
        // Reads the widget's own value, which keeps display prefixes: the salary reads "¥ 3000.0".
        return ((NewAddTextView2) detail.findViewById(row)).getTextValue();
    }

    /** Types each check's text into its field and saves: each save is refused with the check's message. */
    private static void refusedInTurn(EmployeeDetailActivity form, Object[][] checks) {
        // Each check is {field id, text, expected toast}. Fields typed earlier stay filled, so
        // each row clears the previous failure and reaches the next check in the form's order.
        for (Object[] check : checks) {
            type(form, (Integer) check[0], (String) check[1]);
            tap(form, R.id.new_add_save);
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void ownerSearchesCreatesAndSetsAnEmployeeGone() throws Exception {
        EmployeeListActivity list = openList(server, "13800000001");
        screenshot(list, "employee_list");
        // Searching by nickname gives one row; the phone search next also gives one.
        search(list, "娜娜");
        waitUntil(() -> count(list) == 1);
        search(list, "13800000004");
        // The phone search must return exactly the employee with that number's nickname.
        waitUntil(() -> count(list) == 1 && "阿伟".equals(row(list, 0).getEmpEnName()));

        // Create: the owner fills the form; the initial password is shown, then the prompt to set commissions.
        tap(list, R.id.base_search_text_btn);
        // With the owner signed in, this button opens a blank detail form for a new employee.
        EmployeeDetailActivity create = nextScreen(EmployeeDetailActivity.class);
        type(create, R.id.tv_nickname, "小雪");
        type(create, R.id.tv_cellphone, "13900000021");
        type(create, R.id.tv_name, "林雪");
        // pick takes the single-choice dialog's tag and an option index. Gender 0 is used here,
        // and position 3 below maps to 助理 in the backend check.
        pick(create, R.id.tv_gender, "DialogFragmentSingleChoice", 0);
        confirmDate(create, R.id.tv_birth);
        type(create, R.id.tv_initial_password, "xue123");
        pick(create, R.id.tv_position, "DialogFragmentSingleChoice", 3);
        // The salary is typed with its currency prefix, as the field shows it.
        type(create, R.id.tv_base_salary, "¥ 2500.0");
        screenshot(create, "employee_create");
        tap(create, R.id.new_add_save);
        // The message the test reads from the first confirmation states the initial password.
        assertEquals("员工的初始登录密码为xue123，此密码设置完将无法进行修改！", confirm(create, "dialogFragmentGeneralShow"));
        // The new employee is expected to be the last backend record, in shop s1.
        Backend.Employee added = server.backend.employees.get(server.backend.employees.size() - 1);
        assertEquals("小雪 助理 s1", added.enName + " " + added.positionName + " " + added.shop.id);
        // The prompt leads to the new employee's commissions and closes the form. The list finds the new employee.
        DialogFragment prompt = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        waitUntil(() -> prompt.getDialog() != null
                && "成功创建员工，是否前往设置提成？".contentEquals(((TextView) prompt.getDialog().findViewById(R.id.tv_message)).getText()));
        // On this prompt, the view with id tv_change_password is the button that leads to
        // commissions.
        prompt.getDialog().findViewById(R.id.tv_change_password).performClick();
        CommissionActivity commission = nextScreen(CommissionActivity.class);
        assertEquals("小雪", ((TextView) commission.findViewById(R.id.tv_empname)).getText().toString());
        // The form finishes after opening commissions, while the list behind it stays live for the
        // next search.
        waitUntil(create::isFinishing);
        // "139" is the new phone number's prefix.
        search(list, "139");
        waitUntil(() -> count(list) == 1 && "小雪".equals(row(list, 0).getEmpEnName()));

        // Her detail: every field but the birthday changed and saved; the list shows her new nickname.
        Thread.sleep(2100);
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 0, 0);
        EmployeeDetailActivity edit = nextScreen(EmployeeDetailActivity.class);
        // The fields fill in after the detail data arrives, so editing waits until the phone value
        // is shown.
        waitUntil(() -> "13900000021".equals(value(edit, R.id.tv_cellphone)));
        type(edit, R.id.tv_nickname, "雪儿");
        type(edit, R.id.tv_cellphone, "13900000022");
        type(edit, R.id.tv_name, "林小雪");
        pick(edit, R.id.tv_gender, "DialogFragmentSingleChoice", 1);
        type(edit, R.id.tv_id_card, "11010519900307123X");
        pick(edit, R.id.tv_position, "DialogFragmentSingleChoice", 2);
        pick(edit, R.id.tv_status, "DialogFragmentSingleChoice", 1);
        type(edit, R.id.tv_base_salary, "¥ 2800.0");
        tap(edit, R.id.btn_edit_save);
        waitUntil(edit::isFinishing);
        // The backend keeps gender and workStatus as the picked index 1, and the salary as
        // "2800.0" without the currency sign.
        assertEquals("雪儿 13900000022 林小雪 1 11010519900307123X 发型师 1 2800.0", String.join(" ", added.enName, added.cellPhone,
                added.name, added.gender, added.idNumber, added.positionName, added.workStatus, added.basicSalary));
        search(list, "139");
        waitUntil(() -> count(list) == 1 && "雪儿".equals(row(list, 0).getEmpEnName()));
        // An empty search restores the full list of four: the seeded employees plus the new one.
        search(list, "");
        waitUntil(() -> count(list) == 4);

        // Detail of 李娜: set her 离职 after its warning, save; her account can no longer log in.
        Thread.sleep(2100);
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 1, 1);
        EmployeeDetailActivity detail = nextScreen(EmployeeDetailActivity.class);
        // Row 1 is the employee with phone 13800000002, backend record 1.
        waitUntil(() -> "13800000002".equals(value(detail, R.id.tv_cellphone)));
        assertEquals("¥ 3000.0", value(detail, R.id.tv_base_salary));
        screenshot(detail, "employee_detail");
        // Opening permissions starts another screen; the test then goes on driving the detail
        // form.
        tap(detail, R.id.tv_permission);
        EmployeePermissionActivity permission = nextScreen(EmployeePermissionActivity.class);
        screenshot(permission, "employee_permission");
        // Index 2 of the status choices is 离职, and choosing it raises a warning that must be
        // confirmed before the field shows it.
        pick(detail, R.id.tv_status, "DialogFragmentSingleChoice", 2);
        assertEquals("状态设置为“离职”后该员工账户将无法继续登录系统！但该员工相关信息都将会保留！", confirm(detail, "dialogFragmentGeneralShow"));
        assertEquals("离职", value(detail, R.id.tv_status));
        // 提成 saves first, then refuses: a 离职 employee gets no commissions.
        tap(detail, R.id.btn_commission);
        // Tapping 提成 saves the status first, as the backend's -1 below shows, then refuses because
        // the employee has left.
        assertEquals("该员工已离职，无法进行提成设置", confirm(detail, "dialogFragmentGeneralShow"));
        assertEquals("-1", server.backend.employees.get(1).workStatus);
        // Logging in with that employee's account is refused with a toast.
        logIn("13800000002", "abc123");
        waitUntil(() -> "该员工账户已离职，无法登录系统".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An employee stored without a birth date: her detail still shows her phone and gender. */
    @Test
    public void ownerOpensAnEmployeeWithoutBirthDate() {
        // Backend record 1 is the employee shown at list row 1.
        Backend.Employee nana = server.backend.employees.get(1);
        // The backend is changed under its own lock so the change does not race with server
        // threads; finally puts the date back so later tests see the stored value.
        synchronized (server.backend) {
            nana.birthDate = "";
        }
        try {
            EmployeeListActivity list = openList(server, "13800000001");
            ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 1, 1);
            EmployeeDetailActivity detail = nextScreen(EmployeeDetailActivity.class);
            waitUntil(() -> "13800000002".equals(value(detail, R.id.tv_cellphone)));
            // The gender still shows even though the birth date is empty.
            assertEquals("女", value(detail, R.id.tv_gender));
        } finally {
            synchronized (server.backend) {
                nana.birthDate = "19900101";
            }
        }
    }

    @Test
    public void managerMayNotCreateNorOpenTheOwner() throws Exception {
        // This account is a manager, not the owner.
        EmployeeListActivity list = openList(server, "13800000004");
        tap(list, R.id.base_search_text_btn);
        // Create is refused with a toast, and no form opens.
        assertEquals("没有权限创建员工", ShadowToast.getTextOfLatestToast());
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 0, 0);
        // Row 0 is the owner, whose detail a manager cannot open; a dialog is shown instead.
        assertEquals("当前页的店主信息无法修改", confirm(list, "dialogFragmentGeneralShow"));
        // Another employee's detail is shown read-only, without the save buttons.
        Thread.sleep(2100);
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 1, 1);
        EmployeeDetailActivity detail = nextScreen(EmployeeDetailActivity.class);
        // The content becomes visible only after loading, so the read-only checks wait for it.
        waitUntil(() -> detail.findViewById(R.id.ll_employee_content).getVisibility() == View.VISIBLE);
        // Without the save buttons and with unfocusable fields, the detail is read-only.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_next_view).getVisibility());
        assertFalse(((NewAddTextView2) detail.findViewById(R.id.tv_nickname)).getEditText().isFocusable());
    }

    @Test
    public void detailFormChecksAndServerRefusal() {
        EmployeeListActivity list = openList(server, "13800000001");
        tap(list, R.id.base_search_text_btn);
        EmployeeDetailActivity create = nextScreen(EmployeeDetailActivity.class);
        // Pending requests from opening the form are let through before counting, so the count
        // covers only the checks.
        settle();
        int before = server.requests;
        // Each check in the form's order: a field typed, then 保存.
        Object[][] checks = {
                {R.id.tv_nickname, "", "昵称不能为空"},
                {R.id.tv_nickname, "一二三四五", "昵称最多4个汉字或8个英文数字"},
                {R.id.tv_nickname, "琪_琪", "昵称只能是中文、英文和数字，最多8个字符"},
                {R.id.tv_nickname, "琪琪", "手机号不能为空"},
                {R.id.tv_cellphone, "1380000", "错误的手机号，请确认手机号信息"},
                {R.id.tv_cellphone, "13800000002", "姓名不能为空"},
                {R.id.tv_name, "王琪琪琪琪", "姓名最多4个汉字或8个英文数字"},
                {R.id.tv_name, "王_琪", "姓名只能是中文、英文和数字，最多8个字符"},
                {R.id.tv_name, "王琪", "请选择性别"},
        };
        // First batch, ending at the gender check, which the pick below satisfies.
        refusedInTurn(create, checks);
        pick(create, R.id.tv_gender, "DialogFragmentSingleChoice", 1);
        tap(create, R.id.new_add_save);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        // The birthday is set through the date dialog, after which the form moves on to the ID
        // card checks.
        confirmDate(create, R.id.tv_birth);
        // An empty ID card passes and the password check fires next, so the ID card is optional.
        // The date of the second number is what fails it.
        checks = new Object[][]{
                {R.id.tv_id_card, "1101051990", "无效的身份证号，请确认身份证信息"},
                {R.id.tv_id_card, "110105199013071234", "无效的身份证号，请确认身份证信息"},
                {R.id.tv_id_card, "", "登录密码不能为空"},
                {R.id.tv_initial_password, "qi_1234", "密码仅支持6-12位英文(区分大小写)和数字"},
                {R.id.tv_initial_password, "qi123", "密码最少6位"},
                {R.id.tv_initial_password, "qi12345678901", "密码最多12位"},
                {R.id.tv_initial_password, "qi1234", "请选择职位"},
        };
        refusedInTurn(create, checks);
        // No failed check reached the server.
        assertEquals(before, server.requests);
        pick(create, R.id.tv_position, "DialogFragmentSingleChoice", 2);
        // The count is taken again after settling, so only the salary saves below are measured.
        settle();
        before = server.requests;
        tap(create, R.id.new_add_save);
        assertEquals("请输入基本工资", ShadowToast.getTextOfLatestToast());
        type(create, R.id.tv_base_salary, "¥ 2000.25");
        tap(create, R.id.new_add_save);
        // "2000.25" has two decimal places, but only one is allowed.
        assertEquals("基本工资仅支持数字输入最多6位整数，1位小数", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests);
        type(create, R.id.tv_base_salary, "¥ 2000.0");
        tap(create, R.id.new_add_save);
        // The phone 13800000002 typed earlier already belongs to an employee, so this refusal
        // comes from the server, and the form stays open.
        waitUntil(() -> "该手机号已被其他员工使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
    }
}
