package app.analytics.event;

/**
 * Factory interface for creating {@link Transport} instances.
 */
public interface TransportFactory {

    /**
     * Returns a transport for the given mapping name and event payload type.
     *
     * @param mappingName name of the event transport mapping
     * @param payloadType type of the event's payload as returned by {@link Event2#getPayload()}
     * @param converter converts the {@code payloadType} object into a {@code byte[]}
     */
    @Deprecated
    <T> Transport<T> newTransport(String mappingName, Class<T> payloadType, Transformer<T, byte[]> converter);

    /**
     * Returns a transport for the given mapping name and event payload type, using the given encoding.
     *
     * @param mappingName name of the event transport mapping
     * @param payloadType type of the event's payload as returned by {@link Event2#getPayload()}
     * @param encoding encoding type to be used
     * @param converter converts the {@code payloadType} object into a {@code byte[]}
     */
    <T> Transport<T> newTransportWithEncoding(String mappingName, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> converter);
}
