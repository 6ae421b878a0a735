package app.template;

import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

// Store or lookup resolve tree
// Base element refers to variable by default
// A function segment applies its function to the resolved value of its child segment
class PathSegment {

    private final SegmentKind kind;
    private final String source;
    private String functionName;
    private PathSegment childExpression;

    PathSegment(String expression) {

        // Matches from the first opening bracket to the last closing bracket, e.g. "upper(name)" gives
        // function "upper" applied to variable "name".
        Pattern pattern = Pattern.compile("\\((.+)\\)");
        Matcher matcher = pattern.matcher(expression);

        this.source = expression;
        // Empty brackets do not match, so "f()" is looked up as a variable named "f()".
        if (matcher.find()) {
            this.childExpression = new PathSegment(matcher.group(1));
            this.functionName = expression.substring(0, matcher.start());
            this.kind = SegmentKind.FUNCTION;
        } else {
            this.kind = SegmentKind.VARIABLE;
        }
    }

    /**
     * The child is resolved first and the function is applied to its result.
     */
    protected Object resolve(VariableProvider source, FunctionApplier apply) throws InterruptedException, ExecutionException {
        switch (kind) {
            case FUNCTION:
                Object childValue = childExpression.resolve(source, apply);
                return apply.apply(functionName, childValue);
            default:
                // Variables are looked up by the full source text of this segment.
                return source.get(this.source);
        }
    }

    private enum SegmentKind {
        FUNCTION,
        VARIABLE
    }
}
