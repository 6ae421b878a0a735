package functions;

/**
 * Represents an operation that accepts a single input argument and returns double result.
 *
 * @param <T> the type of the input to the operation
 */
public interface ValueToDouble<T> {
    /**
     * Returns a {@code double} value for the given argument.
     *
     * @param value the argument
     * @return a double value
     */
    double applyAsDouble(T value);
}
