package app.template;

// Interface for converting Object to Object by conversion function
@FunctionalInterface
public interface Converter2<T> {
    /**
     * Receives the resolved child value exactly as passed to apply, including null.
     */
    T convert(Object source);
}
