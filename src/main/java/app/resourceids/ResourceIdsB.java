/*
 * Holds two int constants, inlined into callers at compile time; the private constructor blocks
 * instances.
 */
package app.resourceids;

public final class ResourceIdsB {
    public static final int resourceIdFirst = 2131165275;

    public static final int resourceIdSecond = 2131165276;

    private ResourceIdsB() {
    }
}
