package functions;

/**
 * Represents an operation that accepts a two input arguments and returns no result.
 * This is the two-arity specialization of {@link ValueConsumer}.
 * Unlike most other functional interfaces, {@code IndexedConsumer} is expected to operate via side-effects.
 *
 * @param <T> the type of the input argument
 */
public interface IndexedConsumer<T> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param counter the input counter.
     * @param item    next element
     */
    void accept(int counter, T item);
}
