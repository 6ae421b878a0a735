/*
 * Holds one int constant, inlined into callers at compile time; the private constructor blocks
 * instances.
 */
package app.resourceids;

public final class ResourceIdsF {
    public static final int resourceId = 2131886080;

    private ResourceIdsF() {
    }
}
