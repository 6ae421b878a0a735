package intentsender;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Component to launch an {@link IntentSender}.
 */
public interface IntentSenderLauncher {

    /**
     * Launches the given {@link IntentSender}.
     *
     * @param intentSender  The IntentSender to launch.
     * @param requestCode   The request code for the launch.
     * @param fillInIntent  If non-null, this will be provided as the intent parameter to IntentSender.sendIntent().
     * @param flagsMask     Intent flags in the original IntentSender that you would like to change.
     * @param flagsValues   Desired values for any bits set in flagsMask
     * @param extraFlags    Extra flags for the launch.
     * @param options       Additional options for how the Activity should be started. May be null if there are no options.
     * @throws IntentSender.SendIntentException if the IntentSender could not be started
     */
    void startIntentSender(@NonNull IntentSender intentSender, int requestCode, @Nullable Intent fillInIntent, int flagsMask, int flagsValues, int extraFlags, @Nullable Bundle options) throws
            IntentSender.SendIntentException;
}
