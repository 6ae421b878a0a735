package app.template;

/**
 * Implementations decide which condition names exist; ConditionExpression uses only evaluateValue.
 */
public interface Conditions {

    /**
     * Evaluates two values with the given condition
     */
    <A, B> Result2 evaluateTwo(A a, String condition, B b);

    /**
     * Evaluates a single value with the named condition
     */
    <A> Result2 evaluateValue(String name, A a);
}
