/*
 * Read-only view of an event's optional context: two byte arrays and a mapping name, each possibly
 * null.
 */
package app.analytics.event;

import androidx.annotation.Nullable;

public abstract class EventContext {
    @Nullable
    public abstract byte[] getExtensionBytes();

    @Nullable
    public abstract String getMappingName();

    @Nullable
    public abstract byte[] getPayloadBytes();
}
