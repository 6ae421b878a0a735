/*
 * Holds two colour resource ids as constants, assigned once in a static initializer.
 */
package app.resources;

public final class ResourceIds {
    public static final int colorPrimary;
    public static final int colorAccent;

    static {
        colorPrimary = 2131099675;
        colorAccent  = 2131099872;
    }

    private ResourceIds() {}
}
