/*
 * Receives event filter states and result holders through two separate hooks.
 */
package app.callbacks;

import app.result.ResultHolder;
import app.serverdata.EventFilterState;

public interface ResultCallback {
    void onEvent(EventFilterState eventFilterState);
    void onResult(ResultHolder resultHolder);
}
