// Stand-in for the maker's API server (not to be had here): a small HTTP server on 127.0.0.1 that answers the
// requests this app sends, computed from what it receives and what it has stored: sign-in, sign-out, test
// accounts, Alipay signs, groups of quiz videos from its data file videos.json (with the video files themselves),
// web files, and the ad SDK's notification, log report, event and ad requests (an ad answers "no fill").
// Start it, then point the app's test-environment URL (EnvManager) at baseUrl().
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    /** A user, found by the device identity the common parameters carry. */
    static class User {
        final String userId;
        String accessToken;

        User(String userId) {
            this.userId = userId;
        }
    }

    private final Map<String, User> usersByIdentity = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    private final List<String> reports = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The reports and events received so far, as their JSON bodies. */
    public List<String> getReports() {
        return reports;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/videos/") || path.startsWith("/web/")) {
            // files, which a client is to check again with the server before each use
            exchange.getResponseHeaders().add("Cache-Control", "no-cache");
            send(exchange, 200, ("file " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject answer;
        int code = 200;
        try {
            String text = readBody(exchange.getRequestBody());
            JSONObject body = "GET".equals(exchange.getRequestMethod()) ? null : new JSONObject(text);
            JSONObject data = body != null ? body.optJSONObject("data") : null;
            JSONObject phead = data != null ? data.optJSONObject("phead") : null;
            if (body == null) {
                // the ad SDK's GET requests, whose paths are hidden: the resident notification at the root, an ad
                // position's ad below it
                answer = "/".equals(path) ? notification() : failure(3, "no fill");
            } else if (body.has("phead") && ("/".equals(path) || path.endsWith("/api/event/report"))) {
                // the ad SDK's log reports (whose path is hidden) and events: kept
                reports.add(body.toString());
                answer = success(new JSONObject().put("reports", reports.size()));
            } else if (phead == null) {
                answer = failure(2, "no phead");
            } else if (path.endsWith("/api/account/login")) {
                answer = login(phead);
            } else if (path.endsWith("/api/account/loginoutWeixin")) {
                answer = logout(phead);
            } else if (path.endsWith("/api/account/addGptestAccount")) {
                answer = addTestAccount(phead, data.optInt("strategyId"));
            } else if (path.endsWith("/api/withdraw/getAlipaySign")) {
                answer = alipaySign(phead);
            } else if (path.endsWith("/api/video/nextGroup")) {
                answer = nextGroup(data.optJSONArray("recentIds"));
            } else {
                code = 404;
                answer = failure(404, "no such path: " + path);
            }
        } catch (JSONException e) {
            code = 400;
            answer = new JSONObject();
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json;charset=utf-8");
        send(exchange, code, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, byte[] bytes) throws IOException {
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString(StandardCharsets.UTF_8.name());
    }

    private static JSONObject result(int status, int errorCode, String msg) throws JSONException {
        return new JSONObject().put("status", status).put("errorcode", errorCode).put("msg", msg);
    }

    private static JSONObject success(JSONObject data) throws JSONException {
        return new JSONObject().put("result", result(1, 0, "")).put("data", data);
    }

    private static JSONObject failure(int errorCode, String msg) throws JSONException {
        return new JSONObject().put("result", result(0, errorCode, msg));
    }

    private static String identity(JSONObject phead) {
        String id = phead.optString("signatureD", phead.optString("phoneid", ""));
        return phead.optString("prdid") + "/" + id;
    }

    private User signedIn(JSONObject phead) {
        String token = phead.optString("access_token", "");
        return usersByToken.get(token);
    }

    private synchronized JSONObject login(JSONObject phead) throws JSONException {
        User user = usersByIdentity.computeIfAbsent(identity(phead), key -> new User("u" + (usersByIdentity.size() + 1)));
        if (user.accessToken == null) {
            user.accessToken = UUID.randomUUID().toString();
            usersByToken.put(user.accessToken, user);
        }
        return success(new JSONObject().put("userId", user.userId).put("accessToken", user.accessToken));
    }

    private synchronized JSONObject logout(JSONObject phead) throws JSONException {
        User user = signedIn(phead);
        if (user == null) {
            return failure(1, "not signed in");
        }
        usersByToken.remove(user.accessToken);
        user.accessToken = null;
        return success(new JSONObject().put("userId", user.userId));
    }

    private JSONObject addTestAccount(JSONObject phead, int strategyId) throws JSONException {
        User user = signedIn(phead);
        if (user == null) {
            return failure(1, "not signed in");
        }
        return success(new JSONObject().put("userId", user.userId).put("strategyId", strategyId));
    }

    private JSONObject alipaySign(JSONObject phead) throws JSONException {
        User user = signedIn(phead);
        if (user == null) {
            return failure(1, "not signed in");
        }
        String authInfo = "apiname=com.alipay.account.auth&target_id=" + user.userId + "&sign_type=RSA2";
        String sign = Base64.getEncoder().encodeToString(authInfo.getBytes(StandardCharsets.UTF_8));
        return success(new JSONObject().put("sign", sign).put("userid", user.userId));
    }

    /** How many videos a group holds. */
    public static final int GROUP_SIZE = 4;

    /**
     * The next videos of the data file that the request has not seen lately, as an encoded group.
     */
    private JSONObject nextGroup(JSONArray recentIds) throws JSONException, IOException {
        Set<Integer> recent = new HashSet<>();
        for (int i = 0; recentIds != null && i < recentIds.length(); i++) {
            recent.add(recentIds.getInt(i));
        }
        JSONArray videos;
        try (InputStream in = ApiServer.class.getResourceAsStream("videos.json")) {
            videos = new JSONArray(readBody(in));
        }
        JSONArray group = new JSONArray();
        for (int i = 0; i < videos.length() && group.length() < GROUP_SIZE; i++) {
            JSONObject video = videos.getJSONObject(i);
            if (!recent.contains(video.getInt("examId"))) {
                group.put(video.put("playUrl", baseUrl() + "videos/" + video.getInt("examId") + ".mp4"));
            }
        }
        JSONObject resp = new JSONObject().put("currTime", System.currentTimeMillis()).put("examNum", group.length())
                .put("videoExamVos", group);
        String encrypted = Base64.getEncoder().encodeToString(resp.toString().getBytes(StandardCharsets.UTF_8));
        return success(new JSONObject().put("encryptedData", encrypted));
    }

    /**
     * The resident notification: how many users have signed in so far.
     */
    private JSONObject notification() throws JSONException {
        return new JSONObject().put("result", result(1, 0, "")).put("title", "答题")
                .put("content", usersByIdentity.size() + " 位用户已登录");
    }
}
