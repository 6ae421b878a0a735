/*
 * Holds one int constant, inlined into callers at compile time; the private constructor blocks
 * instances.
 */
package app.resourceids;

public final class ResourceIdsA {
    public static final int resourceId = 2131099690;

    private ResourceIdsA() {
    }
}
