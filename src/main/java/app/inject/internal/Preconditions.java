/*
 * Static null checks that throw different exception types and messages.
 */
package app.inject.internal;

public final class Preconditions {

    private Preconditions() {
    }

    /**
     * For a null value checked against String.class, the message reads "java.lang.String must be
     * set".
     */
    public static <T> void requireSet(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T requireNonNullObject(T reference) {
        // Calling getClass on null throws a NullPointerException with no custom message.
        reference.getClass();
        return reference;
    }

    public static <T> T requireNonNullWithMessage(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static <T> T requireNonNullProvided(T binding) {
        if (binding == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return binding;
    }
}
