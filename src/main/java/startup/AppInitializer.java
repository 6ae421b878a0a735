package startup;

import android.app.Application;

import timber.log.Timber;

/**
 * Sets up the app-wide dependencies once the application is created.
 */
public final class AppInitializer {

    private AppInitializer() {
    }

    /**
     * Plants the log tree that the app's Timber calls write to.
     */
    public static void initialize(Application application) {
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
