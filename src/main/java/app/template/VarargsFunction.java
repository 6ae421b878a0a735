/*
 * A callable that takes any number of untyped arguments and returns a typed result.
 */
package app.template;

@FunctionalInterface
public interface VarargsFunction<T> {
    T call(Object... theArgs);
}
