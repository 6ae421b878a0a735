// Part of the back-end stand-in (see Backend): one request to it and its answer.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Call {

    private static final Pattern API = Pattern.compile("^/mabe/api/(v\\d+)/");

    private static final Gson GSON = new Gson();

    final HttpExchange exchange;

    /** GET, POST, PATCH, PUT or DELETE. */
    public final String method;

    /** The path without its leading "/" and without the "/mabe/api/vN/" of the absolute paths ("carts/12/entries"). */
    public final String path;

    /** "v2", "v3" for a "/mabe/api/vN/" path, "" for a path relative to the base URL. */
    public final String api;

    /** The path's parts between the slashes. */
    public final String[] segments;

    private final Map<String, String> query = new LinkedHashMap<>();

    private JsonElement body;

    Call(HttpExchange exchange) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String rawPath = exchange.getRequestURI().getPath();
        Matcher matcher = API.matcher(rawPath);
        if (matcher.find()) {
            api = matcher.group(1);
            path = rawPath.substring(matcher.end());
        } else {
            api = "";
            path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        }
        segments = path.isEmpty() ? new String[0] : path.split("/");
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                query.put(decode(name), decode(value));
            }
        }
    }

    private static String decode(String text) {
        // "+" stays a plus: the app encodes its spaces as %20, and its facet queries hold no "+"
        return URLDecoder.decode(text.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Whether this is the call "METHOD path", where "*" in the path stands for any one part. */
    public boolean is(String method, String pattern) {
        if (!this.method.equals(method)) {
            return false;
        }
        String[] parts = pattern.split("/");
        if (parts.length != segments.length) {
            return false;
        }
        for (int i = 0; i < parts.length; i++) {
            if (!parts[i].equals("*") && !parts[i].equals(segments[i])) {
                return false;
            }
        }
        return true;
    }

    /** A query parameter, decoded; null when it is absent. */
    public String query(String name) {
        return query.get(name);
    }

    /** A query parameter, decoded; the fallback when it is absent or empty. */
    public String query(String name, String fallback) {
        String value = query.get(name);
        return value == null || value.isEmpty() ? fallback : value;
    }

    /** The language of the app's locale parameter (locale=ch-de gives "de"). */
    public String language() {
        String locale = query("locale", "ch-de");
        return locale.substring(locale.lastIndexOf('-') + 1);
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The signed-in user of the Authorization header; null for a guest or an unknown token. */
    public String user() {
        return Backend.userOf(header("Authorization"));
    }

    /** The JSON body; JSON null when there is none. */
    public JsonElement body() throws IOException {
        if (body == null) {
            try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                JsonElement parsed = JsonParser.parseReader(reader);
                body = parsed == null ? JsonNull.INSTANCE : parsed;
            }
        }
        return body;
    }

    /** The JSON body as an object; an empty one when the body is no object. */
    public JsonObject bodyObject() throws IOException {
        return body().isJsonObject() ? body().getAsJsonObject() : new JsonObject();
    }

    /** Answers with JSON: a JsonElement as it is, any other object as Gson writes it. */
    public boolean json(int status, Object answer) throws IOException {
        String text = answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer);
        return send(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Answers with the app's error JSON: {"errors":[{code, type, message, reason, subject, ...}]}. The item's
     * code is the status, as the app's error mapping reads it.
     */
    public boolean error(int status, String type, String message, String reason) throws IOException {
        JsonObject item = new JsonObject();
        item.addProperty("code", status);
        item.addProperty("errorCode", String.valueOf(status));
        item.addProperty("internal_code", String.valueOf(status));
        item.addProperty("type", type);
        item.addProperty("message", message);
        item.addProperty("reason", reason);
        item.addProperty("subject", message);
        item.addProperty("subjectType", type);
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return json(status, answer);
    }

    public boolean send(int status, String contentType, byte[] data) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        return true;
    }
}
