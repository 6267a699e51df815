/*
 * Stand-in server, written for this project: the endpoints of reports, wages, performance and salary,
 * on Backend's in-memory state. Every figure is summed from the shops' settled orders (OrderRoutes): a line's
 * amount counts as performance for its serving staff, shared equally; a line of a card counts as a card sale;
 * payments by card count as card consumption. Rewards and deductions and the basic salaries are stored here.
 */
package standin;

import static standin.Backend.money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class ReportRoutes {

    /** A reward (rewardType 1) or deduction (2) of an employee on a day, with its remark. */
    public static final class Reward {
        public final Backend.Employee employee;
        public final LocalDate day;
        public final int type;
        public final BigDecimal amount;
        public final String remark;

        Reward(Backend.Employee employee, LocalDate day, int type, BigDecimal amount, String remark) {
            this.employee = employee;
            this.day = day;
            this.type = type;
            this.amount = amount;
            this.remark = remark;
        }
    }

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    private static final ZoneId ZONE = ZoneId.systemDefault();

    private final Backend backend;
    public final List<Reward> rewards = new ArrayList<>();

    ReportRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
        server.route("POST", "report/v2/businessAnalysisReport", this::businessReport);
        server.route("POST", "report/v2/customerReport", this::customerReport);
        server.route("POST", "report/v2/employeeAnalysisReport", this::employeeReport);
        server.route("POST", "report/v2/cardReport", this::cardReport);
        server.route("POST", "report/v2/employeePersonReport", this::personReport);
        server.route("GET", "report/v2/employeePerformanceList", this::performanceList);
        server.route("GET", "report/v2/employeePerformanceDetail", this::performanceDetail);
        server.route("GET", "salary/v2/getSalaryDetailList", this::salaryMonths);
        server.route("GET", "salary/v2/getEmployeeWageList", this::wageList);
        server.route("GET", "salary/v2/getEmployeeWageDetail", this::wageDetail);
        server.route("POST", "salary/v2/setBasicSalary", this::setBasicSalary);
        server.route("GET", "salary/v2/getShopSalary", this::shopSalary);
        server.route("GET", "salary/v2/getPersonSalary", this::personSalary);
        server.route("GET", "salary/v2/getPersonSalaryDetail", this::personSalaryDetail);
        server.route("GET", "salary/v2/getRewardInfo", this::rewardInfo);
        server.route("POST", "salary/v2/insertRewardInfo", this::saveReward);
    }

    // ------------------------------------------------------------------ what the figures are summed from

    /** The settled orders of a shop settled in [from, to). */
    List<Order> settled(Backend.Shop shop, LocalDateTime from, LocalDateTime to) {
        List<Order> list = new ArrayList<>();
        for (Order order : backend.orders.orders.values()) {
            if (order.shop == shop && "1".equals(order.status) && order.settled != null
                    && !order.settled.isBefore(from) && order.settled.isBefore(to)) {
                list.add(order);
            }
        }
        return list;
    }

    private List<Order> settled(Backend.Shop shop, YearMonth month) {
        return settled(shop, month.atDay(1).atStartOfDay(), month.plusMonths(1).atDay(1).atStartOfDay());
    }

    /** An employee's performance on a line: as settling recorded it, else the amount split among its staff. */
    private static BigDecimal share(Order.Line line, Backend.Employee employee) {
        if (!line.staff.contains(employee) || line.amount == null) {
            return BigDecimal.ZERO;
        }
        BigDecimal recorded = line.performance.get(employee);
        return recorded != null ? recorded : line.amount.divide(BigDecimal.valueOf(line.staff.size()), 2, RoundingMode.HALF_UP);
    }

    /** The commission an employee earned on a line, as settling recorded it. */
    private BigDecimal commission(Order.Line line, Backend.Employee employee) {
        return line.commission.getOrDefault(employee, BigDecimal.ZERO);
    }

    /** The system's kind of a payment: 1 a card, 2-5 cash-like (cash, bank card, WeChat, Alipay, as OrderRoutes.PAY_METHODS), 6 free. */
    private String systemIdOf(Order.Payment payment) {
        if (payment.card != null) {
            return "1";
        }
        for (CardRoutes.PaymentMethod method : backend.cards.paymentMethods) {
            if (method.id.equals(payment.methodId)) {
                return method.systemId;
            }
        }
        return payment.methodId;
    }

    private static LocalDateTime at(String millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(Long.parseLong(millis)), ZONE);
    }


    /** The range a report asks for; refused when it is missing or runs backwards. */
    private static LocalDateTime[] range(Request request) {
        try {
            LocalDateTime from = at(request.param("dateFrom"));
            LocalDateTime to = at(request.param("dateTo"));
            if (to.isBefore(from)) {
                throw new Refusal("21001", "结束时间不能早于开始时间");
            }
            return new LocalDateTime[]{from, to.plusNanos(1)};
        } catch (NumberFormatException e) {
            throw new Refusal("21002", "请选择查询时间");
        }
    }

    /** A month sent as yyyyMM; the current month when none is sent. */
    private static YearMonth month(String value) {
        try {
            return value.isEmpty() ? YearMonth.now() : YearMonth.parse(value.replace("-", ""), MONTH);
        } catch (RuntimeException e) {
            throw new Refusal("21003", "无效的月份");
        }
    }

    private Backend.Employee employee(Backend.Shop shop, String id) {
        for (Backend.Employee employee : backend.employees) {
            if (employee.id.equals(id) && employee.shop == shop) {
                return employee;
            }
        }
        throw new Refusal("21004", "员工不存在");
    }

    private List<Backend.Employee> staffOf(Backend.Shop shop) {
        List<Backend.Employee> list = new ArrayList<>();
        for (Backend.Employee employee : backend.employees) {
            if (employee.shop == shop) {
                list.add(employee);
            }
        }
        return list;
    }

    /** Who may see the shop's figures: the owner and the manager. */
    private static void requireManager(Backend.Employee user) {
        if (!"店主".equals(user.positionName) && !"店长".equals(user.positionName)) {
            throw new Refusal("21005", "您没有查看该报表的权限");
        }
    }

    // ------------------------------------------------------------------ reports

    /** 营业分析: turnover, card consumption, the split by payment method and the turnover of each day. */
    private Object businessReport(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        LocalDateTime[] range = range(request);
        Map<String, BigDecimal> bySystem = new LinkedHashMap<>();
        Map<LocalDate, BigDecimal> byDay = new LinkedHashMap<>();
        BigDecimal all = BigDecimal.ZERO;
        BigDecimal card = BigDecimal.ZERO;
        for (Order order : settled(user.shop, range[0], range[1])) {
            for (Order.Payment payment : order.payments) {
                String system = systemIdOf(payment);
                bySystem.merge(system, payment.amount, BigDecimal::add);
                all = all.add(payment.amount);
                if (payment.card != null) {
                    card = card.add(payment.amount);
                }
            }
        }
        // The month's trend (the chart places a row by its day, the last one as today's): each day from the month's first
        // to the range's last, today at the latest.
        for (Order order : settled(user.shop, range[0].toLocalDate().withDayOfMonth(1).atStartOfDay(), range[1])) {
            for (Order.Payment payment : order.payments) {
                byDay.merge(order.settled.toLocalDate(), payment.amount, BigDecimal::add);
            }
        }
        List<Map<String, Object>> amountList = trend(range, byDay, "amount");
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("allAmount", money(all));
        val.put("allCardAmount", money(card));
        val.put("allCashAmount", money(bySystem.getOrDefault("2", BigDecimal.ZERO)));
        val.put("allBankCardAmount", money(bySystem.getOrDefault("3", BigDecimal.ZERO)));
        val.put("allWechatAmount", money(bySystem.getOrDefault("4", BigDecimal.ZERO)));
        val.put("allAlipayAmount", money(bySystem.getOrDefault("5", BigDecimal.ZERO)));
        val.put("allOwnerChangedPrice", money(bySystem.getOrDefault("6", BigDecimal.ZERO)));
        val.put("amountList", amountList);
        return val;
    }

    /** 顾客分析: customers served per day of the range, new members (a first card bought) and men and women. */
    private Object customerReport(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        LocalDateTime[] range = range(request);
        return customerFigures(settled(user.shop, range[0], range[1]), null, range);
    }

    /**
     * A month's trend as the charts read it (a row's place is its day): a row a day from the range's month's first day to
     * its last, today at the latest, with the day's amount under each of the names.
     */
    private static List<Map<String, Object>> trend(LocalDateTime[] range, Map<LocalDate, BigDecimal> byDay, String... names) {
        List<Map<String, Object>> rows = new ArrayList<>();
        LocalDate last = range[1].minusNanos(1).toLocalDate();
        if (last.isAfter(LocalDate.now())) {
            last = LocalDate.now();
        }
        for (LocalDate day = range[0].toLocalDate().withDayOfMonth(1); !day.isAfter(last); day = day.plusDays(1)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("settleTime", Backend.millis(day.atStartOfDay()));
            for (String name : names) {
                row.put(name, byDay.getOrDefault(day, BigDecimal.ZERO));
            }
            rows.add(row);
        }
        return rows;
    }

    private Map<String, Object> customerFigures(List<Order> orders, Backend.Employee employee, LocalDateTime[] range) {
        Map<LocalDate, Set<Object>> customersByDay = new LinkedHashMap<>();
        Map<LocalDate, Set<Object>> membersByDay = new LinkedHashMap<>();
        Map<LocalDate, Set<Object>> newByDay = new LinkedHashMap<>();
        Set<Object> all = new LinkedHashSet<>();
        Set<Object> members = new LinkedHashSet<>();
        Set<Object> newMembers = new LinkedHashSet<>();
        int men = 0;
        int women = 0;
        int bulk = 0;
        for (Order order : orders) {
            boolean served = employee == null;
            boolean cardSale = false;
            for (Order.Line line : order.lines) {
                served |= line.staff.contains(employee);
                cardSale |= line.card != null;
            }
            if (!served) {
                continue;
            }
            LocalDate day = order.settled.toLocalDate();
            Object who = order.customer == null ? order : order.customer;
            customersByDay.computeIfAbsent(day, d -> new LinkedHashSet<>()).add(who);
            if (order.customer == null) {
                bulk++;
            } else if (all.add(who)) {
                if ("1".equals(order.customer.gender)) {
                    men++;
                } else {
                    women++;
                }
            }
            boolean member = order.customer != null && hasCard(order.customer);
            if (member) {
                members.add(who);
                membersByDay.computeIfAbsent(day, d -> new LinkedHashSet<>()).add(who);
            }
            if (cardSale && order.customer != null) {
                newMembers.add(who);
                newByDay.computeIfAbsent(day, d -> new LinkedHashSet<>()).add(who);
            }
        }
        List<Map<String, Object>> statistics = new ArrayList<>();
        // The charts draw a row a day from the month's first day (a row's place is its day): every day up to the range's last.
        LocalDate last = range[1].minusNanos(1).toLocalDate();
        for (LocalDate day = range[0].toLocalDate().withDayOfMonth(1); !day.isAfter(last); day = day.plusDays(1)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("settleTime", String.valueOf(Backend.millis(day.atStartOfDay())));
            row.put("totalCustomer", String.valueOf(customersByDay.getOrDefault(day, new LinkedHashSet<>()).size()));
            row.put("totalMember", String.valueOf(membersByDay.getOrDefault(day, new LinkedHashSet<>()).size()));
            row.put("newMember", String.valueOf(newByDay.getOrDefault(day, new LinkedHashSet<>()).size()));
            statistics.add(row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("allCustomer", String.valueOf(all.size() + bulk));
        val.put("allMember", String.valueOf(members.size()));
        val.put("allNewMember", String.valueOf(newMembers.size()));
        val.put("allMan", String.valueOf(men));
        val.put("allWoman", String.valueOf(women));
        val.put("allBulkGuest", String.valueOf(bulk));
        val.put("customerStatisticsList", statistics);
        return val;
    }

    private boolean hasCard(Customer customer) {
        for (CustomerCard card : backend.cards.customerCards.values()) {
            if (card.customer == customer && !card.voided) {
                return true;
            }
        }
        return false;
    }

    /** 员工分析: each employee's performance, split into items and cards, and the customers each served. */
    private Object employeeReport(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        LocalDateTime[] range = range(request);
        List<Order> orders = settled(user.shop, range[0], range[1]);
        List<Map<String, Object>> amounts = new ArrayList<>();
        List<Map<String, Object>> details = new ArrayList<>();
        List<Map<String, Object>> customers = new ArrayList<>();
        for (Backend.Employee employee : staffOf(user.shop)) {
            BigDecimal items = BigDecimal.ZERO;
            BigDecimal cards = BigDecimal.ZERO;
            Set<Object> served = new LinkedHashSet<>();
            for (Order order : orders) {
                for (Order.Line line : order.lines) {
                    BigDecimal share = share(line, employee);
                    if (line.card != null) {
                        cards = cards.add(share);
                    } else {
                        items = items.add(share);
                    }
                    if (line.staff.contains(employee)) {
                        served.add(order.customer == null ? order : order.customer);
                    }
                }
            }
            Map<String, Object> amount = new LinkedHashMap<>();
            amount.put("employeeName", employee.enName);
            amount.put("commisionAmount", money(items.add(cards)));
            amounts.add(amount);
            Map<String, Object> detail = new LinkedHashMap<>(amount);
            detail.put("cardCommisionAmount", money(cards));
            detail.put("itemCommisionAmount", money(items));
            details.add(detail);
            Map<String, Object> customer = new LinkedHashMap<>();
            customer.put("employeeName", employee.enName);
            customer.put("customerCount", String.valueOf(served.size()));
            customers.add(customer);
        }
        amounts.sort((a, b) -> new BigDecimal((String) b.get("commisionAmount")).compareTo(new BigDecimal((String) a.get("commisionAmount"))));
        customers.sort((a, b) -> Integer.parseInt((String) b.get("customerCount")) - Integer.parseInt((String) a.get("customerCount")));
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("amountList", amounts);
        val.put("amountDetailList", details);
        val.put("customerStatisticsList", customers);
        return val;
    }

    /** 卡项分析: what the cards paid and what they hold, and the cards sold in the range by kind. */
    private Object cardReport(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        LocalDateTime[] range = range(request);
        BigDecimal storedSpent = BigDecimal.ZERO;
        int countsSpent = 0;
        BigDecimal applied = BigDecimal.ZERO;
        BigDecimal charged = BigDecimal.ZERO;
        Map<CardType, BigDecimal[]> sold = new LinkedHashMap<>();
        for (Order order : settled(user.shop, range[0], range[1])) {
            for (Order.Payment payment : order.payments) {
                if (payment.card != null && "1".equals(payment.card.type.cardType)) {
                    storedSpent = storedSpent.add(payment.amount);
                } else if (payment.card != null) {
                    countsSpent++;
                }
            }
            for (Order.Line line : order.lines) {
                if (line.card == null) {
                    continue;
                }
                if (line.recharge) {
                    charged = charged.add(line.amount);
                } else {
                    applied = applied.add(line.amount);
                    BigDecimal[] kind = sold.computeIfAbsent(line.card, c -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO});
                    kind[0] = kind[0].add(BigDecimal.ONE);
                    kind[1] = kind[1].add(line.amount);
                }
            }
        }
        BigDecimal storedBalance = BigDecimal.ZERO;
        int countsLeft = 0;
        for (CustomerCard card : backend.cards.customerCards.values()) {
            if (card.type.shop == user.shop && !card.voided) {
                storedBalance = storedBalance.add(card.balance);
                countsLeft += card.remaining;
            }
        }
        List<Map<String, Object>> details = new ArrayList<>();
        for (Map.Entry<CardType, BigDecimal[]> kind : sold.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cardName", kind.getKey().name);
            row.put("cardCount", kind.getValue()[0].toPlainString());
            row.put("cardApplyAmount", money(kind.getValue()[1]));
            details.add(row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("prePayCardExpend", money(storedSpent));
        val.put("prePayCardBalance", money(storedBalance));
        val.put("coutingCardExpend", String.valueOf(countsSpent));
        val.put("countingCardBalance", String.valueOf(countsLeft));
        val.put("cardApplayAmount", money(applied));
        val.put("cardChargeAmount", money(charged));
        val.put("newCardTotalAmount", money(applied.add(charged)));
        val.put("newCardDetails", details);
        return val;
    }

    /** 个人报表: the user's own performance and commission per day and the customers they served. */
    private Object personReport(Request request) {
        Backend.Employee user = backend.session(request);
        LocalDateTime[] range = range(request);
        List<Order> orders = settled(user.shop, range[0], range[1]);
        Map<String, Object> val = customerFigures(orders, user, range);
        BigDecimal performance = BigDecimal.ZERO;
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal cards = BigDecimal.ZERO;
        for (Order order : orders) {
            for (Order.Line line : order.lines) {
                BigDecimal share = share(line, user);
                BigDecimal earned = commission(line, user);
                performance = performance.add(share);
                commission = commission.add(earned);
                if (line.card != null) {
                    cards = cards.add(share);
                }
            }
        }
        // The month's trend of the user's performance (commisionAmount, as the app names 业绩), a row a day from the
        // month's first to the range's last, today at the latest.
        Map<LocalDate, BigDecimal> byDay = new LinkedHashMap<>();
        for (Order order : settled(user.shop, range[0].toLocalDate().withDayOfMonth(1).atStartOfDay(), range[1])) {
            for (Order.Line line : order.lines) {
                byDay.merge(order.settled.toLocalDate(), share(line, user), BigDecimal::add);
            }
        }
        List<Map<String, Object>> amountList = trend(range, byDay, "amount", "commisionAmount");
        val.put("amountList", amountList);
        val.put("allCommisionAmount", money(performance));
        val.put("allBonusAmount", money(commission));
        val.put("allCardCommisionAmount", money(cards));
        val.put("allItemCommisionAmount", money(performance.subtract(cards)));
        return val;
    }

    // ------------------------------------------------------------------ performance and wages

    /** What an employee earned in a month: performance, commission, rewards less deductions, and the orders. */
    private final class Month {
        BigDecimal performance = BigDecimal.ZERO;
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal reward = BigDecimal.ZERO;
        final List<Map<String, Object>> orders = new ArrayList<>();
        final Backend.Employee employee;

        Month(Backend.Employee employee, YearMonth month) {
            this.employee = employee;
            for (Order order : settled(employee.shop, month)) {
                BigDecimal orderShare = BigDecimal.ZERO;
                BigDecimal orderCommission = BigDecimal.ZERO;
                for (Order.Line line : order.lines) {
                    orderShare = orderShare.add(share(line, employee));
                    orderCommission = orderCommission.add(commission(line, employee));
                }
                boolean served = false;
                for (Order.Line line : order.lines) {
                    served |= line.staff.contains(employee);
                }
                if (!served) {
                    continue;
                }
                performance = performance.add(orderShare);
                commission = commission.add(orderCommission);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("employeeId", employee.id);
                row.put("orderId", order.id);
                row.put("seqCode", order.id);
                row.put("commisionAmount", money(orderShare));
                row.put("bonusAmount", money(orderCommission));
                row.put("customerName", order.customer == null ? "散客" : order.customer.name);
                row.put("name", names(order));
                row.put("ifCancel", "0");
                row.put("settleTime", Backend.millis(order.settled));
                orders.add(row);
            }
            for (Reward each : rewards) {
                if (each.employee == employee && YearMonth.from(each.day).equals(month)) {
                    reward = each.type == 1 ? reward.add(each.amount) : reward.subtract(each.amount);
                }
            }
        }

        BigDecimal salary() {
            return new BigDecimal(employee.basicSalary).add(commission).add(reward);
        }
    }

    private static String names(Order order) {
        StringBuilder names = new StringBuilder();
        for (Order.Line line : order.lines) {
            names.append(names.length() == 0 ? "" : "、").append(line.card != null ? line.card.name : line.item.name);
        }
        return names.toString();
    }

    /** 我的业绩: the user's (or the given employee's) month: performance, commission, basic salary and orders. */
    private Object performanceList(Request request) {
        Backend.Employee user = backend.session(request);
        String id = request.param("EmployeeId");
        Month month = new Month(id.isEmpty() ? user : employee(user.shop, id), month(request.param("Date")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("commisionAmount", money(month.performance));
        row.put("bonusAmount", money(month.commission));
        row.put("basicSalary", month.employee.basicSalary);
        row.put("orderList", month.orders);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** One order of the performance list: its items and cards with the employee's share and commission. */
    private Object performanceDetail(Request request) {
        Backend.Employee user = backend.session(request);
        String id = request.param("EmployeeId");
        Backend.Employee employee = id.isEmpty() ? user : employee(user.shop, id);
        List<Object> val = new ArrayList<>();
        for (Order order : backend.orders.orders.values()) {
            if (order.id.equals(request.param("SaleOrderId")) && order.shop == user.shop) {
                for (Order.Line line : order.lines) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    if (line.card != null) {
                        row.put("cardCode", line.card.id);
                        row.put("cardName", line.card.name);
                        row.put("cardPrice", money(line.amount));
                    } else {
                        row.put("itemCode", line.item.id);
                        row.put("itemName", line.item.name);
                        row.put("itemPrice", money(line.amount));
                    }
                    row.put("commisionAmount", money(share(line, employee)));
                    row.put("bonusAmount", money(commission(line, employee)));
                    val.add(row);
                }
                return val;
            }
        }
        throw new Refusal("21006", "订单不存在");
    }

    /** 工资明细: the last six months with the shop's (or the given employee's) total salary of each. */
    private Object salaryMonths(Request request) {
        Backend.Employee user = backend.session(request);
        String id = request.param("EmployeeId");
        if (id.isEmpty()) {
            requireManager(user);
        }
        List<Backend.Employee> who = id.isEmpty() ? staffOf(user.shop) : List.of(employee(user.shop, id));
        List<Object> val = new ArrayList<>();
        for (int back = 0; back < 6; back++) {
            YearMonth month = YearMonth.now().minusMonths(back);
            BigDecimal total = BigDecimal.ZERO;
            for (Backend.Employee employee : who) {
                total = total.add(new Month(employee, month).salary());
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("date", month.toString());
            row.put("dateString", month.getYear() + "年" + month.getMonthValue() + "月");
            row.put("salary", money(total));
            val.add(row);
        }
        return val;
    }

    /** The employees' salaries of a month (or the given employee's). */
    private Object wageList(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        YearMonth month = month(request.param("Date"));
        String id = request.param("EmployeeId");
        List<Object> val = new ArrayList<>();
        for (Backend.Employee employee : id.isEmpty() ? staffOf(user.shop) : List.of(employee(user.shop, id))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", employee.id);
            row.put("empName", employee.enName);
            row.put("positionName", employee.positionName);
            row.put("gender", employee.gender);
            row.put("salary", money(new Month(employee, month).salary()));
            val.add(row);
        }
        return val;
    }

    /** One employee's salary of a month: basic salary, performance, commission and the orders. */
    private Object wageDetail(Request request) {
        Backend.Employee user = backend.session(request);
        Month month = new Month(employee(user.shop, request.param("EmployeeId")), month(request.param("Date")));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("empCode", month.employee.id);
        row.put("empName", month.employee.enName);
        row.put("gender", month.employee.gender);
        row.put("positionName", month.employee.positionName);
        row.put("basicSalary", month.employee.basicSalary);
        row.put("commisionAmount", money(month.performance));
        row.put("bonusAmount", money(month.commission));
        row.put("salary", money(month.salary()));
        row.put("orderList", month.orders);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** The owner sets an employee's basic salary: a number of at most 6 digits and 1 decimal. */
    private Object setBasicSalary(Request request) {
        Backend.Employee user = backend.session(request);
        if (!"店主".equals(user.positionName)) {
            throw new Refusal("21007", "只有店主可以设置基本工资");
        }
        Backend.Employee employee = employee(user.shop, request.param("EmployeeId"));
        String salary = request.param("BasicSalary");
        if (!salary.matches("\\d{1,6}(\\.\\d)?")) {
            throw new Refusal("21008", "基本工资仅支持数字输入最多6位整数，1位小数");
        }
        employee.basicSalary = salary;
        return new ArrayList<>();
    }

    // ------------------------------------------------------------------ salary

    private static YearMonth monthOf(Request request) {
        String time = request.param("settleTime");
        return time.isEmpty() ? YearMonth.now() : YearMonth.from(at(time));
    }

    private Map<String, Object> salaryRow(Month month) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("employeeId", month.employee.id);
        row.put("employeeName", month.employee.enName);
        row.put("positionName", month.employee.positionName);
        row.put("basicSalary", month.employee.basicSalary);
        row.put("monthlyCommisionAmount", money(month.performance));
        row.put("monthlyBonusAmount", money(month.commission));
        row.put("totalReward", money(month.reward));
        row.put("totalSalary", money(month.salary()));
        return row;
    }

    /** 薪资业绩: every employee's salary of the month and the shop's total. */
    private Object shopSalary(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        YearMonth month = monthOf(request);
        List<Object> employees = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Backend.Employee employee : staffOf(user.shop)) {
            Month earned = new Month(employee, month);
            employees.add(salaryRow(earned));
            total = total.add(earned.salary());
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("monthlyTotalSalary", money(total));
        val.put("employeeList", employees);
        return val;
    }

    /** One employee's salary of the month (the user's own when none is given). */
    private Object personSalary(Request request) {
        Backend.Employee user = backend.session(request);
        String id = request.param("employeeId");
        Month month = new Month(id.isEmpty() ? user : employee(user.shop, id), monthOf(request));
        Map<String, Object> val = salaryRow(month);
        val.put("serviceCommisionAmount", money(month.performance));
        val.put("serviceBonusAmount", money(month.commission));
        val.put("cardCommisionAmount", "0.00");
        val.put("cardBonusAmount", "0.00");
        return val;
    }

    /** One employee's orders of a day, with their performance and commission. */
    private Object personSalaryDetail(Request request) {
        Backend.Employee user = backend.session(request);
        String id = request.param("employeeId");
        Backend.Employee employee = id.isEmpty() ? user : employee(user.shop, id);
        LocalDate day = at(request.param("settleTime")).toLocalDate();
        Month month = new Month(employee, YearMonth.from(day));
        List<Map<String, Object>> details = new ArrayList<>();
        BigDecimal performance = BigDecimal.ZERO;
        BigDecimal commission = BigDecimal.ZERO;
        for (Map<String, Object> row : month.orders) {
            if (at(String.valueOf(row.get("settleTime"))).toLocalDate().equals(day)) {
                details.add(row);
                performance = performance.add(new BigDecimal((String) row.get("commisionAmount")));
                commission = commission.add(new BigDecimal((String) row.get("bonusAmount")));
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("daliyTotalCommisionAmount", money(performance));
        val.put("daliyTotalBonusAmount", money(commission));
        val.put("detailList", details);
        return val;
    }

    /** An employee's rewards and deductions of the month. */
    private Object rewardInfo(Request request) {
        Backend.Employee user = backend.session(request);
        Backend.Employee employee = employee(user.shop, request.param("employeeId"));
        YearMonth month = monthOf(request);
        List<Object> val = new ArrayList<>();
        for (Reward each : rewards) {
            if (each.employee == employee && YearMonth.from(each.day).equals(month)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("rewardTime", String.valueOf(Backend.millis(each.day.atStartOfDay())));
                row.put("rewardType", each.type);
                row.put("amount", money(each.amount));
                row.put("remark", each.remark);
                val.add(row);
            }
        }
        return val;
    }

    /** The owner or manager gives an employee a reward (rewardType 1) or a deduction (2) with a remark. */
    private Object saveReward(Request request) {
        Backend.Employee user = backend.session(request);
        requireManager(user);
        Backend.Employee employee = employee(user.shop, request.param("employeeId"));
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.param("amount"));
        } catch (NumberFormatException e) {
            throw new Refusal("21009", "请输入金额");
        }
        if (amount.signum() <= 0) {
            throw new Refusal("21009", "请输入金额");
        }
        String type = request.param("rewardType");
        if (!type.equals("1") && !type.equals("2")) {
            throw new Refusal("21010", "无效的奖惩类型");
        }
        rewards.add(new Reward(employee, at(request.param("settleTime")).toLocalDate(), Integer.parseInt(type), amount,
                request.param("remark")));
        return new ArrayList<>();
    }
}
