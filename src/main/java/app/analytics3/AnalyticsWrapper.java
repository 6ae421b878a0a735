package app.analytics3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Size;
import androidx.annotation.WorkerThread;

import com.google.android.gms.internal.measurement.zzdy;
import com.google.android.gms.measurement.internal.W3_2;

import java.util.List;
import java.util.Map;

public class AnalyticsWrapper {
    private final zzdy measurement;

    public AnalyticsWrapper(zzdy measurement) {
        this.measurement = measurement;
    }

    /**
     * Logs an event with the corresponding origin.
     *
     * @param name   Name of the event
     * @param origin Origin of the event
     * @param params Params for the event
     */
    public void logEvent(@NonNull @Size(min = 1, max = 24) String name, @Nullable String origin, @Nullable Bundle params) {
        // The name must be 1 to 24 characters. Origin and params may be null and are passed on
        // unchanged.
        measurement.zza(name, origin, params);
    }

    /**
     * Retrieves a list of conditional user properties that match the specified origin and/or name pattern.
     *
     * @param origin                  The origin the properties must match
     * @param propertyNameNamePattern The complete name or beginning of the property names to match
     * @return The list of user properties
     */
    @NonNull
    @WorkerThread
    public List<Bundle> getConditionalUserProperties(@Nullable String origin, @Nullable @Size(min = 1, max = 23) String propertyNameNamePattern) {
        // @WorkerThread means this must not be called on the main thread. A non-null pattern is
        // limited to 1 to 23 characters, one fewer than event names allow.
        return measurement.zza(origin, propertyNameNamePattern);
    }

    /**
     * Retrieves the maximum number of user properties that can be set for the given origin.
     *
     * @param origin the origin of the user properties.
     * @return the maximum number of user properties that can be set.
     */
    @WorkerThread
    public int getMaxUserProperties(@NonNull @Size(min = 1) String origin) {
        // The origin must be non-empty. This is also a worker-thread call.
        return measurement.zza(origin);
    }

    /**
     * Returns user properties of the provided origin and/or name filter.
     *
     * @param origin             The origin of the user properties
     * @param propertyNameFilter The complete name or beginning of the user property names to match
     * @param checkActive        Flag passed through to the measurement call
     * @return The user properties by name
     */
    @NonNull
    @WorkerThread
    public Map<String, Object> getUserProperties(@Nullable String origin, @Nullable @Size(min = 1, max = 24) String propertyNameFilter, boolean checkActive) {
        // checkActive is forwarded as given; this wrapper gives it no meaning of its own.
        return measurement.zza(origin, propertyNameFilter, checkActive);
    }

    /**
     * Removes the conditional user property of the corresponding origin and name
     *
     * @param origin the origin of the user property.
     * @param name   the name of the user property to remove.
     * @param params additional parameters
     */
    public void clearConditionalUserProperty(@NonNull String origin, @NonNull String name, @Nullable Bundle params) {
        measurement.zzb(origin, name, params);
    }

    /**
     * Registers an EventListener to be triggered when an event was logged
     *
     * @param listener The callback to trigger
     */
    public void registerEventListener(@NonNull AnalyticsWrapper.EventListener listener) {
        measurement.zza(listener);
    }

    /**
     * Sets a conditional user property described by the given bundle.
     *
     * @param bundle the properties of the conditional user property
     */
    public void setConditionalUserProperty(@NonNull Bundle bundle) {
        measurement.zza(bundle);
    }

    /**
     * Sets a user property of the corresponding origin and name.
     *
     * @param origin The origin of the property
     * @param name   The name of the value
     * @param value  The value to set
     */
    public void setUserProperty(@NonNull String origin, @NonNull String name, @NonNull Object value) {
        // The trailing true is fixed here, so callers of this method cannot choose another value.
        measurement.zza(origin,  name,  value, true);
    }


    /**
     * Enables or disables measurement data collection.
     */
    public final void setDataCollectionEnabled(boolean enabled) {
        measurement.zza(enabled);
    }

    /**
     * Callers implement this type to register. It declares no methods beyond the interface it
     * extends.
     */
    public interface EventListener extends W3_2 { }

}
