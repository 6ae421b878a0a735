/*
 * Action that takes one non-null parameter and reports completion or an error through a
 * Completable.
 */
package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.Completable;

public interface ParameterizedCompletableUseCase<P> {
    @NonNull
    Completable executeWith(@NonNull P parameter);
}
