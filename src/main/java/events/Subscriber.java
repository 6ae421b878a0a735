package events;

/**
 * Receives the events of one class that an {@link EventBus} subscription was made for.
 */
public interface Subscriber<T> {
}
