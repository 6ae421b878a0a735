package app.analytics.event;

/**
 * Converts an event payload of type T into U (for a transport, the payload's bytes).
 */
public interface Transformer<T, U> {
    U apply(T input);
}
