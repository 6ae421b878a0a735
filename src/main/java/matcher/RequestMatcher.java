package matcher;

/**
 * Decides whether an item, such as an outgoing request, belongs to a group.
 */
public interface RequestMatcher<T> {
    boolean test(T item);
}
