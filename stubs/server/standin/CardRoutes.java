/*
 * Stand-in server, written for this project: the endpoints of card types and customers' cards (issues 16, 12 J7), on Backend's in-memory state.
 */
package standin;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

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
        for (String[] method : new String[][]{{"pm1", "2", "现金"}, {"pm2", "3", "微信"}, {"pm3", "4", "支付宝"},
                {"pm4", "5", "银行卡"}, {"pm5", "6", "免单"}}) {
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

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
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
                row.put("discountrate", type.discount.toPlainString());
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
