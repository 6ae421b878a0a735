/*
 * Mutable holder for a single Runnable; the field stays null until assigned.
 */
package holder;

public final class CallbackHolder {
    public Runnable callback;
}
