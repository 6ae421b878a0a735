/*
 * Supplies a fixed value and ignores the evaluation context.
 */
package app.template;

public class ConstantValue<T> implements ValueSource<T> {
    private final T value;

    public ConstantValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue(EvaluationContext context) {
        return value;
    }
}
