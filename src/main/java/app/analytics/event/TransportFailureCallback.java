/*
 * Single-method callback that receives a possibly null exception.
 */
package app.analytics.event;

import androidx.annotation.Nullable;

public interface TransportFailureCallback {

    public void onError(@Nullable Exception ex);
}
