/*
 * Evaluates one named condition against an operand taken from an optional value source.
 */
package app.template;

import java.util.concurrent.ExecutionException;

public class ConditionExpression<A> implements Evaluator {

    private final ValueSource<A> valueSource;
    private final String name;

    public ConditionExpression(ValueSource<A> valueSource, String name) {
        this.valueSource = valueSource;
        this.name = name;
    }

    @Override
    public Result2 evaluate(EvaluationContext context) throws InterruptedException, ExecutionException {
        // With no value source the operand stays null but is still passed to the named condition.
        A operand = null;
        if (valueSource != null) {
            operand = valueSource.getValue(context);
        }
        if (name != null && !name.isEmpty()) {
            return context.conditionFunctions.evaluateValue(name, operand);
        }
        // Without a condition name the result is a failure of type INVALID_OPERAND, whatever the
        // operand.
        return new Result2(Result2.FailureType.INVALID_OPERAND, String.format("Evaluating %s %s returned false", operand, name));
    }
}
