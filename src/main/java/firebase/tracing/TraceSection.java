package firebase.tracing;

import android.os.Trace;

/**
 * Marks a named section in the system trace; every {@link #begin} is paired with an {@link #end}.
 */
final class TraceSection {

    private TraceSection() {
    }

    static void begin(String name) {
        Trace.beginSection(name);
    }

    static void end() {
        Trace.endSection();
    }
}
