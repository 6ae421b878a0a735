package app.usecase3;

import androidx.annotation.NonNull;

import io.reactivex.t_2;

/**
 * Takes a non-null parameter P and returns R wrapped in t_2.
 */
public interface ParameterizedSingleUseCase<P, R> {
    @NonNull
    t_2<R> execute(@NonNull P p);
}
