/*
 * Holds a list of conditions and returns those whose evaluators succeed for a given set of
 * variables. Both evaluate and setConditions lock the same private object, so a replacement list
 * never takes effect partway through an evaluation pass.
 */
package app.template;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ConditionList<T extends Evaluatable> {

    private final Object lock = new Object();
    private final Conditions functions;
    private final FunctionApplier resolver;

    private List<T> conditions;

    public ConditionList(Conditions conditionFunctions, FunctionApplier resolver) {
        this.functions = conditionFunctions;
        this.resolver = resolver;
        this.conditions = new ArrayList<>();
    }

    public List<T> evaluate(VariableProvider variables) throws InterruptedException, ExecutionException {
        synchronized (lock) {
            // One context, built from the stored condition functions and resolver, is shared by
            // every condition in this pass.
            final EvaluationContext ec = new EvaluationContext(variables, functions, resolver);
            final List<T> trueList = new ArrayList<>();
            for (T condition : conditions) {
                // An exception from any evaluator ends the whole pass, and no partial list is
                // returned.
                if (condition.getEvaluator().evaluate(ec).isSuccess()) {
                    trueList.add(condition);
                }
            }
            return trueList;
        }
    }

    /**
     * Set condition configuration, duplicating the list so it cannot be modified externally
     */
    public void setConditions(List<T> conditions) {
        // A null list is ignored, and the previous conditions stay in place.
        if (conditions == null) {
            return;
        }
        synchronized (lock) {
            this.conditions = new ArrayList<>(conditions);
        }
    }
}
