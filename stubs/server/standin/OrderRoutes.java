/*
 * Stand-in server, written for this project: the endpoints of bills, settling and orders, on Backend's in-memory state.
 */
package standin;

import static standin.Backend.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class OrderRoutes {

    /** The company's id of paying by a member's card (system method "1"); the other methods are CardRoutes'. */
    static final String CARD_METHOD = "pm0";

    private final Backend backend;
    /** Every shop's sale orders by id, oldest first. */
    public final Map<String, Order> orders = new LinkedHashMap<>();
    private int nextId = 1;

    OrderRoutes(Backend backend) {
        this.backend = backend;
        seed();
    }

    void register(StandInServer server) {
        server.route("POST", "sales/v2/saleOrderPackage", this::saveOrder);
        server.route("GET", "settling/v2/saleOrderList", this::openOrders);
        server.route("DELETE", "settling/v2/saleOrderPackage", this::deleteOrder);
        server.route("GET", "settling/v2/saleOrderInfoById", this::orderInfo);
        server.route("PUT", "settling/v2/updateOrderItemId", this::removeLine);
        server.route("PUT", "sales/v2/updateSaleOrder", this::setCustomer);
        server.route("POST", "settling/v2/updateSaleorderItemDetail", this::updateLine);
        server.route("GET", "settling/v2/getPaymentMethod", this::paymentMethods);
        server.route("GET", "settling/v2/getCardList", this::usableCards);
        server.route("POST", "settling/v2/settleAccounts", this::settle);
        server.route("POST", "settlingUpdateLog/v2/updateSettleAmount", this::changeAmount);
        server.route("GET", "crm/v2/selectSaleOrderCustomer", this::orderList);
        server.route("GET", "sales/v2/selectSaleOrderById", this::orderDetail);
        server.route("GET", "settling/v2/getServiceEmployeeIncludeVacation", this::serviceEmployees);
        server.route("PUT", "settling/v2/updateWaiter", this::changeWaiters);
        server.route("PUT", "sales/v2/updateByBonusAmount", this::changeBonus);
        server.route("PUT", "sales/v2/updateCommission", this::changeCommission);
        server.route("PUT", "sales/v2/invalidSaleOrder", this::voidOrder);
    }

    /**
     * This month's orders of shop s1 behind Backend's seeded sales (each settled in cash), and two open bills.
     */
    private void seed() {
        Backend.Shop shop = backend.shops.get("s1");
        LocalDate today = LocalDate.now();
        for (Backend.Sale sale : new ArrayList<>(backend.sales)) {
            if (sale.shop != shop) {
                continue;
            }
            Backend.Item item = null;
            for (Backend.Item candidate : backend.items.values()) {
                if (candidate.price.compareTo(sale.amount) == 0) {
                    item = candidate;
                }
            }
            Order order = newOrder(shop, sale.day.atTime(9, 0));
            Order.Line line = addLine(order, item, 1, sale.amount);
            line.staff.add(sale.employee);
            line.performance.put(sale.employee, sale.amount);
            line.commission.put(sale.employee, sale.amount.multiply(new BigDecimal("0.1")).setScale(2, RoundingMode.HALF_UP));
            line.companyPaymentMethodId = payMethod("2")[2];
            order.status = "1";
            order.settled = sale.day.equals(today) ? LocalDateTime.now().minusMinutes(1) : sale.day.atTime(18, 0);
            order.payments.add(new Order.Payment(payMethod("2")[2], null, sale.amount));
            order.sales.add(sale);
        }
        Order open = newOrder(shop, LocalDateTime.now().minusMinutes(30));
        addLine(open, backend.items.get("i5"), 1, backend.items.get("i5").price);
        // 赵敏, who holds the shop's stored-value card, waits to pay for a cut and a perm by 李娜.
        Order zhao = newOrder(shop, LocalDateTime.now().minusMinutes(10));
        zhao.customer = backend.customers.customers.get(0);
        for (String item : new String[]{"i1", "i3"}) {
            addLine(zhao, backend.items.get(item), 1, backend.items.get(item).price).staff.add(backend.employees.get(1));
        }
    }

    // ---- bills: open, list, delete ----

    /** Opens a bill with its items (or adds items to the open bill ID); answers the order's id. */
    private Object saveOrder(Request request) {
        Backend.Employee employee = backend.session(request);
        JsonArray items = array(request.params, "ItemList");
        if (items.size() == 0) {
            throw new Refusal("30001", "请添加项目");
        }
        Order order;
        if (request.param("ID").isEmpty()) {
            order = newOrder(employee.shop, LocalDateTime.now());
            String customerId = request.param("CrmCustomerID");
            if (!customerId.isEmpty()) {
                order.customer = customer(employee.shop, customerId);
            }
            order.bookingId = request.param("bk_shopservicebooking_ID");
        } else {
            order = openOrder(employee, request.param("ID"));
        }
        List<Backend.Employee> staff = new ArrayList<>();
        for (JsonElement element : array(request.params, "OmSaleorderServiceEmployee")) {
            staff.add(employee(employee.shop, string(element.getAsJsonObject(), "hr_employee_ID")));
        }
        for (JsonElement element : items) {
            JsonObject row = element.getAsJsonObject();
            Backend.Item item = backend.items.get(string(row, "sr_item_ID"));
            if (item == null) {
                throw new Refusal("30002", "项目不存在");
            }
            int count = count(string(row, "BuyCount"));
            Order.Line line = addLine(order, item, count, item.price.multiply(BigDecimal.valueOf(count)));
            line.staff.addAll(staff);
        }
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("id", order.id);
        List<Object> val = new ArrayList<>();
        val.add(saved);
        return val;
    }

    /** The shop's open bills, newest first, those whose customer, phone or number hold q. */
    private Object openOrders(Request request) {
        Backend.Employee employee = backend.session(request);
        String q = request.param("q").trim();
        List<Map<String, Object>> tbl = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.shop != employee.shop || !"0".equals(order.status) || !matches(order, q)) {
                continue;
            }
            Map<String, Object> row = customerFields(order);
            row.put("saleOrderId", order.id);
            row.put("orderNo", order.seqCode);
            row.put("itemCount", String.valueOf(order.lines.size()));
            row.put("saleOrderTime", String.valueOf(Backend.millis(order.created)));
            Backend.Employee first = order.lines.isEmpty() || order.lines.get(0).staff.isEmpty() ? null : order.lines.get(0).staff.get(0);
            row.put("employeeName", first == null ? "" : first.name);
            row.put("employeeUnicode", first == null ? "" : first.id);
            row.put("employeeGener", first == null ? "" : first.gender);
            row.put("positionName", first == null ? "" : first.positionName);
            row.put("positionId", first == null ? "" : first.positionId);
            tbl.add(0, row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("tbl", tbl);
        return val;
    }

    private Object deleteOrder(Request request) {
        Order order = openOrder(backend.session(request), request.param("saleOrderId"));
        orders.remove(order.id);
        return new ArrayList<>();
    }

    // ---- a bill: its detail, its lines, its payment methods ----

    /** The open bill with its customer, lines, staff, payment per line, and the customer's stored-value card. */
    private Object orderInfo(Request request) {
        Order order = order(backend.session(request), request.param("saleOrderId"));
        Map<String, Object> val = customerFields(order);
        val.put("saleOrderId", order.id);
        val.put("orderNo", order.seqCode);
        val.put("settleYn", order.status);
        val.put("itemCount", String.valueOf(order.lines.size()));
        val.put("orderAmount", money(order.total()));
        val.put("changePriceYn", order.ownerChangedPrice.isEmpty() ? "0" : "1");
        List<Object> lines = new ArrayList<>();
        for (Order.Line line : order.lines) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("saleOrderItemId", line.id);
            row.put("itemId", line.item == null ? "" : line.item.id);
            row.put("name", line.item == null ? line.card.name : line.item.name);
            row.put("itemUniqueCode", line.item == null ? "" : line.item.id);
            row.put("itemIconUrl", "");
            row.put("omSaletypeId", "1");
            row.put("buyCount", String.valueOf(line.count));
            row.put("unitPrice", money(line.item == null ? line.card.price : line.item.price));
            row.put("price", money(line.price()));
            row.put("payAmount", money(line.amount));
            row.put("discountRate", line.discountRate);
            String[] method = payMethod(line.systemPaymentMethodId);
            row.put("sysPaymentMethodId", line.systemPaymentMethodId);
            row.put("companyPaymentMethodId", line.companyPaymentMethodId.isEmpty() ? method[2] : line.companyPaymentMethodId);
            row.put("payTypeName", method[1]);
            row.put("payIconUrl", "");
            row.put("customerCardId", line.customerCard == null ? "" : line.customerCard.id);
            row.put("customerCardPrCardName", line.customerCard == null ? "" : line.customerCard.type.name);
            row.put("cardType", line.customerCard == null ? "" : line.customerCard.type.cardType);
            List<Object> staff = new ArrayList<>();
            for (Backend.Employee employee : line.staff) {
                Map<String, Object> emp = waiter(employee);
                emp.put("commisionRate", "0");
                staff.add(emp);
            }
            row.put("empItem", staff);
            lines.add(row);
        }
        val.put("orderItem", lines);
        Map<String, Object> sysPay = new LinkedHashMap<>();
        sysPay.put("sysPaymentMethodId", "2");
        sysPay.put("companyPaymentMethodId", payMethod("2")[2]);
        sysPay.put("payTypeName", "现金");
        sysPay.put("SysPayIconUrl", "");
        val.put("sysPayMap", sysPay);
        CustomerCard stored = null;
        for (CustomerCard card : cards(order.customer)) {
            if ("1".equals(card.type.cardType) && stored == null) {
                stored = card;
            }
        }
        if (stored != null) {
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("customerCardId", stored.id);
            card.put("systempaymentmethodId", "1");
            card.put("companypaymentmethodId", CARD_METHOD);
            card.put("discountRate", rate(stored.type.discount));
            card.put("balanceCardAmount", money(stored.balance));
            card.put("balanceGiftAmount", "0.00");
            card.put("cardName", stored.type.name);
            val.put("customerCard", card);
        }
        return val;
    }

    /** Takes a line off an open bill; the bill goes when its last line does. */
    private Object removeLine(Request request) {
        Order order = openOrder(backend.session(request), request.param("orderId"));
        Order.Line line = line(order, request.param("orderItemId"));
        order.lines.remove(line);
        if (order.lines.isEmpty()) {
            orders.remove(order.id);
        }
        return new ArrayList<>();
    }

    /** Puts a customer of the shop on an open bill (a walk-in's bill whose customer was picked from the list). */
    private Object setCustomer(Request request) {
        Backend.Employee employee = backend.session(request);
        openOrder(employee, request.param("saleOrderId")).customer = customer(employee.shop, request.param("customerId"));
        return new ArrayList<>();
    }

    /** Changes a line of an open bill: its count, what is paid, its payment method and card, its staff. */
    private Object updateLine(Request request) {
        Backend.Employee employee = backend.session(request);
        Order order = openOrder(employee, request.param("saleOrderId"));
        Order.Line line = line(order, request.param("saleOrderItemId"));
        int count = count(request.param("frequency"));
        BigDecimal amount = amount(request.param("itemAmount"));
        String method = request.param("systemPaymentMethodId");
        CustomerCard card = null;
        if (!request.param("customerCardId").isEmpty()) {
            card = customerCard(order, request.param("customerCardId"));
        }
        List<Backend.Employee> staff = new ArrayList<>();
        for (JsonElement element : array(request.params, "saleorderServiceEmployees")) {
            staff.add(employee(employee.shop, string(element.getAsJsonObject(), "hrEmployeeId")));
        }
        line.count = count;
        line.amount = amount;
        if (!method.isEmpty()) {
            payMethod(method);
            line.systemPaymentMethodId = method;
            line.companyPaymentMethodId = request.param("companyPaymentMethodId");
        }
        line.customerCard = card;
        line.discountRate = card == null ? "" : rate(card.type.discount);
        line.remark = request.param("Remark");
        line.staff.clear();
        line.staff.addAll(staff);
        return new ArrayList<>();
    }

    /** The shop's payment methods for a line; the member-card method only when the customer holds a card. */
    private Object paymentMethods(Request request) {
        Backend.Employee employee = backend.session(request);
        Order order = openOrder(employee, request.param("saleOrderId"));
        boolean hasCard = !cards(order.customer).isEmpty();
        List<Object> methods = new ArrayList<>();
        for (String[] method : payMethods()) {
            if ("1".equals(method[0]) && !hasCard) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("systemPaymentMethodId", method[0]);
            row.put("systemPaymentMethodName", method[1]);
            row.put("companyPaymentMethodId", method[2]);
            row.put("payName", method[1]);
            row.put("systemPaymentMethodUrl", "");
            row.put("prCustomerCardId", "");
            row.put("cardType", "");
            row.put("payDiscountrate", "100");
            methods.add(row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("payMethods", methods);
        return val;
    }

    /** The customer's cards that can pay buyCount of the item: stored-value cards, and count cards of that item. */
    private Object usableCards(Request request) {
        backend.session(request);
        int count = count(request.param("buyCount"));
        List<Object> rows = new ArrayList<>();
        for (CustomerCard card : cards(customerById(request.param("customerId")))) {
            boolean countCard = "2".equals(card.type.cardType);
            if (countCard && (card.type.item == null || !card.type.item.id.equals(request.param("itemId")) || card.remaining < count)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("prCustomerCardId", card.id);
            row.put("payCardId", card.type.id);
            row.put("payName", card.type.name);
            row.put("cardType", card.type.cardType);
            row.put("systemPaymentMethodId", "1");
            row.put("companyPaymentMethodId", CARD_METHOD);
            row.put("payDiscountrate", countCard ? "100" : rate(card.type.discount));
            row.put("balanceCardAmount", money(card.balance));
            row.put("balanceCardCount", String.valueOf(card.remaining));
            row.put("cardcount", String.valueOf(card.type.count));
            row.put("companyUniqueCode", card.cardNo);
            row.put("enddate", card.type.months == 0 ? "" : card.created.plusMonths(card.type.months).toString());
            rows.add(row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("payMethods", rows);
        return val;
    }

    // ---- settling ----

    /**
     * Settles an open bill, as the bill screen sends it (orderAmount and each line's payment) or as the settling
     * screen sends it (payAmount with a first payment, maybe by card, and a second for the rest): deducts the cards'
     * balances and counts, records the payments and each serving employee's performance, and marks the order settled.
     */
    private Object settle(Request request) {
        Backend.Employee employee = backend.session(request);
        Order order = openOrder(employee, request.param("saleOrderId"));
        JsonObject params = request.params;
        Map<Order.Line, List<Backend.Employee>> staff = new LinkedHashMap<>();
        for (JsonElement element : array(params, "orderItemDetail")) {
            JsonObject detail = element.getAsJsonObject();
            Order.Line line = line(order, string(detail, "saleOrderItemId"));
            JsonArray employees = detail.has("saleOrderServiceEmployeeList")
                    ? array(detail, "saleOrderServiceEmployeeList") : array(detail, "saleorderServiceEmployees");
            List<Backend.Employee> chosen = new ArrayList<>();
            for (JsonElement emp : employees) {
                chosen.add(employee(employee.shop, string(emp.getAsJsonObject(), "hrEmployeeId")));
            }
            staff.put(line, chosen.isEmpty() ? line.staff : chosen);
            String count = detail.has("quantity") ? string(detail, "quantity") : string(detail, "frequency");
            if (!count.isEmpty()) {
                line.count = count(count);
            }
            if (detail.has("itemAmount")) {
                line.amount = amount(string(detail, "itemAmount"));
                String method = string(detail, "sysPaymentMethodId");
                if (!method.isEmpty()) {
                    payMethod(method);
                    line.systemPaymentMethodId = method;
                }
                String card = string(detail, "customerCardId");
                line.customerCard = card.isEmpty() ? null : customerCard(order, card);
            }
        }
        for (Order.Line line : order.lines) {
            if (staff.getOrDefault(line, line.staff).isEmpty()) {
                throw new Refusal("30010", "请选择服务人员");
            }
        }
        List<Order.Payment> payments = new ArrayList<>();
        if (params.has("firstPayment") && params.get("firstPayment").isJsonObject()) {
            JsonObject first = params.getAsJsonObject("firstPayment");
            String cardId = string(first, "customerCardId");
            CustomerCard card = cardId.isEmpty() ? null : customerCard(order, cardId);
            payments.add(new Order.Payment(card == null ? methodOfCompany(string(first, "companyPaymentMethodId"))[2] : CARD_METHOD,
                    card, amount(string(first, "payAmount"))));
            if (params.has("secondPayment") && params.get("secondPayment").isJsonObject()) {
                JsonObject second = params.getAsJsonObject("secondPayment");
                // The rest of the price that the card's payment does not cover at its discount (the owner's changed
                // price when set): the settling screen sends its card amount as this payAmount too.
                BigDecimal price = BigDecimal.ZERO;
                for (Order.Line line : order.lines) {
                    price = price.add(line.price());
                }
                BigDecimal covered = card == null ? BigDecimal.ZERO : payments.get(0).amount.multiply(new BigDecimal("100"))
                        .divide(card.type.discount, 2, RoundingMode.HALF_UP);
                BigDecimal rest = !request.param("ownerChangedPrice").isEmpty() ? amount(request.param("ownerChangedPrice"))
                        : price.subtract(covered).max(BigDecimal.ZERO);
                if (rest.signum() > 0) {
                    payments.add(new Order.Payment(methodOfCompany(string(second, "companyPaymentMethodId"))[2], null, rest));
                }
            }
        } else {
            for (Order.Line line : order.lines) {
                BigDecimal paid = "6".equals(line.systemPaymentMethodId) ? BigDecimal.ZERO : line.amount;
                payments.add(new Order.Payment(payMethod(line.systemPaymentMethodId)[2], line.customerCard, paid));
            }
        }
        // Checks every card before deducting from any.
        Map<CustomerCard, BigDecimal> fromBalance = new LinkedHashMap<>();
        for (Order.Payment payment : payments) {
            if (payment.card != null && "1".equals(payment.card.type.cardType)) {
                fromBalance.merge(payment.card, payment.amount, BigDecimal::add);
            }
        }
        for (Map.Entry<CustomerCard, BigDecimal> entry : fromBalance.entrySet()) {
            if (entry.getKey().balance.compareTo(entry.getValue()) < 0) {
                throw new Refusal("30011", "会员卡余额不足");
            }
        }
        Map<CustomerCard, Integer> fromCount = new LinkedHashMap<>();
        for (Order.Line line : order.lines) {
            if (line.customerCard != null && "2".equals(line.customerCard.type.cardType)) {
                fromCount.merge(line.customerCard, line.count, Integer::sum);
            }
        }
        for (Map.Entry<CustomerCard, Integer> entry : fromCount.entrySet()) {
            if (entry.getKey().remaining < entry.getValue()) {
                throw new Refusal("30012", "会员卡剩余次数不足");
            }
        }
        fromBalance.forEach((card, amount) -> {
            card.balance = card.balance.subtract(amount);
            card.gift = card.gift.min(card.balance);
        });
        fromCount.forEach((card, count) -> card.remaining -= count);
        String changed = request.param("ownerChangedPrice");
        if (!changed.isEmpty()) {
            order.ownerChangedPrice = changed;
        }
        order.payments.addAll(payments);
        BigDecimal paid = order.total();
        BigDecimal linesTotal = BigDecimal.ZERO;
        for (Order.Line line : order.lines) {
            linesTotal = linesTotal.add(line.amount);
        }
        order.status = "1";
        order.settled = LocalDateTime.now();
        for (Order.Line line : order.lines) {
            line.staff.clear();
            line.staff.addAll(staff.getOrDefault(line, new ArrayList<>()));
            // The line's share of what was paid, split evenly among its staff.
            BigDecimal share = linesTotal.signum() == 0 ? BigDecimal.ZERO
                    : paid.multiply(line.amount).divide(linesTotal, 2, RoundingMode.HALF_UP);
            BigDecimal each = share.divide(BigDecimal.valueOf(line.staff.size()), 2, RoundingMode.HALF_UP);
            for (Backend.Employee waiter : line.staff) {
                line.performance.put(waiter, each);
                line.commission.put(waiter, BigDecimal.ZERO.setScale(2));
                Backend.Sale sale = new Backend.Sale(order.shop, waiter, order.settled.toLocalDate(), each);
                backend.sales.add(sale);
                order.sales.add(sale);
            }
        }
        return new ArrayList<>();
    }

    /** The settling screen's change of what is paid by card and in cash, kept on the open bill. */
    private Object changeAmount(Request request) {
        Order order = openOrder(backend.session(request), request.param("saleOrderId"));
        amount(request.param("updateOrderAmount"));
        order.ownerChangedPrice = request.param("updateOrderAmount");
        return new ArrayList<>();
    }

    // ---- orders: list, detail, staff, performance, void ----

    /** Settled and void orders of the shop settled between saleDateO and saleDateC, or whose customer, phone or number hold q. */
    private Object orderList(Request request) {
        Backend.Employee employee = backend.session(request);
        String q = request.param("q").trim();
        LocalDate from = request.param("saleDateO").isEmpty() ? LocalDate.MIN : LocalDate.parse(request.param("saleDateO"));
        LocalDate to = request.param("saleDateC").isEmpty() ? LocalDate.MAX : LocalDate.parse(request.param("saleDateC"));
        List<Order> found = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.shop == employee.shop && !"0".equals(order.status) && !order.settled.toLocalDate().isBefore(from)
                    && !order.settled.toLocalDate().isAfter(to) && matches(order, q)) {
                found.add(order);
            }
        }
        // Latest settled first.
        found.sort((a, b) -> b.settled.compareTo(a.settled));
        List<Object> val = new ArrayList<>();
        for (Order order : found) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("saleOrderId", order.id);
            row.put("seqCode", order.seqCode);
            row.put("settleYn", order.status);
            row.put("settleTime", String.valueOf(Backend.millis(order.settled)));
            row.put("payAmount", money(order.total()));
            row.put("customerId", order.customer == null ? "" : order.customer.id);
            row.put("customerName", order.customer == null ? "散客" : order.customer.name);
            row.put("cellPhone", order.customer == null ? "" : order.customer.cellPhone);
            row.put("gener", order.customer == null ? "" : order.customer.gender);
            row.put("customerStaryn", order.customer == null ? "0" : order.customer.starYn);
            row.put("companyUniqueCode", order.customer == null ? "" : order.customer.code);
            row.put("constellation", "");
            row.put("age", "");
            List<Object> items = new ArrayList<>();
            if (!order.lines.isEmpty()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("itemSize", String.valueOf(order.lines.size()));
                item.put("srItemCompanyUniqueCode", order.lines.get(0).item == null ? "" : order.lines.get(0).item.id);
                List<Object> staff = new ArrayList<>();
                for (Backend.Employee waiter : order.lines.get(0).staff) {
                    Map<String, Object> emp = new LinkedHashMap<>();
                    emp.put("hrEmployeeId", waiter.id);
                    emp.put("hrEmployeeEmpname", waiter.name);
                    emp.put("hrEmployeeEmpcode", waiter.id);
                    emp.put("hrPositionName", waiter.positionName);
                    emp.put("hrEmployeeEmpGender", waiter.gender);
                    staff.add(emp);
                }
                item.put("ServiceEmployeeList", staff);
                items.add(item);
            }
            row.put("saleOrderItemList", items);
            val.add(row);
        }
        return val;
    }

    /** A settled or void order: totals, the split of its payments, its items with staff, its card sales. */
    private Object orderDetail(Request request) {
        Order order = order(backend.session(request), request.param("SaleOrderId"));
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customerId", order.customer == null ? "" : order.customer.id);
        row.put("customerName", order.customer == null ? "散客" : order.customer.name);
        row.put("customerGener", order.customer == null ? "" : order.customer.gender);
        row.put("customerStaryn", order.customer == null ? "0" : order.customer.starYn);
        row.put("constellation", "");
        row.put("seqcode", order.seqCode);
        row.put("settleyn", order.status);
        row.put("saleDate", String.valueOf(Backend.millis(order.created)));
        row.put("settleTime", order.settled == null ? "" : String.valueOf(Backend.millis(order.settled)));
        row.put("originOrderSettleTime", order.settled == null ? "" : String.valueOf(Backend.millis(order.settled)));
        BigDecimal goods = BigDecimal.ZERO;
        BigDecimal cardSales = BigDecimal.ZERO;
        for (Order.Line line : order.lines) {
            if (line.item != null) {
                goods = goods.add(line.price());
            } else {
                cardSales = cardSales.add(line.amount);
            }
        }
        Map<String, BigDecimal> byMethod = new LinkedHashMap<>();
        BigDecimal storedCard = BigDecimal.ZERO;
        int countCard = 0;
        for (Order.Line line : order.lines) {
            if (line.customerCard != null && "2".equals(line.customerCard.type.cardType)) {
                countCard += line.count;
            }
        }
        for (Order.Payment payment : order.payments) {
            if (payment.card != null && "2".equals(payment.card.type.cardType)) {
                continue;
            } else if (payment.card != null) {
                storedCard = storedCard.add(payment.amount);
            } else {
                byMethod.merge(systemOf(payment), payment.amount, BigDecimal::add);
            }
        }
        BigDecimal total = order.total();
        row.put("mTotalPriceOfGoods", money(goods));
        row.put("mCardAmount", money(cardSales));
        row.put("payAmount", money(total));
        row.put("mRealIncome", money(total));
        row.put("mCashPayment", money(byMethod.getOrDefault("2", BigDecimal.ZERO)));
        row.put("mBankCardPayment", money(byMethod.getOrDefault("3", BigDecimal.ZERO)));
        row.put("mWeChatPayment", money(byMethod.getOrDefault("4", BigDecimal.ZERO)));
        row.put("mAliPayment", money(byMethod.getOrDefault("5", BigDecimal.ZERO)));
        row.put("mSavingsCardPayment", money(storedCard));
        row.put("mRecordCardPayment", countCard == 0 ? "" : String.valueOf(countCard));
        row.put("mSchemeAmount", "0.00");
        row.put("mPayDiscountRate", "");
        row.put("schemeType", "");
        row.put("mAnagerSignature", "");
        row.put("mTurnover", "");
        CustomerCard usedCard = null;
        for (Order.Payment payment : order.payments) {
            usedCard = payment.card != null ? payment.card : usedCard;
        }
        row.put("cardBalanceAmount", usedCard == null ? "" : money(usedCard.balance));
        row.put("cardBalanceCount", usedCard == null ? "" : String.valueOf(usedCard.remaining));
        List<Object> items = new ArrayList<>();
        List<Object> cards = new ArrayList<>();
        for (Order.Line line : order.lines) {
            Map<String, Object> entry = new LinkedHashMap<>();
            List<Object> staff = new ArrayList<>();
            for (Backend.Employee waiter : line.staff) {
                Map<String, Object> emp = new LinkedHashMap<>();
                emp.put("orderEmployeeId", line.id + "-" + waiter.id);
                emp.put("hrEmployeeId", waiter.id);
                emp.put("hrEmployeeEmpname", waiter.name);
                emp.put("hrEmployeeCode", waiter.id);
                emp.put("hrEmployeeGender", waiter.gender);
                emp.put("hrPositionId", waiter.positionId);
                emp.put("hrPositionName", waiter.positionName);
                emp.put("bonusAmount", money(line.commission.getOrDefault(waiter, BigDecimal.ZERO)));
                emp.put("commisionAmount", money(line.performance.getOrDefault(waiter, BigDecimal.ZERO)));
                emp.put("commisionamount", money(line.performance.getOrDefault(waiter, BigDecimal.ZERO)));
                emp.put("appraiseValue", "");
                emp.put(line.item != null ? "saleOrderItemId" : "saleOrderCardId", line.id);
                staff.add(emp);
            }
            entry.put("orderEmployeeList", staff);
            if (line.item != null) {
                entry.put("saleOrderItemId", line.id);
                entry.put("srItemName", line.item.name);
                entry.put("srItemPrice", money(line.item.price));
                entry.put("price", money(line.amount));
                entry.put("frequency", String.valueOf(line.count));
                List<Object> paidBy = new ArrayList<>();
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("cardType", line.customerCard == null ? "" : line.customerCard.type.cardType);
                pay.put("cardName", line.customerCard == null ? payMethod(line.systemPaymentMethodId)[1] : line.customerCard.type.name);
                paidBy.add(pay);
                entry.put("saleOrderPaymentList", paidBy);
                items.add(entry);
            } else {
                entry.put("saleOrderCardId", line.id);
                entry.put("cardNmae", line.card.name);
                entry.put("cardPrice", money(line.card.price));
                entry.put("payAmount", money(line.amount));
                entry.put("discountrate", rate(line.card.discount));
                entry.put("cardGiftamount", "0.00");
                entry.put("frequency", String.valueOf(line.count));
                entry.put("cardcount", String.valueOf(line.card.count));
                // As the detail's card rows read it: "1" a stored-value card, "2" a count card.
                entry.put("cardType", line.card.cardType);
                cards.add(entry);
            }
        }
        row.put("SaleOrderItemList", items);
        row.put("SaleOrderCardList", cards);
        row.put("size", String.valueOf(order.lines.size()));
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** The shop's employees who can serve, those on leave included. */
    private Object serviceEmployees(Request request) {
        Backend.Employee employee = backend.session(request);
        List<Object> list = new ArrayList<>();
        for (Backend.Employee candidate : backend.employees) {
            if (candidate.shop == employee.shop && !"-1".equals(candidate.workStatus)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("empId", candidate.id);
                row.put("empName", candidate.name);
                row.put("positionName", candidate.positionName);
                list.add(row);
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("employees", list);
        return val;
    }

    /**
     * Replaces the serving staff of a settled line (type "1" an item, "2" a card sold): the line's performance is
     * split anew among them, and the sales follow. Allowed until noon of the day after settling.
     */
    private Object changeWaiters(Request request) {
        Backend.Employee employee = backend.session(request);
        String lineId = request.param("saleOrderDetailId");
        Order order = null;
        Order.Line line = null;
        for (Order candidate : orders.values()) {
            for (Order.Line candidateLine : candidate.lines) {
                if (candidate.shop == employee.shop && candidateLine.id.equals(lineId)) {
                    order = candidate;
                    line = candidateLine;
                }
            }
        }
        if (line == null) {
            throw new Refusal("30020", "订单不存在");
        }
        if (!"1".equals(order.status)) {
            throw new Refusal("30021", "作废订单不能修改服务人员");
        }
        if (LocalDateTime.now().isAfter(order.settled.toLocalDate().plusDays(1).atTime(12, 0))) {
            throw new Refusal("30022", "次日中午12:00前才可修改服务人员");
        }
        List<Backend.Employee> staff = new ArrayList<>();
        for (JsonElement element : array(request.params, "hrEmployeeIdList")) {
            staff.add(employee(employee.shop, element.getAsString()));
        }
        if (staff.isEmpty()) {
            throw new Refusal("30023", "请选择服务人员");
        }
        BigDecimal total = BigDecimal.ZERO;
        for (BigDecimal bonus : line.performance.values()) {
            total = total.add(bonus);
        }
        for (Backend.Employee waiter : line.staff) {
            removeSales(order, waiter, line.performance.get(waiter));
        }
        line.staff.clear();
        line.performance.clear();
        line.commission.clear();
        BigDecimal each = total.divide(BigDecimal.valueOf(staff.size()), 2, RoundingMode.HALF_UP);
        for (Backend.Employee waiter : staff) {
            line.staff.add(waiter);
            line.performance.put(waiter, each);
            line.commission.put(waiter, BigDecimal.ZERO.setScale(2));
            Backend.Sale sale = new Backend.Sale(order.shop, waiter, order.settled.toLocalDate(), each);
            backend.sales.add(sale);
            order.sales.add(sale);
        }
        return new ArrayList<>();
    }

    /**
     * Sets the performance (commisionAmount) and commission (bonusAmount) of employees on a settled order; needs
     * PM_B_UPDATE_YJTC. The employee's sale follows the performance.
     */
    private Object changeBonus(Request request) {
        Backend.Employee employee = backend.session(request);
        Order order = settledOrder(employee, request.param("ID"));
        for (JsonElement element : array(request.params, "OmSaleorderServiceEmployee")) {
            JsonObject row = element.getAsJsonObject();
            Object[] entry = staffEntry(order, string(row, "id"));
            setPerformance(order, (Order.Line) entry[0], (Backend.Employee) entry[1], amount(string(row, "commisionAmount")));
            ((Order.Line) entry[0]).commission.put((Backend.Employee) entry[1], amount(string(row, "bonusAmount")));
        }
        return new ArrayList<>();
    }

    /** Sets one serving employee's performance on a settled order (id: the order's employee entry). */
    private Object changeCommission(Request request) {
        Backend.Employee employee = backend.session(request);
        String id = request.param("id");
        for (Order order : orders.values()) {
            for (Order.Line line : order.lines) {
                for (Backend.Employee waiter : line.staff) {
                    if (order.shop == employee.shop && (line.id + "-" + waiter.id).equals(id)) {
                        settledOrder(employee, order.id);
                        setPerformance(order, line, waiter, amount(request.param("commisionAmount")));
                        return new ArrayList<>();
                    }
                }
            }
        }
        throw new Refusal("30030", "服务人员不存在");
    }

    /** The line and employee of an order's staff entry (its id is the line's and the employee's). */
    private static Object[] staffEntry(Order order, String id) {
        for (Order.Line line : order.lines) {
            for (Backend.Employee waiter : line.staff) {
                if ((line.id + "-" + waiter.id).equals(id)) {
                    return new Object[]{line, waiter};
                }
            }
        }
        throw new Refusal("30030", "服务人员不存在");
    }

    /** Changes an employee's performance on a line; their sale of the order follows. */
    private void setPerformance(Order order, Order.Line line, Backend.Employee waiter, BigDecimal performance) {
        removeSales(order, waiter, line.performance.get(waiter));
        line.performance.put(waiter, performance);
        Backend.Sale sale = new Backend.Sale(order.shop, waiter, order.settled.toLocalDate(), performance);
        backend.sales.add(sale);
        order.sales.add(sale);
    }

    /** Voids a settled order: it leaves the turnover (its sales are taken back); needs PM_B_DELETE_ORDER. */
    private Object voidOrder(Request request) {
        Backend.Employee employee = backend.session(request);
        Order order = order(employee, request.param("ID"));
        if (!Backend.POSITION_PERMISSIONS.getOrDefault(employee.positionName, new ArrayList<>()).contains("PM_B_DELETE_ORDER")) {
            throw new Refusal("30040", "没有操作权限");
        }
        if ("2".equals(order.status)) {
            throw new Refusal("30041", "订单已作废");
        }
        if (!"1".equals(order.status)) {
            throw new Refusal("30042", "订单未结账");
        }
        order.status = "2";
        backend.sales.removeAll(order.sales);
        order.sales.clear();
        return new ArrayList<>();
    }

    /**
     * Puts a customer on an open bill of their shop (the customer form sends the bill's id as OmSaleID); refuses an
     * unknown or settled bill.
     */
    public void attachCustomer(String orderId, Customer customer) {
        Order order = orders.get(orderId);
        if (order == null || order.shop != customer.shop) {
            throw new Refusal("30003", "订单不存在");
        }
        if (!"0".equals(order.status)) {
            throw new Refusal("30004", "订单已结账");
        }
        order.customer = customer;
    }

    // ---- helpers ----

    Order newOrder(Backend.Shop shop, LocalDateTime created) {
        Order order = new Order("o" + nextId, shop);
        order.created = created;
        order.seqCode = created.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", nextId);
        nextId++;
        orders.put(order.id, order);
        return order;
    }

    private Order.Line addLine(Order order, Backend.Item item, int count, BigDecimal amount) {
        Order.Line line = new Order.Line(order.id + "-" + (order.lines.size() + 1) + "-" + nextId++);
        line.item = item;
        line.count = count;
        line.amount = amount;
        line.companyPaymentMethodId = payMethod("2")[2];
        order.lines.add(line);
        return line;
    }

    /** The order of the user's shop, or a refusal. */
    private Order order(Backend.Employee employee, String id) {
        Order order = orders.get(id);
        if (order == null || order.shop != employee.shop) {
            throw new Refusal("30003", "订单不存在");
        }
        return order;
    }

    private Order openOrder(Backend.Employee employee, String id) {
        Order order = order(employee, id);
        if (!"0".equals(order.status)) {
            throw new Refusal("30004", "订单已结账");
        }
        return order;
    }

    private Order settledOrder(Backend.Employee employee, String id) {
        Order order = order(employee, id);
        if (!Backend.POSITION_PERMISSIONS.getOrDefault(employee.positionName, new ArrayList<>()).contains("PM_B_UPDATE_YJTC")) {
            throw new Refusal("30040", "没有操作权限");
        }
        if ("2".equals(order.status)) {
            throw new Refusal("30031", "作废订单不能修改业绩和提成");
        }
        if (!"1".equals(order.status)) {
            throw new Refusal("30042", "订单未结账");
        }
        return order;
    }

    private static Order.Line line(Order order, String id) {
        for (Order.Line line : order.lines) {
            if (line.id.equals(id)) {
                return line;
            }
        }
        throw new Refusal("30005", "订单项目不存在");
    }

    /** Takes back one sale of the order (the employee's, of that amount). */
    private void removeSales(Order order, Backend.Employee waiter, BigDecimal amount) {
        for (Backend.Sale sale : new ArrayList<>(order.sales)) {
            if (sale.employee == waiter && amount != null && sale.amount.compareTo(amount) == 0) {
                order.sales.remove(sale);
                backend.sales.remove(sale);
                return;
            }
        }
    }

    private Backend.Employee employee(Backend.Shop shop, String id) {
        for (Backend.Employee employee : backend.employees) {
            if (employee.id.equals(id) && employee.shop == shop) {
                return employee;
            }
        }
        throw new Refusal("30006", "员工不存在");
    }

    private Customer customer(Backend.Shop shop, String id) {
        Customer customer = customerById(id);
        if (customer == null || customer.shop != shop) {
            throw new Refusal("30007", "顾客不存在");
        }
        return customer;
    }

    /** The customer of that id (CustomerRoutes keeps them), or null. */
    private Customer customerById(String id) {
        for (Customer customer : backend.customers.customers) {
            if (customer.id.equals(id)) {
                return customer;
            }
        }
        return null;
    }

    /** The customer's cards in force (CardRoutes keeps them); none for a walk-in. */
    private List<CustomerCard> cards(Customer customer) {
        return customer == null ? new ArrayList<>() : backend.customers.cards(customer);
    }

    private CustomerCard customerCard(Order order, String id) {
        for (CustomerCard card : cards(order.customer)) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        throw new Refusal("30008", "会员卡不存在");
    }

    /** The payment methods of a bill: system id, name, the company's id; "1" a member's card, then CardRoutes' methods. */
    private List<String[]> payMethods() {
        List<String[]> methods = new ArrayList<>();
        methods.add(new String[]{"1", "会员卡", CARD_METHOD});
        for (CardRoutes.PaymentMethod method : backend.cards.paymentMethods) {
            methods.add(new String[]{method.systemId, method.name, method.id});
        }
        return methods;
    }

    private String[] payMethod(String systemId) {
        for (String[] method : payMethods()) {
            if (method[0].equals(systemId)) {
                return method;
            }
        }
        throw new Refusal("30009", "支付方式不存在");
    }

    private String[] methodOfCompany(String companyId) {
        for (String[] method : payMethods()) {
            if (method[2].equals(companyId)) {
                return method;
            }
        }
        throw new Refusal("30009", "支付方式不存在");
    }

    /** The system's kind of a payment ("1" by card, "2".."6" as its method). */
    private String systemOf(Order.Payment payment) {
        if (payment.card != null) {
            return "1";
        }
        for (String[] method : payMethods()) {
            if (method[2].equals(payment.methodId)) {
                return method[0];
            }
        }
        return payment.methodId;
    }

    /** The customer's fields of a bill, a walk-in's empty. */
    private static Map<String, Object> customerFields(Order order) {
        Customer customer = order.customer;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("customerId", customer == null ? "" : customer.id);
        row.put("customerName", customer == null ? "" : customer.name);
        row.put("customerNum", customer == null ? "" : customer.code);
        row.put("customerTel", customer == null ? "" : customer.cellPhone);
        row.put("customerGener", customer == null ? "" : customer.gender);
        row.put("starYn", customer == null ? "0" : customer.starYn);
        row.put("customerAge", "");
        row.put("constellation", "");
        return row;
    }

    private static Map<String, Object> waiter(Backend.Employee employee) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", employee.id);
        row.put("employeeId", employee.id);
        row.put("empName", employee.name);
        row.put("employeeEnName", employee.name);
        row.put("empCode", employee.id);
        row.put("employeeCode", employee.id);
        row.put("gender", employee.gender);
        row.put("employeeGener", employee.gender);
        row.put("positionId", employee.positionId);
        row.put("positionName", employee.positionName);
        return row;
    }

    private static boolean matches(Order order, String q) {
        if (q.isEmpty()) {
            return true;
        }
        Customer customer = order.customer;
        return order.seqCode.contains(q) || customer != null && (customer.name.contains(q) || customer.cellPhone.contains(q));
    }

    private static JsonArray array(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static int count(String text) {
        try {
            int count = Integer.parseInt(text.trim());
            if (count > 0) {
                return count;
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refusal("30013", "数量有误");
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.trim());
            if (amount.signum() >= 0) {
                return amount.setScale(2, RoundingMode.HALF_UP);
            }
        } catch (NumberFormatException ignored) {
            // refused below
        }
        throw new Refusal("30014", "金额有误");
    }


    /** A card's discount as the app reads it, in percent: "85", none "100". */
    private static String rate(BigDecimal discount) {
        return discount.stripTrailingZeros().toPlainString();
    }
}
