// Stand-in for the app's backend server (outside code that can't be had): a small HTTP server with in-memory state.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalrarix.walke.base.ConfigBean;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Speaks the app's wire format. Main API: the request body is JSON whose form fields are
 * AES/CBC/PKCS5 (key = ConfigBean.key left-padded with "0" to 16, IV = key, Base64 text), except
 * doublePointSecret and stepData, plus plain token, channel, version, appClient; the reply is the
 * encrypted JSON {code, msg, data}, "200" for success. The reading module's paths take and give
 * plain JSON with code 0 for success. Start it with start(port) (0 = any free port) or main.
 */
public class BackendServer {

    // ---- rules (also sent to the app by /common/initialize/info) ----
    static final int RANDOM_FROM = 301, RANDOM_TO = 400, RANDOM_CAP = 600, RANDOM_LIMIT = 30;
    static final int STEP_DAY_CAP = 30000, STEP_MIN_CLAIM = 100;
    static final double STEP_TIMES = 0.5; // the steps tab shows half the claimable steps as gold
    static final int POINTS_PER_YUAN = 10000;
    static final int[][] SIGN_DAYS = {{1, 100}, {2, 150}, {3, 200}, {4, 250}, {5, 300}, {6, 400}, {7, 800}};
    static final int[][] CHALLENGE = {{1000, 300, 5000}, {3000, 380, 6000}, {8000, 460, 7000}}; // steps, enter, complete
    static final int[][] CLOCK_IN = {{1, 6, 9, 200}, {2, 20, 23, 200}}; // type (early rise, early sleep), from h, to h (then make-up until the other opens), point
    static final int[] BARRIER_REWARD = {600, 1000, 2000, 3000, 5000, 7000, 10000}; // six red packets, then the box (RemoveRedActivity's items)
    static final int BARRIER_ROUNDS = 10, BARRIER_FRAGMENTS = 10; // rounds a day; the phone pieces of a box after the day's first ("手机碎片*10")
    static final int SCRATCH_FREE = 5, SCRATCH_VIDEO_MAX = 5, SCRATCH_PER_VIDEO = 3; // a video gives 3 cards ("看视频得3张刮刮卡")
    static final int WHEEL_DAILY = 20, WHEEL_FREE = 3, WHEEL_FRAGMENTS_FOR_PHONE = 100; // draws a day, of them free (the rest each after a video and the cooldown)
    static final int[][] WHEEL = {{1, 30, 50}, {2, 30, 1}, {1, 10, 100}, {2, 15, 2}, {1, 5, 300}, {2, 5, 5}, {1, 3, 1000}, {2, 2, 10}}; // the 8 cells: type(1 point, 2 fragment: the app's cells 1,3,5,7), weight, number
    static final int IDIOM_DAILY = 50, IDIOM_ANSWERS = 80; // paid right answers a day (the config's idiomDailyLimit), answers a day (the app's cap)
    static final int[][] IDIOM_EXTRA = {{10, 2000}, {10, 3000}, {20, 5000}}; // successGuessNum, rewardPoint
    static final float[] WITHDRAW = {0.3f, 20f, 50f, 100f};
    static final int SMS_TTL_MS = 5 * 60 * 1000;
    // daily tasks: path -> {the app's type (0 = not listed), limit per day, point};
    // newbie tasks: path -> {the app's type (0 = not listed), point}
    static final Map<String, int[]> DAILY_TASKS = new LinkedHashMap<>();
    static final Map<String, int[]> NEWBIE_TASKS = new LinkedHashMap<>();
    static final int LOTTERY_DRAWS = 3; // wheel draws that unlock the lottery task
    // seconds to wait after a claim before the next one (the replies' timeSlot counts them down)
    static final Map<String, Integer> COOLDOWN = new HashMap<>();
    static final int[][] SPORTS = {{1, 5, 60, 100}, {2, 5, 120, 150}, {3, 3, 300, 300}, {4, 3, 300, 300}}; // type, total, intervalSeconds, point

    static {
        COOLDOWN.put("wheel", 30);
        COOLDOWN.put("scratch", 20);
        COOLDOWN.put("receiveVideoPoint", 300);
        COOLDOWN.put("receiveLotteryPoint", 600);
        COOLDOWN.put("receiveStarTaskPoint", 600);
        DAILY_TASKS.put("receiveLotteryPoint", new int[]{1, 1, 300});
        DAILY_TASKS.put("receiveVideoPoint", new int[]{2, 10, 200});
        DAILY_TASKS.put("receiveOtherWithdrawPoint", new int[]{3, 1, 500});
        DAILY_TASKS.put("receiveStarTaskPoint", new int[]{4, 3, 300});
        DAILY_TASKS.put("receiveWeatherTaskPoint", new int[]{0, 1, 100});
        NEWBIE_TASKS.put("receiveWithdrawPoint", new int[]{1, 1500});
        NEWBIE_TASKS.put("receiveBindMobilePoint", new int[]{2, 1000});
        NEWBIE_TASKS.put("receiveBindWechatPoint", new int[]{3, 1000});
        NEWBIE_TASKS.put("receiveBindParentPoint", new int[]{4, 2000});
        NEWBIE_TASKS.put("receiveRedPacketPoint", new int[]{0, 3000});
    }

    /** A failed request: a non-"200" code and the message the app shows. */
    static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        int userId;
        String token, deviceId, mobile, openId, nickname, headimgurl = "", stepSalt, inviteCode, parentId;
        int point, hasWithdraw, isNewCustomer = 1, hasShowDoubleDialog;
        long doubleUntil;
        Set<String> newbieDone = new HashSet<>();
        Map<String, Day> days = new HashMap<>();
        Map<String, Integer> raceJoined = new HashMap<>(); // "raceDate|target" -> 1 joined, 2 received
        Map<Integer, Long> sportStart = new HashMap<>();
        Map<String, Long> coolUntil = new HashMap<>();
    }

    /** One user's counters for one day. */
    static class Day {
        Map<String, Integer> count = new HashMap<>();
        int stepsClaimed, barrierProgress, scratchVideos, idiomCorrect, fragments;
        String idiomExtraClaimed = "";
        int signed, doubleSigned;
        String signSecret; // the day's double-sign secret, on the earn page from the start, redeemable once signed

        int get(String k) {
            return count.getOrDefault(k, 0);
        }

        int inc(String k) {
            int v = get(k) + 1;
            count.put(k, v);
            return v;
        }
    }

    static class Secret {
        final int userId, amount;
        final String kind;
        boolean used;

        Secret(int userId, int amount, String kind) {
            this.userId = userId;
            this.amount = amount;
            this.kind = kind;
        }
    }

    static class Sms {
        final String code;
        final long at;

        Sms(String code, long at) {
            this.code = code;
            this.at = at;
        }
    }

    final Map<String, User> byToken = new HashMap<>();
    final Map<String, User> byDevice = new HashMap<>();
    final Map<String, User> byMobile = new HashMap<>();
    final Map<String, User> byOpenId = new HashMap<>();
    final Map<String, User> byInvite = new HashMap<>();
    final Map<String, Secret> secrets = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, Set<String>> adFailed = new HashMap<>(); // requestId -> failed channels
    final Map<String, String> adAnswered = new HashMap<>(); // requestId -> channel last answered
    public final List<JSONObject> reports = new ArrayList<>();
    final Map<String, Map<String, Integer>> readCounts = new HashMap<>(); // reader -> task -> reads today
    final Map<String, Set<String>> readRewarded = new HashMap<>();
    final List<String[]> idioms = new ArrayList<>();
    final List<int[]> quizzes = new ArrayList<>(); // {idiomOne, idiomTwo, posOne, posTwo}
    /** Every draw's chance; a test may put its own. */
    public Random random = new SecureRandom();
    final String key;
    int nextUserId = 100001;
    /** The day every rule counts in: the clock's date, or fixedDay when set. */
    LocalDate today;
    public LocalDate fixedDay;
    /** The hour used for clock-in windows; -1 = the real clock. */
    public int hour = -1;
    /** The wheel cell every draw lands on; -1 = by the cells' weights. */
    public int wheelCell = -1;
    /** Seconds to wait between claims, per kind (a copy of COOLDOWN). */
    public final Map<String, Integer> cooldown = new HashMap<>(COOLDOWN);
    HttpServer server;
    /** The app config's page links (privacy, terms, share), served by this server. */
    static final Map<String, String> H5_PAGES = new LinkedHashMap<>();

    static {
        H5_PAGES.put("/h5/privacy.html", "隐私政策");
        H5_PAGES.put("/h5/terms.html", "用户协议");
        H5_PAGES.put("/h5/share.html", "邀请好友一起走路赚");
    }

    final Map<String, BiFunction<User, JSONObject, Object>> handlers = new LinkedHashMap<>();
    /** The ad SDKs' pages, images, reports and downloads, served on the same port. */
    public final AdSdkPages adSdk = new AdSdkPages();

    public BackendServer(String key, List<String> idiomLines) {
        this.key = key;
        for (String line : idiomLines) {
            String t = line.trim();
            if (!t.isEmpty() && !t.startsWith("#")) {
                idioms.add(t.split("\\|"));
            }
        }
        for (int a = 0; a < idioms.size(); a++) {
            for (int b = 0; b < idioms.size(); b++) {
                String one = idioms.get(a)[0], two = idioms.get(b)[0];
                if (a == b) continue;
                for (int p = 0; p < 4; p++) {
                    int q = two.indexOf(one.charAt(p));
                    if (q >= 0 && q < 4) {
                        quizzes.add(new int[]{a, b, p, q});
                        break;
                    }
                }
            }
        }
        registerHandlers();
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts a server on the port (0 = any free port) and returns its port. */
    public static BackendServer running;

    public static synchronized int start(int port) throws IOException {
        BackendServer backend = new BackendServer(ConfigBean.key, readIdioms());
        backend.listen(port);
        running = backend;
        return backend.server.getAddress().getPort();
    }

    /** The code last texted to mobile and not used yet (the phone's inbox), or null. */
    public synchronized String smsCode(String mobile) {
        Sms s = sms.get(mobile);
        return s == null ? null : s.code;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in backend on http://127.0.0.1:" + port + "  (run the app with -Dwalker.backend=http://127.0.0.1:" + port + ")");
    }

    static List<String> readIdioms() throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("/backend/idioms.txt");
        if (in != null) {
            try (InputStream s = in) {
                return Arrays.asList(new String(readAll(s), StandardCharsets.UTF_8).split("\n"));
            }
        }
        Path file = Paths.get("stubs/backend/idioms.txt");
        return Files.readAllLines(file, StandardCharsets.UTF_8);
    }

    void listen(int port) throws IOException {
        today = LocalDate.now();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::exchange);
        adSdk.serveOn(server);
        server.start();
    }

    void exchange(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String reply;
        int status = 200;
        synchronized (this) {
            today = fixedDay != null ? fixedDay : LocalDate.now();
            site = "http://" + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/read/") || path.equals("/reward") || path.startsWith("/stat/")) {
                reply = readModule(path, body.isEmpty() ? new JSONObject() : JSON.parseObject(body));
            } else if (path.startsWith("/news/")) {
                reply = article(path);
            } else if (H5_PAGES.containsKey(path)) {
                reply = "<html><head><meta charset=\"utf-8\"><title>" + H5_PAGES.get(path) + "</title></head><body><h3>"
                        + H5_PAGES.get(path) + "</h3></body></html>";
            } else if (handlers.containsKey(path)) {
                reply = encrypt(mainApi(path, body), key);
            } else {
                status = 404;
                reply = "no such path: " + path;
            }
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", path.startsWith("/news/") || H5_PAGES.containsKey(path) ? "text/html;charset=utf-8" : "text/plain;charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** Decrypts the fields, finds the user and runs the path's handler; the envelope as JSON text. */
    String mainApi(String path, String body) {
        JSONObject envelope = new JSONObject(true);
        try {
            JSONObject raw = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
            JSONObject f = new JSONObject();
            for (Map.Entry<String, Object> e : raw.entrySet()) {
                String k = e.getKey(), v = String.valueOf(e.getValue());
                boolean plain = k.equals("doublePointSecret") || k.equals("stepData") || k.equals("token")
                        || k.equals("channel") || k.equals("version") || k.equals("appClient");
                String value = plain || v.isEmpty() ? v : decrypt(v, key);
                if (value == null) throw new Refusal("400", "参数错误");
                f.put(k, value);
            }
            User user = byToken.get(f.getString("token"));
            if (user == null && !OPEN_PATHS.contains(path)) throw new Refusal("401", "登录已失效，请重新登录");
            Object data = handlers.get(path).apply(user, f);
            envelope.put("code", "200");
            envelope.put("msg", "成功");
            envelope.put("data", data);
        } catch (Refusal r) {
            envelope.put("code", r.code);
            envelope.put("msg", r.getMessage());
            envelope.put("data", null);
        } catch (RuntimeException e) {
            envelope.put("code", "500");
            envelope.put("msg", "服务器错误：" + e);
            envelope.put("data", null);
        }
        return JSON.toJSONString(envelope);
    }

    static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList("/common/initialize/info", "/login/doRegisterTourist",
            "/login/sendMobileCode", "/login/doMobileLogin", "/report/create", "/ad/applyAdRequestParam"));

    // ---------------------------------------------------------------- crypto (mirror of ads.mediation.AesCrypto)

    static byte[] pad(String key) {
        StringBuilder k = new StringBuilder(key);
        while (k.length() < 16) k.insert(0, '0');
        return k.toString().getBytes(StandardCharsets.UTF_8);
    }

    public static String encrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(pad(key), "AES"), new IvParameterSpec(pad(key)));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(pad(key), "AES"), new IvParameterSpec(pad(key)));
            return new String(c.doFinal(Base64.getDecoder().decode(text)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- helpers

    Day day(User u) {
        return u.days.computeIfAbsent(today.toString(), k -> new Day());
    }

    int hourNow() {
        return hour >= 0 ? hour : LocalTime.now().getHour();
    }

    static int intField(JSONObject f, String name) {
        String v = f.getString(name);
        if (v == null || v.isEmpty()) throw new Refusal("400", "缺少参数 " + name);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("400", "参数 " + name + " 无效");
        }
    }

    static String field(JSONObject f, String name) {
        String v = f.getString(name);
        if (v == null || v.isEmpty()) throw new Refusal("400", "缺少参数 " + name);
        return v;
    }

    float money(User u) {
        return Math.round(u.point * 100f / POINTS_PER_YUAN) / 100f;
    }

    boolean doubling(User u) {
        return u.doubleUntil > System.currentTimeMillis();
    }

    /** Rewards shrink as the balance grows (pointReduceParams). */
    static final long[] REDUCE_POINTS = {0, 100000, 300000, 600000};
    static final double[] REDUCE_TIMES = {1.0, 0.8, 0.5, 0.3};

    int scaled(User u, int base) {
        int i = 0;
        while (i + 1 < REDUCE_POINTS.length && u.point >= REDUCE_POINTS[i + 1]) i++;
        return Math.max(1, (int) (base * REDUCE_TIMES[i]));
    }

    /** Credits the reward; a doubling user gets twice. Returns the DoublePointDetail-shaped reply. */
    JSONObject grant(User u, int amount, String secretKind) {
        int got = doubling(u) ? amount * 2 : amount;
        u.point += got;
        JSONObject r = new JSONObject(true);
        r.put("access", 1);
        r.put("receivePoint", got);
        r.put("point", u.point);
        r.put("money", money(u));
        r.put("timeSlot", 0);
        if (secretKind != null) {
            String s = UUID.randomUUID().toString().replace("-", "");
            secrets.put(s, new Secret(u.userId, got, secretKind));
            r.put("doublePointSecret", s);
            r.put("accessDoublePoint", 1);
        } else {
            r.put("accessDoublePoint", 0);
        }
        return r;
    }

    /** Seconds before kind may be claimed again (0 = now). */
    int cooling(User u, String kind) {
        long left = u.coolUntil.getOrDefault(kind, 0L) - System.currentTimeMillis();
        return left > 0 ? (int) ((left + 999) / 1000) : 0;
    }

    /** Refuses while kind cools down; otherwise starts its cooldown and returns its length. */
    int cool(User u, String kind) {
        int left = cooling(u, kind);
        if (left > 0) throw new Refusal("10400", "请" + left + "秒后再试");
        int secs = cooldown.getOrDefault(kind, 0);
        u.coolUntil.put(kind, System.currentTimeMillis() + secs * 1000L);
        return secs;
    }

    /** Seconds until the other type's window opens (the countdown shown once this one is done). */
    int secondsToWindowEdge() {
        int now = hour >= 0 ? hour * 3600 : LocalTime.now().toSecondOfDay();
        return Math.floorMod(CLOCK_IN[2 - currentSlot()][1] * 3600 - now, 24 * 3600);
    }

    /** The type whose window or make-up window the hour is in: early rise 06:00-20:00, early sleep the rest. */
    int currentSlot() {
        int h = hourNow();
        return h >= CLOCK_IN[0][1] && h < CLOCK_IN[1][1] ? 1 : 2;
    }

    /** The day a clock-in counts on: the night's make-up after midnight belongs to the evening before. */
    Day clockInDay(User u, int slot) {
        return slot == 2 && hourNow() < CLOCK_IN[0][1] ? u.days.computeIfAbsent(today.minusDays(1).toString(), k -> new Day()) : day(u);
    }

    JSONObject profile(User u) {
        JSONObject p = new JSONObject(true);
        p.put("valid", 1);
        p.put("id", u.userId);
        p.put("token", u.token);
        p.put("nickname", u.nickname);
        p.put("headimgurl", u.headimgurl);
        p.put("point", u.point);
        p.put("money", money(u));
        p.put("isNewCustomer", u.isNewCustomer);
        p.put("bindMobile", u.mobile != null ? 1 : 0);
        p.put("bindWechat", u.openId != null ? 1 : 0);
        p.put("hasWithdraw", u.hasWithdraw);
        p.put("hasShowDoubleDialog", u.hasShowDoubleDialog);
        p.put("bindInviteCode", u.parentId != null ? 1 : 0);
        p.put("startDoublePoint", doubling(u) ? 1 : 0);
        p.put("inviteCode", u.inviteCode);
        p.put("stepNumber", day(u).stepsClaimed);
        p.put("stepSalt", u.stepSalt);
        return p;
    }

    User newUser() {
        User u = new User();
        u.userId = nextUserId++;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.nickname = "游客" + u.userId;
        u.stepSalt = randomText(8);
        do {
            u.inviteCode = randomText(6).toUpperCase();
        } while (byInvite.containsKey(u.inviteCode));
        byToken.put(u.token, u);
        byInvite.put(u.inviteCode, u);
        return u;
    }

    String randomText(int n) {
        String chars = "abcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    int weighted(int[][] table, int weightColumn) {
        int total = 0;
        for (int[] r : table) total += r[weightColumn];
        int x = random.nextInt(total);
        for (int i = 0; i < table.length; i++) {
            x -= table[i][weightColumn];
            if (x < 0) return i;
        }
        return table.length - 1;
    }

    /** The steps in stepData, sent encrypted with the user's stepSalt. */
    int steps(User u, JSONObject f) {
        String plain = decrypt(field(f, "stepData"), u.stepSalt);
        if (plain == null) throw new Refusal("400", "步数数据无效");
        try {
            return Integer.parseInt(plain.trim());
        } catch (NumberFormatException e) {
            throw new Refusal("400", "步数数据无效");
        }
    }

    // ---------------------------------------------------------------- the paths

    void on(String path, BiFunction<User, JSONObject, Object> handler) {
        handlers.put(path, handler);
    }

    void registerHandlers() {
        on("/common/initialize/info", (u, f) -> appConfig());

        // ---- accounts
        on("/login/doRegisterTourist", (u, f) -> {
            String deviceId = field(f, "deviceId");
            User user = byDevice.get(deviceId);
            if (user == null) {
                user = newUser();
                user.deviceId = deviceId;
                byDevice.put(deviceId, user);
            } else {
                user.isNewCustomer = 0;
            }
            return profile(user);
        });
        on("/login/sendMobileCode", (u, f) -> {
            String mobile = field(f, "mobile");
            if (!mobile.matches("1\\d{10}")) throw new Refusal("10001", "手机号格式不正确");
            Sms last = sms.get(mobile);
            if (last != null && System.currentTimeMillis() - last.at < 60_000) throw new Refusal("10002", "验证码发送过于频繁，请稍后再试");
            String code = String.format("%06d", random.nextInt(1_000_000));
            sms.put(mobile, new Sms(code, System.currentTimeMillis()));
            System.out.println("[backend] SMS to " + mobile + ": " + code);
            return "验证码已发送至" + mobile.substring(0, 3) + "****" + mobile.substring(7);
        });
        on("/login/doMobileLogin", (u, f) -> {
            String mobile = field(f, "mobile"), code = field(f, "verifyCode");
            Sms s = sms.get(mobile);
            if (s == null || System.currentTimeMillis() - s.at > SMS_TTL_MS) throw new Refusal("10003", "验证码已过期，请重新获取");
            if (!s.code.equals(code)) throw new Refusal("10004", "验证码错误");
            sms.remove(mobile);
            User owner = byMobile.get(mobile);
            if (owner != null) return profile(owner);
            User user = u != null ? u : newUser();
            user.mobile = mobile;
            byMobile.put(mobile, user);
            return profile(user);
        });
        on("/login/doBindWechat", (u, f) -> {
            String openId = "wx_" + Integer.toHexString(field(f, "code").hashCode());
            User owner = byOpenId.get(openId);
            if (owner != null && owner != u) {
                // A guest (no phone, no WeChat) logs in to the WeChat's account, as a phone login does.
                if (u.mobile == null && u.openId == null) return profile(owner);
                throw new Refusal("10005", "该微信已绑定其他账号");
            }
            u.openId = openId;
            u.nickname = "微信用户" + u.userId;
            byOpenId.put(openId, u);
            return profile(u);
        });

        // ---- points
        on("/point/receiveRandomPoint", (u, f) -> {
            int asked = intField(f, "point");
            if (asked <= 0) throw new Refusal("10010", "领取数额无效");
            if (day(u).get("random") >= RANDOM_LIMIT) throw new Refusal("10011", "今日领取次数已用完");
            day(u).inc("random");
            return grant(u, Math.min(asked, RANDOM_CAP), "double");
        });
        on("/center/pointInfo", (u, f) -> {
            JSONObject r = new JSONObject(true);
            r.put("point", u.point);
            r.put("money", money(u));
            r.put("hasWithdraw", u.hasWithdraw);
            return r;
        });
        on("/point/receiveDoublePoint", (u, f) -> redeem(u, f, null));
        on("/point/receiveDoubleSignPoint", (u, f) -> {
            JSONObject r = redeem(u, f, "sign");
            day(u).doubleSigned = 1;
            return r;
        });
        on("/center/doubleInfo", (u, f) -> doubleTimer(u));
        on("/center/newChangeDoublePoint", (u, f) -> {
            // switches the doubling half hour on, or off while it runs
            u.doubleUntil = doubling(u) ? 0 : System.currentTimeMillis() + 30 * 60 * 1000L;
            u.hasShowDoubleDialog = 1;
            return doubleTimer(u);
        });
        on("/point/receiveDailyStepPoint", (u, f) -> {
            int steps = Math.min(steps(u, f), STEP_DAY_CAP);
            Day d = day(u);
            int claimable = steps - d.stepsClaimed;
            if (claimable < STEP_MIN_CLAIM) throw new Refusal("10020", "可领取步数不足" + STEP_MIN_CLAIM + "步");
            d.stepsClaimed = steps;
            return grant(u, scaled(u, (int) (claimable * STEP_TIMES)), "double");
        });
        on("/point/doSign", (u, f) -> {
            Day d = day(u);
            if (d.signed > 0) throw new Refusal("10030", "今日已签到");
            int days = signStreak(u) % SIGN_DAYS.length + 1;
            d.signed = days;
            JSONObject r = grant(u, SIGN_DAYS[days - 1][1], null);
            secrets.put(signSecret(u), new Secret(u.userId, r.getIntValue("receivePoint"), "sign"));
            r.put("doublePointSecret", signSecret(u));
            r.put("accessDoublePoint", 1);
            return r;
        });
        on("/point/getEarnPointInfo", (u, f) -> earnInfo(u));
        on("/point/queryTuiaGameNumber", (u, f) -> {
            JSONObject r = new JSONObject();
            r.put("gameCounts", day(u).get("wheel"));
            return r;
        });
        on("/point/checkClockIn", (u, f) -> clockInStatus(u));
        on("/point/receiveClockInPoint", (u, f) -> {
            int slot = currentSlot();
            if (clockInDay(u, slot).get("clockIn" + slot) > 0) throw new Refusal("10041", "本时段已打卡");
            clockInDay(u, slot).inc("clockIn" + slot);
            return grant(u, CLOCK_IN[slot - 1][3], "double");
        });
        on("/point/barrierProgress", (u, f) -> {
            JSONObject r = new JSONObject();
            r.put("continuityNumber", day(u).barrierProgress);
            return r;
        });
        on("/point/barrier", (u, f) -> {
            Day d = day(u);
            if (d.get("barrierRound") >= BARRIER_ROUNDS) throw new Refusal("10050", "今日宝箱已开完，明天再来");
            int step = d.barrierProgress;
            boolean box = step == BARRIER_REWARD.length - 1, pieces = box && d.get("barrierRound") > 0; // the day's first box pays gold, later ones phone pieces
            if (pieces) d.fragments += BARRIER_FRAGMENTS;
            JSONObject r = grant(u, pieces ? 0 : scaled(u, BARRIER_REWARD[step]), box ? null : "double");
            r.put("status", pieces ? 1 : 0); // 1: the prize is phone pieces
            if (box) {
                d.barrierProgress = 0;
                d.inc("barrierRound");
            } else {
                d.barrierProgress = step + 1;
            }
            return r;
        });
        on("/point/receiveRedPacketPoint", (u, f) -> newbie(u, "receiveRedPacketPoint", u.isNewCustomer == 1, "仅限新用户领取"));
        on("/point/accessOtherWithdraw", (u, f) -> {
            JSONObject r = new JSONObject();
            r.put("access", friendWithdrew(u) && day(u).get("receiveOtherWithdrawPoint") < DAILY_TASKS.get("receiveOtherWithdrawPoint")[1] ? 1 : 0);
            return r;
        });
        on("/point/startSportPoint", (u, f) -> {
            int[] sport = sport(intField(f, "type"));
            if (day(u).get("sport" + sport[0]) >= sport[1]) throw new Refusal("10060", "今日该运动已完成");
            u.sportStart.put(sport[0], System.currentTimeMillis());
            return "开始运动，" + sport[2] + "秒后可领取";
        });
        on("/point/receiveSportPoint", (u, f) -> {
            int[] sport = sport(intField(f, "type"));
            Long started = u.sportStart.get(sport[0]);
            if (started == null) throw new Refusal("10061", "请先开始运动");
            long left = sport[2] - (System.currentTimeMillis() - started) / 1000;
            if (left > 0) throw new Refusal("10062", "运动时间未到，还需" + left + "秒");
            if (day(u).get("sport" + sport[0]) >= sport[1]) throw new Refusal("10060", "今日该运动已完成");
            u.sportStart.remove(sport[0]);
            day(u).inc("sport" + sport[0]);
            return grant(u, scaled(u, sport[3]), "double");
        });
        for (String task : DAILY_TASKS.keySet()) {
            BiFunction<User, JSONObject, Object> h = (u, f) -> {
                int[] rule = DAILY_TASKS.get(task);
                if (task.equals("receiveOtherWithdrawPoint") && !friendWithdrew(u)) throw new Refusal("10070", "好友填写您的邀请码并提现后可领取");
                if (task.equals("receiveLotteryPoint") && day(u).get("wheel") < LOTTERY_DRAWS) throw new Refusal("10072", "抽奖" + LOTTERY_DRAWS + "次后可领取");
                if (day(u).get(task) >= rule[1]) throw new Refusal("10071", "今日次数已用完");
                int wait = cool(u, task);
                day(u).inc(task);
                JSONObject r = grant(u, scaled(u, rule[2]), "double");
                r.put("timeSlot", wait);
                return r;
            };
            on("/point/" + task, h);
        }
        on("/point/receiveBindWechatPoint", (u, f) -> newbie(u, "receiveBindWechatPoint", u.openId != null, "请先绑定微信"));
        on("/point/receiveBindMobilePoint", (u, f) -> newbie(u, "receiveBindMobilePoint", u.mobile != null, "请先绑定手机号"));
        on("/point/receiveWithdrawPoint", (u, f) -> newbie(u, "receiveWithdrawPoint", u.hasWithdraw == 1, "请先完成一次提现"));
        on("/point/receiveBindParentPoint", (u, f) -> {
            User parent = byInvite.get(field(f, "inviteCode").toUpperCase());
            if (parent == null) throw new Refusal("10080", "邀请码不存在");
            if (parent == u) throw new Refusal("10081", "不能填写自己的邀请码");
            JSONObject r = newbie(u, "receiveBindParentPoint", u.parentId == null, "已绑定过邀请人");
            u.parentId = parent.inviteCode;
            return r;
        });
        on("/center/applyWithdraw", (u, f) -> {
            if (u.openId == null) throw new Refusal("10090", "请先绑定微信");
            float amount = u.hasWithdraw == 0 ? WITHDRAW[0] : WITHDRAW[1];
            if (money(u) < amount) throw new Refusal("10091", "余额不足" + amount + "元");
            if (day(u).get("withdraw") > 0) throw new Refusal("10092", "每天只能提现一次");
            day(u).inc("withdraw");
            u.point -= Math.round(amount * POINTS_PER_YUAN);
            u.hasWithdraw = 1;
            JSONObject r = new JSONObject(true);
            r.put("access", 1);
            r.put("receivePoint", 0);
            r.put("point", u.point);
            r.put("money", money(u));
            return r;
        });

        // ---- races: free sign-up today for tomorrow's race (pays the enter reward), claim the
        // complete reward the day after with yesterday's steps
        on("/competition/join", (u, f) -> {
            int[] round = challenge(intField(f, "stepNumber"));
            String k = today.plusDays(1) + "|" + round[0];
            if (u.raceJoined.containsKey(k)) throw new Refusal("10100", "已报名明天的挑战");
            u.raceJoined.put(k, 1);
            return grant(u, scaled(u, round[1]), "double");
        });
        on("/competition/getEntryRecord", (u, f) -> {
            int target = challenge(intField(f, "stepNumber"))[0];
            JSONObject r = new JSONObject(true);
            r.put("yesterdayStatus", u.raceJoined.getOrDefault(today.minusDays(1) + "|" + target, 0));
            r.put("todayStatus", u.raceJoined.getOrDefault(today + "|" + target, 0));
            r.put("tomorrowStatus", u.raceJoined.getOrDefault(today.plusDays(1) + "|" + target, 0));
            return r;
        });
        on("/competition/receivePoint", (u, f) -> {
            int[] round = challenge(intField(f, "targetStepNumber"));
            String k = today.minusDays(1) + "|" + round[0];
            Integer state = u.raceJoined.get(k);
            if (state == null) throw new Refusal("10110", "昨天未参加该挑战");
            if (state == 2) throw new Refusal("10111", "奖励已领取");
            if (steps(u, f) < round[0]) throw new Refusal("10112", "昨日步数未达标");
            u.raceJoined.put(k, 2);
            return grant(u, scaled(u, round[2]), "double");
        });

        // ---- wheel
        on("/turntable/info", (u, f) -> {
            JSONObject r = new JSONObject(true);
            int left = WHEEL_DAILY - day(u).get("wheel");
            r.put("remainNumber", Math.max(0, Math.min(left, WHEEL_FREE - day(u).get("wheel"))));
            r.put("todayLeftNumber", left);
            r.put("mobileFragment", fragments(u));
            r.put("timeSlot", left <= 0 ? -1 : cooling(u, "wheel"));
            return r;
        });
        on("/turntable/draw", (u, f) -> {
            if (day(u).get("wheel") >= WHEEL_DAILY) throw new Refusal("10120", "今日抽奖次数已用完");
            int wait = day(u).get("wheel") < WHEEL_FREE ? 0 : cool(u, "wheel");
            day(u).inc("wheel");
            int i = wheelCell >= 0 ? wheelCell : weighted(WHEEL, 1);
            JSONObject r;
            if (WHEEL[i][0] == 1) {
                r = grant(u, scaled(u, WHEEL[i][2]), "double");
                r.put("receiveMobileFragment", 0);
            } else {
                day(u).fragments += WHEEL[i][2];
                r = new JSONObject(true);
                r.put("point", u.point);
                r.put("receivePoint", 0);
                r.put("money", money(u));
                r.put("receiveMobileFragment", WHEEL[i][2]);
            }
            r.put("timeSlot", day(u).get("wheel") >= WHEEL_DAILY ? -1 : wait);
            r.put("index", i);
            r.put("mobileFragment", fragments(u));
            return r;
        });

        // ---- scratch cards
        on("/scratch/info", (u, f) -> scratchState(u));
        on("/scratch/viewVideo", (u, f) -> {
            Day d = day(u);
            if (d.scratchVideos >= SCRATCH_VIDEO_MAX) throw new Refusal("10130", "今日看视频加卡次数已用完");
            d.scratchVideos++;
            return scratchState(u);
        });
        on("/scratch/draw", (u, f) -> {
            if (scratchLeft(u) <= 0) throw new Refusal("10131", "今日刮刮卡已用完");
            int wait = cool(u, "scratch");
            day(u).inc("scratch");
            int[] prizes = {100, 300, 600, 1000, 2000}; // by fish (index + 1), as GuaGuaActivity's goldLevels name them
            int index = random.nextInt(prizes.length);
            JSONObject r = grant(u, scaled(u, prizes[index]), "double");
            r.put("index", index);
            r.put("timeSlot", wait);
            r.put("todayComplete", scratchLeft(u) == 0 && day(u).scratchVideos >= SCRATCH_VIDEO_MAX);
            return r;
        });

        // ---- idiom quizzes
        on("/idiomGuess/idiomGuessDetail", (u, f) -> {
            int number = intField(f, "number");
            if (number < 1) throw new Refusal("400", "题号无效");
            return quiz((number - 1) % quizzes.size());
        });
        on("/idiomGuess/submitAnswer", (u, f) -> {
            int id = intField(f, "idiomGuessId");
            if (id < 1 || id > quizzes.size()) throw new Refusal("10141", "题目不存在");
            if (day(u).get("idiom") >= IDIOM_ANSWERS) throw new Refusal("10140", "今日答题次数已用完");
            day(u).inc("idiom");
            int[] q = quizzes.get(id - 1);
            String[] one = idioms.get(q[0]), two = idioms.get(q[1]);
            boolean right = String.valueOf(one[0].charAt(q[2])).equals(field(f, "answer").trim());
            JSONObject r = new JSONObject(true);
            r.put("success", right ? 1 : 0);
            if (right) {
                day(u).idiomCorrect++;
                r.put("pointInfo", day(u).idiomCorrect <= IDIOM_DAILY ? grant(u, scaled(u, 100), "double") : grant(u, 0, null));
            }
            r.put("idiomOneDesc", one[1]);
            r.put("idiomOneSource", one[2]);
            r.put("idiomTwoDesc", two[1]);
            r.put("idiomTwoSource", two[2]);
            return r;
        });
        on("/idiomGuess/idiomExtraRewardStatus", (u, f) -> {
            JSONObject r = new JSONObject();
            r.put("idiomExtraRewardStatus", extraStatus(u));
            return r;
        });
        on("/idiomGuess/receiveExtraRewardPoint", (u, f) -> {
            int number = intField(f, "number");
            if (number < 1 || number > IDIOM_EXTRA.length) throw new Refusal("400", "奖励档位无效");
            int need = 0;
            for (int i = 0; i < number; i++) need += IDIOM_EXTRA[i][0];
            if (day(u).idiomCorrect < need) throw new Refusal("10150", "答对" + need + "题后可领取");
            if (extraStatus(u).charAt(number - 1) == '1') throw new Refusal("10151", "奖励已领取");
            day(u).idiomExtraClaimed += number + ",";
            return grant(u, scaled(u, IDIOM_EXTRA[number - 1][1]), null);
        });

        // ---- ads and tracking
        on("/ad/applyAdRequestParam", (u, f) -> {
            // answers the ad channel to load; a reported failure moves the request on to the next
            // channel, and when all have failed the app is told the network is poor
            String position = field(f, "adPosition"), requestId = String.valueOf(f.getString("requestId"));
            List<String> channels = Arrays.asList(position.equals("2") ? new String[]{"1", "3", "2"}
                    : position.equals("3") ? new String[]{"1", "3"} : new String[]{"5", "1"});
            Set<String> failed = adFailed.computeIfAbsent(requestId, k -> new HashSet<>());
            if ("-1".equals(f.getString("success")) && adAnswered.containsKey(requestId)) failed.add(adAnswered.get(requestId));
            for (String c : channels) {
                if (!failed.contains(c)) {
                    adAnswered.put(requestId, c);
                    return c;
                }
            }
            throw new Refusal("10055", "网络环境差，请稍后再试");
        });
        on("/report/create", (u, f) -> {
            JSONObject event = new JSONObject(f);
            event.remove("token");
            event.put("userId", u != null ? u.userId : 0);
            reports.add(event);
            return String.valueOf(reports.size());
        });
    }

    // ---- handler helpers

    JSONObject redeem(User u, JSONObject f, String kind) {
        Secret s = secrets.get(field(f, "doublePointSecret"));
        if (s == null || s.userId != u.userId || (kind != null && !kind.equals(s.kind))) throw new Refusal("10200", "翻倍凭证无效");
        if (s.used) throw new Refusal("10201", "翻倍奖励已领取");
        s.used = true;
        u.point += s.amount;
        JSONObject r = new JSONObject(true);
        r.put("access", 1);
        r.put("receivePoint", s.amount);
        r.put("point", u.point);
        r.put("money", money(u));
        r.put("accessDoublePoint", 0);
        return r;
    }

    JSONObject doubleTimer(User u) {
        JSONObject r = new JSONObject();
        r.put("startDoublePoint", doubling(u) ? 1 : 0);
        r.put("leftSeconds", doubling(u) ? (int) ((u.doubleUntil - System.currentTimeMillis()) / 1000) : 0);
        return r;
    }

    JSONObject newbie(User u, String task, boolean allowed, String why) {
        if (!allowed) throw new Refusal("10300", why);
        if (u.newbieDone.contains(task)) throw new Refusal("10301", "该奖励已领取");
        u.newbieDone.add(task);
        // the new-user red packet may be doubled after a video (MainActivity.showDoubleNewUserDialog)
        return grant(u, NEWBIE_TASKS.get(task)[1], task.equals("receiveRedPacketPoint") ? "double" : null);
    }

    String signSecret(User u) {
        Day d = day(u);
        if (d.signSecret == null) d.signSecret = UUID.randomUUID().toString().replace("-", "");
        return d.signSecret;
    }

    /** A friend who entered u's invite code has withdrawn (the invite-withdraw task). */
    boolean friendWithdrew(User u) {
        for (User o : byToken.values()) if (u.inviteCode.equals(o.parentId) && o.hasWithdraw == 1) return true;
        return false;
    }

    int signStreak(User u) {
        int streak = 0;
        for (LocalDate d = today.minusDays(1); u.days.containsKey(d.toString()) && u.days.get(d.toString()).signed > 0; d = d.minusDays(1)) streak++;
        return streak;
    }

    int[] sport(int type) {
        for (int[] s : SPORTS) if (s[0] == type) return s;
        throw new Refusal("400", "运动类型无效");
    }

    int[] challenge(int steps) {
        for (int[] c : CHALLENGE) if (c[0] == steps) return c;
        throw new Refusal("400", "挑战档位无效");
    }

    int fragments(User u) {
        int n = 0;
        for (Day d : u.days.values()) n += d.fragments;
        return n;
    }

    int scratchLeft(User u) {
        Day d = day(u);
        return SCRATCH_FREE + d.scratchVideos * SCRATCH_PER_VIDEO - d.get("scratch");
    }

    JSONObject scratchState(User u) {
        JSONObject r = new JSONObject(true);
        r.put("timeSlot", cooling(u, "scratch"));
        r.put("remainNumber", scratchLeft(u));
        r.put("todayComplete", scratchLeft(u) == 0 && day(u).scratchVideos >= SCRATCH_VIDEO_MAX);
        return r;
    }

    String extraStatus(User u) {
        StringBuilder s = new StringBuilder();
        for (int i = 1; i <= IDIOM_EXTRA.length; i++) s.append(("," + day(u).idiomExtraClaimed).contains("," + i + ",") ? '1' : '0');
        return s.toString();
    }

    JSONObject quiz(int index) {
        int[] q = quizzes.get(index);
        String one = idioms.get(q[0])[0], two = idioms.get(q[1])[0];
        String answer = String.valueOf(one.charAt(q[2]));
        List<String> options = new ArrayList<>();
        options.add(answer);
        Random pick = new Random(index);
        while (options.size() < 4) {
            String[] other = idioms.get(pick.nextInt(idioms.size()));
            String c = String.valueOf(other[0].charAt(pick.nextInt(4)));
            if (!options.contains(c)) options.add(c);
        }
        java.util.Collections.shuffle(options, pick);
        JSONObject r = new JSONObject(true);
        r.put("id", index + 1);
        r.put("idiomOne", one);
        r.put("idiomTwo", two);
        r.put("idiomOneAnswerPosition", q[2]);
        r.put("idiomTwoAnswerPosition", q[3]);
        r.put("option", options);
        return r;
    }

    JSONObject clockInStatus(User u) {
        int slot = currentSlot();
        JSONObject r = new JSONObject(true);
        r.put("currentClockInType", slot);
        r.put("timeSlot", secondsToWindowEdge());
        r.put("isOvertime", hourNow() >= CLOCK_IN[slot - 1][1] && hourNow() < CLOCK_IN[slot - 1][2] ? 0 : 1);
        r.put("access", clockInDay(u, slot).get("clockIn" + slot) == 0 ? 1 : 0);
        r.put("point", CLOCK_IN[slot - 1][3]);
        return r;
    }

    JSONObject earnInfo(User u) {
        Day d = day(u);
        JSONObject r = new JSONObject(true);
        r.put("signed", d.signed > 0 ? 1 : 0);
        r.put("continuityDays", d.signed > 0 ? d.signed : signStreak(u) % SIGN_DAYS.length);
        r.put("point", u.point);
        r.put("money", money(u));
        r.put("doubleSigned", d.doubleSigned);
        r.put("doubleSignedSecret", d.doubleSigned == 0 ? signSecret(u) : null);
        JSONArray sports = new JSONArray();
        for (int[] s : SPORTS) {
            // status: 0 may start, 1 running (timeSlot = seconds left), 2 may claim, 3 done for today
            Long started = u.sportStart.get(s[0]);
            int left = started == null ? 0 : (int) Math.max(0, s[2] - (System.currentTimeMillis() - started) / 1000);
            JSONObject o = new JSONObject(true);
            o.put("type", s[0]);
            o.put("note", "运动打卡" + s[0]);
            o.put("timeSlot", left);
            o.put("point", s[3]);
            o.put("total", s[1]);
            o.put("completeNumber", d.get("sport" + s[0]));
            o.put("intervalSeconds", s[2]);
            o.put("status", d.get("sport" + s[0]) >= s[1] ? 3 : started == null ? 0 : left > 0 ? 1 : 2);
            sports.add(o);
        }
        r.put("sportsClockInList", sports);
        JSONArray daily = new JSONArray();
        for (Map.Entry<String, int[]> t : DAILY_TASKS.entrySet()) {
            int[] rule = t.getValue();
            if (rule[0] == 0) continue;
            boolean ready = t.getKey().equals("receiveOtherWithdrawPoint") ? friendWithdrew(u)
                    : t.getKey().equals("receiveLotteryPoint") ? d.get("wheel") >= LOTTERY_DRAWS : true;
            JSONObject o = new JSONObject(true);
            o.put("type", rule[0]);
            o.put("note", t.getKey());
            o.put("timeSlot", cooling(u, t.getKey()));
            o.put("total", rule[1]);
            o.put("point", rule[2]);
            o.put("completeNumber", d.get(t.getKey()));
            o.put("limitPointFrom", 0);
            o.put("progress", ready ? 1 : 0);
            daily.add(o);
        }
        r.put("pointDailyTaskList", daily);
        JSONArray newbie = new JSONArray();
        for (Map.Entry<String, int[]> t : NEWBIE_TASKS.entrySet()) {
            if (t.getValue()[0] == 0) continue;
            boolean met = t.getKey().equals("receiveWithdrawPoint") ? u.hasWithdraw == 1
                    : t.getKey().equals("receiveBindMobilePoint") ? u.mobile != null
                    : t.getKey().equals("receiveBindWechatPoint") ? u.openId != null : u.parentId != null;
            JSONObject o = new JSONObject(true);
            o.put("type", t.getValue()[0]);
            o.put("note", t.getKey());
            o.put("point", t.getValue()[1]);
            // -1 rewarded, 1 may claim, 0 not yet
            o.put("isComplete", u.newbieDone.contains(t.getKey()) ? -1 : met ? 1 : 0);
            newbie.add(o);
        }
        r.put("newbieTaskList", newbie);
        return r;
    }

    JSONObject appConfig() {
        JSONObject c = new JSONObject(true);
        c.put("privacyAgreeUrl", site + "/h5/privacy.html");
        c.put("serviceTermUrl", site + "/h5/terms.html");
        c.put("shareUrl", site + "/h5/share.html");
        c.put("appid", "walker");
        c.put("indexH5Show", 0);
        c.put("indexH5Link", "");
        c.put("redPacketAmt", String.valueOf(NEWBIE_TASKS.get("receiveRedPacketPoint")[1] / (float) POINTS_PER_YUAN));
        c.put("h5Sequence", Arrays.asList(8, 8, 2, 4, 7, 3, 6, 5));
        c.put("receiveMobileFragment", WHEEL_FRAGMENTS_FOR_PHONE);
        c.put("barrierFragment", BARRIER_FRAGMENTS);
        c.put("readId", "");
        c.put("advertising", 0);
        c.put("randomPointFrom", RANDOM_FROM);
        c.put("randomPointTo", RANDOM_TO);
        c.put("randomPointLimit", RANDOM_LIMIT);
        JSONArray sign = new JSONArray();
        for (int[] s : SIGN_DAYS) sign.add(obj("days", s[0], "point", s[1]));
        c.put("signParams", sign);
        c.put("stepNumberTimes", STEP_TIMES);
        c.put("stepNumberLimit", STEP_DAY_CAP);
        c.put("barrierRewardParams", BARRIER_REWARD);
        c.put("pointReduceParams", obj("pointArray", REDUCE_POINTS, "timesArray", REDUCE_TIMES));
        List<Float> withdraw = new ArrayList<>();
        for (float w : WITHDRAW) withdraw.add(w);
        c.put("withdrawParams", withdraw);
        JSONArray wheel = new JSONArray();
        int total = 0;
        for (int[] w : WHEEL) total += w[1];
        for (int[] w : WHEEL) wheel.add(obj("type", w[0], "weight", w[1] / (double) total, "twoWeight", w[1] / (double) total, "number", w[2]));
        c.put("turntableDrawParams", wheel);
        JSONArray rounds = new JSONArray();
        for (int[] r : CHALLENGE) rounds.add(obj("stepNumber", r[0], "enterPoint", r[1], "completePoint", r[2]));
        c.put("challengeRoundParams", rounds);
        c.put("idiomDailyLimit", IDIOM_DAILY);
        JSONArray extra = new JSONArray();
        for (int[] e : IDIOM_EXTRA) extra.add(obj("successGuessNum", e[0], "rewardPoint", e[1]));
        c.put("idiomExtraRewardParams", extra);
        return c;
    }

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    // ---------------------------------------------------------------- the reading module (plain JSON, code 0 = ok)

    static final String[][] READ_TASKS = {
            {"r1", "今日要闻", "/news/list.html", "30", "3", "0"},
            {"r2", "健康走路小知识", "/news/health.html", "20", "5", "0"},
            {"r3", "热点视频", "/news/video.html", "40", "2", "1"},
    }; // task_id, title, url, gold, reads needed, mode (0 opens the article, else the hot-word dialog first)

    /** The reading module's host as the app reached it; the articles' urls are on it. */
    String site = "";

    /** An article page of a reading task, long enough to scroll. */
    String article(String path) {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        for (String[] t : READ_TASKS) if (t[2].equals(path)) page.append("<h1>").append(t[1]).append("</h1>");
        for (int i = 1; i <= 40; i++) page.append("<p>第").append(i).append("段：走路是最简单的运动，每天坚持走一走，身体更健康。</p>");
        return page.append("</body></html>").toString();
    }

    String readModule(String path, JSONObject req) {
        String reader = req.getString("token") != null && !req.getString("token").isEmpty() ? req.getString("token") : String.valueOf(req.getString("device_id"));
        Map<String, Integer> counts = readCounts.computeIfAbsent(today + "|" + reader, k -> new HashMap<>());
        Set<String> rewarded = readRewarded.computeIfAbsent(today + "|" + reader, k -> new HashSet<>());
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("msg", "ok");
        String task = req.getString("task_id");
        int[] index = {-1};
        for (int i = 0; i < READ_TASKS.length; i++) if (READ_TASKS[i][0].equals(task)) index[0] = i;
        switch (path) {
            case "/read/list/conf": {
                JSONArray list = new JSONArray();
                for (String[] t : READ_TASKS) {
                    JSONObject o = readShort(t, counts, rewarded);
                    o.put("task_id", t[0]);
                    o.put("name", t[1]);
                    o.put("title", t[1]);
                    o.put("url", site + t[2]);
                    o.put("scroll_min_val", 0.3f);
                    o.put("scroll_max_val", 0.9f);
                    o.put("mode", Integer.parseInt(t[5]));
                    o.put("tips", obj("read_tips", obj("tip0", "请阅读文章", "tip1", "再看一篇即可完成", "single_tip", "完成一篇，继续阅读", "finish_tip", "任务已完成，返回领取奖励"),
                            "ad_tips", obj("tip0", "请浏览", "tip1", "请继续浏览", "single_tip", "完成一篇，继续阅读", "finish_tip", "任务已完成，返回领取奖励"),
                            "list_tips", obj("tip", "请点击一篇文章阅读", "finish_tip", "任务已完成，返回领取奖励")));
                    o.put("weight", 1);
                    list.add(o);
                }
                r.put("data", obj("list", list));
                break;
            }
            case "/read/list/user": {
                JSONArray list = new JSONArray();
                for (String[] t : READ_TASKS) list.add(readShort(t, counts, rewarded));
                r.put("data", obj("list", list));
                break;
            }
            case "/read/count":
                if (index[0] < 0) return refuse(r, 1, "任务不存在");
                counts.merge(task, 1, Integer::sum);
                r.put("data", new JSONObject());
                break;
            case "/reward":
                if (index[0] < 0) return refuse(r, 1, "任务不存在");
                if (rewarded.contains(task)) return refuse(r, 2, "奖励已领取");
                if (counts.getOrDefault(task, 0) < Integer.parseInt(READ_TASKS[index[0]][4])) return refuse(r, 3, "阅读次数未完成");
                rewarded.add(task);
                User u = byToken.get(req.getString("token"));
                if (u != null) u.point += Integer.parseInt(READ_TASKS[index[0]][3]);
                r.put("data", new JSONObject());
                break;
            case "/read/hotword": {
                JSONArray words = new JSONArray();
                for (String[] t : READ_TASKS) if (task == null || t[0].equals(task)) words.add(obj("kwd", t[1], "url", site + t[2]));
                r.put("data", words);
                break;
            }
            case "/stat/task":
                reports.add(req);
                r.put("data", new JSONArray());
                break;
            default:
                return refuse(r, 404, "no such path");
        }
        return r.toJSONString();
    }

    JSONObject readShort(String[] t, Map<String, Integer> counts, Set<String> rewarded) {
        int reads = counts.getOrDefault(t[0], 0), need = Integer.parseInt(t[4]);
        JSONObject o = new JSONObject(true);
        o.put("gold", t[3]);
        o.put("stay_time", 10);
        o.put("user_count", reads);
        o.put("read_count", need);
        o.put("status", rewarded.contains(t[0]) ? 2 : reads >= need ? 1 : 0);
        o.put("ad_click", 0);
        return o;
    }

    static String refuse(JSONObject r, int code, String msg) {
        r.put("code", code);
        r.put("msg", msg);
        return r.toJSONString();
    }
}
