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
