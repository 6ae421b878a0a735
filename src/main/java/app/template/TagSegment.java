/*
 * Renders one template tag by resolving its path expression against the variables and the function
 * applier.
 */
package app.template;

import java.util.concurrent.ExecutionException;

public class TagSegment implements Segment {

    private final PathSegment expression;

    public TagSegment(String variableName) {
        this.expression = new PathSegment(variableName);
    }

    @Override
    public String render(VariableProvider source, FunctionApplier resolver) throws InterruptedException, ExecutionException {
        Object value = expression.resolve(source, resolver);
        // A null result renders as the empty string, so an unresolved variable leaves no text in
        // the output.
        if (value != null) {
            return value.toString();
        }
        return "";
    }

    public PathSegment getExpression() {
        return expression;
    }
}
