package de.lorbevik.business.android.aldi_at_ahead.utils;

import androidx.annotation.NonNull;

import cart.CartEntryModel;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * Utility class providing helper methods for list operations.
 */
public class ProductListUtils {

    private ProductListUtils() {
    }

    /**
     * Counts the total quantity of items matching a given product code within cart entries.
     *
     * @param entries List of {@link CartEntryModel} entries in the cart.
     * @param code    Product code to match.
     * @return Total count of the product in the cart.
     */
    public static int sumQuantityByCode(@NonNull List<CartEntryModel> entries,
                                        @NonNull String code) {
        // Counts only entries without details that match by code or base code. An empty list gives
        // 0. The int sum wraps silently on overflow.
        return Stream.of(entries)
                .filter(entry -> matchesCodeWithoutDetails(code, entry))
                .map(ProductListUtils::getQuantity)
                .reduce(0, ProductListUtils::addIntegers);
    }

    /**
     * Determines whether there exists at least one cart entry that matches the given product code and contains product details.
     *
     * @param entries List of {@link CartEntryModel} entries in the cart.
     * @param code    Product code to match.
     * @return {@code true} if an item with matching code and details exists; {@code false} otherwise.
     */
    public static boolean hasMatchingItem(@NonNull List<CartEntryModel> entries,
                                          @NonNull String code) {
        // The counterpart of sumQuantityByCode: only entries that have details count here. An
        // empty list gives false.
        return Stream.of(entries)
                .filter(entry -> matchesCodeWithDetails(code, entry))
                .findFirst()
                .isPresent();
    }

    /**
     * Checks whether a cart entry matches the given product code and does NOT contain product details.
     *
     * @param code  Product code to match.
     * @param entry The {@link CartEntryModel} entry to evaluate.
     * @return {@code true} if code matches and no product details are present; {@code false} otherwise.
     */
    private static boolean matchesCodeWithoutDetails(String code,
                                                     CartEntryModel entry) {
        // code is the caller's non-null argument, so a null item code or base code simply fails to
        // match. getProduct() must not be null.
        return (code.equals(entry.getProduct().getId()) || code.equals(entry.getProduct().getShelfLabel()))
                && entry.getProduct().getNote() == null;
    }

    /**
     * Retrieves the quantity of the specified cart entry.
     *
     * @param entry The {@link CartEntryModel} whose quantity is needed.
     * @return The quantity of the entry.
     */
    private static Integer getQuantity(CartEntryModel entry) {
        return entry.getProduct().getQuantity();
    }

    /**
     * Adds two integer values together.
     *
     * @param total   The accumulated total thus far.
     * @param current The current value to add.
     * @return The sum of the two provided integers.
     */
    private static Integer addIntegers(Integer total,
                                       Integer current) {
        // Both values are unboxed, so a null quantity throws NullPointerException.
        return total + current;
    }

    /**
     * Checks whether a cart entry matches the given product code and contains product details.
     *
     * @param code  Product code to match.
     * @param entry The {@link CartEntryModel} entry to evaluate.
     * @return {@code true} if code matches and product details are present; {@code false} otherwise.
     */
    private static boolean matchesCodeWithDetails(String code,
                                                  CartEntryModel entry) {
        return (code.equals(entry.getProduct().getId()) || code.equals(entry.getProduct().getShelfLabel()))
                && entry.getProduct().getNote() != null;
    }

    /**
     * Evaluates whether a value matches the expected string, ignoring case.
     *
     * @param expected   Expected string value.
     * @param actual     Actual string value to compare.
     * @return {@code true} if actual equals expected, ignoring case; {@code false} otherwise.
     */
    private static boolean equalsIgnoreCaseValue(String expected, String actual) {
        // actual is the list element; a null element throws NullPointerException.
        return actual.equalsIgnoreCase(expected);
    }

    /**
     * Determines if the given list contains the target string, ignoring case differences.
     *
     * @param list   List of strings to search through.
     * @param target String value to locate (case-insensitive).
     * @return {@code true} if target is found (ignoring case); otherwise {@code false}.
     */
    public static boolean containsIgnoreCase(@NonNull List<String> list,
                                             @NonNull String target) {
        // An empty list gives false. Matching uses String.equalsIgnoreCase, not locale-aware case
        // folding.
        return Stream.of(list)
                .filter(value -> equalsIgnoreCaseValue(target, value))
                .findFirst()
                .isPresent();
    }
}
