package backend;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** What the back-end stand-in holds now, in short lines, for the journey tests to check. */
public final class Held {

    private Held() {
    }

    /** Each cart: "code owner|guest: P1001 x2, P2002 x1 pin 4711... [reserved]". */
    public static List<String> carts() {
        List<String> lines = new ArrayList<>();
        for (CartsHandler.Cart cart : area(CartsHandler.class).carts.values()) {
            StringBuilder line = new StringBuilder(cart.code + " " + (cart.owner == null ? "guest" : cart.owner) + ":");
            for (CartsHandler.Entry entry : cart.entries) {
                line.append(" ").append(entry.code()).append(" x").append(entry.quantity)
                        .append(entry.pinCode == null ? "" : " pin " + entry.pinCode);
            }
            lines.add(line + (cart.reserved ? " reserved" : ""));
        }
        return lines;
    }

    /**
     * Sets the product's minimum order in the catalogue and in the carts' products (a cart line carries its product);
     * returns the one it had, for the test to put back.
     */
    @SuppressWarnings("unchecked")
    public static int minOrder(String code, int minimum) throws ReflectiveOperationException {
        Field field = CartsHandler.class.getDeclaredField("products");
        field.setAccessible(true);
        com.google.gson.JsonObject product = ((java.util.Map<String, com.google.gson.JsonObject>) field.get(area(CartsHandler.class))).get(code);
        int before = product.get("minOrderQuantity").getAsInt();
        product.addProperty("minOrderQuantity", minimum);
        area(CatalogHandler.class).product(code).addProperty("minOrderQuantity", minimum);
        return before;
    }

    /** The user's lists: "TYPE: P1001, Zahnpasta ticked". */
    public static List<String> wishlists(String user) {
        List<String> lines = new ArrayList<>();
        for (WishlistsHandler.Wishlist list : area(WishlistsHandler.class).wishlists.values()) {
            if (list.owner.equals(user)) {
                List<String> entries = new ArrayList<>();
                for (WishlistsHandler.Entry entry : list.entries) {
                    entries.add((entry.code != null ? entry.code : entry.freeText) + (entry.crossedOut ? " ticked" : ""));
                }
                lines.add(list.type + ": " + String.join(", ", entries));
            }
        }
        return lines;
    }

    /** The account of this e-mail: "name=CommunityName preferences={PEI000041=true} disabled=false", null when none. */
    public static String account(String uid) {
        try {
            Field field = UsersHandler.class.getDeclaredField("users");
            field.setAccessible(true);
            UsersHandler.User user = ((java.util.Map<?, UsersHandler.User>) field.get(area(UsersHandler.class))).get(uid.toLowerCase());
            return user == null ? null : "name=" + user.communityAccount + " preferences=" + user.preferences + " disabled=" + user.disabled;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The product reminders of this e-mail's account: "P1001 REGISTER_INSTORE", in the order they were set. */
    public static List<String> reminders(String uid) {
        try {
            Field field = UsersHandler.class.getDeclaredField("users");
            field.setAccessible(true);
            UsersHandler.User user = ((java.util.Map<?, UsersHandler.User>) field.get(area(UsersHandler.class))).get(uid.toLowerCase());
            List<String> lines = new ArrayList<>();
            synchronized (user.reminders) {
                for (String[] reminder : user.reminders) {
                    lines.add(reminder[0] + " " + reminder[1]);
                }
            }
            return lines;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Stops the back end's listener, so that the app's ping to PROD_BASE_URL fails and it counts itself offline;
     * {@link #listenAgain()} brings it back with the same state and sessions.
     */
    public static void stopListening() throws ReflectiveOperationException {
        Field server = Backend.class.getDeclaredField("server");
        server.setAccessible(true);
        ((com.sun.net.httpserver.HttpServer) server.get(null)).stop(0);
        server.set(null, null);
    }

    /** Listens again (Backend.ensureRunning seeds anew when it starts, so the state is put back). */
    @SuppressWarnings("unchecked")
    public static void listenAgain() throws Exception {
        Field areas = Backend.class.getDeclaredField("areas");
        areas.setAccessible(true);
        Object held = areas.get(null);
        java.util.Map<String, String> access = new java.util.HashMap<>(tokens("accessTokens"));
        java.util.Map<String, String> refresh = new java.util.HashMap<>(tokens("refreshTokens"));
        synchronized (Backend.class) {
            Backend.ensureRunning();
            areas.set(null, held);
            tokens("accessTokens").putAll(access);
            tokens("refreshTokens").putAll(refresh);
        }
    }

    @SuppressWarnings("unchecked")
    private static java.util.Map<String, String> tokens(String name) throws ReflectiveOperationException {
        Field field = Backend.class.getDeclaredField(name);
        field.setAccessible(true);
        return (java.util.Map<String, String>) field.get(null);
    }

    private static <T> T area(Class<T> type) {
        try {
            Field field = Backend.class.getDeclaredField("areas");
            field.setAccessible(true);
            for (Object area : (List<?>) field.get(null)) {
                if (type.isInstance(area)) {
                    return type.cast(area);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("No " + type.getSimpleName() + " in the back end");
    }
}
