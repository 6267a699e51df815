/*
 * Stand-in server, written for this project: the endpoints of sign-up, forgotten password, the user's own profile, on Backend's in-memory state.
 */
package standin;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import standin.Backend.Company;
import standin.Backend.Employee;
import standin.Backend.Shop;
import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class UserRoutes {

    /** An SMS code sent to a phone; a code token names it, and a code is spent once it has done its work. */
    public static final class SmsCode {
        public final String phone;
        public final String code;
        public boolean spent;

        SmsCode(String phone, String code) {
            this.phone = phone;
            this.code = code;
        }
    }

    private final Backend backend;
    /** The SMS codes sent, by their code token (what the SMS gateway would deliver). */
    public final Map<String, SmsCode> smsCodes = new LinkedHashMap<>();
    /** The cities a shop can be in, by id. */
    public final Map<String, String> cities = new LinkedHashMap<>();
    /** The kinds of business a shop can have, by id. */
    public final Map<String, String> businessTypes = new LinkedHashMap<>();
    /** The head images a user may choose from, by id: their address below the stand-in's host, which serves them. */
    public final Map<String, String> portraitUrls = new LinkedHashMap<>();
    private StandInServer server;
    /** The head image each user chose, by the user's employee id. */
    public final Map<String, String> portraits = new LinkedHashMap<>();
    private final Random random = new Random();

    UserRoutes(Backend backend) {
        this.backend = backend;
        cities.put("330100", "杭州市");
        cities.put("310100", "上海市");
        cities.put("110100", "北京市");
        businessTypes.put("1", "美发");
        businessTypes.put("2", "美甲");
        for (int i = 1; i <= 4; i++) {
            portraitUrls.put("p" + i, "/user/v2/headImage?id=p" + i);
        }
    }

    void register(StandInServer server) {
        this.server = server;
        // A head image: a plain square of its own colour.
        server.route("GET", "user/v2/headImage", request -> {
            int n = new ArrayList<>(portraitUrls.keySet()).indexOf(request.param("id"));
            if (n < 0) {
                throw new Refusal("10114", "头像不存在");
            }
            return Backend.picture(96, 96, new Color(new int[]{0x4FC3F7, 0xF06292, 0xAED581, 0xFFB74D}[n % 4]));
        });
        server.route("GET", "rtb/auth/getCities", request -> {
            List<Map<String, Object>> val = new ArrayList<>();
            cities.forEach((id, name) -> val.add(row(id, name)));
            return val;
        });
        server.route("GET", "rtb/auth/getBusinessType", request -> {
            List<Map<String, Object>> tbl = new ArrayList<>();
            businessTypes.forEach((id, name) -> tbl.add(row(id, name)));
            Map<String, Object> val = new LinkedHashMap<>();
            val.put("tbl", tbl);
            return val;
        });
        server.route("GET", "shop/v2/CheckShopName", request -> {
            checkShopNameFree(request.param("ShopName"), null);
            return new ArrayList<>();
        });
        server.route("POST", "rtb/auth/checkName", this::checkName);
        server.route("POST", "rtb/auth/sendSmsCode", this::sendSmsCode);
        server.route("POST", "rtb/auth/checkSmsCode", request -> {
            code(request.param("CodeToken"), request.param("TestPhone"), request.param("TestCode"));
            return new ArrayList<>();
        });
        server.route("POST", "rtb/auth/register", this::registerShop);
        server.route("POST", "rtb/auth/passwordForget", this::passwordForget);
        server.route("POST", "rtb/auth/passwordChange", request -> {
            Employee employee = backend.session(request);
            if (!employee.password.equals(request.param("OldPassword"))) {
                throw new Refusal("10110", "原密码错误");
            }
            checkNewPassword(request.param("NewPassword"), request.param("NewPasswordTwo"));
            employee.password = request.param("NewPassword");
            employee.ifUpdatePassword = "0";
            return new ArrayList<>();
        });
        server.route("POST", "rtb/auth/passwordReset", request -> {
            Employee employee = backend.session(request);
            checkNewPassword(request.param("Password"), request.param("ConfirmPassword"));
            employee.password = request.param("Password");
            employee.ifUpdatePassword = "0";
            return new ArrayList<>();
        });
        server.route("POST", "user/v2/getSystemUserPortrait", request -> {
            backend.session(request);
            List<Map<String, Object>> val = new ArrayList<>();
            portraitUrls.forEach((id, url) -> {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", id);
                row.put("url", server.hostUrl() + url);
                val.add(row);
            });
            return val;
        });
        server.route("POST", "rtb/user/updateUserInfo", this::updateUserInfo);
    }

    /** The code last sent to a phone, as the person reads it from the SMS; null when none was sent. */
    public String codeSentTo(String phone) {
        String code = null;
        for (SmsCode sms : smsCodes.values()) {
            if (sms.phone.equals(phone)) {
                code = sms.code;
            }
        }
        return code;
    }

    /** The id of a business type's name ("" for none). */
    String businessTypeId(String name) {
        for (Map.Entry<String, String> type : businessTypes.entrySet()) {
            if (type.getValue().equals(name)) {
                return type.getKey();
            }
        }
        return "";
    }

    /** The id of the user's head image; "" while none is chosen. */
    public String portraitId(Employee employee) {
        return portraits.getOrDefault(employee.id, "");
    }

    /** The address of the user's head image; "" while none is chosen. */
    public String portraitUrl(Employee employee) {
        String url = portraitUrls.get(portraitId(employee));
        return url == null ? "" : server.hostUrl() + url;
    }

    /** Refuses a phone another employee logs in with. */
    void checkPhoneFree(String phone, Employee except) {
        Employee other = byPhone(phone);
        if (other != null && other != except) {
            throw new Refusal("10111", "该手机号已被使用");
        }
    }

    /** The user's own profile: nickname (sent under an empty key), birthday, phone, head image. */
    private Object updateUserInfo(Request request) {
        Employee employee = backend.session(request);
        String nickname = request.param("").trim();
        String birthDate = request.param("BirthDate");
        String phone = request.param("CellPhone");
        String portrait = request.param("bsmSystemUserPortraitId");
        if (nickname.isEmpty()) {
            throw new Refusal("10112", "昵称不能为空");
        }
        if (!birthDate.isEmpty()) {
            try {
                java.time.LocalDate.parse(birthDate, java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
            } catch (java.time.format.DateTimeParseException e) {
                throw new Refusal("10113", "生日格式不正确");
            }
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("10104", "请输入正确的手机号");
        }
        checkPhoneFree(phone, employee);
        if (!portrait.isEmpty() && !portraitUrls.containsKey(portrait)) {
            throw new Refusal("10114", "头像不存在");
        }
        employee.enName = nickname;
        employee.birthDate = birthDate;
        employee.cellPhone = phone;
        if (!portrait.isEmpty()) {
            portraits.put(employee.id, portrait);
        }
        return new ArrayList<>();
    }

    private static Map<String, Object> row(String id, String name) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", id);
        row.put("name", name);
        return row;
    }

    /** The employee who logs in with that phone, or null. */
    public Employee byPhone(String phone) {
        Employee found = null;
        for (Employee employee : backend.employees) {
            if (employee.cellPhone.equals(phone)) {
                found = employee;
            }
        }
        return found;
    }

    /** Refuses a shop name another shop already has (other than the given shop). */
    void checkShopNameFree(String name, Shop except) {
        if (name.trim().isEmpty()) {
            throw new Refusal("10101", "店铺名称不能为空");
        }
        for (Shop shop : backend.shops.values()) {
            if (shop != except && shop.name.equals(name.trim())) {
                throw new Refusal("10102", "该店铺名称已存在");
            }
        }
    }

    /** A phone may sign up when no one logs in with it, and may recover its password when someone does. */
    private Object checkName(Request request) {
        String phone = request.param("LoginCode");
        boolean known = byPhone(phone) != null;
        if ("register".equals(request.param("Oper")) && known) {
            throw new Refusal("10103", "该手机号已注册");
        }
        if (!"register".equals(request.param("Oper")) && !known) {
            throw new Refusal("10001", "该手机号未注册");
        }
        return new ArrayList<>();
    }

    private Object sendSmsCode(Request request) {
        String phone = request.param("CellPhone");
        if (!phone.matches("1\\d{10}")) {
            throw new Refusal("10104", "请输入正确的手机号");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        String token = UUID.randomUUID().toString().replace("-", "");
        smsCodes.put(token, new SmsCode(phone, code));
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("codeToken", token);
        return val;
    }

    /** The unspent code of that token, checked against the phone it was sent to and the code typed. */
    SmsCode code(String token, String phone, String typed) {
        SmsCode sms = smsCodes.get(token);
        if (sms == null || sms.spent || !sms.phone.equals(phone)) {
            throw new Refusal("10105", "验证码已失效，请重新获取");
        }
        if (!sms.code.equals(typed)) {
            throw new Refusal("10106", "验证码错误");
        }
        return sms;
    }

    static void checkNewPassword(String password, String confirm) {
        if (!password.matches("[A-Za-z0-9]{6,12}")) {
            throw new Refusal("10107", "密码仅支持6-12位英文(区分大小写)和数字");
        }
        if (!password.equals(confirm)) {
            throw new Refusal("10108", "两次输入的密码不一致");
        }
    }

    private String nextId(String prefix, Map<String, ?> taken) {
        int n = taken.size() + 1;
        while (taken.containsKey(prefix + n)) {
            n++;
        }
        return prefix + n;
    }

    /** Creates the company, its shop (first setup not done) and its owner, who then logs in with the phone. */
    private Object registerShop(Request request) {
        String phone = request.param("CellPhone");
        SmsCode sms = code(request.param("CodeToken"), phone, request.param("SmsCode"));
        if (byPhone(phone) != null) {
            throw new Refusal("10103", "该手机号已注册");
        }
        checkNewPassword(request.param("Password"), request.param("ConfirmPassword"));
        checkShopNameFree(request.param("CompanyName"), null);
        String city = cities.get(request.param("City_bsm_dictdata_ID"));
        String type = businessTypes.get(request.param("BusinessType"));
        if (city == null || type == null || request.param("ShopAddress").isEmpty()
                || request.param("EmployeeName").isEmpty() || request.param("EmpEnName").isEmpty()) {
            throw new Refusal("10109", "注册信息不完整");
        }
        sms.spent = true;
        Company company = new Company(nextId("c", backend.companies), request.param("CompanyName").trim(), type);
        backend.companies.put(company.id, company);
        Shop shop = new Shop(nextId("s", backend.shops), company, company.name, request.param("ShopAddress"), "1");
        shop.tel = request.param("ShopTel");
        shop.cityId = request.param("City_bsm_dictdata_ID");
        shop.workStartTime = request.param("OpenTime");
        shop.workEndTime = request.param("CloseTime");
        backend.shops.put(shop.id, shop);
        Map<String, Object> ids = new LinkedHashMap<>();
        for (Employee employee : backend.employees) {
            ids.put(employee.id, employee);
        }
        backend.employees.add(new Employee(nextId("e", ids), shop, request.param("EmployeeName"), request.param("EmpEnName"),
                "店主", "1", phone, request.param("Password"), request.param("Gender")));
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("UID", phone);
        return val;
    }

    private Object passwordForget(Request request) {
        String phone = request.param("CellPhone");
        SmsCode sms = code(request.param("TestCodeToken"), phone, request.param("TestCode"));
        Employee employee = byPhone(phone);
        if (employee == null) {
            throw new Refusal("10001", "该手机号未注册");
        }
        checkNewPassword(request.param("NewPassword"), request.param("PwdConfirm"));
        sms.spent = true;
        employee.password = request.param("NewPassword");
        return new ArrayList<>();
    }
}
