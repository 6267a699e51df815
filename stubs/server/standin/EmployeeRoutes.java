/*
 * Stand-in server, written for this project: the endpoints of employees, positions, commissions (issues 19, 12 J8 J9), on Backend's in-memory state.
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

    private final Backend backend;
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
}
