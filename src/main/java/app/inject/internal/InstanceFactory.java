/*
 * Provider that returns one fixed instance on every get; instances are built through of.
 */
package app.inject.internal;

public final class InstanceFactory<T> implements ScopedProvider<T> {

    private static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);

    private final T value;

    private InstanceFactory(T value) {
        this.value = value;
    }

    @SuppressWarnings("unchecked")
    public static <T> ScopedProvider<T> of(T instance) {
        // A null instance fails here with a NullPointerException reading "instance cannot be
        // null".
        return new InstanceFactory<>(Preconditions.requireNonNullWithMessage(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return value;
    }
}
