package com.ralvavia.rtb.initialproject;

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
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.initialproject.activity.InitialProjectActivity;
import com.ralvavia.rtb.initialproject.employee.activity.EmployeeEditActivity;
import com.ralvavia.rtb.initialproject.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** The first setup's employees step: the owner of the new shop adds employees, edits one, and marks the step done. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SetupEmployeesTest extends StandInTest {

    /**
     * Runs before each test, so every test starts from status "1" whatever an earlier test left;
     * openForm overrides it with "3".
     */
    @Before
    public void setupNotDone() {
        server.backend.shops.get("s3").completeStatus = "1";
    }

    /**
     * Status "3" is the value at which the setup screen offers the employees row. The owner's
     * login lands on that screen, and the row's button opens an empty employee form.
     */
    private EmployeeEditActivity openForm() {
        // The owner has done the items and cards steps: the employees step is next.
        server.backend.shops.get("s3").completeStatus = "3";
        logIn("13800000003", "abc123");
        InitialProjectActivity setup = nextScreen(InitialProjectActivity.class);
        // The row's label comes from the server's answer, so the tap waits until it reads 前往; a
        // tap before then would not open the form.
        waitUntil(() -> "前往".contentEquals(((TextView) setup.findViewById(R.id.tv_initial_employee)).getText()));
        tap(setup, R.id.tv_initial_employee);
        return nextScreen(EmployeeEditActivity.class);
    }

    /**
     * Fills the fields in the same order the form validates them, so that a later check never
     * reports a field fill has not reached yet. Name, ID card and salary are fixed; only nickname,
     * phone and password vary.
     */
    private static void fill(EmployeeEditActivity form, String nickname, String phone, String password) {
        type(form, R.id.tv_initial_employee_nickname, nickname);
        type(form, R.id.tv_initial_employee_telephone, phone);
        type(form, R.id.tv_initial_employee_name, "赵敏");
        pick(form, R.id.tv_initial_employee_gender, "DialogFragmentSingleChoice", 0);
        // Accepts the date the picker offers; the assertion in addEditAndFinishEmployees reads it
        // back as 19800101.
        confirmDate(form, R.id.tv_initial_employee_birthday);
        type(form, R.id.tv_initial_employee_id_card, "110105194912310021");
        type(form, R.id.tv_initial_employee_password, password);
        // Picks the third choice of the position dialog, which the backend records as 发型师.
        pick(form, R.id.tv_initial_employee_position, "dialogFragmentSingleChoicePosition", 2);
        // The salary is typed with the "¥ " prefix the field shows; the backend stores the bare
        // number 2800.0.
        type(form, R.id.tv_initial_employee_salary, "¥ 2800.0");
    }

    @Test
    public void addEditAndFinishEmployees() throws Exception {
        EmployeeEditActivity form = openForm();
        fill(form, "敏敏", "13900000011", "pass66");
        // The permission is never picked in fill, so 店员 is the form's own default.
        assertEquals("店员", ((NewAddTextView2) form.findViewById(R.id.tv_initial_employee_permission)).getTextValue());
        screenshot(form, "initial_employee_edit");
        tap(form, R.id.tv_next_view);
        // confirm returns the dialog's message and accepts it. The employee is created only after
        // this confirmation, so the backend is read only after it.
        assertEquals("员工的初始登录密码为pass66，此密码设置完将无法进行修改！", confirm(form, "dialogFragmentGeneralShow"));
        // A new employee is appended, so the last entry of the backend list is the one just added.
        Backend.Employee added = server.backend.employees.get(server.backend.employees.size() - 1);
        // A new employee starts with work status "0"; the edit below moves it to "1".
        assertEquals("敏敏 13900000011 发型师 19800101 2800.0 0", added.enName + " " + added.cellPhone + " "
                + added.positionName + " " + added.birthDate + " " + added.basicSalary + " " + added.workStatus);

        EmployeeListActivity list = nextScreen(EmployeeListActivity.class);
        ListView rows = list.findViewById(R.id.lv_employ_list);
        // Two rows: the owner's own row, then the employee just added.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        screenshot(list, "initial_employee_list");
        // The owner's own row refuses editing.
        rows.performItemClick(null, 0, 0);
        // Row 0 is the owner, whose details this list refuses to open; the refusal comes as a
        // dialog, not as an edit form.
        assertEquals("当前页的店主信息无法修改", confirm(list, "dialogFragmentGeneralShow"));
        // Editing the new employee (a tap two seconds later: the list drops quick repeated taps).
        Thread.sleep(2100);
        // Row 1 is the new employee, opened for editing with its stored values filled in.
        rows.performItemClick(null, 1, 1);
        EmployeeEditActivity edit = nextScreen(EmployeeEditActivity.class);
        assertEquals("13900000011", ((NewAddTextView2) edit.findViewById(R.id.tv_initial_employee_telephone)).getTextValue());
        type(edit, R.id.tv_initial_employee_nickname, "小敏");
        // The second choice of the status dialog becomes work status "1".
        pick(edit, R.id.tv_initial_employee_status, "DialogFragmentSingleChoice", 1);
        tap(edit, R.id.tv_next_view);
        nextScreen(EmployeeListActivity.class);
        assertEquals("小敏 1", added.enName + " " + added.workStatus);

        // 完成 marks the step done and returns to the setup.
        tap(list, R.id.btn_finish);
        nextScreen(InitialProjectActivity.class);
        // Finishing the employees step advances the shop's status from "3" to "4".
        assertEquals("4", server.backend.shops.get("s3").completeStatus);

        // The new employee logs in with the initial password shown; the shop's setup is not complete yet.
        logIn("13900000011", "pass66");
        // The employee's login is accepted but answered with this toast, because the shop's status
        // is not yet complete.
        waitUntil(() -> "注册后店主初始设置未完成".equals(ShadowToast.getTextOfLatestToast()));
        // A session exists for the new employee, which shows the password shown in the
        // confirmation works.
        assertTrue(server.backend.sessions.containsValue(added));
    }

    /**
     * Taps save after each change and reads the latest toast, one check at a time, in the order
     * the form applies them. The server is asked only at the end, for the duplicate phone.
     */
    @Test
    public void formChecksAndServerRefusal() {
        EmployeeEditActivity form = openForm();
        // With every field empty, the nickname is the first check to fail.
        tap(form, R.id.tv_next_view);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // Nickname and name: at most 4 Chinese characters (8 letters or digits), no other characters.
        String[][] names = {
                {"阿美阿美阿", "", "", "昵称最多4个汉字或8个英文数字"},
                {"阿美!", "", "", "昵称只能是中文、英文和数字，最多8个字符"},
                {"阿美", "", "", "手机号不能为空"},
                {"阿美", "13900000012", "美美美美美", "姓名最多4个汉字或8个英文数字"},
                {"阿美", "13900000012", "美美!", "姓名只能是中文、英文和数字，最多8个字符"}};
        // Each row sets nickname, phone and name, then expects one message. For example, row three
        // has a valid nickname and an empty phone, so the phone check fails first. The last two
        // rows have a valid phone, so the name rules are reached.
        for (String[] check : names) {
            type(form, R.id.tv_initial_employee_nickname, check[0]);
            type(form, R.id.tv_initial_employee_telephone, check[1]);
            type(form, R.id.tv_initial_employee_name, check[2]);
            tap(form, R.id.tv_next_view);
            assertEquals(check[3], ShadowToast.getTextOfLatestToast());
        }
        // The name is cleared, so once the phone is valid the next message is the empty-name one.
        type(form, R.id.tv_initial_employee_name, "");
        // Four digits fail the phone format check; this is a different message from the
        // empty-phone one above.
        type(form, R.id.tv_initial_employee_telephone, "1234");
        tap(form, R.id.tv_next_view);
        assertEquals("错误的手机号，请确认手机号信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_telephone, "13900000012");
        tap(form, R.id.tv_next_view);
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_name, "美美");
        tap(form, R.id.tv_next_view);
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.tv_initial_employee_gender, "DialogFragmentSingleChoice", 1);
        tap(form, R.id.tv_next_view);
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast());
        confirmDate(form, R.id.tv_initial_employee_birthday);
        // Fourteen digits are refused as an ID card number. Clearing the field afterwards lets the
        // form move on, because an empty ID card is not refused.
        type(form, R.id.tv_initial_employee_id_card, "11010519491231");
        tap(form, R.id.tv_next_view);
        assertEquals("无效的身份证号，请确认身份证信息", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_id_card, "");
        tap(form, R.id.tv_next_view);
        assertEquals("登录密码不能为空", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_password, "abc");
        tap(form, R.id.tv_next_view);
        // The password rules are checked in turn: under 6 characters, a character other than
        // letters or digits (the underscore in abc_123), then over 12 characters (abc1234567890
        // has 13).
        assertEquals("密码最少6位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_password, "abc_123");
        tap(form, R.id.tv_next_view);
        assertEquals("密码仅支持6-12位英文(区分大小写)和数字", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_password, "abc1234567890");
        tap(form, R.id.tv_next_view);
        assertEquals("密码最多12位", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_initial_employee_password, "abc123");
        tap(form, R.id.tv_next_view);
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.tv_initial_employee_position, "dialogFragmentSingleChoicePosition", 3);
        // Any answers still pending are let in first, so the request count taken next covers only
        // the salary checks.
        settle();
        int before = server.requests;
        tap(form, R.id.tv_next_view);
        assertEquals("请输入基本工资", ShadowToast.getTextOfLatestToast());
        // Two decimals break the limit of one decimal place.
        type(form, R.id.tv_initial_employee_salary, "¥ 12.34");
        tap(form, R.id.tv_next_view);
        assertEquals("基本工资仅支持数字输入最多6位整数，1位小数", ShadowToast.getTextOfLatestToast());
        // No check so far has reached the server: all of them are made on the device.
        assertEquals(before, server.requests);
        // A phone another employee uses: the server refuses, the form stays.
        type(form, R.id.tv_initial_employee_telephone, "13800000001");
        // A plain salary without the prefix passes. The phone set just before it belongs to
        // another employee, so the server refuses the save and the form stays open.
        type(form, R.id.tv_initial_employee_salary, "2000");
        tap(form, R.id.tv_next_view);
        waitUntil(() -> "该手机号已被其他员工使用".equals(ShadowToast.getTextOfLatestToast()));
    }
}
