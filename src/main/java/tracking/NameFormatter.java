package tracking;

/**
 * Turns a full class name into the name that is reported.
 */
public interface NameFormatter {

    String format(String fullName);
}
