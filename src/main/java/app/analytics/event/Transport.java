package app.analytics.event;

/**
 * An event transport for events with payloads of type {@code T}.
 */
public interface Transport<T> {

    /**
     * Sends an event.
     */
    void send(Event2<T> event);

    /**
     * Sends an event; the second parameter is notified about the outcome.
     */
    void sendWithCallback(Event2<T> event, TransportFailureCallback callback);
}
