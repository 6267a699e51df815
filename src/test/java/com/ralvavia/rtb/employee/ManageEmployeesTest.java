package com.ralvavia.rtb.employee;

import static com.ralvavia.rtb.AppDriver.logIn;
import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.useServer;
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
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.employee.activity.EmployeeDetailActivity;
import com.ralvavia.rtb.employee.activity.EmployeeListActivity;
import com.ralvavia.rtb.employee.model.EmployeeList;
import com.ralvavia.rtb.home.HomeActivity;
import com.ralvavia.rtb.home.HomeSetActivity;
import com.ralvavia.rtb.initialproject.employee.activity.EmployeePermissionActivity;
import com.ralvavia.rtb.widget.NewAddTextView2;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;
import standin.StandInServer;

/** J28: managing the shop's employees from the home page's settings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ManageEmployeesTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAtServer() throws Exception {
        useServer(server);
    }

    /** Home, its settings, 员工: the employee list once it shows every employee of the user's shop. */
    static EmployeeListActivity openList(StandInServer server, String phone) {
        logIn(phone, "abc123");
        HomeActivity home = nextScreen(HomeActivity.class);
        // The home page's data tells the app the user's position.
        Backend.Employee user = server.backend.employees.stream().filter(e -> e.cellPhone.equals(phone)).findFirst().get();
        waitUntil(() -> user.positionName.equals(RtbApplication.getInstance().getSharedPreUtils().getPositionName()));
        tap(home, R.id.tv_set);
        HomeSetActivity settings = nextScreen(HomeSetActivity.class);
        tap(settings, R.id.rl_employee_content);
        EmployeeListActivity list = nextScreen(EmployeeListActivity.class);
        waitUntil(() -> count(list) == server.backend.employees.stream().filter(e -> e.shop == user.shop).count());
        return list;
    }

    static int count(EmployeeListActivity list) {
        ListView rows = list.findViewById(R.id.lv_employ_list);
        return rows.getAdapter() == null ? -1 : rows.getAdapter().getCount();
    }

    static EmployeeList.Employee row(EmployeeListActivity list, int position) {
        return (EmployeeList.Employee) ((ListView) list.findViewById(R.id.lv_employ_list)).getAdapter().getItem(position);
    }

    private static void search(EmployeeListActivity list, String text) {
        EditText box = list.findViewById(R.id.base_search_text);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    private static String value(EmployeeDetailActivity detail, int row) {
        return ((NewAddTextView2) detail.findViewById(row)).getTextValue();
    }

    @Test
    public void ownerSearchesCreatesAndSetsAnEmployeeGone() throws Exception {
        EmployeeListActivity list = openList(server, "13800000001");
        screenshot(list, "employee_list");
        search(list, "娜娜");
        waitUntil(() -> count(list) == 1);
        search(list, "13800000004");
        waitUntil(() -> count(list) == 1 && "阿伟".equals(row(list, 0).getEmpEnName()));

        // Create: the owner fills the form; the initial password is shown, then the prompt to set commissions.
        tap(list, R.id.base_search_text_btn);
        EmployeeDetailActivity create = nextScreen(EmployeeDetailActivity.class);
        type(create, R.id.tv_nickname, "小雪");
        type(create, R.id.tv_cellphone, "13900000021");
        type(create, R.id.tv_name, "林雪");
        pick(create, R.id.tv_gender, "DialogFragmentSingleChoice", 0);
        confirmDate(create, R.id.tv_birth);
        type(create, R.id.tv_initial_password, "xue123");
        pick(create, R.id.tv_position, "DialogFragmentSingleChoice", 3);
        type(create, R.id.tv_base_salary, "¥ 2500.0");
        screenshot(create, "employee_create");
        tap(create, R.id.new_add_save);
        assertEquals("员工的初始登录密码为xue123，此密码设置完将无法进行修改！", confirm(create, "dialogFragmentGeneralShow"));
        Backend.Employee added = server.backend.employees.get(server.backend.employees.size() - 1);
        assertEquals("小雪 助理 s1", added.enName + " " + added.positionName + " " + added.shop.id);
        // The prompt leads to the commissions screen; declining it closes the form. The list finds the new employee.
        DialogFragment prompt = (DialogFragment) create.getSupportFragmentManager().findFragmentByTag("dialogFragmentGeneralShow");
        waitUntil(() -> prompt.getDialog() != null
                && "成功创建员工，是否前往设置提成？".contentEquals(((TextView) prompt.getDialog().findViewById(R.id.tv_message)).getText()));
        prompt.getDialog().findViewById(R.id.tv_cancel).performClick();
        waitUntil(create::isFinishing);
        search(list, "139");
        waitUntil(() -> count(list) == 1 && "小雪".equals(row(list, 0).getEmpEnName()));
        search(list, "");
        waitUntil(() -> count(list) == 4);

        // Detail of 李娜: set her 离职 after its warning, save; her account can no longer log in.
        Thread.sleep(2100);
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 1, 1);
        EmployeeDetailActivity detail = nextScreen(EmployeeDetailActivity.class);
        waitUntil(() -> "13800000002".equals(value(detail, R.id.tv_cellphone)));
        assertEquals("¥ 3000.0", value(detail, R.id.tv_base_salary));
        screenshot(detail, "employee_detail");
        tap(detail, R.id.tv_permission);
        EmployeePermissionActivity permission = nextScreen(EmployeePermissionActivity.class);
        screenshot(permission, "employee_permission");
        pick(detail, R.id.tv_status, "DialogFragmentSingleChoice", 2);
        assertEquals("状态设置为“离职”后该员工账户将无法继续登录系统！但该员工相关信息都将会保留！", confirm(detail, "dialogFragmentGeneralShow"));
        assertEquals("离职", value(detail, R.id.tv_status));
        // 提成 saves first, then refuses: a 离职 employee gets no commissions.
        tap(detail, R.id.btn_commission);
        assertEquals("该员工已离职，无法进行提成设置", confirm(detail, "dialogFragmentGeneralShow"));
        assertEquals("-1", server.backend.employees.get(1).workStatus);
        logIn("13800000002", "abc123");
        waitUntil(() -> "该员工账户已离职，无法登录系统".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void managerMayNotCreateNorOpenTheOwner() throws Exception {
        EmployeeListActivity list = openList(server, "13800000004");
        tap(list, R.id.base_search_text_btn);
        assertEquals("没有权限创建员工", ShadowToast.getTextOfLatestToast());
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 0, 0);
        assertEquals("当前页的店主信息无法修改", confirm(list, "dialogFragmentGeneralShow"));
        // Another employee's detail is shown read-only, without the save buttons.
        Thread.sleep(2100);
        ((ListView) list.findViewById(R.id.lv_employ_list)).performItemClick(null, 1, 1);
        EmployeeDetailActivity detail = nextScreen(EmployeeDetailActivity.class);
        waitUntil(() -> detail.findViewById(R.id.ll_employee_content).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_next_view).getVisibility());
        assertFalse(((NewAddTextView2) detail.findViewById(R.id.tv_nickname)).getEditText().isFocusable());
    }

    @Test
    public void detailFormChecksAndServerRefusal() {
        EmployeeListActivity list = openList(server, "13800000001");
        tap(list, R.id.base_search_text_btn);
        EmployeeDetailActivity create = nextScreen(EmployeeDetailActivity.class);
        int before = server.requests;
        tap(create, R.id.new_add_save);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(create, R.id.tv_nickname, "一二三四五");
        tap(create, R.id.new_add_save);
        assertEquals("昵称最多4个汉字或8个英文数字", ShadowToast.getTextOfLatestToast());
        type(create, R.id.tv_nickname, "琪琪");
        type(create, R.id.tv_cellphone, "13800000002");
        type(create, R.id.tv_name, "王琪");
        pick(create, R.id.tv_gender, "DialogFragmentSingleChoice", 1);
        confirmDate(create, R.id.tv_birth);
        type(create, R.id.tv_initial_password, "qi1234");
        tap(create, R.id.new_add_save);
        assertEquals("请选择职位", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.requests);
        pick(create, R.id.tv_position, "DialogFragmentSingleChoice", 2);
        type(create, R.id.tv_base_salary, "¥ 2000.0");
        tap(create, R.id.new_add_save);
        waitUntil(() -> "该手机号已被其他员工使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
    }
}
