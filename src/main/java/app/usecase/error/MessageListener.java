/*
 * Callback contract that receives one text message at a time.
 */
package app.usecase.error;

import androidx.annotation.NonNull;

public interface MessageListener {

    @NonNull
    void onMessage(String message);
}
