/*
 * Stand-in server, written for this project: the endpoints of shop information and platform fees, on Backend's in-memory state.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import standin.Backend.Employee;
import standin.Backend.Shop;
import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class ShopRoutes {

    /** A shop's platform bill of one month: the service fee on its sales and the software (SMS) fee. */
    public static final class FeeBill {
        public final String id;
        public final String smsFeeId;
        public final Shop shop;
        public final YearMonth month;
        public final BigDecimal serviceFee;
        public final int smsCount;
        public final BigDecimal smsFee;
        public boolean paid;
        public String lastPayDate = "";

        FeeBill(String id, Shop shop, YearMonth month, String serviceFee, int smsCount, String smsFee, boolean paid) {
            this.id = id;
            this.smsFeeId = "sms-" + id;
            this.shop = shop;
            this.month = month;
            this.serviceFee = new BigDecimal(serviceFee);
            this.smsCount = smsCount;
            this.smsFee = new BigDecimal(smsFee);
            this.paid = paid;
        }

        BigDecimal total() {
            return serviceFee.add(smsFee);
        }
    }

    private static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");

    private final Backend backend;
    public final List<FeeBill> bills = new ArrayList<>();
    /** Pay orders handed to Alipay, by their key: the bills each one pays once Alipay reports it paid. */
    public final Map<String, List<FeeBill>> payOrders = new LinkedHashMap<>();

    ShopRoutes(Backend backend) {
        this.backend = backend;
        YearMonth now = YearMonth.now();
        Shop main = backend.shops.get("s1");
        FeeBill older = new FeeBill("f1", main, now.minusMonths(2), "120.00", 10, "1.00", true);
        older.lastPayDate = now.minusMonths(1).atDay(5).toString();
        bills.add(older);
        bills.add(new FeeBill("f2", main, now.minusMonths(1), "98.50", 25, "2.50", false));
    }

    void register(StandInServer server) {
        server.route("PUT", "shop/v2/Shop", this::updateShop);
        server.route("GET", "fee/v2/getSaleOrderFee", this::feeList);
        server.route("GET", "fee/v2/getSaleOrderFeeDetail", this::feeDetail);
        server.route("POST", "fee/v2/PlatformItemSaleOrderFeePayLink", this::payLink);
    }

    /** The shop's owner edits its name, city, address, phone and hours. */
    private Object updateShop(Request request) {
        Employee employee = backend.session(request);
        Shop shop = backend.shops.get(request.param("id"));
        if (shop == null) {
            throw new Refusal("10004", "店铺不存在");
        }
        if (!"店主".equals(employee.positionName) || shop.company != employee.shop.company) {
            throw new Refusal("10201", "只有店主可以修改店铺信息");
        }
        String name = request.param("shopname").trim();
        backend.users.checkShopNameFree(name, shop);
        if (!backend.users.cities.containsKey(request.param("city_bsm_dictdata_ID"))) {
            throw new Refusal("10202", "请选择店铺地区");
        }
        if (request.param("address").trim().isEmpty()) {
            throw new Refusal("10203", "请填写店铺地址");
        }
        String tel = request.param("tel").trim();
        if (!tel.isEmpty() && !tel.matches("\\d{7,8}|\\d{11}")) {
            throw new Refusal("10204", "输入的联系电话无效");
        }
        String start = request.param("workstarttime");
        String end = request.param("workendtime");
        if (!start.matches("\\d{1,2}:\\d{2}") || !end.matches("\\d{1,2}:\\d{2}")) {
            throw new Refusal("10205", "请设置营业时间");
        }
        shop.name = name;
        shop.cityId = request.param("city_bsm_dictdata_ID");
        shop.address = request.param("address").trim();
        shop.tel = tel;
        shop.workStartTime = start;
        shop.workEndTime = end;
        return new ArrayList<>();
    }

    private List<FeeBill> billsOf(Shop shop) {
        List<FeeBill> list = new ArrayList<>();
        for (FeeBill bill : bills) {
            if (bill.shop == shop) {
                list.add(bill);
            }
        }
        return list;
    }

    /** The shop's monthly bills, newest first, and what is still to pay. */
    private Object feeList(Request request) {
        Shop shop = backend.session(request).shop;
        List<Map<String, Object>> rows = new ArrayList<>();
        BigDecimal payable = BigDecimal.ZERO;
        BigDecimal price = BigDecimal.ZERO;
        List<FeeBill> list = billsOf(shop);
        for (int i = list.size() - 1; i >= 0; i--) {
            FeeBill bill = list.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", bill.id);
            row.put("shopId", shop.id);
            row.put("billMonth", bill.month.format(MONTH));
            row.put("price", bill.total().toPlainString());
            row.put("payType", bill.paid ? "1" : "");
            row.put("lastPayDate", bill.lastPayDate);
            row.put("smsFeeId", bill.smsFeeId);
            row.put("payYn", bill.paid ? "1" : "0");
            rows.add(row);
            price = price.add(bill.total());
            if (!bill.paid) {
                payable = payable.add(bill.total());
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("price", price.toPlainString());
        val.put("payable", payable.toPlainString());
        val.put("finPlatformItemSaleOrderFee", rows);
        List<Object> answer = new ArrayList<>();
        answer.add(val);
        return answer;
    }

    /** One month's bill (billMonth as yyyy-MM-dd): the service fee and the software fee with its SMS count. */
    private Object feeDetail(Request request) {
        Shop shop = backend.session(request).shop;
        YearMonth month;
        try {
            month = YearMonth.from(LocalDate.parse(request.param("billMonth")));
        } catch (RuntimeException e) {
            throw new Refusal("10206", "账单月份不正确");
        }
        for (FeeBill bill : billsOf(shop)) {
            if (bill.month.equals(month)) {
                Map<String, Object> val = new LinkedHashMap<>();
                val.put("billMonth", bill.month.format(MONTH));
                val.put("price", bill.serviceFee.toPlainString());
                val.put("smsPrice", bill.smsFee.toPlainString());
                val.put("smsCount", String.valueOf(bill.smsCount));
                val.put("payable", bill.total().toPlainString());
                val.put("payYn", bill.paid ? "1" : "0");
                val.put("overdue", "0");
                val.put("Detail", new ArrayList<>());
                val.put("smsDetail", new ArrayList<>());
                List<Object> answer = new ArrayList<>();
                answer.add(val);
                return answer;
            }
        }
        throw new Refusal("10207", "暂无该月账单");
    }

    /** Builds one Alipay order for the unpaid bills sent; its key is what the app hands to Alipay. */
    private Object payLink(Request request) {
        Shop shop = backend.session(request).shop;
        List<FeeBill> paying = new ArrayList<>();
        if (request.body != null && request.body.isJsonArray()) {
            for (JsonElement element : request.body.getAsJsonArray()) {
                JsonObject row = element.getAsJsonObject();
                String id = row.has("platformitemsaleorderfeeid") ? row.get("platformitemsaleorderfeeid").getAsString() : "";
                for (FeeBill bill : billsOf(shop)) {
                    if (bill.id.equals(id) && !bill.paid) {
                        paying.add(bill);
                    }
                }
            }
        }
        if (paying.isEmpty()) {
            throw new Refusal("10208", "没有需要支付的账单");
        }
        String key = "alipay_sdk=stand-in&out_trade_no=" + UUID.randomUUID().toString().replace("-", "");
        payOrders.put(key, paying);
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("key", key);
        return val;
    }

    /** Alipay's notice that the order of that key was paid: its bills are marked paid. */
    public void alipayPaid(String key) {
        synchronized (backend) {
            List<FeeBill> paying = payOrders.get(key);
            if (paying == null) {
                throw new IllegalArgumentException("no pay order " + key);
            }
            for (FeeBill bill : paying) {
                bill.paid = true;
                bill.lastPayDate = LocalDate.now().toString();
            }
        }
    }
}
