package functions;

/**
 * Represents an operation that accepts a single input argument and returns int result.
 *
 * @param <T> the type of the input to the operation
 */
public interface ValueToInt<T> {

    /**
     * Returns an {@code int} value for the given argument.
     *
     * @param value the argument
     * @return an int value
     */
    int applyAsInt(T value);
}
