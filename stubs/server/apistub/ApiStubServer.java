// Stand-in for the product's API server, which can't be had here: a small HTTP server on loopback
// that answers each request of the app's ApiService.ApiCall as {status, message, data}, from the
// data in stubs/server/api-data.json, read afresh at each start. It signs in, changes the stored
// user on edit_profile (keeping an uploaded image under a new profile_image name) and filters the
// lists by the ids sent; wrong input gets status false and a message.
package apistub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStubServer {

    /** The system property that ApiService reads its base URL from. */
    private static final String BASE_URL_PROPERTY = "metrotv.api.url";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    private final HttpServer server;
    private final JsonObject data;
    private final Path uploads;
    private int uploadCount;

    private ApiStubServer() throws IOException {
        data = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/server/api-data.json")),
                StandardCharsets.UTF_8), JsonObject.class);
        uploads = Files.createTempDirectory("profile-uploads");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on a free loopback port and points the app's base URL at it. */
    public static ApiStubServer start() throws IOException {
        ApiStubServer stub = new ApiStubServer();
        System.setProperty(BASE_URL_PROPERTY, "http://127.0.0.1:" + stub.server.getAddress().getPort() + "/");
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        readForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (contentType.startsWith("multipart/form-data")) {
            readMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), params, files);
        } else if (contentType.startsWith("application/x-www-form-urlencoded")) {
            readForm(new String(body, StandardCharsets.UTF_8), params);
        }
        byte[] answer = answer(params, files).toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private JsonObject answer(Map<String, String> params, Map<String, byte[]> files) throws IOException {
        String type = String.valueOf(params.get("type"));
        switch (type) {
            case "login": {
                JsonObject user = find("users", "id", params.get("user_id"));
                if (user == null || !user.get("password").getAsString().equals(params.get("password"))) {
                    return fail("Invalid user id or password");
                }
                return ok("Login successful", publicUser(user));
            }
            case "forgot_password":
                return find("users", "id", params.get("user_id")) == null ? fail("No user with this user id")
                        : ok("A new password has been sent to your registered email id", null);
            case "user": {
                JsonObject user = find("users", "id", params.get("user_id"));
                return user == null ? fail("No user with this user id") : ok("User", publicUser(user));
            }
            case "edit_profile":
                return editProfile(params, files);
            case "country":
                return ok("Countries", data.getAsJsonArray("countries"));
            case "state":
                return list("states", "cid", params.get("country_id"));
            case "city":
                return list("cities", "sid", params.get("state_id"));
            case "category":
                return ok("Categories", data.getAsJsonArray("categories"));
            case "sub_category":
                return list("subcategories", "categoryId", params.get("cat_id"));
            case "banner":
                return ok("Banners", data.getAsJsonArray("banners"));
            case "video_by_cat":
                return sections(params.get("cat_id"));
            case "video_by_sub_cat": {
                if (params.get("sub_cat_id") == null) {
                    return fail("sub_cat_id is required");
                }
                JsonArray videos = new JsonArray();
                for (JsonElement video : data.getAsJsonArray("videos")) {
                    JsonObject v = video.getAsJsonObject();
                    if (v.get("subcategory").getAsString().equals(params.get("sub_cat_id"))
                            && (params.get("cat_id") == null || v.get("category").getAsString().equals(params.get("cat_id")))) {
                        videos.add(v);
                    }
                }
                return ok("Videos", videos);
            }
            case "notification": {
                JsonArray videos = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("notifications")) {
                    videos.add(find("videos", "id", id.getAsString()));
                }
                return ok("Notifications", videos);
            }
            default:
                return fail("Unknown request type " + type);
        }
    }

    private JsonObject editProfile(Map<String, String> params, Map<String, byte[]> files) throws IOException {
        JsonObject user = find("users", "id", params.get("user_id"));
        if (user == null) {
            return fail("No user with this user id");
        }
        String[][] fields = {{"name", "name"}, {"email", "emailId"}, {"password", "password"}, {"mobile", "mobile"},
                {"dob", "dateofbirth"}, {"country", "country"}, {"state", "state"}, {"city", "city"},
                {"pincode", "pincode"}, {"gender", "gender"}};
        for (String[] field : fields) {
            String value = params.get(field[0]);
            if (value != null && !value.isEmpty()) {
                user.addProperty(field[1], value);
            }
        }
        byte[] image = files.get("profile_image");
        if (image != null) {
            String name = "profile_" + user.get("id").getAsString() + "_" + (++uploadCount) + ".jpg";
            Files.write(uploads.resolve(name), image);
            user.addProperty("profileImage", name);
        }
        return ok("Profile updated successfully", publicUser(user));
    }

    /** The user without the password, with the names of its city, state and country. */
    private JsonObject publicUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        copy.remove("password");
        copy.addProperty("countryname", nameOf("countries", "cid", user.get("country").getAsString()));
        copy.addProperty("sname", nameOf("states", "sid", user.get("state").getAsString()));
        String city = user.get("city").getAsString();
        String cityName = nameOf("cities", "cityId", city);
        copy.addProperty("cityName", cityName.isEmpty() ? city : cityName);
        return copy;
    }

    /** The home sections ("" or no category) or a category's: its videos grouped by section. */
    private JsonObject sections(String categoryId) {
        Map<String, JsonArray> sections = new LinkedHashMap<>();
        for (JsonElement video : data.getAsJsonArray("videos")) {
            JsonObject v = video.getAsJsonObject();
            if (categoryId == null || categoryId.isEmpty() || v.get("category").getAsString().equals(categoryId)) {
                String section = v.get("section").getAsString();
                if (!sections.containsKey(section)) {
                    sections.put(section, new JsonArray());
                }
                sections.get(section).add(v);
            }
        }
        if (sections.isEmpty()) {
            return fail("No videos in category " + categoryId);
        }
        JsonArray answer = new JsonArray();
        for (Map.Entry<String, JsonArray> section : sections.entrySet()) {
            JsonObject s = new JsonObject();
            s.addProperty("name", section.getKey());
            s.add("videos", section.getValue());
            answer.add(s);
        }
        return ok("Videos", answer);
    }

    private JsonObject list(String table, String key, String value) {
        if (value == null || value.isEmpty()) {
            return fail("The id of the " + table + " to list is required");
        }
        JsonArray items = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(table)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                items.add(item);
            }
        }
        return ok(table, items);
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonElement item : data.getAsJsonArray(table)) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private String nameOf(String table, String key, String value) {
        JsonObject item = find(table, key, value);
        return item == null ? "" : item.get("name").getAsString();
    }

    private static JsonObject ok(String message, JsonElement payload) {
        JsonObject answer = reply(true, message);
        if (payload != null) {
            answer.add("data", payload);
        }
        return answer;
    }

    private static JsonObject fail(String message) {
        return reply(false, message);
    }

    private static JsonObject reply(boolean status, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }

    private static void readForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts go into params, parts with a file name into files; bytes pass through ISO-8859-1 unchanged. */
    private static void readMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(part);
            if (headerEnd < 0 || !name.find() || name.start() > headerEnd) {
                continue;
            }
            String content = part.substring(headerEnd + 4, part.lastIndexOf("\r\n"));
            if (name.group(2) != null) {
                files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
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
}
