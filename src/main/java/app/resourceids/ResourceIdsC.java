/*
 * Holds two int constants, inlined into callers at compile time; the private constructor blocks
 * instances.
 */
package app.resourceids;

public final class ResourceIdsC {
    public static final int resourceIdFirst = 2131230923;

    public static final int resourceIdSecond = 2131230924;

    private ResourceIdsC() {
    }
}
