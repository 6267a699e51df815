/*
 * Stand-in server, written for this project: the endpoints of bookings, on Backend's in-memory state.
 * A booking holds a customer of the shop, a day, a half-hour slot, the serving employee (none for 现场轮排) and
 * the items booked; the day's list groups them by slot, the time screen counts them per slot and marks the slots
 * the chosen employee already has taken.
 */
package standin;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class BookingRoutes {

    /** The day has this many half-hour slots from the shop's opening; the app splits them 20 day + 10 evening. */
    static final int SLOTS = 30;

    public static final class Booking {
        public final String id;
        public final Backend.Shop shop;
        public final Customer customer;
        public final LocalDate day;
        public final LocalTime start;
        /** null: 现场轮排, whoever is free serves. */
        public final Backend.Employee employee;
        public final String itemGroupId;
        public final List<Backend.Item> items = new ArrayList<>();

        Booking(String id, Backend.Shop shop, Customer customer, LocalDate day, LocalTime start, Backend.Employee employee,
                String itemGroupId) {
            this.id = id;
            this.shop = shop;
            this.customer = customer;
            this.day = day;
            this.start = start;
            this.employee = employee;
            this.itemGroupId = itemGroupId;
        }
    }

    private final Backend backend;
    /** The bookings not cancelled, of every shop. */
    public final List<Booking> bookings = new ArrayList<>();
    private int nextId = 1;

    BookingRoutes(Backend backend) {
        this.backend = backend;
        Backend.Shop main = backend.shops.get("s1");
        Customer zhao = backend.customers.customers.get(0);
        Customer zhou = backend.customers.customers.get(2);
        LocalDate today = LocalDate.now();
        add(main, zhao, today, LocalTime.of(10, 0), backend.employees.get(1), "g1", backend.items.get("i1"));
        add(main, zhou, today, LocalTime.of(14, 30), null, "g2", backend.items.get("i3"));
    }

    private Booking add(Backend.Shop shop, Customer customer, LocalDate day, LocalTime start, Backend.Employee employee,
                        String itemGroupId, Backend.Item... items) {
        Booking booking = new Booking("b" + nextId++, shop, customer, day, start, employee, itemGroupId);
        booking.items.addAll(List.of(items));
        bookings.add(booking);
        return booking;
    }

    void register(StandInServer server) {
        server.route("GET", "booking/v2/ServiceBookingList", this::list);
        server.route("PUT", "booking/v2/ShopServiceBooking", this::cancel);
        server.route("GET", "booking/v2/BookingTimeResource", this::slots);
        server.route("GET", "booking/v2/BookingEmployeeResource", this::staff);
        server.route("POST", "booking/v2/ShopServiceBooking", this::book);
    }

    private static LocalDate day(Request request) {
        try {
            return LocalDate.parse(request.param("BookingDate"));
        } catch (DateTimeParseException e) {
            throw new Refusal("20001", "预约日期不正确");
        }
    }

    /** A day's bookings of the shop, grouped by their slot in time order: val[0]{number, bookingInfoList}. */
    private Object list(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        LocalDate day = day(request);
        Map<LocalTime, List<Object>> bySlot = new java.util.TreeMap<>();
        int number = 0;
        for (Booking booking : bookings) {
            if (booking.shop == shop && booking.day.equals(day)) {
                bySlot.computeIfAbsent(booking.start, t -> new ArrayList<>()).add(row(booking));
                number++;
            }
        }
        List<Object> groups = new ArrayList<>();
        for (Map.Entry<LocalTime, List<Object>> entry : bySlot.entrySet()) {
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("time", entry.getKey().toString());
            group.put("bookingInfo", entry.getValue());
            groups.add(group);
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("number", String.valueOf(number));
        val.put("bookingInfoList", groups);
        return List.of(val);
    }

    private static Map<String, Object> row(Booking booking) {
        Backend.Employee employee = booking.employee;
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("bookingId", booking.id);
        row.put("bookingDate", booking.day.toString());
        row.put("startTime", booking.start.toString());
        row.put("customerId", booking.customer.id);
        row.put("customerCode", booking.customer.code);
        row.put("customerName", booking.customer.name);
        row.put("customerGener", booking.customer.gender);
        row.put("cellPhone", booking.customer.cellPhone);
        row.put("starYn", booking.customer.starYn);
        row.put("constellation", "");
        row.put("employeeId", employee == null ? "" : employee.id);
        row.put("employeeCode", employee == null ? "" : employee.id);
        row.put("employeeName", employee == null ? "" : employee.enName);
        row.put("employeeGener", employee == null ? "" : employee.gender);
        row.put("positionName", employee == null ? "" : employee.positionName);
        row.put("positionId", employee == null ? "" : employee.positionId);
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (Backend.Item item : booking.items) {
            Map<String, Object> line = items.computeIfAbsent(item.id, id -> {
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("itemId", item.id);
                entry.put("itemName", item.name);
                entry.put("groupId", item.groupId);
                entry.put("itemCode", CatalogRoutes.code(item));
                entry.put("count", "0");
                return entry;
            });
            line.put("count", String.valueOf(Integer.parseInt((String) line.get("count")) + 1));
        }
        row.put("itemList", new ArrayList<>(items.values()));
        return row;
    }

    /** Cancels a booking of the user's shop: it leaves the lists and frees its slot. */
    private Object cancel(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        Booking booking = find(shop, request.param("ID"));
        bookings.remove(booking);
        return new ArrayList<>();
    }

    private Booking find(Backend.Shop shop, String id) {
        for (Booking booking : bookings) {
            if (booking.shop == shop && booking.id.equals(id)) {
                return booking;
            }
        }
        throw new Refusal("20002", "预约不存在或已取消");
    }

    /**
     * The day's half-hour slots from the shop's opening: how many bookings each holds and their item group;
     * a slot after closing time, or one the given employee is already booked in, cannot be chosen (isClick "1").
     */
    private Object slots(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        LocalDate day = day(request);
        String employeeId = request.param("EmployeeId");
        // Hours as the shop screens' pickers write them: "9:00" (sign-up, 门店信息) as well as "09:00".
        DateTimeFormatter hours = DateTimeFormatter.ofPattern("H:mm");
        LocalTime open = LocalTime.parse(shop.workStartTime, hours);
        LocalTime close = LocalTime.parse(shop.workEndTime, hours);
        List<Object> val = new ArrayList<>();
        for (int i = 0; i < SLOTS; i++) {
            LocalTime time = open.plusMinutes(30L * i);
            int number = 0;
            String groupName = "";
            boolean taken = false;
            for (Booking booking : bookings) {
                if (booking.shop == shop && booking.day.equals(day) && booking.start.equals(time)) {
                    number++;
                    groupName = groupName(booking.itemGroupId);
                    taken |= booking.employee != null && booking.employee.id.equals(employeeId);
                }
            }
            Map<String, Object> slot = new LinkedHashMap<>();
            slot.put("time", time.toString());
            slot.put("number", String.valueOf(number));
            slot.put("itemGroupName", groupName);
            slot.put("isClick", taken || !time.isBefore(close) ? "1" : "0");
            val.add(slot);
        }
        return val;
    }

    private String groupName(String groupId) {
        CatalogRoutes.Group group = backend.catalog.groups.get(groupId);
        return group == null ? "" : group.name;
    }

    /** The shop's employees at work, who can be booked. */
    private Object staff(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        day(request);
        List<Object> val = new ArrayList<>();
        for (Backend.Employee employee : backend.employees) {
            if (employee.shop == shop && "0".equals(employee.workStatus)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("employeeId", employee.id);
                row.put("name", employee.name);
                row.put("enName", employee.enName);
                row.put("empCode", employee.id);
                row.put("positionName", employee.positionName);
                row.put("gender", employee.gender);
                val.add(row);
            }
        }
        return val;
    }

    /** Books a customer of the shop into a slot of a coming day, with an employee who is free then or nobody. */
    private Object book(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        Customer customer = customer(shop, request.param("crm_customer_ID"));
        LocalDate day = day(request);
        LocalTime start;
        try {
            start = LocalTime.parse(request.param("StartTime"));
        } catch (DateTimeParseException e) {
            throw new Refusal("20003", "预约时间不正确");
        }
        if (!LocalDateTime.of(day, start).isAfter(LocalDateTime.now())) {
            throw new Refusal("20004", "预约时间已过期");
        }
        Backend.Employee employee = null;
        String employeeId = request.param("ServiceEmployee");
        if (!employeeId.isEmpty()) {
            for (Backend.Employee candidate : backend.employees) {
                if (candidate.shop == shop && candidate.id.equals(employeeId)) {
                    employee = candidate;
                }
            }
            if (employee == null || !"0".equals(employee.workStatus)) {
                throw new Refusal("20005", "服务员工不存在或不在岗");
            }
            for (Booking booking : bookings) {
                if (booking.employee == employee && booking.day.equals(day) && booking.start.equals(start)) {
                    throw new Refusal("20006", "该员工此时段已有预约");
                }
            }
        }
        List<Backend.Item> items = new ArrayList<>();
        JsonElement ids = request.params.get("itemIds");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : (JsonArray) ids) {
                Backend.Item item = backend.items.get(id.getAsString());
                if (item == null) {
                    throw new Refusal("20007", "预约项目不存在");
                }
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw new Refusal("20008", "请选择预约项目");
        }
        String groupId = request.param("ServiceItemGroupID");
        Booking booking = add(shop, customer, day, start, employee, groupId.isEmpty() ? items.get(0).groupId : groupId,
                items.toArray(new Backend.Item[0]));
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("id", booking.id);
        return List.of(val);
    }

    private Customer customer(Backend.Shop shop, String id) {
        for (Customer customer : backend.customers.customers) {
            if (customer.shop == shop && customer.id.equals(id)) {
                return customer;
            }
        }
        throw new Refusal("20009", "顾客不存在");
    }
}
