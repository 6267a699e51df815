/*
 * Stand-in server, written for this project: the endpoints of item groups, items, tags, pictures, quick-bill items, price list (issues 14, 12 J6, 11 J12), on Backend's in-memory state.
 */
package standin;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Backend.Employee;
import standin.Backend.Item;
import standin.StandInServer.Request;

public final class CatalogRoutes {

    /** A group of a company's service items. */
    public static final class Group {
        public final String id;
        public final String companyId;
        public final String name;
        public final int printSeq;

        Group(String id, String companyId, String name, int printSeq) {
            this.id = id;
            this.companyId = companyId;
            this.name = name;
            this.printSeq = printSeq;
        }
    }

    private final Backend backend;
    public final Map<String, Group> groups = new LinkedHashMap<>();

    CatalogRoutes(Backend backend) {
        this.backend = backend;
        int seq = 1;
        for (Group group : new Group[]{new Group("g1", "c1", "剪发", seq++), new Group("g2", "c1", "烫染", seq++),
                new Group("g3", "c1", "护理", seq++), new Group("g4", "c2", "美甲", seq++), new Group("g5", "c2", "美睫", seq++)}) {
            groups.put(group.id, group);
        }
    }

    void register(StandInServer server) {
        server.route("GET", "sales/v2/ItemGroup", this::itemGroups);
        server.route("GET", "priceList/v2/ItemGroup", this::itemGroups);
        server.route("GET", "sales/v2/ItemGroupOrItem", this::itemGroupOrItem);
        server.route("GET", "priceList/v2/ItemGroupOrItem", this::itemGroupOrItem);
    }

    /** The groups of the user's company, in their order. */
    List<Group> groupsOf(Employee employee) {
        List<Group> list = new ArrayList<>();
        for (Group group : groups.values()) {
            if (group.companyId.equals(employee.shop.company.id)) {
                list.add(group);
            }
        }
        return list;
    }

    /** The items of a group that are not deleted, whose name holds q. */
    List<Item> itemsOf(Group group, String q) {
        List<Item> list = new ArrayList<>();
        for (Item item : backend.items.values()) {
            if (!item.deleted && item.groupId.equals(group.id) && item.name.contains(q)) {
                list.add(item);
            }
        }
        return list;
    }

    private Object itemGroups(Request request) {
        List<Map<String, Object>> val = new ArrayList<>();
        for (Group group : groupsOf(backend.session(request))) {
            val.add(groupRow(group));
        }
        return val;
    }

    /**
     * The groups with their items: one group when Groupid names it, else every group that has items. The first
     * row also carries the same groups as itemGroupList, the form the quick-bill screen reads.
     */
    private Object itemGroupOrItem(Request request) {
        Employee employee = backend.session(request);
        String groupId = request.param("Groupid");
        String q = request.param("q");
        List<Map<String, Object>> val = new ArrayList<>();
        for (Group group : groupsOf(employee)) {
            List<Item> items = itemsOf(group, q);
            if (groupId.isEmpty() ? !items.isEmpty() : group.id.equals(groupId)) {
                Map<String, Object> row = groupRow(group);
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Item item : items) {
                    rows.add(itemRow(item));
                }
                row.put("item", rows);
                val.add(row);
            }
        }
        if (!val.isEmpty()) {
            Map<String, Object> first = new LinkedHashMap<>(val.get(0));
            first.put("itemGroupList", new ArrayList<>(val));
            first.put("currentCompleteStatus", employee.shop.completeStatus);
            first.put("allCompleteStatus", employee.shop.completeStatus);
            val.set(0, first);
        }
        return val;
    }

    Map<String, Object> groupRow(Group group) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", group.id);
        row.put("name", group.name);
        row.put("printSeq", String.valueOf(group.printSeq));
        return row;
    }

    Map<String, Object> itemRow(Item item) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", item.id);
        row.put("groupId", item.groupId);
        row.put("companyUniqueCode", item.companyId);
        row.put("name", item.name);
        row.put("currentPrice", item.price.setScale(2, RoundingMode.HALF_UP).toPlainString());
        row.put("iconUrl", item.iconUrl);
        row.put("iconUrl2", item.iconUrl2);
        row.put("iconUrl3", item.iconUrl3);
        row.put("saleYn", "1");
        List<Map<String, Object>> tags = new ArrayList<>();
        for (String tagId : item.tagIds) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("id", tagId);
            tag.put("name", tagNames.getOrDefault(tagId, ""));
            tags.add(tag);
        }
        row.put("ItemTaglist", tags);
        return row;
    }

    /** The tags items can carry, by id. */
    public final Map<String, String> tagNames = new LinkedHashMap<>();
}
