package functions;

/**
 * Represents a {@link StringMapper} like function which entries correspond to it's position.
 *
 * @param <T> the type of the input to the function
 * @param <R> the type of the result of the function
 */

public interface IndexedFunction<T, R> {
    /**
     * The counter comes first and the element it positions comes second.
     */
    R apply(int counter, T input);
}
