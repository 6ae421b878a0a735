/*
 * Interface declaring two no-argument callbacks, onStart and onStop, for implementers.
 */
package app.lifecycle;

public interface Lifecycle2 {

    void onStart();

    void onStop();
}
