// Part of the back-end stand-in (see Backend): the content pages (page-service-mobile: Home, the Shop landing, the
// recipes landing, the Preiskick information and the info pages such as "legal"; its localizable texts are
// ConfigHandler's), the category tree (categories, with the ZenneTix sale dates and themes under "fentevex") and
// the Preiskick groups (/mabe/api/v2/categories). Seeded from pages.json, categories.json, zennetix.json,
// preiskick.json, products.json and recipes.json (its recipes and recipe categories); the sale dates are counted
// from today.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

final class PagesHandler implements Backend.Area {

    /** The id under which the ZenneTix sale dates and themes hang in the category tree. */
    static final String ZENNETIX = "fentevex";

    private static final String[] WEEKDAYS = {"Mo", "Di", "Mi", "Do", "Fr", "Sa", "So"};

    private final JsonObject pages = Backend.data("pages").getAsJsonObject();
    private final JsonObject categories = Backend.data("categories").getAsJsonObject();
    private final JsonObject zennetix = Backend.data("zennetix").getAsJsonObject();
    private final JsonObject preiskick = Backend.data("preiskick").getAsJsonObject();
    private final Map<String, JsonObject> products = byCode(Backend.data("products").getAsJsonArray());
    private final JsonObject recipeData = Backend.data("recipes").getAsJsonObject();
    private final Map<String, JsonObject> recipes = byCode(recipeData.getAsJsonArray("recipes"));

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", "page-service-mobile") && !"true".equals(call.query("localizable"))) {
            return page(call, call.query("page", "").replaceFirst("\\.infinity$", ""));
        }
        if (call.is("GET", "categories") && call.api.isEmpty()) {
            String id = call.query("categoryId", "");
            JsonObject answer = id.isEmpty() ? categories
                    : ZENNETIX.equals(id) ? zennetix() : category(id);
            return answer == null
                    ? call.error(404, "UnknownIdentifierError", "Category with code '" + id + "' not found", "")
                    : call.json(200, answer);
        }
        if (call.is("GET", "categories") && call.api.equals("v2")) {
            return preiskickGroups(call, call.query("categoryId", ""));
        }
        return false;
    }

    // Pages

    private boolean page(Call call, String name) throws IOException {
        if (name.equals("homescreen")) {
            JsonObject answer = new JsonObject();
            answer.add("page", home());
            return call.json(200, answer);
        }
        if (name.startsWith("shop-landing-screen") || name.equals("recipe-landing-screen")) {
            JsonObject content = pages.getAsJsonObject(name.startsWith("shop") ? "shop-landing-screen" : name).deepCopy();
            if (content.has("tile")) {
                fill(content.getAsJsonObject("tile"));
            }
            for (JsonElement item : content.getAsJsonArray("items")) {
                fill(item.getAsJsonObject());
            }
            JsonObject answer = new JsonObject();
            answer.add("content", content);
            return call.json(200, answer);
        }
        JsonObject texts = pages.getAsJsonObject("screens").getAsJsonObject(name);
        if (texts == null) {
            return call.error(404, "UnknownResourceError", "No page " + name, "");
        }
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, JsonElement> text : texts.entrySet()) {
            JsonObject field = new JsonObject();
            field.add(text.getKey(), text.getValue());
            fields.add(field);
        }
        JsonObject content = new JsonObject();
        content.addProperty("description", "ANDROID");
        content.add("fields", fields);
        JsonArray contents = new JsonArray();
        contents.add(content);
        JsonObject data = new JsonObject();
        data.add("contents", contents);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return call.json(200, answer);
    }

    /** Home: the page's data with the ZenneTix date strip of today and its tiles filled in. */
    private JsonObject home() {
        JsonObject page = pages.getAsJsonObject("homescreen").deepCopy();
        JsonObject highlighted = page.getAsJsonObject("highlighted");
        JsonArray calendar = new JsonArray();
        LocalDate current = null;
        for (JsonObject date : saleDates()) {
            JsonObject day = new JsonObject();
            day.add("id", date.get("id"));
            day.add("fentevexDate", date.get("fentevexDate"));
            day.add("name", date.get("name"));
            calendar.add(day);
            LocalDate on = LocalDate.parse(date.get("fentevexDate").getAsString().substring(0, 10));
            if (current == null || !on.isAfter(LocalDate.now())) {
                current = on;
            }
        }
        highlighted.add("calendar", calendar);
        // the card stands for the sale date of today (or the last one before it): its list is that date's
        highlighted.addProperty("date", current + "T00:00:00Z");
        highlighted.addProperty("category_ID", "sale-" + current);
        for (JsonElement slide : page.getAsJsonObject("heroSliders").getAsJsonArray("herosliderPar")) {
            JsonObject tile = slide.getAsJsonObject();
            JsonObject category = tile.has("category_ID") ? category(tile.get("category_ID").getAsString()) : null;
            if (category != null) {
                tile.add("categoryName", category.get("name"));
            }
        }
        for (JsonElement item : page.getAsJsonArray("mobilePar")) {
            fill(item.getAsJsonObject());
        }
        return page;
    }

    /** Adds to a tile the names, prices and items of the categories, products and recipes it names. */
    private void fill(JsonObject tile) {
        String type = tile.has("resourceType") ? tile.get("resourceType").getAsString() : "";
        String categoryId = tile.has("product_category_ID") ? tile.get("product_category_ID").getAsString() : "";
        JsonObject category = categoryId.isEmpty() ? null : category(categoryId) != null ? category(categoryId)
                : find(recipeData.getAsJsonObject("categories"), categoryId);
        if (type.equals("M06-category-tile") && category != null) {
            tile.add("category_title", category.get("name"));
        } else if (type.equals("M05-feature-tile") && category != null) {
            tile.add("categoryName", category.get("name"));
        } else if (type.equals("M02-mobile-app-hero-tile") && tile.has("hybrisId") && products.containsKey(tile.get("hybrisId").getAsString())) {
            JsonObject product = products.get(tile.get("hybrisId").getAsString());
            JsonObject price = product.getAsJsonObject("price");
            tile.add("formattedPrice", price.get("formattedValue"));
            tile.add("formattedWasPrice", price.get("formattedWasPriceV2"));
            tile.add("categoryName", product.get("name"));
            JsonArray was = price.getAsJsonArray("wasPrice");
            if (was.size() > 0) {
                // the discount in percent, as the tile shows it ("-29%")
                tile.addProperty("priceBadge", String.valueOf(Math.round(100 * (1 - price.get("value").getAsDouble() / was.get(0).getAsDouble()))));
            }
        } else if (type.equals("E14-carousel-container")) {
            JsonArray items = new JsonArray();
            for (String list : new String[]{"products", "recipes"}) {
                if (tile.has(list)) {
                    for (JsonElement code : tile.remove(list).getAsJsonArray()) {
                        items.add((list.equals("products") ? products : recipes).get(code.getAsString()));
                    }
                }
            }
            tile.add("itempar", items);
        }
    }

    // Categories

    /** A category of the tree by its id, with its subcategories; null when there is none. */
    private JsonObject category(String id) {
        JsonObject found = find(categories, id);
        if (found == null) {
            for (JsonObject date : saleDates()) {
                if (date.get("id").getAsString().equals(id)) {
                    found = date;
                }
            }
        }
        if (found == null) {
            return null;
        }
        JsonObject answer = found.deepCopy();
        answer.addProperty("type", "category");
        answer.addProperty("url", "/c/" + id);
        answer.addProperty("lastModified", "0");
        if (!answer.has("subcategories")) {
            answer.add("subcategories", new JsonArray());
        }
        return answer;
    }

    private static JsonObject find(JsonObject node, String id) {
        if (node.has("id") && node.get("id").getAsString().equals(id)) {
            return node;
        }
        if (node.has("subcategories")) {
            for (JsonElement child : node.getAsJsonArray("subcategories")) {
                JsonObject found = find(child.getAsJsonObject(), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The ZenneTix sale dates, counted from today: id, name ("Do 17.12."), fentevexDate, fentevexType (on sale now
     * from that day on, else coming soon) and the categories on sale from then.
     */
    private JsonObject[] saleDates() {
        JsonArray dates = zennetix.getAsJsonArray("dates");
        JsonObject[] answer = new JsonObject[dates.size()];
        LocalDate today = LocalDate.now();
        for (int i = 0; i < answer.length; i++) {
            JsonObject date = dates.get(i).getAsJsonObject();
            LocalDate day = today.plusDays(date.get("daysFromToday").getAsLong());
            JsonObject entry = new JsonObject();
            entry.addProperty("id", "sale-" + day);
            entry.addProperty("name", String.format("%s %02d.%02d.", WEEKDAYS[day.getDayOfWeek().ordinal()], day.getDayOfMonth(), day.getMonthValue()));
            entry.addProperty("fentevexDate", day + "T00:00:00Z");
            entry.addProperty("fentevexType", day.isAfter(today) ? "ComingSoon" : "OnSaleNow");
            JsonArray subcategories = new JsonArray();
            for (JsonElement id : date.getAsJsonArray("categories")) {
                JsonObject category = find(categories, id.getAsString());
                JsonObject sub = new JsonObject();
                sub.add("id", category.get("id"));
                sub.add("name", category.get("name"));
                sub.add("subcategories", new JsonArray());
                subcategories.add(sub);
            }
            entry.add("subcategories", subcategories);
            answer[i] = entry;
        }
        return answer;
    }

    /**
     * A ZenneTix sale date by its id ("sale-2026-12-17"), with the categories on sale from that day, as the
     * catalogue lists it; null for any other id.
     */
    static JsonObject saleDate(String id) {
        for (JsonObject date : new PagesHandler().saleDates()) {
            if (date.get("id").getAsString().equals(id)) {
                return date;
            }
        }
        return null;
    }

    /** The "fentevex" category: its sale dates and its themes. */
    private JsonObject zennetix() {
        JsonArray dates = new JsonArray();
        for (JsonObject date : saleDates()) {
            dates.add(date);
        }
        JsonArray themes = new JsonArray();
        for (JsonElement id : zennetix.getAsJsonArray("themes")) {
            themes.add(find(categories, id.getAsString()).deepCopy());
        }
        JsonArray subcategories = new JsonArray();
        subcategories.add(node("dates", "Verkaufstage", dates));
        subcategories.add(node("themes", "Themen", themes));
        JsonObject answer = node(ZENNETIX, "Sonderangebote", subcategories);
        answer.addProperty("type", "category");
        return answer;
    }

    private static JsonObject node(String id, String name, JsonArray subcategories) {
        JsonObject node = new JsonObject();
        node.addProperty("id", id);
        node.addProperty("name", name);
        node.add("subcategories", subcategories);
        return node;
    }

    // Preiskick

    /**
     * The Preiskick groups: code "preiskick_<sub type>_<from>_<to>", name "<from>_<to>" (the products' sale
     * dates), title, subtitle and the catalogue's products with their kick price.
     */
    private boolean preiskickGroups(Call call, String id) throws IOException {
        if (!id.equals("preiskick")) {
            return call.error(404, "UnknownIdentifierError", "Category with code '" + id + "' not found", "");
        }
        LocalDate today = LocalDate.now();
        JsonArray groups = new JsonArray();
        for (JsonElement element : preiskick.getAsJsonArray("groups")) {
            JsonObject data = element.getAsJsonObject();
            LocalDate from = today.plusDays(data.get("fromDaysFromToday").getAsLong());
            LocalDate to = today.plusDays(data.get("toDaysFromToday").getAsLong());
            JsonArray items = new JsonArray();
            for (JsonElement entry : data.getAsJsonArray("products")) {
                JsonObject product = products.get(entry.getAsJsonObject().get("code").getAsString()).deepCopy();
                double kick = entry.getAsJsonObject().get("kickPrice").getAsDouble();
                product.getAsJsonObject("price").addProperty("formattedPreiskickPrice", String.format(java.util.Locale.ROOT, "%.2f", kick));
                items.add(product);
            }
            JsonObject group = new JsonObject();
            group.addProperty("code", "preiskick_" + data.get("subtype").getAsString() + "_" + from + "_" + to);
            group.addProperty("name", from + "_" + to);
            group.add("title", data.get("title"));
            group.add("subtitle", data.get("subtitle"));
            group.add("products", items);
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("groups", groups);
        return call.json(200, answer);
    }

    private static Map<String, JsonObject> byCode(JsonArray items) {
        Map<String, JsonObject> map = new LinkedHashMap<>();
        for (JsonElement item : items) {
            map.put(item.getAsJsonObject().get("code").getAsString(), item.getAsJsonObject());
        }
        return map;
    }
}
