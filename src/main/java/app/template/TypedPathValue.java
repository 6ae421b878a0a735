/*
 * Resolves a tag expression, such as a path wrapped in double braces, and casts the result to the
 * requested type.
 */
package app.template;

import java.util.List;
import java.util.concurrent.ExecutionException;

public class TypedPathValue<T> implements ValueSource<T> {

    private PathSegment path;
    private final Class<T> type;

    public TypedPathValue(String variableName, Class<T> type) {
        final List<Segment> segments = TemplateParser.parseDefault(variableName);
        // Only a string that starts with a tag yields a path. Plain text, or text before the tag,
        // leaves path null.
        if (segments.size() > 0 && (segments.get(0) instanceof TagSegment)) {
            path = ((TagSegment) segments.get(0)).getExpression();
        }
        this.type = type;
    }

    @Override
    public T getValue(EvaluationContext context) throws InterruptedException, ExecutionException {

        // Without a parsed path, every lookup returns null.
        if (path == null){
            return null;
        }

        final Object object = path.resolve(context.context, context.applyResolver);
        // A value of the wrong type comes back as null instead of throwing.
        try {
            return type.cast(object);
        } catch (ClassCastException e) {
            return null;
        }
    }
}
