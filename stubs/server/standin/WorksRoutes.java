/*
 * Stand-in server, written for this project: the works galleries on Backend's in-memory state:
 * the shop's works and each employee's works (pictures with a name, an address and the main mark), the pictures'
 * chunked upload (chunks kept by the upload's identifier, joined on merge) and the stored pictures served back at
 * addresses on the stand-in itself.
 */
package standin;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.StandInServer.Refusal;
import standin.StandInServer.Request;

public final class WorksRoutes {

    /** One picture of a gallery: the stored file's name and whether it is the main one. */
    public static final class Work {
        public final String name;
        public final boolean main;

        Work(String name, boolean main) {
            this.name = name;
            this.main = main;
        }
    }

    /** "3" marks the main picture, as the app reads mainImageYn. */
    private static final String MAIN = "3";

    private final Backend backend;
    private StandInServer server;
    /** The stored pictures by name ("shop/..." or "employee/...", and CatalogRoutes' "pictures/..." and RtaRoutes' "logos/..."). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** The shop's works, by shop. */
    public final Map<Backend.Shop, List<Work>> shopWorks = new LinkedHashMap<>();
    /** Each employee's works, by employee. */
    public final Map<Backend.Employee, List<Work>> employeeWorks = new LinkedHashMap<>();
    /** What an employee is good at, shown under the name. */
    public final Map<Backend.Employee, String> specialties = new LinkedHashMap<>();
    /** The chunks of the uploads not merged yet: by identifier, by chunk number. */
    private final Map<String, TreeMap<Integer, byte[]>> chunks = new LinkedHashMap<>();
    private int nextFile = 1;

    WorksRoutes(Backend backend) {
        this.backend = backend;
        Backend.Shop main = backend.shops.get("s1");
        List<Work> works = new ArrayList<>();
        works.add(new Work(seed("shop/works1.png", new Color(0xE57373)), true));
        works.add(new Work(seed("shop/works2.png", new Color(0x64B5F6)), false));
        works.add(new Work(seed("shop/works3.png", new Color(0x81C784)), false));
        shopWorks.put(main, works);
        Backend.Employee stylist = backend.employees.get(1);
        List<Work> hers = new ArrayList<>();
        hers.add(new Work(seed("employee/e2-1.png", new Color(0xBA68C8)), true));
        hers.add(new Work(seed("employee/e2-2.png", new Color(0xFFB74D)), false));
        employeeWorks.put(stylist, hers);
        specialties.put(stylist, "烫染");
    }

    void register(StandInServer server) {
        this.server = server;
        server.route("POST", "rtb/shop/queryShopImages", this::queryShopImages);
        server.route("POST", "rtb/employee/queryEmployeeImages", this::queryEmployeeImages);
        server.route("POST", "rtb/shop/saveShopImages", this::saveShopImages);
        server.route("POST", "rtb/employee/saveEmployeeImages", this::saveEmployeeImages);
        server.route("POST", "rtb/file/chunk", this::chunk);
        server.route("POST", "rtb/file/chunkMerge", this::merge);
        server.route("GET", "rtb/file/image", request -> {
            byte[] file = files.get(request.param("name"));
            if (file == null) {
                throw new Refusal("47001", "图片不存在");
            }
            return file;
        });
    }

    /** A plain picture of one colour, stored under the name. */
    private String seed(String name, Color color) {
        files.put(name, Backend.picture(480, 320, color));
        return name;
    }

    /** Where the stand-in serves a stored picture. */
    String url(String name) {
        return server.hostUrl() + "/rtb/file/image?name=" + name;
    }

    private List<Object> rows(List<Work> works) {
        List<Object> rows = new ArrayList<>();
        for (Work work : works) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("imageName", work.name);
            row.put("imageUrl", url(work.name));
            row.put("mainImageYn", work.main ? MAIN : "1");
            rows.add(row);
        }
        return rows;
    }

    private Object queryShopImages(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("id", shop.id);
        val.put("shopLogo", "");
        val.put("shopname", shop.name);
        val.put("shopImagesList", rows(shopWorks.getOrDefault(shop, new ArrayList<>())));
        return val;
    }

    /** The employees of the user's shop who still work there, each with their works. */
    private Object queryEmployeeImages(Request request) {
        Backend.Shop shop = backend.session(request).shop;
        List<Object> list = new ArrayList<>();
        for (Backend.Employee employee : backend.employees) {
            if (employee.shop == shop && !"-1".equals(employee.workStatus)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", employee.id);
                row.put("empName", employee.name);
                row.put("portraitUrl", backend.users.portraitUrl(employee));
                row.put("positionName", employee.positionName);
                row.put("specialtySkill", specialties.getOrDefault(employee, ""));
                row.put("employeeImagesList", rows(employeeWorks.getOrDefault(employee, new ArrayList<>())));
                list.add(row);
            }
        }
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("employeeList", list);
        return val;
    }

    /** The pictures a save sends, each one a picture stored here at the address the stand-in gave it. */
    private List<Work> works(Request request, String name, int max) {
        JsonElement sent = request.params.get(name);
        List<Work> works = new ArrayList<>();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement each : sent.getAsJsonArray()) {
                JsonObject image = each.getAsJsonObject();
                String file = Backend.text(image, "imageName");
                if (!files.containsKey(file) || !url(file).equals(Backend.text(image, "imageUrl"))) {
                    throw new Refusal("47002", "图片不存在，请重新上传");
                }
                works.add(new Work(file, MAIN.equals(Backend.text(image, "mainImageYn"))));
            }
        }
        if (works.size() > max) {
            throw new Refusal("47003", "最多上传" + max + "张图片");
        }
        return works;
    }

    private Object saveShopImages(Request request) {
        Backend.Employee user = backend.session(request);
        if (!"店主".equals(user.positionName)) {
            throw new Refusal("47004", "只有店主可以编辑门店作品");
        }
        shopWorks.put(user.shop, works(request, "shopImagesList", 5));
        return new ArrayList<>();
    }

    /** An employee edits their own works. */
    private Object saveEmployeeImages(Request request) {
        Backend.Employee user = backend.session(request);
        if (!user.id.equals(request.param("employeeId"))) {
            throw new Refusal("47005", "只能编辑自己的作品");
        }
        employeeWorks.put(user, works(request, "employeeImagesList", 9));
        return new ArrayList<>();
    }

    /** Keeps one chunk of an upload: its number, the upload's identifier and its bytes (currentChunkSize of them). */
    private Object chunk(Request request) {
        backend.session(request);
        String identifier = request.param("identifier");
        byte[] file = request.fileParts.get("file");
        if (identifier.isEmpty() || file == null || file.length == 0) {
            throw new Refusal("47006", "上传文件不能为空");
        }
        if (!String.valueOf(file.length).equals(request.param("currentChunkSize"))) {
            throw new Refusal("47007", "文件分片上传失败，请重试");
        }
        chunks.computeIfAbsent(identifier, id -> new TreeMap<>()).put(Integer.valueOf(request.param("chunkNumber")), file);
        return new ArrayList<>();
    }

    /** Joins an upload's chunks into one stored picture, once all of them (totalSize bytes) have come. */
    private Object merge(Request request) {
        backend.session(request);
        TreeMap<Integer, byte[]> parts = chunks.get(request.param("identifier"));
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        if (parts != null) {
            for (int i = 0; i < parts.size(); i++) {
                if (parts.get(i) == null) {
                    break;
                }
                whole.writeBytes(parts.get(i));
            }
        }
        if (parts == null || !String.valueOf(whole.size()).equals(request.param("totalSize"))) {
            throw new Refusal("47008", "文件分片不完整，请重新上传");
        }
        chunks.remove(request.param("identifier"));
        String range = "shop".equals(request.param("imageRange")) ? "shop" : "employee";
        String name = range + "/" + nextFile++ + "-" + request.param("filename");
        files.put(name, whole.toByteArray());
        Map<String, Object> val = new LinkedHashMap<>();
        val.put("imageName", name);
        val.put("imageUrl", url(name));
        return val;
    }
}
