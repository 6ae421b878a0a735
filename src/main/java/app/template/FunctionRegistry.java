package app.template;

import java.util.HashMap;
import java.util.Map;

// Maintains list of manipulation functions
// exposes FunctionApplier interface on id + object (returns object)
public class FunctionRegistry implements FunctionApplier {
    /**
     * Registering the same name again replaces the earlier converter.
     */
    Map<String, Converter2<?>> functions = new HashMap<>();

    @Override
    public Object apply(String id, Object source) {
        final Converter2<?> converter = functions.get(id);
        // Unknown names, and names registered with a null converter, pass the value through
        // unchanged.
        if (converter == null) {
            return source;
        } else {
            return converter.convert(source);
        }
    }

    public void register(String name, Converter2<?> convert) {
        functions.put(name, convert);
    }
}
