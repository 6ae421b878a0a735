/*
 * Marks an object that can supply an evaluator, which is how ConditionList filters it.
 */
package app.template;

public interface Evaluatable {

    Evaluator getEvaluator();
}
