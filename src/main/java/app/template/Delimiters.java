/*
 * Holds the opening and closing tag markers that the template parser uses, such as the default
 * pair of double braces.
 */
package app.template;

public class Delimiters {
    private final String open;
    private final String close;

    public Delimiters(String open, String close) {
        this.open = open;
        this.close = close;
    }

    String getClose() {
        return close;
    }

    int getOpenLength() {
        return open.length();
    }

    String getOpen() {
        return open;
    }
}
