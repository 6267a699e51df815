/*
 * Drives the outreach wallet through Robolectric and checks both what its screens show and what
 * the server's backend records. The wallet helper logs in, opens the "rta_my" fragment and clicks
 * the wallet entry, then returns the wallet screen's data binding; both tests act through that
 * binding and the screens it opens. The first test reads the balance and expected earnings, opens
 * both breakdowns, withdraws the whole balance and finds it in the withdrawal list. The second
 * covers binding WeChat with a texted code and the 100-yuan minimum. Accounts are fetched from
 * server.backend.employees by index and watched while the screens act.
 */
package com.ralvavia.rtb.rta;

import static com.ralvavia.rtb.AppDriver.nextScreen;
import static com.ralvavia.rtb.AppDriver.returnResult;
import static com.ralvavia.rtb.AppDriver.screenshot;
import static com.ralvavia.rtb.AppDriver.tap;
import static com.ralvavia.rtb.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.StandInTest;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.databinding.WalletBinding;
import com.ralvavia.rtb.databinding.WechatBindingBinding;
import com.ralvavia.rtb.rta.activity.RtaHomeActivity;
import com.ralvavia.rtb.rta.activity.RtaMyWalletActivity;
import com.ralvavia.rtb.rts.CashWithdrawalDetailsActivity;
import com.ralvavia.rtb.rts.ExpectedBenefitBreakdownActivity;
import com.ralvavia.rtb.rts.IncomeBreakdownActivity;
import com.ralvavia.rtb.shopmanage.activity.WechatBindingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.WalletRoutes;

/** The outreach wallet, from the alliance home's 我的 page: income, expected earnings, withdrawals. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WalletTest extends StandInTest {

    /** Opens the wallet from the 我的 tab's wallet block, as a person does. */
    private static WalletBinding wallet(String phone) throws Exception {
        // Logs in as that phone's account and returns the alliance home screen.
        RtaHomeActivity rta = RtaHomeTest.rtaHome(phone);
        tap(rta, R.id.rb_4);
        // The fragment is attached some time after the tab tap, so it is looked up only once the
        // fragment manager holds it under that tag.
        waitUntil(() -> rta.getSupportFragmentManager().findFragmentByTag("rta_my") != null);
        Fragment mine = rta.getSupportFragmentManager().findFragmentByTag("rta_my");
        ArrayList<View> entry = new ArrayList<>();
        // Collects views whose text contains the wallet label; the label is not the clickable
        // view, so the click goes to its parent, and get(0) throws if no view shows the label.
        mine.getView().findViewsWithText(entry, rta.getString(R.string.rtarts_my_wallet), View.FIND_VIEWS_WITH_TEXT);
        ((View) entry.get(0).getParent()).performClick();
        RtaMyWalletActivity screen = nextScreen(RtaMyWalletActivity.class);
        // The first child of the content frame is the root inflated through data binding, so
        // getBinding returns that screen's WalletBinding.
        return DataBindingUtil.getBinding(((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
    }

    /**
     * True when any view under root has text containing the given text; findViewsWithText matches
     * substrings, so "268.00" also finds "¥268.00".
     */
    private static boolean shows(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void ownerSeesIncomeAndExpectedEarningsAndWithdrawsTheBalance() throws Exception {
        WalletBinding wallet = wallet("13800000001");
        // The title is filled when the account loads, so the test waits for it; the
        // expected-earnings label is checked once the title has arrived.
        waitUntil(() -> "¥ 268.00".contentEquals(wallet.titleLabel.getText()));
        assertEquals("预期收益 ¥ 45.00", wallet.balanceLabel.getText().toString());
        // The binding root's context is the wallet activity itself, which the screenshot and the
        // later waits need.
        RtaMyWalletActivity screen = (RtaMyWalletActivity) wallet.getRoot().getContext();
        screenshot(screen, "wallet");
        // 累计收益: this month's settled earnings by partner shop, the owner's share.
        ArrayList<View> income = new ArrayList<>();
        wallet.getRoot().findViewsWithText(income, "累计收益", View.FIND_VIEWS_WITH_TEXT);
        income.get(0).performClick();
        IncomeBreakdownActivity incomeScreen = nextScreen(IncomeBreakdownActivity.class);
        ExpandableListView months = incomeScreen.findViewById(R.id.el_expand_list);
        // One month group must be loaded before it is expanded; expanding adds child rows, and
        // idling the main looper lets them be laid out before their text is searched.
        waitUntil(() -> months.getExpandableListAdapter().getGroupCount() == 1);
        months.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Both the shop's name and its amount must appear among the expanded rows.
        assertEquals(true, shows(months, "孙丽") && shows(months, "¥268.00"));
        screenshot(incomeScreen, "wallet_income");
        // 预期收益: the open order's share.
        wallet.vipBadgeView.performClick();
        ExpectedBenefitBreakdownActivity expected = nextScreen(ExpectedBenefitBreakdownActivity.class);
        ExpandableListView shops = expected.findViewById(R.id.el_expand_list);
        waitUntil(() -> shops.getExpandableListAdapter().getGroupCount() == 1);
        shops.expandGroup(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, shows(shops, "赵敏") && shows(shops, "¥45.00"));
        screenshot(expected, "wallet_expected");
        // 提现: the whole balance, stored and taken from the balance.
        WalletRoutes.Account account = server.backend.wallet.accountOf(server.backend.employees.get(0));
        wallet.actionButton.performClick();
        waitUntil(() -> account.withdrawals.size() == 1);
        // signum is 0 only when the balance is exactly zero, whatever its scale, so both 0 and
        // 0.00 pass.
        assertEquals(0, account.balance.signum());
        // The success message appears in a popup window rather than a toast, so the latest popup's
        // content view is searched.
        waitUntil(() -> shows(shadowOf(RtbApplication.getInstance()).getLatestPopupWindow().getContentView(), "提现申请提交成功！"));
        // A second tap before the wallet reloads asks for the old balance again: the stand-in refuses and the app says so.
        wallet.actionButton.performClick();
        // The screen has not reloaded, so it asks again for 268.00 while the stored balance is 0,
        // and the refusal comes back as this toast.
        waitUntil(() -> "提现金额超过钱包余额".equals(ShadowToast.getTextOfLatestToast()));
        // Runs main-looper tasks due within the next second; only then is the title expected to
        // read zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> "¥ 0.00".contentEquals(wallet.titleLabel.getText()));
        screenshot(screen, "wallet_withdrawn");
        // 提现明细 lists the withdrawal.
        wallet.cardIconView.performClick();
        CashWithdrawalDetailsActivity details = nextScreen(CashWithdrawalDetailsActivity.class);
        RecyclerView list = details.findViewById(R.id.rc_list);
        // The list's adapter is a ConcatAdapter; the rows counted are those of its first adapter.
        waitUntil(() -> ((ConcatAdapter) list.getAdapter()).getAdapters().get(0).getItemCount() == 1);
        list.measure(0, 0);
        // Without a size the RecyclerView creates no row views and the text search finds nothing;
        // 720 px is the 360 dp screen width at xhdpi.
        list.layout(0, 0, 720, 1000);
        assertEquals(true, shows(list, "268.00"));
        screenshot(details, "wallet_withdrawals");
    }

    @Test
    public void withdrawingNeedsWechatBoundAndAHundredYuan() throws Exception {
        // This account starts with a zero balance and no WeChat bound.
        WalletBinding wallet = wallet("13800000004");
        waitUntil(() -> "¥ 0.00".contentEquals(wallet.titleLabel.getText()));
        RtaMyWalletActivity screen = (RtaMyWalletActivity) wallet.getRoot().getContext();
        // No WeChat bound: the app opens the binding screen instead.
        wallet.actionButton.performClick();
        WechatBindingActivity bind = nextScreen(WechatBindingActivity.class);
        WechatBindingBinding form = DataBindingUtil.getBinding(((ViewGroup) bind.findViewById(android.R.id.content)).getChildAt(0));
        // EditTexts come back in depth-first layout order, so the first is taken as the phone
        // field and the second as the code field.
        EditText phone = editTexts(form.getRoot()).get(0);
        EditText code = editTexts(form.getRoot()).get(1);
        screenshot(bind, "wallet_wechat_binding");
        // Each submit is checked in order: a valid phone, then a code entered, then a code
        // requested, each with its own toast.
        form.cardView.performClick();
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800000004");
        form.cardView.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        code.setText("000000");
        form.cardView.performClick();
        assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        form.countDownView.performClick();
        // The code is sent once the countdown runs.
        waitUntil(() -> !form.countDownView.isEnabled());
        // Reads the code the backend recorded as sent to this phone.
        String sent = server.backend.users.codeSentTo("13800000004");
        // Picks a code sure to differ from the sent one: if 000000 was sent, 111111 is typed,
        // otherwise 000000.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        form.cardView.performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(sent);
        form.cardView.performClick();
        waitUntil(bind::isFinishing);
        // The third employee is the account logged in here; binding must have set its wxBound
        // flag.
        WalletRoutes.Account account = server.backend.wallet.accountOf(server.backend.employees.get(2));
        assertEquals(true, account.wxBound);
        // Back on the wallet, which reloads the account: bound now, but under 100 yuan.
        wallet.titleLabel.setText("");
        // Hands the binding screen's result back to the wallet, which reloads the account.
        returnResult(bind, screen);
        waitUntil(() -> "¥ 0.00".contentEquals(wallet.titleLabel.getText()));
        wallet.actionButton.performClick();
        // The toast is asserted without waiting, so the minimum is checked on the tap itself, and
        // no withdrawal is stored.
        assertEquals("钱包余额不足100元，无法提现", ShadowToast.getTextOfLatestToast());
        assertEquals(0, account.withdrawals.size());
    }

    /**
     * Depth-first, pre-order search that does not look inside an EditText's own children.
     */
    private static List<EditText> editTexts(View view) {
        List<EditText> found = new ArrayList<>();
        if (view instanceof EditText) {
            found.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(editTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
