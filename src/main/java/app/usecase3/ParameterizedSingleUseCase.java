package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.Single;

/**
 * Takes a non-null parameter P and returns R wrapped in Single.
 */
public interface ParameterizedSingleUseCase<P, R> {
    @NonNull
    Single<R> execute(@NonNull P parameter);
}
