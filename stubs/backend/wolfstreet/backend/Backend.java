// Stand-in for the app's backend server (its JSON-over-POST API): keeps members, sessions, rooms, posts, gifts, red
// packets and balances in memory, serves uploaded and generated images by GET, and sends the chat-room system messages
// through the RongCloud stand-in.
package wolfstreet.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.TextMessage;

/**
 * Binds an HttpServer to the loopback address, answers GET only for stored or generated images
 * under /img/, and passes each POST body as JSON to run. The run method lowercases the path, looks
 * up the route table filled by routes(), and resolves the Token through sessions to a member. It
 * rejects the call unless the route is public or the member is found, and it runs each handler
 * under the object's lock against the shared in-memory maps. Chat-room messages queued in the
 * outbox are delivered only after the reply is written (HTTP), or after the handler returns when
 * call() runs a route in-process.
 */
public class Backend {

    static final String SYSTEM_SENDER = "999999999";
    private static final String[] OPEN_IDS = {"QQ", "Weixin", "Weibo", "Alipay"};
    private static final String[] PUSH_KEYS = {"RemindVoice", "CommentNotice", "FollowMe", "MessageAlert",
            "PrivateLetterAlert", "OpenPlayAlert", "NoFollowAlert", "DontDisturb"};
    private static final String[] COLOURS = {"e57373", "64b5f6", "81c784", "ffb74d", "9575cd", "4db6ac", "f06292"};

    static class Member {
        String MemberCode, Mobile, Pwd, Nickname, Sex = "1", Birthday = "", Constellation = "",
                Country = "中国", Province = "", City = "", Signature = "", HeadImage, Occupation = "", RealName = "",
                AuthType = "", CreateTime, Price = "";
        int Rank = 1, RankValue, LinkCount;
        double WolfDou, WolfCoins, SupportDou, SupportCoins;
        boolean IsAuth, IsGeren, IsJigou, IsZhiye, IsWeibo;
        Map<String, String> OpenID = new HashMap<>();
        Map<String, String> Push = new HashMap<>();
    }

    static class Room {
        String RoomCode, MemberCode, RoomTitle = "", SecretType = "none", Password = "", TicketPrice = "0",
                LevelLimit = "0", City = "", RoomStatus = "1", RoomImageUrl, CreateTime;
        List<String> TopicIds = new ArrayList<>();
        boolean Saved;
        int ClickLikeNum;
        transient Set<String> online = new LinkedHashSet<>();
        transient Set<String> gag = new HashSet<>(), block = new HashSet<>(), paid = new HashSet<>(), viewers = new HashSet<>();
        transient int newFollows;
        transient double coinsEarned;
        transient long startMs = System.currentTimeMillis(), endMs;

        boolean live() {
            return "1".equals(RoomStatus);
        }

        /** Those watching now while live, else everyone who watched. */
        int viewerCount() {
            return live() ? online.size() : viewers.size();
        }
    }

    static class Talk {
        String TalkID, MemberCode, DataType = "image", ImageUrl = "", Contents = "", Position = "", RoomCode = "", CreateTime;
        int ReadNumber, ClickLikeNum;
    }

    static class Gift {
        String GiftsNo, GiftsName, ImageUrl, GiftsJson = "", Type = "0", High = "0", Width = "0";
        int GiftsDou;
    }

    static class Packet {
        String code, message;
        long expires;
        List<Double> shares = new ArrayList<>();
        Map<String, Double> grabs = new LinkedHashMap<>();
    }

    static class Code {
        String code;
        long expires;
    }

    /** A reply or a row: keeps insertion order, turns null values into "". */
    static class Reply extends LinkedHashMap<String, Object> {
        Reply p(String k, Object v) {
            put(k, v == null ? "" : v);
            return this;
        }
    }

    /** A request body with case-insensitive keys. */
    static class Req {
        final TreeMap<String, JsonElement> m = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Req(JsonObject o) {
            for (Map.Entry<String, JsonElement> e : o.entrySet()) m.put(e.getKey(), e.getValue());
        }

        String s(String k) {
            JsonElement e = m.get(k);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** The value, or def when missing or blank. */
        String s(String k, String def) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? def : v.trim();
        }

        boolean b(String k) {
            return "true".equalsIgnoreCase(s(k));
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (RuntimeException e) {
                return def;
            }
        }

        JsonArray a(String k) {
            JsonElement e = m.get(k);
            return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        }
    }

    interface Handler {
        Reply run(Req r, Member me);
    }

    private final Gson gson = new Gson();
    private final Gson plain = new GsonBuilder().disableHtmlEscaping().create();
    private final Random rnd = new Random();
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> publicRoutes = new HashSet<>();
    private HttpServer server;
    private ExecutorService pool;
    private String base;

    private final Map<String, Member> members = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, String[]> relations = new LinkedHashMap<>(); // "from>to" -> {kind, time}
    private final Map<String, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Set<String>> fieldControls = new HashMap<>(); // anchor -> managers
    private final List<Talk> talks = new ArrayList<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final List<JsonObject> videos = new ArrayList<>(), banners = new ArrayList<>();
    private final Map<String, String[]> topics = new LinkedHashMap<>(); // id -> {name, category}
    private final List<String[]> giftRecords = new ArrayList<>(); // {from, to, room, giftNo, giftName, dou, time}
    private final Map<String, double[]> viewStats = new HashMap<>(); // "viewer>anchor" -> {shares, seconds}
    private final Map<String, Packet> packets = new HashMap<>();
    private final Map<String, String> securities = new LinkedHashMap<>(); // no -> name
    private final Map<String, Map<String, String>> holdings = new HashMap<>(); // member -> no -> time
    private final List<String[]> payLog = new ArrayList<>(); // {member, time, amount, status}
    private final List<String[]> conversionLog = new ArrayList<>(); // {member, time, coins, dou}
    private final List<Map<String, Object>> feedback = new ArrayList<>(), reports = new ArrayList<>(), authApplications = new ArrayList<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Runnable> outbox = new ArrayList<>();
    private int nextMember = 10000100, nextRoom = 20000100, nextTalk = 30000100, nextPacket = 50000100, nextImage = 1;

    // ------------------------------------------------------------------ lifecycle and test helpers

    public static Backend start(int port) throws IOException {
        Backend b = new Backend();
        b.load();
        b.routes();
        b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        b.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.pool);
        b.server.createContext("/", b::handle);
        b.server.start();
        b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
        return b;
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last verify code made for this phone, or null. */
    public synchronized String lastCode(String phone) {
        Code c = codes.get(phone);
        return c == null ? null : c.code;
    }

    /** Logs in as the member with this mobile and returns the new Token, or null on bad credentials. */
    public String login(String mobile, String plainPwd) {
        Map<String, Object> body = new HashMap<>();
        body.put("UserName", mobile);
        body.put("LoginPwd", md5(plainPwd));
        Object token = call("Member/Login", body).get("Token");
        return token == null || "".equals(token) ? null : token.toString();
    }

    /** Runs an endpoint in-process, exactly as a POST of this body would, and returns the reply. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> call(String path, Map<String, ?> body) {
        List<Runnable> out = new ArrayList<>();
        Reply rep = run(path, gson.toJsonTree(body).getAsJsonObject(), out);
        for (Runnable r : out) r.run();
        return gson.fromJson(gson.toJson(rep), Map.class);
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI(); // "//Live/..." parses as an authority, so take the raw text
            String path = uri.getScheme() == null ? uri.toString().replaceAll("[?#].*$", "") : uri.getPath();
            if ("GET".equalsIgnoreCase(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            JsonElement body;
            try {
                body = new JsonParser().parse(readText(ex.getRequestBody()));
            } catch (RuntimeException e) {
                body = null;
            }
            List<Runnable> out = new ArrayList<>();
            Reply rep = body != null && body.isJsonObject() ? run(path, body.getAsJsonObject(), out) : err("40001", "请求格式错误");
            send(ex, "application/json; charset=UTF-8", gson.toJson(rep).getBytes(StandardCharsets.UTF_8));
            for (Runnable r : out) r.run();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    private Reply run(String path, JsonObject body, List<Runnable> out) {
        synchronized (this) {
            try {
                String p = path.replaceAll("^/+", "").toLowerCase(Locale.ROOT);
                Handler h = routes.get(p);
                if (h == null) return err("40004", "接口不存在: " + path);
                Req r = new Req(body);
                Member me = members.get(sessions.get(r.s("Token")));
                if (me == null && !publicRoutes.contains(p)) return err("40003", "请先登录");
                return h.run(r, me);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return err("50000", "服务器错误: " + e);
            } finally {
                out.addAll(outbox);
                outbox.clear();
            }
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        if (path.startsWith("/img/")) {
            String name = path.substring(5);
            byte[] data;
            synchronized (this) {
                data = images.get(name);
                if (data == null && name.matches("c_[0-9a-f]{6}\\.png")) {
                    data = png(Integer.parseInt(name.substring(2, 8), 16));
                    images.put(name, data);
                }
            }
            if (data == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            send(ex, data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "image/png" : "image/jpeg", data);
        } else {
            ex.sendResponseHeaders(404, -1);
        }
    }

    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data);
        }
    }

    /** Sends a RongCloud chat-room system message (sender 999999999) once the current request is answered. */
    void systemMessage(final String roomCode, String keyword, Map<String, ?> extra) {
        final TextMessage t = TextMessage.obtain(keyword);
        t.setExtra(plain.toJson(extra));
        outbox.add(() -> {
            try {
                RongIMClient.deliver(Conversation.ConversationType.CHATROOM, roomCode, SYSTEM_SENDER, t);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    // ------------------------------------------------------------------ seed data

    private void load() throws IOException {
        JsonObject d = new JsonParser().parse(readData()).getAsJsonObject();
        for (Member m : gson.fromJson(d.get("members"), Member[].class)) members.put(m.MemberCode, m);
        for (JsonElement e : d.getAsJsonArray("topics")) {
            JsonArray a = e.getAsJsonArray();
            topics.put(a.get(0).getAsString(), new String[]{a.get(1).getAsString(), a.get(2).getAsString()});
        }
        for (Room r : gson.fromJson(d.get("rooms"), Room[].class)) rooms.put(r.RoomCode, r);
        talks.addAll(Arrays.asList(gson.fromJson(d.get("talks"), Talk[].class)));
        gifts.addAll(Arrays.asList(gson.fromJson(d.get("gifts"), Gift[].class)));
        for (JsonElement e : d.getAsJsonArray("videos")) videos.add(e.getAsJsonObject());
        for (JsonElement e : d.getAsJsonArray("banners")) banners.add(e.getAsJsonObject());
        for (String[] s : rows(d, "securities")) securities.put(s[0], s[1]);
        for (String[] s : rows(d, "holdings")) holdingsOf(s[0]).put(s[1], now());
        for (String[] s : rows(d, "relations")) relate(s[0], s[1], s[2]);
        for (String[] s : rows(d, "fieldControls")) controlsOf(s[0]).add(s[1]);
        payLog.addAll(rows(d, "payLog"));
    }

    private List<String[]> rows(JsonObject d, String key) {
        return Arrays.asList(gson.fromJson(d.get(key), String[][].class));
    }

    private static String readData() throws IOException {
        InputStream in = Backend.class.getResourceAsStream("data.json");
        if (in == null) throw new FileNotFoundException("wolfstreet/backend/data.json");
        try (InputStream is = in) {
            return readText(is);
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }

    // ------------------------------------------------------------------ helpers

    private static Reply ok(String explain) {
        return new Reply().p("Status", "0").p("Explain", explain);
    }

    private static Reply ok() {
        return ok("成功");
    }

    private static Reply err(String status, String explain) {
        return new Reply().p("Status", status).p("Explain", explain);
    }

    private String now() {
        return timeFormat.format(new Date());
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String fmt(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    private static double num(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String digits(String s, String def) {
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        return d.isEmpty() ? def : d;
    }

    /** Absolute URL for a stored image ("img/..."), a hex colour (generated PNG) or a server path. */
    private String abs(String v) {
        if (v == null || v.isEmpty()) return "";
        if (v.matches("[0-9a-fA-F]{6}")) return base + "img/c_" + v.toLowerCase(Locale.ROOT) + ".png";
        return v.startsWith("http") ? v : base + v;
    }

    private String liveUrl(Room r) {
        return base + "live/" + r.RoomCode + ".m3u8";
    }

    private String playUrl(Room r) {
        return base + "vod/" + r.RoomCode + ".m3u8?duration=3000";
    }

    /** Decodes a Base64 upload and stores it; returns its server path, or null if it is not Base64. */
    private String upload(String b64) {
        if (b64 == null) return null;
        String s = b64.replaceAll("\\s", "");
        if (s.startsWith("data:") && s.contains(",")) s = s.substring(s.indexOf(',') + 1);
        byte[] data;
        try {
            data = Base64.getDecoder().decode(s);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (data.length == 0) return null;
        String name = "u" + nextImage++ + (data.length > 3 && data[1] == 'P' && data[2] == 'N' ? ".png" : ".jpg");
        images.put(name, data);
        return "img/" + name;
    }

    /** A 16×16 PNG of one colour. */
    static byte[] png(int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < 16; y++) {
                    z.write(0);
                    for (int x = 0; x < 16; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static int pageSize(Req r) {
        return Math.max(1, r.i("PageSize", r.i("Number", 20)));
    }

    /** Index of the first row of the requested page. */
    private static int pageStart(Req r) {
        return Math.max(0, r.i("PageNum", r.i("Page", 0))) * pageSize(r);
    }

    private static <T> List<T> page(List<T> all, Req r) {
        int from = pageStart(r);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(all.size(), from + pageSize(r))));
    }

    private static boolean lastPage(List<?> all, Req r) {
        return pageStart(r) + pageSize(r) >= all.size();
    }

    private Member byMobile(String mobile) {
        for (Member m : members.values()) if (mobile != null && mobile.equals(m.Mobile)) return m;
        return null;
    }

    private Member byOpenId(String type, String id) {
        for (Member m : members.values()) if (id != null && id.equals(m.OpenID.get(type))) return m;
        return null;
    }

    private boolean codeOk(String phone, String code) {
        Code c = codes.get(phone);
        return c != null && code != null && c.code.equals(code.trim()) && c.expires > System.currentTimeMillis();
    }

    private String kind(String from, String to) {
        String[] k = relations.get(from + ">" + to);
        return k == null ? null : k[0];
    }

    private String since(String from, String to) {
        String[] k = relations.get(from + ">" + to);
        return k == null ? "" : k[1];
    }

    private void relate(String from, String to, String kind) {
        if (kind == null) relations.remove(from + ">" + to);
        else relations.put(from + ">" + to, new String[]{kind, now()});
    }

    private boolean follows(String from, String to) {
        return "follow".equals(kind(from, to));
    }

    /** Codes of the members that relate to / from code with this kind; outgoing = code is the "from" side. */
    private List<String> related(String code, String kind, boolean outgoing) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, String[]> e : relations.entrySet()) {
            String[] ft = e.getKey().split(">");
            if (kind.equals(e.getValue()[0]) && ft[outgoing ? 0 : 1].equals(code) && members.containsKey(ft[outgoing ? 1 : 0]))
                out.add(ft[outgoing ? 1 : 0]);
        }
        Collections.reverse(out);
        return out;
    }

    /** The relation from caller to target: 1 following, 2 blacklisted, 3 neither. */
    private String tableA(Member caller, String target) {
        String k = caller == null ? null : kind(caller.MemberCode, target);
        return "follow".equals(k) ? "1" : "black".equals(k) ? "2" : "3";
    }

    /** The pair code between caller and other. */
    private String tableB(Member caller, String other) {
        if (caller == null) return "9";
        String a = kind(caller.MemberCode, other), b = kind(other, caller.MemberCode);
        int i = a == null ? 0 : a.equals("follow") ? 1 : 2, j = b == null ? 0 : b.equals("follow") ? 1 : 2;
        return new String[][]{{"9", "3", "4"}, {"1", "5", "7"}, {"2", "8", "6"}}[i][j];
    }

    private Set<String> controlsOf(String anchor) {
        return fieldControls.computeIfAbsent(anchor, k -> new LinkedHashSet<>());
    }

    private Map<String, String> holdingsOf(String member) {
        return holdings.computeIfAbsent(member, k -> new LinkedHashMap<>());
    }

    private boolean manages(Member m, Room room) {
        return m != null && room != null && (m.MemberCode.equals(room.MemberCode) || controlsOf(room.MemberCode).contains(m.MemberCode));
    }

    /** The names of the room's topics, space-separated. */
    private String topicNames(Room r) {
        StringBuilder names = new StringBuilder();
        for (String id : r.TopicIds) {
            String[] t = topics.get(id);
            if (t != null) names.append(names.length() == 0 ? "" : " ").append(t[0]);
        }
        return names.toString();
    }

    /** "fin" if any of the room's topics is a finance topic, else "ent". */
    private String categoryOf(Room r) {
        for (String id : r.TopicIds) {
            String[] t = topics.get(id);
            if (t != null && "fin".equals(t[1])) return "fin";
        }
        return "ent";
    }

    /** The live room with this code, or null when there is none or it has closed. */
    private Room liveRoom(String code) {
        Room r = rooms.get(code);
        return r != null && r.live() ? r : null;
    }

    private List<Room> liveRooms() {
        List<Room> out = new ArrayList<>();
        for (Room r : rooms.values()) if (r.live()) out.add(r);
        out.sort((a, b) -> b.online.size() - a.online.size());
        return out;
    }

    private Member owner(Room r) {
        return members.get(r.MemberCode);
    }

    private Reply session(Member m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, m.MemberCode);
        return info(m, token).p("RongCloudToken", "rc-" + token);
    }

    /** The MemberInfo shape. */
    private Reply info(Member m, String token) {
        Reply o = ok().p("Token", token).p("RongCloudToken", "").p("UserName", m.Mobile).p("MemberCode", m.MemberCode)
                .p("Nickname", m.Nickname).p("Sex", m.Sex).p("Birthday", m.Birthday).p("Rank", "" + m.Rank)
                .p("RankValue", "" + m.RankValue).p("WolfDou", fmt(m.WolfDou)).p("WolfCoins", fmt(m.WolfCoins))
                .p("YesWolfCoins", fmt(m.WolfCoins * 0.7)).p("SupportDou", fmt(m.SupportDou)).p("SupportCoins", fmt(m.SupportCoins))
                .p("IsAuth", m.IsAuth).p("AuthType", m.AuthType).p("Occupation", m.Occupation).p("RealName", m.RealName)
                .p("Mobile", m.Mobile).p("Constellation", m.Constellation).p("HeadImage", abs(m.HeadImage))
                .p("CreateTime", m.CreateTime).p("Signature", m.Signature)
                .p("FollowCount", "" + related(m.MemberCode, "follow", true).size())
                .p("FansCount", "" + related(m.MemberCode, "follow", false).size()).p("LinkCount", "" + m.LinkCount)
                .p("Country", m.Country).p("Province", m.Province).p("City", m.City).p("RelationshipType", "3")
                .p("IsFieldControl", "false").p("GagState", "0");
        for (String k : OPEN_IDS) o.p("IsBind" + k, m.OpenID.containsKey(k));
        return o.p("IsBindMobile", m.Mobile != null && !m.Mobile.isEmpty());
    }

    private Reply memberRow(Member m) {
        return new Reply().p("MemberCode", m.MemberCode).p("Nickname", m.Nickname).p("Signature", m.Signature)
                .p("HeadImage", abs(m.HeadImage)).p("MemberRank", "" + m.Rank).p("AuthType", m.AuthType);
    }

    private List<Reply> onlineRows(Room r) {
        List<Reply> out = new ArrayList<>();
        for (String code : r.online) out.add(memberRow(members.get(code)));
        return out;
    }

    /** The RoomRow shape (also the OthersLiveRoomList row). */
    private Reply roomRow(Room r, Member caller) {
        Member o = owner(r);
        String viewers = "" + r.viewerCount();
        return new Reply().p("RoomCode", r.RoomCode).p("MemberCode", r.MemberCode).p("Nickname", o.Nickname)
                .p("HeadImage", abs(o.HeadImage)).p("RoomImageUrl", abs(r.RoomImageUrl)).p("RoomTitle", r.RoomTitle)
                .p("Topics", topicNames(r)).p("City", r.City).p("MemberNum", viewers).p("ClickNum", viewers)
                .p("WatchLiveUrl", r.live() ? liveUrl(r) : playUrl(r)).p("SecretType", r.SecretType).p("Password", r.Password)
                .p("TicketPrice", r.TicketPrice).p("LevelLimit", r.LevelLimit).p("RoomStatus", r.RoomStatus)
                .p("ConcernStatus", tableB(caller, r.MemberCode)).p("ClickLikeNum", "" + r.ClickLikeNum)
                .p("PlayBackUrl", playUrl(r)).p("CreateTime", r.CreateTime).p("LiveMemberRank", "" + o.Rank)
                .p("LiveMemberAuthType", o.AuthType).p("LiveMemberNickName", o.Nickname);
    }

    private Reply roomList(List<Room> list, Req r, Member me) {
        List<Reply> rows = new ArrayList<>();
        for (Room room : page(list, r)) rows.add(roomRow(room, me));
        return ok().p("DataList", rows);
    }

    private Reply talkRow(Talk t, boolean author) {
        Room room = rooms.get(t.RoomCode);
        Reply o = new Reply().p("TalkID", t.TalkID).p("DataType", t.DataType).p("ImageUrl", abs(t.ImageUrl))
                .p("Contents", t.Contents).p("Position", t.Position).p("ReadNumber", "" + t.ReadNumber)
                .p("ClickLikeNum", "" + (room != null ? room.ClickLikeNum : t.ClickLikeNum))
                .p("PlayBackUrl", room != null ? playUrl(room) : "").p("CreateTime", t.CreateTime);
        Member m = members.get(t.MemberCode);
        if (author) o.p("HeadImage", abs(m.HeadImage)).p("Nickname", m.Nickname).p("MemberCode", m.MemberCode);
        return o;
    }

    private Reply talkList(List<String> authors, Req r, boolean author) {
        List<Talk> all = new ArrayList<>();
        for (int i = talks.size() - 1; i >= 0; i--) if (authors.contains(talks.get(i).MemberCode)) all.add(talks.get(i));
        List<Reply> rows = new ArrayList<>();
        for (Talk t : page(all, r)) rows.add(talkRow(t, author));
        return ok().p("MaxID", "0").p("LastPage", "" + lastPage(all, r)).p("DataList", rows);
    }

    private Talk talk(String id) {
        for (Talk t : talks) if (t.TalkID.equals(id)) return t;
        return null;
    }

    private Reply follow(Member me, String target, Room room) {
        if (target == null || !members.containsKey(target)) return err("40002", "用户不存在");
        if (target.equals(me.MemberCode)) return err("40001", "不能关注自己");
        if ("black".equals(kind(target, me.MemberCode))) return err("40005", "对方已将你拉黑");
        if (!follows(me.MemberCode, target)) {
            relate(me.MemberCode, target, "follow");
            if (room != null) room.newFollows++;
        }
        return ok("关注成功");
    }

    // ------------------------------------------------------------------ routes

    private void route(String path, boolean isPublic, Handler h) {
        String p = path.toLowerCase(Locale.ROOT);
        routes.put(p, h);
        if (isPublic) publicRoutes.add(p);
    }

    private void routes() {
        // A. Member / login
        route("Member/GetVerifyCode", true, (r, me) -> {
            String phone = r.s("Account", "");
            if (!phone.matches("\\+?[0-9]{5,20}")) return err("40001", "请输入正确的手机号");
            if (r.b("IsCheck") && byMobile(phone) == null) return err("40002", "该手机号未注册");
            Code c = new Code();
            c.code = String.format("%06d", rnd.nextInt(1000000));
            c.expires = System.currentTimeMillis() + 10 * 60 * 1000;
            codes.put(phone, c);
            System.out.println("[backend] verify code for " + phone + ": " + c.code);
            return ok("验证码：" + c.code);
        });
        route("Member/CheckVerifyCode", true, (r, me) ->
                codeOk(r.s("Account", ""), r.s("VerifyCode")) ? ok("验证成功") : err("40009", "验证码错误或已过期"));
        route("Member/Register", true, (r, me) -> {
            String mobile = r.s("Mobile", ""), pwd = r.s("LoginPwd", null);
            Member m = mobile.isEmpty() ? null : byMobile(mobile);
            if (m != null) {
                if (pwd == null && bindOpenIds(m, r) > 0) return session(m);
                return err("40007", "该手机号已注册");
            }
            if (mobile.isEmpty() && bindOpenIds(new Member(), r) == 0) return err("40001", "请填写手机号");
            m = new Member();
            m.MemberCode = "" + nextMember++;
            m.Mobile = mobile;
            m.Pwd = pwd == null ? null : pwd.toLowerCase(Locale.ROOT);
            m.Nickname = r.s("Nickname", "沃夫" + m.MemberCode);
            m.Sex = r.s("Sex", "1");
            m.HeadImage = r.s("HeadImage", null) == null ? COLOURS[nextMember % COLOURS.length] : upload(r.s("HeadImage"));
            if (m.HeadImage == null) return err("40001", "头像格式错误");
            m.CreateTime = now();
            bindOpenIds(m, r);
            members.put(m.MemberCode, m);
            return session(m);
        });
        route("Member/Login", true, (r, me) -> {
            String user = r.s("UserName", ""), pwd = r.s("LoginPwd", "");
            for (Member m : members.values())
                if ((user.equals(m.Mobile) || user.equals(m.Nickname)) && m.Pwd != null && m.Pwd.equalsIgnoreCase(pwd)) return session(m);
            return err("40006", "用户名或密码错误");
        });
        route("Member/ExistsThirdPartyOpenID", true, (r, me) ->
                byOpenId(openIdType(r.s("LoginType")), r.s("OpenID", null)) == null ? ok("未绑定") : err("40008", "已绑定"));
        route("Member/LoginThirdParty", true, (r, me) -> {
            if (r.s("LoginType", null) != null) {
                Member m = byOpenId(openIdType(r.s("LoginType")), r.s("OpenID", null));
                return m == null ? err("40002", "该账号未绑定") : session(m);
            }
            if (me == null) return err("40003", "请先登录");
            return bindOpenIds(me, r) > 0 ? ok("绑定成功") : err("40001", "缺少OpenID");
        });
        route("Member/RemoveThirdPartyOpenID", false, (r, me) -> {
            for (String k : OPEN_IDS) if (r.s(k + "OpenID") != null) me.OpenID.remove(k);
            return ok("解绑成功");
        });
        route("Member/RecoverPwd", true, (r, me) -> {
            Member m = byMobile(r.s("Account", ""));
            if (m == null) return err("40002", "该手机号未注册");
            if (!codeOk(m.Mobile, r.s("VerifyCode"))) return err("40009", "验证码错误或已过期");
            if (r.s("NewPwd", null) == null) return err("40001", "请输入新密码");
            m.Pwd = r.s("NewPwd").toLowerCase(Locale.ROOT);
            return ok("密码已重置");
        });
        route("Member/UpdateLoginPwd", false, (r, me) -> {
            if (me.Pwd == null || !me.Pwd.equalsIgnoreCase(r.s("OldPwd", ""))) return err("40006", "原密码错误");
            if (r.s("LoginPwd", null) == null) return err("40001", "请输入新密码");
            me.Pwd = r.s("LoginPwd").toLowerCase(Locale.ROOT);
            return ok("密码已修改");
        });
        route("Member/UpdateMobile", false, (r, me) -> {
            String mobile = r.s("NewMobile", "");
            if (me.Pwd == null || !me.Pwd.equalsIgnoreCase(r.s("LoginPwd", ""))) return err("40006", "密码错误");
            if (!codeOk(mobile, r.s("VerifyCode"))) return err("40009", "验证码错误或已过期");
            if (byMobile(mobile) != null) return err("40007", "该手机号已注册");
            me.Mobile = mobile;
            return ok("手机号已更换");
        });

        // B. Home lists and search
        route("Live/Room/LiveRoomList", true, (r, me) -> roomList(liveRooms(), r, me));
        route("Live/Room/LiveEntRoomList", true, (r, me) -> roomList(category(liveRooms(), "ent"), r, me));
        route("Live/Room/LiveFinRoomList", true, (r, me) -> roomList(category(liveRooms(), "fin"), r, me));
        route("Live/Room/VideoList", true, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (JsonObject v : page(videos, r)) {
                Reply o = new Reply();
                for (Map.Entry<String, JsonElement> e : v.entrySet()) o.p(e.getKey(), e.getValue().getAsString());
                String code = v.get("VideoCode").getAsString();
                rows.add(o.p("VideoUrl", base + "vod/" + code + ".m3u8?duration=3000").p("VideoImage", abs(v.get("VideoImage").getAsString()))
                        .p("RoomImageUrl", abs(v.get("RoomImageUrl").getAsString())));
            }
            return ok().p("VideoList", rows);
        });
        route("Ad/GetFocusmapList", true, (r, me) -> {
            List<JsonObject> sorted = new ArrayList<>(banners);
            sorted.sort((a, b) -> a.get("Ordering").getAsInt() - b.get("Ordering").getAsInt());
            List<Reply> rows = new ArrayList<>();
            for (JsonObject b : sorted)
                rows.add(new Reply().p("ActionType", b.get("ActionType").getAsString()).p("ActionTarget", abs(b.get("ActionTarget").getAsString()))
                        .p("ImageUrl", abs(b.get("ImageUrl").getAsString())).p("Ordering", b.get("Ordering").getAsString()));
            return ok().p("DataList", rows);
        });
        route("System/SearchMemberLiveRoom", true, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (Member m : page(search(r.s("Keywords", ""), null), r)) {
                List<Reply> list = new ArrayList<>();
                for (Room room : roomsOf(m.MemberCode))
                    list.add(new Reply().p("RoomCode", room.RoomCode).p("Status", room.live() ? "1" : "0")
                            .p("PlayBackUrl", playUrl(room)).p("ImageUrl", abs(room.RoomImageUrl))
                            .p("MemberNum", "" + room.viewerCount())
                            .p("Country", m.Country).p("Province", m.Province).p("City", room.City));
                rows.add(new Reply().p("MemberCode", m.MemberCode).p("Nickname", m.Nickname).p("Signature", m.Signature)
                        .p("HeadImage", abs(m.HeadImage)).p("IsToHe", me != null && follows(me.MemberCode, m.MemberCode)).p("DataList", list));
            }
            return ok().p("MemberList", rows);
        });

        // C. Concern / talks
        route("Live/Room/ConcernManLiveRoomList", true, (r, me) -> {
            List<Room> list = new ArrayList<>();
            for (Room room : liveRooms()) if (me != null && follows(me.MemberCode, room.MemberCode)) list.add(room);
            return roomList(list, r, me);
        });
        route("Live/Room/ConcernModPushLiveRoomList", true, (r, me) -> {
            List<Room> list = liveRooms();
            list.sort((a, b) -> b.ClickLikeNum - a.ClickLikeNum);
            return roomList(list, r, me);
        });
        route("Talk/GetMyFollowList", false, (r, me) -> talkList(related(me.MemberCode, "follow", true), r, true));
        route("Talk/SetTalk", false, (r, me) -> {
            String image = r.s("Image", null) == null ? "" : upload(r.s("Image"));
            if (image == null) return err("40001", "图片格式错误");
            Talk t = new Talk();
            t.TalkID = "" + nextTalk++;
            t.MemberCode = me.MemberCode;
            t.ImageUrl = image;
            t.Contents = r.s("Contents", "");
            t.Position = r.s("Position", "");
            t.CreateTime = now();
            talks.add(t);
            return ok("发布成功");
        });
        route("Talk/GetMyList", false, (r, me) ->
                talkList(Collections.singletonList(me.MemberCode), r, false).p("HeadImage", abs(me.HeadImage)).p("Nickname", me.Nickname));
        route("Talk/GetHeList", true, (r, me) -> {
            Member m = members.get(r.s("ByMemberCode", ""));
            return m == null ? err("40002", "用户不存在") : talkList(Collections.singletonList(m.MemberCode), r, true);
        });
        route("Talk/GetTalkDetail", true, (r, me) -> {
            Talk t = talk(r.s("TalkID", ""));
            if (t == null) return err("40002", "动态不存在");
            t.ReadNumber++;
            Member a = members.get(t.MemberCode);
            Room room = rooms.get(t.RoomCode);
            return ok().p("Rank", "" + a.Rank).p("RelationshipType", tableA(me, a.MemberCode)).p("HeadImage", abs(a.HeadImage))
                    .p("MemberCode", a.MemberCode).p("ImageUrl", abs(t.ImageUrl)).p("Contents", t.Contents)
                    .p("Position", t.Position).p("ReadNumber", "" + t.ReadNumber)
                    .p("ClickNumber", "" + (room != null ? room.ClickLikeNum : t.ClickLikeNum))
                    .p("MemberNum", "" + (room != null ? room.viewers.size() : 0)).p("PlayBackUrl", room != null ? playUrl(room) : "")
                    .p("WatchLiveUrl", room != null ? playUrl(room) : "").p("CreateTime", t.CreateTime);
        });
        route("Talk/RomoveTalk", false, (r, me) -> {
            Talk t = talk(r.s("TalkID", ""));
            if (t == null) return err("40002", "动态不存在");
            if (!t.MemberCode.equals(me.MemberCode)) return err("40005", "只能删除自己的动态");
            talks.remove(t);
            return ok("删除成功");
        });
        route("Live/Room/DeleteMyRecord", false, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room == null || !room.MemberCode.equals(me.MemberCode)) return err("40002", "记录不存在");
            if (room.live()) room.Saved = false;
            else rooms.remove(room.RoomCode);
            Talk t = talk(room.RoomCode);
            if (t != null) talks.remove(t);
            return ok("删除成功");
        });

        // D. Live room lifecycle
        route("Live/Room/PreCreate", false, (r, me) -> {
            JsonObject publish = new JsonObject();
            publish.addProperty("rtmp", base.replaceAll("^http://|/$", ""));
            JsonObject hosts = new JsonObject();
            hosts.add("publish", publish);
            JsonObject stream = new JsonObject();
            stream.addProperty("id", "wolfstreet." + me.MemberCode + "." + UUID.randomUUID().toString().substring(0, 8));
            stream.addProperty("hub", "wolfstreet");
            stream.add("hosts", hosts);
            return ok().p("StreamJson", stream.toString());
        });
        route("Live/Room/CreateRoom", false, (r, me) -> {
            for (Room old : rooms.values()) if (old.MemberCode.equals(me.MemberCode) && old.live()) end(old);
            Room room = new Room();
            room.RoomCode = "" + nextRoom++;
            room.MemberCode = me.MemberCode;
            room.RoomTitle = r.s("RoomTitle", me.Nickname + "的直播");
            room.SecretType = r.s("SecretType", "none");
            room.Password = r.s("Password") == null ? "" : r.s("Password");
            room.TicketPrice = digits(r.s("TicketPrice"), "0");
            room.LevelLimit = digits(r.s("LevelLimit"), "0");
            room.City = r.s("City", me.City);
            room.RoomImageUrl = me.HeadImage;
            room.CreateTime = now();
            for (JsonElement e : r.a("Topics")) room.TopicIds.add(e.getAsString());
            rooms.put(room.RoomCode, room);
            return ok("开播成功").p("RoomCode", room.RoomCode).p("MemberCode", me.MemberCode).p("Nickname", me.Nickname)
                    .p("WolfCoins", fmt(me.WolfCoins)).p("Rtmpstream", base + "push/" + room.RoomCode).p("Liveurl", liveUrl(room));
        });
        route("Live/Room/Destory", false, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room == null || !room.MemberCode.equals(me.MemberCode)) return err("40002", "直播间不存在");
            if (room.live()) end(room);
            long secs = (room.endMs - room.startMs) / 1000;
            return ok().p("MemberNum", "" + room.viewers.size()).p("WolfCoins", fmt(room.coinsEarned)).p("Concerns", "" + room.newFollows)
                    .p("ClickLikeNum", "" + room.ClickLikeNum).p("Livetime", String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60));
        });
        route("Live/Room/SaveRecord", false, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room == null || !room.MemberCode.equals(me.MemberCode)) return err("40002", "直播间不存在");
            if (room.live()) end(room);
            room.Saved = true;
            if (talk(room.RoomCode) == null) {
                Talk t = new Talk();
                t.TalkID = room.RoomCode;
                t.RoomCode = room.RoomCode;
                t.MemberCode = me.MemberCode;
                t.DataType = "video";
                t.ImageUrl = room.RoomImageUrl;
                t.Contents = room.RoomTitle;
                t.Position = room.City;
                t.CreateTime = now();
                talks.add(t);
            }
            return ok("保存成功");
        });
        route("Live/Room/GetRoomInfo", false, (r, me) -> {
            Room room = liveRoom(r.s("RoomCode", ""));
            if (room == null) return err("40002", "该直播间已经关闭~");
            Member o = owner(room);
            return ok().p("RoomCode", room.RoomCode).p("SecretType", room.SecretType).p("Password", room.Password)
                    .p("TicketPrice", room.TicketPrice).p("LevelLimit", room.LevelLimit).p("ConcernStatus", tableB(me, o.MemberCode))
                    .p("LiveMemberRank", "" + o.Rank).p("LiveMemberAuthType", o.AuthType).p("LiveMemberNickName", o.Nickname)
                    .p("HeadImage", abs(o.HeadImage)).p("IsBlockMember", room.block.contains(me.MemberCode) ? "1" : "0");
        });
        route("Live/Room/TicketIn", false, (r, me) -> {
            Room room = liveRoom(r.s("RoomCode", ""));
            if (room == null) return err("40002", "该直播间已经关闭~");
            if (room.paid.contains(me.MemberCode) || room.MemberCode.equals(me.MemberCode)) return ok();
            double price = num(room.TicketPrice);
            if (me.WolfDou < price) return err("42001", "你的余额不足~");
            me.WolfDou -= price;
            owner(room).WolfCoins += price;
            room.coinsEarned += price;
            room.paid.add(me.MemberCode);
            return ok("购票成功");
        });
        route("Live/Room/In", false, (r, me) -> {
            Room room = liveRoom(r.s("RoomCode", ""));
            if (room == null) return err("40002", "该直播间已经关闭~");
            Member o = owner(room);
            boolean own = o == me;
            if (room.block.contains(me.MemberCode)) return err("40005", "你已被踢出该直播间");
            if (!own && "black".equals(kind(o.MemberCode, me.MemberCode))) return err("40005", "您在主播黑名单中");
            if (!own && "ticket".equals(room.SecretType) && !room.paid.contains(me.MemberCode)) return err("40005", "请先购买门票");
            if (!own && "level".equals(room.SecretType) && me.Rank < num(room.LevelLimit)) return err("40005", "等级不足");
            if (!own && !room.online.contains(me.MemberCode)) {
                room.online.add(me.MemberCode);
                room.viewers.add(me.MemberCode);
                Map<String, String> x = new LinkedHashMap<>();
                x.put("HeadImage", abs(me.HeadImage));
                x.put("MemberCode", me.MemberCode);
                x.put("AuthType", me.AuthType);
                x.put("NickName", me.Nickname);
                x.put("MemberRank", "" + me.Rank);
                systemMessage(room.RoomCode, "InRoom", x);
            }
            return ok().p("RoomCode", room.RoomCode).p("RoomTitle", room.RoomTitle).p("ImageUrl", abs(room.RoomImageUrl))
                    .p("LiveUrl", liveUrl(room)).p("WatchLiveUrl", liveUrl(room)).p("SecretType", room.SecretType)
                    .p("Password", room.Password).p("TicketPrice", room.TicketPrice).p("LevelLimit", room.LevelLimit)
                    .p("IsManager", "" + manages(me, room)).p("MemberNum", "" + room.online.size()).p("WolfCoins", fmt(o.WolfCoins))
                    .p("ConcernStatus", tableB(me, o.MemberCode)).p("LiveMemberCode", o.MemberCode).p("LiveMemberNickName", o.Nickname)
                    .p("LiveMemberCity", room.City).p("LiveHeadImage", abs(o.HeadImage)).p("LiveMemberRank", "" + o.Rank)
                    .p("LiveMemberAuthType", o.AuthType).p("InMemberCode", me.MemberCode).p("NickName", me.Nickname)
                    .p("HeadImage", abs(me.HeadImage)).p("MemberRank", "" + me.Rank).p("AuthType", me.AuthType)
                    .p("MemberList", onlineRows(room));
        });
        route("Live/Room/Out", false, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room == null) return err("40002", "直播间不存在");
            room.online.remove(me.MemberCode);
            double[] s = viewStats.computeIfAbsent(me.MemberCode + ">" + room.MemberCode, k -> new double[2]);
            s[0] += r.i("ShareTimes", 0);
            s[1] += num(r.s("WatchTime", "0"));
            return ok();
        });
        route("Live/Room/GetTopics", true, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (Map.Entry<String, String[]> t : topics.entrySet()) rows.add(new Reply().p("TopicID", t.getKey()).p("TopicName", t.getValue()[0]));
            return ok().p("DataList", rows);
        });
        route("Live/Room/OthersLiveRoomList", true, (r, me) -> roomList(roomsOf(r.s("OtherMemberCode", "")), r, me));
        route("Live/Room/ClickLike", false, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room == null) return err("40002", "直播间不存在");
            room.ClickLikeNum++;
            owner(room).LinkCount++;
            systemMessage(room.RoomCode, "ClickLike", new HashMap<String, String>());
            return ok();
        });

        // E. Chat room, gifts, red packets
        route("Live/Room/GetRoomMemberList", true, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room == null) return err("40002", "直播间不存在");
            return ok().p("MemberNum", "" + room.online.size()).p("MemberList", onlineRows(room));
        });
        route("Live/Room/SetFollow", false, (r, me) -> {
            Room room = rooms.get(r.s("RoomCode", ""));
            String target = r.s("ByMemberCode", room == null ? null : room.MemberCode);
            return follow(me, target, room != null && room.MemberCode.equals(target) ? room : null);
        });
        route("Live/Room/GagAdd", false, (r, me) -> roomAdmin(r, me, "GagAdd"));
        route("Live/Room/GagRemove", false, (r, me) -> roomAdmin(r, me, "GagRemove"));
        route("Live/Room/BlockAdd", false, (r, me) -> roomAdmin(r, me, "BlockAdd"));
        route("Live/Room/GetGiftsList", false, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (Gift g : gifts)
                rows.add(new Reply().p("GiftsNo", g.GiftsNo).p("GiftsName", g.GiftsName).p("GiftsDou", "" + g.GiftsDou)
                        .p("ImageUrl", abs(g.ImageUrl)).p("Thumb", abs(g.ImageUrl)).p("GiftsJson", g.GiftsJson).p("Type", g.Type)
                        .p("High", g.High).p("Width", g.Width));
            return ok().p("WolfCoins", fmt(me.WolfDou)).p("GiftsList", rows);
        });
        route("Live/Room/SendGift", false, (r, me) -> {
            Room room = liveRoom(r.s("RoomCode", ""));
            if (room == null) return err("40002", "该直播间已经关闭~");
            Gift g = null;
            for (Gift x : gifts) if (x.GiftsNo.equals(r.s("GiftsNo"))) g = x;
            if (g == null) return err("40002", "礼物不存在");
            if (room.MemberCode.equals(me.MemberCode)) return err("40001", "不能给自己送礼物");
            if (me.WolfDou < g.GiftsDou) return err("42001", "您的账户余额不足哦~");
            Member o = owner(room);
            me.WolfDou -= g.GiftsDou;
            o.WolfCoins += g.GiftsDou;
            room.coinsEarned += g.GiftsDou;
            giftRecords.add(new String[]{me.MemberCode, o.MemberCode, room.RoomCode, g.GiftsNo, g.GiftsName, "" + g.GiftsDou, now()});
            Map<String, String> x = new LinkedHashMap<>();
            x.put("FromMemberCode", me.MemberCode);
            x.put("GiftName", g.GiftsName);
            x.put("GiftNo", g.GiftsNo);
            x.put("HeadImage", abs(me.HeadImage));
            x.put("ImageUrl", abs(g.ImageUrl));
            x.put("MemberRank", "" + me.Rank);
            x.put("NickName", me.Nickname);
            x.put("WolfDo", "" + g.GiftsDou);
            x.put("ToMemberCode", o.MemberCode);
            x.put("Type", g.Type);
            x.put("LiveWolfCoins", fmt(o.WolfCoins));
            systemMessage(room.RoomCode, "SendGift", x);
            return ok("赠送成功");
        });
        route("Redpackets/SendRedpackets", false, (r, me) -> {
            Room room = liveRoom(r.s("ByRoomCode", ""));
            if (room == null) return err("40002", "该直播间已经关闭~");
            int count = r.i("PacketCount", 0);
            double money = num(r.s("PacketMoney", "0"));
            long cents = Math.round(money * 100);
            if (count < 1 || count > 100 || cents < count) return err("40001", "红包个数或金额不正确");
            if (me.WolfDou < money) return err("42001", "您的账户余额不足哦~");
            me.WolfDou -= money;
            Packet p = new Packet();
            p.code = "" + nextPacket++;
            p.message = r.s("PacketMessage", "恭喜发财，大吉大利");
            p.expires = System.currentTimeMillis() + 24L * 3600 * 1000;
            for (int left = count; left > 1; left--) { // random split, each share at least 0.01, at most twice the mean
                long share = 1 + (long) (rnd.nextDouble() * Math.min(2 * cents / left, cents - (left - 1)));
                share = Math.min(share, cents - (left - 1));
                p.shares.add(share / 100.0);
                cents -= share;
            }
            p.shares.add(cents / 100.0);
            packets.put(p.code, p);
            Map<String, String> x = new LinkedHashMap<>();
            x.put("HeadImage", abs(me.HeadImage));
            x.put("AuthType", me.AuthType);
            x.put("MemberCode", me.MemberCode);
            x.put("PacketCode", p.code);
            x.put("PacketMessage", p.message);
            x.put("NickName", me.Nickname);
            systemMessage(room.RoomCode, "sendredpackets", x);
            return ok("发送成功").p("PacketCode", p.code);
        });
        route("Redpackets/GetRedpackets", false, (r, me) -> packet(r, me, true));
        route("Redpackets/SearchRedpackets", false, (r, me) -> packet(r, me, false));
        route("Redpackets/SendSingRedpackets", false, (r, me) -> {
            Member to = members.get(r.s("ByMemberCode", ""));
            if (to == null || to == me) return err("40002", "用户不存在");
            double money = num(r.s("PacketMoney", "0"));
            if (money <= 0) return err("40001", "金额不正确");
            if (me.WolfDou < money) return err("42001", "您的账户余额不足哦~");
            me.WolfDou -= money;
            to.WolfDou += money;
            return ok("发送成功");
        });

        // F. Personal
        route("Member/GetMemberInfo", false, (r, me) -> {
            Member m = members.get(r.s("MemberCode", me.MemberCode));
            if (m == null) return err("40002", "用户不存在");
            Reply o = info(m, r.s("Token"));
            if (m == me) o.p("RongCloudToken", "rc-" + r.s("Token"));
            else o.p("RelationshipType", tableA(me, m.MemberCode));
            Room room = rooms.get(r.s("RoomCode", ""));
            if (room != null) o.p("GagState", room.gag.contains(m.MemberCode) ? "1" : "0");
            String anchor = r.s("AnchorMemberCode", null);
            return o.p("IsFieldControl", "" + (anchor != null ? controlsOf(anchor).contains(m.MemberCode) : manages(me, room)));
        });
        route("Member/UpdateHeadImage", false, (r, me) -> {
            String img = upload(r.s("HeadImage"));
            if (img == null) return err("40001", "图片格式错误");
            me.HeadImage = img;
            return ok("头像已更新");
        });
        route("Member/UpdateNickname", false, (r, me) -> {
            if (r.s("Nickname", null) == null) return err("40001", "昵称不能为空");
            me.Nickname = r.s("Nickname", null);
            return ok("修改成功");
        });
        route("Member/UpdateSignature", false, (r, me) -> {
            me.Signature = r.s("Signature") == null ? "" : r.s("Signature");
            return ok("修改成功");
        });
        route("Member/UpdateMemberInfo", false, (r, me) -> {
            me.Sex = r.s("Sex", me.Sex);
            me.Constellation = r.s("Constellation", me.Constellation);
            me.Country = r.s("Country", me.Country);
            me.Province = r.s("Province", me.Province);
            me.City = r.s("City", me.City);
            me.Nickname = r.s("Nickname", me.Nickname);
            me.Signature = r.s("Signature", me.Signature);
            return ok("修改成功");
        });
        route("Personal/GetMyAddressBook", false, (r, me) -> {
            List<String> all = related(me.MemberCode, "follow", true);
            List<Reply> rows = new ArrayList<>();
            for (String c : page(all, r)) {
                Member m = members.get(c);
                rows.add(new Reply().p("ByMemberCode", c).p("CreateTime", since(me.MemberCode, c)).p("ToHeTime", since(c, me.MemberCode))
                        .p("Nickname", m.Nickname).p("Signature", m.Signature).p("HeadImage", abs(m.HeadImage)).p("Rank", "" + m.Rank));
            }
            return ok().p("LastPage", "" + lastPage(all, r)).p("DataList", rows);
        });
        route("Personal/SetFollow", false, (r, me) -> follow(me, r.s("ByMemberCode", null), null));
        route("Personal/DeleteFollow", false, (r, me) -> {
            String target = r.s("ByMemberCode", null);
            if (target == null) { // HttpService.ClearBlacklist: no ByMemberCode clears the whole blacklist
                for (String c : related(me.MemberCode, "black", true)) relate(me.MemberCode, c, null);
                return ok("已清空");
            }
            relate(me.MemberCode, target, null);
            return ok("已取消");
        });
        route("Personal/SetBlacklist", false, (r, me) -> {
            String target = r.s("ByMemberCode", "");
            if (!members.containsKey(target) || target.equals(me.MemberCode)) return err("40002", "用户不存在");
            relate(me.MemberCode, target, "black");
            return ok("已拉黑");
        });
        route("Personal/GetBlacklist", false, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (String c : related(me.MemberCode, "black", true)) {
                Member m = members.get(c);
                rows.add(new Reply().p("ByMemberCode", c).p("CreateTime", since(me.MemberCode, c)).p("IsToHe", follows(c, me.MemberCode))
                        .p("Nickname", m.Nickname).p("Signature", m.Signature).p("HeadImage", abs(m.HeadImage)).p("ToMeTime", since(c, me.MemberCode)));
            }
            return ok().p("DataList", rows);
        });
        route("Personal/GetFollowList", false, (r, me) -> {
            String whose = r.s("MemberCode", me.MemberCode);
            List<Reply> rows = new ArrayList<>();
            for (String c : related(whose, "follow", true)) {
                Member m = members.get(c);
                rows.add(new Reply().p("ByMemberCode", c).p("CreateTime", since(whose, c)).p("IsToHe", follows(me.MemberCode, c))
                        .p("ToMeTime", since(c, whose)).p("Nickname", m.Nickname).p("Signature", m.Signature).p("HeadImage", abs(m.HeadImage)));
            }
            return ok().p("DataList", rows);
        });
        route("Personal/GetFansList", false, (r, me) -> {
            String whose = r.s("MemberCode", me.MemberCode);
            List<String> all = related(whose, "follow", false);
            List<Reply> rows = new ArrayList<>();
            for (String c : page(all, r)) {
                Member m = members.get(c);
                rows.add(new Reply().p("MemberCode", c).p("CreateTime", since(c, whose)).p("IsToHe", follows(me.MemberCode, c))
                        .p("ToHeTime", since(whose, c)).p("Nickname", m.Nickname).p("Signature", m.Signature).p("HeadImage", abs(m.HeadImage)));
            }
            return ok().p("LastPage", "" + lastPage(all, r)).p("DataList", rows);
        });
        route("Personal/GetMemberConcern", false, (r, me) -> {
            String other = r.s("ByMemberCode", "");
            return members.containsKey(other) ? ok().p("RelationshipType", tableB(me, other)) : err("40002", "用户不存在");
        });
        route("Personal/GetFansContribute", false, (r, me) -> {
            Member whose = members.get(r.s("MemberCode", me.MemberCode));
            if (whose == null) return err("40002", "用户不存在");
            String type = r.s("Type", "0");
            Map<String, Double> totals = new HashMap<>();
            if ("0".equals(type)) {
                for (String[] g : giftRecords) if (g[1].equals(whose.MemberCode)) totals.merge(g[0], num(g[5]), Double::sum);
            } else {
                for (Map.Entry<String, double[]> e : viewStats.entrySet()) {
                    String[] va = e.getKey().split(">");
                    if (va[1].equals(whose.MemberCode)) totals.merge(va[0], "1".equals(type) ? e.getValue()[0] : e.getValue()[1] / 86400, Double::sum);
                }
            }
            List<String> fans = new ArrayList<>(totals.keySet());
            fans.sort((a, b) -> Double.compare(totals.get(b), totals.get(a)));
            List<Reply> rows = new ArrayList<>();
            for (String c : page(fans, r)) {
                Member m = members.get(c);
                rows.add(new Reply().p("MemberCode", c).p("Nickname", m.Nickname).p("RelationshipType", tableB(me, c))
                        .p("HeadImage", abs(m.HeadImage)).p("RankValue", "" + m.Rank).p("AuthType", m.AuthType).p("alldata", fmt(totals.get(c))));
            }
            return ok().p("DataList", rows);
        });
        route("Personal/MyGiftRecord", false, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            if ("1".equals(r.s("Type", "0"))) {
                for (int i = giftRecords.size() - 1; i >= 0; i--) {
                    String[] g = giftRecords.get(i);
                    if (!g[0].equals(me.MemberCode)) continue;
                    Member to = members.get(g[1]);
                    rows.add(new Reply().p("HeadImage", abs(to.HeadImage)).p("Nickname", to.Nickname).p("GiftsName", g[4]).p("CreateTime", g[6]));
                }
            } else {
                Map<String, Double> totals = new LinkedHashMap<>();
                for (int i = giftRecords.size() - 1; i >= 0; i--) {
                    String[] g = giftRecords.get(i);
                    if (g[1].equals(me.MemberCode)) totals.merge(g[0], num(g[5]), Double::sum);
                }
                for (Map.Entry<String, Double> e : totals.entrySet()) {
                    Member from = members.get(e.getKey());
                    rows.add(new Reply().p("RankValue", "" + from.Rank).p("HeadImage", abs(from.HeadImage)).p("Nickname", from.Nickname)
                            .p("AllWolfCoins", fmt(e.getValue())));
                }
            }
            return ok().p("RecordList", page(rows, r));
        });
        route("Personal/GetMyFildControl", false, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (String c : controlsOf(me.MemberCode)) {
                Member m = members.get(c);
                rows.add(new Reply().p("MemberCode", c).p("HeadImage", abs(m.HeadImage)).p("Nickname", m.Nickname).p("Rank", "" + m.Rank));
            }
            return ok().p("DataList", rows);
        });
        route("Personal/SetFieldControl", false, (r, me) -> {
            String c = r.s("ManagerCode", "");
            if (!members.containsKey(c)) return err("40002", "用户不存在");
            if (c.equals(me.MemberCode)) return err("40001", "不能设置自己为场控");
            controlsOf(me.MemberCode).add(c);
            return ok("设置成功");
        });
        route("Personal/DeleteFieldControl", false, (r, me) -> {
            controlsOf(me.MemberCode).remove(r.s("ManagerCode", ""));
            return ok("已取消");
        });
        route("Personal/SearchMember", false, (r, me) -> {
            List<Reply> rows = new ArrayList<>();
            for (Member m : search(r.s("Keywords", ""), me)) {
                rows.add(new Reply().p("MemberCode", m.MemberCode).p("HeadImage", abs(m.HeadImage)).p("Nickname", m.Nickname)
                        .p("Rank", "" + m.Rank).p("IsManagerCode", controlsOf(me.MemberCode).contains(m.MemberCode)));
            }
            return ok().p("DataList", rows);
        });

        // G. Finance
        route("Securities/GetMySecurities", false, (r, me) -> portfolio(me));
        route("Securities/GetHeSecurities", false, (r, me) -> {
            Member m = members.get(r.s("ByMemberCode", ""));
            return m == null ? err("40002", "用户不存在") : portfolio(m);
        });
        route("Securities/SetSecurities", false, (r, me) -> {
            String q = r.s("SecuritiesNoOrName", "");
            String no = null;
            for (Map.Entry<String, String> s : securities.entrySet()) if (s.getKey().equals(q) || s.getValue().equals(q)) no = s.getKey();
            if (no == null) return err("40002", "未找到该证券");
            if (holdingsOf(me.MemberCode).containsKey(no)) return err("40007", "已在组合中");
            holdingsOf(me.MemberCode).put(no, now());
            return ok("添加成功");
        });
        route("Securities/SetPrice", false, (r, me) -> {
            String price = r.s("Price", "");
            if (price.length() > 4) return err("40001", "价格不正确");
            me.Price = price;
            return ok("设置成功");
        });
        route("Securities/RomoveSecurities", false, (r, me) ->
                holdingsOf(me.MemberCode).remove(r.s("SecuritiesNo", "")) == null ? err("40002", "不在组合中") : ok("已删除"));
        route("Securities/RomoveAllSecurities", false, (r, me) -> {
            holdingsOf(me.MemberCode).clear();
            return ok("已清空");
        });
        route("Finance/GetMyPayLog", false, (r, me) -> logOf(payLog, me, r, "CreateTime", "PayAmount", "PayStatus"));
        route("Finance/GetConversionLog", false, (r, me) -> logOf(conversionLog, me, null, "CreateTime", "WolfCoins", "WolfDou"));
        route("Finance/SetWolfCoinsToWolfDou", false, (r, me) -> {
            double coins = num(r.s("WolfCoins", "0"));
            if (coins <= 0) return err("40001", "请输入兑换数量");
            if (me.WolfCoins < coins) return err("42001", "狼牙余额不足");
            double dou = Math.round(coins * 70) / 100.0;
            me.WolfCoins -= coins;
            me.WolfDou += dou;
            conversionLog.add(new String[]{me.MemberCode, now(), fmt(coins), fmt(dou)});
            return ok("兑换成功");
        });

        // H. System
        route("System/GetSystemPushSetting", false, (r, me) -> {
            Reply o = ok();
            for (String k : PUSH_KEYS) o.p(k, me.Push.containsKey(k) ? me.Push.get(k) : "" + !"DontDisturb".equals(k));
            return o;
        });
        route("System/SetSystemPushSetting", false, (r, me) -> {
            for (String k : PUSH_KEYS) if (r.s(k, null) != null) me.Push.put(k, "" + r.b(k));
            return ok("设置成功");
        });
        route("System/SetMemberFeedback", false, (r, me) -> {
            feedback.add(record(me, r, "Title", "Contents"));
            return ok("感谢您的反馈");
        });
        route("System/SetSystemReported", false, (r, me) -> {
            reports.add(record(me, r, "ByMemberCode", "Explain"));
            return ok("举报成功");
        });

        // I. Auth
        route("Auth/SetPersonalAuthFile", false, (r, me) -> auth(r, me, "personal"));
        route("Auth/SetOrgAuthFile", false, (r, me) -> auth(r, me, "org"));
        route("Auth/SetVocationalQualificationFile", false, (r, me) -> auth(r, me, "vocational"));
        route("Auth/GetAuthStautsInfo", false, (r, me) ->
                ok().p("IsJigou", me.IsJigou).p("IsGeren", me.IsGeren).p("IsWeibo", me.IsWeibo).p("IsZhiye", me.IsZhiye));
    }

    // ------------------------------------------------------------------ handlers shared by several routes

    private static String openIdType(String loginType) {
        String t = loginType == null ? "" : loginType.toLowerCase(Locale.ROOT);
        return t.equals("qq") ? "QQ" : t.equals("weixin") ? "Weixin" : t.equals("weibo") ? "Weibo" : t.equals("zfb") ? "Alipay" : t;
    }

    private int bindOpenIds(Member m, Req r) {
        int n = 0;
        for (String k : OPEN_IDS) {
            String id = r.s(k + "OpenID", null);
            if (id != null) {
                m.OpenID.put(k, id);
                n++;
            }
        }
        return n;
    }

    private List<Room> category(List<Room> list, String cat) {
        List<Room> out = new ArrayList<>();
        for (Room r : list) if (cat.equals(categoryOf(r))) out.add(r);
        return out;
    }

    /** The member's live room first, then their saved playbacks, newest first. */
    private List<Room> roomsOf(String member) {
        List<Room> out = new ArrayList<>();
        for (Room r : rooms.values()) if (r.MemberCode.equals(member) && (r.live() || r.Saved)) out.add(0, r);
        out.sort((a, b) -> a.live() == b.live() ? 0 : a.live() ? -1 : 1);
        return out;
    }

    private List<Member> search(String keywords, Member except) {
        List<Member> out = new ArrayList<>();
        for (Member m : members.values())
            if (m != except && (m.Nickname.contains(keywords) || m.MemberCode.contains(keywords))) out.add(m);
        return out;
    }

    private void end(Room room) {
        room.RoomStatus = "0";
        room.endMs = System.currentTimeMillis();
        room.online.clear();
        Member o = owner(room);
        Map<String, String> x = new LinkedHashMap<>();
        x.put("HeadImage", abs(o.HeadImage));
        x.put("AuthType", o.AuthType);
        x.put("LiveMemberCode", o.MemberCode);
        x.put("MemberNum", "" + room.viewers.size());
        x.put("LiveMemberRank", "" + o.Rank);
        x.put("Sex", o.Sex);
        x.put("NickName", o.Nickname);
        systemMessage(room.RoomCode, "DestoryRoom", x);
    }

    private Reply roomAdmin(Req r, Member me, String action) {
        Room room = rooms.get(r.s("RoomCode", ""));
        if (room == null) return err("40002", "直播间不存在");
        if (!manages(me, room)) return err("40005", "没有权限");
        String target = r.s("targetMemeberCode", "");
        if (!members.containsKey(target) || target.equals(room.MemberCode)) return err("40002", "用户不存在");
        if (action.equals("GagAdd")) room.gag.add(target);
        else if (action.equals("GagRemove")) room.gag.remove(target);
        else {
            room.online.remove(target);
            room.block.add(target);
            systemMessage(room.RoomCode, "BlockAdd", Collections.singletonMap("MemberCode", target));
        }
        return ok();
    }

    private Reply packet(Req r, Member me, boolean grab) {
        Packet p = packets.get(r.s("PacketCode", ""));
        if (p == null) return err("40002", "红包不存在");
        Double mine = p.grabs.get(me.MemberCode);
        if (mine != null) return err("42006", "你已经抢过了").p("PacketAmount", fmt(mine));
        if (p.expires < System.currentTimeMillis()) return err("42005", "红包过期了");
        if (p.shares.isEmpty()) return err("42004", "手慢了，红包派完了");
        if (!grab) return ok();
        double share = p.shares.remove(p.shares.size() - 1);
        p.grabs.put(me.MemberCode, share);
        me.WolfDou += share;
        return ok("抢到红包").p("PacketAmount", fmt(share));
    }

    /** The member's entries of a log ({member, values...}), newest first, the values under these keys; paged when paging is given. */
    private static Reply logOf(List<String[]> log, Member me, Req paging, String... keys) {
        List<Reply> rows = new ArrayList<>();
        for (int i = log.size() - 1; i >= 0; i--) {
            String[] entry = log.get(i);
            if (!entry[0].equals(me.MemberCode)) continue;
            Reply row = new Reply();
            for (int k = 0; k < keys.length; k++) row.p(keys[k], entry[k + 1]);
            rows.add(row);
        }
        return ok().p("DataList", paging == null ? rows : page(rows, paging));
    }

    private Reply portfolio(Member m) {
        List<Reply> rows = new ArrayList<>();
        int i = 0;
        for (Map.Entry<String, String> h : holdingsOf(m.MemberCode).entrySet())
            rows.add(new Reply().p("SecuritiesNo", h.getKey()).p("SecuritiesName", securities.get(h.getKey())).p("Sorting", "" + ++i)
                    .p("CreateTime", h.getValue()));
        return ok().p("Nickname", m.Nickname).p("Signature", m.Signature).p("HeadImage", abs(m.HeadImage)).p("DataList", rows);
    }

    private Map<String, Object> record(Member me, Req r, String... keys) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("MemberCode", me.MemberCode);
        for (String k : keys) o.put(k, r.s(k));
        o.put("CreateTime", now());
        return o;
    }

    private Reply auth(Req r, Member me, String kind) {
        String mobile = r.s("Mobile", "");
        if (r.s("RealName", null) == null || r.s("CertificateNo", null) == null) return err("40001", "请填写完整信息");
        if (!codeOk(mobile, r.s("VerifyCode"))) return err("40009", "验证码错误或已过期");
        List<String> urls = new ArrayList<>();
        for (JsonElement e : r.a("ImageList")) {
            JsonElement img = e.isJsonObject() ? new Req(e.getAsJsonObject()).m.get("Image") : null;
            String path = img == null || img.isJsonNull() ? null : upload(img.getAsString());
            if (path == null) return err("40001", "图片格式错误");
            urls.add(abs(path));
        }
        Map<String, Object> app = record(me, r, "RealName", "Mobile", "CertificateNo", "OrganizationName", "OfficialWebsite", "Description");
        app.put("Kind", kind);
        app.put("IsHide", r.b("IsHide"));
        app.put("Images", urls);
        authApplications.add(app);
        me.RealName = r.s("RealName");
        me.IsAuth = true;
        if (kind.equals("personal")) me.IsGeren = true;
        else if (kind.equals("org")) me.IsJigou = true;
        else me.IsZhiye = true;
        me.AuthType = kind.equals("personal") ? "1" : kind.equals("org") ? "2" : "3";
        return ok("提交成功");
    }
}
