/*
 * Renders a fixed piece of literal template text and ignores the variables and the applier.
 */
package app.template;

public class TextSegment implements Segment {
    private final String text;

    public TextSegment(String text) {
        this.text = text;
    }

    @Override
    public String render(VariableProvider source, FunctionApplier resolver) {
        return text;
    }
}
