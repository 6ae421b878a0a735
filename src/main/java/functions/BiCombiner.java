/*
 * Function that combines two values of possibly different types into one result.
 */
package functions;

public interface BiCombiner<T, U, R> {
    R combine(T first, U second);
}
