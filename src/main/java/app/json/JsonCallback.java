package app.json;

import org.json.JSONObject;

/**
 * A functional interface representing a callback for JSON processing.
 */
@FunctionalInterface
public interface JsonCallback {
    /**
     * Takes a JSON object plus caller-supplied parameters and returns the resulting JSON object.
     */
    JSONObject apply(JSONObject json, Object[] params);
}
