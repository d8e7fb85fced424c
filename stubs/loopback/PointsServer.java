// Stand-in for the welfare points server: a small loopback HTTP server keeping each account's points ledger, check-ins, tasks and withdraw requests.
package loopback;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * Every call is a JSON POST of the app's RequestModel ({token, action, requestId, digest, data,
 * version}) to the base URL; the action picks the operation and the answer is the entity the app
 * parses, as plain JSON. Calls other than account.login need the token login gave (else 401).
 * Points are worth 1 yuan per 1000. Paying money out is not done: a withdrawal is recorded and
 * taken from the ledger.
 */
public final class PointsServer {
    static final int POINTS_PER_YUAN = 1000;
    static final long WITHDRAW_INTERVAL = 24 * 60 * 60 * 1000L;
    /** Points of days 1..7 of a sign-in week. */
    static final int[] CHECKIN_POINTS = {100, 120, 150, 180, 200, 250, 500};
    /** Welfare tasks: id, name (the app's Task enum), points. */
    static final Object[][] TASKS = {
            {1, "GARBAGE_CLEAR", 200}, {2, "PHONE_SPEED", 150}, {3, "GAME_SPEED", 150},
            {4, "PHONE_COOLING", 100}, {5, "NOTIFICATION_CLEAR", 100}};
    /** Withdraw amounts: id, points, rewarded videos to watch first. */
    static final int[][] WITHDRAW_TASKS = {{101, 300, 1}, {102, 1000, 2}, {103, 2000, 3}, {104, 5000, 4}, {105, 10000, 5}};
    static final int WITHDRAW_REWARD_POINTS = 500;
    static final int EXECUTE_POINTS = 50;
    static final int REWARD_POINTS = 300;

    private static HttpServer server;
    private static final Gson GSON = new Gson();

    private static final Map<String, Account> byToken = new HashMap<>();
    private static final Map<String, Account> byDevice = new HashMap<>();
    private static final Map<String, Account> byLogin = new HashMap<>();
    private static int nextPointsId = 1;

    private PointsServer() {
    }

    /** Runs the server on its own: java loopback.PointsServer [port], 18080 by default. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
    }

    public static synchronized void start(int port) throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", PointsServer::handle);
        server.start();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        byToken.clear();
        byDevice.clear();
        byLogin.clear();
    }

    static final class Entry {
        final long time;
        final String reason;
        final int delta;
        final int balance;

        Entry(long time, String reason, int delta, int balance) {
            this.time = time;
            this.reason = reason;
            this.delta = delta;
            this.balance = balance;
        }
    }

    /** A reward that may be doubled once with points.take. */
    static final class Slot {
        final int id = nextPointsId++;
        final int points;
        final int taskId;
        final String taskName;
        String status = "UN_TAKE";

        Slot(int points, int taskId, String taskName) {
            this.points = points;
            this.taskId = taskId;
            this.taskName = taskName;
        }
    }

    static final class Withdrawal {
        final long time;
        final int taskId;
        final String method;
        final String userId;
        final int points;

        Withdrawal(long time, int taskId, String method, String userId, int points) {
            this.time = time;
            this.taskId = taskId;
            this.method = method;
            this.userId = userId;
            this.points = points;
        }
    }

    static final class Account {
        final String token = UUID.randomUUID().toString();
        final List<Entry> ledger = new ArrayList<>();
        final TreeSet<LocalDate> checkins = new TreeSet<>();
        final Map<Integer, Slot> slots = new HashMap<>();
        /** Per day: task id to the slot its action created. */
        final Map<LocalDate, Map<Integer, Slot>> taskSlots = new HashMap<>();
        Slot checkinSlot;
        LocalDate checkinSlotDay;
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<String> rewardTokens = new ArrayList<>();
        String distinctId;

        int total() {
            return ledger.isEmpty() ? 0 : ledger.get(ledger.size() - 1).balance;
        }

        void credit(String reason, int delta) {
            ledger.add(new Entry(System.currentTimeMillis(), reason, delta, total() + delta));
        }

        Slot slot(int points, int taskId, String taskName) {
            Slot s = new Slot(points, taskId, taskName);
            slots.put(s.id, s);
            return s;
        }

        /** Days signed in a row up to today (or up to yesterday when today is not signed yet). */
        int streak(LocalDate today) {
            LocalDate day = checkins.contains(today) ? today : today.minusDays(1);
            int n = 0;
            while (checkins.contains(day)) {
                n++;
                day = day.minusDays(1);
            }
            return n;
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        Object answer;
        try {
            JsonObject request = JsonParser.parseString(read(exchange.getRequestBody())).getAsJsonObject();
            synchronized (PointsServer.class) {
                answer = dispatch(request);
            }
            if (answer == null) {
                code = 401;
                answer = map("error", "INVALID_TOKEN");
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = map("error", String.valueOf(e.getMessage()));
        }
        byte[] body = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        int n;
        while ((n = in.read(b)) > 0) buf.write(b, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Returns the answer, or null when the call needs a token it lacks. */
    static Object dispatch(JsonObject request) {
        String action = str(request, "action");
        JsonObject data = request.has("data") && request.get("data").isJsonObject() ? request.getAsJsonObject("data") : new JsonObject();
        String token = str(request, "token");
        Account account = token == null ? null : byToken.get(token);
        if ("account.login".equals(action)) return login(account, data);
        if (account == null) return null;
        LocalDate today = LocalDate.now();
        switch (String.valueOf(action)) {
            case "account.bi.report":
                account.distinctId = str(data, "distinctId");
                return map("succeed", true);
            case "account.logout":
                return map("succeed", true);
            case "points.info":
                return pointsInfo(account, today);
            case "points.check":
                return map("succeed", true);
            case "points.checkin":
                return checkin(account, today);
            case "points.checkin.info":
                return checkinInfo(account, today);
            case "points.take":
                return take(account, Integer.parseInt(str(data, "pointsId")));
            case "points.action":
                return taskAction(account, today, Integer.parseInt(str(data, "taskId")));
            case "points.execute":
                return execute(account, str(data, "pointsType"), "WITHDRAW_REWARD".equals(str(data, "pointsType")) ? WITHDRAW_REWARD_POINTS : EXECUTE_POINTS);
            case "points.game.submit":
                return execute(account, str(data, "pointsType"), Math.max(0, Integer.parseInt(str(data, "score"))));
            case "points.reward":
                return reward(account, str(data, "accessToken"));
            case "points.withdraw.task":
                return withdrawTasks(account);
            case "points.withdraw.check":
                return withdrawCheck(account);
            case "points.withdraw":
                return withdraw(account, Integer.parseInt(str(data, "taskId")), str(data, "method"), str(data, "userId"));
            default:
                throw new IllegalArgumentException("unknown action " + action);
        }
    }

    /** The account of the bound login id, else the caller's own, else the device's; made on first use. */
    private static Object login(Account current, JsonObject data) {
        String deviceId = str(data, "deviceId");
        String loginId = str(data, "loginId");
        Account account = loginId == null ? null : byLogin.get(loginId);
        if (account == null) account = current;
        if (account == null && deviceId != null) account = byDevice.get(deviceId);
        if (account == null) {
            account = new Account();
            byToken.put(account.token, account);
        }
        if (deviceId != null) byDevice.putIfAbsent(deviceId, account);
        if (loginId != null) byLogin.putIfAbsent(loginId, account);
        return map("token", account.token);
    }

    private static double exchange(int points) {
        return (double) points / POINTS_PER_YUAN;
    }

    private static Map<String, Object> pointsInfo(int id, String status) {
        return map("id", id, "pointsStatus", status);
    }

    private static Map<String, Object> task(int taskId, String name, int points, Slot slot) {
        return map("taskId", taskId, "taskName", name, "points", points,
                "pointsInfo", slot == null ? pointsInfo(0, "NONE") : pointsInfo(slot.id, slot.status));
    }

    private static Object pointsInfo(Account account, LocalDate today) {
        Map<Integer, Slot> done = account.taskSlots.get(today);
        List<Object> tasks = new ArrayList<>();
        for (Object[] t : TASKS) {
            tasks.add(task((Integer) t[0], (String) t[1], (Integer) t[2], done == null ? null : done.get((Integer) t[0])));
        }
        return map("totalPoints", account.total(), "exchange", exchange(account.total()), "taskList", tasks);
    }

    private static Object checkin(Account account, LocalDate today) {
        if (account.checkins.contains(today)) {
            return map("succeed", false, "points", 0);
        }
        account.checkins.add(today);
        int points = CHECKIN_POINTS[(account.streak(today) - 1) % 7];
        account.credit("points.checkin", points);
        account.checkinSlot = account.slot(points, 0, "CHECKIN");
        account.checkinSlotDay = today;
        return map("succeed", true, "points", points);
    }

    private static Object checkinInfo(Account account, LocalDate today) {
        boolean signed = account.checkins.contains(today);
        int streak = account.streak(today);
        // Place of the last signed day in its week of seven (0 when none).
        int signedInWeek = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        if (!signed && signedInWeek == 7) signedInWeek = 0;
        List<Object> records = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            records.add(map("day", day, "points", CHECKIN_POINTS[day - 1], "signed", day <= signedInWeek));
        }
        Slot slot = signed && today.equals(account.checkinSlotDay) ? account.checkinSlot : null;
        return map("pointsInfo", slot == null ? pointsInfo(0, signed ? "TOMORROW_TAKE" : "NONE") : pointsInfo(slot.id, slot.status),
                "todayCheckedIn", signed, "checkinRecords", records, "checkinDays", streak);
    }

    private static Object take(Account account, int pointsId) {
        Slot slot = account.slots.get(pointsId);
        if (slot == null || !"UN_TAKE".equals(slot.status)) {
            return map("succeed", false, "points", 0, "totalPoints", account.total(), "exchange", exchange(account.total()));
        }
        slot.status = "COMPLETED";
        account.credit("points.take", slot.points);
        return map("succeed", true, "points", slot.points, "totalPoints", account.total(), "exchange", exchange(account.total()),
                "task", task(slot.taskId, slot.taskName, slot.points, slot));
    }

    private static Object taskAction(Account account, LocalDate today, int taskId) {
        Object[] found = null;
        for (Object[] t : TASKS) if ((Integer) t[0] == taskId) found = t;
        Map<Integer, Slot> done = account.taskSlots.computeIfAbsent(today, d -> new HashMap<>());
        if (found == null || done.containsKey(taskId)) {
            return map("success", false, "totalPoints", account.total(), "points", 0);
        }
        int points = (Integer) found[2];
        account.credit("points.action", points);
        Slot slot = account.slot(points, taskId, (String) found[1]);
        done.put(taskId, slot);
        return map("success", true, "totalPoints", account.total(), "points", points, "task", task(taskId, slot.taskName, points, slot));
    }

    private static Object execute(Account account, String pointsType, int points) {
        account.credit("points.execute " + pointsType, points);
        Slot slot = account.slot(points, 0, pointsType);
        return map("succeed", true, "points", points, "totalPoints", account.total(), "exchange", exchange(account.total()),
                "task", task(0, pointsType, points, slot));
    }

    private static Object reward(Account account, String accessToken) {
        if (accessToken == null || account.rewardTokens.contains(accessToken)) {
            return map("success", false, "totalPoints", account.total(), "points", 0);
        }
        account.rewardTokens.add(accessToken);
        account.credit("points.reward", REWARD_POINTS);
        return map("success", true, "totalPoints", account.total(), "points", REWARD_POINTS);
    }

    private static Object withdrawTasks(Account account) {
        List<Object> tasks = new ArrayList<>();
        for (int[] t : WITHDRAW_TASKS) {
            tasks.add(map("taskId", t[0], "points", t[1], "watchVideoCount", t[2]));
        }
        return map("totalPoints", account.total(), "exchange", exchange(account.total()), "taskList", tasks);
    }

    private static long remain(Account account) {
        if (account.withdrawals.isEmpty()) return 0;
        long next = account.withdrawals.get(account.withdrawals.size() - 1).time + WITHDRAW_INTERVAL;
        return Math.max(0, next - System.currentTimeMillis());
    }

    private static Object withdrawCheck(Account account) {
        long remain = remain(account);
        if (remain == 0) return map("succeed", true);
        return map("succeed", false, "errorDetails", map("errorMessage", "24小时内只能提现一次，请" + (remain / 3600000 + 1) + "小时后再来", "remain", remain));
    }

    private static Object withdraw(Account account, int taskId, String method, String userId) {
        int[] found = null;
        for (int[] t : WITHDRAW_TASKS) if (t[0] == taskId) found = t;
        if (found == null || userId == null || userId.isEmpty()) {
            return map("success", false, "totalPoints", account.total(), "points", 0);
        }
        if (remain(account) > 0) {
            return map("success", false, "error", "WITHDRAW_LIMIT", "totalPoints", account.total(), "points", 0);
        }
        if (account.total() < found[1]) {
            return map("success", false, "error", "POINTS_NOT_ENOUGH", "totalPoints", account.total(), "points", 0);
        }
        account.credit("points.withdraw " + taskId, -found[1]);
        account.withdrawals.add(new Withdrawal(System.currentTimeMillis(), taskId, method, userId, found[1]));
        return map("success", true, "totalPoints", account.total(), "points", found[1]);
    }
}
