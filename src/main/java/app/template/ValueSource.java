/*
 * Produces a typed operand from an evaluation context, for example from a constant, a tag path or
 * a function call.
 */
package app.template;

import java.util.concurrent.ExecutionException;

public interface ValueSource<T> {

    T getValue(EvaluationContext context) throws InterruptedException, ExecutionException;
}
