/*
 * Holds three int constants, inlined into callers at compile time; the private constructor blocks
 * any instances.
 */
package app.resourceids;

public final class ResourceIdsE {
    public static final int resourceIdFirst = 2131558457;

    public static final int resourceIdSecond = 2131558459;

    public static final int resourceIdThird = 2131558460;

    private ResourceIdsE() {
    }
}
