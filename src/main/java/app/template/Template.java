/*
 * Parses a template string once at construction, then renders it by joining each segment's output
 * in order.
 */
package app.template;

import java.util.List;
import java.util.concurrent.ExecutionException;

// Render a template
public class Template {

   private final List<Segment> segments;

    public Template(String template, Delimiters delimiters) {
        // A null or empty template, or one that ends inside an open tag, parses to no segments and
        // so always renders empty.
        this.segments = TemplateParser.parse(template, delimiters);
    }

    public String render(VariableProvider source, FunctionApplier resolver) throws InterruptedException, ExecutionException {
        StringBuilder builder = new StringBuilder();
        for (Segment segment : segments) {
            builder.append(segment.render(source, resolver));
        }
        return builder.toString();
    }
}
