/*
 * Stand-in for the app's freight backend (service.example): the JSON API under /api/ that app/api/ApiService and
 * app/net/UploadApi call, its web pages (smc/systemcause/cause, smc/platformnotice/notice) and the stored pictures
 * under /picture/{id}. Answers are com.fgs.common.CommonResponse's {code, msg, data}; code 20000 is success. State is
 * kept in memory, seeded from seed.json beside this class. Start: BackendServer.start(port) or main(port).
 */
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class BackendServer {

    /** A record: entity fields by the names the app's classes read; values are strings, lists or records. */
    public static class R extends LinkedHashMap<String, Object> {
        R with(Object... kv) {
            for (int i = 0; i + 1 < kv.length; i += 2) put((String) kv[i], kv[i + 1]);
            return this;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? "" : v.toString();
        }

        double d(String k) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        R r(String k) {
            Object v = get(k);
            return v instanceof R ? (R) v : new R();
        }

        @SuppressWarnings("unchecked")
        List<Object> l(String k) {
            if (!(get(k) instanceof List)) put(k, new ArrayList<>());
            return (List<Object>) get(k);
        }
    }

    /** One request: merged query/form/multipart/top-level JSON parameters, the JSON body, uploaded files, the caller. */
    static class Q {
        Map<String, String> p = new HashMap<>();
        R body = new R();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> fileNames = new HashMap<>();
        R me;
        String base, token;

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    static class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }

        Fail(String msg) {
            this(ERR, msg, null);
        }
    }

    static class Html {
        final String text;

        Html(String title, String body) {
            text = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3><p>"
                    + body + "</p></body></html>";
        }
    }

    /** A body answered as it is, without the envelope (the road-transport OCR service's JSON). */
    static class Raw {
        final String text;

        Raw(String text) {
            this.text = text;
        }
    }

    interface H {
        Object run(Q q);
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final int OK = 20000, ERR = 40000;

    final HttpServer http;
    final Map<String, H> routes = new HashMap<>();
    final Set<String> open = new HashSet<>(Arrays.asList("account/registerLogin", "account/getSMSCode", "smc/driver/register",
            "account/resetPwd", "version/check", "smc/systemcause/cause", "smc/platformnotice/notice",
            "v1.0/ocr/transportation-license"));
    final Map<String, List<R>> db = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    final Random random = new Random();
    final R seed;
    int seq = 1000;

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening at " + server.getBaseUrl());
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static BackendServer start(int port) throws IOException {
        return new BackendServer(port);
    }

    BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            seed = (R) conv(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)));
        }
        load();
        routes();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The API base the app's stored server setting takes, e.g. http://127.0.0.1:8080/api/. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/api/";
    }

    /** The picture base, e.g. http://127.0.0.1:8080/picture/ (a picture is served at base + id). */
    public String getPictureUrl() {
        return "http://127.0.0.1:" + getPort() + "/picture/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued to a mobile number (with or without +86), or null. */
    public synchronized String lastCode(String mobile) {
        return codes.get(phone(mobile));
    }

    /** Marks the trade (outTradeNo, i.e. the order's dispatchno) paid, as the payment provider's notice would. */
    public synchronized boolean markPaid(String outTradeNo) {
        R trade = find("trade", "outTradeNo", outTradeNo);
        if (trade == null) return false;
        trade.put("paid", "1");
        return true;
    }

    /** Publishes a new app version: apps below minVersion must update, those below latestVersion may. */
    public synchronized void publishVersion(String latestVersion, String minVersion) {
        seed.r("version").with("latestVersion", latestVersion, "minVersion", minVersion);
    }

    /** The file of the latest version's package, served under /download/ (older ones are gone). */
    String packageName() {
        return seed.r("version").s("download") + "-" + seed.r("version").s("latestVersion") + ".apk";
    }

    // ---------------------------------------------------------------- seed and tables

    void load() {
        for (Object o : seed.l("shippers")) t("shipper").add((R) o);
        for (Object o : seed.l("goods")) {
            R g = (R) o;
            for (String k : new String[]{"lendtime", "ordertruetime", "sendordertime"}) g.put(k, time((long) g.d(k)));
            g.with("goodstypetext", dictName("73", g.s("goodstype")), "isstate", "1", "isstatetext", "已发布", "billsource", "货主发布");
            R shipper = need("shipper", "roleuserid", g.s("roleuserid"), "货主不存在");
            g.with("clientperson", shipper.s("customername"), "placeusername", shipper.s("customerusername"), "placetel", shipper.s("tel"),
                    "facetel", shipper.s("tel"), "bigprice", money(g.d("baseprice") * g.d("weight")));
            t("goods").add(g);
        }
        for (Object o : seed.l("notices")) t("notice").add(((R) o).with("id", id("N"), "type", "1", "terminal", "android", "createTime", time(0)));
        for (Object o : seed.l("drivers")) {
            R d = (R) o, car = d.r("car");
            d.remove("car");
            newDriver(d.s("phone"), "", d);
            auditDriver(d);
            saveCar(d, car);
        }
        for (int i = 1; i <= 10; i++) pictures.put("seed" + i, png());
    }

    List<R> t(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    R find(String table, String key, String value) {
        for (R r : t(table)) if (!value.isEmpty() && value.equals(r.s(key))) return r;
        return null;
    }

    List<R> mine(String table, Q q) {
        return where(table, r -> r.s("driverid").equals(q.me.s("id")));
    }

    List<R> where(String table, Predicate<R> test) {
        return t(table).stream().filter(test).collect(Collectors.toList());
    }

    R need(String table, String key, String value, String msg) {
        R r = find(table, key, value);
        if (r == null) throw new Fail(msg);
        return r;
    }

    String id(String prefix) {
        return prefix + (++seq);
    }

    static String time(long hours) {
        return LocalDateTime.now().plusHours(hours).format(TS);
    }

    static String phone(String mobile) {
        String p = mobile == null ? "" : mobile.trim();
        return p.startsWith("+86") ? p.substring(3) : p;
    }

    static String money(double v) {
        return BigDecimal.valueOf(v).setScale(2, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    static String num(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    static R page(List<R> rows, Q q) {
        int size = Math.max(1, q.i("limit", 10)), current = Math.max(1, q.i("page", 1)), total = rows.size();
        List<R> part = new ArrayList<>(rows.subList(Math.min((current - 1) * size, total), Math.min(current * size, total)));
        return new R().with("records", part, "total", total, "current", current, "size", size, "pages", (total + size - 1) / size);
    }

    static List<R> sorted(List<R> rows, String key, boolean desc) {
        boolean numeric = key.endsWith("+0");
        String k = key.replace("+0", "");
        Comparator<R> c = numeric ? Comparator.comparingDouble(r -> r.d(k)) : Comparator.comparing(r -> r.s(k));
        rows.sort(desc ? c.reversed() : c);
        return rows;
    }

    static byte[] png() {
        try {
            BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 64; i++) image.setRGB(i % 8, i / 8, 0xB0B0B0);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return new byte[0];
        }
    }

    String dictName(String pid, String num) {
        for (Object o : seed.r("dicts").l(pid)) if (((List<?>) o).get(1).equals(num)) return (String) ((List<?>) o).get(0);
        return "";
    }

    /** The region code of a county (or, failing that, of the city) from the seeded region table. */
    String regionCode(String province, String city, String county) {
        String cityCode = "";
        for (Object o : seed.l("regions")) {
            List<?> r = (List<?>) o;
            if (r.get(0).equals(province) && r.get(1).equals(city)) {
                if (r.get(2).equals(county)) return (String) r.get(3);
                cityCode = ((String) r.get(3)).substring(0, 4) + "00";
            }
        }
        return cityCode;
    }

    // ---------------------------------------------------------------- HTTP plumbing

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        R env = new R();
        try {
            Q q = new Q();
            q.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
            form(ex.getRequestURI().getRawQuery(), q.p);
            body(ex, q);
            int pic = path.indexOf("/picture/");
            if ("GET".equals(method) && pic >= 0) {
                byte[] bytes;
                String type;
                synchronized (this) {
                    String name = path.substring(pic + 9);
                    bytes = pictures.get(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
                    type = bytes != null && bytes.length > 3 && bytes[1] == 'P' ? "image/png" : "image/jpeg";
                }
                send(ex, bytes == null ? 404 : 200, type, bytes == null ? new byte[0] : bytes);
                return;
            }
            if ("GET".equals(method) && path.startsWith("/download/")) {
                synchronized (this) {
                    boolean latest = path.substring(10).equals(packageName());
                    send(ex, latest ? 200 : 404, "application/vnd.android.package-archive",
                            latest ? ("stand-in package " + packageName()).getBytes(StandardCharsets.UTF_8) : new byte[0]);
                }
                return;
            }
            String name = path.startsWith("/api/") ? path.substring(5) : path.substring(1);
            H handler = routes.getOrDefault(method + " " + name, routes.get(name));
            if (handler == null) throw new Fail(404, "接口不存在: " + name, null);
            Object data;
            synchronized (this) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                q.token = auth == null ? "" : auth.replace("Bearer ", "").trim();
                q.me = find("driver", "id", tokens.getOrDefault(q.token, ""));
                if (q.me == null && !open.contains(name)) {
                    send(ex, 401, "application/json;charset=UTF-8", GSON.toJson(env.with("code", 401, "msg", "登录状态已失效，请重新登录"))
                            .getBytes(StandardCharsets.UTF_8));
                    return;
                }
                data = handler.run(q);
                if (!(data instanceof Raw) && !(data instanceof Html)) data = GSON.toJsonTree(data);
            }
            if (data instanceof Raw) {
                send(ex, 200, "application/json;charset=UTF-8", ((Raw) data).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (data instanceof Html) {
                send(ex, 200, "text/html;charset=UTF-8", ((Html) data).text.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (q.token != null && name.equals("account/registerLogin")) ex.getResponseHeaders().set("token", q.token);
            env.with("code", OK, "msg", "成功", "data", data);
        } catch (Fail f) {
            env.with("code", f.code, "msg", f.getMessage(), "data", f.data);
        } catch (RuntimeException e) {
            env.with("code", 50000, "msg", "服务器错误: " + e);
        }
        send(ex, 200, "application/json;charset=UTF-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static void body(HttpExchange ex, Q q) throws IOException {
        byte[] bytes = ex.getRequestBody().readAllBytes();
        if (bytes.length == 0) return;
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(bytes, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart")) {
            String latin = new String(bytes, StandardCharsets.ISO_8859_1);
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : latin.split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(part);
                if (split < 0 || !name.find()) continue;
                String value = part.substring(split + 4);
                byte[] content = (value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value).getBytes(StandardCharsets.ISO_8859_1);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(part.substring(0, split));
                if (file.find()) {
                    q.files.put(name.group(1), content);
                    q.fileNames.put(name.group(1), file.group(1));
                } else {
                    q.p.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("{")) {
            q.body = (R) conv(JsonParser.parseString(text));
            for (Map.Entry<String, Object> e : q.body.entrySet()) if (e.getValue() instanceof String) q.p.putIfAbsent(e.getKey(), (String) e.getValue());
        } else {
            form(text, q.p);
        }
    }

    static Object conv(JsonElement e) {
        if (e.isJsonObject()) {
            R r = new R();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) if (!x.getValue().isJsonNull()) r.put(x.getKey(), conv(x.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) list.add(conv(x));
            return list;
        }
        return e.getAsString();
    }

    void on(String route, H handler) {
        routes.put(route, handler);
    }

    // ---------------------------------------------------------------- accounts, papers, vehicles

    static final String[] DRIVER_NEED = {"idcardtphoto", "idcardfphoto", "driverlicense", "qualification", "drivername", "driveridcard"};
    static final String[] CARRIER_NEED = {"carrieridcardtphoto", "carrieridcardfphoto"};
    static final String[] DRIVER_DATES = {"idcardendtime", "idcardfphotowarn", "driverlicenseendtime", "driverlicensewarn",
            "qualificationendtime", "qualificationwarn"};
    static final String[] CAR_NEED = {"vehiclenum", "drivingimage", "drivingimagecopy", "anchorcompayimage", "carimage", "signimage"};
    static final String[] CAR_DATES = {"roadtransportendtime", "roadtransportimagewarn", "effectivedate", "drivingimagecopywarn"};
    static final String[] METRIC = {"length", "width", "height", "zlength", "zwidth", "zheight", "carrying", "fullcarrying"};

    R newDriver(String mobile, String password, R d) {
        d.with("id", id("DRV"), "phone", phone(mobile), "password", password, "issound", "1", "iscollectend", "false", "createTime", time(0));
        d.putIfAbsent("carrierstatus", "0");
        d.put("auth", d.r("auth"));
        d.put("capital", new R().with("id", id("CAP"), "capitalno", id("CN"), "available", "0.00", "freightprice", "0.00",
                "recelveprice", "0.00", "blockade", "0.00", "refund", "0.00"));
        t("driver").add(d);
        message(d, "1", "注册成功", "欢迎使用，完成司机和车辆认证后即可抢单。", "");
        for (Object o : seed.l("activities")) message(d, "2", ((R) o).s("title"), ((R) o).s("content"), "");
        return d;
    }

    void message(R d, String type, String title, String content, String dispatchno) {
        t("sms").add(new R().with("id", id("MSG"), "driverid", d.s("id"), "type", type, "title", title, "content", content,
                "dispatchno", dispatchno, "remindFlag", "0", "isPush", "1", "deleteFlag", "0", "createTime", time(0), "remindDate", time(0)));
    }

    String issueCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone(mobile), code);
        return code;
    }

    void checkCode(String mobile, String code) {
        String issued = codes.get(phone(mobile));
        if (issued == null || !issued.equals(code.trim())) throw new Fail("验证码错误或已失效");
        codes.remove(phone(mobile));
    }

    String login(Q q, R d) {
        q.token = "t" + Long.toHexString(random.nextLong() & Long.MAX_VALUE) + (++seq);
        tokens.put(q.token, d.s("id"));
        return q.token;
    }

    R driverByPhone(String mobile) {
        return find("driver", "phone", phone(mobile));
    }

    static Long days(String date) {
        String digits = date.replaceAll("\\D", "");
        if (digits.length() < 8) return null;
        try {
            return ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(digits.substring(0, 8), DateTimeFormatter.BASIC_ISO_DATE));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Audits papers as they come in: complete well-formed papers pass (isaudit 1), malformed ones are refused (3),
     *  incomplete ones wait (0); an expired paper stops the holder (istatus 3) and flags that paper's warning. */
    void audit(R x, String[] need, String[] dates, String warnKey) {
        boolean complete = true;
        for (String k : need) complete &= !x.s(k).isEmpty();
        String bad = !x.s("driveridcard").isEmpty() && !x.s("driveridcard").matches("\\d{17}[\\dXx]") ? "身份证号码有误"
                : !x.s("vehiclenum").isEmpty() && !x.s("vehiclenum").matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}") ? "车牌号有误" : "";
        x.with("isaudit", !complete ? "0" : bad.isEmpty() ? "1" : "3", "auditcontent", complete ? bad : "资料不完整");
        boolean expired = false;
        for (int i = 0; i < dates.length; i += 2) {
            Long left = days(x.s(dates[i]));
            x.put(dates[i + 1], left != null && left < 0 ? "1" : "0");
            expired |= left != null && left < 0;
        }
        x.with("istatus", expired ? "3" : "1", warnKey, expired ? "1" : "0");
    }

    void auditDriver(R d) {
        List<String> need = new ArrayList<>(Arrays.asList(DRIVER_NEED));
        if ("1".equals(d.s("carrierstatus"))) need.addAll(Arrays.asList(CARRIER_NEED));
        audit(d.r("auth"), need.toArray(new String[0]), DRIVER_DATES, "driverwarn");
    }

    static void merge(R into, R from) {
        for (Map.Entry<String, Object> e : from.entrySet())
            if (e.getValue() instanceof String && !((String) e.getValue()).isEmpty()
                    && !e.getKey().matches("img.*|isaudit|istatus|id|auditcontent|.*warn|driverid")) into.put(e.getKey(), e.getValue());
    }

    static void copy(R into, Q q, String... keys) {
        for (String k : keys) if (!q.s(k).isEmpty()) into.put(k, q.s(k));
    }

    static R imgs(R x, Q q, String... keys) {
        for (String k : keys) if (!x.s(k).isEmpty()) x.put("img" + k, q.base + "picture/" + x.s(k));
        return x;
    }

    R authView(R d, Q q) {
        R a = new R().with("isaudit", "0", "istatus", "0");
        a.putAll(d.r("auth"));
        a.with("drivertel", d.s("phone"), "carrierstatus", d.s("carrierstatus"), "carId", car(d) == null ? "" : car(d).s("id"));
        return imgs(a, q, "idcardfphoto", "idcardtphoto", "carrieridcardfphoto", "carrieridcardtphoto", "driverlicense", "qualification");
    }

    R car(R d) {
        List<R> cars = where("car", c -> c.s("driverid").equals(d.s("id")));
        for (R c : cars) if ("1".equals(c.s("defaultvehicle"))) return c;
        return cars.isEmpty() ? null : cars.get(0);
    }

    R saveCar(R d, R in) {
        R car = find("car", "id", in.s("id")), same = find("car", "vehiclenum", in.s("vehiclenum"));
        if (car != null && !car.s("driverid").equals(d.s("id"))) throw new Fail("车辆不存在");
        if (same != null && same != car && !same.s("driverid").equals(d.s("id"))) throw new Fail(9999, "该车辆已被其他司机认证", null);
        if (car == null) car = same;
        if (car == null) {
            car = new R().with("id", id("CAR"), "driverid", d.s("id"), "defaultvehicle", car(d) == null ? "1" : "0", "createTime", time(0));
            t("car").add(car);
        }
        merge(car, in);
        car.with("drivertel", d.s("phone"), "driverno", d.s("id"));
        List<String> need = new ArrayList<>(Arrays.asList(CAR_NEED));
        if (car.d("fullcarrying") > 4500) need.add("roadtransportimage");
        if (!car.s("railerehicletvplatenumber").isEmpty()) need.addAll(Arrays.asList("drivingendimage", "drivingendimagecopy"));
        audit(car, need.toArray(new String[0]), CAR_DATES, "carwarn");
        return car;
    }

    R carView(R car, Q q, boolean metric) {
        R v = new R();
        v.putAll(car);
        v.with("drivername", driverName(need("driver", "id", car.s("driverid"), "司机不存在")));
        if (metric) for (String k : METRIC) if (!car.s(k).isEmpty()) v.put(k, num(car.d(k) / 1000));
        return imgs(v, q, "drivingimage", "drivingimagecopy", "drivingendimage", "drivingendimagecopy", "drivingendimagethree", "roadtransportimage",
                "roadtransportcopyimage", "carimage", "signimage", "anchorcompayimage", "managecompaydimage", "managedimage");
    }

    String driverName(R d) {
        return d.r("auth").s("drivername").isEmpty() ? d.s("name") : d.r("auth").s("drivername");
    }

    R merchant(R d) {
        return find("merchant", "driverid", d.s("id"));
    }

    int bankState(R d) {
        R m = merchant(d);
        return m == null ? 0 : "2".equals(m.r("bankCardParam").s("bankStatus")) ? 3 : 1;
    }

    R userInfo(R d, Q q) {
        R a = d.r("auth"), car = car(d), m = merchant(d);
        R transit = where("order", o -> o.s("driverid").equals(d.s("id")) && "7".equals(o.s("isstate"))).stream().findFirst().orElse(new R());
        R info = new R().with("driverId", d.s("id"), "name", driverName(d), "driverVerify", a.s("isaudit").isEmpty() ? "0" : a.s("isaudit"),
                "driverstatus", a.s("istatus").isEmpty() ? "0" : a.s("istatus"), "driverCarVerify", car == null ? "0" : car.s("isaudit"),
                "driverCarstatus", car == null ? "0" : car.s("istatus"), "carrierstatus", d.s("carrierstatus"), "isPassed", bankState(d),
                "bankCardStatus", bankState(d), "idcard", a.s("driveridcard"), "merchantId", m == null ? "" : m.s("merchantId"),
                "belongbank", d.s("belongbank"), "carId", car == null ? "" : car.s("id"), "vehiclenum", car == null ? "" : car.s("vehiclenum"),
                "signimage", car == null ? "" : car.s("signimage"), "dispatchno", transit.s("dispatchno"),
                "bankCardUserName", m == null ? "" : m.r("bankCardParam").s("bankCertName"), "issound", d.s("issound"),
                "iscollectend", d.s("iscollectend"), "drivermessage", a.s("auditcontent"), "carmessage", car == null ? "" : car.s("auditcontent"),
                "driverCapital", new R().with("driverid", d.s("id")),
                "profile", new R().with("id", d.s("id"), "account", d.s("phone"), "phone", d.s("phone"), "name", driverName(d),
                        "avatar", d.s("avatar"), "roleid", "driver", "status", "1", "createTime", d.s("createTime")));
        info.r("driverCapital").putAll(d.r("capital"));
        info.putAll(seed.r("settings"));
        info.remove("wxAppId");
        return info;
    }

    // ---------------------------------------------------------------- goods, orders, money

    boolean open(R g) {
        return g.d("leftweight") > 0 && g.s("ordertruetime").compareTo(time(0)) >= 0;
    }

    R goodsView(R g, Set<String> follows) {
        R v = new R();
        v.putAll(g);
        return v.with("isfollow", follows.contains(g.s("roleuserid")) ? "1" : "0");
    }

    Set<String> follows(Q q) {
        return mine("follow", q).stream().map(f -> f.s("roleuserid")).collect(Collectors.toSet());
    }

    R order(Q q) {
        R o = need("order", "dispatchno", q.s("dispatchno"), "运单不存在");
        if (!o.s("driverid").equals(q.me.s("id"))) throw new Fail("运单不存在");
        return o;
    }

    R state(R o, String from, String to, String text, String action) {
        if (!in(o.s("isstate"), from)) throw new Fail("运单当前状态为" + o.s("isstatetext") + "，不能" + action);
        o.with("isstate", to, "isstatetext", text);
        o.l("customOperateLogDtoList").add(new R().with("operateAction", action, "create_time", time(0)));
        message(find("driver", "id", o.s("driverid")), "3", "运单" + text, "运单" + o.s("dispatchno") + "：" + action, o.s("dispatchno"));
        return o;
    }

    R capital(R d, String key, double delta) {
        R c = d.r("capital");
        c.put(key, money(c.d(key) + delta));
        return c;
    }

    void capitalDetail(R d, String type, String text, double amount, String dispatchno) {
        t("capital").add(new R().with("id", id("CD"), "driverid", d.s("id"), "type", type, "texttype", text, "money", money(amount),
                "income", type.equals("1") ? money(amount) : "0.00", "expenditure", type.equals("2") ? money(amount) : "0.00",
                "create_time", time(0), "dispatchno", dispatchno, "fcno", id("FC"), "customerno", d.r("capital").s("capitalno")));
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Makes the payment request for an unpaid trade; the trade stays unpaid until markPaid. */
    H pay(boolean wechat, boolean test) {
        return q -> {
            String no = q.s("outTradeNo");
            R trade = find("trade", "outTradeNo", no);
            if (trade == null && test && !no.isEmpty()) t("trade").add(trade = new R().with("outTradeNo", no, "amount", q.s("totalAmount"), "paid", "0"));
            if (trade == null) throw new Fail("支付订单不存在");
            if ("1".equals(trade.s("paid"))) throw new Fail("订单已支付");
            if (Math.abs(trade.d("amount") - Double.parseDouble("0" + q.s("totalAmount"))) > 0.005) throw new Fail("支付金额有误");
            trade.with("subject", q.s("subject"), "channel", wechat ? "wepay" : "alipay");
            if (!wechat) {
                String order = "app_id=" + seed.r("settings").s("wxAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + no
                        + "&total_amount=" + trade.s("amount") + "&subject=" + q.s("subject");
                return order + "&sign=" + md5(order);
            }
            R req = new R().with("appid", seed.r("settings").s("wxAppId"), "noncestr", Long.toHexString(random.nextLong() & Long.MAX_VALUE),
                    "partnerid", "1900000109", "prepayid", "wx" + md5(no + trade.s("amount")).substring(0, 24).toLowerCase(),
                    "timestamp", "" + System.currentTimeMillis() / 1000);
            req.put("sign", md5(req.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"))));
            return req.with("package", "Sign=WXPay", "outTradeNo", no);
        };
    }

    /** Text that accompanies a picture: PNG tEXt chunks and JPEG comments, read as key=value lines. */
    static Map<String, String> pictureText(byte[] b) {
        StringBuilder text = new StringBuilder();
        if (b.length > 8 && b[1] == 'P') {
            for (int i = 8, len; i + 12 <= b.length && (len = ((b[i] & 255) << 24) | ((b[i + 1] & 255) << 16) | ((b[i + 2] & 255) << 8) | (b[i + 3] & 255)) >= 0
                    && i + 12 + len <= b.length; i += 12 + len) {
                if (new String(b, i + 4, 4, StandardCharsets.ISO_8859_1).equals("tEXt")) {
                    String chunk = new String(b, i + 8, len, StandardCharsets.UTF_8);
                    text.append(chunk.indexOf('=') > chunk.indexOf('\0') ? chunk.substring(chunk.indexOf('\0') + 1) : chunk.replace('\0', '=')).append('\n');
                }
            }
        } else {
            for (int i = 2, len; i + 4 <= b.length && (b[i] & 255) == 0xFF && (b[i + 1] & 255) != 0xDA; i += 2 + len) {
                len = ((b[i + 2] & 255) << 8) | (b[i + 3] & 255);
                if ((b[i + 1] & 255) == 0xFE && i + 2 + len <= b.length) text.append(new String(b, i + 4, len - 2, StandardCharsets.UTF_8)).append('\n');
            }
        }
        Map<String, String> out = new LinkedHashMap<>();
        for (String line : text.toString().split("[\n;]")) if (line.indexOf('=') > 0) out.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
        return out;
    }

    R abc(Q q, String key) {
        R a = need("abc", "SubMerId", q.s(key), "未获取到二级商户号信息");
        if (!a.s("driverid").equals(q.me.s("id"))) throw new Fail("未获取到二级商户号信息");
        return a;
    }

    R abcView(R a) {
        R v = new R().with("ReturnCode", "0000", "returnCode", "0000");
        for (Map.Entry<String, Object> e : a.entrySet()) {
            String value = e.getValue().toString().replaceAll("[\\s,=:;{}\\[\\]/\\\\#]", "");
            if (!e.getKey().equals("driverid") && !value.isEmpty()) v.put(e.getKey(), value);
        }
        return v;
    }

    static boolean in(String value, String list) {
        return Arrays.asList(list.split(",")).contains(value);
    }

    /** For endpoints that answer only with the code. */
    static Object none(Object ignored) {
        return null;
    }

    static List<R> latest(List<R> rows) {
        java.util.Collections.reverse(rows);
        return rows;
    }

    // ---------------------------------------------------------------- the endpoints

    void routes() {
        // account
        on("account/getSMSCode", q -> {
            String mobile = phone(q.s("mobile")), action = q.s("action");
            if (!mobile.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
            if ("driverRegister".equals(action) && driverByPhone(mobile) != null) throw new Fail("该手机号已注册");
            if ("resetpasswd".equals(action) && driverByPhone(mobile) == null) throw new Fail("该手机号未注册");
            issueCode(mobile);
            return null;
        });
        on("account/registerLogin", q -> {
            R d;
            if (!q.s("code").isEmpty()) {
                checkCode(q.s("mobile").isEmpty() ? q.s("username") : q.s("mobile"), q.s("code"));
                d = driverByPhone(q.s("username").isEmpty() ? q.s("mobile") : q.s("username"));
                if (d == null) d = newDriver(q.s("username").isEmpty() ? q.s("mobile") : q.s("username"), "", new R());
            } else {
                d = driverByPhone(q.s("username"));
                if (d == null || d.s("password").isEmpty() || !d.s("password").equals(q.s("password"))) throw new Fail("用户名或密码错误");
            }
            return new R().with("token", login(q, d));
        });
        on("smc/driver/register", q -> {
            if (driverByPhone(q.s("drivertel")) != null) throw new Fail("该手机号已注册");
            if (q.s("driverpassword").isEmpty()) throw new Fail("请输入密码");
            checkCode(q.s("drivertel"), q.s("code"));
            newDriver(q.s("drivertel"), q.s("driverpassword"), new R().with("carrierstatus", q.s("carrier").isEmpty() ? "0" : q.s("carrier")));
            return null;
        });
        on("account/resetPwd", q -> {
            R d = driverByPhone(q.s("mobile"));
            if (d == null) throw new Fail("该手机号未注册");
            checkCode(q.s("mobile"), q.s("code"));
            d.put("password", q.s("newPassword"));
            return null;
        });
        on("account/updatePwd", q -> {
            if (!q.me.s("password").equals(q.s("oldPassword"))) throw new Fail("旧密码不正确");
            if (q.s("password").isEmpty() || !q.s("password").equals(q.s("rePassword"))) throw new Fail("两次密码输入不一致");
            q.me.put("password", q.s("password"));
            return null;
        });
        on("account/logout", q -> none(tokens.remove(q.token)));
        on("account/testAccount", q -> {
            if (!phone(q.s("mobile")).equals(q.me.s("phone"))) throw new Fail("手机号与当前账号不一致");
            checkCode(q.s("mobile"), q.s("code"));
            return null;
        });
        on("account/changeAccount", q -> {
            if (driverByPhone(q.s("mobile")) != null) throw new Fail("该手机号已注册");
            checkCode(q.s("mobile"), q.s("code"));
            q.me.put("phone", phone(q.s("mobile")));
            for (R car : where("car", c -> c.s("driverid").equals(q.me.s("id")))) car.put("drivertel", q.me.s("phone"));
            return null;
        });
        on("account/updateavatar", q -> {
            if (!pictures.containsKey(q.s("avatarId"))) throw new Fail("头像图片不存在");
            q.me.put("avatar", q.s("avatarId"));
            return null;
        });
        on("version/check", q -> {
            R v = seed.r("version");
            return new R().with("latestVersion", v.s("latestVersion"), "download", q.base + "download/" + packageName(), "description", v.s("description"),
                    "needUpdate", older(q.s("version"), v.s("minVersion")) ? 2 : older(q.s("version"), v.s("latestVersion")) ? 1 : 0);
        });
        on("POST picture", q -> {
            byte[] file = q.files.get("file");
            if (file == null || file.length == 0) throw new Fail("请选择图片");
            String id = id("P"), name = q.fileNames.get("file");
            pictures.put(id, file);
            return new R().with("id", id, "module", q.s("module"), "originalFileName", name, "url", q.base + "picture/" + id,
                    "realFileName", id + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg"));
        });
        on("smc/systemcause/cause", q -> {
            List<Object> cause = seed.r("causes").l(q.s("type"));
            return cause.isEmpty() ? new Html("未找到", "没有这份文件") : new Html((String) cause.get(0), (String) cause.get(1));
        });
        on("dict/listbypid", q -> {
            List<R> list = new ArrayList<>();
            for (Object o : seed.r("dicts").l(q.s("pid"))) {
                List<?> e = (List<?>) o;
                list.add(new R().with("id", q.s("pid") + "-" + e.get(1), "pid", q.s("pid"), "name", e.get(0), "num", e.get(1), "tips", e.size() > 2 ? e.get(2) : ""));
            }
            return list;
        });

        // driver, papers, vehicles
        on("smc/driver/driverinfo", q -> userInfo(q.me, q));
        on("smc/driver/driverModel", q -> authView(q.me, q));
        on("smc/driver/driverUpdate", q -> {
            String idcard = q.s("driveridcard");
            for (R other : t("driver"))
                if (other != q.me && !idcard.isEmpty() && idcard.equals(other.r("auth").s("driveridcard"))) throw new Fail(9999, "该身份证已被其他司机认证", null);
            merge(q.me.r("auth"), q.body);
            if (in(q.s("carrierstatus"), "0,1")) q.me.put("carrierstatus", q.s("carrierstatus"));
            auditDriver(q.me);
            return authView(q.me, q);
        });
        on("smc/driver/getCertificateEndDays", q -> {
            R a = q.me.r("auth"), car = car(q.me) == null ? new R() : car(q.me), out = new R();
            String[] keys = {"idcard", "idcardendtime", a.s("idcardendtime"), "qualification", "qualificationendtime", a.s("qualificationendtime"),
                    "driverlicense", "licenseendtime", a.s("driverlicenseendtime"), "roadtransport", "roadtransportendtime", car.s("roadtransportendtime"),
                    "effective", "effectiveendtime", car.s("effectivedate")};
            for (int i = 0; i < keys.length; i += 3) {
                Long left = days(keys[i + 2]);
                out.with(keys[i] + "days", left == null ? "" : "" + left, keys[i + 1], keys[i + 2]);
            }
            return out;
        });
        on("smc/driver/updateIsSoundById", q -> none(q.me.put("issound", q.s("issound"))));
        on("smc/drivercar/CarAddOrUpdate", q -> carView(saveCar(q.me, q.body), q, false));
        on("smc/drivercar/getCarModel", q -> {
            R car = need("car", "id", q.s("id"), "车辆不存在");
            if (!car.s("driverid").equals(q.me.s("id"))) throw new Fail("车辆不存在");
            return carView(car, q, true);
        });
        on("smc/drivercar/carlist", q -> page(where("car", c -> c.s("driverid").equals(q.me.s("id")) && c.s("vehiclenum").contains(q.s("vehiclenum")))
                .stream().map(c -> carView(c, q, false)).collect(Collectors.toList()), q));
        on("smc/drivercar/Cardefaultvehicle", q -> {
            R pick = where("car", c -> c.s("driverid").equals(q.me.s("id")) && c.s("vehiclenum").equals(q.s("vehiclenum"))).stream().findFirst()
                    .orElseThrow(() -> new Fail("车辆不存在"));
            for (R c : where("car", c -> c.s("driverid").equals(q.me.s("id")))) c.put("defaultvehicle", c == pick ? "1" : "0");
            return null;
        });
        on("smc/drivercar/delbinddriver", q -> {
            R car = need("car", "id", q.s("id"), "车辆不存在");
            if (!car.s("driverid").equals(q.me.s("id"))) throw new Fail("车辆不存在");
            if (where("order", o -> o.s("vehiclenum").equals(car.s("vehiclenum")) && in(o.s("isstate"), "3,7")).size() > 0) throw new Fail("车辆有未完成的运单");
            t("car").remove(car);
            if (car(q.me) != null) car(q.me).put("defaultvehicle", "1");
            return null;
        });
        on("smc/drivercar/updateSignImageById", q -> {
            R car = need("car", "id", q.s("id"), "车辆不存在");
            if (!pictures.containsKey(q.s("signimage"))) throw new Fail("签名图片不存在");
            car.put("signimage", q.s("signimage"));
            return carView(saveCar(q.me, car), q, false);
        });
        on("smc/drivercar/makeAnchor", q -> {
            R car = car(q.me);
            if (car == null || car.s("signimage").isEmpty()) throw new Fail("请先完成车辆签名");
            car.put("anchor", "1");
            return car.s("id");
        });
        on("v1.0/ocr/transportation-license", q -> new Raw(stub.sdk.RoadTransportOcr.answer(q.s("image"))));
        on("smc/drivercar/vehicleLicenseOCR", q -> {
            String url = q.s("imageUrl"), name = url.substring(url.lastIndexOf('/') + 1);
            byte[] picture = pictures.get(name.contains(".") ? name.substring(0, name.indexOf('.')) : name);
            Map<String, String> text = picture == null ? new HashMap<>() : pictureText(picture);
            if (text.isEmpty()) throw new Fail("不是行驶证或图片太模糊");
            R info = new R();
            info.putAll(text);
            return new R().with("BACK".equals(q.s("cardSide")) ? "BackInfo" : "FrontInfo", info);
        });

        // goods
        on("smc/ordersource/websitesourcelist", q -> {
            Set<String> follows = follows(q);
            String[] places = {"deliverprovince", "delivercity", "delivercounty", "destinationprovince", "destinationcity", "destinationcounty"};
            List<R> rows = new ArrayList<>();
            for (R g : t("goods")) {
                boolean ok = open(g) && (q.s("billno").isEmpty() || q.s("billno").equals(g.s("billno")));
                for (String k : places) ok &= q.s(k).isEmpty() || q.s(k).equals(g.s(k));
                ok &= q.s("minweight").isEmpty() || g.d("weight") >= Double.parseDouble(q.s("minweight"));
                ok &= q.s("maxweight").isEmpty() || g.d("weight") <= Double.parseDouble(q.s("maxweight"));
                ok &= q.s("goodstype").isEmpty() || Arrays.asList(q.s("goodstype").split(",")).contains(g.s("goodstype"));
                ok &= q.s("beginlendtime").isEmpty() || g.s("lendtime").compareTo(q.s("beginlendtime")) >= 0;
                ok &= q.s("endlendtime").isEmpty() || g.s("lendtime").compareTo(q.s("endlendtime")) <= 0;
                ok &= !"1".equals(q.s("isfollow")) || follows.contains(g.s("roleuserid"));
                if (ok) rows.add(goodsView(g, follows));
            }
            sorted(rows, q.s("sort").isEmpty() ? "sendordertime" : q.s("sort"), !"asc".equals(q.s("order")));
            String city = q.s("orderByDestinationCity");
            if (!city.isEmpty()) rows.sort(Comparator.comparing(r -> !city.equals(r.s("destinationcity"))));
            return page(rows, q);
        });
        on("smc/ordersource/websitesourceshare", q -> {
            R g = find("goods", "billno", q.s("billno"));
            if (g == null || !open(g)) throw new Fail("该货源单已被抢或信息已失效");
            return goodsView(g, follows(q));
        });
        on("smc/ordersource/history", q -> none(t("history").add(new R().with("id", id("H"), "driverid", q.me.s("id"), "billno", q.s("billno"),
                "type", q.s("type"), "telphone", q.s("telphone"), "createTime", time(0)))));
        on("smc/ordersource/robOrder", q -> {
            R g = need("goods", "billno", q.s("billno"), "货源单信息有误，请刷新后重试"), d = q.me, car = car(d);
            if (!"1".equals(d.r("auth").s("isaudit")) || car == null || !"1".equals(car.s("isaudit"))) throw new Fail("请先完成司机和车辆认证");
            if (!"1".equals(d.r("auth").s("istatus")) || !"1".equals(car.s("istatus"))) throw new Fail("证件已过期，不可抢单");
            if (!open(g)) throw new Fail("该货源单已被抢或信息已失效");
            double w = q.s("tradweight").isEmpty() ? g.d("leftweight") : Double.parseDouble(q.s("tradweight"));
            if (w <= 0 || w > g.d("leftweight") + 1e-9) throw new Fail("当前仅剩余" + g.s("leftweight") + "吨");
            g.put("leftweight", num(g.d("leftweight") - w));
            String no = "D" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
            double price = q.s("tradprice").isEmpty() ? g.d("baseprice") : Double.parseDouble(q.s("tradprice"));
            R o = goodsView(g, follows(q));
            o.with("dispatchno", no, "driverid", d.s("id"), "drivertel", d.s("phone"), "vehiclenum", car.s("vehiclenum"), "tradweight", num(w),
                    "tradprice", num(price), "tradtotalprice", money(price * w), "sendordertime", time(0), "isdriverevaluate", "0",
                    "clienttel", g.s("placetel"), "deliverlat", g.s("latitude"), "deliverlon", g.s("longitude"), "belongbank", d.s("belongbank"),
                    "delivercitycode", regionCode(g.s("deliverprovince"), g.s("delivercity"), g.s("delivercounty")),
                    "destinationcitycode", regionCode(g.s("destinationprovince"), g.s("destinationcity"), g.s("destinationcounty")),
                    "belongarea", g.s("destinationprovince") + g.s("destinationcity"), "isstate", "3", "customOperateLogDtoList", new ArrayList<>());
            t("order").add(state(o, "3", "3", "待装货", "司机抢单"));
            if (g.d("depositamount") > 0) t("trade").add(new R().with("outTradeNo", no, "amount", money(g.d("depositamount")), "paid", "0", "subject", "订金"));
            double capacity = car.d("carrying") / 1000;
            if (capacity > 0 && w > capacity) throw new Fail(20005, "抢单重量" + num(w) + "吨超过车辆核定载质量" + num(capacity) + "吨，是否继续？", no);
            return new R().with("data", no, "dispatchno", no);
        });

        // orders
        on("smc/ordersource/websiteorderlist", q -> {
            String st = q.s("isstate"), bill = q.s("billno");
            return page(latest(where("order", o -> o.s("driverid").equals(q.me.s("id"))
                    && (st.isEmpty() || st.equals(o.s("isstate")) || "4".equals(st) && "2".equals(o.s("isstate")))
                    && (bill.isEmpty() || o.s("dispatchno").contains(bill) || o.s("billno").contains(bill)))), q);
        });
        on("smc/ordersource/websiteordermodel", this::order);
        on("smc/ordersource/websiteorderreceive", q -> {
            R o = order(q), trade = find("trade", "outTradeNo", o.s("dispatchno"));
            if (trade != null && !"1".equals(trade.s("paid"))) throw new Fail(9999, "此订单还未支付，是否去支付", null);
            state(o, "3", "7", "运输中", "司机装货");
            copy(o, q, "poundimg", "loadingimg", "tranweight", "poundpalce", "poundtime", "tranlatitude", "tranlongitude", "delivercity", "delivercitycode", "tranplace");
            if (o.s("tranweight").isEmpty()) o.put("tranweight", o.s("tradweight"));
            o.put("trantime", time(0));
            return o.s("dispatchno");
        });
        on("smc/ordersource/websiteordersend", q -> {
            R o = state(order(q), "7", "9", "已送达", "司机交货");
            copy(o, q, "recepitbill", "unloadimg", "recelveweight", "driverfcimg", "recelvelongitude", "recelveatitude", "destinationcity",
                    "destinationcitycode", "receiveplace", "driverzcf", "driverccf", "tempcode5");
            if (o.s("recelveweight").isEmpty()) o.put("recelveweight", o.s("tranweight"));
            double freight = o.d("tradprice") * o.d("recelveweight");
            o.with("loseweight", num(Math.max(0, o.d("tranweight") - o.d("recelveweight"))), "freightprice", money(freight), "recelvetime", time(0));
            capital(q.me, "recelveprice", freight);
            return o.s("dispatchno");
        });
        on("smc/ordersource/websitedriverfc", q -> {
            R o = state(order(q), "9", "14", "已完成", "填写费用");
            copy(o, q, "tempcode5", "driverzcf", "driverccf");
            double freight = o.d("freightprice"), fees = o.d("tempcode5") + o.d("driverzcf") + o.d("driverccf"), settle = freight + fees;
            o.with("driverotherpirce", money(fees), "settleprice", money(settle));
            capital(q.me, "recelveprice", -freight);
            capital(q.me, "available", settle);
            capitalDetail(q.me, "1", "运费收入", settle, o.s("dispatchno"));
            R w = new R(), m = merchant(q.me);
            w.putAll(o);
            w.remove("customOperateLogDtoList");
            t("withdraw").add(w.with("id", id("W"), "order_no", o.s("dispatchno"), "amount", money(settle), "split_amount", money(settle),
                    "split_merchantid", m == null ? "" : m.s("merchantId"), "withdrawstatus", "0", "status", "待提现"));
            return o.s("dispatchno");
        });
        on("smc/ordersource/websiteordercancel", q -> {
            R o = order(q), g = find("goods", "billno", o.s("billno"));
            String from = o.s("isstate");
            state(o, "3", "4", "取消待确认", "司机取消运单：" + q.s("canceltype")).with("prevstate", from, "canceltype", q.s("canceltype"), "reasons", q.s("reasons"));
            if (g != null) g.put("leftweight", num(g.d("leftweight") + o.d("tradweight")));
            return o.s("dispatchno");
        });
        on("smc/ordersource/websiteorderRevokeCancel", q -> {
            R o = order(q), g = find("goods", "billno", o.s("billno"));
            if (g != null && g.d("leftweight") + 1e-9 < o.d("tradweight")) throw new Fail("货源剩余量不足，不能撤销取消");
            state(o, "4", o.s("prevstate").isEmpty() ? "3" : o.s("prevstate"), "待装货", "司机撤销取消");
            if (g != null) g.put("leftweight", num(g.d("leftweight") - o.d("tradweight")));
            return o.s("dispatchno");
        });
        on("smc/ordersource/updateDispatchExcept", q -> {
            R o = order(q);
            o.put("dispatchexcept", "1");
            o.l("customOperateLogDtoList").add(new R().with("operateAction", "车辆无轨迹，上传机打单据", "create_time", time(0)));
            return o.s("dispatchno");
        });
        on("smc/ordersource/reportAction", q -> {
            R o = need("order", "dispatchno", q.s("outTradeNo"), "运单不存在");
            o.l("customOperateLogDtoList").add(new R().with("operateAction", q.s("act") + " " + q.s("msg"), "create_time", time(0)));
            return o.s("dispatchno");
        });
        on("smc/ordersource/updatePicture", q -> {
            R o = order(q);
            String key = "1".equals(q.s("type")) ? "recepitbill" : "poundimg";
            o.put(key, o.s(key).isEmpty() ? q.s("picIds") : o.s(key) + "," + q.s("picIds"));
            o.l("customOperateLogDtoList").add(new R().with("operateAction", "补传单据", "create_time", time(0)));
            return o.s("dispatchno");
        });
        on("smc/order/evaluate", q -> {
            R o = order(q);
            if (!in(o.s("isstate"), "14,2") || !"0".equals(o.s("isdriverevaluate"))) throw new Fail("该运单不能评价");
            R e = new R();
            e.putAll(q.body);
            double points = 0;
            for (Object tag : e.l("orderEvaluateDetails")) {
                R t = (R) tag;
                for (String pid : new String[]{"1", "2", "3"}) if (!dictName(pid, t.s("type")).isEmpty()) t.put("name", dictName(pid, t.s("type")));
                points += t.d("integral");
            }
            t("evaluation").add(e.with("id", id("EV"), "driverid", q.me.s("id"), "create_time", time(0), "integral", num(points)));
            o.put("isdriverevaluate", "1");
            return e.s("id");
        });
        on("smc/order/evaluate/searchList", q -> {
            String type = q.s("type"), rating = q.s("isstate");
            List<R> rows = new ArrayList<>();
            if ("1".equals(type)) rows = where("order", o -> o.s("driverid").equals(q.me.s("id")) && in(o.s("isstate"), "14,2") && "0".equals(o.s("isdriverevaluate")));
            else for (R e : t("evaluation")) {
                boolean received = "3".equals(type) ? e.s("targetid").equals(q.me.s("id")) : e.s("driverid").equals(q.me.s("id")) && e.s("targetid").isEmpty();
                if (!received || !rating.isEmpty() && !rating.equals(e.s("isstate"))) continue;
                R row = new R();
                row.putAll(find("order", "dispatchno", e.s("dispatchno")));
                row.remove("customOperateLogDtoList");
                row.putAll(e);
                rows.add(row);
            }
            return page(latest(rows), q);
        });

        // money
        on("onlinepay/wepay", pay(true, false));
        on("onlinepay/wepay/test", pay(true, true));
        on("onlinepay/alipay", pay(false, false));
        on("onlinepay/alipay/status", q -> {
            R trade = find("trade", "outTradeNo", q.s("outTradeNo"));
            if (trade != null && !"1".equals(trade.s("paid"))) throw new Fail(9999, "此订单还未支付", null);
            return trade == null ? null : "TRADE_SUCCESS";
        });
        on("smc/driver/getMerchant", q -> {
            if (merchant(q.me) == null) throw new Fail("未绑定银行卡");
            return merchant(q.me);
        });
        on("mypay/register", q -> {
            if (merchant(q.me) != null) throw new Fail("已绑定银行卡，请勿重复提交");
            R m = q.body, card = m.r("bankCardParam");
            if (card.s("bankCardNo").isEmpty() || card.s("bankCertName").isEmpty()) throw new Fail("银行卡信息不完整");
            if (!"888888".equals(m.s("authCode"))) checkCode(m.r("merchantDetail").s("contactMobile"), m.s("authCode"));
            m.with("merchantId", id("M"), "driverid", q.me.s("id"), "bankCardParam", card.with("id", id("BC"), "createBy", q.me.s("id")));
            q.me.put("belongbank", "888888".equals(m.s("authCode")) ? "2" : "1");
            if (!card.s("collectgreementimg").isEmpty()) q.me.put("iscollectend", "true");
            t("merchant").add(m);
            return m.s("merchantId");
        });
        on("mypay/updateMerchant", q -> {
            R m = merchant(q.me);
            if (m == null || !q.s("merchantId").isEmpty() && !q.s("merchantId").equals(m.s("merchantId"))) throw new Fail("商户号不存在");
            merge(m, q.body);
            merge(m.r("bankCardParam"), q.body.r("bankCardParam"));
            merge(m.r("merchantDetail"), q.body.r("merchantDetail"));
            m.put("bankCardParam", m.r("bankCardParam"));
            if (!m.r("bankCardParam").s("collectgreementimg").isEmpty()) q.me.put("iscollectend", "true");
            return m.s("merchantId");
        });
        on("mypay/uploadPhoto", q -> {
            if (!pictures.containsKey(q.s("picture_id"))) throw new Fail("证件照片不存在");
            return new R().with("OutTradeNo", id("PH"), "PhotoUrl", q.base + "picture/" + q.s("picture_id"), "photo_type", q.s("photo_type"));
        });
        on("mypay/sendsmscode", q -> {
            R m = merchant(q.me);
            String mobile = !q.s("mobile").isEmpty() ? q.s("mobile") : m != null && !m.r("merchantDetail").s("contactMobile").isEmpty()
                    ? m.r("merchantDetail").s("contactMobile") : q.me.s("phone");
            issueCode(mobile);
            return null;
        });
        on("smc/driver/updateBankCardByUserId", q -> {
            R m = merchant(q.me);
            if (m == null) throw new Fail("商户号不存在");
            merge(m.r("bankCardParam"), q.body);
            m.put("bankCardParam", m.r("bankCardParam").with("id", m.r("bankCardParam").s("id")));
            return m.s("merchantId");
        });
        on("smc/driver/deleteBankCardByUserId", q -> {
            R m = merchant(q.me);
            if (m == null || !q.s("userId").isEmpty() && !q.s("userId").equals(q.me.s("id"))) throw new Fail("银行卡信息有误");
            t("merchant").remove(m);
            q.me.put("belongbank", "");
            return null;
        });
        on("smc/driver/getBindBankModel", q -> {
            R m = merchant(q.me), a = q.me.r("auth");
            List<Object> text = seed.r("causes").l("LeaderAgree");
            String name = a.s("carriername").isEmpty() ? driverName(q.me) : a.s("carriername");
            return new R().with("carrierstatus", q.me.s("carrierstatus"), "content", String.format((String) text.get(1), name,
                    a.s("carrieridcard").isEmpty() ? a.s("driveridcard") : a.s("carrieridcard")),
                    "bankCardIdcard", m == null ? "" : m.r("bankCardParam").s("certNo"), "bankCardUserName", m == null ? "" : m.r("bankCardParam").s("bankCertName"));
        });
        on("smc/driver/capitalList", q -> {
            List<String> types = Arrays.asList(q.s("type").split(","));
            String from = q.s("startDate"), to = q.s("endDate");
            return page(latest(where("capital", c -> c.s("driverid").equals(q.me.s("id")) && (q.s("type").isEmpty() || types.contains(c.s("type")))
                    && (from.isEmpty() || c.s("create_time").substring(0, 10).compareTo(from.substring(0, Math.min(10, from.length()))) >= 0)
                    && (to.isEmpty() || c.s("create_time").substring(0, 10).compareTo(to.substring(0, Math.min(10, to.length()))) <= 0))), q);
        });
        on("smc/driver/mypaywithdrawList", q -> page(latest(mine("withdraw", q)), q));
        on("mypay/withdrawApply", q -> {
            R m = merchant(q.me), w = find("withdraw", "order_no", q.s("orderNo"));
            if (m == null || !m.s("merchantId").equals(q.s("merchantId"))) throw new Fail("商户号不存在");
            if (w == null || !w.s("driverid").equals(q.me.s("id")) || !"0".equals(w.s("withdrawstatus"))) throw new Fail("该运单不可提现");
            if (Math.round(w.d("amount") * 100) != q.i("totalAmount", -1)) throw new Fail("提现金额有误");
            if (q.me.r("capital").d("available") + 1e-9 < w.d("amount")) throw new Fail("可提现余额不足");
            w.put("applyNo", id("WD"));
            issueCode(m.r("merchantDetail").s("contactMobile").isEmpty() ? q.me.s("phone") : m.r("merchantDetail").s("contactMobile"));
            return new R().with("OrderNo", w.s("applyNo"));
        });
        on("mypay/withdrawApplyConfirm", q -> {
            R m = merchant(q.me), w = find("withdraw", "applyNo", q.s("orderNo"));
            if (m == null || !m.s("merchantId").equals(q.s("merchantId")) || w == null || !"0".equals(w.s("withdrawstatus"))) throw new Fail("提现申请不存在");
            checkCode(m.r("merchantDetail").s("contactMobile").isEmpty() ? q.me.s("phone") : m.r("merchantDetail").s("contactMobile"), q.s("smsCode"));
            if (q.me.r("capital").d("available") + 1e-9 < w.d("amount")) throw new Fail("可提现余额不足");
            capital(q.me, "available", -w.d("amount"));
            capitalDetail(q.me, "2", "提现", w.d("amount"), w.s("dispatchno"));
            w.with("withdrawstatus", "2", "status", "已提现", "account", m.r("bankCardParam").s("bankCardNo"), "account_name", m.r("bankCardParam").s("bankCertName"));
            return w.s("applyNo");
        });
        on("abcpay/regSubMerInfo", q -> {
            R a = new R().with("SubMerId", id("ABC"), "driverid", q.me.s("id"), "status", "0", "statusMessage", "待签约");
            for (Map.Entry<String, String> e : q.p.entrySet()) if (e.getKey().startsWith("txt")) a.put(Character.toLowerCase(e.getKey().charAt(3)) + e.getKey().substring(4), e.getValue());
            a.with("account", a.s("receiveAccount"), "accountName", a.s("receiveAccountName"), "bankName", a.s("receiveBankName"),
                    "mobilePhone", a.s("bankMobileNum"), "accountType", a.s("receiveAccountType"), "companyCertType", a.s("merCertificateType"));
            t("abc").add(a);
            return abcView(a);
        });
        on("abcpay/SendMobileMessageForSubMer", q -> {
            issueCode(abc(q, "SubMerId").s("mobilePhone"));
            return abcView(abc(q, "SubMerId"));
        });
        on("abcpay/VerifyMessageCodeAndRandomAmount", q -> {
            R a = abc(q, "SubMerchantNo");
            checkCode(a.s("mobilePhone"), q.s("VerificationCode"));
            return abcView(a.with("status", "1", "statusMessage", "已签约", "SubMerchantAccNo", q.s("Account")));
        });
        on("abcpay/QrySubMerchantInfo", q -> abcView(abc(q, "SubMerId")));
        on("abcpay/SubAccQuery", q -> abcView(abc(q, "SubMerId")).with("Balance", q.me.r("capital").s("available")));
        on("abcpay/UpdateSubMerchantStatus", q -> {
            R a = abc(q, "SubMerId");
            if (!"1".equals(q.s("UpdateFlag")) && q.me.r("capital").d("available") > 0) throw new Fail("该账户尚有余额未提现，不能解约");
            return abcView(a.with("status", q.s("UpdateFlag")));
        });

        // messages, notices, feedback, follows, routes, calls, locations
        on("smc/sms/smsTypeTotal", q -> {
            List<R> out = new ArrayList<>();
            for (String type : new String[]{"1", "2", "3"})
                out.add(new R().with("type", type, "quality", mine("sms", q).stream().filter(m -> m.s("type").equals(type) && "0".equals(m.s("remindFlag"))).count()));
            return out;
        });
        on("smc/sms/list", q -> page(latest(where("sms", m -> m.s("driverid").equals(q.me.s("id")) && (q.s("type").isEmpty() || q.s("type").equals(m.s("type"))))), q));
        on("smc/sms/readSms", q -> {
            R m = need("sms", "id", q.s("id"), "消息不存在");
            if (!m.s("driverid").equals(q.me.s("id"))) throw new Fail("消息不存在");
            m.put("remindFlag", "1");
            return m.s("id");
        });
        on("smc/sms/deletesSms", q -> {
            List<String> ids = Arrays.asList(q.s("ids").split(","));
            return none(t("sms").removeIf(m -> m.s("driverid").equals(q.me.s("id")) && ids.contains(m.s("id"))));
        });
        on("smc/platformnotice/list", q -> page(latest(new ArrayList<>(t("notice"))), q));
        on("smc/platformnotice/notice", q -> {
            R n = find("notice", "id", q.s("id"));
            return n == null ? new Html("未找到", "公告不存在") : new Html(n.s("subject"), n.s("noticecontent"));
        });
        on("smc/feedback/get_type", q -> seed.l("feedbackTypes"));
        on("POST smc/feedback", q -> {
            R f = find("feedback", "id", q.s("id"));
            if (f != null) {
                if (!f.s("driverid").equals(q.me.s("id"))) throw new Fail("反馈不存在");
                copy(f, q, "closed");
                return f.s("id");
            }
            if (q.s("content").isEmpty()) throw new Fail("意见内容不能为空");
            f = new R();
            f.putAll(q.body);
            t("feedback").add(f.with("id", id("FB"), "driverid", q.me.s("id"), "closed", "0", "createTime", time(0), "modifyTime", time(0),
                    "createName", driverName(q.me), "feedbackDetails", f.l("feedbackDetails")));
            for (Object d : f.l("feedbackDetails")) ((R) d).with("id", id("FD"), "driverid", q.me.s("id"), "createName", driverName(q.me), "createTime", time(0));
            return f.s("id");
        });
        on("GET smc/feedback", q -> {
            R f = need("feedback", "id", q.s("id"), "未获取到咨询信息");
            if (!f.s("driverid").equals(q.me.s("id"))) throw new Fail("未获取到咨询信息");
            return f;
        });
        on("smc/feedback/list", q -> page(latest(mine("feedback", q)), q));
        on("smc/feedback/topNewFeedbackOne", q -> latest(mine("feedback", q)).stream().filter(f -> !"1".equals(f.s("closed"))).findFirst().orElse(null));
        on("smc/feedback/saveDetail", q -> {
            R f = need("feedback", "id", q.body.r("feedback").s("id"), "未获取到咨询信息");
            if (q.s("content").isEmpty()) throw new Fail("内容不能为空");
            f.l("feedbackDetails").add(new R().with("id", id("FD"), "content", q.s("content"), "picture", q.s("picture"), "driverid", q.me.s("id"),
                    "createName", driverName(q.me), "createTime", time(0)));
            f.with("modifyTime", time(0), "feedback", new R().with("id", f.s("id"), "isnew", "1", "closed", f.s("closed")));
            return f.s("id");
        });
        on("smc/driver/driverFollowCustomer", q -> {
            R s = need("shipper", "roleuserid", q.s("roleuserid"), "二维码有误，未找到货主");
            if (follows(q).contains(s.s("roleuserid"))) throw new Fail("您已关注该货主");
            R f = new R().with("id", id("F"), "driverid", q.me.s("id"), "drivername", driverName(q.me), "create_by", q.me.s("id"), "create_time", time(0));
            for (String k : new String[]{"roleuserid", "roleinfoid", "customername", "customerusername"}) f.put(k, s.s(k));
            t("follow").add(f);
            return f.s("id");
        });
        on("smc/driver/driverFollowCustomerlist", q -> page(latest(mine("follow", q)), q));
        on("smc/driver/deletesDriverFollow", q -> none(t("follow").removeIf(f -> f.s("driverid").equals(q.me.s("id"))
                && Arrays.asList(q.s("id").split(",")).contains(f.s("id")))));
        on("smc/driver/driverRouteslist", q -> page(latest(where("route", r -> r.s("driverid").equals(q.me.s("id"))
                && r.s("istatus").equals(q.s("istatus").isEmpty() ? "0" : q.s("istatus")))), q));
        on("smc/driver/driverRoutesStatus", q -> {
            R r = need("route", "id", q.s("id"), "路线不存在");
            r.with("istatus", q.s("status"), "modifyTime", time(0));
            return r.s("id");
        });
        on("smc/driver/driverRoutesAddOrUpdate", q -> {
            if (q.s("beginprovince").isEmpty() || q.s("endprovince").isEmpty()) throw new Fail("请选择起点和终点");
            R r = find("route", "id", q.s("id"));
            if (r == null) t("route").add(r = new R().with("id", id("RT"), "driverid", q.me.s("id"), "istatus", "0", "createTime", time(0), "createBy", q.me.s("id")));
            for (String k : new String[]{"beginprovince", "begincity", "begincounty", "endprovince", "endcity", "endcounty", "remark"}) r.put(k, q.s(k));
            r.put("modifyTime", time(0));
            return r.s("id");
        });
        on("POST smc/phonerecord", q -> {
            if (q.s("phone").isEmpty()) throw new Fail("未获取到联系电话");
            R r = new R();
            r.putAll(q.body);
            t("phonerecord").add(r.with("id", id("PR"), "driverid", q.me.s("id"), "createTime", time(0)));
            return r.s("id");
        });
        on("smc/phonerecord/list", q -> page(latest(mine("phonerecord", q)), q));
        on("smc/location", q -> {
            R r = new R();
            r.putAll(q.body);
            t("location").add(r.with("id", id("L"), "driverid", q.me.s("id"), "createTime", time(0)));
            return r.s("id");
        });
        on("sinoiov/vLastLocationV3", q -> {
            List<R> track = where("location", l -> !q.s("vclN").isEmpty() && q.s("vclN").equals(l.s("vclN")));
            return track.isEmpty() ? new R().with("status", 1006) : new R().with("status", 1001, "result", track.get(track.size() - 1));
        });
    }

    /** Whether dotted version a is below b ("1.0" < "1.2"). */
    static boolean older(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length ? Integer.parseInt("0" + x[i].replaceAll("\\D", "")) : 0, v = i < y.length ? Integer.parseInt("0" + y[i].replaceAll("\\D", "")) : 0;
            if (u != v) return u < v;
        }
        return false;
    }
}
