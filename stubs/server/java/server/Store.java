package server;

import static server.Request.bad;
import static server.Request.error;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/**
 * The backend stand-in's state, seeded from stubs/server/seed.json, and the work each endpoint
 * does on it. Answers are built as maps whose keys are the field names of the app's models.
 */
public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static final class User {
        public int id, level, diamond, point, ticket, vipRemainingDays, changedNameTimes, changedAvatarTimes;
        public String profileId, provider, providerKey, accessCode, userName, emailAddress, fullName, displayName;
        public String firstName = "", lastName = "", avatarLink = "", invitationCode, banReasons;
        public double joinedDaysAgo;
        public Integer invitedBy;
        public boolean isCollaborator;
        public List<String> permissions = new ArrayList<>();
        public Set<Integer> saved = new LinkedHashSet<>();
        public Map<String, Integer> items = new HashMap<>();
        public Set<String> giftCodes = new HashSet<>(), claims = new HashSet<>();
        /** Ids of the contents the user solved, oldest first. */
        public List<Integer> history = new ArrayList<>();
        public transient Map<String, List<LocalDateTime>> ticketTimes = new HashMap<>();
        public transient LocalDateTime joinDate, bannedUntil;
    }

    public static final class Post {
        public int id, userId, categoryId, rootCategoryId, type, views, rewardDiamond, rewardTicket, status;
        public String content = "";
        public List<String> photos = new ArrayList<>();
        public boolean resolved;
        public double daysAgo;
        public Set<Integer> likes = new LinkedHashSet<>(), followers = new LinkedHashSet<>();
        public transient LocalDateTime created;
    }

    public static final class Answer {
        public int id, postId, userId;
        public String content = "";
        public List<String> photos = new ArrayList<>();
        public boolean isAnswer, isHide;
        public double daysAgo;
        public Set<Integer> likes = new LinkedHashSet<>();
        public transient LocalDateTime created;
    }

    /** A notification to one user (NotificationUserModel). */
    public static final class Notice {
        public int id, userId, type;
        public Integer postId;
        public boolean isRead;
        public String name = "", description = "";
        public double daysAgo;
        public transient LocalDateTime created;
    }

    /** A line of the user's activity history (ActivityHistoryModel; type 1 redeem, 2 game). */
    public static final class Activity {
        public int id, userId, type;
        public String name = "", category = "";
        public JsonObject dataObject;
        public double daysAgo;
        public transient LocalDateTime created;
    }

    /** One game played: started with a ticket, finished with a score. */
    public static final class Play {
        public int id, userId;
        public String gameId, startKey;
        public Integer score;
        public double daysAgo;
        public transient LocalDateTime started, finished;
    }

    public static final class Order {
        public int id, userId;
        public String orderId, productId, purchaseToken, packageName, status;
        public transient LocalDateTime created;
    }

    /** A report of a post, an answer or a content page. */
    public static final class Report {
        public String kind, content;
        public int targetId, userId, type;
        public transient LocalDateTime created;
    }

    static final class Upload {
        final String type;
        final byte[] bytes;

        Upload(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Answer> answers = new LinkedHashMap<>();
    public final List<Notice> notices = new ArrayList<>();
    public final List<Activity> activities = new ArrayList<>();
    public final List<Play> plays = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final Map<String, JsonObject> devices = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Upload> uploads = new HashMap<>();
    final List<String> titles = new ArrayList<>();
    final Map<String, Integer> giftUses = new HashMap<>();

    final JsonObject seed;
    final Map<Integer, JsonObject> classes = new LinkedHashMap<>(), subjects = new LinkedHashMap<>(),
            documents = new LinkedHashMap<>(), sections = new LinkedHashMap<>(), contents = new LinkedHashMap<>();
    final LocalDateTime started = now();
    public final Random random = new Random(); // the lucky wheel; tests may setSeed it
    private final SecureRandom secure = new SecureRandom();
    private int lastId = 1000;

    Store(JsonObject seed) {
        this.seed = seed;
        Gson gson = new Gson();
        for (User u : gson.<List<User>>fromJson(seed.get("users"), new TypeToken<List<User>>() {}.getType())) {
            u.joinDate = ago(u.joinedDaysAgo);
            u.ticketTimes = new HashMap<>();
            users.put(u.id, u);
        }
        for (Post p : gson.<List<Post>>fromJson(seed.get("posts"), new TypeToken<List<Post>>() {}.getType())) {
            p.created = ago(p.daysAgo);
            posts.put(p.id, p);
        }
        for (Answer a : gson.<List<Answer>>fromJson(seed.get("answers"), new TypeToken<List<Answer>>() {}.getType())) {
            a.created = ago(a.daysAgo);
            answers.put(a.id, a);
        }
        for (Notice n : gson.<List<Notice>>fromJson(seed.get("userNotifications"), new TypeToken<List<Notice>>() {}.getType())) {
            n.created = ago(n.daysAgo);
            notices.add(n);
        }
        for (Activity a : gson.<List<Activity>>fromJson(seed.get("activities"), new TypeToken<List<Activity>>() {}.getType())) {
            a.created = ago(a.daysAgo);
            activities.add(a);
        }
        for (Play p : gson.<List<Play>>fromJson(seed.get("gameScores"), new TypeToken<List<Play>>() {}.getType())) {
            p.id = nextId();
            p.started = p.finished = ago(p.daysAgo);
            plays.add(p);
        }
        for (JsonElement t : seed.getAsJsonObject("event").getAsJsonArray("titles")) titles.add(t.getAsString());
        for (JsonElement g : seed.getAsJsonArray("giftCodes")) {
            giftUses.put(s(g.getAsJsonObject(), "code").toUpperCase(), i(g.getAsJsonObject(), "uses"));
        }
        for (JsonElement c : seed.getAsJsonArray("classes")) {
            JsonObject root = c.getAsJsonObject();
            int classId = i(root, "id"), priority = 0;
            classes.put(classId, root);
            for (JsonElement e : root.getAsJsonArray("subjects")) {
                JsonObject subject = e.getAsJsonObject();
                subject.addProperty("classId", classId);
                subject.addProperty("priority", ++priority);
                subjects.put(i(subject, "id"), subject);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("documents")) {
            JsonObject doc = e.getAsJsonObject();
            documents.put(i(doc, "id"), doc);
            for (JsonElement x : doc.getAsJsonArray("sections")) {
                x.getAsJsonObject().addProperty("documentId", i(doc, "id"));
                sections.put(i(x.getAsJsonObject(), "id"), x.getAsJsonObject());
            }
            for (JsonElement x : doc.getAsJsonArray("contents")) {
                x.getAsJsonObject().addProperty("documentId", i(doc, "id"));
                contents.put(i(x.getAsJsonObject(), "id"), x.getAsJsonObject());
            }
        }
        int max = 0;
        for (Integer id : posts.keySet()) max = Math.max(max, id);
        for (Integer id : answers.keySet()) max = Math.max(max, id);
        for (Notice n : notices) max = Math.max(max, n.id);
        for (Activity a : activities) max = Math.max(max, a.id);
        lastId = Math.max(lastId, max);
    }

    // ---- small helpers ----

    static LocalDateTime now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0);
    }

    LocalDateTime ago(double days) {
        return started.minusMinutes(Math.round(days * 24 * 60));
    }

    static String fmt(LocalDateTime time) {
        return time == null ? null : TIME.format(time);
    }

    int nextId() {
        return ++lastId;
    }

    String newToken() {
        byte[] bytes = new byte[24];
        secure.nextBytes(bytes);
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) out.append(String.format("%02x", b));
        return out.toString();
    }

    static Map<String, Object> obj(Object... keyValues) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int k = 0; k < keyValues.length; k += 2) out.put((String) keyValues[k], keyValues[k + 1]);
        return out;
    }

    static int i(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    static String s(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static boolean b(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean();
    }

    /** Lower case without Vietnamese marks, for search and unsignedName. */
    static String plain(String text) {
        String out = Normalizer.normalize(text == null ? "" : text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return out.replace('đ', 'd').replace('Đ', 'D').toLowerCase();
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        if (array != null) for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static int toInt(String value, String name) {
        if (value == null || value.isBlank() || value.equals("null")) return 0;
        return Request.toInt(value, name);
    }

    static void require(boolean ok, int status, String message) {
        if (!ok) throw error(status, message);
    }

    static boolean can(User u, String permission) {
        return u != null && u.permissions.contains(permission);
    }

    boolean banned(User u) {
        return u.bannedUntil != null && u.bannedUntil.isAfter(now());
    }

    User user(String idOrProfile) {
        for (User u : users.values()) {
            if (String.valueOf(u.id).equals(idOrProfile) || idOrProfile.equals(u.profileId)) return u;
        }
        throw error(404, "Không tìm thấy người dùng");
    }

    Post post(int id) {
        Post p = posts.get(id);
        require(p != null, 404, "Không tìm thấy bài viết " + id);
        return p;
    }

    Answer answer(int id) {
        Answer a = answers.get(id);
        require(a != null, 404, "Không tìm thấy câu trả lời " + id);
        return a;
    }

    void notify(int userId, int type, Integer postId, String name, String description) {
        Notice n = new Notice();
        n.id = nextId();
        n.userId = userId;
        n.type = type;
        n.postId = postId;
        n.name = name;
        n.description = description;
        n.created = now();
        notices.add(n);
    }

    void activity(User u, int type, String name, String category) {
        Activity a = new Activity();
        a.id = nextId();
        a.userId = u.id;
        a.type = type;
        a.name = name;
        a.category = category;
        a.created = now();
        activities.add(a);
    }

    void spendDiamonds(User u, int amount) {
        require(amount >= 0, 400, "Số kim cương không hợp lệ");
        require(u.diamond >= amount, 400, "Bạn không đủ kim cương");
        u.diamond -= amount;
    }

    /** Gives a prize (diamond, ticket, vipDay fields of a seed object) to a user. */
    void grant(User u, JsonObject prize) {
        u.diamond += i(prize, "diamond");
        u.ticket += i(prize, "ticket");
        u.vipRemainingDays += i(prize, "vipDay");
    }

    String url(Request r, String name) {
        return "http://" + (r.host == null ? "127.0.0.1" : r.host) + "/files/" + name;
    }

    String store(Request r, Request.Part part) {
        String name = nextId() + "-" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        uploads.put(name, new Upload(part.contentType, part.bytes));
        return url(r, name);
    }

    // ---- users, rankings ----

    List<Answer> answersBy(User u) {
        return answers.values().stream().filter(a -> a.userId == u.id && !a.isHide).collect(Collectors.toList());
    }

    int likesReceived(User u) {
        int sum = 0;
        for (Post p : posts.values()) if (p.userId == u.id) sum += p.likes.size();
        for (Answer a : answers.values()) if (a.userId == u.id) sum += a.likes.size();
        return sum;
    }

    ToIntFunction<User> metric(String kind) {
        LocalDateTime week = now().minusDays(7);
        LocalDate today = now().toLocalDate();
        return switch (kind) {
            case "week" -> u -> (int) answersBy(u).stream().filter(a -> a.created.isAfter(week)).count();
            case "day" -> u -> (int) answersBy(u).stream().filter(a -> a.created.toLocalDate().equals(today)).count();
            case "all" -> u -> answersBy(u).size();
            case "helper" -> u -> (int) answersBy(u).stream().filter(a -> a.isAnswer).count();
            case "likes" -> this::likesReceived;
            case "diamond" -> u -> u.diamond;
            default -> throw bad("Bảng xếp hạng không tồn tại: " + kind);
        };
    }

    /** Users with a positive value, best first (ties: more likes received, then older account). */
    List<User> ranked(String kind) {
        ToIntFunction<User> value = metric(kind);
        return users.values().stream()
                .filter(u -> !banned(u) && value.applyAsInt(u) > 0)
                .sorted(Comparator.comparingInt(value).reversed()
                        .thenComparing(Comparator.comparingInt(this::likesReceived).reversed())
                        .thenComparingInt(u -> u.id))
                .collect(Collectors.toList());
    }

    int position(String kind, User u) {
        return ranked(kind).indexOf(u) + 1;
    }

    int inviteMinutes(User u) {
        if (u.invitedBy != null) return 0;
        long window = i(seed.getAsJsonObject("invitation"), "windowMinutes");
        return (int) Math.max(0, window - Duration.between(u.joinDate, now()).toMinutes());
    }

    Map<String, Object> userView(User u) {
        int posted = (int) posts.values().stream().filter(p -> p.userId == u.id).count();
        Map<String, Object> statistics = obj("totalPosts", posted, "totalAnswers", answersBy(u).size(),
                "totalRankingAnswers", metric("helper").applyAsInt(u), "weeklyRank", position("week", u),
                "weeklyRankingAnswers", metric("week").applyAsInt(u), "totalLikes", likesReceived(u),
                "likeRank", position("likes", u), "helperRank", position("helper", u), "totalVotes", 0,
                "rank", position("all", u), "dayRank", position("day", u), "diamondRank", position("diamond", u));
        return obj("avatarLink", u.avatarLink, "userName", u.userName, "emailAddress", u.emailAddress,
                "isActive", !banned(u), "fullName", u.fullName, "displayName", u.displayName, "joinDate", fmt(u.joinDate),
                "id", u.id, "level", u.level, "diamond", u.diamond, "profileId", u.profileId, "ticketRemain", u.ticket,
                "vipRemainingDays", u.vipRemainingDays, "remainingInvitationTime", inviteMinutes(u),
                "rank", position("all", u), "type", u.vipRemainingDays > 0 ? 1 : 0, "statistics", statistics,
                "rankDiamond", position("diamond", u));
    }

    List<Map<String, Object>> ranking(Request r, String kind, int type) {
        ToIntFunction<User> value = metric(kind);
        List<Map<String, Object>> rows = new ArrayList<>();
        String time = fmt(now());
        for (User u : ranked(kind)) {
            rows.add(obj("id", u.id, "user", userView(u), "value", value.applyAsInt(u), "type", type,
                    "totalLikes", likesReceived(u), "totalAnswers", answersBy(u).size(),
                    "totalPosts", (int) posts.values().stream().filter(p -> p.userId == u.id).count(),
                    "totalDiamonds", u.diamond, "lastUpdateTime", time, "currentTime", time, "rewardedInfoObject", null));
        }
        return r.page(rows, 20);
    }

    Map<String, Object> login(JsonObject body) {
        String provider = s(body, "authProvider"), key = s(body, "providerKey"), code = s(body, "providerAccessCode");
        // Facebook's access token alone names its user: the app sends it as the key, with no code.
        boolean facebook = provider.equalsIgnoreCase("Facebook");
        require(!provider.isBlank() && !key.isBlank() && (facebook || !code.isBlank()), 400, "Thiếu authProvider, providerKey hoặc providerAccessCode");
        User found = null;
        for (User u : users.values()) {
            if (u.provider.equalsIgnoreCase(provider) && u.providerKey.equals(key)) found = u;
        }
        require(found != null && (facebook || found.accessCode.equals(code)), 401, "Đăng nhập không thành công");
        require(!banned(found), 403, "Tài khoản bị khoá đến " + fmt(found.bannedUntil));
        String token = newToken();
        tokens.put(token, found.id);
        return obj("accessToken", token,
                "encryptedAccessToken", Base64.getEncoder().encodeToString(token.getBytes(StandardCharsets.UTF_8)),
                "expireInSeconds", 86400, "waitingForActivation", false);
    }

    void logout(User u) {
        tokens.values().removeIf(id -> id == u.id);
    }

    Map<String, Object> loginInfo(User u) {
        return obj("user", obj("id", u.id, "grantedPermissionNames", u.permissions, "isCollaborator", u.isCollaborator));
    }

    int cost(String kind, int times) {
        JsonArray costs = seed.getAsJsonObject("changeCosts").getAsJsonArray(kind);
        return costs.get(Math.min(times, costs.size() - 1)).getAsInt();
    }

    Map<String, Object> changedInfo(User u) {
        return obj("changedAvatarTimes", u.changedAvatarTimes, "changedDisplayNameTimes", u.changedNameTimes,
                "diamondPayForChangeAvatar", cost("avatar", u.changedAvatarTimes),
                "diamondPayForChangeDisplayName", cost("name", u.changedNameTimes),
                "diamondPayForChangeAvatarInNextTime", cost("avatar", u.changedAvatarTimes + 1),
                "diamondPayForChangeDisplayNameInNextTime", cost("name", u.changedNameTimes + 1));
    }

    Map<String, Object> changeName(User u, JsonObject body) {
        String display = s(body, "displayName").trim();
        require(!display.isEmpty(), 400, "Tên hiển thị không được để trống");
        require(!profane(display), 400, "Tên có từ nhạy cảm");
        spendDiamonds(u, cost("name", u.changedNameTimes));
        u.changedNameTimes++;
        u.displayName = display;
        u.firstName = s(body, "firstName");
        u.lastName = s(body, "lastName");
        u.fullName = (u.lastName + " " + u.firstName).trim().isEmpty() ? u.fullName : (u.lastName + " " + u.firstName).trim();
        return userView(u);
    }

    Map<String, Object> changeAvatar(User u, Request r) {
        require(!r.files().isEmpty(), 400, "Thiếu ảnh đại diện");
        spendDiamonds(u, cost("avatar", u.changedAvatarTimes));
        u.changedAvatarTimes++;
        u.avatarLink = store(r, r.files().get(0));
        return userView(u);
    }

    List<Map<String, Object>> activities(User u, Request r) {
        List<Integer> types = r.queryInts("Types");
        List<Map<String, Object>> rows = new ArrayList<>();
        activities.stream().filter(a -> a.userId == u.id && (types.isEmpty() || types.contains(a.type)))
                .sorted(Comparator.comparing((Activity a) -> a.created).thenComparingInt(a -> a.id).reversed())
                .forEach(a -> rows.add(obj("id", a.id, "type", a.type, "name", a.name, "icon", "",
                        "creationTime", fmt(a.created), "category", a.category,
                        "dataObject", a.dataObject != null ? a.dataObject : obj("id", "", "productId", "", "serialNumber", "",
                                "expirationDate", "", "productName", null, "productDescription", null, "productImage", "",
                                "productPrice", 0, "code", "", "productEvoucherId", 0, "EvoucherId", 0))));
        return r.page(rows, 10);
    }

    Map<String, Object> fullDetail(User u) {
        boolean isBanned = banned(u);
        return obj("banReasons", isBanned ? u.banReasons : null, "banEndDateUtc", isBanned ? fmt(u.bannedUntil) : null,
                "isBanned", isBanned);
    }

    Map<String, Object> ban(User admin, User target, JsonObject body) {
        require(can(admin, "Admin.User.Ban"), 403, "Bạn không có quyền khoá tài khoản");
        int days = i(body, "days");
        require(days > 0, 400, "Số ngày khoá phải lớn hơn 0");
        List<String> reasons = new ArrayList<>();
        if (body.has("reasons") && body.get("reasons").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("reasons")) reasons.add("Lý do " + e.getAsInt());
        }
        if (!s(body, "customReason").isBlank()) reasons.add(s(body, "customReason"));
        target.bannedUntil = now().plusDays(days);
        target.banReasons = String.join("; ", reasons);
        logout(target);
        if (b(body, "removeAllUserPostsAndAnswers")) {
            for (Post p : posts.values()) if (p.userId == target.id) p.status = 11;
            for (Answer a : answers.values()) if (a.userId == target.id) a.isHide = true;
        }
        if (b(body, "banAllUserRelatedDevices")) {
            for (JsonObject d : devices.values()) if (i(d, "userId") == target.id) d.addProperty("banned", true);
        }
        return fullDetail(target);
    }

    Map<String, Object> unban(User admin, User target) {
        require(can(admin, "Admin.User.Ban"), 403, "Bạn không có quyền mở khoá tài khoản");
        target.bannedUntil = null;
        target.banReasons = null;
        for (JsonObject d : devices.values()) if (i(d, "userId") == target.id) d.remove("banned");
        return fullDetail(target);
    }

    // ---- catalog: classes, documents, contents ----

    String subjectName(JsonObject subject) {
        return s(subject, "name") + " " + i(subject, "classId");
    }

    Map<String, Object> categoryView(JsonObject subject) {
        return obj("id", i(subject, "id"), "parentId", i(subject, "classId"), "isLeaf", true, "name", s(subject, "name"),
                "priority", i(subject, "priority"), "status", 1, "description", "", "imageLink", "",
                "shortName", s(subject, "name"), "fullName", s(subject, "name") + " lớp " + i(subject, "classId"),
                "documentTypes", seed.get("documentTypes"));
    }

    List<Map<String, Object>> subjectsOf(int classId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject subject : subjects.values()) if (i(subject, "classId") == classId) out.add(categoryView(subject));
        return out;
    }

    List<Map<String, Object>> rootCategories() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject c : classes.values()) {
            out.add(obj("id", i(c, "id"), "name", s(c, "name"), "priority", i(c, "id"), "shortName", "L" + i(c, "id"),
                    "fullName", s(c, "name"), "status", 1, "categories", subjectsOf(i(c, "id"))));
        }
        return out;
    }

    List<Map<String, Object>> childCategories(int id) {
        require(classes.containsKey(id) || subjects.containsKey(id), 404, "Không tìm thấy danh mục " + id);
        return subjectsOf(id);
    }

    Map<String, Object> documentRef(JsonObject doc) {
        return obj("id", i(doc, "id"), "categoryId", i(doc, "categoryId"), "name", s(doc, "name"),
                "documentTypeId", i(doc, "documentTypeId"), "priority", i(doc, "id"), "status", 1, "imageLink", "");
    }

    List<Integer> pagesWithContent(JsonObject doc) {
        return objects(doc.getAsJsonArray("contents")).stream().map(c -> i(c, "pageNumber")).distinct().sorted()
                .collect(Collectors.toList());
    }

    Map<String, Object> documentView(JsonObject doc, boolean withSections, boolean withTitles) {
        Map<String, Object> out = documentRef(doc);
        out.put("listPageHasContent", pagesWithContent(doc));
        out.put("contents", withTitles ? objects(doc.getAsJsonArray("contents")).stream()
                .map(this::documentContentView).collect(Collectors.toList()) : null);
        out.put("sections", withSections ? objects(doc.getAsJsonArray("sections")).stream()
                .map(this::sectionView).collect(Collectors.toList()) : null);
        return out;
    }

    Map<String, Object> sectionView(JsonObject section) {
        return obj("id", i(section, "id"), "parentId", section.has("parentId") ? i(section, "parentId") : null,
                "name", s(section, "name"), "priority", i(section, "id"), "startPage", i(section, "startPage"),
                "endPage", i(section, "endPage"), "nameStringPage", "");
    }

    Map<String, Object> documentContentView(JsonObject c) {
        JsonObject doc = documents.get(i(c, "documentId"));
        return obj("documentID", i(doc, "id"), "id", i(c, "id"), "isGroup", false, "name", s(c, "name"),
                "unsignedName", plain(s(c, "name")), "description", "", "displayName", s(c, "name"),
                "documentName", s(doc, "name"), "data", s(c, "data"), "imageLink", "",
                "contentType", i(c, "contentType"), "priority", i(c, "id"), "status", 1,
                "pageNumber", i(c, "pageNumber"), "sectionId", i(c, "sectionId"));
    }

    Map<String, Object> contentView(JsonObject c) {
        JsonObject doc = documents.get(i(c, "documentId"));
        JsonObject subject = subjects.get(i(doc, "categoryId"));
        return obj("id", i(c, "id"), "documentId", i(doc, "id"), "document", documentRef(doc), "priority", i(c, "id"),
                "status", 1, "pageNumber", i(c, "pageNumber"), "name", s(c, "name"), "unsignedName", plain(s(c, "name")),
                "description", "", "displayName", s(c, "name"), "data", s(c, "data"), "imageLink", "",
                "contentType", i(c, "contentType"), "classId", i(subject, "classId"), "sectionId", i(c, "sectionId"),
                "dataTime", fmt(started), "categoryName", subjectName(subject));
    }

    List<Map<String, Object>> documentsBy(Request r) {
        int categoryId = r.queryInt("categoryId", 0), typeId = r.queryInt("documentTypeId", 0), classId = r.queryInt("classId", 0);
        require(subjects.containsKey(categoryId), 400, "categoryId không hợp lệ");
        require(classId == 0 || i(subjects.get(categoryId), "classId") == classId, 400, "Môn học không thuộc lớp " + classId);
        boolean withSections = Boolean.TRUE.equals(r.queryBool("includeSection"));
        boolean withTitles = Boolean.TRUE.equals(r.queryBool("includeContentTitle"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject doc : documents.values()) {
            if (i(doc, "categoryId") == categoryId && (typeId == 0 || i(doc, "documentTypeId") == typeId)) {
                out.add(documentView(doc, withSections, withTitles));
            }
        }
        return out;
    }

    /** Content ids as "1,2,3", a JSON list, or either of them as Base64 text. */
    List<Map<String, Object>> contentsByIds(String cid) {
        require(cid != null && !cid.isBlank(), 400, "Thiếu cid");
        String text = cid.trim();
        if (!text.matches("[\\[\\]0-9,\\s]+")) {
            try {
                text = new String(Base64.getDecoder().decode(text), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                throw bad("cid không hợp lệ");
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (String piece : text.replaceAll("[\\[\\]\\s]", "").split(",")) {
            if (piece.isEmpty()) continue;
            JsonObject c = contents.get(Request.toInt(piece, "cid"));
            if (c != null) out.add(contentView(c));
        }
        return out;
    }

    JsonObject document(int id) {
        JsonObject doc = documents.get(id);
        require(doc != null, 404, "Không tìm thấy tài liệu " + id);
        return doc;
    }

    Set<Integer> sectionTree(int id) {
        require(sections.containsKey(id), 404, "Không tìm thấy mục " + id);
        Set<Integer> out = new LinkedHashSet<>(List.of(id));
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonObject s : sections.values()) {
                if (s.has("parentId") && out.contains(i(s, "parentId"))) grew |= out.add(i(s, "id"));
            }
        }
        return out;
    }

    List<Map<String, Object>> contentsOfDocumentPage(int documentId, int page) {
        return objects(document(documentId).getAsJsonArray("contents")).stream()
                .filter(c -> i(c, "contentType") != 1 && (page == 0 || i(c, "pageNumber") == page))
                .map(this::contentView).collect(Collectors.toList());
    }

    /** A section's contents, exercises and theory (the pick sheet splits them), or only its theory. */
    List<Map<String, Object>> contentsOfSection(int sectionId, boolean theory) {
        Set<Integer> tree = sectionTree(sectionId);
        return contents.values().stream()
                .filter(c -> tree.contains(i(c, "sectionId")) && (!theory || i(c, "contentType") == 1))
                .map(c -> theory ? documentContentView(c) : contentView(c)).collect(Collectors.toList());
    }

    /** Theory of the sections whose pages hold the given page. */
    List<Map<String, Object>> theoryOfPage(int documentId, int page) {
        Set<Integer> around = new HashSet<>();
        for (JsonObject s : objects(document(documentId).getAsJsonArray("sections"))) {
            if (i(s, "startPage") <= page && page <= i(s, "endPage")) around.add(i(s, "id"));
        }
        return objects(document(documentId).getAsJsonArray("contents")).stream()
                .filter(c -> i(c, "contentType") == 1 && around.contains(i(c, "sectionId")))
                .map(this::contentView).collect(Collectors.toList());
    }

    /** Seeded sections of the class, those in the documents just read first, those read through left out. */
    List<Map<String, Object>> suggestions(Request r) {
        int limit = r.queryInt("limit", 10), classId = r.queryInt("rootCategoryId", 0);
        List<Integer> recent = r.queryInts("recentContentIds");
        Set<Integer> recentDocs = new HashSet<>();
        for (Integer id : recent) if (contents.containsKey(id)) recentDocs.add(i(contents.get(id), "documentId"));
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("suggestions")) {
            JsonObject section = sections.get(e.getAsInt());
            JsonObject doc = documents.get(i(section, "documentId"));
            JsonObject subject = subjects.get(i(doc, "categoryId"));
            if (classId != 0 && i(subject, "classId") != classId) continue;
            Set<Integer> tree = sectionTree(i(section, "id"));
            boolean allRead = contents.values().stream().filter(c -> tree.contains(i(c, "sectionId")))
                    .allMatch(c -> recent.contains(i(c, "id")));
            if (!allRead) picked.add(section);
        }
        picked.sort(Comparator.comparing((JsonObject s) -> !recentDocs.contains(i(s, "documentId"))));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject section : picked.subList(0, Math.min(Math.max(limit, 0), picked.size()))) {
            JsonObject doc = documents.get(i(section, "documentId"));
            JsonObject subject = subjects.get(i(doc, "categoryId"));
            boolean leaf = sections.values().stream().noneMatch(s -> i(s, "parentId") == i(section, "id"));
            out.add(obj("categoryShortName", s(subject, "name"), "documentTypeId", i(doc, "documentTypeId"),
                    "id", i(section, "id"), "isLeaf", leaf, "name", s(section, "name"), "parentId", i(section, "parentId"),
                    "contentType", 0, "classId", i(subject, "classId"), "priority", i(section, "id"),
                    "unsignedName", plain(s(section, "name")), "document", documentRef(doc)));
        }
        return out;
    }

    List<Map<String, Object>> dataVersions(int categoryId) {
        require(classes.containsKey(categoryId) || subjects.containsKey(categoryId), 404, "Không tìm thấy danh mục " + categoryId);
        int version = i(seed, "dataVersion");
        return List.of(obj("id", 1, "version", version, "apiKey", "RootCategoryData"),
                obj("id", 2, "version", version, "apiKey", "CategoryData"));
    }

    /** One scanner entry per document of the class (or subject). */
    List<Map<String, Object>> scanners(int categoryId) {
        require(classes.containsKey(categoryId) || subjects.containsKey(categoryId), 404, "Không tìm thấy danh mục " + categoryId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject doc : documents.values()) {
            JsonObject subject = subjects.get(i(doc, "categoryId"));
            if (i(subject, "id") != categoryId && i(subject, "classId") != categoryId) continue;
            List<Integer> pages = pagesWithContent(doc);
            out.add(obj("classId", i(subject, "classId"), "document", documentView(doc, false, false),
                    "documentId", i(doc, "id"), "id", i(doc, "id"), "isDownloaded", false,
                    "suggestPage", pages.isEmpty() ? 0 : pages.get(0), "hash", "v" + i(seed, "dataVersion"),
                    "name", s(doc, "name"), "link", "scan/" + i(doc, "id") + ".json"));
        }
        return out;
    }

    /** The app reads the answer as a boolean. */
    boolean registerDevice(User u, JsonObject body) {
        String deviceId = s(body, "deviceId");
        require(!deviceId.isBlank(), 400, "Thiếu deviceId");
        JsonObject device = body.deepCopy();
        device.addProperty("userId", u == null ? 0 : u.id);
        device.addProperty("registeredAt", fmt(now()));
        devices.put(deviceId, device);
        return true;
    }

    Map<String, Object> reportContent(User u, Request r) {
        int contentId = toInt(r.field("ContentId"), "ContentId");
        require(contents.containsKey(contentId), 404, "Không tìm thấy nội dung " + contentId);
        report("content", contentId, u, toInt(r.field("Type"), "Type"), r.field("Content"));
        return obj("success", true);
    }

    void report(String kind, int targetId, User u, int type, String content) {
        Report rep = new Report();
        rep.kind = kind;
        rep.targetId = targetId;
        rep.userId = u == null ? 0 : u.id;
        rep.type = type;
        rep.content = content == null ? "" : content;
        rep.created = now();
        reports.add(rep);
    }

    // ---- posts and answers ----

    boolean profane(String text) {
        return !censor(text).equals(text);
    }

    String censor(String text) {
        String out = text == null ? "" : text;
        for (JsonElement w : seed.getAsJsonArray("badWords")) {
            String word = w.getAsString();
            out = out.replaceAll("(?iu)(?<!\\p{L})" + java.util.regex.Pattern.quote(word) + "(?!\\p{L})", "*".repeat(word.length()));
        }
        return out;
    }

    Map<String, Object> checkProfanity(JsonObject body) {
        require(body.has("content") && !body.get("content").isJsonNull(), 400, "Thiếu content");
        String content = s(body, "content"), censored = censor(content);
        return obj("isProfanity", !censored.equals(content), "censoredContent", b(body, "censorWord") ? censored : content);
    }

    List<Answer> answersOf(Post p) {
        return answers.values().stream().filter(a -> a.postId == p.id).collect(Collectors.toList());
    }

    List<Map<String, Object>> photos(List<String> urls) {
        return urls.stream().map(u -> obj("url", u)).collect(Collectors.toList());
    }

    Map<String, Object> postView(Post p, User viewer) {
        JsonObject subject = subjects.get(p.categoryId);
        return obj("id", p.id, "category", subject == null ? "" : subjectName(subject), "categoryId", p.categoryId,
                "rootCategoryId", p.rootCategoryId, "totalLikes", p.likes.size(),
                "totalAnswers", (int) answersOf(p).stream().filter(a -> !a.isHide).count(), "content", p.content,
                "creationTime", fmt(p.created), "currentTime", fmt(now()), "photos", photos(p.photos),
                "totalViews", p.views, "rewardDiamond", p.rewardDiamond, "rewardTicket", p.rewardTicket,
                "supportRobot", false, "resolved", p.resolved, "quickAsk", false,
                "currentUserLiked", viewer != null && p.likes.contains(viewer.id), "status", p.status,
                "userId", p.userId, "user", userView(users.get(p.userId)));
    }

    Map<String, Object> answerView(Answer a, User viewer) {
        return obj("content", a.content, "user", userView(users.get(a.userId)), "creationTime", fmt(a.created),
                "photos", photos(a.photos), "totalVotes", 0, "currentTime", fmt(now()), "currentUserVotedType", 0,
                "currentUserLiked", viewer != null && a.likes.contains(viewer.id), "isAnswer", a.isAnswer,
                "isHide", a.isHide, "totalLikes", a.likes.size(), "id", a.id);
    }

    /** The filters the post lists take besides paging; newest first. */
    List<Post> filterPosts(Request r, java.util.function.Predicate<Post> base) {
        Boolean resolved = r.queryBool("Resolved"), interacted = r.queryBool("Interacted");
        String type = r.query("Type"), category = r.query("CategoryId"), profile = r.query("ProfileId");
        String keyword = r.query("Keyword") != null ? r.query("Keyword") : r.query("Content");
        int classId = r.queryInt("RootCategoryId", r.queryInt("ClassId", 0));
        List<Integer> classIds = r.queryInts("ClassIds"), categoryIds = r.queryInts("CategoryIds");
        return posts.values().stream().filter(base)
                .filter(p -> resolved == null || p.resolved == resolved)
                .filter(p -> interacted == null || answersOf(p).stream().anyMatch(a -> !a.isHide) == interacted)
                .filter(p -> type == null || type.isEmpty() || p.type == Request.toInt(type, "Type"))
                .filter(p -> category == null || category.isEmpty() || p.categoryId == Request.toInt(category, "CategoryId"))
                .filter(p -> classId == 0 || p.rootCategoryId == classId)
                .filter(p -> classIds.isEmpty() || classIds.contains(p.rootCategoryId))
                .filter(p -> categoryIds.isEmpty() || categoryIds.contains(p.categoryId))
                .filter(p -> profile == null || profile.isEmpty() || profile.equals(users.get(p.userId).profileId))
                .filter(p -> keyword == null || plain(p.content).contains(plain(keyword).trim()))
                .sorted(Comparator.comparing((Post p) -> p.created).reversed().thenComparing(p -> -p.id))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> postList(Request r, java.util.function.Predicate<Post> base) {
        return r.page(filterPosts(r, base), 10).stream().map(p -> postView(p, r.user)).collect(Collectors.toList());
    }

    boolean visible(Post p) {
        return p.status == 0 && !banned(users.get(p.userId));
    }

    Map<String, Object> createPost(User u, Request r) {
        String content = r.field("Content") == null ? "" : r.field("Content").trim();
        require(!content.isEmpty() || !r.files().isEmpty(), 400, "Nội dung bài viết trống");
        require(!profane(content), 400, "Không thể gửi, Nội dung của bạn có từ nhạy cảm.");
        int categoryId = toInt(r.field("CategoryId"), "CategoryId");
        JsonObject subject = subjects.get(categoryId);
        require(subject != null, 400, "CategoryId không hợp lệ");
        int classId = toInt(r.field("RootCategoryId"), "RootCategoryId");
        require(classId == 0 || classId == i(subject, "classId"), 400, "RootCategoryId không khớp với môn học");
        int diamond = toInt(r.field("RewardDiamond"), "RewardDiamond"), ticket = toInt(r.field("RewardTicket"), "RewardTicket");
        require(diamond >= 0 && ticket >= 0, 400, "Phần thưởng không hợp lệ");
        require(u.ticket >= ticket, 400, "Bạn không đủ vé");
        spendDiamonds(u, diamond);
        u.ticket -= ticket;
        Post p = new Post();
        p.id = nextId();
        p.userId = u.id;
        p.categoryId = categoryId;
        p.rootCategoryId = i(subject, "classId");
        p.type = toInt(r.field("Type"), "Type");
        p.content = content;
        p.rewardDiamond = diamond;
        p.rewardTicket = ticket;
        p.created = now();
        for (Request.Part part : r.files()) p.photos.add(store(r, part));
        posts.put(p.id, p);
        return postView(p, u);
    }

    Map<String, Object> deletePost(User u, int id) {
        Post p = post(id);
        require(p.userId == u.id || can(u, "Admin.Post.Ban"), 403, "Bạn không thể xoá bài viết này");
        if (p.userId == u.id && !p.resolved) {
            u.diamond += p.rewardDiamond;
            u.ticket += p.rewardTicket;
        }
        posts.remove(id);
        answers.values().removeIf(a -> a.postId == id);
        for (User x : users.values()) x.saved.remove(id);
        return obj("success", true);
    }

    Map<String, Object> like(User u, int id, boolean like) {
        Post p = post(id);
        if (like && p.likes.add(u.id) && p.userId != u.id) {
            notify(p.userId, 10, p.id, "Lượt thích mới", u.displayName + " đã thích bài viết của bạn.");
        }
        if (!like) p.likes.remove(u.id);
        return postView(p, u);
    }

    Map<String, Object> createAnswer(User u, Request r) {
        Post p = post(toInt(r.field("PostId"), "PostId"));
        String content = r.field("Content") == null ? "" : r.field("Content").trim();
        require(!content.isEmpty() || !r.files().isEmpty(), 400, "Nội dung câu trả lời trống");
        require(!profane(content), 400, "Không thể gửi, Nội dung của bạn có từ nhạy cảm.");
        Answer a = new Answer();
        a.id = nextId();
        a.postId = p.id;
        a.userId = u.id;
        a.content = content;
        a.created = now();
        for (Request.Part part : r.files()) a.photos.add(store(r, part));
        answers.put(a.id, a);
        if (p.userId != u.id) notify(p.userId, 11, p.id, "Có câu trả lời mới", u.displayName + " đã trả lời câu hỏi của bạn.");
        for (Integer follower : p.followers) {
            if (follower != u.id && follower != p.userId) {
                notify(follower, 10, p.id, "Câu hỏi bạn theo dõi", u.displayName + " đã trả lời câu hỏi bạn theo dõi.");
            }
        }
        return answerView(a, u);
    }

    List<Map<String, Object>> answerList(Request r) {
        String postId = r.query("PostId");
        require(postId != null, 400, "Thiếu PostId");
        Post p = post(Request.toInt(postId, "PostId"));
        Comparator<Answer> order = Comparator.comparing((Answer a) -> a.created).thenComparingInt(a -> a.id);
        if (Boolean.TRUE.equals(r.queryBool("OrderByIsAnswer"))) order = Comparator.comparing((Answer a) -> !a.isAnswer).thenComparing(order);
        List<Answer> list = answersOf(p).stream().filter(a -> !a.isHide || (r.user != null && (a.userId == r.user.id
                || can(r.user, "Admin.Answer.Ban")))).sorted(order).collect(Collectors.toList());
        return r.page(list, 10).stream().map(a -> answerView(a, r.user)).collect(Collectors.toList());
    }

    Map<String, Object> deleteAnswer(User u, int id) {
        Answer a = answer(id);
        require(a.userId == u.id || can(u, "Admin.Answer.Ban"), 403, "Bạn không thể xoá câu trả lời này");
        require(!a.isAnswer || can(u, "Admin.Answer.Ban"), 400, "Không thể xoá câu trả lời đã được chọn");
        answers.remove(id);
        return obj("success", true);
    }

    Map<String, Object> likeAnswer(User u, int id) {
        Answer a = answer(id);
        if (!a.likes.remove(u.id)) a.likes.add(u.id);
        return answerView(a, u);
    }

    /** The asker (or an admin) picks the answer: the post is resolved and its reward goes to the answerer. */
    Map<String, Object> accept(User u, int postId, int answerId) {
        Post p = post(postId);
        Answer a = answer(answerId);
        require(a.postId == p.id, 404, "Câu trả lời không thuộc bài viết này");
        require(p.userId == u.id || can(u, "Admin.Answer.MarkAsAnswer"), 403, "Chỉ người hỏi mới chọn được câu trả lời");
        require(!p.resolved, 400, "Bài viết đã có câu trả lời được chọn");
        require(a.userId != p.userId && a.userId != u.id, 400, "Không thể chọn câu trả lời của chính bạn");
        a.isAnswer = true;
        p.resolved = true;
        User answerer = users.get(a.userId);
        answerer.diamond += p.rewardDiamond;
        answerer.ticket += p.rewardTicket;
        notify(answerer.id, 12, p.id, "Câu trả lời được chọn", "Bạn nhận được " + p.rewardDiamond + " kim cương và "
                + p.rewardTicket + " vé.");
        return postView(p, u);
    }

    /** Saving keeps the post id with the user, following keeps the user id with the post. */
    Map<String, Object> mark(User u, int id, boolean follow, boolean add) {
        Post p = post(id);
        Set<Integer> set = follow ? p.followers : u.saved;
        int key = follow ? u.id : p.id;
        if (add) set.add(key);
        else set.remove(key);
        return postView(p, u);
    }

    // ---- notifications ----

    List<Notice> noticesOf(User u) {
        return notices.stream().filter(n -> n.userId == u.id)
                .sorted(Comparator.comparing((Notice n) -> n.created).reversed().thenComparing(n -> -n.id))
                .collect(Collectors.toList());
    }

    List<Map<String, Object>> userNotices(User u, Request r) {
        return r.page(noticesOf(u), 10).stream().map(n -> obj("id", n.id, "userId", n.userId, "type", n.type,
                "isRead", n.isRead, "name", n.name, "description", n.description, "iconLink", "",
                "creationTime", fmt(n.created), "currentTime", fmt(now()), "descriptionHtml", "<p>" + n.description + "</p>",
                "dataObject", n.postId == null ? null : obj("postId", n.postId))).collect(Collectors.toList());
    }

    List<Map<String, Object>> systemNotices(Request r) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonObject n : objects(seed.getAsJsonArray("systemNotifications"))) {
            String time = fmt(ago(n.get("daysAgo").getAsDouble()));
            rows.add(obj("id", i(n, "id"), "name", s(n, "name"), "description", s(n, "description"), "htlmLink", s(n, "htlmLink"),
                    "iconLink", s(n, "iconLink"), "creationTime", time, "executionTime", time, "currentTime", fmt(now())));
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("creationTime")).reversed());
        return r.page(rows, 10);
    }

    int unread(User u) {
        return (int) notices.stream().filter(n -> n.userId == u.id && !n.isRead).count();
    }

    Map<String, Object> read(User u, int id) {
        Notice n = notices.stream().filter(x -> x.id == id && x.userId == u.id).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy thông báo " + id));
        n.isRead = true;
        return obj("unreadCount", unread(u));
    }

    Map<String, Object> readAll(User u) {
        for (Notice n : notices) if (n.userId == u.id) n.isRead = true;
        return obj("unreadCount", 0);
    }

    // ---- event: tickets and the lucky wheel ----

    JsonObject event(String code) {
        JsonObject e = seed.getAsJsonObject("event");
        require(s(e, "code").equalsIgnoreCase(code) || s(e, "id").equals(code), 404, "Không tìm thấy sự kiện " + code);
        return e;
    }

    List<Map<String, Object>> ticketMethods(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject m : objects(seed.getAsJsonArray("ticketMethods"))) out.add(ticketMethod(m, u));
        return out;
    }

    /** A negative delay means the limit holds for ever (e.g. one review), else it is per day. */
    Map<String, Object> ticketMethod(JsonObject m, User u) {
        int limit = i(m, "dailyLimitation"), delay = i(m, "delayDurationInSeconds"), remaining = limit;
        long wait = 0;
        if (u != null) {
            List<LocalDateTime> times = u.ticketTimes.getOrDefault(s(m, "method"), List.of());
            LocalDate today = now().toLocalDate();
            long used = delay < 0 ? times.size() : times.stream().filter(t -> t.toLocalDate().equals(today)).count();
            remaining = (int) Math.max(0, limit - used);
            if (delay > 0 && !times.isEmpty()) {
                wait = Math.max(0, Duration.between(now(), times.get(times.size() - 1).plusSeconds(delay)).getSeconds());
            }
        }
        return obj("method", s(m, "method"), "value", i(m, "value"), "dailyLimitation", limit,
                "availableInSeconds", (int) wait, "delayDurationInSeconds", delay, "remaining", remaining);
    }

    Map<String, Object> requestTicket(User u, String method) {
        JsonObject m = objects(seed.getAsJsonArray("ticketMethods")).stream().filter(x -> s(x, "method").equals(method))
                .findFirst().orElseThrow(() -> error(404, "Không có cách nhận vé " + method));
        Map<String, Object> state = ticketMethod(m, u);
        require((int) state.get("remaining") > 0, 400, "Bạn đã nhận hết vé từ cách này");
        require((int) state.get("availableInSeconds") == 0, 400, "Hãy đợi " + state.get("availableInSeconds") + " giây nữa");
        u.ticketTimes.computeIfAbsent(method, k -> new ArrayList<>()).add(now());
        u.ticket += i(m, "value");
        return ticketMethod(m, u);
    }

    Map<String, Object> eventView(String code, User u) {
        JsonObject e = event(code);
        List<Map<String, Object>> prizes = objects(e.getAsJsonArray("prizes")).stream()
                .map(p -> obj("id", i(p, "id"), "index", i(p, "index"), "name", s(p, "name"), "type", i(p, "type")))
                .collect(Collectors.toList());
        return obj("id", s(e, "id"), "type", s(e, "type"), "code", s(e, "code"), "name", s(e, "name"),
                "description", s(e, "description"), "bannerLink", s(e, "bannerLink"), "rotationImageLink", s(e, "rotationImageLink"),
                "rotationCursorImageLink", s(e, "rotationCursorImageLink"), "earningMethods", ticketMethods(u), "prizes", prizes);
    }

    List<String> runningTitles(String code) {
        event(code);
        List<String> out = new ArrayList<>(titles);
        java.util.Collections.reverse(out);
        return out.subList(0, Math.min(20, out.size()));
    }

    Map<String, Object> prizeResult(JsonObject p, int type) {
        return obj("id", i(p, "id"), "type", type, "index", i(p, "index"), "code", b(p, "high") ? newToken().substring(0, 10).toUpperCase() : "",
                "name", s(p, "name"), "description", type == 0 ? "Chúc bạn may mắn lần sau" : "Bạn nhận được " + s(p, "name"),
                "diamond", i(p, "diamond"), "vipDay", i(p, "vipDay"), "ticket", i(p, "ticket"), "isHighValuable", b(p, "high"));
    }

    Map<String, Object> spin(User u, String eventId) {
        JsonObject e = event(eventId);
        require(u.ticket > 0, 400, "Bạn đã hết vé");
        u.ticket--;
        List<JsonObject> prizes = objects(e.getAsJsonArray("prizes"));
        int total = prizes.stream().mapToInt(p -> i(p, "weight")).sum(), roll = random.nextInt(Math.max(1, total));
        JsonObject won = prizes.get(prizes.size() - 1);
        for (JsonObject p : prizes) {
            roll -= i(p, "weight");
            if (roll < 0) {
                won = p;
                break;
            }
        }
        grant(u, won);
        if (i(won, "type") != 0) titles.add(u.displayName + " vừa nhận được " + s(won, "name"));
        activity(u, 2, "Vòng quay: " + s(won, "name"), s(e, "name"));
        return prizeResult(won, i(won, "type"));
    }

    // ---- games ----

    JsonObject game(String id) {
        for (JsonObject g : objects(seed.getAsJsonArray("games"))) if (s(g, "id").equals(id)) return g;
        throw error(404, "Không tìm thấy trò chơi " + id);
    }

    List<Map<String, Object>> gameItems(String gameId, User u) {
        JsonObject g = game(gameId);
        return objects(g.getAsJsonArray("items")).stream().map(it -> obj("id", s(it, "id"), "eventId", i(g, "eventId"),
                "name", s(it, "name"), "description", s(it, "description"), "resourceName", s(it, "resourceName"),
                "price", i(it, "price"), "quanity", u == null ? 0 : u.items.getOrDefault(s(it, "id"), 0),
                "default", b(it, "default"), "priority", i(it, "priority"), "isSelected", false, "image", ""))
                .collect(Collectors.toList());
    }

    Map<String, Object> buyItem(User u, String gameId, JsonObject body) {
        JsonObject g = game(gameId);
        String itemId = s(body, "itemId");
        int quantity = i(body, "quantity");
        require(quantity > 0, 400, "Số lượng phải lớn hơn 0");
        JsonObject item = objects(g.getAsJsonArray("items")).stream().filter(it -> s(it, "id").equals(itemId)).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy vật phẩm " + itemId));
        require(!b(item, "default"), 400, "Vật phẩm mặc định không cần mua");
        spendDiamonds(u, i(item, "price") * quantity);
        u.items.merge(itemId, quantity, Integer::sum);
        activity(u, 2, "Mua " + s(item, "name") + ": -" + i(item, "price") * quantity + " kim cương", s(g, "name"));
        return obj("itemId", itemId, "quanity", u.items.get(itemId), "diamond", u.diamond);
    }

    /** Best finished score of a user in a game, on one day or (day null) ever. */
    Play best(int userId, String gameId, LocalDate day) {
        return plays.stream().filter(p -> p.userId == userId && p.gameId.equals(gameId) && p.score != null
                        && (day == null || p.finished.toLocalDate().equals(day)))
                .max(Comparator.comparingInt((Play p) -> p.score).thenComparing(p -> p.finished, Comparator.reverseOrder()))
                .orElse(null);
    }

    Map<String, Object> score(User u, String gameId) {
        game(gameId);
        Play today = best(u.id, gameId, now().toLocalDate()), ever = best(u.id, gameId, null);
        return obj("eventId", gameId, "today", today == null ? 0 : today.score, "allTime", ever == null ? 0 : ever.score);
    }

    List<Map<String, Object>> quests(String gameId, User u) {
        JsonObject g = game(gameId);
        String today = now().toLocalDate().toString();
        Play best = u == null ? null : best(u.id, gameId, now().toLocalDate());
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject q : objects(g.getAsJsonArray("quests"))) {
            JsonObject prize = q.getAsJsonObject("prize");
            int status = u == null ? 0 : u.claims.contains(today + "|" + s(q, "id")) ? 11
                    : best != null && best.score >= i(q, "score") ? 10 : 2;
            out.add(obj("id", s(q, "id"), "eventId", i(g, "eventId"), "name", s(q, "name"), "description", s(q, "description"),
                    "eventPrizeId", i(prize, "id"), "score", i(q, "score"),
                    "eventPrize", obj("id", i(prize, "id"), "index", i(prize, "index"), "questId", s(q, "id"), "name", s(prize, "name"),
                            "diamond", i(prize, "diamond"), "vipDay", i(prize, "vipDay"), "ticket", i(prize, "ticket"), "type", i(prize, "type")),
                    "status", status));
        }
        return out;
    }

    /** A quest is claimed once a day, when the day's best score reaches it; the answer is its prize. */
    @SuppressWarnings("unchecked")
    Map<String, Object> claim(User u, String gameId, String questId) {
        JsonObject g = game(gameId);
        JsonObject q = objects(g.getAsJsonArray("quests")).stream().filter(x -> s(x, "id").equals(questId)).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy nhiệm vụ " + questId));
        String key = now().toLocalDate() + "|" + questId;
        require(!u.claims.contains(key), 400, "Bạn đã nhận thưởng nhiệm vụ này");
        Play best = best(u.id, gameId, now().toLocalDate());
        require(best != null && best.score >= i(q, "score"), 400, "Bạn chưa đạt " + i(q, "score") + " điểm hôm nay");
        u.claims.add(key);
        grant(u, q.getAsJsonObject("prize"));
        activity(u, 2, "Nhiệm vụ " + s(q, "name") + ": " + s(q.getAsJsonObject("prize"), "name"), s(g, "name"));
        return (Map<String, Object>) quests(gameId, u).stream().filter(x -> x.get("id").equals(questId)).findFirst().orElseThrow().get("eventPrize");
    }

    Map<String, Object> startGame(User u, String gameId) {
        game(gameId);
        require(u.ticket > 0, 400, "Bạn đã hết vé");
        u.ticket--;
        Play p = new Play();
        p.id = nextId();
        p.userId = u.id;
        p.gameId = gameId;
        p.startKey = newToken().substring(0, 16);
        p.started = now();
        plays.add(p);
        return obj("recordId", String.valueOf(p.id), "startKey", p.startKey, "startDate", fmt(p.started));
    }

    /** result is Base64 of "startKey_score" (the app's ActivityUtils.encode). */
    Map<String, Object> finishGame(User u, String gameId, JsonObject body) {
        JsonObject g = game(gameId);
        int recordId = toInt(s(body, "recordId"), "recordId");
        Play p = plays.stream().filter(x -> x.id == recordId && x.userId == u.id && x.gameId.equals(gameId)).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy lượt chơi " + recordId));
        require(p.score == null, 400, "Lượt chơi đã kết thúc");
        String result = s(body, "result").isEmpty() ? s(body, "validCode") : s(body, "result"), decoded;
        try {
            decoded = new String(Base64.getDecoder().decode(result.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw bad("Kết quả không hợp lệ");
        }
        int cut = decoded.lastIndexOf('_');
        require(cut > 0 && decoded.substring(0, cut).equals(p.startKey), 400, "Kết quả không khớp lượt chơi");
        int score = Request.toInt(decoded.substring(cut + 1), "score");
        require(score >= 0, 400, "Điểm không hợp lệ");
        p.score = score;
        p.finished = now();
        activity(u, 2, s(g, "name") + ": " + score + " điểm", s(g, "name"));
        return obj("recordId", p.id, "score", score);
    }

    /** type 1 all time, 2 today, 3 yesterday: each user's best score, highest first. */
    List<Map<String, Object>> gameRanking(String gameId, int type) {
        game(gameId);
        require(type >= 1 && type <= 3, 400, "type phải là 1, 2 hoặc 3");
        LocalDate day = type == 1 ? null : now().toLocalDate().minusDays(type == 2 ? 0 : 1);
        List<Play> bests = new ArrayList<>();
        for (User u : users.values()) {
            Play p = best(u.id, gameId, day);
            if (p != null && !banned(u)) bests.add(p);
        }
        bests.sort(Comparator.comparingInt((Play p) -> p.score).reversed().thenComparing(p -> p.finished));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Play p : bests) {
            out.add(obj("id", p.userId, "user", userView(users.get(p.userId)), "value", out.size() + 1, "type", type,
                    "score", p.score, "lastUpdateTime", fmt(p.finished), "rewardedInfoObject", null));
        }
        return out;
    }

    Map<String, Object> myGameRank(User u, String gameId, int type) {
        for (Map<String, Object> row : gameRanking(gameId, type)) if (row.get("id").equals(u.id)) return row;
        return obj("id", u.id, "user", userView(u), "value", 0, "type", type, "score", 0, "lastUpdateTime", fmt(now()),
                "rewardedInfoObject", null);
    }

    // ---- payment, gift codes, invitations ----

    JsonObject product(java.util.function.Predicate<JsonObject> test, String what) {
        return objects(seed.getAsJsonArray("products")).stream().filter(test).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy gói " + what));
    }

    Map<String, Object> orderView(Order o) {
        JsonObject p = product(x -> s(x, "productId").equals(o.productId), o.productId);
        return obj("id", o.id, "orderId", o.orderId, "productId", o.productId, "purchaseToken", o.purchaseToken,
                "status", o.status, "paid", false, "price", i(p, "price"), "diamondReceived", 0, "creationTime", fmt(o.created));
    }

    Map<String, Object> order(User u, int id) {
        Order o = orders.stream().filter(x -> x.id == id && x.userId == u.id).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy giao dịch " + id));
        return orderView(o);
    }

    Map<String, Object> history(User u, int page) {
        List<Order> mine = orders.stream().filter(o -> o.userId == u.id)
                .sorted(Comparator.comparingInt((Order o) -> o.id).reversed()).collect(Collectors.toList());
        int from = Math.max(0, page - 1) * 20;
        return obj("totalCount", mine.size(), "items", mine.subList(Math.min(from, mine.size()), Math.min(from + 20, mine.size()))
                .stream().map(this::orderView).collect(Collectors.toList()));
    }

    /** No store can confirm a payment here: the order is kept as unpaid and the call answers 402. */
    Map<String, Object> purchase(User u, JsonObject body) {
        String productId = s(body, "productId");
        require(!productId.isBlank(), 400, "Thiếu productId");
        product(x -> s(x, "productId").equals(productId), productId);
        Order o = new Order();
        o.id = nextId();
        o.userId = u.id;
        o.orderId = s(body, "orderId");
        o.productId = productId;
        o.purchaseToken = s(body, "purchaseToken");
        o.packageName = s(body, "packageName");
        o.status = "Unpaid";
        o.created = now();
        orders.add(o);
        Request.HttpError unpaid = error(402, "Giao dịch chưa được thanh toán");
        unpaid.extra.put("order", orderView(o));
        throw unpaid;
    }

    Map<String, Object> promotion(boolean success, String message, JsonObject prize) {
        int type = prize == null ? 0 : i(prize, "diamond") > 0 ? 1 : i(prize, "vipDay") > 0 ? 2 : i(prize, "ticket") > 0 ? 3 : 0;
        return obj("success", success, "message", message, "messageHtml", "<p>" + message + "</p>", "type", success ? type : null,
                "prize", success ? prizeResult(prize, type) : null);
    }

    Map<String, Object> applyGiftCode(User u, String code) {
        require(code != null && !code.isBlank(), 400, "Thiếu mã quà tặng");
        String key = code.trim().toUpperCase();
        JsonObject gift = objects(seed.getAsJsonArray("giftCodes")).stream().filter(g -> s(g, "code").equalsIgnoreCase(key))
                .findFirst().orElse(null);
        if (gift == null) return promotion(false, "Mã quà tặng không tồn tại", null);
        if (u.giftCodes.contains(key)) return promotion(false, "Bạn đã dùng mã quà tặng này", null);
        if (giftUses.get(key) <= 0) return promotion(false, "Mã quà tặng đã hết lượt", null);
        giftUses.merge(key, -1, Integer::sum);
        u.giftCodes.add(key);
        grant(u, gift);
        JsonObject prize = gift.deepCopy();
        prize.addProperty("name", "Quà tặng " + key);
        return promotion(true, "Bạn đã nhận được quà từ mã " + key, prize);
    }

    Map<String, Object> applyInvitation(User u, String code) {
        require(code != null && !code.isBlank(), 400, "Thiếu mã mời");
        User owner = users.values().stream().filter(x -> x.invitationCode.equalsIgnoreCase(code.trim())).findFirst().orElse(null);
        if (owner == null) return promotion(false, "Mã mời không tồn tại", null);
        if (owner.id == u.id) return promotion(false, "Không thể nhập mã mời của chính bạn", null);
        if (u.invitedBy != null) return promotion(false, "Bạn đã nhập mã mời rồi", null);
        if (inviteMinutes(u) <= 0) return promotion(false, "Đã hết thời gian nhập mã mời", null);
        u.invitedBy = owner.id;
        JsonObject prize = new JsonObject();
        prize.addProperty("diamond", i(seed.getAsJsonObject("invitation"), "rewardDiamond"));
        prize.addProperty("name", i(prize, "diamond") + " Kim cương");
        grant(u, prize);
        grant(owner, prize);
        notify(owner.id, 1, null, "Bạn được mời thành công", u.displayName + " đã nhập mã mời của bạn.");
        return promotion(true, "Nhập mã mời thành công", prize);
    }

    // ---- questions outside the books ----

    Map<String, Object> outbookSearch(JsonObject body) {
        String keyword = s(body, "keyword");
        require(!keyword.isBlank(), 400, "Thiếu keyword");
        int max = body.has("maxResult") ? i(body, "maxResult") : 5;
        Set<String> words = new HashSet<>(List.of(plain(keyword).split("[^\\p{L}\\p{N}]+")));
        words.remove("");
        List<Map<String, Object>> found = new ArrayList<>();
        for (JsonObject q : objects(seed.getAsJsonArray("outbook"))) {
            Set<String> own = new HashSet<>(List.of(plain(s(q, "content")).split("[^\\p{L}\\p{N}]+")));
            long hit = words.stream().filter(own::contains).count();
            if (hit == 0) continue;
            found.add(obj("id", i(q, "id"), "subjectId", s(q, "subjectId"), "content", s(q, "content"),
                    "searchContent", keyword, "attachments", q.get("attachments"), "percentage", 100.0 * hit / words.size()));
        }
        found.sort(Comparator.comparingDouble((Map<String, Object> m) -> (double) m.get("percentage")).reversed());
        return obj("questions", found.subList(0, Math.min(Math.max(max, 0), found.size())));
    }

    List<Map<String, Object>> outbookAnswers(int id) {
        JsonObject q = objects(seed.getAsJsonArray("outbook")).stream().filter(x -> i(x, "id") == id).findFirst()
                .orElseThrow(() -> error(404, "Không tìm thấy câu hỏi " + id));
        return objects(q.getAsJsonArray("answers")).stream().map(a -> obj("id", i(a, "id"), "questionId", id,
                "content", s(a, "content"), "isVerified", b(a, "isVerified"), "isBest", b(a, "isBest"),
                "attachments", a.get("attachments"))).collect(Collectors.toList());
    }

    /** Redeems a product for the user's diamonds: the price is taken and a voucher is handed out. */
    Map<String, Object> redeemProduct(User u, String productId) {
        JsonObject p = objects(seed.getAsJsonArray("redeemProducts")).stream().filter(x -> s(x, "id").equals(productId))
                .findFirst().orElseThrow(() -> error(404, "Không tìm thấy sản phẩm"));
        int price = i(p, "price");
        require(u.diamond >= price, 400, "Bạn không đủ kim cương");
        u.diamond -= price;
        int id = nextId();
        Map<String, Object> voucher = obj("id", String.valueOf(id), "productId", productId, "serialNumber", "SN" + id, "expirationDate", now().plusDays(365).toString(),
                "productName", s(p, "name"), "productDescription", s(p, "description"), "productImage", s(p, "image"),
                "productPrice", price, "code", "CODE" + id, "productEvoucherId", id, "EvoucherId", id);
        vouchers.put(id, voucher);
        activity(u, 1, "Đổi " + s(p, "name"), "Đổi thưởng");
        activities.get(activities.size() - 1).dataObject = new Gson().toJsonTree(voucher).getAsJsonObject();
        return voucher;
    }

    /** Diamonds become tickets at a seeded rate: the balance is checked and spent once. */
    JsonObject redeemTicket(User u, String id) {
        JsonObject t = objects(seed.getAsJsonArray("redeemTickets")).stream().filter(x -> s(x, "id").equals(id))
                .findFirst().orElseThrow(() -> error(404, "Không tìm thấy gói vé"));
        spendDiamonds(u, i(t, "diamond"));
        u.ticket += i(t, "ticket");
        activity(u, 1, "Đổi " + i(t, "ticket") + " vé", "Đổi thưởng");
        return t;
    }

    /** VIP days bought with diamonds at the seeded price of that many days. */
    JsonObject buyVip(User u, JsonObject body) {
        JsonObject p = objects(seed.getAsJsonArray("vipPrices")).stream().filter(x -> i(x, "vip") == i(body, "vip"))
                .findFirst().orElseThrow(() -> error(404, "Không tìm thấy gói VIP"));
        spendDiamonds(u, i(p, "priceDiamond"));
        u.vipRemainingDays += i(p, "vip");
        activity(u, 1, "Đổi " + i(p, "vip") + " ngày VIP", "Đổi thưởng");
        return p;
    }

    /** VIP days given back for diamonds at the seeded rate. */
    JsonObject vipToDiamond(User u, JsonObject body) {
        JsonObject rate = objects(seed.getAsJsonArray("vipRates")).stream().filter(x -> i(x, "priceVip") == i(body, "priceVip"))
                .findFirst().orElseThrow(() -> error(404, "Không tìm thấy mức đổi"));
        require(u.vipRemainingDays >= i(rate, "priceVip"), 400, "Bạn không đủ ngày VIP");
        u.vipRemainingDays -= i(rate, "priceVip");
        u.diamond += i(rate, "diamond");
        activity(u, 1, "Đổi " + i(rate, "priceVip") + " ngày VIP lấy kim cương", "Đổi thưởng");
        return rate;
    }

    /** Vouchers handed out by redeems, by their id. */
    final Map<Integer, Map<String, Object>> vouchers = new HashMap<>();

    /** A voucher the user was handed (by a redeem, or in the seeded activity rows). */
    Object evoucher(User u, int id) {
        if (vouchers.containsKey(id)) return vouchers.get(id);
        return activities.stream().filter(a -> a.userId == u.id && a.dataObject != null && i(a.dataObject, "EvoucherId") == id)
                .map(a -> a.dataObject).findFirst().orElseThrow(() -> error(404, "Không tìm thấy thẻ"));
    }

    /** The contents a user solved, the latest first. */
    List<Map<String, Object>> solveHistory(int userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Integer> ids = user(String.valueOf(userId)).history;
        for (int k = ids.size() - 1; k >= 0; k--) if (contents.containsKey(ids.get(k))) out.add(contentView(contents.get(ids.get(k))));
        return out;
    }

    /** A user's request about their account is taken: it is answered with its number. */
    Map<String, Object> accountRequest(User u, String id) {
        require(String.valueOf(u.id).equals(id), 403, "Không có quyền");
        return obj("id", nextId(), "userId", u.id);
    }
}
