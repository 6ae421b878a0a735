/*
 * Supplies the result of calling a function with arguments fixed at construction. The context is
 * ignored, and the function runs again on every lookup.
 */
package app.template;

public class VarargsValue<T> implements ValueSource<T> {

    private final VarargsFunction<T> function;
    private final Object[] arguments;

    public VarargsValue(final VarargsFunction<T> function, final Object... arguments) {
        this.function = function;
        this.arguments = arguments;
    }

    @Override
    public T getValue(EvaluationContext context) {
        return function.call(arguments);
    }
}
