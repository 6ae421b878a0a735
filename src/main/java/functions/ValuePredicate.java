package functions;

/**
 * Represents a predicate (boolean-valued function) of given argument.
 *
 * @param <T> the type of the input to the predicate
 */
public interface ValuePredicate<T> {

    /**
     * Same shape as ItemPredicate, but without a negation helper.
     */
    boolean test(T value);
}
