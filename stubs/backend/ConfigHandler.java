// Part of the back-end stand-in (see Backend): the app's configuration (navigation-menu document), its texts
// (localizations), delivery and returns, health, server time, error reports, the maintenance page (the remote
// configuration's maintenanceUrl) and one placeholder PNG for every image URL.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class ConfigHandler implements Backend.Area {

    private static final Pattern IMAGE = Pattern.compile(".*\\.(png|jpe?g|gif|webp)$", Pattern.CASE_INSENSITIVE);

    private final JsonObject navigationMenu = Backend.data("navigation-menu").getAsJsonObject();
    private final JsonObject localizations = Backend.data("localizations").getAsJsonObject();
    private final JsonObject deliveryAndReturns = Backend.data("deliveryandreturns").getAsJsonObject();

    /** The error reports the app posted, oldest first. */
    final List<String> errorReports = new ArrayList<>();

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", "navigation-menu")) {
            return call.json(200, navigationMenu(call.language()));
        }
        if (call.is("GET", "page-service-mobile") && "true".equals(call.query("localizable"))) {
            JsonObject answer = new JsonObject();
            answer.add("lastModified", localizations.get("lastModified"));
            answer.add("page", localizations.has(call.language()) ? localizations.get(call.language()) : localizations.get("de"));
            return call.json(200, answer);
        }
        if (call.is("GET", "deliveryandreturns")) {
            return call.json(200, deliveryAndReturns);
        }
        if (call.is("GET", "health")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("hybrisIsHealthy", true);
            answer.addProperty("message", "OK");
            return call.json(200, answer);
        }
        if (call.is("GET", "servertime")) {
            JsonObject answer = new JsonObject();
            answer.addProperty("statusCode", "200");
            answer.addProperty("timestamp", String.valueOf(System.currentTimeMillis()));
            return call.json(200, answer);
        }
        if (call.is("POST", "errormessage")) {
            synchronized (errorReports) {
                errorReports.add(call.body().toString());
            }
            return call.json(200, new JsonObject());
        }
        if (call.is("GET", "maintenance")) {
            String html = "<html><head><meta charset=\"utf-8\"><title>Maintenance</title></head><body>"
                    + "<h1>Maintenance</h1><p>The shop is being serviced. Please try again later.</p></body></html>";
            return call.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        if (call.method.equals("GET") && IMAGE.matcher(call.path).matches()) {
            return call.send(200, "image/png", Files.readAllBytes(new File(Backend.DATA, "placeholder.png").toPath()));
        }
        return false;
    }

    /** The configuration document, with the navigation labels in the asked language where it has them. */
    private JsonObject navigationMenu(String language) {
        JsonObject labels = localizations.getAsJsonObject("navigation").getAsJsonObject(language);
        if (labels == null) {
            return navigationMenu;
        }
        JsonObject document = navigationMenu.deepCopy();
        JsonArray navigation = document.getAsJsonObject("configurationRuntime").getAsJsonArray("navigation");
        for (JsonElement entry : navigation) {
            JsonElement label = labels.get(entry.getAsJsonObject().get("key").getAsString());
            if (label != null) {
                entry.getAsJsonObject().add("label", label);
            }
        }
        return document;
    }
}
