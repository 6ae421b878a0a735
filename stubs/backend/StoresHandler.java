// Part of the back-end stand-in (see Backend): the store finder (stores within a radius of a place, by default
// the map radius of the configuration, nearest first, with their distances computed from the coordinates; one
// store), a product's stock in the stores near a place or in listed stores (from stores.json, where each store
// holds its stock per product code), and the product documents (data sheets, energy labels, manuals, warranty
// cards) that products.json links to under docs/, each a small PDF written here with the product's name and the
// document's kind in plain text.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class StoresHandler implements Backend.Area {

    /** The document kinds, by the product field that links to them. */
    private static final String[][] DOCUMENTS = {
            {"energyRatingSheetLink", "Produktdatenblatt"},
            {"instructionManual", "Bedienungsanleitung"},
            {"warrantyCard", "Garantiekarte"},
    };

    private final JsonArray stores = Backend.data("stores").getAsJsonArray();
    private final JsonArray products = Backend.data("products").getAsJsonArray();

    /** The radius in metres when a call gives none: the map radius of the app's configuration. */
    private final String defaultRadius = Backend.data("navigation-menu").getAsJsonObject()
            .getAsJsonObject("configurationRuntime").getAsJsonObject("mapRadiusConfig").get("mapRadiusValue").getAsString();

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", "store")) {
            double[] place = place(call);
            if (place == null) {
                return call.error(400, "ValidationError", "latitude and longitude are required", "missing");
            }
            String productCode = call.query("productCode", null);
            if (productCode != null && product(productCode) == null) {
                return call.error(404, "UnknownIdentifierError", "Product " + productCode + " not found", "notFound");
            }
            double radius = Double.parseDouble(call.query("radius", defaultRadius));
            return call.json(200, storeList(nearby(place, radius, productCode)));
        }
        if (call.is("GET", "store/*")) {
            JsonObject store = store(call.segments[1]);
            if (store == null) {
                return call.error(404, "UnknownIdentifierError", "Store " + call.segments[1] + " not found", "notFound");
            }
            return call.json(200, answer(store, null, null));
        }
        // product/{id} with a place or a list of stores: the product's stock in stores; other product/* calls
        // belong to the catalogue
        if (call.is("GET", "product/*") && (call.query("latitude") != null || call.query("storesList") != null)) {
            String productCode = call.segments[1];
            if (product(productCode) == null) {
                return call.error(404, "UnknownIdentifierError", "Product " + productCode + " not found", "notFound");
            }
            if (call.query("storesList") != null) {
                JsonArray listed = new JsonArray();
                for (String id : call.query("storesList").split(",")) {
                    JsonObject store = store(id.trim());
                    if (store != null) {
                        listed.add(answer(store, place(call), productCode));
                    }
                }
                JsonObject answer = new JsonObject();
                answer.add("stores", listed);
                if (place(call) != null) {
                    answer.addProperty("sourceLatitude", call.query("latitude"));
                    answer.addProperty("sourceLongitude", call.query("longitude"));
                }
                return call.json(200, answer);
            }
            double[] place = place(call);
            if (place == null) {
                return call.error(400, "ValidationError", "latitude and longitude are required", "missing");
            }
            return call.json(200, storeList(nearby(place, Double.parseDouble(call.query("radius", defaultRadius)), productCode)));
        }
        if (call.method.equals("GET") && call.path.startsWith("docs/") && call.path.endsWith(".pdf")) {
            for (JsonElement element : products) {
                JsonObject product = element.getAsJsonObject();
                for (String[] document : DOCUMENTS) {
                    if (product.has(document[0])
                            && URI.create(product.get(document[0]).getAsString()).getPath().equals("/" + call.path)) {
                        return call.send(200, "application/pdf",
                                pdf(document[1], product.get("name").getAsString(), product.get("description").getAsString()));
                    }
                }
            }
            return call.error(404, "UnknownResourceError", "No document " + call.path, "notFound");
        }
        return false;
    }

    /** The latitude and longitude of the call; null when either is absent. */
    private static double[] place(Call call) {
        String latitude = call.query("latitude", null);
        String longitude = call.query("longitude", null);
        if (latitude == null || longitude == null) {
            return null;
        }
        return new double[]{Double.parseDouble(latitude), Double.parseDouble(longitude)};
    }

    /** The stores within radius metres of the place, nearest first, answered with distance (and stock). */
    private List<JsonObject> nearby(double[] place, double radius, String productCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : stores) {
            JsonObject store = element.getAsJsonObject();
            if (distance(place, store) <= radius) {
                found.add(answer(store, place, productCode));
            }
        }
        found.sort(Comparator.comparingDouble(store -> distance(place, store)));
        return found;
    }

    private static JsonObject storeList(List<JsonObject> found) {
        JsonArray list = new JsonArray();
        found.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
        answer.add("stores", list);
        return answer;
    }

    /** A store as the app reads it: without the stock table, with the distance from a place and a product's stock. */
    private static JsonObject answer(JsonObject store, double[] place, String productCode) {
        JsonObject answer = store.deepCopy();
        answer.remove("stock");
        if (place != null) {
            double metres = distance(place, store);
            // always in kilometres: the app orders stores by the number before the unit
            answer.addProperty("formattedDistance", String.format(Locale.ROOT, "%.1f km", metres / 1000));
        }
        if (productCode != null) {
            JsonElement level = store.getAsJsonObject("stock").get(productCode);
            int stockLevel = level == null ? 0 : level.getAsInt();
            JsonObject stockInfo = new JsonObject();
            stockInfo.addProperty("stockLevel", stockLevel);
            stockInfo.addProperty("stockLevelStatus", stockLevel == 0 ? "H" : stockLevel < 5 ? "B" : "A");
            stockInfo.addProperty("stockLevelMessage",
                    stockLevel == 0 ? "Ausverkauft" : stockLevel < 5 ? "Nur noch wenige verfügbar" : "An Lager");
            answer.add("stockInfo", stockInfo);
        }
        return answer;
    }

    /** Great-circle distance in metres between a place and a store's geoPoint. */
    static double distance(double[] place, JsonObject store) {
        JsonObject point = store.getAsJsonObject("geoPoint");
        double lat1 = Math.toRadians(place[0]);
        double lat2 = Math.toRadians(point.get("latitude").getAsDouble());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(point.get("longitude").getAsDouble() - place[1]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    private JsonObject store(String id) {
        for (JsonElement element : stores) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject product(String code) {
        for (JsonElement element : products) {
            if (element.getAsJsonObject().get("code").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** A two-page PDF: the document's kind and the product's name, then its description, in Helvetica. */
    static byte[] pdf(String kind, String name, String description) {
        List<String> pages = Arrays.asList(
                text(72, 720, 20, kind) + text(72, 690, 14, name) + text(72, 80, 10, "Seite 1 von 2"),
                text(72, 720, 12, description) + text(72, 80, 10, "Seite 2 von 2"));
        List<String> objects = new ArrayList<>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++) {
            kids.append(4 + 2 * i).append(" 0 R ");
        }
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> "
                    + "/Contents " + (5 + 2 * i) + " 0 R >>");
            byte[] content = pages.get(i).getBytes(StandardCharsets.ISO_8859_1);
            objects.add("<< /Length " + content.length + " >>\nstream\n" + pages.get(i) + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(out.size());
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xref = out.size();
        StringBuilder table = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        table.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, table.toString());
        return out.toByteArray();
    }

    private static String text(int x, int y, int size, String line) {
        String escaped = line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        return "BT /F1 " + size + " Tf " + x + " " + y + " Td (" + escaped + ") Tj ET\n";
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
