/*
 * Bundles the variable provider, condition functions and function applier that evaluators and
 * value sources read during one evaluation pass. All three fields are fixed at construction.
 */
package app.template;

public class EvaluationContext {
    public final VariableProvider context;
    public final Conditions conditionFunctions;
    public final FunctionApplier applyResolver;

    public EvaluationContext(VariableProvider context, Conditions conditions, FunctionApplier apply) {
        this.context = context;
        this.conditionFunctions = conditions;
        this.applyResolver = apply;
    }
}
