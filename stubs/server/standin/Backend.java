/*
 * Stand-in for the app's backend, written for this project: the in-memory state behind StandInServer (companies,
 * shops, employees with their log-ins, sessions) with a small seed, and the endpoints of the jobs that use it.
 * Each endpoint does the real work on that state: it checks what a real backend refuses and stores what it is sent.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
        Shop lastShop;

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
        public String workStartTime = "09:00";
        public String workEndTime = "22:00";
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
        public final String name;
        public final String enName;
        public final String positionName;
        public final String systemRoleId;
        public String cellPhone;
        public String password;
        public String gender;
        public String birthDate = "19900101";
        public String idNumber = "";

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

    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final List<Employee> employees = new ArrayList<>();
    /** Logged-in users by their token. */
    final Map<String, Employee> sessions = new LinkedHashMap<>();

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
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, employee);
        Shop shop = employee.shop;
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("tk", token);
        val.put("companyId", shop.company.id);
        val.put("loginCode", employee.cellPhone);
        val.put("shopName", shop.name);
        val.put("completeStatus", shop.completeStatus);
        val.put("employeeId", employee.id);
        val.put("systemroleId", employee.systemRoleId);
        val.put("shopId", shop.id);
        val.put("userName", employee.name);
        val.put("businessType", shop.company.businessType);
        val.put("ifFirstLogin", "0");
        val.put("ifUpdatePassword", "0");
        val.put("userId", employee.userId);
        val.put("workstartTime", shop.workStartTime);
        val.put("workendTime", shop.workEndTime);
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

    /** Records the shop last chosen for a company: a shop's id, or the company's own id for its first shop. */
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
        shop.company.lastShop = shop;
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
        row.put("url", "");
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }
}
