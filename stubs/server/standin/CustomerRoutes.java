/*
 * Stand-in server, written for this project: the endpoints of customers, on Backend's in-memory state.
 * A customer's visits are the settled orders naming them (OrderRoutes), their cards the customers' cards (CardRoutes).
 */
package standin;

import static standin.Backend.money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class CustomerRoutes {

    private final Backend backend;
    public final List<Customer> customers = new ArrayList<>();
    /** The cards and settled orders of the seed, handed to CardRoutes and OrderRoutes once they exist (register). */
    private final List<Order> seedOrders = new ArrayList<>();
    private int nextId = 101;

    /**
     * Seed of 星河美发总店 (a hair salon: 优质 = visits every 2 weeks, 静止 = no visit for a month): 赵敏 came today
     * (the seed's 洗剪吹 bill of today, register), 10 and 17 days ago and holds a stored-value card (优质), 孙丽 came
     * 10 days ago once (neither), 周杰 last came 50 days ago (静止, starred), Amy never came and was added 3 months
     * ago (静止).
     */
    CustomerRoutes(Backend backend) {
        this.backend = backend;
        Backend.Shop shop = backend.shops.get("s1");
        Customer zhao = add(shop, "赵敏", "13900000001", "0", 90);
        zhao.birthYear = "1992";
        zhao.birthMonth = "6";
        zhao.birthDay = "18";
        Customer sun = add(shop, "孙丽", "13900000002", "0", 40);
        Customer zhou = add(shop, "周杰", "13900000003", "1", 200);
        zhou.starYn = "1";
        add(shop, "Amy", "13900000004", "0", 90);
        Backend.Item cut = backend.items.get("i1");
        Backend.Item perm = backend.items.get("i3");
        seedOrder(zhao, cut, 10);
        seedOrder(zhao, perm, 17);
        seedOrder(sun, cut, 10);
        seedOrder(zhou, perm, 50);
    }

    private Customer add(Backend.Shop shop, String name, String phone, String gender, int daysAgo) {
        Customer customer = new Customer("cu" + nextId++, shop, name, phone, gender);
        customer.created = LocalDate.now().minusDays(daysAgo);
        customers.add(customer);
        return customer;
    }

    private void seedOrder(Customer customer, Backend.Item item, int daysAgo) {
        Order order = new Order("o-seed-" + (seedOrders.size() + 1), customer.shop);
        order.customer = customer;
        order.created = LocalDateTime.now().minusDays(daysAgo).withHour(14);
        order.settled = order.created.plusHours(1);
        order.status = "1";
        order.seqCode = order.created.toLocalDate().format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", 900 + seedOrders.size());
        Order.Line line = new Order.Line(order.id + "-1");
        line.item = item;
        line.amount = item.price;
        line.staff.add(backend.employees.get(1));
        order.lines.add(line);
        order.payments.add(new Order.Payment("1", null, item.price));
        seedOrders.add(order);
    }

    void register(StandInServer server) {
        // 赵敏 holds the shop's stored-value card (the cards module's seed).
        Customer zhao = customers.get(0);
        CustomerCard card = new CustomerCard("cc-seed-1", zhao, backend.cards.typesOf(zhao.shop, "1").get(0));
        card.cardNo = "VIP0001";
        card.balance = new BigDecimal("640");
        card.created = LocalDate.now().minusDays(60);
        backend.cards.customerCards.put(card.id, card);
        seedOrders.forEach(order -> backend.orders.orders.put(order.id, order));
        for (Order order : backend.orders.orders.values()) {
            if (order.shop == zhao.shop && order.customer == null && order.settled != null && order.settled.toLocalDate().equals(LocalDate.now())
                    && order.lines.get(0).item == backend.items.get("i1")) {
                order.customer = zhao;
            }
        }
        server.route("GET", "crm/v2/customer", this::list);
        server.route("GET", "crm/v2/customerCardExcellent", request -> listOf(request, "HIGH"));
        server.route("GET", "crm/v2/customerCardStillCrmCustomer", request -> listOf(request, "STILL"));
        server.route("POST", "crm/v2/customer", this::addCustomer);
        server.route("PUT", "crm/v2/customer", this::modify);
        server.route("GET", "crm/v2/customerCard", this::detail);
        server.route("GET", "crm/v2/selectSaleOrderCustomerById", this::ordersOf);
    }

    /** The customers of the user's shop: all of them, the starred (StarYn=1) or those whose name or phone holds q. */
    private Object list(Request request) {
        String q = request.param("q").trim();
        if (request.params.has("q") && q.isEmpty()) {
            throw new Refusal("15001", "请输入搜索内容");
        }
        return listOf(request, "1".equals(request.param("StarYn")) ? "STAR" : q.isEmpty() ? "ALL" : "q:" + q);
    }

    private Object listOf(Request request, String kind) {
        Backend.Shop shop = backend.session(request).shop;
        boolean hair = "美发".equals(shop.company.businessType);
        LocalDate today = LocalDate.now();
        List<Map<String, Object>> rows = new ArrayList<>();
        int count = 0;
        for (Customer customer : customers) {
            if (customer.shop != shop) {
                continue;
            }
            count++;
            List<LocalDate> visits = new ArrayList<>(visits(customer));
            boolean shown;
            if ("STAR".equals(kind)) {
                shown = "1".equals(customer.starYn);
            } else if ("HIGH".equals(kind)) {
                // Comes regularly: at least two visits, none of the gaps (nor the time since the last) over the period.
                int days = hair ? 14 : 35;
                shown = visits.size() >= 2 && !visits.get(visits.size() - 1).isBefore(today.minusDays(days));
                for (int i = 1; shown && i < visits.size(); i++) {
                    shown = !visits.get(i - 1).isBefore(visits.get(i).minusDays(days));
                }
            } else if ("STILL".equals(kind)) {
                // Not come for the period (a month for a hair salon, three months otherwise), counted from the
                // last visit or, for one who never came, from when they were added.
                LocalDate last = visits.isEmpty() ? customer.created : visits.get(visits.size() - 1);
                shown = last.isBefore(hair ? today.minusMonths(1) : today.minusMonths(3));
            } else if (kind.startsWith("q:")) {
                String q = kind.substring(2);
                shown = customer.name.contains(q) || customer.cellPhone.contains(q);
            } else {
                shown = true;
            }
            if (shown) {
                rows.add(row(customer));
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("count", count);
        val.put("kcmUserCount", 0);
        val.put("customer", rows);
        List<Object> list = new ArrayList<>();
        list.add(val);
        return list;
    }

    private Map<String, Object> row(Customer customer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", customer.id);
        row.put("companyuniquecode", customer.code);
        row.put("name", customer.name);
        row.put("cellphone", customer.cellPhone);
        row.put("gener", customer.gender);
        row.put("birthYear", customer.birthYear);
        row.put("birthMonth", customer.birthMonth);
        row.put("birthDay", customer.birthDay);
        row.put("staryn", customer.starYn);
        row.put("cardCnt", cards(customer).size());
        row.put("kcmUserType", "0");
        row.put("constellation", "");
        return row;
    }

    /** The days a customer came: their settled orders, in order. */
    public TreeSet<LocalDate> visits(Customer customer) {
        TreeSet<LocalDate> days = new TreeSet<>();
        for (Order order : backend.orders.orders.values()) {
            if (order.customer == customer && "1".equals(order.status)) {
                days.add((order.settled != null ? order.settled : order.created).toLocalDate());
            }
        }
        return days;
    }

    /** What a customer spent: the lines of their settled orders. */
    public BigDecimal spent(Customer customer) {
        BigDecimal total = BigDecimal.ZERO;
        for (Order order : backend.orders.orders.values()) {
            if (order.customer == customer && "1".equals(order.status)) {
                for (Order.Line line : order.lines) {
                    total = total.add(line.amount == null ? BigDecimal.ZERO : line.amount);
                }
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** A customer's cards that are not void. */
    public List<CustomerCard> cards(Customer customer) {
        List<CustomerCard> list = new ArrayList<>();
        for (CustomerCard card : backend.cards.customerCards.values()) {
            if (card.customer == customer && !card.voided) {
                list.add(card);
            }
        }
        return list;
    }

    /** A customer of the user's shop by id; refused when there is none. */
    public Customer find(Request request, String id) {
        Backend.Shop shop = backend.session(request).shop;
        for (Customer customer : customers) {
            if (customer.id.equals(id) && customer.shop == shop) {
                return customer;
            }
        }
        throw new Refusal("15002", "顾客不存在");
    }

    /** Checks the form the add and modify screens send, as the app does, and that the phone is not another's. */
    private void check(Request request, Backend.Shop shop, Customer self) {
        String name = request.param("Name").trim();
        String phone = request.param("CellPhone").trim();
        if (name.isEmpty()) {
            throw new Refusal("15003", "姓名不能为空");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("15004", "错误的手机号，请确认手机号信息");
        }
        if (!request.param("Gener").matches("[01]")) {
            throw new Refusal("15005", "请选择性别");
        }
        for (Customer other : customers) {
            if (other != self && other.shop == shop && other.cellPhone.equals(phone)) {
                throw new Refusal("15006", "该手机号已被顾客" + other.name + "使用");
            }
        }
    }

    private void fill(Customer customer, Request request) {
        customer.name = request.param("Name").trim();
        customer.cellPhone = request.param("CellPhone").trim();
        customer.gender = request.param("Gener");
        customer.birthYear = request.param("BirthYear");
        customer.birthMonth = request.param("BirthMonth");
        customer.birthDay = request.param("BirthDay");
    }

    /** Adds a customer to the user's shop; with OmSaleID the open order of that id gets them as its customer. */
    private Object addCustomer(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        check(request, shop, null);
        Order order = null;
        String saleId = request.param("OmSaleID");
        if (!saleId.isEmpty()) {
            for (Order candidate : backend.orders.orders.values()) {
                if (candidate.id.equals(saleId) && candidate.shop == shop) {
                    order = candidate;
                }
            }
            if (order == null) {
                throw new Refusal("15007", "订单不存在");
            }
        }
        Customer customer = new Customer("cu" + nextId++, shop, "", "", "");
        fill(customer, request);
        customer.starYn = "1".equals(request.param("StarYn")) ? "1" : "0";
        customers.add(customer);
        if (order != null) {
            order.customer = customer;
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", customer.id);
        row.put("companyuniquecode", customer.code);
        row.put("name", customer.name);
        row.put("cellphone", customer.cellPhone);
        row.put("gender", customer.gender);
        row.put("birthyear", customer.birthYear);
        row.put("birthmonth", customer.birthMonth);
        row.put("birthday", customer.birthDay);
        row.put("staryn", customer.starYn);
        row.put("amount", "0.00");
        row.put("jcCardCount", "0");
        row.put("remark", request.param("Remark"));
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** Changes a customer of the user's shop (the list's star toggle sends the same form with StarYn flipped). */
    private Object modify(Request request) {
        Customer customer = find(request, request.param("ID"));
        check(request, customer.shop, customer);
        fill(customer, request);
        String star = request.param("StarYn");
        if (!star.isEmpty()) {
            customer.starYn = "1".equals(star) ? "1" : "0";
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", customer.id);
        row.put("staryn", customer.starYn);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** A customer with their last visit (epoch ms, 0 for none), what they spent and their cards. */
    private Object detail(Request request) {
        Customer customer = find(request, request.param("ID"));
        TreeSet<LocalDate> visits = visits(customer);
        List<Map<String, Object>> cardRows = new ArrayList<>();
        for (CustomerCard card : cards(customer)) {
            CardType type = card.type;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("customerCardId", card.id);
            row.put("memberCardNumber", "");
            row.put("cardId", type.id);
            row.put("cardName", type.name);
            row.put("cardType", type.cardType);
            row.put("cardPrice", money(type.price));
            row.put("discountrate", type.discount.toPlainString());
            row.put("cardMonth", String.valueOf(type.months));
            row.put("balancecardamount", money(card.balance.subtract(card.gift)));
            row.put("balancegiftamount", money(card.gift));
            row.put("balancecardcount", String.valueOf(card.remaining));
            row.put("balancegiftcount", "0");
            row.put("cardcount", String.valueOf(type.count));
            row.put("giftcount", "0");
            row.put("itemId", type.item == null ? "" : type.item.id);
            row.put("itemName", type.item == null ? "" : type.item.name);
            // A card without a time limit ends on 9999-12-31, which the app shows as 永久.
            row.put("fixEnddate", type.months == 0 ? 253402185600000L : epochMillis(card.created.plusMonths(type.months)));
            row.put("companyuniquecode", card.cardNo);
            row.put("buyPrice", money(type.price));
            row.put("vipId", "");
            row.put("vipSep", "");
            row.put("ifDisplayDelete", "1");
            cardRows.add(row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("id", customer.id);
        val.put("companyuniquecode", customer.code);
        val.put("name", customer.name);
        val.put("cellphone", customer.cellPhone);
        val.put("gener", customer.gender);
        val.put("birthyear", customer.birthYear);
        val.put("birthmonth", customer.birthMonth);
        val.put("birthday", customer.birthDay);
        val.put("staryn", customer.starYn);
        val.put("constellation", "");
        val.put("remark", "");
        val.put("siCompanyId", customer.shop.company.id);
        val.put("lastdate", visits.isEmpty() ? 0L : epochMillis(visits.last()));
        val.put("amount", spent(customer).toPlainString());
        val.put("cardSum", String.valueOf(cardRows.size()));
        val.put("CardList", cardRows);
        List<Object> list = new ArrayList<>();
        list.add(val);
        return list;
    }

    /** A customer's settled and void orders settled from saleDateO to saleDateC (yyyy-MM-dd, both included), newest first. */
    private Object ordersOf(Request request) {
        Customer customer = find(request, request.param("customerId"));
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(request.param("saleDateO"));
            to = LocalDate.parse(request.param("saleDateC"));
        } catch (DateTimeParseException e) {
            throw new Refusal("15008", "日期格式不正确");
        }
        List<Order> found = new ArrayList<>();
        for (Order order : backend.orders.orders.values()) {
            if (order.customer == customer && order.settled != null && !"0".equals(order.status)
                    && !order.settled.toLocalDate().isBefore(from) && !order.settled.toLocalDate().isAfter(to)) {
                found.add(order);
            }
        }
        found.sort((a, b) -> b.settled.compareTo(a.settled));
        List<Object> val = new ArrayList<>();
        for (Order order : found) {
            List<Object> items = new ArrayList<>();
            for (Order.Line line : order.lines) {
                List<Object> staff = new ArrayList<>();
                for (Backend.Employee employee : line.staff) {
                    Map<String, Object> person = new LinkedHashMap<>();
                    person.put("hrEmployeeId", employee.id);
                    person.put("hrEmployeeEmpcode", employee.id);
                    person.put("hrEmployeeEmpname", employee.enName);
                    person.put("hrEmployeeGender", employee.gender);
                    person.put("hrPositionName", employee.positionName);
                    staff.add(person);
                }
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("srItemCompanyUniqueCode", line.item != null ? line.item.name : line.card != null ? line.card.name : "");
                item.put("itemSize", String.valueOf(line.count));
                item.put("ServiceEmployeeList", staff);
                items.add(item);
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("saleOrderId", order.id);
            row.put("seqCode", order.seqCode);
            row.put("settleYn", order.status);
            row.put("customerId", customer.id);
            row.put("customerCompanyuniquecode", customer.code);
            row.put("saleOrderItemList", items);
            val.add(row);
        }
        return val;
    }

    static long epochMillis(LocalDate day) {
        return day.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
