package functions;

/**
 * Represents an operation that accept an object-valued and
 * a {@code double}-valued argument, and return no
 * result.
 * Unlike most other functional interfaces, {@code ObjDoubleConsumer} is expected
 * to operate via side-effects.
 *
 * @param <T> the type of the object argument to the operation
 */
public interface ObjDoubleConsumer<T> {

    /**
     * Performs this operation on the given arguments.
     *
     * @param t     the first input argument
     * @param value the second input argument
     */
    void accept(T t, double value);
}
