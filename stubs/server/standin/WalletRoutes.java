/*
 * Stand-in server, written for this project: the outreach wallet on Backend's in-memory state. Each
 * employee has an account with a balance and a WeChat binding. A customer an employee refers to a partner shop earns
 * shares of what they pay there: one for the referring shop, one for its owner and one for the referring employee;
 * while the partner's order is open the shares are expected earnings, once it is settled they are income and were
 * credited to the accounts. A withdrawal takes the sum asked from the balance and is listed among the account's
 * balance changes.
 */
package standin;

import static standin.Backend.money;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class WalletRoutes {

    public static final class Account {
        public final String id;
        public final Backend.Employee user;
        public BigDecimal balance = BigDecimal.ZERO;
        public boolean wxBound;
        /** The balance changes, oldest first. */
        public final List<Withdrawal> withdrawals = new ArrayList<>();

        Account(String id, Backend.Employee user) {
            this.id = id;
            this.user = user;
        }
    }

    /** A customer referred to a partner shop, and the shares of what they paid there. */
    public static final class Earning {
        public final Backend.Company partner;
        public final Backend.Employee referrer;
        public final String customerName;
        public final BigDecimal payAmount;
        public final BigDecimal shopAmount;
        public final BigDecimal masterAmount;
        public final BigDecimal employeeAmount;
        public final LocalDateTime settleTime;
        public boolean settled;

        Earning(Backend.Company partner, Backend.Employee referrer, String customerName, String payAmount, String shopAmount,
                String masterAmount, String employeeAmount, LocalDateTime settleTime, boolean settled) {
            this.partner = partner;
            this.referrer = referrer;
            this.customerName = customerName;
            this.payAmount = new BigDecimal(payAmount);
            this.shopAmount = new BigDecimal(shopAmount);
            this.masterAmount = new BigDecimal(masterAmount);
            this.employeeAmount = new BigDecimal(employeeAmount);
            this.settleTime = settleTime;
            this.settled = settled;
        }
    }

    public static final class Withdrawal {
        public final String id;
        public final LocalDateTime time;
        public final BigDecimal fee;
        public final BigDecimal oldBalance;
        public final BigDecimal newBalance;

        Withdrawal(String id, LocalDateTime time, BigDecimal fee, BigDecimal oldBalance, BigDecimal newBalance) {
            this.id = id;
            this.time = time;
            this.fee = fee;
            this.oldBalance = oldBalance;
            this.newBalance = newBalance;
        }
    }

    static final BigDecimal MINIMUM = new BigDecimal(100);

    private final Backend backend;
    public final Map<Backend.Employee, Account> accounts = new LinkedHashMap<>();
    public final List<Earning> earnings = new ArrayList<>();
    private int nextWithdrawal = 1;

    /**
     * Seed: 李娜 (星河美发总店) referred three customers to 小满美甲; two orders are settled, one is still open. Her
     * owner 王芳 (13800000001) holds 268.00 with WeChat bound, she herself 36.00 with WeChat bound, the manager 张伟
     * (13800000004) nothing and no WeChat.
     */
    WalletRoutes(Backend backend) {
        this.backend = backend;
        Backend.Company partner = backend.companies.get("c2");
        Backend.Employee referrer = backend.employees.get(1);
        LocalDate today = LocalDate.now();
        earnings.add(new Earning(partner, referrer, "孙丽", "1200", "120", "180", "30", today.atTime(10, 0), true));
        earnings.add(new Earning(partner, referrer, "周杰", "600", "60", "88", "6", today.atTime(11, 30), true));
        earnings.add(new Earning(partner, referrer, "赵敏", "300", "30", "45", "9", today.atTime(15, 0), false));
        for (Backend.Employee employee : backend.employees) {
            Account account = accountOf(employee);
            for (Earning earning : earnings) {
                if (earning.settled) {
                    account.balance = account.balance.add(share(employee, earning));
                }
            }
        }
        accountOf(backend.employees.get(0)).wxBound = true;
        accountOf(referrer).wxBound = true;
    }

    void register(StandInServer server) {
        server.route("POST", "account/v2/getAccountInfo", this::accountInfo);
        server.route("POST", "account/v2/listEarnings", request -> earnings(request, true));
        server.route("POST", "account/v2/listExpectEarnings", request -> earnings(request, false));
        server.route("POST", "account/v2/getWithdrawList", this::withdrawList);
        server.route("POST", "account/v2/accountWithdraw", this::withdraw);
        server.route("POST", "auths/v2/wxBindRelation", this::bindWechat);
    }

    public Account accountOf(Backend.Employee employee) {
        return accounts.computeIfAbsent(employee, e -> new Account("a" + (accounts.size() + 1), e));
    }

    private static boolean isOwner(Backend.Employee employee) {
        return "店主".equals(employee.positionName);
    }

    /** What an earning brings the employee: the owner's share to the referring shop's owner, the employee's share to the referrer. */
    private static BigDecimal share(Backend.Employee employee, Earning earning) {
        BigDecimal share = BigDecimal.ZERO;
        if (isOwner(employee) && earning.referrer.shop == employee.shop) {
            share = share.add(earning.masterAmount);
        }
        if (earning.referrer == employee) {
            share = share.add(earning.employeeAmount);
        }
        return share;
    }

    private Object accountInfo(Request request) {
        Backend.Employee user = backend.session(request);
        Account account = accountOf(user);
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal expected = BigDecimal.ZERO;
        for (Earning earning : earnings) {
            if (earning.settled) {
                total = total.add(share(user, earning));
            } else {
                expected = expected.add(share(user, earning));
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("id", account.id);
        val.put("bsmUserId", user.userId);
        val.put("bsmUserName", user.name);
        val.put("bsmUserCompanyId", user.shop.company.id);
        val.put("bsmUserCompanyAddress", user.shop.address);
        val.put("bsmUserUrl", backend.users.portraitUrl(user));
        val.put("bsmUserHrPosition", user.positionName);
        val.put("accountBalance", money(account.balance));
        val.put("totalEarnings", money(total));
        val.put("expectEarnings", money(expected));
        val.put("wxBindStatus", account.wxBound ? "1" : "0");
        return val;
    }

    /** The user's settled earnings of one month ("settleTime": yyyy-MM), or the expected ones, grouped by partner shop. */
    private Object earnings(Request request, boolean settled) {
        Backend.Employee user = backend.session(request);
        String month = request.param("settleTime");
        Map<Backend.Company, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Earning earning : earnings) {
            if (earning.settled != settled || share(user, earning).signum() == 0
                    || settled && !earning.settleTime.format(DateTimeFormatter.ofPattern("yyyy-MM")).equals(month)) {
                continue;
            }
            Map<String, Object> group = groups.computeIfAbsent(earning.partner, partner -> {
                Map<String, Object> row = new LinkedHashMap<>();
                if (settled) {
                    // The expected list's model reads a group's companyId as a number, which this stand-in's ids are
                    // not; the app does not show it.
                    row.put("companyId", partner.id);
                }
                row.put("shopName", partner.shops.get(0).name);
                row.put("shopEarningsAmount", BigDecimal.ZERO);
                row.put("masterEarningsAmount", BigDecimal.ZERO);
                row.put("employeeEarningsAmount", BigDecimal.ZERO);
                row.put("earningsItems", new ArrayList<Map<String, Object>>());
                return row;
            });
            group.merge("shopEarningsAmount", earning.shopAmount, (a, b) -> ((BigDecimal) a).add((BigDecimal) b));
            group.merge("masterEarningsAmount", earning.masterAmount, (a, b) -> ((BigDecimal) a).add((BigDecimal) b));
            group.merge("employeeEarningsAmount", earning.employeeAmount, (a, b) -> ((BigDecimal) a).add((BigDecimal) b));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("settleTime", String.valueOf(Backend.millis(earning.settleTime)));
            item.put("customerName", earning.customerName);
            item.put("payAmount", money(earning.payAmount));
            item.put("referenceName", earning.referrer.enName);
            item.put("referenceEnName", earning.referrer.enName);
            item.put("shopEarningsAmount", money(earning.shopAmount));
            item.put("masterEarningsAmount", money(earning.masterAmount));
            item.put("employeeEarningsAmount", money(earning.employeeAmount));
            item.put("companyId", earning.partner.id);
            item.put("shopName", earning.partner.shops.get(0).name);
            ((List<Map<String, Object>>) group.get("earningsItems")).add(item);
        }
        List<Object> val = new ArrayList<>();
        for (Map<String, Object> group : groups.values()) {
            for (String amount : new String[]{"shopEarningsAmount", "masterEarningsAmount", "employeeEarningsAmount"}) {
                group.put(amount, money((BigDecimal) group.get(amount)));
            }
            val.add(group);
        }
        return val;
    }

    private Account ownAccount(Request request) {
        Account account = accountOf(backend.session(request));
        if (!account.id.equals(request.param("accountId"))) {
            throw new Refusal("14001", "账户不存在");
        }
        return account;
    }

    /** The account's withdrawals, newest first, a page ("pidx" from 1) of "psz". */
    private Object withdrawList(Request request) {
        Account account = ownAccount(request);
        int size = Integer.parseInt(request.param("psz"));
        int from = (Integer.parseInt(request.param("pidx")) - 1) * size;
        List<Object> val = new ArrayList<>();
        for (int i = account.withdrawals.size() - 1 - from; i >= 0 && val.size() < size; i--) {
            Withdrawal withdrawal = account.withdrawals.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", withdrawal.id);
            row.put("amAccountId", account.id);
            row.put("inTime", String.valueOf(Backend.millis(withdrawal.time)));
            row.put("changeType", "1");
            row.put("changeFee", money(withdrawal.fee));
            row.put("oldAccountBalance", money(withdrawal.oldBalance));
            row.put("newAccountBalance", money(withdrawal.newBalance));
            row.put("withdrawTochanel", "微信");
            row.put("deleteYn", "0");
            val.add(row);
        }
        return val;
    }

    /** Withdraws "drawWithFee" to the bound WeChat: at least 100 and no more than the balance. */
    private Object withdraw(Request request) {
        Account account = ownAccount(request);
        BigDecimal fee = new BigDecimal(request.param("drawWithFee"));
        if (!account.wxBound) {
            throw new Refusal("14002", "请先绑定微信");
        }
        if (fee.compareTo(MINIMUM) < 0) {
            throw new Refusal("14003", "钱包余额不足100元，无法提现");
        }
        if (fee.compareTo(account.balance) > 0) {
            throw new Refusal("14004", "提现金额超过钱包余额");
        }
        BigDecimal old = account.balance;
        account.balance = old.subtract(fee);
        account.withdrawals.add(new Withdrawal("w" + nextWithdrawal++, LocalDateTime.now(), fee, old, account.balance));
        return new ArrayList<>();
    }

    /** Binds ("bind" 1) or unbinds (0) the user's WeChat, on the SMS code sent to the phone typed. */
    private Object bindWechat(Request request) {
        Account account = accountOf(backend.session(request));
        backend.users.code(request.param("codeToken"), request.param("CellPhone"), request.param("SmsCode")).spent = true;
        account.wxBound = "1".equals(request.param("bind"));
        return new ArrayList<>();
    }
}
