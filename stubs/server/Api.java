// Stand-in for the app's backend (https://www.home-service.example:2929/Request): answers each
// (opid, dtid) the client's BaseQuestStart sends, on top of the Db tables.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

import static server.Db.array;
import static server.Db.integer;
import static server.Db.isNull;
import static server.Db.str;

public class Api {

    /** A connection handed out by opid 1; userId is 0 until a login binds a user. */
    static class Conn {
        String device = "";
        int userId;
    }

    public static class Reply {
        public int uid, status = 1;
        public String msg = "操作成功";
        public JsonObject payload = new JsonObject();
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    static final String[] HOUSE_OPS = {"跟进", "房勘"};

    final Db db;
    final StandInServer server;
    final Map<Integer, Conn> conns = new HashMap<>();
    /** "注册:<tel>" / "找回:<tel>" → {code, expiry millis} */
    final Map<String, Object[]> codes = new HashMap<>();
    final Random random = new Random();
    int nextConn = 1000 + new Random().nextInt(9000);

    public Api(Db db, StandInServer server) {
        this.db = db;
        this.server = server;
    }

    int uid;

    public synchronized Reply handle(JsonObject composite) {
        Reply reply = new Reply();
        uid = integer(composite.get("uid"), 0);
        reply.uid = uid;
        int opid = integer(composite.get("opid"), 0), dtid = integer(composite.get("dtid"), 0);
        try {
            String text = new String(java.util.Base64.getDecoder().decode(str(composite.get("sValue")).trim()), StandardCharsets.UTF_8);
            JsonObject body;
            try {
                JsonElement e = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text);
                body = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (Exception ex) {
                throw new Fail(-1, "数据格式错误");
            }
            System.out.println("[server] uid=" + uid + " opid=" + opid + " dtid=" + dtid + " " + text);
            verify(str(composite.get("sVerify")));
            switch (opid) {
                case 1: connect(reply, body); break;
                case 2: conns.remove(uid); reply.msg = "已断开连接"; break;
                case 9: unbind(reply, body); break;
                case 11: reply.payload = login(body); reply.msg = "登录成功"; break;
                case 13: reply.payload = sendCode("找回", body, false); reply.msg = "验证码已发送"; break;
                case 14: reply.payload = resetPassword(body); reply.msg = "密码已重置"; break;
                case 17: reply.payload = sendCode("注册", body, true); reply.msg = "验证码已发送"; break;
                case 18: reply.payload = register(body); reply.msg = "注册成功"; break;
                case 300: reply.payload.add("Data", read(dtid, new Db.QuerySet(body))); break;
                case 100: case 200: case 400: write(opid, dtid, body, reply); break;
                default: throw new Fail(-1, "不支持的操作 opid=" + opid + " dtid=" + dtid);
            }
        } catch (Fail f) {
            reply.status = f.status;
            reply.msg = f.getMessage();
            reply.payload = new JsonObject();
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException | IndexOutOfBoundsException e) {
            reply.status = -1;
            reply.msg = "未知错误";
            reply.payload = new JsonObject();
            e.printStackTrace();
        }
        return reply;
    }

    /** sVerify = "[md5(DeviceID + time), time]" once connected; a wrong signature is refused. */
    void verify(String sVerify) {
        Conn c = conns.get(uid);
        if (c == null || c.device.isEmpty() || sVerify.isEmpty()) return;
        JsonArray a;
        try {
            a = JsonParser.parseString(sVerify).getAsJsonArray();
        } catch (Exception e) {
            throw new Fail(-67, "连接被拒绝，设备未授权");
        }
        if (a.size() < 2 || !md5(c.device + str(a.get(1))).equalsIgnoreCase(str(a.get(0))))
            throw new Fail(-67, "连接被拒绝，设备未授权");
    }

    static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    static String md5Bytes(byte[] data) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(data);
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ================================================================ session

    void connect(Reply reply, JsonObject body) {
        Conn c = new Conn();
        c.device = str(body.get("DeviceID")).isEmpty() ? str(body.get("SK")) : str(body.get("DeviceID"));
        int code = nextConn++;
        conns.put(code, c);
        reply.uid = code;
        reply.msg = "连接成功";
        reply.payload.addProperty("uid", code);
    }

    void unbind(Reply reply, JsonObject body) {
        Conn c = conns.get(uid);
        JsonObject user = user();
        if (!str(user.get("账号")).equals(str(body.get("AK"))))
            throw new Fail(-66, "解绑失败");
        user.addProperty("绑定设备", "");
        c.userId = 0;
        reply.msg = "解绑成功";
    }

    JsonObject userByPhone(String phone) {
        for (JsonObject u : db.rows("用户"))
            if (!phone.isEmpty() && (phone.equals(str(u.get("账号"))) || phone.equals(str(u.get("电话")))))
                return u;
        return null;
    }

    Conn connection() {
        Conn c = conns.get(uid);
        if (c == null) throw new Fail(-60, "错误操作，当前无连接");
        return c;
    }

    JsonObject login(JsonObject body) {
        Conn c = connection();
        JsonObject user = userByPhone(str(body.get("UserName")));
        if (user == null) throw new Fail(-40, "账号不存在");
        if (!str(user.get("密码")).equals(str(body.get("Password")))) throw new Fail(-39, "账号或密码错误");
        return bind(c, user, body);
    }

    JsonObject bind(Conn c, JsonObject user, JsonObject body) {
        c.userId = integer(user.get("id"), 0);
        if (!str(body.get("DeviceID")).isEmpty()) c.device = str(body.get("DeviceID"));
        user.addProperty("绑定设备", c.device);
        JsonObject info = new JsonObject();
        info.addProperty("id", str(user.get("id")));
        info.addProperty("uid", uid);
        info.addProperty("YHID", c.userId);
        info.addProperty("JSID", integer(user.get("JSID"), 2));
        info.addProperty("UserName", str(user.get("账号")));
        info.addProperty("Name", str(user.get("用户姓名")));
        info.addProperty("Tel", str(user.get("电话")));
        info.addProperty("Password", str(user.get("密码")));
        // the chat stand-in takes the token as the user id
        info.addProperty("rcToken", str(user.get("id")));
        info.addProperty("KeyCode", str(user.get("推荐码")));
        info.addProperty("VerifyCode", "");
        info.addProperty("DeviceID", c.device);
        info.addProperty("iconUri", url(str(user.get("头像"))));
        return info;
    }

    /** Generates a 6-digit code for the phone, logs it (there is no SMS) and returns {code, time}. */
    JsonObject sendCode(String purpose, JsonObject body, boolean register) {
        String tel = str(body.get("Tel")).isEmpty() ? str(body.get("UserName")) : str(body.get("Tel"));
        if (!tel.matches("1\\d{10}")) throw new Fail(-1, "手机号码不正确");
        if (register) {
            if (userByPhone(tel) != null) throw new Fail(-89, "该账号已注册，请退出重新登录");
            if (userByPhone(str(body.get("UserName"))) == null) throw new Fail(-88, "推荐账号错误，请核对后重试");
        } else if (userByPhone(tel) == null) {
            throw new Fail(-40, "账号不存在");
        }
        Object[] old = codes.get(purpose + ":" + tel);
        if (old != null && (Long) old[1] - System.currentTimeMillis() > 9 * 60 * 1000L)
            throw new Fail(-50, " 验证码刷新过于频繁，请稍后再试");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + tel, new Object[]{code, System.currentTimeMillis() + 10 * 60 * 1000L});
        System.out.println("[server] 验证码(" + purpose + ") " + tel + ": " + code);
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("time", 60);
        return out;
    }

    void checkCode(String purpose, String tel, String code) {
        Object[] c = codes.get(purpose + ":" + tel);
        if (c == null || !c[0].equals(code)) throw new Fail(-49, "验证码错误");
        if ((Long) c[1] < System.currentTimeMillis()) throw new Fail(-48, "验证码已过期");
        codes.remove(purpose + ":" + tel);
    }

    static void checkPassword(String pwd) {
        if (pwd.length() < 6) throw new Fail(-10, "密码太短");
        if (pwd.length() > 16) throw new Fail(-9, "密码太长");
    }

    JsonObject register(JsonObject body) {
        Conn c = connection();
        String tel = str(body.get("Tel"));
        if (userByPhone(tel) != null) throw new Fail(-89, "该账号已注册，请退出重新登录");
        JsonObject referrer = userByPhone(str(body.get("UserName")));
        if (referrer == null) throw new Fail(-88, "推荐账号错误，请核对后重试");
        if (!str(referrer.get("推荐码")).equals(str(body.get("KeyCode")))) throw new Fail(-87, "推荐码错误，请核对后重试");
        checkPassword(str(body.get("Password")));
        checkCode("注册", tel, str(body.get("VerifyCode")));
        JsonObject user = new JsonObject();
        user.addProperty("账号", tel);
        user.addProperty("电话", tel);
        user.addProperty("密码", str(body.get("Password")));
        user.addProperty("用户姓名", str(body.get("Name")));
        user.addProperty("id_yh_tj", integer(referrer.get("id"), 0));
        user.addProperty("实名认证状态", "未认证");
        user.addProperty("用户状态", "正常");
        user.addProperty("角色", "经纪人");
        user.addProperty("JSID", 2);
        user.addProperty("部门", str(referrer.get("部门")));
        user.addProperty("区域", str(referrer.get("区域")));
        user.addProperty("头像", "");
        JsonObject attention = new JsonObject();
        attention.add("Android", new JsonArray());
        user.add("关注", attention);
        user.add("收藏", new JsonArray());
        db.insert("用户", user);
        user.addProperty("推荐码", String.format("TJ%04d", integer(user.get("id"), 0)));
        return bind(c, user, body);
    }

    JsonObject resetPassword(JsonObject body) {
        String tel = str(body.get("UserName"));
        JsonObject user = userByPhone(tel);
        if (user == null) throw new Fail(-40, "账号不存在");
        checkPassword(str(body.get("Password")));
        checkCode("找回", tel, str(body.get("VerifyCode")));
        user.addProperty("密码", str(body.get("Password")));
        Conn c = conns.get(uid);
        if (c == null) {
            c = new Conn();
        }
        JsonObject info = bind(c, user, body);
        if (!conns.containsKey(uid)) info.addProperty("uid", 0);
        return info;
    }

    /** The user bound to this request's connection; -68 when there is none. */
    JsonObject user() {
        Conn c = conns.get(uid);
        JsonObject u = c == null ? null : db.byId("用户", c.userId);
        if (u == null) throw new Fail(-68, "访问被拒绝，权限不足");
        return u;
    }

    JsonObject optUser() {
        Conn c = conns.get(uid);
        return c == null ? null : db.byId("用户", c.userId);
    }

    // ================================================================ reads

    JsonObject read(int dtid, Db.QuerySet qs) {
        JsonObject d = new JsonObject();
        JsonObject cfg = db.config();
        switch (dtid) {
            case 1:
                d.add("公告", array(Db.sortAndPage(content("系统公告"), qs, "发布时间")));
                break;
            case 3:
                d.add("城市", array(Db.sortAndPage(Db.filter(db.rows("城市"), qs), qs, "显示顺序", true)));
                break;
            case 23: {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject a : Db.filter(db.rows("区域"), qs)) {
                    JsonObject c = a.deepCopy();
                    c.add("id_qy_parent", a.get("上级区域"));
                    c.add("排序", a.get("显示顺序"));
                    out.add(c);
                }
                d.add("区域", array(Db.sortAndPage(out, qs, "显示顺序", true)));
                break;
            }
            case 51: {
                List<JsonObject> estates = Db.sortAndPage(Db.filter(db.rows("楼盘"), qs), qs, "id", true);
                JsonArray search = new JsonArray(), detail = new JsonArray();
                for (JsonObject e : estates) {
                    JsonObject s = new JsonObject();
                    s.add("id", e.get("id"));
                    s.add("楼盘名称", e.get("楼盘名称"));
                    s.addProperty("区域", str(e.get("区域")).replace("*", " "));
                    s.addProperty("座栋号", "");
                    s.addProperty("单元号", "");
                    s.addProperty("楼层号", "");
                    s.addProperty("房号", "");
                    search.add(s);
                    JsonObject info = new JsonObject();
                    info.add("id", e.get("id"));
                    info.add("楼盘名称", e.get("楼盘名称"));
                    JsonArray buildings = new JsonArray();
                    for (JsonElement b : buildings(e)) {
                        JsonObject bo = b.getAsJsonObject(), li = new JsonObject();
                        JsonArray no = new JsonArray();
                        no.add(bo.get("座栋"));
                        li.add("座栋", no);
                        li.add("单元", range(1, integer(bo.get("单元数"), 1)));
                        li.add("楼层", range(1, integer(bo.get("楼层数"), 1)));
                        JsonArray rooms = new JsonArray();
                        for (int k = 1; k <= integer(bo.get("每层户数"), 1); k++) rooms.add(k);
                        li.add("房号", rooms);
                        buildings.add(li);
                    }
                    info.add("楼盘详情", buildings);
                    detail.add(info);
                }
                d.add("楼盘搜索", search);
                d.add("楼盘详情", detail);
                break;
            }
            case 1001: {
                JsonObject user = optUser();
                houseMode(qs);
                List<JsonObject> houses = Db.filter(db.rows("房源"), qs);
                qs.order = "推荐";
                qs.asc = 0;
                d.add("广告轮播", cfg.get("广告轮播"));
                d.add("房源", houseViews(Db.sortAndPage(houses, qs, "创建时间"), user));
                d.add("系统公告", array(content("系统公告")));
                d.add("城市", array(db.rows("城市")));
                break;
            }
            case 1002: {
                JsonObject user = optUser();
                JsonObject fav = qs.take("收藏");
                String mode = houseMode(qs);
                List<JsonObject> houses = Db.filter(db.rows("房源"), qs);
                if (fav != null) {
                    JsonArray mine = user().getAsJsonArray("收藏");
                    List<JsonObject> kept = new ArrayList<>();
                    for (JsonObject h : houses)
                        if (mine.contains(h.get("id"))) kept.add(h);
                    houses = kept;
                }
                d.add("列表选项", houseOptions(mode));
                d.add("区域", areas());
                d.add("房源", houseViews(Db.sortAndPage(houses, qs, "创建时间"), user));
                d.addProperty("ResultCount", houses.size());
                break;
            }
            case 1003: {
                List<JsonObject> houses = Db.filter(db.rows("房源"), qs);
                d.add("房源", houseViews(houses.isEmpty() ? houses : houses.subList(0, 1), optUser()));
                break;
            }
            case 1101:
                d.add("广告轮播", cfg.get("广告轮播"));
                d.add("系统公告", array(Db.sortAndPage(content("系统公告"), qs, "发布时间")));
                break;
            case 1102: {
                JsonObject user = user();
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject op : db.rows("操作")) {
                    if (integer(op.get("id_yh"), 0) != integer(user.get("id"), -1) || str(op.get("提醒内容")).isEmpty())
                        continue;
                    JsonObject m = new JsonObject();
                    boolean customer = integer(op.get("id_kh"), 0) > 0;
                    m.add("id", op.get("id"));
                    m.add("标题", op.get("提醒内容"));
                    m.addProperty("内容", "");
                    m.add("发布时间", op.get("操作时间"));
                    m.addProperty("优先级", 0);
                    m.addProperty("类型", "提醒");
                    m.add("提醒内容", op.get("提醒内容"));
                    m.add("提醒时间", op.get("提醒时间"));
                    m.addProperty("来自", customer ? "客户" : "房源");
                    m.addProperty("id_kh", customer ? integer(op.get("id_kh"), -1) : -1);
                    m.addProperty("id_fy", customer ? -1 : integer(op.get("id_fy"), -1));
                    out.add(m);
                }
                d.add("广告轮播", cfg.get("广告轮播"));
                d.add("提醒列表", array(Db.sortAndPage(out, new Db.QuerySet(null), "提醒时间")));
                break;
            }
            case 1103:
                d.add("广告轮播", cfg.get("广告轮播"));
                d.add("技术文章", array(Db.sortAndPage(content("技术文章"), qs, "发布时间")));
                break;
            case 1104: {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject u : Db.filter(db.rows("用户"), qs)) {
                    JsonObject a = new JsonObject();
                    a.addProperty("id", str(u.get("id")));
                    a.add("用户姓名", u.get("用户姓名"));
                    a.addProperty("iconUri", url(str(u.get("头像"))));
                    out.add(a);
                }
                d.addProperty("ResultCount", out.size());
                d.add("手机用户信息", array(out));
                break;
            }
            case 1201:
                d.add("服务信息", array(content("服务信息")));
                d.add("计算工具", array(content("计算工具")));
                d.add("广告轮播", cfg.get("广告轮播"));
                break;
            case 1301: {
                JsonObject u = user().deepCopy();
                u.remove("密码");
                u.remove("收藏");
                u.remove("绑定设备");
                for (String k : new String[]{"头像", "正面", "反面", "自拍"})
                    u.addProperty(k, url(str(u.get(k))));
                d.add("用户详情", array(one(u)));
                break;
            }
            case 1302: {
                JsonObject u = user();
                d.addProperty("STSToken", stsToken());
                d.add("银行列表", cfg.get("银行列表"));
                d.addProperty("id_yh_tj", integer(u.get("id_yh_tj"), 0));
                d.addProperty("卡号", str(u.get("卡号")));
                d.addProperty("银行", str(u.get("银行")));
                d.addProperty("开户行", str(u.get("开户行")));
                break;
            }
            case 1303: {
                JsonObject user = user();
                String mode = houseMode(qs);
                List<JsonObject> houses = Db.filter(mine("房源", "id_yh_wt", user), qs);
                d.add("房源管理", houseViews(Db.sortAndPage(houses, qs, "创建时间"), user));
                d.add("列表选项", houseOptions(mode));
                d.addProperty("ResultCount", houses.size());
                break;
            }
            case 1304: {
                JsonObject user = user();
                for (JsonObject c : new ArrayList<>(qs.conditions))
                    if (!"id".equals(str(c.get("name"))) && !"房源编号".equals(str(c.get("name"))))
                        qs.conditions.remove(c);
                List<JsonObject> houses = Db.filter(db.rows("房源"), qs);
                if (houses.isEmpty()) throw new Fail(-1, "房源不存在");
                JsonObject h = houses.get(0);
                JsonObject v = houseView(h, user);
                v.addProperty("Editable", owns(user, h, "id_yh_wt") ? 1 : 0);
                d.add("房源管理", array(one(v)));
                d.add("房源跟进", array(houseOps(h, "房源跟进")));
                d.add("房源带看", array(houseOps(h, "房源带看")));
                break;
            }
            case 1306: {
                user();
                JsonObject h = db.byId("房源", integer(qs.first("id"), 0));
                List<JsonObject> ops = h == null ? new ArrayList<JsonObject>() : houseOps(h, qs.mode);
                d.add(qs.mode, array(page(ops, qs)));
                break;
            }
            case 1307: {
                JsonObject user = user();
                List<JsonObject> list = Db.filter(mine("客户", "id_yh", user), qs);
                d.add("客户列表", array(Db.sortAndPage(list, qs, "客户委托日期")));
                d.addProperty("ResultCount", list.size());
                break;
            }
            case 1308: case 1442: {
                JsonObject user = user();
                List<JsonObject> list = Db.filter(mine("客户", "id_yh", user), qs);
                if (list.isEmpty()) throw new Fail(-1, "客户不存在");
                d.add("客户详情", array(one(list.get(0))));
                if (dtid == 1308) {
                    d.add("客户跟进", array(customerOps(list.get(0), "客户跟进")));
                    d.add("客户带看", array(customerOps(list.get(0), "客户带看")));
                }
                break;
            }
            case 1310: {
                JsonObject user = user();
                JsonObject c = db.byId("客户", integer(qs.first("id"), 0));
                List<JsonObject> ops = c == null || !owns(user, c, "id_yh") ? new ArrayList<JsonObject>() : customerOps(c, qs.mode);
                d.add(qs.mode, array(page(ops, qs)));
                break;
            }
            case 1401: {
                user();
                JsonArray out = new JsonArray();
                for (JsonObject h : Db.filter(db.rows("房源"), qs)) {
                    JsonObject p = new JsonObject();
                    p.add("id", h.get("id"));
                    p.addProperty("业主电话", str(h.get("业主电话")));
                    p.addProperty("业主备用电话", str(h.get("业主备用电话")));
                    out.add(p);
                }
                if (out.size() == 0) throw new Fail(-1, "房源不存在");
                d.add("房源电话", out);
                break;
            }
            case 1402: {
                JsonObject user = user();
                JsonArray out = new JsonArray();
                for (JsonObject c : Db.filter(mine("客户", "id_yh", user), qs)) {
                    JsonObject p = new JsonObject();
                    p.add("id", c.get("id"));
                    p.addProperty("客户电话", str(c.get("客户电话")));
                    p.addProperty("备份电话", str(c.get("备份电话")));
                    out.add(p);
                }
                if (out.size() == 0) throw new Fail(-1, "客户不存在");
                d.add("客户电话", out);
                break;
            }
            case 1431: case 1432: case 1433: {
                JsonObject user = user();
                d.addProperty("STSToken", stsToken());
                d.add("门店列表", cfg.get("门店列表"));
                d.add("区域", areas());
                d.add("列表选项", options(cfg.getAsJsonObject("房源选项")));
                JsonArray estates = new JsonArray();
                for (JsonObject e : db.rows("楼盘")) {
                    JsonObject o = new JsonObject();
                    o.add("id", e.get("id"));
                    o.add("id_qy", e.get("id_qy"));
                    o.add("楼盘名称", e.get("楼盘名称"));
                    estates.add(o);
                }
                d.add("楼盘", estates);
                JsonArray edit = new JsonArray();
                if (dtid != 1431) {
                    List<JsonObject> houses = Db.filter(db.rows("房源"), qs);
                    if (houses.isEmpty()) throw new Fail(-1, "房源不存在");
                    JsonObject h = houses.get(0);
                    if (dtid == 1432 && !owns(user, h, "id_yh_wt")) throw new Fail(-68, "访问被拒绝，权限不足");
                    JsonObject v = h.deepCopy();
                    JsonObject files = new JsonObject();
                    for (JsonElement k : photos(h)) files.addProperty(str(k), url(str(k)));
                    v.add("房源相关文件", files);
                    v.add("楼盘名称", h.get("楼盘"));
                    edit.add(v);
                }
                d.add("房源管理", edit);
                break;
            }
            case 1434: case 1435: case 1436: case 1437: {
                JsonObject e = db.byId("楼盘", integer(qs.first("id"), 0));
                String key = new String[]{"座栋", "单元", "楼层", "房号"}[dtid - 1434];
                JsonArray out = new JsonArray();
                if (e != null)
                    for (JsonElement b : buildings(e)) {
                        JsonObject bo = b.getAsJsonObject();
                        if (dtid == 1434) {
                            out.add(str(bo.get("座栋")));
                            continue;
                        }
                        if (qs.first("座栋") != null && !str(qs.first("座栋")).equals(str(bo.get("座栋")))) continue;
                        int n = integer(bo.get(dtid == 1435 ? "单元数" : "楼层数"), 1);
                        if (dtid == 1437) {
                            int floor = integer(qs.first("楼层"), 1);
                            n = integer(bo.get("每层户数"), 1);
                            for (int k = 1; k <= n; k++) out.add(String.format("%d%02d", floor, k));
                        } else {
                            for (int k = 1; k <= n; k++) out.add(String.valueOf(k));
                        }
                        break;
                    }
                d.add(key, out);
                break;
            }
            case 1441: {
                user();
                d.add("列表选项", options(cfg.getAsJsonObject("客户选项")));
                JsonArray estates = new JsonArray();
                for (JsonObject e : db.rows("楼盘")) {
                    JsonObject o = new JsonObject();
                    o.add("id", e.get("id"));
                    o.add("楼盘名称", e.get("楼盘名称"));
                    o.add("id_qy", e.get("id_qy"));
                    estates.add(o);
                }
                d.add("楼盘", estates);
                d.add("区域", areas());
                break;
            }
            case 1461:
                d.add("广告", cfg.get("广告"));
                break;
            case 1462:
                d.add("更新", cfg.get("更新"));
                break;
            default:
                throw new Fail(-1, "不支持的查询 dtid=" + dtid);
        }
        return d;
    }

    static JsonArray range(int from, int to) {
        JsonArray a = new JsonArray();
        for (int i = from; i <= to; i++) a.add(i);
        return a;
    }

    static List<JsonObject> one(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        l.add(o);
        return l;
    }

    static List<JsonObject> page(List<JsonObject> rows, Db.QuerySet qs) {
        if (qs.colume <= 0) return rows;
        int from = (qs.page - 1) * qs.colume;
        return from >= rows.size() ? new ArrayList<JsonObject>() : rows.subList(from, Math.min(rows.size(), from + qs.colume));
    }

    static JsonArray buildings(JsonObject estate) {
        JsonElement b = estate.get("楼栋");
        return b != null && b.isJsonArray() ? b.getAsJsonArray() : new JsonArray();
    }

    List<JsonObject> content(String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.rows("信息"))
            if (type.equals(str(r.get("类型")))) out.add(r);
        return out;
    }

    List<JsonObject> mine(String table, String owner, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : db.rows(table))
            if (owns(user, r, owner)) out.add(r);
        return out;
    }

    static boolean owns(JsonObject user, JsonObject row, String owner) {
        return integer(row.get(owner), 0) == integer(user.get("id"), -1);
    }

    /** 显示模式 出售/出租 without an explicit condition filters on that flag; returns the sale/rent mode. */
    static String houseMode(Db.QuerySet qs) {
        for (String m : new String[]{"出售", "出租"})
            if (qs.first(m) != null && "1".equals(str(qs.first(m)))) return m;
        if ("出售".equals(qs.mode) || "出租".equals(qs.mode)) {
            JsonObject c = new JsonObject();
            c.addProperty("name", qs.mode);
            c.addProperty("method", "等于");
            JsonArray one = new JsonArray();
            one.add(1);
            c.add("content", one);
            qs.conditions.add(c);
            return qs.mode;
        }
        return "";
    }

    /** 列表选项 for the house lists; the client takes 租价 before 售价, so only the mode's price list is sent. */
    JsonArray houseOptions(String mode) {
        JsonObject src = db.config().getAsJsonObject("房源选项").deepCopy();
        if ("出售".equals(mode)) src.remove("租价");
        if ("出租".equals(mode)) src.remove("售价");
        return options(src);
    }

    /** {"室数":["1室",…]} → [{"id":1,"室数":[{"id":1,"列表":"1室"},…]}] */
    static JsonArray options(JsonObject labels) {
        JsonObject o = new JsonObject();
        o.addProperty("id", 1);
        for (Map.Entry<String, JsonElement> e : labels.entrySet()) {
            JsonArray items = new JsonArray();
            int i = 1;
            for (JsonElement label : e.getValue().getAsJsonArray()) {
                JsonObject item = new JsonObject();
                item.addProperty("id", i++);
                item.add("列表", label);
                items.add(item);
            }
            o.add(e.getKey(), items);
        }
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    JsonArray areas() {
        JsonArray out = new JsonArray();
        for (JsonObject a : db.rows("区域")) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "区域名称", "显示顺序", "级别", "上级区域"}) o.add(k, a.get(k));
            out.add(o);
        }
        return out;
    }

    // ================================================================ views

    String url(String key) {
        if (key.isEmpty() || key.startsWith("http")) return key;
        return server.objectUrl(key.contains("/") ? key : "temporary/" + key);
    }

    static String keyOf(String urlOrKey) {
        return urlOrKey.startsWith("http") ? urlOrKey.substring(urlOrKey.lastIndexOf('/') + 1) : urlOrKey;
    }

    static JsonArray photos(JsonObject house) {
        JsonElement p = house.get("房源相关文件");
        return p != null && p.isJsonArray() ? p.getAsJsonArray() : new JsonArray();
    }

    JsonArray houseViews(List<JsonObject> rows, JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) a.add(houseView(r, user));
        return a;
    }

    /** A house as HouseEntity / the 房源管理 beans read it: photo URLs, 收藏 for this user, agent fields. */
    JsonObject houseView(JsonObject row, JsonObject user) {
        JsonObject h = row.deepCopy();
        for (String k : new String[]{"业主姓名", "业主电话", "业主备用电话", "业主性别"}) h.remove(k);
        JsonArray urls = new JsonArray();
        for (JsonElement k : photos(row)) urls.add(url(str(k)));
        h.add("房源相关文件", urls);
        h.addProperty("收藏", user != null && user.getAsJsonArray("收藏").contains(row.get("id")) ? 1 : 0);
        JsonObject agent = db.byId("用户", integer(row.get("id_yh_wt"), 0));
        h.addProperty("委托人", agent == null ? "" : str(agent.get("用户姓名")));
        h.addProperty("委托人电话", agent == null ? "" : str(agent.get("电话")));
        h.addProperty("iconUri", agent == null ? "" : url(str(agent.get("头像"))));
        double floor = Db.num(row.get("楼层")), total = Db.num(row.get("总楼层"));
        if (!Double.isNaN(floor) && total > 0)
            h.addProperty("楼层区间", floor <= total / 3 ? "低层" : floor <= total * 2 / 3 ? "中层" : "高层");
        if (!h.has("标题"))
            h.addProperty("标题", str(row.get("楼盘")) + " " + integer(row.get("室数"), 0) + "室" + integer(row.get("厅数"), 0) + "厅");
        return h;
    }

    /** 房源跟进 = its 跟进/房勘 operations; 房源带看 = customer 带看 operations listing its number. */
    List<JsonObject> houseOps(JsonObject house, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject op : db.rows("操作")) {
            String type = str(op.get("操作类型"));
            boolean hit = "房源带看".equals(kind)
                    ? "带看".equals(type) && Db.equalsValue(op.get("房源编号"), house.get("房源编号"))
                    : integer(op.get("id_fy"), 0) == integer(house.get("id"), -1) && (type.equals(HOUSE_OPS[0]) || type.equals(HOUSE_OPS[1]));
            if (hit) out.add(opView(op));
        }
        return Db.sortAndPage(out, new Db.QuerySet(null).columeAll(), "操作时间");
    }

    List<JsonObject> customerOps(JsonObject customer, String kind) {
        String type = "客户带看".equals(kind) ? "带看" : "跟进";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject op : db.rows("操作"))
            if (integer(op.get("id_kh"), 0) == integer(customer.get("id"), -1) && type.equals(str(op.get("操作类型"))))
                out.add(opView(op));
        return Db.sortAndPage(out, new Db.QuerySet(null).columeAll(), "操作时间");
    }

    JsonObject opView(JsonObject op) {
        JsonObject v = op.deepCopy();
        for (String k : new String[]{"id_fy", "id_kh", "id_yh", "id_ht"})
            if (!v.has(k)) v.addProperty(k, 0);
        JsonObject u = db.byId("用户", integer(op.get("id_yh"), 0));
        v.addProperty("用户", u == null ? "" : str(u.get("用户姓名")));
        JsonObject c = db.byId("客户", integer(op.get("id_kh"), 0));
        v.addProperty("客户", c == null ? "" : str(c.get("客户姓名")));
        JsonObject h = db.byId("房源", integer(op.get("id_fy"), 0));
        if (h != null) v.addProperty("房源", str(h.get("房源编号")));
        else if (op.get("房源编号") != null && op.get("房源编号").isJsonArray()) {
            List<String> nos = new ArrayList<>();
            for (JsonElement e : op.getAsJsonArray("房源编号")) nos.add(str(e));
            v.addProperty("房源", String.join(",", nos));
        } else v.addProperty("房源", "");
        v.addProperty("合同", "");
        if (!v.has("操作审核状态")) v.addProperty("操作审核状态", "已审核");
        JsonArray files = new JsonArray();
        JsonElement f = op.get("相关文件");
        if (f != null && f.isJsonArray())
            for (JsonElement k : f.getAsJsonArray()) files.add(url(str(k)));
        v.add("相关文件", files);
        return v;
    }

    /** OSS credentials (the OSSKey JSON, as a string) pointing at this server's object store. */
    String stsToken() {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso.setTimeZone(TimeZone.getTimeZone("GMT"));
        JsonObject k = new JsonObject();
        k.addProperty("AccessKey", "STS.standin");
        k.addProperty("SecretKey", "standin-secret");
        k.addProperty("STSToken", "standin-token-" + uid);
        k.addProperty("Expiration", iso.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
        // a host name, not an IP: the OSS SDK sends an IP endpoint with no Host header
        k.addProperty("EndPoint", "http://localhost:" + server.port());
        k.addProperty("Bucket", StandInServer.BUCKET);
        k.addProperty("Region", "local");
        k.addProperty("ServerType", "standin");
        return k.toString();
    }

    // ================================================================ writes

    /** Items of Data.<key> (or of the first key of Data / data when that one is absent). */
    static List<JsonObject> items(JsonObject body, String key) {
        JsonElement d = body.has("Data") ? body.get("Data") : body.get("data");
        List<JsonObject> out = new ArrayList<>();
        if (d == null || !d.isJsonObject()) return out;
        JsonElement e = d.getAsJsonObject().get(key);
        if (e == null)
            for (Map.Entry<String, JsonElement> en : d.getAsJsonObject().entrySet()) {
                e = en.getValue();
                break;
            }
        if (e == null) return out;
        if (e.isJsonObject()) out.add(e.getAsJsonObject());
        else if (e.isJsonArray())
            for (JsonElement x : e.getAsJsonArray()) if (x.isJsonObject()) out.add(x.getAsJsonObject());
        return out;
    }

    static JsonObject first(List<JsonObject> items) {
        if (items.isEmpty()) throw new Fail(-1, "数据格式错误");
        return items.get(0);
    }

    /** First value among keys (the client's unknown bean names are tolerated). */
    static JsonElement pick(JsonObject o, String... keys) {
        for (String k : keys)
            if (o.has(k) && !isNull(o.get(k))) return o.get(k);
        return null;
    }

    void write(int opid, int dtid, JsonObject body, Reply reply) {
        JsonObject user = user();
        int me = integer(user.get("id"), 0);
        String key = opid + "/" + dtid;
        switch (key) {
            case "100/1004": case "400/1004": {
                JsonArray list = user.getAsJsonObject("关注").getAsJsonArray("Android");
                JsonElement triples = first(items(body, "关注")).get("Android");
                for (JsonElement t : triples.getAsJsonArray()) {
                    if (opid == 100 && !list.contains(t)) {
                        if (list.size() >= 15) throw new Fail(-1, "您的关注个数已达15个");
                        list.add(t);
                    }
                    if (opid == 400) list.remove(t);
                }
                reply.msg = opid == 100 ? "关注成功" : "已取消关注";
                break;
            }
            case "100/1005": case "100/1201": {
                for (JsonObject item : items(body, dtid == 1005 ? "信息" : "留言")) {
                    JsonObject r = item.deepCopy();
                    r.addProperty("类型", dtid == 1005 ? str(pick(item, "信息类型")) : "留言");
                    r.addProperty("id_yh", me);
                    r.addProperty("发布时间", Db.now());
                    db.insert("信息", r);
                }
                reply.msg = dtid == 1005 ? "您的举报我们已经收到" : "提交成功";
                break;
            }
            case "200/1301": case "200/1302": {
                for (JsonObject item : items(body, "用户")) {
                    if (integer(item.get("id"), me) != me) throw new Fail(-68, "访问被拒绝，权限不足");
                    JsonElement name = pick(item, "用户姓名");
                    if (name != null) user.add("用户姓名", name);
                    JsonElement pwd = pick(item, "密码");
                    if (pwd != null) {
                        checkPassword(str(pwd));
                        user.add("密码", pwd);
                    }
                    JsonElement detail = item.get("用户详细信息");
                    if (detail != null && detail.isJsonObject())
                        for (Map.Entry<String, JsonElement> e : detail.getAsJsonObject().entrySet())
                            user.addProperty(e.getKey(), keyOf(str(e.getValue())));
                    if (dtid == 1302) user.addProperty("实名认证状态", "审核中");
                }
                reply.msg = dtid == 1302 ? "提交成功，请等待审核" : "修改成功";
                break;
            }
            case "100/1411": case "400/1411": {
                JsonArray fav = user.getAsJsonArray("收藏");
                for (JsonElement id : first(items(body, "房源")).getAsJsonArray("id")) {
                    JsonPrimitive p = new JsonPrimitive(integer(id, 0));
                    if (db.byId("房源", p.getAsInt()) == null) throw new Fail(-1, "房源不存在");
                    if (opid == 100 && !fav.contains(p)) fav.add(p);
                    if (opid == 400) fav.remove(p);
                }
                reply.msg = opid == 100 ? "收藏成功" : "已取消收藏";
                break;
            }
            case "200/1421": case "200/1422": {
                boolean house = dtid == 1421;
                for (JsonObject item : items(body, house ? "房源" : "客户")) {
                    JsonObject row = db.byId(house ? "房源" : "客户", integer(item.get("id"), 0));
                    if (row == null || !owns(user, row, house ? "id_yh_wt" : "id_yh")) throw new Fail(-68, "访问被拒绝，权限不足");
                    JsonElement state = pick(item, house ? "房源状态" : "客户状态");
                    if (state == null) throw new Fail(-1, "数据格式错误");
                    row.add(house ? "房源状态" : "客户状态", state);
                }
                reply.msg = "修改成功";
                break;
            }
            case "100/1431": case "200/1432":
                for (JsonObject item : items(body, "房源")) saveHouse(item, opid == 100, user);
                reply.msg = opid == 100 ? "添加成功" : "修改成功";
                break;
            case "100/1433": case "100/1443":
                for (JsonObject item : items(body, "操作")) {
                    JsonObject op = item.deepCopy();
                    op.addProperty("id_yh", me);
                    op.addProperty("操作时间", Db.now());
                    op.addProperty("操作审核状态", "已审核");
                    JsonArray files = new JsonArray();
                    JsonElement f = item.get("相关文件");
                    if (f != null && f.isJsonArray())
                        for (JsonElement k : f.getAsJsonArray()) files.add(keyOf(str(k)));
                    op.add("相关文件", files);
                    if (dtid == 1433) {
                        JsonObject h = db.byId("房源", integer(item.get("id_fy"), 0));
                        if (h == null) throw new Fail(-1, "房源不存在");
                        h.addProperty("房源全员最后跟进时间", Db.now());
                    } else {
                        JsonObject c = db.byId("客户", integer(item.get("id_kh"), 0));
                        if (c == null || !owns(user, c, "id_yh")) throw new Fail(-68, "访问被拒绝，权限不足");
                        c.addProperty("委托人最后跟进时间", Db.now());
                        if ("带看".equals(str(item.get("操作类型")))) {
                            c.addProperty("带看次数", integer(c.get("带看次数"), 0) + 1);
                            JsonElement nos = item.get("房源编号");
                            if (nos != null && nos.isJsonArray())
                                for (JsonObject h : db.rows("房源"))
                                    if (nos.getAsJsonArray().contains(h.get("房源编号")))
                                        h.addProperty("带看次数", integer(h.get("带看次数"), 0) + 1);
                        }
                    }
                    db.insert("操作", op);
                }
                reply.msg = "提交成功";
                break;
            case "100/1441": case "200/1442":
                for (JsonObject item : items(body, "客户")) saveCustomer(item, opid == 100, user);
                reply.msg = opid == 100 ? "添加成功" : "修改成功";
                break;
            case "200/1451": {
                int n = 0;
                for (JsonObject h : mine("房源", "id_yh_wt", user)) {
                    h.addProperty("创建时间", Db.now());
                    n++;
                }
                reply.msg = "已刷新" + n + "条房源";
                break;
            }
            default:
                throw new Fail(-1, "不支持的操作 opid=" + opid + " dtid=" + dtid);
        }
        reply.payload.add("Data", new JsonObject());
    }

    static final String[] HOUSE_FIELDS = {"建筑面积", "业主姓名", "业主电话", "业主备用电话", "业主性别", "室数", "厅数", "卫数",
            "厨房", "阳台", "楼型", "座栋号", "楼层", "电梯", "有匙", "房屋用途", "装修", "两证情况", "年代", "朝向", "租价", "售价",
            "房源备注", "房源状态", "推荐", "出售", "出租", "限时", "独家", "特色标签", "盘", "单元号", "建筑类型", "总楼层", "房号",
            "id_bm", "钥匙店"};

    void saveHouse(JsonObject item, boolean insert, JsonObject user) {
        JsonObject h;
        if (insert) {
            h = new JsonObject();
        } else {
            h = db.byId("房源", integer(item.get("id"), 0));
            if (h == null || !owns(user, h, "id_yh_wt")) throw new Fail(-68, "访问被拒绝，权限不足");
        }
        for (String k : HOUSE_FIELDS)
            if (item.has(k) && !isNull(item.get(k))) h.add(k, item.get(k));
        if (integer(h.get("出售"), 0) != 1 && integer(h.get("出租"), 0) != 1) throw new Fail(-1, "请选择类型");
        JsonElement files = item.get("房源相关文件");
        if (files != null && files.isJsonObject()) {
            JsonArray keys = new JsonArray();
            JsonElement list = files.getAsJsonObject().get("照片");
            if (list != null && list.isJsonArray())
                for (JsonElement k : list.getAsJsonArray()) if (!isNull(k)) keys.add(keyOf(str(k)));
            h.add("房源相关文件", keys);
        }
        if (insert) {
            JsonObject estate = db.byId("楼盘", integer(item.get("id_lp"), 0));
            if (estate != null) {
                h.add("id_lp", estate.get("id"));
                h.add("楼盘", estate.get("楼盘名称"));
                h.add("id_qy", estate.get("id_qy"));
                h.add("区域", estate.get("区域"));
                h.add("城市", estate.get("城市"));
                h.add("经度", estate.get("经度"));
                h.add("纬度", estate.get("纬度"));
                for (JsonElement b : buildings(estate))
                    if (integer(h.get("总楼层"), 0) == 0 && str(b.getAsJsonObject().get("座栋")).equals(str(h.get("座栋号"))))
                        h.add("总楼层", b.getAsJsonObject().get("楼层数"));
            } else {
                String name = str(pick(item, "楼盘名称", "楼盘"));
                if (name.isEmpty()) throw new Fail(-1, "请选择楼盘信息");
                h.addProperty("id_lp", 0);
                h.addProperty("楼盘", name);
                h.addProperty("id_qy", integer(item.get("id_qy"), 0));
                h.addProperty("区域", str(item.get("区域")));
                h.addProperty("城市", str(user.get("城市")).isEmpty() ? "武汉市" : str(user.get("城市")));
            }
            h.addProperty("id_yh_wt", integer(user.get("id"), 0));
            h.addProperty("创建时间", Db.now());
            h.addProperty("委托日期", Db.now());
            h.addProperty("房源全员最后跟进时间", Db.now());
            h.addProperty("带看次数", 0);
            if (!h.has("房源相关文件")) h.add("房源相关文件", new JsonArray());
            if (!h.has("房源状态")) h.addProperty("房源状态", "有效");
            db.insert("房源", h);
            h.addProperty("房源编号", "FY" + str(h.get("id")));
        }
    }

    static final String[] CUSTOMER_FIELDS = {"客户姓名", "客户电话", "备份电话", "客户状态", "客户等级", "性别", "id_qy", "客户备注",
            "需求类型", "需求朝向", "需求用途", "需求装修", "需求价格最小值", "需求价格最大值", "需求年代最小值", "需求年代最大值",
            "需求层数最小值", "需求层数最大值", "需求室数最小值", "需求室数最大值", "需求面积最小值", "需求面积最大值"};

    void saveCustomer(JsonObject item, boolean insert, JsonObject user) {
        JsonObject c;
        if (insert) {
            c = new JsonObject();
        } else {
            c = db.byId("客户", integer(item.get("id"), 0));
            if (c == null || !owns(user, c, "id_yh")) throw new Fail(-68, "访问被拒绝，权限不足");
        }
        for (String k : CUSTOMER_FIELDS)
            if (item.has(k) && !isNull(item.get(k))) c.add(k, item.get(k));
        if (str(c.get("客户姓名")).isEmpty()) throw new Fail(-1, "请输入客户姓名");
        JsonElement area = pick(item, "需求区域", "区域");
        if (area != null) c.add("区域", area);
        JsonObject estate = db.byId("楼盘", integer(item.get("id_lp"), 0));
        c.addProperty("id_lp", estate == null ? 0 : integer(estate.get("id"), 0));
        c.addProperty("楼盘", estate == null ? "" : str(estate.get("楼盘名称")));
        if (!str(item.get("客户备注")).isEmpty()) c.addProperty("客户备注时间", Db.now());
        if (insert) {
            c.addProperty("id_yh", integer(user.get("id"), 0));
            c.addProperty("客户委托日期", Db.now());
            c.addProperty("委托人最后跟进时间", Db.now());
            c.addProperty("带看次数", 0);
            if (!c.has("客户状态")) c.addProperty("客户状态", "有效");
            db.insert("客户", c);
            c.addProperty("客户编号", "KH" + str(c.get("id")));
        }
    }
}
