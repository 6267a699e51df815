/*
 * Stand-in for the app's backend, written for this project: the in-memory state behind StandInServer (companies,
 * shops, employees with their log-ins, sessions) with a small seed, and the endpoints of the jobs that use it.
 * Each endpoint does the real work on that state: it checks what a real backend refuses and stores what it is sent.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class Backend {

    /** ret of a request whose token is unknown or logged out: the app sends the user back to log in. */
    static final String TOKEN_EXPIRED = "20180001";

    public static final class Company {
        public final String id;
        public final String name;
        public final String businessType;
        final List<Shop> shops = new ArrayList<>();

        Company(String id, String name, String businessType) {
            this.id = id;
            this.name = name;
            this.businessType = businessType;
        }
    }

    public static final class Shop {
        public final String id;
        public final Company company;
        public String name;
        public String address;
        public String workStartTime = "9:00";
        public String workEndTime = "22:00";
        public String tel = "";
        /** The shop's city (an id of the cities list of UserRoutes). */
        public String cityId = "330100";
        /** The quick-bill items shown as tiles on the home page, in order. */
        public final List<Item> quickItems = new ArrayList<>();
        /** The first-setup wizard's state: "1" nothing done, "2".."5" steps done, "0" complete. */
        public String completeStatus;

        Shop(String id, Company company, String name, String address, String completeStatus) {
            this.id = id;
            this.company = company;
            this.name = name;
            this.address = address;
            this.completeStatus = completeStatus;
            company.shops.add(this);
        }
    }

    public static final class Employee {
        public final String id;
        public final String userId;
        public final Shop shop;
        public String name;
        public String enName;
        public String positionName;
        public String systemRoleId;
        public String cellPhone;
        public String password;
        public String gender;
        public String birthDate = "19900101";
        public String idNumber = "";
        /** The id of the position (EmployeeRoutes' positions) named positionName. */
        public String positionId = "";
        /** 0 在职, 1 休假, -1 离职 (a 离职 employee can no longer log in). */
        public String workStatus = "0";
        public String basicSalary = "0.0";
        /** "1" when the employee must change the password at the next log-in (the home page asks). */
        public String ifUpdatePassword = "0";

        Employee(String id, Shop shop, String name, String enName, String positionName, String systemRoleId,
                 String cellPhone, String password, String gender) {
            this.id = id;
            this.userId = "u" + id;
            this.shop = shop;
            this.name = name;
            this.enName = enName;
            this.positionName = positionName;
            this.systemRoleId = systemRoleId;
            this.cellPhone = cellPhone;
            this.password = password;
            this.gender = gender;
        }
    }

    /** A service item of a company's price list. */
    public static final class Item {
        public final String id;
        public String groupId;
        public String name;
        public BigDecimal price;
        /** The company whose price list holds it. */
        public String companyId = "c1";
        /** Up to three pictures; iconUrl is the main one. */
        public String iconUrl = "";
        public String iconUrl2 = "";
        public String iconUrl3 = "";
        /** The ids of its tags (CatalogRoutes' tags). */
        public final List<String> tagIds = new ArrayList<>();
        public boolean deleted;

        Item(String id, String groupId, String name, String price) {
            this.id = id;
            this.groupId = groupId;
            this.name = name;
            this.price = new BigDecimal(price);
        }
    }

    /** A settled sale: its shop, the employee it counts for, its day and its amount. */
    public static final class Sale {
        public final Shop shop;
        public final Employee employee;
        public final LocalDate day;
        public final BigDecimal amount;

        Sale(Shop shop, Employee employee, LocalDate day, BigDecimal amount) {
            this.shop = shop;
            this.employee = employee;
            this.day = day;
            this.amount = amount;
        }
    }

    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final List<Employee> employees = new ArrayList<>();
    public final Map<String, Item> items = new LinkedHashMap<>();
    public final List<Sale> sales = new ArrayList<>();
    /** The sign-up event page the home banner links to; none while null. */
    public String signUpUrl;
    /** Logged-in users by their token. */
    public final Map<String, Employee> sessions = new LinkedHashMap<>();
    /** The endpoints of sign-up, forgotten password, the user's own profile. */
    public final UserRoutes users;
    /** The endpoints of shop information and platform fees. */
    public final ShopRoutes shopInfo;
    /** The endpoints of item groups, items, tags, pictures, quick-bill items, price list. */
    public final CatalogRoutes catalog;
    /** The endpoints of employees, positions, commissions. */
    public final EmployeeRoutes staff;
    /** The endpoints of customers. */
    public final CustomerRoutes customers;
    /** The endpoints of card types and customers' cards. */
    public final CardRoutes cards;
    /** The endpoints of bills, settling and orders. */
    public final OrderRoutes orders;
    /** The endpoints of bookings. */
    public final BookingRoutes bookings;
    /** The endpoints of reports, wages, performance, salary. */
    public final ReportRoutes reports;
    /** The endpoints of the alliance home and outreach. */
    public final RtaRoutes rta;
    /** The shop's and the employees' works galleries. */
    public final WorksRoutes works;
    /** The outreach wallet: accounts, earnings, withdrawals, WeChat binding. */
    public final WalletRoutes wallet;
    /** The service desk's shop offer scheme and SMS-notification flag. */
    public final OfferRoutes offers;

    /**
     * The permissions (names of the app's RtbPermissionEnum) log-in hands an employee of each position: an assistant
     * serves and sees their own data, a stylist also sells and tops up cards and edits customers, a manager also runs
     * cards, orders, price list and staff, and the owner has every permission.
     */
    static final Map<String, List<String>> POSITION_PERMISSIONS = new LinkedHashMap<>();

    static {
        String assistant = "PM_V_INDEX PM_V_INDEXHEAD PM_V_RANK PM_V_TASK PM_V_PERSONINFO PM_B_SEARCH_PERSON PM_B_UPDATE_PERSON"
                + " PM_V_ACCOUNT PM_B_RESET_ACCOUNT PM_V_SALARY PM_V_ORDER PM_B_SEARCH_ONEORDER PM_B_SEARCH_QUICKBILL PM_B_SETTLE_JCCARD";
        String stylist = assistant + " PM_B_SAVE_CZCCD PM_B_SAVE_JCCCD PM_B_SAVE_CCD PM_B_UPDATE_CUSTOMER PM_B_SEARCH_CUSTOMERORDER"
                + " PM_B_SEARCH_SERVICECOMMISSION";
        String manager = stylist + " PM_B_ADD_CZCARD PM_B_ADD_JCCARD PM_B_UPDATE_CZCARD PM_B_UPDATE_JCCARD PM_B_DELETE_CCD"
                + " PM_B_UPGRADE_CZCARD PM_B_UPGRADE_UPDATECZAMOUNT PM_B_UPGRADE_UPDATECZGIFT PM_B_UPGRADE_UPDATEJCAMOUNT PM_B_ADD_OLDCCD"
                + " PM_B_RECHARGE_UPDATECZAMOUNT PM_B_RECHARGE_UPDATECZGIFT PM_B_HANDLE_UPDATECZAMOUNT PM_B_HANDLE_UPDATECZGIFT"
                + " PM_B_HANDLE_UPDATEJCAMOUNT PM_B_UPDATE_PAYMENT PM_V_QUICKBILLSETTING PM_V_PROJECT PM_V_CARD PM_V_SMSINFO"
                + " PM_B_UPDATE_YJTC PM_B_DELETE_ORDER PM_B_SEARCH_EMPLOYEE PM_B_SEARCH_EMPLOYEEDETAIL PM_B_ADD_EMPLOYEE"
                + " PM_B_UPDATE_EMPLOYEE PM_B_SEARCH_POSITION PM_V_EMPLOYEE PM_B_SEARCH_SHOP PM_B_SEARCH_SHOPINFO";
        String owner = manager + " PM_B_DELETE_CZCARD PM_B_DELETE_JCCARD PM_V_SETTING PM_B_UPLOAD_SHOPIMAGE PM_B_UPDATE_SHOPINFO"
                + " PM_V_COUPON PM_V_CHARGE PM_B_SEARCH_CHARGEDETAIL PM_B_PAY_CHARGE PM_B_SEARCH_CHARGE PM_B_SET_PROJECTCOMMISSION"
                + " PM_B_SET_CARDCOMMISSION PM_V_COMMISSIONSETTING PM_B_SEARCH_SHOPSALARY";
        POSITION_PERMISSIONS.put("助理", Arrays.asList(assistant.split(" ")));
        POSITION_PERMISSIONS.put("发型师", Arrays.asList(stylist.split(" ")));
        POSITION_PERMISSIONS.put("店长", Arrays.asList(manager.split(" ")));
        POSITION_PERMISSIONS.put("店主", Arrays.asList(owner.split(" ")));
    }

    Backend() {
        Company xinghe = new Company("c1", "星河美业", "美发");
        companies.put(xinghe.id, xinghe);
        Shop main = new Shop("s1", xinghe, "星河美发总店", "文一西路100号", "0");
        Shop second = new Shop("s2", xinghe, "星河美发二店", "文二路8号", "0");
        Company fresh = new Company("c2", "小满美甲", "美甲");
        companies.put(fresh.id, fresh);
        Shop freshShop = new Shop("s3", fresh, "小满美甲", "学院路2号", "1");
        for (Shop shop : new Shop[]{main, second, freshShop}) {
            shops.put(shop.id, shop);
        }
        employees.add(new Employee("e1", main, "王芳", "芳芳", "店主", "1", "13800000001", "abc123", "0"));
        employees.add(new Employee("e2", main, "李娜", "娜娜", "发型师", "3", "13800000002", "abc123", "0"));
        employees.add(new Employee("e3", main, "张伟", "阿伟", "店长", "2", "13800000004", "abc123", "1"));
        employees.add(new Employee("e4", second, "刘洋", "小刘", "助理", "3", "13800000005", "abc123", "1"));
        employees.add(new Employee("e5", freshShop, "陈晨", "晨晨", "店主", "1", "13800000003", "abc123", "0"));
        for (Item item : new Item[]{new Item("i1", "g1", "洗剪吹", "38"), new Item("i2", "g1", "造型剪", "58"),
                new Item("i3", "g2", "烫发", "288"), new Item("i4", "g2", "染发", "198"), new Item("i5", "g3", "头皮护理", "128")}) {
            items.put(item.id, item);
        }
        main.quickItems.add(items.get("i1"));
        main.quickItems.add(items.get("i3"));
        main.quickItems.add(items.get("i4"));
        LocalDate today = LocalDate.now();
        sales.add(new Sale(main, employees.get(1), today, new BigDecimal("38")));
        sales.add(new Sale(main, employees.get(1), today, new BigDecimal("288")));
        sales.add(new Sale(main, employees.get(2), today, new BigDecimal("198")));
        sales.add(new Sale(main, employees.get(1), today.minusDays(1), new BigDecimal("58")));
        sales.add(new Sale(second, employees.get(3), today, new BigDecimal("128")));
        // The assistant's password was reset by the shop: the home page asks them to change it.
        employees.get(3).ifUpdatePassword = "1";
        users = new UserRoutes(this);
        shopInfo = new ShopRoutes(this);
        catalog = new CatalogRoutes(this);
        staff = new EmployeeRoutes(this);
        customers = new CustomerRoutes(this);
        cards = new CardRoutes(this);
        orders = new OrderRoutes(this);
        bookings = new BookingRoutes(this);
        reports = new ReportRoutes(this);
        rta = new RtaRoutes(this);
        works = new WorksRoutes(this);
        wallet = new WalletRoutes(this);
        offers = new OfferRoutes(this);
    }

    void register(StandInServer server) {
        server.route("POST", "rtb/auth/login", this::login);
        server.route("POST", "rtb/auth/getShopName", this::shopList);
        server.route("POST", "rtb/auth/saveShopName", this::saveShop);
        server.route("POST", "rtb/auth/logout", request -> {
            session(request);
            sessions.remove(request.token);
            return new ArrayList<>();
        });
        server.route("GET", "rtb/user/userInfo", this::userInfo);
        server.route("GET", "shop/v2/getHomeData", this::homeData);
        server.route("GET", "event/share/getSignUpInfo", request -> {
            session(request);
            Map<String, Object> val = new LinkedHashMap<>();
            val.put("ifValid", signUpUrl != null);
            val.put("url", signUpUrl == null ? "" : signUpUrl);
            return val;
        });
        server.route("GET", "shop/v2/ShopById", this::shopById);
        server.route("PUT", "shop/v2/completeStatus", this::completeStatus);
        users.register(server);
        shopInfo.register(server);
        catalog.register(server);
        staff.register(server);
        customers.register(server);
        cards.register(server);
        orders.register(server);
        bookings.register(server);
        reports.register(server);
        rta.register(server);
        works.register(server);
        wallet.register(server);
        offers.register(server);
    }

    /** The user of the request's token; refused as expired when there is none. */
    Employee session(Request request) {
        Employee employee = request.token == null ? null : sessions.get(request.token);
        if (employee == null) {
            throw new Refusal(TOKEN_EXPIRED, "您的账户已经过期，请重新登录");
        }
        return employee;
    }

    private Object login(Request request) {
        String phone = request.param("UID");
        Employee employee = null;
        for (Employee candidate : employees) {
            if (candidate.cellPhone.equals(phone)) {
                employee = candidate;
            }
        }
        if (employee == null) {
            throw new Refusal("10001", "该手机号未注册");
        }
        if (!employee.password.equals(request.param("PWD"))) {
            throw new Refusal("10002", "账号或密码错误");
        }
        if ("-1".equals(employee.workStatus)) {
            throw new Refusal("10007", "该员工账户已离职，无法登录系统");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, employee);
        Shop shop = employee.shop;
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("tk", token);
        val.put("companyId", shop.company.id);
        val.put("loginCode", employee.cellPhone);
        val.put("shopName", shop.name);
        // The log-in tells the owner of a shop not set up yet to go to the setup ("1"), whatever step is next: the
        // setup reads the step from the shop's information; another employee gets the step, which keeps them out.
        boolean setupLeft = "店主".equals(employee.positionName) && !"0".equals(shop.completeStatus);
        val.put("completeStatus", setupLeft ? "1" : shop.completeStatus);
        val.put("employeeId", employee.id);
        val.put("systemroleId", employee.systemRoleId);
        val.put("shopId", shop.id);
        val.put("userName", employee.name);
        val.put("businessType", shop.company.businessType);
        val.put("ifFirstLogin", "0");
        val.put("ifUpdatePassword", employee.ifUpdatePassword);
        val.put("userId", employee.userId);
        val.put("workstartTime", shop.workStartTime);
        val.put("workendTime", shop.workEndTime);
        val.put("permissionList", POSITION_PERMISSIONS.getOrDefault(employee.positionName, new ArrayList<>()));
        return val;
    }

    /** The shops of a company; asked right after log-in, before the app sends its new token. */
    private Object shopList(Request request) {
        Company company = companies.get(request.param("CompanyId"));
        if (company == null) {
            throw new Refusal("10003", "公司不存在");
        }
        List<Map<String, Object>> tbl = new ArrayList<>();
        for (Shop shop : company.shops) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("shopId", shop.id);
            row.put("shopName", shop.name);
            row.put("workstartTime", shop.workStartTime);
            row.put("workendTime", shop.workEndTime);
            tbl.add(row);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("tbl", tbl);
        return val;
    }

    /** Confirms the shop chosen after log-in: a shop's id, or the company's own id for its first shop. */
    private Object saveShop(Request request) {
        String id = request.param("ShopId");
        Shop shop = shops.get(id);
        Company company = companies.get(id);
        if (shop == null && company != null) {
            shop = company.shops.get(0);
        }
        if (shop == null) {
            throw new Refusal("10004", "店铺不存在");
        }
        return new ArrayList<>();
    }

    private Object userInfo(Request request) {
        Employee employee = session(request);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", employee.id);
        row.put("empId", employee.id);
        row.put("userId", employee.userId);
        row.put("empEnName", employee.enName);
        row.put("empName", employee.name);
        row.put("cellPhone", employee.cellPhone);
        row.put("birthDate", employee.birthDate);
        row.put("gender", employee.gender);
        row.put("positionName", employee.positionName);
        row.put("portraitId", users.portraitId(employee));
        row.put("url", users.portraitUrl(employee));
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** A text field of a JSON object as sent; "" when it is missing or null. */
    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** An amount as the app's models read it: two decimals, e.g. "524.00". */
    static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A time as the app's models read it: milliseconds since the epoch, in this machine's zone. */
    static long millis(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** A PNG of that size in one plain colour: the stand-in's pictures (works, head images). */
    static byte[] picture(int width, int height, Color color) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Today's sales of a shop, or of one employee when given. */
    BigDecimal todaysSales(Shop shop, Employee employee) {
        BigDecimal total = BigDecimal.ZERO;
        for (Sale sale : sales) {
            if (sale.shop == shop && sale.day.equals(LocalDate.now()) && (employee == null || sale.employee == employee)) {
                total = total.add(sale.amount);
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    Map<String, Object> homeData(Request request) {
        Employee employee = session(request);
        Shop shop = employee.shop;
        List<Map<String, Object>> tiles = new ArrayList<>();
        for (int i = 0; i < shop.quickItems.size(); i++) {
            Item item = shop.quickItems.get(i);
            Map<String, Object> tile = new LinkedHashMap<>();
            tile.put("id", item.id);
            tile.put("shopPiorId", shop.id + "-" + item.id);
            tile.put("itemName", item.name);
            tile.put("currentPrice", money(item.price));
            tile.put("itemGroupID", item.groupId);
            tile.put("companyUniqueCode", shop.company.id);
            tile.put("iconUrl", "");
            tile.put("seq", String.valueOf(i + 1));
            tile.put("listTag", new ArrayList<>());
            tiles.add(tile);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("shopName", shop.name);
        val.put("shopAddress", shop.address);
        val.put("empId", employee.id);
        val.put("empenname", employee.enName);
        val.put("empcode", employee.id);
        val.put("gender", employee.gender);
        val.put("positionName", employee.positionName);
        val.put("type", employee.systemRoleId);
        val.put("url", users.portraitUrl(employee));
        val.put("todayTurnover", todaysSales(shop, null).toPlainString());
        val.put("todayPerformance", todaysSales(shop, employee).toPlainString());
        val.put("shopPiorItem", tiles);
        return val;
    }

    private Object shopById(Request request) {
        Shop shop = session(request).shop;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", shop.id);
        row.put("shopName", shop.name);
        // The name of the shop's area, and its business type's id ("1" hair, as the shop screen reads it).
        row.put("name", users.cities.getOrDefault(shop.cityId, ""));
        row.put("address", shop.address);
        row.put("tel", shop.tel);
        row.put("businessType", users.businessTypeId(shop.company.businessType));
        row.put("workStartTime", shop.workStartTime);
        row.put("workEndTime", shop.workEndTime);
        row.put("completeStatus", shop.completeStatus);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** The first-setup wizard moves its shop on: a step "2".."5" done, or "0" for all done; only the owner may. */
    private Object completeStatus(Request request) {
        Employee employee = session(request);
        String status = request.param("completeStatus");
        if (!status.matches("[0-5]")) {
            throw new Refusal("10005", "无效的设置进度");
        }
        if (!"店主".equals(employee.positionName)) {
            throw new Refusal("10006", "只有店主可以进行初始设置");
        }
        employee.shop.completeStatus = status;
        return new ArrayList<>();
    }
}
