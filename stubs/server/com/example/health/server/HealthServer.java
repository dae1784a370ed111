/*
 * Stand-in for the app's backend server (the server is not part of the project). It answers the calls of
 * api/Api.kt on 127.0.0.1 in BaseResponse form {code, msg, data} (200 = success, 2 = log in first, 1 = refused),
 * checks the sign that SignUtil adds, and keeps users, tokens and what they save in memory. The content the app
 * shows (lessons, lesson groups, home pages, questions, levels, basis trainings, prices, comments, app config and
 * update info) comes from data.json next to this file. SMS codes are printed on the console instead of being sent.
 * Orders stay unpaid: only a test's own call to markPaid pays one and makes its user a member.
 *
 * Started by the tests through start(), or alone through main: HealthServer [port] (a free port when none is given).
 */
package com.example.health.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public final class HealthServer {
    private static final int OK = 200;
    private static final int REFUSED = 1;
    /** BaseActivity and BaseFragment log the user out and open the login screen on this code. */
    private static final int LOGIN = 2;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE_SIZE = 10;
    private static final int MAX_REMINDERS = 5;

    private static HealthServer running;

    private final Gson gson = new Gson();
    private final JsonObject data;
    private final HttpServer http;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();

    private final List<User> users = new ArrayList<>();
    private final Map<String, User> tokens = new HashMap<>();
    /** Issued SMS codes by "login:" or "bind:" and the number. */
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private int nextId = 1;

    /** Starts the stand-in on a free port (once per JVM class loader) and points the app at it. */
    public static String start() {
        return start(0);
    }

    public static synchronized String start(int port) {
        if (running == null) {
            try {
                running = new HealthServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        System.setProperty("health.baseUrl", running.baseUrl);
        return running.baseUrl;
    }

    public static synchronized HealthServer running() {
        return running;
    }

    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Health stand-in server on port " + running.http.getAddress().getPort() + ": " + url);
        System.out.println("Point the app at it with -Dhealth.baseUrl=" + url);
    }

    private HealthServer(int port) throws IOException {
        try (InputStreamReader in = new InputStreamReader(
                HealthServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        http.createContext("/", this::handle);
        addRoutes();
        http.start();
    }

    /** The last SMS code sent to mobile for purpose "login:" or "bind:" (what the user would read on the phone). */
    public synchronized String smsCode(String purpose, String mobile) {
        return smsCodes.get(purpose + mobile);
    }

    /** The feedback add-feedback received, oldest first (what the backend's staff would read). */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** The rating that update-evaluation stored on training log logId (0 = none). */
    public synchronized int evaluation(int logId) {
        return users.stream().flatMap(u -> u.logs.stream()).filter(l -> l.id == logId).mapToInt(l -> l.evaluation).findFirst().orElse(0);
    }

    /** Pays an order made through api/v1/order/pay: its user becomes a member (what a payment callback would do). */
    public synchronized void markPaid(String orderNumber) {
        Order order = orders.stream().filter(o -> o.order_number.equals(orderNumber)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no order " + orderNumber));
        if (order.paid) {
            return;
        }
        JsonObject price = find("prices", order.set_price_id);
        User user = users.stream().filter(u -> u.id == order.user_id).findFirst().orElse(null);
        // id_type 1 = a month, 2 = a year, 3 = for life
        int type = price.get("id_type").getAsInt();
        if (user != null && type == 3) {
            user.role_type = "3";
            user.expire_at = null;
        } else if (user != null && !"3".equals(user.role_type)) {
            LocalDateTime from = isVip(user) ? LocalDateTime.parse(user.expire_at, TIME) : LocalDateTime.now();
            user.role_type = "2";
            user.expire_at = (type == 1 ? from.plusMonths(1) : from.plusYears(1)).format(TIME);
        }
        order.paid = true;
        order.user_expire_at = user == null ? null : user.expire_at;
    }

    /** Sets the version code that get-update-version answers (a release newer than the app when above its code). */
    public synchronized void setUpdateCode(int code) {
        data.getAsJsonObject("update").addProperty("code", code);
    }

    // ---- HTTP ----

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            // Api.kt paths start with "/api/" or "api/"; both end up under the base URL here.
            String route = exchange.getRequestURI().getPath().replaceFirst("^.*?/(?=api/|h5/|files/)", "");
            if (route.equals("h5/pay")) {
                send(exchange, 200, "text/html; charset=utf-8", payPage().getBytes(StandardCharsets.UTF_8));
            } else if (files.containsKey(route)) {
                send(exchange, 200, fileTypes.get(route), files.get(route));
            } else if (routes.containsKey(route)) {
                String json = answer(routes.get(route), new Call(exchange));
                send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", ("no such path: " + route).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private String answer(Route route, Call call) {
        Map<String, Object> reply = new LinkedHashMap<>();
        try {
            checkSign(call);
            Object result = route.handle(call);
            reply.put("code", OK);
            reply.put("msg", "成功");
            reply.put("data", result == null ? new JsonObject() : result);
        } catch (Refused e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        return gson.toJson(reply);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * SignUtil's sign: MD5 (lower-case hex) of "k=v&k=v" over the query parameters (with timestamp), the form
     * fields and the Authorization and device-name headers, sorted by name.
     */
    private static void checkSign(Call call) {
        String sign = call.query.get("sign");
        if (sign == null || call.query.get("timestamp") == null) {
            throw new Refused(REFUSED, "缺少签名");
        }
        Map<String, String> signed = new TreeMap<>(call.query);
        signed.remove("sign");
        signed.putAll(call.form);
        for (String header : new String[]{"Authorization", "device-name"}) {
            String value = call.exchange.getRequestHeaders().getFirst(header);
            if (value != null) {
                signed.put(header, value);
            }
        }
        StringBuilder text = new StringBuilder();
        signed.forEach((k, v) -> text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v));
        if (!sign.equals(md5(text.toString()))) {
            throw new Refused(REFUSED, "签名错误");
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String payPage() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>开通会员</title></head><body><h3>开通会员</h3>");
        for (JsonElement e : data.getAsJsonArray("prices")) {
            JsonObject price = e.getAsJsonObject();
            String id = price.get("id").getAsString();
            html.append("<p><b>").append(price.get("describe_time").getAsString()).append("</b> ￥")
                    .append(price.get("describe_money").getAsString()).append("<br>")
                    .append(price.get("describe_word").getAsString()).append("<br>")
                    .append("<button onclick=\"android.pay(1,'").append(id).append("')\">微信支付</button> ")
                    .append("<button onclick=\"android.pay(2,'").append(id).append("')\">支付宝</button></p>");
        }
        return html.append("</body></html>").toString();
    }

    // ---- routes ----

    private void anyone(String path, Route route) {
        routes.put(path, route);
    }

    private void loggedIn(String path, Route route) {
        routes.put(path, call -> {
            if (call.user == null) {
                throw new Refused(LOGIN, "请先登录");
            }
            return route.handle(call);
        });
    }

    private void addRoutes() {
        // users and tokens
        anyone("api/v1/user/visitor-login", c -> {
            String identifier = c.get("identifier");
            User user = users.stream().filter(u -> !identifier.isEmpty() && identifier.equals(u.identifier))
                    .findFirst().orElse(null);
            if (user == null) {
                user = newUser();
                user.name = "游客" + user.id;
                user.identifier = identifier;
            }
            return login(user);
        });
        anyone("api/postAliSms", c -> sendCode("login:", c.mobile()));
        anyone("api/v1/user/user-code-login", c -> {
            String mobile = c.mobile();
            checkCode("login:" + mobile, c.need("code"));
            User user = users.stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
            if (user == null) {
                user = newUser();
                user.name = "用户" + mobile.substring(7);
                user.mobile = mobile;
            }
            return login(user);
        });
        loggedIn("api/v1/user/bind-mobile-sms", c -> sendCode("bind:", c.mobile()));
        loggedIn("api/v1/user/bind-mobile", c -> {
            String mobile = c.mobile();
            checkCode("bind:" + mobile, c.need("code"));
            if (users.stream().anyMatch(u -> u != c.user && mobile.equals(u.mobile))) {
                throw new Refused(REFUSED, "该手机号已绑定其他账号");
            }
            c.user.mobile = mobile;
            return null;
        });
        loggedIn("api/v1/user/get-user", c -> {
            if ("2".equals(c.user.role_type) && !isVip(c.user)) {
                c.user.role_type = "1";
            }
            return c.user;
        });
        loggedIn("api/v1/user/update-user", c -> {
            updateProfile(c.user, c);
            return null;
        });
        loggedIn("api/v1/user/update-now-level", c -> {
            int levelId = c.number("now_level_id");
            if (levels(c.user).stream().noneMatch(l -> l.get("id").getAsInt() == levelId && l.get("is_get").getAsInt() == 1)) {
                throw new Refused(REFUSED, "该等级还未解锁");
            }
            c.user.now_level_id = levelId;
            return null;
        });
        loggedIn("api/v1/user/logout", c -> {
            tokens.remove(c.token);
            return null;
        });
        loggedIn("api/v1/user/cancel-user", c -> {
            users.remove(c.user);
            tokens.values().removeIf(u -> u == c.user);
            return null;
        });
        anyone("api/v1/user/add-feedback", c -> {
            String content = c.need("feedback_describe");
            Map<String, Object> item = map("user_id", c.user == null ? null : c.user.id, "contact", c.get("contact"),
                    "feedback_describe", content, "created_at", now());
            feedback.add(item);
            System.out.println("[health-server] feedback: " + item);
            return null;
        });
        loggedIn("api/UploadFile", this::upload);

        // content
        anyone("api/v1/exercise/get-android-version", c -> {
            JsonObject config = data.getAsJsonObject("config").deepCopy();
            config.addProperty("guide_h5_pay_url_android", baseUrl + config.get("guide_h5_pay_url_android").getAsString());
            return config;
        });
        anyone("api/v1/exercise/get-update-version", c -> data.get("update"));
        anyone("api/v1/exercise/get-init-lesson-home", c -> newHome(null, c.sex()));
        loggedIn("api/v1/exercise/get-lesson-home", c -> newHome(c.user, c.user.sex));
        anyone("api/v1/exercise/get-init-home", c -> home(null));
        loggedIn("api/v1/exercise/get-home", c -> home(c.user));
        anyone("api/v1/exercise/get-lesson-list", c -> lessons(bySex("lessons", c.sex()), c.user));
        anyone("api/v1/exercise/get-lesson-group-list", c -> {
            List<JsonObject> groups = bySex("lesson_groups", c.sex());
            int page = Math.max(1, c.number("page"));
            int size = Math.max(1, c.number("page_size"));
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * size; i < Math.min(groups.size(), page * size); i++) {
                list.add(group(groups.get(i), "lessons_list", c.user));
            }
            return map("banner", "", "limit", size, "list", list, "page", page,
                    "pages", (groups.size() + size - 1) / size, "total", groups.size());
        });
        anyone("api/v1/exercise/get-lesson-group-detail", c -> group(find("lesson_groups", c.number("id")), "lessons_list", c.user));
        anyone("api/v1/exercise/lesson-part-exercise", c -> {
            JsonObject lesson = find("lessons", c.number("high_exercise_id"));
            JsonObject detail = lesson.deepCopy();
            detail.remove("steps");
            detail.addProperty("is_join", c.user != null && c.user.lessonIds.contains(lesson.get("id").getAsInt()) ? 1 : 0);
            List<JsonObject> others = bySex("lessons", lesson.get("sex").getAsInt());
            others.remove(lesson);
            return map("high_exercise", detail, "high_exercise_part", lesson.get("steps"),
                    "recommend_lesson", lessons(others.subList(0, Math.min(3, others.size())), c.user));
        });
        anyone("api/v1/exercise/part-exercise", c -> find("lessons", c.number("high_exercise_id")).get("steps"));
        anyone("api/v1/exercise/get-question-first-subject", c -> bySex("questions", c.sex()).get(0).get("option"));
        anyone("api/v1/exercise/get-lesson-question", c -> bySex("questions", c.sex()));
        anyone("api/v1/set-price/get-set-price", c -> data.get("prices"));
        anyone("api/v1/exercise/get-comment", c -> data.get("comments"));
        loggedIn("api/v1/exercise/get-level", c -> levels(c.user));
        loggedIn("api/v1/exercise/get-list", c -> basisTrain(c.user));
        loggedIn("api/v1/exercise/add-free-time", c -> {
            if (!isVip(c.user) && c.user.use_free_number >= data.getAsJsonObject("config").get("free_number").getAsInt()) {
                throw new Refused(REFUSED, "免费次数已用完");
            }
            c.user.use_free_number++;
            return null;
        });

        // the user's lesson plan
        loggedIn("api/v1/exercise/user_add_lesson", c -> {
            int id = find("lessons", c.number("high_exercise_id")).get("id").getAsInt();
            if (!c.user.lessonIds.contains(id)) {
                c.user.lessonIds.add(id);
            }
            return null;
        });
        loggedIn("api/v1/exercise/user_delete_lesson", c -> {
            c.user.lessonIds.remove(Integer.valueOf(c.number("high_exercise_id")));
            return null;
        });

        // training logs
        loggedIn("api/v1/exercise/add-level-exercise-log", c -> {
            int levelId = find("levels", c.number("level_id")).get("id").getAsInt();
            Log log = addLog(c.user, 1, c.number("time"));
            log.level_id = levelId;
            return map("id", log.id, "count", levelCount(c.user, levelId));
        });
        loggedIn("api/v1/exercise/add-high-exercise-log", c -> {
            int lessonId = find("lessons", c.number("high_exercise_id")).get("id").getAsInt();
            Log log = addLog(c.user, 2, c.number("time"));
            log.high_exercise_id = lessonId;
            return map("id", log.id, "count", c.user.logs.stream().filter(l -> l.high_exercise_id == lessonId).count());
        });
        loggedIn("api/v1/exercise/update-evaluation", c -> {
            int id = c.number("id");
            Log log = c.user.logs.stream().filter(l -> l.id == id).findFirst()
                    .orElseThrow(() -> new Refused(REFUSED, "训练记录不存在"));
            log.evaluation = c.number("evaluation");
            return null;
        });
        loggedIn("api/v1/exercise/get-exercise-log", this::exerciseLog);
        loggedIn("api/v1/exercise/get-exercise-data", c -> exerciseData(c.user));
        anyone("api/v1/exercise/get-init-exercise-data", c -> exerciseData(null));
        loggedIn("api/v1/exercise/get-my-exercise-log", c -> {
            String month = c.need("my_exercise_time");
            List<Object> days = new ArrayList<>();
            secondsPerDay(c.user).forEach((day, seconds) -> {
                if (day.startsWith(month)) {
                    days.add(map("day", day, "time_second", seconds, "user_id", String.valueOf(c.user.id)));
                }
            });
            return days;
        });

        // pelvic floor tests
        loggedIn("api/v1/exercise/add-pen-di", c -> {
            int time = c.number("time");
            if (time <= 0) {
                throw new Refused(REFUSED, "时间无效");
            }
            PenDi test = new PenDi();
            test.id = nextId++;
            test.user_id = c.user.id;
            test.time = time;
            test.created_at = test.updated_at = now();
            test.create_time = test.created_at.substring(0, 10);
            c.user.penDis.add(0, test);
            return test;
        });
        loggedIn("api/v1/exercise/pen-di-list", c -> {
            String month = c.need("select_time"); // yyyy-MM
            List<PenDi> list = new ArrayList<>();
            for (PenDi test : c.user.penDis) {
                if (test.create_time.substring(0, 7).equals(month)) {
                    list.add(test);
                }
            }
            return map("history_list", bestPerDay(list), "list", list);
        });

        // reminders
        loggedIn("api/v1/exercise/get-time-push", c -> c.user.reminders);
        loggedIn("api/v1/exercise/add-time-push", c -> {
            if (c.user.reminders.size() >= MAX_REMINDERS) {
                throw new Refused(REFUSED, "最多添加" + MAX_REMINDERS + "个提醒");
            }
            Reminder reminder = new Reminder();
            reminder.id = nextId++;
            reminder.user_id = c.user.id;
            reminder.time = c.time();
            reminder.created_at = reminder.updated_at = now();
            c.user.reminders.add(reminder);
            return reminder;
        });
        loggedIn("api/v1/exercise/update-time-push", c -> {
            Reminder reminder = reminder(c);
            reminder.time = c.time();
            reminder.updated_at = now();
            return null;
        });
        loggedIn("api/v1/exercise/delete-time-push", c -> {
            c.user.reminders.remove(reminder(c));
            return null;
        });

        // questionnaires
        loggedIn("api/v1/exercise/question-point", c -> {
            c.user.result = score(c, c.user);
            c.user.is_match = 1;
            return c.user.result;
        });
        loggedIn("api/v1/exercise/get-question-point", c -> {
            if (c.user.result == null) {
                throw new Refused(REFUSED, "还没有测试结果");
            }
            return c.user.result;
        });
        loggedIn("api/v1/exercise/lesson-question-point", c -> {
            updateProfile(c.user, c);
            Map<String, Object> result = score(c, c.user);
            JsonObject group = bySex("lesson_groups", c.user.sex).get(0);
            for (JsonObject option : chosenOptions(c)) {
                if (option.has("lesson_group_id")) {
                    group = find("lesson_groups", option.get("lesson_group_id").getAsInt());
                    break;
                }
            }
            c.user.lessonResult = result;
            c.user.lessonGroupId = group.get("id").getAsInt();
            c.user.is_match = 1;
            return lessonResult(c.user);
        });
        loggedIn("api/v1/exercise/get-lesson-question-point", c -> {
            if (c.user.lessonResult == null) {
                throw new Refused(REFUSED, "还没有测试结果");
            }
            return lessonResult(c.user);
        });

        // orders
        loggedIn("api/v1/order/pay", c -> {
            JsonObject price = find("prices", c.number("set_price_id"));
            int payType = c.number("order_pay_type");
            if (payType != 1 && payType != 2) {
                throw new Refused(REFUSED, "不支持的支付方式");
            }
            Order order = new Order();
            order.created_at = now();
            order.order_number = order.created_at.replaceAll("\\D", "") + nextId++;
            order.user_id = c.user.id;
            order.set_price_id = price.get("id").getAsInt();
            order.order_pay_type = payType;
            orders.add(order);
            String money = price.get("describe_money").getAsString();
            System.out.println("[health-server] unpaid order " + order.order_number + " for user " + c.user.id);
            // 2 = Alipay (an order string), 1 = WeChat (pay request fields)
            Object res = payType == 2
                    ? "out_trade_no=" + order.order_number + "&total_amount=" + money + "&subject=" + price.get("describe_time").getAsString()
                    : map("partnerid", "stand-in", "prepayid", order.order_number, "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The Alipay string has only out_trade_no, total_amount and subject, with no app_id,
            // method, biz_content or sign. The WeChat fields carry a fixed partnerid and no appid
            // or sign. Neither is the signed order that the public Alipay and WeChat Pay app SDKs
            // take.
            return map("res", res);
        });
        loggedIn("api/v1/exercise/get-order-log", c -> {
            List<Object> records = new ArrayList<>();
            for (Order order : orders) {
                if (order.paid && order.user_id == c.user.id) {
                    JsonObject price = find("prices", order.set_price_id);
                    records.add(0, map("order_set_price_name", price.get("describe_time").getAsString(),
                            "order_set_price_id_type", price.get("id_type").getAsInt(), "user_expire_at", order.user_expire_at,
                            "order_number", order.order_number, "created_at", order.created_at,
                            "order_pay_price", price.get("describe_money").getAsString()));
                }
            }
            return records;
        });
    }

    // ---- users ----

    private User newUser() {
        User user = new User();
        user.id = nextId++;
        user.now_level_id = data.getAsJsonArray("levels").get(0).getAsJsonObject().get("id").getAsInt();
        users.add(user);
        return user;
    }

    private Map<String, Object> login(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user);
        return map("token", token, "token_type", "Bearer", "user", user);
    }

    private Object sendCode(String purpose, String mobile) {
        String code = String.format("%06d", (int) (Math.random() * 1_000_000));
        smsCodes.put(purpose + mobile, code);
        System.out.println("[health-server] SMS code for " + mobile + ": " + code);
        return null;
    }

    private void checkCode(String key, String code) {
        if (!code.equals(smsCodes.get(key))) {
            throw new Refused(REFUSED, "验证码错误");
        }
        smsCodes.remove(key);
    }

    private static boolean isVip(User user) {
        return "3".equals(user.role_type) || "2".equals(user.role_type) && user.expire_at != null
                && LocalDateTime.parse(user.expire_at, TIME).isAfter(LocalDateTime.now());
    }

    /** The profile fields of update-user, also sent with the plan questionnaire. */
    private static void updateProfile(User user, Call c) {
        try {
            if (c.has("name")) {
                String name = c.get("name").trim();
                if (name.isEmpty() || name.length() > 20) {
                    throw new Refused(REFUSED, "昵称为1到20个字");
                }
                user.name = name;
            }
            if (c.has("img")) {
                user.img = c.get("img");
            }
            if (c.has("sex")) {
                int sex = c.number("sex");
                if (sex != user.sex) {
                    user.is_match = 0;
                }
                user.sex = sex;
            }
            if (c.has("birthday")) {
                user.birthday = LocalDate.parse(c.get("birthday")).toString();
            }
            if (c.has("height")) {
                user.height = c.number("height");
            }
            if (c.has("weight")) {
                Double.parseDouble(c.get("weight"));
                user.weight = c.get("weight");
            }
        } catch (RuntimeException e) {
            throw e instanceof Refused ? e : new Refused(REFUSED, "资料格式不正确");
        }
    }

    private Object upload(Call c) {
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            throw new Refused(REFUSED, "请上传文件");
        }
        // Bytes kept one to one in a Latin-1 string, so the parts can be found with indexOf.
        String body = new String(c.body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        int part = body.indexOf("name=\"file\"");
        if (part < 0) {
            throw new Refused(REFUSED, "请上传文件");
        }
        int headersEnd = body.indexOf("\r\n\r\n", part);
        int start = headersEnd + 4;
        int end = headersEnd < 0 ? -1 : body.indexOf("\r\n" + boundary, start);
        if (end < 0) {
            throw new Refused(REFUSED, "文件不完整");
        }
        String headers = body.substring(part, start).toLowerCase();
        String partType = headers.contains("content-type: ")
                ? headers.substring(headers.indexOf("content-type: ") + 14).split("\r\n")[0] : "application/octet-stream";
        String path = "files/" + nextId++;
        files.put(path, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
        fileTypes.put(path, partType);
        return map("url", baseUrl + path);
    }

    // ---- content ----

    private JsonObject find(String list, int id) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new Refused(REFUSED, "内容不存在");
    }

    /** Items for everyone (sex 0 or none) and for the given sex; every item when the sex is not known (0). */
    private List<JsonObject> bySex(String list, int sex) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(list)) {
            JsonObject item = e.getAsJsonObject();
            int itemSex = item.has("sex") ? item.get("sex").getAsInt() : 0;
            if (sex == 0 || itemSex == 0 || itemSex == sex) {
                items.add(item);
            }
        }
        return items;
    }

    /** Lesson list items; process_status 1 = done today. */
    private List<Object> lessons(List<JsonObject> list, User user) {
        List<Object> items = new ArrayList<>();
        String today = LocalDate.now().toString();
        for (JsonObject lesson : list) {
            int id = lesson.get("id").getAsInt();
            boolean done = user != null && user.logs.stream()
                    .anyMatch(l -> l.high_exercise_id == id && l.created_at.startsWith(today));
            items.add(map("id", id, "lesson_title", lesson.get("lesson_title"), "lesson_title_deputy", lesson.get("lesson_title_deputy"),
                    "lesson_cover_url", lesson.get("lesson_cover_url"), "lesson_cover_url_list", lesson.get("lesson_cover_url_list"),
                    "tag_url", lesson.get("tag_url"), "process_status", done ? 1 : 0));
        }
        return items;
    }

    private List<Object> lessonsOf(JsonObject group, User user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : group.getAsJsonArray("lesson_ids")) {
            list.add(find("lessons", id.getAsInt()));
        }
        return lessons(list, user);
    }

    /** A lesson group with its lessons under lessonsKey ("lessons_list" for CourseGroup, "get_lesson" for LessonGroup). */
    private JsonObject group(JsonObject group, String lessonsKey, User user) {
        JsonObject copy = group.deepCopy();
        copy.remove("lesson_ids");
        copy.add(lessonsKey, gson.toJsonTree(lessonsOf(group, user)));
        return copy;
    }

    private Object newHome(User user, int sex) {
        Map<String, Object> lessonList = null;
        if (user != null && user.lessonResult != null) {
            JsonObject group = find("lesson_groups", user.lessonGroupId);
            List<Object> lessons = lessonsOf(group, user);
            lessonList = map("lesson_group", group(group, "get_lesson", user), "lessons", lessons.subList(0, Math.min(3, lessons.size())));
        }
        JsonObject page = bySex("home_pages", sex).get(0).deepCopy();
        if (page.has("alert_view")) {
            page.addProperty("alert_view", baseUrl + page.get("alert_view").getAsString());
        }
        return map("data", lessons(bySex("lessons", sex), user),
                "home", map("home_page", page, "lesson_list", lessonList));
    }

    /** The older home: advanced trainings (the lessons) and the user's basis level. */
    private Object home(User user) {
        List<Object> list = new ArrayList<>();
        for (JsonObject lesson : bySex("lessons", user == null ? 0 : user.sex)) {
            list.add(map("lessonId", lesson.get("id"), "lessonName", lesson.get("lesson_title"), "id", lesson.get("id"),
                    "title", lesson.get("lesson_title"), "describe_simple", lesson.get("describe_simple_zh_cn"),
                    "describe_detail", lesson.get("describe_detail_zh_cn"), "cover_url", lesson.get("cover_url"),
                    "inner_cover_url", lesson.get("inner_cover_url"), "exercise_count_time", lesson.get("exercise_count_time")));
        }
        List<JsonObject> levels = levels(user);
        JsonObject level = levels.get(0);
        for (JsonObject l : levels) {
            if (user != null && l.get("id").getAsInt() == user.now_level_id) {
                level = l;
            }
        }
        int levelId = level.get("id").getAsInt();
        return map("list", list, "now_level_id", levelId, "now_level", level,
                "user_level_exercise_count", user == null ? 0 : levelCount(user, levelId));
    }

    /** Levels with is_get (1 = open: the first, and each after a finished one) and percent (sessions done). */
    private List<JsonObject> levels(User user) {
        List<JsonObject> levels = new ArrayList<>();
        boolean open = true;
        for (JsonElement e : data.getAsJsonArray("levels")) {
            JsonObject level = e.getAsJsonObject().deepCopy();
            int id = level.get("id").getAsInt();
            int count = user == null ? 0 : levelCount(user, id);
            int number = level.get("level_number").getAsInt();
            level.addProperty("is_get", open || user != null && user.now_level_id == id ? 1 : 0);
            level.addProperty("percent", String.valueOf(Math.min(count, number)));
            levels.add(level);
            open = count >= number;
        }
        return levels;
    }

    private Object basisTrain(User user) {
        JsonObject level = find("levels", user.now_level_id);
        JsonArray list = new JsonArray();
        int seconds = 0;
        for (JsonElement e : data.getAsJsonArray("basis_trains")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("level_id").getAsInt() == user.now_level_id) {
                list.add(item);
                seconds += item.get("frequency").getAsInt() * (item.get("tight_second").getAsInt() + item.get("relax_second").getAsInt())
                        + item.get("rest_second").getAsInt();
            }
        }
        return map("list", list, "total_exercise", levelCount(user, user.now_level_id),
                "currentLevel", level.get("level"), "total_time_second", seconds);
    }

    // ---- logs and results ----

    private Log addLog(User user, int type, int seconds) {
        if (seconds <= 0) {
            throw new Refused(REFUSED, "训练时长无效");
        }
        Log log = new Log();
        log.id = nextId++;
        log.type = type;
        log.time = seconds;
        log.created_at = now();
        user.logs.add(0, log);
        return log;
    }

    private static int levelCount(User user, int levelId) {
        return (int) user.logs.stream().filter(l -> l.type == 1 && l.level_id == levelId).count();
    }

    private static Map<String, Integer> secondsPerDay(User user) {
        Map<String, Integer> days = new TreeMap<>();
        for (Log log : user.logs) {
            days.merge(log.created_at.substring(0, 10), log.time, Integer::sum);
        }
        return days;
    }

    private Object exerciseLog(Call c) {
        int page = Math.max(1, c.number("page"));
        List<Log> logs = c.user.logs;
        Map<String, List<Object>> byDate = new LinkedHashMap<>();
        for (Log log : logs.subList(Math.min(logs.size(), (page - 1) * PAGE_SIZE), Math.min(logs.size(), page * PAGE_SIZE))) {
            String date = log.created_at.substring(0, 10);
            String name;
            Object cover = null;
            if (log.type == 1) {
                name = find("levels", log.level_id).get("name").getAsString();
            } else {
                JsonObject lesson = find("lessons", log.high_exercise_id);
                name = lesson.get("lesson_title").getAsString();
                cover = lesson.get("inner_cover_url");
            }
            byDate.computeIfAbsent(date, d -> new ArrayList<>()).add(map("id", log.id, "type", log.type, "type_name", name,
                    "time", log.time, "date", date, "create_time", date, "created_at", log.created_at,
                    "high_exercise_id", log.high_exercise_id, "inner_cover_url", cover, "user_id", c.user.id));
        }
        List<Object> list = new ArrayList<>();
        byDate.forEach((date, items) -> list.add(map("date", date, "list", items)));
        return map("page", page, "count_page", Math.max(1, (logs.size() + PAGE_SIZE - 1) / PAGE_SIZE), "list", list);
    }

    private Object exerciseData(User user) {
        Map<String, Integer> days = user == null ? new TreeMap<>() : secondsPerDay(user);
        LocalDate today = LocalDate.now();
        LocalDate monday = today.with(DayOfWeek.MONDAY);
        List<Object> week = new ArrayList<>();
        List<Object> month = new ArrayList<>();
        days.forEach((day, seconds) -> {
            LocalDate date = LocalDate.parse(day);
            Map<String, Object> item = map("day", day, "time_second", seconds, "user_id", String.valueOf(user.id));
            if (!date.isBefore(monday) && date.isBefore(monday.plusDays(7))) {
                week.add(item);
            }
            if (day.startsWith(today.toString().substring(0, 7))) {
                month.add(item);
            }
        });
        List<PenDi> lastWeek = new ArrayList<>();
        if (user != null) {
            for (PenDi test : user.penDis) {
                if (test.create_time.compareTo(today.minusDays(6).toString()) >= 0) {
                    lastWeek.add(test);
                }
            }
        }
        List<JsonObject> plan = new ArrayList<>();
        if (user != null) {
            for (int id : user.lessonIds) {
                plan.add(find("lessons", id));
            }
        }
        return map("count_day", days.size(), "count_time", days.values().stream().mapToInt(Integer::intValue).sum(),
                "count_lesson", user == null ? 0 : user.logs.stream().filter(l -> l.type == 2).count(),
                "exercise_week_day_log", week, "exercise_month_day_log", month, "pen_di_list", bestPerDay(lastWeek),
                "rank_list", ranks(), "lesson_list", lessons(plan, user));
    }

    /** Each day's longest pelvic floor hold, as History items. */
    private static List<Object> bestPerDay(List<PenDi> tests) {
        Map<String, Integer> best = new TreeMap<>();
        for (PenDi test : tests) {
            best.merge(test.create_time, test.time, Math::max);
        }
        List<Object> list = new ArrayList<>();
        best.forEach((day, time) -> list.add(map("create_time", day, "max_time", time)));
        return list;
    }

    /** Users who trained, by average seconds per training day. */
    private List<Object> ranks() {
        List<Map<String, Object>> ranks = new ArrayList<>();
        for (User user : users) {
            Map<String, Integer> days = secondsPerDay(user);
            if (!days.isEmpty()) {
                int total = days.values().stream().mapToInt(Integer::intValue).sum();
                ranks.add(map("average_second", total / days.size(), "id", user.id, "img", user.img,
                        "name", user.name == null ? "用户" + user.id : user.name));
            }
        }
        ranks.sort((a, b) -> (int) b.get("average_second") - (int) a.get("average_second"));
        return new ArrayList<>(ranks.subList(0, Math.min(10, ranks.size())));
    }

    private List<JsonObject> chosenOptions(Call c) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : c.need("option_ids").split(",")) {
            JsonObject option = null;
            for (JsonElement question : data.getAsJsonArray("questions")) {
                for (JsonElement e : question.getAsJsonObject().getAsJsonArray("option")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                        option = e.getAsJsonObject();
                    }
                }
            }
            if (option == null) {
                throw new Refused(REFUSED, "选项不存在");
            }
            chosen.add(option);
        }
        return chosen;
    }

    /** Score (sum of the chosen options' scores, at most 100), age and BMI with their messages. */
    private Map<String, Object> score(Call c, User user) {
        int point = 0;
        for (JsonObject option : chosenOptions(c)) {
            point += option.has("option_score") ? option.get("option_score").getAsInt() : 0;
        }
        int age = user.birthday == null ? 0 : Period.between(LocalDate.parse(user.birthday), LocalDate.now()).getYears();
        double weight = user.weight == null ? 0 : Double.parseDouble(user.weight);
        double bmi = user.height > 0 ? Math.round(weight / Math.pow(user.height / 100.0, 2) * 10) / 10.0 : 0;
        JsonObject msgs = data.getAsJsonObject("result_msgs");
        // the same BMI bands as QAResultActivity
        int band = bmi < 18.5 ? 0 : bmi < 25 ? 1 : bmi < 30 ? 2 : 3;
        return map("point", Math.min(100, point), "age", age,
                "age_msg", msgs.getAsJsonArray("age").get(age < 30 ? 0 : age < 45 ? 1 : 2).getAsString(),
                "bmi", bmi, "bmi_msg", msgs.getAsJsonArray("bmi").get(band).getAsString(), "suggest_msg", msgs.get("suggest"));
    }

    private Object lessonResult(User user) {
        JsonObject group = find("lesson_groups", user.lessonGroupId);
        Map<String, Object> result = new LinkedHashMap<>(user.lessonResult);
        result.put("lesson_group", map("lesson_group", group(group, "get_lesson", user), "lessons", lessonsOf(group, user)));
        return result;
    }

    private static Reminder reminder(Call c) {
        int id = c.number("id");
        return c.user.reminders.stream().filter(r -> r.id == id).findFirst()
                .orElseThrow(() -> new Refused(REFUSED, "提醒不存在"));
    }

    // ---- helpers ----

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    private interface Route {
        Object handle(Call call);
    }

    private static final class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One request: its query parameters, form fields, body and the user of its token. */
    private final class Call {
        final HttpExchange exchange;
        final Map<String, String> query;
        final Map<String, String> form;
        final byte[] body;
        final String token;
        final User user;

        Call(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            body = exchange.getRequestBody().readAllBytes();
            query = parse(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            form = type != null && type.startsWith("application/x-www-form-urlencoded")
                    ? parse(new String(body, StandardCharsets.UTF_8)) : new HashMap<>();
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7) : null;
            user = token == null ? null : tokens.get(token);
        }

        private Map<String, String> parse(String text) {
            Map<String, String> params = new LinkedHashMap<>();
            if (text != null && !text.isEmpty()) {
                for (String pair : text.split("&")) {
                    int eq = pair.indexOf('=');
                    params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8),
                            eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return params;
        }

        boolean has(String name) {
            return form.containsKey(name) || query.containsKey(name);
        }

        /** A form field or query parameter, "" when absent. */
        String get(String name) {
            return form.getOrDefault(name, query.getOrDefault(name, ""));
        }

        String need(String name) {
            String value = get(name);
            if (value.isEmpty()) {
                throw new Refused(REFUSED, "缺少参数 " + name);
            }
            return value;
        }

        int number(String name) {
            try {
                return Integer.parseInt(need(name).trim());
            } catch (NumberFormatException e) {
                throw new Refused(REFUSED, "参数 " + name + " 不是数字");
            }
        }

        int sex() {
            return has("sex") && !get("sex").isEmpty() ? number("sex") : user == null ? 0 : user.sex;
        }

        String mobile() {
            String mobile = need("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new Refused(REFUSED, "手机号格式不正确");
            }
            return mobile;
        }

        String time() {
            String time = need("time");
            if (!time.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
                throw new Refused(REFUSED, "时间格式应为 HH:mm");
            }
            return time;
        }
    }

    /** A user; the plain fields are UserInfo's JSON, the transient ones what the user has saved. */
    private static final class User {
        int id;
        String name;
        String img;
        String mobile;
        int sex;
        String birthday;
        int height;
        String weight;
        String role_type = "1";
        String expire_at;
        int now_level_id;
        int use_free_number;
        int is_match;
        transient String identifier;
        transient List<Log> logs = new ArrayList<>();
        transient List<PenDi> penDis = new ArrayList<>();
        transient List<Reminder> reminders = new ArrayList<>();
        transient List<Integer> lessonIds = new ArrayList<>();
        transient Map<String, Object> result;
        transient Map<String, Object> lessonResult;
        transient int lessonGroupId;
    }

    /** A training: type 1 = basis training at level_id, 2 = a lesson (high_exercise_id); time in seconds. */
    private static final class Log {
        int id;
        int type;
        int level_id;
        int high_exercise_id;
        int time;
        int evaluation;
        String created_at;
    }

    /** A pelvic floor test (PelvicFloorMusclesItemData). */
    private static final class PenDi {
        int id;
        int user_id;
        int time;
        String create_time;
        String created_at;
        String updated_at;
    }

    /** A training reminder (NotifyData). */
    private static final class Reminder {
        int id;
        int user_id;
        String time;
        String created_at;
        String updated_at;
    }

    private static final class Order {
        String order_number;
        int user_id;
        int set_price_id;
        int order_pay_type;
        boolean paid;
        String created_at;
        String user_expire_at;
    }
}
