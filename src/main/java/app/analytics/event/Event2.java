package app.analytics.event;

import androidx.annotation.Nullable;

/**
 * Event is a data structure that holds a single event's data, including its payload {@link
 * Event2#getPayload()}, optional product data {@link Event2#getProductData()}, and priority level
 * {@link Event2#getPriority()}.
 *
 * @param <T> the type of the events payload
 */
public abstract class Event2<T> {

    /** Creates an event in the default priority. */
    public static <T> Event2<T> of(T payload) {
        // These factories always leave code and eventContext null. A null payload throws
        // NullPointerException.
        return new ImmutableEvent<>(null, payload, Priority.DEFAULT, null, null);
    }

    /** Creates an event with custom product data in the default priority. */
    public static <T> Event2<T> ofWithProductData(T payload, @Nullable ProductData productData) {
        return new ImmutableEvent<>(null, payload, Priority.DEFAULT, productData, null);
    }

    /** Creates an event in the {@link Priority#HIGHEST} priority. */
    public static <T> Event2<T> ofHighest(T payload) {
        // No factory here creates VERY_LOW events.
        return new ImmutableEvent<>(null, payload, Priority.HIGHEST, null, null);
    }

    @Nullable
    public abstract Integer getCode();

    @Nullable
    public abstract EventContext getEventContext();

    public abstract T getPayload();

    public abstract Priority getPriority();

    @Nullable
    public abstract ProductData getProductData();
}
