// Part of the back-end stand-in (see Backend): the recipes, from recipes.json (the recipe category tree and the
// recipes with ingredients, method steps and nutrition): a recipe category's subcategories, the recipe lists of a
// category and the recipe searches (sorted, filtered by the facets' queries, paged), and a recipe's details with
// its ingredient products and own product (from products.json) and related recipes. Registered ahead of the
// catalogue, which answers the same paths for products.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RecipesHandler implements Backend.Area {

    private static final int PAGE_SIZE = 20;

    /** One "key:value" or "key:[min TO max]" of a facet query. */
    private static final Pattern FACET = Pattern.compile("(\\w+):(\\[\\d+ TO \\d+\\]|[^:]+)");

    private static final Pattern RANGE = Pattern.compile("\\[(\\d+) TO (\\d+)\\]");

    /** The fields a recipe list item leaves out (the details answer them). */
    private static final String[] DETAILS_ONLY = {"recipeIngredients", "recipeSteps", "nutritionalInformation", "tips",
            "basicKitchenEquipment", "images"};

    private final JsonObject data = Backend.data("recipes").getAsJsonObject();
    private final JsonObject categories = data.getAsJsonObject("categories");
    private final JsonArray recipes = data.getAsJsonArray("recipes");
    private final JsonArray products = Backend.data("products").getAsJsonArray();
    private final JsonArray sortOptions = Backend.data("navigation-menu").getAsJsonObject()
            .getAsJsonObject("configurationRuntime").getAsJsonArray("sortRecipe");

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", "categories") && category(categories, call.query("categoryId", "")) != null) {
            return call.json(200, category(categories, call.query("categoryId")));
        }
        if (call.is("GET", "product/catalog")) {
            JsonObject category = category(categories, call.query("catalogCode", ""));
            if (category == null) {
                return false;
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : recipes) {
                if (inCategory(element.getAsJsonObject(), category)) {
                    found.add(element.getAsJsonObject());
                }
            }
            return call.json(200, list(call, found, category.get("id").getAsString(), category.get("name").getAsString(), ""));
        }
        if (call.is("GET", "product/search") && call.query("query", "").contains("contentType:RECIPE")) {
            String query = call.query("query");
            String term = query.substring(0, query.indexOf("::")).trim().toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement element : recipes) {
                JsonObject recipe = element.getAsJsonObject();
                if (term.isEmpty() || matches(recipe, term)) {
                    found.add(recipe);
                }
            }
            return call.json(200, list(call, found, "", "", query.substring(0, query.indexOf("::")).trim()));
        }
        if (call.api.equals("v2") && call.is("GET", "product") && recipe(call.query("product_code", "")) != null) {
            return call.json(200, details(recipe(call.query("product_code"))));
        }
        return false;
    }

    /** The category of that id in the tree (itself or below); null when there is none. */
    private static JsonObject category(JsonObject node, String id) {
        if (node.get("id").getAsString().equals(id)) {
            return node;
        }
        for (JsonElement child : node.getAsJsonArray("subcategories")) {
            JsonObject found = category(child.getAsJsonObject(), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the recipe lies in the category or one of its subcategories. */
    private static boolean inCategory(JsonObject recipe, JsonObject category) {
        for (JsonElement code : recipe.getAsJsonArray("categories")) {
            if (category(category, code.getAsJsonObject().get("code").getAsString()) != null) {
                return true;
            }
        }
        return false;
    }

    /** Whether the term is in the recipe's name, description or one of its ingredients. */
    private static boolean matches(JsonObject recipe, String term) {
        StringBuilder text = new StringBuilder(recipe.get("name").getAsString()).append(' ')
                .append(recipe.get("description").getAsString());
        for (JsonElement ingredient : recipe.getAsJsonArray("recipeIngredients")) {
            text.append(' ').append(ingredient.getAsJsonObject().get("name").getAsString());
        }
        return text.toString().toLowerCase(Locale.ROOT).contains(term);
    }

    /** A list answer (CatalogEntity): the found recipes filtered by the facet query, sorted and paged. */
    private JsonObject list(Call call, List<JsonObject> found, String categoryCode, String categoryName, String term) {
        // the facets' values count the recipes before filtering; the filter narrows the items
        String filters = call.query("query", "");
        if (filters.contains("::")) {
            filters = filters.substring(filters.indexOf("::") + 2);
        }
        List<JsonObject> filtered = new ArrayList<>();
        for (JsonObject recipe : found) {
            if (passes(recipe, filters)) {
                filtered.add(recipe);
            }
        }
        String sort = call.query("sort", sortOptions.get(0).getAsJsonObject().get("sort_code").getAsString());
        Collator collator = Collator.getInstance(Locale.GERMAN);
        if (sort.startsWith("name")) {
            filtered.sort(Comparator.comparing(recipe -> recipe.get("name").getAsString(), collator));
        } else if (sort.startsWith("totalTime")) {
            filtered.sort(Comparator.comparingInt(recipe -> recipe.get("totalTime").getAsInt()));
        }
        if (sort.endsWith("-desc")) {
            java.util.Collections.reverse(filtered);
        }
        int page = Integer.parseInt(call.query("currentPage", "0"));
        JsonArray items = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(filtered.size(), (page + 1) * PAGE_SIZE); i++) {
            items.add(item(filtered.get(i)));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPage", page);
        pagination.addProperty("pageSize", PAGE_SIZE);
        pagination.addProperty("sort", sort);
        pagination.addProperty("totalPages", (filtered.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        pagination.addProperty("totalResults", filtered.size());
        JsonArray sorts = new JsonArray();
        for (JsonElement option : sortOptions) {
            JsonObject entry = new JsonObject();
            entry.add("code", option.getAsJsonObject().get("sort_code"));
            entry.add("name", option.getAsJsonObject().get("sort_label"));
            entry.addProperty("selected", option.getAsJsonObject().get("sort_code").getAsString().equals(sort));
            sorts.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("type", "recipeSearchPageWsDTO");
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        answer.addProperty("categoryCode", categoryCode);
        answer.addProperty("categoryName", categoryName);
        if (!categoryName.isEmpty()) {
            answer.addProperty("name", categoryName);
        }
        answer.addProperty("freeTextSearch", term);
        answer.add("pagination", pagination);
        answer.add("products", items);
        answer.add("sorts", sorts);
        answer.add("facets", facets(found));
        return answer;
    }

    /** Whether the recipe passes every "key:value" / "key:[min TO max]" of the filter query. */
    private static boolean passes(JsonObject recipe, String filters) {
        Matcher facet = FACET.matcher(filters);
        while (facet.find()) {
            String key = facet.group(1);
            if (key.equals("contentType") || !recipe.has(key)) {
                continue;
            }
            Matcher range = RANGE.matcher(facet.group(2));
            if (range.matches()) {
                int value = recipe.get(key).getAsInt();
                if (value < Integer.parseInt(range.group(1)) || value > Integer.parseInt(range.group(2))) {
                    return false;
                }
            } else if (!recipe.get(key).getAsString().equals(facet.group(2))) {
                return false;
            }
        }
        return true;
    }

    /** The facets: the total time as a slider over the recipes' times (the one filter the recipe list offers). */
    private static JsonArray facets(List<JsonObject> found) {
        Set<Integer> times = new TreeSet<>();
        for (JsonObject recipe : found) {
            times.add(recipe.get("totalTime").getAsInt());
        }
        JsonArray timeValues = new JsonArray();
        for (int time : times) {
            timeValues.add(value(String.valueOf(time), time + " min", count(found, "totalTime", String.valueOf(time)), false));
        }
        JsonArray facets = new JsonArray();
        facets.add(facet("totalTime", "Zubereitungszeit", "SLIDER", timeValues));
        return facets;
    }

    private static int count(List<JsonObject> found, String key, String value) {
        int count = 0;
        for (JsonObject recipe : found) {
            if (recipe.get(key).getAsString().equals(value)) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject facet(String code, String name, String type, JsonArray values) {
        JsonObject facet = new JsonObject();
        facet.addProperty("code", code);
        facet.addProperty("name", name);
        facet.addProperty("facetType", type);
        facet.add("values", values);
        return facet;
    }

    private static JsonObject value(String code, String name, int count, boolean selected) {
        JsonObject value = new JsonObject();
        value.addProperty("code", code);
        value.addProperty("name", name);
        value.addProperty("count", count);
        value.addProperty("selected", selected);
        return value;
    }

    private static JsonObject item(JsonObject recipe) {
        JsonObject item = recipe.deepCopy();
        for (String field : DETAILS_ONLY) {
            item.remove(field);
        }
        return item;
    }

    /** A recipe's details: the recipe with its ingredients' products and the other recipes of its categories. */
    private JsonObject details(JsonObject recipe) {
        JsonObject details = recipe.deepCopy();
        JsonArray ingredientProducts = new JsonArray();
        for (JsonElement ingredient : recipe.getAsJsonArray("recipeIngredients")) {
            JsonElement code = ingredient.getAsJsonObject().get("productCode");
            for (JsonElement product : products) {
                if (code != null && product.getAsJsonObject().get("code").equals(code)) {
                    ingredientProducts.add(product);
                }
            }
        }
        // the recipe's own product, which the page's basket bar sells, is seeded by its code
        JsonElement ownCode = recipe.get("recommendedWineCode");
        for (JsonElement product : products) {
            if (ownCode != null && product.getAsJsonObject().get("code").equals(ownCode)) {
                details.add("recommendedWine", product);
            }
        }
        JsonArray relatedRecipes = new JsonArray();
        for (JsonElement other : recipes) {
            if (!other.equals(recipe) && shareCategory(recipe, other.getAsJsonObject())) {
                relatedRecipes.add(item(other.getAsJsonObject()));
            }
        }
        JsonObject carousels = new JsonObject();
        carousels.add("ingredientProducts", ingredientProducts);
        carousels.add("relatedRecipes", relatedRecipes);
        details.add("carousels", carousels);
        return details;
    }

    private static boolean shareCategory(JsonObject recipe, JsonObject other) {
        return recipe.get("categories").equals(other.get("categories"));
    }

    private JsonObject recipe(String code) {
        for (JsonElement element : recipes) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
