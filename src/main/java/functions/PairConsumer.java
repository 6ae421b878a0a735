/*
 * Operation that accepts two values of possibly different types and returns nothing.
 */
package functions;

public interface PairConsumer<T, U> {
    void accept(T first, U second);
}
