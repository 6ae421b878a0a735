/*
 * Builds an activity-lifecycle tracking pipeline and attaches it to an Application. register wires
 * a filter, two action observers, a listener factory built from the agent settings and a tracking
 * listener into one BaseInteractor. It then wraps that interactor in an ActivityLifecycleCallbacks
 * implementation picked by API level and registers it. The callbacks instance is kept so that
 * unregister can detach that same object, so unregister detaches only the instance from the most
 * recent register.
 */
package analytics;

import analytics.segment.LifecycleActionObserver;
import analytics.segment.StoreActionObserver;

import android.app.Application;
import android.os.Build;

import callbacks.CallbackFactory;
import callbacks.LegacyLifecycleCallbacks;
import callbacks.LifecycleCallbacksApi29;

import com.dynatrace.android.agent.y_2;

import filters.DefaultFilter;
import listeners.ListenerFactory;
import tracking.TrackingDelegate;
import tracking.TrackingListener;

public class LifecycleMonitorInstaller {

    /**
     * Set by register and reset to null by unregister; null means this installer has nothing
     * attached.
     */
    private Application.ActivityLifecycleCallbacks callbacks;

    public void register(Application application, y_2 agentSettings) {
        TrackingListener listener = new TrackingListener(new TrackingDelegate());

        ListenerFactory listenerFactory = new ListenerFactory(agentSettings);
        BaseInteractor interactor = new BaseInteractor(
                new DefaultFilter(), new LifecycleActionObserver(), new StoreActionObserver(), listenerFactory, listener
        );
        CallbackFactory callbackFactory = new CallbackFactory();
        // API 29 and newer get their own callbacks implementation
        callbacks = 29 <= Build.VERSION.SDK_INT ?
                new LifecycleCallbacksApi29(interactor, callbackFactory) : new LegacyLifecycleCallbacks(interactor, callbackFactory);
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        // The null check makes unregister do nothing if register was never called or unregister
        // already ran.
        if (callbacks != null) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
            callbacks = null;
        }
    }
}
