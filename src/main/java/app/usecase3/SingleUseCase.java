package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Parameterless use case whose result type R is wrapped in Single.
 */
public interface SingleUseCase<R> {
    @NonNull
    Single<R> execute();
}
