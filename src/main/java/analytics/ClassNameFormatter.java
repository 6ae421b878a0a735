/*
 * Returns the text after the last dot of a name, so "a.b.Foo" gives "Foo"; a name with no dot
 * makes lastIndexOf return -1, and the name comes back whole.
 */
package analytics;

import tracking.NameFormatter;

public class ClassNameFormatter implements NameFormatter {

    @Override
    public String format(String fullName) {
        int lastIndex = fullName.lastIndexOf(".");
        return fullName.substring(lastIndex >= 0 ? lastIndex + 1 : 0);
    }
}
