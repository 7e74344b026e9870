/*
 * Serves the app's HTTP calls from a route table over an in-memory Store read from a seed JSON
 * file. Each path is split, URL-decoded and matched against routes of equal segment count; among
 * those with the request's method, the one with the most literal segments wins, so
 * "v1/post/search" beats "v1/post/{id}". A path known only under other methods gives 405, and an
 * unknown one gives 404. Token lookup and handler run under the store's lock, one call at a time.
 * Results go out as Base64 of Gson JSON and RawFile results as plain bytes; HttpError keeps its
 * status, and other runtime errors give 500.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend server (the REST API behind base_url, which cannot be had here).
 * It serves every endpoint of the app's Retrofit interfaces (src/main/java/api/*.java) over HTTP
 * on the address mainapi.localhost resolves to (stubs/server/hosts), working on an in-memory state seeded from stubs/server/seed.json. Like the real
 * one it answers each body as Base64 text of the JSON payload, which the app's AuthInterceptor
 * decodes; errors answer an HTTP status with a JSON {code, message}. Logins check the seeded
 * accounts and hand out Bearer tokens.
 *
 * Start: in-process {@code new BackendServer(8765).start()} ... {@code stop()}; or by itself
 * (after a build) {@code mvn -q -ntp -pl app exec:java -Dexec.mainClass=server.BackendServer
 * -Dexec.classpathScope=test [-Dexec.args=PORT]}, default port 8765.
 */
public final class BackendServer {
    interface Handler {
        Object handle(Request r);
    }

    private record Route(String method, String[] parts, boolean login, Handler handler) {
        int literals() {
            int n = 0;
            for (String p : parts) if (!p.startsWith("{")) n++;
            return n;
        }
    }

    /** A raw (not encoded) answer: uploaded photos. */
    private record RawFile(String type, byte[] bytes) {
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    private final int port;
    private HttpServer http;
    private ExecutorService pool;
    private boolean verbose;

    public BackendServer(int port) {
        this(port, findSeed());
    }

    public BackendServer(int port, Path seed) {
        this.port = port;
        try {
            this.store = new Store(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read seed " + seed, e);
        }
        routes();
    }

    /** stubs/server/seed.json, looked for from the working folder upwards. */
    static Path findSeed() {
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path seed = dir.resolve("stubs/server/seed.json");
            if (Files.isRegularFile(seed)) return seed;
        }
        throw new IllegalStateException("stubs/server/seed.json not found above " + Paths.get("").toAbsolutePath());
    }

    public BackendServer start() {
        // The address the app's host name resolves to (stubs/server/hosts), so that each checkout may use its own.
        String host = "mainapi.localhost";
        try {
            java.net.InetAddress address;
            try {
                address = java.net.InetAddress.getByName(host);
            } catch (java.net.UnknownHostException e) {
                address = java.net.InetAddress.getLoopbackAddress();
            }
            http = HttpServer.create(new InetSocketAddress(address, port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on " + host + ":" + port, e);
        }
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    public void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    /** The port actually bound (useful when started on port 0). */
    public int port() {
        return http != null ? http.getAddress().getPort() : port;
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        BackendServer server = new BackendServer(port);
        server.verbose = true;
        server.start();
        System.out.println("Backend stand-in listening on http://mainapi.localhost:" + server.port() + "/");
        Thread.currentThread().join();
    }

    // ---- routes: every endpoint of src/main/java/api/*.java ----

    private void on(String route, Handler h) {
        add(route, false, h);
    }

    /** An endpoint about the signed-in user: 401 without a valid token. */
    private void onUser(String route, Handler h) {
        add(route, true, h);
    }

    private void add(String route, boolean login, Handler h) {
        String[] split = route.split(" ", 2);
        routes.add(new Route(split[0], split[1].split("/"), login, h));
    }

    private void routes() {
        Store s = store;
        // ApiService: classes, documents, contents
        on("GET v1/category/all-classes-include-subject", r -> s.rootCategories());
        on("GET v1/category/{id}/child-include-doc-type", r -> s.childCategories(r.intParam("id")));
        on("GET v1/document/by-category-and-document-type", s::documentsBy);
        on("GET v1/content/e/list", r -> s.contentsByIds(r.query("cid")));
        on("GET v1/content/by-document/{docmentId}", r -> s.contentsOfDocumentPage(r.intParam("docmentId"), r.queryInt("pageNumber", 0)));
        on("GET v1/content/by-section/{sectionId}", r -> s.contentsOfSection(r.intParam("sectionId"), false));
        on("GET v1/content/theoretics-by-section/{sectionId}", r -> s.contentsOfSection(r.intParam("sectionId"), true));
        on("GET v1/content/theoretics-by-document/{documentId}/{pageNumber}", r -> s.theoryOfPage(r.intParam("documentId"), r.intParam("pageNumber")));
        on("GET v1/section/suggestion", s::suggestions);
        on("GET v1/content/history", r -> s.solveHistory(r.queryInt("userId", 0)));
        on("GET v1/data/version-by-category/{categoryId}", r -> s.dataVersions(r.intParam("categoryId")));
        on("POST v1/device/register", r -> s.registerDevice(r.user, r.json()));
        on("GET v1/data/scanner-by-category-include-child/{categoryId}", r -> s.scanners(r.intParam("categoryId")));
        on("POST v1/report/content", r -> s.reportContent(r.user, r));

        // UserApi: login, session, profile, admin
        on("POST TokenAuth/ExternalAuthenticate", r -> s.login(r.json()));
        onUser("POST api/logout", r -> {
            s.logout(r.user);
            return Store.obj("success", true);
        });
        onUser("GET v1/session/current-login-info", r -> s.loginInfo(r.user));
        onUser("GET v1/profile/mine", r -> s.userView(r.user));
        onUser("PUT v1/profile/change-avatar", r -> s.changeAvatar(r.user, r));
        onUser("PUT v1/profile/change-name", r -> s.changeName(r.user, r.json()));
        onUser("GET v1/profile/changed-info", r -> s.changedInfo(r.user));
        onUser("GET v1/profile/invitation-code", r -> r.user.invitationCode);
        onUser("POST v1/profile/{id}/request", r -> s.accountRequest(r.user, r.param("id")));
        on("GET v1/profile/{profileId}", r -> s.userView(s.user(r.param("profileId"))));
        onUser("GET v1/activity", r -> s.activities(r.user, r));
        onUser("POST v1/admin/user/{id}/ban", r -> s.ban(r.user, s.user(r.param("id")), r.json()));
        onUser("POST v1/admin/user/{id}/unban", r -> s.unban(r.user, s.user(r.param("id"))));
        onUser("GET v1/admin/user/{id}/full-detail", r -> {
            Store.require(r.user.permissions.stream().anyMatch(p -> p.startsWith("Admin.")), 403, "Chỉ quản trị viên");
            return s.fullDetail(s.user(r.param("id")));
        });

        // PostApi: the social feed
        on("GET v1/post/options", r -> s.seed.get("postOptions"));
        on("GET v1/post", r -> s.postList(r, s::visible));
        on("GET v1/post/filter", r -> s.postList(r, s::visible));
        on("GET v1/post/search", r -> {
            Store.require(r.query("Keyword") != null || r.query("Content") != null, 400, "Thiếu Keyword");
            return s.postList(r, s::visible);
        });
        onUser("GET v1/post/mine", r -> s.postList(r, p -> p.userId == r.user.id));
        onUser("GET v1/post/saved", r -> s.postList(r, p -> r.user.saved.contains(p.id) && s.visible(p)));
        on("GET v1/post/{id}", r -> {
            Store.Post p = s.post(r.intParam("id"));
            p.views++;
            return s.postView(p, r.user);
        });
        onUser("POST v1/post", r -> s.createPost(r.user, r));
        onUser("DELETE v1/post/{id}", r -> s.deletePost(r.user, r.intParam("id")));
        onUser("POST v1/post/{id}/like", r -> s.like(r.user, r.intParam("id"), true));
        onUser("POST v1/post/{id}/unlike", r -> s.like(r.user, r.intParam("id"), false));
        onUser("POST v1/post/{id}/save", r -> s.mark(r.user, r.intParam("id"), false, true));
        onUser("POST v1/post/{id}/unsave", r -> s.mark(r.user, r.intParam("id"), false, false));
        onUser("POST v1/post/{id}/follow", r -> s.mark(r.user, r.intParam("id"), true, true));
        onUser("POST v1/post/{id}/unfollow", r -> s.mark(r.user, r.intParam("id"), true, false));
        onUser("POST v1/post/{id}/report", r -> {
            s.report("post", s.post(r.intParam("id")).id, r.user, r.queryInt("Reason", 0), "");
            return "reported";
        });
        on("POST v1/post/check-profanity", r -> s.checkProfanity(r.json()));
        on("POST v1/answer/check-profanity", r -> s.checkProfanity(r.json()));
        on("GET v1/answer", s::answerList);
        onUser("POST v1/answer", r -> s.createAnswer(r.user, r));
        onUser("DELETE v1/answer/{id}", r -> s.deleteAnswer(r.user, r.intParam("id")));
        onUser("POST v1/answer/{id}/like", r -> s.likeAnswer(r.user, r.intParam("id")));
        onUser("POST v1/answer/{id}/report", r -> {
            s.report("answer", s.answer(r.intParam("id")).id, r.user, r.queryInt("Reason", 0), "");
            return "reported";
        });
        onUser("POST v1/post/{postId}/answer/{answerId}/accept", r -> s.accept(r.user, r.intParam("postId"), r.intParam("answerId")));

        // RankingApi
        on("GET v1/ranking/week", r -> s.ranking(r, "week", 1));
        on("GET v1/ranking/all", r -> s.ranking(r, "all", 2));
        on("GET v1/ranking/diamond", r -> s.ranking(r, "diamond", 3));

        // ContentApi: notifications
        onUser("PUT v1/notification/{id}/read", r -> s.read(r.user, r.intParam("id")));
        onUser("PUT v1/notification/read-all", r -> s.readAll(r.user));
        on("GET v1/notification/system", s::systemNotices);
        onUser("GET v1/notification/unread-count", r -> s.unread(r.user));
        onUser("GET v1/notification/mine", r -> s.userNotices(r.user, r));

        // EventApi: tickets, lucky wheel, games
        on("GET v1/event/ticket-methods", r -> s.ticketMethods(r.user));
        onUser("POST v1/event/ticket/{method}", r -> s.requestTicket(r.user, r.param("method")));
        onUser("GET v1/event/ticket-remain", r -> r.user.ticket);
        on("GET v1/event/{code}/running-titles", r -> s.runningTitles(r.param("code")));
        on("GET v1/event/{code}", r -> s.eventView(r.param("code"), r.user));
        onUser("POST v1/event/{eventId}/spin", r -> s.spin(r.user, r.param("eventId")));
        on("GET v1/game/{gameId}/items", r -> s.gameItems(r.param("gameId"), r.user));
        onUser("GET v1/game/{gameId}/score", r -> s.score(r.user, r.param("gameId")));
        on("GET v1/game/{gameId}/quests", r -> s.quests(r.param("gameId"), r.user));
        onUser("POST v1/game/{gameId}/quest/{questId}/claim", r -> s.claim(r.user, r.param("gameId"), r.param("questId")));
        onUser("POST v1/game/{gameId}/buy-item", r -> s.buyItem(r.user, r.param("gameId"), r.json()));
        onUser("POST v1/game/{gameId}/start", r -> s.startGame(r.user, r.param("gameId")));
        onUser("POST v1/game/{gameId}/finish", r -> s.finishGame(r.user, r.param("gameId"), r.json()));
        on("GET v1/game/{gameId}/ranking", r -> r.page(s.gameRanking(r.param("gameId"), r.queryInt("type", 1)), 20));
        onUser("GET v1/game/{gameId}/my-rank", r -> s.myGameRank(r.user, r.param("gameId"), r.queryInt("type", 1)));

        // PaymentApi
        on("GET v1/payment/products", r -> s.seed.get("products"));
        on("GET v1/payment/product/{id}", r -> s.product(p -> Store.i(p, "id") == r.intParam("id"), r.param("id")));
        on("GET v1/payment/product-by-code/{productId}", r -> s.product(p -> Store.s(p, "productId").equals(r.param("productId")), r.param("productId")));
        on("GET v1/redeem/products", r -> s.seed.get("redeemProducts"));
        onUser("POST v1/redeem/products/{id}", r -> s.redeemProduct(r.user, r.param("id")));
        onUser("GET v1/redeem/evoucher/{id}", r -> s.evoucher(r.user, r.intParam("id")));
        on("GET v1/redeem/tickets", r -> s.seed.get("redeemTickets"));
        on("GET v1/redeem/vip-rates", r -> s.seed.get("vipRates"));
        onUser("POST v1/redeem/tickets/{id}", r -> s.redeemTicket(r.user, r.param("id")));
        onUser("POST v1/redeem/vip", r -> s.buyVip(r.user, r.json()));
        onUser("POST v1/redeem/vip-to-diamond", r -> s.vipToDiamond(r.user, r.json()));
        onUser("GET v1/payment/history", r -> s.history(r.user, r.queryInt("page", 1)));
        onUser("GET v1/payment/order/{id}", r -> s.order(r.user, r.intParam("id")));
        onUser("GET v1/payment/transaction/{id}", r -> s.order(r.user, r.intParam("id")));
        onUser("GET v1/payment/wallet", r -> Store.obj("userId", r.user.id, "diamond", r.user.diamond, "point", r.user.point,
                "vipDay", r.user.vipRemainingDays, "ticket", r.user.ticket, "prices", s.seed.get("vipPrices")));
        onUser("POST v1/payment/purchase", r -> s.purchase(r.user, r.json()));

        // PromotionApi
        onUser("POST v1/promotion/apply", r -> s.applyGiftCode(r.user, r.field("Code")));
        on("GET v1/promotion/gift-codes", r -> s.seed.get("giftCodeSources"));
        onUser("POST v1/promotion/invitation-code", r -> s.applyInvitation(r.user, r.field("Code")));

        // OutBookApi
        on("POST v1/outbook/search", r -> s.outbookSearch(r.json()));
        on("GET v1/outbook/{id}/answers", r -> s.outbookAnswers(r.intParam("id")));

        // Photos uploaded with posts, answers and avatars (plain bytes, not Base64).
        on("GET files/{name}", r -> {
            Store.Upload u = s.uploads.get(r.param("name"));
            Store.require(u != null, 404, "Không tìm thấy tệp");
            return new RawFile(u.type, u.bytes);
        });

        // The info pages, web site, fan page and support page that the app's links open (plain HTML).
        on("GET pages/{name}", r -> {
            com.google.gson.JsonObject page = s.seed.getAsJsonObject("pages").getAsJsonObject(r.param("name"));
            Store.require(page != null, 404, "Không tìm thấy trang");
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + Store.s(page, "title")
                    + "</title></head><body><h1>" + Store.s(page, "title") + "</h1><p>" + Store.s(page, "body") + "</p></body></html>";
            return new RawFile("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    // ---- wire ----

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String json;
        try {
            String[] parts = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").split("/");
            for (int k = 0; k < parts.length; k++) parts[k] = URLDecoder.decode(parts[k], StandardCharsets.UTF_8);
            Route best = null;
            boolean pathKnown = false;
            Map<String, String> params = new HashMap<>();
            for (Route route : routes) {
                Map<String, String> found = match(route, parts);
                if (found == null) continue;
                pathKnown = true;
                if (route.method.equals(ex.getRequestMethod()) && (best == null || route.literals() > best.literals())) {
                    best = route;
                    params = found;
                }
            }
            if (best == null) {
                throw pathKnown ? Request.error(405, "Phương thức không được hỗ trợ")
                        : Request.error(404, "Không có đường dẫn " + ex.getRequestURI().getPath());
            }
            byte[] body;
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            Request r = new Request(ex.getRequestMethod(), ex.getRequestHeaders().getFirst("Host"), params,
                    ex.getRequestURI().getRawQuery(), body, ex.getRequestHeaders().getFirst("Content-Type"));
            Object result;
            synchronized (store) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                if (auth != null && auth.startsWith("Bearer ")) {
                    Integer id = store.tokens.get(auth.substring(7).trim());
                    r.user = id == null ? null : store.users.get(id);
                }
                if (best.login && r.user == null) throw Request.error(401, "Bạn cần đăng nhập");
                result = best.handler.handle(r);
            }
            if (result instanceof RawFile file) {
                send(ex, 200, file.type, file.bytes);
                return;
            }
            json = gson.toJson(result);
        } catch (Request.HttpError e) {
            status = e.status;
            Map<String, Object> error = Store.obj("code", e.code, "message", e.getMessage());
            error.putAll(e.extra);
            json = gson.toJson(Store.obj("error", error));
        } catch (RuntimeException e) {
            status = 500;
            json = gson.toJson(Store.obj("error", Store.obj("code", "error", "message", String.valueOf(e))));
            e.printStackTrace();
        }
        byte[] encoded = Base64.getEncoder().encode(json.getBytes(StandardCharsets.UTF_8));
        send(ex, status, "text/plain; charset=utf-8", encoded);
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        if (verbose) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (var out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> match(Route route, String[] parts) {
        if (route.parts.length != parts.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int k = 0; k < parts.length; k++) {
            String want = route.parts[k];
            if (want.startsWith("{")) params.put(want.substring(1, want.length() - 1), parts[k]);
            else if (!want.equals(parts[k])) return null;
        }
        return params;
    }
}
