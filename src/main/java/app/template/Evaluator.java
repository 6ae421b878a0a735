/*
 * Computes a success-or-failure Result2 from an evaluation context, passing on lookup interruption
 * or execution failures.
 */
package app.template;

import java.util.concurrent.ExecutionException;

public interface Evaluator {

    Result2 evaluate(EvaluationContext context) throws InterruptedException, ExecutionException;
}
