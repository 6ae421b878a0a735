package app.template;

// Interface for converting Object to Object based on function id
public interface FunctionApplier {

    /**
     * FunctionRegistry returns the value unchanged when the id is not registered.
     */
    Object apply(String id, Object value);
}
