package functions;

/**
 * Represents a function that accepts one argument and produces a result.
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 */

public interface StringMapper<T, R> {
    /**
     * Despite the name, neither the input nor the result has to be a String.
     */
    R apply(T input);
}
