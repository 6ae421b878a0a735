package functions;

/**
 * Represents an operation that accepts a single input argument and returns no result.
 * Unlike most other functional interfaces, {@code ValueConsumer} is expected to operate via side-effects.
 *
 * @param <T> the type of the input to the operation
 */

public interface ValueConsumer<T> {

    /**
     * Nothing is returned, so any effect has to come from side effects.
     */
    void accept(T value);
}
