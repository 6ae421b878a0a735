package events;

import java.util.concurrent.Executor;

/**
 * Interface for subscription to events published to event bus.
 */
public interface EventBus {

    <T> void subscribe(Class<T> eventClass, Subscriber<? super T> subscriber);

    <T> void subscribe(Class<T> eventClass, Executor executor, Subscriber<? super T> observer);

}
