// Stand-in for the app's backend (https://www.home-service.example:2929/Request): the in-memory tables
// and the QuerySet engine (条件 / 排序 / 升序 / Page / Colume) that every read goes through.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Db {
    /** Tables by name (房源, 楼盘, 区域, 城市, 用户, 客户, 操作, 信息); 配置 is one object. */
    public final JsonObject tables;

    public Db(String seedPath) throws Exception {
        Reader reader = new InputStreamReader(Files.newInputStream(Paths.get(seedPath)), StandardCharsets.UTF_8);
        try {
            tables = JsonParser.parseReader(reader).getAsJsonObject();
        } finally {
            reader.close();
        }
    }

    public JsonArray table(String name) {
        if (!tables.has(name))
            tables.add(name, new JsonArray());
        return tables.getAsJsonArray(name);
    }

    public JsonObject config() {
        return tables.getAsJsonObject("配置");
    }

    public List<JsonObject> rows(String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(name))
            out.add(e.getAsJsonObject());
        return out;
    }

    public JsonObject byId(String name, int id) {
        for (JsonObject row : rows(name))
            if (num(row.get("id")) == id)
                return row;
        return null;
    }

    /** Adds the row with the next id; a text field that the table's rows hold and this row leaves unset is "". */
    public JsonObject insert(String name, JsonObject row) {
        int max = 0;
        for (JsonObject r : rows(name)) {
            max = Math.max(max, (int) num(r.get("id")));
            for (Map.Entry<String, JsonElement> e : r.entrySet())
                if (isNull(row.get(e.getKey())) && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString())
                    row.addProperty(e.getKey(), "");
        }
        row.addProperty("id", max + 1);
        table(name).add(row);
        return row;
    }

    public void delete(String name, JsonObject row) {
        table(name).remove(row);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- values

    public static boolean isNull(JsonElement e) {
        return e == null || e.isJsonNull();
    }

    public static String str(JsonElement e) {
        if (isNull(e)) return "";
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) < 1e15) return String.valueOf((long) d);
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** Number of a value (numbers or numeric strings), NaN when it is none. */
    public static double num(JsonElement e) {
        if (isNull(e) || !e.isJsonPrimitive()) return Double.NaN;
        try {
            return Double.parseDouble(str(e).trim());
        } catch (NumberFormatException ex) {
            return Double.NaN;
        }
    }

    public static int integer(JsonElement e, int def) {
        double d = num(e);
        return Double.isNaN(d) ? def : (int) d;
    }

    static boolean same(JsonElement a, JsonElement b) {
        double x = num(a), y = num(b);
        if (!Double.isNaN(x) && !Double.isNaN(y)) return x == y;
        return str(a).equals(str(b));
    }

    // ---------------------------------------------------------------- QuerySet

    /** Parsed QuerySet: {Colume, Page, 升序, 排序, 显示模式, 条件:[{name, method, content}]} */
    public static class QuerySet {
        public int colume = 10, page = 1, asc = 0;
        public String order = "", mode = "";
        public final List<JsonObject> conditions = new ArrayList<>();

        public QuerySet(JsonObject q) {
            if (q == null) return;
            colume = integer(q.get("Colume"), 10);
            page = Math.max(1, integer(q.get("Page"), 1));
            asc = integer(q.get("升序"), 0);
            order = str(q.get("排序"));
            mode = str(q.get("显示模式"));
            JsonElement c = q.get("条件");
            if (c != null && c.isJsonArray())
                for (JsonElement e : c.getAsJsonArray())
                    if (e.isJsonObject() && !isNull(e.getAsJsonObject().get("name")))
                        conditions.add(e.getAsJsonObject());
        }

        /** No paging: every row. */
        public QuerySet columeAll() {
            colume = 0;
            return this;
        }

        /** Removes and returns the condition on a column, or null. */
        public JsonObject take(String name) {
            for (JsonObject c : conditions)
                if (name.equals(str(c.get("name")))) {
                    conditions.remove(c);
                    return c;
                }
            return null;
        }

        public JsonElement first(String name) {
            for (JsonObject c : conditions)
                if (name.equals(str(c.get("name")))) {
                    JsonArray content = content(c);
                    return content.size() > 0 ? content.get(0) : null;
                }
            return null;
        }
    }

    static JsonArray content(JsonObject cond) {
        JsonElement c = cond.get("content");
        if (c == null || !c.isJsonArray()) {
            JsonArray a = new JsonArray();
            if (!isNull(c)) a.add(c);
            return a;
        }
        return c.getAsJsonArray();
    }

    /** Filters with all conditions (AND); a condition on a column the row lacks is ignored. */
    public static List<JsonObject> filter(List<JsonObject> rows, QuerySet qs) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean ok = true;
            for (JsonObject cond : qs.conditions) {
                String name = str(cond.get("name"));
                if (!row.has(name)) continue;
                if (!match(row.get(name), str(cond.get("method")), content(cond))) {
                    ok = false;
                    break;
                }
            }
            if (ok) out.add(row);
        }
        return out;
    }

    static boolean match(JsonElement value, String method, JsonArray content) {
        if (content.size() == 0) return true;
        switch (method) {
            case "等于":
                for (JsonElement c : content)
                    if (equalsValue(value, c)) return true;
                return false;
            case "相似":
                for (JsonElement c : content)
                    if (str(value).contains(str(c))) return true;
                return false;
            case "列表选项":
                for (JsonElement c : content)
                    if (matchLabel(value, str(c))) return true;
                return false;
            case "区间内": {
                double v = num(value), min = num(content.get(0)),
                        max = content.size() > 1 ? num(content.get(1)) : Double.NaN;
                if (Double.isNaN(v)) return false;
                return (Double.isNaN(min) || v >= min) && (Double.isNaN(max) || v <= max);
            }
            case "不大于": {
                double v = num(value), c = num(content.get(0));
                return !Double.isNaN(v) && (Double.isNaN(c) || v <= c);
            }
            case "不小于": {
                double v = num(value), c = num(content.get(0));
                return !Double.isNaN(v) && (Double.isNaN(c) || v >= c);
            }
            case "包含":
                for (JsonElement c : content)
                    if (!equalsValue(value, c)) return false;
                return true;
            default:
                return true;
        }
    }

    /** Equality; an array value matches when it holds the value, a path "区*片区" when a segment equals it. */
    static boolean equalsValue(JsonElement value, JsonElement c) {
        if (isNull(value)) return false;
        if (value.isJsonArray()) {
            for (JsonElement e : value.getAsJsonArray())
                if (same(e, c)) return true;
            return false;
        }
        if (same(value, c)) return true;
        String v = str(value);
        if (v.contains("*"))
            for (String seg : v.split("\\*"))
                if (seg.equals(str(c))) return true;
        return false;
    }

    static final Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * The option labels this server hands out in 列表选项: "2室", "5室以上", "100万以下", "100-150万",
     * "1000-2000元", "50平米以下", "144平米以上"; labels without digits (住宅, 有电梯) compare as text.
     */
    static boolean matchLabel(JsonElement value, String label) {
        Matcher m = NUMBER.matcher(label);
        List<Double> nums = new ArrayList<>();
        while (m.find())
            nums.add(Double.parseDouble(m.group()));
        if (nums.isEmpty() || value.isJsonArray())
            return equalsValue(value, new JsonPrimitive(label));
        double unit = label.contains("万") ? 10000 : 1;
        double v = num(value);
        if (Double.isNaN(v)) return str(value).equals(label);
        double a = nums.get(0) * unit;
        if (label.contains("以下")) return v <= a;
        if (label.contains("以上")) return v >= a;
        if (nums.size() > 1) return v >= a && v <= nums.get(1) * unit;
        return v == a;
    }

    /** Newest first by a time column when 排序 is "" or 综合排序. */
    public static List<JsonObject> sortAndPage(List<JsonObject> rows, QuerySet qs, String defaultOrder) {
        return sortAndPage(rows, qs, defaultOrder, false);
    }

    /** Sorts by 排序 (1 = ascending, 0 = descending; "" and 综合排序 = the default order) and cuts the page. */
    public static List<JsonObject> sortAndPage(List<JsonObject> rows, QuerySet qs, String defaultOrder, boolean defaultAsc) {
        boolean custom = !qs.order.isEmpty() && !"综合排序".equals(qs.order);
        final String field = custom ? qs.order : defaultOrder;
        final boolean asc = custom ? qs.asc == 1 : defaultAsc;
        List<JsonObject> sorted = new ArrayList<>(rows);
        if (field != null) {
            Collections.sort(sorted, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    JsonElement x = a.get(field), y = b.get(field);
                    double nx = num(x), ny = num(y);
                    int r = !Double.isNaN(nx) && !Double.isNaN(ny) ? Double.compare(nx, ny) : str(x).compareTo(str(y));
                    if (r == 0) r = Double.compare(num(a.get("id")), num(b.get("id")));
                    return asc ? r : -r;
                }
            });
        }
        if (qs.colume <= 0) return sorted;
        int from = (qs.page - 1) * qs.colume;
        if (from >= sorted.size()) return new ArrayList<>();
        return sorted.subList(from, Math.min(sorted.size(), from + qs.colume));
    }

    public static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows)
            a.add(r);
        return a;
    }
}
