package app.rollouts;

import androidx.annotation.NonNull;

import com.google.firebase.remoteconfig.interop.rollouts.f;

/**
 * Both arguments are non-null, so implementations need no null checks.
 */
public interface RolloutListener {
    /**
     * Callback on Rollout changes.
     * @param rolloutIdentifier The identifier of the Rollout.
     * @param rollout Actual state of the rollout.
     */
    void onRollout(@NonNull String rolloutIdentifier, @NonNull f rollout);
}
