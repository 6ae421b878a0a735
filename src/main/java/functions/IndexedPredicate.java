package functions;

/**
 * Perform predicate with value and index.
 *
 * @param <T> the type of the value
 */
public interface IndexedPredicate<T> {
    /**
     * The index comes before the value; lambdas must take their parameters in that order.
     */
    boolean test(int index, T value);
}
