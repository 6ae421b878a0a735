/*
 * Holds one event's five fields, fixed at construction, and gives value equality, hashing and a
 * text form over all of them. A null payload or priority is rejected up front. The code, product
 * data and context may be null.
 */
package app.analytics.event;

import androidx.annotation.Nullable;

final class ImmutableEvent<T> extends Event2<T> {

    @Nullable
    private final Integer code;
    private final T payload;
    private final Priority priority;
    @Nullable
    private final ProductData productData;
    @Nullable
    private final EventContext eventContext;

    ImmutableEvent(
            @Nullable Integer code,
            T payload,
            Priority priority,
            @Nullable ProductData productData,
            @Nullable EventContext eventContext) {
        this.code = code;
        // Only the payload and priority are required. The other three fields are stored as given,
        // null included.
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
        this.eventContext = eventContext;
    }

    @Nullable
    @Override
    public Integer getCode() {
        return code;
    }

    @Nullable
    @Override
    public EventContext getEventContext() {
        return eventContext;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Nullable
    @Override
    public ProductData getProductData() {
        return productData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event2) {
            Event2<?> that = (Event2<?>) o;
            // Accepts any Event2 and reads the other side through its getters, so it can match
            // other Event2 implementations. A nullable field matches only when both sides are null
            // or both are equal.
            return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority())
                    && (this.productData == null
                    ? that.getProductData() == null
                    : this.productData.equals(that.getProductData()))
                    && (this.eventContext == null
                    ? that.getEventContext() == null
                    : this.eventContext.equals(that.getEventContext()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is mixed in a fixed order: multiply by 1000003, then XOR in the field's hash.
        // Because of this, order matters and a null field adds 0. With code, product data and
        // context all null, the result depends only on the payload and priority hashes.
        int h = 1;
        h *= 1000003;
        h ^= (code == null) ? 0 : code.hashCode();
        h *= 1000003;
        h ^= payload.hashCode();
        h *= 1000003;
        h ^= priority.hashCode();
        h *= 1000003;
        h ^= (productData == null) ? 0 : productData.hashCode();
        h *= 1000003;
        h ^= (eventContext == null) ? 0 : eventContext.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The label printed is "Event", and null fields print as null. For example:
        // Event{code=null, payload=p, priority=DEFAULT, productData=null, eventContext=null}.
        return "Event{"
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority + ", "
                + "productData=" + productData + ", "
                + "eventContext=" + eventContext
                + "}";
    }

}
