/*
 * Parameterless action whose only result is completion or an error, delivered as a Completable.
 */
package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

public interface CompletableUseCase {
    @NonNull
    Completable execute();
}
