/*
 * A static method with an empty body; calling it has no effect.
 */
package app.ui.widgets;

public final class Noop
{
    public static void doNothing(){
    }
}
