/*
 * Stand-in server, written for this project: the service desk's shop offer (the alliance offer scheme a shop sets,
 * changes and lists) and the shop's SMS-notification flag, on Backend's in-memory state.
 */
package standin;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class OfferRoutes {

    /** A shop's offer scheme: the discount in tenths ("80" is 8折), its rule and its validity (epoch ms). */
    public static final class Scheme {
        public final String id;
        public String discountrate;
        public String useruledescrib;
        /** "1" in force, "2" taken off. */
        public String status = "1";
        public final long effecttime;
        public final long expiretime;
        /** How many customers joined it. */
        public int count;

        Scheme(String id, long effecttime) {
            this.id = id;
            this.effecttime = effecttime;
            this.expiretime = ZonedDateTime.now().plusYears(1).toInstant().toEpochMilli();
        }
    }

    private final Backend backend;
    public final Map<Backend.Shop, Scheme> schemes = new LinkedHashMap<>();
    /** Whether a shop sends its customers an SMS after each consumption ("1") or not ("0"). */
    public final Map<Backend.Shop, String> sendSms = new LinkedHashMap<>();
    private int nextId = 1;

    OfferRoutes(Backend backend) {
        this.backend = backend;
    }

    void register(StandInServer server) {
        server.route("GET", "scheme/v2/scheme", this::scheme);
        server.route("POST", "scheme/v2/scheme", this::create);
        server.route("PUT", "scheme/v2/scheme", this::modify);
        server.route("GET", "scheme/v2/getSchemeList", this::list);
        server.route("GET", "shop/v2/getSendSms", this::getSendSms);
        server.route("PUT", "shop/v2/updateSendSms", this::updateSendSms);
    }

    private static Map<String, Object> row(Scheme scheme) {
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("id", scheme.id);
        val.put("status", scheme.status);
        val.put("discountrate", scheme.discountrate);
        val.put("useruledescrib", scheme.useruledescrib);
        val.put("effecttime", scheme.effecttime);
        val.put("expiretime", scheme.expiretime);
        val.put("count", String.valueOf(scheme.count));
        return val;
    }

    /** The shop's scheme, or no val when it has none. */
    private Object scheme(Request request) {
        Scheme scheme = schemes.get(backend.session(request).shop);
        return scheme == null ? null : row(scheme);
    }

    /** The discount and rule as sent (the app checks both before it sends them). */
    private static void fill(Scheme scheme, Request request) {
        scheme.discountrate = request.param("discountrate");
        scheme.useruledescrib = request.param("useruledescrib");
    }

    /** A shop sets one scheme; a second is refused (the app changes it with PUT). */
    private Object create(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        if (schemes.containsKey(shop)) {
            throw new Refusal("24001", "本店已设置优惠方案");
        }
        Scheme scheme = new Scheme("sc" + nextId++, System.currentTimeMillis());
        fill(scheme, request);
        schemes.put(shop, scheme);
        return row(scheme);
    }

    private Object modify(Request request) {
        Scheme scheme = schemes.get(backend.session(request).shop);
        if (scheme == null || !scheme.id.equals(request.param("id"))) {
            throw new Refusal("24004", "优惠方案不存在");
        }
        fill(scheme, request);
        return row(scheme);
    }

    private Object list(Request request) {
        Scheme scheme = schemes.get(backend.session(request).shop);
        List<Object> rows = new ArrayList<>();
        if (scheme != null) {
            rows.add(row(scheme));
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("currenttime", System.currentTimeMillis());
        val.put("totalCount", String.valueOf(rows.size()));
        val.put("schemeList", rows);
        return val;
    }

    private Map<String, Object> sms(Backend.Shop shop) {
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("id", "sms-" + shop.id);
        val.put("sendSmsYn", sendSms.getOrDefault(shop, "0"));
        return val;
    }

    private Object getSendSms(Request request) {
        return sms(backend.session(request).shop);
    }

    private Object updateSendSms(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        String flag = request.param("sendSmsYn");
        if (!("sms-" + shop.id).equals(request.param("id")) || !List.of("0", "1").contains(flag)) {
            throw new Refusal("24005", "设置失败");
        }
        sendSms.put(shop, flag);
        return sms(shop);
    }
}
