// Stand-in for the app's backend REST server (which cannot be had here): in-memory state and the logic of every path.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import server.Server.Env;
import server.Server.Raw;
import server.Server.Req;

import static server.Server.fail;

/** All state lives here; Server calls in under one lock. Seeded from seed.json. */
final class Store {
    static final ZoneId ZONE = ZoneId.systemDefault();
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final List<String> ACCOUNTS = List.of("charge", "fee", "bol", "composite");
    static final Map<String, String[]> RECHARGE = Map.of("charge", new String[]{"recharge_base", "基础电费充值"},
            "fee", new String[]{"recharge_change", "服务费充值"}, "bol", new String[]{"recharge_bol", "租金充值"},
            "composite", new String[]{"recharge_composite", "综合换电费用充值"});

    static final class User {
        String id, mobile, pwd, nickname, role = "ROLE_VISITOR", plate, deviceNo;
        int fleetId;
        final Map<String, Double> bal = new LinkedHashMap<>(), pay = new LinkedHashMap<>();
        final List<JSONObject> statements = new ArrayList<>(), cards = new ArrayList<>(), messages = new ArrayList<>(),
                feedback = new ArrayList<>();
        final LinkedList<String> history = new LinkedList<>();
    }

    static final class Sched {
        final int id, startMin, endMin, capacity;
        final String stationNo;
        final LocalDate date;
        final long start, end;
        int booked;

        Sched(int id, JSONObject st, LocalDate date, int startMin) {
            this.id = id;
            this.stationNo = st.getString("stationNo");
            this.date = date;
            this.startMin = startMin;
            this.endMin = startMin + st.getIntValue("periodMinutes");
            this.capacity = st.getIntValue("blocksPerPeriod");
            this.start = date.atStartOfDay(ZONE).toInstant().toEpochMilli() + startMin * 60_000L;
            this.end = start + (endMin - startMin) * 60_000L;
        }
    }

    static final class Booking {
        final String no, userId, stationNo, plate, driver;
        final int id, schedId, qty;
        final long createdAt = now();
        String status = "booked", orderSn;
        Long arrivedAt, swapAt;

        Booking(int id, String no, User u, Sched s, int qty) {
            this.id = id;
            this.no = no;
            this.userId = u.id;
            this.stationNo = s.stationNo;
            this.schedId = s.id;
            this.qty = qty;
            this.plate = u.plate;
            this.driver = u.nickname;
        }
    }

    private final JSONObject settings, agreements, starMarks;
    private final List<JSONObject> stations = new ArrayList<>(), articles = new ArrayList<>(), seedCards = new ArrayList<>();
    private final List<JSONObject> fleets = new ArrayList<>();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, Long> grants = new HashMap<>();
    private final Map<String, Sched> scheds = new HashMap<>();
    private final Map<Integer, Sched> schedById = new HashMap<>();
    private final List<Booking> bookings = new ArrayList<>();
    private final List<JSONObject> orders = new ArrayList<>();
    private final SecureRandom rnd = new SecureRandom();
    private final long startedAt = now();
    private int seq = 10000;

    Store(JSONObject seed) {
        settings = seed.getJSONObject("settings");
        agreements = seed.getJSONObject("agreements");
        starMarks = seed.getJSONObject("starMarks");
        seed.getJSONArray("stations").forEach(x -> stations.add((JSONObject) x));
        seed.getJSONArray("articles").forEach(x -> articles.add((JSONObject) x));
        seed.getJSONArray("discountCards").forEach(x -> seedCards.add((JSONObject) x));
        seed.getJSONArray("fleets").forEach(x -> fleets.add((JSONObject) x));
    }

    // ---------------------------------------------------------------- helpers

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static long now() {
        return System.currentTimeMillis();
    }

    static String ts(long ms) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZONE).format(TS);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String hm(int min) {
        return String.format("%02d:%02d", min / 60, min % 60);
    }

    /** Millis, "yyyy-MM-dd HH:mm[:ss]" or "yyyy-MM-dd"; def when absent or unreadable. */
    static long time(String s, long def) {
        if (s == null || s.isBlank()) return def;
        s = s.trim();
        if (s.matches("\\d{10,13}")) return s.length() == 10 ? Long.parseLong(s) * 1000 : Long.parseLong(s);
        String f = s.length() == 10 ? s + " 00:00:00" : s.length() == 16 ? s + ":00" : s;
        try {
            return LocalDateTime.parse(f, TS).atZone(ZONE).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return def;
        }
    }

    static JSONObject page(List<?> all, Req r) {
        int num = Math.max(1, r.num("pageNum", 1)), size = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        int pages = (all.size() + size - 1) / size;
        return o("pageNum", num, "pageSize", size, "total", all.size(), "pages", pages, "list", new ArrayList<>(all.subList(from, to)),
                "hasNextPage", num < pages, "nextPage", num < pages ? num + 1 : 0);
    }

    static String need(Req r, String key, String what) {
        String v = r.str(key);
        if (v == null || v.isBlank()) throw fail(1004, what);
        return v.trim();
    }

    private String hash(String id, String pwd) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest((id + ":" + pwd).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String next(String prefix) {
        return prefix + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + (++seq);
    }

    String userOfToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    private User me(Req r) {
        User u = users.get(r.userId);
        if (u == null) throw new Server.ApiError(401, 401, "登录已失效，请重新登录");
        refresh(u);
        return u;
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null);
    }

    private String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    private JSONObject station(String no) {
        return stations.stream().filter(s -> s.getString("stationNo").equals(no)).findFirst()
                .orElseThrow(() -> fail(1010, "换电站不存在"));
    }

    private void message(User u, String subject, String content, String flag) {
        u.messages.add(0, o("id", ++seq, "subject", subject, "content", content, "createAt", ts(now()),
                "statusFlag", flag, "read", false));
    }

    // ---------------------------------------------------------------- SMS codes

    private Object sendCode(Req r) {
        String mobile = need(r, "mobile", "请输入手机号"), type = need(r, "type", "缺少验证码类型");
        if (!mobile.matches("1\\d{10}")) throw fail(1004, "手机号格式不正确");
        if (!List.of("login", "get", "forGet", "unbind").contains(type)) throw fail(1004, "验证码类型不正确");
        boolean known = byMobile(mobile) != null;
        if ("get".equals(type) && known) throw fail(1009, "当前手机号已有注册信息，无需注册");
        if (("login".equals(type) || "forGet".equals(type)) && !known) throw fail(1008, "当前手机号尚未注册");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        long ttl = settings.getLongValue("codeTtlSeconds") * 1000;
        codes.put(mobile + "|" + type, new String[]{code, String.valueOf(now() + ttl)});
        System.out.println("[sms] " + mobile + " " + type + " " + code);
        return o("mobile", mobile, "type", type, "expireSeconds", ttl / 1000);
    }

    /** Checks and consumes the code of (mobile, type). */
    private void checkCode(String mobile, String type, String code) {
        String[] c = codes.get(mobile + "|" + type);
        if (code == null || c == null || Long.parseLong(c[1]) < now() || !c[0].equals(code.trim()))
            throw fail(1001, "验证码错误或已过期");
        codes.remove(mobile + "|" + type);
    }

    // ---------------------------------------------------------------- account

    private Object register(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        if (!Boolean.parseBoolean(r.str("readAgreeMet"))) throw fail(1004, "请先阅读并同意用户协议与隐私协议");
        if (byMobile(mobile) != null) throw fail(1009, "当前手机号已有注册信息，无需注册");
        checkCode(mobile, "get", r.str("identityCode"));
        User u = new User();
        u.id = String.valueOf(++seq);
        u.mobile = mobile;
        u.nickname = "用户" + mobile.substring(mobile.length() - 4);
        for (String a : ACCOUNTS) {
            u.bal.put(a, 0.0);
            u.pay.put(a, 0.0);
        }
        users.put(u.id, u);
        JSONObject gift = settings.getJSONObject("newUserWallet");
        for (String a : ACCOUNTS) {
            double v = gift.getDoubleValue(a);
            if (v > 0) post(u, a, RECHARGE.get(a)[0], RECHARGE.get(a)[1], "recharge", v, null, "开户赠送");
        }
        grant(u);
        return o("id", u.id, "mobile", u.mobile, "token", issueToken(u));
    }

    private void grant(User u) {
        grants.put(u.id, now() + settings.getLongValue("grantTtlSeconds") * 1000);
    }

    private Object forget(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        User u = byMobile(mobile);
        if (u == null) throw fail(1008, "当前手机号尚未注册");
        checkCode(mobile, "forGet", r.str("identityCode"));
        grant(u);
        return o("id", u.id, "mobile", u.mobile, "token", null);
    }

    private Object setPassword(Req r) {
        String userId = r.str("userId");
        if (userId == null || userId.isBlank()) userId = r.userId;
        User u = userId == null ? null : users.get(userId);
        Long until = u == null ? null : grants.get(u.id);
        boolean allowed = u != null && (u.id.equals(r.userId) || until != null && until > now());
        if (!allowed) throw new Server.ApiError(401, 401, "验证已失效，请重新验证手机号");
        String pwd = need(r, "password", "请输入密码");
        if (pwd.length() < 6 || pwd.length() > 20) throw fail(1004, "密码长度应为6-20位");
        u.pwd = hash(u.id, pwd);
        String nick = r.str("nickname");
        if (nick != null && !nick.isBlank()) u.nickname = nick.trim().length() > 20 ? nick.trim().substring(0, 20) : nick.trim();
        grants.remove(u.id);
        return o("id", u.id, "setType", r.str("setType"));
    }

    private Object login(Req r) {
        String mobile = need(r, "mobile", "请输入手机号");
        if ("false".equals(r.str("readAgreeMet"))) throw fail(1004, "请先阅读并同意用户协议与隐私协议");
        User u = byMobile(mobile);
        if (u == null) throw fail(1008, "当前手机号尚未注册");
        String code = r.str("identityCode");
        if (code != null && !code.isBlank()) {
            checkCode(mobile, "login", code);
        } else {
            String pwd = need(r, "password", "请输入密码");
            if (u.pwd == null) throw fail(1002, "当前账号尚未设置登录密码，请通过找回密码设置后再登录。");
            if (!u.pwd.equals(hash(u.id, pwd))) throw fail(1003, "密码错误，请重新输入");
        }
        u.deviceNo = r.str("deviceNo");
        String roleName = Map.of("ROLE_DRIVER", "司机", "ROLE_FLEET", "车队").getOrDefault(u.role, "游客");
        return o("accessToken", issueToken(u), "tokenType", "Bearer", "user",
                o("id", u.id, "mobile", u.mobile, "nickname", u.nickname), "roles", List.of(o("code", u.role, "name", roleName)));
    }

    private JSONObject userInfo(User u) {
        return o("id", u.id, "driverId", Integer.parseInt(u.id), "mobile", u.mobile, "nickname", u.nickname, "plateNumber", u.plate,
                "userType", u.role, "vehicleId", 0, "vehicleVin", null, "verified", u.plate != null, "fleets", fleetsOf(u));
    }

    /** The seeded fleets that list this mobile among their drivers; the chosen one (else the first) is the default. */
    private List<JSONObject> fleetsOf(User u) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject f : fleets)
            if (f.getJSONArray("drivers").contains(u.mobile))
                list.add(o("id", f.getIntValue("id"), "fleetName", f.getString("fleetName"), "defaultOrNot", f.getIntValue("id") == u.fleetId));
        if (!list.isEmpty() && list.stream().noneMatch(f -> f.getBooleanValue("defaultOrNot"))) list.get(0).put("defaultOrNot", true);
        if (!list.isEmpty() && "ROLE_VISITOR".equals(u.role)) u.role = "ROLE_DRIVER";
        return list;
    }

    private Object switchFleet(Req r) {
        User u = me(r);
        int id = r.num("fleetId", -1);
        if (fleetsOf(u).stream().noneMatch(f -> f.getIntValue("id") == id)) throw fail(1004, "不在该车队中");
        u.fleetId = id;
        return true;
    }

    private Object nickname(Req r) {
        User u = me(r);
        String nick = need(r, "nickname", "请输入昵称");
        if (nick.length() > 20) throw fail(1004, "昵称不能超过20个字符");
        u.nickname = nick;
        return userInfo(u);
    }

    private Object logOff(Req r) {
        User u = me(r);
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
        grants.remove(u.id);
        bookings.stream().filter(b -> b.userId.equals(u.id) && "booked".equals(b.status) && b.swapAt == null).forEach(b -> {
            b.status = "cancel";
            release(b);
        });
        return true;
    }

    // ---------------------------------------------------------------- plates

    private User plateOwner(String plate) {
        return users.values().stream().filter(x -> plate.equals(x.plate)).findFirst().orElse(null);
    }

    private Object bindPlate(Req r) {
        User u = me(r);
        String plate = need(r, "plateNumber", "请输入车牌号").toUpperCase();
        if (!plate.matches("[\\u4e00-\\u9fa5][A-Z][A-Z0-9]{5,6}")) throw fail(1004, "车牌号格式不正确");
        User owner = plateOwner(plate);
        if (owner != null && owner != u)
            return new Env(1005, "当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。", o("plateNumber", plate, "mobile", owner.mobile));
        if (u.plate != null && !u.plate.equals(plate)) throw fail(1006, "当前账号已绑定车牌" + u.plate + "，请先解绑");
        u.plate = plate;
        if ("ROLE_VISITOR".equals(u.role)) u.role = "ROLE_DRIVER";
        return new Env(200, "绑定成功", o("plateNumber", plate, "mobile", u.mobile));
    }

    private Object unbindPlate(Req r) {
        User u = me(r);
        String plate = need(r, "plateNumber", "请输入车牌号").toUpperCase();
        String mobile = need(r, "mobile", "请输入手机号");
        User owner = plateOwner(plate);
        if (owner == null) throw fail(1010, "该车牌未绑定任何账号");
        if (!owner.mobile.equals(mobile)) throw fail(1004, "手机号与车牌绑定的手机号不一致");
        // type 1 (the plate screen's own plate) unbinds one's own; 0 (its 1005 takeover), "unbind" (registration) or none may take over another mobile's
        if ("1".equals(r.str("type")) && owner != u) throw fail(1004, "只能解绑本账号的车牌");
        checkCode(mobile, "unbind", r.str("identityCode"));
        owner.plate = null;
        return new Env(200, "解绑成功", o("plateNumber", plate, "mobile", owner.mobile));
    }

    private Object myPlate(Req r) {
        User u = me(r);
        return u.plate == null ? new Env(1011, "当前账号未绑定车牌", null) : new Env(200, "success", u.plate);
    }

    // ---------------------------------------------------------------- periods and bookings

    private List<Sched> periods(JSONObject st, LocalDate date) {
        List<Sched> out = new ArrayList<>();
        int step = st.getIntValue("periodMinutes");
        for (int m = st.getIntValue("openHour") * 60; m + step <= st.getIntValue("closeHour") * 60; m += step) {
            String key = st.getString("stationNo") + "|" + date + "|" + m;
            Sched s = scheds.get(key);
            if (s == null) {
                scheds.put(key, s = new Sched(scheds.size() + 1, st, date, m));
                schedById.put(s.id, s);
            }
            out.add(s);
        }
        return out;
    }

    /** The period running at the given time, else the next one (possibly the next day's first). */
    private Sched schedAt(JSONObject st, long at) {
        LocalDate d = Instant.ofEpochMilli(at).atZone(ZONE).toLocalDate();
        for (int i = 0; i < 2; i++, d = d.plusDays(1))
            for (Sched s : periods(st, d)) if (s.end > at) return s;
        return null;
    }

    static String period(Sched s) {
        return hm(s.startMin) + "-" + hm(s.endMin);
    }

    private Booking activeIn(User u, Sched s) {
        return bookings.stream().filter(b -> b.userId.equals(u.id) && "booked".equals(b.status)).filter(b -> {
            Sched o = schedById.get(b.schedId);
            return o.start < s.end && s.start < o.end;
        }).findFirst().orElse(null);
    }

    private JSONObject schedView(Sched s, User u, JSONObject st) {
        if (s == null) return null;
        String status = activeIn(u, s) != null ? "booked"
                : !st.getBooleanValue("bookable") || s.capacity - s.booked <= 0 ? "nobook" : "inbook";
        return o("id", s.id, "period", period(s), "scheduleDate", s.date.toString(), "batteryAllNum", s.capacity,
                "batteryReleaseNum", s.capacity - s.booked, "scheduleBookStatus", status);
    }

    private Object periodPanel(Req r) {
        User u = me(r);
        JSONObject st = station(need(r, "stationNo", "缺少换电站编号"));
        long now = now();
        LocalDate d = Instant.ofEpochMilli(time(r.str("queryDateTime"), now)).atZone(ZONE).toLocalDate();
        List<JSONObject> list = new ArrayList<>();
        if (st.getBooleanValue("bookable"))
            for (Sched s : periods(st, d))
                if (s.end > now) list.add(o("periodId", s.id, "period", period(s), "availableBlocksNumber", s.capacity - s.booked,
                        "chargersNum", st.getIntValue("chargersNum")));
        return o("bookAvailableUpperLimit", settings.getIntValue("maxBatteriesPerBooking"), "bookBatteryQuantitySwitch", 1,
                "driverName", u.nickname, "periods", list);
    }

    /** The checks before a booking; null when it may go ahead, else code and message. */
    private Env bookingProblem(User u, String plate, Sched s, int qty) {
        if (u.plate == null) return new Env(1011, "当前账号未绑定车牌，请先绑定车牌", null);
        if (plate != null && !plate.isBlank() && !plate.equalsIgnoreCase(u.plate))
            return new Env(1013, "车牌号与账号绑定的车牌不一致", null);
        if (s == null) return new Env(1010, "预约时段不存在", null);
        if (!station(s.stationNo).getBooleanValue("bookable")) return new Env(1007, "该换电站暂不支持预约", null);
        if (s.end <= now()) return new Env(1014, "该预约时段已结束", null);
        if (qty < 1 || qty > settings.getIntValue("maxBatteriesPerBooking")) return new Env(1004, "预约电池数量不正确", null);
        if (s.capacity - s.booked < qty) return new Env(1007, "该时段可预约电池不足", null);
        if (activeIn(u, s) != null) return new Env(1012, "当前时间段已有预约订单，本次无法预约换电，如需预约请先取消原有订单。", null);
        return null;
    }

    private Object checkBooking(Req r) {
        User u = me(r);
        Env p = bookingProblem(u, r.str("plateNumber"), schedById.get(r.num("bookScheduleId", -1)), 1);
        return p != null ? p : new Env(200, "可预约", null);
    }

    private Object book(Req r) {
        User u = me(r);
        int id = r.num("id", r.num("periodId", r.num("bookScheduleId", -1)));
        int qty = r.num("batteryQuantity", 1);
        Sched s = schedById.get(id);
        Env p = bookingProblem(u, r.str("plateNumber"), s, qty);
        if (p != null) throw fail(p.code(), p.message());
        Booking b = new Booking(++seq, next("B"), u, s, qty);
        s.booked += qty;
        bookings.add(b);
        JSONObject view = bookingView(b);
        message(u, "预约成功", "您已成功预约" + view.getString("stationName") + " " + view.getString("startTime") + "时段的换电，请按时到站。", "1");
        return view;
    }

    private void release(Booking b) {
        schedById.get(b.schedId).booked -= b.qty;
    }

    private Object cancel(Req r) {
        User u = me(r);
        Booking b = bookings.stream().filter(x -> x.no.equals(r.tail) && x.userId.equals(u.id)).findFirst()
                .orElseThrow(() -> fail(1010, "预约订单不存在"));
        if (!"booked".equals(b.status) || b.swapAt != null) throw fail(1015, "当前预约状态不可取消");
        b.status = "cancel";
        release(b);
        message(u, "预约取消", "您的预约" + b.no + "已取消。", "3");
        return bookingView(b);
    }

    private JSONObject bookingView(Booking b) {
        Sched s = schedById.get(b.schedId);
        JSONObject st = station(b.stationNo);
        return o("bookOrderId", b.id, "bookOrderNo", b.no, "bookStatus", b.status, "driverName", b.driver, "plateNumber", b.plate,
                "stationNo", b.stationNo, "stationName", st.getString("stationName"), "address", st.getString("stationAddress"),
                "batteryCount", b.qty, "batteryQuantity", b.qty, "period", period(s),
                "startTime", s.date + " " + hm(s.startMin), "createdAt", ts(b.createdAt), "orderSn", b.orderSn);
    }

    /** Lazy clock: bookings whose period passed unused expire; swaps that ran their time finish. */
    private void refresh(User u) {
        long now = now();
        for (Booking b : bookings) {
            if (!b.userId.equals(u.id) || !"booked".equals(b.status)) continue;
            if (b.swapAt != null) {
                if (now - b.swapAt >= 3 * stepMs()) finishSwap(b);
            } else if (schedById.get(b.schedId).end <= now) {
                b.status = "expired";
                release(b);
                message(u, "预约失效", "您的预约" + b.no + "已超过预约时段，预约已失效。", "4");
            }
        }
    }

    private Object appointments(Req r) {
        User u = me(r);
        List<String> status = r.list("bookStatus");
        String station = r.str("stationName"), plate = r.str("plateNumber");
        String from = r.str("startDate"), to = r.str("endDate");
        List<JSONObject> list = new ArrayList<>();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            Booking b = bookings.get(i);
            if (!b.userId.equals(u.id) || !status.isEmpty() && !status.contains(b.status)) continue;
            JSONObject v = bookingView(b);
            String day = v.getString("startTime").substring(0, 10);
            if (station != null && !station.isBlank() && !v.getString("stationName").contains(station)) continue;
            if (plate != null && !plate.isBlank() && !plate.equalsIgnoreCase(b.plate)) continue;
            if (from != null && from.length() >= 10 && day.compareTo(from.substring(0, 10)) < 0) continue;
            if (to != null && to.length() >= 10 && day.compareTo(to.substring(0, 10)) > 0) continue;
            list.add(v);
        }
        return page(list, r);
    }

    // ---------------------------------------------------------------- stations

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private JSONObject stationView(JSONObject st, User u, long at, boolean detail) {
        Sched s = schedAt(st, at);
        boolean bookable = st.getBooleanValue("bookable");
        Booking mine = bookings.stream().filter(b -> b.userId.equals(u.id) && "booked".equals(b.status)
                && b.stationNo.equals(st.getString("stationNo"))).findFirst().orElse(null);
        JSONObject v = o("stationId", stations.indexOf(st) + 1,
                "stationNo", st.getString("stationNo"), "stationName", st.getString("stationName"),
                "stationAddress", st.getString("stationAddress"), "stationLat", st.getString("stationLat"),
                "stationLng", st.getString("stationLng"), "stationOperator", st.getString("stationOperator"),
                "changeType", st.getIntValue("changeType"), "chargeType", st.getString("chargeType"), "latest", false, "distance", 0,
                "arriveAt", ts(at).substring(11, 16), "startTime", ts(at).substring(0, 16),
                "stationBookStatus", bookable ? "inbook" : "nobook",
                "userBookStatus", mine == null ? "nobook" : mine.swapAt != null ? "booking" : "booked",
                "bookScheduleList", s == null ? List.of() : List.of(schedView(s, u, st)),
                "batteryAllNum", s == null ? 0 : s.capacity, "batteryReleaseNum", s == null ? 0 : s.capacity - s.booked,
                "bookStatusVo", s == null ? null : o("availableBlocksNumber", s.capacity - s.booked,
                        "chargersNum", st.getIntValue("chargersNum"), "period", period(s), "possible", String.valueOf(bookable)));
        if (detail) {
            List<JSONObject> chargers = new ArrayList<>();
            int minutes = (int) ((now() - startedAt) / 60_000);
            for (Object x : st.getJSONArray("batteries")) {
                JSONObject bt = (JSONObject) x;
                int soc = Math.min(100, bt.getIntValue("soc") + minutes);
                chargers.add(o("batteryId", bt.getString("batteryId"), "chargeNo", bt.getString("chargeNo"), "soc", soc,
                        "batteryCapacity", st.getIntValue("batteryKwh"), "batteryQuantity", 1,
                        "chargeStatus", soc >= 100 ? "full" : "charging", "remainChargeTime", 100 - soc,
                        "bookStatus", mine == null ? "nobook" : "booked", "bookOrderNo", mine == null ? null : mine.no,
                        "bookOrderId", mine == null ? 0 : mine.id, "period", s == null ? null : period(s)));
            }
            v.put("chargerInfoList", chargers);
            v.put("userBookOrder", mine == null ? null : bookingView(mine));
        }
        return v;
    }

    private Object around(Req r) {
        User u = me(r);
        long at = time(r.str("startTime"), now());
        String sLat = r.str("startLat"), sLng = r.str("startLng"), eLat = r.str("endLat"), eLng = r.str("endLng");
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject st : stations) {
            JSONObject v = stationView(st, u, at, false);
            double lat = st.getDoubleValue("stationLat"), lng = st.getDoubleValue("stationLng"), d = 0, rank = 0;
            if (sLat != null && sLng != null) d = km(Double.parseDouble(sLat), Double.parseDouble(sLng), lat, lng);
            rank = d + (eLat != null && eLng != null ? km(lat, lng, Double.parseDouble(eLat), Double.parseDouble(eLng)) : 0);
            v.put("distance", Math.round(d * 10) / 10.0);
            v.put("arriveAt", ts(at + (long) (d / 40 * 3_600_000)).substring(11, 16));
            v.put("rank", rank);
            list.add(v);
        }
        list.sort((a, b) -> Double.compare(a.getDoubleValue("rank"), b.getDoubleValue("rank")));
        if (!list.isEmpty() && sLat != null) list.get(0).put("latest", true);
        list.forEach(v -> v.remove("rank"));
        JSONObject p = page(list, r);
        p.put("startTime", ts(at).substring(0, 16));
        return p;
    }

    private Object allStations(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject st : stations)
            list.add(o("name", st.getString("stationName"), "number", st.getString("stationNo"), "stationAddress", st.getString("stationAddress")));
        return page(list, r);
    }

    private Object history(Req r) {
        User u = me(r);
        String name = r.str("stationName");
        if (name != null && !name.isBlank()) {
            u.history.remove(name.trim());
            u.history.addFirst(name.trim());
            while (u.history.size() > 10) u.history.removeLast();
        }
        return new ArrayList<>(u.history);
    }

    // ---------------------------------------------------------------- swap, orders, evaluations

    private long stepMs() {
        return Math.max(1, Long.getLong("bsm.swapStepSeconds", settings.getLongValue("swapStepSeconds"))) * 1000;
    }

    private Booking current(User u) {
        long now = now();
        return bookings.stream().filter(b -> b.userId.equals(u.id) && "booked".equals(b.status))
                .min((a, b) -> {
                    if ((a.swapAt != null) != (b.swapAt != null)) return a.swapAt != null ? -1 : 1;
                    Sched sa = schedById.get(a.schedId), sb = schedById.get(b.schedId);
                    boolean na = sa.start <= now, nb = sb.start <= now;
                    return na != nb ? (na ? -1 : 1) : Long.compare(sa.start, sb.start);
                }).orElse(null);
    }

    private Object startSwap(Req r) {
        User u = me(r);
        Booking b = current(u);
        if (b == null) throw fail(1010, "暂无可换电的预约订单");
        if (b.swapAt == null) b.swapAt = now();
        return o("bookOrderNo", b.no, "startTime", ts(b.swapAt));
    }

    private Object step(Req r) {
        User u = me(r);
        String no = r.str("bookOrderNo");
        long now = now(), step = stepMs();
        Booking b = no == null || no.isBlank() ? current(u)
                : bookings.stream().filter(x -> x.no.equals(no) && x.userId.equals(u.id)).findFirst().orElseThrow(() -> fail(1010, "预约订单不存在"));
        if (b == null) // a swap that just finished is still shown for a minute
            b = bookings.stream().filter(x -> x.userId.equals(u.id) && x.swapAt != null && now - x.swapAt < 3 * step + 60_000)
                    .reduce((x, y) -> y).orElse(null);
        JSONObject v = o("code", 203, "msg", "暂无待换电的预约", "plateNumber", u.plate, "vin", null, "orderSn", null,
                "bookOrderNo", null, "finish", false, "isFirst", false, "doorStatus", 0, "steps", new ArrayList<>());
        if (b == null) return v;
        if (b.arrivedAt == null) b.arrivedAt = b.swapAt != null ? b.swapAt : now;
        List<JSONObject> steps = new ArrayList<>();
        steps.add(o("cs", 1, "csStr", "车辆已到站", "bt", ts(b.arrivedAt)));
        v.put("bookOrderNo", b.no);
        v.put("plateNumber", b.plate);
        if (b.swapAt == null) {
            if (!"booked".equals(b.status)) {
                v.put("msg", "该预约已" + ("cancel".equals(b.status) ? "取消" : "失效"));
                return v;
            }
            v.put("code", 200);
            v.put("msg", "车辆已到站，请确认开始换电");
        } else {
            String[] names = {"开始换电", "取下亏电电池", "装上满电电池", "换电完成"};
            for (int i = 0; i < names.length; i++)
                if (b.swapAt + i * step <= now) steps.add(o("cs", 10 + i, "csStr", names[i], "bt", ts(b.swapAt + i * step)));
            if (now - b.swapAt < 3 * step) {
                v.put("code", 204);
                v.put("msg", "换电中，请勿移动车辆");
            } else {
                if (b.orderSn == null) finishSwap(b);
                long mine = orders.stream().filter(x -> x.getString("userId").equals(u.id)).count();
                v.putAll(o("code", 205, "msg", "换电完成，祝您一路顺风", "orderSn", b.orderSn, "finish", true, "isFirst", mine == 1));
            }
        }
        v.put("steps", steps);
        return v;
    }

    /** Adds money to (recharge) or takes it from (change) one account, with its statement. */
    private void post(User u, String acct, String code, String name, String payType, double amount, String orderNo, String note) {
        boolean in = "recharge".equals(payType);
        u.bal.put(acct, r2(u.bal.get(acct) + (in ? amount : -amount)));
        if (!in) u.pay.put(acct, r2(u.pay.get(acct) + amount));
        double sum = r2(u.bal.values().stream().mapToDouble(Double::doubleValue).sum());
        u.statements.add(0, o("id", ++seq, "accountType", acct, "itemCode", code, "businessType", name, "payType", payType,
                "transactionAmount", amount, "transactionTime", ts(now()), "orderNo", orderNo, "note", note,
                "accountBalance", u.bal.get(acct), "sumAccountBalance", sum));
    }

    private boolean charge(User u, String acct, double amount, String osn, String code, String name) {
        if (amount <= 0 || u.bal.get(acct) + 1e-9 < amount) return false;
        post(u, acct, code, name, "change", amount, osn, "换电订单扣费");
        return true;
    }

    private void finishSwap(Booking b) {
        User u = users.get(b.userId);
        JSONObject st = station(b.stationNo);
        int before = 12 + rnd.nextInt(20), after = 95 + rnd.nextInt(6);
        double elect = r2(b.qty * st.getDoubleValue("batteryKwh") * (after - before) / 100.0);
        double em = r2(elect * st.getDoubleValue("electPrice")), sm = r2(elect * st.getDoubleValue("servicePrice"));
        double cm = r2(elect * st.getDoubleValue("compositePrice"));
        boolean comp = "comp".equals(st.getString("chargeType"));
        String osn = next("O");
        int ep = 0, sp = 0;
        double paid = 0, money = comp ? cm : r2(em + sm);
        if (comp) {
            if (charge(u, "composite", cm, osn, "discount_composite", "综合换电费用")) {
                ep = sp = 1;
                paid = cm;
            }
        } else {
            if (charge(u, "charge", em, osn, "base_ele_fee", "基础电费")) {
                ep = 1;
                paid += em;
            }
            if (charge(u, "fee", sm, osn, "change_ele_fee", "服务费")) {
                sp = 1;
                paid += sm;
            }
        }
        String status = paid >= money - 1e-9 ? "1" : paid > 0 ? "2" : "0";
        String when = ts(b.swapAt + 3 * stepMs());
        orders.add(0, o("osn", osn, "orderSn", osn, "userId", u.id, "bookOrderNo", b.no, "stationNo", b.stationNo,
                "stationName", st.getString("stationName"), "plateNumber", b.plate, "driver", b.driver, "st", when, "pitStopTime", when,
                "numberBeforeSwap", before, "numberAfterSwap", after, "batteryQuantity", b.qty, "elect", elect, "electMoney", em,
                "serviceMoney", sm, "compositeMoney", cm, "money", money, "chargeType", st.getString("chargeType"),
                "electMoneyPay", ep, "serviceMoneyPay", sp, "paymentStatus", status, "actualPayment", r2(paid), "settlementAmount", money,
                "payTime", "0".equals(status) ? null : when, "hasEvaluated", "去评价", "score", 0, "evaluation", null));
        b.status = "completed";
        b.orderSn = osn;
        message(u, "换电完成", "您在" + st.getString("stationName") + "的换电已完成，订单" + osn + "金额" + money + "元。", "1");
    }

    private JSONObject order(User u, String osn) {
        return orders.stream().filter(x -> x.getString("userId").equals(u.id) && x.getString("osn").equals(osn)).findFirst()
                .orElseThrow(() -> fail(1010, "订单不存在"));
    }

    private List<JSONObject> myOrders(Req r, User u) {
        String station = r.str("stationName"), plate = r.str("plateNumber"), ps = r.str("paymentStatus");
        String from = r.str("start"), to = r.str("end");
        Predicate<JSONObject> keep = x -> x.getString("userId").equals(u.id)
                && (station == null || station.isBlank() || x.getString("stationName").contains(station))
                && (plate == null || plate.isBlank() || plate.equalsIgnoreCase(x.getString("plateNumber")))
                && (ps == null || ps.isBlank() || ps.equals(x.getString("paymentStatus")))
                && (from == null || from.isBlank() || x.getString("st").compareTo(from) >= 0)
                && (to == null || to.isBlank() || x.getString("st").compareTo(to) <= 0);
        return orders.stream().filter(keep).toList();
    }

    private Object orderSum(Req r) {
        List<JSONObject> list = myOrders(r, me(r));
        double money = 0, elect = 0, unpaid = 0;
        for (JSONObject x : list) {
            money += x.getDoubleValue("money");
            elect += x.getDoubleValue("elect");
            unpaid += x.getDoubleValue("money") - x.getDoubleValue("actualPayment");
        }
        return o("count", list.size(), "money", r2(money), "elect", r2(elect), "orderNumber", list.size(), "unPayAmount", r2(unpaid));
    }

    private Object appraise(Req r) {
        User u = me(r);
        JSONObject x = order(u, need(r, "exchangeOrderSn", "缺少订单号"));
        int star = r.num("starLevel", 0);
        if (star < 1 || star > 5) throw fail(1004, "请为本次换电评分");
        String content = r.str("evlContent");
        if (content != null && content.length() > 500) throw fail(1004, "评价内容不能超过500字");
        if (x.get("evaluation") != null) throw fail(1016, "该订单已评价");
        x.put("evaluation", o("evaluationTime", ts(now()), "evlContent", content == null ? "" : content,
                "starLevel", star, "starMarkNames", r.str("starMarkNames"), "stationName", x.getString("stationName")));
        x.put("hasEvaluated", "已评价");
        x.put("score", star);
        return o("orderSn", x.getString("osn"));
    }

    // ---------------------------------------------------------------- wallet, coupons, messages, feedback

    private Object balance(Req r) {
        User u = me(r);
        JSONObject v = o();
        for (String a : ACCOUNTS) {
            v.put(a + "Balance", u.bal.get(a));
            v.put(a + "Pay", u.pay.get(a));
        }
        v.put("totalBalance", r2(u.bal.values().stream().mapToDouble(Double::doubleValue).sum()));
        v.put("totalPay", r2(u.pay.values().stream().mapToDouble(Double::doubleValue).sum()));
        return v;
    }

    private Object statements(Req r) {
        User u = me(r);
        String acct = r.str("accountType");
        List<String> items = r.list("itemCodes");
        String from = r.str("startDate"), to = r.str("endDate");
        List<JSONObject> list = u.statements.stream()
                .filter(x -> acct == null || acct.isBlank() || "all".equals(acct) || acct.equals(x.getString("accountType")))
                .filter(x -> items.isEmpty() || items.contains(x.getString("itemCode")))
                .filter(x -> from == null || x.getString("transactionTime").compareTo(from) >= 0)
                .filter(x -> to == null || x.getString("transactionTime").compareTo(to) <= 0).toList();
        return page(list, r);
    }

    private Object bindCard(Req r) {
        User u = me(r);
        String no = need(r, "cardNo", "请输入卡号"), pwd = need(r, "cardPassword", "请输入卡密");
        JSONObject card = seedCards.stream().filter(c -> c.getString("cardNo").equals(no) && c.getString("cardPassword").equals(pwd))
                .findFirst().orElseThrow(() -> fail(1010, "卡号或卡密错误"));
        if (users.values().stream().anyMatch(x -> x.cards.stream().anyMatch(c -> c.getString("cardNo").equals(no))))
            throw fail(1017, "该卡已被绑定");
        JSONObject mine = o("cardNo", no, "cardAmount", card.getDoubleValue("cardAmount"), "remainAmount", card.getDoubleValue("cardAmount"),
                "bindAt", now(), "status", "1", "showCrad", false);
        u.cards.add(0, mine);
        post(u, "fee", "recharge_discount", "服务费赠送", "recharge", card.getDoubleValue("cardAmount"), null, "优惠券" + no);
        return mine;
    }

    private Object messages(Req r) {
        User u = me(r);
        List<JSONObject> copy = new ArrayList<>();
        u.messages.forEach(m -> copy.add((JSONObject) m.clone()));
        JSONObject p = page(copy, r);
        for (Object x : p.getJSONArray("list")) {
            JSONObject m = (JSONObject) x;
            u.messages.stream().filter(y -> y.get("id").equals(m.get("id"))).forEach(y -> y.put("read", true));
        }
        return p;
    }

    private Object addFeedback(Req r) {
        User u = me(r);
        String text = need(r, "suggestion", "请输入反馈内容");
        if (text.length() > 500) throw fail(1004, "反馈内容不能超过500字");
        JSONObject f = o("id", String.valueOf(++seq), "stationName", need(r, "stationName", "请选择换电站"), "stationNo", r.str("stationNo"),
                "suggestion", text, "evaluateAt", String.valueOf(now()),
                "suggestType", r.str("suggestType") == null ? "建议" : r.str("suggestType"), "bookOrderNo", r.str("bookOrderNo"),
                "inRecordOrderNo", r.str("inRecordOrderNo"), "contactInfo", r.str("contactInfo"));
        u.feedback.add(0, f);
        return f;
    }

    // ---------------------------------------------------------------- agreements, versions, articles

    private Object version(Req r) {
        String given = r.header("X-App-Version");
        if (given == null) given = r.str("verNo") != null ? r.str("verNo") : r.str("version");
        String latest = System.getProperty("bsm.latestVersion", settings.getString("latestVersion"));
        boolean newer = latest != null && (given == null || compare(latest, given) > 0);
        String ver = newer ? latest : given;
        return o("verNo", ver, "verContent", newer ? "修复已知问题，提升换电预约体验。" : "当前已是最新版本", "verDate", LocalDate.now().toString(),
                "verSize", 0.01, "verUrl", "/api/app/download/bsm-" + ver + ".apk", "verDownloadUrl", "/api/app/download/bsm-" + ver + ".apk",
                "forceUpdate", newer ? Integer.getInteger("bsm.forceUpdate", settings.getIntValue("forceUpdate")) : 0, "windowAlert", newer ? 1 : 0);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0,
                    i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private Object agreement(String key) {
        JSONObject a = agreements.getJSONObject(key);
        return o("id", a.getIntValue("id"), "title", a.getString("title"), "content", a.getString("content"));
    }

    private Object articleList(Req r) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = articles.size() - 1; i >= 0; i--) {
            JSONObject a = articles.get(i);
            list.add(o("id", i + 1, "title", a.getString("title"), "updatedAt", a.getString("updatedAt"),
                    "thumbUrl", null, "url", r.base() + "/api/article/page/" + (i + 1)));
        }
        return page(list, r);
    }

    private Object articlePage(Req r) {
        JSONObject a = articles.stream().filter(x -> String.valueOf(articles.indexOf(x) + 1).equals(r.tail)).findFirst()
                .orElseThrow(() -> new Server.ApiError(404, 404, "文章不存在"));
        String html = "<html><head><meta charset=\"utf-8\"></head><body><h3>" + a.getString("title") + "</h3><p>"
                + a.getString("updatedAt") + "</p><p>" + a.getString("body") + "</p></body></html>";
        return new Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- routes

    void register(Server s) {
        s.route("GET", "/api/mobile/identityCode", true, this::sendCode);
        s.route("POST", "/api/mobile/register", true, this::register);
        s.route("POST", "/api/mobile/forgetPassword", true, this::forget);
        s.route("POST", "/api/mobile/setPassword", true, this::setPassword);
        s.route("POST", "/api/mobile/login", true, this::login);
        s.route("GET", "/api/agreement/version", true, r -> o("appPrivacy", agreements.getJSONObject("privacy").getIntValue("id"),
                "appUserServe", agreements.getJSONObject("userServe").getIntValue("id")));
        s.route("GET", "/api/agreement/privacy", true, r -> agreement("privacy"));
        s.route("GET", "/api/agreement/userServe", true, r -> agreement("userServe"));
        s.route("GET", "/api/app/version", true, this::version);
        s.route("GET", "/api/app/download/*", true, r -> new Raw("application/vnd.android.package-archive",
                ("PK\u0003\u0004 backend stand-in package " + r.tail).getBytes(StandardCharsets.ISO_8859_1)));
        s.route("GET", "/api/article/app", false, this::articleList);
        s.route("GET", "/api/article/page/*", true, this::articlePage);

        s.route("GET", "/api/user/app/info", false, r -> userInfo(me(r)));
        s.route("POST", "/api/user/updateNickname", false, this::nickname);
        s.route("POST", "/api/user/switchFleet", false, this::switchFleet);
        s.route("POST", "/api/user/logOff", false, this::logOff);
        s.route("POST", "/api/user/plateNumber", false, this::myPlate);
        s.route("POST", "/api/user/bindPlateNumber", true, this::bindPlate);
        s.route("POST", "/api/user/unbindPlateNumber", true, this::unbindPlate);

        s.route("GET", "/api/bookPanel/periodAndBlocks4App", false, this::periodPanel);
        s.route("GET", "/api/book/checkBooking", false, this::checkBooking);
        s.route("POST", "/api/book/", false, this::book);
        s.route("POST", "/api/book/cancel/*", false, this::cancel);
        s.route("GET", "/api/book/note", false, this::appointments);
        s.route("GET", "/api/book/aroundStation", false, this::around);
        s.route("GET", "/api/book/station/*", false, r -> stationView(station(r.tail), me(r),
                time(r.str("startTime"), now()), true));
        s.route("GET", "/api/powerStation/all", false, this::allStations);
        s.route("GET", "/api/searchHistory/record", false, this::history);
        s.route("DELETE", "/api/searchHistory/delete", false, r -> {
            me(r).history.clear();
            return true;
        });

        s.route("GET", "/api/vehicle/startBatterySwap", false, this::startSwap);
        s.route("GET", "/api/vehicle/enterStep", false, this::step);
        s.route("GET", "/api/book/orders", false, r -> page(myOrders(r, me(r)), r));
        s.route("GET", "/api/book/orderSum", false, this::orderSum);
        s.route("GET", "/api/book/order", false, r -> order(me(r), need(r, "orderSn", "缺少订单号")));
        s.route("GET", "/api/brpStarMarkConfig/queryAll", false, r -> {
            JSONObject v = o();
            for (int i = 1; i <= 5; i++) v.put("level" + i, starMarks.getJSONArray(String.valueOf(i)));
            return v;
        });
        s.route("GET", "/api/brpOrderEvaluate/hasEvaluated", false,
                r -> o("hasEvaluated", order(me(r), need(r, "orderSn", "缺少订单号")).get("evaluation") != null));
        s.route("POST", "/api/brpOrderEvaluate/appraise", false, this::appraise);
        s.route("GET", "/api/brpOrderEvaluate/detail", false, r -> {
            Object e = order(me(r), need(r, "orderSn", "缺少订单号")).get("evaluation");
            if (e == null) throw fail(1010, "该订单尚未评价");
            return e;
        });

        s.route("GET", "/api/book/findMessage", false, this::messages);
        s.route("GET", "/api/book/unreadMessage", false, r -> me(r).messages.stream().anyMatch(m -> !m.getBooleanValue("read")));
        s.route("GET", "/api/mobile/queryCustomerSuggestions", false, r -> me(r).feedback);
        s.route("POST", "/api/mobile/insertCustomerSuggestions", false, this::addFeedback);
        s.route("GET", "/api/discountCard/list", false, r -> o("list", me(r).cards));
        s.route("POST", "/api/discountCard/bind", false, this::bindCard);
        s.route("GET", "/api/wallet/balance", false, this::balance);
        s.route("GET", "/api/wallet/statement", false, this::statements);
        s.route("GET", "/api/im/info", false, r -> {
            User u = me(r);
            return o("userid", u.id, "name", u.nickname, "sessionid", UUID.randomUUID().toString(), "appid", settings.getString("appId"));
        });
    }
}
