/*
 * Stand-in server, written for this project: the endpoints of card types and customers' cards, on Backend's in-memory state.
 */
package standin;

import static standin.Backend.money;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class CardRoutes {

    /** A payment method a shop takes: the system's kind (1 card, 2-5 cash-like, 6 free of charge) and its name. */
    public static final class PaymentMethod {
        public final String id;
        public final String systemId;
        public final String name;

        PaymentMethod(String id, String systemId, String name) {
            this.id = id;
            this.systemId = systemId;
            this.name = name;
        }
    }

    private final Backend backend;
    /** The card types of every shop, stored-value and count cards, by id. */
    public final Map<String, CardType> types = new LinkedHashMap<>();
    /** The cards customers hold, by id. */
    public final Map<String, CustomerCard> customerCards = new LinkedHashMap<>();
    /** The payment methods a card sale or a bill may be paid with (the same for every shop). */
    public final List<PaymentMethod> paymentMethods = new ArrayList<>();
    private int nextId = 1;

    CardRoutes(Backend backend) {
        this.backend = backend;
        for (String[] method : new String[][]{{"pm1", "2", "现金"}, {"pm2", "3", "银行卡"}, {"pm3", "4", "微信"},
                {"pm4", "5", "支付宝"}, {"pm5", "6", "免单"}}) {
            paymentMethods.add(new PaymentMethod(method[0], method[1], method[2]));
        }
        Backend.Shop main = backend.shops.get("s1");
        CardType gold = new CardType(newId("ct"), main, "1", "金卡", new BigDecimal("1000"));
        gold.discount = new BigDecimal("85");
        gold.months = 12;
        types.put(gold.id, gold);
        CardType wash = new CardType(newId("ct"), main, "2", "洗剪吹十次", new BigDecimal("300"));
        wash.item = backend.items.get("i1");
        wash.count = 10;
        wash.months = 6;
        types.put(wash.id, wash);
    }

    void register(StandInServer server) {
        server.route("GET", "card/v2/CzCard", request -> cardTypes(request, "1"));
        server.route("GET", "card/v2/JcCard", request -> cardTypes(request, "2"));
        server.route("GET", "card/v2/getCardType", this::cardKinds);
        server.route("GET", "card/v2/CardByPay", this::payments);
        server.route("POST", "card/v2/CzCard", request -> saveCardType(request, "1", null));
        server.route("PUT", "card/v2/CzCard", request -> saveCardType(request, "1", request.param("ID")));
        server.route("POST", "card/v2/JcCard", request -> saveCardType(request, "2", null));
        server.route("PUT", "card/v2/JcCard", request -> saveCardType(request, "2", request.param("ID")));
        server.route("POST", "sales/v2/saleOrderCzCard", request -> sellCard(request, "1"));
        server.route("POST", "sales/v2/saleOrderJcCard", request -> sellCard(request, "2"));
        server.route("PUT", "sales/v2/saleOrderRenewCzCard", this::recharge);
        server.route("POST", "sales/v2/saleOrderOldCard", this::recordOldCard);
        server.route("DELETE", "card/v2/deleteCustomerCard", this::voidCustomerCard);
        server.route("GET", "customercard/v2/CardByCustomerId", this::storedValueCards);
    }

    /**
     * Voids a customer's card (for the detail's void): the card and the
     * orders it was sold or used in become void, and their sales leave the turnover.
     */
    private Object voidCustomerCard(Request request) {
        Backend.Employee employee = backend.session(request);
        CustomerCard card = customerCards.get(request.param("customerCardId"));
        if (card == null || card.voided || card.customer.shop != employee.shop) {
            throw new Refusal("16090", "会员卡不存在");
        }
        if (!Backend.POSITION_PERMISSIONS.getOrDefault(employee.positionName, new ArrayList<>()).contains("PM_B_DELETE_CCD")) {
            throw new Refusal("16091", "权限不足，无法作废会员卡");
        }
        card.voided = true;
        for (Order order : backend.orders.orders.values()) {
            boolean uses = false;
            for (Order.Line line : order.lines) {
                uses |= line.customerCard == card;
            }
            for (Order.Payment payment : order.payments) {
                uses |= payment.card == card;
            }
            if (uses) {
                order.status = "2";
                backend.sales.removeAll(order.sales);
            }
        }
        return new ArrayList<>();
    }

    String newId(String prefix) {
        return prefix + nextId++;
    }

    /** The live card types of a shop of one kind ("1" stored-value, "2" count card). */
    public List<CardType> typesOf(Backend.Shop shop, String kind) {
        List<CardType> list = new ArrayList<>();
        for (CardType type : types.values()) {
            if (type.shop == shop && type.cardType.equals(kind) && !type.deleted) {
                list.add(type);
            }
        }
        return list;
    }

    /** How many customers hold a live card of this type. */
    int holders(CardType type) {
        int count = 0;
        for (CustomerCard card : customerCards.values()) {
            if (card.type == type && !card.voided) {
                count++;
            }
        }
        return count;
    }


    private Object cardTypes(Request request, String kind) {
        Backend.Shop shop = backend.session(request).shop;
        List<Map<String, Object>> val = new ArrayList<>();
        for (CardType type : typesOf(shop, kind)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", type.id);
            row.put("name", type.name);
            row.put("cardType", type.cardType);
            row.put("companyUniqueCode", shop.company.id);
            row.put("availableMonth", String.valueOf(type.months));
            row.put("price", money(type.price));
            row.put("sumPrice", money(type.price.add(type.gift)));
            row.put("countCustomer", String.valueOf(holders(type)));
            if ("1".equals(kind)) {
                row.put("giftAmount", money(type.gift));
                row.put("rechargeamount", money(type.price));
                row.put("sumBalanceCardAmount", money(type.price.add(type.gift)));
                row.put("discountrate", money(type.discount));
            } else {
                row.put("cardcount", String.valueOf(type.count));
                row.put("giftcount", "0");
                row.put("SumCardCount", String.valueOf(type.count));
                row.put("sumBalanceCardCount", String.valueOf(type.count));
                List<Map<String, Object>> items = new ArrayList<>();
                if (type.item != null) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("itemId", type.item.id);
                    item.put("itemName", type.item.name);
                    item.put("itemCurrentprice", money(type.item.price));
                    items.add(item);
                }
                row.put("ItemList", items);
            }
            val.add(row);
        }
        return val;
    }

    /** A customer's stored-value cards that can pay a bill (for the settling screen). */
    private Object storedValueCards(Request request) {
        List<Map<String, Object>> val = new ArrayList<>();
        for (CustomerCard card : backend.customers.cards(backend.customers.find(request, request.param("customerId")))) {
            if ("1".equals(card.type.cardType)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("customerCardId", card.id);
                row.put("cardId", card.cardNo);
                row.put("cardName", card.type.name);
                row.put("riscountRate", card.type.discount.stripTrailingZeros().toPlainString());
                row.put("balanceCardAmount", money(card.balance));
                row.put("balanceGiftAmount", "0.00");
                row.put("systempaymentmethodId", "1");
                row.put("companypaymentmethodId", OrderRoutes.CARD_METHOD);
                // Epoch millis of the last day; 9999-12-31 (shown as 永久) when the card has no limit.
                java.time.LocalDate end = card.type.months == 0 ? java.time.LocalDate.of(9999, 12, 31) : card.created.plusMonths(card.type.months);
                row.put("cardEndDate", String.valueOf(end.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
                val.add(row);
            }
        }
        return val;
    }

    /** The kinds of card the shop has types of: none before its first card type is created. */
    private Object cardKinds(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        List<Map<String, Object>> val = new ArrayList<>();
        String[][] kinds = {{"1", "储值卡"}, {"2", "计次卡"}};
        for (String[] kind : kinds) {
            if (!typesOf(shop, kind[0]).isEmpty()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("type", kind[0]);
                row.put("name", kind[1]);
                val.add(row);
            }
        }
        return val;
    }

    /** A field of the request, or of its first VipList entry (the first setup's form sends price and discount there). */
    private static String vipParam(Request request, String name) {
        String value = request.param(name);
        JsonElement vips = request.params.get("VipList");
        if (value.isEmpty() && vips != null && vips.isJsonArray() && vips.getAsJsonArray().size() > 0) {
            JsonElement field = vips.getAsJsonArray().get(0).getAsJsonObject().get(name);
            value = field == null || field.isJsonNull() ? "" : field.getAsString();
        }
        return value.trim();
    }

    private static BigDecimal amount(String text, String refusal) {
        try {
            BigDecimal value = new BigDecimal(text);
            if (value.signum() < 0) {
                throw new Refusal("30002", refusal);
            }
            return value;
        } catch (NumberFormatException e) {
            throw new Refusal("30002", refusal);
        }
    }

    /**
     * Creates a card type of the user's shop (id null) or changes one: a stored-value card's price, gift and
     * discount, a count card's item and count; refuses a name another live type of the shop has, and a change of a
     * type customers already hold.
     */
    private Object saveCardType(Request request, String kind, String id) {
        Backend.Shop shop = backend.session(request).shop;
        CardType type = null;
        if (id != null) {
            type = types.get(id);
            if (type == null || type.shop != shop || type.deleted || !type.cardType.equals(kind)) {
                throw new Refusal("30001", "卡不存在");
            }
            if (holders(type) > 0) {
                throw new Refusal("30004", "已有顾客持有此卡，不能修改");
            }
        }
        String name = request.param("Name").trim();
        if (name.isEmpty()) {
            throw new Refusal("30002", "请输入卡名称");
        }
        for (CardType other : types.values()) {
            if (other != type && other.shop == shop && !other.deleted && other.name.equals(name)) {
                throw new Refusal("30003", "卡名称已存在");
            }
        }
        BigDecimal price = amount(vipParam(request, "Price"), "请输入正确的金额");
        if (price.signum() == 0) {
            throw new Refusal("30002", "金额不能为0");
        }
        int months;
        try {
            months = Integer.parseInt(request.param("AvailableMonth"));
        } catch (NumberFormatException e) {
            throw new Refusal("30002", "请选择有效期");
        }
        Backend.Item item = null;
        int count = 0;
        BigDecimal gift = BigDecimal.ZERO;
        BigDecimal discount = new BigDecimal("100");
        if ("2".equals(kind)) {
            item = backend.items.get(request.param("ItemID"));
            if (item == null) {
                throw new Refusal("30005", "请选择项目");
            }
            try {
                count = Integer.parseInt(request.param("Cardcount"));
            } catch (NumberFormatException e) {
                count = 0;
            }
            if (count <= 0) {
                throw new Refusal("30002", "购买次数不能为0");
            }
        } else {
            String giftText = vipParam(request, "Giftamount");
            gift = giftText.isEmpty() ? BigDecimal.ZERO : amount(giftText, "请输入正确的赠送金额");
            String rate = vipParam(request, "Discountrate");
            discount = rate.isEmpty() ? discount : amount(rate, "请选择折扣");
            if (discount.signum() == 0 || discount.compareTo(new BigDecimal("100")) > 0) {
                throw new Refusal("30002", "请选择折扣");
            }
        }
        if (type == null) {
            type = new CardType(newId("ct"), shop, kind, name, price);
            types.put(type.id, type);
        }
        type.name = name;
        type.price = price;
        type.months = months;
        type.gift = gift;
        type.discount = discount;
        type.item = item;
        type.count = count;
        return new ArrayList<>();
    }

    private Customer customerOf(Backend.Shop shop, String id) {
        for (Customer customer : backend.customers.customers) {
            if (customer.id.equals(id) && customer.shop == shop) {
                return customer;
            }
        }
        throw new Refusal("30010", "顾客不存在");
    }

    private CardType typeOf(Backend.Shop shop, String id, String kind) {
        CardType type = types.get(id);
        if (type == null || type.shop != shop || type.deleted || (kind != null && !type.cardType.equals(kind))) {
            throw new Refusal("30001", "卡不存在");
        }
        return type;
    }

    private PaymentMethod methodOf(String companyId) {
        for (PaymentMethod method : paymentMethods) {
            if (method.id.equals(companyId)) {
                return method;
            }
        }
        throw new Refusal("30011", "请选择支付方式");
    }

    /** The handling staff of a card sale (OmSaleorderServiceEmployee[].hr_employee_ID), employees of the shop. */
    private List<Backend.Employee> staffOf(Backend.Shop shop, Request request) {
        List<Backend.Employee> staff = new ArrayList<>();
        JsonElement list = request.params.get("OmSaleorderServiceEmployee");
        if (list != null && list.isJsonArray()) {
            for (JsonElement entry : list.getAsJsonArray()) {
                JsonElement id = entry.getAsJsonObject().get("hr_employee_ID");
                staff.add(employeeOf(shop, id == null || id.isJsonNull() ? "" : id.getAsString()));
            }
        }
        if (staff.isEmpty()) {
            throw new Refusal("30012", "请选择经办人员");
        }
        return staff;
    }

    private Backend.Employee employeeOf(Backend.Shop shop, String id) {
        for (Backend.Employee employee : backend.employees) {
            if (employee.id.equals(id) && employee.shop == shop) {
                return employee;
            }
        }
        throw new Refusal("30013", "经办人员不存在");
    }

    /**
     * A settled card-sale (or top-up) order of the customer: one line for the card, paid in full with the method,
     * and a sale and the performance for each handling employee (the amount split evenly) so that the day's turnover
     * and the reports count it.
     */
    private Order cardOrder(Backend.Shop shop, Customer customer, CustomerCard card, boolean recharge, BigDecimal amount,
                            PaymentMethod method, List<Backend.Employee> staff) {
        Order order = backend.orders.newOrder(shop, LocalDateTime.now());
        order.customer = customer;
        order.status = "1";
        order.settled = order.created;
        Order.Line line = new Order.Line(order.id + "-1");
        line.card = card.type;
        line.customerCard = card;
        line.recharge = recharge;
        line.amount = amount;
        line.systemPaymentMethodId = method.systemId;
        line.companyPaymentMethodId = method.id;
        line.staff.addAll(staff);
        order.lines.add(line);
        order.payments.add(new Order.Payment(method.id, null, amount));
        BigDecimal each = amount.divide(BigDecimal.valueOf(staff.size()), 2, RoundingMode.DOWN);
        BigDecimal rest = amount.subtract(each.multiply(BigDecimal.valueOf(staff.size())));
        for (int i = 0; i < staff.size(); i++) {
            BigDecimal share = i == 0 ? each.add(rest) : each;
            line.performance.put(staff.get(i), share);
            Backend.Sale sale = new Backend.Sale(shop, staff.get(i), order.settled.toLocalDate(), share);
            backend.sales.add(sale);
            order.sales.add(sale);
        }
        return order;
    }

    /** What the customer pays (VipPrice): "0" when free of charge. */
    private static BigDecimal paid(Request request) {
        String text = request.param("VipPrice").trim();
        if (text.isEmpty()) {
            throw new Refusal("30002", "请输入金额");
        }
        return amount(text, "金额不正确");
    }

    /**
     * Sells a card type to a customer: the customer holds a new card (a stored-value card with the price and gift
     * credited, a count card with its count) and a settled order records the sale. A stored-value card the customer
     * already holds is topped up, not sold again.
     */
    private Object sellCard(Request request, String kind) {
        Backend.Shop shop = backend.session(request).shop;
        CardType type = typeOf(shop, request.param("CardID"), kind);
        Customer customer = customerOf(shop, request.param("CrmCustomerID"));
        PaymentMethod method = methodOf(request.param("PrCompanypaymentmethodId"));
        List<Backend.Employee> staff = staffOf(shop, request);
        BigDecimal amount = paid(request);
        if ("1".equals(kind)) {
            for (CustomerCard held : customerCards.values()) {
                if (held.customer == customer && held.type == type && !held.voided) {
                    throw new Refusal("30014", "该顾客已有此卡，请直接充值");
                }
            }
        }
        CustomerCard card = new CustomerCard(newId("cc"), customer, type);
        card.balance = "1".equals(kind) ? type.price.add(type.gift) : BigDecimal.ZERO;
        card.gift = "1".equals(kind) ? type.gift : BigDecimal.ZERO;
        // Numbered on from the seed's VIP0001.
        card.cardNo = String.format("VIP%04d", customerCards.size() + 1);
        card.remaining = "2".equals(kind) ? type.count : 0;
        customerCards.put(card.id, card);
        Order order = cardOrder(shop, customer, card, false, amount, method, staff);
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("saleOrderId", order.id);
        val.put("customerCardId", card.id);
        return val;
    }

    /** Tops up a customer's stored-value card by its type's price and gift; a settled order records the payment. */
    private Object recharge(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        Customer customer = customerOf(shop, request.param("CrmCustomerID"));
        CustomerCard card = customerCards.get(request.param("CrmCustomerCardID"));
        if (card == null || card.customer != customer || card.voided || !"1".equals(card.type.cardType)) {
            throw new Refusal("30015", "顾客的储值卡不存在");
        }
        PaymentMethod method = methodOf(request.param("PrCompanypaymentmethodId"));
        List<Backend.Employee> staff = staffOf(shop, request);
        BigDecimal amount = paid(request);
        card.balance = card.balance.add(card.type.price).add(card.type.gift);
        card.gift = card.gift.add(card.type.gift);
        Order order = cardOrder(shop, customer, card, true, amount, method, staff);
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("saleOrderId", order.id);
        return val;
    }

    /**
     * Records a paper card the customer already paid for: a stored-value card with its remaining amount (VipPrice),
     * a count card with its remaining count (MemberCardCount), under the old card's number; no sale is made.
     */
    private Object recordOldCard(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        CardType type = typeOf(shop, request.param("CardID"), null);
        Customer customer = customerOf(shop, request.param("CrmCustomerID"));
        employeeOf(shop, request.param("ServiceEmployeeID"));
        String number = request.param("MemberCardNumber").trim();
        if (number.isEmpty()) {
            throw new Refusal("30016", "请输入老卡卡号");
        }
        for (CustomerCard held : customerCards.values()) {
            if (held.type.shop == shop && !held.voided && number.equals(held.cardNo)) {
                throw new Refusal("30017", "老卡卡号已存在");
            }
        }
        CustomerCard card = new CustomerCard(newId("cc"), customer, type);
        card.cardNo = number;
        if ("1".equals(type.cardType)) {
            card.balance = paid(request);
        } else {
            try {
                card.remaining = Integer.parseInt(request.param("MemberCardCount").trim());
            } catch (NumberFormatException e) {
                throw new Refusal("30018", "请输入剩余次数");
            }
            if (card.remaining <= 0) {
                throw new Refusal("30018", "剩余次数不能为0");
            }
        }
        customerCards.put(card.id, card);
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("customerCardId", card.id);
        return val;
    }

    private Object payments(Request request) {
        backend.session(request);
        List<Map<String, Object>> val = new ArrayList<>();
        for (PaymentMethod method : paymentMethods) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("systempaymentmethodid", method.systemId);
            row.put("companyPayid", method.id);
            row.put("name", method.name);
            row.put("iconurl", "");
            val.add(row);
        }
        return val;
    }
}
