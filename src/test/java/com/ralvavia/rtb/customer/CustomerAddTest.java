/*
 * Drives the add-customer form from the customer list as a user would, then checks the toasts and
 * the server's stored customers. fill types the name and phone and picks the gender through the
 * dialog that the gender row opens. findText searches a view tree and is reused by
 * CustomerDetailTest. The first test waits for the four seeded rows, so the new customer lands at
 * index 4 of the stored list. The second test checks that each local check blocks the save without
 * a request, then that a phone already in use is refused by the server.
 */
package com.ralvavia.rtb.customer;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.settle;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.customer.activity.CustomerAddOrModifyActivity;
import com.ralvavia.rtb.customer.activity.CustomerSystemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.Customer;

/** Adding a customer from the customer list, with the form's checks and the server's refusal. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CustomerAddTest extends StandInTest {

    /** Fills the form as typed and tapped: name, phone, gender from its dialog. */
    static void fill(CustomerAddOrModifyActivity form, String name, String phone, boolean male) {
        ((EditText) form.findViewById(R.id.ed_add_customer_name)).setText(name);
        ((EditText) form.findViewById(R.id.ed_add_customer_phone)).setText(phone);
        tap(form, R.id.ll_add_sex);
        // The latest dialog is the one the tap above opened, so no other dialog may open between
        // the tap and this lookup.
        Dialog sex = ShadowDialog.getLatestDialog();
        sex.findViewById(male ? R.id.chose_sex_male : R.id.choose_sex_female).performClick();
        sex.findViewById(R.id.new_add_sure_btn).performClick();
        // Runs the work the confirm button posted, so callers can read tv_sex right after fill
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void addedCustomerIsStoredAndListed() throws Exception {
        CustomerSystemActivity customers = CustomerListTest.openCustomers();
        waitUntil(() -> CustomerListTest.names(customers).size() == 4);
        tap(customers, R.id.base_customer_search_text_btn);
        CustomerAddOrModifyActivity form = nextScreen(CustomerAddOrModifyActivity.class);
        fill(form, "钱多多", "13912345678", true);
        assertEquals("男", ((TextView) form.findViewById(R.id.tv_sex)).getText().toString());
        tap(form, R.id.ll_add_birthday);
        Dialog birthday = ShadowDialog.getLatestDialog();
        // The date dialog is confirmed without turning its wheels, so its initial date is kept;
        // the server stores only the year.
        findText(birthday.getWindow().getDecorView(), "完成").performClick();
        assertEquals("1980-01-01", ((TextView) form.findViewById(R.id.tv_brithday)).getText().toString());
        screenshot(form, "customer_add");
        tap(form, R.id.new_add_sure_btn);
        waitUntil(form::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        Customer added = server.backend.customers.customers.get(4);
        assertEquals("钱多多", added.name);
        assertEquals("13912345678", added.cellPhone);
        // Picking male in fill is stored as gender "1".
        assertEquals("1", added.gender);
        assertEquals("1980", added.birthYear);
        // A new customer starts unstarred, "0".
        assertEquals("0", added.starYn);
        // Back on the list, the tab reloads with the new customer.
        shadowOf(customers).receiveResult(shadowOf(customers).getNextStartedActivityForResult().intent, 0, null);
        waitUntil(() -> CustomerListTest.names(customers).contains("钱多多"));
    }

    /** Each check of the form stops the save with its message; a phone another customer has is refused by the server. */
    @Test
    public void formChecksAndServerRefusal() {
        CustomerSystemActivity customers = CustomerListTest.openCustomers();
        tap(customers, R.id.base_customer_search_text_btn);
        CustomerAddOrModifyActivity form = nextScreen(CustomerAddOrModifyActivity.class);
        settle();
        // Baselines: the request counter shows whether a check reached the server, and the stored
        // count shows whether the refused save added anyone.
        int before = server.requests;
        int stored = server.backend.customers.customers.size();
        // Each row is name, phone and expected toast. Every case fixes the failure before it:
        // empty name, a digit in the name, five Chinese characters where four is the limit, empty
        // phone, a ten-digit phone, and finally valid fields with no gender picked.
        String[][] cases = {
                {"", "13912345670", "姓名不能为空"},
                {"Amy1", "13912345670", "姓名只能是中文或者英文，最多8个字符"},
                {"欧阳娜娜娜", "13912345670", "姓名最多4个汉字或8个英文"},
                {"周芷若", "", "手机号不能为空"},
                {"周芷若", "1391234567", "错误的手机号，请确认手机号信息"},
                {"周芷若", "13912345670", "请选择性别"}};
        for (String[] check : cases) {
            ((EditText) form.findViewById(R.id.ed_add_customer_name)).setText(check[0]);
            ((EditText) form.findViewById(R.id.ed_add_customer_phone)).setText(check[1]);
            tap(form, R.id.new_add_sure_btn);
            // The toast is read right after the tap with no wait, so each check shows its toast
            // within the tap itself.
            assertEquals(check[2], ShadowToast.getTextOfLatestToast());
        }
        // The unchanged counter proves none of the six saves sent a request.
        assertEquals(before, server.requests);
        // 13900000001 is the phone of a seeded customer, so this save passes the form's checks and
        // is refused by the server.
        fill(form, "周芷若", "13900000001", false);
        tap(form, R.id.new_add_sure_btn);
        waitUntil(() -> "该手机号已被顾客赵敏使用".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(stored, server.backend.customers.customers.size());
    }

    /**
     * Walks the tree depth first, parent before children, and returns the first TextView whose
     * text equals the given text exactly, or null. contentEquals compares the characters of any
     * CharSequence, styled text included.
     */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
