/*
 * Contract for creating a Tracker from an id and a listener context, and for registering a
 * MonitoredEvent filter and a tracking observer with a BaseInteractor.
 */
package analytics;

import events.MonitoredEvent;
import filters.Filter;
import listeners.ListenerContext;
import tracking.Tracker;
import tracking.TrackingObserver;

public interface MonitorFactory {

    Tracker createListener(String id, ListenerContext listener);

    void register(Filter<MonitoredEvent> filter, TrackingObserver listener, BaseInteractor interactor);
}
