/*
 * Loads data.json once and seeds the in-memory points and "uid:pk" favourite set from it, then
 * serves on a loopback port. handle() serves files under /images/ directly. For any other path, it
 * merges the query and form-body params and calls answer() while holding this object's monitor.
 * Only the endpoints in answer()'s first switch run without a jwt. Those in its second switch need
 * the Authorization header to hold a live jwt issued to the uid param. Any other path gives null
 * and therefore a 404.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Backend replacement for the auction app, on the JDK's HTTP server at 127.0.0.1. It answers the
 * endpoints the app calls from data.json beside this folder and serves the pictures in images/.
 * Logins, favourites, points and coupon claims live in memory while it runs. Each jwt it issues
 * expires after jwtLifetime; a request with an expired one gets status 12 and a fresh jwt in str.
 */
public class AuctionServer {
    private final HttpServer http;
    private final File dir;
    private final JsonObject data;
    private final Map<String, Integer> jwtUid = new HashMap<>();
    private final Map<String, Long> jwtExpiry = new HashMap<>();
    private final Set<String> favourites = new HashSet<>();
    private final Map<Integer, Integer> points = new HashMap<>();
    private final Map<Integer, Integer> couponClaims = new HashMap<>();
    private final List<String> requests = new ArrayList<>();
    private final Random random = new Random();
    private long jwtLifetime = 30 * 60 * 1000;

    /**
     * @param dir  the folder holding data.json and images/ (stubs/server)
     * @param port the port on 127.0.0.1; 0 takes any free one
     */
    public AuctionServer(File dir, int port) throws IOException {
        this.dir = dir;
        try (FileReader reader = new FileReader(new File(dir, "data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        for (JsonElement user : data.getAsJsonArray("users")) {
            points.put(integer(user, "uid"), integer(user, "account_bonus_points"));
        }
        for (JsonElement favourite : data.getAsJsonArray("favourites")) {
            favourites.add(integer(favourite, "uid") + ":" + integer(favourite, "pk"));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized void setJwtLifetime(long millis) {
        jwtLifetime = millis;
    }

    public synchronized int points(int uid) {
        return points.get(uid);
    }

    public synchronized int couponClaims(int pk) {
        return couponClaims.getOrDefault(pk, 0);
    }

    /**
     * The API requests answered so far, each as its path and its sorted params.
     */
    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized boolean isFavourite(int uid, int pk) {
        return favourites.contains(uid + ":" + pk);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/images/")) {
            File image = new File(new File(dir, "images"), path.substring("/images/".length()));
            body = image.isFile() ? Files.readAllBytes(image.toPath()) : null;
            type = "image/png";
        } else {
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            // putAll lets a form-body value replace a query value with the same key.
            params.putAll(params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonElement answer;
            // Logging and answering share the monitor with the public getters, so a test that
            // holds `synchronized (server)`, as AppTestBase.closeBeforeTheAnswer does, stalls
            // every API answer until it lets go.
            synchronized (this) {
                requests.add(path + " " + new TreeMap<>(params));
                answer = answer(path, params, exchange.getRequestHeaders().getFirst("Authorization"));
            }
            body = answer == null ? null : new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        }
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonElement answer(String path, Map<String, String> params, String jwt) {
        int uid = number(params, "uid", 0);
        switch (path) {
            case "/api/Apple/GetCommodities":
                return list(0, page(products(params, uid), params));
            case "/api/Apple/GetIosCommidityDetail":
                JsonArray found = new JsonArray();
                for (JsonElement product : products(new HashMap<String, String>(), uid)) {
                    if (integer(product, "pk") == number(params, "pk", 0)) {
                        found.add(product);
                    }
                }
                return found.size() == 0 ? status(-1, "商品不存在") : list(0, found);
            case "/api/Auth/Login":
                return login(params);
            case "/api/Banner/GetAllBannerImages":
                return data.get("banners");
            case "/api/Apple/GetAllCoupons":
                return coupons();
            case "/api/Apple/UseOneCoupon":
                int pk = number(params, "pk", 0);
                for (JsonElement coupon : data.getAsJsonArray("coupons")) {
                    if (integer(coupon, "pk") == pk) {
                        couponClaims.put(pk, couponClaims(pk) + 1);
                        return status(0, "领取成功");
                    }
                }
                return status(-1, "优惠券不存在");
        }
        // From here on, uid comes from the params, so refusedJwt gives status 11 when the uid
        // param is missing or does not match the jwt's owner.
        JsonObject refused = refusedJwt(uid, jwt);
        if (refused != null) {
            return refused;
        }
        switch (path) {
            case "/api/User/Info":
                JsonObject info = new JsonObject();
                info.addProperty("status", 0);
                info.add("content", userInfo(user(uid)));
                return info;
            case "/api/Apple/IosAddFavourite":
                favourites.add(uid + ":" + number(params, "hit_shelves_pk", 0));
                return status(0, "收藏成功");
            case "/api/Apple/IosRemoveFavourite":
                favourites.remove(uid + ":" + number(params, "hit_shelves_pk", 0));
                return status(0, "取消收藏成功");
            case "/api/Apple/GetIosFavourite":
                JsonArray collected = new JsonArray();
                for (JsonElement product : products(new HashMap<String, String>(), uid)) {
                    if (integer(product, "isFavourite") == 1) {
                        collected.add(product);
                    }
                }
                return list(0, collected);
            case "/api/LuckyWheel/LuckyWheelStart":
                return draw(uid);
            case "/api/BiddingManagement/QueryInvolvedRecord":
                return list(0, page(records(uid, number(params, "status", 0)), params));
        }
        return null;
    }

    /**
     * Products of the package asked for, filtered by ios_type and ios_type_2 (0 or absent: any),
     * each marked isFavourite for uid.
     */
    private JsonArray products(Map<String, String> params, int uid) {
        JsonArray products = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("products")) {
            JsonObject product = element.getAsJsonObject().deepCopy();
            if (matches(product, params, "ios_package_identifier") && matches(product, params, "ios_type")
                    && matches(product, params, "ios_type_2")) {
                product.addProperty("isFavourite", isFavourite(uid, integer(product, "pk")) ? 1 : 0);
                products.add(product);
            }
        }
        return products;
    }

    private boolean matches(JsonObject product, Map<String, String> params, String key) {
        int wanted = number(params, key, 0);
        return wanted == 0 || integer(product, key) == wanted;
    }

    private JsonArray records(int uid, int status) {
        JsonArray records = new JsonArray();
        for (JsonElement record : data.getAsJsonArray("records")) {
            if (integer(record, "uid") == uid && (status == 0 || integer(record, "status") == status)) {
                for (JsonElement product : data.getAsJsonArray("products")) {
                    if (integer(product, "pk") == integer(record, "pk")) {
                        JsonObject row = record.getAsJsonObject().deepCopy();
                        for (String key : new String[]{"hit_shelves_name", "cur_price", "thumbnail"}) {
                            row.add(key, product.getAsJsonObject().get(key));
                        }
                        records.add(row);
                    }
                }
            }
        }
        return records;
    }

    private JsonArray page(JsonArray all, Map<String, String> params) {
        int start = number(params, "startIndex", 0);
        // capacity defaults to everything left. For example, 10 products with startIndex 4 and
        // capacity 4 give items 4 to 7, and startIndex 8 with capacity 4 gives items 8 and 9. A
        // start past the end gives an empty page.
        int end = Math.min(all.size(), start + number(params, "capacity", all.size()));
        JsonArray page = new JsonArray();
        for (int i = start; i < end; i++) {
            page.add(all.get(i));
        }
        return page;
    }

    private JsonObject login(Map<String, String> params) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject();
            if (u.get("phone").getAsString().equals(params.get("phone"))
                    && u.get("password").getAsString().equals(params.get("password"))) {
                JsonObject content = userInfo(u);
                content.addProperty("jwt", issueJwt(integer(u, "uid")));
                content.addProperty("token", UUID.randomUUID().toString());
                JsonObject answer = status(0, "登录成功");
                answer.add("content", content);
                return answer;
            }
        }
        return status(-1, "手机号或密码错误");
    }

    private JsonObject userInfo(JsonObject user) {
        JsonObject info = new JsonObject();
        int uid = integer(user, "uid");
        info.addProperty("uid", uid);
        info.add("nickname", user.get("nickname"));
        info.addProperty("portrait", url() + "images/" + user.get("portrait").getAsString());
        info.addProperty("account_bonus_points", points(uid));
        return info;
    }

    private JsonObject user(int uid) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (integer(user, "uid") == uid) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A draw costs draw_cost points: status -2 when the user has fewer. Otherwise str is the sector
     * 1 to 8 drawn; sector 5 is the 15-points prize.
     */
    private JsonObject draw(int uid) {
        int cost = data.get("draw_cost").getAsInt();
        if (points(uid) < cost) {
            return status(-2, "积分不足");
        }
        int sector = 1 + random.nextInt(8);
        // For example, with 100 points and a draw_cost of 10, sector 5 leaves 100 − 10 + 15 = 105
        // and any other sector leaves 90.
        points.put(uid, points(uid) - cost + (sector == 5 ? 15 : 0));
        return status(0, String.valueOf(sector));
    }

    private JsonArray coupons() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        JsonArray coupons = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("coupons")) {
            JsonObject coupon = element.getAsJsonObject().deepCopy();
            long end = System.currentTimeMillis() + coupon.remove("hours_left").getAsLong() * 3600 * 1000;
            coupon.addProperty("end_time", format.format(new Date(end)));
            coupons.add(coupon);
        }
        return coupons;
    }

    private String issueJwt(int uid) {
        String jwt = UUID.randomUUID().toString();
        jwtUid.put(jwt, uid);
        jwtExpiry.put(jwt, System.currentTimeMillis() + jwtLifetime);
        return jwt;
    }

    /**
     * Null when jwt is a live one issued to uid; status 12 with a fresh jwt when it expired;
     * status 11 when it is missing, unknown or another user's.
     */
    private JsonObject refusedJwt(int uid, String jwt) {
        if (jwt == null || !jwtUid.containsKey(jwt) || jwtUid.get(jwt) != uid) {
            return status(11, "请先登录");
        }
        if (System.currentTimeMillis() >= jwtExpiry.get(jwt)) {
            // The expired jwt stays in both maps, so each later request with it gets another
            // status 12 and another fresh jwt.
            return status(12, issueJwt(uid));
        }
        return null;
    }

    private static JsonObject status(int status, String str) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("str", str);
        return answer;
    }

    private static JsonObject list(int status, JsonArray content) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("content", content);
        return answer;
    }

    private static int integer(JsonElement object, String key) {
        return object.getAsJsonObject().get(key).getAsInt();
    }

    private static int number(Map<String, String> params, String key, int absent) {
        String value = params.get(key);
        return value == null || value.isEmpty() ? absent : Integer.parseInt(value);
    }

    private static Map<String, String> params(String encoded) {
        Map<String, String> params = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }
}
