// Part of the back-end stand-in (see Backend): carts of guests (addressed by guid) and of signed-in users (by
// code), their entries with quantities, unit counts and totals computed from the catalogue prices
// (products.json), the merge of a guest cart at log-in, the reservation before checkout with a small checkout
// page of its own, and dropship vouchers (vouchers.json): a valid pin adds its product to the cart.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

final class CartsHandler implements Backend.Area {

    /** One cart: its owner is null for a guest's cart. */
    static final class Cart {
        final String code;
        final String guid = UUID.randomUUID().toString();
        String owner;
        final List<Entry> entries = new ArrayList<>();
        /** Reserved for checkout (carts/checkout). */
        boolean reserved;
        /** Ordered: the checkout's thank-you page was reached; the user then gets a new cart. */
        boolean ordered;
        long modified = System.currentTimeMillis();

        Cart(String code, String owner) {
            this.code = code;
            this.owner = owner;
        }

        int units() {
            int units = 0;
            for (Entry entry : entries) {
                units += entry.quantity;
            }
            return units;
        }
    }

    static final class Entry {
        final JsonObject product;
        int quantity;
        final String pinCode;

        Entry(JsonObject product, int quantity, String pinCode) {
            this.product = product;
            this.quantity = quantity;
            this.pinCode = pinCode;
        }

        String code() {
            return product.get("code").getAsString();
        }
    }

    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> vouchers = new LinkedHashMap<>();
    /** Every cart by code. */
    final Map<String, Cart> carts = new LinkedHashMap<>();
    private final AtomicInteger nextCode = new AtomicInteger(100001);

    CartsHandler() {
        for (JsonElement product : Backend.data("products").getAsJsonArray()) {
            products.put(product.getAsJsonObject().get("code").getAsString(), product.getAsJsonObject());
        }
        for (JsonElement voucher : Backend.data("vouchers").getAsJsonArray()) {
            vouchers.put(voucher.getAsJsonObject().get("pin").getAsString(), voucher.getAsJsonObject());
        }
    }

    @Override
    public synchronized boolean handle(Call call) throws IOException {
        if (call.api.equals("v2") && call.is("POST", "user/carts/*/pinvoucher/*")) {
            return redeem(call, call.segments[2], call.segments[4]);
        }
        if (call.api.equals("") && call.method.equals("GET") && call.path.endsWith("checkout") && call.query("cart") != null) {
            return checkoutPage(call);
        }
        if (call.api.equals("") && call.method.equals("GET") && call.path.endsWith("thankyoupage")) {
            return thankYouPage(call);
        }
        if (!call.path.equals("carts") && !call.path.startsWith("carts/")) {
            return false;
        }
        String user = call.user();
        if (call.api.equals("v2") && call.is("POST", "carts")) {
            if (user == null) {
                return call.error(401, "InvalidTokenError", "No signed-in user", "");
            }
            JsonArray answer = new JsonArray();
            for (Cart cart : carts.values()) {
                if (user.equals(cart.owner) && !cart.ordered) {
                    answer.add(json(cart));
                }
            }
            JsonObject carts = new JsonObject();
            carts.add("carts", answer);
            return call.json(200, carts);
        }
        if (call.api.equals("v2") && call.is("POST", "carts/*")) {
            Cart cart = find(call.segments[1], user);
            return cart == null ? notFound(call, call.segments[1]) : call.json(200, json(cart));
        }
        if (!call.api.equals("")) {
            return false;
        }
        boolean anonymous = !"false".equals(call.query("isAnonymous"));
        if (!anonymous && user == null) {
            return call.error(401, "InvalidTokenError", "No signed-in user", "");
        }
        if (call.is("POST", "carts")) {
            Cart cart = new Cart(String.valueOf(nextCode.getAndIncrement()), anonymous ? null : user);
            carts.put(cart.code, cart);
            return call.json(201, json(cart));
        }
        if (call.is("POST", "carts/mergecart")) {
            return merge(call, user);
        }
        if (call.is("POST", "carts/checkout")) {
            JsonObject body = call.bodyObject();
            String id = anonymous ? text(body, "guestCartId") : text(body, "userCartId");
            Cart cart = find(id, anonymous ? null : user);
            if (cart == null) {
                return notFound(call, id);
            }
            if (cart.entries.isEmpty()) {
                return call.error(400, "CartError", "The cart is empty", "");
            }
            cart.reserved = true;
            return call.json(200, json(cart));
        }
        if (call.is("POST", "carts/*/entries")) {
            Cart cart = find(call.segments[1], anonymous ? null : user);
            if (cart == null) {
                return notFound(call, call.segments[1]);
            }
            JsonObject body = call.bodyObject();
            JsonObject product = products.get(text(body, "productCode"));
            if (product == null) {
                return call.error(400, "UnknownIdentifierError", "No product " + text(body, "productCode"), "");
            }
            int quantity = body.has("quantity") ? body.get("quantity").getAsInt() : 1;
            if (quantity < 1) {
                return call.error(400, "CartEntryError", "Quantity " + quantity + " is below 1", "");
            }
            return call.json(200, add(cart, product, quantity, text(body, "pinCode")));
        }
        if (call.is("PATCH", "carts/*/entries/*") || call.is("DELETE", "carts/*/entries/*")) {
            Cart cart = find(call.segments[1], anonymous ? null : user);
            if (cart == null) {
                return notFound(call, call.segments[1]);
            }
            int number = Integer.parseInt(call.segments[3]);
            if (number < 0 || number >= cart.entries.size()) {
                return call.error(400, "CartEntryError", "No entry " + number + " in cart " + cart.code, "");
            }
            Entry entry = cart.entries.get(number);
            int quantity = call.method.equals("DELETE") ? 0 : call.bodyObject().get("quantity").getAsInt();
            int before = entry.quantity;
            cart.modified = System.currentTimeMillis();
            if (quantity <= 0) {
                cart.entries.remove(number);
                return call.json(200, result(cart, 0, -before, null));
            }
            entry.quantity = Math.min(quantity, max(entry.product));
            return call.json(200, result(cart, entry.quantity, entry.quantity - before, entry));
        }
        return false;
    }

    /** Adds a product: onto the entry of the same product and pin, else as a new entry; the quantity stays within the product's maximum. */
    private JsonObject add(Cart cart, JsonObject product, int quantity, String pinCode) {
        Entry entry = null;
        for (Entry existing : cart.entries) {
            if (existing.code().equals(product.get("code").getAsString()) && String.valueOf(existing.pinCode).equals(String.valueOf(pinCode))) {
                entry = existing;
            }
        }
        if (entry == null) {
            entry = new Entry(product, 0, pinCode);
            cart.entries.add(entry);
        }
        int before = entry.quantity;
        entry.quantity = Math.min(before + quantity, max(product));
        cart.modified = System.currentTimeMillis();
        return result(cart, entry.quantity, entry.quantity - before, entry);
    }

    /** The guest cart's entries move into the user's cart (or the guest cart becomes the user's). */
    private boolean merge(Call call, String user) throws IOException {
        JsonObject body = call.bodyObject();
        Cart guest = find(text(body, "guestCartId"), null);
        Cart target = find(text(body, "toMergeCartGuid"), user);
        if (guest == null && target == null) {
            return notFound(call, text(body, "guestCartId"));
        }
        if (target == null) {
            guest.owner = user;
            return call.json(200, json(guest));
        }
        if (guest != null && guest != target) {
            for (Entry entry : guest.entries) {
                add(target, entry.product, entry.quantity, entry.pinCode);
            }
            carts.remove(guest.code);
        }
        return call.json(200, json(target));
    }

    /**
     * The pin's product goes into the cart with the pin as the entry's PINcode; the pin is used up. Unknown pins
     * answer reason 6, used ones 11, expired ones 13 (the reasons the app maps to its messages).
     */
    private boolean redeem(Call call, String cartId, String pin) throws IOException {
        JsonObject voucher = vouchers.get(pin);
        if (voucher == null) {
            return pinError(call, "6", "Pin " + pin + " not found");
        }
        String status = voucher.get("status").getAsString();
        if (status.equals("used")) {
            return pinError(call, "11", "Pin " + pin + " already used");
        }
        if (status.equals("expired")) {
            return pinError(call, "13", "Pin " + pin + " expired");
        }
        Cart cart = find(cartId, call.user());
        if (cart == null && call.user() != null) {
            // the token names the user: the pin goes into the user's current cart
            cart = currentCart(call.user());
        }
        if (cart == null) {
            return notFound(call, cartId);
        }
        JsonObject product = products.get(voucher.get("productCode").getAsString());
        add(cart, product, 1, pin);
        voucher.addProperty("status", "used");
        JsonObject price = product.getAsJsonObject("price");
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("statusMessage", "OK");
        answer.addProperty("pin", pin);
        answer.addProperty("productId", product.get("code").getAsString());
        answer.addProperty("name", product.get("name").getAsString());
        answer.add("image", product.get("mainImage"));
        answer.addProperty("value", Math.round(price.get("value").getAsDouble() * 100));
        answer.addProperty("price", Math.round(price.get("value").getAsDouble() * 100));
        answer.addProperty("formattedPrice", price.get("currency").getAsString() + " " + price.get("formattedValue").getAsString());
        answer.addProperty("timestamp", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.ROOT).format(new Date()));
        return call.json(200, answer);
    }

    /**
     * A pin's refusal: the reason is the error's title; it has no subject, which the app reads as the seconds of
     * a lock (reasons 7 to 10 only).
     */
    private static boolean pinError(Call call, String reason, String message) throws IOException {
        JsonObject item = new JsonObject();
        item.addProperty("code", 400);
        item.addProperty("type", "PinVoucherError");
        item.addProperty("reason", reason);
        item.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(item);
        JsonObject answer = new JsonObject();
        answer.add("errors", errors);
        return call.json(400, answer);
    }

    /** The checkout page the web view opens (webViewUrls.checkoutGuest / checkoutLoggedIn). */
    private boolean checkoutPage(Call call) throws IOException {
        Cart cart = carts.get(call.query("cart"));
        if (cart == null) {
            for (Cart each : carts.values()) {
                if (each.guid.equals(call.query("cart"))) {
                    cart = each;
                }
            }
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>Checkout</title></head><body>");
        if (cart == null || !cart.reserved) {
            html.append("<h1>Checkout</h1><p>No reserved cart ").append(call.query("cart")).append("</p>");
        } else {
            html.append("<h1>Checkout</h1><p>").append(call.query("email", "")).append("</p><ul>");
            for (Entry entry : cart.entries) {
                html.append("<li>").append(entry.quantity).append(" x ").append(entry.product.get("name").getAsString()).append("</li>");
            }
            html.append("</ul><p>").append(json(cart).getAsJsonObject("totalPriceWithTax").get("formattedValue").getAsString())
                    .append("</p><a href=\"thankyoupage?cart=").append(cart.code).append("\">Order</a>");
        }
        html.append("</body></html>");
        return call.send(200, "text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private boolean thankYouPage(Call call) throws IOException {
        Cart cart = carts.get(call.query("cart", ""));
        if (cart != null && cart.reserved) {
            cart.ordered = true;
        }
        String html = "<html><body><h1>Thank you</h1><p>Order " + (cart == null ? "" : cart.code) + "</p></body></html>";
        return call.send(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A cart by code or guid: a guest's cart for anyone, a user's only for that user; ordered carts are gone. */
    private Cart find(String id, String user) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (Cart cart : carts.values()) {
            if ((cart.code.equals(id) || cart.guid.equals(id)) && !cart.ordered
                    && (cart.owner == null || cart.owner.equals(user))) {
                return cart;
            }
        }
        return null;
    }

    /** The user's open cart; a new one when there is none. */
    private Cart currentCart(String user) {
        for (Cart cart : carts.values()) {
            if (user.equals(cart.owner) && !cart.ordered) {
                return cart;
            }
        }
        Cart cart = new Cart(String.valueOf(nextCode.getAndIncrement()), user);
        carts.put(cart.code, cart);
        return cart;
    }

    private static boolean notFound(Call call, String id) throws IOException {
        return call.error(400, "CartError", "Cart not found: " + id, "");
    }

    private static int max(JsonObject product) {
        return product.has("maxOrderQuantity") ? product.get("maxOrderQuantity").getAsInt() : 99;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject result(Cart cart, int quantity, int added, Entry entry) {
        JsonObject answer = new JsonObject();
        answer.addProperty("quantity", quantity);
        answer.addProperty("quantityAdded", added);
        answer.addProperty("statusCode", "success");
        if (entry != null) {
            answer.add("entry", json(cart, cart.entries.indexOf(entry)));
        }
        return answer;
    }

    /** The cart as the app reads it: entries numbered by position, totals from the catalogue prices. */
    static JsonObject json(Cart cart) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", cart.code);
        answer.addProperty("guid", cart.guid);
        answer.addProperty("timeStamp", String.valueOf(cart.modified));
        answer.addProperty("totalUnitCount", cart.units());
        answer.addProperty("totalItems", cart.entries.size());
        answer.addProperty("amendmentMode", false);
        // pending: an order's payment under way; no payment runs here (the thank-you page ends a checkout)
        answer.addProperty("pending", false);
        JsonArray entries = new JsonArray();
        double total = 0;
        for (int i = 0; i < cart.entries.size(); i++) {
            JsonObject entry = json(cart, i);
            total += entry.getAsJsonObject("totalPrice").get("value").getAsDouble();
            entries.add(entry);
        }
        answer.add("entries", entries);
        answer.add("totalPriceWithTax", price(total, "CHF"));
        return answer;
    }

    private static JsonObject json(Cart cart, int number) {
        Entry entry = cart.entries.get(number);
        JsonObject price = entry.product.getAsJsonObject("price");
        String currency = price.get("currency").getAsString();
        double base = price.get("value").getAsDouble();
        JsonObject answer = new JsonObject();
        answer.addProperty("entryNumber", number);
        answer.addProperty("quantity", entry.quantity);
        answer.add("product", entry.product);
        answer.add("basePrice", price(base, currency));
        answer.add("totalPrice", price(base * entry.quantity, currency));
        answer.add("totalWithServices", price(base * entry.quantity, currency));
        if (entry.pinCode != null && !entry.pinCode.isEmpty()) {
            answer.addProperty("PINcode", entry.pinCode);
        }
        return answer;
    }

    private static JsonObject price(double value, String currency) {
        double rounded = Math.round(value * 100) / 100.0;
        JsonObject price = new JsonObject();
        price.addProperty("currency", currency);
        price.addProperty("currencyIso", currency);
        price.addProperty("value", rounded);
        price.addProperty("formattedValue", String.format(Locale.ROOT, "%.2f", rounded));
        price.addProperty("priceType", "BUY");
        return price;
    }
}
