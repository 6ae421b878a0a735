/*
 * Offers one static method whose body performs no action.
 */
package app.util;

public final class NoOp {

    public static void doNothing() {
    }
}
