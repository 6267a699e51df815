/*
 * Stand-in server, written for this project: the endpoints of item groups, items, tags, pictures, quick-bill items, price list, on Backend's in-memory state.
 */
package standin;

import static standin.Backend.money;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.Backend.Employee;
import standin.Backend.Item;
import standin.Backend.Shop;
import standin.StandInServer.Refusal;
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
        String[][] tags = {{"1", "热门"}, {"2", "新品"}};
        for (String[] tag : tags) {
            tagNames.put(tag[0], tag[1]);
            tagCompanies.put(tag[0], "c1");
        }
        backend.items.get("i1").tagIds.add("1");
        backend.items.get("i3").tagIds.add("1");
        backend.items.get("i4").tagIds.add("2");
    }

    void register(StandInServer server) {
        server.route("GET", "sales/v2/ItemGroup", this::itemGroups);
        server.route("GET", "priceList/v2/ItemGroup", this::itemGroups);
        server.route("GET", "sales/v2/ItemGroupOrItem", this::itemGroupOrItem);
        server.route("GET", "priceList/v2/ItemGroupOrItem", this::itemGroupOrItem);
        server.route("GET", "sales/v2/ItembyId", this::itemById);
        server.route("POST", "sales/v2/ItembyId", this::itemById);
        server.route("POST", "sales/v2/Item", this::createItem);
        server.route("PUT", "sales/v2/Item", this::updateItem);
        server.route("PUT", "sales/v2/upLoad", this::upload);
        server.route("GET", "bsm/v2/bsmtag", this::tags);
        server.route("POST", "bsm/v2/bsmtag", this::saveTags);
        server.route("GET", "sales/v2/queryName", this::queryName);
        server.route("POST", "sales/v2/selectTagItem", this::selectTagItem);
        server.route("GET", "sales/v2/ShopPiorItem", request -> quickItems(backend.session(request).shop));
        server.route("PUT", "sales/v2/ShopPiorItem", this::saveQuickItems);
        server.route("DELETE", "sales/v2/ShopPiorItem", request -> {
            backend.session(request).shop.quickItems.clear();
            return new ArrayList<>();
        });
        server.route("DELETE", "sales/v2/ShopPiorItemById", this::deleteQuickItem);
    }

    /** The not-deleted item of the user's company with that id; refused when there is none. */
    Item itemOf(Employee employee, String id) {
        Item item = backend.items.get(id);
        if (item == null || item.deleted || !item.companyId.equals(employee.shop.company.id)) {
            throw new Refusal("14001", "项目不存在");
        }
        return item;
    }

    private Object itemById(Request request) {
        Item item = itemOf(backend.session(request), request.param("id"));
        Map<String, Object> row = groupRow(groups.get(item.groupId));
        List<Object> rows = new ArrayList<>();
        rows.add(itemRow(item));
        row.put("item", rows);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** Name and price as a real backend checks them; the same name twice in a company is refused. */
    private void checkItem(Employee employee, Item self, String name, String price) {
        if (name.trim().isEmpty()) {
            throw new Refusal("14002", "项目名称不能为空");
        }
        if (!price.matches("\\d{1,7}(\\.\\d{0,2})?")) {
            throw new Refusal("14003", "项目价格无效");
        }
        for (Item other : backend.items.values()) {
            if (other != self && !other.deleted && other.companyId.equals(employee.shop.company.id) && other.name.equals(name)) {
                throw new Refusal("14004", "项目名称已存在");
            }
        }
    }

    /** Sets an item's pictures and tags from what the form sends: IconUrl, IconUrl2, IconUrl3, BsmTag[{id}]. */
    private void applyForm(Employee employee, Item item, Request request) {
        item.iconUrl = request.param("IconUrl");
        item.iconUrl2 = request.param("IconUrl2");
        item.iconUrl3 = request.param("IconUrl3");
        item.tagIds.clear();
        JsonElement tags = request.params.get("BsmTag");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement tag : tags.getAsJsonArray()) {
                String id = tag.getAsJsonObject().get("id").getAsString();
                if (!tagNames.containsKey(id) || !employee.shop.company.id.equals(tagCompanies.get(id))) {
                    throw new Refusal("14005", "标签不存在");
                }
                item.tagIds.add(id);
            }
        }
    }

    private Object createItem(Request request) {
        Employee employee = backend.session(request);
        Group group = groups.get(request.param("ItemGroupID"));
        if (group == null || !group.companyId.equals(employee.shop.company.id)) {
            throw new Refusal("14006", "请选择项目分类");
        }
        String name = request.param("Name");
        String price = request.param("CurrentPrice");
        checkItem(employee, null, name, price);
        Item item = new Item("i" + (backend.items.size() + 1), group.id, name, price);
        item.companyId = employee.shop.company.id;
        applyForm(employee, item, request);
        backend.items.put(item.id, item);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", item.id);
        List<Object> val = new ArrayList<>();
        val.add(row);
        return val;
    }

    /** Changes an item's name, price, pictures and tags, or deletes it (DeleteYn "1"). */
    private Object updateItem(Request request) {
        Employee employee = backend.session(request);
        Item item = itemOf(employee, request.param("ID"));
        if ("1".equals(request.param("DeleteYn"))) {
            item.deleted = true;
            for (Shop shop : backend.shops.values()) {
                shop.quickItems.remove(item);
            }
            return new ArrayList<>();
        }
        String name = request.param("Name");
        String price = request.param("CurrentPrice");
        checkItem(employee, item, name, price);
        applyForm(employee, item, request);
        item.name = name;
        item.price = new BigDecimal(price);
        return new ArrayList<>();
    }

    /** Stores the uploaded pictures (by name) and answers the address of each, in order. */
    private Object upload(Request request) {
        backend.session(request);
        if (request.files.isEmpty()) {
            throw new Refusal("14007", "请选择图片");
        }
        List<Map<String, Object>> val = new ArrayList<>();
        for (int i = 0; i < request.files.size(); i++) {
            String name = "pictures/p" + (pictures.size() + 1) + "-" + request.files.get(i);
            backend.works.files.put(name, request.fileBytes.get(i));
            String url = backend.works.url(name);
            pictures.add(url);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("url", url);
            val.add(row);
        }
        return val;
    }

    private Map<String, Object> tagRow(String id) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", Integer.valueOf(id));
        row.put("name", tagNames.get(id));
        return row;
    }

    private Object tags(Request request) {
        String company = backend.session(request).shop.company.id;
        List<Map<String, Object>> val = new ArrayList<>();
        for (String id : tagNames.keySet()) {
            if (company.equals(tagCompanies.get(id))) {
                val.add(tagRow(id));
            }
        }
        return val;
    }

    /** The tags of an item by name [{name}]: the company's tag of that name, or a new one; at most 6 characters. */
    private Object saveTags(Request request) {
        String company = backend.session(request).shop.company.id;
        List<Map<String, Object>> val = new ArrayList<>();
        JsonArray names = request.body != null && request.body.isJsonArray() ? request.body.getAsJsonArray() : new JsonArray();
        for (JsonElement element : names) {
            String name = element.getAsJsonObject().get("name").getAsString().trim();
            if (name.isEmpty() || name.length() > 6) {
                throw new Refusal("14008", "标签最多6个字");
            }
            String found = null;
            for (Map.Entry<String, String> tag : tagNames.entrySet()) {
                if (tag.getValue().equals(name) && company.equals(tagCompanies.get(tag.getKey()))) {
                    found = tag.getKey();
                }
            }
            if (found == null) {
                found = String.valueOf(tagNames.size() + 1);
                tagNames.put(found, name);
                tagCompanies.put(found, company);
            }
            val.add(tagRow(found));
        }
        return val;
    }

    private Object queryName(Request request) {
        Employee employee = backend.session(request);
        String name = request.param("name").trim();
        List<Map<String, Object>> val = new ArrayList<>();
        for (Group group : groupsOf(employee)) {
            for (Item item : itemsOf(group, name)) {
                Map<String, Object> row = itemRow(item);
                row.put("groupid", item.groupId);
                val.add(row);
            }
        }
        return val;
    }

    /** The items priced within [LowPrice, HighPrice] (either may be empty) that carry every tag of BsmTag, by group. */
    private Object selectTagItem(Request request) {
        Employee employee = backend.session(request);
        String low = request.param("LowPrice").trim();
        String high = request.param("HighPrice").trim();
        List<String> tagIds = new ArrayList<>();
        JsonElement tags = request.params.get("BsmTag");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement tag : tags.getAsJsonArray()) {
                String id = tag.getAsJsonObject().get("id").getAsString();
                if (!id.isEmpty()) {
                    tagIds.add(id);
                }
            }
        }
        List<Map<String, Object>> val = new ArrayList<>();
        for (Group group : groupsOf(employee)) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Item item : itemsOf(group, "")) {
                if ((low.isEmpty() || item.price.compareTo(new BigDecimal(low)) >= 0)
                        && (high.isEmpty() || item.price.compareTo(new BigDecimal(high)) <= 0)
                        && item.tagIds.containsAll(tagIds)) {
                    rows.add(itemRow(item));
                }
            }
            if (!rows.isEmpty()) {
                Map<String, Object> row = groupRow(group);
                row.put("item", rows);
                val.add(row);
            }
        }
        return withGroupList(employee, val);
    }

    /** The shop's quick-bill items in order, as the home page's tiles show them. */
    Object quickItems(Shop shop) {
        List<Map<String, Object>> val = new ArrayList<>();
        for (Item item : shop.quickItems) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", item.id);
            row.put("shopPiorId", shop.id + "-" + item.id);
            row.put("itemName", item.name);
            row.put("companyUniqueCode", code(item));
            row.put("currentPrice", money(item.price));
            row.put("iconUrl", item.iconUrl);
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String tagId : item.tagIds) {
                Map<String, Object> tag = new LinkedHashMap<>();
                tag.put("name", tagNames.get(tagId));
                tags.add(tag);
            }
            row.put("listTag", tags);
            val.add(row);
        }
        return val;
    }

    /**
     * Replaces the shop's quick-bill items by the list sent, ordered by seq: each entry names its item under
     * srItemId (reordering) or under "" (choosing); at most five.
     */
    private Object saveQuickItems(Request request) {
        Employee employee = backend.session(request);
        if (request.body == null || !request.body.isJsonArray()) {
            throw new Refusal("14009", "请选择项目");
        }
        List<JsonElement> entries = new ArrayList<>();
        request.body.getAsJsonArray().forEach(entries::add);
        if (entries.size() > 5) {
            throw new Refusal("14010", "最多添加5个项目");
        }
        entries.sort((a, b) -> Integer.compare(a.getAsJsonObject().get("seq").getAsInt(), b.getAsJsonObject().get("seq").getAsInt()));
        List<Item> chosen = new ArrayList<>();
        for (JsonElement entry : entries) {
            JsonElement id = entry.getAsJsonObject().has("srItemId") ? entry.getAsJsonObject().get("srItemId") : entry.getAsJsonObject().get("");
            Item item = itemOf(employee, id == null ? "" : id.getAsString());
            if (!chosen.contains(item)) {
                chosen.add(item);
            }
        }
        employee.shop.quickItems.clear();
        employee.shop.quickItems.addAll(chosen);
        return quickItems(employee.shop);
    }

    /** Removes one quick-bill item, named by its shopPiorId. */
    private Object deleteQuickItem(Request request) {
        Shop shop = backend.session(request).shop;
        String id = request.param("id");
        for (Item item : shop.quickItems) {
            if ((shop.id + "-" + item.id).equals(id)) {
                shop.quickItems.remove(item);
                return new ArrayList<>();
            }
        }
        throw new Refusal("14011", "快捷开单项目不存在");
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
     * The groups with their items whose name holds q: one group when Groupid names it, else every group that has
     * such items.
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
        return withGroupList(employee, val);
    }

    /** The first row also carries the rows as itemGroupList, the form the quick-bill screen reads. */
    private List<Map<String, Object>> withGroupList(Employee employee, List<Map<String, Object>> val) {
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

    /** The item's code in its company's price list, shown under its name. */
    static String code(Item item) {
        return String.format("XM%04d", Integer.parseInt(item.id.substring(1)));
    }

    Map<String, Object> itemRow(Item item) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", item.id);
        row.put("groupId", item.groupId);
        row.put("companyUniqueCode", code(item));
        row.put("name", item.name);
        row.put("currentPrice", money(item.price));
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

    /** The tags items can carry: names and companies by id. */
    public final Map<String, String> tagNames = new LinkedHashMap<>();
    final Map<String, String> tagCompanies = new LinkedHashMap<>();
    /** The addresses of the pictures uploaded, in order. */
    public final List<String> pictures = new ArrayList<>();
}
