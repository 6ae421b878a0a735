// Part of the back-end stand-in (see Backend): the product catalogue over products.json and categories.json. A
// category's products (its subcategories' too) with facets, sorts and pages (product/catalog), the product search
// by term or by product codes (product/search), the typed suggestions (product/suggestions), the list suggestions
// (product/wishlistsuggestions) and a product's details (/mabe/api/v2/product). Recipe searches and codes that are
// no product are left to the other areas.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class CatalogHandler implements Backend.Area {

    /** Products a page holds when the call names no pageSize. */
    static final int PAGE_SIZE = 4;

    /** How many products a details answer offers as related (same category). */
    private static final int RELATED = 4;

    private static final Pattern RANGE = Pattern.compile("\\[\\s*(-?[\\d.]+)\\s+TO\\s+(-?[\\d.]+)\\s*]");

    private final JsonArray products = Backend.data("products").getAsJsonArray();
    private final JsonObject categories = Backend.data("categories").getAsJsonObject();
    private final JsonArray sortProduct = Backend.data("navigation-menu").getAsJsonObject()
            .getAsJsonObject("configurationRuntime").getAsJsonArray("sortProduct");

    /** The facets: the product field each reads, its type and its label. */
    private enum FacetKind {
        brand("checkbox", "Marke"),
        category("radio", "Kategorie"),
        price("slider", "Preis");

        final String type;
        final String label;

        FacetKind(String type, String label) {
            this.type = type;
            this.label = label;
        }
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", "product/catalog") && call.api.isEmpty()) {
            String code = call.query("catalogCode", "");
            JsonObject category = findCategory(categories, code);
            if (category == null) {
                category = PagesHandler.saleDate(code);
            }
            if (category == null) {
                return false;
            }
            Set<String> codes = new LinkedHashSet<>();
            collectCategoryIds(category, codes);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement product : products) {
                if (codes.contains(string(product.getAsJsonObject(), "category"))) {
                    found.add(product.getAsJsonObject());
                }
            }
            return call.json(200, page(call, found, parseFilters(call.query("query", "")), code,
                    category.get("name").getAsString(), "", "productCategorySearchPage"));
        }
        if (call.is("GET", "product/search") && call.api.isEmpty()) {
            return search(call);
        }
        if (call.is("GET", "product/suggestions") && call.api.isEmpty()) {
            String term = call.query("term", "").trim().toLowerCase(Locale.ROOT);
            Set<String> values = new LinkedHashSet<>();
            if (!term.isEmpty()) {
                for (JsonElement product : products) {
                    String name = string(product.getAsJsonObject(), "name");
                    if (name.toLowerCase(Locale.ROOT).contains(term)) {
                        values.add(name);
                    }
                }
            }
            JsonArray suggestions = new JsonArray();
            for (String value : values) {
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("value", value);
                suggestions.add(suggestion);
            }
            JsonObject answer = new JsonObject();
            answer.add("suggestions", suggestions);
            return call.json(200, answer);
        }
        if (call.is("GET", "product/wishlistsuggestions") && call.api.isEmpty()) {
            int pageSize = Integer.parseInt(call.query("pageSize", "10"));
            JsonArray entries = new JsonArray();
            for (JsonObject product : matching(call.query("term", ""))) {
                if (entries.size() == pageSize) {
                    break;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("code", string(product, "code"));
                entry.addProperty("marketingName", string(product, "marketingName"));
                entry.addProperty("mainImage", string(product, "mainImage"));
                entries.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.add("wishlistsuggestions", entries);
            return call.json(200, answer);
        }
        if (call.is("GET", "product") && call.api.equals("v2")) {
            JsonObject product = product(call.query("product_code", ""));
            return product != null && call.json(200, details(product));
        }
        return false;
    }

    /** The product of a code; null when no product has it. */
    JsonObject product(String code) {
        for (JsonElement product : products) {
            if (string(product.getAsJsonObject(), "code").equals(code)) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * "term::contentType:PRODUCT:page" or "code:A:code:B:::contentType:PRODUCT": the products of the term (each of
     * its words in the name, brand or category) or of the codes. Recipe searches are the recipes area's.
     */
    private boolean search(Call call) throws IOException {
        String query = call.query("query", "");
        int type = query.indexOf("::contentType:");
        String contentType = type < 0 ? "PRODUCT" : query.substring(type + "::contentType:".length()).split(":")[0];
        if (!contentType.equalsIgnoreCase("PRODUCT")) {
            return false;
        }
        String left = type < 0 ? query : query.substring(0, type);
        List<JsonObject> found = new ArrayList<>();
        String term = "";
        if (left.startsWith("code:")) {
            String[] parts = left.split(":");
            for (int i = 0; i + 1 < parts.length; i += 2) {
                JsonObject product = "code".equals(parts[i]) ? product(parts[i + 1]) : null;
                if (product != null) {
                    found.add(product);
                }
            }
        } else {
            term = left.split(":", 2)[0].trim();
            found = matching(term);
        }
        return call.json(200, page(call, found, new LinkedHashMap<>(), "", "", term, "productSearchPage"));
    }

    /** The products whose name, brand or category name holds every word of the term. */
    private List<JsonObject> matching(String term) {
        List<JsonObject> found = new ArrayList<>();
        String[] words = term.trim().toLowerCase(Locale.ROOT).split("\\s+");
        if (term.trim().isEmpty()) {
            return found;
        }
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            JsonObject category = findCategory(categories, string(product, "category"));
            String text = (string(product, "name") + " " + string(product, "brand") + " "
                    + (category == null ? "" : category.get("name").getAsString())).toLowerCase(Locale.ROOT);
            boolean all = true;
            for (String word : words) {
                all &= text.contains(word);
            }
            if (all) {
                found.add(product);
            }
        }
        return found;
    }

    /** "key:code:key:code:price:[2 TO 8]" as each key's chosen codes (a range as one "[min TO max]"). */
    static Map<String, Set<String>> parseFilters(String query) {
        Map<String, Set<String>> filters = new LinkedHashMap<>();
        String[] parts = query.split(":");
        for (int i = 0; i + 1 < parts.length; i += 2) {
            if (!parts[i].isEmpty() && !parts[i + 1].isEmpty()) {
                filters.computeIfAbsent(parts[i], key -> new LinkedHashSet<>()).add(parts[i + 1]);
            }
        }
        return filters;
    }

    /** The page the call asks for of the products that pass the filters, with facets, sorts and counts. */
    private JsonObject page(Call call, List<JsonObject> found, Map<String, Set<String>> filters, String code,
                            String categoryName, String term, String type) {
        String sort = sortCode(call.query("sort", ""));
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject product : found) {
            if (passes(product, filters, null)) {
                shown.add(product);
            }
        }
        Comparator<JsonObject> order = comparator(sort);
        if (order != null) {
            shown.sort(order);
        }
        int pageSize = Integer.parseInt(call.query("pageSize", String.valueOf(PAGE_SIZE)));
        int currentPage = Integer.parseInt(call.query("currentPage", "0"));
        int totalPages = (shown.size() + pageSize - 1) / pageSize;
        JsonArray items = new JsonArray();
        for (int i = currentPage * pageSize; i < Math.min(shown.size(), (currentPage + 1) * pageSize); i++) {
            items.add(listItem(shown.get(i)));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", currentPage);
        pagination.addProperty("pageSize", pageSize);
        pagination.addProperty("sort", sort);
        pagination.addProperty("totalPages", totalPages);
        pagination.addProperty("totalResults", shown.size());

        JsonArray sorts = new JsonArray();
        for (JsonElement element : sortProduct) {
            JsonObject entry = new JsonObject();
            String sortCode = element.getAsJsonObject().get("sort_code").getAsString();
            entry.addProperty("code", sortCode);
            entry.addProperty("name", element.getAsJsonObject().get("sort_label").getAsString());
            entry.addProperty("selected", sortCode.equals(sort));
            sorts.add(entry);
        }
        JsonArray facets = new JsonArray();
        for (FacetKind kind : FacetKind.values()) {
            JsonObject facet = facet(kind, found, filters);
            if (facet != null) {
                facets.add(facet);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", type);
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        answer.addProperty("categoryCode", code);
        answer.addProperty("categoryName", categoryName);
        answer.addProperty("name", categoryName.isEmpty() ? term : categoryName);
        answer.addProperty("freeTextSearch", term);
        answer.add("pagination", pagination);
        answer.add("sorts", sorts);
        answer.add("facets", facets);
        answer.add("products", items);
        return answer;
    }

    /** The asked sort when it is one the shop offers, else the first (relevance). */
    private String sortCode(String asked) {
        for (JsonElement element : sortProduct) {
            if (element.getAsJsonObject().get("sort_code").getAsString().equals(asked)) {
                return asked;
            }
        }
        return sortProduct.size() == 0 ? "" : sortProduct.get(0).getAsJsonObject().get("sort_code").getAsString();
    }

    /** The order of a sort code ("price-asc", "name-desc", ...); null keeps the data's order (relevance). */
    private static Comparator<JsonObject> comparator(String sort) {
        Comparator<JsonObject> order;
        if (sort.startsWith("price")) {
            order = Comparator.comparingDouble(CatalogHandler::price);
        } else if (sort.startsWith("name")) {
            order = Comparator.comparing(product -> string(product, "name").toLowerCase(Locale.ROOT));
        } else {
            return null;
        }
        return sort.endsWith("-desc") ? order.reversed() : order;
    }

    /** Whether the product passes every filter but the one of the key left out (null: all of them). */
    private boolean passes(JsonObject product, Map<String, Set<String>> filters, String leftOut) {
        for (Map.Entry<String, Set<String>> filter : filters.entrySet()) {
            if (filter.getKey().equals(leftOut)) {
                continue;
            }
            FacetKind kind = kind(filter.getKey());
            if (kind == null) {
                continue;
            }
            boolean any = false;
            for (String chosen : filter.getValue()) {
                Matcher range = RANGE.matcher(chosen);
                if (range.matches()) {
                    double price = price(product);
                    any |= price >= Double.parseDouble(range.group(1)) && price <= Double.parseDouble(range.group(2));
                } else {
                    any |= chosen.equals(value(kind, product));
                }
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /**
     * A facet over the found products, each value counted among those that pass the other facets' filters; null
     * when no product has a value for it.
     */
    private JsonObject facet(FacetKind kind, List<JsonObject> found, Map<String, Set<String>> filters) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        List<JsonObject> passing = new ArrayList<>();
        for (JsonObject product : found) {
            if (passes(product, filters, kind.name())) {
                passing.add(product);
            }
        }
        if (kind == FacetKind.price) {
            passing.sort(Comparator.comparingDouble(CatalogHandler::price));
        }
        for (JsonObject product : passing) {
            String value = value(kind, product);
            if (!value.isEmpty()) {
                counts.merge(value, 1, Integer::sum);
            }
        }
        if (counts.isEmpty()) {
            return null;
        }
        Set<String> chosen = filters.getOrDefault(kind.name(), Set.of());
        JsonArray values = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject value = new JsonObject();
            value.addProperty("code", count.getKey());
            value.addProperty("name", valueName(kind, count.getKey()));
            value.addProperty("count", count.getValue());
            value.addProperty("selected", chosen.contains(count.getKey()));
            values.add(value);
        }
        JsonObject facet = new JsonObject();
        facet.addProperty("code", kind.name());
        facet.addProperty("name", kind.label);
        facet.addProperty("facetType", kind.type);
        facet.add("values", values);
        return facet;
    }

    private static FacetKind kind(String key) {
        for (FacetKind kind : FacetKind.values()) {
            if (kind.name().equals(key)) {
                return kind;
            }
        }
        return null;
    }

    /** A product's value for a facet (the brand, the category's id, the price). */
    private static String value(FacetKind kind, JsonObject product) {
        switch (kind) {
            case brand:
                return string(product, "brand");
            case category:
                return string(product, "category");
            default:
                return BigDecimal.valueOf(price(product)).stripTrailingZeros().toPlainString();
        }
    }

    private String valueName(FacetKind kind, String code) {
        if (kind == FacetKind.category) {
            JsonObject category = findCategory(categories, code);
            return category == null ? code : category.get("name").getAsString();
        }
        return code;
    }

    private static double price(JsonObject product) {
        JsonObject price = product.getAsJsonObject("price");
        return price == null || !price.has("value") ? 0 : price.get("value").getAsDouble();
    }

    /** A row of a list: the product as the data holds it, less what only the details page reads. */
    private static JsonObject listItem(JsonObject product) {
        JsonObject item = product.deepCopy();
        for (String detailOnly : new String[]{"nutritionalInformation", "ingredients", "ingredientStatement",
                "allergens", "allergenStatement", "threeSixtyImageSet", "video", "warranties", "variantOptions",
                "serviceAddresses", "pdf_assets", "assets"}) {
            item.remove(detailOnly);
        }
        return item;
    }

    /** The details: the product, its category path and the other products of its category. */
    private JsonObject details(JsonObject product) {
        JsonObject answer = product.deepCopy();
        JsonArray path = new JsonArray();
        categoryPath(categories, string(product, "category"), path);
        answer.add("categories", path);
        JsonArray related = new JsonArray();
        for (JsonElement other : products) {
            JsonObject item = other.getAsJsonObject();
            if (related.size() < RELATED && item != product
                    && string(item, "category").equals(string(product, "category"))) {
                related.add(listItem(item));
            }
        }
        JsonObject carousels = new JsonObject();
        carousels.add("relatedProducts", related);
        answer.add("carousels", carousels);
        return answer;
    }

    /** Fills path with {code, name, url} from the top category down to the one of the id; false when none. */
    private static boolean categoryPath(JsonObject node, String id, JsonArray path) {
        for (JsonElement element : node.getAsJsonArray("subcategories")) {
            JsonObject child = element.getAsJsonObject();
            JsonObject entry = new JsonObject();
            entry.addProperty("code", child.get("id").getAsString());
            entry.addProperty("name", child.get("name").getAsString());
            entry.addProperty("url", "/c/" + child.get("id").getAsString());
            path.add(entry);
            if (child.get("id").getAsString().equals(id) || categoryPath(child, id, path)) {
                return true;
            }
            path.remove(path.size() - 1);
        }
        return false;
    }

    static JsonObject findCategory(JsonObject node, String id) {
        for (JsonElement element : node.getAsJsonArray("subcategories")) {
            JsonObject child = element.getAsJsonObject();
            if (child.get("id").getAsString().equals(id)) {
                return child;
            }
            JsonObject inner = findCategory(child, id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    private static void collectCategoryIds(JsonObject category, Set<String> ids) {
        ids.add(category.get("id").getAsString());
        for (JsonElement child : category.getAsJsonArray("subcategories")) {
            collectCategoryIds(child.getAsJsonObject(), ids);
        }
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
