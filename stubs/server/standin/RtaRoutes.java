/*
 * Stand-in server, written for this project: the endpoints of the alliance home and outreach, on
 * Backend's in-memory state: the dashboard's amounts (summed from the settled orders, as the reports do), the
 * new-shop tasks with their claimed rewards, the "mine" page, the event pages and the shop's detail page.
 */
package standin;

import static standin.Backend.money;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class RtaRoutes {

    /** What the shop's detail page shows beyond Backend.Shop: days, remark, items, pictures, the map point. */
    public static final class Details {
        public String workDay = "1,2,3,4,5,6,7";
        public String remark = "";
        /** The district within the shop's city (Backend.Shop.cityId), an id of {@link #districts}. */
        public String districtId = "";
        public String latitude = "";
        public String longitude = "";
        public final List<String> itemIds = new ArrayList<>();
        /** Each picture: url, name, "1" when it is the main one. */
        public final List<String[]> images = new ArrayList<>();
    }

    private static final String[] TASKS = {"loginCompleteStatus", "projectCompleteStatus", "employeeCompleteStatus",
            "bonusCompleteStatus"};

    private final Backend backend;
    /** The tasks whose reward a shop has claimed, by task name. */
    public final Map<Backend.Shop, Set<String>> claimed = new LinkedHashMap<>();
    public final Map<Backend.Shop, Details> details = new LinkedHashMap<>();
    /** The event pages the app links by their type: the leaderboard ("1"). */
    public final Map<String, String> eventLinks = new LinkedHashMap<>();
    /** The districts of each city of UserRoutes.cities: city id to (district id to name). */
    public final Map<String, Map<String, String>> districts = new LinkedHashMap<>();
    /** The uploaded logos' addresses, in upload order; a saved detail page names one of them. */
    public final List<String> logos = new ArrayList<>();

    RtaRoutes(Backend backend) {
        this.backend = backend;
        eventLinks.put("1", "http://127.0.0.1/leaderboard/index.html");
        districts.put("330100", new LinkedHashMap<>(Map.of("330106", "西湖区")));
        districts.get("330100").put("330108", "滨江区");
        districts.put("310100", new LinkedHashMap<>(Map.of("310115", "浦东新区")));
        districts.put("110100", new LinkedHashMap<>(Map.of("110105", "朝阳区")));
    }

    void register(StandInServer server) {
        server.route("GET", "shop/v2/getShopDayAmount", this::dayAmount);
        server.route("GET", "shopRelation/v2/getShopRelationByToken", this::tasks);
        server.route("PUT", "shopRelation/v2/updateCompleteStatus", this::claim);
        server.route("POST", "rtb/setting/mine", this::mine);
        server.route("POST", "event/share/getEventConfig", this::events);
        server.route("GET", "shop/v2/shopDetail", this::shopDetail);
        server.route("POST", "rtb/shop/shopDetail", this::saveShopDetail);
        server.route("PUT", "rtb/shop/upLoadShopLogo", this::uploadLogo);
        server.route("POST", "rtb/customerScheme/getCustomerSchemeForRtb", this::preview);
        server.route("GET", "rtb/auth/getDistricts", this::districts);
    }

    private Details detailsOf(Backend.Shop shop) {
        return details.computeIfAbsent(shop, s -> new Details());
    }

    /** The districts of a city, for the shop address's area picker. */
    private Object districts(Request request) {
        Map<String, String> ofCity = districts.get(request.param("cityId"));
        if (ofCity == null) {
            throw new Refusal("23008", "城市不存在");
        }
        List<Object> val = new ArrayList<>();
        ofCity.forEach((id, name) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", id);
            row.put("name", name);
            row.put("areaCode", id);
            val.add(row);
        });
        return val;
    }

    private String districtName(Backend.Shop shop) {
        return districts.getOrDefault(shop.cityId, Map.of()).getOrDefault(detailsOf(shop).districtId, "");
    }

    // ------------------------------------------------------------------ tasks

    /** A task's state: "0" not done, "1" done with its reward waiting, "2" reward claimed. */
    private String taskStatus(Backend.Shop shop, String task) {
        if (claimed.getOrDefault(shop, new HashSet<>()).contains(task)) {
            return "2";
        }
        boolean done;
        switch (task) {
            case "projectCompleteStatus":
                done = backend.items.values().stream().anyMatch(item -> !item.deleted && item.companyId.equals(shop.company.id));
                break;
            case "employeeCompleteStatus":
                done = backend.employees.stream().filter(e -> e.shop == shop).count() > 1;
                break;
            case "bonusCompleteStatus":
                done = false;
                break;
            default:
                done = true;
        }
        return done ? "1" : "0";
    }

    /** The new-shop tasks are the owner's: anyone else is answered without a val. */
    private Object tasks(Request request) {
        Backend.Employee user = backend.session(request);
        if (!"店主".equals(user.positionName)) {
            return null;
        }
        Backend.Shop shop = user.shop;
        Map<String, Object> val = new LinkedHashMap<>();
        int done = 0;
        int received = 0;
        for (String task : TASKS) {
            String status = taskStatus(shop, task);
            val.put(task, status);
            done += status.equals("0") ? 0 : 1;
            received += status.equals("2") ? 1 : 0;
        }
        val.put("boxReceiveQuantity", String.valueOf(received));
        val.put("boxActiveQuantity", String.valueOf(done));
        val.put("boxUnopenedQuantity", String.valueOf(TASKS.length - received));
        return val;
    }

    /** Claims the reward of the task sent as "2": refused when the task is not done or already claimed. */
    private Object claim(Request request) {
        Backend.Employee user = backend.session(request);
        for (String task : TASKS) {
            if ("2".equals(request.param(task))) {
                String status = taskStatus(user.shop, task);
                if (status.equals("0")) {
                    throw new Refusal("23001", "任务还未完成");
                }
                if (status.equals("2")) {
                    throw new Refusal("23002", "奖励已经领取过了");
                }
                claimed.computeIfAbsent(user.shop, s -> new HashSet<>()).add(task);
                // The reward goes to the claimant's wallet, as the app's prize dialog says: 200 for the fourth task, else 100.
                WalletRoutes.Account account = backend.wallet.accountOf(user);
                account.balance = account.balance.add(new BigDecimal(task.equals("bonusCompleteStatus") ? 200 : 100));
                return new ArrayList<>();
            }
        }
        throw new Refusal("23003", "请选择要领取的任务");
    }

    // ------------------------------------------------------------------ dashboard and "mine"

    private Object dayAmount(Request request) {
        Backend.Employee user = backend.session(request);
        Map<String, Object> val = new LinkedHashMap<>(backend.homeData(request));
        BigDecimal performance = BigDecimal.ZERO;
        BigDecimal commission = BigDecimal.ZERO;
        BigDecimal cards = BigDecimal.ZERO;
        Set<Object> customers = new HashSet<>();
        LocalDate today = LocalDate.now();
        for (Order order : backend.reports.settled(user.shop, today.atStartOfDay(), today.plusDays(1).atStartOfDay())) {
            customers.add(order.customer == null ? order : order.customer);
            for (Order.Line line : order.lines) {
                performance = performance.add(line.performance.getOrDefault(user, BigDecimal.ZERO));
                commission = commission.add(line.commission.getOrDefault(user, BigDecimal.ZERO));
            }
            for (Order.Payment payment : order.payments) {
                if (payment.card != null) {
                    cards = cards.add(payment.amount);
                }
            }
        }
        int done = 0;
        for (String task : TASKS) {
            done += taskStatus(user.shop, task).equals("0") ? 0 : 1;
        }
        val.put("allCommisionAmount", money(performance));
        val.put("allBonusAmount", money(commission));
        val.put("allCardAmount", money(cards));
        val.put("customerCount", String.valueOf(customers.size()));
        val.put("taskCompleteQuantity", String.valueOf(done));
        val.put("taskCompleteStatus", done == TASKS.length ? "1" : "0");
        val.put("settingCompleteStatus", "0".equals(user.shop.completeStatus) ? "1" : "0");
        val.put("contestCompleteStatus", "0");
        val.put("ifHaveSchemeHistory", "0");
        val.put("positionId", user.positionId);
        return val;
    }


    private Object mine(Request request) {
        Backend.Employee user = backend.session(request);
        Set<Customer> customers = new HashSet<>();
        for (Customer customer : backend.customers.customers) {
            if (customer.shop == user.shop) {
                customers.add(customer);
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("employeeId", user.id);
        val.put("employeeName", user.enName);
        val.put("positionId", user.positionId);
        val.put("positionName", user.positionName);
        val.put("shopId", user.shop.id);
        val.put("shopName", user.shop.name);
        val.put("customerCount", String.valueOf(customers.size()));
        val.put("recommendCount", "0");
        val.put("accountBalance", Backend.money(backend.wallet.accountOf(user).balance));
        val.put("totalFee", "0.00");
        val.put("overdueYn", "0");
        val.put("rating", "5.0");
        val.put("url", "");
        return val;
    }

    private Object events(Request request) {
        backend.session(request);
        List<Object> val = new ArrayList<>();
        int sort = 1;
        for (Map.Entry<String, String> link : eventLinks.entrySet()) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("eventConfigType", link.getKey());
            row.put("eventShelfFlag", "1");
            row.put("eventLink", link.getValue());
            row.put("eventSort", sort++);
            row.put("eventStartTime", "");
            row.put("eventEndTime", "");
            val.add(row);
        }
        return val;
    }

    // ------------------------------------------------------------------ the shop's detail page

    private Object shopDetail(Request request) {
        Backend.Employee user = backend.session(request);
        Backend.Shop shop = user.shop;
        Details more = detailsOf(shop);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", shop.id);
        row.put("shopName", shop.name);
        row.put("address", shop.address);
        row.put("tel", shop.tel);
        row.put("workStartTime", shop.workStartTime);
        row.put("workEndTime", shop.workEndTime);
        row.put("workDay", more.workDay);
        row.put("remark", more.remark);
        row.put("cityId", shop.cityId);
        row.put("cityName", backend.users.cities.getOrDefault(shop.cityId, ""));
        row.put("districtId", more.districtId);
        row.put("districtName", districtName(shop));
        row.put("rating", "5.0");
        List<Object> employees = new ArrayList<>();
        for (Backend.Employee employee : backend.employees) {
            if (employee.shop == shop) {
                Map<String, Object> each = new LinkedHashMap<>();
                each.put("employeeId", employee.id);
                each.put("empId", employee.id);
                each.put("employeeName", employee.enName);
                each.put("positionId", employee.positionId);
                each.put("positionName", employee.positionName);
                each.put("employeeShowYn", "1");
                each.put("url", "");
                employees.add(each);
            }
        }
        row.put("employeeList", employees);
        List<Object> items = new ArrayList<>();
        for (String id : more.itemIds) {
            Backend.Item item = backend.items.get(id);
            Map<String, Object> each = new LinkedHashMap<>();
            each.put("itemId", item.id);
            each.put("itemGroupId", item.groupId);
            each.put("itemName", item.name);
            each.put("currentPrice", money(item.price));
            items.add(each);
        }
        row.put("itemList", items);
        List<Object> images = new ArrayList<>();
        for (String[] image : more.images) {
            Map<String, Object> each = new LinkedHashMap<>();
            each.put("url", image[0]);
            each.put("imageName", image[1]);
            each.put("mainImageYn", image[2]);
            images.add(each);
        }
        row.put("imageList", images);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** Saves the detail page: the owner only; a name is needed; the items must be the shop's. */
    private Object saveShopDetail(Request request) {
        Backend.Employee user = backend.session(request);
        if (!"店主".equals(user.positionName)) {
            throw new Refusal("23004", "只有店主可以修改店铺信息");
        }
        String name = request.param("shopName").trim();
        if (name.isEmpty()) {
            throw new Refusal("23005", "店铺名称不能为空");
        }
        Backend.Shop shop = user.shop;
        Details more = detailsOf(shop);
        List<String> itemIds = new ArrayList<>();
        JsonElement items = request.params.get("itemIdList");
        if (items != null && items.isJsonArray()) {
            for (JsonElement id : items.getAsJsonArray()) {
                if (!backend.items.containsKey(id.getAsString())) {
                    throw new Refusal("23006", "项目不存在");
                }
                itemIds.add(id.getAsString());
            }
        }
        shop.name = name;
        shop.address = request.param("address");
        shop.tel = request.param("tel");
        if (!request.param("workStartTime").isEmpty()) {
            shop.workStartTime = request.param("workStartTime");
            shop.workEndTime = request.param("workEndTime");
        }
        more.workDay = request.param("workDay");
        more.remark = request.param("remark");
        if (backend.users.cities.containsKey(request.param("cityId"))) {
            shop.cityId = request.param("cityId");
        }
        more.districtId = request.param("districtId");
        // The map point is set on a device's map only; a save without it keeps the stored one.
        if (!request.param("mapNaviLatitude").isEmpty()) {
            more.latitude = request.param("mapNaviLatitude");
            more.longitude = request.param("mapNaviLongitude");
        }
        more.itemIds.clear();
        more.itemIds.addAll(itemIds);
        JsonElement images = request.params.get("shopImageList");
        if (images != null && images.isJsonArray()) {
            more.images.clear();
            for (JsonElement each : images.getAsJsonArray()) {
                JsonObject image = each.getAsJsonObject();
                more.images.add(new String[]{Backend.text(image, "imageUrl"), Backend.text(image, "imageName"), Backend.text(image, "mainImageYn")});
            }
        }
        return new ArrayList<>();
    }


    /** Stores an uploaded logo and answers where it is kept. */
    private Object uploadLogo(Request request) {
        backend.session(request);
        if (request.files.isEmpty()) {
            throw new Refusal("23007", "请选择图片");
        }
        String name = request.files.get(0);
        String stored = "logos/l" + (logos.size() + 1) + "-" + name;
        backend.works.files.put(stored, request.fileBytes.get(0));
        logos.add(backend.works.url(stored));
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("url", logos.get(logos.size() - 1));
        val.put("imageName", name);
        return val;
    }

    /** The shop as the alliance shows it to customers: its detail page, hot items and staff. */
    private Object preview(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        Details more = detailsOf(shop);
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("shopName", shop.name);
        List<String> images = new ArrayList<>();
        for (String[] image : more.images) {
            images.add(image[0]);
        }
        val.put("shopImageUrl", images.isEmpty() ? "" : images.get(0));
        val.put("imageList", images);
        val.put("cityName", backend.users.cities.getOrDefault(shop.cityId, ""));
        val.put("districtName", districtName(shop));
        val.put("address", shop.address);
        val.put("tel", shop.tel);
        val.put("workDay", more.workDay);
        val.put("workStartTime", shop.workStartTime);
        val.put("workEndTime", shop.workEndTime);
        val.put("remark", more.remark);
        val.put("rating", "5.0");
        List<Object> hotItems = new ArrayList<>();
        for (String id : more.itemIds) {
            Backend.Item item = backend.items.get(id);
            Map<String, Object> each = new LinkedHashMap<>();
            each.put("itemId", item.id);
            each.put("name", item.name);
            each.put("currentPrice", money(item.price));
            each.put("lconUrl", item.iconUrl);
            hotItems.add(each);
        }
        val.put("hotItems", hotItems);
        List<Object> employees = new ArrayList<>();
        for (Backend.Employee employee : backend.employees) {
            if (employee.shop == shop) {
                Map<String, Object> each = new LinkedHashMap<>();
                each.put("employeeId", employee.id);
                each.put("employeeName", employee.enName);
                each.put("positionName", employee.positionName);
                each.put("employeeShowYn", "1");
                employees.add(each);
            }
        }
        val.put("employees", employees);
        return val;
    }
}
