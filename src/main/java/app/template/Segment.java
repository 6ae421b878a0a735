package app.template;

import java.util.concurrent.ExecutionException;

// Segments represent either plain text or a tag
// render returns the segment value
interface Segment {
    /**
     * TextSegment ignores both arguments; TagSegment resolves through them.
     */
    String render(VariableProvider source, FunctionApplier resolver) throws InterruptedException, ExecutionException;
}
