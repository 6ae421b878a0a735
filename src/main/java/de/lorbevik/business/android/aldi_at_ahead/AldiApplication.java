/*
 * Extends the base application with a process-wide lifecycle observer and two extra initialisation
 * calls, which run after the base class's onCreate has finished. onCreate creates the observer and
 * registers it with ProcessLifecycleOwner. getLifecycleObserver creates one on demand if it is
 * asked for while the field is still null. The foreground flag is a plain field that outside
 * callers set and read.
 */
package de.lorbevik.business.android.aldi_at_ahead;

import androidx.lifecycle.ProcessLifecycleOwner;

import appstate.AppLifecycleObserver;
import startup.AppInitializer;
import com.melretro.app.AppInjector;

public class AldiApplication extends BaseAldiApplication {

    AppLifecycleObserver lifecycleObserver;
    private boolean inForeground;

    private void setUpLifecycleObserver() {
        lifecycleObserver = new AppLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    private void initDependencies() {
        AppInitializer.initialize(this);
        AppInjector.init(this);
    }

    public AppLifecycleObserver getLifecycleObserver() {
        if(lifecycleObserver==null){
            setUpLifecycleObserver();
        }
        return lifecycleObserver;
    }

    public boolean isInForeground() {
        return inForeground;
    }

    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setUpLifecycleObserver();
        initDependencies();
    }
}
