/*
 * Receives result holders and integer status codes through two separate hooks.
 */
package app.callbacks;

import app.result.ResultHolder;

public interface StatusCallback {
    void onResult(ResultHolder resultHolder);
    void onStatus(int status);
}
