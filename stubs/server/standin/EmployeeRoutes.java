/*
 * Stand-in server, written for this project: the endpoints of employees, positions, commissions, on Backend's in-memory state.
 */
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Backend.Employee;
import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class EmployeeRoutes {

    /** A position an employee holds; its system role is the level of its permissions. */
    public static final class Position {
        public final String id;
        public final String name;
        public final String systemRoleId;

        Position(String id, String name, String systemRoleId) {
            this.id = id;
            this.name = name;
            this.systemRoleId = systemRoleId;
        }
    }

    /** A commission: a fixed amount (bonusType "0") or a rate in percent (bonusType "1"). */
    public static final class Bonus {
        public String bonusType = "1";
        public String fixAmount = "";
        public String rate = "0";
    }

    /** The commission of opening and of recharging a card type; it counts for every employee of the shop. */
    public static final class CardBonus {
        public final Bonus open = new Bonus();
        public final Bonus recharge = new Bonus();
    }

    private final Backend backend;
    /** Item commissions: by employee id, then by item id. */
    public final Map<String, Map<String, Bonus>> itemBonuses = new LinkedHashMap<>();
    /** Card commissions by card type id. */
    public final Map<String, CardBonus> cardBonuses = new LinkedHashMap<>();
    /** The positions every shop offers, in the order the position picker lists them. */
    public final List<Position> positions = new ArrayList<>();
    private int nextEmployee = 1;

    EmployeeRoutes(Backend backend) {
        this.backend = backend;
        positions.add(new Position("p1", "店主", "1"));
        positions.add(new Position("p2", "店长", "2"));
        positions.add(new Position("p3", "发型师", "3"));
        positions.add(new Position("p4", "助理", "3"));
        for (Employee employee : backend.employees) {
            employee.positionId = position(employee.positionName).id;
            employee.basicSalary = "3000.0";
        }
    }

    void register(StandInServer server) {
        server.route("GET", "hr/v2/WaiterList", this::waiterList);
        server.route("GET", "hr/v2/Position", request -> {
            backend.session(request);
            List<Map<String, Object>> val = new ArrayList<>();
            for (Position position : positions) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", position.id);
                row.put("name", position.name);
                row.put("systemroleId", position.systemRoleId);
                row.put("customroleId", "");
                val.add(row);
            }
            return val;
        });
        server.route("GET", "hr/v2/EmployeeList", this::employeeList);
        server.route("GET", "hr/v2/EmployeeDetail", request -> {
            List<Object> val = new ArrayList<>();
            val.add(row(employee(request, request.param("EmployeeId"))));
            return val;
        });
        server.route("POST", "hr/v2/Employee", this::createEmployee);
        server.route("PUT", "hr/v2/Employee", this::updateEmployee);
        // Whether a phone is free for an account (written by users for the phone change of the personal info).
        server.route("POST", "hr/v2/CheckCellPhone", request -> {
            backend.session(request);
            backend.users.checkPhoneFree(request.param("CellPhone"), null);
            return new ArrayList<>();
        });
        server.route("GET", "hr/v2/SetBonusList", this::setBonusList);
        server.route("GET", "sales/v2/SetBonusItemGroup", this::setBonusItemGroups);
        server.route("GET", "sales/v2/SetBonusItemList", request -> itemBonusRows(request, request.param("ItemGroupId"), request.param("EmployeeId")));
        server.route("GET", "sales/v2/ItemList", request -> withStatus("itemList",
                itemBonusRows(request, request.param("ItemGroupId"), request.param("EmployeeId"))));
        server.route("GET", "card/v2/SetBonusCard", this::setBonusCards);
        server.route("GET", "card/v2/SetBonusCardList", request -> cardBonusRows(request, request.param("CardType")));
        server.route("GET", "card/v2/CardList", request -> withStatus("cardList", cardBonusRows(request, request.param("CardType"))));
        server.route("POST", "hr/v2/ItemBonus", this::saveItemBonus);
        server.route("POST", "hr/v2/CardBonus", this::saveCardBonus);
    }

    Position position(String nameOrId) {
        for (Position position : positions) {
            if (position.id.equals(nameOrId) || position.name.equals(nameOrId)) {
                return position;
            }
        }
        return null;
    }

    /** An employee of the user's own shop, or a refusal. */
    Employee employee(Request request, String id) {
        Employee user = backend.session(request);
        for (Employee employee : backend.employees) {
            if (employee.id.equals(id) && employee.shop == user.shop) {
                return employee;
            }
        }
        throw new Refusal("30001", "员工不存在");
    }

    /** The serving staff a bill can name: the shop's employees at work (not on leave, not gone). */
    private Object waiterList(Request request) {
        Employee user = backend.session(request);
        List<Map<String, Object>> val = new ArrayList<>();
        for (Employee employee : backend.employees) {
            if (employee.shop == user.shop && "0".equals(employee.workStatus)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", employee.id);
                row.put("employeeId", employee.id);
                row.put("empCode", employee.id);
                row.put("employeeCode", employee.id);
                row.put("empName", employee.enName);
                row.put("employeeEnName", employee.enName);
                row.put("gender", employee.gender);
                row.put("employeeGener", employee.gender);
                row.put("positionId", employee.positionId);
                row.put("positionName", employee.positionName);
                val.add(row);
            }
        }
        return val;
    }

    static Map<String, Object> row(Employee employee) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("employeeId", employee.id);
        row.put("empCode", employee.id);
        row.put("empName", employee.name);
        row.put("empEnName", employee.enName);
        row.put("gender", employee.gender);
        row.put("birthDate", employee.birthDate);
        row.put("idNumber", employee.idNumber);
        row.put("cellPhone", employee.cellPhone);
        row.put("positionId", employee.positionId);
        row.put("positionName", employee.positionName);
        row.put("workStatus", employee.workStatus);
        row.put("basicSalary", employee.basicSalary);
        return row;
    }

    /** The shop's employees whose nickname or phone holds q (all when q is empty). */
    private Object employeeList(Request request) {
        Employee user = backend.session(request);
        String q = request.param("q").trim();
        List<Map<String, Object>> val = new ArrayList<>();
        for (Employee employee : backend.employees) {
            if (employee.shop == user.shop && (employee.enName.contains(q) || employee.cellPhone.contains(q))) {
                val.add(row(employee));
            }
        }
        return val;
    }

    /** Creates an employee of the owner's shop with the log-in the phone and password give. */
    private Object createEmployee(Request request) {
        Employee user = backend.session(request);
        if (!"店主".equals(user.positionName)) {
            throw new Refusal("30002", "没有权限创建员工");
        }
        Employee employee = new Employee("n" + nextEmployee++, user.shop, "", "", "", "", "", request.param("Password"), "");
        if (employee.password.isEmpty()) {
            throw new Refusal("30003", "登录密码不能为空");
        }
        fill(employee, request);
        backend.employees.add(employee);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("employeeId", employee.id);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    private Object updateEmployee(Request request) {
        Employee user = backend.session(request);
        Employee employee = employee(request, request.param("ID"));
        if (!backend.POSITION_PERMISSIONS.get(user.positionName).contains("PM_B_UPDATE_EMPLOYEE")) {
            throw new Refusal("30004", "没有权限修改员工");
        }
        if ("店主".equals(employee.positionName) && employee != user) {
            throw new Refusal("30005", "店主信息无法修改");
        }
        fill(employee, request);
        if ("-1".equals(employee.workStatus)) {
            backend.sessions.values().removeIf(session -> session == employee);
        }
        return new ArrayList<>();
    }

    /** Checks and stores the fields of the employee form. */
    private void fill(Employee employee, Request request) {
        String phone = request.param("CellPhone");
        if (!phone.matches("1[3-9]\\d{9}")) {
            throw new Refusal("30006", "错误的手机号，请确认手机号信息");
        }
        for (Employee other : backend.employees) {
            if (other != employee && other.cellPhone.equals(phone)) {
                throw new Refusal("30007", "该手机号已被其他员工使用");
            }
        }
        Position position = position(request.param("hr_position_ID"));
        if (position == null) {
            throw new Refusal("30008", "请选择职位");
        }
        String status = request.param("WorkStatus");
        if (!status.matches("0|1|-1")) {
            throw new Refusal("30009", "请选择状态");
        }
        if (request.param("EmpEnName").isEmpty() || request.param("EmpName").isEmpty()) {
            throw new Refusal("30010", "昵称和姓名不能为空");
        }
        employee.name = request.param("EmpName");
        employee.enName = request.param("EmpEnName");
        employee.gender = request.param("Gender");
        employee.birthDate = request.param("BirthDate");
        employee.idNumber = request.param("IDNumber");
        employee.cellPhone = phone;
        employee.positionId = position.id;
        employee.positionName = position.name;
        employee.systemRoleId = position.systemRoleId;
        employee.basicSalary = request.param("BasicSalary").isEmpty() ? "0.0" : request.param("BasicSalary");
        employee.workStatus = status;
    }

    // ------------------------------------------------------------------ commissions

    /** The employees at work or on leave (not 离职) of a shop. */
    private List<Employee> staffOf(Backend.Shop shop) {
        List<Employee> list = new ArrayList<>();
        for (Employee employee : backend.employees) {
            if (employee.shop == shop && !"-1".equals(employee.workStatus)) {
                list.add(employee);
            }
        }
        return list;
    }

    /** The shop's staff whose nickname or phone holds q, each with whether any item commission is set for them. */
    private Object setBonusList(Request request) {
        Employee user = backend.session(request);
        String q = request.param("q").trim();
        List<Map<String, Object>> val = new ArrayList<>();
        for (Employee employee : staffOf(user.shop)) {
            if (employee.enName.contains(q) || employee.cellPhone.contains(q)) {
                Map<String, Object> row = row(employee);
                row.put("isSet", itemBonuses.getOrDefault(employee.id, new LinkedHashMap<>()).isEmpty() ? "0" : "1");
                val.add(row);
            }
        }
        return val;
    }

    /** The commission of an item for an employee; without an employee, the one every employee shares (else none). */
    private Bonus bonusOf(Backend.Shop shop, String employeeId, Backend.Item item) {
        if (!employeeId.isEmpty()) {
            return itemBonuses.getOrDefault(employeeId, new LinkedHashMap<>()).get(item.id);
        }
        Bonus shared = null;
        for (Employee employee : staffOf(shop)) {
            Bonus bonus = itemBonuses.getOrDefault(employee.id, new LinkedHashMap<>()).get(item.id);
            if (bonus == null || (shared != null && !(shared.bonusType + shared.fixAmount + shared.rate)
                    .equals(bonus.bonusType + bonus.fixAmount + bonus.rate))) {
                return null;
            }
            shared = bonus;
        }
        return shared;
    }

    /** The company's item groups, each with how many of its items carry a commission for the employee. */
    private Object setBonusItemGroups(Request request) {
        Employee user = backend.session(request);
        String employeeId = request.param("employeeId");
        List<Map<String, Object>> val = new ArrayList<>();
        for (CatalogRoutes.Group group : backend.catalog.groupsOf(user)) {
            int count = 0;
            for (Backend.Item item : backend.catalog.itemsOf(group, "")) {
                if (bonusOf(user.shop, employeeId, item) != null) {
                    count++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", group.id);
            row.put("name", group.name);
            row.put("count", String.valueOf(count));
            val.add(row);
        }
        return val;
    }

    private CatalogRoutes.Group group(Employee user, String groupId) {
        CatalogRoutes.Group group = backend.catalog.groups.get(groupId);
        if (group == null || !group.companyId.equals(user.shop.company.id)) {
            throw new Refusal("30011", "项目分类不存在");
        }
        return group;
    }

    /** The items of a group with the employee's commission on each (rate 0 where none is set). */
    private List<Map<String, Object>> itemBonusRows(Request request, String groupId, String employeeId) {
        Employee user = backend.session(request);
        if (!employeeId.isEmpty()) {
            employee(request, employeeId);
        }
        List<Map<String, Object>> val = new ArrayList<>();
        for (Backend.Item item : backend.catalog.itemsOf(group(user, groupId), "")) {
            Bonus bonus = bonusOf(user.shop, employeeId, item);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("itemId", item.id);
            row.put("companyUniqueCode", item.id);
            row.put("itemName", item.name);
            row.put("currentprice", item.price.toPlainString());
            row.put("bonusType", bonus == null ? "1" : bonus.bonusType);
            row.put("fixAmount", bonus == null ? "" : bonus.fixAmount);
            row.put("commissionRate", bonus == null ? "0" : bonus.rate);
            val.add(row);
        }
        return val;
    }

    /** The list of the commission screen of the employee module: the rows and whether all of them are set. */
    private static Object withStatus(String key, List<Map<String, Object>> rows) {
        Map<String, Object> val = new LinkedHashMap<>();
        val.put(key, rows);
        boolean all = true;
        for (Map<String, Object> row : rows) {
            all &= !"".equals(row.get("fixAmount")) || !"0".equals(row.get("commissionRate"));
        }
        val.put("allCompleteStatus", all ? "1" : "0");
        val.put("currentCompleteStatus", all ? "1" : "0");
        return val;
    }

    /** The two kinds of card (stored-value "1", count card "2"), each with how many of its types carry a commission. */
    private Object setBonusCards(Request request) {
        Employee user = backend.session(request);
        List<Map<String, Object>> val = new ArrayList<>();
        for (String[] kind : new String[][]{{"1", "储值卡"}, {"2", "计次卡"}}) {
            int count = 0;
            for (CardType type : backend.cards.typesOf(user.shop, kind[0])) {
                if (cardBonuses.containsKey(type.id)) {
                    count++;
                }
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", kind[0]);
            row.put("name", kind[1]);
            row.put("cardType", kind[0]);
            row.put("count", String.valueOf(count));
            val.add(row);
        }
        return val;
    }

    /** The shop's card types of one kind with their opening and recharging commissions. */
    private List<Map<String, Object>> cardBonusRows(Request request, String kind) {
        Employee user = backend.session(request);
        List<Map<String, Object>> val = new ArrayList<>();
        int seq = 1;
        for (CardType type : backend.cards.typesOf(user.shop, kind)) {
            CardBonus bonus = cardBonuses.getOrDefault(type.id, new CardBonus());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("cardId", type.id);
            row.put("companyUniqueCode", type.id);
            row.put("cardName", type.name);
            row.put("vipPrice", type.price.toPlainString());
            row.put("cardType", type.cardType);
            row.put("vipRechargeamount", type.price.add(type.gift).toPlainString());
            row.put("giftCount", type.gift.toPlainString());
            row.put("cardCount", String.valueOf(type.count));
            row.put("seq", String.valueOf(seq++));
            row.put("openBonusType", bonus.open.bonusType);
            row.put("fixOpenAmount", bonus.open.fixAmount);
            row.put("openCommissionRate", bonus.open.rate);
            row.put("rechargeBonusType", bonus.recharge.bonusType);
            row.put("fixRechargeAmount", bonus.recharge.fixAmount);
            row.put("rechargeCommissionRate", bonus.recharge.rate);
            val.add(row);
        }
        return val;
    }

    /** Only a position holding the permission may set commissions. */
    private Employee mayCommission(Request request, String permission) {
        Employee user = backend.session(request);
        if (!Backend.POSITION_PERMISSIONS.getOrDefault(user.positionName, new ArrayList<>()).contains(permission)) {
            throw new Refusal("30012", "没有权限设置提成");
        }
        return user;
    }

    /** A commission as sent: a fixed amount of at most 6 integer digits and 1 decimal, or a rate of at most 100 percent. */
    private static Bonus bonus(String type, String amount, String rate) {
        Bonus bonus = new Bonus();
        bonus.bonusType = type;
        if ("0".equals(type)) {
            if (!amount.matches("\\d{1,6}(\\.\\d)?")) {
                throw new Refusal("30013", "请输入正确的提成金额");
            }
            bonus.fixAmount = amount;
            bonus.rate = "";
        } else if ("1".equals(type)) {
            if (!rate.matches("\\d{1,3}(\\.\\d)?") || Double.parseDouble(rate) > 100) {
                throw new Refusal("30014", "提成比例应在0-100%之间");
            }
            bonus.rate = rate;
        } else {
            throw new Refusal("30015", "请选择提成方式");
        }
        return bonus;
    }

    /**
     * Sets an item commission for an employee (for every employee of the shop when none is named): on the item named
     * by SrItemId (the employee screen sends the item id under the empty key), or on every item of the group (Flag "0").
     */
    private Object saveItemBonus(Request request) {
        Employee user = mayCommission(request, "PM_B_SET_PROJECTCOMMISSION");
        CatalogRoutes.Group group = group(user, request.param("SrItemgroupId"));
        List<Employee> targets = new ArrayList<>();
        if (request.param("EmployeeId").isEmpty()) {
            targets.addAll(staffOf(user.shop));
        } else {
            Employee employee = employee(request, request.param("EmployeeId"));
            if ("-1".equals(employee.workStatus)) {
                throw new Refusal("30016", "该员工已离职，无法进行提成设置");
            }
            targets.add(employee);
        }
        List<Backend.Item> items = new ArrayList<>();
        String itemId = request.param("SrItemId").isEmpty() ? request.param("") : request.param("SrItemId");
        for (Backend.Item item : backend.catalog.itemsOf(group, "")) {
            if ("0".equals(request.param("Flag")) || item.id.equals(itemId)) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw new Refusal("30017", "请选择项目");
        }
        Bonus bonus = bonus(request.param("BonusType"), request.param("FixAmount"), request.param("CommissionRate"));
        for (Employee employee : targets) {
            for (Backend.Item item : items) {
                itemBonuses.computeIfAbsent(employee.id, id -> new LinkedHashMap<>()).put(item.id, bonus);
            }
        }
        return new ArrayList<>();
    }

    /** Sets the opening and recharging commission of a card type of the shop (PrCardId, or the empty key the employee screen sends). */
    private Object saveCardBonus(Request request) {
        Employee user = mayCommission(request, "PM_B_SET_CARDCOMMISSION");
        String cardId = request.param("PrCardId").isEmpty() ? request.param("") : request.param("PrCardId");
        CardType type = backend.cards.types.get(cardId);
        if (type == null || type.shop != user.shop || type.deleted) {
            throw new Refusal("30018", "会员卡不存在");
        }
        CardBonus old = cardBonuses.getOrDefault(type.id, new CardBonus());
        CardBonus bonus = new CardBonus();
        copy(bonus.open, request.param("OpenBonusType").isEmpty() ? old.open : bonus(request.param("OpenBonusType"),
                request.param("FixOpenAmount"), request.param("OpenCommissionRate")));
        boolean recharge = !request.param("FixRechargeAmount").isEmpty() || !request.param("RechargeCommissionRate").isEmpty();
        copy(bonus.recharge, recharge ? bonus(request.param("RechargeBonusType"), request.param("FixRechargeAmount"),
                request.param("RechargeCommissionRate")) : old.recharge);
        cardBonuses.put(type.id, bonus);
        return new ArrayList<>();
    }

    private static void copy(Bonus into, Bonus from) {
        into.bonusType = from.bonusType;
        into.fixAmount = from.fixAmount;
        into.rate = from.rate;
    }
}
