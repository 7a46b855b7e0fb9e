package com.evvaro.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the app's server: the HTTP API that com.evvaro.util.ApiUrls names
 * (BASE_URL + "api/<name>") and the pictures under IMAGE_BASE_URL (BASE_URL + "images/").
 * Requests are POST forms or multipart forms as com.evvaro.http.HttpUtil sends them; each answer
 * is the JSON its bean reads ("success", "msg", ...). The data lives in memory (DataStore), seeded
 * from the file named by the system property "evvaro.server.data" (default
 * "stubs/server-data.json"); seeded pictures are in the "images" folder beside that file and
 * uploaded files in a temporary folder. The SMS that GET_AUTH_CODE sends is a line on System.out.
 * The path "pay/unifiedorder" (ApiUrls.WX_UNIFIED_ORDER_URL) stands in for WeChat Pay's unified-order
 * service: it takes the XML order, checks its sign with the merchant's API key (the system property
 * "wx.apikey", default the placeholder key of com.evvaro.util.WxPayHelper) and answers a signed
 * prepay XML, or return_code FAIL for a bad sign.
 * Run: main [port] (default 8088, the port of ApiUrls' default base address), on 127.0.0.1.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern FIELD_NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer http;
    private final File dataFile;
    private DataStore store;
    private final File imageDir;
    private final File uploadDir;
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private int uploads;
    private int prepays;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
        StandInServer server = start(port);
        System.out.println("Stand-in server at http://127.0.0.1:" + server.getPort() + "/");
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free port. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    private StandInServer(int port) throws IOException {
        dataFile = new File(System.getProperty("evvaro.server.data", "stubs/server-data.json"));
        store = new DataStore(dataFile);
        imageDir = new File(dataFile.getAbsoluteFile().getParentFile(), "images");
        uploadDir = Files.createTempDirectory("evvaro-uploads").toFile();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleApi(exchange);
            }
        });
        http.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleImage(exchange);
            }
        });
        http.createContext("/pay/unifiedorder", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                handleUnifiedOrder(exchange);
            }
        });
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** Stops the server and removes the uploaded files. */
    public void stop() {
        http.stop(0);
        File[] files = uploadDir.listFiles();
        for (File file : files == null ? new File[0] : files) {
            file.delete();
        }
        uploadDir.delete();
    }

    /**
     * Goes back to the seed data (ApiUrls keeps the first base address of a test run, so tests
     * share one server and reset it between them).
     */
    public synchronized void reset() throws IOException {
        store = new DataStore(dataFile);
        codes.clear();
    }

    /** The last code sent to this phone by GET_AUTH_CODE (what the SMS said), or null. */
    public synchronized String sentCode(String phone) {
        return codes.get(phone);
    }

    /** The stored records of a data list whose field equals value (what a test reads back). */
    public synchronized List<JsonObject> records(String list, String key, String value) {
        return store.where(list, key, value);
    }

    // ---------------------------------------------------------------- HTTP

    /** One request: its text fields and its files. */
    private static class Request {
        final Map<String, String> params = new HashMap<>();
        final List<byte[]> files = new ArrayList<>();
        final List<String> fileNames = new ArrayList<>();
        String imageBase;

        String get(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/api/".length());
        Request request = readRequest(exchange);
        JsonObject answer;
        int status = 200;
        try {
            synchronized (this) {
                answer = answer(name, request);
            }
            if (answer == null) {
                status = 404;
                answer = fail("没有这个接口: " + name);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            answer = fail(e.toString());
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        File file = new File(uploadDir, name);
        if (!file.isFile()) {
            file = new File(imageDir, name);
        }
        if (name.contains("/") || name.contains("..") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        byte[] body = Files.readAllBytes(file.toPath());
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** WeChat Pay's unified order: a signed XML order in, a signed prepay XML (or FAIL) out. */
    private void handleUnifiedOrder(HttpExchange exchange) throws IOException {
        String key = System.getProperty("wx.apikey", "YOUR_API_KEY");
        Map<String, String> order;
        try {
            order = readXml(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            order = null;
        }
        Map<String, String> answer = new TreeMap<>();
        if (order == null) {
            answer.put("return_code", "FAIL");
            answer.put("return_msg", "XML格式错误");
        } else if (!wxSign(order, key).equals(order.get("sign"))) {
            answer.put("return_code", "FAIL");
            answer.put("return_msg", "签名错误");
        } else {
            answer.put("return_code", "SUCCESS");
            answer.put("return_msg", "OK");
            answer.put("appid", order.get("appid"));
            answer.put("mch_id", order.get("mch_id"));
            answer.put("nonce_str", Long.toHexString(random.nextLong()));
            // result_code is always SUCCESS here; WeChat Pay answers result_code FAIL with an
            // err_code on business errors, such as an order already paid.
            answer.put("result_code", "SUCCESS");
            synchronized (this) {
                prepays++;
                answer.put("prepay_id", "wx" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + prepays);
            }
            // code_url, which WeChat Pay adds to the answer for a NATIVE order, is never given
            // here.
            answer.put("trade_type", order.get("trade_type"));
            answer.put("sign", wxSign(answer, key));
        }
        StringBuilder xml = new StringBuilder("<xml>");
        for (Map.Entry<String, String> entry : answer.entrySet()) {
            xml.append('<').append(entry.getKey()).append("><![CDATA[").append(entry.getValue())
                    .append("]]></").append(entry.getKey()).append('>');
        }
        byte[] body = xml.append("</xml>").toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml;charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** The root's child elements as name to text. */
    private static Map<String, String> readXml(String xml) throws Exception {
        NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement().getChildNodes();
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }

    /** WeChat Pay's sign: upper-case MD5 of "k=v&..." sorted by name (no sign, no empty value) + "key=" + key. */
    private static String wxSign(Map<String, String> params, String key) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!entry.getKey().equals("sign") && entry.getValue() != null && !entry.getValue().isEmpty()) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append("key=").append(key);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private Request readRequest(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.imageBase = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            readForm(query, request.params);
        }
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + "boundary=".length()).replace("\"", "");
            readMultipart(body, boundary, request);
        } else {
            readForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void readForm(String form, Map<String, String> params) throws IOException {
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Each part is "--boundary CRLF headers CRLF CRLF content CRLF"; the last delimiter ends in "--". */
    private static void readMultipart(byte[] body, String boundary, Request request) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int pos = all.indexOf(delimiter);
        while (pos >= 0) {
            int start = pos + delimiter.length();
            if (all.startsWith("--", start)) {
                break;
            }
            start += 2;
            int next = all.indexOf(delimiter, start);
            if (next < 0) {
                break;
            }
            String part = all.substring(start, next - 2);
            int headEnd = part.indexOf("\r\n\r\n");
            String head = new String(part.substring(0, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(headEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
            Matcher field = FIELD_NAME.matcher(head);
            Matcher file = FILE_NAME.matcher(head);
            if (file.find()) {
                request.fileNames.add(file.group(1));
                request.files.add(content);
            } else if (field.find()) {
                request.params.put(field.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Saves the request's files in the upload folder; returns their names under images/. */
    private List<String> saveUploads(Request request) throws IOException {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < request.files.size(); i++) {
            String original = request.fileNames.get(i).toLowerCase();
            int dot = original.lastIndexOf('.');
            String ext = dot >= 0 && original.substring(dot).matches("\\.[a-z0-9]{1,5}") ? original.substring(dot) : ".png";
            uploads++;
            String name = "u" + uploads + ext;
            try (FileOutputStream out = new FileOutputStream(new File(uploadDir, name))) {
                out.write(request.files.get(i));
            }
            names.add(name);
        }
        return names;
    }

    // ---------------------------------------------------------------- answers

    private static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonArray array(List<JsonObject> records) {
        JsonArray a = new JsonArray();
        for (JsonObject o : records) {
            a.add(o);
        }
        return a;
    }

    private static int intOf(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Null for a name no endpoint has. */
    private JsonObject answer(String name, Request r) throws IOException {
        switch (name) {
            case "login": return login(r);
            case "get_auth_code": return getAuthCode(r);
            case "register": return register(r);
            case "edit_password": return editPassword(r);
            case "update_user_info": return updateUserInfo(r);
            case "finish_info": return finishInfo(r);
            case "message_list": return messageList(r);
            case "car_info": return carInfo(r);
            case "warranty_info": return warrantyInfo(r);
            case "favorable": return favorable(r);
            case "repairs_info": return repairsInfo(r);
            case "buy_parts": return buyParts(r);
            case "vip": return vip(r);
            case "xfjl": return xfjl(r);
            case "vip_pay": return vipPay(r);
            case "wx_pay_confirm": return wxPayConfirm(r);
            case "vip_activate": return vipActivate(r);
            case "activity_list": return activityList();
            case "activity_pay": return activityPay(r);
            case "reservation": return reservation(r);
            case "tricycle_list": return tricycleList(r);
            case "rent_apply": return rentApply(r);
            case "car_code": return carCode(r);
            case "apply_submit": return applySubmit(r);
            case "repair_submit": return repairSubmit(r);
            case "report": return report(r);
            case "original_submit": return originalSubmit(r);
            case "renew": return renew(r);
            case "run_locus": return r.params.containsKey("cph") ? track(r) : vehicles(r);
            case "car_locate": return carLocate(r);
            case "accident_status": return accidentStatus(r);
            case "up_plate_data": return upPlateData(r);
            case "master_cast": return masterCast(r);
            case "master_receiving": return masterReceiving();
            case "accept_order": return acceptOrder(r);
            case "tracking_list": return trackingList(r);
            case "order_repair": return orderRepair(r);
            case "cart": return cart();
            case "submit_repair": return submitRepair(r);
            case "master_order_list": return masterOrderList(r);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- account

    /** phone, password -> LogBean: user without the password. */
    private JsonObject login(Request r) {
        JsonObject user = store.first("users", "phone", r.get("phone"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (!DataStore.str(user, "password").equals(r.get("password"))) {
            return fail("密码错误");
        }
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        JsonObject answer = ok("登录成功");
        answer.add("user", copy);
        return answer;
    }

    /** phone, flag: makes a 6-digit code for the phone and "sends" it on the console. */
    private JsonObject getAuthCode(Request r) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(r.get("phone"), code);
        System.out.println("SMS to " + r.get("phone") + ": verification code " + code);
        return ok("验证码已发送");
    }

    /** phone, password, byx5 (user type 0 or 5), code. */
    private JsonObject register(Request r) {
        String phone = r.get("phone");
        if (store.first("users", "phone", phone) != null) {
            return fail("该手机号已注册");
        }
        String code = codes.get(phone);
        if (code == null || !code.equals(r.get("code"))) {
            return fail("验证码错误");
        }
        codes.remove(phone);
        int type = intOf(r.get("byx5"), 0);
        JsonObject user = new JsonObject();
        user.addProperty("phone", phone);
        user.addProperty("password", r.get("password"));
        user.addProperty("name", "");
        user.addProperty("yhqf", type);
        user.addProperty("qyid", 0);
        user.addProperty("zdid", 0);
        user.addProperty("sfhy", 0);
        user.addProperty("byx3", type == 4 || type == 5 ? 1 : 0);
        for (String key : new String[]{"sex", "idcard", "address", "khband", "yhcode", "zp"}) {
            user.addProperty(key, "");
        }
        store.add("users", user);
        return ok("注册成功");
    }

    /** phone, ymm (old), xmm (new). */
    private JsonObject editPassword(Request r) {
        JsonObject user = store.first("users", "phone", r.get("phone"));
        if (user == null) {
            return fail("用户不存在");
        }
        if (!DataStore.str(user, "password").equals(r.get("ymm"))) {
            return fail("原密码错误");
        }
        user.addProperty("password", r.get("xmm"));
        return ok("修改成功");
    }

    /** The account behind the "userid" the app sends: qyid for type 2, zdid for type 3, else id. */
    private JsonObject userOf(String userid, String yhqf) {
        String key = "2".equals(yhqf) ? "qyid" : "3".equals(yhqf) ? "zdid" : "id";
        for (JsonObject user : store.where("users", key, userid)) {
            if (key.equals("id") || DataStore.str(user, "yhqf").equals(yhqf)) {
                return user;
            }
        }
        return null;
    }

    /** userid, yhqf and any of name, sex, idcard, address, yhcode, khband; a file is the new avatar. */
    private JsonObject updateUserInfo(Request r) throws IOException {
        JsonObject user = userOf(r.get("userid"), r.get("yhqf"));
        if (user == null) {
            return fail("用户不存在");
        }
        for (String key : new String[]{"name", "sex", "idcard", "address", "yhcode", "khband"}) {
            if (r.params.containsKey(key)) {
                user.addProperty(key, r.get(key));
            }
        }
        List<String> saved = saveUploads(r);
        if (!saved.isEmpty()) {
            // The app shows zp as it is (no IMAGE_BASE_URL prefix), so it is a full address.
            user.addProperty("zp", r.imageBase + saved.get(0));
        }
        return ok("修改成功");
    }

    /** userid, name, idcard, workyear, sex, jsdj, address, khband, yhcode: the master's first profile. */
    private JsonObject finishInfo(Request r) {
        JsonObject user = store.first("users", "id", r.get("userid"));
        if (user == null) {
            return fail("用户不存在");
        }
        for (String key : new String[]{"name", "idcard", "workyear", "sex", "jsdj", "address", "khband", "yhcode"}) {
            user.addProperty(key, r.get(key));
        }
        user.addProperty("byx3", 0);
        return ok("信息已完善");
    }

    // ---------------------------------------------------------------- user side

    /** jsr -> MyMessageBean: oldest first, so the last is the newest. */
    private JsonObject messageList(Request r) {
        JsonObject answer = ok("");
        answer.add("message", array(store.where("messages", "jsr", r.get("jsr"))));
        return answer;
    }

    /** userid -> CarInfoBean. */
    private JsonObject carInfo(Request r) {
        JsonObject car = store.first("cars", "userid", r.get("userid"));
        if (car == null) {
            return fail("暂无车辆信息");
        }
        JsonObject answer = ok("");
        answer.addProperty("cph", DataStore.str(car, "cph"));
        answer.add("car", car);
        return answer;
    }

    /** userid -> WdbdBean: the policy and the user's claims. */
    private JsonObject warrantyInfo(Request r) {
        JsonObject policy = store.first("policies", "userid", r.get("userid"));
        if (policy == null) {
            return fail("暂无保单信息");
        }
        JsonObject answer = ok("查询成功");
        answer.add("bd", policy);
        answer.add("lpsq", array(store.where("claims", "userid", r.get("userid"))));
        return answer;
    }

    /** userid -> YhhdBean: the offers the user bought. */
    private JsonObject favorable(Request r) {
        List<JsonObject> bought = store.where("purchases", "userid", r.get("userid"));
        if (bought.isEmpty()) {
            return fail("暂无优惠活动");
        }
        JsonObject answer = ok("");
        answer.add("gmhd", array(bought));
        return answer;
    }

    /** userid, yhqf -> RepairsInfoBean: the user's repair orders. */
    private JsonObject repairsInfo(Request r) {
        JsonObject answer = ok("");
        answer.add("bxd", array(store.where("orders", "bxr", r.get("userid"))));
        return answer;
    }

    /** wxid -> BuyPartsBean: the parts the mechanic put on that order. */
    private JsonObject buyParts(Request r) {
        JsonObject answer = ok("");
        answer.add("list", array(store.where("orderParts", "wxid", r.get("wxid"))));
        return answer;
    }

    /** userid -> VIPBean: the member card. */
    private JsonObject vip(Request r) {
        JsonObject card = store.first("cards", "userid", r.get("userid"));
        if (card == null) {
            return fail("您还不是会员");
        }
        JsonObject answer = ok("");
        answer.add("hygl", card);
        return answer;
    }

    /** userid -> XFJLBean: the card's consumption records. */
    private JsonObject xfjl(Request r) {
        JsonObject answer = ok("");
        answer.add("xfjl", array(store.where("consumptions", "userid", r.get("userid"))));
        return answer;
    }

    /** The user's order waiting for payment (state 5), or null. */
    private JsonObject payableOrder(Request r) {
        JsonObject order = store.first("orders", "id", r.get("id"));
        if (order == null || !DataStore.str(order, "bxr").equals(r.get("userid")) || DataStore.num(order, "state") != 5) {
            return null;
        }
        return order;
    }

    /** Records a payment of the order; the order moves to state 6 (paid). */
    private void recordPayment(JsonObject order, Request r, long money, String type) {
        order.addProperty("state", 6);
        order.addProperty("zfrq", DataStore.now());
        JsonObject payment = new JsonObject();
        payment.addProperty("wxid", DataStore.str(order, "id"));
        payment.addProperty("userid", r.get("userid"));
        payment.addProperty("username", r.get("username"));
        payment.addProperty("money", money);
        payment.addProperty("type", type);
        payment.addProperty("zfrq", DataStore.now());
        store.add("payments", payment);
    }

    /** id (order), hykid (card), userid, username, money, plxx (rating): pays from the member card. */
    private JsonObject vipPay(Request r) {
        JsonObject card = store.first("cards", "id", r.get("hykid"));
        if (card == null || !DataStore.str(card, "userid").equals(r.get("userid"))) {
            return fail("会员卡不存在");
        }
        Date end = DataStore.parseDate(DataStore.str(card, "endtime"));
        if (end == null || end.before(new Date())) {
            return fail("会员卡已过期");
        }
        JsonObject order = payableOrder(r);
        if (order == null) {
            return fail("该报修单不是待支付状态");
        }
        // Balances and records are whole yuan (the beans read them as int).
        long money = Math.round(DataStore.dnum(order, "bxze"));
        int balance = DataStore.num(card, "hyye");
        if (balance < money) {
            return fail("会员卡余额不足");
        }
        card.addProperty("hyye", balance - money);
        order.addProperty("plxx", intOf(r.get("plxx"), DataStore.num(order, "plxx")));
        recordPayment(order, r, money, "1");
        JsonObject record = new JsonObject();
        record.addProperty("userid", intOf(r.get("userid"), 0));
        record.addProperty("username", r.get("username"));
        record.addProperty("money", money);
        record.addProperty("xfrq", DataStore.now());
        record.addProperty("content", "报修单" + DataStore.str(order, "bxdh") + "会员卡支付");
        record.addProperty("type", "1");
        store.add("consumptions", record);
        return ok("支付成功");
    }

    /** id, userid, username, money: WeChat has paid the order. */
    private JsonObject wxPayConfirm(Request r) {
        JsonObject order = payableOrder(r);
        if (order == null) {
            return fail("该报修单不是待支付状态");
        }
        recordPayment(order, r, Math.round(DataStore.dnum(order, "bxze")), "2");
        return ok("支付成功");
    }

    /** code (card number), jhm (activation code), byx4 (name), byx2 (phone), cph, userid. */
    private JsonObject vipActivate(Request r) {
        JsonObject entry = null;
        for (JsonObject candidate : store.where("activationCodes", "code", r.get("code"))) {
            if (DataStore.str(candidate, "jhm").equals(r.get("jhm"))) {
                entry = candidate;
            }
        }
        if (entry == null) {
            return fail("会员卡号或激活码错误");
        }
        if (entry.get("used").getAsBoolean()) {
            return fail("该会员卡已激活");
        }
        JsonObject user = store.first("users", "id", r.get("userid"));
        if (user == null) {
            return fail("用户不存在");
        }
        JsonObject old = store.first("cards", "userid", r.get("userid"));
        if (old != null) {
            store.list("cards").remove(old);
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, DataStore.num(entry, "months"));
        JsonObject card = new JsonObject();
        card.addProperty("userid", intOf(r.get("userid"), 0));
        card.addProperty("username", r.get("byx4"));
        card.addProperty("code", r.get("code"));
        card.addProperty("hyye", DataStore.num(entry, "hyye"));
        card.addProperty("starttime", DataStore.now());
        card.addProperty("endtime", DataStore.format(end.getTime()));
        card.addProperty("byx1", r.get("cph"));
        card.addProperty("byx2", r.get("byx2"));
        card.addProperty("byx4", r.get("byx4"));
        store.add("cards", card);
        entry.addProperty("used", true);
        user.addProperty("sfhy", 1);
        return ok("激活成功");
    }

    /** ReqstBean: the offers. */
    private JsonObject activityList() {
        JsonObject answer = ok("");
        answer.add("hdlb", store.list("activities"));
        return answer;
    }

    /** id, userid, username, byx3, byx4, gmrq, byx1, byx2 (trade no), hdid, byx5: records a bought offer. */
    private JsonObject activityPay(Request r) {
        JsonObject offer = store.first("activities", "id", r.get("hdid"));
        if (offer == null) {
            return fail("活动不存在");
        }
        JsonObject bought = new JsonObject();
        bought.addProperty("userid", r.get("userid"));
        bought.addProperty("username", r.get("username"));
        bought.addProperty("hdid", r.get("hdid"));
        bought.addProperty("hdmc", DataStore.str(offer, "hdmc"));
        bought.addProperty("starttime", DataStore.str(offer, "starttime"));
        bought.addProperty("endtime", DataStore.str(offer, "endtime"));
        bought.addProperty("gmrq", r.get("gmrq").isEmpty() ? DataStore.now() : DataStore.normDate(r.get("gmrq")));
        bought.addProperty("byx1", r.get("byx1"));
        bought.addProperty("byx2", r.get("byx2"));
        bought.addProperty("byx3", r.get("byx3"));
        bought.addProperty("byx4", r.get("byx4"));
        // The app sends the picture's full address; the list prefixes IMAGE_BASE_URL itself.
        bought.addProperty("byx5", DataStore.str(offer, "cxtp"));
        store.add("purchases", bought);
        return ok("购买成功");
    }

    private static String carType(JsonObject car) {
        String type = car == null ? "" : DataStore.str(car, "ctype");
        return type.equals("1") ? "二轮车" : type.equals("2") ? "快递三轮车" : type.equals("3") ? "厢式冷藏车" : "";
    }

    /** phone, bxgz, bxrq, byx2, bxdz, createtime, bxr + files "file": a new open repair order -> YYBean. */
    private JsonObject reservation(Request r) throws IOException {
        Date when = DataStore.parseDate(r.get("bxrq"));
        if (when == null) {
            return fail("请选择预约时间");
        }
        JsonObject car = store.first("cars", "userid", r.get("bxr"));
        List<String> photos = saveUploads(r);
        JsonObject order = new JsonObject();
        order.addProperty("bxr", r.get("bxr"));
        order.addProperty("phone", r.get("phone"));
        order.addProperty("bxcp", car == null ? "" : DataStore.str(car, "cph"));
        order.addProperty("bxgz", r.get("bxgz"));
        order.addProperty("bxdz", r.get("bxdz"));
        order.addProperty("bxrq", DataStore.format(when));
        order.addProperty("jsrq", DataStore.format(when));
        order.addProperty("byx5", r.get("createtime").isEmpty() ? DataStore.now() : DataStore.normDate(r.get("createtime")));
        order.addProperty("byx2", r.get("byx2"));
        if (!photos.isEmpty()) {
            order.addProperty("gzup", String.join(",", photos));
        }
        order.addProperty("jsr", carType(car));
        order.addProperty("state", 0);
        order.addProperty("plxx", 0);
        order = store.add("orders", order);
        String bxdh = "BX" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%04d", DataStore.num(order, "id"));
        order.addProperty("bxdh", bxdh);
        JsonObject answer = ok("预约成功");
        answer.addProperty("bxdh", bxdh);
        return answer;
    }

    /** [cltype] -> TricycleBean: the leasable vehicles (all types when cltype is not sent). */
    private JsonObject tricycleList(Request r) {
        JsonObject answer = ok("");
        answer.add("list", r.get("cltype").isEmpty() ? store.list("leaseVehicles") : array(store.where("leaseVehicles", "cltype", r.get("cltype"))));
        return answer;
    }

    /** yhqf, qyid or zdid, tcid, zlsl, sqdw, sqlxr, qyp, zjzj, lxdh: records a lease application. */
    private JsonObject rentApply(Request r) {
        JsonObject vehicle = store.first("leaseVehicles", "id", r.get("tcid"));
        if (vehicle == null) {
            return fail("请选择租赁车型");
        }
        if (intOf(r.get("zlsl"), 0) <= 0) {
            return fail("租赁数量不正确");
        }
        JsonObject application = new JsonObject();
        for (String key : new String[]{"yhqf", "qyid", "zdid", "tcid", "zlsl", "sqdw", "sqlxr", "qyp", "zjzj", "lxdh"}) {
            application.addProperty(key, r.get(key));
        }
        application.addProperty("cltype", DataStore.str(vehicle, "cltype"));
        application.addProperty("sqrq", DataStore.now());
        application.addProperty("state", "0");
        store.add("rentApplications", application);
        return ok("租赁申请已提交");
    }

    /** userid -> {"hxcp": {"clbm": ...}}: the code of the user's vehicle. */
    private JsonObject carCode(Request r) {
        JsonObject car = store.first("cars", "userid", r.get("userid"));
        JsonObject answer = car == null ? fail("暂无车辆信息") : ok("");
        JsonObject hxcp = new JsonObject();
        if (car != null) {
            hxcp.addProperty("clbm", DataStore.str(car, "clbm"));
            hxcp.addProperty("cph", DataStore.str(car, "cph"));
        }
        answer.add("hxcp", hxcp);
        return answer;
    }

    /** clbm, bdh, createtime, endtime, userid, yhqf + files "file": a plate application. */
    private JsonObject applySubmit(Request r) throws IOException {
        if (store.first("plates", "clbm", r.get("clbm")) != null) {
            return fail("该车辆已提交上牌申请");
        }
        List<String> photos = saveUploads(r);
        JsonObject plate = new JsonObject();
        plate.addProperty("userid", r.get("userid"));
        plate.addProperty("cph", "");
        plate.addProperty("bdh", r.get("bdh"));
        plate.addProperty("clbm", r.get("clbm"));
        plate.addProperty("cltp", photos.isEmpty() ? "" : photos.get(0));
        plate.addProperty("byx1", String.join(",", photos));
        plate.addProperty("createtime", DataStore.normDate(r.get("createtime")));
        plate.addProperty("endtime", DataStore.normDate(r.get("endtime")));
        plate.addProperty("state", "0");
        store.add("plates", plate);
        return ok("上牌申请已提交");
    }

    /** cph (vehicle code), bdh, userid, yhqf: an e-car repair request on a known policy. */
    private JsonObject repairSubmit(Request r) {
        if (store.first("policies", "bdh", r.get("bdh")) == null && store.first("plates", "bdh", r.get("bdh")) == null) {
            return fail("保单号不存在");
        }
        JsonObject request = new JsonObject();
        for (String key : new String[]{"cph", "bdh", "userid", "yhqf"}) {
            request.addProperty(key, r.get(key));
        }
        request.addProperty("createtime", DataStore.now());
        request.addProperty("state", "0");
        store.add("ecarRepairs", request);
        return ok("维修申请已提交");
    }

    // ---------------------------------------------------------------- insurance

    /** userid, username, sqtype, cxdd, idcard, phone, sfzy, byx5 (date): records an accident report. */
    private JsonObject report(Request r) {
        JsonObject report = new JsonObject();
        for (String key : new String[]{"userid", "username", "sqtype", "cxdd", "idcard", "phone", "sfzy"}) {
            report.addProperty(key, r.get(key));
        }
        report.addProperty("byx5", DataStore.normDate(r.get("byx5")));
        report.addProperty("createtime", DataStore.now());
        report.addProperty("state", "0");
        store.add("reports", report);
        return ok("报案成功");
    }

    private static final String[] PICTURES = {"picone", "pictwo", "picthree", "picfour", "picfive", "picsix", "picseven", "piceight", "picnine"};

    /**
     * userid, username, idcard, phone, sqtype, cxrq, lpsqd, tjfs [, fwdd, fwrq, wxphone, wxname, bz]
     * + files "carphoto": a claim under review, with the user's plate and policy number.
     */
    private JsonObject originalSubmit(Request r) throws IOException {
        List<String> photos = saveUploads(r);
        JsonObject claim = new JsonObject();
        claim.addProperty("userid", intOf(r.get("userid"), 0));
        for (String key : new String[]{"username", "idcard", "phone", "sqtype", "lpsqd", "tjfs", "fwdd", "wxphone", "wxname", "bz"}) {
            if (r.params.containsKey(key)) {
                claim.addProperty(key, r.get(key));
            }
        }
        claim.addProperty("cxrq", DataStore.normDate(r.get("cxrq")));
        if (r.params.containsKey("fwrq")) {
            claim.addProperty("fwrq", DataStore.normDate(r.get("fwrq")));
        }
        claim.addProperty("state", "0");
        claim.addProperty("starttime", DataStore.now());
        JsonObject car = store.first("cars", "userid", r.get("userid"));
        JsonObject policy = store.first("policies", "userid", r.get("userid"));
        claim.addProperty("byx2", car == null ? "" : DataStore.str(car, "cph"));
        claim.addProperty("byx3", policy == null ? "" : DataStore.str(policy, "bdh"));
        for (int i = 0; i < photos.size() && i < PICTURES.length; i++) {
            claim.addProperty(PICTURES[i], photos.get(i));
        }
        store.add("claims", claim);
        return ok("理赔申请已提交");
    }

    /** username, idcard, phone, userid, cph: records a renewal of the user's policy. */
    private JsonObject renew(Request r) {
        JsonObject policy = store.first("policies", "userid", r.get("userid"));
        if (policy == null) {
            return fail("未找到保单，无法续保");
        }
        JsonObject renewal = new JsonObject();
        for (String key : new String[]{"username", "idcard", "phone", "userid", "cph"}) {
            renewal.addProperty(key, r.get(key));
        }
        renewal.addProperty("bdh", DataStore.str(policy, "bdh"));
        renewal.addProperty("createtime", DataStore.now());
        store.add("renewals", renewal);
        return ok("续保申请已提交");
    }

    // ---------------------------------------------------------------- cloud eye

    /** userid, yhqf, msg -> ListLocusBean: the company's plated vehicles whose plate or model holds msg. */
    private JsonObject vehicles(Request r) {
        String text = r.get("msg");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject plate : store.where("plates", "userid", r.get("userid"))) {
            String cph = DataStore.str(plate, "cph");
            if (!cph.isEmpty() && (cph.contains(text) || DataStore.str(plate, "byx2").contains(text))) {
                found.add(plate);
            }
        }
        JsonObject answer = ok("");
        answer.add("guiji", array(found));
        return answer;
    }

    private static JsonObject result(List<JsonObject> points) {
        JsonObject result = new JsonObject();
        result.addProperty("code", "0");
        result.addProperty("message", "成功");
        result.add("data", array(points));
        JsonObject answer = new JsonObject();
        answer.add("result", result);
        return answer;
    }

    /** cph, kssj, zhsj -> RunLocusBean: the plate's points in that window, oldest first. */
    private JsonObject track(Request r) {
        Date from = DataStore.parseDate(r.get("kssj"));
        Date to = DataStore.parseDate(r.get("zhsj"));
        TreeMap<Date, JsonObject> points = new TreeMap<>();
        for (JsonObject point : store.where("tracks", "Vehicle", r.get("cph"))) {
            Date time = DataStore.parseDate(DataStore.str(point, "GPSTime"));
            if (from != null && to != null && time != null && !time.before(from) && !time.after(to)) {
                points.put(time, point);
            }
        }
        return result(new ArrayList<>(points.values()));
    }

    /** cph -> CarLocateBean: the plate's last point; no "result" when it has none. */
    private JsonObject carLocate(Request r) {
        TreeMap<Date, JsonObject> points = new TreeMap<>();
        for (JsonObject point : store.where("tracks", "Vehicle", r.get("cph"))) {
            Date time = DataStore.parseDate(DataStore.str(point, "GPSTime"));
            if (time != null) {
                points.put(time, point);
            }
        }
        if (points.isEmpty()) {
            JsonObject answer = new JsonObject();
            answer.addProperty("msg", "没有查询到位置信息");
            return answer;
        }
        List<JsonObject> last = new ArrayList<>();
        last.add(points.lastEntry().getValue());
        return result(last);
    }

    /**
     * yhqf (2 or 3), userid, msg -> AccidentStatusBean: the claims of the riders of that company or
     * station whose plate, rider name or policy number contains msg.
     */
    private JsonObject accidentStatus(Request r) {
        String yhqf = r.get("yhqf");
        String text = r.get("msg");
        if (!yhqf.equals("2") && !yhqf.equals("3")) {
            return fail("暂无权限查看");
        }
        List<JsonObject> claims = new ArrayList<>();
        for (JsonObject rider : store.where("users", yhqf.equals("2") ? "qyid" : "zdid", r.get("userid"))) {
            if (!DataStore.str(rider, "yhqf").equals(yhqf)) {
                for (JsonObject claim : store.where("claims", "userid", DataStore.str(rider, "id"))) {
                    if (DataStore.str(claim, "byx2").contains(text) || DataStore.str(claim, "username").contains(text)
                            || DataStore.str(claim, "byx3").contains(text)) {
                        claims.add(claim);
                    }
                }
            }
        }
        if (claims.isEmpty()) {
            return fail("暂无事故信息");
        }
        JsonObject answer = ok("");
        answer.add("gj", array(claims));
        return answer;
    }

    /** yhqf, userid -> UpplateDataBean: per approval day (shrq) the number of plates, in "cph". */
    private JsonObject upPlateData(Request r) {
        TreeMap<String, Integer> counts = new TreeMap<>();
        for (JsonObject plate : store.where("plates", "userid", r.get("userid"))) {
            String day = DataStore.str(plate, "shrq").split(" ")[0];
            if (!day.isEmpty()) {
                counts.put(day, counts.containsKey(day) ? counts.get(day) + 1 : 1);
            }
        }
        JsonArray gj = new JsonArray();
        for (Map.Entry<String, Integer> e : counts.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("shrq", e.getKey());
            day.addProperty("cph", String.valueOf(e.getValue()));
            gj.add(day);
        }
        JsonObject answer = ok("");
        answer.add("gj", gj);
        return answer;
    }

    // ---------------------------------------------------------------- master

    /** userid -> MasterCastBean: orders taken today and this month, today's paid income, mean rating. */
    private JsonObject masterCast(Request r) {
        String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
        String month = today.substring(0, 7);
        int jrdd = 0;
        int bydd = 0;
        double jrsr = 0;
        int rated = 0;
        int stars = 0;
        for (JsonObject order : store.where("orders", "wxr", r.get("userid"))) {
            String taken = DataStore.str(order, "jdrq");
            jrdd += taken.startsWith(today) ? 1 : 0;
            bydd += taken.startsWith(month) ? 1 : 0;
            if (DataStore.str(order, "zfrq").startsWith(today)) {
                jrsr += DataStore.dnum(order, "byx6");
            }
            if (DataStore.num(order, "plxx") > 0) {
                rated++;
                stars += DataStore.num(order, "plxx");
            }
        }
        JsonObject answer = ok("");
        answer.addProperty("plsl", rated == 0 ? 0 : Math.round((float) stars / rated));
        answer.addProperty("jrdd", jrdd);
        answer.addProperty("jrsr", Math.round(jrsr));
        answer.addProperty("bydd", bydd);
        return answer;
    }

    private JsonObject orders(List<JsonObject> orders) {
        JsonObject answer = ok("");
        answer.add("li", array(orders));
        return answer;
    }

    /** wxr -> XFJDBean: the open orders nobody has taken (state 0). */
    private JsonObject masterReceiving() {
        return orders(store.where("orders", "state", "0"));
    }

    /** userid, id: the mechanic takes the open order (state 0 -> 3). */
    private JsonObject acceptOrder(Request r) {
        JsonObject order = store.first("orders", "id", r.get("id"));
        if (order == null) {
            return fail("报修单不存在");
        }
        if (DataStore.num(order, "state") != 0) {
            return fail("该报修单已被接单");
        }
        JsonObject master = store.first("users", "id", r.get("userid"));
        if (master == null || (DataStore.num(master, "yhqf") != 4 && DataStore.num(master, "yhqf") != 5)) {
            return fail("无接单权限");
        }
        order.addProperty("state", 3);
        order.addProperty("wxr", r.get("userid"));
        order.addProperty("jdrq", DataStore.now());
        return ok("接单成功");
    }

    /** wxr -> XFJDBean: the mechanic's orders from taken (3) to settled (7). */
    private JsonObject trackingList(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.where("orders", "wxr", r.get("wxr"))) {
            int state = DataStore.num(order, "state");
            if (state >= 3 && state <= 7) {
                found.add(order);
            }
        }
        return orders(found);
    }

    /** id: the mechanic starts the repair (state 3 -> 4). */
    private JsonObject orderRepair(Request r) {
        JsonObject order = store.first("orders", "id", r.get("id"));
        if (order == null || DataStore.num(order, "state") != 3) {
            return fail("报修单状态不正确");
        }
        order.addProperty("state", 4);
        return ok("开始维修");
    }

    /** PJBean: the parts catalogue by category. */
    private JsonObject cart() {
        JsonObject answer = ok("");
        answer.add("pj", store.list("parts"));
        return answer;
    }

    private JsonObject catalogPart(String id) {
        for (JsonElement category : store.list("parts")) {
            for (JsonElement part : category.getAsJsonObject().getAsJsonArray("list")) {
                if (DataStore.str(part.getAsJsonObject(), "id").equals(id)) {
                    return part.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * bxze (total), bxdh, wxqd ("id-count-price-name-icon" joined by ","), id, userid: the repair is
     * done (state 4 -> 5) with that fee; its parts are what BUY_PARTS answers for the order.
     */
    private JsonObject submitRepair(Request r) {
        JsonObject order = store.first("orders", "id", r.get("id"));
        if (order == null || !DataStore.str(order, "wxr").equals(r.get("userid")) || DataStore.num(order, "state") != 4) {
            return fail("报修单状态不正确");
        }
        double total;
        try {
            total = Double.parseDouble(r.get("bxze"));
        } catch (NumberFormatException e) {
            return fail("维修总额不能为空");
        }
        JsonArray orderParts = store.list("orderParts");
        for (JsonObject old : store.where("orderParts", "wxid", r.get("id"))) {
            orderParts.remove(old);
        }
        for (String entry : r.get("wxqd").split(",")) {
            String[] fields = entry.split("-");
            if (fields.length < 2) {
                continue;
            }
            JsonObject catalog = catalogPart(fields[0]);
            JsonObject part = new JsonObject();
            part.addProperty("wxid", r.get("id"));
            part.addProperty("pjid", intOf(fields[0], 0));
            part.addProperty("pjnum", intOf(fields[1], 1));
            if (catalog != null) {
                part.addProperty("price", DataStore.str(catalog, "price"));
                part.addProperty("byx1", DataStore.str(catalog, "name"));
                part.addProperty("byx2", DataStore.str(catalog, "picture"));
            } else {
                part.addProperty("price", fields.length > 2 ? fields[2] : "0");
                part.addProperty("byx1", fields.length > 3 ? fields[3] : "");
                part.addProperty("byx2", fields.length > 4 ? fields[4] : "");
            }
            store.add("orderParts", part);
        }
        order.addProperty("bxze", total);
        order.addProperty("byx6", total);
        order.addProperty("jsrq", DataStore.now());
        order.addProperty("state", 5);
        return ok("维修完成，已提交");
    }

    /** userid -> XFJDBean: the mechanic's paid, settled and closed orders (states 6 to 8). */
    private JsonObject masterOrderList(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.where("orders", "wxr", r.get("userid"))) {
            if (DataStore.num(order, "state") >= 6) {
                found.add(order);
            }
        }
        return orders(found);
    }
}
