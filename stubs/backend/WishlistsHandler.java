// Part of the back-end stand-in (see Backend): each signed-in user's lists (My list's PRODUCT and FREETEXT lists,
// the saved recipes' RECIPE list): created, read, entries added, ticked, renamed and removed, the merge of a
// guest's or offline list (addTowishlistMassive), and short links of products to share a list (short-url-list).
// Product entries carry the catalogue product (products.json), recipe entries the recipe (recipes.json).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

final class WishlistsHandler implements Backend.Area {

    static final class Wishlist {
        final String id;
        final String owner;
        final String type;
        String name;
        final List<Entry> entries = new ArrayList<>();
        int nextEntry;

        Wishlist(String id, String owner, String type, String name) {
            this.id = id;
            this.owner = owner;
            this.type = type;
            this.name = name;
        }
    }

    static final class Entry {
        final String id;
        final int entry;
        /** The product's or recipe's code; null for a free text. */
        final String code;
        String freeText;
        boolean crossedOut;
        int quantity;
        final String addedDate = Instant.now().toString();

        Entry(String id, int entry, String code, String freeText, boolean crossedOut, int quantity) {
            this.id = id;
            this.entry = entry;
            this.code = code;
            this.freeText = freeText;
            this.crossedOut = crossedOut;
            this.quantity = quantity;
        }
    }

    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** Every list by id. */
    final Map<String, Wishlist> wishlists = new LinkedHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(5001);

    WishlistsHandler() {
        for (String file : new String[]{"products", "recipes"}) {
            JsonElement data = Backend.data(file);
            for (JsonElement item : data.isJsonArray() ? data.getAsJsonArray() : data.getAsJsonObject().getAsJsonArray(file)) {
                items.put(item.getAsJsonObject().get("code").getAsString(), item.getAsJsonObject());
            }
        }
    }

    @Override
    public synchronized boolean handle(Call call) throws IOException {
        if (call.api.equals("") && call.is("POST", "short-url-list")) {
            return shortUrls(call);
        }
        if (call.segments.length == 0 || !call.segments[0].equals("wishlists")) {
            return false;
        }
        String user = call.user();
        if (user == null && call.header("Authorization") == null) {
            // a guest sends no token: refused as such, not as an expired session (a 401 makes the app refresh a token
            // the guest never had, which ends the session)
            return call.error(403, "ForbiddenError", "A guest's lists are kept on the device", "");
        }
        if (user == null) {
            return call.error(401, "InvalidTokenError", "No signed-in user", "");
        }
        JsonObject body = call.bodyObject();
        if (call.api.equals("v3") && call.is("POST", "wishlists/all")) {
            return call.json(200, all(user));
        }
        if (call.api.equals("v3") && call.is("POST", "wishlists/*")) {
            Wishlist list = find(call.segments[1], user);
            return list == null ? notFound(call, call.segments[1]) : call.json(200, json(list));
        }
        if (call.api.equals("v2") && call.is("PATCH", "wishlists/addTowishlistMassive")) {
            for (JsonElement product : array(body, "products")) {
                String code = text(product.getAsJsonObject(), "code");
                if (code != null && items.containsKey(code)) {
                    add(ofType(user, "PRODUCT"), code, null, product.getAsJsonObject());
                }
            }
            for (JsonElement freeText : array(body, "freeTexts")) {
                String text = text(freeText.getAsJsonObject(), "name");
                if (text != null && !text.isEmpty()) {
                    add(ofType(user, "FREETEXT"), null, text, freeText.getAsJsonObject());
                }
            }
            return call.json(200, all(user));
        }
        if (call.api.equals("v2") && (call.is("PATCH", "wishlists") || call.is("DELETE", "wishlists"))) {
            for (JsonElement change : array(body, "wishlist")) {
                JsonObject changed = change.getAsJsonObject();
                Wishlist list = find(text(changed, "id"), user);
                if (list == null) {
                    return notFound(call, text(changed, "id"));
                }
                if (call.method.equals("PATCH")) {
                    modify(list, changed);
                } else {
                    for (JsonElement entry : array(changed, "entries")) {
                        String id = text(entry.getAsJsonObject(), "id");
                        list.entries.removeIf(each -> each.id.equals(id));
                    }
                }
            }
            return call.json(200, all(user));
        }
        if (!call.api.equals("")) {
            return false;
        }
        if (call.is("POST", "wishlists")) {
            String type = text(body, "type");
            Wishlist list = new Wishlist("W" + nextId.getAndIncrement(), user, type == null ? "PRODUCT" : type.toUpperCase(),
                    text(body, "name") == null ? type : text(body, "name"));
            wishlists.put(list.id, list);
            JsonObject answer = new JsonObject();
            answer.addProperty("wishlistId", list.id);
            answer.addProperty("name", list.name);
            return call.json(201, answer);
        }
        Wishlist list = call.segments.length > 1 ? find(call.segments[1], user) : null;
        if (list == null) {
            return notFound(call, call.segments.length > 1 ? call.segments[1] : "");
        }
        if (call.is("POST", "wishlists/*")) {
            String code = text(body, "productCode");
            String freeText = text(body, "freeText");
            if (code != null && !items.containsKey(code)) {
                return call.error(400, "UnknownIdentifierError", "No product " + code, "");
            }
            if (code == null && (freeText == null || freeText.isEmpty())) {
                return call.error(400, "ValidationError", "Neither productCode nor freeText given", "");
            }
            Entry entry = add(list, code, freeText, body);
            return call.json(201, json(list, entry));
        }
        if (call.is("DELETE", "wishlists/*/entries/*")) {
            int number = Integer.parseInt(call.segments[3]);
            boolean removed = list.entries.removeIf(each -> each.entry == number);
            return removed ? call.json(200, json(list)) : call.error(400, "WishlistEntryError", "No entry " + number + " in list " + list.id, "");
        }
        if (call.is("DELETE", "wishlists/*")) {
            wishlists.remove(list.id);
            return call.json(200, new JsonObject());
        }
        return false;
    }

    /** Adds a product or recipe (once: a second add raises its quantity and unticks it) or a free text. */
    private Entry add(Wishlist list, String code, String freeText, JsonObject fields) {
        int quantity = fields.has("quantity") && !fields.get("quantity").isJsonNull() ? fields.get("quantity").getAsInt() : 1;
        boolean crossedOut = fields.has("isCrossedOut") && !fields.get("isCrossedOut").isJsonNull() && fields.get("isCrossedOut").getAsBoolean();
        for (Entry entry : list.entries) {
            if (code != null ? code.equals(entry.code) : freeText.equalsIgnoreCase(entry.freeText)) {
                entry.quantity = code != null ? entry.quantity + Math.max(quantity, 1) : entry.quantity;
                entry.crossedOut = crossedOut;
                return entry;
            }
        }
        int number = list.nextEntry++;
        Entry entry = new Entry(list.id + "-" + number, number, code, freeText, crossedOut, Math.max(quantity, 1));
        list.entries.add(entry);
        return entry;
    }

    /** Ticks, renames and counts: entries by id ("isCrossedOut" and "quantity" come as strings); an unknown id adds the entry. */
    private void modify(Wishlist list, JsonObject changed) {
        if (text(changed, "name") != null) {
            list.name = text(changed, "name");
        }
        for (JsonElement element : array(changed, "entries")) {
            JsonObject fields = element.getAsJsonObject();
            Entry entry = null;
            for (Entry each : list.entries) {
                if (each.id.equals(text(fields, "id"))) {
                    entry = each;
                }
            }
            if (entry == null) {
                String code = text(fields, "productCode");
                if (code != null ? items.containsKey(code) : text(fields, "freeText") != null) {
                    add(list, code, text(fields, "freeText"), fields);
                }
                continue;
            }
            if (text(fields, "isCrossedOut") != null) {
                entry.crossedOut = Boolean.parseBoolean(text(fields, "isCrossedOut"));
            }
            if (text(fields, "freeText") != null && entry.code == null) {
                entry.freeText = text(fields, "freeText");
            }
            if (text(fields, "quantity") != null && !text(fields, "quantity").isEmpty()) {
                entry.quantity = Integer.parseInt(text(fields, "quantity"));
            }
        }
    }

    /** The user's list of a type, made when there is none (the merge of a guest's list). */
    private Wishlist ofType(String user, String type) {
        for (Wishlist list : wishlists.values()) {
            if (list.owner.equals(user) && list.type.equals(type)) {
                return list;
            }
        }
        Wishlist list = new Wishlist("W" + nextId.getAndIncrement(), user, type, type);
        wishlists.put(list.id, list);
        return list;
    }

    private Wishlist find(String id, String user) {
        Wishlist list = id == null ? null : wishlists.get(id);
        return list != null && list.owner.equals(user) ? list : null;
    }

    private JsonObject all(String user) {
        JsonArray lists = new JsonArray();
        for (Wishlist list : wishlists.values()) {
            if (list.owner.equals(user)) {
                lists.add(json(list));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("wishlists", lists);
        return answer;
    }

    private JsonObject json(Wishlist list) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", list.id);
        answer.addProperty("name", list.name);
        answer.addProperty("type", list.type);
        JsonArray entries = new JsonArray();
        for (Entry entry : list.entries) {
            entries.add(json(list, entry));
        }
        answer.add("entries", entries);
        return answer;
    }

    private JsonObject json(Wishlist list, Entry entry) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", entry.id);
        answer.addProperty("entry", entry.entry);
        answer.addProperty("isCrossedOut", entry.crossedOut);
        answer.addProperty("quantity", entry.quantity);
        answer.addProperty("addedDate", entry.addedDate);
        if (entry.code != null) {
            JsonObject item = items.get(entry.code).deepCopy();
            item.addProperty("quantity", entry.quantity);
            answer.add("product", item);
        } else {
            answer.addProperty("freeText", entry.freeText);
        }
        return answer;
    }

    /** Short links of the products to share ({"productList":[codes]}), pointing at this back end. */
    private boolean shortUrls(Call call) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonElement code : array(call.bodyObject(), "productList")) {
            JsonObject item = items.get(code.getAsString());
            if (item != null) {
                JsonObject link = new JsonObject();
                link.addProperty("code", code.getAsString());
                link.addProperty("name", item.get("name").getAsString());
                link.addProperty("shortUrl", Backend.baseUrl().resolve("s/" + code.getAsString()).toString());
                data.add(link);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return call.json(200, answer);
    }

    private static boolean notFound(Call call, String id) throws IOException {
        return call.error(400, "WishlistError", "No list " + id, "");
    }

    private static JsonArray array(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
